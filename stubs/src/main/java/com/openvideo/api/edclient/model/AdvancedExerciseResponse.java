/*
 * Stand-in for the maker's generated API model com.openvideo.api.edclient.model.AdvancedExerciseResponse, a protobuf-nano message of the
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

public final class AdvancedExerciseResponse extends MessageNano {
    private static volatile AdvancedExerciseResponse[] _emptyArray;

    public static AdvancedExerciseResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AdvancedExerciseResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public Exercise2[] exerciseList;

    public AdvancedExerciseResponse() {
        clear();
    }

    public AdvancedExerciseResponse clear() {
        exerciseList = Exercise2.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AdvancedExerciseResponse)) {
            return false;
        }
        AdvancedExerciseResponse other = (AdvancedExerciseResponse) o;
        if (!InternalNano.equals(exerciseList, other.exerciseList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(exerciseList);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (exerciseList != null && exerciseList.length > 0) {
            for (int i = 0; i < exerciseList.length; i++) {
                Exercise2 element = exerciseList[i];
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
        if (exerciseList != null && exerciseList.length > 0) {
            for (int i = 0; i < exerciseList.length; i++) {
                Exercise2 element = exerciseList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public AdvancedExerciseResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static AdvancedExerciseResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AdvancedExerciseResponse(), data);
    }

    public static AdvancedExerciseResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AdvancedExerciseResponse().mergeFrom(input);
    }
}
