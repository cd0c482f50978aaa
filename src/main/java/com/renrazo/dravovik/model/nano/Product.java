/*
 * Describes a purchasable product as a protobuf nano message with seven optional fields: discount
 * text, id and name as strings, original price, price and subscribe type as int32, and a schema
 * string. Each field owns one bit of bitField0_, set by its setter and by mergeFrom and cleared by
 * clear(). writeTo and computeSerializedSize emit only flagged fields, and equals requires both
 * flag and value to match. Prices are plain ints written as int32 varints, with no unit conversion
 * in this class.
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
 * Fields: discountText (1), id (2), name (3), originalPrice (4), price (5), subscribeType (6),
 * schema (7).
 */
public final class Product extends MessageNano {
    private static volatile Product[] _emptyArray;
    /**
     * Presence bits are 1 discountText, 2 id, 4 name, 8 originalPrice, 16 price, 32 subscribeType
     * and 64 schema.
     */
    private int bitField0_;
    private String discountText_;
    private String id_;
    private String name_;
    private int originalPrice_;
    private int price_;
    private int subscribeType_;
    private String schema_;

    public static Product[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Product[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getDiscountText() {
        return this.discountText_;
    }

    public Product setDiscountText(String value) {
        if (value == null) {
            // String setters reject null because equals and hashCode call methods on the stored
            // value.
            throw new NullPointerException();
        }
        this.discountText_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasDiscountText() {
        return (this.bitField0_ & 1) != 0;
    }

    public Product clearDiscountText() {
        this.discountText_ = "";
        // -2 equals ~1, so only the discountText bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public String getId() {
        return this.id_;
    }

    public Product setId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.id_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasId() {
        return (this.bitField0_ & 2) != 0;
    }

    public Product clearId() {
        this.id_ = "";
        // -3 equals ~2, so only the id bit is cleared, after id_ is reset to "".
        this.bitField0_ &= -3;
        return this;
    }

    public String getName() {
        return this.name_;
    }

    public Product setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.name_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasName() {
        return (this.bitField0_ & 4) != 0;
    }

    public Product clearName() {
        this.name_ = "";
        // -5 equals ~4, so only the name bit is cleared.
        this.bitField0_ &= -5;
        return this;
    }

    public int getOriginalPrice() {
        return this.originalPrice_;
    }

    public Product setOriginalPrice(int value) {
        // Any int is accepted, including zero and negatives. Setting 0 still marks the field
        // present, so it is written even though it equals the default.
        this.originalPrice_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasOriginalPrice() {
        return (this.bitField0_ & 8) != 0;
    }

    public Product clearOriginalPrice() {
        this.originalPrice_ = 0;
        // -9 equals ~8, so only the originalPrice bit is cleared, after the value is reset to 0.
        this.bitField0_ &= -9;
        return this;
    }

    public int getPrice() {
        return this.price_;
    }

    public Product setPrice(int value) {
        this.price_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasPrice() {
        return (this.bitField0_ & 16) != 0;
    }

    public Product clearPrice() {
        this.price_ = 0;
        // -17 equals ~16, so only the price bit is cleared.
        this.bitField0_ &= -17;
        return this;
    }

    public Product() {
        clear();
    }

    /** 0 for a one-off product; a subscription product opens its own schema to subscribe. */
    public int getSubscribeType() {
        return this.subscribeType_;
    }

    public Product setSubscribeType(int value) {
        // Sets bit 32, so the value is serialized as field 6 even when it is 0.
        this.subscribeType_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public Product setSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.schema_ = value;
        // Bit 64 marks schema present, and writeTo then emits it as field 7.
        this.bitField0_ |= 64;
        return this;
    }

    public Product clear() {
        this.bitField0_ = 0;
        this.discountText_ = "";
        this.id_ = "";
        this.name_ = "";
        this.originalPrice_ = 0;
        this.price_ = 0;
        this.subscribeType_ = 0;
        this.schema_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Product)) {
            return false;
        }
        Product that = (Product) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.discountText_.equals(that.discountText_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.id_.equals(that.id_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.name_.equals(that.name_))) {
            return false;
        }
        // Numeric fields compare by presence and value, so a price explicitly set to 0 differs
        // from an unset price that also reads 0.
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.originalPrice_ == that.originalPrice_)) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.price_ == that.price_)) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.subscribeType_ == that.subscribeType_)) {
            return false;
        }
        if ((this.bitField0_ & 64) != (that.bitField0_ & 64) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds in the discount text, id, name, original price and price with the usual 31
        // multiplier. Presence bits do not enter the hash, which keeps it consistent with equals
        // because equal messages hold equal values.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.discountText_.hashCode();
        result = 31 * result + this.id_.hashCode();
        result = 31 * result + this.name_.hashCode();
        result = 31 * result + this.originalPrice_;
        result = 31 * result + this.price_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.discountText_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.id_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.name_);
        }
        if ((this.bitField0_ & 8) != 0) {
            // writeInt32 encodes a negative value as a ten-byte varint. computeSerializedSize uses
            // the matching computeInt32Size so the two stay in step.
            output.writeInt32(4, this.originalPrice_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeInt32(5, this.price_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeInt32(6, this.subscribeType_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeString(7, this.schema_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Sums the same flagged fields that writeTo emits, starting from the base size and adding
        // each field's tag and encoded length.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.discountText_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.id_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.name_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.originalPrice_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.price_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.subscribeType_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.schema_);
        }
        return size;
    }

    @Override
    public Product mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Each tag is field number << 3 | wire type. String fields use wire type 2 (tags
                // 10, 18, 26 and 58 for fields 1, 2, 3 and 7), and int fields use wire type 0
                // (tags 32, 40 and 48 for fields 4, 5 and 6). For example, 7 << 3 | 2 = 58.
                case 10:
                    this.discountText_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.id_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.name_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 32:
                    this.originalPrice_ = input.readInt32();
                    this.bitField0_ |= 8;
                    break;
                case 40:
                    this.price_ = input.readInt32();
                    this.bitField0_ |= 16;
                    break;
                case 48:
                    this.subscribeType_ = input.readInt32();
                    this.bitField0_ |= 32;
                    break;
                case 58:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 64;
                    break;
                default:
                    // An unknown tag is skipped and parsing continues. A false result from the
                    // library, such as at an end-group tag, stops parsing with the fields read so
                    // far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a fresh Product from a byte array; malformed data raises
     * InvalidProtocolBufferNanoException instead of returning a message.
     */
    public static Product parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Product(), data);
    }

    public static Product parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Product().mergeFrom(input);
    }
}
