/*
 * Holds a request with one optional long, a maximum sequence number, and converts it to and from
 * protocol buffer wire format. setMaxSequenceNum stores the value and sets bit 1 in bitField0_.
 * writeTo and computeSerializedSize include the field only when that bit is on, and mergeFrom sets
 * the bit whenever it reads field 1. hashCode, the serialization methods and both parseFrom
 * methods first take a PatchProxy result if one is supported.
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

public final class ReqOfGetSplash extends MessageNano {
    /**
     * Shared zero-length array, built once under InternalNano.LAZY_INIT_LOCK; volatile for safe
     * publication across threads.
     */
    private static volatile ReqOfGetSplash[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only bit 1 is used; it records whether maxSequenceNum_ was set or parsed, even when the
     * value is 0.
     */
    private int bitField0_;

    private long maxSequenceNum_;

    public static ReqOfGetSplash[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetSplash[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getMaxSequenceNum() {
        return this.maxSequenceNum_;
    }

    public ReqOfGetSplash setMaxSequenceNum(long maxSequenceNum) {
        this.maxSequenceNum_ = maxSequenceNum;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasMaxSequenceNum() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetSplash clearMaxSequenceNum() {
        this.maxSequenceNum_ = 0;
        // -2 clears bit 1 alone, so hasMaxSequenceNum turns false while the value resets to 0.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfGetSplash() {
        // clear leaves the field unset at 0 with the size cache marked stale.
        clear();
    }

    public ReqOfGetSplash clear() {
        this.bitField0_ = 0;
        this.maxSequenceNum_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReqOfGetSplash)) {
            return false;
        }
        ReqOfGetSplash reqOfGetSplash = (ReqOfGetSplash) obj;
        // Equal only when both messages agree on presence and value, so a set 0 and an unset field
        // compare unequal.
        return (this.bitField0_ & 1) == (reqOfGetSplash.bitField0_ & 1) && this.maxSequenceNum_ == reqOfGetSplash.maxSequenceNum_;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51972);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // 527 is 17 times 31, the usual seed, then the class name hash is added and the sum is
        // multiplied by 31 before the long is folded in.
        int hashCode = (527 + getClass().getName().hashCode()) * 31;
        long j = this.maxSequenceNum_;
        // The long is folded by XOR of its high and low 32 bits. For example, a value of
        // (1L<<32)|1 folds to 0.
        return hashCode + ((int) (j ^ (j >>> 32)));
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 51973).isSupported) {
            return;
        }
        // Nothing is written for an unset field, so an empty message produces no bytes from this
        // class.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeInt64(1, this.maxSequenceNum_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51974);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        // The extra size is counted under the same bit test as writeTo, keeping the declared
        // length equal to the written one.
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(1, this.maxSequenceNum_) : computeSerializedSize;
    }

    @Override
    public ReqOfGetSplash mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 51975);
        if (proxy.isSupported) {
            return (ReqOfGetSplash) proxy.result;
        }
        while (true) {
            int a = codedInputByteBufferNano.readTag();
            if (a == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type. A repeated field 1 overwrites the earlier
            // value.
            if (a == 8) {
                this.maxSequenceNum_ = codedInputByteBufferNano.readInt64();
                this.bitField0_ |= 1;
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, a)) {
                return this;
            }
        }
    }

    public static ReqOfGetSplash parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 51977);
        if (proxy.isSupported) {
            return (ReqOfGetSplash) proxy.result;
        }
        // Malformed input raises InvalidProtocolBufferNanoException from MessageNano.mergeFrom.
        return MessageNano.mergeFrom(new ReqOfGetSplash(), bArr);
    }

    public static ReqOfGetSplash parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 51976);
        if (proxy.isSupported) {
            return (ReqOfGetSplash) proxy.result;
        }
        // Merging into a fresh instance means the result holds only what this stream contained.
        return new ReqOfGetSplash().mergeFrom(codedInputByteBufferNano);
    }
}
