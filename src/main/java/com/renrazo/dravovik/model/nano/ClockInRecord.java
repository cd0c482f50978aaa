/*
 * Encodes and decodes a two-field protobuf message with explicit presence. Each setter stores its
 * value and raises a bit in bitField0_, and each clearX lowers that bit and restores the default.
 * The writers emit a field only when its bit is set, so a value explicitly set to "" or 0 is still
 * written, while a field never set is not. mergeFrom raises the same bits as it reads, so presence
 * survives a round trip, and equals compares presence together with value.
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
 * Fields: statDate (1), duration (2).
 */
public final class ClockInRecord extends MessageNano {
    private static volatile ClockInRecord[] _emptyArray;
    /**
     * Presence bits: 1 for statDate, 2 for duration.
     */
    private int bitField0_;
    private String statDate_;
    private int duration_;

    public static ClockInRecord[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ClockInRecord[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getStatDate() {
        return this.statDate_;
    }

    public ClockInRecord setStatDate(String value) {
        // Null is refused up front, so equals, hashCode and writeTo can call methods on statDate_
        // without checks.
        if (value == null) {
            throw new NullPointerException();
        }
        this.statDate_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasStatDate() {
        return (this.bitField0_ & 1) != 0;
    }

    public ClockInRecord clearStatDate() {
        this.statDate_ = "";
        // -2 is ~1 in two's complement, so only bit 0 is cleared and the duration bit is kept;
        // likewise -3 below is ~2.
        this.bitField0_ &= -2;
        return this;
    }

    public int getDuration() {
        return this.duration_;
    }

    public ClockInRecord setDuration(int value) {
        this.duration_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasDuration() {
        return (this.bitField0_ & 2) != 0;
    }

    public ClockInRecord clearDuration() {
        this.duration_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public ClockInRecord() {
        clear();
    }

    public ClockInRecord clear() {
        // Zeroing the bits marks both fields unset, so a cleared record writes nothing.
        this.bitField0_ = 0;
        this.statDate_ = "";
        this.duration_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClockInRecord)) {
            return false;
        }
        ClockInRecord that = (ClockInRecord) o;
        // A record with the field set and one without it differ even when both hold the default;
        // e.g. a fresh record is not equal to one after setStatDate("").
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.statDate_.equals(that.statDate_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.duration_ == that.duration_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Presence bits are left out of the hash; this stays consistent with equals, because equal
        // records also hold equal values.
        result = 31 * result + this.statDate_.hashCode();
        result = 31 * result + this.duration_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.statDate_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // writeInt32 sign-extends a negative duration, so it takes ten bytes as a varint.
            output.writeInt32(2, this.duration_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must test the same bits as writeTo, so the computed size matches the bytes actually
        // written.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.statDate_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.duration_);
        }
        return size;
    }

    @Override
    public ClockInRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.statDate_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                // 16 is field 2 with varint wire type 0: 2 << 3 | 0.
                case 16:
                    this.duration_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException on malformed bytes; fields absent from data keep
     * their defaults and stay unset.
     */
    public static ClockInRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ClockInRecord(), data);
    }

    public static ClockInRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ClockInRecord().mergeFrom(input);
    }
}
