/*
 * Holds a reply with an int errNo and two strings, errTips and courseSchema, and converts it to
 * and from the protobuf nano wire format. A setter or mergeFrom marks each field present with one
 * bit of bitField0_. writeTo, computeSerializedSize and equals test those bits, so a field set to
 * 0 or "" still reaches the wire while a cleared one does not. Parsing goes through parseFrom,
 * which builds a cleared instance and hands it to mergeFrom. Each method that calls
 * PatchProxy.proxy returns the proxy's result instead of running its own body whenever isSupported
 * is true.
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

public final class RespOfTakeSCCourse extends MessageNano {
    /**
     * Shared zero-length array built by emptyArray. It is volatile so that the double-checked
     * initialisation publishes it safely to other threads.
     */
    private static volatile RespOfTakeSCCourse[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for errNo_, 2 for errTips_ and 4 for courseSchema_.
     */
    private int bitField0_;
    private String courseSchema_;
    private int errNo_;
    private String errTips_;

    /**
     * The array is checked once without the lock and again inside InternalNano.LAZY_INIT_LOCK, so
     * concurrent first callers end up sharing a single array.
     */
    public static RespOfTakeSCCourse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfTakeSCCourse[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * The bit is set even for 0, so setErrNo(0) still writes field 1, whereas a cleared or freshly
     * built message omits it.
     */
    public RespOfTakeSCCourse setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfTakeSCCourse clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only the errNo bit drops. For example, a bitField0_ of 7 becomes 6, and
        // errTips and courseSchema stay present.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfTakeSCCourse setErrTips(String errTips) {
        // A supported proxy result replaces the whole setter, including the null check below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 57689);
        if (proxy.isSupported) {
            return (RespOfTakeSCCourse) proxy.result;
        }
        // Null is refused with a NullPointerException rather than stored, because equals, hashCode
        // and writeTo call methods on errTips_ without checking it.
        if (errTips != null) {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfTakeSCCourse clearErrTips() {
        // Clearing restores "" rather than null for the same reason. -3 is ~2, which drops only
        // the errTips bit.
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getCourseSchema() {
        return this.courseSchema_;
    }

    public RespOfTakeSCCourse setCourseSchema(String courseSchema) {
        // A supported proxy result skips the null check and the presence bit below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{courseSchema}, this, changeQuickRedirect, false, 57690);
        if (proxy.isSupported) {
            return (RespOfTakeSCCourse) proxy.result;
        }
        if (courseSchema != null) {
            this.courseSchema_ = courseSchema;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasCourseSchema() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfTakeSCCourse clearCourseSchema() {
        this.courseSchema_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    /**
     * Starting from clear() gives empty strings and no presence bits.
     */
    public RespOfTakeSCCourse() {
        clear();
    }

    public RespOfTakeSCCourse clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.courseSchema_ = "";
        // -1 marks the size as not yet computed, so the next size query recomputes it instead of
        // reusing a stale value.
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 57693);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj != this) {
            if (!(obj instanceof RespOfTakeSCCourse)) {
                return false;
            }
            RespOfTakeSCCourse respOfTakeSCCourse = (RespOfTakeSCCourse) obj;
            // Each field must match in both presence and value. A message with errNo set to 0 is
            // therefore not equal to one whose errNo was never set.
            if ((this.bitField0_ & 1) == (respOfTakeSCCourse.bitField0_ & 1) && this.errNo_ == respOfTakeSCCourse.errNo_ && (this.bitField0_ & 2) == (respOfTakeSCCourse.bitField0_ & 2) && this.errTips_.equals(respOfTakeSCCourse.errTips_) && (this.bitField0_ & 4) == (respOfTakeSCCourse.bitField0_ & 4) && this.courseSchema_.equals(respOfTakeSCCourse.courseSchema_)) {
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57691);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Folds the class-name hash and then each value in with multiplier 31. Presence bits are
        // left out, which still keeps equal messages hashing alike.
        return ((((((527 + getClass().getName().hashCode()) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31) + this.courseSchema_.hashCode();
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 57692).isSupported) {
            // Fields go out in ascending field number. courseSchema uses field 5, so its tag is
            // (5<<3)|2 = 42.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeString(5, this.courseSchema_);
            }
            // The base class output is appended after the known fields.
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57694);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must test the same bits and field numbers as writeTo, or the cached size will disagree
        // with the bytes written. For example, errNo 1 alone gives 1 tag byte + 1 value byte = 2.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            // Returning early here gives the same total as falling through.
            return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(5, this.courseSchema_);
        }
        return computeSerializedSize;
    }

    /**
     * Merges into the current state. Fields found in the input overwrite values and set their
     * bits, and fields absent from the input keep what they had.
     */
    public RespOfTakeSCCourse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 57697);
        if (proxy.isSupported) {
            return (RespOfTakeSCCourse) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // A tag is the field number shifted left 3, ORed with the wire type. 8 = (1<<3)|0,
                // 18 = (2<<3)|2, 42 = (5<<3)|2. Any other tag goes to WireFormatNano.parseUnknownField, and when
                // that returns false the message is returned as parsed so far.
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 42) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.courseSchema_ = input.readString();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.errTips_ = input.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 1;
                }
            } else {
                // Tag 0 means the input is used up. An empty buffer therefore leaves the message
                // unchanged.
                return this;
            }
        }
    }

    public static RespOfTakeSCCourse parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 57696);
        if (proxy.isSupported) {
            return (RespOfTakeSCCourse) proxy.result;
        }
        // The fresh instance has no bits set, so the result holds only what the bytes contain.
        // Malformed bytes surface as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfTakeSCCourse(), bytes);
    }

    public static RespOfTakeSCCourse parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 57695);
        if (proxy.isSupported) {
            return (RespOfTakeSCCourse) proxy.result;
        }
        // Reads until readTag returns 0 or an unrecognised field ends parsing.
        return new RespOfTakeSCCourse().mergeFrom(input);
    }
}
