/*
 * Holds a protobuf nano product-list response: an int errNo as field 1, a string errTips as field
 * 2 and a repeated Product message as field 3. The scalars track presence through bitField0_,
 * while productList counts as present per element and its elements are written one by one, with
 * null entries skipped. mergeFrom appends every run of consecutive field-3 entries to whatever the
 * array already holds, so parsing into a non-empty instance extends the list. writeTo and
 * computeSerializedSize must apply identical conditions, because the size feeds any length prefix
 * written around this message.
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
 * Fields: errNo (1), errTips (2).
 */
public final class RespOfProductListGet extends MessageNano {
    private static volatile RespOfProductListGet[] _emptyArray;
    /**
     * Presence bits for errNo_ (value 1) and errTips_ (value 2); productList needs none, since an
     * empty array writes nothing.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /** The products on sale. */
    public Product[] productList;

    public static RespOfProductListGet[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfProductListGet[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfProductListGet setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfProductListGet clearErrNo() {
        this.errNo_ = 0;
        // -2 clears bit 0 only, removing errNo's presence.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfProductListGet setErrTips(String value) {
        // Guarding against null keeps errTips_ dereferenceable in equals and hashCode.
        if (value == null) {
            throw new NullPointerException();
        }
        this.errTips_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfProductListGet clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfProductListGet() {
        clear();
    }

    public RespOfProductListGet clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // Starts as the shared empty Product array rather than null, so parsing appends to a
        // zero-length array and writing emits nothing.
        this.productList = Product.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfProductListGet)) {
            return false;
        }
        RespOfProductListGet that = (RespOfProductListGet) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.errNo_ == that.errNo_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.errTips_.equals(that.errTips_))) {
            return false;
        }
        // The arrays are compared element by element through the library helper, not by reference.
        if (!InternalNano.equals(this.productList, that.productList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.errNo_;
        result = 31 * result + this.errTips_.hashCode();
        // Array hash comes from the same library helper, so it stays consistent with the equals
        // comparison above.
        result = 31 * result + InternalNano.hashCode(this.productList);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        // Each non-null product is written as its own field-3 entry; null slots are skipped, so
        // they are never written and are not counted in the size.
        if (this.productList != null) {
            for (Product product : this.productList) {
                if (product != null) {
                    output.writeMessage(3, product);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        // Must skip exactly the null slots that writeTo skips, or the computed size would not
        // match the written bytes.
        if (this.productList != null) {
            for (Product product : this.productList) {
                if (product != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, product);
                }
            }
        }
        return size;
    }

    @Override
    public RespOfProductListGet mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26: {
                    // Counts this entry plus any directly following entries with the same tag,
                    // then rewinds the input, so the array is resized once per run rather than
                    // once per element.
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    // New products go after the existing ones: with 2 already held and a run of 3,
                    // start is 2 and grown has length 5.
                    int start = this.productList == null ? 0 : this.productList.length;
                    Product[] grown = new Product[start + count];
                    if (start != 0) {
                        System.arraycopy(this.productList, 0, grown, 0, start);
                    }
                    // In that example the loop fills indexes 2 and 3, and after each message it
                    // reads the next tag, which is known to be 26 because the count included it.
                    for (int i = start; i < grown.length - 1; i++) {
                        grown[i] = new Product();
                        input.readMessage(grown[i]);
                        input.readTag();
                    }
                    // The last slot, index 4 in the example, is read without consuming the
                    // following tag, leaving that tag for the outer loop's readTag.
                    grown[grown.length - 1] = new Product();
                    input.readMessage(grown[grown.length - 1]);
                    this.productList = grown;
                    break;
                }
                default:
                    // Unknown fields are skipped and lost; a false return, as for an end-group
                    // tag, stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static RespOfProductListGet parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespOfProductListGet(), data);
    }

    /**
     * Reads to the end of the stream, merging every product run it meets into one array.
     */
    public static RespOfProductListGet parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfProductListGet().mergeFrom(input);
    }
}
