/*
 * Encodes a card as a protobuf nano message with field numbers 1 to 8. It has four int32 fields,
 * one boolean and three nested messages: AudioPlanLessonCard, HomeNormalCard and DayReviewCard.
 * Scalar presence lives in bitField0_, while a nested message counts as present when it is
 * non-null and has no bit. writeTo and computeSerializedSize visit the fields in field-number
 * order under the same presence tests. mergeFrom reads the fields back by tag and creates each
 * nested message the first time its tag appears.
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
 * Fields: type (1), status (2), lessonCard (3), normalCard (4), totalPlan (5), hasDayReviewCard
 * (6), reviewCardIndex (7), dayReviewCard (8).
 */
public final class AudioLessonCard extends MessageNano {
    private static volatile AudioLessonCard[] _emptyArray;
    /**
     * Bits go to the scalar fields only, in declaration order: 1 type, 2 status, 4 totalPlan, 8
     * hasDayReviewCard, 16 reviewCardIndex. Bit values therefore do not follow field numbers;
     * totalPlan is field 5 but uses bit value 4.
     */
    private int bitField0_;
    private int type_;
    private int status_;
    /**
     * This field and the other public message fields are nullable. Null means absent, and writeTo,
     * computeSerializedSize and equals all test for null instead of a bit.
     */
    public AudioPlanLessonCard lessonCard;
    public HomeNormalCard normalCard;
    private int totalPlan_;
    private boolean hasDayReviewCard_;
    private int reviewCardIndex_;
    public DayReviewCard dayReviewCard;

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

    public int getType() {
        return this.type_;
    }

