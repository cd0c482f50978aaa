/*
 * Holds a response of six integer counts or amounts, a nested Share, an error code and an error
 * text, serialized in the protobuf nano wire format with explicit presence for every scalar. One
 * private int, bitField0_, stores eight presence bits, one per scalar, shared by the setters, the
 * clear methods, equals, writeTo, computeSerializedSize and mergeFrom. The nested share has no bit
 * and counts as present when non-null. Serialization writes fields in field-number order, but bits
 * follow the scalar declaration order, so field numbers and bit values do not line up one-to-one.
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
 * Fields: weekCount (1), daysCount (2), defeatCount (3), minuteCount (4), term (5), totalMoney
 * (6), share (7), errNo (8), errTips (9).
 */
public final class RespOfGetGamblingShareInfo extends MessageNano {
    private static volatile RespOfGetGamblingShareInfo[] _emptyArray;
    /**
     * Bit map: weekCount 1, daysCount 2, defeatCount 4, minuteCount 8, term 16, totalMoney 32,
     * errNo 64, errTips 128. Share (field 7) takes no bit, so errNo, field 8, uses the seventh
     * bit, 64.
     */
    private int bitField0_;
    private int weekCount_;
    private int daysCount_;
    private int defeatCount_;
    private int minuteCount_;
    private int term_;
    private int totalMoney_;
    public Share share;
    private int errNo_;
    private String errTips_;

