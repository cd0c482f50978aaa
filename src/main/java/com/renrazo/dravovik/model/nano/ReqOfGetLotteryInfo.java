/*
 * Holds a request message with one optional int32 field, number 1, and moves it to and from the
 * protobuf nano wire format. Bit 0x1 of bitField0_ records whether the field is present, and
 * writeTo and computeSerializedSize emit it only then. When parsing, mergeFrom keeps a wire value
 * only if it is 0, 1 or 2 and drops any other value without error, while setActivityCode stores
 * any int. clear(), run by the constructor, resets the value, the bit and the cached size.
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

/**
* 获取抽奖信息接口
*/
public final class ReqOfGetLotteryInfo extends MessageNano {
    private static volatile ReqOfGetLotteryInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Defaults to 0; the presence bit is what tells an explicit 0 from an unset field.
     */
    private int activityCode_;
    private int bitField0_;

    /**
     * Builds the shared zero-length array once, using a double check around the InternalNano lock.
     */
    public static ReqOfGetLotteryInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetLotteryInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getActivityCode() {
        return activityCode_;
    }

    public ReqOfGetLotteryInfo setActivityCode(int value) {
        // Stores any int and marks it present; the 0 to 2 range check exists only in mergeFrom.
        activityCode_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasActivityCode() {
        return (bitField0_ & 0x1) != 0;
    }

    public ReqOfGetLotteryInfo clearActivityCode() {
        activityCode_ = 0;
        // Dropping the bit stops the field from being written, even though the value is back to 0.
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }

    public ReqOfGetLotteryInfo() {
        clear();
    }

    public ReqOfGetLotteryInfo clear() {
        bitField0_ = 0;
        activityCode_ = 0;
        // -1 forces the serialised size to be recomputed on next use.
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfGetLotteryInfo)) {
            return false;
        }
        ReqOfGetLotteryInfo other = (ReqOfGetLotteryInfo) o;
        // Presence and value must both match, so a set 0 and an unset field are not equal.
        return (bitField0_ & 0x1) == (other.bitField0_ & 0x1)
            && activityCode_ == other.activityCode_;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51821);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int result = 17;
        result = 31 * result +  getClass().getName().hashCode();
        // The int value feeds the hash directly; the presence bit is not included.
        result = 31 * result + activityCode_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 51822).isSupported) {
            return;
        }
        // Only a present field is written, e.g. value 2 becomes tag byte 0x08 followed by varint
        // 0x02.
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, activityCode_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51823);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            // For value 2 this adds 2 bytes; a negative int32 is sign-extended to a 10-byte
            // varint, so it costs 11.
            size += CodedOutputByteBufferNano.computeInt32Size(1, activityCode_);
        }
        return size;
    }

    @Override
    public ReqOfGetLotteryInfo mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51820);
        if (result.isSupported) {
            return (ReqOfGetLotteryInfo) result.result;
        }
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped; false, for an end-group tag, ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), a varint.
                case 8: {
                    int value = input.readInt32();
                    // Only 0, 1 and 2 are kept; e.g. a wire value of 5 is read and discarded,
                    // leaving activityCode_ and its bit as they were.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            activityCode_ = value;
                            bitField0_ |= 0x1;
                            break;
                        default:
                            break;
                    }
                    break;
                }
            }
        }
    }

    public static ReqOfGetLotteryInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 51825);
        if (result.isSupported) {
            return (ReqOfGetLotteryInfo) result.result;
        }
        // Fills a new cleared instance from the whole array; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfGetLotteryInfo(), data);
    }

    public static ReqOfGetLotteryInfo parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 51824);
        if (result.isSupported) {
            return (ReqOfGetLotteryInfo) result.result;
        }
        // Reads from the stream's current position until a zero tag or an end-group tag.
        return new ReqOfGetLotteryInfo().mergeFrom(input);
    }
}
