/*
 * Holds a request with two optional ints, a scholarship type and a page type, and converts it to
 * and from protocol buffer wire format. Setters set bit 1 or 2 in bitField0_, and serialization
 * writes only the fields whose bit is on. equals has no PatchProxy check, while hashCode, writeTo,
 * computeSerializedSize, mergeFrom and both parseFrom methods do. In each of those, a supported
 * replacement result is returned before the method's own body runs.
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

public final class ReqOfGetScholarshipRule extends MessageNano {
    /**
     * Shared zero-length array made on first use under the library's lazy-init lock; volatile so
     * other threads see it complete.
     */
    private static volatile ReqOfGetScholarshipRule[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 marks scholarshipType_ as present and bit 2 marks pageType_. A value of 0 is written
     * only when its bit is set.
     */
    private int bitField0_;
    private int pageType_;
    private int scholarshipType_;

    public static ReqOfGetScholarshipRule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetScholarshipRule[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getScholarshipType() {
        return this.scholarshipType_;
    }

    public ReqOfGetScholarshipRule setScholarshipType(int scholarshipType) {
        this.scholarshipType_ = scholarshipType;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasScholarshipType() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetScholarshipRule clearScholarshipType() {
        this.scholarshipType_ = 0;
        // -2 keeps every bit but 1; with both fields set (3), this leaves 2.
        this.bitField0_ &= -2;
        return this;
    }

    public int getPageType() {
        return this.pageType_;
    }

    public ReqOfGetScholarshipRule setPageType(int pageType) {
        this.pageType_ = pageType;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasPageType() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfGetScholarshipRule clearPageType() {
        this.pageType_ = 0;
        // -3 keeps every bit but 2; with both fields set (3), this leaves 1.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfGetScholarshipRule() {
        // clear sets both values to 0 and bitField0_ to 0, so neither field counts as present.
        clear();
    }

    public ReqOfGetScholarshipRule clear() {
        this.bitField0_ = 0;
        this.scholarshipType_ = 0;
        this.pageType_ = 0;
        // -1 marks the cached serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReqOfGetScholarshipRule)) {
            return false;
        }
        ReqOfGetScholarshipRule reqOfGetScholarshipRule = (ReqOfGetScholarshipRule) obj;
        // Presence bits and values must both match, so a pageType_ set to 0 is not equal to one
        // left unset.
        return (this.bitField0_ & 1) == (reqOfGetScholarshipRule.bitField0_ & 1) && this.scholarshipType_ == reqOfGetScholarshipRule.scholarshipType_ && (this.bitField0_ & 2) == (reqOfGetScholarshipRule.bitField0_ & 2) && this.pageType_ == reqOfGetScholarshipRule.pageType_;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51966);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The class name is mixed into the hash, and presence bits are left out. Equal messages
        // still hash alike, since equal values give equal hashes.
        return ((527 + getClass().getName().hashCode()) * 31 + this.scholarshipType_) * 31 + this.pageType_;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 51967).isSupported) {
            return;
        }
        // Output is in field-number order and skips fields without a bit; the field numbers here
        // must stay the same as in mergeFrom.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeInt32(1, this.scholarshipType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.writeInt32(2, this.pageType_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51968);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // This must check the same bits as writeTo so the computed length matches the bytes
        // written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.scholarshipType_);
        }
        return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, this.pageType_) : computeSerializedSize;
    }

    @Override
    public ReqOfGetScholarshipRule mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 51969);
        if (proxy.isSupported) {
            return (ReqOfGetScholarshipRule) proxy.result;
        }
        while (true) {
            int a = codedInputByteBufferNano.readTag();
            if (a == 0) {
                return this;
            }
            // 8 is field 1 and 16 is field 2, both varints (field number shifted left three, wire
            // type 0). Unlike the mission id in the referral request, any int read here is stored.
            if (a == 8) {
                this.scholarshipType_ = codedInputByteBufferNano.readInt32();
                this.bitField0_ |= 1;
            } else if (a == 16) {
                this.pageType_ = codedInputByteBufferNano.readInt32();
                this.bitField0_ |= 2;
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, a)) {
                return this;
            }
        }
    }

    public static ReqOfGetScholarshipRule parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 51970);
        if (proxy.isSupported) {
            return (ReqOfGetScholarshipRule) proxy.result;
        }
        // The bytes are merged into a new empty instance. Bad input raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfGetScholarshipRule(), bArr);
    }

    public static ReqOfGetScholarshipRule parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 51971);
        if (proxy.isSupported) {
            return (ReqOfGetScholarshipRule) proxy.result;
        }
        // A fresh instance is used so nothing set earlier leaks into the result.
        return new ReqOfGetScholarshipRule().mergeFrom(codedInputByteBufferNano);
    }
}