    public static RespOfGetGamblingShareInfo[] emptyArray() {
        if (_emptyArray == null) {
            // Double-checked lazy creation under the library lock; the volatile field makes the
            // published array visible to threads that skip the lock.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetGamblingShareInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getWeekCount() {
        return this.weekCount_;
    }

    public RespOfGetGamblingShareInfo setWeekCount(int value) {
        this.weekCount_ = value;
        // Every setter ORs in its own bit, so setting a value of 0 still marks the field present
        // and gets it written.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasWeekCount() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetGamblingShareInfo clearWeekCount() {
        this.weekCount_ = 0;
        // Each clearer ANDs with the complement of its bit: -2 is ~1 here, and likewise -3, -5,
        // -9, -17, -33, -65 and -129 below for bits 2 through 128.
        this.bitField0_ &= -2;
        return this;
    }

    public int getDaysCount() {
        return this.daysCount_;
    }

    public RespOfGetGamblingShareInfo setDaysCount(int value) {
        this.daysCount_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasDaysCount() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetGamblingShareInfo clearDaysCount() {
        this.daysCount_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public int getDefeatCount() {
        return this.defeatCount_;
    }

    public RespOfGetGamblingShareInfo setDefeatCount(int value) {
        this.defeatCount_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasDefeatCount() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetGamblingShareInfo clearDefeatCount() {
        this.defeatCount_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public int getMinuteCount() {
        return this.minuteCount_;
    }

    public RespOfGetGamblingShareInfo setMinuteCount(int value) {
        this.minuteCount_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasMinuteCount() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfGetGamblingShareInfo clearMinuteCount() {
        this.minuteCount_ = 0;
        // -9 is ~8; for example, bits 15 become 7, dropping minuteCount and keeping the three
        // lower fields marked.
        this.bitField0_ &= -9;
        return this;
    }

    public int getTerm() {
        return this.term_;
    }

    public RespOfGetGamblingShareInfo setTerm(int value) {
        this.term_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasTerm() {
        return (this.bitField0_ & 16) != 0;
    }

    public RespOfGetGamblingShareInfo clearTerm() {
        this.term_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public int getTotalMoney() {
        return this.totalMoney_;
    }

    public RespOfGetGamblingShareInfo setTotalMoney(int value) {
        this.totalMoney_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasTotalMoney() {
        return (this.bitField0_ & 32) != 0;
    }

    public RespOfGetGamblingShareInfo clearTotalMoney() {
        this.totalMoney_ = 0;
        this.bitField0_ &= -33;
        return this;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetGamblingShareInfo setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 64) != 0;
    }

    public RespOfGetGamblingShareInfo clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -65;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetGamblingShareInfo setErrTips(String value) {
        // Null is rejected so errTips_ stays non-null for equals, hashCode and writeTo.
        if (value == null) {
            throw new NullPointerException();
        }
        this.errTips_ = value;
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 128) != 0;
    }

    public RespOfGetGamblingShareInfo clearErrTips() {
        this.errTips_ = "";
        // -129 is ~128, lowering only the errTips bit; the lower seven bits stay untouched.
        this.bitField0_ &= -129;
        return this;
    }

    public RespOfGetGamblingShareInfo() {
        clear();
    }

    public RespOfGetGamblingShareInfo clear() {
        // Resets all eight presence bits at once, so after clear() no scalar is written; share
        // becomes null and the cached size is invalidated.
        this.bitField0_ = 0;
        this.weekCount_ = 0;
        this.daysCount_ = 0;
        this.defeatCount_ = 0;
        this.minuteCount_ = 0;
        this.term_ = 0;
        this.totalMoney_ = 0;
        this.share = null;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfGetGamblingShareInfo)) {
            return false;
        }
        RespOfGetGamblingShareInfo that = (RespOfGetGamblingShareInfo) o;
        // Each scalar check requires equal presence and equal value; for example, weekCount unset
        // versus weekCount set to 0 makes the messages unequal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.weekCount_ == that.weekCount_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.daysCount_ == that.daysCount_)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.defeatCount_ == that.defeatCount_)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.minuteCount_ == that.minuteCount_)) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.term_ == that.term_)) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.totalMoney_ == that.totalMoney_)) {
            return false;
        }
        // Share is compared between the totalMoney and errNo checks, matching declaration order;
        // null equals only null.
        if (this.share == null ? that.share != null : !this.share.equals(that.share)) {
            return false;
        }
        if ((this.bitField0_ & 64) != (that.bitField0_ & 64) || !(this.errNo_ == that.errNo_)) {
            return false;
        }
        if ((this.bitField0_ & 128) != (that.bitField0_ & 128) || !(this.errTips_.equals(that.errTips_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the class-name hash and then each field in declaration order with multiplier 31;
        // presence bits are ignored, which stays consistent with equals because equal messages
        // carry equal values.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.weekCount_;
        result = 31 * result + this.daysCount_;
        result = 31 * result + this.defeatCount_;
        result = 31 * result + this.minuteCount_;
        result = 31 * result + this.term_;
        result = 31 * result + this.totalMoney_;
        result = 31 * result + (this.share == null ? 0 : this.share.hashCode());
        result = 31 * result + this.errNo_;
        result = 31 * result + this.errTips_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each scalar is emitted only when its presence bit is raised, regardless of its value.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.weekCount_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.daysCount_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.defeatCount_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(4, this.minuteCount_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeInt32(5, this.term_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeInt32(6, this.totalMoney_);
        }
        // Share is written as length-delimited field 7 whenever it is non-null.
        if (this.share != null) {
            output.writeMessage(7, this.share);
        }
        // Field 8 is guarded by bit 64, not 128, because bits count only the scalars.
        if ((this.bitField0_ & 64) != 0) {
            output.writeInt32(8, this.errNo_);
        }
        if ((this.bitField0_ & 128) != 0) {
            output.writeString(9, this.errTips_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Repeats the writeTo checks one for one; any change to writeTo must be mirrored here, or
        // the sizes used for length prefixes break.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.weekCount_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.daysCount_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.defeatCount_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.minuteCount_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.term_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.totalMoney_);
        }
        if (this.share != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.share);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.errNo_);
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.errTips_);
        }
        return size;
    }

    @Override
    public RespOfGetGamblingShareInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags follow (field << 3) | wireType: 8, 16, 24, 32, 40 and 48 are fields 1 to 6 as
            // varints.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.weekCount_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.daysCount_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.defeatCount_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 32:
                    this.minuteCount_ = input.readInt32();
                    this.bitField0_ |= 8;
                    break;
                case 40:
                    this.term_ = input.readInt32();
                    this.bitField0_ |= 16;
                    break;
                case 48:
                    this.totalMoney_ = input.readInt32();
                    this.bitField0_ |= 32;
                    break;
                // 58 is (7 << 3) | 2, the length-delimited share; a repeat occurrence merges into
                // the existing object.
                case 58:
                    if (this.share == null) {
                        this.share = new Share();
                    }
                    input.readMessage(this.share);
                    break;
                // 64 is (8 << 3) | 0, the errNo varint; it matches errNo's presence bit, also 64,
                // only by coincidence.
                case 64:
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 64;
                    break;
                // 74 is (9 << 3) | 2, the length-delimited errTips string, flagged with bit 128.
                case 74:
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 128;
                    break;
                default:
                    // Unknown tags are skipped; a false return, given for an end-group tag, ends
                    // parsing with the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static RespOfGetGamblingShareInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses a full byte array into a new message; malformed input raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfGetGamblingShareInfo(), data);
    }

    public static RespOfGetGamblingShareInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfGetGamblingShareInfo().mergeFrom(input);
    }
}
