/*
 * Holds one optional 64-bit activityId_ and carries it as protobuf nano field 1, varint encoded
 * under tag 8. Bit 1 of bitField0_ tracks presence apart from the value, so the setter,
 * clearActivityId, clear and mergeFrom each update both together. writeTo and
 * computeSerializedSize emit the field only when that bit is set. hashCode, writeTo,
 * computeSerializedSize, mergeFrom and both parseFrom methods first hand the call to
 * PatchProxy.proxy and return its result when it reports isSupported.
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

public final class ReqOfGetActivityById extends MessageNano {
    private static volatile ReqOfGetActivityById[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The 64-bit value, 0 whenever the presence bit is clear, because every path that clears the
     * bit also zeroes it.
     */
    private long activityId_;
    /**
     * Presence flags; only bit 1 is used.
     */
    private int bitField0_;

    /**
     * A single zero-length array is shared by all callers. Double-checked locking on
     * InternalNano.LAZY_INIT_LOCK with a volatile field stores it once.
     */
    public static ReqOfGetActivityById[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetActivityById[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getActivityId() {
        return this.activityId_;
    }

    public ReqOfGetActivityById setActivityId(long activityId) {
        this.activityId_ = activityId;
        // Setting the bit is what makes writeTo include the field, so an explicit 0 is still sent.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasActivityId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetActivityById clearActivityId() {
        this.activityId_ = 0;
        // -2 equals ~1, so this clears only the presence bit.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfGetActivityById() {
        clear();
    }

    public ReqOfGetActivityById clear() {
        this.bitField0_ = 0;
        this.activityId_ = 0;
        // -1 marks the cached size stale so it is recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReqOfGetActivityById)) {
            return false;
        }
        ReqOfGetActivityById reqOfGetActivityById = (ReqOfGetActivityById) obj;
        // Presence and value must both match, so an unset field and one set to 0 compare unequal.
        if ((this.bitField0_ & 1) == (reqOfGetActivityById.bitField0_ & 1) && this.activityId_ == reqOfGetActivityById.activityId_) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51691);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Folds the long into an int by XORing its high and low halves, the same fold
        // Long.hashCode uses; e.g. (1L << 32) | 5 folds to 1 ^ 5 = 4. Presence is left out, so
        // unset and set-to-0 hash alike.
        return ((getClass().getName().hashCode() + 527) * 31) + ((int) (this.activityId_ ^ (this.activityId_ >>> 32)));
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        Object[] args = new Object[]{codedOutputByteBufferNano};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 51692);
        if (!proxy.isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                // With varint encoding, negative ids take 10 bytes, while small positive ids take
                // one or two.
                codedOutputByteBufferNano.writeInt64(1, this.activityId_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51693);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        // Adds the tag byte plus the varint length of the value, only when present; e.g. id 1000
        // costs 1 + 2 = 3 bytes.
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(1, this.activityId_) : computeSerializedSize;
    }

    @Override
    public ReqOfGetActivityById mergeFrom(CodedInputByteBufferNano input) throws IOException {
        Object[] args = new Object[]{input};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 51694);
        if (proxy.isSupported) {
            return (ReqOfGetActivityById) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            } else {
                // Later occurrences overwrite earlier ones, so the last value wins.
                this.activityId_ = input.readInt64();
                this.bitField0_ |= 1;
            }
        }
        return this;
    }

    public static ReqOfGetActivityById parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        Object[] args = new Object[]{bytes};
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, 51690);
        if (proxy.isSupported) {
            return (ReqOfGetActivityById) proxy.result;
        }
        // Parses the whole array; malformed input raises InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfGetActivityById(), bytes);
    }

    public static ReqOfGetActivityById parseFrom(CodedInputByteBufferNano input) throws IOException {
        Object[] args = new Object[]{input};
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, 51695);
        if (proxy.isSupported) {
            return (ReqOfGetActivityById) proxy.result;
        }
        // Reads from the current stream position until tag 0.
        return new ReqOfGetActivityById().mergeFrom(input);
    }
}
