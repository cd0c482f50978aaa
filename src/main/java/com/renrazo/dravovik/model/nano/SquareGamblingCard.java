/*
 * Holds a flat protobuf nano message with eleven optional fields: four strings, five int32 values
 * and two int64 values, with one presence bitmask recording which of them are set. Setters, clear
 * methods, parsing and equality all read or write that mask, so a field counts as present only
 * when its bit is set, not when its value differs from the default. writeTo and
 * computeSerializedSize emit only present fields, in field-number order, and mergeFrom sets the
 * same bits as it decodes each tag, so presence survives a round trip. Instances are mutable and
 * use no locking outside emptyArray; the setters return this so calls can be chained.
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
 * Fields: title (1), subTitle (2), status (3), totalDeposit (4), leftDuration (5),
 * finishedLessonCount (6), requiredLessonCount (7), activityId (8), buttonText (9), buttonSchema
 * (10), dataAreaType (11).
 */
public final class SquareGamblingCard extends MessageNano {
    /**
     * Lazily created zero-length array returned by emptyArray; volatile so the double-checked
     * initialization there publishes the instance safely to other threads.
     */
    private static volatile SquareGamblingCard[] _emptyArray;
    /**
     * Presence mask, bit 2^(n-1) for field number n: 1 title, 2 subTitle, 4 status, 8
     * totalDeposit, 16 leftDuration, 32 finishedLessonCount, 64 requiredLessonCount, 128
     * activityId, 256 buttonText, 512 buttonSchema, 1024 dataAreaType.
     */
    private int bitField0_;
    private String title_;
    private String subTitle_;
    private int status_;
    private int totalDeposit_;
    private long leftDuration_;
    private int finishedLessonCount_;
    private int requiredLessonCount_;
    private long activityId_;
    private String buttonText_;
    private String buttonSchema_;
    private int dataAreaType_;

