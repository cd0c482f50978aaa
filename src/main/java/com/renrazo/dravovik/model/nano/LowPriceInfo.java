/*
 * Holds a protobuf-nano message of six strings and one nested Product, and converts it to and from
 * the wire format. Each string has a presence bit in bitField0_. The bit is set by the field's
 * setter or by mergeFrom and cleared by its clear method. That bit alone decides whether writeTo
 * and computeSerializedSize emit the field, so a string explicitly set to "" is still sent. The
 * product field has no bit: being non-null is its presence. Both parseFrom overloads build a fresh
 * instance and hand it to mergeFrom, which reads tags until the input ends.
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
 * Fields: backgroundImageUrl (1), packageName (2), textColor (3), product (4), iconImg (5),
 * purchaseButton (6), paySchema (7).
 */
public final class LowPriceInfo extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray; volatile so that the double-checked lazy
     * init below publishes it correctly to other threads.
     */
    private static volatile LowPriceInfo[] _emptyArray;
    /**
     * Presence bits for the string fields, in declaration order skipping product: 1
     * backgroundImageUrl, 2 packageName, 4 textColor, 8 iconImg, 16 purchaseButton, 32 paySchema.
     * iconImg is field 5 on the wire but bit 8 here, so bit values do not follow field numbers.
     */
    private int bitField0_;
    private String backgroundImageUrl_;
    private String packageName_;
    private String textColor_;
    /**
     * Public and nullable; null means absent, so writeTo and computeSerializedSize skip it and
     * equals treats two nulls as equal.
     */
    public Product product;
    private String iconImg_;
    private String purchaseButton_;
    private String paySchema_;

    public static LowPriceInfo[] emptyArray() {
        // The unsynchronized test avoids taking the library-wide lock once the array exists; the
        // second test inside the lock stops two racing threads from each creating one.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LowPriceInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getBackgroundImageUrl() {
        return this.backgroundImageUrl_;
    }

    public LowPriceInfo setBackgroundImageUrl(String value) {
        // Null is rejected because the getters' callers, equals and hashCode dereference the
        // string fields without null checks.
        if (value == null) {
            throw new NullPointerException();
        }
        this.backgroundImageUrl_ = value;
        // Marks the field present, so writeTo emits tag 10 even when the value is "".
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasBackgroundImageUrl() {
        return (this.bitField0_ & 1) != 0;
    }

    public LowPriceInfo clearBackgroundImageUrl() {
        this.backgroundImageUrl_ = "";
        // -2 is ~1, so only bit 1 is cleared and the other fields keep their presence; the later
        // clear methods use -3, -5, -9, -17 and -33 the same way.
        this.bitField0_ &= -2;
        return this;
    }

    public String getPackageName() {
        return this.packageName_;
    }

    public LowPriceInfo setPackageName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.packageName_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasPackageName() {
        return (this.bitField0_ & 2) != 0;
    }

    public LowPriceInfo clearPackageName() {
        this.packageName_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getTextColor() {
        return this.textColor_;
    }

    public LowPriceInfo setTextColor(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.textColor_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasTextColor() {
        return (this.bitField0_ & 4) != 0;
    }

    public LowPriceInfo clearTextColor() {
        this.textColor_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getIconImg() {
        return this.iconImg_;
    }

    public LowPriceInfo setIconImg(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.iconImg_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasIconImg() {
        return (this.bitField0_ & 8) != 0;
    }

    public LowPriceInfo clearIconImg() {
        this.iconImg_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getPurchaseButton() {
        return this.purchaseButton_;
    }

    public LowPriceInfo setPurchaseButton(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.purchaseButton_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasPurchaseButton() {
        return (this.bitField0_ & 16) != 0;
    }

    public LowPriceInfo clearPurchaseButton() {
        this.purchaseButton_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public String getPaySchema() {
        return this.paySchema_;
    }

    public LowPriceInfo setPaySchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.paySchema_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasPaySchema() {
        return (this.bitField0_ & 32) != 0;
    }

    public LowPriceInfo clearPaySchema() {
        this.paySchema_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    /**
     * Running clear here makes every string start as "" rather than null, which equals and
     * hashCode rely on.
     */
    public LowPriceInfo() {
        clear();
    }

    public LowPriceInfo clear() {
        // Dropping every presence bit at once means a cleared message serializes to no known
        // fields, even though the strings still hold "".
        this.bitField0_ = 0;
        this.backgroundImageUrl_ = "";
        this.packageName_ = "";
        this.textColor_ = "";
        this.product = null;
        this.iconImg_ = "";
        this.purchaseButton_ = "";
        this.paySchema_ = "";
        // -1 marks the cached serialized size as not computed, so a size taken before the reset is
        // not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LowPriceInfo)) {
            return false;
        }
        LowPriceInfo that = (LowPriceInfo) o;
        // Messages differ if either the presence bit or the stored value differs, so a field set
        // to "" is unequal to an unset one that also holds "".
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.backgroundImageUrl_.equals(that.backgroundImageUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.packageName_.equals(that.packageName_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.textColor_.equals(that.textColor_))) {
            return false;
        }
        if (this.product == null ? that.product != null : !this.product.equals(that.product)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.iconImg_.equals(that.iconImg_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.purchaseButton_.equals(that.purchaseButton_))) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.paySchema_.equals(that.paySchema_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only values are hashed, not presence bits; equal messages still hash alike because
        // equals also requires equal values.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.backgroundImageUrl_.hashCode();
        result = 31 * result + this.packageName_.hashCode();
        result = 31 * result + this.textColor_.hashCode();
        result = 31 * result + (this.product == null ? 0 : this.product.hashCode());
        result = 31 * result + this.iconImg_.hashCode();
        result = 31 * result + this.purchaseButton_.hashCode();
        result = 31 * result + this.paySchema_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in field-number order, with product written as field 4 between textColor
        // (3) and iconImg (5).
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.backgroundImageUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.packageName_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.textColor_);
        }
        if (this.product != null) {
            output.writeMessage(4, this.product);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(5, this.iconImg_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(6, this.purchaseButton_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeString(7, this.paySchema_);
        }
        // The base class's output is appended after all known fields.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Each test must match the one in writeTo, or the computed size would disagree with the
        // bytes actually written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.backgroundImageUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.packageName_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.textColor_);
        }
        if (this.product != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.product);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.iconImg_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.purchaseButton_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.paySchema_);
        }
        return size;
    }

    @Override
    public LowPriceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is field number times 8 plus wire type; every field here is length-delimited
            // (type 2), so field 1 is 10, field 4 is 34 and field 7 is 58.
            int tag = input.readTag();
            switch (tag) {
                // Zero means the input has no more bytes, which ends the message.
                case 0:
                    return this;
                case 10:
                    this.backgroundImageUrl_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.packageName_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.textColor_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    // An existing product is merged into rather than replaced, so two occurrences
                    // of field 4 combine into one Product.
                    if (this.product == null) {
                        this.product = new Product();
                    }
                    input.readMessage(this.product);
                    break;
                case 42:
                    this.iconImg_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 50:
                    this.purchaseButton_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                case 58:
                    this.paySchema_ = input.readString();
                    this.bitField0_ |= 32;
                    break;
                default:
                    // Unknown tags are skipped; a false result ends the parse and returns what has
                    // been read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static LowPriceInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses a whole byte array into a fresh instance, surfacing malformed input as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new LowPriceInfo(), data);
    }

    public static LowPriceInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LowPriceInfo().mergeFrom(input);
    }
}
