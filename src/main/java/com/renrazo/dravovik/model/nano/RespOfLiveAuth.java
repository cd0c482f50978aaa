/*
 * Holds a response with only an optional error number (field 1) and optional error text (field 2),
 * and converts it to and from the protobuf nano wire format. Has-bits in bitField0_ decide which
 * fields writeTo emits and computeSerializedSize counts, and mergeFrom sets those bits as it reads
 * each field. Several methods first ask PatchProxy whether to return its result instead of running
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

public final class RespOfLiveAuth extends MessageNano {

    /**
     * Shared zero-length array built on the first emptyArray call; volatile so the double-checked
     * lock publishes it safely.
     */
    private static volatile RespOfLiveAuth[] _emptyArray = null;
    /**
     * Bit value 1 marks errNo_ as set and 2 marks errTips_; only marked fields are serialized.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The outer test skips the lock once the array exists. The inner test stops two racing threads
     * from each creating one.
     */
    public static RespOfLiveAuth[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfLiveAuth[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfLiveAuth setErrNo(int value) {
        this.errNo_ = value;
        // Without this bit a value set here, even a non-zero one, is left out of the output.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfLiveAuth clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1: clears only the errNo_ bit.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfLiveAuth setErrTips(String str) {
        // When PatchProxy reports the call as supported, its result is returned in place of the
        // body below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 56442);
        if (proxy.isSupported) {
            return (RespOfLiveAuth) proxy.result;
        }
        // Keeps errTips_ non-null, which equals and hashCode depend on.
        if (str == null) {
            throw new NullPointerException();
        }
        this.errTips_ = str;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfLiveAuth clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2: clears only the errTips_ bit.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfLiveAuth() {
        clear();
    }

    public RespOfLiveAuth clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // -1 marks MessageNano's cached serialized size as stale, forcing a recount on next use.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 56438).isSupported) {
            return;
        }
        // Writes tag 1 as int32 and tag 2 as a string, each only when its has-bit is set.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56440);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Counts the same two fields under the same has-bit tests as writeTo so the reported size
        // matches the bytes written. Example: with only errNo_ = 5 set, the result is the base
        // size plus 2: one byte of tag and one of varint.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.errTips_) : computeSerializedSize;
    }

    @Override
    public RespOfLiveAuth mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 56436);
        if (proxy.isSupported) {
            return (RespOfLiveAuth) proxy.result;
        }
        while (true) {
            // A tag of 0 means end of input. Tag 8 is field 1 as a varint and 18 is field 2 as
            // length-delimited, from (field number << 3) | wire type.
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 18) {
                        // Unknown fields are skipped; a false return (an end-group tag) stops
                        // parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                    } else {
                        // A later occurrence of a field overwrites the earlier value and sets its
                        // has-bit again.
                        this.errTips_ = input.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 1;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static RespOfLiveAuth parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 56441);
        if (proxy.isSupported) {
            return (RespOfLiveAuth) proxy.result;
        }
        // Merging into a new, cleared instance means the result holds only what the input
        // contains.
        return new RespOfLiveAuth().mergeFrom(input);
    }

    public static RespOfLiveAuth parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 56443);
        if (proxy.isSupported) {
            return (RespOfLiveAuth) proxy.result;
        }
        return MessageNano.mergeFrom(new RespOfLiveAuth(), data);
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 56439);
        boolean equal = true;
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RespOfLiveAuth)) {
            return false;
        }
        RespOfLiveAuth respOfLiveAuth = (RespOfLiveAuth) obj;
        // Equality requires matching has-bits as well as matching values, so an unset errNo_ of 0
        // differs from a set errNo_ of 0.
        if (!((this.bitField0_ & 1) == (respOfLiveAuth.bitField0_ & 1) && this.errNo_ == respOfLiveAuth.errNo_ && (this.bitField0_ & 2) == (respOfLiveAuth.bitField0_ & 2) && this.errTips_.equals(respOfLiveAuth.errTips_))) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56437);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Starts at 527 (17 * 31) and mixes in class name, errNo_ and errTips_ with multiplier 31.
        // Has-bits are left out, which still keeps equal messages hashing equally.
        return (((527 + getClass().getName().hashCode()) * 31) + this.errNo_) * 31 + this.errTips_.hashCode();
    }
}
