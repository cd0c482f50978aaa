/*
 * Holds a protobuf nano response with an optional int32 error number as field 1, an optional
 * string error tip as field 2 and an optional nested MasterClassTeachingMaterial as field 3. The
 * two scalar fields record whether they are set in bitField0_, while data counts as present when
 * it is non-null. writeTo, computeSerializedSize and equals all use those presence rules, and
 * mergeFrom sets them as it reads. Several methods first call PatchProxy.proxy and, when its
 * result reports isSupported, return that result instead of running their own body. parseFrom
 * creates a new instance, whose constructor runs clear, and then fills it through mergeFrom.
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

public final class RespOfMasterClassGetTeachingMaterial extends MessageNano {
    /**
     * Zero-length array created lazily by emptyArray. It is volatile so that the unlocked first
     * check sees an array that another thread has fully published.
     */
    private static volatile RespOfMasterClassGetTeachingMaterial[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call in this class, together with the receiver and the
     * arguments.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Nested message written as field 3. Null means absent, so this field has no presence bit, and
     * clear resets it to null.
     */
    public MasterClassTeachingMaterial data;
    /**
     * Presence mask: bit value 1 marks errNo_ as set and bit value 2 marks errTips_ as set. No
     * other bits are used.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    /**
     * Uses double-checked locking on InternalNano.LAZY_INIT_LOCK so that all callers share one
     * instance. The inner null check stops a thread that waited for the lock from replacing an
     * array that another thread has just made.
     */
    public static RespOfMasterClassGetTeachingMaterial[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfMasterClassGetTeachingMaterial[0];
                }
            }
        }
        return _emptyArray;
    }

    public RespOfMasterClassGetTeachingMaterial() {
        // Running clear starts errTips_ at "" rather than null, because equals and hashCode call
        // methods on errTips_ without a null check.
        this.clear();
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfMasterClassGetTeachingMaterial setErrNo(int value) {
        this.errNo_ = value;
        // The bit is set even when value is 0, so an explicit zero is still written by writeTo.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfMasterClassGetTeachingMaterial clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1 in two's complement, so only the errNo_ bit is cleared and the errTips_ bit
        // stays as it was.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfMasterClassGetTeachingMaterial setErrTips(String value) {
        // If the proxy reports isSupported, its result replaces the whole method, including the
        // null check below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value},
                this,
                changeQuickRedirect,
                false,
                56553);
        if (proxyResult.isSupported) {
            return (RespOfMasterClassGetTeachingMaterial) proxyResult.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfMasterClassGetTeachingMaterial clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2, which clears only the errTips_ bit.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfMasterClassGetTeachingMaterial clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.data = null;
        // A cachedSize of -1 marks any earlier serialized-size computation as stale.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o},
                this,
                changeQuickRedirect,
                false,
                56551);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof RespOfMasterClassGetTeachingMaterial)) {
            return false;
        } else {
            RespOfMasterClassGetTeachingMaterial other = (RespOfMasterClassGetTeachingMaterial) o;
            // Presence is compared before the value, so an unset errNo_ of 0 is not equal to an
            // errNo_ explicitly set to 0.
            if ((this.bitField0_ & 1) != (other.bitField0_ & 1)) {
                return false;
            } else if (this.errNo_ != other.errNo_) {
                return false;
            } else if ((this.bitField0_ & 2) != (other.bitField0_ & 2)) {
                return false;
            } else if (!this.errTips_.equals(other.errTips_)) {
                return false;
            } else {
                if (this.data == null) {
                    if (other.data != null) {
                        return false;
                    }
                } else if (!this.data.equals(other.data)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],
                this,
                changeQuickRedirect,
                false,
                56549);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // The result combines the class name, errNo_, errTips_ and data with multiplier 31,
            // but it leaves out the presence bits. For example, a fresh instance and one given
            // setErrNo(0) are not equal under equals, yet they hash the same.
            int result = 17 * 31 + this.getClass().getName().hashCode();
            result = result * 31 + this.errNo_;
            result = result * 31 + this.errTips_.hashCode();
            result = result * 31 + (this.data == null ? 0 : this.data.hashCode());

            return result;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output},
                this,
                changeQuickRedirect,
                false,
                56550).isSupported) {
            return;
        } else {
            // Fields are written in number order 1, 2, 3, and only when present, before
            // super.writeTo adds anything from the base class.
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
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],
                this,
                changeQuickRedirect,
                false,
                56552);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Each branch mirrors a branch in writeTo, so the computed size matches the bytes
            // actually written. If one method changes without the other, the length prefix of any
            // enclosing message will be wrong.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
            }

            if (this.data != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.data);
            }

            return size;
        }
    }

    @Override
    public RespOfMasterClassGetTeachingMaterial mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input},
                this,
                changeQuickRedirect,
                false,
                56555);
        if (proxyResult.isSupported) {
            return (RespOfMasterClassGetTeachingMaterial) proxyResult.result;
        } else {
            while (true) {
                // readTag returns 0 at the end of input, which leads to the final else branch and
                // ends parsing.
                int tag = input.readTag();
                if (tag != 0) {
                    switch (tag) {
                        // Tag 8 is (1 << 3) | 0, meaning field 1 with the varint wire type.
                        case 8:
                            this.errNo_ = input.readInt32();
                            this.bitField0_ |= 1;
                            continue;
                        // Tag 18 is (2 << 3) | 2, meaning field 2 with the length-delimited wire
                        // type.
                        case 18:
                            this.errTips_ = input.readString();
                            this.bitField0_ |= 2;
                            continue;
                        // Tag 26 is (3 << 3) | 2. An existing data object is reused, so a repeated
                        // field 3 merges into it instead of replacing it.
                        case 26:
                            if (this.data == null) {
                                this.data = new MasterClassTeachingMaterial();
                            }

                            input.readMessage(this.data);
                            continue;
                    }

                    // Any other tag goes to WireFormatNano.parseUnknownField, and a false result stops the read
                    // and returns what was parsed so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Because the method is static, the proxy gets null as the receiver and true as its flag.
     * Otherwise MessageNano.mergeFrom fills a new instance and reports malformed bytes as
     * InvalidProtocolBufferNanoException.
     */
    public static RespOfMasterClassGetTeachingMaterial parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data},
                null,
                changeQuickRedirect,
                true,
                56554);
        return proxyResult.isSupported ? (RespOfMasterClassGetTeachingMaterial) proxyResult.result
                : MessageNano.mergeFrom(new RespOfMasterClassGetTeachingMaterial(), data);
    }

    /**
     * Reads until the end of the stream by handing it to mergeFrom on a fresh instance.
     */
    public static RespOfMasterClassGetTeachingMaterial parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input},
                null,
                changeQuickRedirect,
                true,
                56556);
        return proxyResult.isSupported ? (RespOfMasterClassGetTeachingMaterial) proxyResult.result
                : (new RespOfMasterClassGetTeachingMaterial()).mergeFrom(input);
    }
}
