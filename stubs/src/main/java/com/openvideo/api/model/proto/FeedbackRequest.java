/*
 * Stand-in for the maker's generated API model com.openvideo.api.model.proto.FeedbackRequest, a protobuf-nano message of the
 * word tutor backend, with the fields the word tutor code reads and writes.
 */
package com.openvideo.api.model.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Builds a feedback message from five optional scalar fields, a repeated int list and an optional
 * embedded Exercise2. Each scalar has a presence bit in bitField0_ that its setter sets and its
 * clear method resets together with the value. writeTo emits a scalar only when its bit is set,
 * the list one tag per element, and the exercise only when it is non-null. Parsing accepts the
 * list either unpacked (tag 48) or packed (tag 50), appending to any entries already held.
 */
public final class FeedbackRequest extends MessageNano {
    private static volatile FeedbackRequest[] _emptyArray;

    public static FeedbackRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FeedbackRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private long vocId_;
    private long wordId_;
    private String word_;
    private int type_;
    private String text_;
    public int[] feedbackList;
    public Exercise2 exercise;

    public long getVocId() {
        return vocId_;
    }

    public FeedbackRequest setVocId(long value) {
        vocId_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasVocId() {
        return (bitField0_ & 0x1) != 0;
    }

    public FeedbackRequest clearVocId() {
        vocId_ = 0L;
        bitField0_ &= ~0x1;
        return this;
    }

    public long getWordId() {
        return wordId_;
    }

    public FeedbackRequest setWordId(long value) {
        wordId_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasWordId() {
        return (bitField0_ & 0x2) != 0;
    }

    public FeedbackRequest clearWordId() {
        wordId_ = 0L;
        bitField0_ &= ~0x2;
        return this;
    }

    public String getWord() {
        return word_;
    }

    public FeedbackRequest setWord(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        word_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasWord() {
        return (bitField0_ & 0x4) != 0;
    }

    public FeedbackRequest clearWord() {
        word_ = "";
        bitField0_ &= ~0x4;
        return this;
    }

    public int getType() {
        return type_;
    }

    public FeedbackRequest setType(int value) {
        type_ = value;
        bitField0_ |= 0x8;
        return this;
    }

    public boolean hasType() {
        return (bitField0_ & 0x8) != 0;
    }

    public FeedbackRequest clearType() {
        type_ = 0;
        bitField0_ &= ~0x8;
        return this;
    }

    public String getText() {
        return text_;
    }

    public FeedbackRequest setText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        text_ = value;
        bitField0_ |= 0x10;
        return this;
    }

    public boolean hasText() {
        return (bitField0_ & 0x10) != 0;
    }

    public FeedbackRequest clearText() {
        text_ = "";
        bitField0_ &= ~0x10;
        return this;
    }

    public FeedbackRequest() {
        clear();
    }

    public FeedbackRequest clear() {
        bitField0_ = 0;
        vocId_ = 0L;
        wordId_ = 0L;
        word_ = "";
        type_ = 0;
        text_ = "";
        feedbackList = WireFormatNano.EMPTY_INT_ARRAY;
        exercise = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FeedbackRequest)) {
            return false;
        }
        FeedbackRequest other = (FeedbackRequest) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (vocId_ != other.vocId_) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (wordId_ != other.wordId_) {
            return false;
        }
        if ((bitField0_ & 0x4) != (other.bitField0_ & 0x4)) {
            return false;
        }
        if (!word_.equals(other.word_)) {
            return false;
        }
        if ((bitField0_ & 0x8) != (other.bitField0_ & 0x8)) {
            return false;
        }
        if (type_ != other.type_) {
            return false;
        }
        if ((bitField0_ & 0x10) != (other.bitField0_ & 0x10)) {
            return false;
        }
        if (!text_.equals(other.text_)) {
            return false;
        }
        if (!InternalNano.equals(feedbackList, other.feedbackList)) {
            return false;
        }
        if (exercise == null ? other.exercise != null : !exercise.equals(other.exercise)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + (int) (vocId_ ^ (vocId_ >>> 32));
        result = 31 * result + (int) (wordId_ ^ (wordId_ >>> 32));
        result = 31 * result + word_.hashCode();
        result = 31 * result + type_;
        result = 31 * result + text_.hashCode();
        result = 31 * result + InternalNano.hashCode(feedbackList);
        result = 31 * result + (exercise == null ? 0 : exercise.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt64(1, vocId_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeInt64(2, wordId_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeString(3, word_);
        }
        if ((bitField0_ & 0x8) != 0) {
            output.writeInt32(4, type_);
        }
        if ((bitField0_ & 0x10) != 0) {
            output.writeString(5, text_);
        }
        if (feedbackList != null && feedbackList.length > 0) {
            for (int i = 0; i < feedbackList.length; i++) {
                output.writeInt32(6, feedbackList[i]);
            }
        }
        if (exercise != null) {
            output.writeMessage(7, exercise);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, vocId_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, wordId_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, word_);
        }
        if ((bitField0_ & 0x8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, type_);
        }
        if ((bitField0_ & 0x10) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, text_);
        }
        if (feedbackList != null && feedbackList.length > 0) {
            for (int i = 0; i < feedbackList.length; i++) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, feedbackList[i]);
            }
        }
        if (exercise != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, exercise);
        }
        return size;
    }

    @Override
    public FeedbackRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    vocId_ = input.readInt64();
                    bitField0_ |= 0x1;
                    break;
                }
                case 16: {
                    wordId_ = input.readInt64();
                    bitField0_ |= 0x2;
                    break;
                }
                case 26: {
                    word_ = input.readString();
                    bitField0_ |= 0x4;
                    break;
                }
                case 32: {
                    type_ = input.readInt32();
                    bitField0_ |= 0x8;
                    break;
                }
                case 42: {
                    text_ = input.readString();
                    bitField0_ |= 0x10;
                    break;
                }
                case 48: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 48);
                    int i = feedbackList == null ? 0 : feedbackList.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(feedbackList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt32();
                        input.readTag();
                    }
                    newArray[i] = input.readInt32();
                    feedbackList = newArray;
                    break;
                }
                case 50: {
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = feedbackList == null ? 0 : feedbackList.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(feedbackList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt32();
                    }
                    feedbackList = newArray;
                    input.popLimit(limit);
                    break;
                }
                case 58: {
                    if (exercise == null) {
                        exercise = new Exercise2();
                    }
                    input.readMessage(exercise);
                    break;
                }
            }
        }
    }

    public static FeedbackRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FeedbackRequest(), data);
    }

    public static FeedbackRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FeedbackRequest().mergeFrom(input);
    }
}
