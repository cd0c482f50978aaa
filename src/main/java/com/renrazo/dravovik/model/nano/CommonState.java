/*
 * Wraps one 64-bit count with an explicit presence bit, so a count set to 0 can be told apart from
 * one never set, and encodes it as protobuf field 1. The setter, the clearer and mergeFrom keep
 * bit 1 of bitField0_ in step with the value. writeTo and computeSerializedSize emit the field
 * only when that bit is set, and equals compares the bit as well as the value.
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
 * Fields: commentCount (1).
 */
public final class CommonState extends MessageNano {
    /**
     * Shared zero-length array, created lazily with double-checked locking; volatile makes the
     * published reference visible to other threads.
     */
    private static volatile CommonState[] _emptyArray;
    /**
     * Bit 1 records whether commentCount_ was set, either through the setter or by parsing.
     */
    private int bitField0_;
    private long commentCount_;

    public static CommonState[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CommonState[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getCommentCount() {
        return this.commentCount_;
    }

    public CommonState setCommentCount(long value) {
        this.commentCount_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasCommentCount() {
        return (this.bitField0_ & 1) != 0;
    }

    public CommonState clearCommentCount() {
        this.commentCount_ = 0L;
        // -2 is ~1, so this clears only the presence bit and leaves any other bits alone.
        this.bitField0_ &= -2;
        return this;
    }

    public CommonState() {
        clear();
    }

    public CommonState clear() {
        this.bitField0_ = 0;
        this.commentCount_ = 0L;
        // -1 marks the cached serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CommonState)) {
            return false;
        }
        CommonState that = (CommonState) o;
        // An unset count and an explicit 0 compare unequal because their presence bits differ,
        // even though both values are 0.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.commentCount_ == that.commentCount_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Folds the 64-bit value into an int the same way Long.hashCode does. The presence bit is
        // left out of the hash.
        result = 31 * result + (int) (this.commentCount_ ^ (this.commentCount_ >>> 32));
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Only the bit is tested, so setCommentCount(0) still writes field 1 with the value 0.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt64(1, this.commentCount_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.commentCount_);
        }
        return size;
    }

    @Override
    public CommonState mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 encoded as a varint (1 << 3 | 0). A repeated occurrence
                // overwrites the earlier value.
                case 8:
                    this.commentCount_ = input.readInt64();
                    this.bitField0_ |= 1;
                    break;
                default:
                    // A false return means an end-group tag was read, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static CommonState parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CommonState(), data);
    }

    public static CommonState parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CommonState().mergeFrom(input);
    }
}
