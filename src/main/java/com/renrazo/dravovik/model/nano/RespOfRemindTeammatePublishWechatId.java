/*
 * Holds a two-field protobuf-nano response, an int error code and a string of tips, and converts
 * it to and from the wire format. Each setter stores a value and raises a bit in bitField0_, and
 * each clear method resets the value and lowers that bit. writeTo, computeSerializedSize and
 * equals all read those bits, so presence, not the value itself, decides what is written and
 * compared. mergeFrom and both parseFrom methods fill the same fields and bits from input. Several
 * methods first call PatchProxy with changeQuickRedirect and return its result instead when it
 * reports the call as supported.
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

public final class RespOfRemindTeammatePublishWechatId extends MessageNano {
    /**
     * Shared zero-length array, built once under InternalNano.LAZY_INIT_LOCK; volatile lets the
     * unlocked first check in emptyArray see a fully built array.
     */
    private static volatile RespOfRemindTeammatePublishWechatId[] _emptyArray;
    /**
     * Passed as the redirect argument to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 means errNo_ is set, 2 means errTips_ is set; clear() lowers both.
     */
    private int bitField0_;
    private int errNo_;
    /**
     * Kept non-null by clear(), clearErrTips() and the null check in setErrTips; equals and
     * hashCode call methods on it without a check.
     */
    private String errTips_;

    public static RespOfRemindTeammatePublishWechatId[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfRemindTeammatePublishWechatId[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfRemindTeammatePublishWechatId setErrNo(int i) {
        this.errNo_ = i;
        // The bit is raised even for 0, so an explicitly set 0 is still written by writeTo, unlike
        // a cleared field.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfRemindTeammatePublishWechatId clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1 in two's complement, so only bit 1 is lowered and the errTips bit survives.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfRemindTeammatePublishWechatId setErrTips(String str) {
        // When PatchProxy reports the call as supported, its result is returned and the null check
        // below is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 57299);
        if (proxy.isSupported) {
            return (RespOfRemindTeammatePublishWechatId) proxy.result;
        }
        if (str != null) {
            this.errTips_ = str;
            this.bitField0_ |= 2;
            return this;
        }
        // Rejecting null keeps errTips_ non-null for equals, hashCode and writeTo.
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfRemindTeammatePublishWechatId clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfRemindTeammatePublishWechatId() {
        clear();
    }

    public RespOfRemindTeammatePublishWechatId clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // -1 marks the serialized size as not yet computed, so a later size query recomputes it
        // instead of reusing an old value.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 57295);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof RespOfRemindTeammatePublishWechatId)) {
                return false;
            }
            RespOfRemindTeammatePublishWechatId respOfRemindTeammatePublishWechatId = (RespOfRemindTeammatePublishWechatId) obj;
            // Both the presence bits and the values must match: after setErrNo(0) errNo_ is 0 as
            // in a fresh message, yet bit 1 differs, so the two are not equal.
            if ((this.bitField0_ & 1) == (respOfRemindTeammatePublishWechatId.bitField0_ & 1) && this.errNo_ == respOfRemindTeammatePublishWechatId.errNo_ && (this.bitField0_ & 2) == (respOfRemindTeammatePublishWechatId.bitField0_ & 2) && this.errTips_.equals(respOfRemindTeammatePublishWechatId.errTips_)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57292);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // 527 is 17 * 31; the class name hash, errNo_ and errTips_ are folded in with factor 31. A
        // fresh message gives (527 + nameHash) * 961, because errNo_ and "".hashCode() are both 0.
        // Presence bits are left out, which still agrees with equals, since equal messages have
        // equal values.
        return ((((527 + getClass().getName().hashCode()) * 31) + this.errNo_) * 31) + this.errTips_.hashCode();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 57293).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                // Field 1 goes before field 2, and a field is emitted only when its bit is set, so
                // a fresh message writes no field bytes.
                codedOutputByteBufferNano.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57296);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        // Must count exactly what writeTo emits. With errNo_ 5 and errTips_ "ok": 2 bytes (tag,
        // one-byte varint) plus 4 bytes (tag, length 2, two chars) gives 6. A negative errNo_
        // costs 11 bytes, because int32 varints are sign-extended to ten bytes.
        return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.errTips_) : computeSerializedSize;
    }

    @Override
    public RespOfRemindTeammatePublishWechatId mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 57294);
        if (proxy.isSupported) {
            return (RespOfRemindTeammatePublishWechatId) proxy.result;
        }
        // Tag 8 is errNo (field 1), tag 18 is errTips (field 2); others are skipped.
        while (true) {
            // readTag returns 0 once the input is used up, which ends the loop normally.
            int tag = codedInputByteBufferNano.readTag();
            if (tag == 0) {
                return this;
            }
            // 8 is (1 << 3) | 0, a varint, and 18 is (2 << 3) | 2, a length-delimited value.
            if (tag != 8) {
                if (tag != 18) {
                    // If parseUnknownField returns false, parsing stops and the fields read so far
                    // are kept.
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                        return this;
                    }
                } else {
                    // A repeated field overwrites the earlier value, so the last one wins;
                    // existing state is not cleared first, so this merges into the current
                    // message.
                    this.errTips_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 2;
                }
            } else {
                this.errNo_ = codedInputByteBufferNano.readInt32();
                this.bitField0_ |= 1;
            }
        }
    }

    public static RespOfRemindTeammatePublishWechatId parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 57297);
        // Parses a whole byte array into a fresh instance; malformed input surfaces as
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (RespOfRemindTeammatePublishWechatId) proxy.result : MessageNano.mergeFrom(new RespOfRemindTeammatePublishWechatId(), bArr);
    }

    public static RespOfRemindTeammatePublishWechatId parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 57298);
        // Fills a fresh instance from the stream until readTag returns 0 or an unknown field stops
        // the loop.
        return proxy.isSupported ? (RespOfRemindTeammatePublishWechatId) proxy.result : new RespOfRemindTeammatePublishWechatId().mergeFrom(codedInputByteBufferNano);
    }
}
