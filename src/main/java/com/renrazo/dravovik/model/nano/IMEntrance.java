/*
 * Holds one entrance record as a protobuf nano message with an int type, three strings and an
 * int-to-string map, and converts it to and from the protobuf wire format. Each scalar field pairs
 * a value with a bit in bitField0_. Setters and parsing set that bit, and the clear methods reset
 * it; only fields whose bit is on are written, sized or compared as present. mergeFrom reads tags
 * until the input ends, and parseFrom runs it on a fresh object. writeTo and computeSerializedSize
 * must visit the same fields under the same conditions. Many methods first consult PatchProxy and
 * return its result when it reports support.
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

public final class IMEntrance extends MessageNano {
    /**
     * Zero-length array shared by every caller of emptyArray; volatile so a thread that skips the
     * lock still sees it fully built.
     */
    private static volatile IMEntrance[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 is entranceType_, 2 is icon_, 4 is schema_ and 8 is changeIcon_. schemaMap
     * has no bit and counts as present whenever it is non-null.
     */
    private int bitField0_;
    private String changeIcon_;
    private int entranceType_;
    private String icon_;
    /**
     * Written as field 5. Null means nothing is written, and parsing creates the map when the
     * first entry arrives.
     */
    public Map<Integer, String> schemaMap;
    private String schema_;

    public static IMEntrance[] emptyArray() {
        // Double-checked lazy init: the second null check inside the lock stops a thread that
        // waited on the lock from creating a second array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new IMEntrance[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getEntranceType() {
        return this.entranceType_;
    }

    /**
     * Stores any int without a range check, while mergeFrom keeps only 0, 1 or 2 from the wire.
     */
    public IMEntrance setEntranceType(int value) {
        this.entranceType_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasEntranceType() {
        return (this.bitField0_ & 1) != 0;
    }

    public IMEntrance clearEntranceType() {
        this.entranceType_ = 0;
        // -2 is ~1, so only bit 1 clears; for example, bits 0b1011 become 0b1010.
        this.bitField0_ &= -2;
        return this;
    }

    public String getIcon() {
        return this.icon_;
    }

    /**
     * Rejects null because equals, hashCode and writing call methods on icon_ without null checks.
     * Sets presence bit 2.
     */
    public IMEntrance setIcon(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 47494);
        if (proxy.isSupported) {
            return (IMEntrance) proxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.icon_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasIcon() {
        return (this.bitField0_ & 2) != 0;
    }

    public IMEntrance clearIcon() {
        this.icon_ = "";
        // -3 is ~2; for example, 0b1111 becomes 0b1101, leaving the other presence bits alone.
        this.bitField0_ &= -3;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public IMEntrance setSchema(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 47495);
        if (proxy.isSupported) {
            return (IMEntrance) proxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.schema_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 4) != 0;
    }

    public IMEntrance clearSchema() {
        this.schema_ = "";
        // -5 is ~4, clearing only the schema_ bit.
        this.bitField0_ &= -5;
        return this;
    }

    public String getChangeIcon() {
        return this.changeIcon_;
    }

    public IMEntrance setChangeIcon(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 47487);
        if (proxy.isSupported) {
            return (IMEntrance) proxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.changeIcon_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasChangeIcon() {
        return (this.bitField0_ & 8) != 0;
    }

    public IMEntrance clearChangeIcon() {
        this.changeIcon_ = "";
        // -9 is ~8, clearing only the changeIcon_ bit.
        this.bitField0_ &= -9;
        return this;
    }

    public IMEntrance() {
        // Starts from the cleared state, so strings are empty rather than null and no field is
        // marked present.
        clear();
    }

    public IMEntrance clear() {
        this.bitField0_ = 0;
        this.entranceType_ = 0;
        this.icon_ = "";
        this.schema_ = "";
        this.changeIcon_ = "";
        this.schemaMap = null;
        // cachedSize comes from MessageNano; -1 marks the serialized size as not yet computed, so
        // it is worked out again after a reset.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Equal only when each field has the same presence bit and the same value, so an unset field
     * and one set explicitly to its default differ. The map is compared with InternalNano.equals.
     */
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 47490);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof IMEntrance)) {
            return false;
        }
        IMEntrance other = (IMEntrance) o;
        if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.entranceType_ == other.entranceType_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.icon_.equals(other.icon_) && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.schema_.equals(other.schema_) && (this.bitField0_ & 8) == (other.bitField0_ & 8) && this.changeIcon_.equals(other.changeIcon_)) {
            if (!InternalNano.equals(this.schemaMap, other.schemaMap)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47488);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Folds from 527 (17 * 31), multiplying by 31 before adding each part. Presence bits are
        // left out, which still gives equal objects equal hashes because equals also requires
        // equal values.
        return ((((((((((527 + getClass().getName().hashCode()) * 31) + this.entranceType_) * 31) + this.icon_.hashCode()) * 31) + this.schema_.hashCode()) * 31) + this.changeIcon_.hashCode()) * 31) + InternalNano.hashCode(this.schemaMap);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 47489).isSupported) {
            // Writes set fields in field-number order 1 to 4, then the map, then the superclass
            // part.
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.entranceType_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.icon_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.schema_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeString(4, this.changeIcon_);
            }
            Map<Integer, String> map = this.schemaMap;
            if (map != null) {
                // Field 5 with type codes 5 and 9, which select int32 keys and string values to
                // match Map<Integer, String>.
                InternalNano.serializeMapField(output, map, 5, 5, 9);
            }
            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47491);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Each branch adds the size of exactly what writeTo emits for the same condition, so a
        // field added to one method and not the other gives a wrong length prefix wherever this
        // message is embedded.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.entranceType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.icon_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.schema_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.changeIcon_);
        }
        Map<Integer, String> map = this.schemaMap;
        return map != null ? size + InternalNano.computeMapFieldSize(map, 5, 5, 9) : size;
    }

    public IMEntrance mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 47496);
        if (proxy.isSupported) {
            return (IMEntrance) proxy.result;
        }
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        while (true) {
            // A tag is the field number times 8 plus the wire type. So 8 is field 1 as a varint,
            // and 18, 26, 34 and 42 are fields 2 to 5 as length-delimited; for example, 5 * 8 + 2
            // = 42. A tag of 0 means the input has ended.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 34) {
                            if (tag != 42) {
                                // Unknown fields are skipped. A false result, for an end-group
                                // tag, stops parsing this message.
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                // Reads one map entry, with key tag 8 and value tag 18, into
                                // schemaMap. The factory creates the map when it is null, and each
                                // entry is stored under its key.
                                this.schemaMap = InternalNano.mergeMapEntry(input, this.schemaMap, mapFactory, 5, 9, null, 8, 18);
                            }
                        } else {
                            // A field that repeats in the input overwrites the earlier value, so
                            // the last occurrence wins.
                            this.changeIcon_ = input.readString();
                            this.bitField0_ |= 8;
                        }
                    } else {
                        this.schema_ = input.readString();
                        this.bitField0_ |= 4;
                    }
                } else {
                    this.icon_ = input.readString();
                    this.bitField0_ |= 2;
                }
            } else {
                int value = input.readInt32();
                // Any value other than 0, 1 or 2 is dropped, leaving entranceType_ and its bit as
                // they were.
                if (value == 0 || value == 1 || value == 2) {
                    this.entranceType_ = value;
                    this.bitField0_ |= 1;
                }
            }
        }
    }

    public static IMEntrance parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 47493);
        if (proxy.isSupported) {
            return (IMEntrance) proxy.result;
        }
        // Parses a complete byte array into a new object; malformed data raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new IMEntrance(), data);
    }

    public static IMEntrance parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 47492);
        if (proxy.isSupported) {
            return (IMEntrance) proxy.result;
        }
        // Reads from the stream's current position until the end of the input or an end-group tag.
        return new IMEntrance().mergeFrom(input);
    }

    public interface EntranceType {
    }
}
