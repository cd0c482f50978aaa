/*
 * Protobuf nano request carrying two strings: productId as field 1 and couponId as field 2. Both
 * default to the empty string. writeTo and computeSerializedSize leave out any field equal to the
 * empty string, and they must apply the same conditions so that the computed size matches the
 * bytes written. mergeFrom overwrites a field each time its tag appears, so the last occurrence in
 * the input wins. Unknown fields are skipped.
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
 * Message with no fields. Unknown fields in the input are skipped.
 */
public final class ReqOfOrderCreate extends MessageNano {
    /**
     * Lazily built zero-length array returned by emptyArray. The volatile field plus the check
     * under the lock ensure it is created at most once.
     */
    private static volatile ReqOfOrderCreate[] _emptyArray;
    /** The product (its sku id) ordered. */
    public String productId;
    /** The coupon used for the order; empty for none. */
    public String couponId;

    public static ReqOfOrderCreate[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfOrderCreate[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfOrderCreate() {
        clear();
    }

    public ReqOfOrderCreate clear() {
        // Empty strings are the defaults, and the write path treats them as absent, so a field
        // left at "" is never sent.
        this.productId = "";
        this.couponId = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfOrderCreate)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // productId and couponId must be non-null, because this equals call throws
        // NullPointerException on null. clear and parsing only assign non-null strings, but the
        // fields are public.
        if (!this.productId.equals("")) {
            output.writeString(1, this.productId);
        }
        if (!this.couponId.equals("")) {
            output.writeString(2, this.couponId);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The size follows the same skip rule as writeTo. For example, productId "abc" with an
        // empty couponId adds 1 tag byte + 1 length byte + 3 bytes = 5 bytes on top of the base
        // size.
        if (!this.productId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.productId);
        }
        if (!this.couponId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.couponId);
        }
        return size;
    }

    @Override
    public ReqOfOrderCreate mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
                case 10:
                    this.productId = input.readString();
                    break;
                // Tag 18 is field 2, length-delimited: (2 << 3) | 2 = 18.
                case 18:
                    this.couponId = input.readString();
                    break;
                default:
                    // The field is skipped unless parseUnknownField reports an end-group tag,
                    // which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ReqOfOrderCreate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReqOfOrderCreate(), data);
    }

    public static ReqOfOrderCreate parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReqOfOrderCreate().mergeFrom(input);
    }
}
