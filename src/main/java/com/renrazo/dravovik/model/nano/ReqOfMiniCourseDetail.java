/*
 * Carries one optional string request field in protobuf nano form, with a has-bit alongside the
 * string. setCourseId and mergeFrom store the string and turn on bit 0 of bitField0_, while
 * clearCourseId and clear reset it to the empty string and drop the bit. writeTo and
 * computeSerializedSize emit field 1 only when the bit is on. Several methods first ask
 * PatchProxy.proxy and, if it reports isSupported, return its result in place of their own body.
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

public final class ReqOfMiniCourseDetail extends MessageNano {
    private static volatile ReqOfMiniCourseDetail[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    /**
     * Never null: clear and clearCourseId set "", setCourseId rejects null and readString returns
     * a string, which lets equals and hashCode call methods on it directly.
     */
    private String courseId_;

    public static ReqOfMiniCourseDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Created only if still null once the shared lazy-init lock is held, so a single
                // array is published.
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfMiniCourseDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getCourseId() {
        return courseId_;
    }

    public ReqOfMiniCourseDetail setCourseId(String courseId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{courseId}, this, changeQuickRedirect, false, 52698);
        if (proxy.isSupported) {
            return (ReqOfMiniCourseDetail) proxy.result;
        }
        if (courseId != null) {
            courseId_ = courseId;
            bitField0_ |= 1;
            return this;
        }
        // On this path the field and the has-bit are left unchanged.
        throw new NullPointerException();
    }

    public boolean hasCourseId() {
        return (bitField0_ & 1) != 0;
    }

    public ReqOfMiniCourseDetail clearCourseId() {
        courseId_ = "";
        // Masking with -2 clears bit 0 and keeps any other bits.
        bitField0_ = (bitField0_ & -2);
        return this;
    }

    public ReqOfMiniCourseDetail() {
        clear();
    }

    public ReqOfMiniCourseDetail clear() {
        bitField0_ = 0;
        courseId_ = "";
        // Resetting to -1 invalidates any size cached by an earlier serialization.
        cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 52701);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfMiniCourseDetail)) {
            return false;
        }
        ReqOfMiniCourseDetail other = (ReqOfMiniCourseDetail) o;
        // An unset message and one set to "" are unequal because presence differs, even though
        // both hold the empty string.
        if ((bitField0_ & 1) != (other.bitField0_ & 1) || !courseId_.equals(other.courseId_)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52699);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Same 17/31 mixing as in ReqOfMidYearSale2021; for a courseId of "" the string hash is 0,
        // giving (nameHash + 527) * 31.
        return ((getClass().getName().hashCode() + 527) * 31) + courseId_.hashCode();
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 52700).isSupported) {
            if ((bitField0_ & 1) != 0) {
                // writeString emits tag 10, a varint length and the UTF-8 bytes.
                output.writeString(1, courseId_);
            }
            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52702);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            // For "abc" this is 1 tag byte, 1 length byte and 3 data bytes, so 5.
            return size + CodedOutputByteBufferNano.computeStringSize(1, courseId_);
        }
        return size;
    }

    public ReqOfMiniCourseDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52704);
        if (proxy.isSupported) {
            return (ReqOfMiniCourseDetail) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // In protobuf, 10 is field 1 with wire type 2 (length-delimited). Any other nonzero
            // tag goes to WireFormatNano.parseUnknownField, and a false result stops parsing.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // A repeated tag 10 replaces the earlier string; fields absent from the input keep
                // their prior values.
                courseId_ = input.readString();
                bitField0_ |= 1;
            }
        }
    }

    public static ReqOfMiniCourseDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 52703);
        if (proxy.isSupported) {
            return (ReqOfMiniCourseDetail) proxy.result;
        }
        // Parses a whole array into a new message; bad bytes raise
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfMiniCourseDetail(), data);
    }

    public static ReqOfMiniCourseDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 52705);
        if (proxy.isSupported) {
            return (ReqOfMiniCourseDetail) proxy.result;
        }
        // Reads from the stream's current position into a new message and stops at a zero tag or
        // when parseUnknownField returns false.
        return new ReqOfMiniCourseDetail().mergeFrom(input);
    }
}
