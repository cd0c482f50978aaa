/*
 * Stand-in for the maker's generated API model com.openvideo.service.api.model.FillExercise, a protobuf-nano message of the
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

public final class FillExercise extends MessageNano {
    private static volatile FillExercise[] _emptyArray;

    public static FillExercise[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FillExercise[0];
                }
            }
        }
        return _emptyArray;
    }

    public VocInfo vocInfo;
    public String[] answers;

    public FillExercise() {
        clear();
    }

    public FillExercise clear() {
        vocInfo = null;
        answers = WireFormatNano.EMPTY_STRING_ARRAY;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FillExercise)) {
            return false;
        }
        FillExercise other = (FillExercise) o;
        if (vocInfo == null ? other.vocInfo != null : !vocInfo.equals(other.vocInfo)) {
            return false;
        }
        if (!InternalNano.equals(answers, other.answers)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + (vocInfo == null ? 0 : vocInfo.hashCode());
        result = 31 * result + InternalNano.hashCode(answers);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (vocInfo != null) {
            output.writeMessage(1, vocInfo);
        }
        if (answers != null && answers.length > 0) {
            for (int i = 0; i < answers.length; i++) {
                String element = answers[i];
                if (element != null) {
                    output.writeString(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (vocInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, vocInfo);
        }
        if (answers != null && answers.length > 0) {
            for (int i = 0; i < answers.length; i++) {
                if (answers[i] != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, answers[i]);
                }
            }
        }
        return size;
    }

    @Override
    public FillExercise mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (vocInfo == null) {
                        vocInfo = new VocInfo();
                    }
                    input.readMessage(vocInfo);
                    break;
                }
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = answers == null ? 0 : answers.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(answers, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    answers = newArray;
                    break;
                }
            }
        }
    }

    public static FillExercise parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FillExercise(), data);
    }

    public static FillExercise parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FillExercise().mergeFrom(input);
    }
}
