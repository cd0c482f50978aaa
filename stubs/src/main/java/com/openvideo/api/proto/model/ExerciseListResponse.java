/*
 * Stand-in for the maker's generated API model com.openvideo.api.proto.model.ExerciseListResponse, a protobuf-nano message of the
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
 * Wraps one Exercise2 as field 1 and a repeated list of Exercise2 as field 2, encoded through
 * protobuf-nano's MessageNano. writeTo and computeSerializedSize skip null entries in the list.
 * mergeFrom appends each run of field-2 entries to the existing array instead of replacing it, and
 * clear points the list back at the shared empty array.
 */
public final class ExerciseListResponse extends MessageNano {
    private static volatile ExerciseListResponse[] _emptyArray;

    public static ExerciseListResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseListResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public Exercise2 exercise;
    public Exercise2[] exerciseList;

    public ExerciseListResponse() {
        clear();
    }

    public ExerciseListResponse clear() {
        exercise = null;
        exerciseList = Exercise2.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExerciseListResponse)) {
            return false;
        }
        ExerciseListResponse other = (ExerciseListResponse) o;
        if (exercise == null ? other.exercise != null : !exercise.equals(other.exercise)) {
            return false;
        }
        if (!InternalNano.equals(exerciseList, other.exerciseList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + (exercise == null ? 0 : exercise.hashCode());
        result = 31 * result + InternalNano.hashCode(exerciseList);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (exercise != null) {
            output.writeMessage(1, exercise);
        }
        if (exerciseList != null && exerciseList.length > 0) {
            for (int i = 0; i < exerciseList.length; i++) {
                Exercise2 element = exerciseList[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (exercise != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, exercise);
        }
        if (exerciseList != null && exerciseList.length > 0) {
            for (int i = 0; i < exerciseList.length; i++) {
                Exercise2 element = exerciseList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public ExerciseListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (exercise == null) {
                        exercise = new Exercise2();
                    }
                    input.readMessage(exercise);
                    break;
                }
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = exerciseList == null ? 0 : exerciseList.length;
                    Exercise2[] newArray = new Exercise2[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(exerciseList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Exercise2();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Exercise2();
                    input.readMessage(newArray[i]);
                    exerciseList = newArray;
                    break;
                }
            }
        }
    }

    public static ExerciseListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ExerciseListResponse(), data);
    }

    public static ExerciseListResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ExerciseListResponse().mergeFrom(input);
    }
}
