/*
 * Holds three optional strings (title, subtitle, schema) as a nano protobuf message. A presence
 * bit per field in bitField0_ lets serialization, parsing and equality tell an unset field from
 * one set to the empty string. Setters store a value and raise its bit, and the clear methods
 * reset it. writeTo and computeSerializedSize emit only fields whose bit is raised, and mergeFrom
 * raises bits as it reads tags. Most methods first ask PatchProxy.proxy whether a replacement is
 * supported and, if so, return its result instead of running their own body.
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

public final class LevelTestCardGuide extends MessageNano {
    /**
     * Shared zero-length array created on first use; volatile so a thread that sees it non-null
     * also sees a fully built array.
     */
    private static volatile LevelTestCardGuide[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for title, 2 for subtitle, 4 for schema; after setTitle and setSchema it
     * holds 5.
     */
    private int bitField0_;
    private String schema_;
    private String subTitle_;
    private String title_;

    public static LevelTestCardGuide[] emptyArray() {
        // The outer check skips the lock once the array exists, and the inner check under the
        // shared lock keeps two racing threads from each creating one.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LevelTestCardGuide[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getSchema() {
        return this.schema_;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Presence comes from the bit, not the value, so a schema set to "" still reports true.
     */
    public boolean hasSchema() {
        return (this.bitField0_ & 4) != 0;
    }

    public boolean hasSubTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public LevelTestCardGuide setSchema(String str) {
        // When PatchProxy reports a supported replacement, its result is returned and neither the
        // field nor the bit changes.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 48739);
        if (proxy.isSupported) {
            return (LevelTestCardGuide) proxy.result;
        }
        // Null is rejected before anything is stored, so schema_ stays non-null and equals and
        // hashCode can call methods on it directly.
        if (str == null) {
            throw new NullPointerException();
        }
        this.schema_ = str;
        // Raising bit 4 even for "" makes writeTo emit field 3 carrying an empty string.
        this.bitField0_ |= 4;
        return this;
    }

    public LevelTestCardGuide setSubTitle(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 48736);
        if (proxy.isSupported) {
            return (LevelTestCardGuide) proxy.result;
        }
        if (str == null) {
            throw new NullPointerException();
        }
        this.subTitle_ = str;
        this.bitField0_ |= 2;
        return this;
    }

    public LevelTestCardGuide setTitle(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 48731);
        if (proxy.isSupported) {
            return (LevelTestCardGuide) proxy.result;
        }
        if (str == null) {
            throw new NullPointerException();
        }
        this.title_ = str;
        this.bitField0_ |= 1;
        return this;
    }

    public LevelTestCardGuide() {
        clear();
    }

    /**
     * Resets every string to "" and every bit to 0; a cachedSize of -1 marks any cached serialized
     * size as stale so it is recomputed. The constructor relies on this to initialise the fields.
     */
    public LevelTestCardGuide clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.subTitle_ = "";
        this.schema_ = "";
        this.cachedSize = -1;
        return this;
    }

    public LevelTestCardGuide clearSchema() {
        this.schema_ = "";
        // -5 is ~4, so only the schema bit drops: 7 & -5 gives 3, leaving title and subtitle
        // present.
        this.bitField0_ &= -5;
        return this;
    }

    public LevelTestCardGuide clearSubTitle() {
        this.subTitle_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public LevelTestCardGuide clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 48734);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LevelTestCardGuide)) {
            return false;
        }
        LevelTestCardGuide levelTestCardGuide = (LevelTestCardGuide) obj;
        // Fields are compared in order title, subtitle, schema, each needing both the same
        // presence bit and the same string, so an unset title and a title set to "" are unequal
        // although both strings are "".
        if (((this.bitField0_ & 1) == (levelTestCardGuide.bitField0_ & 1)) && this.title_.equals(levelTestCardGuide.title_)) {
            if (!((this.bitField0_ & 2) == (levelTestCardGuide.bitField0_ & 2)) || !this.subTitle_.equals(levelTestCardGuide.subTitle_) || !((this.bitField0_ & 4) == (levelTestCardGuide.bitField0_ & 4)) || !this.schema_.equals(levelTestCardGuide.schema_)) {
                return false;
            }
            z = true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48732);
        // Mixes in the class name and all three strings regardless of their bits; objects equal
        // under equals share both bits and strings, so they hash alike.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : (((((((527 + getClass().getName().hashCode()) * 31) + this.title_.hashCode()) * 31) + this.subTitle_.hashCode()) * 31) + this.schema_.hashCode());
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 48733).isSupported) {
            // Fields go out in ascending number order, each only when its bit is set, and
            // super.writeTo runs last.
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.title_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.subTitle_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.schema_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48735);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Each term matches a write in writeTo under the same condition; computeStringSize counts
        // tag, length prefix and UTF-8 bytes, so a title of "abc" adds 1 + 1 + 3 = 5.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.subTitle_);
        }
        return (this.bitField0_ & 4) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.schema_) : computeSerializedSize;
    }

    @Override
    public LevelTestCardGuide mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 48737);
        if (proxy.isSupported) {
            return (LevelTestCardGuide) proxy.result;
        }
        // Loops until a value of 0 or until WireFormatNano.parseUnknownField returns false for an unmatched value.
        // A repeated field overwrites the earlier value, so the last one wins. Each matched value
        // is (field << 3) | 2, the length-delimited wire type: 10, 18 and 26 for fields 1 to 3.
        while (true) {
            int a = input.readTag();
            if (a == 0) {
                return this;
            }
            if (a == 10) {
                // Reading into an existing object changes only fields present in the input; fields
                // absent from the bytes keep their earlier values and bits.
                this.title_ = input.readString();
                this.bitField0_ |= 1;
            } else if (a == 18) {
                this.subTitle_ = input.readString();
                this.bitField0_ |= 2;
            } else if (a == 26) {
                this.schema_ = input.readString();
                this.bitField0_ |= 4;
            } else if (!WireFormatNano.parseUnknownField(input, a)) {
                return this;
            }
        }
    }

    public static LevelTestCardGuide parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 48738);
        // Parses a complete byte array into a new instance; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (LevelTestCardGuide) proxy.result : MessageNano.mergeFrom(new LevelTestCardGuide(), bArr);
    }

    public static LevelTestCardGuide parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 48740);
        // Reads until the stream yields tag 0, which happens at the end of its data or its current
        // limit.
        return proxy.isSupported ? (LevelTestCardGuide) proxy.result : new LevelTestCardGuide().mergeFrom(input);
    }
}
