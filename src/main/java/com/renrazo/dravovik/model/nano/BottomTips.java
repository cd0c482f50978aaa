/*
 * Holds a protobuf nano message of seven optional fields and converts it to and from the protobuf
 * wire format. Five are strings: icon, title, subtitle, bgColor and textColor, as fields 1, 2, 3,
 * 5 and 7. Field 4 is a nested ButtonInfo2 button and field 6 is a string-to-string map. The
 * strings' presence lives in bitField0_, while button and gdMap count as present when non-null.
 * writeTo and computeSerializedSize walk the fields in field-number order under identical
 * conditions, and mergeFrom sets the same bits when reading. Setters, equals, hashCode and the
 * serialization and parse methods first consult PatchProxy and return its result instead when it
 * reports the call as supported.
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
import com.renrazo.dravovik.feed.proto.ButtonInfo2;

import java.io.IOException;
import java.util.Map;

public final class BottomTips extends MessageNano {
    /**
     * Shared zero-length array built lazily by emptyArray; volatile so the double-checked locking
     * there publishes a fully built array.
     */
    private static volatile BottomTips[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private String bgColor_;
    /**
     * One bit per string: 1 icon, 2 title, 4 subtitle, 8 bgColor, 16 textColor; bits follow field
     * order but skip button and gdMap, which need no bit because null marks them absent.
     */
    private int bitField0_;
    /**
     * Nested message for field 4; null means absent, and mergeFrom creates it when the first
     * field-4 record arrives.
     */
    public ButtonInfo2 button;
    /**
     * String-to-string entries written as field 6; null means nothing is written.
     */
    public Map<String, String> gdMap;
    private String icon_;
    private String subtitle_;
    private String textColor_;
    private String title_;

    /**
     * Returns one cached empty array to all callers; the second null check inside the lock keeps
     * two racing threads from each creating one.
     */
    public static BottomTips[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BottomTips[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getIcon() {
        return this.icon_;
    }

    /**
     * Rejects null so the string fields stay non-null for equals and hashCode, then stores the
     * value and sets bit 1, so even an empty icon is serialized.
     */
    public BottomTips setIcon(String str) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 44656);
        if (proxyResult.isSupported) {
            return (BottomTips) proxyResult.result;
        } else if (str == null) {
            throw new NullPointerException();
        } else {
            this.icon_ = str;
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasIcon() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Restores the empty default and clears bit 1 (-2 is every bit but 1), so writeTo skips field
     * 1.
     */
    public BottomTips clearIcon() {
        this.icon_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Same contract as setIcon, with presence bit 2.
     */
    public BottomTips setTitle(String str) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 44654);
        if (proxyResult.isSupported) {
            return (BottomTips) proxyResult.result;
        } else if (str == null) {
            throw new NullPointerException();
        } else {
            this.title_ = str;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public BottomTips clearTitle() {
        this.title_ = "";
        // -3 is every bit but 2.
        this.bitField0_ &= -3;
        return this;
    }

    public String getSubtitle() {
        return this.subtitle_;
    }

    /**
     * Same contract as setIcon, with presence bit 4.
     */
    public BottomTips setSubtitle(String str) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 44655);
        if (proxyResult.isSupported) {
            return (BottomTips) proxyResult.result;
        } else if (str == null) {
            throw new NullPointerException();
        } else {
            this.subtitle_ = str;
            this.bitField0_ |= 4;
            return this;
        }
    }

    public boolean hasSubtitle() {
        return (this.bitField0_ & 4) != 0;
    }

    public BottomTips clearSubtitle() {
        this.subtitle_ = "";
        // -5 is every bit but 4, e.g. 7 (icon, title and subtitle present) becomes 3.
        this.bitField0_ &= -5;
        return this;
    }

    public String getBgColor() {
        return this.bgColor_;
    }

    /**
     * Same contract as setIcon, with presence bit 8, although bgColor is field 5.
     */
    public BottomTips setBgColor(String str) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 44647);
        if (proxyResult.isSupported) {
            return (BottomTips) proxyResult.result;
        } else if (str == null) {
            throw new NullPointerException();
        } else {
            this.bgColor_ = str;
            this.bitField0_ |= 8;
            return this;
        }
    }

    public boolean hasBgColor() {
        return (this.bitField0_ & 8) != 0;
    }

    public BottomTips clearBgColor() {
        this.bgColor_ = "";
        // -9 is every bit but 8.
        this.bitField0_ &= -9;
        return this;
    }

    public String getTextColor() {
        return this.textColor_;
    }

    /**
     * Same contract as setIcon, with presence bit 16 for field 7.
     */
    public BottomTips setTextColor(String str) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 44657);
        if (proxyResult.isSupported) {
            return (BottomTips) proxyResult.result;
        } else if (str == null) {
            throw new NullPointerException();
        } else {
            this.textColor_ = str;
            this.bitField0_ |= 16;
            return this;
        }
    }

    public boolean hasTextColor() {
        return (this.bitField0_ & 16) != 0;
    }

    public BottomTips clearTextColor() {
        this.textColor_ = "";
        // -17 is every bit but 16, e.g. 31 (all five strings present) becomes 15.
        this.bitField0_ &= -17;
        return this;
    }

    public BottomTips() {
        clear();
    }

    /**
     * Resets every field to its default and sets cachedSize to -1 so no stale serialized size is
     * reused; the constructor relies on this so the strings start empty rather than null.
     */
    public BottomTips clear() {
        this.bitField0_ = 0;
        this.icon_ = "";
        this.title_ = "";
        this.subtitle_ = "";
        this.button = null;
        this.bgColor_ = "";
        this.gdMap = null;
        this.textColor_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 44651);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof BottomTips)) {
                return false;
            }
            BottomTips bottomTips = (BottomTips) obj;
            // Presence and value are both compared, so a title set to the empty string differs
            // from a title never set, though getTitle returns the empty string for both.
            if (!((this.bitField0_ & 1) == (bottomTips.bitField0_ & 1) && this.icon_.equals(bottomTips.icon_) && (this.bitField0_ & 2) == (bottomTips.bitField0_ & 2) && this.title_.equals(bottomTips.title_) && (this.bitField0_ & 4) == (bottomTips.bitField0_ & 4) && this.subtitle_.equals(bottomTips.subtitle_))) {
                return false;
            }
            // button is compared by its own equals; a null button matches only another null
            // button.
            if (this.button == null) {
                if (bottomTips.button != null) {
                    return false;
                }
            } else if (!this.button.equals(bottomTips.button)) {
                return false;
            }
            // The checks run in field-number order, so a difference in any field, including
            // bgColor after the button, returns false.
            if (!((this.bitField0_ & 8) == (bottomTips.bitField0_ & 8) && this.bgColor_.equals(bottomTips.bgColor_))) {
                return false;
            }
            if (!InternalNano.equals(this.gdMap, bottomTips.gdMap)) {
                return false;
            }
            // textColor is checked last because it is field 7, though its presence bit is 16.
            if ((this.bitField0_ & 16) == (bottomTips.bitField0_ & 16) && this.textColor_.equals(bottomTips.textColor_)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44649);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Starts from 527 (17*31) plus the class name hash and folds in fields 1 to 5 with factor
        // 31, using 0 for a null button; presence bits are left out, which still gives equal
        // messages equal hashes.
        int hashCode = ((((((527 + getClass().getName().hashCode()) * 31 + this.icon_.hashCode()) * 31 + this.title_.hashCode()) * 31 + this.subtitle_.hashCode()) * 31 + (this.button == null ? 0 : this.button.hashCode())) * 31 + this.bgColor_.hashCode()) * 31;
        // The map hash is added before the final textColor step so the fold keeps field-number
        // order.
        int mapHash = InternalNano.hashCode(this.gdMap);
        return (hashCode + mapHash) * 31 + this.textColor_.hashCode();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 44650).isSupported) {
            return;
        }
        // Fields are written in field-number order; computeSerializedSize must test exactly the
        // same conditions or the length computed ahead of writing will not match these bytes.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeString(1, this.icon_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.writeString(2, this.title_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.writeString(3, this.subtitle_);
        }
        if (this.button != null) {
            codedOutputByteBufferNano.writeMessage(4, this.button);
        }
        if ((this.bitField0_ & 8) != 0) {
            codedOutputByteBufferNano.writeString(5, this.bgColor_);
        }
        if (this.gdMap != null) {
            // Each map entry becomes its own field-6 record with string key and string value,
            // protobuf type 9 for both.
            InternalNano.serializeMapField(codedOutputByteBufferNano, this.gdMap, 6, 9, 9);
        }
        // textColor goes out last as field 7 even though its presence bit is 16.
        if ((this.bitField0_ & 16) != 0) {
            codedOutputByteBufferNano.writeString(7, this.textColor_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44652);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Adds each field's tagged size under the same tests writeTo uses, starting from the base
        // class's size.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.icon_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.title_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.subtitle_);
        }
        if (this.button != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, this.button);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.bgColor_);
        }
        if (this.gdMap != null) {
            computeSerializedSize += InternalNano.computeMapFieldSize(this.gdMap, 6, 9, 9);
        }
        // Mirrors the final writeTo step, adding field 7 only when bit 16 is set.
        return (this.bitField0_ & 16) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(7, this.textColor_) : computeSerializedSize;
    }

    @Override
    public BottomTips mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 44658);
        if (proxyResult.isSupported) {
            return (BottomTips) proxyResult.result;
        }
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        while (true) {
            // A tag is field*8+wireType, so 10 through 58 in steps of 8 are fields 1 to 7 with
            // wire type 2 (length-delimited), e.g. 58 = 7*8+2; 0 marks the end of input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A repeated string record overwrites the earlier value and re-sets the same
                    // presence bit.
                    this.icon_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.title_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.subtitle_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    // A repeated field-4 record merges into the existing button instead of
                    // replacing it.
                    if (this.button == null) {
                        this.button = new ButtonInfo2();
                    }
                    input.readMessage(this.button);
                    break;
                case 42:
                    this.bgColor_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 50:
                    // Reads one entry whose key (tag 10) and value (tag 18) are strings and adds
                    // it, with the factory supplying the map when gdMap is still null.
                    this.gdMap = InternalNano.mergeMapEntry(input, this.gdMap, mapFactory, 9, 9, null, 10, 18);
                    break;
                case 58:
                    this.textColor_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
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

    public static BottomTips parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 44653);
        if (proxyResult.isSupported) {
            return (BottomTips) proxyResult.result;
        }
        // Parses a whole byte array into a fresh instance, throwing
        // InvalidProtocolBufferNanoException when the bytes are not a valid message.
        return MessageNano.mergeFrom(new BottomTips(), data);
    }

    public static BottomTips parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 44648);
        if (proxyResult.isSupported) {
            return (BottomTips) proxyResult.result;
        }
        // Reads until end of input or an end-group tag, so the caller must limit the stream to
        // this message's bytes.
        return new BottomTips().mergeFrom(input);
    }
}
