/*
 * Protocol-buffer message holding an optional title (field 1, tracked by bit 1 of bitField0_) and
 * a repeated list of embedded StudyLessonCard messages (field 2). writeTo and
 * computeSerializedSize emit the title only when its bit is set, and each non-null lesson card as
 * a length-delimited sub-message. mergeFrom overwrites the title and appends parsed cards to
 * lessonCards. equals compares the title's presence bit and value, and compares the cards by
 * content.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: title (1), lessonCards (2).
 */
public final class StudyCardModule extends MessageNano {
    private static volatile StudyCardModule[] _emptyArray;
    private int bitField0_;
    private String title_;
    /**
     * Public, so callers may assign it directly; writeTo and computeSerializedSize skip a null
     * array and null elements.
     */
    public StudyLessonCard[] lessonCards;

    public static StudyCardModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StudyCardModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Null is rejected so title_ stays non-null for equals and hashCode, which call methods on it.
     */
    public StudyCardModule setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public StudyCardModule clearTitle() {
        this.title_ = "";
        // -2 is ~1, so only the title bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public StudyCardModule() {
        clear();
    }

    public StudyCardModule clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        // Shares StudyLessonCard's cached empty array rather than allocating one on each reset.
        this.lessonCards = StudyLessonCard.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StudyCardModule)) {
            return false;
        }
        StudyCardModule that = (StudyCardModule) o;
        // Presence is checked before value, so a title set to "" is not equal to one left unset.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if (!InternalNano.equals(this.lessonCards, that.lessonCards)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + InternalNano.hashCode(this.lessonCards);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if (this.lessonCards != null && this.lessonCards.length > 0) {
            for (int i = 0; i < this.lessonCards.length; i++) {
                StudyLessonCard element = this.lessonCards[i];
                if (element != null) {
                    // Each card is written as tag 2, a length prefix and its own encoded bytes.
                    // computeSerializedSize below must count the same non-null cards.
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if (this.lessonCards != null && this.lessonCards.length > 0) {
            for (int i = 0; i < this.lessonCards.length; i++) {
                StudyLessonCard element = this.lessonCards[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public StudyCardModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18: {
                    // Counts consecutive tag-18 entries starting with the one just read, and
                    // leaves the position at the first card's length prefix.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.lessonCards == null ? 0 : this.lessonCards.length;
                    StudyLessonCard[] newArray = new StudyLessonCard[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.lessonCards, 0, newArray, 0, i);
                    }
                    // Example: with 1 existing card and 2 consecutive entries, index 1 is read
                    // here and its trailing tag consumed. Index 2 is read below, which leaves the
                    // next field's tag for the outer loop.
                    for (; i < newArray.length - 1; i++) {
                        // readMessage merges into a fresh instance, so each card is parsed
                        // independently of the earlier ones.
                        newArray[i] = new StudyLessonCard();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new StudyLessonCard();
                    input.readMessage(newArray[i]);
                    this.lessonCards = newArray;
                    break;
                }
                default:
                    // Skips fields other than 1 and 2. A false result (an end-group tag) ends
                    // parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static StudyCardModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StudyCardModule(), data);
    }

    public static StudyCardModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StudyCardModule().mergeFrom(input);
    }
}
