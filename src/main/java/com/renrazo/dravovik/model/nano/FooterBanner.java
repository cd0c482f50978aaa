/*
 * Carries a banner's settings, four optional int32 values (display, type, actionType, callType)
 * and three optional strings (imageUrl, schema, content), with protobuf wire encoding and decoding
 * through the nano runtime. Each field owns one presence bit in bitField0_, from 1 for display up
 * to 64 for content. That bit alone decides whether the field is written, counted in the size and
 * reported by hasX. Clearing a field restores 0 or "" and drops its bit. mergeFrom dispatches on
 * each tag, overwriting the field and raising its bit, so the last occurrence on the wire wins.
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
 * Fields: display (1), imageUrl (2), schema (3), type (4), actionType (5), callType (6), content
 * (7).
 */
public final class FooterBanner extends MessageNano {
    private static volatile FooterBanner[] _emptyArray;
    /**
     * Bits follow field order: 1 display, 2 imageUrl, 4 schema, 8 type, 16 actionType, 32
     * callType, 64 content.
     */
    private int bitField0_;
    private int display_;
    private String imageUrl_;
    private String schema_;
    private int type_;
    private int actionType_;
    private int callType_;
    private String content_;

    public static FooterBanner[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FooterBanner[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getDisplay() {
        return this.display_;
    }

    /**
     * Int setters accept any value, including 0, and still mark the field present, so hasDisplay
     * tells an explicit 0 apart from an unset field.
     */
    public FooterBanner setDisplay(int value) {
        this.display_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasDisplay() {
        return (this.bitField0_ & 1) != 0;
    }

    public FooterBanner clearDisplay() {
        this.display_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getImageUrl() {
        return this.imageUrl_;
    }

    public FooterBanner setImageUrl(String value) {
        // String setters refuse null so equals and hashCode can call methods on the strings
        // without checks.
        if (value == null) {
            throw new NullPointerException();
        }
        this.imageUrl_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasImageUrl() {
        return (this.bitField0_ & 2) != 0;
    }

    public FooterBanner clearImageUrl() {
        this.imageUrl_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public FooterBanner setSchema(String value) {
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

    public FooterBanner clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public int getType() {
        return this.type_;
    }

    public FooterBanner setType(int value) {
        this.type_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasType() {
        return (this.bitField0_ & 8) != 0;
    }

    public FooterBanner clearType() {
        this.type_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public int getActionType() {
        return this.actionType_;
    }

    public FooterBanner setActionType(int value) {
        this.actionType_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasActionType() {
        return (this.bitField0_ & 16) != 0;
    }

    public FooterBanner clearActionType() {
        this.actionType_ = 0;
        // -17 is ~16, clearing only the actionType bit.
        this.bitField0_ &= -17;
        return this;
    }

    public int getCallType() {
        return this.callType_;
    }

    public FooterBanner setCallType(int value) {
        this.callType_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasCallType() {
        return (this.bitField0_ & 32) != 0;
    }

    public FooterBanner clearCallType() {
        this.callType_ = 0;
        this.bitField0_ &= -33;
        return this;
    }

    public String getContent() {
        return this.content_;
    }

    public FooterBanner setContent(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.content_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasContent() {
        return (this.bitField0_ & 64) != 0;
    }

    public FooterBanner clearContent() {
        this.content_ = "";
        // -65 is ~64; the lower six bits are left untouched.
        this.bitField0_ &= -65;
        return this;
    }

    public FooterBanner() {
        clear();
    }

    public FooterBanner clear() {
        this.bitField0_ = 0;
        this.display_ = 0;
        this.imageUrl_ = "";
        this.schema_ = "";
        this.type_ = 0;
        this.actionType_ = 0;
        this.callType_ = 0;
        this.content_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FooterBanner)) {
            return false;
        }
        FooterBanner that = (FooterBanner) o;
        // Ints compare by value once the bits match; an unset display and a display set to 0 are
        // unequal because their bits differ.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.display_ == that.display_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.imageUrl_.equals(that.imageUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.type_ == that.type_)) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.actionType_ == that.actionType_)) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.callType_ == that.callType_)) {
            return false;
        }
        if ((this.bitField0_ & 64) != (that.bitField0_ & 64) || !(this.content_.equals(that.content_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Ints are folded in directly and presence bits are ignored, so an unset field and one set
        // to its default hash alike, which equals still permits.
        result = 31 * result + this.display_;
        result = 31 * result + this.imageUrl_.hashCode();
        result = 31 * result + this.schema_.hashCode();
        result = 31 * result + this.type_;
        result = 31 * result + this.actionType_;
        result = 31 * result + this.callType_;
        result = 31 * result + this.content_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // A negative value is written as a sign-extended varint taking ten bytes plus its tag,
            // and computeInt32Size counts the same length, so size and output agree.
            output.writeInt32(1, this.display_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.imageUrl_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.schema_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(4, this.type_);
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
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Mirrors writeTo field by field; a change to the conditions in one method must also be
        // made in the other, or the size the library allocates for will not match the bytes
        // written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.display_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.imageUrl_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.schema_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.type_);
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
        return size;
    }

    @Override
    public FooterBanner mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Varint fields use wire type 0 and strings type 2: display is 1<<3|0 = 8, imageUrl
            // 2<<3|2 = 18, type 4<<3 = 32, content 7<<3|2 = 58.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // readInt32 keeps the varint's low 32 bits, so a negative value written by
                    // writeInt32 comes back unchanged.
                    this.display_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.imageUrl_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 32:
                    this.type_ = input.readInt32();
                    this.bitField0_ |= 8;
                    break;
                case 40:
                    this.actionType_ = input.readInt32();
                    this.bitField0_ |= 16;
                    break;
                case 48:
                    this.callType_ = input.readInt32();
                    this.bitField0_ |= 32;
                    break;
                case 58:
                    this.content_ = input.readString();
                    this.bitField0_ |= 64;
                    break;
                default:
                    // A field number not listed above is skipped and parsing continues; only an
                    // end-group tag stops it here.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static FooterBanner parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Builds a fresh, cleared instance, so any field absent from data reads as 0 or "" and its
        // hasX returns false.
        return MessageNano.mergeFrom(new FooterBanner(), data);
    }

    public static FooterBanner parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FooterBanner().mergeFrom(input);
    }
}
