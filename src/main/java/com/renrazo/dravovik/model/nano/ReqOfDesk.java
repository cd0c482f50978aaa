/*
 * Carries two optional long fields, a player offset as field 1 and a player count as field 2, and
 * moves them between objects and the protocol buffer wire format via the nano runtime. Setters and
 * mergeFrom set presence bits in bitField0_; writeTo and computeSerializedSize emit or size only
 * fields whose bit is on, and equals compares bits and values together. Each parseFrom creates a
 * cleared instance and merges the input into it. Serialization, parsing and hashCode each check
 * PatchProxy first and return a patch's result when it reports support.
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

public final class ReqOfDesk extends MessageNano {
    private static volatile ReqOfDesk[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 marks playerOffset_ present and bit 2 playerCount_; both are clear after construction
     * or clear().
     */
    private int bitField0_;
    private long playerCount_;
    private long playerOffset_;

    /**
     * Lazily builds the one shared empty array under the nano library's lazy-init lock; the
     * volatile field makes the double check hold across threads.
     */
    public static ReqOfDesk[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfDesk[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getPlayerOffset() {
        return this.playerOffset_;
    }

    public ReqOfDesk setPlayerOffset(long value) {
        this.playerOffset_ = value;
        // Setting 0 still sets the bit, so the field goes on the wire; only clearPlayerOffset
        // removes it.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPlayerOffset() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfDesk clearPlayerOffset() {
        this.playerOffset_ = 0;
        // -2 clears just bit 1: bits 3 become 2.
        this.bitField0_ &= -2;
        return this;
    }

    public long getPlayerCount() {
        return this.playerCount_;
    }

    public ReqOfDesk setPlayerCount(long value) {
        this.playerCount_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasPlayerCount() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfDesk clearPlayerCount() {
        this.playerCount_ = 0;
        // -3 clears just bit 2: bits 3 become 1.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfDesk() {
        clear();
    }

    public ReqOfDesk clear() {
        this.bitField0_ = 0;
        this.playerOffset_ = 0;
        this.playerCount_ = 0;
        // Drops any cached size so it is recomputed for the now-empty message.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 51436);
        if (!proxy.isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                // Offset goes out as field 1 and count as field 2, matching tags 8 and 16 in
                // mergeFrom.
                output.writeInt64(1, this.playerOffset_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeInt64(2, this.playerCount_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51437);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Example: playerOffset_ of 300 alone gives the base size plus one tag byte and two varint
        // bytes for 300, so 3 more.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerOffset_);
        }
        if ((this.bitField0_ & 2) != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(2, this.playerCount_);
        }
        return size;
    }

    @Override
    public ReqOfDesk mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51439);
        if (proxy.isSupported) {
            return (ReqOfDesk) proxy.result;
        }
        // Tag 8 is field 1 and tag 16 field 2, both varints; tag 0 means end of input. A field
        // that appears again overwrites the earlier value.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.playerOffset_ = input.readInt64();
                this.bitField0_ |= 1;
            } else if (tag == 16) {
                this.playerCount_ = input.readInt64();
                this.bitField0_ |= 2;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfDesk)) {
            return false;
        }
        ReqOfDesk other = (ReqOfDesk) o;
        // Bits and values are compared per field, so a field set to 0 differs from one left
        // absent.
        if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.playerOffset_ == other.playerOffset_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.playerCount_ == other.playerCount_) {
            return true;
        }
        return false;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51435);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Seed 527 is 17 * 31, mixed with the class name; presence bits do not enter the hash.
        int hashCode = (527 + getClass().getName().hashCode()) * 31;
        long j = this.playerOffset_;
        long j2 = this.playerCount_;
        // Each long is folded to an int by xoring its high and low halves; for example 1L << 32
        // folds to 1.
        return ((hashCode + ((int) (j ^ (j >>> 32)))) * 31) + ((int) (j2 ^ (j2 >>> 32)));
    }

    public static ReqOfDesk parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Static entry: null stands in for the instance and the flag is true, unlike the instance
        // methods.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 51440);
        if (proxy.isSupported) {
            return (ReqOfDesk) proxy.result;
        }
        return MessageNano.mergeFrom(new ReqOfDesk(), data);
    }

    public static ReqOfDesk parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 51438);
        if (proxy.isSupported) {
            return (ReqOfDesk) proxy.result;
        }
        // Starts from a cleared instance and reads until end of input or an unskippable tag.
        return new ReqOfDesk().mergeFrom(input);
    }
}
