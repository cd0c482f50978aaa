/*
 * Holds a response with an error number, an error text and a token string, and converts it to and
 * from the protobuf nano wire format as fields 1, 2 and 3. Each setter stores its value and sets
 * its bit in bitField0_; clear and the clearX methods reset values to 0 or the empty string and
 * drop the bits. writeTo and computeSerializedSize check the same bits, so an unset field is
 * neither written nor counted, and mergeFrom sets the bits as it reads tags until the input ends.
 * Several methods defer to PatchProxy first and return its result when it reports the call as
 * supported.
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

public final class RespOfGetIMCloudToken extends MessageNano {
    private static volatile RespOfGetIMCloudToken[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 is errNo_, 2 is errTips_ and 4 is token_. Every field is an int or a
     * string, so the bit is the only way to tell an unset field from one holding its default.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private String token_;

    /**
     * Double-checked lazy creation under the library-wide lock; later calls return the same
     * zero-length array.
     */
    public static RespOfGetIMCloudToken[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetIMCloudToken[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Marks errNo_ present for any value, including 0.
     */
    public RespOfGetIMCloudToken setErrNo(int i) {
        this.errNo_ = i;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetIMCloudToken clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetIMCloudToken setErrTips(String str) {
        // A supported PatchProxy result replaces the whole setter, including the null check.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 55348);
        if (proxy.isSupported) {
            return (RespOfGetIMCloudToken) proxy.result;
        }
        // Null is rejected so that errTips_ stays non-null for equals and hashCode.
        if (str == null) {
            throw new NullPointerException();
        }
        this.errTips_ = str;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetIMCloudToken clearErrTips() {
        this.errTips_ = "";
        // -3 is all ones except bit value 2, so only the errTips_ bit is dropped.
        this.bitField0_ &= -3;
        return this;
    }

    public String getToken() {
        return this.token_;
    }

    public RespOfGetIMCloudToken setToken(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 55350);
        if (proxy.isSupported) {
            return (RespOfGetIMCloudToken) proxy.result;
        }
        // Null is rejected so token_ stays non-null; equals and hashCode use it directly.
        if (str == null) {
            throw new NullPointerException();
        }
        this.token_ = str;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasToken() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetIMCloudToken clearToken() {
        this.token_ = "";
        // -5 is all ones except bit value 4; for example 7 & -5 gives 3, which clears only the
        // token bit.
        this.bitField0_ &= -5;
        return this;
    }

    public RespOfGetIMCloudToken() {
        clear();
    }

    /**
     * Resets all three values and all presence bits; cachedSize of -1 forces the serialized size
     * to be recomputed.
     */
    public RespOfGetIMCloudToken clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.token_ = "";
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 55344);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RespOfGetIMCloudToken)) {
            return false;
        }
        RespOfGetIMCloudToken respOfGetIMCloudToken = (RespOfGetIMCloudToken) obj;
        // All three fields must agree in both presence bit and value; a token_ set to "" and a
        // cleared token_ hold the same text but differ in bit 4, so they compare unequal.
        if ((this.bitField0_ & 1) == (respOfGetIMCloudToken.bitField0_ & 1) && this.errNo_ == respOfGetIMCloudToken.errNo_ && (this.bitField0_ & 2) == (respOfGetIMCloudToken.bitField0_ & 2) && this.errTips_.equals(respOfGetIMCloudToken.errTips_) && (this.bitField0_ & 4) == (respOfGetIMCloudToken.bitField0_ & 4) && this.token_.equals(respOfGetIMCloudToken.token_)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55342);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Presence bits are left out, which keeps equal messages hashing alike; with every field
        // at its default, and with h as the class-name hash, the result is ((h + 527) * 31 * 31 *
        // 31), that is (h + 527) * 29791.
        return ((((((getClass().getName().hashCode() + 527) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31) + this.token_.hashCode();
    }

    /**
     * When PatchProxy reports the call as supported, nothing is written here at all.
     */
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 55343).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            // token_ is written as field 3 only when bit 4 is set, so a token set to "" still
            // appears on the wire.
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeString(3, this.token_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55345);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The base size comes first, and each conditional term below matches one write in writeTo.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        return (this.bitField0_ & 4) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.token_) : computeSerializedSize;
    }

    public RespOfGetIMCloudToken mergeFrom(CodedInputByteBufferNano appStoreGradeManager) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{appStoreGradeManager}, this, changeQuickRedirect, false, 55347);
        if (proxy.isSupported) {
            return (RespOfGetIMCloudToken) proxy.result;
        }
        while (true) {
            // Tag 8 is field 1 as a varint, 18 is field 2 length-delimited and 26 is field 3
            // length-delimited; 0 marks the end of the input.
            int tag = appStoreGradeManager.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            // Unknown fields are skipped; a false result, which comes from an
                            // end-group tag, ends parsing.
                            if (!WireFormatNano.parseUnknownField(appStoreGradeManager, tag)) {
                                return this;
                            }
                        } else {
                            // A later token on the wire overwrites an earlier one.
                            this.token_ = appStoreGradeManager.readString();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.errTips_ = appStoreGradeManager.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.errNo_ = appStoreGradeManager.readInt32();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    public static RespOfGetIMCloudToken parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 55346);
        // Builds a fresh instance and fills it from the whole array; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (RespOfGetIMCloudToken) proxy.result : (RespOfGetIMCloudToken) MessageNano.mergeFrom(new RespOfGetIMCloudToken(), bArr);
    }

    public static RespOfGetIMCloudToken parseFrom(CodedInputByteBufferNano appStoreGradeManager) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{appStoreGradeManager}, null, changeQuickRedirect, true, 55349);
        // Parses from the stream's current position into a new instance.
        return proxy.isSupported ? (RespOfGetIMCloudToken) proxy.result : new RespOfGetIMCloudToken().mergeFrom(appStoreGradeManager);
    }
}
