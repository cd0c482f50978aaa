/*
 * Holds six optional string fields as a protobuf nano message, each behind a private field with
 * get, set, has and clear accessors. Presence lives in bitField0_, one bit per field, from 1 for
 * title up to 32 for iconUrl; setters and mergeFrom set a bit, and the clear methods reset it.
 * writeTo and computeSerializedSize emit a field exactly when its bit is set, so an empty string
 * that was set is still written. equals treats presence and value together.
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
 * Fields: title (1), subTitle (2), okText (3), schema (4), cancelText (5), iconUrl (6).
 */
public final class PopUpContent extends MessageNano {
    private static volatile PopUpContent[] _emptyArray;
    /**
     * Bits 1, 2, 4, 8, 16 and 32 mark title, subTitle, okText, schema, cancelText and iconUrl as
     * present; no higher bit is used.
     */
    private int bitField0_;
    private String title_;
    private String subTitle_;
    private String okText_;
    private String schema_;
    private String cancelText_;
    private String iconUrl_;

    public static PopUpContent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PopUpContent[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Null is rejected so no backing string is ever null, which matters because equals, hashCode
     * and the writers call methods on these strings.
     */
    public PopUpContent setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Resetting to "" keeps getTitle non-null. -2 is ~1, so only bit 0 is cleared.
     */
    public PopUpContent clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    public PopUpContent setSubTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.subTitle_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasSubTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public PopUpContent clearSubTitle() {
        this.subTitle_ = "";
        // -3 is ~2, so with bitField0_ = 7 this leaves 5, dropping only the subTitle bit.
        this.bitField0_ &= -3;
        return this;
    }

    public String getOkText() {
        return this.okText_;
    }

    public PopUpContent setOkText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.okText_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasOkText() {
        return (this.bitField0_ & 4) != 0;
    }

    public PopUpContent clearOkText() {
        this.okText_ = "";
        // -5 is ~4, so only the okText bit is cleared; for example, 4 & -5 = 0.
        this.bitField0_ &= -5;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public PopUpContent setSchema(String value) {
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

    public PopUpContent clearSchema() {
        this.schema_ = "";
        // For example, bitField0_ 45 (title, okText, schema and iconUrl set) & -9 gives 37,
        // clearing only schema.
        this.bitField0_ &= -9;
        return this;
    }

    public String getCancelText() {
        return this.cancelText_;
    }

    public PopUpContent setCancelText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.cancelText_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasCancelText() {
        return (this.bitField0_ & 16) != 0;
    }

    public PopUpContent clearCancelText() {
        this.cancelText_ = "";
        // -17 is ~16, so only the cancelText bit is cleared.
        this.bitField0_ &= -17;
        return this;
    }

    public String getIconUrl() {
        return this.iconUrl_;
    }

    public PopUpContent setIconUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.iconUrl_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasIconUrl() {
        return (this.bitField0_ & 32) != 0;
    }

    public PopUpContent clearIconUrl() {
        this.iconUrl_ = "";
        // -33 is ~32, so only the iconUrl bit is cleared.
        this.bitField0_ &= -33;
        return this;
    }

    public PopUpContent() {
        clear();
    }

    public PopUpContent clear() {
        // Zeroing the bits alone is not enough: the getters return the strings directly, so each
        // string is also reset to "".
        this.bitField0_ = 0;
        this.title_ = "";
        this.subTitle_ = "";
        this.okText_ = "";
        this.schema_ = "";
        this.cancelText_ = "";
        this.iconUrl_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PopUpContent)) {
            return false;
        }
        PopUpContent that = (PopUpContent) o;
        // Each field matches only if both messages agree on both presence and value, so a cleared
        // field and one set to "" are not equal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.subTitle_.equals(that.subTitle_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.okText_.equals(that.okText_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.cancelText_.equals(that.cancelText_))) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.iconUrl_.equals(that.iconUrl_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes values only, in field order. Equal messages share values and therefore hashes,
        // though messages that differ only in presence bits collide.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.subTitle_.hashCode();
        result = 31 * result + this.okText_.hashCode();
        result = 31 * result + this.schema_.hashCode();
        result = 31 * result + this.cancelText_.hashCode();
        result = 31 * result + this.iconUrl_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.subTitle_);
        }
        // The presence bit decides, not content: after setOkText("") a 2-byte field-3 record is
        // still written.
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.okText_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.schema_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(5, this.cancelText_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeString(6, this.iconUrl_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must test the same bits as writeTo so the computed size equals the bytes written.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.subTitle_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.okText_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.schema_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.cancelText_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.iconUrl_);
        }
        return size;
    }

    @Override
    public PopUpContent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 10 to 50 in steps of 8 are fields 1 to 6 with length-delimited wire type 2.
                // A repeated field overwrites the earlier value, and the bit is set even for an
                // empty string, so each has method survives a round trip.
                case 10:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.subTitle_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.okText_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 42:
                    this.cancelText_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                case 50:
                    this.iconUrl_ = input.readString();
                    this.bitField0_ |= 32;
                    break;
                default:
                    // Unknown tags are skipped and not stored, so writing the message back leaves
                    // them out.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static PopUpContent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PopUpContent(), data);
    }

    /**
     * Parses from an existing stream into a new instance, stopping at the stream's end or an
     * end-group tag.
     */
    public static PopUpContent parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PopUpContent().mergeFrom(input);
    }
}
