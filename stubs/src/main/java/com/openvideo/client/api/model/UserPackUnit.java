/*
 * Stand-in for the maker's generated API model com.openvideo.client.api.model.UserPackUnit, a protobuf-nano message of the
 * word tutor backend, with the fields the word tutor code reads and writes.
 */
package com.openvideo.client.api.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Protobuf-nano message with one int32 field, status, under field number 1 (wire tag 8). A bit in
 * bitField0_ records whether status was set or parsed. writeTo and computeSerializedSize include
 * the field only while that bit is on, so setStatus(0) still emits it and clearStatus drops it.
 * equals compares both the bit and the value.
 */
public final class UserPackUnit extends MessageNano {
    private static volatile UserPackUnit[] _emptyArray;

    public static UserPackUnit[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserPackUnit[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private int status_;

    public int getStatus() {
        return status_;
    }

    public UserPackUnit setStatus(int value) {
        status_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasStatus() {
        return (bitField0_ & 0x1) != 0;
    }

    public UserPackUnit clearStatus() {
        status_ = 0;
        bitField0_ &= ~0x1;
        return this;
    }

    public UserPackUnit() {
        clear();
    }

    public UserPackUnit clear() {
        bitField0_ = 0;
        status_ = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UserPackUnit)) {
            return false;
        }
        UserPackUnit other = (UserPackUnit) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (status_ != other.status_) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + status_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, status_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, status_);
        }
        return size;
    }

    @Override
    public UserPackUnit mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            }
        }
    }

    public static UserPackUnit parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserPackUnit(), data);
    }

    public static UserPackUnit parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserPackUnit().mergeFrom(input);
    }
}
