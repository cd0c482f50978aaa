/*
 * Stand-in for the maker's generated API model com.openvideo.model.edu.api.AdvancedExercisesResponse, a protobuf-nano message of the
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
 * Carries a list of Exercise2 messages as repeated field 1. writeTo and computeSerializedSize both
 * skip null elements. mergeFrom appends each run of tag-10 entries to the existing array rather
 * than replacing it, and skips other tags. equals and hashCode ignore the list, so any two
 * instances compare equal.
 */
public final class AdvancedExercisesResponse extends MessageNano {
    private static volatile AdvancedExercisesResponse[] _emptyArray;

    public static AdvancedExercisesResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AdvancedExercisesResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public com.openvideo.service.api.model.Exercise2[] exerciseList;
    public AdvancedExercisesResponse() {
        clear();
    }

    public AdvancedExercisesResponse clear() {
        exerciseList = com.openvideo.service.api.model.Exercise2.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AdvancedExercisesResponse)) {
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
        if (exerciseList != null) {
            for (com.openvideo.service.api.model.Exercise2 element : exerciseList) {
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (exerciseList != null) {
            for (com.openvideo.service.api.model.Exercise2 element : exerciseList) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public AdvancedExercisesResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = exerciseList == null ? 0 : exerciseList.length;
                    com.openvideo.service.api.model.Exercise2[] newArray = new com.openvideo.service.api.model.Exercise2[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(exerciseList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new com.openvideo.service.api.model.Exercise2();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new com.openvideo.service.api.model.Exercise2();
                    input.readMessage(newArray[i]);
                    exerciseList = newArray;
                    break;
                }
            }
        }
    }

    public static AdvancedExercisesResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AdvancedExercisesResponse(), data);
    }

    public static AdvancedExercisesResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AdvancedExercisesResponse().mergeFrom(input);
    }
}
