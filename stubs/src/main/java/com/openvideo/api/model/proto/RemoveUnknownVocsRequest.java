/*
 * Stand-in for the maker's generated API model com.openvideo.api.model.proto.RemoveUnknownVocsRequest, a protobuf-nano message of the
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

public final class RemoveUnknownVocsRequest extends MessageNano {
    private static volatile RemoveUnknownVocsRequest[] _emptyArray;

    public static RemoveUnknownVocsRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RemoveUnknownVocsRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public long[] vocIds;

    public RemoveUnknownVocsRequest() {
        clear();
    }

    public RemoveUnknownVocsRequest clear() {
        vocIds = WireFormatNano.EMPTY_LONG_ARRAY;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RemoveUnknownVocsRequest)) {
            return false;
        }
        RemoveUnknownVocsRequest other = (RemoveUnknownVocsRequest) o;
        if (!InternalNano.equals(vocIds, other.vocIds)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(vocIds);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (vocIds != null && vocIds.length > 0) {
            for (int i = 0; i < vocIds.length; i++) {
                output.writeInt64(1, vocIds[i]);
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (vocIds != null && vocIds.length > 0) {
            for (int i = 0; i < vocIds.length; i++) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, vocIds[i]);
            }
        }
        return size;
    }

    @Override
    public RemoveUnknownVocsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int i = vocIds == null ? 0 : vocIds.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(vocIds, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt64();
                        input.readTag();
                    }
                    newArray[i] = input.readInt64();
                    vocIds = newArray;
                    break;
                }
                case 10: {
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt64();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = vocIds == null ? 0 : vocIds.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(vocIds, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt64();
                    }
                    vocIds = newArray;
                    input.popLimit(limit);
                    break;
                }
            }
        }
    }

    public static RemoveUnknownVocsRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RemoveUnknownVocsRequest(), data);
    }

    public static RemoveUnknownVocsRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RemoveUnknownVocsRequest().mergeFrom(input);
    }
}
