/*
 * Protobuf-nano response carrying only an error number (field 1, tag 8) and error text (field 2,
 * tag 18), with encoding, size calculation and decoding kept in step by the presence bits in
 * bitField0_. A field goes on the wire only when its bit has been set by a setter or by mergeFrom,
 * so an explicit 0 or "" is still sent. clear() resets the bits and values together and is run by
 * the constructor. Several methods first call PatchProxy.proxy and return its result instead when
 * it reports isSupported.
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

public final class RespOfFakeLogin extends MessageNano {
    /**
     * Lazily created shared empty array; volatile so the double-checked lock in emptyArray
     * publishes it correctly.
     */
    private static volatile RespOfFakeLogin[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 marks errNo_ as present and bit 2 marks errTips_.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    /**
     * The second null check inside the lock stops two racing callers from each creating an array.
     */
    public static RespOfFakeLogin[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfFakeLogin[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * clear() gives errTips_ the value "" so equals and hashCode never dereference null.
     */
    public RespOfFakeLogin() {
        clear();
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfFakeLogin setErrNo(int value) {
        this.errNo_ = value;
        // An explicit 0 still sets the bit and is therefore written by writeTo.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfFakeLogin clearErrNo() {
        this.errNo_ = 0;
        // Masking with -2 (~1) drops only the errNo_ bit.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfFakeLogin setErrTips(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55057);
        if (proxy.isSupported) {
            return (RespOfFakeLogin) proxy.result;
        }
        // A null value throws NullPointerException instead of being stored.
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

    public RespOfFakeLogin clearErrTips() {
        this.errTips_ = "";
        // Masking with -3 (~2) drops only the errTips_ bit.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfFakeLogin clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // -1 invalidates the cached serialized size so it is recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 55054);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfFakeLogin)) {
            return false;
        }
        RespOfFakeLogin otherM = (RespOfFakeLogin) o;
        int bits = this.bitField0_;
        int otherBits = otherM.bitField0_;
        // Compares both presence bits as well as both values, so a message with errNo explicitly 0
        // is not equal to one where errNo was never set.
        if ((bits & 1) == (otherBits & 1) && this.errNo_ == otherM.errNo_ && (bits & 2) == (otherBits & 2) && this.errTips_.equals(otherM.errTips_)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55051);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // 527 is 17*31; each field is added after multiplying by 31, and presence bits are not
        // hashed, which is consistent with equals because equal messages still hash alike.
        return (((((getClass().getName().hashCode() + 527) * 31) + this.errNo_) * 31) + this.errTips_.hashCode());
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The body runs only when the proxy result reports no replacement.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 55052).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.errTips_);
            }
            // Any unknown fields kept by the base class are written after fields 1 and 2.
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55055);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Begins with the size of the unknown fields so the total matches what writeTo produces.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // The order and conditions here must mirror writeTo, or buffers sized from this value
            // will not fit the written bytes.
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        return size;
    }

    @Override
    public RespOfFakeLogin mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55053);
        if (proxy.isSupported) {
            return (RespOfFakeLogin) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint and tag 18 is field 2 length-delimited; a repeated tag
            // overwrites the earlier value.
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

    public static RespOfFakeLogin parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 55056);
        if (proxy.isSupported) {
            return (RespOfFakeLogin) proxy.result;
        }
        // Decodes a complete byte array into a new instance; bad data raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfFakeLogin(), data);
    }

    public static RespOfFakeLogin parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 55050);
        if (proxy.isSupported) {
            return (RespOfFakeLogin) proxy.result;
        }
        // A new instance is filled from the stream until a zero tag or a stopping tag.
        return new RespOfFakeLogin().mergeFrom(input);
    }
}
