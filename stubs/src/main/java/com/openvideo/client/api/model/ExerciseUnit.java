/*
 * Stand-in for the maker's generated API model com.openvideo.client.api.model.ExerciseUnit, a protobuf-nano message of the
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

public final class ExerciseUnit extends MessageNano {
    private static volatile ExerciseUnit[] _emptyArray;

    public static ExerciseUnit[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseUnit[0];
                }
            }
        }
        return _emptyArray;
    }

    public com.openvideo.service.api.model.Exercise2[] exercises;
    public ExerciseUnit() {
        clear();
    }

    public ExerciseUnit clear() {
        exercises = com.openvideo.service.api.model.Exercise2.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExerciseUnit)) {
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
        if (exercises != null) {
            for (com.openvideo.service.api.model.Exercise2 element : exercises) {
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
        if (exercises != null) {
            for (com.openvideo.service.api.model.Exercise2 element : exercises) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public ExerciseUnit mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = exercises == null ? 0 : exercises.length;
                    com.openvideo.service.api.model.Exercise2[] newArray = new com.openvideo.service.api.model.Exercise2[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(exercises, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new com.openvideo.service.api.model.Exercise2();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new com.openvideo.service.api.model.Exercise2();
                    input.readMessage(newArray[i]);
                    exercises = newArray;
                    break;
                }
            }
        }
    }

    public static ExerciseUnit parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ExerciseUnit(), data);
    }

    public static ExerciseUnit parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ExerciseUnit().mergeFrom(input);
    }
}
