/*
 * Holds eight optional values for a sub-card (an int, a float and six strings) and converts them
 * to and from the protobuf wire format through the nano library. Each value has a bit in
 * bitField0_ that the setters, the clear methods and mergeFrom keep in step with the value.
 * writeTo and computeSerializedSize emit only the fields whose bit is set. equals requires both
 * presence bits and values to match, while hashCode mixes in values only. Parsing merges into the
 * current instance, so a later field in the input overwrites an earlier one with the same number.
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
 * Fields: dataAreaType (1), payload (2), schema (3), bgColor (4), bgOpacity (5), iconUrl (6),
 * title (7), content (8).
 */
public final class SquareActivitySubCard extends MessageNano {
    /**
     * Shared zero-length array, created on the first call to emptyArray and published through the
     * volatile write.
     */
    private static volatile SquareActivitySubCard[] _emptyArray;
    /**
     * Presence bits are 1 dataAreaType, 2 payload, 4 schema, 8 bgColor, 16 bgOpacity, 32 iconUrl,
     * 64 title and 128 content; a set bit means the field is written on output.
     */
    private int bitField0_;
    private int dataAreaType_;
    private String payload_;
    private String schema_;
    private String bgColor_;
    private float bgOpacity_;
    private String iconUrl_;
    private String title_;
    private String content_;

    public static SquareActivitySubCard[] emptyArray() {
        // Checked once without the lock as a fast path, and again inside it so that racing threads
        // create only one array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SquareActivitySubCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getDataAreaType() {
        return this.dataAreaType_;
    }

