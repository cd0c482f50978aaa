/*
 * Stand-in for the maker's generated API model com.openvideo.service.api.model.ExerciseAnswer, a protobuf-nano message of the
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

public final class ExerciseAnswer extends MessageNano {
    private static volatile ExerciseAnswer[] _emptyArray;

    public static ExerciseAnswer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseAnswer[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private String exerciseInfo_;
    private int position_;
    public AnswerDetail answerDetail;

    public String getExerciseInfo() {
        return exerciseInfo_;
    }

    public ExerciseAnswer setExerciseInfo(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        exerciseInfo_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasExerciseInfo() {
        return (bitField0_ & 0x1) != 0;
    }

    public ExerciseAnswer clearExerciseInfo() {
        exerciseInfo_ = "";
        bitField0_ &= ~0x1;
        return this;
    }

    public int getPosition() {
        return position_;
    }

    public ExerciseAnswer setPosition(int value) {
        position_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasPosition() {
        return (bitField0_ & 0x2) != 0;
    }

    public ExerciseAnswer clearPosition() {
        position_ = 0;
        bitField0_ &= ~0x2;
        return this;
    }

    public ExerciseAnswer() {
        clear();
    }

    public ExerciseAnswer clear() {
        bitField0_ = 0;
        exerciseInfo_ = "";
        position_ = 0;
        answerDetail = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExerciseAnswer)) {
            return false;
        }
        ExerciseAnswer other = (ExerciseAnswer) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (!exerciseInfo_.equals(other.exerciseInfo_)) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (position_ != other.position_) {
            return false;
        }
        if (answerDetail == null ? other.answerDetail != null : !answerDetail.equals(other.answerDetail)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + exerciseInfo_.hashCode();
        result = 31 * result + position_;
        result = 31 * result + (answerDetail == null ? 0 : answerDetail.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, exerciseInfo_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeInt32(2, position_);
        }
        if (answerDetail != null) {
            output.writeMessage(3, answerDetail);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, exerciseInfo_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, position_);
        }
        if (answerDetail != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, answerDetail);
        }
        return size;
    }

    @Override
    public ExerciseAnswer mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    exerciseInfo_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
                case 16: {
                    position_ = input.readInt32();
                    bitField0_ |= 0x2;
                    break;
                }
                case 26: {
                    if (answerDetail == null) {
                        answerDetail = new AnswerDetail();
                    }
                    input.readMessage(answerDetail);
                    break;
                }
            }
        }
    }

    public static ExerciseAnswer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ExerciseAnswer(), data);
    }

    public static ExerciseAnswer parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ExerciseAnswer().mergeFrom(input);
    }
}
