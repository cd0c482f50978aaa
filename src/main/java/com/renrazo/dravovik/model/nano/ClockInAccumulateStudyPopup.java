/*
 * Holds three optional values, two strings and one int32, as a protobuf nano message that callers
 * build through chained setters, write to a coded output and read back from bytes. Each value's
 * presence is tracked by one bit in bitField0_. Setters raise the bit, and the clear methods drop
 * it and restore the default. writeTo, computeSerializedSize and equals all consult those bits, so
 * a field explicitly set to its default still goes on the wire. ClockInPopup holds one of these as
 * a nested field and fills it through this class's mergeFrom.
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
 * Fields: achieveDes (1), subDes (2), studyType (3).
 */
public final class ClockInAccumulateStudyPopup extends MessageNano {
    /**
     * Shared zero-length array created on first use; volatile so the double-checked locking in
     * emptyArray publishes it fully to other threads.
     */
    private static volatile ClockInAccumulateStudyPopup[] _emptyArray;
    /**
     * Presence bits: 1 for achieveDes_, 2 for subDes_, 4 for studyType_. Every path that assigns a
     * field either sets its bit or restores the default, so a clear bit always means the field
     * holds its default.
     */
    private int bitField0_;
    private String achieveDes_;
    private String subDes_;
    private int studyType_;

    public static ClockInAccumulateStudyPopup[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ClockInAccumulateStudyPopup[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getAchieveDes() {
        return this.achieveDes_;
    }

    public ClockInAccumulateStudyPopup setAchieveDes(String value) {
        // Rejecting null keeps the string fields non-null, which equals and hashCode rely on
        // because they call methods on them without a null check.
        if (value == null) {
            throw new NullPointerException();
        }
        this.achieveDes_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasAchieveDes() {
        return (this.bitField0_ & 1) != 0;
    }

    public ClockInAccumulateStudyPopup clearAchieveDes() {
        this.achieveDes_ = "";
        // -2 is ~1, so only bit 0 is cleared and the other presence bits survive; for example
        // 0b111 becomes 0b110.
        this.bitField0_ &= -2;
        return this;
    }

    public String getSubDes() {
        return this.subDes_;
    }

    public ClockInAccumulateStudyPopup setSubDes(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.subDes_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasSubDes() {
        return (this.bitField0_ & 2) != 0;
    }

    public ClockInAccumulateStudyPopup clearSubDes() {
        this.subDes_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getStudyType() {
        return this.studyType_;
    }

    public ClockInAccumulateStudyPopup setStudyType(int value) {
        this.studyType_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasStudyType() {
        return (this.bitField0_ & 4) != 0;
    }

    public ClockInAccumulateStudyPopup clearStudyType() {
        this.studyType_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public ClockInAccumulateStudyPopup() {
        clear();
    }

    public ClockInAccumulateStudyPopup clear() {
        this.bitField0_ = 0;
        this.achieveDes_ = "";
        this.subDes_ = "";
        this.studyType_ = 0;
        // -1 tells MessageNano that any cached serialized size is stale and must be recomputed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClockInAccumulateStudyPopup)) {
            return false;
        }
        ClockInAccumulateStudyPopup that = (ClockInAccumulateStudyPopup) o;
        // Two messages are equal only when each field has the same presence bit and the same
        // value, so one with achieveDes explicitly set to "" differs from one where it was never
        // set.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.achieveDes_.equals(that.achieveDes_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.subDes_.equals(that.subDes_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.studyType_ == that.studyType_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Presence bits are not hashed, so those two messages hash alike, which is allowed because
        // they are not equal.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.achieveDes_.hashCode();
        result = 31 * result + this.subDes_.hashCode();
        result = 31 * result + this.studyType_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Only fields whose bit is set are written, in field-number order.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.achieveDes_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.subDes_);
        }
        if ((this.bitField0_ & 4) != 0) {
            // A negative int32 is sign-extended to a ten-byte varint, so studyType -1 costs 11
            // bytes with its tag while 3 costs 2.
            output.writeInt32(3, this.studyType_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Must mirror writeTo exactly. A string's share is one tag byte, a length varint and
            // its UTF-8 bytes, so "abc" adds 1 + 1 + 3 = 5.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.achieveDes_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.subDes_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.studyType_);
        }
        return size;
    }

    @Override
    public ClockInAccumulateStudyPopup mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at end of input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag = field number shifted left 3 bits plus wire type: 10 is field 1
                // length-delimited, 18 is field 2 length-delimited, and 24 is field 3 as a varint.
                case 10:
                    this.achieveDes_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.subDes_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.studyType_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                default:
                    // Unrecognised fields are skipped and not stored in this object. A false
                    // result (an end-group tag) stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ClockInAccumulateStudyPopup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Starts from a fresh instance so the result holds only what the bytes carry; malformed
        // input raises InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ClockInAccumulateStudyPopup(), data);
    }

    public static ClockInAccumulateStudyPopup parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ClockInAccumulateStudyPopup().mergeFrom(input);
    }
}
