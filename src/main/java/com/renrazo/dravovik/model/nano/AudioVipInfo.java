/*
 * Holds a protobuf-nano message with four optional scalars: two bools, an int32 and an int64, as
 * fields 1 to 4. Their presence is tracked in bitField0_. It also holds an optional VipGroupInfo
 * submessage, field 5, whose presence is simply a non-null reference. Setters set a bit and clear
 * methods reset the value and drop it. writeTo, computeSerializedSize and equals consult those
 * bits, so a value explicitly set to false or 0 is still written and still compared. Unlike the
 * setters and clear, the equals, hashCode, serialization and parsing methods first ask PatchProxy
 * for a replacement result.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class AudioVipInfo extends MessageNano {

    private static volatile AudioVipInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bits 1, 2, 4 and 8 mark isVip_, vipLevel_, expireTime_ and hasPaid_. The clear methods mask
     * with -2, -3, -5 and -9, the complements of those bits.
     */
    private int bitField0_;
    private boolean isVip_;
    private int vipLevel_;
    private long expireTime_;
    private boolean hasPaid_;
    public VipGroupInfo vipGroupInfo;

    public static AudioVipInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AudioVipInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public boolean getIsVip() {
        return this.isVip_;
    }

    /**
     * Runs without a proxy check and sets bit 1 even when false is passed, so the value is still
     * written and compared.
     */
    public AudioVipInfo setIsVip(boolean isVip) {
        this.isVip_ = isVip;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasIsVip() {
        return (this.bitField0_ & 1) != 0;
    }

    public AudioVipInfo clearIsVip() {
        this.isVip_ = false;
        this.bitField0_ &= -2;
        return this;
    }

    public int getVipLevel() {
        return this.vipLevel_;
    }

    /**
     * Any int is accepted, including negatives, and bit 2 is set.
     */
    public AudioVipInfo setVipLevel(int vipLevel) {
        this.vipLevel_ = vipLevel;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasVipLevel() {
        return (this.bitField0_ & 2) != 0;
    }

    public AudioVipInfo clearVipLevel() {
        this.vipLevel_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public long getExpireTime() {
        return this.expireTime_;
    }

    public AudioVipInfo setExpireTime(long expireTime) {
        this.expireTime_ = expireTime;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasExpireTime() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * -5 is ~4, so only the expireTime_ bit is dropped.
     */
    public AudioVipInfo clearExpireTime() {
        this.expireTime_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public boolean getHasPaid() {
        return this.hasPaid_;
    }

    public AudioVipInfo setHasPaid(boolean hasPaid) {
        this.hasPaid_ = hasPaid;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasHasPaid() {
        return (this.bitField0_ & 8) != 0;
    }

    public AudioVipInfo clearHasPaid() {
        this.hasPaid_ = false;
        this.bitField0_ &= -9;
        return this;
    }

    public AudioVipInfo() {
        clear();
    }

    /**
     * Runs without a proxy check. A null vipGroupInfo means field 5 is absent, and cachedSize -1
     * invalidates any cached serialized size.
     */
    public AudioVipInfo clear() {
        this.bitField0_ = 0;
        this.isVip_ = false;
        this.vipLevel_ = 0;
        this.expireTime_ = 0;
        this.hasPaid_ = false;
        this.vipGroupInfo = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        Object o2 = o;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o2}, this, changeQuickRedirect, false, 44513);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o2 == this) {
            return true;
        }
        if (!(o2 instanceof AudioVipInfo)) {
            return false;
        }
        AudioVipInfo other = (AudioVipInfo) o2;
        // Each scalar must match in both its presence bit and its value. Only then is vipGroupInfo
        // checked, requiring both null or deep equality.
        if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.isVip_ == other.isVip_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.vipLevel_ == other.vipLevel_ && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.expireTime_ == other.expireTime_ && (this.bitField0_ & 8) == (other.bitField0_ & 8) && this.hasPaid_ == other.hasPaid_) {
            if (this.vipGroupInfo == null) {
                if (other.vipGroupInfo != null) {
                    return false;
                }
            } else if (!this.vipGroupInfo.equals(other.vipGroupInfo)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44511);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Booleans contribute 1231 or 1237, as Boolean.hashCode does. Presence bits are ignored,
        // which still agrees with equals.
        int result = (((((527 + AudioVipInfo.class.getName().hashCode()) * 31) + (this.isVip_ ? 1231 : 1237)) * 31) + this.vipLevel_) * 31;
        long expireTime = this.expireTime_;
        // The long is folded by XORing its high and low halves, as Long.hashCode does. For
        // example, 4294967297 (2^32+1) gives 1 XOR 1 in the low word, contributing 0.
        return ((((result + ((int) (expireTime ^ (expireTime >>> 32)))) * 31) + (this.hasPaid_ ? 1231 : 1237)) * 31) + (this.vipGroupInfo == null ? 0 : this.vipGroupInfo.hashCode());
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        CodedOutputByteBufferNano codedOutputByteBufferNano2 = codedOutputByteBufferNano;
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano2}, this, changeQuickRedirect, false, 44512).isSupported) {
            // Fields are written in ascending field number. Scalars are written only when their
            // bit is set, and field 5 only when non-null.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano2.writeBool(1, this.isVip_);
            }
            if ((this.bitField0_ & 2) != 0) {
                // A negative vipLevel_ is written as a sign-extended 10-byte varint, the standard
                // int32 encoding.
                codedOutputByteBufferNano2.writeInt32(2, this.vipLevel_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano2.writeInt64(3, this.expireTime_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano2.writeBool(4, this.hasPaid_);
            }
            if (this.vipGroupInfo != null) {
                codedOutputByteBufferNano2.writeMessage(5, this.vipGroupInfo);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44514);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // This must match writeTo bit for bit. For example, isVip_ set true plus vipLevel_ set to
        // 5 gives 2 + 2 = 4 bytes (one tag byte and one value byte each).
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.isVip_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.vipLevel_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.expireTime_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.hasPaid_);
        }
        if (this.vipGroupInfo != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(5, this.vipGroupInfo);
        }
        return size;
    }

    @Override
    public AudioVipInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        CodedInputByteBufferNano codedInput = input;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInput}, this, changeQuickRedirect, false, 44510);
        if (proxy.isSupported) {
            return (AudioVipInfo) proxy.result;
        }
        while (true) {
            int tag = codedInput.readTag();
            // Tags 8, 16, 24 and 32 are fields 1 to 4 with varint wire type 0; tag 42 is field 5,
            // length-delimited.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // Each decoded scalar sets its presence bit just as its setter does; a
                    // repeated field overwrites the earlier value.
                    this.isVip_ = codedInput.readBool();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.vipLevel_ = codedInput.readInt32();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.expireTime_ = codedInput.readInt64();
                    this.bitField0_ |= 4;
                    break;
                case 32:
                    this.hasPaid_ = codedInput.readBool();
                    this.bitField0_ |= 8;
                    break;
                case 42:
                    // Repeated occurrences of field 5 merge into one submessage instead of
                    // replacing it.
                    if (this.vipGroupInfo == null) {
                        this.vipGroupInfo = new VipGroupInfo();
                    }
                    codedInput.readMessage(this.vipGroupInfo);
                    break;
                default:
                    // Unknown fields are skipped. A false result, such as an end-group tag, ends
                    // parsing with what has been read.
                    if (WireFormatNano.parseUnknownField(codedInput, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    public static AudioVipInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 44516);
        // Builds a fresh instance from a byte array, reporting malformed input as
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (AudioVipInfo) proxy.result : MessageNano.mergeFrom(new AudioVipInfo(), data);
    }

    public static AudioVipInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 44515);
        // Parses from a stream the caller already holds, into a new instance.
        return proxy.isSupported ? (AudioVipInfo) proxy.result : new AudioVipInfo().mergeFrom(input);
    }
}
