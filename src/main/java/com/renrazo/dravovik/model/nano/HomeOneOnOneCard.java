/*
 * Holds a one-on-one home card of four optional strings and two optional nested messages (a banner
 * and a popup tip), and converts it to and from the protobuf wire format through the nano runtime.
 * Each string owns one bit of bitField0_, and writeTo and computeSerializedSize emit it only when
 * that bit is set. The two nested messages have no bits; null means absent and any non-null value
 * is written. mergeFrom overwrites strings and merges repeated nested entries into the existing
 * objects until the input ends, and parseFrom runs it on a freshly cleared instance.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: bgImageUrl (1), content (2), banner (3), bannerBgImageUrl (4), popupTip (5), schema (6).
 */
public final class HomeOneOnOneCard extends MessageNano {
    /**
     * Shared zero-length array created on demand under the runtime's lazy-init lock; volatile
     * makes the double check publish it correctly.
     */
    private static volatile HomeOneOnOneCard[] _emptyArray;
    /**
     * Bit 1 is bgImageUrl_, 2 is content_, 4 is bannerBgImageUrl_ and 8 is schema_; banner and
     * popupTip are tracked by nullness instead.
     */
    private int bitField0_;
    private String bgImageUrl_;
    private String content_;
    public HomeCardBanner banner;
    private String bannerBgImageUrl_;
    /**
     * Public, so callers assign it directly; it is serialized as field 5 whenever it is non-null.
     */
    public PopupTip popupTip;
    private String schema_;

    public static HomeOneOnOneCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HomeOneOnOneCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getBgImageUrl() {
        return this.bgImageUrl_;
    }

    /**
     * Null is rejected so the getter never returns null, and bit 1 records that the value was set,
     * even if it is empty.
     */
    public HomeOneOnOneCard setBgImageUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bgImageUrl_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasBgImageUrl() {
        return (this.bitField0_ & 1) != 0;
    }

    public HomeOneOnOneCard clearBgImageUrl() {
        this.bgImageUrl_ = "";
        // -2 is ~1, dropping only the bgImageUrl bit while the other three stay.
        this.bitField0_ &= -2;
        return this;
    }

    public String getContent() {
        return this.content_;
    }

    public HomeOneOnOneCard setContent(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.content_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasContent() {
        return (this.bitField0_ & 2) != 0;
    }

    public HomeOneOnOneCard clearContent() {
        this.content_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getBannerBgImageUrl() {
        return this.bannerBgImageUrl_;
    }

    public HomeOneOnOneCard setBannerBgImageUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bannerBgImageUrl_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasBannerBgImageUrl() {
        return (this.bitField0_ & 4) != 0;
    }

    public HomeOneOnOneCard clearBannerBgImageUrl() {
        this.bannerBgImageUrl_ = "";
        // -5 is ~4, so only bannerBgImageUrl_ loses its presence.
        this.bitField0_ &= -5;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public HomeOneOnOneCard setSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.schema_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 8) != 0;
    }

    public HomeOneOnOneCard clearSchema() {
        this.schema_ = "";
        // -9 is ~8, clearing only the schema bit.
        this.bitField0_ &= -9;
        return this;
    }

    public HomeOneOnOneCard() {
        clear();
    }

    public HomeOneOnOneCard clear() {
        this.bitField0_ = 0;
        this.bgImageUrl_ = "";
        this.content_ = "";
        this.banner = null;
        this.bannerBgImageUrl_ = "";
        this.popupTip = null;
        this.schema_ = "";
        // -1 discards MessageNano's cached size so a later size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HomeOneOnOneCard)) {
            return false;
        }
        HomeOneOnOneCard that = (HomeOneOnOneCard) o;
        // Presence is part of equality: an unset bgImageUrl and an explicitly set "" are unequal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.bgImageUrl_.equals(that.bgImageUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.content_.equals(that.content_))) {
            return false;
        }
        // Nested messages compare by value, and two null references count as equal.
        if (this.banner == null ? that.banner != null : !this.banner.equals(that.banner)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.bannerBgImageUrl_.equals(that.bannerBgImageUrl_))) {
            return false;
        }
        if (this.popupTip == null ? that.popupTip != null : !this.popupTip.equals(that.popupTip)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Presence bits are omitted from the hash; this is still consistent with equals, which
        // also demands equal values.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.bgImageUrl_.hashCode();
        result = 31 * result + this.content_.hashCode();
        result = 31 * result + (this.banner == null ? 0 : this.banner.hashCode());
        result = 31 * result + this.bannerBgImageUrl_.hashCode();
        result = 31 * result + (this.popupTip == null ? 0 : this.popupTip.hashCode());
        result = 31 * result + this.schema_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order, the same order computeSerializedSize sums
        // them.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.bgImageUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.content_);
        }
        if (this.banner != null) {
            output.writeMessage(3, this.banner);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(4, this.bannerBgImageUrl_);
        }
        if (this.popupTip != null) {
            output.writeMessage(5, this.popupTip);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(6, this.schema_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.bgImageUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.content_);
        }
        // A nested message costs its tag, a length prefix and its own serialized size; an empty
        // banner still adds 2 bytes, one tag and a zero length.
        if (this.banner != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.banner);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.bannerBgImageUrl_);
        }
        if (this.popupTip != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.popupTip);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.schema_);
        }
        return size;
    }

    @Override
    public HomeOneOnOneCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left by 3 plus the wire type, all 2 here, so 10,
            // 18, 26, 34, 42 and 50 map to fields 1 to 6.
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at end of input, which finishes the merge.
                case 0:
                    return this;
                case 10:
                    this.bgImageUrl_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.content_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    // The banner is created only when missing, so a second field-3 entry merges
                    // into the first instead of replacing it.
                    if (this.banner == null) {
                        this.banner = new HomeCardBanner();
                    }
                    input.readMessage(this.banner);
                    break;
                case 34:
                    this.bannerBgImageUrl_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 42:
                    // Same create-then-merge rule for the popup tip on tag 42.
                    if (this.popupTip == null) {
                        this.popupTip = new PopupTip();
                    }
                    input.readMessage(this.popupTip);
                    break;
                case 50:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                default:
                    // Unknown fields are skipped; a false result means an end-group tag, which
                    // ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static HomeOneOnOneCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Builds a fresh instance and fills it from the whole byte array.
        return MessageNano.mergeFrom(new HomeOneOnOneCard(), data);
    }

    public static HomeOneOnOneCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new HomeOneOnOneCard().mergeFrom(input);
    }
}
