/*
 * Coupon holds five optional fields and converts them to and from the protobuf wire format through
 * the nano runtime. Each field has a private backing value and one bit in bitField0_ that records
 * whether it was explicitly set. The setters, clearers, equals, writeTo, computeSerializedSize and
 * mergeFrom all read or update that same bit. Serialization writes only fields whose bit is set,
 * in field-number order, and parsing raises the bit for each field it reads, so a round trip keeps
 * both values and presence.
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
 * Fields: type (1), value (2), name (3), description (4), schema (5).
 */
public final class Coupon extends MessageNano {
    /**
     * Shared zero-length array, built once under the runtime's lock; volatile so the unlocked
     * first check in emptyArray only sees a fully published array.
     */
    private static volatile Coupon[] _emptyArray;
    /**
     * Presence bits: 1 type, 2 value, 4 name, 8 description, 16 schema; a field reaches the wire
     * only while its bit is set.
     */
    private int bitField0_;
    private int type_;
    private float value_;
    private String name_;
    private String description_;
    private String schema_;

    /**
     * After the first call every call returns the same instance, so callers can use it as a
     * default without allocating.
     */
    public static Coupon[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Coupon[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getType() {
        return this.type_;
    }

    public Coupon setType(int value) {
        this.type_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasType() {
        return (this.bitField0_ & 1) != 0;
    }

    public Coupon clearType() {
        this.type_ = 0;
        // -2 is ~1 in two's complement, so this clears only bit 1 and leaves the other presence
        // bits alone; the later clearers use -3, -5, -9 and -17 the same way for bits 2, 4, 8 and
        // 16.
        this.bitField0_ &= -2;
        return this;
    }

    public float getValue() {
        return this.value_;
    }

    public Coupon setValue(float value) {
        this.value_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasValue() {
        return (this.bitField0_ & 2) != 0;
    }

    public Coupon clearValue() {
        this.value_ = 0F;
        this.bitField0_ &= -3;
        return this;
    }

    public String getName() {
        return this.name_;
    }

    public Coupon setName(String value) {
        // Null is refused so the string fields never hold null; equals, hashCode and writeTo call
        // methods on them without checking.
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

    public Coupon clearName() {
        this.name_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getDescription() {
        return this.description_;
    }

    public Coupon setDescription(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.description_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasDescription() {
        return (this.bitField0_ & 8) != 0;
    }

    public Coupon clearDescription() {
        this.description_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public Coupon setSchema(String value) {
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

    public Coupon clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    /**
     * Delegating to clear() means a new instance and a reset one start from identical defaults
     * with no presence bits set.
     */
    public Coupon() {
        clear();
    }

    public Coupon clear() {
        this.bitField0_ = 0;
        this.type_ = 0;
        this.value_ = 0F;
        this.name_ = "";
        this.description_ = "";
        this.schema_ = "";
        // -1 discards any size cached by an earlier getSerializedSize, since the reset message
        // encodes to a different length.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Coupon)) {
            return false;
        }
        Coupon that = (Coupon) o;
        // Both the presence bit and the value must match; because clear and the clearers restore
        // defaults, two unset fields also compare equal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.type_ == that.type_)) {
            return false;
        }
        // floatToIntBits compares bit patterns, so NaN equals NaN while 0.0f and -0.0f differ,
        // unlike ==.
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(Float.floatToIntBits(this.value_) == Float.floatToIntBits(that.value_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.name_.equals(that.name_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.description_.equals(that.description_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash mixes the class name and every value but not bitField0_; equal messages still
        // hash alike, and messages differing only in presence simply collide.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.type_;
        result = 31 * result + Float.floatToIntBits(this.value_);
        result = 31 * result + this.name_.hashCode();
        result = 31 * result + this.description_.hashCode();
        result = 31 * result + this.schema_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // computeSerializedSize must add exactly the fields written here, because the runtime
        // sizes its output buffer from that sum.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.type_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeFloat(2, this.value_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.name_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.description_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(5, this.schema_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Mirrors writeTo term for term; with only type set to 5, the sum grows by 2: one tag byte
        // plus one varint byte.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(2, this.value_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.name_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.description_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.schema_);
        }
        return size;
    }

    @Override
    public Coupon mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at end of input, which ends parsing and returns this with whatever
            // was read.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // A tag is the field number shifted left three bits plus the wire type: 8 is field
                // 1 as varint (1<<3|0), 21 is field 2 as fixed32 float (2<<3|5), and 26, 34 and 42
                // are fields 3 to 5 length-delimited (3<<3|2 and so on).
                case 8:
                    // A repeated field number overwrites the earlier value, and fields missing
                    // from the input keep what this object already held, so parsing into a used
                    // instance merges rather than replaces.
                    this.type_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 21:
                    this.value_ = input.readFloat();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.name_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.description_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 42:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                default:
                    // Unrecognised tags are skipped so input with extra fields still parses;
                    // parseUnknownField returns false on an end-group tag, which stops parsing
                    // here.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static Coupon parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses a complete byte array into a fresh instance; malformed data surfaces as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new Coupon(), data);
    }

    public static Coupon parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads until readTag returns 0 or an end-group tag stops it, so the stream must already
        // be bounded to this message's bytes.
        return new Coupon().mergeFrom(input);
    }
}
