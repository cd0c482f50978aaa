/*
 * Holds a single optional integer card type and converts it to and from the protobuf wire format
 * using the nano runtime. The setter, the has/clear methods and the parser all track whether the
 * field is present through bit 0 of bitField0_. Only when that bit is set do writeTo and
 * computeSerializedSize emit the field, as field 1 varint. Each non-trivial method first asks
 * PatchProxy whether a redirect handles the call, and if so returns that result instead of running
 * its own body.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfGetHomeCards extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array, created lazily once and then reused by every caller of emptyArray.
     */
    private static volatile ReqOfGetHomeCards[] _emptyArray;
    private int bitField0_;
    private int cardType_;

    /**
     * Double-checked locking: the volatile field lets the unlocked read see a fully built array,
     * and the second null check inside the shared nano lock stops two threads from each creating
     * one.
     */
    public static ReqOfGetHomeCards[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetHomeCards[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getCardType() {
        return this.cardType_;
    }

    /**
     * Sets the value and marks it present, so even a value of 0 is serialized after this call.
     */
    public ReqOfGetHomeCards setCardType(int value) {
        this.cardType_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasCardType() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetHomeCards clearCardType() {
        this.cardType_ = 0;
        // -2 is ~1, so only bit 0 is cleared and any other bits stay as they were.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfGetHomeCards() {
        clear();
    }

    /**
     * Resets presence and value, and sets cachedSize to -1 so a size cached earlier is not reused
     * after the reset.
     */
    public ReqOfGetHomeCards clear() {
        this.bitField0_ = 0;
        this.cardType_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfGetHomeCards)) {
            return false;
        }
        ReqOfGetHomeCards other = (ReqOfGetHomeCards) o;
        // Presence counts as well as value, so an unset field and a field explicitly set to 0 are
        // not equal.
        if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || this.cardType_ != other.cardType_) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // When the patch proxy reports the call as supported, its boxed Integer replaces the
        // computed hash.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51783);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Presence is not hashed, only the value: with a class-name hash h and cardType 5 the
        // result is (527 + h) * 31 + 5.
        return (((17 * 31) + getClass().getName().hashCode()) * 31) + this.cardType_;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano cc) throws IOException {
        if (!PatchProxy.proxy(new Object[]{cc}, this, changeQuickRedirect, false, 51784).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                // Tag for field 1 with varint wire type; a negative value is sign-extended to ten
                // bytes by writeInt32.
                cc.writeInt32(1, this.cardType_);
            }
            super.writeTo(cc);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51786);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Example: cardType 5 takes one tag byte plus one value byte, so 2 is added to the
            // base size.
            return size + CodedOutputByteBufferNano.computeInt32Size(1, this.cardType_);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfGetHomeCards mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51788);
        if (proxy.isSupported) {
            return (ReqOfGetHomeCards) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 shifted left by 3 with wire type 0 (varint); reading it also marks
            // the field present.
            if (tag == 8) {
                this.cardType_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ReqOfGetHomeCards parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 51785);
        if (proxy.isSupported) {
            return (ReqOfGetHomeCards) proxy.result;
        }
        // Parses a whole byte array into a fresh instance; malformed input raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfGetHomeCards(), data);
    }

    public static ReqOfGetHomeCards parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 51787);
        if (proxy.isSupported) {
            return (ReqOfGetHomeCards) proxy.result;
        }
        return new ReqOfGetHomeCards().mergeFrom(input);
    }
}
