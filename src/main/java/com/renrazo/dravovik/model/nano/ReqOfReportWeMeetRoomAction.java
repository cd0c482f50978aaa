/*
 * Holds a protobuf nano message with four fields: activityId_ (int64, field 1), roomId_ (int64,
 * field 2), actionType_ (int32, field 3) and finishUserId_ (int64, field 10). Their presence bits
 * in bitField0_ are 1, 2, 4 and 8 in that order. Setters raise a bit, clear methods drop it, and
 * writeTo and computeSerializedSize include only flagged fields, so a field set to 0 is still
 * sent. mergeFrom decodes tags until the input ends and accepts only the listed actionType_
 * values. The serialization, parsing and hashing methods defer to PatchProxy when it reports the
 * call as handled.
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

public final class ReqOfReportWeMeetRoomAction extends MessageNano {
    /**
     * Passed to each PatchProxy.proxy call in this class to decide whether a replacement handles
     * that call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so that emptyArray's double-checked initialization publishes the array safely
     * across threads.
     */
    private static volatile ReqOfReportWeMeetRoomAction[] _emptyArray;
    private int actionType_;
    private long activityId_;
    /**
     * Bit 1 is activityId_, 2 is roomId_, 4 is actionType_ and 8 is finishUserId_. Note that the
     * bit order does not follow the field declaration order above.
     */
    private int bitField0_;
    private long finishUserId_;
    private long roomId_;

    /**
     * Lazily creates one shared zero-length array under the library's init lock. The repeated null
     * check prevents two threads from each allocating one.
     */
    public static ReqOfReportWeMeetRoomAction[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfReportWeMeetRoomAction[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getActivityId() {
        return this.activityId_;
    }

    public ReqOfReportWeMeetRoomAction setActivityId(long value) {
        this.activityId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasActivityId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfReportWeMeetRoomAction clearActivityId() {
        this.activityId_ = 0;
        // -2 equals ~1, so only the activityId_ bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public long getRoomId() {
        return this.roomId_;
    }

    public ReqOfReportWeMeetRoomAction setRoomId(long value) {
        this.roomId_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasRoomId() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfReportWeMeetRoomAction clearRoomId() {
        this.roomId_ = 0;
        // -3 equals ~2, so only the roomId_ bit is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public int getActionType() {
        return this.actionType_;
    }

    public ReqOfReportWeMeetRoomAction setActionType(int value) {
        this.actionType_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasActionType() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfReportWeMeetRoomAction clearActionType() {
        this.actionType_ = 0;
        // -5 equals ~4, so only the actionType_ bit is cleared.
        this.bitField0_ &= -5;
        return this;
    }

    public long getFinishUserId() {
        return this.finishUserId_;
    }

    public ReqOfReportWeMeetRoomAction setFinishUserId(long value) {
        this.finishUserId_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasFinishUserId() {
        return (this.bitField0_ & 8) != 0;
    }

    public ReqOfReportWeMeetRoomAction clearFinishUserId() {
        this.finishUserId_ = 0;
        // -9 equals ~8, so only the finishUserId_ bit is cleared.
        this.bitField0_ &= -9;
        return this;
    }

    public ReqOfReportWeMeetRoomAction() {
        // Reuses clear so that construction and reset leave identical state.
        clear();
    }

    public ReqOfReportWeMeetRoomAction clear() {
        this.bitField0_ = 0;
        this.activityId_ = 0;
        this.roomId_ = 0;
        this.actionType_ = 0;
        this.finishUserId_ = 0;
        // -1 forces the cached serialized size to be recomputed on next use.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When a replacement handles the call, this body writes nothing.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 53353).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt64(1, this.activityId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt64(2, this.roomId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.actionType_);
        }
        if ((this.bitField0_ & 8) != 0) {
            // finishUserId_ uses field number 10, not 4, even though it takes the fourth presence
            // bit.
            output.writeInt64(10, this.finishUserId_);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53354);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Each flagged field adds a tag byte plus a varint. For example, activityId_ = 1 adds 2
        // bytes, and finishUserId_'s tag 80 still fits in one byte because it is below 128.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.activityId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.actionType_);
        }
        if ((this.bitField0_ & 8) != 0) {
            // Returning the sum directly is equivalent to adding and then falling through.
            return size + CodedOutputByteBufferNano.computeInt64Size(10, this.finishUserId_);
        }
        return size;
    }

    public ReqOfReportWeMeetRoomAction mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 53351);
        if (proxy.isSupported) {
            return (ReqOfReportWeMeetRoomAction) proxy.result;
        }
        while (true) {
            // 0 means end of input. The tags handled below are 8, 16, 24 and 80, that is (field <<
            // 3) | 0 for fields 1, 2, 3 and 10 as varints.
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 16) {
                        if (tag == 24) {
                            // The value is consumed before it is checked. An out-of-list value
                            // such as 42 leaves actionType_ and bit 4 as they were.
                            int value = input.readInt32();
                            // Unknown enum values are skipped
                            if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5 || value == 6 || value == 7 || value == 8 || value == 9 || value == 10) {
                                this.actionType_ = value;
                                this.bitField0_ |= 4;
                            }
                        } else if (tag != 80) {
                            // Unrecognized tags are skipped. A false return marks an end-group tag
                            // and stops parsing this message.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            // A repeated occurrence of the field overwrites the earlier value.
                            this.finishUserId_ = input.readInt64();
                            this.bitField0_ |= 8;
                        }
                    } else {
                        this.roomId_ = input.readInt64();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.activityId_ = input.readInt64();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    public static ReqOfReportWeMeetRoomAction parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 53356);
        if (proxy.isSupported) {
            return (ReqOfReportWeMeetRoomAction) proxy.result;
        }
        // Malformed input raises InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfReportWeMeetRoomAction(), data);
    }

    public static ReqOfReportWeMeetRoomAction parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 53355);
        if (proxy.isSupported) {
            return (ReqOfReportWeMeetRoomAction) proxy.result;
        }
        return new ReqOfReportWeMeetRoomAction().mergeFrom(input);
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53352);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Each long is folded to 32 bits as (int)(v ^ (v >>> 32)). For example, 1L << 32 folds to
        // 1. Presence bits are not mixed in, so an unset field and one set to 0 hash alike.
        return ((((((((527 + getClass().getName().hashCode()) * 31) + ((int) (this.activityId_ ^ (this.activityId_ >>> 32)))) * 31) + ((int) (this.roomId_ ^ (this.roomId_ >>> 32)))) * 31) + this.actionType_) * 31) + ((int) (this.finishUserId_ ^ (this.finishUserId_ >>> 32)));
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfReportWeMeetRoomAction)) {
            return false;
        }
        ReqOfReportWeMeetRoomAction other = (ReqOfReportWeMeetRoomAction) o;
        // Requires each presence bit and each value to match. A field set to 0 therefore differs
        // from the same field left unset, even though the stored values are equal.
        if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.activityId_ == other.activityId_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.roomId_ == other.roomId_ && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.actionType_ == other.actionType_ && (this.bitField0_ & 8) == (other.bitField0_ & 8) && this.finishUserId_ == other.finishUserId_) {
            return true;
        }
        return false;
    }
}
