/*
 * Holds a protobuf nano response with two optional fields: an int32 error number as field 1 and a
 * string error tip as field 2. Presence for both fields lives in bitField0_, which the setters,
 * the clear methods and mergeFrom update. writeTo and computeSerializedSize use the same bits to
 * decide what to emit, so the two methods must stay in step. Several methods, including both
 * parseFrom overloads, first ask PatchProxy.proxy for a result and return it when isSupported is
 * true. Otherwise parsing starts from a cleared instance and merges input field by field.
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

public final class RespOfMasterClassReportLessonStudyDuration extends MessageNano {
    /**
     * Cached zero-length array shared by every caller of emptyArray. Being volatile makes the
     * check outside the lock reliable.
     */
    private static volatile RespOfMasterClassReportLessonStudyDuration[] _emptyArray;
    /**
     * Handed to each PatchProxy.proxy call below, along with this instance, or null for the static
     * methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit value 1 means errNo_ is present and bit value 2 means errTips_ is present. clear zeroes
     * both bits.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    /**
     * The null check is repeated inside the lock so that two threads racing past the first check
     * still create only one array.
     */
    public static RespOfMasterClassReportLessonStudyDuration[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfMasterClassReportLessonStudyDuration[0];
                }
            }
        }
        return _emptyArray;
    }

    public RespOfMasterClassReportLessonStudyDuration() {
        // clear gives errTips_ the value "" instead of null, which equals and hashCode depend on.
        this.clear();
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfMasterClassReportLessonStudyDuration setErrNo(int value) {
        this.errNo_ = value;
        // Presence is recorded separately from the value, so setErrNo(0) still leads writeTo to
        // emit field 1.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfMasterClassReportLessonStudyDuration clearErrNo() {
        this.errNo_ = 0;
        // ANDing with -2 (~1) clears bit 1 only.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfMasterClassReportLessonStudyDuration setErrTips(String value) {
        // A supported proxy result is returned as is and bypasses the null rejection below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value},
                this,
                changeQuickRedirect,
                false,
                56561);
        if (proxyResult.isSupported) {
            return (RespOfMasterClassReportLessonStudyDuration) proxyResult.result;
        } else if (value == null) {
            // Rejecting null keeps errTips_ non-null, which the calls to errTips_.equals and
            // errTips_.hashCode rely on.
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

    public RespOfMasterClassReportLessonStudyDuration clearErrTips() {
        this.errTips_ = "";
        // ANDing with -3 (~2) clears the errTips_ bit only.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfMasterClassReportLessonStudyDuration clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // Resetting cachedSize to -1 makes the next size query recompute instead of reusing an old
        // value.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o},
                this,
                changeQuickRedirect,
                false,
                56559);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof RespOfMasterClassReportLessonStudyDuration)) {
            return false;
        } else {
            RespOfMasterClassReportLessonStudyDuration other = (RespOfMasterClassReportLessonStudyDuration) o;
            // A field set on one side and unset on the other makes the objects unequal, even when
            // both values are 0 or "".
            if ((this.bitField0_ & 1) != (other.bitField0_ & 1)) {
                return false;
            } else if (this.errNo_ != other.errNo_) {
                return false;
            } else if ((this.bitField0_ & 2) != (other.bitField0_ & 2)) {
                return false;
            } else {
                return this.errTips_.equals(other.errTips_);
            }
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],
                this,
                changeQuickRedirect,
                false,
                56557);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Hashes the class name, errNo_ and errTips_ but not bitField0_, so two objects that
            // differ only in presence have equal hashes while equals returns false.
            int result = 17 * 31 + this.getClass().getName().hashCode();
            result = result * 31 + this.errNo_;
            result = result * 31 + this.errTips_.hashCode();
            return result;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output},
                this,
                changeQuickRedirect,
                false,
                56558).isSupported) {
            return;
        } else {
            // Each field is written only when its presence bit is set, so a cleared field adds no
            // bytes at all.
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
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],
                this,
                changeQuickRedirect,
                false,
                56560);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Starts from the base size and adds the same fields, under the same conditions, that
            // writeTo writes. For example, if only errNo_ = 5 is set, this adds the tag and varint
            // sizes for field 1 alone.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
            }

            return size;
        }
    }

    @Override
    public RespOfMasterClassReportLessonStudyDuration mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input},
                this,
                changeQuickRedirect,
                false,
                56562);
        if (proxyResult.isSupported) {
            return (RespOfMasterClassReportLessonStudyDuration) proxyResult.result;
        } else {
            while (true) {
                // Reading stops when readTag returns 0, at the end of the input.
                int tag = input.readTag();
                if (tag != 0) {
                    switch (tag) {
                        // 8 = (1 << 3) | 0: field 1, varint.
                        case 8:
                            this.errNo_ = input.readInt32();
                            this.bitField0_ |= 1;
                            continue;
                        // 18 = (2 << 3) | 2: field 2, length-delimited. A later occurrence
                        // overwrites an earlier one.
                        case 18:
                            this.errTips_ = input.readString();
                            this.bitField0_ |= 2;
                            continue;
                    }

                    // Tags other than 8 and 18 go to WireFormatNano.parseUnknownField, and a false result ends the
                    // read with the fields parsed so far.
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
     * The static form gives the proxy null as the receiver. When the proxy is unsupported,
     * MessageNano.mergeFrom parses the whole byte array into a new instance.
     */
    public static RespOfMasterClassReportLessonStudyDuration parseFrom(byte[] data) throws
            InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data},
                null,
                changeQuickRedirect,
                true,
                56564);
        return proxyResult.isSupported ? (RespOfMasterClassReportLessonStudyDuration) proxyResult.result
                : MessageNano.mergeFrom(new RespOfMasterClassReportLessonStudyDuration(), data);
    }

    /**
     * Builds a fresh instance and merges the stream into it until readTag yields 0 or an unknown
     * field ends the read.
     */
    public static RespOfMasterClassReportLessonStudyDuration parseFrom(CodedInputByteBufferNano input) throws
            IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input},
                null,
                changeQuickRedirect,
                true,
                56563);
        return proxyResult.isSupported ? (RespOfMasterClassReportLessonStudyDuration) proxyResult.result
                : (new RespOfMasterClassReportLessonStudyDuration()).mergeFrom(input);
    }
}
