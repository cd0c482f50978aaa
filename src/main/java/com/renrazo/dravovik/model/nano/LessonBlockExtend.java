/*
 * Holds a protobuf-nano message of two strings, with presence tracked in bitField0_: bit 1 for
 * title_ and bit 2 for subtitle_. Setters reject null and set the bit, and clear methods empty the
 * string and drop the bit. writeTo, computeSerializedSize and equals all check the bits, so a
 * string set to "" is written and differs from an unset one. mergeFrom sets the same bits while
 * reading tags 10 and 18, which are fields 1 and 2 as length-delimited data.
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
 * Fields: title (1), subtitle (2).
 */
public final class LessonBlockExtend extends MessageNano {
    private static volatile LessonBlockExtend[] _emptyArray;
    /**
     * Presence bits: 1 for title_ and 2 for subtitle_.
     */
    private int bitField0_;
    private String title_;
    private String subtitle_;

    public static LessonBlockExtend[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonBlockExtend[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Rejects null so that title_ stays non-null for equals, hashCode and writeTo.
     */
    public LessonBlockExtend setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 keeps every bit but 1, so subtitle's presence is untouched.
     */
    public LessonBlockExtend clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getSubtitle() {
        return this.subtitle_;
    }

    public LessonBlockExtend setSubtitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.subtitle_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasSubtitle() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 drops only bit 2.
     */
    public LessonBlockExtend clearSubtitle() {
        this.subtitle_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public LessonBlockExtend() {
        clear();
    }

    /**
     * Restores the unset state: no presence bits, empty strings, and -1 for the cached size.
     */
    public LessonBlockExtend clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.subtitle_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LessonBlockExtend)) {
            return false;
        }
        LessonBlockExtend that = (LessonBlockExtend) o;
        // A string matches only when both its presence bit and its text agree.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.subtitle_.equals(that.subtitle_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Presence bits are left out of the hash, which is still consistent with equals because
        // equal objects also have equal strings.
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.subtitle_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Presence decides the write: setTitle("") still emits tag 10 with length 0.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.subtitle_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Uses the same presence tests as writeTo, so the computed size matches the output.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.subtitle_);
        }
        return size;
    }

    @Override
    public LessonBlockExtend mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.subtitle_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Skips unknown fields. A false result at an end-group tag stops the parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a byte array into a fresh instance. Malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static LessonBlockExtend parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonBlockExtend(), data);
    }

    public static LessonBlockExtend parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonBlockExtend().mergeFrom(input);
    }
}
