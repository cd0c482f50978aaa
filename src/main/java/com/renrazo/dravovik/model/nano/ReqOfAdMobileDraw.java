/*
 * Models a protobuf nano message with one optional string field, number 1, stored in fullMobile_;
 * bit 0 of bitField0_ records whether it is set. setFullMobile and clearFullMobile keep the value
 * and the bit together. writeTo and computeSerializedSize include the field only while the bit is
 * set, and mergeFrom sets it when tag 10 arrives. The setter, equals, hashCode, writeTo,
 * computeSerializedSize, mergeFrom and both parseFrom overloads first let PatchProxy answer the
 * call when a hot patch is installed.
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

public final class ReqOfAdMobileDraw extends MessageNano {
    /**
     * Shared zero-length array, created once on first use under InternalNano.LAZY_INIT_LOCK.
     */
    private static volatile ReqOfAdMobileDraw[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    private String fullMobile_;

    public static ReqOfAdMobileDraw[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfAdMobileDraw[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getFullMobile() {
        return this.fullMobile_;
    }

    public ReqOfAdMobileDraw setFullMobile(String value) {
        // A supported patch result replaces the body, null check included.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 50816);
        if (proxy.isSupported) {
            return (ReqOfAdMobileDraw) proxy.result;
        } else if (value != null) {
            this.fullMobile_ = value;
            this.bitField0_ = 1 | this.bitField0_;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasFullMobile() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfAdMobileDraw clearFullMobile() {
        this.fullMobile_ = "";
        // Clears only bit 0, after the value has been reset to an empty string.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfAdMobileDraw() {
        // clear makes sure fullMobile_ starts as an empty string rather than null, which equals
        // and hashCode depend on.
        clear();
    }

    public ReqOfAdMobileDraw clear() {
        this.bitField0_ = 0;
        this.fullMobile_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano, java.lang.Object
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 50813);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof ReqOfAdMobileDraw)) {
                return false;
            }
            ReqOfAdMobileDraw reqOfAdMobileDraw = (ReqOfAdMobileDraw) obj;
            // Presence bits and strings must both match, so a cleared field and one set to ""
            // differ.
            return (this.bitField0_ & 1) == (reqOfAdMobileDraw.bitField0_ & 1) && this.fullMobile_.equals(reqOfAdMobileDraw.fullMobile_);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano, java.lang.Object
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50810);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The presence bit is not hashed, which keeps the hash consistent with equals; 527 is 17 *
        // 31.
        return ((getClass().getName().hashCode() + 527) * 31) + this.fullMobile_.hashCode();
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 50811).isSupported) {
            // Uses the same condition as computeSerializedSize, so the computed size and the
            // written bytes agree.
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.fullMobile_);
            }
            super.writeTo(output);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50814);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        // For an 11-character ASCII value this adds 1 tag byte, 1 length byte and 11 data bytes,
        // 13 in all.
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(1, this.fullMobile_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfAdMobileDraw mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 50812);
        if (proxy.isSupported) {
            return (ReqOfAdMobileDraw) proxy.result;
        }
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            // Any tag other than 10 (field 1, length-delimited) is skipped; parseUnknownField
            // returns false on an end-group tag, ending the parse.
            if (readTag != 10) {
                if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    return this;
                }
            } else {
                // A repeated field 1 overwrites the earlier value.
                this.fullMobile_ = input.readString();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfAdMobileDraw parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 50815);
        if (proxy.isSupported) {
            return (ReqOfAdMobileDraw) proxy.result;
        }
        return MessageNano.mergeFrom(new ReqOfAdMobileDraw(), data);
    }

    public static ReqOfAdMobileDraw parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 50817);
        if (proxy.isSupported) {
            return (ReqOfAdMobileDraw) proxy.result;
        }
        return new ReqOfAdMobileDraw().mergeFrom(input);
    }
}