    /**
     * Checks the field once without locking and again under the library's lazy-init lock, so
     * concurrent first callers all receive the same instance; the array has no elements, so
     * handing it to everyone shares no mutable state.
     */
    public static SquareGamblingCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SquareGamblingCard[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Returns "" rather than null when title was never set or was cleared; use hasTitle to tell an
     * unset title from one explicitly set to the empty string.
     */
    public String getTitle() {
        return this.title_;
    }

    /**
     * Null is rejected so the string fields are never null, which equals and hashCode rely on when
     * they call methods on them without checks.
     */
    public SquareGamblingCard setTitle(String value) {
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

    /**
     * -2 is ~1 in two's complement, so the AND drops only the title bit: a mask of 0b101 becomes
     * 0b100, leaving status still marked as present.
     */
    public SquareGamblingCard clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    public SquareGamblingCard setSubTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.subTitle_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasSubTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public SquareGamblingCard clearSubTitle() {
        this.subTitle_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getStatus() {
        return this.status_;
    }

    /**
     * Any int is accepted, including negatives; protobuf encodes a negative int32 as a ten-byte
     * varint, and computeInt32Size accounts for that.
     */
    public SquareGamblingCard setStatus(int value) {
        this.status_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasStatus() {
        return (this.bitField0_ & 4) != 0;
    }

    public SquareGamblingCard clearStatus() {
        this.status_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public int getTotalDeposit() {
        return this.totalDeposit_;
    }

    public SquareGamblingCard setTotalDeposit(int value) {
        this.totalDeposit_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasTotalDeposit() {
        return (this.bitField0_ & 8) != 0;
    }

    public SquareGamblingCard clearTotalDeposit() {
        this.totalDeposit_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public long getLeftDuration() {
        return this.leftDuration_;
    }

    /**
     * leftDuration and activityId are int64 and use writeInt64 and readInt64, so full 64-bit
     * values survive a round trip.
     */
    public SquareGamblingCard setLeftDuration(long value) {
        this.leftDuration_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasLeftDuration() {
        return (this.bitField0_ & 16) != 0;
    }

    public SquareGamblingCard clearLeftDuration() {
        this.leftDuration_ = 0L;
        this.bitField0_ &= -17;
        return this;
    }

    public int getFinishedLessonCount() {
        return this.finishedLessonCount_;
    }

    public SquareGamblingCard setFinishedLessonCount(int value) {
        this.finishedLessonCount_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasFinishedLessonCount() {
        return (this.bitField0_ & 32) != 0;
    }

    public SquareGamblingCard clearFinishedLessonCount() {
        this.finishedLessonCount_ = 0;
        this.bitField0_ &= -33;
        return this;
    }

    public int getRequiredLessonCount() {
        return this.requiredLessonCount_;
    }

    public SquareGamblingCard setRequiredLessonCount(int value) {
        this.requiredLessonCount_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasRequiredLessonCount() {
        return (this.bitField0_ & 64) != 0;
    }

    public SquareGamblingCard clearRequiredLessonCount() {
        this.requiredLessonCount_ = 0;
        this.bitField0_ &= -65;
        return this;
    }

    public long getActivityId() {
        return this.activityId_;
    }

    public SquareGamblingCard setActivityId(long value) {
        this.activityId_ = value;
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasActivityId() {
        return (this.bitField0_ & 128) != 0;
    }

    public SquareGamblingCard clearActivityId() {
        this.activityId_ = 0L;
        this.bitField0_ &= -129;
        return this;
    }

    public String getButtonText() {
        return this.buttonText_;
    }

    public SquareGamblingCard setButtonText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.buttonText_ = value;
        this.bitField0_ |= 256;
        return this;
    }

    public boolean hasButtonText() {
        return (this.bitField0_ & 256) != 0;
    }

    public SquareGamblingCard clearButtonText() {
        this.buttonText_ = "";
        this.bitField0_ &= -257;
        return this;
    }

    public String getButtonSchema() {
        return this.buttonSchema_;
    }

    public SquareGamblingCard setButtonSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.buttonSchema_ = value;
        this.bitField0_ |= 512;
        return this;
    }

    public boolean hasButtonSchema() {
        return (this.bitField0_ & 512) != 0;
    }

    public SquareGamblingCard clearButtonSchema() {
        this.buttonSchema_ = "";
        this.bitField0_ &= -513;
        return this;
    }

    public int getDataAreaType() {
        return this.dataAreaType_;
    }

    public SquareGamblingCard setDataAreaType(int value) {
        this.dataAreaType_ = value;
        this.bitField0_ |= 1024;
        return this;
    }

    public boolean hasDataAreaType() {
        return (this.bitField0_ & 1024) != 0;
    }

    public SquareGamblingCard clearDataAreaType() {
        this.dataAreaType_ = 0;
        this.bitField0_ &= -1025;
        return this;
    }

    /**
     * Calls clear so a new card starts with no fields present, strings at "" and numbers at 0.
     */
    public SquareGamblingCard() {
        clear();
    }

    /**
     * Resets every value and the mask, and sets cachedSize to -1 so the library recomputes the
     * serialized size instead of reusing one cached for the old contents.
     */
    public SquareGamblingCard clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.subTitle_ = "";
        this.status_ = 0;
        this.totalDeposit_ = 0;
        this.leftDuration_ = 0L;
        this.finishedLessonCount_ = 0;
        this.requiredLessonCount_ = 0;
        this.activityId_ = 0L;
        this.buttonText_ = "";
        this.buttonSchema_ = "";
        this.dataAreaType_ = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Two cards are equal only when every field has the same presence bit and the same value; a
     * card with title set to "" differs from one whose title was never set, even though both
     * getters return "".
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SquareGamblingCard)) {
            return false;
        }
        SquareGamblingCard that = (SquareGamblingCard) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.subTitle_.equals(that.subTitle_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.status_ == that.status_)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.totalDeposit_ == that.totalDeposit_)) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.leftDuration_ == that.leftDuration_)) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.finishedLessonCount_ == that.finishedLessonCount_)) {
            return false;
        }
        if ((this.bitField0_ & 64) != (that.bitField0_ & 64) || !(this.requiredLessonCount_ == that.requiredLessonCount_)) {
            return false;
        }
        if ((this.bitField0_ & 128) != (that.bitField0_ & 128) || !(this.activityId_ == that.activityId_)) {
            return false;
        }
        if ((this.bitField0_ & 256) != (that.bitField0_ & 256) || !(this.buttonText_.equals(that.buttonText_))) {
            return false;
        }
        if ((this.bitField0_ & 512) != (that.bitField0_ & 512) || !(this.buttonSchema_.equals(that.buttonSchema_))) {
            return false;
        }
        if ((this.bitField0_ & 1024) != (that.bitField0_ & 1024) || !(this.dataAreaType_ == that.dataAreaType_)) {
            return false;
        }
        return true;
    }

