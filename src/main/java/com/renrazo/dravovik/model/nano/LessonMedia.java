/*
 * Carries four optional strings and one optional 64-bit number and converts them to and from the
 * protocol buffer wire format. Presence is tracked per field in bitField0_, so a field is written
 * only when set, even if its value is empty or zero. Setters mark a field present, clear methods
 * unmark it and restore the default, and mergeFrom marks each field it reads. writeTo and
 * computeSerializedSize walk the same bits in field order.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: vid (1), audioUrl (2), token (3), poster (4), duration (5).
 */
public final class LessonMedia extends MessageNano {
    private static volatile LessonMedia[] _emptyArray;
    /**
     * Bits 1, 2, 4, 8 and 16 stand for fields 1 to 5 in order, so field n uses 1 << (n - 1).
     */
    private int bitField0_;
    private String vid_;
    private String audioUrl_;
    private String token_;
    private String poster_;
    private long duration_;

    /**
     * Returns one shared zero-length array, created lazily under the library-wide lock.
     */
    public static LessonMedia[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonMedia[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * An unset value reads as the empty string; hasVid tells that apart from a value set to empty.
     */
    public String getVid() {
        return this.vid_;
    }

    /**
     * Rejects null so later string calls cannot fail. An empty string is accepted and still counts
     * as present.
     */
    public LessonMedia setVid(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.vid_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasVid() {
        return (this.bitField0_ & 1) != 0;
    }

    public LessonMedia clearVid() {
        this.vid_ = "";
        // -2 equals ~1 and clears only bit 1: bits 21 (binary 10101) become 20.
        this.bitField0_ &= -2;
        return this;
    }

    public String getAudioUrl() {
        return this.audioUrl_;
    }

    public LessonMedia setAudioUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.audioUrl_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasAudioUrl() {
        return (this.bitField0_ & 2) != 0;
    }

    public LessonMedia clearAudioUrl() {
        this.audioUrl_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getToken() {
        return this.token_;
    }

    public LessonMedia setToken(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.token_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasToken() {
        return (this.bitField0_ & 4) != 0;
    }

    public LessonMedia clearToken() {
        this.token_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getPoster() {
        return this.poster_;
    }

    public LessonMedia setPoster(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.poster_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasPoster() {
        return (this.bitField0_ & 8) != 0;
    }

    public LessonMedia clearPoster() {
        this.poster_ = "";
        // -9 is ~8: with all five bits set (31), this leaves 23.
        this.bitField0_ &= -9;
        return this;
    }

    public long getDuration() {
        return this.duration_;
    }

    /**
     * A primitive needs no null check. Any long, including 0 or a negative value, marks the field
     * present.
     */
    public LessonMedia setDuration(long value) {
        this.duration_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasDuration() {
        return (this.bitField0_ & 16) != 0;
    }

    public LessonMedia clearDuration() {
        // Turns bit 16 off and sets the value back to 0. It is written as -17, the complement of
        // 16, so 31 becomes 15.
        this.duration_ = 0L;
        this.bitField0_ &= -17;
        return this;
    }

    public LessonMedia() {
        clear();
    }

    public LessonMedia clear() {
        // Resets the bits before the values. The constructor relies on this, so a new object has
        // no field present.
        this.bitField0_ = 0;
        this.vid_ = "";
        this.audioUrl_ = "";
        this.token_ = "";
        this.poster_ = "";
        this.duration_ = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LessonMedia)) {
            return false;
        }
        LessonMedia that = (LessonMedia) o;
        // Each field must agree both in presence and in value.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.vid_.equals(that.vid_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.audioUrl_.equals(that.audioUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.token_.equals(that.token_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.poster_.equals(that.poster_))) {
            return false;
        }
        // Durations compare with ==. An unset duration of 0 differs from one set to 0 only through
        // the presence bit.
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.duration_ == that.duration_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.vid_.hashCode();
        result = 31 * result + this.audioUrl_.hashCode();
        result = 31 * result + this.token_.hashCode();
        result = 31 * result + this.poster_.hashCode();
        // Folds the 64-bit value into 32 bits the same way Long.hashCode does, XORing the high
        // half onto the low half.
        result = 31 * result + (int) (this.duration_ ^ (this.duration_ >>> 32));
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.vid_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.audioUrl_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.token_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.poster_);
        }
        if ((this.bitField0_ & 16) != 0) {
            // Written as an int64 varint, so a negative duration takes ten bytes on the wire.
            output.writeInt64(5, this.duration_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.vid_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.audioUrl_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.token_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.poster_);
        }
        if ((this.bitField0_ & 16) != 0) {
            // Must test the same bits as writeTo so the size computed here matches what is
            // written.
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.duration_);
        }
        return size;
    }

    @Override
    public LessonMedia mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags are field << 3 | wire type: 10, 18, 26 and 34 are fields 1 to 4 as
                // length-delimited strings.
                case 10:
                    this.vid_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.audioUrl_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.token_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.poster_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                // Tag 40 is field 5 with wire type 0, a varint read as a 64-bit value.
                case 40:
                    this.duration_ = input.readInt64();
                    this.bitField0_ |= 16;
                    break;
                default:
                    // Unknown fields are skipped, and an end-group tag stops the merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Malformed input throws InvalidProtocolBufferNanoException.
     */
    public static LessonMedia parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonMedia(), data);
    }

    public static LessonMedia parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonMedia().mergeFrom(input);
    }
}
