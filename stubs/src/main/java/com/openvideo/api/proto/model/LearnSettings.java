/*
 * Stand-in for the maker's generated API model com.openvideo.api.proto.model.LearnSettings, a protobuf-nano message of the
 * word tutor backend, with the fields the word tutor code reads and writes.
 */
package com.openvideo.api.proto.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LearnSettings extends MessageNano {
    private static volatile LearnSettings[] _emptyArray;

    public static LearnSettings[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LearnSettings[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private int autoSkipFlag_;

    public int getAutoSkipFlag() {
        return autoSkipFlag_;
    }

    public LearnSettings setAutoSkipFlag(int value) {
        autoSkipFlag_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasAutoSkipFlag() {
        return (bitField0_ & 0x1) != 0;
    }

    public LearnSettings clearAutoSkipFlag() {
        autoSkipFlag_ = 0;
        bitField0_ &= ~0x1;
        return this;
    }

    public LearnSettings() {
        clear();
    }

    public LearnSettings clear() {
        bitField0_ = 0;
        autoSkipFlag_ = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LearnSettings)) {
            return false;
        }
        LearnSettings other = (LearnSettings) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (autoSkipFlag_ != other.autoSkipFlag_) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + autoSkipFlag_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, autoSkipFlag_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, autoSkipFlag_);
        }
        return size;
    }

    @Override
    public LearnSettings mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    autoSkipFlag_ = input.readInt32();
                    bitField0_ |= 0x1;
                    break;
                }
            }
        }
    }

    public static LearnSettings parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LearnSettings(), data);
    }

    public static LearnSettings parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LearnSettings().mergeFrom(input);
    }
}
