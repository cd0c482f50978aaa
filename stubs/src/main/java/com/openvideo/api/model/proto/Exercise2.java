/*
 * Stand-in for the maker's generated API model com.openvideo.api.model.proto.Exercise2, a protobuf-nano message of the
 * word tutor backend, with the fields the word tutor code reads and writes.
 */
package com.openvideo.api.model.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Tracks two optional 64-bit fields, exceptionView and exerciseId, each with its own presence bit
 * in bitField0_. A field is written and counted only when its bit is set, even if its value is
 * zero, and clear() or the per-field clear methods reset both value and bit.
 */
public final class Exercise2 extends MessageNano {
    private static volatile Exercise2[] _emptyArray;

    public static Exercise2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Exercise2[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private long exceptionView_;
    private long exerciseId_;

    public long getExceptionView() {
        return exceptionView_;
    }

    public Exercise2 setExceptionView(long value) {
        exceptionView_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasExceptionView() {
        return (bitField0_ & 0x1) != 0;
    }

    public Exercise2 clearExceptionView() {
        exceptionView_ = 0L;
        bitField0_ &= ~0x1;
        return this;
    }

    public long getExerciseId() {
        return exerciseId_;
    }

    public Exercise2 setExerciseId(long value) {
        exerciseId_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasExerciseId() {
        return (bitField0_ & 0x2) != 0;
    }

    public Exercise2 clearExerciseId() {
        exerciseId_ = 0L;
        bitField0_ &= ~0x2;
        return this;
    }

    public Exercise2() {
        clear();
    }

    public Exercise2 clear() {
        bitField0_ = 0;
        exceptionView_ = 0L;
        exerciseId_ = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Exercise2)) {
            return false;
        }
        Exercise2 other = (Exercise2) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (exceptionView_ != other.exceptionView_) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (exerciseId_ != other.exerciseId_) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + (int) (exceptionView_ ^ (exceptionView_ >>> 32));
        result = 31 * result + (int) (exerciseId_ ^ (exerciseId_ >>> 32));
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt64(1, exceptionView_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeInt64(2, exerciseId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, exceptionView_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, exerciseId_);
        }
        return size;
    }

    @Override
    public Exercise2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    exceptionView_ = input.readInt64();
                    bitField0_ |= 0x1;
                    break;
                }
                case 16: {
                    exerciseId_ = input.readInt64();
                    bitField0_ |= 0x2;
                    break;
                }
            }
        }
    }

    public static Exercise2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Exercise2(), data);
    }

    public static Exercise2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Exercise2().mergeFrom(input);
    }
}
