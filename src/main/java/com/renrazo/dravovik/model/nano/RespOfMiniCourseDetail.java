/*
 * Holds a protobuf-nano response made of an error number, an error text and an optional nested
 * MiniCourseDetailResp, and converts it to and from the wire format. The two scalars track
 * presence through bits 1 and 2 of bitField0_, while the nested message counts as present whenever
 * data is non-null. writeTo and computeSerializedSize emit fields 1 to 3 under those same tests,
 * and mergeFrom reads them back, creating data the first time field 3 appears. Several methods
 * first defer to PatchProxy.proxy and return its result when it reports isSupported.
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

public final class RespOfMiniCourseDetail extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile RespOfMiniCourseDetail[] _emptyArray;
    /**
     * Only bit 1 (errNo) and bit 2 (errTips) are used; data has no bit.
     */
    private int bitField0_;
    /**
     * Public and without a presence bit, so null means absent; assigning it directly is enough to
     * have it serialized as field 3.
     */
    public MiniCourseDetailResp data;
    private int errNo_;
    private String errTips_;

    public static RespOfMiniCourseDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfMiniCourseDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfMiniCourseDetail setErrNo(int i) {
        this.errNo_ = i;
        this.bitField0_ = 1 | this.bitField0_;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfMiniCourseDetail clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    /**
     * A null argument throws NullPointerException, which keeps errTips_ non-null for equals and
     * hashCode.
     */
    public RespOfMiniCourseDetail setErrTips(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 56604);
        if (proxy.isSupported) {
            return (RespOfMiniCourseDetail) proxy.result;
        }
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

    public RespOfMiniCourseDetail clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfMiniCourseDetail() {
        clear();
    }

    /**
     * Also drops any nested data reference, so a cleared message writes no field 3.
     */
    public RespOfMiniCourseDetail clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.data = null;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 56601);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RespOfMiniCourseDetail)) {
            return false;
        }
        RespOfMiniCourseDetail respOfMiniCourseDetail = (RespOfMiniCourseDetail) obj;
        // Scalars must match in both presence bit and value before data is compared.
        if ((this.bitField0_ & 1) != (respOfMiniCourseDetail.bitField0_ & 1) || this.errNo_ != respOfMiniCourseDetail.errNo_ || (this.bitField0_ & 2) != (respOfMiniCourseDetail.bitField0_ & 2) || !this.errTips_.equals(respOfMiniCourseDetail.errTips_)) {
            return false;
        }
        // Two null data references count as equal; otherwise the nested equals decides.
        MiniCourseDetailResp miniCourseDetailResp = this.data;
        if (miniCourseDetailResp == null) {
            if (respOfMiniCourseDetail.data != null) {
                return false;
            }
        } else if (!miniCourseDetailResp.equals(respOfMiniCourseDetail.data)) {
            return false;
        }
        return true;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int hashCode() {
        int i;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56599);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The trailing + 0 is the hash term added before the nested part; data then contributes
        // its own hash, or 0 when it is null. With int overflow the result simply wraps.
        int hashCode = ((((((527 + getClass().getName().hashCode()) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31) + 0;
        MiniCourseDetailResp miniCourseDetailResp = this.data;
        if (miniCourseDetailResp != null) {
            i = miniCourseDetailResp.hashCode();
        } else {
            i = 0;
        }
        return hashCode + i;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 56600).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            // The nested message is written as field 3, length-delimited, and only when data is
            // non-null; the base class output follows it.
            MiniCourseDetailResp miniCourseDetailResp = this.data;
            if (miniCourseDetailResp != null) {
                codedOutputByteBufferNano.writeMessage(3, miniCourseDetailResp);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56602);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        MiniCourseDetailResp miniCourseDetailResp = this.data;
        // Adds the size of field 3 only when data is non-null, matching the condition used in
        // writeTo.
        return miniCourseDetailResp != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(3, miniCourseDetailResp) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public RespOfMiniCourseDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 56605);
        if (proxy.isSupported) {
            return (RespOfMiniCourseDetail) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag != 26) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // An existing data object is reused, so a repeated field 3 merges into the same
                // nested message rather than replacing it.
                if (this.data == null) {
                    this.data = new MiniCourseDetailResp();
                }
                // Reads one length-prefixed nested message into data.
                input.readMessage(this.data);
            }
        }
    }

    /**
     * Builds a new instance and merges the entire byte array into it; malformed input throws
     * InvalidProtocolBufferNanoException.
     */
    public static RespOfMiniCourseDetail parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 56603);
        if (proxy.isSupported) {
            return (RespOfMiniCourseDetail) proxy.result;
        }
        return MessageNano.mergeFrom(new RespOfMiniCourseDetail(), bArr);
    }

    /**
     * Reads from the stream into a new, cleared instance and returns it.
     */
    public static RespOfMiniCourseDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 56598);
        if (proxy.isSupported) {
            return (RespOfMiniCourseDetail) proxy.result;
        }
        return new RespOfMiniCourseDetail().mergeFrom(input);
    }
}
