/*
 * Holds one card as a protobuf nano message with twelve fields numbered 1 to 12. Six strings and
 * subType track presence through bits in bitField0_, nodeInfos and nodeInfoFeeds are repeated
 * arrays, and topic, banner and buttonGroup count as present when non-null. Callers build a card
 * with the chaining setters or decode one with parseFrom, which runs mergeFrom over tag-encoded
 * input. writeTo and computeSerializedSize walk the same fields in the same order and under the
 * same conditions, so the computed size matches the bytes written. Many methods first ask
 * PatchProxy whether a replacement handles the call, and if it does they return its result and
 * skip their own body.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.dravovik.feed.proto.ButtonGroup;
import com.renrazo.dravovik.feed.proto.Banner;
import com.renrazo.dravovik.feed.proto.Topic;

import java.io.IOException;

public final class LessonMapEOCard extends MessageNano {
    /**
     * Shared zero-length array, created on first use; volatile so the double-checked locking in
     * emptyArray publishes it to other threads.
     */
    private static volatile LessonMapEOCard[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    public Banner banner;
    /**
     * Presence bits for the optional scalars: 1 title, 2 subTitle, 4 tipText, 8 buttonText, 16
     * schema, 32 engTitle, 64 subType. A set bit decides whether writeTo emits the field, and
     * equals compares the bits.
     */
    private int bitField0_;
    public ButtonGroup buttonGroup;
    private String buttonText_;
    private String engTitle_;
    /**
     * Repeated field 11. clear sets it to a shared empty array, but the field is public and can be
     * assigned null, so writeTo and computeSerializedSize check for null and skip null elements.
     */
    public MapEOCardNodeInfoFeed[] nodeInfoFeeds;
    /**
     * Repeated string field 3, written as one tagged entry per non-null element.
     */
    public String[] nodeInfos;
    private String schema_;
    private String subTitle_;
    private int subType_;
    private String tipText_;
    private String title_;
    public Topic topic;

    /**
     * Checks the field once without the lock and again under InternalNano.LAZY_INIT_LOCK, so
     * concurrent first callers still end up sharing a single instance.
     */
    public static LessonMapEOCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonMapEOCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public LessonMapEOCard setTitle(String value) {
        // When the proxy reports the call as supported, its result is returned and the field and
        // bit stay unchanged.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 48369);
        if (proxy.isSupported) {
            return (LessonMapEOCard) proxy.result;
        } else if (value != null) {
            this.title_ = value;
            // The bit is set even for an empty string, so writeTo still emits field 1 with zero
            // length.
            this.bitField0_ |= 1;
            return this;
        } else {
            // Rejecting null keeps title_ non-null, which equals and hashCode rely on because they
            // call title_.equals and title_.hashCode directly.
            throw new NullPointerException();
        }
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public LessonMapEOCard clearTitle() {
        this.title_ = "";
        // -2 is ~1 in two's complement, so only bit 1 is cleared and the other presence bits are
        // kept.
        this.bitField0_ &= -2;
        return this;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    public LessonMapEOCard setSubTitle(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 48364);
        if (proxy.isSupported) {
            return (LessonMapEOCard) proxy.result;
        } else if (value != null) {
            this.subTitle_ = value;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasSubTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public LessonMapEOCard clearSubTitle() {
        this.subTitle_ = "";
        // -3 is ~2, which clears only the subTitle bit; the clear methods below use the same
        // pattern (-5, -9, -17, -33, -65).
        this.bitField0_ &= -3;
        return this;
    }

    public String getTipText() {
        return this.tipText_;
    }

    public LessonMapEOCard setTipText(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 48372);
        if (proxy.isSupported) {
            return (LessonMapEOCard) proxy.result;
        } else if (value != null) {
            this.tipText_ = value;
            this.bitField0_ |= 4;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasTipText() {
        return (this.bitField0_ & 4) != 0;
    }

    public LessonMapEOCard clearTipText() {
        this.tipText_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getButtonText() {
        return this.buttonText_;
    }

    public LessonMapEOCard setButtonText(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 48368);
        if (proxy.isSupported) {
            return (LessonMapEOCard) proxy.result;
        } else if (value != null) {
            this.buttonText_ = value;
            this.bitField0_ |= 8;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasButtonText() {
        return (this.bitField0_ & 8) != 0;
    }

    public LessonMapEOCard clearButtonText() {
        this.buttonText_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public LessonMapEOCard setSchema(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 48370);
        if (proxy.isSupported) {
            return (LessonMapEOCard) proxy.result;
        } else if (value != null) {
            this.schema_ = value;
            this.bitField0_ |= 16;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 16) != 0;
    }

    public LessonMapEOCard clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public String getEngTitle() {
        return this.engTitle_;
    }

    public LessonMapEOCard setEngTitle(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 48367);
        if (proxy.isSupported) {
            return (LessonMapEOCard) proxy.result;
        } else if (value != null) {
            this.engTitle_ = value;
            this.bitField0_ |= 32;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasEngTitle() {
        return (this.bitField0_ & 32) != 0;
    }

    public LessonMapEOCard clearEngTitle() {
        this.engTitle_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public int getSubType() {
        return this.subType_;
    }

    /**
     * Unlike the string setters, this skips PatchProxy and accepts any int, including values that
     * mergeFrom would drop.
     */
    public LessonMapEOCard setSubType(int value) {
        this.subType_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasSubType() {
        return (this.bitField0_ & 64) != 0;
    }

    public LessonMapEOCard clearSubType() {
        this.subType_ = 0;
        this.bitField0_ &= -65;
        return this;
    }

    /**
     * Calling clear here gives every string "" and every array a shared empty array, so no field
     * starts out null.
     */
    public LessonMapEOCard() {
        clear();
    }

    /**
     * Resets all fields and presence bits. Setting cachedSize to -1 marks that no serialized size
     * is cached, so a later size request recomputes it.
     */
    public LessonMapEOCard clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48373);
        if (proxy.isSupported) {
            return (LessonMapEOCard) proxy.result;
        }
        this.bitField0_ = 0;
        this.title_ = "";
        this.subTitle_ = "";
        // Shared empty arrays stand in for "no elements"; mergeFrom copies from the current array
        // into a new one and never writes into this shared instance.
        this.nodeInfos = WireFormatNano.EMPTY_STRING_ARRAY;
        this.tipText_ = "";
        this.buttonText_ = "";
        this.schema_ = "";
        this.engTitle_ = "";
        this.topic = null;
        this.banner = null;
        this.buttonGroup = null;
        this.nodeInfoFeeds = MapEOCardNodeInfoFeed.emptyArray();
        this.subType_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object object) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 48371);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (object == this) {
            return true;
        } else {
            if (!(object instanceof LessonMapEOCard)) {
                return false;
            }
            LessonMapEOCard otherObject = (LessonMapEOCard) object;
            // Each optional scalar must match in both presence bit and value. For example, a card
            // whose title was set to "" is unequal to a cleared card even though both hold "".
            // Nested messages compare null-safely, and arrays compare element by element through
            // InternalNano.
            return (this.bitField0_ & 1) == (otherObject.bitField0_ & 1) && this.title_.equals(otherObject.title_) && (this.bitField0_ & 2) == (otherObject.bitField0_ & 2) && this.subTitle_.equals(otherObject.subTitle_) && InternalNano.equals(this.nodeInfos, otherObject.nodeInfos) && (this.bitField0_ & 4) == (otherObject.bitField0_ & 4) && this.tipText_.equals(otherObject.tipText_) && (this.bitField0_ & 8) == (otherObject.bitField0_ & 8) && this.buttonText_.equals(otherObject.buttonText_) && (this.bitField0_ & 16) == (otherObject.bitField0_ & 16) && this.schema_.equals(otherObject.schema_) && (this.bitField0_ & 32) == (otherObject.bitField0_ & 32) && this.engTitle_.equals(otherObject.engTitle_) && (this.topic != null ? this.topic.equals(otherObject.topic) : otherObject.topic == null) && (this.banner != null ? this.banner.equals(otherObject.banner) : otherObject.banner == null) && (this.buttonGroup != null ? this.buttonGroup.equals(otherObject.buttonGroup) : otherObject.buttonGroup == null) && InternalNano.equals(this.nodeInfoFeeds, otherObject.nodeInfoFeeds) && (this.bitField0_ & 64) == (otherObject.bitField0_ & 64) && this.subType_ == otherObject.subType_;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48360);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int hashCode;
        // Starts from the class-name hash plus 527 and folds each field with a multiplier of 31,
        // in field order. Presence bits are not included, so cards that differ only in presence
        // get the same hash, which is consistent with equals.
        int hashCode2 = ((this.topic == null ? 0 : this.topic.hashCode()) + ((((((((((((((((getClass().getName().hashCode() + 527) * 31) + this.title_.hashCode()) * 31) + this.subTitle_.hashCode()) * 31) + InternalNano.hashCode(this.nodeInfos)) * 31) + this.tipText_.hashCode()) * 31) + this.buttonText_.hashCode()) * 31) + this.schema_.hashCode()) * 31) + this.engTitle_.hashCode()) * 31)) * 31;
        if (this.banner == null) {
            hashCode = 0;
        } else {
            hashCode = this.banner.hashCode();
        }
        // hashCode2 is reused here to hold the buttonGroup hash before it is folded in.
        int i = (hashCode2 + hashCode) * 31;
        if (this.buttonGroup == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = this.buttonGroup.hashCode();
        }
        return ((((i + hashCode2) * 31) + InternalNano.hashCode(this.nodeInfoFeeds)) * 31) + this.subType_;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 48361).isSupported) {
            // Fields are written in ascending field number, and each optional scalar only when its
            // presence bit is set.
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.title_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.subTitle_);
            }
            // Each element becomes its own field-3 entry instead of a packed block; null elements
            // are skipped without leaving a gap.
            if (this.nodeInfos != null && this.nodeInfos.length > 0) {
                for (int i = 0; i < this.nodeInfos.length; i++) {
                    String element = this.nodeInfos[i];
                    if (element != null) {
                        output.writeString(3, element);
                    }
                }
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(4, this.tipText_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeString(5, this.buttonText_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeString(6, this.schema_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeString(7, this.engTitle_);
            }
            if (this.topic != null) {
                output.writeMessage(8, this.topic);
            }
            if (this.banner != null) {
                output.writeMessage(9, this.banner);
            }
            if (this.buttonGroup != null) {
                output.writeMessage(10, this.buttonGroup);
            }
            if (this.nodeInfoFeeds != null && this.nodeInfoFeeds.length > 0) {
                for (int i2 = 0; i2 < this.nodeInfoFeeds.length; i2++) {
                    MapEOCardNodeInfoFeed element2 = this.nodeInfoFeeds[i2];
                    if (element2 != null) {
                        output.writeMessage(11, element2);
                    }
                }
            }
            if ((this.bitField0_ & 64) != 0) {
                output.writeInt32(12, this.subType_);
            }
            // The base class write runs after all known fields.
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48362);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Begins with the base class size so the total covers whatever super.writeTo adds.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.subTitle_);
        }
        if (this.nodeInfos != null && this.nodeInfos.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.nodeInfos.length; i++) {
                String element = this.nodeInfos[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            // The tag for field 3 fits in one byte, so each non-null element adds one tag byte.
            // For example, "ab" and "c" give data sizes 3 and 2 (length byte plus chars) plus 2
            // tag bytes, 7 in all, matching what writeTo emits.
            size = (size + dataSize) + (dataCount * 1);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.tipText_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.buttonText_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.schema_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.engTitle_);
        }
        if (this.topic != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.topic);
        }
        if (this.banner != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, this.banner);
        }
        if (this.buttonGroup != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, this.buttonGroup);
        }
        if (this.nodeInfoFeeds != null && this.nodeInfoFeeds.length > 0) {
            for (int i2 = 0; i2 < this.nodeInfoFeeds.length; i2++) {
                MapEOCardNodeInfoFeed element2 = this.nodeInfoFeeds[i2];
                if (element2 != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(11, element2);
                }
            }
        }
        if ((this.bitField0_ & 64) != 0) {
            // A negative subType, possible only through setSubType, is sized as a ten-byte varint.
            return size + CodedOutputByteBufferNano.computeInt32Size(12, this.subType_);
        }
        return size;
    }

    @Override
    public LessonMapEOCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 48365);
        if (proxy.isSupported) {
            return (LessonMapEOCard) proxy.result;
        }
        // Each tag is (field number << 3) | wire type, and a tag of 0 means the input is
        // exhausted. For example, tag 10 is field 1 with wire type 2 (length-delimited).
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.title_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.subTitle_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                // Counts how many consecutive field-3 entries start here. New strings are appended
                // after any existing ones, so merging twice extends the array rather than
                // replacing it. For example, 2 existing plus 3 incoming give an array of 5, filled
                // at indexes 2 to 4.
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                int i = this.nodeInfos == null ? 0 : this.nodeInfos.length;
                String[] newArray = new String[(i + length)];
                if (i != 0) {
                    System.arraycopy(this.nodeInfos, 0, newArray, 0, i);
                }
                // Every read except the last is followed by readTag to consume the next repeated
                // tag. The final element is read after the loop, so the outer readTag sees the
                // field that follows.
                while (i < newArray.length - 1) {
                    newArray[i] = input.readString();
                    input.readTag();
                    i++;
                }
                newArray[i] = input.readString();
                this.nodeInfos = newArray;
            } else if (tag == 34) {
                this.tipText_ = input.readString();
                this.bitField0_ |= 4;
            } else if (tag == 42) {
                this.buttonText_ = input.readString();
                this.bitField0_ |= 8;
            } else if (tag == 50) {
                this.schema_ = input.readString();
                this.bitField0_ |= 16;
            } else if (tag == 58) {
                this.engTitle_ = input.readString();
                this.bitField0_ |= 32;
            } else if (tag == 66) {
                // An existing nested message is reused, so a repeated field-8 entry merges into it
                // instead of replacing it.
                if (this.topic == null) {
                    this.topic = new Topic();
                }
                input.readMessage(this.topic);
            } else if (tag == 74) {
                if (this.banner == null) {
                    this.banner = new Banner();
                }
                input.readMessage(this.banner);
            } else if (tag == 82) {
                if (this.buttonGroup == null) {
                    this.buttonGroup = new ButtonGroup();
                }
                input.readMessage(this.buttonGroup);
            } else if (tag == 90) {
                int length2 = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                int i2 = this.nodeInfoFeeds == null ? 0 : this.nodeInfoFeeds.length;
                MapEOCardNodeInfoFeed[] newArray2 = new MapEOCardNodeInfoFeed[(i2 + length2)];
                if (i2 != 0) {
                    System.arraycopy(this.nodeInfoFeeds, 0, newArray2, 0, i2);
                }
                // Same append-and-consume pattern as nodeInfos, but each element is a fresh
                // MapEOCardNodeInfoFeed filled by readMessage.
                while (i2 < newArray2.length - 1) {
                    newArray2[i2] = new MapEOCardNodeInfoFeed();
                    input.readMessage(newArray2[i2]);
                    input.readTag();
                    i2++;
                }
                newArray2[i2] = new MapEOCardNodeInfoFeed();
                input.readMessage(newArray2[i2]);
                this.nodeInfoFeeds = newArray2;
            } else if (tag == 96) {
                // Tag 96 is field 12 with varint wire type.
                int value = input.readInt32();
                // Values outside the known sub types are ignored.
                if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4) {
                    this.subType_ = value;
                    this.bitField0_ |= 64;
                }
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * MessageNano.mergeFrom fills a fresh card and reports malformed bytes as
     * InvalidProtocolBufferNanoException.
     */
    public static LessonMapEOCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 48363);
        if (proxy.isSupported) {
            return (LessonMapEOCard) proxy.result;
        }
        return MessageNano.mergeFrom(new LessonMapEOCard(), data);
    }

    /**
     * Reads until a zero tag or an end-group tag, so this consumes the rest of the stream for this
     * message.
     */
    public static LessonMapEOCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 48366);
        if (proxy.isSupported) {
            return (LessonMapEOCard) proxy.result;
        }
        return new LessonMapEOCard().mergeFrom(input);
    }
}
