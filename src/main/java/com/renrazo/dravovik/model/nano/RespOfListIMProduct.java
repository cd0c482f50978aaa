/*
 * Holds a protobuf-nano message with an optional int32 error number (field 1), an optional string
 * error text (field 2) and a repeated nested Product message (field 3), and defines Product itself
 * with a name, an icon and an int64 id. Each optional scalar has a bit in bitField0_. Setters
 * raise that bit and clear methods drop it, and writeTo, computeSerializedSize and equals all
 * consult it, so a field explicitly set to its default still goes on the wire. mergeFrom reads
 * tags until end of input and appends to productList rather than replacing it. Many methods first
 * call PatchProxy.proxy and, when it reports isSupported, return its result instead of running
 * their own body.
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

public final class RespOfListIMProduct extends MessageNano {
    /**
     * Static, so shared by all instances; it is handed to each PatchProxy.proxy call in the outer
     * class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array built lazily by emptyArray(); volatile so that the double-checked
     * initialization there publishes a fully built array to other threads.
     */
    private static volatile RespOfListIMProduct[] _emptyArray;
    /**
     * Presence bits: 1 marks errNo_ as set and 2 marks errTips_. productList has no bit and counts
     * as present when it has elements.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Public and unguarded. writeTo and computeSerializedSize skip both a null array and null
     * elements, so holes left by callers are simply not serialized.
     */
    public Product[] productList;

    /**
     * Every caller gets the same instance. The second null check inside the lock stops two racing
     * threads from each installing their own array.
     */
    public static RespOfListIMProduct[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfListIMProduct[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfListIMProduct setErrNo(int value) {
        this.errNo_ = value;
        // The bit is raised even when value is 0, so an explicitly set zero is still written,
        // unlike a cleared field.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfListIMProduct clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1 in two's complement, so only the errNo_ bit is dropped: bits 0b11 become 0b10.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfListIMProduct setErrTips(String value) {
        // When the hook reports isSupported, its result replaces the whole method body, including
        // the null check below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 56417);
        if (proxy.isSupported) {
            return (RespOfListIMProduct) proxy.result;
        }
        if (value != null) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        // Null is rejected so errTips_ stays non-null; equals, hashCode and writeTo all call
        // methods on it without checking.
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfListIMProduct clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2, so only the errTips_ bit is dropped: bits 0b11 become 0b01.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfListIMProduct() {
        // Running clear() gives every new instance non-null strings, the shared empty product
        // array and an uncomputed cached size.
        clear();
    }

    public RespOfListIMProduct clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56414);
        if (proxy.isSupported) {
            return (RespOfListIMProduct) proxy.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.productList = Product.emptyArray();
        // -1 marks the cached serialized size as not yet computed, so the next size query
        // recomputes it instead of reusing a stale value.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 56412);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfListIMProduct)) {
            return false;
        }
        RespOfListIMProduct other = (RespOfListIMProduct) o;
        int bits = this.bitField0_;
        int otherBits = other.bitField0_;
        // Presence bits and values must both match, so a set errNo_ of 0 differs from an unset one
        // even though both hold 0. The product arrays are compared element by element through
        // InternalNano.
        return (bits & 1) == (otherBits & 1) && this.errNo_ == other.errNo_ && (bits & 2) == (otherBits & 2)
                && this.errTips_.equals(other.errTips_) && InternalNano.equals(this.productList, other.productList);
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56410);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from 527 (17 * 31), folds in the class name and then each field with multiplier
        // 31. Presence bits are not mixed in, so two messages that differ only in bits hash alike,
        // and equals still tells them apart.
        return (((527 + getClass().getName().hashCode()) * 31 + this.errNo_) * 31 + this.errTips_.hashCode()) * 31
                + InternalNano.hashCode(this.productList);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 56411).isSupported) {
            return;
        }
        // Fields are written in field-number order, and only those whose presence bit is set are
        // written.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        // Each non-null product becomes its own length-delimited field-3 entry.
        // computeSerializedSize skips the same null slots, so the two methods stay in step.
        if (this.productList != null && this.productList.length > 0) {
            int i = 0;
            while (true) {
                Product[] productArr = this.productList;
                if (i >= productArr.length) {
                    break;
                }
                Product product = productArr[i];
                if (product != null) {
                    output.writeMessage(3, product);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56413);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must count exactly the bytes writeTo emits, under the same conditions field by field; a
        // mismatch would give a wrong length prefix when this message is nested inside another.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if (this.productList != null && this.productList.length > 0) {
            int i = 0;
            while (true) {
                Product[] productArr = this.productList;
                if (i >= productArr.length) {
                    break;
                }
                Product product = productArr[i];
                if (product != null) {
                    // computeMessageSize counts each product's tag and length prefix as well as
                    // its body.
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, product);
                }
                i++;
            }
        }
        return computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public RespOfListIMProduct mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int arrayLength;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 56409);
        if (proxy.isSupported) {
            return (RespOfListIMProduct) proxy.result;
        }
        while (true) {
            // A tag is the field number shifted left three bits plus the wire type; readTag
            // returns 0 at end of input.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 8 = 1 << 3 | 0, field 1 as a varint: errNo_.
            if (tag == 8) {
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                // Counts how many consecutive field-3 entries start at this position, so that a
                // whole run is read into a single array allocation.
                int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                if (this.productList == null) {
                    arrayLength = 0;
                } else {
                    arrayLength = this.productList.length;
                }
                // Existing products are kept and new ones appended after them. Example: 2 held and
                // 3 incoming give a 5-slot array; slots 0 and 1 are copied, the loop fills slots 2
                // and 3, and the code after it fills slot 4.
                Product[] newArray = new Product[arrayLength + arrayLength2];
                if (arrayLength != 0) {
                    System.arraycopy(this.productList, 0, newArray, 0, arrayLength);
                }
                while (arrayLength < newArray.length - 1) {
                    newArray[arrayLength] = new Product();
                    input.readMessage(newArray[arrayLength]);
                    // Consumes the tag of the next product in the run, which
                    // getRepeatedFieldArrayLength has already counted as a 26.
                    input.readTag();
                    arrayLength++;
                }
                // The last slot is filled after the loop without the trailing input.readTag() call. The
                // outer loop's own input.readTag() at its top is the call that follows it.
                newArray[arrayLength] = new Product();
                input.readMessage(newArray[arrayLength]);
                this.productList = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Parses a complete byte buffer into a fresh instance; malformed data surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static RespOfListIMProduct parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 56416);
        if (proxy.isSupported) {
            return (RespOfListIMProduct) proxy.result;
        }
        return MessageNano.mergeFrom(new RespOfListIMProduct(), data);
    }

    public static RespOfListIMProduct parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 56415);
        if (proxy.isSupported) {
            return (RespOfListIMProduct) proxy.result;
        }
        // Reads from the stream's current position until a zero tag or until parseUnknownField
        // returns false.
        return new RespOfListIMProduct().mergeFrom(input);
    }

    /**
     * Nested message for one product: name (field 1), icon (field 2) and int64 id (field 3), with
     * presence bits 1, 2 and 4 in that order. It uses the same bit, null and tag rules as the
     * outer message.
     */
    public static final class Product extends MessageNano {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static volatile Product[] _emptyArray;
        private int bitField0_;
        private String icon_;
        private long id_;
        private String name_;

        public static Product[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Product[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String getName() {
            return this.name_;
        }

        public Product setName(String value) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 56405);
            if (proxy.isSupported) {
                return (Product) proxy.result;
            }
            if (value != null) {
                this.name_ = value;
                this.bitField0_ |= 1;
                return this;
            }
            // Null is refused so that name_ stays non-null for equals and hashCode.
            throw new NullPointerException();
        }

        public boolean hasName() {
            return (this.bitField0_ & 1) != 0;
        }

        public Product clearName() {
            this.name_ = "";
            this.bitField0_ &= -2;
            return this;
        }

        public String getIcon() {
            return this.icon_;
        }

        public Product setIcon(String value) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 56408);
            if (proxy.isSupported) {
                return (Product) proxy.result;
            }
            if (value != null) {
                this.icon_ = value;
                this.bitField0_ |= 2;
                return this;
            }
            throw new NullPointerException();
        }

        public boolean hasIcon() {
            return (this.bitField0_ & 2) != 0;
        }

        public Product clearIcon() {
            this.icon_ = "";
            this.bitField0_ &= -3;
            return this;
        }

        public long getId() {
            return this.id_;
        }

        public Product setId(long value) {
            this.id_ = value;
            // Bit 4 marks id_ as set, so an explicit id of 0 is still serialized.
            this.bitField0_ |= 4;
            return this;
        }

        public boolean hasId() {
            return (this.bitField0_ & 4) != 0;
        }

        public Product clearId() {
            this.id_ = 0;
            // -5 is ~4, so only the id bit is dropped: bits 0b111 become 0b011.
            this.bitField0_ &= -5;
            return this;
        }

        public Product() {
            clear();
        }

        /**
         * Unlike the outer clear(), this one makes no PatchProxy call, so the constructor always
         * runs this body.
         */
        public Product clear() {
            this.bitField0_ = 0;
            this.name_ = "";
            this.icon_ = "";
            this.id_ = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public boolean equals(Object o) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 56402);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            if (o == this) {
                return true;
            }
            if (!(o instanceof Product)) {
                return false;
            }
            Product other = (Product) o;
            // Each field's presence bit and its value must both match.
            return (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.name_.equals(other.name_)
                    && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.icon_.equals(other.icon_)
                    && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.id_ == other.id_;
        }

        @Override
        public int hashCode() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56400);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            int result = (((527 + getClass().getName().hashCode()) * 31 + this.name_.hashCode()) * 31
                    + this.icon_.hashCode()) * 31;
            // Folds the 64-bit id into 32 bits by XORing its high and low halves, the same mix
            // Long.hashCode uses.
            return result + (int) (this.id_ ^ (this.id_ >>> 32));
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 56401).isSupported) {
                return;
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.name_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.icon_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeInt64(3, this.id_);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56403);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            int computeSerializedSize = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.name_);
            }
            if ((this.bitField0_ & 2) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.icon_);
            }
            if ((this.bitField0_ & 4) != 0) {
                // The early return when id_ is present yields the same total as adding and falling
                // through.
                return computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(3, this.id_);
            }
            return computeSerializedSize;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public Product mergeFrom(CodedInputByteBufferNano input) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 56406);
            if (proxy.isSupported) {
                return (Product) proxy.result;
            }
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // 10 = 1 << 3 | 2 is name_, 18 = 2 << 3 | 2 is icon_, and 24 = 3 << 3 | 0 (varint)
                // is id_.
                if (tag == 10) {
                    this.name_ = input.readString();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    this.icon_ = input.readString();
                    this.bitField0_ |= 2;
                } else if (tag == 24) {
                    this.id_ = input.readInt64();
                    this.bitField0_ |= 4;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static Product parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 56407);
            if (proxy.isSupported) {
                return (Product) proxy.result;
            }
            return MessageNano.mergeFrom(new Product(), data);
        }

        public static Product parseFrom(CodedInputByteBufferNano input) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 56404);
            if (proxy.isSupported) {
                return (Product) proxy.result;
            }
            // Parsing stops at a zero tag, so when a caller limits the stream to one entry's
            // bytes, reading ends at that limit.
            return new Product().mergeFrom(input);
        }
    }
}
