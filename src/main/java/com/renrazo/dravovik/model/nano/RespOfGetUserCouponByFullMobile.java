/*
 * A protobuf nano message carrying an error number (field 1) and error tip text (field 2), whose
 * presence is tracked in bitField0_, plus an optional nested GetUserCouponByFullMobileResponse
 * (field 3) that counts as present when non-null. mergeFrom reads tagged input into these fields
 * and writeTo writes them back in field order. computeSerializedSize applies the same checks, so
 * the counted size matches the written bytes. Several methods first call PatchProxy and return its
 * result when isSupported is set.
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

public final class RespOfGetUserCouponByFullMobile extends MessageNano {
    /**
     * Zero-length array for emptyArray, created lazily under the library lock; volatile so the
     * double-checked read sees a fully published value.
     */
    private static volatile RespOfGetUserCouponByFullMobile[] _emptyArray = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Value 1 marks errNo_ as present and value 2 marks errTips_; data has no bit and is present
     * when non-null.
     */
    private int bitField0_;
    public GetUserCouponByFullMobileResponse data;
    private int errNo_;
    private String errTips_;

    public static RespOfGetUserCouponByFullMobile[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetUserCouponByFullMobile[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * setErrNo(0) still sets bit 1, so 0 is written; clearErrNo removes it with -2, which is ~1.
     */
    public RespOfGetUserCouponByFullMobile setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetUserCouponByFullMobile clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    /**
     * Null is rejected with NullPointerException so errTips_ is never null, which equals and
     * hashCode rely on.
     */
    public RespOfGetUserCouponByFullMobile setErrTips(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55741);
        if (proxy.isSupported) {
            return (RespOfGetUserCouponByFullMobile) proxy.result;
        }
        if (value != null) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetUserCouponByFullMobile clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfGetUserCouponByFullMobile() {
        clear();
    }

    /**
     * Runs without a PatchProxy check; cachedSize -1 marks any earlier computed serialized size as
     * unknown.
     */
    public RespOfGetUserCouponByFullMobile clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.data = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 55737).isSupported) {
            // Fields are written in field-number order and only when present; an errTips_ set to
            // "" is still written because presence comes from the bit.
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.errTips_);
            }
            if (this.data != null) {
                output.writeMessage(3, this.data);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55739);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must test the same conditions as writeTo; returning early for data is the same as adding
        // its size and then returning.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if (this.data != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(3, this.data);
        }
        return size;
    }

    @Override
    public RespOfGetUserCouponByFullMobile mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55740);
        if (proxy.isSupported) {
            return (RespOfGetUserCouponByFullMobile) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags are (field << 3) | wire type: 8 is field 1 as a varint, while 18 and 26 are
            // fields 2 and 3, length-delimited; 0 means end of input.
            if (tag == 8) {
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (tag != 18) {
                if (tag != 26) {
                    // Unrecognized tags are skipped and their data is dropped; a false result
                    // stops parsing and returns the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // An existing data message is reused, so repeated field-3 entries merge into
                    // one object instead of replacing it.
                    if (this.data == null) {
                        this.data = new GetUserCouponByFullMobileResponse();
                    }
                    input.readMessage(this.data);
                }
            } else {
                this.errTips_ = input.readString();
                this.bitField0_ |= 2;
            }
        }
    }

    /**
     * Builds a fresh message and fills it from the whole byte array through MessageNano.mergeFrom.
     */
    public static RespOfGetUserCouponByFullMobile parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 55742);
        if (proxy.isSupported) {
            return (RespOfGetUserCouponByFullMobile) proxy.result;
        }
        return MessageNano.mergeFrom(new RespOfGetUserCouponByFullMobile(), data);
    }

    public static RespOfGetUserCouponByFullMobile parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 55735);
        if (proxy.isSupported) {
            return (RespOfGetUserCouponByFullMobile) proxy.result;
        }
        return new RespOfGetUserCouponByFullMobile().mergeFrom(input);
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 55738);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfGetUserCouponByFullMobile)) {
            return false;
        }
        RespOfGetUserCouponByFullMobile other = (RespOfGetUserCouponByFullMobile) o;
        // Presence bits are compared as well as values, so an unset errNo_ does not equal one
        // explicitly set to 0.
        if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || this.errNo_ != other.errNo_ || (this.bitField0_ & 2) != (other.bitField0_ & 2) || !this.errTips_.equals(other.errTips_)) {
            return false;
        }
        if (this.data == null) {
            if (other.data != null) {
                return false;
            }
        } else if (!this.data.equals(other.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55736);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // 527 is 17 * 31; the class name, errNo_ and errTips_ are folded in with factor 31, then
        // data adds 0 when null. Presence bits are not hashed, which stays consistent with equals.
        int result = (((((527 + getClass().getName().hashCode()) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31;
        int i = 0;
        if (this.data != null) {
            i = this.data.hashCode();
        }
        return result + i;
    }
}
