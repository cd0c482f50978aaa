/*
 * Holds a protobuf nano message with a single optional string, field 1, and converts it to and
 * from the wire format. Bit 1 of bitField0_ records whether the string is present. setSchema and
 * parsing set that bit, clearSchema and clear drop it, and equals, writeTo and
 * computeSerializedSize all check it. mergeFrom reads tags until the input ends, and the static
 * parseFrom methods apply it to a new object. When PatchProxy.proxy reports isSupported, a method
 * returns that result rather than running its own body.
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

public final class PopupScholarshipGuidePurchase extends MessageNano {
    /**
     * Lazily created shared empty array. It is volatile so the unlocked check in emptyArray is
     * sound.
     */
    private static volatile PopupScholarshipGuidePurchase[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only bit 1 is used, and it marks schema_ as present.
     */
    private int bitField0_;
    private String schema_;

    public static PopupScholarshipGuidePurchase[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PopupScholarshipGuidePurchase[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getSchema() {
        return this.schema_;
    }

    /**
     * Null throws NullPointerException, so schema_ is never null for equals and hashCode. Any
     * other value sets bit 1.
     */
    public PopupScholarshipGuidePurchase setSchema(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 50329);
        if (proxy.isSupported) {
            return (PopupScholarshipGuidePurchase) proxy.result;
        }
        if (value != null) {
            this.schema_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 1) != 0;
    }

    public PopupScholarshipGuidePurchase clearSchema() {
        this.schema_ = "";
        // -2 is ~1, so this clears the presence bit.
        this.bitField0_ &= -2;
        return this;
    }

    public PopupScholarshipGuidePurchase() {
        clear();
    }

    /**
     * Setting cachedSize to -1 marks the cached serialized size as stale, so it is recomputed on
     * the next query.
     */
    public PopupScholarshipGuidePurchase clear() {
        this.bitField0_ = 0;
        this.schema_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 50332);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PopupScholarshipGuidePurchase)) {
            return false;
        }
        PopupScholarshipGuidePurchase popupScholarshipGuidePurchase = (PopupScholarshipGuidePurchase) obj;
        // A present empty schema and an absent one differ only by the bit, so they are not equal.
        return (this.bitField0_ & 1) == (popupScholarshipGuidePurchase.bitField0_ & 1) && this.schema_.equals(popupScholarshipGuidePurchase.schema_);
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50330);
        // Combines the class name hash and the schema hash with multiplier 31. Presence is not
        // hashed, which keeps equal objects hashing alike.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ((527 + getClass().getName().hashCode()) * 31) + this.schema_.hashCode();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 50331).isSupported) {
            return;
        }
        // An unset schema writes no bytes for field 1.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.schema_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50333);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        // Adds field 1's tag and length-prefixed string size only under the same bit test that
        // writeTo uses.
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(1, this.schema_) : computeSerializedSize;
    }

    @Override
    public PopupScholarshipGuidePurchase mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 50334);
        if (proxy.isSupported) {
            return (PopupScholarshipGuidePurchase) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 10 is field 1 with wire type 2 (1*8+2), the only tag this message reads itself. A
            // repeated field 1 overwrites the earlier one, so the last value wins.
            if (tag != 10) {
                // Other tags go to WireFormatNano.parseUnknownField. A false result ends parsing with what has
                // been read so far.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.schema_ = input.readString();
                this.bitField0_ |= 1;
            }
        }
    }

    public static PopupScholarshipGuidePurchase parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 50335);
        // A fresh instance means the result reflects only data. Malformed input throws
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (PopupScholarshipGuidePurchase) proxy.result : MessageNano.mergeFrom(new PopupScholarshipGuidePurchase(), data);
    }

    public static PopupScholarshipGuidePurchase parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 50336);
        // Parses from an open stream into a new object and returns it once the input ends.
        return proxy.isSupported ? (PopupScholarshipGuidePurchase) proxy.result : new PopupScholarshipGuidePurchase().mergeFrom(input);
    }
}
