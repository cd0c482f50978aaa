/*
 * Stand-in for the maker's generated API model com.openvideo.api.edclient.model.ExerciseRequest, a protobuf-nano message of the
 * word tutor backend, with the fields the word tutor code reads and writes.
 */
package com.openvideo.api.edclient.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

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

    private int bitField0_;
    private long vocId_;
    public long[] capabilities;

    public long getVocId() {
        return vocId_;
    }

    public ExerciseRequest setVocId(long value) {
        vocId_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasVocId() {
        return (bitField0_ & 0x1) != 0;
    }

    public ExerciseRequest clearVocId() {
        vocId_ = 0L;
        bitField0_ &= ~0x1;
        return this;
    }

    public ExerciseRequest() {
        clear();
    }

    public ExerciseRequest clear() {
        bitField0_ = 0;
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
        ExerciseRequest other = (ExerciseRequest) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (vocId_ != other.vocId_) {
            return false;
        }
        if (!InternalNano.equals(capabilities, other.capabilities)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + (int) (vocId_ ^ (vocId_ >>> 32));
        result = 31 * result + InternalNano.hashCode(capabilities);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt64(1, vocId_);
        }
        if (capabilities != null && capabilities.length > 0) {
            for (int i = 0; i < capabilities.length; i++) {
                output.writeInt64(2, capabilities[i]);
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, vocId_);
        }
        if (capabilities != null && capabilities.length > 0) {
            for (int i = 0; i < capabilities.length; i++) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, capabilities[i]);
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
                    bitField0_ |= 0x1;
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
                case 18: {
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt64();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = capabilities == null ? 0 : capabilities.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(capabilities, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt64();
                    }
                    capabilities = newArray;
                    input.popLimit(limit);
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
