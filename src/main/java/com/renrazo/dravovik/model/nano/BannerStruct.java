/*
 * Holds one banner message, made of eight optional scalar and string fields plus a
 * string-to-string map, and converts it to and from the protocol buffer nano wire format. Each
 * optional field has a bit in bitField0_. Setters and mergeFrom turn the bit on and clear methods
 * turn it off. writeTo, computeSerializedSize and equals read those bits, so a field counts as
 * present only when its bit is set, even if it holds the default value. gdMap has no bit and is
 * present whenever it is non-null. Most methods first ask PatchProxy.proxy for a replacement
 * result and return it instead of running their own body.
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

public final class BannerStruct extends MessageNano {
    /**
     * Shared zero-length array that emptyArray builds once; volatile so a thread that sees it
     * non-null also sees the finished array.
     */
    private static volatile BannerStruct[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call in this class; the result of that call decides whether
     * a method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int actionType_;
    private long bannerId_;
    /**
     * Presence bits: 1 type, 2 schema, 4 imageUrl, 8 bannerId, 16 actionType, 32 callType, 64
     * content, 128 maskImageUrl. Getters ignore these bits and return the stored value, which is
     * the default after clear.
     */
    private int bitField0_;
    private int callType_;
    private String content_;
    /**
     * Not tracked in bitField0_; null means absent, so the map is neither written nor sized, and
     * mergeFrom creates it on the first map entry.
     */
    public Map<String, String> gdMap;
    private String imageUrl_;
    private String maskImageUrl_;
    private String schema_;
    private int type_;

    /**
     * Double-checked locking: the unsynchronized first check skips the lock once the array exists,
     * and the second check under InternalNano.LAZY_INIT_LOCK stops two threads from each creating
     * one.
     */
    public static BannerStruct[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BannerStruct[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getType() {
        return this.type_;
    }

    public BannerStruct setType(int value) {
        this.type_ = value;
        // Setting marks the field present even for 0, so writeTo will emit it; this is what
        // separates an explicit 0 from an unset field.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasType() {
        return (this.bitField0_ & 1) != 0;
    }

    public BannerStruct clearType() {
        this.type_ = 0;
        // -2 has every bit set except 1, so this clears only the type bit; the other clear methods
        // use -3, -5, -9, -17, -33, -65 and -129 the same way for bits 2 through 128.
        this.bitField0_ &= -2;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public BannerStruct setSchema(String value) {
        // If the proxy reports isSupported, its result is returned and neither the null check nor
        // the assignment runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44544);
        if (result.isSupported) {
            return (BannerStruct) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.schema_ = value;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 2) != 0;
    }

    public BannerStruct clearSchema() {
        // Clearing restores the empty string rather than null, matching what clear and the
        // constructor set.
        this.schema_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getImageUrl() {
        return this.imageUrl_;
    }

    public BannerStruct setImageUrl(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44540);
        if (result.isSupported) {
            return (BannerStruct) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.imageUrl_ = value;
            this.bitField0_ |= 4;
            return this;
        }
    }

    public boolean hasImageUrl() {
        return (this.bitField0_ & 4) != 0;
    }

    public BannerStruct clearImageUrl() {
        this.imageUrl_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public long getBannerId() {
        return this.bannerId_;
    }

    public BannerStruct setBannerId(long value) {
        this.bannerId_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasBannerId() {
        return (this.bitField0_ & 8) != 0;
    }

    public BannerStruct clearBannerId() {
        this.bannerId_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public int getActionType() {
        return this.actionType_;
    }

    public BannerStruct setActionType(int value) {
        this.actionType_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasActionType() {
        return (this.bitField0_ & 16) != 0;
    }

    public BannerStruct clearActionType() {
        this.actionType_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public int getCallType() {
        return this.callType_;
    }

    public BannerStruct setCallType(int value) {
        this.callType_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasCallType() {
        return (this.bitField0_ & 32) != 0;
    }

    public BannerStruct clearCallType() {
        this.callType_ = 0;
        this.bitField0_ &= -33;
        return this;
    }

    public String getContent() {
        return this.content_;
    }

    public BannerStruct setContent(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44542);
        if (result.isSupported) {
            return (BannerStruct) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.content_ = value;
            this.bitField0_ |= 64;
            return this;
        }
    }

    public boolean hasContent() {
        return (this.bitField0_ & 64) != 0;
    }

    public BannerStruct clearContent() {
        this.content_ = "";
        this.bitField0_ &= -65;
        return this;
    }

    public String getMaskImageUrl() {
        return this.maskImageUrl_;
    }

    public BannerStruct setMaskImageUrl(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44539);
        if (result.isSupported) {
            return (BannerStruct) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.maskImageUrl_ = value;
            this.bitField0_ |= 128;
            return this;
        }
    }

    public boolean hasMaskImageUrl() {
        return (this.bitField0_ & 128) != 0;
    }

    public BannerStruct clearMaskImageUrl() {
        this.maskImageUrl_ = "";
        this.bitField0_ &= -129;
        return this;
    }

    /**
     * Starts from the cleared state: every string is empty, every number is 0, gdMap is null and
     * no presence bit is set.
     */
    public BannerStruct() {
        clear();
    }

    /**
     * Resets this same instance and returns it for chaining; cachedSize of -1 marks the cached
     * serialized size as not yet computed.
     */
    public BannerStruct clear() {
        this.bitField0_ = 0;
        this.type_ = 0;
        this.schema_ = "";
        this.imageUrl_ = "";
        this.bannerId_ = 0;
        this.actionType_ = 0;
        this.callType_ = 0;
        this.content_ = "";
        this.maskImageUrl_ = "";
        this.gdMap = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 44537);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (o == this) {
            return true;
        } else {
            if (!(o instanceof BannerStruct)) {
                return false;
            }
            BannerStruct other = (BannerStruct) o;
            // Equal only when, for each field, both sides have the same presence bit and the same
            // stored value; a field set to 0 therefore differs from an unset one, even though both
            // hold 0. Maps are compared with InternalNano.equals.
            if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.type_ == other.type_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.schema_.equals(other.schema_) && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.imageUrl_.equals(other.imageUrl_) && (this.bitField0_ & 8) == (other.bitField0_ & 8) && this.bannerId_ == other.bannerId_ && (this.bitField0_ & 16) == (other.bitField0_ & 16) && this.actionType_ == other.actionType_ && (this.bitField0_ & 32) == (other.bitField0_ & 32) && this.callType_ == other.callType_ && (this.bitField0_ & 64) == (other.bitField0_ & 64) && this.content_.equals(other.content_) && (this.bitField0_ & 128) == (other.bitField0_ & 128) && this.maskImageUrl_.equals(other.maskImageUrl_) && InternalNano.equals(this.gdMap, other.gdMap)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44535);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Seeding with the class name makes instances of different message classes with the same
        // field values likely to hash apart.
        int classHash = getClass().getName().hashCode();
        int type = this.type_;
        int schemaHash = this.schema_.hashCode();
        int imageUrlHash = this.imageUrl_.hashCode();
        long bannerId = this.bannerId_;
        // A 31-multiplier chain seeded with 527 (17 * 31); the long bannerId is folded to an int
        // by xoring its high and low 32 bits. Presence bits are left out, but equal objects still
        // hash equal because their values match.
        int hash = ((((((((((((((((((classHash + 527) * 31) + type) * 31) + schemaHash) * 31) + imageUrlHash) * 31) + ((int) (bannerId ^ (bannerId >>> 32)))) * 31) + this.actionType_) * 31) + this.callType_) * 31) + this.content_.hashCode()) * 31) + this.maskImageUrl_.hashCode()) * 31) + InternalNano.hashCode(this.gdMap);
        return hash;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The body runs only when the proxy reports no replacement; otherwise nothing is written
        // here.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 44536).isSupported) {
            // Fields go out in field-number order 1 through 8, each only when its presence bit is
            // set.
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.type_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.schema_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.imageUrl_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeInt64(4, this.bannerId_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeInt32(5, this.actionType_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeInt32(6, this.callType_);
            }
            if ((this.bitField0_ & 64) != 0) {
                output.writeString(7, this.content_);
            }
            if ((this.bitField0_ & 128) != 0) {
                output.writeString(8, this.maskImageUrl_);
            }
            Map<String, String> map = this.gdMap;
            if (map != null) {
                // Each map entry is written as field 15, after all scalar fields, with key and
                // value both given type code 9 to match the String keys and values.
                InternalNano.serializeMapField(output, map, 15, 9, 9);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        // computeSerializedSize must count exactly what writeTo emits, under the same presence
        // tests, or the computed size will not match the bytes written.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44538);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The base class share is counted first, matching the super.writeTo call in writeTo.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.schema_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.imageUrl_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.bannerId_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.actionType_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.callType_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.content_);
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.maskImageUrl_);
        }
        Map<String, String> map = this.gdMap;
        if (map != null) {
            return size + InternalNano.computeMapFieldSize(map, 15, 9, 9);
        }
        return size;
    }

    @Override
    public BannerStruct mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 44534);
        if (result.isSupported) {
            return (BannerStruct) result.result;
        }
        // Fetched once, so every map entry in this pass goes through the same factory.
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        while (true) {
            // A tag is field number * 8 + wire type, so 8 is field 1 as a varint and 18 is field 2
            // as length-delimited. A tag of 0 means the input is exhausted.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Fields are merged, not reset: a repeated field number overwrites the earlier value,
            // and fields absent from the input keep what this instance already held.
            if (tag == 8) {
                this.type_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.schema_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                this.imageUrl_ = input.readString();
                this.bitField0_ |= 4;
            } else if (tag == 32) {
                this.bannerId_ = input.readInt64();
                this.bitField0_ |= 8;
            } else if (tag == 40) {
                // only action types 0..3 are accepted, others are skipped
                int value = input.readInt32();
                // A rejected value leaves actionType_ and its bit as they were, so an earlier
                // accepted value survives; for example, reading 2 and then 7 keeps 2.
                if (value == 0 || value == 1 || value == 2 || value == 3) {
                    this.actionType_ = value;
                    this.bitField0_ |= 16;
                }
            } else if (tag == 48) {
                this.callType_ = input.readInt32();
                this.bitField0_ |= 32;
            } else if (tag == 58) {
                this.content_ = input.readString();
                this.bitField0_ |= 64;
            } else if (tag == 66) {
                this.maskImageUrl_ = input.readString();
                this.bitField0_ |= 128;
            } else if (tag == 122) {
                // Tag 122 is field 15, length-delimited. Each occurrence carries one entry, with
                // its key and value under tags 10 and 18. The returned map replaces gdMap, and
                // mapFactory supplies a map when gdMap is still null.
                this.gdMap = InternalNano.mergeMapEntry(input, this.gdMap, mapFactory, 9, 9, null, 10, 18);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Builds a fresh cleared instance and merges the whole byte array into it; malformed bytes
     * surface as InvalidProtocolBufferNanoException.
     */
    public static BannerStruct parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Static, so the proxy gets null as the target instance and true where the instance
        // methods pass false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 44543);
        if (result.isSupported) {
            return (BannerStruct) result.result;
        }
        return MessageNano.mergeFrom(new BannerStruct(), data);
    }

    public static BannerStruct parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 44541);
        if (result.isSupported) {
            return (BannerStruct) result.result;
        }
        // Reads until mergeFrom meets a zero tag or a tag it cannot skip, so the input's own limit
        // decides where this message ends.
        return new BannerStruct().mergeFrom(input);
    }
}
