/*
 * Stand-in for the maker's generated API model com.openvideo.api.proto.model.UserSettings, a protobuf-nano message of the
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

/**
 * Holds a single int setting as field 1, with presence tracked by bit 0x1 of bitField0_. The
 * setter and parsing set that bit, and clearAutoGo and clear reset it. The value is written only
 * while the bit is set, so an explicit zero is still sent. Equality checks the presence bit and
 * the value, but hashCode uses only the value.
 */
public final class UserSettings extends MessageNano {
    private static volatile UserSettings[] _emptyArray;

    public static UserSettings[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserSettings[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private int autoGo_;

    public int getAutoGo() {
        return autoGo_;
    }

    public UserSettings setAutoGo(int value) {
        autoGo_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasAutoGo() {
        return (bitField0_ & 0x1) != 0;
    }

    public UserSettings clearAutoGo() {
        autoGo_ = 0;
        bitField0_ &= ~0x1;
        return this;
    }

    public UserSettings() {
        clear();
    }

    public UserSettings clear() {
        bitField0_ = 0;
        autoGo_ = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UserSettings)) {
            return false;
        }
        UserSettings other = (UserSettings) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (autoGo_ != other.autoGo_) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + autoGo_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, autoGo_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, autoGo_);
        }
        return size;
    }

    @Override
    public UserSettings mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    autoGo_ = input.readInt32();
                    bitField0_ |= 0x1;
                    break;
                }
            }
        }
    }

    public static UserSettings parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserSettings(), data);
    }

    public static UserSettings parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserSettings().mergeFrom(input);
    }
}
