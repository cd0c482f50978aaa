/*
 * Protobuf nano message holding a repeated list of prize messages in field 1 plus five optional
 * scalars: int32 in fields 2 and 6, int64 in fields 3 and 5, and a string in field 4. Each scalar
 * has its own bit in bitField0_, set by its setter and by mergeFrom and cleared by its clear
 * method. Those bits decide what writeTo emits and computeSerializedSize counts, and equals
 * compares them along with the values. The list defaults to a shared empty array, and each parsed
 * run of field-1 entries is appended to it.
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
 * Fields: prizeInfoList (1), days (2), totalDuration (3), totalLesson (4), todayDuration (5),
 * totalClockin (6).
 */
public final class ClockInAccumulateDatePopup extends MessageNano {
    private static volatile ClockInAccumulateDatePopup[] _emptyArray;
    /**
     * Bits 1, 2, 4, 8 and 16 mark days_, totalDuration_, totalLesson_, todayDuration_ and
     * totalClockin_ as present. A field is written only when its bit is set.
     */
    private int bitField0_;
    /**
     * Starts as the shared empty array from ClockInPrizeInfo.emptyArray, not null, so callers can
     * read its length directly.
     */
    public ClockInPrizeInfo[] prizeInfoList;
    private int days_;
    private long totalDuration_;
    private String totalLesson_;
    private long todayDuration_;
    private int totalClockin_;

