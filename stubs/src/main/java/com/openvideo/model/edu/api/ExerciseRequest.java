/*
 * Stand-in for the maker's generated API model com.openvideo.model.edu.api.ExerciseRequest, a protobuf-nano message of the
 * word tutor backend, with the fields the word tutor code reads and writes.
 */
package com.openvideo.model.edu.api;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds vocId as int64 field 1, written only when it is nonzero, and capabilities as repeated
 * int64 field 2, with each element written unpacked. mergeFrom reads tag 8 into vocId and appends
 * each run of tag-16 values to capabilities. A packed field 2 arrives as tag 18, falls to
 * parseUnknownField and is skipped. equals and hashCode ignore both fields.
 */
public final class ExerciseRequest extends MessageNano {
    private static volatile ExerciseRequest[] _emptyArray;

    public static ExerciseRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    private long vocId_;

    public long getVocId() {
        return vocId_;
    }

    public ExerciseRequest setVocId(long value) {
        vocId_ = value;
        return this;
    }

    public long[] capabilities;
    public ExerciseRequest() {
        clear();
    }

    public ExerciseRequest clear() {
        vocId_ = 0L;
        capabilities = WireFormatNano.EMPTY_LONG_ARRAY;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExerciseRequest)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (vocId_ != 0L) {
            output.writeInt64(1, vocId_);
        }
        if (capabilities != null) {
            for (long element : capabilities) {
                output.writeInt64(2, element);
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (vocId_ != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, vocId_);
        }
        if (capabilities != null) {
            for (long element : capabilities) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, element);
            }
        }
        return size;
    }

    @Override
    public ExerciseRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    vocId_ = input.readInt64();
                    break;
                }
                case 16: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    int i = capabilities == null ? 0 : capabilities.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(capabilities, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt64();
                        input.readTag();
                    }
                    newArray[i] = input.readInt64();
                    capabilities = newArray;
                    break;
                }
            }
        }
    }

    public static ExerciseRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ExerciseRequest(), data);
    }

    public static ExerciseRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ExerciseRequest().mergeFrom(input);
    }
}
