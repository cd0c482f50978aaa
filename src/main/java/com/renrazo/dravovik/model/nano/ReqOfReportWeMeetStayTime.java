/*
 * Holds a protobuf nano message with two fields: stayTimeS_ (int32, field 1, presence bit 1) and
 * activityId_ (int64, field 2, presence bit 2). The setters, clear methods and presence bits
 * decide which fields writeTo and computeSerializedSize emit, so a value set to 0 is still sent
 * while an unset one is omitted. mergeFrom accepts any int32 for stayTimeS_ without filtering and
 * stops when the input ends. The parseFrom helpers merge into a new instance, and the
 * serialization, parsing and hashing methods defer to PatchProxy when it handles the call.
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

public final class ReqOfReportWeMeetStayTime extends MessageNano {
    /**
     * Passed to each PatchProxy.proxy call in this class to decide whether a replacement handles
     * that call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so that the double-checked lazy initialization in emptyArray is published safely.
     */
    private static volatile ReqOfReportWeMeetStayTime[] _emptyArray;
    private long activityId_;
    /**
     * Bit 1 marks stayTimeS_ as set and bit 2 marks activityId_ as set. This is the reverse of the
     * field declaration order above.
     */
    private int bitField0_;
    private int stayTimeS_;

    /**
     * Creates the shared zero-length array once under the library's lock, and rechecks for null
     * inside the lock to avoid a second allocation.
     */
    public static ReqOfReportWeMeetStayTime[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfReportWeMeetStayTime[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getStayTimeS() {
        return this.stayTimeS_;
    }

    public ReqOfReportWeMeetStayTime setStayTimeS(int value) {
        this.stayTimeS_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasStayTimeS() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfReportWeMeetStayTime clearStayTimeS() {
        this.stayTimeS_ = 0;
        // -2 equals ~1, so only the stayTimeS_ bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public long getActivityId() {
        return this.activityId_;
    }

    public ReqOfReportWeMeetStayTime setActivityId(long value) {
        this.activityId_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasActivityId() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfReportWeMeetStayTime clearActivityId() {
        this.activityId_ = 0;
        // -3 equals ~2, so only the activityId_ bit is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfReportWeMeetStayTime() {
        // Delegates to clear so that a new instance matches a reset one.
        clear();
    }

    public ReqOfReportWeMeetStayTime clear() {
        this.bitField0_ = 0;
        this.stayTimeS_ = 0;
        this.activityId_ = 0;
        // -1 marks the cached size as stale so that it is recomputed next time.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When a replacement handles the call, this body writes nothing.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 53359).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.stayTimeS_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt64(2, this.activityId_);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53361);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // A tag byte plus the varint. For example, stayTimeS_ = 300 needs two varint bytes,
            // giving 3 in total. A negative int32 is sign-extended to a 10-byte varint.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.stayTimeS_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // Returning here gives the same total as adding and falling through.
            return size + CodedOutputByteBufferNano.computeInt64Size(2, this.activityId_);
        }
        return size;
    }

    public ReqOfReportWeMeetStayTime mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 53362);
        if (proxy.isSupported) {
            return (ReqOfReportWeMeetStayTime) proxy.result;
        }
        while (true) {
            // 0 signals end of input. Tag 8 is field 1 as a varint and tag 16 is field 2 as a
            // varint.
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 16) {
                        // Other tags are skipped, and a false return on an end-group tag ends this
                        // message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.activityId_ = input.readInt64();
                        this.bitField0_ |= 2;
                    }
                } else {
                    // Unlike the enum-style fields in this package, any int32 is stored, including
                    // negatives. A repeated field keeps the last value read.
                    this.stayTimeS_ = input.readInt32();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    public static ReqOfReportWeMeetStayTime parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 53360);
        if (proxy.isSupported) {
            return (ReqOfReportWeMeetStayTime) proxy.result;
        }
        // Malformed bytes raise InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfReportWeMeetStayTime(), data);
    }

    public static ReqOfReportWeMeetStayTime parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 53357);
        if (proxy.isSupported) {
            return (ReqOfReportWeMeetStayTime) proxy.result;
        }
        return new ReqOfReportWeMeetStayTime().mergeFrom(input);
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53358);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Mixes the values but not the presence bits. activityId_ is folded to an int as (int)(v ^
        // (v >>> 32)), so 1L << 32 contributes 1.
        return ((((getClass().getName().hashCode() + 527) * 31) + this.stayTimeS_) * 31) + ((int) (this.activityId_ ^ (this.activityId_ >>> 32)));
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfReportWeMeetStayTime)) {
            return false;
        }
        ReqOfReportWeMeetStayTime other = (ReqOfReportWeMeetStayTime) o;
        // Both the presence bits and the values must match. An instance with stayTimeS_ set to 0
        // is not equal to a fresh one.
        if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.stayTimeS_ == other.stayTimeS_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.activityId_ == other.activityId_) {
            return true;
        }
        return false;
    }
}
