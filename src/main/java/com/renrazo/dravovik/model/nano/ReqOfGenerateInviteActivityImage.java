/*
 * Holds one optional 32-bit integer, activityId_, and moves it to and from the protobuf nano wire
 * format as field 2 with varint encoding. A presence bit in bitField0_ records whether the value
 * was set or read, separately from the value itself, so an explicit 0 is still written.
 * setActivityId, clearActivityId, clear and mergeFrom each keep the bit and the value in step.
 * writeTo, computeSerializedSize and mergeFrom must agree on the field number, so changing it
 * means changing all three. The hashing, serialization and parsing methods first offer the call to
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

public final class ReqOfGenerateInviteActivityImage extends MessageNano {
    private static volatile ReqOfGenerateInviteActivityImage[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The field value, 0 whenever unset, because clear and clearActivityId zero it together with
     * the presence bit.
     */
    private int activityId_;
    /**
     * Presence flags; only bit 1 is used, marking activityId_ as set.
     */
    private int bitField0_;

    /**
     * Lazily builds one zero-length array shared by all callers. The volatile field plus the
     * second null check under the shared InternalNano.LAZY_INIT_LOCK lock keep it to a single instance across
     * threads.
     */
    public static ReqOfGenerateInviteActivityImage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGenerateInviteActivityImage[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getActivityId() {
        return this.activityId_;
    }

    public ReqOfGenerateInviteActivityImage setActivityId(int activityId) {
        this.activityId_ = activityId;
        // Marking the field present is what makes writeTo emit it, even when activityId is 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasActivityId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGenerateInviteActivityImage clearActivityId() {
        this.activityId_ = 0;
        // -2 is ~1, so this drops only the presence bit and leaves any other bits alone.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfGenerateInviteActivityImage() {
        clear();
    }

    public ReqOfGenerateInviteActivityImage clear() {
        this.bitField0_ = 0;
        this.activityId_ = 0;
        // -1 marks the cached serialized size as not yet computed, so a later size query
        // recomputes it after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReqOfGenerateInviteActivityImage)) {
            return false;
        }
        ReqOfGenerateInviteActivityImage reqOfGenerateInviteActivityImage = (ReqOfGenerateInviteActivityImage) obj;
        // Presence and value must both match, so an unset field and one explicitly set to 0 both
        // hold 0 but compare unequal here.
        return (this.bitField0_ & 1) == (reqOfGenerateInviteActivityImage.bitField0_ & 1) && this.activityId_ == reqOfGenerateInviteActivityImage.activityId_;
    }

    @Override
    public int hashCode() {
        // When PatchProxy.proxy reports isSupported, its result replaces the computation below;
        // each proxied method passes its own numeric id.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51671);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Seeds with 527 (17 times 31), then mixes in the class name hash and the value. Presence
        // is not hashed, so set-to-0 and unset share a hash, which equals still tells apart.
        return ((getClass().getName().hashCode() + 527) * 31) + this.activityId_;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        Object[] args = new Object[]{codedOutputByteBufferNano};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 51672);
        if (!proxy.isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                // Written as a varint, so negative ids take ten bytes on the wire because int32
                // values are sign-extended.
                codedOutputByteBufferNano.writeInt32(2, this.activityId_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51673);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        // Adds the tag and varint length only when the field is present, matching writeTo; e.g. id
        // 300 costs one tag byte plus two value bytes, 3 in total.
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, this.activityId_) : computeSerializedSize;
    }

    @Override
    public ReqOfGenerateInviteActivityImage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        Object[] args = new Object[]{input};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 51674);
        if (proxy.isSupported) {
            return (ReqOfGenerateInviteActivityImage) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            // Tag 0 means the input is exhausted.
            if (tag == 0) {
                break;
            } else if (tag != 16) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            } else {
                // A repeated occurrence overwrites the earlier value, so the last one read wins.
                this.activityId_ = input.readInt32();
                this.bitField0_ |= 1;
            }
        }
        return this;
    }

    public static ReqOfGenerateInviteActivityImage parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        Object[] args = new Object[]{bytes};
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, 51675);
        if (proxy.isSupported) {
            return (ReqOfGenerateInviteActivityImage) proxy.result;
        }
        // Parses the whole array into a fresh instance; malformed input raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfGenerateInviteActivityImage(), bytes);
    }

    public static ReqOfGenerateInviteActivityImage parseFrom(CodedInputByteBufferNano input) throws IOException {
        Object[] args = new Object[]{input};
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, 51676);
        if (proxy.isSupported) {
            return (ReqOfGenerateInviteActivityImage) proxy.result;
        }
        // Reads from the stream's current position until tag 0 or a stop from parseUnknownField.
        return new ReqOfGenerateInviteActivityImage().mergeFrom(input);
    }
}
