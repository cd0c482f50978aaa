/*
 * Carries one optional int32 request field in protobuf nano form, with a has-bit so an explicit
 * zero differs from unset. Setting or parsing the field turns on bit 0 of bitField0_, and clearing
 * turns it off. writeTo and computeSerializedSize both emit field 1 only when that bit is on,
 * which keeps the written length equal to the computed size. Several methods first ask
 * PatchProxy.proxy and return its result instead when it reports isSupported.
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

public final class ReqOfMidYearSale2021 extends MessageNano {
    /**
     * Zero-length array built lazily once and shared by all emptyArray callers; volatile lets the
     * unlocked first check see it fully published.
     */
    private static volatile ReqOfMidYearSale2021[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    private int defaultUserType_;

    public static ReqOfMidYearSale2021[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfMidYearSale2021[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getDefaultUserType() {
        return defaultUserType_;
    }

    public ReqOfMidYearSale2021 setDefaultUserType(int defaultUserType) {
        defaultUserType_ = defaultUserType;
        // Setting 0 still marks the field present, so writeTo emits tag 8 then varint 0, two
        // bytes.
        bitField0_ |= 1;
        return this;
    }

    public boolean hasDefaultUserType() {
        return (bitField0_ & 1) != 0;
    }

    public ReqOfMidYearSale2021 clearDefaultUserType() {
        defaultUserType_ = 0;
        // -2 has every bit but bit 0 set, so only the has-bit is cleared and any other bits are
        // kept.
        bitField0_ = (bitField0_ & -2);
        return this;
    }

    public ReqOfMidYearSale2021() {
        clear();
    }

    public ReqOfMidYearSale2021 clear() {
        bitField0_ = 0;
        defaultUserType_ = 0;
        // -1 marks the cached serialized size as unknown so it is recomputed on the next request.
        cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfMidYearSale2021)) {
            return false;
        }
        ReqOfMidYearSale2021 other = (ReqOfMidYearSale2021) o;
        if ((bitField0_ & 1) != (other.bitField0_ & 1) || defaultUserType_ != other.defaultUserType_) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52692);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // 527 is 17 times 31; with defaultUserType_ 5 this gives (nameHash + 527) * 31 + 5 in
        // wrapping int arithmetic.
        return ((getClass().getName().hashCode() + 527) * 31) + defaultUserType_;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 52693).isSupported) {
            if ((bitField0_ & 1) != 0) {
                // Tag 8 is field 1 with the varint wire type; a negative value is sign-extended
                // and takes ten varint bytes.
                output.writeInt32(1, defaultUserType_);
            }
            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52696);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            // One tag byte plus the varint: a value of 5 adds 2 bytes, and -1 adds 11.
            return size + CodedOutputByteBufferNano.computeInt32Size(1, defaultUserType_);
        }
        return size;
    }

    public ReqOfMidYearSale2021 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52694);
        if (proxy.isSupported) {
            return (ReqOfMidYearSale2021) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Fields set before mergeFrom stay unless tag 8 arrives; if it arrives twice the
                // later value wins.
                defaultUserType_ = input.readInt32();
                bitField0_ |= 1;
            }
        }
    }

    public static ReqOfMidYearSale2021 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 52697);
        if (proxy.isSupported) {
            return (ReqOfMidYearSale2021) proxy.result;
        }
        // Runs this class's mergeFrom on a fresh message over the whole array; malformed bytes
        // raise InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfMidYearSale2021(), data);
    }

    public static ReqOfMidYearSale2021 parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 52695);
        if (proxy.isSupported) {
            return (ReqOfMidYearSale2021) proxy.result;
        }
        return new ReqOfMidYearSale2021().mergeFrom(input);
    }
}
