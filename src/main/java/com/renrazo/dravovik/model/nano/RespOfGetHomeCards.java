/*
 * Holds a response message with an integer error number, an error text and an optional nested
 * GetHomeCardsResponse, and converts it to and from the protobuf nano wire format as fields 1, 2
 * and 3. Setters record presence in bitField0_, and writeTo and computeSerializedSize emit only
 * fields whose bit is set, while data is emitted whenever it is non-null. mergeFrom reads tags
 * until the input ends and sets the same bits, so a parsed message reports which fields were on
 * the wire. Several methods first ask PatchProxy and, when it reports the call as supported,
 * return its result instead of running their own body.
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

public final class RespOfGetHomeCards extends MessageNano {
    /**
     * Shared zero-length array, created on the first call to emptyArray; volatile so that the
     * unlocked null check sees a fully published value.
     */
    private static volatile RespOfGetHomeCards[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 marks errNo_ as set and 2 marks errTips_; data has no bit and uses null to
     * mean absent.
     */
    private int bitField0_;
    public GetHomeCardsResponse data;
    private int errNo_;
    private String errTips_;

    public static RespOfGetHomeCards[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetHomeCards[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Setting any value, even 0, marks the field present, so writeTo will emit it.
     */
    public RespOfGetHomeCards setErrNo(int i) {
        this.errNo_ = i;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetHomeCards clearErrNo() {
        this.errNo_ = 0;
        // -2 is all ones except the lowest bit, so this clears only the errNo_ bit; for example 3
        // & -2 gives 2.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetHomeCards setErrTips(String str) {
        // When PatchProxy reports the call as supported, its result is returned and none of the
        // code below runs; the other proxied methods follow the same pattern.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 55338);
        if (proxy.isSupported) {
            return (RespOfGetHomeCards) proxy.result;
        }
        // errTips_ must stay non-null, because equals and hashCode call methods on it without a
        // null check.
        if (str == null) {
            throw new NullPointerException();
        }
        this.errTips_ = str;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetHomeCards clearErrTips() {
        this.errTips_ = "";
        // -3 clears only bit 2 and leaves the errNo_ bit as it was.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfGetHomeCards() {
        clear();
    }

    /**
     * Resets every value and drops all presence bits; cachedSize of -1 marks any cached serialized
     * size as stale, so the library recomputes it.
     */
    public RespOfGetHomeCards clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.data = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 55336);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RespOfGetHomeCards)) {
            return false;
        }
        RespOfGetHomeCards respOfGetHomeCards = (RespOfGetHomeCards) obj;
        // Both the presence bits and the values must match, so an unset errNo_ and one explicitly
        // set to 0 compare unequal.
        if ((this.bitField0_ & 1) != (respOfGetHomeCards.bitField0_ & 1) || this.errNo_ != respOfGetHomeCards.errNo_ || (this.bitField0_ & 2) != (respOfGetHomeCards.bitField0_ & 2) || !this.errTips_.equals(respOfGetHomeCards.errTips_)) {
            return false;
        }
        GetHomeCardsResponse getHomeCardsResponse = this.data;
        // Two messages without data are equal here; if only one of them has data, the result is
        // false.
        if (getHomeCardsResponse == null) {
            return respOfGetHomeCards.data == null;
        }
        return getHomeCardsResponse.equals(respOfGetHomeCards.data);
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55334);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Presence bits are not hashed, so messages that differ only in presence share a hash,
        // which is still consistent with equals.
        int hashCode = (((((getClass().getName().hashCode() + 527) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31;
        GetHomeCardsResponse getHomeCardsResponse = this.data;
        return hashCode + (getHomeCardsResponse == null ? 0 : getHomeCardsResponse.hashCode());
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 55335).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            GetHomeCardsResponse getHomeCardsResponse = this.data;
            if (getHomeCardsResponse != null) {
                codedOutputByteBufferNano.writeMessage(3, getHomeCardsResponse);
            }
            // The base class writes its part last, after all of this message's own fields.
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55337);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Each term mirrors one conditional write in writeTo; the two must stay in step or the
        // computed size will not match the bytes written.
        int computeSerializedSize2 = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize2 += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize2 += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        GetHomeCardsResponse getHomeCardsResponse = this.data;
        return getHomeCardsResponse != null ? computeSerializedSize2 + CodedOutputByteBufferNano.computeMessageSize(3, getHomeCardsResponse) : computeSerializedSize2;
    }

    public RespOfGetHomeCards mergeFrom(CodedInputByteBufferNano appStoreGradeManager) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{appStoreGradeManager}, this, changeQuickRedirect, false, 55341);
        if (proxy.isSupported) {
            return (RespOfGetHomeCards) proxy.result;
        }
        while (true) {
            // A tag is the field number shifted left by 3 plus the wire type: 8 is field 1 as a
            // varint, 18 is field 2 length-delimited, and 26 is field 3 length-delimited; 0 means
            // the input is exhausted.
            int tag = appStoreGradeManager.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            // Any other tag is skipped; parseUnknownField returns false on an
                            // end-group tag, which ends this message.
                            if (!WireFormatNano.parseUnknownField(appStoreGradeManager, tag)) {
                                return this;
                            }
                        } else {
                            // A repeated field 3 merges into the existing data object instead of
                            // replacing it, while repeated errNo_ or errTips_ values simply
                            // overwrite the earlier ones.
                            if (this.data == null) {
                                this.data = new GetHomeCardsResponse();
                            }
                            appStoreGradeManager.readMessage((MessageNano) this.data);
                        }
                    } else {
                        this.errTips_ = appStoreGradeManager.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.errNo_ = appStoreGradeManager.readInt32();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    public static RespOfGetHomeCards parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 55340);
        // Parses a complete byte array into a fresh instance; malformed input raises
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (RespOfGetHomeCards) proxy.result : (RespOfGetHomeCards) MessageNano.mergeFrom(new RespOfGetHomeCards(), bArr);
    }

    public static RespOfGetHomeCards parseFrom(CodedInputByteBufferNano appStoreGradeManager) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{appStoreGradeManager}, null, changeQuickRedirect, true, 55339);
        // Reads from the stream's current position until tag 0 or an end-group tag.
        return proxy.isSupported ? (RespOfGetHomeCards) proxy.result : new RespOfGetHomeCards().mergeFrom(appStoreGradeManager);
    }
}
