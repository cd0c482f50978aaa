/*
 * Carries a protobuf-nano response with an int error code and a string of tips, and round-trips it
 * through the binary wire format. The int field bitField0_ records which of the two fields are
 * present; setters raise its bits and clear methods lower them. writeTo and computeSerializedSize
 * emit only present fields in field-number order, and mergeFrom sets bits as it reads each tag.
 * Several methods begin with a PatchProxy call on changeQuickRedirect and return that call's
 * result instead of running their own body when it is supported.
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

public final class RespOfReportInterviewSchedule extends MessageNano {
    /**
     * Shared empty array, created at most once under InternalNano.LAZY_INIT_LOCK with a double
     * null check.
     */
    private static volatile RespOfReportInterviewSchedule[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence mask: bit 1 for errNo_, bit 2 for errTips_; equals compares these bits, not only
     * the values.
     */
    private int bitField0_;
    private int errNo_;
    /**
     * Starts as "" through clear(); setErrTips rejects null, so later dereferences need no null
     * check.
     */
    private String errTips_;

    public static RespOfReportInterviewSchedule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfReportInterviewSchedule[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfReportInterviewSchedule setErrNo(int i) {
        this.errNo_ = i;
        // The bit, not the value, decides whether writeTo emits field 1, so setErrNo(0) still
        // produces bytes.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfReportInterviewSchedule clearErrNo() {
        this.errNo_ = 0;
        // -2 is all ones except bit 1, so the AND clears errNo presence alone.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfReportInterviewSchedule setErrTips(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 57308);
        if (proxy.isSupported) {
            return (RespOfReportInterviewSchedule) proxy.result;
        }
        // Only a non-null value is stored; null reaches the throw below with the message
        // unchanged.
        if (str != null) {
            this.errTips_ = str;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfReportInterviewSchedule clearErrTips() {
        this.errTips_ = "";
        // -3 is all ones except bit 2, so only errTips presence is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfReportInterviewSchedule() {
        clear();
    }

    public RespOfReportInterviewSchedule clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // -1 marks the cached serialized size as stale, forcing a recount before it is used.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 57311);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof RespOfReportInterviewSchedule)) {
                return false;
            }
            RespOfReportInterviewSchedule respOfReportInterviewSchedule = (RespOfReportInterviewSchedule) obj;
            // A message that had setErrNo(7) and then clearErrNo() is equal to a fresh one,
            // because both the value 0 and the lowered bit match.
            if ((this.bitField0_ & 1) == (respOfReportInterviewSchedule.bitField0_ & 1) && this.errNo_ == respOfReportInterviewSchedule.errNo_ && (this.bitField0_ & 2) == (respOfReportInterviewSchedule.bitField0_ & 2) && this.errTips_.equals(respOfReportInterviewSchedule.errTips_)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57309);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Mixes the class name hash, errNo_ and errTips_ with factors of 31, starting from 527,
        // which is 17 * 31. Presence bits are not hashed, so messages that differ only in a bit
        // share a hash while equals still tells them apart.
        return ((((527 + getClass().getName().hashCode()) * 31) + this.errNo_) * 31) + this.errTips_.hashCode();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 57310).isSupported) {
            // Fields go out in field-number order, and each is guarded by its own presence bit.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57312);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        // Must stay in step with writeTo. errNo_ 127 fits one varint byte (2 bytes with the tag),
        // but 128 needs two (3 bytes); errTips_ "abc" adds tag, length and three chars, 5 bytes.
        return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.errTips_) : computeSerializedSize;
    }

    @Override
    public RespOfReportInterviewSchedule mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 57315);
        if (proxy.isSupported) {
            return (RespOfReportInterviewSchedule) proxy.result;
        }
        // Tag 8 is errNo (field 1), tag 18 is errTips (field 2); others are skipped.
        while (true) {
            int tag = codedInputByteBufferNano.readTag();
            // readTag yields 0 at the end of the input, the normal exit from the loop.
            if (tag == 0) {
                return this;
            }
            // 8 decodes as field 1 with varint type, (1 << 3) | 0, and 18 as field 2 with
            // length-delimited type, (2 << 3) | 2.
            if (tag != 8) {
                if (tag != 18) {
                    // Other tags are skipped; when parseUnknownField returns false, the loop exits
                    // and keeps what was already read.
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                        return this;
                    }
                } else {
                    this.errTips_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 2;
                }
            } else {
                // Later occurrences replace earlier ones, and fields missing from the input keep
                // their current values, since nothing is cleared first.
                this.errNo_ = codedInputByteBufferNano.readInt32();
                this.bitField0_ |= 1;
            }
        }
    }

    public static RespOfReportInterviewSchedule parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 57314);
        // Builds a new instance and merges the whole byte array into it; bad data throws
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (RespOfReportInterviewSchedule) proxy.result : MessageNano.mergeFrom(new RespOfReportInterviewSchedule(), bArr);
    }

    public static RespOfReportInterviewSchedule parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 57313);
        // Starts from a cleared instance, so the result holds only what the stream supplies.
        return proxy.isSupported ? (RespOfReportInterviewSchedule) proxy.result : new RespOfReportInterviewSchedule().mergeFrom(codedInputByteBufferNano);
    }
}
