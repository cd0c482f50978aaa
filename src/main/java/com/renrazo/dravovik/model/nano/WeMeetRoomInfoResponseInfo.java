/*
 * Holds two 64-bit values, startTime_ and serverTime_, and two strings, rtcAppId and rtcToken, and
 * converts them to and from the protobuf wire format. Each long has a presence bit in bitField0_
 * (bit 1 and bit 2), so a value set to 0 is still written. The public strings have no bit and are
 * written only when non-empty. equals checks presence and value of both longs plus both strings,
 * while hashCode uses only the longs.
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
 * Fields: startTime (1), serverTime (2), rtcAppId (3), rtcToken (4).
 */
public final class WeMeetRoomInfoResponseInfo extends MessageNano {
    private static volatile WeMeetRoomInfoResponseInfo[] _emptyArray;
    public String rtcAppId;
    public String rtcToken;
    /**
     * Bit 1 marks startTime_ as set and bit 2 marks serverTime_; the strings use no bits.
     */
    private int bitField0_;
    private long startTime_;
    private long serverTime_;

    public static WeMeetRoomInfoResponseInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WeMeetRoomInfoResponseInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getStartTime() {
        return this.startTime_;
    }

    public WeMeetRoomInfoResponseInfo setStartTime(long value) {
        this.startTime_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasStartTime() {
        return (this.bitField0_ & 1) != 0;
    }

    public WeMeetRoomInfoResponseInfo clearStartTime() {
        this.startTime_ = 0L;
        // Clears only bit 1 and leaves serverTime_'s bit 2 untouched.
        this.bitField0_ &= -2;
        return this;
    }

    public long getServerTime() {
        return this.serverTime_;
    }

    public WeMeetRoomInfoResponseInfo setServerTime(long value) {
        this.serverTime_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasServerTime() {
        return (this.bitField0_ & 2) != 0;
    }

    public WeMeetRoomInfoResponseInfo clearServerTime() {
        this.serverTime_ = 0L;
        // -3 keeps every bit except 2, e.g. 0b11 becomes 0b01, so startTime_ stays marked.
        this.bitField0_ &= -3;
        return this;
    }

    public WeMeetRoomInfoResponseInfo() {
        clear();
    }

    public WeMeetRoomInfoResponseInfo clear() {
        this.bitField0_ = 0;
        this.startTime_ = 0L;
        this.serverTime_ = 0L;
        // The strings start as "" rather than null, which the equals calls in writeTo and
        // computeSerializedSize require.
        this.rtcToken = "";
        this.rtcAppId = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WeMeetRoomInfoResponseInfo)) {
            return false;
        }
        WeMeetRoomInfoResponseInfo that = (WeMeetRoomInfoResponseInfo) o;
        // A long set to 0 and an unset one differ here even though both hold 0.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.startTime_ == that.startTime_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.serverTime_ == that.serverTime_)) {
            return false;
        }
        if (this.rtcAppId == null ? that.rtcAppId != null : !this.rtcAppId.equals(that.rtcAppId)) {
            return false;
        }
        if (this.rtcToken == null ? that.rtcToken != null : !this.rtcToken.equals(that.rtcToken)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + (int) (this.startTime_ ^ (this.startTime_ >>> 32));
        result = 31 * result + (int) (this.serverTime_ ^ (this.serverTime_ >>> 32));
        // The strings are left out; the hash stays consistent with equals, but messages that
        // differ only in those strings collide.
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt64(1, this.startTime_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt64(2, this.serverTime_);
        }
        // Field 4 is written before field 3; readers accept any order, and computeSerializedSize
        // must match the conditions, not the order.
        if (!this.rtcToken.equals("")) {
            output.writeString(4, this.rtcToken);
        }
        if (!this.rtcAppId.equals("")) {
            output.writeString(3, this.rtcAppId);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.startTime_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.serverTime_);
        }
        if (!this.rtcToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.rtcToken);
        }
        if (!this.rtcAppId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.rtcAppId);
        }
        return size;
    }

    @Override
    public WeMeetRoomInfoResponseInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 26 is field 3 and 34 is field 4, both length-delimited; these set no bits
                // because an empty string stands for absence.
                case 26:
                    this.rtcAppId = input.readString();
                    break;
                case 34:
                    this.rtcToken = input.readString();
                    break;
                case 8:
                    this.startTime_ = input.readInt64();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.serverTime_ = input.readInt64();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Unknown fields are skipped and not kept; false ends parsing at an end-group
                    // tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses the whole array into a fresh instance; malformed bytes surface as
     * InvalidProtocolBufferNanoException.
     */
    public static WeMeetRoomInfoResponseInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WeMeetRoomInfoResponseInfo(), data);
    }

    public static WeMeetRoomInfoResponseInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WeMeetRoomInfoResponseInfo().mergeFrom(input);
    }
}
