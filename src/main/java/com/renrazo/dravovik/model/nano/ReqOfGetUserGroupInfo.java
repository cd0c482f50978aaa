/*
 * Holds a request message with one optional int32 field, groupType, and converts it to and from
 * protobuf nano wire bytes. setGroupType stores the value and raises bit 1 of bitField0_, and
 * writeTo, computeSerializedSize and equals consult that bit, so the field is present only once
 * set or parsed. mergeFrom reads fields from a stream, and both parseFrom overloads run it on a
 * fresh instance. Most methods first check PatchProxy and return a supported replacement result
 * instead of their own body.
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

public final class ReqOfGetUserGroupInfo extends MessageNano {
    /**
     * Patch hook passed to each PatchProxy.proxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfGetUserGroupInfo[] _emptyArray;
    /**
     * Bit 1 marks groupType_ as present; without it, even a nonzero value would be neither written
     * nor treated as set.
     */
    private int bitField0_;
    private int groupType_;

    public static ReqOfGetUserGroupInfo[] emptyArray() {
        // Double-checked lazy init, so the lock is taken only until the array exists.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetUserGroupInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getGroupType() {
        return this.groupType_;
    }

    public ReqOfGetUserGroupInfo setGroupType(int value) {
        // Any int, including 0 or a negative value, is accepted and marks the field present, so an
        // explicit 0 is serialized.
        this.groupType_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasGroupType() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetUserGroupInfo clearGroupType() {
        this.groupType_ = 0;
        // -2 is every bit except bit 1, so only the groupType flag is dropped.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfGetUserGroupInfo() {
        clear();
    }

    public ReqOfGetUserGroupInfo clear() {
        this.bitField0_ = 0;
        this.groupType_ = 0;
        // -1 invalidates the cached serialized size after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfGetUserGroupInfo)) {
            return false;
        }
        ReqOfGetUserGroupInfo other = (ReqOfGetUserGroupInfo) o;
        // Both the presence bit and the value must match; a message given setGroupType(0) is not
        // equal to a fresh one.
        if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || this.groupType_ != other.groupType_) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52055);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // 527 (17 * 31) plus the class-name hash, times 31, plus the raw value. For example,
        // groupType 5 adds 5 after the multiply. The presence bit is not included.
        return ((527 + getClass().getName().hashCode()) * 31) + this.groupType_;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 52056).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            // Written under field number 1 only when present.
            output.writeInt32(1, this.groupType_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52057);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // The early return equals adding the int32 field's size to the base; this must stay in
            // step with writeTo.
            return size + CodedOutputByteBufferNano.computeInt32Size(1, this.groupType_);
        }
        return size;
    }

    @Override
    public ReqOfGetUserGroupInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52059);
        if (result.isSupported) {
            return (ReqOfGetUserGroupInfo) result.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type. Other nonzero tags are skipped, and a false
            // return from parseUnknownField ends parsing.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // A repeated field 1 overwrites the earlier value, and nothing is reset first, so
                // the field keeps its current value when absent from the input.
                this.groupType_ = input.readInt32();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfGetUserGroupInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 52060);
        if (result.isSupported) {
            return (ReqOfGetUserGroupInfo) result.result;
        }
        // Parses a complete byte array into a new instance; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfGetUserGroupInfo(), data);
    }

    public static ReqOfGetUserGroupInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 52058);
        if (result.isSupported) {
            return (ReqOfGetUserGroupInfo) result.result;
        }
        // Parses from the stream's current position into a new instance.
        return new ReqOfGetUserGroupInfo().mergeFrom(input);
    }
}
