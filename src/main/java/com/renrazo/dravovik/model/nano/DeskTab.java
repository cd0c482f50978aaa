/*
 * Holds five optional scalar fields, a 64-bit count, an int type and three strings, and converts
 * them to and from the protobuf nano wire format. Every field is private with get/set/has/clear
 * methods and owns one bit of bitField0_, so a field is written only after a setter or mergeFrom
 * has marked it. writeTo and computeSerializedSize test the same bits in the same order. equals
 * requires matching bits and values, while hashCode uses values only.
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
 * Fields: count (1), type (2), text (3), schema (4), iconUrl (5).
 */
public final class DeskTab extends MessageNano {
    private static volatile DeskTab[] _emptyArray;
    /**
     * Presence bits: 1 count_, 2 type_, 4 text_, 8 schema_, 16 iconUrl_. Each clearX masks with
     * the complement of its bit; for example, -17 is ~16.
     */
    private int bitField0_;
    private long count_;
    private int type_;
    private String text_;
    private String schema_;
    private String iconUrl_;

    public static DeskTab[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DeskTab[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getCount() {
        return this.count_;
    }

    public DeskTab setCount(long value) {
        this.count_ = value;
        // Marks field 1 present, so a count of 0 set here is still written.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasCount() {
        return (this.bitField0_ & 1) != 0;
    }

    public DeskTab clearCount() {
        this.count_ = 0L;
        this.bitField0_ &= -2;
        return this;
    }

    public int getType() {
        return this.type_;
    }

    public DeskTab setType(int value) {
        this.type_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasType() {
        return (this.bitField0_ & 2) != 0;
    }

    public DeskTab clearType() {
        this.type_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public String getText() {
        return this.text_;
    }

    public DeskTab setText(String value) {
        // Null is rejected so the string fields stay non-null for equals, hashCode and the
        // writers.
        if (value == null) {
            throw new NullPointerException();
        }
        this.text_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasText() {
        return (this.bitField0_ & 4) != 0;
    }

    public DeskTab clearText() {
        this.text_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public DeskTab setSchema(String value) {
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

    public DeskTab clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getIconUrl() {
        return this.iconUrl_;
    }

    public DeskTab setIconUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.iconUrl_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasIconUrl() {
        return (this.bitField0_ & 16) != 0;
    }

    public DeskTab clearIconUrl() {
        this.iconUrl_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public DeskTab() {
        clear();
    }

    public DeskTab clear() {
        this.bitField0_ = 0;
        this.count_ = 0L;
        this.type_ = 0;
        this.text_ = "";
        this.schema_ = "";
        this.iconUrl_ = "";
        // -1 marks the cached serialized size as stale after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DeskTab)) {
            return false;
        }
        DeskTab that = (DeskTab) o;
        // Each field must match in both presence and value: after setType(0) an instance differs
        // from one with no type set, even though getType returns 0 for both.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.count_ == that.count_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.type_ == that.type_)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.text_.equals(that.text_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.iconUrl_.equals(that.iconUrl_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Folds the high 32 bits of count_ into the low ones as Long.hashCode does; for example,
        // 1L << 32 contributes 1.
        result = 31 * result + (int) (this.count_ ^ (this.count_ >>> 32));
        result = 31 * result + this.type_;
        result = 31 * result + this.text_.hashCode();
        result = 31 * result + this.schema_.hashCode();
        result = 31 * result + this.iconUrl_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Conditions and order mirror computeSerializedSize; changing one without the other would
        // make the cached size disagree with the bytes written.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt64(1, this.count_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.type_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.text_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.schema_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(5, this.iconUrl_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.count_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.type_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.text_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.schema_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.iconUrl_);
        }
        return size;
    }

    @Override
    public DeskTab mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags are the field number shifted left three bits OR the wire type: 8 and 16 are
                // fields 1 and 2 as varints, and 26, 34 and 42 are fields 3 to 5,
                // length-delimited. A later occurrence of a field overwrites the earlier one.
                case 8:
                    this.count_ = input.readInt64();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.type_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.text_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 42:
                    this.iconUrl_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                default:
                    // False means an end-group tag ends this message; otherwise the unknown field
                    // has been skipped.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Malformed bytes surface as InvalidProtocolBufferNanoException.
     */
    public static DeskTab parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DeskTab(), data);
    }

    /**
     * Uses a fresh instance, so no earlier state is merged into the result.
     */
    public static DeskTab parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new DeskTab().mergeFrom(input);
    }
}
