/*
 * Holds a protobuf nano message and converts it to and from the protobuf wire format. The message
 * has an optional nested ImageViewWithLayOut (field 1), two optional strings, schema and content
 * (fields 2 and 3), and a string-to-string map (field 4). Presence of the two strings is tracked
 * in bitField0_, while the nested message and the map count as present when non-null. writeTo and
 * computeSerializedSize emit the same fields under the same conditions, and mergeFrom reads them
 * back and sets the same bits. The setters, equals, hashCode and the serialization and parse
 * methods first ask PatchProxy whether the call is handled elsewhere, and if so they return its
 * result without running their own body.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.util.Map;

public final class BottomGuidePopupStruct extends MessageNano {
    /**
     * Shared zero-length array, built lazily by emptyArray; volatile so the double-checked locking
     * there hands other threads a fully built array.
     */
    private static volatile BottomGuidePopupStruct[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits for the strings: 1 means schema was set or read, 2 means content was; reset by
     * clear and the matching clear methods.
     */
    private int bitField0_;
    private String content_;
    public Map<String, String> gdMap;
    public ImageViewWithLayOut imgInfo;
    private String schema_;

    /**
     * Returns one cached empty array to every caller; the second null check inside the lock stops
     * two threads that both saw null from each building their own.
     */
    public static BottomGuidePopupStruct[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BottomGuidePopupStruct[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getSchema() {
        return this.schema_;
    }

    /**
     * Stores a non-null schema and marks it present, so it is serialized even when it equals the
     * empty string; null is rejected so that equals and hashCode, which call methods on schema_
     * without null checks, never meet a null.
     */
    public BottomGuidePopupStruct setSchema(String str) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 44638);
        if (proxyResult.isSupported) {
            return (BottomGuidePopupStruct) proxyResult.result;
        } else if (str == null) {
            throw new NullPointerException();
        } else {
            this.schema_ = str;
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Restores the empty default and clears bit 1 (-2 has every bit set except 1), so hasSchema
     * turns false and writeTo skips field 2.
     */
    public BottomGuidePopupStruct clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getContent() {
        return this.content_;
    }

    /**
     * Same contract as setSchema, applied to content and presence bit 2.
     */
    public BottomGuidePopupStruct setContent(String str) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 44646);
        if (proxyResult.isSupported) {
            return (BottomGuidePopupStruct) proxyResult.result;
        } else if (str == null) {
            throw new NullPointerException();
        } else {
            this.content_ = str;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasContent() {
        return (this.bitField0_ & 2) != 0;
    }

    public BottomGuidePopupStruct clearContent() {
        this.content_ = "";
        // -3 keeps every bit except 2, e.g. 3 (both strings set) becomes 1.
        this.bitField0_ &= -3;
        return this;
    }

    public BottomGuidePopupStruct() {
        clear();
    }

    /**
     * Resets every field to its default and sets cachedSize to -1 so a previously cached
     * serialized size is not reused; the constructor relies on this to start the strings as empty
     * rather than null.
     */
    public BottomGuidePopupStruct clear() {
        this.bitField0_ = 0;
        this.imgInfo = null;
        this.schema_ = "";
        this.content_ = "";
        this.gdMap = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 44642);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof BottomGuidePopupStruct)) {
                return false;
            }
            BottomGuidePopupStruct bottomGuidePopupStruct = (BottomGuidePopupStruct) obj;
            if (this.imgInfo == null) {
                if (bottomGuidePopupStruct.imgInfo != null) {
                    return false;
                }
            } else if (!this.imgInfo.equals(bottomGuidePopupStruct.imgInfo)) {
                return false;
            }
            // Presence and value are both compared, so a message whose schema was set to the empty
            // string is not equal to one whose schema was never set, though both return the empty
            // string from getSchema.
            if (!((this.bitField0_ & 1) == (bottomGuidePopupStruct.bitField0_ & 1) && this.schema_.equals(bottomGuidePopupStruct.schema_) && (this.bitField0_ & 2) == (bottomGuidePopupStruct.bitField0_ & 2) && this.content_.equals(bottomGuidePopupStruct.content_))) {
                return false;
            }
            if (InternalNano.equals(this.gdMap, bottomGuidePopupStruct.gdMap)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44640);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Starts from 527 (17*31) plus the class name hash and folds in each field with factor 31;
        // presence bits are left out, which still gives equal messages equal hashes because equals
        // also compares the values.
        return (((((527 + getClass().getName().hashCode()) * 31 + (this.imgInfo == null ? 0 : this.imgInfo.hashCode())) * 31 + this.schema_.hashCode()) * 31 + this.content_.hashCode()) * 31) + InternalNano.hashCode(this.gdMap);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 44641).isSupported) {
            return;
        }
        // Fields go out in field-number order; computeSerializedSize must test the same conditions
        // or the length computed ahead of writing will not match the bytes written.
        if (this.imgInfo != null) {
            codedOutputByteBufferNano.writeMessage(1, this.imgInfo);
        }
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeString(2, this.schema_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.writeString(3, this.content_);
        }
        if (this.gdMap != null) {
            // Each entry is written as its own field-4 record whose key and value both use
            // protobuf type 9, string.
            InternalNano.serializeMapField(codedOutputByteBufferNano, this.gdMap, 4, 9, 9);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44643);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if (this.imgInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.imgInfo);
        }
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.schema_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.content_);
        }
        return this.gdMap != null ? computeSerializedSize + InternalNano.computeMapFieldSize(this.gdMap, 4, 9, 9) : computeSerializedSize;
    }

    @Override
    public BottomGuidePopupStruct mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 44639);
        if (proxyResult.isSupported) {
            return (BottomGuidePopupStruct) proxyResult.result;
        }
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        while (true) {
            // A tag is field*8+wireType, so 10, 18, 26 and 34 are fields 1 to 4 with wire type 2
            // (length-delimited); 0 marks the end of input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A repeated field-1 record merges into the existing image message instead of
                    // replacing it, whereas a repeated string record overwrites the earlier value.
                    if (this.imgInfo == null) {
                        this.imgInfo = new ImageViewWithLayOut();
                    }
                    input.readMessage(this.imgInfo);
                    continue;
                case 18:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 1;
                    continue;
                case 26:
                    this.content_ = input.readString();
                    this.bitField0_ |= 2;
                    continue;
                case 34:
                    // Reads one entry whose key (tag 10) and value (tag 18) are strings and adds
                    // it, with the factory supplying the map when gdMap is still null.
                    this.gdMap = InternalNano.mergeMapEntry(input, this.gdMap, mapFactory, 9, 9, null, 10, 18);
                    continue;
                default:
                    // Unknown fields are skipped; parseUnknownField returns false on an end-group
                    // tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static BottomGuidePopupStruct parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 44645);
        if (proxyResult.isSupported) {
            return (BottomGuidePopupStruct) proxyResult.result;
        }
        // Parses a whole byte array into a fresh instance, throwing
        // InvalidProtocolBufferNanoException when the bytes are not a valid message.
        return MessageNano.mergeFrom(new BottomGuidePopupStruct(), data);
    }

    public static BottomGuidePopupStruct parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 44644);
        if (proxyResult.isSupported) {
            return (BottomGuidePopupStruct) proxyResult.result;
        }
        // Reads until end of input or an end-group tag, so the caller must limit the stream to
        // this message's bytes.
        return new BottomGuidePopupStruct().mergeFrom(input);
    }
}
