/*
 * Holds a two-field protobuf nano message with an int type at field 1 and a string product id at
 * field 2, and converts it to and from the wire format. bitField0_ marks which fields are present
 * (1 for type, 2 for product id), and writeTo, computeSerializedSize and equals consult it.
 * mergeFrom accepts only a fixed set of type numbers from the wire, while setType stores any int.
 * setProductId and the equality, hashing, serialization and parsing methods first call
 * PatchProxy.proxy and return its result instead of running their own body when it reports
 * isSupported.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfMentorWechat extends MessageNano {
    /**
     * Zero-length array created once on demand and shared; volatile so the double-checked
     * initialisation is seen by other threads.
     */
    private static volatile ReqOfMentorWechat[] _emptyArray;
    /**
     * Used by each PatchProxy.proxy call in this class to decide whether the method body is
     * replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 marks type_ as present and bit 2 productId_; only present fields are written.
     */
    private int bitField0_;
    private String productId_;
    private int type_;

    /**
     * Double-checked under the shared nano lock so at most one array is ever stored.
     */
    public static ReqOfMentorWechat[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfMentorWechat[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfMentorWechat() {
        // Leaves productId_ as an empty string rather than null, which equals, hashCode and
        // writeTo depend on.
        clear();
    }

    public int getType() {
        return this.type_;
    }

    /**
     * No range check: setType(3) stores 3 and writeTo sends it, although mergeFrom would discard 3
     * when reading.
     */
    public ReqOfMentorWechat setType(int value) {
        this.type_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasType() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfMentorWechat clearType() {
        this.type_ = 0;
        // -2 is ~1, clearing only the type bit.
        this.bitField0_ &= -2;
        return this;
    }

    public String getProductId() {
        return this.productId_;
    }

    /**
     * Throws NullPointerException on null so productId_ is never null; an empty string still marks
     * the field present.
     */
    public ReqOfMentorWechat setProductId(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 52690);
        if (proxy.isSupported) {
            return (ReqOfMentorWechat) proxy.result;
        } else if (value != null) {
            this.productId_ = value;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasProductId() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfMentorWechat clearProductId() {
        this.productId_ = "";
        // -3 is ~2, clearing only the product id bit.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfMentorWechat clear() {
        this.bitField0_ = 0;
        this.type_ = 0;
        this.productId_ = "";
        // -1 invalidates MessageNano's cached serialized size.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 52686);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReqOfMentorWechat)) {
            return false;
        }
        ReqOfMentorWechat reqOfMentorWechat = (ReqOfMentorWechat) obj;
        // Presence bits count, so type explicitly set to 0 is unequal to type never set, even
        // though both read as 0.
        return (this.bitField0_ & 1) == (reqOfMentorWechat.bitField0_ & 1) && this.type_ == reqOfMentorWechat.type_ && (this.bitField0_ & 2) == (reqOfMentorWechat.bitField0_ & 2) && this.productId_.equals(reqOfMentorWechat.productId_);
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52684);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Uses the class name, type_ and productId_ with multiplier 31 but not the presence bits;
        // equal messages still always hash alike.
        return (((527 + getClass().getName().hashCode()) * 31) + this.type_) * 31 + this.productId_.hashCode();
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 52685);
        if (!proxy.isSupported) {
            // Writes field 1 then field 2, each only when its bit is set, then calls
            // super.writeTo.
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.type_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.productId_);
            }
            super.writeTo(output);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52687);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        // Must agree with writeTo byte for byte. Example: type 2 gives 2 bytes (tag and varint)
        // and productId "p9" gives 4 (tag, length 2, two characters), 6 in all.
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.type_);
        }
        return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.productId_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfMentorWechat mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52691);
        if (proxy.isSupported) {
            return (ReqOfMentorWechat) proxy.result;
        }
        while (true) {
            // Tag 0 from readTag signals end of input and ends the loop.
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 8 is field 1 as a varint, tag 18 is field 2 length-delimited; any other tag
                // is passed to parseUnknownField.
                if (tag == 8) {
                    int g = input.readInt32();
                    // Only 0, 1, 2 and 5 through 10 are kept; 3, 4 or any other number is read and
                    // dropped, leaving type_ and its bit unchanged.
                    if (g == 0 || g == 1 || g == 2 || g == 5 || g == 6 || g == 7 || g == 8 || g == 9 || g == 10) {
                        this.type_ = g;
                        this.bitField0_ |= 1;
                    }
                } else if (tag != 18) {
                    // Skips the unknown field's data; a false result, as on an end-group tag,
                    // stops parsing with the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // A repeated field 2 overwrites the earlier product id; fields absent from the
                    // input keep their current values.
                    this.productId_ = input.readString();
                    this.bitField0_ |= 2;
                }
            } else {
                return this;
            }
        }
    }

    public static ReqOfMentorWechat parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 52689);
        // Fills a new instance from the bytes; malformed data raises
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (ReqOfMentorWechat) proxy.result : MessageNano.mergeFrom(new ReqOfMentorWechat(), data);
    }

    public static ReqOfMentorWechat parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 52688);
        // Reads the rest of the stream into a new message until end of input or an end-group tag.
        return proxy.isSupported ? (ReqOfMentorWechat) proxy.result : new ReqOfMentorWechat().mergeFrom(input);
    }
}
