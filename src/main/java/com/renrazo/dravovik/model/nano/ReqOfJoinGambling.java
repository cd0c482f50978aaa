/*
 * Models a request carrying one optional 64-bit id, gamblingId_, and moves it to and from the
 * protocol buffer wire format. setGamblingId stores the id and sets presence bit 1 in bitField0_;
 * writeTo, computeSerializedSize and equals read that bit, and mergeFrom sets both from tag 8.
 * hashCode, writeTo, computeSerializedSize, mergeFrom and both parseFrom methods first ask
 * PatchProxy for a replacement body.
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

public final class ReqOfJoinGambling extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfJoinGambling[] _emptyArray;
    private long gamblingId_;
    /**
     * Bit 1 marks gamblingId_ as set; a set 0 is still written, an unset 0 is not.
     */
    private int bitField0_;

    public static ReqOfJoinGambling[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfJoinGambling[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getGamblingId() {
        return this.gamblingId_;
    }

    public ReqOfJoinGambling setGamblingId(long gamblingId) {
        // Any long is accepted, including 0 and negatives; setting marks the id present.
        this.gamblingId_ = gamblingId;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasGamblingId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfJoinGambling clearGamblingId() {
        this.gamblingId_ = 0L;
        // -2 is ~1, clearing the only presence bit.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfJoinGambling() {
        this.clear();
    }

    public ReqOfJoinGambling clear() {
        this.bitField0_ = 0;
        this.gamblingId_ = 0L;
        // -1 marks the cached size as unknown so it is recomputed after changes.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Runs directly without consulting PatchProxy, unlike hashCode below.
        if (o == this) {
            return true;
        } else if (!(o instanceof ReqOfJoinGambling)) {
            return false;
        } else {
            ReqOfJoinGambling other = (ReqOfJoinGambling) o;
            // Needs the same presence state and the same id, so a set 0 differs from an unset 0.
            return (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.gamblingId_ == other.gamblingId_;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52177);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            int hash = 527 + this.getClass().getName().hashCode();
            long gamblingId = this.gamblingId_;
            // Folds the long into an int by XOR of its high and low halves: for 0x0000000100000005
            // the halves 1 and 5 give 4.
            hash = hash * 31 + (int) (gamblingId ^ gamblingId >>> 32);
            return hash;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 52178);
        if (!result.isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                // Written as an int64 varint under tag 8 (field 1, wire type 0); a negative id
                // takes ten bytes.
                output.writeInt64(1, this.gamblingId_);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52180);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                // Adds the tag and varint length only when the id is present, matching writeTo.
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.gamblingId_);
            }

            return size;
        }
    }

    @Override
    public ReqOfJoinGambling mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52179);
        if (result.isSupported) {
            return (ReqOfJoinGambling) result.result;
        } else {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 as a varint; a later occurrence overwrites an earlier one.
                if (tag == 8) {
                    this.gamblingId_ = input.readInt64();
                    this.bitField0_ |= 1;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static ReqOfJoinGambling parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 52182);
        if (result.isSupported) {
            return (ReqOfJoinGambling) result.result;
        } else {
            // Malformed bytes raise InvalidProtocolBufferNanoException from the library helper.
            return MessageNano.mergeFrom(new ReqOfJoinGambling(), data);
        }
    }

    public static ReqOfJoinGambling parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 52181);
        if (result.isSupported) {
            return (ReqOfJoinGambling) result.result;
        } else {
            return (new ReqOfJoinGambling()).mergeFrom(input);
        }
    }
}
