package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The clock-in line of a user; isActive while the line is going on.
 */
public final class ClockInLine extends MessageNano {
    private static volatile ClockInLine[] _emptyArray;

    public static ClockInLine[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ClockInLine[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private boolean isActive_;

    public boolean getIsActive() {
        return isActive_;
    }

    public ClockInLine setIsActive(boolean value) {
        isActive_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasIsActive() {
        return (bitField0_ & 0x1) != 0;
    }

    public ClockInLine clearIsActive() {
        isActive_ = false;
        bitField0_ &= ~0x1;
        return this;
    }

    public ClockInLine() {
        clear();
    }

    public ClockInLine clear() {
        bitField0_ = 0;
        isActive_ = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClockInLine)) {
            return false;
        }
        ClockInLine other = (ClockInLine) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (isActive_ != other.isActive_) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + (isActive_ ? 1231 : 1237);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeBool(1, isActive_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, isActive_);
        }
        return size;
    }

    @Override
    public ClockInLine mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    isActive_ = input.readBool();
                    bitField0_ |= 0x1;
                    break;
                }
            }
        }
    }

    public static ClockInLine parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ClockInLine(), data);
    }

    public static ClockInLine parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ClockInLine().mergeFrom(input);
    }
}
