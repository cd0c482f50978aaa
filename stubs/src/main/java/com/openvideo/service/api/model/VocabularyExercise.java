/*
 * Stand-in for the maker's generated API model com.openvideo.service.api.model.VocabularyExercise, a protobuf-nano message of the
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

public final class VocabularyExercise extends MessageNano {
    private static volatile VocabularyExercise[] _emptyArray;

    public static VocabularyExercise[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VocabularyExercise[0];
                }
            }
        }
        return _emptyArray;
    }

    public VocInfo[] vocMetas;
    public int[] inUnknownList;

    public VocabularyExercise() {
        clear();
    }

    public VocabularyExercise clear() {
        vocMetas = VocInfo.emptyArray();
        inUnknownList = WireFormatNano.EMPTY_INT_ARRAY;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VocabularyExercise)) {
            return false;
        }
        VocabularyExercise other = (VocabularyExercise) o;
        if (!InternalNano.equals(vocMetas, other.vocMetas)) {
            return false;
        }
        if (!InternalNano.equals(inUnknownList, other.inUnknownList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(vocMetas);
        result = 31 * result + InternalNano.hashCode(inUnknownList);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (vocMetas != null && vocMetas.length > 0) {
            for (int i = 0; i < vocMetas.length; i++) {
                VocInfo element = vocMetas[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (inUnknownList != null && inUnknownList.length > 0) {
            for (int i = 0; i < inUnknownList.length; i++) {
                output.writeInt32(2, inUnknownList[i]);
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (vocMetas != null && vocMetas.length > 0) {
            for (int i = 0; i < vocMetas.length; i++) {
                VocInfo element = vocMetas[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (inUnknownList != null && inUnknownList.length > 0) {
            for (int i = 0; i < inUnknownList.length; i++) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, inUnknownList[i]);
            }
        }
        return size;
    }

    @Override
    public VocabularyExercise mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = vocMetas == null ? 0 : vocMetas.length;
                    VocInfo[] newArray = new VocInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(vocMetas, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new VocInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new VocInfo();
                    input.readMessage(newArray[i]);
                    vocMetas = newArray;
                    break;
                }
                case 16: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    int i = inUnknownList == null ? 0 : inUnknownList.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(inUnknownList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt32();
                        input.readTag();
                    }
                    newArray[i] = input.readInt32();
                    inUnknownList = newArray;
                    break;
                }
                case 18: {
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = inUnknownList == null ? 0 : inUnknownList.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(inUnknownList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt32();
                    }
                    inUnknownList = newArray;
                    input.popLimit(limit);
                    break;
                }
            }
        }
    }

    public static VocabularyExercise parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VocabularyExercise(), data);
    }

    public static VocabularyExercise parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new VocabularyExercise().mergeFrom(input);
    }
}
