/*
 * Carries a repeated list of ClockInPrizeInfo messages plus seven optional int, long and string
 * values as a protobuf nano message, and is itself nested inside ClockInPopup. The seven values
 * use presence bits in bitField0_, while the list is a public array with no bit: a null or empty
 * array simply writes nothing. mergeFrom appends prize entries to whatever the array already
 * holds, so parsing into a reused instance keeps old entries unless clear runs first. writeTo and
 * computeSerializedSize walk the fields in the same order with the same skips and must be changed
 * together.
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
 * Fields: prizeInfoList (1), totalClockin (2), remainingLesson (3), todayDuration (4), desc (5),
 * totalDuration (6), weekClockInRec (7), todayIdx (8).
 */
public final class ClockInOnlyPopup extends MessageNano {
    private static volatile ClockInOnlyPopup[] _emptyArray;
    /**
     * Presence bits: 1 totalClockin_, 2 remainingLesson_, 4 todayDuration_, 8 desc_, 16
     * totalDuration_, 32 weekClockInRec_, 64 todayIdx_. A clear bit means the field holds its
     * default.
     */
    private int bitField0_;
    /**
     * Public and unguarded, so callers may assign any array, including one with null slots;
     * writeTo and computeSerializedSize skip those slots.
     */
    public ClockInPrizeInfo[] prizeInfoList;
    private int totalClockin_;
    private String remainingLesson_;
    private long todayDuration_;
    private String desc_;
    private long totalDuration_;
    private int weekClockInRec_;
    private String todayIdx_;

