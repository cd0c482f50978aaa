package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: type (1), value (2), name (3), description (4).
 */
public final class CouponInfo extends MessageNano {
    private static volatile CouponInfo[] _emptyArray;
    private int bitField0_;
    private int type_;
    private float value_;
    private String name_;
    private String description_;

    public static CouponInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CouponInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getType() {
        return this.type_;
    }

    public CouponInfo setType(int value) {
        this.type_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasType() {
        return (this.bitField0_ & 1) != 0;
    }

    public CouponInfo clearType() {
        this.type_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public float getValue() {
        return this.value_;
    }

    public CouponInfo setValue(float value) {
        this.value_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasValue() {
        return (this.bitField0_ & 2) != 0;
    }

    public CouponInfo clearValue() {
        this.value_ = 0F;
        this.bitField0_ &= -3;
        return this;
    }

    public String getName() {
        return this.name_;
    }

    public CouponInfo setName(String value) {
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

    public CouponInfo clearName() {
        this.name_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getDescription() {
        return this.description_;
    }

    public CouponInfo setDescription(String value) {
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

    public CouponInfo clearDescription() {
        this.description_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public CouponInfo() {
        clear();
    }

    public CouponInfo clear() {
        this.bitField0_ = 0;
        this.type_ = 0;
        this.value_ = 0F;
        this.name_ = "";
        this.description_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CouponInfo)) {
            return false;
        }
        CouponInfo that = (CouponInfo) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.type_ == that.type_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(Float.floatToIntBits(this.value_) == Float.floatToIntBits(that.value_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.name_.equals(that.name_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.description_.equals(that.description_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.type_;
        result = 31 * result + Float.floatToIntBits(this.value_);
        result = 31 * result + this.name_.hashCode();
        result = 31 * result + this.description_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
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
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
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
        return size;
    }

    @Override
    public CouponInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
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
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static CouponInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CouponInfo(), data);
    }

    public static CouponInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CouponInfo().mergeFrom(input);
    }
}
