/*
 * Holds a protobuf nano response with an int error number as field 1, a string error tip as field
 * 2 and a nested UserCampFinishReport as field 3. It moves this response to and from the protobuf
 * wire format. Presence of the two scalars is kept as bits in bitField0_, while the nested report
 * is present exactly when data is non-null. Setters and mergeFrom set the bits, and clear methods
 * reset them. writeTo, computeSerializedSize and equals read them. Several methods consult
 * PatchProxy.proxy first and return its result in place of their own body when it reports
 * isSupported.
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

public final class RespOfUserCampFinishReport extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Zero-length array shared by all callers of emptyArray; volatile so the double-checked lock
     * publishes it fully built.
     */
    private static volatile RespOfUserCampFinishReport[] _emptyArray;
    /**
     * Bit 1 means errNo_ was set, bit 2 means errTips_ was set; data has no bit of its own.
     */
    private int bitField0_;
    /**
     * Public and assigned directly; when non-null it is serialized as field 3, and clear sets it
     * back to null.
     */
    public UserCampFinishReport data;
    private int errNo_;
    private String errTips_;

    /**
     * The second null check under InternalNano.LAZY_INIT_LOCK keeps concurrent first calls from
     * creating two arrays.
     */
    public static RespOfUserCampFinishReport[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfUserCampFinishReport[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfUserCampFinishReport setErrNo(int i) {
        this.errNo_ = i;
        // Marks presence even for 0, so an explicitly set 0 is serialized while a cleared 0 is
        // not.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        if ((this.bitField0_ & 1) != 0) {
            return true;
        }
        return false;
    }

    public RespOfUserCampFinishReport clearErrNo() {
        this.errNo_ = 0;
        // -2 has every bit on except bit 1, so only the errNo_ presence bit is dropped.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfUserCampFinishReport setErrTips(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 57824);
        if (proxy.isSupported) {
            return (RespOfUserCampFinishReport) proxy.result;
        }
        // Null is refused with NullPointerException so errTips_ stays non-null for equals,
        // hashCode and writeTo.
        if (str != null) {
            this.errTips_ = str;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        if ((this.bitField0_ & 2) != 0) {
            return true;
        }
        return false;
    }

    public RespOfUserCampFinishReport clearErrTips() {
        this.errTips_ = "";
        // -3 has every bit on except bit 2; the value goes back to "", never null.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfUserCampFinishReport() {
        clear();
    }

    /**
     * Called by the constructor, so a new instance starts with no presence bits, default values
     * and null data.
     */
    public RespOfUserCampFinishReport clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // The old report is detached rather than cleared in place, so other references to it keep
        // their contents.
        this.data = null;
        // -1 forces the base class to recompute the serialized size on next use.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 57828);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof RespOfUserCampFinishReport)) {
                return false;
            }
            RespOfUserCampFinishReport respOfUserCampFinishReport = (RespOfUserCampFinishReport) obj;
            int i = this.bitField0_;
            // Presence bits and values of both scalars must match before data is looked at.
            if ((i & 1) == (respOfUserCampFinishReport.bitField0_ & 1) && this.errNo_ == respOfUserCampFinishReport.errNo_ && (i & 2) == (respOfUserCampFinishReport.bitField0_ & 2) && this.errTips_.equals(respOfUserCampFinishReport.errTips_)) {
                UserCampFinishReport userCampFinishReport = this.data;
                // Null on both sides counts as equal; otherwise UserCampFinishReport.equals
                // decides.
                if (userCampFinishReport == null) {
                    if (respOfUserCampFinishReport.data != null) {
                        return false;
                    }
                } else if (!userCampFinishReport.equals(respOfUserCampFinishReport.data)) {
                    return false;
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57825);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Chain starts at 527 (17 × 31) and multiplies by 31 before each of class name, errNo_,
        // errTips_ and data; null data adds 0, and presence bits are not hashed.
        int hashCode = (((((527 + getClass().getName().hashCode()) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31;
        UserCampFinishReport userCampFinishReport = this.data;
        return hashCode + (userCampFinishReport == null ? 0 : userCampFinishReport.hashCode());
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // When the proxy handles the call nothing is written; otherwise set scalars go first, then
        // data as a length-prefixed field 3.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 57826).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            UserCampFinishReport userCampFinishReport = this.data;
            if (userCampFinishReport != null) {
                codedOutputByteBufferNano.writeMessage(3, userCampFinishReport);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57829);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Each condition here must match writeTo's, or the precomputed length of an enclosing
        // message would not match the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        UserCampFinishReport userCampFinishReport = this.data;
        if (userCampFinishReport != null) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(3, userCampFinishReport);
        }
        return computeSerializedSize;
    }

    @Override
    public RespOfUserCampFinishReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 57831);
        if (proxy.isSupported) {
            return (RespOfUserCampFinishReport) proxy.result;
        }
        while (true) {
            // readTag returns 0 at end of input, which ends parsing with the fields read so far.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 8 is field 1 as varint (1 << 3 | 0), 18 is field 2 length-delimited (2 << 3 | 2), 26
            // is field 3 length-delimited (3 << 3 | 2); a repeated scalar keeps its last value.
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        // Unrecognised tags are skipped; parseUnknownField returns false on an
                        // end-group tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Reusing an existing data object means repeated field-3 entries, or a
                        // report set before mergeFrom, are merged into rather than replaced.
                        if (this.data == null) {
                            this.data = new UserCampFinishReport();
                        }
                        input.readMessage(this.data);
                    }
                } else {
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 2;
                }
            } else {
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            }
        }
    }

    public static RespOfUserCampFinishReport parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 57830);
        if (proxy.isSupported) {
            return (RespOfUserCampFinishReport) proxy.result;
        }
        // A fresh cleared instance holds only what the bytes contain; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfUserCampFinishReport(), bArr);
    }

    public static RespOfUserCampFinishReport parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 57827);
        if (proxy.isSupported) {
            return (RespOfUserCampFinishReport) proxy.result;
        }
        // Consumes the stream from its current position until end of input or an end-group tag.
        return new RespOfUserCampFinishReport().mergeFrom(input);
    }
}
