/*
 * Holds one optional 64-bit integer in field 1, tracked by a presence bit so that an explicitly
 * set zero is still written, and converts it to and from protobuf nano wire bytes. setWorkId and
 * mergeFrom set bit 1 of bitField0_, while clearWorkId and clear reset it. writeTo,
 * computeSerializedSize and equals all consult that bit.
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
 * Fields: workId (1).
 */
public final class ReqOfDelDubWork extends MessageNano {
    private static volatile ReqOfDelDubWork[] _emptyArray;
    /**
     * Presence flags; the bit value 1 records that workId_ was set or parsed.
     */
    private int bitField0_;
    private long workId_;

    public static ReqOfDelDubWork[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfDelDubWork[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getWorkId() {
        return this.workId_;
    }

    public ReqOfDelDubWork setWorkId(long value) {
        this.workId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasWorkId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfDelDubWork clearWorkId() {
        this.workId_ = 0L;
        // -2 has every bit set except the lowest, so this clears only the workId presence bit.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfDelDubWork() {
        clear();
    }

    public ReqOfDelDubWork clear() {
        this.bitField0_ = 0;
        this.workId_ = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfDelDubWork)) {
            return false;
        }
        ReqOfDelDubWork that = (ReqOfDelDubWork) o;
        // Two messages differ if one has workId set and the other does not, even when both values
        // are 0.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.workId_ == that.workId_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Folds the 64-bit value into an int by XORing its high and low halves; for workId
        // 0x100000005 the halves 1 and 5 give 4.
        result = 31 * result + (int) (this.workId_ ^ (this.workId_ >>> 32));
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Field 1 is written only when its presence bit is set; computeSerializedSize tests the
        // same bit so that the precomputed size matches the bytes written.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt64(1, this.workId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.workId_);
        }
        return size;
    }

    @Override
    public ReqOfDelDubWork mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0); a repeated occurrence
                // overwrites the earlier value.
                case 8:
                    this.workId_ = input.readInt64();
                    this.bitField0_ |= 1;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ReqOfDelDubWork parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReqOfDelDubWork(), data);
    }

    public static ReqOfDelDubWork parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReqOfDelDubWork().mergeFrom(input);
    }
}
