/*
 * Stand-in for the maker's generated API model com.openvideo.service.api.model.AnswerDetail, a protobuf-nano message of the
 * word tutor backend, with the fields the word tutor code reads and writes.
 */
package com.openvideo.service.api.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AnswerDetail extends MessageNano {
    private static volatile AnswerDetail[] _emptyArray;

    public static AnswerDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AnswerDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private int status_;
    private long type_;

    public int getStatus() {
        return status_;
    }

    public AnswerDetail setStatus(int value) {
        status_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasStatus() {
        return (bitField0_ & 0x1) != 0;
    }

    public AnswerDetail clearStatus() {
        status_ = 0;
        bitField0_ &= ~0x1;
        return this;
    }

    public long getType() {
        return type_;
    }

    public AnswerDetail setType(long value) {
        type_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasType() {
        return (bitField0_ & 0x2) != 0;
    }

    public AnswerDetail clearType() {
        type_ = 0L;
        bitField0_ &= ~0x2;
        return this;
    }

    public AnswerDetail() {
        clear();
    }

    public AnswerDetail clear() {
        bitField0_ = 0;
        status_ = 0;
        type_ = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AnswerDetail)) {
            return false;
        }
        AnswerDetail other = (AnswerDetail) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (status_ != other.status_) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (type_ != other.type_) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + status_;
        result = 31 * result + (int) (type_ ^ (type_ >>> 32));
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, status_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeInt64(2, type_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, status_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, type_);
        }
        return size;
    }

    @Override
    public AnswerDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 8: {
                    status_ = input.readInt32();
                    bitField0_ |= 0x1;
                    break;
                }
                case 16: {
                    type_ = input.readInt64();
                    bitField0_ |= 0x2;
                    break;
                }
            }
        }
    }

    public static AnswerDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AnswerDetail(), data);
    }

    public static AnswerDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AnswerDetail().mergeFrom(input);
    }
}
