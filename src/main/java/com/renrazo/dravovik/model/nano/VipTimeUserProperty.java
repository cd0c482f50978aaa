/*
 * Holds one protobuf-nano message with five optional scalar fields (an int, three booleans and a
 * long) and converts it to and from the wire format. Each field has a presence bit in bitField0_:
 * set* raises it, clear* drops it and has* reads it. writeTo and computeSerializedSize emit only
 * fields whose bit is raised, and mergeFrom raises the bit of each field it stores. hashCode, the
 * serialization methods and both parseFrom overloads first let PatchProxy supply the result, and
 * run their own body only when it reports isSupported as false.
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

public final class VipTimeUserProperty extends MessageNano {
    /**
     * One zero-length array, created lazily and returned to every caller of emptyArray; volatile
     * so the unlocked first null check sees a fully published array.
     */
    private static volatile VipTimeUserProperty[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits are 1 for biz, 2 for expired, 4 for expiredTime, 8 for freezed and 16 for
     * paid. A bit separates a field set to its default (0 or false) from an unset one, since only
     * set fields are serialized.
     */
    private int bitField0_;
    private int biz_;
    private boolean expired_;
    private long expiredTime_;
    private boolean freezed_;
    private boolean paid_;

    public static VipTimeUserProperty[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // The second null test inside the lock stops two threads that both saw null from
                // each creating an array.
                if (_emptyArray == null) {
                    _emptyArray = new VipTimeUserProperty[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getBiz() {
        return this.biz_;
    }

    /**
     * Setting 0 still raises bit 1, so hasBiz() becomes true and writeTo emits field 1 with value
     * 0.
     */
    public VipTimeUserProperty setBiz(int biz) {
        this.biz_ = biz;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasBiz() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Resets the value to its default and drops the bit, so the field is left out of the output;
     * the other clear methods follow the same pattern with their own bit.
     */
    public VipTimeUserProperty clearBiz() {
        this.biz_ = 0;
        this.bitField0_ &= ~1;
        return this;
    }

    public boolean getExpired() {
        return this.expired_;
    }

    public VipTimeUserProperty setExpired(boolean expired) {
        this.expired_ = expired;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasExpired() {
        return (this.bitField0_ & 2) != 0;
    }

    public VipTimeUserProperty clearExpired() {
        this.expired_ = false;
        this.bitField0_ &= ~2;
        return this;
    }

    public long getExpiredTime() {
        return this.expiredTime_;
    }

    public VipTimeUserProperty setExpiredTime(long expiredTime) {
        this.expiredTime_ = expiredTime;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasExpiredTime() {
        return (this.bitField0_ & 4) != 0;
    }

    public VipTimeUserProperty clearExpiredTime() {
        this.expiredTime_ = 0;
        this.bitField0_ &= ~4;
        return this;
    }

    public boolean getFreezed() {
        return this.freezed_;
    }

    public VipTimeUserProperty setFreezed(boolean freezed) {
        this.freezed_ = freezed;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasFreezed() {
        return (this.bitField0_ & 8) != 0;
    }

    public VipTimeUserProperty clearFreezed() {
        this.freezed_ = false;
        this.bitField0_ &= ~8;
        return this;
    }

    public boolean getPaid() {
        return this.paid_;
    }

    public VipTimeUserProperty setPaid(boolean paid) {
        this.paid_ = paid;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasPaid() {
        return (this.bitField0_ & 16) != 0;
    }

    public VipTimeUserProperty clearPaid() {
        this.paid_ = false;
        this.bitField0_ &= ~16;
        return this;
    }

    public VipTimeUserProperty() {
        clear();
    }

    /**
     * Zeroes every value and all presence bits; a cachedSize of -1 marks the cached serialized
     * size as unknown so that it is recomputed.
     */
    public VipTimeUserProperty clear() {
        this.bitField0_ = 0;
        this.biz_ = 0;
        this.expired_ = false;
        this.expiredTime_ = 0;
        this.freezed_ = false;
        this.paid_ = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VipTimeUserProperty)) {
            return false;
        }
        VipTimeUserProperty other = (VipTimeUserProperty) o;
        // Two messages are equal only if each field has the same presence bit and the same stored
        // value; the value is compared even when the bit is unset.
        int bits = this.bitField0_;
        int otherBits = other.bitField0_;
        return (bits & 1) == (otherBits & 1) && this.biz_ == other.biz_
                && (bits & 2) == (otherBits & 2) && this.expired_ == other.expired_
                && (bits & 4) == (otherBits & 4) && this.expiredTime_ == other.expiredTime_
                && (bits & 8) == (otherBits & 8) && this.freezed_ == other.freezed_
                && (bits & 16) == (otherBits & 16) && this.paid_ == other.paid_;
    }

    @Override
    public int hashCode() {
        // When PatchProxy reports isSupported, its result is returned and the body below is
        // skipped; the same guard opens the other proxied methods.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60192);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Presence bits are not hashed; booleans hash as 1231 or 1237 and the long is folded as
        // high word XOR low word, the same as Boolean.hashCode and Long.hashCode, so equal
        // messages get equal hashes.
        int hash = (((527 + getClass().getName().hashCode()) * 31 + this.biz_) * 31 + (this.expired_ ? 1231 : 1237)) * 31;
        long expiredTime = this.expiredTime_;
        return ((hash + (int) (expiredTime ^ (expiredTime >>> 32))) * 31 + (this.freezed_ ? 1231 : 1237)) * 31
                + (this.paid_ ? 1231 : 1237);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 60193).isSupported) {
            return;
        }
        // Fields are written in field-number order 1 to 5, each only when its presence bit is set.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.biz_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeBool(2, this.expired_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt64(3, this.expiredTime_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeBool(4, this.freezed_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeBool(5, this.paid_);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60194);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must mirror writeTo field for field; a field counted here but not written, or the
        // reverse, would make the size disagree with the bytes produced.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.biz_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(2, this.expired_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(3, this.expiredTime_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(4, this.freezed_);
        }
        return (this.bitField0_ & 16) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(5, this.paid_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public VipTimeUserProperty mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 60196);
        if (proxy.isSupported) {
            return (VipTimeUserProperty) proxy.result;
        }
        while (true) {
            // A tag is (field number << 3) | wire type, so 8, 16, 24, 32 and 40 are fields 1 to 5
            // as varints; 0 means the input is exhausted.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // A value outside 0 to 3 is read and discarded, leaving biz_ and its bit as they
                // were; for example 7 leaves hasBiz() unchanged.
                int value = input.readInt32();
                // only known biz values are accepted
                if (value == 0 || value == 1 || value == 2 || value == 3) {
                    this.biz_ = value;
                    this.bitField0_ |= 1;
                }
            } else if (tag == 16) {
                // A scalar field that appears again overwrites the earlier value, so the last
                // occurrence wins.
                this.expired_ = input.readBool();
                this.bitField0_ |= 2;
            } else if (tag == 24) {
                this.expiredTime_ = input.readInt64();
                this.bitField0_ |= 4;
            } else if (tag == 32) {
                this.freezed_ = input.readBool();
                this.bitField0_ |= 8;
            } else if (tag != 40) {
                // Any other tag is skipped; a false return, given for an end-group tag, stops
                // parsing and returns what was read so far.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.paid_ = input.readBool();
                this.bitField0_ |= 16;
            }
        }
    }

    /**
     * Parses the whole byte array into a fresh message; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static VipTimeUserProperty parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 60191);
        if (proxy.isSupported) {
            return (VipTimeUserProperty) proxy.result;
        }
        return MessageNano.mergeFrom(new VipTimeUserProperty(), data);
    }

    /**
     * Reads from the stream's current position until readTag returns 0 or an end-group tag is met.
     */
    public static VipTimeUserProperty parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 60195);
        if (proxy.isSupported) {
            return (VipTimeUserProperty) proxy.result;
        }
        return new VipTimeUserProperty().mergeFrom(input);
    }
}
