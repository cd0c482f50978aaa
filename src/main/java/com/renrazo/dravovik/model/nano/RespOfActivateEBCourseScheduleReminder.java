/*
 * Carries a two-field protobuf nano response, an int32 error number as field 1 and an error-tips
 * string as field 2, and serializes or parses it. bitField0_ records which of the two was set:
 * setters and mergeFrom raise a bit, the clear methods drop it, and writeTo, computeSerializedSize
 * and equals read it. Methods guarded by PatchProxy.proxy run their own body only when the proxy
 * result is not supported. clear, called from the constructor, puts every field at its default so
 * equality and hashing never meet a null string.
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

public final class RespOfActivateEBCourseScheduleReminder extends MessageNano {
    /**
     * Zero-length array handed out by emptyArray and built at most once.
     */
    private static volatile RespOfActivateEBCourseScheduleReminder[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 marks errNo_ as set, bit 2 marks errTips_.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    /**
     * The second null check inside the lock stops two racing first callers from each allocating an
     * array.
     */
    public static RespOfActivateEBCourseScheduleReminder[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfActivateEBCourseScheduleReminder[0];
                }
            }
        }
        return _emptyArray;
    }

    public RespOfActivateEBCourseScheduleReminder() {
        clear();
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Any int, 0 included, marks the field present, so hasErrNo becomes true even for the default
     * value.
     */
    public RespOfActivateEBCourseScheduleReminder setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfActivateEBCourseScheduleReminder clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    /**
     * Refuses null with NullPointerException because later calls such as errTips_.equals and
     * hashCode assume a non-null string.
     */
    public RespOfActivateEBCourseScheduleReminder setErrTips(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 54023);
        if (proxy.isSupported) {
            return (RespOfActivateEBCourseScheduleReminder) proxy.result;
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

    /**
     * -3 has every bit set but bit 2, so errNo_'s flag survives while errTips_ resets to "".
     */
    public RespOfActivateEBCourseScheduleReminder clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfActivateEBCourseScheduleReminder clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // Forces the next size query to recompute instead of reusing a stale byte count.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 54019);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfActivateEBCourseScheduleReminder)) {
            return false;
        }
        RespOfActivateEBCourseScheduleReminder other = (RespOfActivateEBCourseScheduleReminder) o;
        // Both the presence flag and the value must match for each field, so an unset errTips and
        // one explicitly set to "" compare unequal.
        if (((this.bitField0_ & 1) == (other.bitField0_ & 1)) && this.errNo_ == other.errNo_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.errTips_.equals(other.errTips_)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54017);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Hashes values only, ignoring presence, which is allowed because equal messages always
        // share values.
        return ((((527 + getClass().getName().hashCode()) * 31) + this.errNo_) * 31) + this.errTips_.hashCode();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 54018).isSupported) {
            // Skips unset fields entirely and writes set ones in field order, so the bytes match
            // what computeSerializedSize predicts.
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
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54020);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Each set field adds its tag and payload. For example, errTips_ "ok" adds 4 bytes: one
        // tag byte, one length byte and two UTF-8 bytes.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // Adding the final field and returning at once is equivalent to falling through to
            // return size.
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        return size;
    }

    @Override
    public RespOfActivateEBCourseScheduleReminder mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 54022);
        if (proxy.isSupported) {
            return (RespOfActivateEBCourseScheduleReminder) proxy.result;
        }
        // Loops until end of input or an unskippable tag. Values read here overwrite earlier ones
        // and raise the matching presence bit.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 8 = (1 << 3) | 0 is field 1 as a varint, and 18 = (2 << 3) | 2 is field 2 as
            // length-delimited.
            if (tag == 8) {
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.readString();
                this.bitField0_ |= 2;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Builds a new instance and fills it from the entire array. Malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static RespOfActivateEBCourseScheduleReminder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 54024);
        if (proxy.isSupported) {
            return (RespOfActivateEBCourseScheduleReminder) proxy.result;
        }
        return MessageNano.mergeFrom(new RespOfActivateEBCourseScheduleReminder(), data);
    }

    /**
     * Starts from cleared defaults, so any field missing from the stream reads as 0 or "".
     */
    public static RespOfActivateEBCourseScheduleReminder parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 54021);
        if (proxy.isSupported) {
            return (RespOfActivateEBCourseScheduleReminder) proxy.result;
        }
        return new RespOfActivateEBCourseScheduleReminder().mergeFrom(input);
    }
}
