/*
 * Holds a response that carries only an error code and an error text, and converts it to and from
 * protocol buffer nano wire format. Bit 1 of bitField0_ marks errNo_ as set and bit 2 marks
 * errTips_, and writeTo, computeSerializedSize and equals include a field only when its bit is
 * present. The constructor runs clear, so parseFrom always merges into a zeroed instance with an
 * empty text. The parse, equality, hash, serialization and errTips setter methods first hand their
 * arguments to PatchProxy and return its result when isSupported is true, while clear and the
 * other accessors run directly.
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

public final class RespOfUserMerge extends MessageNano {
    /**
     * Passed to every PatchProxy.proxy call here; the two static parseFrom methods give null as
     * the instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lazily built zero-length array returned by emptyArray; volatile, so threads that skip the
     * lock see the stored array.
     */
    private static volatile RespOfUserMerge[] _emptyArray;
    /**
     * Presence bits: 1 for errNo_, 2 for errTips_.
     */
    private int bitField0_;
    private int errNo_;
    /**
     * Kept non-null by clear, clearErrTips, the null check in setErrTips and readString in
     * mergeFrom, so equals and hashCode use it without checks.
     */
    private String errTips_;

    public RespOfUserMerge() {
        clear();
    }

    public static RespOfUserMerge[] emptyArray() {
        // The second check under InternalNano.LAZY_INIT_LOCK stops two threads that both saw null
        // from each storing an array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfUserMerge[0];
                }
            }
        }
        return _emptyArray;
    }

    public static RespOfUserMerge parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 57898);
        if (proxyResult.isSupported) {
            return (RespOfUserMerge) proxyResult.result;
        } else {
            // MessageNano.mergeFrom runs this class's mergeFrom over the byte array and reports
            // malformed input as InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new RespOfUserMerge(), data);
        }
    }

    public static RespOfUserMerge parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 57896);
        if (proxyResult.isSupported) {
            return (RespOfUserMerge) proxyResult.result;
        } else {
            return (new RespOfUserMerge()).mergeFrom(input);
        }
    }

    /**
     * <pre>
     *错误码
     * </pre>
     */
    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfUserMerge setErrNo(int errNo_) {
        this.errNo_ = errNo_;
        // Bit 1 is set even when the value is 0, so the field is still serialized.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfUserMerge clearErrNo() {
        this.errNo_ = 0;
        // Mask -2 clears only bit 1: 0b11 becomes 0b10.
        this.bitField0_ = this.bitField0_ & -2;
        return this;
    }

    /**
     * <pre>
     *错误说明
     * </pre>
     */
    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfUserMerge setErrTips(String errTips_) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{errTips_}, this, changeQuickRedirect, false, 57897);
        if (proxyResult.isSupported) {
            return (RespOfUserMerge) proxyResult.result;
        } else {
            // Null is refused here so errTips_ never needs a null check elsewhere.
            if (errTips_ == null) {
                throw new NullPointerException();
            } else {
                this.errTips_ = errTips_;
                this.bitField0_ |= 2;
                return this;
            }
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfUserMerge clearErrTips() {
        this.errTips_ = "";
        // Mask -3 clears only bit 2, and the empty string restores the default.
        this.bitField0_ = this.bitField0_ & -3;
        return this;
    }

    public RespOfUserMerge clear() {
        // Zeroing the bits makes both fields count as unset, and cachedSize of -1 makes the next
        // size query recompute.
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 57894);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof RespOfUserMerge)) {
            return false;
        } else {
            RespOfUserMerge other = (RespOfUserMerge) o;
            // Presence bits are compared along with values, so an errNo_ explicitly set to 0 does
            // not equal one never set.
            return (this.bitField0_ & 1) == (other.bitField0_ & 1)
                    && this.errNo_ == other.errNo_
                    && (this.bitField0_ & 2) == (other.bitField0_ & 2)
                    && this.errTips_.equals(other.errTips_);
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57892);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // 527 is 17 * 31; the class name's hash and each field are folded in with multiplier
            // 31, and presence bits are not part of the hash.
            int hash = (527 + this.getClass().getName().hashCode()) * 31 + this.errNo_;
            return hash * 31 + this.errTips_.hashCode();
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] args = new Object[]{output};
        if (!PatchProxy.proxy(args, this, changeQuickRedirect, false, 57893).isSupported) {
            // Field 1 then field 2, each written only when its presence bit is set.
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
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57895);
        int size;
        if (proxyResult.isSupported) {
            size = ((Integer) proxyResult.result).intValue();
        } else {
            // Adds to the base-class size the same records writeTo emits under the same bit
            // checks, keeping the two in step.
            size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
            }
        }

        return size;
    }

    @Override
    public RespOfUserMerge mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 57891);
        if (proxyResult.isSupported) {
            return (RespOfUserMerge) proxyResult.result;
        } else {
            while (true) {
                // Tag 8 is field 1 as a varint, 18 is field 2 as a length-delimited string, and 0
                // means the input is exhausted; a repeated tag overwrites the earlier value.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.errNo_ = input.readInt32();
                        this.bitField0_ |= 1;
                        break;
                    case 18:
                        this.errTips_ = input.readString();
                        this.bitField0_ |= 2;
                        break;
                    default:
                        // Unknown fields are skipped and the loop continues; a false return, given
                        // for an end-group tag, ends the message.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }

                        return this;
                }
            }
        }
    }
}
