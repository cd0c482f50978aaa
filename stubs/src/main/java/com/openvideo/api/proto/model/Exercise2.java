/*
 * Stand-in for the maker's generated API model com.openvideo.api.proto.model.Exercise2, a protobuf-nano message of the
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
 * Carries an exercise id, a title, an answer string and two nested ChooseExercise messages,
 * encoded and decoded as protobuf fields 1 to 5 through protobuf-nano's MessageNano. The three
 * scalar fields record whether they are set in bitField0_ (bits 0x1, 0x2 and 0x4), so writeTo and
 * computeSerializedSize emit them only once they are set or parsed, while each nested message is
 * emitted whenever it is non-null. When a nested tag repeats, mergeFrom reads into the existing
 * instance instead of replacing it, and clear resets every field and the cached size.
 */
public final class Exercise2 extends MessageNano {
    private static volatile Exercise2[] _emptyArray;

    public static Exercise2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Exercise2[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private long exerciseId_;
    private String title_;
    private String answerData_;
    public ChooseExercise chooseExercise;
    public ChooseExercise subExercise;

    public long getExerciseId() {
        return exerciseId_;
    }

    public Exercise2 setExerciseId(long value) {
        exerciseId_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasExerciseId() {
        return (bitField0_ & 0x1) != 0;
    }

    public Exercise2 clearExerciseId() {
        exerciseId_ = 0L;
        bitField0_ &= ~0x1;
        return this;
    }

    public String getTitle() {
        return title_;
    }

    public Exercise2 setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        title_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasTitle() {
        return (bitField0_ & 0x2) != 0;
    }

    public Exercise2 clearTitle() {
        title_ = "";
        bitField0_ &= ~0x2;
        return this;
    }

    public String getAnswerData() {
        return answerData_;
    }

    public Exercise2 setAnswerData(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        answerData_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasAnswerData() {
        return (bitField0_ & 0x4) != 0;
    }

    public Exercise2 clearAnswerData() {
        answerData_ = "";
        bitField0_ &= ~0x4;
        return this;
    }

    public Exercise2() {
        clear();
    }

    public Exercise2 clear() {
        bitField0_ = 0;
        exerciseId_ = 0L;
        title_ = "";
        answerData_ = "";
        chooseExercise = null;
        subExercise = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Exercise2)) {
            return false;
        }
        Exercise2 other = (Exercise2) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (exerciseId_ != other.exerciseId_) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (!title_.equals(other.title_)) {
            return false;
        }
        if ((bitField0_ & 0x4) != (other.bitField0_ & 0x4)) {
            return false;
        }
        if (!answerData_.equals(other.answerData_)) {
            return false;
        }
        if (chooseExercise == null ? other.chooseExercise != null : !chooseExercise.equals(other.chooseExercise)) {
            return false;
        }
        if (subExercise == null ? other.subExercise != null : !subExercise.equals(other.subExercise)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + (int) (exerciseId_ ^ (exerciseId_ >>> 32));
        result = 31 * result + title_.hashCode();
        result = 31 * result + answerData_.hashCode();
        result = 31 * result + (chooseExercise == null ? 0 : chooseExercise.hashCode());
        result = 31 * result + (subExercise == null ? 0 : subExercise.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt64(1, exerciseId_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeString(2, title_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeString(3, answerData_);
        }
        if (chooseExercise != null) {
            output.writeMessage(4, chooseExercise);
        }
        if (subExercise != null) {
            output.writeMessage(5, subExercise);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, exerciseId_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, title_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, answerData_);
        }
        if (chooseExercise != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, chooseExercise);
        }
        if (subExercise != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, subExercise);
        }
        return size;
    }

    @Override
    public Exercise2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    exerciseId_ = input.readInt64();
                    bitField0_ |= 0x1;
                    break;
                }
                case 18: {
                    title_ = input.readString();
                    bitField0_ |= 0x2;
                    break;
                }
                case 26: {
                    answerData_ = input.readString();
                    bitField0_ |= 0x4;
                    break;
                }
                case 34: {
                    if (chooseExercise == null) {
                        chooseExercise = new ChooseExercise();
                    }
                    input.readMessage(chooseExercise);
                    break;
                }
                case 42: {
                    if (subExercise == null) {
                        subExercise = new ChooseExercise();
                    }
                    input.readMessage(subExercise);
                    break;
                }
            }
        }
    }

    public static Exercise2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Exercise2(), data);
    }

    public static Exercise2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Exercise2().mergeFrom(input);
    }
}
