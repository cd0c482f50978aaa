/*
 * Describes a card with four optional strings: title, subTitle, buttonText and schema. Each one's
 * presence is tracked in bitField0_ with the values 1, 2, 4 and 8, in field-number order. Setters
 * store the value and set the bit, the clearX methods restore "" and drop the bit, and clear()
 * resets all four together. writeTo and computeSerializedSize visit fields 1 to 4 in order and
 * handle only those whose bit is set. mergeFrom sets the matching bit for each field it reads.
 * equals requires both presence and value to agree for every field.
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
 * Fields: title (1), subTitle (2), buttonText (3), schema (4).
 */
public final class MasterClassNormalCard extends MessageNano {
    private static volatile MasterClassNormalCard[] _emptyArray;
    /**
     * Presence flags: 1 = title, 2 = subTitle, 4 = buttonText, 8 = schema. Higher bits stay zero.
     */
    private int bitField0_;
    /**
     * Private string fields are never null: they start as "" in clear(), and every setter rejects
     * null.
     */
    private String title_;
    private String subTitle_;
    private String buttonText_;
    private String schema_;

    public static MasterClassNormalCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MasterClassNormalCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public MasterClassNormalCard setTitle(String value) {
        // Throwing on null preserves the non-null rule that equals and hashCode depend on.
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        // Presence is recorded even for "", so the title is then written as an empty string field.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public MasterClassNormalCard clearTitle() {
        this.title_ = "";
        // -2 is ~1. It clears the title bit and keeps bits 2, 4 and 8.
        this.bitField0_ &= -2;
        return this;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    public MasterClassNormalCard setSubTitle(String value) {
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

    public MasterClassNormalCard clearSubTitle() {
        this.subTitle_ = "";
        // -3 is ~2, which clears only the subTitle bit.
        this.bitField0_ &= -3;
        return this;
    }

    public String getButtonText() {
        return this.buttonText_;
    }

    public MasterClassNormalCard setButtonText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.buttonText_ = value;
        // Bit 4 belongs to buttonText, field 3 on the wire.
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasButtonText() {
        return (this.bitField0_ & 4) != 0;
    }

    public MasterClassNormalCard clearButtonText() {
        this.buttonText_ = "";
        // -5 is ~4, which clears only the buttonText bit.
        this.bitField0_ &= -5;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public MasterClassNormalCard setSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.schema_ = value;
        // Bit 8 belongs to schema, field 4 on the wire.
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 8) != 0;
    }

    public MasterClassNormalCard clearSchema() {
        this.schema_ = "";
        // -9 is ~8, which clears only the schema bit.
        this.bitField0_ &= -9;
        return this;
    }

    public MasterClassNormalCard() {
        clear();
    }

    public MasterClassNormalCard clear() {
        // Zeroing all bits with the values leaves no field present, so a cleared card writes
        // nothing of its own.
        this.bitField0_ = 0;
        this.title_ = "";
        this.subTitle_ = "";
        this.buttonText_ = "";
        this.schema_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MasterClassNormalCard)) {
            return false;
        }
        MasterClassNormalCard that = (MasterClassNormalCard) o;
        // A field must agree in both its presence bit and its string. For example, a title set to
        // "" is not equal to an unset title.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.subTitle_.equals(that.subTitle_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.buttonText_.equals(that.buttonText_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 527 plus the class-name hash, then applies result = 31 * result + field hash
        // for title, subTitle, buttonText and schema in turn. Presence bits do not contribute.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.subTitle_.hashCode();
        result = 31 * result + this.buttonText_.hashCode();
        result = 31 * result + this.schema_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are emitted in ascending field number, and only those whose bit is set.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.subTitle_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.buttonText_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.schema_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Example: title "Hi" adds 4 bytes, made of tag byte 10, length byte 2 and two
            // characters.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.subTitle_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.buttonText_);
        }
        if ((this.bitField0_ & 8) != 0) {
            // Each check here must mirror writeTo, because the runtime sizes its output buffer
            // from this total.
            size += CodedOutputByteBufferNano.computeStringSize(4, this.schema_);
        }
        return size;
    }

    @Override
    public MasterClassNormalCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 10 = field 1, length-delimited. A repeated occurrence replaces the earlier
                // title.
                case 10:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                // 18 = field 2 (2 << 3 | 2).
                case 18:
                    this.subTitle_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                // 26 = field 3 (3 << 3 | 2).
                case 26:
                    this.buttonText_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                // 34 = field 4 (4 << 3 | 2).
                case 34:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                default:
                    // Unknown fields are skipped, while an end-group tag stops the parse with the
                    // fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a complete byte array into a new card. Malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static MasterClassNormalCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MasterClassNormalCard(), data);
    }

    /**
     * Reads from an existing stream until the end of input or an end-group tag.
     */
    public static MasterClassNormalCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MasterClassNormalCard().mergeFrom(input);
    }
}
