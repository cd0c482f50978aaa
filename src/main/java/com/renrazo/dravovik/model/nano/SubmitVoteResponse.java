/*
 * Holds a vipDays int and an isFreshman flag, each with a presence bit in bitField0_, and converts
 * them to and from protobuf nano wire format as fields 1 and 2. Setters set the bit and clear
 * methods drop it, and writeTo, computeSerializedSize and mergeFrom all go through those bits, so
 * only present fields reach the wire. equals checks bits and values, while hashCode uses the
 * values only.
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

public final class SubmitVoteResponse extends MessageNano {
    private static volatile SubmitVoteResponse[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 marks vipDays present and bit 2 marks isFreshman; the -2 and -3 masks in the clear
     * methods are ~1 and ~2.
     */
    private int bitField0_;
    private boolean isFreshman_;
    private int vipDays_;

    public static SubmitVoteResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SubmitVoteResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getVipDays() {
        return this.vipDays_;
    }

    public SubmitVoteResponse setVipDays(int i) {
        this.vipDays_ = i;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasVipDays() {
        return (this.bitField0_ & 1) != 0;
    }

    public SubmitVoteResponse clearVipDays() {
        this.vipDays_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public boolean getIsFreshman() {
        return this.isFreshman_;
    }

    /**
     * Setting false still marks the field present, so it is written as a bool; after
     * clearIsFreshman it is not written at all.
     */
    public SubmitVoteResponse setIsFreshman(boolean z) {
        this.isFreshman_ = z;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasIsFreshman() {
        return (this.bitField0_ & 2) != 0;
    }

    public SubmitVoteResponse clearIsFreshman() {
        this.isFreshman_ = false;
        this.bitField0_ &= -3;
        return this;
    }

    public SubmitVoteResponse() {
        clear();
    }

    /**
     * Resets both values and both bits, and sets cachedSize to -1 so the size is recomputed on
     * next use.
     */
    public SubmitVoteResponse clear() {
        this.bitField0_ = 0;
        this.vipDays_ = 0;
        this.isFreshman_ = false;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SubmitVoteResponse)) {
            return false;
        }
        SubmitVoteResponse submitVoteResponse = (SubmitVoteResponse) o;
        // Equal only when both presence bits and both values agree, so a vipDays set to 0 does not
        // equal a cleared vipDays.
        if ((this.bitField0_ & 1) == (submitVoteResponse.bitField0_ & 1) && this.vipDays_ == submitVoteResponse.vipDays_ && (this.bitField0_ & 2) == (submitVoteResponse.bitField0_ & 2) && this.isFreshman_ == submitVoteResponse.isFreshman_) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59246);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Uses 1231 for true and 1237 for false, the values Boolean.hashCode returns. For example
        // vipDays 3 with isFreshman true gives ((h + 527) * 31 + 3) * 31 + 1231, where h is the
        // class-name hash.
        return ((((getClass().getName().hashCode() + 527) * 31) + this.vipDays_) * 31) + (this.isFreshman_ ? 1231 : 1237);
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 59247).isSupported) {
            // The body is skipped entirely when a patch handles the call; otherwise fields go out
            // in number order, with vipDays as a varint int32.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.vipDays_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeBool(2, this.isFreshman_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59248);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.vipDays_);
        }
        // Must mirror writeTo field for field; a present bool always adds two bytes here, one for
        // the tag and one for the value.
        return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(2, this.isFreshman_) : computeSerializedSize;
    }

    public SubmitVoteResponse mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 59251);
        if (proxy.isSupported) {
            return (SubmitVoteResponse) proxy.result;
        }
        while (true) {
            // 8 is 1<<3 | 0 and 16 is 2<<3 | 0, both varint fields; a tag of 0 means the input is
            // exhausted.
            int a = codedInputByteBufferNano.readTag();
            if (a == 0) {
                return this;
            }
            if (a == 8) {
                this.vipDays_ = codedInputByteBufferNano.readInt32();
                this.bitField0_ |= 1;
            } else if (a == 16) {
                this.isFreshman_ = codedInputByteBufferNano.readBool();
                this.bitField0_ |= 2;
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, a)) {
                return this;
            }
        }
    }

    public static SubmitVoteResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 59250);
        if (proxy.isSupported) {
            return (SubmitVoteResponse) proxy.result;
        }
        // Decodes a whole byte array into a fresh instance by handing it to mergeFrom.
        return MessageNano.mergeFrom(new SubmitVoteResponse(), bArr);
    }

    public static SubmitVoteResponse parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 59249);
        if (proxy.isSupported) {
            return (SubmitVoteResponse) proxy.result;
        }
        return new SubmitVoteResponse().mergeFrom(codedInputByteBufferNano);
    }
}
