/*
 * Holds a request with three optional numeric fields (a long work id and two int type codes) and
 * converts it to and from protobuf nano wire bytes. Setters store a value and set its bit in
 * bitField0_; writeTo, computeSerializedSize and equals consult those bits, so only present fields
 * reach the wire. mergeFrom fills an instance from tagged input, and both parseFrom methods run it
 * on a new instance. The setters and equals run directly, while hashing, serialization and parsing
 * first ask PatchProxy and return its result when it reports isSupported.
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

public final class ReqOfDiggWork extends MessageNano {
    private static volatile ReqOfDiggWork[] _emptyArray;
    /**
     * Presence bits: 1 for workId_, 2 for operateType_, 4 for workType_.
     */
    private int bitField0_;
    private long workId_;
    private int operateType_;
    private int workType_;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ReqOfDiggWork[] emptyArray() {
        // Same lazy, double-checked creation as ReqOfDiggComment.emptyArray, under the shared
        // InternalNano lock.
        if (_emptyArray == null ) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null ) {
                    _emptyArray = new ReqOfDiggWork[0];
                }
            }
        }

        return _emptyArray;
    }

    public long getWorkId() {
        return this.workId_;
    }

    public ReqOfDiggWork setWorkId(long value) {
        // Stores any long, including 0, and marks it present, so a set zero is still written by
        // writeTo.
        this.workId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasWorkId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfDiggWork clearWorkId() {
        this.workId_ = 0L;
        // -2 is ~1, so only the workId_ bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public int getOperateType() {
        return this.operateType_;
    }

    public ReqOfDiggWork setOperateType(int value) {
        // No range check, and mergeFrom also takes this field from the wire without filtering.
        this.operateType_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasOperateType() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfDiggWork clearOperateType() {
        this.operateType_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public int getWorkType() {
        return this.workType_;
    }

    public ReqOfDiggWork setWorkType(int value) {
        // Any int is accepted here, though mergeFrom keeps only 0 or 1 for this field.
        this.workType_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasWorkType() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfDiggWork clearWorkType() {
        this.workType_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public ReqOfDiggWork() {
        this.clear();
    }

    public ReqOfDiggWork clear() {
        this.bitField0_ = 0;
        this.workId_ = 0L;
        this.operateType_ = 0;
        this.workType_ = 0;
        // -1 tells MessageNano that the cached serialized size must be recomputed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ReqOfDiggWork)) {
            return false;
        } else {
            ReqOfDiggWork other = (ReqOfDiggWork)o;
            // Each field needs both its presence bit and its value to match, so an unset 0 differs
            // from a set 0.
            return (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.workId_ == other.workId_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.operateType_ == other.operateType_ && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.workType_ == other.workType_;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51461);

        if (proxyResult.isSupported) {
            return ((Integer)proxyResult.result).intValue();
        } else {
            int result = 17;
            result = 31 * result + this.getClass().getName().hashCode();
            // Folds the 64-bit id into 32 bits by XOR of its high and low halves; for example, (1L
            // << 32) | 5 gives 1 ^ 5 = 4.
            result = 31 * result + (int)(this.workId_ ^ this.workId_ >>> 32);
            result = 31 * result + this.operateType_;
            result = 31 * result + this.workType_;
            return result;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 51462).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                // int64 is written as a varint: 1 byte for 0 to 127, up to 10 bytes for large or
                // negative ids.
                output.writeInt64(1, this.workId_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(2, this.operateType_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.writeInt32(3, this.workType_);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51463);

        if (proxyResult.isSupported) {
            return ((Integer)proxyResult.result).intValue();
        } else {
            // Mirrors writeTo. For example, workId_ 300 adds 3 bytes (1 tag byte, 2 varint bytes)
            // and workType_ 1 adds 2.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.workId_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.operateType_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.workType_);
            }

            return size;
        }
    }

    @Override
    public ReqOfDiggWork mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51466);

        if (proxyResult.isSupported) {
            return (ReqOfDiggWork)proxyResult.result;
        } else {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                // 8, 16 and 24 are fields 1, 2 and 3 with the varint wire type (field << 3 | 0).
                if (tag == 8) {
                    this.workId_ = input.readInt64();
                    this.bitField0_ |= 1;
                } else if (tag == 16) {
                    // operateType_ takes whatever int arrives, negative values included.
                    this.operateType_ = input.readInt32();
                    this.bitField0_ |= 2;
                } else if (tag == 24) {
                    // Read in full either way so the stream stays aligned; a value such as 2 is
                    // dropped, and any earlier workType_ and its bit stay as they were.
                    int value = input.readInt32();
                    // only known work types are accepted
                    if (value == 0 || value == 1) {
                        this.workType_ = value;
                        this.bitField0_ |= 4;
                    }
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    // Reached when parseUnknownField declines a tag, such as an end-group tag;
                    // other unknown fields are skipped and the loop goes on.
                    return this;
                }
            }
        }
    }

    public static ReqOfDiggWork parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 51465);
        // Parses into a new instance, so fields absent from data keep their cleared defaults with
        // their presence bits off.
        return proxyResult.isSupported ? (ReqOfDiggWork)proxyResult.result : (ReqOfDiggWork)MessageNano.mergeFrom(new ReqOfDiggWork(), data);
    }

    public static ReqOfDiggWork parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 51464);
        // Reads from the stream's current position until readTag returns 0 or mergeFrom stops at
        // an end-group tag.
        return proxyResult.isSupported ? (ReqOfDiggWork)proxyResult.result : (new ReqOfDiggWork()).mergeFrom(input);
    }
}
