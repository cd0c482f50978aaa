/*
 * Holds a three-field protobuf nano response and converts it to and from the wire format: an int32
 * error number (field 1), an error-tips string (field 2) and an activity-booking-schema string
 * (field 3). Each setter stores a value and raises one bit in bitField0_. writeTo,
 * computeSerializedSize and equals read those bits, so only set fields are written and presence
 * counts toward equality. mergeFrom reads tags until the input ends and raises the same bits, so a
 * parsed message reports hasX for each field that appeared. Most methods first ask
 * PatchProxy.proxy whether a replacement is supported and, if so, return its result instead of
 * running their own body.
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

public final class RespCancelWeMeetUserActivity extends MessageNano {
    /**
     * A shared zero-length array that emptyArray creates lazily. It is volatile so the unlocked
     * first read below sees a fully built array.
     */
    private static volatile RespCancelWeMeetUserActivity[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private String activityBookingSchema_;
    /**
     * Presence flags: bit 1 for errNo_, bit 2 for errTips_, bit 4 for activityBookingSchema_.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    /**
     * Uses double-checked locking on the library's lazy-init lock, so concurrent first callers all
     * receive the same instance.
     */
    public static RespCancelWeMeetUserActivity[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespCancelWeMeetUserActivity[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * clear puts both strings at "" so equals, hashCode and serialization can call methods on them
     * without null checks.
     */
    public RespCancelWeMeetUserActivity() {
        clear();
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespCancelWeMeetUserActivity setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 is all ones except the lowest bit, so only the errNo_ flag drops. The value returns to
     * its default 0.
     */
    public RespCancelWeMeetUserActivity clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    /**
     * Null is rejected with NullPointerException because equals, hashCode and the write path
     * dereference errTips_ directly.
     */
    public RespCancelWeMeetUserActivity setErrTips(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 54013);
        if (proxy.isSupported) {
            return (RespCancelWeMeetUserActivity) proxy.result;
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

    public RespCancelWeMeetUserActivity clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getActivityBookingSchema() {
        return this.activityBookingSchema_;
    }

    public RespCancelWeMeetUserActivity setActivityBookingSchema(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 54016);
        if (proxy.isSupported) {
            return (RespCancelWeMeetUserActivity) proxy.result;
        }
        if (value != null) {
            this.activityBookingSchema_ = value;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasActivityBookingSchema() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * -5 clears only bit 4, and the schema goes back to "".
     */
    public RespCancelWeMeetUserActivity clearActivityBookingSchema() {
        this.activityBookingSchema_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public RespCancelWeMeetUserActivity clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.activityBookingSchema_ = "";
        // -1 marks the cached serialized size as unknown, so it is computed again after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 54010);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespCancelWeMeetUserActivity)) {
            return false;
        }
        RespCancelWeMeetUserActivity other = (RespCancelWeMeetUserActivity) o;
        // Presence bits are compared alongside values. A message whose errNo was set to 0
        // therefore differs from one where errNo is unset, even though both getters return 0.
        if (((this.bitField0_ & 1) == (other.bitField0_ & 1)) && this.errNo_ == other.errNo_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.errTips_.equals(other.errTips_) && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.activityBookingSchema_.equals(other.activityBookingSchema_)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54008);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Presence bits are left out, which still keeps equal messages hashing alike. The class
        // name seeds the hash.
        return ((((((527 + getClass().getName().hashCode()) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31) + this.activityBookingSchema_.hashCode();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When PatchProxy reports support, nothing is written here.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 54009).isSupported) {
            // Fields go out in field-number order, and only those with their presence bit set, so
            // a cleared field produces no bytes.
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.errTips_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.activityBookingSchema_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54011);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Mirrors writeTo field by field. Each term covers tag plus payload: errNo_ = 5 costs 2
        // bytes (tag byte 8 and one varint byte), while a negative errNo_ costs 11 because
        // negative int32 values are sign-extended to a 10-byte varint.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            // The last set field is added and returned directly, which gives the same total as
            // falling through.
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.activityBookingSchema_);
        }
        return size;
    }

    @Override
    public RespCancelWeMeetUserActivity mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 54015);
        if (proxy.isSupported) {
            return (RespCancelWeMeetUserActivity) proxy.result;
        }
        // Reading merges into the current state. A field that appears more than once keeps its
        // last value, and fields absent from the input keep what this object already held.
        while (true) {
            int tag = input.readTag();
            // readTag yields 0 at the end of input, which ends parsing normally.
            if (tag == 0) {
                return this;
            }
            // Tags are (field number << 3) | wire type: 8 is field 1 as a varint, and 18 and 26
            // are fields 2 and 3 as length-delimited strings.
            if (tag == 8) {
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                this.activityBookingSchema_ = input.readString();
                this.bitField0_ |= 4;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh instance and throws
     * InvalidProtocolBufferNanoException if the bytes are malformed.
     */
    public static RespCancelWeMeetUserActivity parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 54014);
        if (proxy.isSupported) {
            return (RespCancelWeMeetUserActivity) proxy.result;
        }
        return MessageNano.mergeFrom(new RespCancelWeMeetUserActivity(), data);
    }

    /**
     * Reads from the stream's current position until readTag returns 0 or parseUnknownField halts
     * it.
     */
    public static RespCancelWeMeetUserActivity parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 54012);
        if (proxy.isSupported) {
            return (RespCancelWeMeetUserActivity) proxy.result;
        }
        return new RespCancelWeMeetUserActivity().mergeFrom(input);
    }
}
