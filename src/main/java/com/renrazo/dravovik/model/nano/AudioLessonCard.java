package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A card of the audio plan: its type (1: lesson, 2: normal, 3: day review), status and the card of
 * that type.
 */
public final class AudioLessonCard extends MessageNano {
    private static volatile AudioLessonCard[] _emptyArray;

    public static AudioLessonCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AudioLessonCard[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private int type_;
    private int status_;
    public LessonCell lessonCard;
    public LessonCell normalCard;
    public BannerStruct dayReviewCard;

    public int getType() {
        return type_;
    }

    public AudioLessonCard setType(int value) {
        type_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasType() {
        return (bitField0_ & 0x1) != 0;
    }

    public AudioLessonCard clearType() {
        type_ = 0;
        bitField0_ &= ~0x1;
        return this;
    }

    public int getStatus() {
        return status_;
    }

    public AudioLessonCard setStatus(int value) {
        status_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasStatus() {
        return (bitField0_ & 0x2) != 0;
    }

    public AudioLessonCard clearStatus() {
        status_ = 0;
        bitField0_ &= ~0x2;
        return this;
    }

    public AudioLessonCard() {
        clear();
    }

    public AudioLessonCard clear() {
        bitField0_ = 0;
        type_ = 0;
        status_ = 0;
        lessonCard = null;
        normalCard = null;
        dayReviewCard = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AudioLessonCard)) {
            return false;
        }
        AudioLessonCard other = (AudioLessonCard) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (type_ != other.type_) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (status_ != other.status_) {
            return false;
        }
        if (lessonCard == null ? other.lessonCard != null : !lessonCard.equals(other.lessonCard)) {
            return false;
        }
        if (normalCard == null ? other.normalCard != null : !normalCard.equals(other.normalCard)) {
            return false;
        }
        if (dayReviewCard == null ? other.dayReviewCard != null : !dayReviewCard.equals(other.dayReviewCard)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + type_;
        result = 31 * result + status_;
        result = 31 * result + (lessonCard == null ? 0 : lessonCard.hashCode());
        result = 31 * result + (normalCard == null ? 0 : normalCard.hashCode());
        result = 31 * result + (dayReviewCard == null ? 0 : dayReviewCard.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, type_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeInt32(2, status_);
        }
        if (lessonCard != null) {
            output.writeMessage(3, lessonCard);
        }
        if (normalCard != null) {
            output.writeMessage(4, normalCard);
        }
        if (dayReviewCard != null) {
            output.writeMessage(5, dayReviewCard);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, type_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, status_);
        }
        if (lessonCard != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, lessonCard);
        }
        if (normalCard != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, normalCard);
        }
        if (dayReviewCard != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, dayReviewCard);
        }
        return size;
    }

    @Override
    public AudioLessonCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    type_ = input.readInt32();
                    bitField0_ |= 0x1;
                    break;
                }
                case 16: {
                    status_ = input.readInt32();
                    bitField0_ |= 0x2;
                    break;
                }
                case 26: {
                    if (lessonCard == null) {
                        lessonCard = new LessonCell();
                    }
                    input.readMessage(lessonCard);
                    break;
                }
                case 34: {
                    if (normalCard == null) {
                        normalCard = new LessonCell();
                    }
                    input.readMessage(normalCard);
                    break;
                }
                case 42: {
                    if (dayReviewCard == null) {
                        dayReviewCard = new BannerStruct();
                    }
                    input.readMessage(dayReviewCard);
                    break;
                }
            }
        }
    }

    public static AudioLessonCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AudioLessonCard(), data);
    }

    public static AudioLessonCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AudioLessonCard().mergeFrom(input);
    }
}
