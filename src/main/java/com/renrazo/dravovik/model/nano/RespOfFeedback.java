/*
 * Protobuf-nano response holding an error number (field 1) and error text (field 2), with setters,
 * presence checks, equality, hashing and wire encoding and decoding. Presence lives in bitField0_:
 * bit 1 for errNo_ and bit 2 for errTips_, and only fields with their bit on are sized and
 * written, so writeTo and computeSerializedSize must test the same bits in the same order.
 * mergeFrom sets the bits as it reads tags 8 and 18. Several methods let PatchProxy.proxy supply
 * the result first and skip their own body when it reports isSupported.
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

public final class RespOfFeedback extends MessageNano {
    /**
     * Shared empty array, lazily created and volatile so the double-checked lock in emptyArray is
     * safe to read without locking.
     */
    private static volatile RespOfFeedback[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * clear() zeroes this word, which marks both fields as absent.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    /**
     * Allocates the array once under the library's shared lock; later calls return the same
     * instance.
     */
    public static RespOfFeedback[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfFeedback[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * The constructor relies on clear() to set errTips_ to "" rather than leave it null.
     */
    public RespOfFeedback() {
        clear();
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfFeedback setErrNo(int value) {
        this.errNo_ = value;
        // Setting errNo_ to 0 here still marks it present, so it is encoded.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfFeedback clearErrNo() {
        this.errNo_ = 0;
        // -2 equals ~1, so this clears bit 1 only.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfFeedback setErrTips(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55063);
        if (proxy.isSupported) {
            return (RespOfFeedback) proxy.result;
        }
        // Null input throws NullPointerException and leaves the field and its bit unchanged.
        if (value != null) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfFeedback clearErrTips() {
        this.errTips_ = "";
        // -3 equals ~2, so this clears bit 2 only.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfFeedback clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // Setting cachedSize to -1 forces the next size lookup to recompute after the fields
        // change.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 55061);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfFeedback)) {
            return false;
        }
        RespOfFeedback otherM = (RespOfFeedback) o;
        int bits = this.bitField0_;
        int otherBits = otherM.bitField0_;
        // Both presence bits and both values must agree; for example, a cleared message and one
        // after setErrTips("") are unequal because bit 2 differs.
        if ((bits & 1) == (otherBits & 1) && this.errNo_ == otherM.errNo_ && (bits & 2) == (otherBits & 2) && this.errTips_.equals(otherM.errTips_)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55059);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The hash is the class name's hash plus 527, then multiply by 31 and add each field; it
        // ignores presence bits, so equal messages always get the same hash.
        return (((((getClass().getName().hashCode() + 527) * 31) + this.errNo_) * 31) + this.errTips_.hashCode());
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The serializer body is skipped when the proxy result reports isSupported.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 55060).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.errTips_);
            }
            // Unknown fields held by the base class follow the two known fields on the wire.
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55062);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts with the size of the base class's unknown fields, as writeTo emits those too.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // Returns early only after adding the errTips_ size; the result must equal the byte
            // count writeTo produces.
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        return size;
    }

    @Override
    public RespOfFeedback mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55064);
        if (proxy.isSupported) {
            return (RespOfFeedback) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 carries field 1 as a varint and tag 18 carries field 2 length-delimited; each
            // read also sets the matching presence bit.
            if (tag == 8) {
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.readString();
                this.bitField0_ |= 2;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static RespOfFeedback parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 55065);
        if (proxy.isSupported) {
            return (RespOfFeedback) proxy.result;
        }
        // Parses a whole byte array into a new instance; malformed data raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfFeedback(), data);
    }

    public static RespOfFeedback parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 55058);
        if (proxy.isSupported) {
            return (RespOfFeedback) proxy.result;
        }
        // A new instance reads from the stream until a zero tag or a stopping tag.
        return new RespOfFeedback().mergeFrom(input);
    }
}
