/*
 * Wraps one optional config id string in a protobuf nano message, using the same presence-bit
 * scheme as the other request types. setConfigId stores the value and sets bit 1, and
 * clearConfigId resets it to "" and drops the bit. writeTo and computeSerializedSize emit field 1
 * only while that bit is set, and mergeFrom reads it back from tag 10 until the input ends. Apart
 * from the getter, has and clear methods, the constructor, clear and emptyArray, each method first
 * asks PatchProxy and returns its result when it reports isSupported.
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

public final class ReqOfDirectSellConfig extends MessageNano {
    private static volatile ReqOfDirectSellConfig[] _emptyArray;
    /**
     * Only bit 1 is used, marking configId_ present.
     */
    private int bitField0_;
    /**
     * Never null: clear sets "" and setConfigId refuses null, so equals and hashCode call methods
     * on it without checks.
     */
    private String configId_;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ReqOfDirectSellConfig[] emptyArray() {
        if (_emptyArray == null ) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null ) {
                    _emptyArray = new ReqOfDirectSellConfig[0];
                }
            }
        }

        return _emptyArray;
    }

    public String getConfigId() {
        return this.configId_;
    }

    public ReqOfDirectSellConfig setConfigId(String value) {
        // PatchProxy runs first; when it reports isSupported, its result is returned and nothing
        // below runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 51473);

        if (proxyResult.isSupported) {
            return (ReqOfDirectSellConfig)proxyResult.result;
        } else if (value == null) {
            // Throws before touching any state, so a failed call leaves the old id and presence
            // bit in place.
            throw new NullPointerException();
        } else {
            this.configId_ = value;
            // Sets presence even for "", so an empty id is still written as a zero-length string.
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasConfigId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfDirectSellConfig clearConfigId() {
        this.configId_ = "";
        // -2 is ~1, clearing the only presence bit, so bitField0_ goes back to 0.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfDirectSellConfig() {
        this.clear();
    }

    public ReqOfDirectSellConfig clear() {
        this.bitField0_ = 0;
        this.configId_ = "";
        // -1 marks the cached size as stale so MessageNano recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 51469);

        if (proxyResult.isSupported) {
            return ((Boolean)proxyResult.result).booleanValue();
        } else if (o == this) {
            return true;
        } else if (!(o instanceof ReqOfDirectSellConfig)) {
            return false;
        } else {
            ReqOfDirectSellConfig other = (ReqOfDirectSellConfig)o;
            // An unset "" and a set "" compare unequal because their presence bits differ.
            return (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.configId_.equals(other.configId_);
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51467);

        if (proxyResult.isSupported) {
            return ((Integer)proxyResult.result).intValue();
        } else {
            int result = 17;
            // Seed 17, then acc * 31 plus the class name hash, then acc * 31 plus the id hash. The
            // presence bit is left out, which still agrees with equals, since equal messages share
            // the id.
            result = 31 * result + this.getClass().getName().hashCode();
            result = 31 * result + this.configId_.hashCode();
            return result;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 51468).isSupported) {
            // Written only when present; a set "" costs 2 bytes, tag byte 10 and a zero length
            // byte.
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.configId_);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51470);

        if (proxyResult.isSupported) {
            return ((Integer)proxyResult.result).intValue();
        } else {
            // configId_ "abc" adds 1 tag byte, 1 length byte and 3 text bytes, 5 in all; a string
            // over 127 UTF-8 bytes needs a 2-byte length.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.configId_);
            }

            return size;
        }
    }

    @Override
    public ReqOfDirectSellConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51472);

        if (proxyResult.isSupported) {
            return (ReqOfDirectSellConfig)proxyResult.result;
        } else {
            while(true) {
                int tag = input.readTag();
                // readTag gives 0 at the end of input.
                if (tag == 0) {
                    return this;
                }

                // 10 is field 1 (1 << 3) with wire type 2, length-delimited.
                if (tag == 10) {
                    this.configId_ = input.readString();
                    this.bitField0_ |= 1;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    // parseUnknownField skips other fields and returns false on an end-group tag,
                    // which ends parsing here.
                    return this;
                }
            }
        }
    }

    public static ReqOfDirectSellConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 51471);
        // Parses into a new instance, so a message without field 1 leaves configId_ "" and
        // hasConfigId false.
        return proxyResult.isSupported ? (ReqOfDirectSellConfig)proxyResult.result : (ReqOfDirectSellConfig)MessageNano.mergeFrom(new ReqOfDirectSellConfig(), data);
    }

    public static ReqOfDirectSellConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 51474);
        // Reads from the stream's current position until readTag returns 0 or mergeFrom stops at
        // an end-group tag.
        return proxyResult.isSupported ? (ReqOfDirectSellConfig)proxyResult.result : (new ReqOfDirectSellConfig()).mergeFrom(input);
    }
}
