/*
 * Models a request with two optional strings, a code and a product id, and moves it to and from
 * the protocol buffer wire format through the nano runtime. Setters store a value and set a
 * presence bit in bitField0_, and writeTo, computeSerializedSize and equals read those bits, so a
 * field reaches the wire only after it was set or parsed. mergeFrom fills the same fields and bits
 * from tagged input, and both parseFrom methods merge into a newly cleared instance. Most methods
 * first ask PatchProxy for a replacement body and return its result when one is supported.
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

public final class ReqOfInviteCodePromotion extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lazily built shared zero-length array; volatile and the second null check under the library
     * lock give every caller the same instance.
     */
    private static volatile ReqOfInviteCodePromotion[] _emptyArray;
    /**
     * Kept non-null: clear stores "" and the setter rejects null, so equals and hashCode call
     * methods on it without checks.
     */
    private String code_;
    /**
     * Presence bits: 1 marks code_ as set, 2 marks productId_; with a bit clear, the field is left
     * out of the output whatever it holds.
     */
    private int bitField0_;
    private String productId_;

    public static ReqOfInviteCodePromotion[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfInviteCodePromotion[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getCode() {
        return this.code_;
    }

    public ReqOfInviteCodePromotion setCode(String code) {
        // When PatchProxy reports a supported replacement, its result is returned and neither the
        // field nor the bit changes.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 52166);
        if (!result.isSupported) {
            if (code == null) {
                throw new NullPointerException();
            } else {
                this.code_ = code;
                // The bit is set even for an empty string, so a set "" is written while a cleared
                // "" is not.
                this.bitField0_ |= 1;
                return this;
            }
        } else {
            return (ReqOfInviteCodePromotion) result.result;
        }
    }

    public boolean hasCode() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfInviteCodePromotion clearCode() {
        this.code_ = "";
        // -2 is ~1, clearing only the code bit and leaving the product id bit as it was.
        this.bitField0_ &= -2;
        return this;
    }

    public String getProductId() {
        return this.productId_;
    }

    public ReqOfInviteCodePromotion setProductId(String productId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{productId}, this, changeQuickRedirect, false, 52167);
        if (!result.isSupported) {
            if (productId == null) {
                throw new NullPointerException();
            } else {
                this.productId_ = productId;
                this.bitField0_ |= 2;
                return this;
            }
        } else {
            return (ReqOfInviteCodePromotion) result.result;
        }
    }

    public boolean hasProductId() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfInviteCodePromotion clearProductId() {
        this.productId_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfInviteCodePromotion() {
        this.clear();
    }

    public ReqOfInviteCodePromotion clear() {
        this.bitField0_ = 0;
        this.code_ = "";
        this.productId_ = "";
        // -1 marks the cached serialized size as unknown, so the runtime recomputes it instead of
        // reusing a stale value after fields change.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 52162);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (o == this) {
            return true;
        } else if (!(o instanceof ReqOfInviteCodePromotion)) {
            return false;
        } else {
            ReqOfInviteCodePromotion other = (ReqOfInviteCodePromotion) o;
            // Equal only when the same fields are marked present and both strings match; because
            // cleared fields hold "", two unset fields compare equal.
            return (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.code_.equals(other.code_)
                    && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.productId_.equals(other.productId_);
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52160);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // 527 is 17 * 31. Presence bits are not mixed in, so a set "" hashes like an unset
            // field, which still keeps equal messages hashing alike.
            int hash = 527 + this.getClass().getName().hashCode();
            hash = hash * 31 + this.code_.hashCode();
            hash = hash * 31 + this.productId_.hashCode();
            return hash;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 52161);
        if (!result.isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.code_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.productId_);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52163);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Adds each present field's tag, length prefix and UTF-8 bytes to the base size, so
            // the total matches what writeTo emits.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.code_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.productId_);
            }

            return size;
        }
    }

    @Override
    public ReqOfInviteCodePromotion mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52165);
        if (result.isSupported) {
            return (ReqOfInviteCodePromotion) result.result;
        } else {
            while (true) {
                // readTag returns 0 at the end of input, which ends the loop with the merged
                // message.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited string; tag
                // 18 is field 2 the same way. A field seen twice keeps its last value.
                if (tag == 10) {
                    this.code_ = input.readString();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    this.productId_ = input.readString();
                    this.bitField0_ |= 2;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static ReqOfInviteCodePromotion parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 52164);
        if (result.isSupported) {
            return (ReqOfInviteCodePromotion) result.result;
        } else {
            return MessageNano.mergeFrom(new ReqOfInviteCodePromotion(), data);
        }
    }

    public static ReqOfInviteCodePromotion parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 52168);
        if (result.isSupported) {
            return (ReqOfInviteCodePromotion) result.result;
        } else {
            return (new ReqOfInviteCodePromotion()).mergeFrom(input);
        }
    }
}
