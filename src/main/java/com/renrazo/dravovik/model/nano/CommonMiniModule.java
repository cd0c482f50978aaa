/*
 * Carries a small module entry as a protobuf nano message: four strings (icon, icon2, schema,
 * desc) tracked by has-bits in bitField0_, plus a string-to-string map gdMap whose presence
 * depends only on whether it is null. The has-bit numbering does not follow the field numbers:
 * icon2 has bit 2 but is field 5, so writeTo, computeSerializedSize and mergeFrom pair each bit
 * with its field explicitly. Parsing merges each map entry it reads into gdMap and creates the map
 * through the MapFactory when the first entry arrives. The string setters, equals, hashCode and
 * the serialization and parsing methods first ask PatchProxy.proxy and return its result when it
 * reports isSupported.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.util.Map;

public final class CommonMiniModule extends MessageNano {
    private static volatile CommonMiniModule[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Has-bits: 1 icon, 2 icon2, 4 schema, 8 desc. gdMap has no bit; null stands for absent.
     */
    private int bitField0_;
    private String desc_;
    /**
     * Public and mutable, so callers may fill it directly; writeTo sends it as field 4 whenever it
     * is non-null.
     */
    public Map<String, String> gdMap;
    private String icon2_;
    private String icon_;
    private String schema_;

    public static CommonMiniModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CommonMiniModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getIcon() {
        return this.icon_;
    }

    public CommonMiniModule setIcon(String icon) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{icon}, this, changeQuickRedirect, false, 45212);
        if (proxy.isSupported) {
            return (CommonMiniModule) proxy.result;
        }
        // Null is refused with NullPointerException, keeping icon_ and its bit, because equals and
        // hashCode call methods on the string.
        if (icon != null) {
            this.icon_ = icon;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasIcon() {
        return (this.bitField0_ & 1) != 0;
    }

    public CommonMiniModule clearIcon() {
        this.icon_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getIcon2() {
        return this.icon2_;
    }

    public CommonMiniModule setIcon2(String icon2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{icon2}, this, changeQuickRedirect, false, 45209);
        if (proxy.isSupported) {
            return (CommonMiniModule) proxy.result;
        }
        if (icon2 != null) {
            this.icon2_ = icon2;
            // Sets bit 2 even though icon2 is field 5 on the wire; if either the bit or the field
            // number changes, keep writeTo, computeSerializedSize and mergeFrom in agreement.
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasIcon2() {
        return (this.bitField0_ & 2) != 0;
    }

    public CommonMiniModule clearIcon2() {
        this.icon2_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public CommonMiniModule setSchema(String schema) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{schema}, this, changeQuickRedirect, false, 45215);
        if (proxy.isSupported) {
            return (CommonMiniModule) proxy.result;
        }
        if (schema != null) {
            this.schema_ = schema;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 4) != 0;
    }

    public CommonMiniModule clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getDesc() {
        return this.desc_;
    }

    public CommonMiniModule setDesc(String desc) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{desc}, this, changeQuickRedirect, false, 45217);
        if (proxy.isSupported) {
            return (CommonMiniModule) proxy.result;
        }
        if (desc != null) {
            this.desc_ = desc;
            this.bitField0_ |= 8;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasDesc() {
        return (this.bitField0_ & 8) != 0;
    }

    public CommonMiniModule clearDesc() {
        this.desc_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public CommonMiniModule() {
        clear();
    }

    /**
     * Resets the strings and bits and sets gdMap to null instead of emptying it, so a map handed
     * out earlier is left untouched. Setting cachedSize to -1 stops a stale size from being
     * reused.
     */
    public CommonMiniModule clear() {
        this.bitField0_ = 0;
        this.icon_ = "";
        this.icon2_ = "";
        this.schema_ = "";
        this.desc_ = "";
        this.gdMap = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 45213);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CommonMiniModule)) {
            return false;
        }
        CommonMiniModule commonMiniModule = (CommonMiniModule) obj;
        // The map is compared through InternalNano.equals. The string fields compare both has-bit
        // and value, so an icon set to "" is not equal to an icon never set.
        if ((this.bitField0_ & 1) != (commonMiniModule.bitField0_ & 1) || !this.icon_.equals(commonMiniModule.icon_) || (this.bitField0_ & 2) != (commonMiniModule.bitField0_ & 2) || !this.icon2_.equals(commonMiniModule.icon2_) || (this.bitField0_ & 4) != (commonMiniModule.bitField0_ & 4) || !this.schema_.equals(commonMiniModule.schema_) || (this.bitField0_ & 8) != (commonMiniModule.bitField0_ & 8) || !this.desc_.equals(commonMiniModule.desc_) || !InternalNano.equals(this.gdMap, commonMiniModule.gdMap)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45210);
        // Same 17 * 31 start and 31 multiplier per field as the other message; the map's share
        // comes from InternalNano.hashCode.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ((((((((((527 + getClass().getName().hashCode()) * 31) + this.icon_.hashCode()) * 31) + this.icon2_.hashCode()) * 31) + this.schema_.hashCode()) * 31) + this.desc_.hashCode()) * 31) + InternalNano.hashCode(this.gdMap);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 45211).isSupported) {
            // Written in field-number order: icon 1, schema 2, desc 3, the map 4, then icon2 5,
            // which is why the bit-2 test comes last.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeString(1, this.icon_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeString(2, this.schema_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.writeString(3, this.desc_);
            }
            Map<String, String> map = this.gdMap;
            if (map != null) {
                // Each map entry is written as its own field-4 record; the two 9s give the key and
                // value types as string, protobuf type code 9.
                InternalNano.serializeMapField(codedOutputByteBufferNano, map, 4, 9, 9);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(5, this.icon2_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45214);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must add up the same fields under the same conditions as writeTo, map included, or the
        // buffer MessageNano sizes from this value will not match the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.icon_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.schema_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.desc_);
        }
        Map<String, String> map = this.gdMap;
        if (map != null) {
            computeSerializedSize += InternalNano.computeMapFieldSize(map, 4, 9, 9);
        }
        return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(5, this.icon2_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public CommonMiniModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 45216);
        if (proxy.isSupported) {
            return (CommonMiniModule) proxy.result;
        }
        // Fetched once and passed to every mergeMapEntry call, so gdMap can be created when the
        // first entry is read.
        MapFactories.MapFactory registry = MapFactories.getMapFactory();
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.icon_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.schema_ = input.readString();
                this.bitField0_ |= 4;
            } else if (tag == 26) {
                this.desc_ = input.readString();
                this.bitField0_ |= 8;
            } else if (tag == 34) {
                // Tag 34 is field 4, length-delimited. mergeMapEntry reads one entry whose key has
                // tag 10 and whose value has tag 18 inside the entry, puts it into gdMap (creating
                // the map if it is null) and returns the map; a repeated key replaces the earlier
                // value.
                this.gdMap = InternalNano.mergeMapEntry(input, this.gdMap, registry, 9, 9, null, 10, 18);
            } else if (tag == 42) {
                // Tag 42 is field 5, icon2, stored under bit 2.
                this.icon2_ = input.readString();
                this.bitField0_ |= 2;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static CommonMiniModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 45219);
        // A fresh instance receives the whole array; malformed input surfaces as
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (CommonMiniModule) proxy.result : MessageNano.mergeFrom(new CommonMiniModule(), data);
    }

    public static CommonMiniModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 45218);
        // A fresh instance, so gdMap and the strings start empty before the stream is merged in.
        return proxy.isSupported ? (CommonMiniModule) proxy.result : new CommonMiniModule().mergeFrom(input);
    }
}