    /**
     * Folds every value in with the usual multiply-by-31 step but ignores the presence mask; equal
     * cards still hash equally because they also share values, while cards differing only in
     * presence collide.
     */
    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.subTitle_.hashCode();
        result = 31 * result + this.status_;
        result = 31 * result + this.totalDeposit_;
        // XORs the upper 32 bits onto the lower ones before the int cast, so values that differ
        // only above bit 31 still change the hash; activityId is folded the same way.
        result = 31 * result + (int) (this.leftDuration_ ^ (this.leftDuration_ >>> 32));
        result = 31 * result + this.finishedLessonCount_;
        result = 31 * result + this.requiredLessonCount_;
        result = 31 * result + (int) (this.activityId_ ^ (this.activityId_ >>> 32));
        result = 31 * result + this.buttonText_.hashCode();
        result = 31 * result + this.buttonSchema_.hashCode();
        result = 31 * result + this.dataAreaType_;
        return result;
    }

    /**
     * Writes only fields whose bit is set, in ascending field number, then calls the base class.
     * Each condition must match the one in computeSerializedSize, or a length prefix computed for
     * an enclosing message would disagree with the bytes actually written.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.subTitle_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.status_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(4, this.totalDeposit_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeInt64(5, this.leftDuration_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeInt32(6, this.finishedLessonCount_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeInt32(7, this.requiredLessonCount_);
        }
        if ((this.bitField0_ & 128) != 0) {
            output.writeInt64(8, this.activityId_);
        }
        if ((this.bitField0_ & 256) != 0) {
            output.writeString(9, this.buttonText_);
        }
        if ((this.bitField0_ & 512) != 0) {
            output.writeString(10, this.buttonSchema_);
        }
        if ((this.bitField0_ & 1024) != 0) {
            output.writeInt32(11, this.dataAreaType_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the base class size so that whatever the base writeTo adds is counted as
        // well.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.subTitle_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.status_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.totalDeposit_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.leftDuration_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.finishedLessonCount_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.requiredLessonCount_);
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, this.activityId_);
        }
        if ((this.bitField0_ & 256) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.buttonText_);
        }
        if ((this.bitField0_ & 512) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.buttonSchema_);
        }
        if ((this.bitField0_ & 1024) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, this.dataAreaType_);
        }
        return size;
    }

    /**
     * Reads tags until the input ends; each recognized tag overwrites its field and sets its bit,
     * so fields absent from the input keep their current values and bits, and when a field appears
     * twice the later value wins.
     */
    @Override
    public SquareGamblingCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at the end of the input (or of the enclosing message's limit),
            // which case 0 turns into a normal return.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Each label is a wire tag, field number shifted left by three OR wire type: 10 =
                // (1 << 3) | 2 for the length-delimited title, 24 = (3 << 3) | 0 for the varint
                // status, 88 = (11 << 3) | 0 for dataAreaType. A known field sent with another
                // wire type falls to default.
                case 10:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.subTitle_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.status_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 32:
                    this.totalDeposit_ = input.readInt32();
                    this.bitField0_ |= 8;
                    break;
                case 40:
                    this.leftDuration_ = input.readInt64();
                    this.bitField0_ |= 16;
                    break;
                case 48:
                    this.finishedLessonCount_ = input.readInt32();
                    this.bitField0_ |= 32;
                    break;
                case 56:
                    this.requiredLessonCount_ = input.readInt32();
                    this.bitField0_ |= 64;
                    break;
                case 64:
                    this.activityId_ = input.readInt64();
                    this.bitField0_ |= 128;
                    break;
                case 74:
                    this.buttonText_ = input.readString();
                    this.bitField0_ |= 256;
                    break;
                case 82:
                    this.buttonSchema_ = input.readString();
                    this.bitField0_ |= 512;
                    break;
                case 88:
                    this.dataAreaType_ = input.readInt32();
                    this.bitField0_ |= 1024;
                    break;
                // Skips fields this class does not recognize so added fields from a sender do not
                // fail parsing; parseUnknownField returns false on an end-group tag, which ends
                // this message.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses into a fresh card; malformed or truncated bytes raise
     * InvalidProtocolBufferNanoException instead of returning a partial result.
     */
    public static SquareGamblingCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SquareGamblingCard(), data);
    }

    /**
     * Reads from the stream's current position until end of input or an end-group tag, so the
     * caller's limits decide where the message stops.
     */
    public static SquareGamblingCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SquareGamblingCard().mergeFrom(input);
    }
}
