/*
 * Holds a response with an error number, error tips and an optional nested PlanTestResultResponse,
 * and converts it to and from the protocol buffer nano wire format. errNo_ and errTips_ track
 * presence with bits 1 and 2 of bitField0_, while data has no bit and counts as present only when
 * it is non-null. writeTo and computeSerializedSize emit the same fields in number order.
 * mergeFrom, which both parseFrom methods use, reads tags until the input ends and merges repeated
 * field 3 occurrences into one nested message. The errTips setter and the equality, hashing,
 * serialization and parsing methods first offer the call to PatchProxy and use its result when it
 * reports isSupported.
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

public final class RespOfPlanTestResult extends MessageNano {
    private static volatile RespOfPlanTestResult[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    /**
     * Public, and its presence is simply non-null, so assigning null drops field 3 from writeTo
     * and computeSerializedSize.
     */
    public PlanTestResultResponse data;
    private int errNo_;
    private String errTips_;

    /**
     * Same double-checked lazy creation of one shared zero-length array under
     * InternalNano.LAZY_INIT_LOCK.
     */
    public static RespOfPlanTestResult[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfPlanTestResult[0];
                }
            }
        }
        return _emptyArray;
    }

    public final int getErrNo() {
        return this.errNo_;
    }

    /**
     * Any int, including 0, marks field 1 as present.
     */
    public final RespOfPlanTestResult setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public final boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public final RespOfPlanTestResult clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= 0xFFFFFFFE;
        return this;
    }

    public final String getErrTips() {
        return this.errTips_;
    }

    public final RespOfPlanTestResult setErrTips(String errTips) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 57053);
        if (patchProxyResult.isSupported) {
            return (RespOfPlanTestResult) patchProxyResult.result;
        }
        // Null throws NullPointerException and leaves errTips_ and bit 2 unchanged.
        if (errTips != null) {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public final boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public final RespOfPlanTestResult clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= 0xFFFFFFFD;
        return this;
    }

    public RespOfPlanTestResult() {
        this.clear();
    }

    /**
     * data is reset to null rather than to an empty message, so a cleared message writes no field
     * 3.
     */
    public final RespOfPlanTestResult clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.data = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public final boolean equals(Object object) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 57057);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        if (object == this) {
            return true;
        }
        if (!(object instanceof RespOfPlanTestResult)) {
            return false;
        }
        object = (RespOfPlanTestResult)object;
        // Presence bits and values must match for fields 1 and 2; data is then compared by
        // null-ness first and, when it is present, by PlanTestResultResponse.equals.
        if ((this.bitField0_ & 1) == (((RespOfPlanTestResult)object).bitField0_ & 1)) {
            if (this.errNo_ != ((RespOfPlanTestResult)object).errNo_) {
                return false;
            }
            if ((this.bitField0_ & 2) == (((RespOfPlanTestResult)object).bitField0_ & 2)) {
                if (!this.errTips_.equals(((RespOfPlanTestResult)object).errTips_)) {
                    return false;
                }
                PlanTestResultResponse data = this.data;
                if (data == null) {
                    if (((RespOfPlanTestResult)object).data != null) {
                        return false;
                    }
                } else if (!data.equals(((RespOfPlanTestResult)object).data)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int dataHash;
        Object object = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57054);
        if (((PatchProxyResult)object).isSupported) {
            return (Integer)(((PatchProxyResult)object).result);
        }
        int classNameHash = this.getClass().getName().hashCode();
        int errNo = this.errNo_;
        int errTipsHash = this.errTips_.hashCode();
        object = this.data;
        if (object == null) {
            dataHash = 0;
        } else {
            dataHash = object.hashCode();
        }
        // Starts from 527 (17*31) and multiplies by 31 per field; a null data adds 0, and presence
        // bits are left out.
        return (((classNameHash + 527) * 31 + errNo) * 31 + errTipsHash) * 31 + dataHash;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 57055).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeInt32(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.writeString(2, this.errTips_);
        }
        Object object = this.data;
        // writeMessage writes field 3 with a length prefix, which computeSerializedSize must count
        // the same way.
        if (object != null) {
            codedOutputByteBufferNano.writeMessage(3, (MessageNano)object);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public final int computeSerializedSize() {
        Object object = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57058);
        if (((PatchProxyResult)object).isSupported) {
            return (Integer)(((PatchProxyResult)object).result);
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            int errNo = this.errNo_;
            size += CodedOutputByteBufferNano.computeInt32Size(1, errNo);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        PlanTestResultResponse data = this.data;
        // computeMessageSize counts the tag, the length prefix and the nested message's own size.
        return data != null ? size + CodedOutputByteBufferNano.computeMessageSize(3, data) : size;
    }

    @Override
    public final RespOfPlanTestResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 57059);
        if (patchProxyResult.isSupported) {
            return (RespOfPlanTestResult) patchProxyResult.result;
        }
        while (true) {
            int tag;
            // Tag 0 marks the end of the input
            if ((tag = input.readTag()) == 0) {
                return this;
            }
            // 8 is field 1 as a varint, 18 is field 2 length-delimited, and 26 is field 3
            // length-delimited (3<<3|2).
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        // Unknown tags are skipped; a false return ends parsing and returns the
                        // message as read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                    // The nested message is created only the first time field 3 appears. A later
                    // occurrence merges into the same instance, so fields from either occurrence
                    // survive and later values win.
                    if (this.data == null) {
                        this.data = new PlanTestResultResponse();
                    }
                    input.readMessage(this.data);
                    continue;
                }
                this.errTips_ = input.readString();
                this.bitField0_ |= 2;
                continue;
            }
            this.errNo_ = input.readInt32();
            this.bitField0_ |= 1;
        }
    }

    /**
     * Parses a complete byte array into a new message; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static RespOfPlanTestResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 57060);
        if (patchProxyResult.isSupported) {
            return (RespOfPlanTestResult) patchProxyResult.result;
        }
        return MessageNano.mergeFrom(new RespOfPlanTestResult(), data);
    }

    /**
     * Parses from the stream's current position into a new message, stopping at tag 0 or at a tag
     * that parseUnknownField refuses.
     */
    public static RespOfPlanTestResult parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 57056);
        if (patchProxyResult.isSupported) {
            return (RespOfPlanTestResult) patchProxyResult.result;
        }
        return new RespOfPlanTestResult().mergeFrom(input);
    }
}
