/*
 * Holds a two-field protobuf-nano response, an int error number and an error-tips string, and
 * converts it to and from the wire format. Each setter records presence in bitField0_ (bit value 1
 * for errNo_, 2 for errTips_). writeTo and computeSerializedSize emit only fields whose bit is
 * set, and mergeFrom sets the bits as it reads. Several methods first call PatchProxy.proxy and,
 * when it reports isSupported, use its outcome in place of their own body.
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

public final class RespOfReportUserCareer extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray; volatile so that a thread seeing it
     * non-null outside the lock also sees the finished array.
     */
    private static volatile RespOfReportUserCareer[] _emptyArray;

    private int errNo_;

    private String errTips_;
    /**
     * Presence bits: 1 marks errNo_ as set, 2 marks errTips_; a field whose bit is clear is left
     * out of the encoding whatever its value.
     */
    private int bitField0_;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns one shared empty array; the second null check inside the lock keeps two racing
     * threads from each creating one.
     */
    public static RespOfReportUserCareer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfReportUserCareer[0];
                }
            }
        }

        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Setting 0 still sets bit 1, so an explicit zero is written by writeTo, unlike a cleared
     * field.
     */
    public RespOfReportUserCareer setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfReportUserCareer clearErrNo() {
        this.errNo_ = 0;
        // -2 is all ones except bit 0, so this clears only the errNo_ presence bit.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfReportUserCareer setErrTips(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 57380);
        if (proxyResult.isSupported) {
            return (RespOfReportUserCareer) proxyResult.result;
        } else {
            // Null is rejected so errTips_ never holds null, which equals and hashCode rely on
            // when they call methods on it.
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.errTips_ = value;
                this.bitField0_ |= 2;
                return this;
            }
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfReportUserCareer clearErrTips() {
        this.errTips_ = "";
        // -3 is all ones except bit 1, clearing only the errTips_ bit and leaving errNo_'s bit as
        // it was.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfReportUserCareer() {
        this.clear();
    }

    /**
     * Resets to the freshly constructed state: no presence bits, default values, and cachedSize
     * -1, which the nano runtime reads as size not yet computed.
     */
    public RespOfReportUserCareer clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 57375);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof RespOfReportUserCareer)) {
            return false;
        } else {
            RespOfReportUserCareer other = (RespOfReportUserCareer) o;
            // Equal only if both presence bits and both values match, so a cleared errNo_ differs
            // from one explicitly set to 0.
            return (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.errNo_ == other.errNo_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.errTips_.equals(other.errTips_);
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57373);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // 527 is 17 * 31; the hash mixes the class name, errNo_ and errTips_ but not the
            // presence bits, which stays consistent with equals because equal messages share all
            // three.
            int result = 527;
            result = result * 31 + this.getClass().getName().hashCode();
            result = result * 31 + this.errNo_;
            result = result * 31 + this.errTips_.hashCode();
            return result;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 57374).isSupported) {
            // Field 1 goes out as an int32 varint, field 2 as a length-delimited string;
            // computeSerializedSize checks the same bits, and the two must change together or the
            // computed size will not match the bytes written.
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.errTips_);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57376);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Adds each present field's tag-plus-value size to the base size from MessageNano,
            // mirroring the checks in writeTo.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
            }

            return size;
        }
    }

    @Override
    public RespOfReportUserCareer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 57379);
        if (proxyResult.isSupported) {
            return (RespOfReportUserCareer) proxyResult.result;
        } else {
            // Reads tags until readTag returns 0 at the end of input; values merge into the
            // current object without clearing it, so fields absent from the input keep their
            // earlier values and a field seen twice keeps the last one.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), the varint errNo_.
                    case 8:
                        this.errNo_ = input.readInt32();
                        this.bitField0_ |= 1;
                        break;
                    // Tag 18 is field 2 with wire type 2 (2 << 3 | 2), a length-delimited string.
                    case 18:
                        this.errTips_ = input.readString();
                        this.bitField0_ |= 2;
                        break;
                    default:
                        // Any other tag goes to WireFormatNano.parseUnknownField. A false result stops parsing and
                        // returns the fields read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static RespOfReportUserCareer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 57378);
        // Parses into a fresh instance; MessageNano.mergeFrom wraps the bytes and throws
        // InvalidProtocolBufferNanoException on malformed data.
        return proxyResult.isSupported ? (RespOfReportUserCareer) proxyResult.result : (RespOfReportUserCareer) MessageNano.mergeFrom(new RespOfReportUserCareer(), data);
    }

    public static RespOfReportUserCareer parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 57377);
        // Reads from an existing stream into a new instance, stopping where that stream yields tag
        // 0.
        return proxyResult.isSupported ? (RespOfReportUserCareer) proxyResult.result : (new RespOfReportUserCareer()).mergeFrom(input);
    }
}
