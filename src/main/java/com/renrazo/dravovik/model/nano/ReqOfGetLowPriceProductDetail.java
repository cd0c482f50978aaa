/*
 * Holds a request message with one optional int64 field, number 1, and converts it to and from the
 * protobuf nano wire format. Bit 0x1 of bitField0_ records whether productId_ is present, whether
 * it came from the setter or from parsing. writeTo and computeSerializedSize emit the field only
 * when that bit is set, and mergeFrom overwrites the value on each occurrence of tag 8. The
 * constructor runs clear(), so new instances start at 0 with no presence bit and no cached size.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfGetLowPriceProductDetail extends MessageNano {
    private static volatile ReqOfGetLowPriceProductDetail[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 0x1 separates an explicit 0 from an unset product id.
     */
    private int bitField0_;
    // 低价商品ID
    private long productId_;

    /**
     * Double-checked lazy creation of one shared zero-length array under the InternalNano lock.
     */
    public static ReqOfGetLowPriceProductDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetLowPriceProductDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * @return 低价商品ID
     */
    public long getProductId() {
        return productId_;
    }

    public ReqOfGetLowPriceProductDetail setProductId(long value) {
        // Accepts any long, including 0 and negatives, and marks it present.
        productId_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasProductId() {
        return (bitField0_ & 0x1) != 0;
    }

    public ReqOfGetLowPriceProductDetail clearProductId() {
        // Resets the value to 0 and drops the bit, so the field is no longer serialised.
        productId_ = 0L;
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }

    public ReqOfGetLowPriceProductDetail() {
        clear();
    }

    public ReqOfGetLowPriceProductDetail clear() {
        bitField0_ = 0;
        productId_ = 0L;
        // -1 marks the cached serialised size as stale.
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfGetLowPriceProductDetail)) {
            return false;
        }
        ReqOfGetLowPriceProductDetail other = (ReqOfGetLowPriceProductDetail) o;
        // Presence and value must both match, so a set 0 and an unset field are not equal.
        return (bitField0_ & 0x1) == (other.bitField0_ & 0x1)
            && productId_ == other.productId_;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51826);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int result = 17;
        result = 31 * result +  getClass().getName().hashCode();
        // Folds the high 32 bits into the low 32; e.g. 0x100000002 gives 2 ^ 1 = 3.
        result = 31 * result + (int) (productId_ ^ (productId_ >>> 32));
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 51827).isSupported) {
            return;
        }
        // Written only when present; an unset field adds no bytes.
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt64(1, productId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51829);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            // Must match writeTo: e.g. 300 costs 1 tag byte + 2 varint bytes = 3, while a negative
            // value costs 1 + 10 = 11.
            size += CodedOutputByteBufferNano.computeInt64Size(1, productId_);
        }
        return size;
    }

    @Override
    public ReqOfGetLowPriceProductDetail mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51828);
        if (result.isSupported) {
            return (ReqOfGetLowPriceProductDetail) result.result;
        }
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped; false, for an end-group tag, stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 with wire type 0 (1 << 3 | 0); a later occurrence overwrites an
                // earlier one.
                case 8: {
                    productId_ = input.readInt64();
                    bitField0_ |= 0x1;
                    break;
                }
            }
        }
    }

    public static ReqOfGetLowPriceProductDetail parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 51830);
        if (result.isSupported) {
            return (ReqOfGetLowPriceProductDetail) result.result;
        }
        // Parses into a new cleared instance; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfGetLowPriceProductDetail(), data);
    }

    public static ReqOfGetLowPriceProductDetail parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 51831);
        if (result.isSupported) {
            return (ReqOfGetLowPriceProductDetail) result.result;
        }
        // Reads from the stream's current position until a zero tag or an end-group tag.
        return new ReqOfGetLowPriceProductDetail().mergeFrom(input);
    }
}
