/*
 * Models an eight-field protocol buffer nano message and moves it to and from wire bytes. The
 * fields are two strings, a nested MissionPopup and a nested ClockInLine, an int count, a long
 * total, an int code and an error string. The scalar and string fields each keep one presence bit
 * in bitField0_. The two nested messages have no bit and count as present when non-null. equals,
 * writeTo, computeSerializedSize and mergeFrom all follow these presence rules, so a field set
 * through its setter round-trips and a cleared one is left off the wire.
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
 * Fields: rule (1), missionInfoContent (2), missionPopup (3), clockInCount (4), totalDuration (5),
 * clockInLine (6), errNo (7), errTips (8).
 */
public final class RespOfClockInStatistic extends MessageNano {
    private static volatile RespOfClockInStatistic[] _emptyArray;
    /**
     * Bits: 1 rule, 2 missionInfoContent, 4 clockInCount, 8 totalDuration, 16 errNo, 32 errTips.
     * Bit order does not follow wire field numbers, since fields 3 and 6 get no bit.
     */
    private int bitField0_;
    private String rule_;
    private String missionInfoContent_;
    /**
     * Public and tracked only by null: assigning an instance makes the field present, and
     * assigning null removes it.
     */
    public MissionPopup missionPopup;
    private int clockInCount_;
    private long totalDuration_;
    public ClockInLine clockInLine;
    private int errNo_;
    private String errTips_;