    public static ClockInAccumulateDatePopup[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ClockInAccumulateDatePopup[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getDays() {
        return this.days_;
    }

    public ClockInAccumulateDatePopup setDays(int value) {
        this.days_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasDays() {
        return (this.bitField0_ & 1) != 0;
    }

    public ClockInAccumulateDatePopup clearDays() {
        this.days_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public long getTotalDuration() {
        return this.totalDuration_;
    }

    public ClockInAccumulateDatePopup setTotalDuration(long value) {
        this.totalDuration_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasTotalDuration() {
        return (this.bitField0_ & 2) != 0;
    }

    public ClockInAccumulateDatePopup clearTotalDuration() {
        this.totalDuration_ = 0L;
        this.bitField0_ &= -3;
        return this;
    }

    public String getTotalLesson() {
        return this.totalLesson_;
    }

    public ClockInAccumulateDatePopup setTotalLesson(String value) {
        // Null is refused so totalLesson_ is never null when equals and hashCode use it.
        if (value == null) {
            throw new NullPointerException();
        }
        this.totalLesson_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasTotalLesson() {
        return (this.bitField0_ & 4) != 0;
    }

    public ClockInAccumulateDatePopup clearTotalLesson() {
        this.totalLesson_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public long getTodayDuration() {
        return this.todayDuration_;
    }

    public ClockInAccumulateDatePopup setTodayDuration(long value) {
        this.todayDuration_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasTodayDuration() {
        return (this.bitField0_ & 8) != 0;
    }

    public ClockInAccumulateDatePopup clearTodayDuration() {
        this.todayDuration_ = 0L;
        // -9 is ~8, so only the todayDuration_ bit is cleared.
        this.bitField0_ &= -9;
        return this;
    }

    public int getTotalClockin() {
        return this.totalClockin_;
    }

    public ClockInAccumulateDatePopup setTotalClockin(int value) {
        this.totalClockin_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasTotalClockin() {
        return (this.bitField0_ & 16) != 0;
    }

    public ClockInAccumulateDatePopup clearTotalClockin() {
        this.totalClockin_ = 0;
        // -17 is ~16, so only the totalClockin_ bit is cleared.
        this.bitField0_ &= -17;
        return this;
    }

    public ClockInAccumulateDatePopup() {
        clear();
    }

    public ClockInAccumulateDatePopup clear() {
        this.bitField0_ = 0;
        this.prizeInfoList = ClockInPrizeInfo.emptyArray();
        this.days_ = 0;
        this.totalDuration_ = 0L;
        this.totalLesson_ = "";
        this.todayDuration_ = 0L;
        this.totalClockin_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClockInAccumulateDatePopup)) {
            return false;
        }
        ClockInAccumulateDatePopup that = (ClockInAccumulateDatePopup) o;
        // InternalNano.equals compares the two arrays element by element.
        if (!InternalNano.equals(this.prizeInfoList, that.prizeInfoList)) {
            return false;
        }
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.days_ == that.days_)) {
            return false;
        }
        // Each scalar must agree on both presence and value. An unset 0 and a set 0 are not equal.
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.totalDuration_ == that.totalDuration_)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.totalLesson_.equals(that.totalLesson_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.todayDuration_ == that.todayDuration_)) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.totalClockin_ == that.totalClockin_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(this.prizeInfoList);
        result = 31 * result + this.days_;
        // Folds the 64-bit value into 32 bits the way Long.hashCode does. For example, 0x100000002
        // gives 1 ^ 2 = 3.
        result = 31 * result + (int) (this.totalDuration_ ^ (this.totalDuration_ >>> 32));
        result = 31 * result + this.totalLesson_.hashCode();
        result = 31 * result + (int) (this.todayDuration_ ^ (this.todayDuration_ >>> 32));
        result = 31 * result + this.totalClockin_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // An empty list writes nothing. Null entries are skipped here and in computeSerializedSize
        // alike.
        if (this.prizeInfoList != null && this.prizeInfoList.length > 0) {
            for (int i = 0; i < this.prizeInfoList.length; i++) {
                ClockInPrizeInfo element = this.prizeInfoList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(2, this.days_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // int64 is written as a varint, so small values are short and negative ones take ten
            // bytes.
            output.writeInt64(3, this.totalDuration_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(4, this.totalLesson_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt64(5, this.todayDuration_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeInt32(6, this.totalClockin_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must count exactly what writeTo writes, in the same conditions. Otherwise the length
        // prefix an enclosing message writes would not match the bytes.
        int size = super.computeSerializedSize();
        if (this.prizeInfoList != null && this.prizeInfoList.length > 0) {
            for (int i = 0; i < this.prizeInfoList.length; i++) {
                ClockInPrizeInfo element = this.prizeInfoList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.days_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.totalDuration_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.totalLesson_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.todayDuration_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.totalClockin_);
        }
        return size;
    }

    @Override
    public ClockInAccumulateDatePopup mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Tag 10 is field 1, length-delimited. A run of consecutive tag-10 entries is
                    // counted first and appended in one array. For example, 3 existing prizes plus
                    // a run of 2 gives 5.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.prizeInfoList == null ? 0 : this.prizeInfoList.length;
                    ClockInPrizeInfo[] newArray = new ClockInPrizeInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.prizeInfoList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ClockInPrizeInfo();
                        input.readMessage(newArray[i]);
                        // Reads the tag of the next entry in the run. The last entry skips it so
                        // the outer loop reads the following field.
                        input.readTag();
                    }
                    newArray[i] = new ClockInPrizeInfo();
                    input.readMessage(newArray[i]);
                    this.prizeInfoList = newArray;
                    break;
                }
                // Tags 16, 24, 40 and 48 are fields 2, 3, 5 and 6 with varint wire type. Tag 34 is
                // field 4, length-delimited. A repeated scalar keeps the last value read.
                case 16:
                    this.days_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 24:
                    this.totalDuration_ = input.readInt64();
                    this.bitField0_ |= 2;
                    break;
                case 34:
                    this.totalLesson_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 40:
                    this.todayDuration_ = input.readInt64();
                    this.bitField0_ |= 8;
                    break;
                case 48:
                    this.totalClockin_ = input.readInt32();
                    this.bitField0_ |= 16;
                    break;
                default:
                    // Undeclared fields are skipped and discarded. An end-group tag stops the
                    // merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ClockInAccumulateDatePopup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses into a new instance, so only fields present in the bytes are set.
        return MessageNano.mergeFrom(new ClockInAccumulateDatePopup(), data);
    }

    public static ClockInAccumulateDatePopup parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ClockInAccumulateDatePopup().mergeFrom(input);
    }
}
