/*
 * Holds a small protobuf nano response with an int error number as field 1 and a string error tip
 * as field 2, and converts it to and from the protobuf wire format. Each field has a presence bit
 * in bitField0_. The setters and mergeFrom turn that bit on, and the clear methods turn it off.
 * writeTo, computeSerializedSize and equals take a field into account only through that bit.
 * parseFrom builds a cleared instance and hands it to mergeFrom. Several methods first call
 * PatchProxy.proxy and, when its result reports isSupported, return that result instead of running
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

public final class RespOfUploadSyncAction extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lazily created shared zero-length array; volatile so a thread that reads it as non-null also
     * sees the finished array.
     */
    private static volatile RespOfUploadSyncAction[] _emptyArray;
    /**
     * Bit 1 marks errNo_ as set and bit 2 marks errTips_ as set; a field with a clear bit is left
     * out of writeTo and computeSerializedSize.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    /**
     * Checks once without the lock and again inside InternalNano.LAZY_INIT_LOCK, so concurrent
     * first callers create only one array and every call returns that same instance.
     */
    public static RespOfUploadSyncAction[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfUploadSyncAction[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfUploadSyncAction setErrNo(int i) {
        this.errNo_ = i;
        // Any value, including 0, marks the field present, so a 0 set here is still written,
        // unlike the 0 left by clearErrNo.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        if ((this.bitField0_ & 1) != 0) {
            return true;
        }
        return false;
    }

    public RespOfUploadSyncAction clearErrNo() {
        this.errNo_ = 0;
        // -2 is all ones except the lowest bit in two's complement, so only the errNo_ bit is
        // cleared and the errTips_ bit is kept.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfUploadSyncAction setErrTips(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 57815);
        if (proxy.isSupported) {
            return (RespOfUploadSyncAction) proxy.result;
        }
        // Rejecting null keeps errTips_ non-null, which equals and hashCode depend on when they
        // call methods on it.
        if (str != null) {
            this.errTips_ = str;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        if ((this.bitField0_ & 2) != 0) {
            return true;
        }
        return false;
    }

    public RespOfUploadSyncAction clearErrTips() {
        // Resets to the empty string rather than null; -3 has only bit 2 off, so just the errTips_
        // bit is cleared.
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfUploadSyncAction() {
        clear();
    }

    /**
     * cachedSize -1 marks the serialized size as not computed, so a size cached before the reset
     * is not reused.
     */
    public RespOfUploadSyncAction clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 57810);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof RespOfUploadSyncAction)) {
                return false;
            }
            RespOfUploadSyncAction respOfUploadSyncAction = (RespOfUploadSyncAction) obj;
            int i = this.bitField0_;
            // Equal only when both presence bits match and both values match; unset fields hold
            // the fixed defaults 0 and "", so two unset fields compare equal.
            if ((i & 1) == (respOfUploadSyncAction.bitField0_ & 1) && this.errNo_ == respOfUploadSyncAction.errNo_ && (i & 2) == (respOfUploadSyncAction.bitField0_ & 2) && this.errTips_.equals(respOfUploadSyncAction.errTips_)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57808);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts at 527 (17 × 31) and folds in the class name, errNo_ and errTips_ with multiplier
        // 31; presence bits are left out, which still gives equal messages equal hashes.
        return ((((527 + getClass().getName().hashCode()) * 31) + this.errNo_) * 31) + this.errTips_.hashCode();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // If the proxy handles the call, nothing is written at all; otherwise fields go out in
        // field-number order, each only if its bit is set.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 57809).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57811);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must test the same bits as writeTo so the byte count matches what writeTo emits.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        return computeSerializedSize;
    }

    @Override
    public RespOfUploadSyncAction mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 57813);
        if (proxy.isSupported) {
            return (RespOfUploadSyncAction) proxy.result;
        }
        // Reads until readTag returns 0 at end of input; tag 8 is field 1 as varint (1 << 3 | 0),
        // tag 18 is field 2 length-delimited (2 << 3 | 2), and a repeated field overwrites, so the
        // last one wins.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    // Other tags are skipped; parseUnknownField returns false on an end-group tag,
                    // which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 2;
                }
            } else {
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            }
        }
    }

    public static RespOfUploadSyncAction parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 57812);
        if (proxy.isSupported) {
            return (RespOfUploadSyncAction) proxy.result;
        }
        // A fresh cleared instance means the result holds only what the bytes contain; malformed
        // bytes raise InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfUploadSyncAction(), bArr);
    }

    public static RespOfUploadSyncAction parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 57814);
        if (proxy.isSupported) {
            return (RespOfUploadSyncAction) proxy.result;
        }
        // Consumes the stream from its current position until end of input or an end-group tag.
        return new RespOfUploadSyncAction().mergeFrom(input);
    }
}
