/*
 * Holds one entry of SquareScholarShipCard's sub-card list as a flat protobuf nano message with
 * five optional strings and one int32, each tracked by a bit in a presence mask. Setters and
 * mergeFrom set a field's bit, the clear methods reset it, and writeTo, computeSerializedSize and
 * equals all consult it, so presence survives encoding and comparison. Nested in the parent card,
 * it is written through writeMessage, which puts this message's length before the bytes produced
 * here, and read back with readMessage into a fresh instance.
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
 * Fields: logoUrl (1), title (2), subTitle (3), buttonText (4), schema (5), dataAreaType (6).
 */
public final class SquareScholarShipSubCard extends MessageNano {
    /**
     * Zero-length array handed out by emptyArray; the parent card uses it as the default value of
     * its sub-card list.
     */
    private static volatile SquareScholarShipSubCard[] _emptyArray;
    /**
     * Presence mask: 1 logoUrl, 2 title, 4 subTitle, 8 buttonText, 16 schema, 32 dataAreaType.
     */
    private int bitField0_;
    private String logoUrl_;
    private String title_;
    private String subTitle_;
    private String buttonText_;
    private String schema_;
    private int dataAreaType_;

    /**
     * Double-checked under the library's lazy-init lock, so concurrent first callers all get the
     * same shared instance.
     */
    public static SquareScholarShipSubCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SquareScholarShipSubCard[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Returns "" when logoUrl was never set or was cleared; hasLogoUrl distinguishes that from an
     * explicit empty string.
     */
    public String getLogoUrl() {
        return this.logoUrl_;
    }

    /**
     * Rejecting null keeps every string field non-null, which equals and hashCode depend on.
     */
    public SquareScholarShipSubCard setLogoUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.logoUrl_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLogoUrl() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 is ~1, so only bit 1 is cleared: a mask of 0b100011 becomes 0b100010, and dataAreaType
     * stays present.
     */
    public SquareScholarShipSubCard clearLogoUrl() {
        this.logoUrl_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public SquareScholarShipSubCard setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public SquareScholarShipSubCard clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    public SquareScholarShipSubCard setSubTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.subTitle_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasSubTitle() {
        return (this.bitField0_ & 4) != 0;
    }

    public SquareScholarShipSubCard clearSubTitle() {
        this.subTitle_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getButtonText() {
        return this.buttonText_;
    }

    public SquareScholarShipSubCard setButtonText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.buttonText_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasButtonText() {
        return (this.bitField0_ & 8) != 0;
    }

    public SquareScholarShipSubCard clearButtonText() {
        this.buttonText_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public SquareScholarShipSubCard setSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.schema_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 16) != 0;
    }

    public SquareScholarShipSubCard clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public int getDataAreaType() {
        return this.dataAreaType_;
    }

    /**
     * Negative values are accepted and encoded as ten-byte varints, as with any protobuf int32.
     */
    public SquareScholarShipSubCard setDataAreaType(int value) {
        this.dataAreaType_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasDataAreaType() {
        return (this.bitField0_ & 32) != 0;
    }

    public SquareScholarShipSubCard clearDataAreaType() {
        this.dataAreaType_ = 0;
        this.bitField0_ &= -33;
        return this;
    }

    public SquareScholarShipSubCard() {
        clear();
    }

    /**
     * Resets all values and the mask and sets cachedSize to -1, so a size cached for earlier
     * contents is never reused; the constructor relies on this to start from an empty state.
     */
    public SquareScholarShipSubCard clear() {
        this.bitField0_ = 0;
        this.logoUrl_ = "";
        this.title_ = "";
        this.subTitle_ = "";
        this.buttonText_ = "";
        this.schema_ = "";
        this.dataAreaType_ = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Equal only when every field matches in both presence bit and value, so an unset title and a
     * title set to "" make two sub-cards unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SquareScholarShipSubCard)) {
            return false;
        }
        SquareScholarShipSubCard that = (SquareScholarShipSubCard) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.logoUrl_.equals(that.logoUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.subTitle_.equals(that.subTitle_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.buttonText_.equals(that.buttonText_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.dataAreaType_ == that.dataAreaType_)) {
            return false;
        }
        return true;
    }

    /**
     * Ignores the presence mask; equal sub-cards still hash alike because they also share all
     * values.
     */
    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.logoUrl_.hashCode();
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.subTitle_.hashCode();
        result = 31 * result + this.buttonText_.hashCode();
        result = 31 * result + this.schema_.hashCode();
        result = 31 * result + this.dataAreaType_;
        return result;
    }

    /**
     * Writes present fields in field-number order. The parent's length prefix comes from
     * computeSerializedSize, so each condition here must match the one there, or the parent's
     * output would be misframed.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.logoUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.title_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.subTitle_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.buttonText_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(5, this.schema_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeInt32(6, this.dataAreaType_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.logoUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.subTitle_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.buttonText_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.schema_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.dataAreaType_);
        }
        return size;
    }

    /**
     * When nested, readMessage limits the input to this message's length, so readTag returns 0 at
     * the sub-card's end and control goes back to the parent's loop.
     */
    @Override
    public SquareScholarShipSubCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.logoUrl_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.title_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.subTitle_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                // Here tag 34 is field 4, the buttonText string, whereas in the parent card the
                // same tag is a nested sub-card; tag values only have meaning within one message
                // type.
                case 34:
                    this.buttonText_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 42:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                // 48 = (6 << 3) | 0, a varint for dataAreaType.
                case 48:
                    this.dataAreaType_ = input.readInt32();
                    this.bitField0_ |= 32;
                    break;
                // Unknown fields are skipped; an end-group tag stops the merge.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses into a fresh sub-card; malformed bytes raise InvalidProtocolBufferNanoException.
     */
    public static SquareScholarShipSubCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SquareScholarShipSubCard(), data);
    }

    public static SquareScholarShipSubCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SquareScholarShipSubCard().mergeFrom(input);
    }
}
