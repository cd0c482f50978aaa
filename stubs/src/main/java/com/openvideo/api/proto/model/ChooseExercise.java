/*
 * Stand-in for the maker's generated API model com.openvideo.api.proto.model.ChooseExercise, a protobuf-nano message of the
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

public final class ChooseExercise extends MessageNano {
    private static volatile ChooseExercise[] _emptyArray;

    public static ChooseExercise[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChooseExercise[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private int answerIndex_;
    public String[] options;
    public String[] stemLines;
    public AudioConfig audioConfig;

    public int getAnswerIndex() {
        return answerIndex_;
    }

    public ChooseExercise setAnswerIndex(int value) {
        answerIndex_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasAnswerIndex() {
        return (bitField0_ & 0x1) != 0;
    }

    public ChooseExercise clearAnswerIndex() {
        answerIndex_ = 0;
        bitField0_ &= ~0x1;
        return this;
    }

    public ChooseExercise() {
        clear();
    }

    public ChooseExercise clear() {
        bitField0_ = 0;
        answerIndex_ = 0;
        options = WireFormatNano.EMPTY_STRING_ARRAY;
        stemLines = WireFormatNano.EMPTY_STRING_ARRAY;
        audioConfig = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ChooseExercise)) {
            return false;
        }
        ChooseExercise other = (ChooseExercise) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (answerIndex_ != other.answerIndex_) {
            return false;
        }
        if (!InternalNano.equals(options, other.options)) {
            return false;
        }
        if (!InternalNano.equals(stemLines, other.stemLines)) {
            return false;
        }
        if (audioConfig == null ? other.audioConfig != null : !audioConfig.equals(other.audioConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + answerIndex_;
        result = 31 * result + InternalNano.hashCode(options);
        result = 31 * result + InternalNano.hashCode(stemLines);
        result = 31 * result + (audioConfig == null ? 0 : audioConfig.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, answerIndex_);
        }
        if (options != null && options.length > 0) {
            for (int i = 0; i < options.length; i++) {
                String element = options[i];
                if (element != null) {
                    output.writeString(2, element);
                }
            }
        }
        if (stemLines != null && stemLines.length > 0) {
            for (int i = 0; i < stemLines.length; i++) {
                String element = stemLines[i];
                if (element != null) {
                    output.writeString(3, element);
                }
            }
        }
        if (audioConfig != null) {
            output.writeMessage(4, audioConfig);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, answerIndex_);
        }
        if (options != null && options.length > 0) {
            for (int i = 0; i < options.length; i++) {
                if (options[i] != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, options[i]);
                }
            }
        }
        if (stemLines != null && stemLines.length > 0) {
            for (int i = 0; i < stemLines.length; i++) {
                if (stemLines[i] != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, stemLines[i]);
                }
            }
        }
        if (audioConfig != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, audioConfig);
        }
        return size;
    }

    @Override
    public ChooseExercise mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    answerIndex_ = input.readInt32();
                    bitField0_ |= 0x1;
                    break;
                }
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = options == null ? 0 : options.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(options, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    options = newArray;
                    break;
                }
                case 26: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = stemLines == null ? 0 : stemLines.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(stemLines, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    stemLines = newArray;
                    break;
                }
                case 34: {
                    if (audioConfig == null) {
                        audioConfig = new AudioConfig();
                    }
                    input.readMessage(audioConfig);
                    break;
                }
            }
        }
    }

    public static ChooseExercise parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChooseExercise(), data);
    }

    public static ChooseExercise parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChooseExercise().mergeFrom(input);
    }
}
