/*
 * Protocol-buffer nano message holding a speaker id string, two int64 values and a public partId.
 * The first three use presence bits in bitField0_, which setters and parsing raise and clear
 * methods drop. partId has no bit and is written only when it is nonzero. writeTo and
 * computeSerializedSize follow the same rules so the reported size matches the bytes written, and
 * parsing overwrites each field as its tag arrives.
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
 * Fields: nowSpeakUserId (1), serverTime (2), holdMicTime (3), partId (4).
 */
public final class WeMeetNowDoing extends MessageNano {
    private static volatile WeMeetNowDoing[] _emptyArray;
    /**
     * Has no presence bit and is never written when 0, so after a round trip a 0 and a value that
     * was never set look the same.
     */
    public long partId;
    /**
     * Presence bits: 1 nowSpeakUserId, 2 serverTime, 4 holdMicTime.
     */
    private int bitField0_;
    private String nowSpeakUserId_;
    private long serverTime_;
    private long holdMicTime_;

    public static WeMeetNowDoing[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WeMeetNowDoing[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getNowSpeakUserId() {
        return this.nowSpeakUserId_;
    }

    public WeMeetNowDoing setNowSpeakUserId(String value) {
        // Null throws; clearNowSpeakUserId is the way to make the field absent.
        if (value == null) {
            throw new NullPointerException();
        }
        this.nowSpeakUserId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasNowSpeakUserId() {
        return (this.bitField0_ & 1) != 0;
    }

    public WeMeetNowDoing clearNowSpeakUserId() {
        this.nowSpeakUserId_ = "";
        // -2 is ~1, clearing only the nowSpeakUserId bit.
        this.bitField0_ &= -2;
        return this;
    }

    public long getServerTime() {
        return this.serverTime_;
    }

    public WeMeetNowDoing setServerTime(long value) {
        // Setting 0 still raises bit 2, so an explicit 0 is written, unlike a zero partId.
        this.serverTime_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasServerTime() {
        return (this.bitField0_ & 2) != 0;
    }

    public WeMeetNowDoing clearServerTime() {
        this.serverTime_ = 0L;
        // -3 is ~2, clearing only the serverTime bit.
        this.bitField0_ &= -3;
        return this;
    }

    public long getHoldMicTime() {
        return this.holdMicTime_;
    }

    public WeMeetNowDoing setHoldMicTime(long value) {
        this.holdMicTime_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasHoldMicTime() {
        return (this.bitField0_ & 4) != 0;
    }

    public WeMeetNowDoing clearHoldMicTime() {
        this.holdMicTime_ = 0L;
        // -5 is ~4, clearing only the holdMicTime bit.
        this.bitField0_ &= -5;
        return this;
    }

    public WeMeetNowDoing() {
        clear();
    }

    public WeMeetNowDoing clear() {
        // Zeroing the bits marks all three tracked fields absent; partId is simply reset to 0.
        this.bitField0_ = 0;
        this.nowSpeakUserId_ = "";
        this.serverTime_ = 0L;
        this.holdMicTime_ = 0L;
        this.partId = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WeMeetNowDoing)) {
            return false;
        }
        WeMeetNowDoing that = (WeMeetNowDoing) o;
        // Presence bit and value must both match for the bit-tracked fields, while partId is
        // compared by value alone.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.nowSpeakUserId_.equals(that.nowSpeakUserId_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.serverTime_ == that.serverTime_)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.holdMicTime_ == that.holdMicTime_)) {
            return false;
        }
        if (this.partId != that.partId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.nowSpeakUserId_.hashCode();
        // Folds the long into an int by XOR-ing its high 32 bits into its low 32 bits, the same
        // result as Long.hashCode.
        result = 31 * result + (int) (this.serverTime_ ^ (this.serverTime_ >>> 32));
        result = 31 * result + (int) (this.holdMicTime_ ^ (this.holdMicTime_ >>> 32));
        // partId is not mixed in, so instances that differ only in partId share a hash code; equal
        // instances still always hash alike.
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.nowSpeakUserId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt64(2, this.serverTime_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt64(3, this.holdMicTime_);
        }
        // A partId of 0 produces no bytes, and computeSerializedSize applies the same test.
        if (this.partId != 0L) {
            output.writeInt64(4, this.partId);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.nowSpeakUserId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.serverTime_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.holdMicTime_);
        }
        if (this.partId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.partId);
        }
        return size;
    }

    @Override
    public WeMeetNowDoing mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of the input.
                case 0:
                    return this;
                // 32 = 4 << 3 | 0 is field 4 as a varint; the order of cases in the switch has no
                // effect on matching.
                case 32:
                    this.partId = input.readInt64();
                    break;
                // 10 = 1 << 3 | 2 is the length-delimited string, and 16 and 24 are fields 2 and 3
                // as varints.
                case 10:
                    this.nowSpeakUserId_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.serverTime_ = input.readInt64();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.holdMicTime_ = input.readInt64();
                    this.bitField0_ |= 4;
                    break;
                default:
                    // Unknown tags are skipped. A false result from parseUnknownField stops
                    // parsing with the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static WeMeetNowDoing parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WeMeetNowDoing(), data);
    }

    public static WeMeetNowDoing parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WeMeetNowDoing().mergeFrom(input);
    }
}