    public AudioLessonCard setType(int value) {
        this.type_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasType() {
        return (this.bitField0_ & 1) != 0;
    }

    public AudioLessonCard clearType() {
        this.type_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public int getStatus() {
        return this.status_;
    }

    public AudioLessonCard setStatus(int value) {
        this.status_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasStatus() {
        return (this.bitField0_ & 2) != 0;
    }

    public AudioLessonCard clearStatus() {
        this.status_ = 0;
        // -3 is ~2, so only bit value 2 (status) is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public int getTotalPlan() {
        return this.totalPlan_;
    }

    public AudioLessonCard setTotalPlan(int value) {
        this.totalPlan_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasTotalPlan() {
        return (this.bitField0_ & 4) != 0;
    }

    public AudioLessonCard clearTotalPlan() {
        this.totalPlan_ = 0;
        // -5 is ~4, so only the totalPlan bit is cleared.
        this.bitField0_ &= -5;
        return this;
    }

    /**
     * Returns the boolean value itself. hasHasDayReviewCard is the method that reports whether it
     * was set.
     */
    public boolean getHasDayReviewCard() {
        return this.hasDayReviewCard_;
    }

    public AudioLessonCard setHasDayReviewCard(boolean value) {
        this.hasDayReviewCard_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasHasDayReviewCard() {
        return (this.bitField0_ & 8) != 0;
    }

    public AudioLessonCard clearHasDayReviewCard() {
        this.hasDayReviewCard_ = false;
        // -9 is ~8, so only the hasDayReviewCard bit is cleared.
        this.bitField0_ &= -9;
        return this;
    }

    public int getReviewCardIndex() {
        return this.reviewCardIndex_;
    }

    public AudioLessonCard setReviewCardIndex(int value) {
        this.reviewCardIndex_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasReviewCardIndex() {
        return (this.bitField0_ & 16) != 0;
    }

    public AudioLessonCard clearReviewCardIndex() {
        this.reviewCardIndex_ = 0;
        // -17 is ~16, so only the reviewCardIndex bit is cleared.
        this.bitField0_ &= -17;
        return this;
    }

    public AudioLessonCard() {
        clear();
    }

    public AudioLessonCard clear() {
        this.bitField0_ = 0;
        this.type_ = 0;
        this.status_ = 0;
        // Nested messages are detached, not cleared in place, so any other reference to the old
        // object keeps its contents.
        this.lessonCard = null;
        this.normalCard = null;
        this.totalPlan_ = 0;
        this.hasDayReviewCard_ = false;
        this.reviewCardIndex_ = 0;
        this.dayReviewCard = null;
        this.cachedSize = -1;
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
        AudioLessonCard that = (AudioLessonCard) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.type_ == that.type_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.status_ == that.status_)) {
            return false;
        }
        // Nested messages match when both are null, or when both are non-null and their own equals
        // agrees, which recurses into their fields.
        if (this.lessonCard == null ? that.lessonCard != null : !this.lessonCard.equals(that.lessonCard)) {
            return false;
        }
        if (this.normalCard == null ? that.normalCard != null : !this.normalCard.equals(that.normalCard)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.totalPlan_ == that.totalPlan_)) {
            return false;
        }
        // A set false and an unset field differ here because the bit is compared along with the
        // value.
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.hasDayReviewCard_ == that.hasDayReviewCard_)) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.reviewCardIndex_ == that.reviewCardIndex_)) {
            return false;
        }
        if (this.dayReviewCard == null ? that.dayReviewCard != null : !this.dayReviewCard.equals(that.dayReviewCard)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.type_;
        result = 31 * result + this.status_;
        // A null nested message adds 0, matching the null case in equals.
        result = 31 * result + (this.lessonCard == null ? 0 : this.lessonCard.hashCode());
        result = 31 * result + (this.normalCard == null ? 0 : this.normalCard.hashCode());
        result = 31 * result + this.totalPlan_;
        result = 31 * result + (this.hasDayReviewCard_ ? 1231 : 1237);
        result = 31 * result + this.reviewCardIndex_;
        result = 31 * result + (this.dayReviewCard == null ? 0 : this.dayReviewCard.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.type_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.status_);
        }
        // Nested messages are written length-prefixed only when non-null. Unlike scalars, they
        // have no presence bit.
        if (this.lessonCard != null) {
            output.writeMessage(3, this.lessonCard);
        }
        if (this.normalCard != null) {
            output.writeMessage(4, this.normalCard);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(5, this.totalPlan_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeBool(6, this.hasDayReviewCard_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeInt32(7, this.reviewCardIndex_);
        }
        if (this.dayReviewCard != null) {
            output.writeMessage(8, this.dayReviewCard);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Each branch must match writeTo exactly. If this message is nested in another, this size
        // becomes its length prefix, and a mismatch would misframe everything after it.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.status_);
        }
        if (this.lessonCard != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.lessonCard);
        }
        if (this.normalCard != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.normalCard);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.totalPlan_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.hasDayReviewCard_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.reviewCardIndex_);
        }
        if (this.dayReviewCard != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.dayReviewCard);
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
                // Tag 8 is (1 << 3) | 0, the varint field 1. As with the other scalars, the last
                // occurrence wins.
                case 8:
                    this.type_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.status_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                // Tag 26 is (3 << 3) | 2, the length-delimited field 3. An existing lessonCard is
                // merged into rather than replaced, so two occurrences combine their fields.
                case 26:
                    if (this.lessonCard == null) {
                        this.lessonCard = new AudioPlanLessonCard();
                    }
                    input.readMessage(this.lessonCard);
                    break;
                // Tag 34 is (4 << 3) | 2, field 4, and it is merged the same way as lessonCard.
                case 34:
                    if (this.normalCard == null) {
                        this.normalCard = new HomeNormalCard();
                    }
                    input.readMessage(this.normalCard);
                    break;
                // Tag 40 is (5 << 3) | 0, the varint field 5 (totalPlan), which sets bit value 4.
                case 40:
                    this.totalPlan_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                // Tag 48 is (6 << 3) | 0, field 6, read as a bool.
                case 48:
                    this.hasDayReviewCard_ = input.readBool();
                    this.bitField0_ |= 8;
                    break;
                // Tag 56 is (7 << 3) | 0, field 7 (reviewCardIndex), which sets bit value 16.
                case 56:
                    this.reviewCardIndex_ = input.readInt32();
                    this.bitField0_ |= 16;
                    break;
                // Tag 66 is (8 << 3) | 2, field 8. As with the other nested messages, the object
                // is created on first sight and merged into afterwards.
                case 66:
                    if (this.dayReviewCard == null) {
                        this.dayReviewCard = new DayReviewCard();
                    }
                    input.readMessage(this.dayReviewCard);
                    break;
                default:
                    // Unknown tags are skipped. A false result marks an end-group tag and ends
                    // this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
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
