/*
 * Holds a request message of three optional fields, an order id, a sync flag and a target uid, and
 * converts it to and from the protocol buffer wire format through the nano runtime. Each setter
 * records presence in bitField0_, and writeTo, computeSerializedSize and equals read those bits,
 * so only set fields are written and sized, and presence counts toward equality. mergeFrom fills
 * fields from a stream and sets the same bits, and each static parseFrom builds a cleared instance
 * and merges into it. The serialization, hashing and parsing methods first ask PatchProxy whether
 * a patch handles the call and, if so, return its result instead of running their own body.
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

public final class ReqOfDeliverGoods extends MessageNano {
    /**
     * Shared zero-length array created lazily by emptyArray; volatile, so a thread that sees it
     * non-null also sees the finished array.
     */
    private static volatile ReqOfDeliverGoods[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for orderId_, 2 for sync_, 4 for targetUid_. A field whose bit is clear is
     * skipped by writeTo and computeSerializedSize, so a field set to 0 is still sent while a
     * cleared one is not.
     */
    private int bitField0_;
    private long orderId_;
    private boolean sync_;
    private long targetUid_;

    /**
     * Double-checked locking: the unlocked check skips the shared lock once the array exists, and
     * the second check inside the lock stops two racing threads from each storing a new array.
     */
    public static ReqOfDeliverGoods[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfDeliverGoods[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getOrderId() {
        return this.orderId_;
    }

    public ReqOfDeliverGoods setOrderId(long value) {
        this.orderId_ = value;
        // Marks the field present, so even a value of 0 set here is written, unlike after
        // clearOrderId.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasOrderId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfDeliverGoods clearOrderId() {
        this.orderId_ = 0;
        // -2 has every bit set except 1, so only the orderId_ bit drops; for example bits 7 become
        // 6 and the other two fields stay present.
        this.bitField0_ &= -2;
        return this;
    }

    public boolean getSync() {
        return this.sync_;
    }

    public ReqOfDeliverGoods setSync(boolean value) {
        this.sync_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasSync() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfDeliverGoods clearSync() {
        this.sync_ = false;
        // -3 clears only bit 2: bits 7 become 5.
        this.bitField0_ &= -3;
        return this;
    }

    public long getTargetUid() {
        return this.targetUid_;
    }

    public ReqOfDeliverGoods setTargetUid(long value) {
        this.targetUid_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasTargetUid() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfDeliverGoods clearTargetUid() {
        this.targetUid_ = 0;
        // -5 clears only bit 4: bits 7 become 3.
        this.bitField0_ &= -5;
        return this;
    }

    public ReqOfDeliverGoods() {
        clear();
    }

    public ReqOfDeliverGoods clear() {
        this.bitField0_ = 0;
        this.orderId_ = 0;
        this.sync_ = false;
        this.targetUid_ = 0;
        // -1 marks the serialized size as not yet computed, so a size cached before the reset is
        // not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 51431);
        if (!proxy.isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                // Field numbers 1, 2 and 3 used here must match the tags mergeFrom accepts (8, 16,
                // 24) and the sizes computed in computeSerializedSize.
                output.writeInt64(1, this.orderId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeBool(2, this.sync_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeInt64(3, this.targetUid_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51432);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Adds to the base class's size the tag-plus-value size of each present field; for
        // example, only orderId_ set to 1 adds one tag byte and one varint byte, 2 in total.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.orderId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.sync_);
        }
        if ((this.bitField0_ & 4) != 0) {
            // Returns early because this is the last field; the result equals falling through to
            // the final return.
            return size + CodedOutputByteBufferNano.computeInt64Size(3, this.targetUid_);
        }
        return size;
    }

    @Override
    public ReqOfDeliverGoods mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51429);
        if (proxy.isSupported) {
            return (ReqOfDeliverGoods) proxy.result;
        }
        // Reads tags until the end of input (tag 0) or until parseUnknownField returns false. A
        // tag is field number * 8 + wire type, so 8, 16 and 24 are fields 1, 2 and 3 as varints; a
        // field seen twice keeps its last value.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.orderId_ = input.readInt64();
                this.bitField0_ |= 1;
            } else if (tag == 16) {
                this.sync_ = input.readBool();
                this.bitField0_ |= 2;
            } else if (tag == 24) {
                this.targetUid_ = input.readInt64();
                this.bitField0_ |= 4;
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
        if (!(o instanceof ReqOfDeliverGoods)) {
            return false;
        }
        ReqOfDeliverGoods other = (ReqOfDeliverGoods) o;
        // Equal only when every field has the same presence bit and the same value; because
        // clearing also resets the value, an absent field always holds 0 or false here.
        if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.orderId_ == other.orderId_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.sync_ == other.sync_ && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.targetUid_ == other.targetUid_) {
            return true;
        }
        return false;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51430);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // 527 is 17 * 31; seeding with the class name keeps other message types with the same
        // field values from hashing alike. Presence bits are not mixed in.
        int hashCode = (527 + getClass().getName().hashCode()) * 31;
        long j = this.orderId_;
        // Each long is folded as v ^ (v >>> 32) and the boolean becomes 1231 or 1237, the same
        // values Long.hashCode and Boolean.hashCode give.
        return ((((hashCode + ((int) (j ^ (j >>> 32)))) * 31) + (this.sync_ ? 1231 : 1237)) * 31) + ((int) (this.targetUid_ ^ (this.targetUid_ >>> 32)));
    }

    public static ReqOfDeliverGoods parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Static entry: passes null in place of the instance and true where the instance methods
        // pass false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 51433);
        if (proxy.isSupported) {
            return (ReqOfDeliverGoods) proxy.result;
        }
        // Parses into a fresh, cleared instance, so no earlier state carries into the result.
        return MessageNano.mergeFrom(new ReqOfDeliverGoods(), data);
    }

    public static ReqOfDeliverGoods parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 51434);
        if (proxy.isSupported) {
            return (ReqOfDeliverGoods) proxy.result;
        }
        // Reads from the stream's current position and stops at end of input or where
        // parseUnknownField returns false, as in mergeFrom.
        return new ReqOfDeliverGoods().mergeFrom(input);
    }
}
