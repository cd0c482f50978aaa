/*
 * CouponInfo wraps one optional float and converts it to and from the protobuf wire format through
 * the nano runtime. Bit 1 of bitField0_ records whether the float was set: setValue and mergeFrom
 * raise it, clearValue and clear drop it, and equals, writeTo and computeSerializedSize consult
 * it, so an unset value is never written.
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
 * Fields: value (1).
 */
public final class CouponInfo extends MessageNano {
    /**
     * Created lazily once under the runtime lock; volatile so the unlocked check in emptyArray
     * sees a complete array.
     */
    private static volatile CouponInfo[] _emptyArray;
    private int bitField0_;
    private float value_;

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

    public float getValue() {
        return this.value_;
    }

    public CouponInfo setValue(float value) {
        this.value_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasValue() {
        return (this.bitField0_ & 1) != 0;
    }

    public CouponInfo clearValue() {
        this.value_ = 0F;
        // -2 is ~1, so only the presence bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public CouponInfo() {
        clear();
    }

    public CouponInfo clear() {
        this.bitField0_ = 0;
        this.value_ = 0F;
        // -1 drops any previously cached serialized size.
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
        // Presence and bit pattern must both match; floatToIntBits makes NaN equal to itself and
        // separates 0.0f from -0.0f.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(Float.floatToIntBits(this.value_) == Float.floatToIntBits(that.value_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Presence is left out of the hash, which keeps equal messages hashing alike because
        // equals also requires equal values.
        result = 31 * result + Float.floatToIntBits(this.value_);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeFloat(1, this.value_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // A present float always costs 5 bytes: one tag byte for field 1 plus four fixed
            // bytes, whatever the value.
            size += CodedOutputByteBufferNano.computeFloatSize(1, this.value_);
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
                // 13 is field 1 with wire type 5 (1<<3|5), the fixed 32-bit encoding for float;
                // the same field with another wire type falls to default and is skipped.
                case 13:
                    this.value_ = input.readFloat();
                    this.bitField0_ |= 1;
                    break;
                default:
                    // Unknown tags are skipped; a false result, on an end-group tag, ends parsing.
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
