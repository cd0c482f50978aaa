/*
 * Wire-format message of four optional scalars: two int32 values, type and status, and two
 * strings, lessonCard and normalCard. Each has its own presence bit in bitField0_, set by its
 * setter or by parsing and dropped by its clear method. Every output and comparison path checks
 * those bits, so an explicitly written 0 or empty string is kept apart from an unset one. Fields
 * are serialized in field-number order and parsed by tag, with unknown tags skipped.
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
 * Fields: type (1), lessonCard (2), normalCard (3), status (4).
 */
public final class HomeAudioPlanLessonCardCard extends MessageNano {
    private static volatile HomeAudioPlanLessonCardCard[] _emptyArray;
    /**
     * Bits 1, 2, 4 and 8 flag type, lessonCard, normalCard and status, following field order 1 to
     * 4.
     */
    private int bitField0_;
    private int type_;
    private String lessonCard_;
    private String normalCard_;
    private int status_;

    public static HomeAudioPlanLessonCardCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HomeAudioPlanLessonCardCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getType() {
        return this.type_;
    }

    /**
     * No range check is made; any int32 is stored and flagged.
     */
    public HomeAudioPlanLessonCardCard setType(int value) {
        this.type_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasType() {
        return (this.bitField0_ & 1) != 0;
    }

    public HomeAudioPlanLessonCardCard clearType() {
        this.type_ = 0;
        this.bitField0_ &= -2;
        // -2 drops bit 1 only; with all four bits set (15) the result is 14.
        return this;
    }

    public String getLessonCard() {
        return this.lessonCard_;
    }

    public HomeAudioPlanLessonCardCard setLessonCard(String value) {
        // Rejecting null keeps lessonCard_ non-null, which equals and hashCode depend on.
        if (value == null) {
            throw new NullPointerException();
        }
        this.lessonCard_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasLessonCard() {
        return (this.bitField0_ & 2) != 0;
    }

    public HomeAudioPlanLessonCardCard clearLessonCard() {
        this.lessonCard_ = "";
        // -3 drops bit 2 only.
        this.bitField0_ &= -3;
        return this;
    }

    public String getNormalCard() {
        return this.normalCard_;
    }

    public HomeAudioPlanLessonCardCard setNormalCard(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.normalCard_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasNormalCard() {
        return (this.bitField0_ & 4) != 0;
    }

    public HomeAudioPlanLessonCardCard clearNormalCard() {
        this.normalCard_ = "";
        // -5 drops bit 4 only.
        this.bitField0_ &= -5;
        return this;
    }

    public int getStatus() {
        return this.status_;
    }

    public HomeAudioPlanLessonCardCard setStatus(int value) {
        this.status_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasStatus() {
        return (this.bitField0_ & 8) != 0;
    }

    public HomeAudioPlanLessonCardCard clearStatus() {
        this.status_ = 0;
        // -9 drops bit 8 only.
        this.bitField0_ &= -9;
        return this;
    }

    public HomeAudioPlanLessonCardCard() {
        clear();
    }

    public HomeAudioPlanLessonCardCard clear() {
        this.bitField0_ = 0;
        this.type_ = 0;
        this.lessonCard_ = "";
        this.normalCard_ = "";
        this.status_ = 0;
        // Reset to -1 so any size cached before clearing is recomputed on next use.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HomeAudioPlanLessonCardCard)) {
            return false;
        }
        HomeAudioPlanLessonCardCard that = (HomeAudioPlanLessonCardCard) o;
        // Presence is compared along with value, so a set 0 differs from an unset type even though
        // both hold 0.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.type_ == that.type_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.lessonCard_.equals(that.lessonCard_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.normalCard_.equals(that.normalCard_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.status_ == that.status_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Int fields enter the hash directly. Presence bits are not hashed, which stays consistent
        // because equal messages have equal values.
        result = 31 * result + this.type_;
        result = 31 * result + this.lessonCard_.hashCode();
        result = 31 * result + this.normalCard_.hashCode();
        result = 31 * result + this.status_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // writeInt32 writes a varint under tag 8, and a negative type sign-extends to ten
            // bytes.
            output.writeInt32(1, this.type_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.lessonCard_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.normalCard_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(4, this.status_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Sums the same conditional pieces that writeTo emits. Changing one method without the
        // other would make the computed length wrong.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.lessonCard_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.normalCard_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.status_);
        }
        return size;
    }

    @Override
    public HomeAudioPlanLessonCardCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with wire type 0 (1 << 3 | 0). Tags 18 and 26 are fields 2 and
                // 3, length-delimited, and 32 is field 4 as a varint.
                case 8:
                    this.type_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.lessonCard_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.normalCard_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 32:
                    this.status_ = input.readInt32();
                    this.bitField0_ |= 8;
                    break;
                default:
                    // Unrecognised tags are skipped and lost, and an end-group tag returns early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static HomeAudioPlanLessonCardCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new HomeAudioPlanLessonCardCard(), data);
    }

    public static HomeAudioPlanLessonCardCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new HomeAudioPlanLessonCardCard().mergeFrom(input);
    }
}