    /**
     * Setting any value, including 0, marks the field present, so it is still serialized and
     * hasDataAreaType reports true.
     */
    public SquareActivitySubCard setDataAreaType(int value) {
        this.dataAreaType_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasDataAreaType() {
        return (this.bitField0_ & 1) != 0;
    }

    public SquareActivitySubCard clearDataAreaType() {
        this.dataAreaType_ = 0;
        // -2 has every bit set except bit value 1, so only the dataAreaType flag is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public String getPayload() {
        return this.payload_;
    }

    public SquareActivitySubCard setPayload(String value) {
        // Null is rejected so the string fields never hold null, which equals, hashCode and
        // writeTo depend on.
        if (value == null) {
            throw new NullPointerException();
        }
        this.payload_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasPayload() {
        return (this.bitField0_ & 2) != 0;
    }

    public SquareActivitySubCard clearPayload() {
        // Resets to the empty string rather than null; -3 clears only bit value 2.
        this.payload_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public SquareActivitySubCard setSchema(String value) {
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

    public SquareActivitySubCard clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getBgColor() {
        return this.bgColor_;
    }

    public SquareActivitySubCard setBgColor(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bgColor_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasBgColor() {
        return (this.bitField0_ & 8) != 0;
    }

    public SquareActivitySubCard clearBgColor() {
        this.bgColor_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public float getBgOpacity() {
        return this.bgOpacity_;
    }

    /**
     * No range check: any float, NaN included, is stored and marked present.
     */
    public SquareActivitySubCard setBgOpacity(float value) {
        this.bgOpacity_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasBgOpacity() {
        return (this.bitField0_ & 16) != 0;
    }

    public SquareActivitySubCard clearBgOpacity() {
        this.bgOpacity_ = 0F;
        this.bitField0_ &= -17;
        return this;
    }

    public String getIconUrl() {
        return this.iconUrl_;
    }

    public SquareActivitySubCard setIconUrl(String value) {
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

    public SquareActivitySubCard clearIconUrl() {
        this.iconUrl_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public SquareActivitySubCard setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 64) != 0;
    }

    public SquareActivitySubCard clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -65;
        return this;
    }

    public String getContent() {
        return this.content_;
    }

    public SquareActivitySubCard setContent(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.content_ = value;
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasContent() {
        return (this.bitField0_ & 128) != 0;
    }

    public SquareActivitySubCard clearContent() {
        this.content_ = "";
        this.bitField0_ &= -129;
        return this;
    }

    public SquareActivitySubCard() {
        clear();
    }

    /**
     * Restores defaults and drops every presence bit; the constructor calls it so a new instance
     * starts empty with non-null strings.
     */
    public SquareActivitySubCard clear() {
        this.bitField0_ = 0;
        this.dataAreaType_ = 0;
        this.payload_ = "";
        this.schema_ = "";
        this.bgColor_ = "";
        this.bgOpacity_ = 0F;
        this.iconUrl_ = "";
        this.title_ = "";
        this.content_ = "";
        // -1 forces the cached serialized size to be recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SquareActivitySubCard)) {
            return false;
        }
        SquareActivitySubCard that = (SquareActivitySubCard) o;
        // A field set to its default on one side and unset on the other counts as a difference,
        // because the presence bits are compared before the values.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.dataAreaType_ == that.dataAreaType_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.payload_.equals(that.payload_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.bgColor_.equals(that.bgColor_))) {
            return false;
        }
        // Bit patterns are compared, so NaN equals NaN and 0.0F differs from -0.0F, which matches
        // the hash.
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(Float.floatToIntBits(this.bgOpacity_) == Float.floatToIntBits(that.bgOpacity_))) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.iconUrl_.equals(that.iconUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 64) != (that.bitField0_ & 64) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 128) != (that.bitField0_ & 128) || !(this.content_.equals(that.content_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Presence bits are left out, so two instances that differ only in presence may share a
        // hash; equal instances still always hash alike.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.dataAreaType_;
        result = 31 * result + this.payload_.hashCode();
        result = 31 * result + this.schema_.hashCode();
        result = 31 * result + this.bgColor_.hashCode();
        result = 31 * result + Float.floatToIntBits(this.bgOpacity_);
        result = 31 * result + this.iconUrl_.hashCode();
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.content_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending number order; an unset field costs no bytes even if its
        // value is non-default.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.dataAreaType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.payload_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.schema_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.bgColor_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeFloat(5, this.bgOpacity_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeString(6, this.iconUrl_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeString(7, this.title_);
        }
        if ((this.bitField0_ & 128) != 0) {
            output.writeString(8, this.content_);
        }
        // The base class appends its own bytes after the known fields.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must test the same bits as writeTo so the size matches the bytes written; for example, a
        // title of "abc" alone adds 1 tag byte, 1 length byte and 3 data bytes, 5 in total.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // A negative int32 is sign-extended on the wire and takes ten bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.dataAreaType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.payload_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.schema_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.bgColor_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(5, this.bgOpacity_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.iconUrl_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.title_);
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.content_);
        }
        return size;
    }

    @Override
    public SquareActivitySubCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag packs the field number and wire type as number * 8 + type.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 8 is field 1 with wire type 0, a varint.
                case 8:
                    this.dataAreaType_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                // 18 is field 2 * 8 + 2, a length-delimited string.
                case 18:
                    this.payload_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.bgColor_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                // 45 is field 5 * 8 + 5, a four-byte fixed-width float.
                case 45:
                    this.bgOpacity_ = input.readFloat();
                    this.bitField0_ |= 16;
                    break;
                case 50:
                    this.iconUrl_ = input.readString();
                    this.bitField0_ |= 32;
                    break;
                case 58:
                    this.title_ = input.readString();
                    this.bitField0_ |= 64;
                    break;
                case 66:
                    this.content_ = input.readString();
                    this.bitField0_ |= 128;
                    break;
                default:
                    // Unknown numbers are skipped and not kept for re-writing; a false result,
                    // given for an end-group tag, ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh instance; malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static SquareActivitySubCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SquareActivitySubCard(), data);
    }

    /**
     * Reads from the stream until its end or an end-group tag, so the caller must bound the input
     * to this message.
     */
    public static SquareActivitySubCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SquareActivitySubCard().mergeFrom(input);
    }
}
