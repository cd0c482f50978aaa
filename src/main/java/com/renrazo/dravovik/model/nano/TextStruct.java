/*
 * Models a five-field text style message: text, color and font as strings, fontSize as int32 and
 * bold as bool. Presence of each field is kept in one bitmask, bitField0_. Setters store a value
 * and set its bit, clear methods restore the default and drop the bit, and mergeFrom sets bits as
 * fields arrive. writeTo and computeSerializedSize emit only fields whose bit is set, so a field
 * explicitly set to its default still goes on the wire while an unset one does not. equals
 * requires the same presence bits and the same values.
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
 * Fields: text (1), color (2), fontSize (3), font (4), bold (5).
 */
public final class TextStruct extends MessageNano {
    private static volatile TextStruct[] _emptyArray;
    /**
     * Presence bits in field order: 1 text, 2 color, 4 fontSize, 8 font, 16 bold.
     */
    private int bitField0_;
    private String text_;
    private String color_;
    private int fontSize_;
    private String font_;
    private boolean bold_;

    public static TextStruct[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TextStruct[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getText() {
        return this.text_;
    }

    /**
     * Rejecting null keeps text_ non-null, which equals and hashCode rely on when they call
     * methods on it. The setter returns this so calls can be chained.
     */
    public TextStruct setText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.text_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasText() {
        return (this.bitField0_ & 1) != 0;
    }

    public TextStruct clearText() {
        this.text_ = "";
        // -2 is every bit except the lowest (~1), so this drops only the text presence bit.
        this.bitField0_ &= -2;
        return this;
    }

    public String getColor() {
        return this.color_;
    }

    public TextStruct setColor(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.color_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasColor() {
        return (this.bitField0_ & 2) != 0;
    }

    public TextStruct clearColor() {
        this.color_ = "";
        // -3 is ~2: clears the color bit and keeps the others.
        this.bitField0_ &= -3;
        return this;
    }

    public int getFontSize() {
        return this.fontSize_;
    }

    public TextStruct setFontSize(int value) {
        this.fontSize_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasFontSize() {
        return (this.bitField0_ & 4) != 0;
    }

    public TextStruct clearFontSize() {
        this.fontSize_ = 0;
        // -5 is ~4, the fontSize bit.
        this.bitField0_ &= -5;
        return this;
    }

    public String getFont() {
        return this.font_;
    }

    public TextStruct setFont(String value) {
        this.font_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasFont() {
        return (this.bitField0_ & 8) != 0;
    }

    public TextStruct clearFont() {
        this.font_ = "";
        this.bitField0_ &= -9;
        // -9 is ~8, the font bit.
        return this;
    }

    public boolean getBold() {
        return this.bold_;
    }

    public TextStruct setBold(boolean value) {
        this.bold_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasBold() {
        return (this.bitField0_ & 16) != 0;
    }

    public TextStruct clearBold() {
        this.bold_ = false;
        this.bitField0_ &= -17;
        // -17 is ~16, the bold bit.
        return this;
    }

    public TextStruct() {
        // Running clear from the constructor gives every string field "" instead of null, and
        // every presence bit starts unset.
        clear();
    }

    public TextStruct clear() {
        this.bitField0_ = 0;
        this.text_ = "";
        this.color_ = "";
        this.fontSize_ = 0;
        this.font_ = "";
        this.bold_ = false;
        // Marks the base class's cached size as stale. Any later reuse of the object then
        // recomputes its size.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TextStruct)) {
            return false;
        }
        TextStruct that = (TextStruct) o;
        // Each field must match both in presence and in value. Because clear stores defaults, two
        // messages that both lack a field compare equal through those defaults.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.text_.equals(that.text_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.color_.equals(that.color_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.fontSize_ == that.fontSize_)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !this.font_.equals(that.font_)) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.bold_ == that.bold_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash ignores bitField0_, so a field set to its default hashes the same as an absent
        // one. This still agrees with equals, because equal objects have equal values.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.text_.hashCode();
        result = 31 * result + this.color_.hashCode();
        result = 31 * result + this.fontSize_;
        result = 31 * result + this.font_.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = 31 * result + (this.bold_ ? 1231 : 1237);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order, and each one only when its presence bit is
        // set.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.text_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.color_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.fontSize_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.font_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeBool(5, this.bold_);
        }
        // The base class write runs after the known fields.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // The total must match what writeTo emits byte for byte. Each compute*Size counts its tag
        // too: a set fontSize of 5 adds 2 (one tag byte, one varint byte). A negative fontSize
        // adds 11, because int32 is sign-extended to a 10-byte varint.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.text_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.color_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.fontSize_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.font_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.bold_);
        }
        return size;
    }

    @Override
    public TextStruct mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number shifted left by 3, OR'd with the wire type. For
            // example, 10 is 1<<3|2 (length-delimited text) and 24 is 3<<3|0 (varint fontSize).
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // If the input repeats a field, the later value replaces the earlier one and
                    // its bit stays set.
                    this.text_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.color_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.fontSize_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.font_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                // 40 is 5<<3|0, a varint read as bool.
                case 40:
                    this.bold_ = input.readBool();
                    this.bitField0_ |= 16;
                    break;
                default:
                    // Tags for unknown fields are skipped rather than stored. An end-group tag
                    // makes parseUnknownField return false, which ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static TextStruct parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses a complete byte array into a fresh instance. Malformed input raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new TextStruct(), data);
    }

    public static TextStruct parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TextStruct().mergeFrom(input);
    }
}
