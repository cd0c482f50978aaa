/*
 * Holds three optional strings, a currency code, name and symbol, as a protobuf nano message and
 * converts them to and from the protobuf wire format. Each field has one presence bit in
 * bitField0_, and the setters, mergeFrom and the clear methods always change a value and its bit
 * together. writeTo and computeSerializedSize look only at fields whose bit is on, so they stay in
 * step with each other. The setters, equals, hashCode and the serialization and parse methods
 * first ask PatchProxy; when it reports the call as supported, its result is returned and the
 * method's own body is skipped.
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

public final class CurrencyInfo extends MessageNano {
    /**
     * Passed to every PatchProxy.proxy call in this class; being static, one value applies to all
     * instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so that a thread reading a non-null array also sees it fully built.
     */
    private static volatile CurrencyInfo[] _emptyArray;
    /**
     * Presence bits: 1 for the code, 2 for the name, 4 for the symbol. A field counts as set only
     * when its bit is on, whatever its string holds.
     */
    private int bitField0_;
    private String currencyCode_;
    private String currencyName_;
    private String currencySymbol_;

    /**
     * Double-checked locking on the library's shared lazy-init lock, so all callers get one shared
     * zero-length array.
     */
    public static CurrencyInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CurrencyInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Starts with every string empty, every bit off and the cached size unknown.
     */
    public CurrencyInfo() {
        clear();
    }

    public String getCurrencyCode() {
        return this.currencyCode_;
    }

    public CurrencyInfo setCurrencyCode(String value) {
        // A supported proxy result replaces the whole body, including the null check below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45468);
        if (proxy.isSupported) {
            return (CurrencyInfo) proxy.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.currencyCode_ = value;
            // Marks the field present even for an empty string, so writeTo still emits it under
            // field 1.
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasCurrencyCode() {
        return (this.bitField0_ & 1) != 0;
    }

    public CurrencyInfo clearCurrencyCode() {
        this.currencyCode_ = "";
        // -2 has every bit set except bit 0, so only the code's bit is cleared; for example 7 & -2
        // = 6 keeps name and symbol.
        this.bitField0_ &= -2;
        return this;
    }

    public String getCurrencyName() {
        return this.currencyName_;
    }

    public CurrencyInfo setCurrencyName(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45470);
        if (proxy.isSupported) {
            return (CurrencyInfo) proxy.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.currencyName_ = value;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasCurrencyName() {
        return (this.bitField0_ & 2) != 0;
    }

    public CurrencyInfo clearCurrencyName() {
        this.currencyName_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getCurrencySymbol() {
        return this.currencySymbol_;
    }

    public CurrencyInfo setCurrencySymbol(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45471);
        if (proxy.isSupported) {
            return (CurrencyInfo) proxy.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.currencySymbol_ = value;
            this.bitField0_ |= 4;
            return this;
        }
    }

    public boolean hasCurrencySymbol() {
        return (this.bitField0_ & 4) != 0;
    }

    public CurrencyInfo clearCurrencySymbol() {
        this.currencySymbol_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public CurrencyInfo clear() {
        this.bitField0_ = 0;
        this.currencyCode_ = "";
        this.currencyName_ = "";
        this.currencySymbol_ = "";
        // -1 means the serialized size has not been computed, so a later size query recomputes it
        // instead of reusing a stale value.
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object object) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 45466);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (object == this) {
            return true;
        } else {
            if (!(object instanceof CurrencyInfo)) {
                return false;
            }
            CurrencyInfo currencyInfo = (CurrencyInfo) object;
            // Each field must match in both its presence bit and its string, so an explicitly set
            // empty string is not equal to a cleared field.
            return (this.bitField0_ & 1) == (currencyInfo.bitField0_ & 1) && this.currencyCode_.equals(currencyInfo.currencyCode_) && (this.bitField0_ & 2) == (currencyInfo.bitField0_ & 2) && this.currencyName_.equals(currencyInfo.currencyName_) && (this.bitField0_ & 4) == (currencyInfo.bitField0_ & 4) && this.currencySymbol_.equals(currencyInfo.currencySymbol_);
        }
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45463);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Presence bits are left out, so set-but-empty and cleared fields hash alike; this still
        // agrees with equals, which only adds conditions. 527 is 17 * 31.
        return ((((((527 + getClass().getName().hashCode()) * 31) + this.currencyCode_.hashCode()) * 31) + this.currencyName_.hashCode()) * 31) + this.currencySymbol_.hashCode();
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 45464);
        if (!proxy.isSupported) {
            // Fields are written in field-number order and only when their bit is on, which
            // matches what computeSerializedSize counts.
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.currencyCode_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.currencyName_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.currencySymbol_);
            }
            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45467);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Example: with only the code set to USD, field 1 adds 1 tag byte + 1 length byte + 3
        // UTF-8 bytes = 5.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.currencyCode_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.currencyName_);
        }
        if ((this.bitField0_ & 4) != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.currencySymbol_);
        }
        return computeSerializedSize;
    }

    public CurrencyInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 45465);
        if (proxy.isSupported) {
            return (CurrencyInfo) proxy.result;
        }
        while (true) {
            // A tag is the field number shifted left three bits, ORed with the wire type, which is
            // 2 for strings: 10 = 1<<3|2 for the code, 18 for the name, 26 for the symbol. readTag
            // returns 0 at the end of input, and that ends the loop.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // If a field appears more than once in the input, the last value wins.
                    this.currencyCode_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.currencyName_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.currencySymbol_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                default:
                    // An unknown field is skipped and not kept, so serializing this message again
                    // drops it. A false result, which parseUnknownField gives on an end-group tag,
                    // also stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Static, so null stands in for the receiver. Malformed bytes make MessageNano.mergeFrom throw
     * InvalidProtocolBufferNanoException.
     */
    public static CurrencyInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 45469);
        if (proxy.isSupported) {
            return (CurrencyInfo) proxy.result;
        }
        return MessageNano.mergeFrom(new CurrencyInfo(), data);
    }

    public static CurrencyInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 45472);
        // Reads until readTag returns 0, so a message embedded in a larger stream needs the stream
        // limited to its own bytes.
        return proxy.isSupported ? (CurrencyInfo) proxy.result : new CurrencyInfo().mergeFrom(input);
    }
}
