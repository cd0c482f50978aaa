/*
 * Wraps one optional int32, gradeStatus, in a protobuf nano message. setGradeStatus and mergeFrom
 * store the value and set bit 1 of bitField0_. writeTo, computeSerializedSize and equals use the
 * value only when that bit is set, so an unset field and an explicit 0 stay distinct. Any int is
 * accepted; the class attaches no meaning to particular values.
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
 * Fields: gradeStatus (1).
 */
public final class ReqOfCommitAppStoreGradeStatus extends MessageNano {
    /**
     * Shared empty array, made once under the library lock; volatile lets later calls skip the
     * lock safely.
     */
    private static volatile ReqOfCommitAppStoreGradeStatus[] _emptyArray;
    private int bitField0_;
    /**
     * Reads as 0 when unset; hasGradeStatus distinguishes that from a set 0.
     */
    private int gradeStatus_;

    public static ReqOfCommitAppStoreGradeStatus[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfCommitAppStoreGradeStatus[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getGradeStatus() {
        return this.gradeStatus_;
    }

    public ReqOfCommitAppStoreGradeStatus setGradeStatus(int value) {
        // Setting 0 still marks the field present, so it will be written.
        this.gradeStatus_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasGradeStatus() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfCommitAppStoreGradeStatus clearGradeStatus() {
        this.gradeStatus_ = 0;
        // -2 is ~1, clearing the presence bit.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfCommitAppStoreGradeStatus() {
        clear();
    }

    public ReqOfCommitAppStoreGradeStatus clear() {
        this.bitField0_ = 0;
        this.gradeStatus_ = 0;
        // -1 forces the size to be recomputed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfCommitAppStoreGradeStatus)) {
            return false;
        }
        ReqOfCommitAppStoreGradeStatus that = (ReqOfCommitAppStoreGradeStatus) o;
        // A set 0 and an unset field are unequal because their presence bits differ.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.gradeStatus_ == that.gradeStatus_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Adding the raw int mixes the value in; presence is not hashed, which equals tolerates
        // because equal messages have equal values.
        result = 31 * result + this.gradeStatus_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // int32 is a varint on the wire; negative values are sign-extended and take 10 bytes.
            output.writeInt32(1, this.gradeStatus_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Worked size: gradeStatus 1 costs 1 tag byte + 1 byte = 2; 300 needs a 2-byte varint,
            // so 3; -1 costs 11.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.gradeStatus_);
        }
        return size;
    }

    @Override
    public ReqOfCommitAppStoreGradeStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is (1 << 3) | 0, field 1 as a varint; the last occurrence wins.
                case 8:
                    this.gradeStatus_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                default:
                    // Unknown fields are skipped; an end-group tag stops the loop.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ReqOfCommitAppStoreGradeStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReqOfCommitAppStoreGradeStatus(), data);
    }

    public static ReqOfCommitAppStoreGradeStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReqOfCommitAppStoreGradeStatus().mergeFrom(input);
    }
}
