/*
 * Holds a user name, a password string, an int64 expiry timestamp and a ttuid string as a protobuf
 * nano message with explicit presence. Each field owns one bit of bitField0_ (1, 2, 4, 8 in field
 * order). Setters and mergeFrom raise a bit and the clear methods drop it. writeTo and
 * computeSerializedSize emit a field exactly when its bit is set, whatever its value. clear()
 * resets every field and bit at once and invalidates the cached size.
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
 * Fields: userName (1), password (2), expireTimestamp (3), ttuid (4).
 */
public final class EnterpriseAccountInfoResp extends MessageNano {
    private static volatile EnterpriseAccountInfoResp[] _emptyArray;
    /**
     * Presence mask: 1 is userName_, 2 is password_, 4 is expireTimestamp_ and 8 is ttuid_. A new
     * field needs the next free bit, 16, and matching changes in every method that tests bits.
     */
    private int bitField0_;
    private String userName_;
    private String password_;
    /**
     * Reads 0 when unset, so the getter alone cannot tell unset from a stored 0;
     * hasExpireTimestamp makes that distinction.
     */
    private long expireTimestamp_;
    private String ttuid_;

    public static EnterpriseAccountInfoResp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new EnterpriseAccountInfoResp[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getUserName() {
        return this.userName_;
    }

    /**
     * Null is rejected with NullPointerException before anything changes, so the field and its bit
     * stay as they were.
     */
    public EnterpriseAccountInfoResp setUserName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.userName_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasUserName() {
        return (this.bitField0_ & 1) != 0;
    }

    public EnterpriseAccountInfoResp clearUserName() {
        this.userName_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getPassword() {
        return this.password_;
    }

    public EnterpriseAccountInfoResp setPassword(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.password_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasPassword() {
        return (this.bitField0_ & 2) != 0;
    }

    public EnterpriseAccountInfoResp clearPassword() {
        this.password_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public long getExpireTimestamp() {
        return this.expireTimestamp_;
    }

    /**
     * No null check is needed for a primitive, and any long is accepted, negative values included.
     */
    public EnterpriseAccountInfoResp setExpireTimestamp(long value) {
        this.expireTimestamp_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasExpireTimestamp() {
        return (this.bitField0_ & 4) != 0;
    }

    public EnterpriseAccountInfoResp clearExpireTimestamp() {
        this.expireTimestamp_ = 0L;
        // -5 is every bit except 4, so only the timestamp's presence is dropped.
        this.bitField0_ &= -5;
        return this;
    }

    public String getTtuid() {
        return this.ttuid_;
    }

    public EnterpriseAccountInfoResp setTtuid(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.ttuid_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasTtuid() {
        return (this.bitField0_ & 8) != 0;
    }

    public EnterpriseAccountInfoResp clearTtuid() {
        this.ttuid_ = "";
        // -9 keeps every bit except 8.
        this.bitField0_ &= -9;
        return this;
    }

    public EnterpriseAccountInfoResp() {
        clear();
    }

    public EnterpriseAccountInfoResp clear() {
        this.bitField0_ = 0;
        this.userName_ = "";
        this.password_ = "";
        this.expireTimestamp_ = 0L;
        this.ttuid_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EnterpriseAccountInfoResp)) {
            return false;
        }
        EnterpriseAccountInfoResp that = (EnterpriseAccountInfoResp) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.userName_.equals(that.userName_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.password_.equals(that.password_))) {
            return false;
        }
        // Both the presence bit and the value must match, so an explicitly set 0 differs from an
        // unset timestamp.
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.expireTimestamp_ == that.expireTimestamp_)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.ttuid_.equals(that.ttuid_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.userName_.hashCode();
        result = 31 * result + this.password_.hashCode();
        // Folds the 64-bit value into 32 bits by XORing its halves, the same result as
        // Long.hashCode. For example, 1L << 32 gives (1L<<32) ^ 1, which truncates to 1.
        result = 31 * result + (int) (this.expireTimestamp_ ^ (this.expireTimestamp_ >>> 32));
        result = 31 * result + this.ttuid_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.userName_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.password_);
        }
        if ((this.bitField0_ & 4) != 0) {
            // writeInt64 uses a plain varint, so a negative timestamp takes 10 value bytes while 0
            // takes 1.
            output.writeInt64(3, this.expireTimestamp_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.ttuid_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.userName_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.password_);
        }
        if ((this.bitField0_ & 4) != 0) {
            // Must stay in step with writeTo's bit tests, because a parent uses this count as the
            // message's length prefix.
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.expireTimestamp_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.ttuid_);
        }
        return size;
    }

    @Override
    public EnterpriseAccountInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.userName_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.password_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                // 24 is field 3 with wire type 0 (varint), and 34 is field 4 with wire type 2. A
                // field that arrives with a different wire type has a different tag and is skipped
                // by the default branch.
                case 24:
                    this.expireTimestamp_ = input.readInt64();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.ttuid_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                default:
                    // parseUnknownField skips the field's bytes. A false result, returned for an
                    // end-group tag, stops parsing with what has been read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static EnterpriseAccountInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new EnterpriseAccountInfoResp(), data);
    }

    /**
     * Reads from the stream's current position until readTag returns 0.
     */
    public static EnterpriseAccountInfoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new EnterpriseAccountInfoResp().mergeFrom(input);
    }
}
