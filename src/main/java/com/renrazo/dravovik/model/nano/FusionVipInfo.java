/*
 * Holds a VIP status record as a protobuf nano message: four optional scalars (VIP flag, level,
 * expiry time, paid flag) whose presence is tracked in bitField0_, plus an optional nested
 * VipGroupInfo whose presence is simply being non-null. Setters store a value and raise its bit,
 * while clear methods reset the value and drop the bit. writeTo and computeSerializedSize emit
 * only fields that are present, and mergeFrom reads tags back into the same fields and bits. Each
 * override first asks PatchProxy for a replacement result and returns that result when the proxy
 * reports it as supported.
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

public final class FusionVipInfo extends MessageNano {
    /**
     * Shared zero-length array, created on first use; volatile so the double-checked locking below
     * publishes it safely to other threads.
     */
    private static volatile FusionVipInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 isVip, 2 vipLevel, 4 expireTime, 8 hasPaid. Without them a field holding
     * its default could not be told apart from an unset one.
     */
    private int bitField0_;
    private long expireTime_;
    private boolean hasPaid_;
    private boolean isVip_;
    public VipGroupInfo vipGroupInfo;
    private int vipLevel_;

    /**
     * The second null check inside the lock stops two racing threads from each creating an array.
     */
    public static FusionVipInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FusionVipInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public boolean getIsVip() {
        return this.isVip_;
    }

    public FusionVipInfo setIsVip(boolean isVip) {
        this.isVip_ = isVip;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasIsVip() {
        return (this.bitField0_ & 1) != 0;
    }

    public FusionVipInfo clearIsVip() {
        this.isVip_ = false;
        // -2 is ~1 in two's complement, so the AND drops only bit 0; for example, 0b1011 & -2
        // gives 0b1010.
        this.bitField0_ &= -2;
        return this;
    }

    public int getVipLevel() {
        return this.vipLevel_;
    }

    public FusionVipInfo setVipLevel(int vipLevel) {
        this.vipLevel_ = vipLevel;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasVipLevel() {
        return (this.bitField0_ & 2) != 0;
    }

    public FusionVipInfo clearVipLevel() {
        this.vipLevel_ = 0;
        // -3 is ~2, which clears only the vipLevel bit.
        this.bitField0_ &= -3;
        return this;
    }

    public long getExpireTime() {
        return this.expireTime_;
    }

    public FusionVipInfo setExpireTime(long expireTime) {
        this.expireTime_ = expireTime;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasExpireTime() {
        return (this.bitField0_ & 4) != 0;
    }

    public FusionVipInfo clearExpireTime() {
        this.expireTime_ = 0L;
        // -5 is ~4, which clears only the expireTime bit.
        this.bitField0_ &= -5;
        return this;
    }

    public boolean getHasPaid() {
        return this.hasPaid_;
    }

    public FusionVipInfo setHasPaid(boolean hasPaid) {
        this.hasPaid_ = hasPaid;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasHasPaid() {
        return (this.bitField0_ & 8) != 0;
    }

    public FusionVipInfo clearHasPaid() {
        this.hasPaid_ = false;
        // -9 is ~8, which clears only the hasPaid bit.
        this.bitField0_ &= -9;
        return this;
    }

    /**
     * All defaults come from clear(), so any new field must be reset there too.
     */
    public FusionVipInfo() {
        clear();
    }

    public FusionVipInfo clear() {
        this.bitField0_ = 0;
        this.isVip_ = false;
        this.vipLevel_ = 0;
        this.expireTime_ = 0L;
        this.hasPaid_ = false;
        this.vipGroupInfo = null;
        // -1 marks the serialized size as not yet computed, so a size cached from earlier contents
        // is not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public boolean equals(Object obj) {
        VipGroupInfo vipGroupInfo;
        // When a patch is installed and reports isSupported, its result replaces the comparison
        // below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 46670);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FusionVipInfo)) {
            return false;
        }
        FusionVipInfo fusionVipInfo = (FusionVipInfo) obj;
        // Presence bits are compared along with values, so an unset isVip and an explicit false
        // are not equal. The nested message is equal only through its own equals, or when both
        // sides are null.
        return (this.bitField0_ & 1) == (fusionVipInfo.bitField0_ & 1) && this.isVip_ == fusionVipInfo.isVip_ && (this.bitField0_ & 2) == (fusionVipInfo.bitField0_ & 2) && this.vipLevel_ == fusionVipInfo.vipLevel_ && (this.bitField0_ & 4) == (fusionVipInfo.bitField0_ & 4) && this.expireTime_ == fusionVipInfo.expireTime_ && (this.bitField0_ & 8) == (fusionVipInfo.bitField0_ & 8) && this.hasPaid_ == fusionVipInfo.hasPaid_ && ((vipGroupInfo = this.vipGroupInfo) != null ? vipGroupInfo.equals(fusionVipInfo.vipGroupInfo) : fusionVipInfo.vipGroupInfo == null);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46668);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // 1231 and 1237 match Boolean.hashCode, and the long is folded as Long.hashCode does.
        // Presence bits are left out, which still gives equal objects equal hashes, because equals
        // also requires equal values.
        int hashCode = (((((((((getClass().getName().hashCode() + 527) * 31) + (this.isVip_ ? 1231 : 1237)) * 31) + this.vipLevel_) * 31) + ((int) (this.expireTime_ ^ (this.expireTime_ >>> 32)))) * 31) + (!this.hasPaid_ ? 1237 : 1231)) * 31;
        VipGroupInfo vipGroupInfo = this.vipGroupInfo;
        return hashCode + (vipGroupInfo != null ? vipGroupInfo.hashCode() : 0);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 46669).isSupported) {
            return;
        }
        // Fields are written in field-number order, and only when their presence bit is set.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeBool(1, this.isVip_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.writeInt32(2, this.vipLevel_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.writeInt64(3, this.expireTime_);
        }
        if ((this.bitField0_ & 8) != 0) {
            codedOutputByteBufferNano.writeBool(4, this.hasPaid_);
        }
        VipGroupInfo vipGroupInfo = this.vipGroupInfo;
        // The nested message has no bit; it is written whenever it is non-null.
        if (vipGroupInfo != null) {
            codedOutputByteBufferNano.writeMessage(5, vipGroupInfo);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46671);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the base class size, then adds each present field under the same conditions
        // as writeTo, so the total matches the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(1, this.isVip_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.vipLevel_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(3, this.expireTime_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(4, this.hasPaid_);
        }
        VipGroupInfo vipGroupInfo = this.vipGroupInfo;
        return vipGroupInfo != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(5, vipGroupInfo) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public FusionVipInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 46672);
        if (proxy.isSupported) {
            return (FusionVipInfo) proxy.result;
        }
        while (true) {
            // Each tag is (field number << 3) | wire type; 0 means the input has ended.
            int a = input.readTag();
            if (a == 0) {
                return this;
            }
            // 8 = 1 << 3 | 0, so field 1 as a varint; likewise 16, 24 and 32 are fields 2 to 4.
            if (a == 8) {
                this.isVip_ = input.readBool();
                this.bitField0_ |= 1;
            } else if (a == 16) {
                this.vipLevel_ = input.readInt32();
                this.bitField0_ |= 2;
            } else if (a == 24) {
                this.expireTime_ = input.readInt64();
                this.bitField0_ |= 4;
            } else if (a == 32) {
                this.hasPaid_ = input.readBool();
                this.bitField0_ |= 8;
            } else if (a == 42) {
                // An existing instance is reused, so repeated occurrences of field 5 merge into
                // one message instead of replacing it.
                if (this.vipGroupInfo == null) {
                    this.vipGroupInfo = new VipGroupInfo();
                }
                input.readMessage(this.vipGroupInfo);
            } else if (!WireFormatNano.parseUnknownField(input, a)) {
                return this;
            }
        }
    }

    public static FusionVipInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 46667);
        // Parses into a fresh instance, so no earlier state is merged into the result.
        return proxy.isSupported ? (FusionVipInfo) proxy.result : MessageNano.mergeFrom(new FusionVipInfo(), bytes);
    }

    public static FusionVipInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 46673);
        // Reads from the stream until tag 0 or a tag that stops parsing, then returns the new
        // message.
        return proxy.isSupported ? (FusionVipInfo) proxy.result : new FusionVipInfo().mergeFrom(input);
    }
}