    /**
     * Double-checked lazy creation under the library's shared lock; after the first call the same
     * zero-length instance is returned every time.
     */
    public static RespOfClockInStatistic[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfClockInStatistic[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getRule() {
        return this.rule_;
    }

    public RespOfClockInStatistic setRule(String value) {
        // Null is refused so rule_ stays non-null for equals and hashCode, which call methods on
        // it unchecked.
        if (value == null) {
            throw new NullPointerException();
        }
        this.rule_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasRule() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfClockInStatistic clearRule() {
        this.rule_ = "";
        // -2 is all bits but 1, so only the rule flag drops.
        this.bitField0_ &= -2;
        return this;
    }

    public String getMissionInfoContent() {
        return this.missionInfoContent_;
    }

    public RespOfClockInStatistic setMissionInfoContent(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.missionInfoContent_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasMissionInfoContent() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfClockInStatistic clearMissionInfoContent() {
        this.missionInfoContent_ = "";
        // -3 clears bit 2 alone.
        this.bitField0_ &= -3;
        return this;
    }

    public int getClockInCount() {
        return this.clockInCount_;
    }

    public RespOfClockInStatistic setClockInCount(int value) {
        this.clockInCount_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasClockInCount() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfClockInStatistic clearClockInCount() {
        this.clockInCount_ = 0;
        // Each clear method ANDs with the complement of its bit: -5 is ~4, and the later -9, -17
        // and -33 are ~8, ~16 and ~32.
        this.bitField0_ &= -5;
        return this;
    }

    public long getTotalDuration() {
        return this.totalDuration_;
    }

    public RespOfClockInStatistic setTotalDuration(long value) {
        // Any long is accepted, negatives included; writeTo sends it as an int64 varint, where a
        // negative value takes the full 10 bytes.
        this.totalDuration_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasTotalDuration() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfClockInStatistic clearTotalDuration() {
        this.totalDuration_ = 0L;
        this.bitField0_ &= -9;
        return this;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfClockInStatistic setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 16) != 0;
    }

    public RespOfClockInStatistic clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfClockInStatistic setErrTips(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.errTips_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 32) != 0;
    }

    public RespOfClockInStatistic clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public RespOfClockInStatistic() {
        clear();
    }

    public RespOfClockInStatistic clear() {
        this.bitField0_ = 0;
        this.rule_ = "";
        this.missionInfoContent_ = "";
        // Nested messages are dropped rather than cleared in place, so a later mergeFrom builds
        // fresh instances and objects a caller still holds are not touched.
        this.missionPopup = null;
        this.clockInCount_ = 0;
        this.totalDuration_ = 0L;
        this.clockInLine = null;
        this.errNo_ = 0;
        this.errTips_ = "";
        // -1 marks the cached size stale so it is recomputed before the next nested write.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfClockInStatistic)) {
            return false;
        }
        RespOfClockInStatistic that = (RespOfClockInStatistic) o;
        // Each scalar must match in both presence bit and value; unset fields hold their defaults,
        // so two unset fields still match.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.rule_.equals(that.rule_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.missionInfoContent_.equals(that.missionInfoContent_))) {
            return false;
        }
        // Nested messages are compared through their own equals, with null matching only null.
        if (this.missionPopup == null ? that.missionPopup != null : !this.missionPopup.equals(that.missionPopup)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.clockInCount_ == that.clockInCount_)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.totalDuration_ == that.totalDuration_)) {
            return false;
        }
        if (this.clockInLine == null ? that.clockInLine != null : !this.clockInLine.equals(that.clockInLine)) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.errNo_ == that.errNo_)) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.errTips_.equals(that.errTips_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.rule_.hashCode();
        result = 31 * result + this.missionInfoContent_.hashCode();
        result = 31 * result + (this.missionPopup == null ? 0 : this.missionPopup.hashCode());
        result = 31 * result + this.clockInCount_;
        // Folds the upper 32 bits into the lower ones, the same mix Long.hashCode uses, so both
        // halves of the duration affect the hash.
        result = 31 * result + (int) (this.totalDuration_ ^ (this.totalDuration_ >>> 32));
        result = 31 * result + (this.clockInLine == null ? 0 : this.clockInLine.hashCode());
        result = 31 * result + this.errNo_;
        result = 31 * result + this.errTips_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order; computeSerializedSize tests the same
        // conditions, otherwise the length prefix given to this message when nested would not
        // match its bytes.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.rule_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.missionInfoContent_);
        }
        // An empty but non-null nested message is still written, as its tag followed by a zero
        // length.
        if (this.missionPopup != null) {
            output.writeMessage(3, this.missionPopup);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(4, this.clockInCount_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt64(5, this.totalDuration_);
        }
        if (this.clockInLine != null) {
            output.writeMessage(6, this.clockInLine);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeInt32(7, this.errNo_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeString(8, this.errTips_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Adds, for each field writeTo would emit, the tag, any length prefix and the payload
        // size.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.rule_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.missionInfoContent_);
        }
        if (this.missionPopup != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.missionPopup);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.clockInCount_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.totalDuration_);
        }
        if (this.clockInLine != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.clockInLine);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.errNo_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.errTips_);
        }
        return size;
    }

    @Override
    public RespOfClockInStatistic mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags are field << 3 | wire type: 10, 18, 26, 50 and 66 are fields 1, 2, 3, 6 and
                // 8 as length-delimited; 32, 40 and 56 are fields 4, 5 and 7 as varints.
                case 10:
                    this.rule_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.missionInfoContent_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                // A repeated field 3 merges into the existing MissionPopup rather than replacing
                // it, following protobuf's rule for embedded messages.
                case 26:
                    if (this.missionPopup == null) {
                        this.missionPopup = new MissionPopup();
                    }
                    input.readMessage(this.missionPopup);
                    break;
                case 32:
                    this.clockInCount_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 40:
                    this.totalDuration_ = input.readInt64();
                    this.bitField0_ |= 8;
                    break;
                case 50:
                    // ClockInLine follows the same merge rule; a new instance is made only on the
                    // first occurrence.
                    if (this.clockInLine == null) {
                        this.clockInLine = new ClockInLine();
                    }
                    input.readMessage(this.clockInLine);
                    break;
                case 56:
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 16;
                    break;
                case 66:
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 32;
                    break;
                default:
                    // Unknown tags are skipped and not stored; false signals an end-group tag,
                    // which closes this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException on malformed input.
     */
    public static RespOfClockInStatistic parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespOfClockInStatistic(), data);
    }

    /**
     * Reads until the input ends or an end-group tag appears, so any trailing bytes in the input
     * are parsed as part of this message.
     */
    public static RespOfClockInStatistic parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfClockInStatistic().mergeFrom(input);
    }
}
