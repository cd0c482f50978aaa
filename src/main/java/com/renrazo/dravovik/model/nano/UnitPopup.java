/*
 * Models a three-string message: title, desc and schemaTeachingMaterial. Presence of each field is
 * tracked in the bitmask bitField0_. Setters reject null, store the value and set the field's bit.
 * Clear methods put back "" and drop the bit, and mergeFrom sets bits as fields are read. Only
 * fields with their bit set are written or counted in the size, so an explicitly set empty string
 * is still sent while an unset field is not.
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
 * Fields: title (1), desc (2), schemaTeachingMaterial (3).
 */
public final class UnitPopup extends MessageNano {
    /**
     * One zero-length array shared by every caller, published through a volatile field.
     */
    private static volatile UnitPopup[] _emptyArray;
    /**
     * Presence bits: 1 title, 2 desc, 4 schemaTeachingMaterial.
     */
    private int bitField0_;
    private String title_;
    private String desc_;
    private String schemaTeachingMaterial_;

    public static UnitPopup[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    // Created only by the first thread to get the lock while the field is still
                    // null. Later calls return the same array.
                    _emptyArray = new UnitPopup[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * The null check keeps title_ non-null, which equals and hashCode depend on. Returning this
     * lets setters be chained.
     */
    public UnitPopup setTitle(String value) {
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

    public UnitPopup clearTitle() {
        this.title_ = "";
        // -2 is ~1, so only the title bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public String getDesc() {
        return this.desc_;
    }

    public UnitPopup setDesc(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.desc_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasDesc() {
        return (this.bitField0_ & 2) != 0;
    }

    public UnitPopup clearDesc() {
        this.desc_ = "";
        // -3 is ~2, the desc bit.
        this.bitField0_ &= -3;
        return this;
    }

    public String getSchemaTeachingMaterial() {
        return this.schemaTeachingMaterial_;
    }

    public UnitPopup setSchemaTeachingMaterial(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.schemaTeachingMaterial_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasSchemaTeachingMaterial() {
        return (this.bitField0_ & 4) != 0;
    }

    public UnitPopup clearSchemaTeachingMaterial() {
        this.schemaTeachingMaterial_ = "";
        // -5 is ~4, the schemaTeachingMaterial bit.
        this.bitField0_ &= -5;
        return this;
    }

    public UnitPopup() {
        // clear sets all three strings to "" so no field is ever null after construction.
        clear();
    }

    public UnitPopup clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.desc_ = "";
        this.schemaTeachingMaterial_ = "";
        // Marks the base class's cached size as stale.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UnitPopup)) {
            return false;
        }
        UnitPopup that = (UnitPopup) o;
        // A field matches only if both objects agree on its presence and on its value. Two objects
        // that both lack a field still compare its default "" values, which are equal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.desc_.equals(that.desc_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.schemaTeachingMaterial_.equals(that.schemaTeachingMaterial_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash mixes only values, not presence bits. This is consistent with equals, since
        // equal objects always have equal values.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.desc_.hashCode();
        result = 31 * result + this.schemaTeachingMaterial_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes fields in number order, each under its presence bit. The base class write
        // follows.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.desc_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.schemaTeachingMaterial_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must equal the bytes writeTo produces. computeStringSize counts tag, length prefix and
        // UTF-8 bytes, so a set title of "ab" adds 1 + 1 + 2 = 4.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.desc_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.schemaTeachingMaterial_);
        }
        return size;
    }

    @Override
    public UnitPopup mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags are field << 3 | 2 for length-delimited strings: 10 for field 1, 18 for
                // field 2, 26 for field 3.
                case 10:
                    // A field that appears again overwrites the earlier value.
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.desc_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.schemaTeachingMaterial_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                default:
                    // Unknown fields are skipped, not kept. A false result signals an end-group
                    // tag and stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static UnitPopup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses a whole byte array into a fresh instance. Malformed data throws
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new UnitPopup(), data);
    }

    public static UnitPopup parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UnitPopup().mergeFrom(input);
    }
}