    public static ClockInOnlyPopup[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ClockInOnlyPopup[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getTotalClockin() {
        return this.totalClockin_;
    }

    public ClockInOnlyPopup setTotalClockin(int value) {
        this.totalClockin_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTotalClockin() {
        return (this.bitField0_ & 1) != 0;
    }

    public ClockInOnlyPopup clearTotalClockin() {
        this.totalClockin_ = 0;
        // -2 is ~1, clearing only totalClockin_'s bit.
        this.bitField0_ &= -2;
        return this;
    }

    public String getRemainingLesson() {
        return this.remainingLesson_;
    }

    public ClockInOnlyPopup setRemainingLesson(String value) {
        // Keeps string fields non-null for equals and hashCode, which dereference them directly.
        if (value == null) {
            throw new NullPointerException();
        }
        this.remainingLesson_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasRemainingLesson() {
        return (this.bitField0_ & 2) != 0;
    }

    public ClockInOnlyPopup clearRemainingLesson() {
        this.remainingLesson_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public long getTodayDuration() {
        return this.todayDuration_;
    }

    public ClockInOnlyPopup setTodayDuration(long value) {
        this.todayDuration_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasTodayDuration() {
        return (this.bitField0_ & 4) != 0;
    }

    public ClockInOnlyPopup clearTodayDuration() {
        this.todayDuration_ = 0L;
        // -5 is ~4, so bits 0b0000111 become 0b0000011, leaving the other fields marked present.
        this.bitField0_ &= -5;
        return this;
    }

    public String getDesc() {
        return this.desc_;
    }

    public ClockInOnlyPopup setDesc(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.desc_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasDesc() {
        return (this.bitField0_ & 8) != 0;
    }

    public ClockInOnlyPopup clearDesc() {
        this.desc_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public long getTotalDuration() {
        return this.totalDuration_;
    }

    public ClockInOnlyPopup setTotalDuration(long value) {
        this.totalDuration_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasTotalDuration() {
        return (this.bitField0_ & 16) != 0;
    }

    public ClockInOnlyPopup clearTotalDuration() {
        this.totalDuration_ = 0L;
        this.bitField0_ &= -17;
        return this;
    }

    public int getWeekClockInRec() {
        return this.weekClockInRec_;
    }

    public ClockInOnlyPopup setWeekClockInRec(int value) {
        this.weekClockInRec_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasWeekClockInRec() {
        return (this.bitField0_ & 32) != 0;
    }

    public ClockInOnlyPopup clearWeekClockInRec() {
        this.weekClockInRec_ = 0;
        // -33 is ~32, clearing only weekClockInRec_'s bit.
        this.bitField0_ &= -33;
        return this;
    }

    public String getTodayIdx() {
        return this.todayIdx_;
    }

    public ClockInOnlyPopup setTodayIdx(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.todayIdx_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasTodayIdx() {
        return (this.bitField0_ & 64) != 0;
    }

    public ClockInOnlyPopup clearTodayIdx() {
        this.todayIdx_ = "";
        this.bitField0_ &= -65;
        return this;
    }

    public ClockInOnlyPopup() {
        clear();
    }

    public ClockInOnlyPopup clear() {
        this.bitField0_ = 0;
        // The shared array from ClockInPrizeInfo.emptyArray avoids an allocation per instance.
        // mergeFrom replaces it with a new array rather than writing into it.
        this.prizeInfoList = ClockInPrizeInfo.emptyArray();
        this.totalClockin_ = 0;
        this.remainingLesson_ = "";
        this.todayDuration_ = 0L;
        this.desc_ = "";
        this.totalDuration_ = 0L;
        this.weekClockInRec_ = 0;
        this.todayIdx_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClockInOnlyPopup)) {
            return false;
        }
        ClockInOnlyPopup that = (ClockInOnlyPopup) o;
        // The list is compared through InternalNano.equals before the flagged fields. Each flagged
        // field must then match in both presence and value.
        if (!InternalNano.equals(this.prizeInfoList, that.prizeInfoList)) {
            return false;
        }
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.totalClockin_ == that.totalClockin_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.remainingLesson_.equals(that.remainingLesson_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.todayDuration_ == that.todayDuration_)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.desc_.equals(that.desc_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.totalDuration_ == that.totalDuration_)) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.weekClockInRec_ == that.weekClockInRec_)) {
            return false;
        }
        if ((this.bitField0_ & 64) != (that.bitField0_ & 64) || !(this.todayIdx_.equals(that.todayIdx_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(this.prizeInfoList);
        result = 31 * result + this.totalClockin_;
        result = 31 * result + this.remainingLesson_.hashCode();
        // Folds the 64-bit duration into an int by XOR of its high and low halves, the same way
        // Long.hashCode does.
        result = 31 * result + (int) (this.todayDuration_ ^ (this.todayDuration_ >>> 32));
        result = 31 * result + this.desc_.hashCode();
        result = 31 * result + (int) (this.totalDuration_ ^ (this.totalDuration_ >>> 32));
        result = 31 * result + this.weekClockInRec_;
        result = 31 * result + this.todayIdx_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A null array and null elements are skipped, so a list [a, null, b] writes two field-1
        // entries.
        if (this.prizeInfoList != null && this.prizeInfoList.length > 0) {
            for (int i = 0; i < this.prizeInfoList.length; i++) {
                ClockInPrizeInfo element = this.prizeInfoList[i];
                if (element != null) {
                    // Each entry goes out as its own length-delimited field 1, ahead of the
                    // flagged fields.
                    output.writeMessage(1, element);
                }
            }
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(2, this.totalClockin_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(3, this.remainingLesson_);
        }
        if ((this.bitField0_ & 4) != 0) {
            // For example, todayDuration 300 needs two varint bytes, so with its tag it costs 3
            // bytes.
            output.writeInt64(4, this.todayDuration_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(5, this.desc_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeInt64(6, this.totalDuration_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeInt32(7, this.weekClockInRec_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeString(8, this.todayIdx_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.prizeInfoList != null && this.prizeInfoList.length > 0) {
            for (int i = 0; i < this.prizeInfoList.length; i++) {
                ClockInPrizeInfo element = this.prizeInfoList[i];
                if (element != null) {
                    // Each entry adds a tag byte, a length varint and the entry's own size. The
                    // null checks must match writeTo, or the computed size will not match the
                    // bytes written.
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.totalClockin_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.remainingLesson_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.todayDuration_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.desc_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.totalDuration_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.weekClockInRec_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.todayIdx_);
        }
        return size;
    }

    @Override
    public ClockInOnlyPopup mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Counts how many field-1 tags follow back to back, starting with the one just
                    // read, so one array growth covers the whole run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // A null list is treated as empty.
                    int i = this.prizeInfoList == null ? 0 : this.prizeInfoList.length;
                    // New entries are appended after the old ones. For example, 2 existing entries
                    // and a run of 3 give length 5, with the old entries copied into slots 0 and
                    // 1.
                    ClockInPrizeInfo[] newArray = new ClockInPrizeInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.prizeInfoList, 0, newArray, 0, i);
                    }
                    // Every entry but the last is followed by readTag, which consumes the next
                    // field-1 tag of the run; in the example, slots 2 and 3 do this.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ClockInPrizeInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last entry is read without consuming a tag, so the outer readTag sees
                    // whatever field comes next. Entries separated by other fields arrive as
                    // separate runs and are appended in turn.
                    newArray[i] = new ClockInPrizeInfo();
                    input.readMessage(newArray[i]);
                    this.prizeInfoList = newArray;
                    break;
                }
                // Tags 16, 32, 48 and 56 are fields 2, 4, 6 and 7 as varints; 26, 42 and 66 are
                // fields 3, 5 and 8, length-delimited.
                case 16:
                    this.totalClockin_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 26:
                    this.remainingLesson_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 32:
                    this.todayDuration_ = input.readInt64();
                    this.bitField0_ |= 4;
                    break;
                case 42:
                    this.desc_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 48:
                    this.totalDuration_ = input.readInt64();
                    this.bitField0_ |= 16;
                    break;
                case 56:
                    this.weekClockInRec_ = input.readInt32();
                    this.bitField0_ |= 32;
                    break;
                case 66:
                    this.todayIdx_ = input.readString();
                    this.bitField0_ |= 64;
                    break;
                default:
                    // Unknown fields are skipped, not stored; false ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ClockInOnlyPopup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Uses a fresh instance, so prizeInfoList holds only entries decoded from data.
        return MessageNano.mergeFrom(new ClockInOnlyPopup(), data);
    }

    public static ClockInOnlyPopup parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ClockInOnlyPopup().mergeFrom(input);
    }
}
