/*
 * Carries two optional strings, an invite code and a product id, and converts them to and from the
 * protobuf wire format with the nano runtime. Presence is tracked in bitField0_ (1 for code, 2 for
 * productId). Both fields default to the empty string, and their setters throw on null. The
 * setters and the parser set these bits, and writeTo and computeSerializedSize emit only the
 * fields whose bits are set. Most methods first let PatchProxy supply a result in place of their
 * own body.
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

public final class ReqOfGetInviteCodeOwnerInfo extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfGetInviteCodeOwnerInfo[] _emptyArray;
    private int bitField0_;
    private String code_;
    private String productId_;

    /**
     * Shares one lazily created empty array; the volatile field and the re-check under the nano
     * lock stop two threads from each creating one.
     */
    public static ReqOfGetInviteCodeOwnerInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetInviteCodeOwnerInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getCode() {
        return this.code_;
    }

    /**
     * Throws NullPointerException on null, so code_ is never null after a successful set; this
     * keeps the method calls in equals and hashCode from failing.
     */
    public ReqOfGetInviteCodeOwnerInfo setCode(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 51800);
        if (proxy.isSupported) {
            return (ReqOfGetInviteCodeOwnerInfo) proxy.result;
        } else if (value != null) {
            this.code_ = value;
            this.bitField0_ |= 1;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasCode() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetInviteCodeOwnerInfo clearCode() {
        this.code_ = "";
        // -2 is ~1, which clears only the code presence bit and leaves productId's bit alone.
        this.bitField0_ &= -2;
        return this;
    }

    public String getProductId() {
        return this.productId_;
    }

    public ReqOfGetInviteCodeOwnerInfo setProductId(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 51801);
        if (proxy.isSupported) {
            return (ReqOfGetInviteCodeOwnerInfo) proxy.result;
        } else if (value != null) {
            this.productId_ = value;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasProductId() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfGetInviteCodeOwnerInfo clearProductId() {
        this.productId_ = "";
        // -3 is ~2, which clears only the productId bit.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfGetInviteCodeOwnerInfo() {
        clear();
    }

    /**
     * Resets both strings to empty rather than null, and sets cachedSize to -1 so no stale size is
     * used.
     */
    public ReqOfGetInviteCodeOwnerInfo clear() {
        this.bitField0_ = 0;
        this.code_ = "";
        this.productId_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 51806);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfGetInviteCodeOwnerInfo)) {
            return false;
        }
        ReqOfGetInviteCodeOwnerInfo other = (ReqOfGetInviteCodeOwnerInfo) o;
        // An explicitly set empty code does not equal an unset one, because the presence bits are
        // compared as well as the strings.
        if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || !this.code_.equals(other.code_) || (this.bitField0_ & 2) != (other.bitField0_ & 2) || !this.productId_.equals(other.productId_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51802);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Presence bits are left out of the hash: with a class-name hash h, the value is ((527 +
        // h) * 31 + code hash) * 31 + productId hash.
        int result = (17 * 31) + getClass().getName().hashCode();
        int hashCode = this.code_.hashCode();
        int hashCode2 = this.productId_.hashCode();
        return (((result * 31) + hashCode) * 31) + hashCode2;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano cc) throws IOException {
        if (!PatchProxy.proxy(new Object[]{cc}, this, changeQuickRedirect, false, 51803).isSupported) {
            // Field 1 is written before field 2, each only when present; an empty string that was
            // set is still written as a tag plus a zero length.
            if ((this.bitField0_ & 1) != 0) {
                cc.writeString(1, this.code_);
            }
            if ((this.bitField0_ & 2) != 0) {
                cc.writeString(2, this.productId_);
            }
            super.writeTo(cc);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51807);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must add exactly what writeTo writes; for example, code "ab" alone adds 1 tag byte + 1
        // length byte + 2 bytes = 4.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.code_);
        }
        if ((this.bitField0_ & 2) != 0) {
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.productId_);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfGetInviteCodeOwnerInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51804);
        if (proxy.isSupported) {
            return (ReqOfGetInviteCodeOwnerInfo) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2 (length-delimited), and 18 is field 2 with the
            // same type.
            if (tag == 10) {
                this.code_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag != 18) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.productId_ = input.readString();
                this.bitField0_ |= 2;
            }
        }
    }

    public static ReqOfGetInviteCodeOwnerInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 51808);
        if (proxy.isSupported) {
            return (ReqOfGetInviteCodeOwnerInfo) proxy.result;
        }
        // Reads the full array into a new instance and raises InvalidProtocolBufferNanoException
        // on malformed bytes.
        return MessageNano.mergeFrom(new ReqOfGetInviteCodeOwnerInfo(), data);
    }

    public static ReqOfGetInviteCodeOwnerInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 51805);
        if (proxy.isSupported) {
            return (ReqOfGetInviteCodeOwnerInfo) proxy.result;
        }
        return new ReqOfGetInviteCodeOwnerInfo().mergeFrom(input);
    }
}
