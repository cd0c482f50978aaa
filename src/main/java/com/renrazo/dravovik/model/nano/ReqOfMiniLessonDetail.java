/*
 * Carries one optional string request field in protobuf nano form, plus a has-bit in bit 0 of
 * bitField0_. setLessonId and mergeFrom store a string and set the bit, while clearLessonId and
 * clear restore "" and drop it. writeTo and computeSerializedSize include field 1 only while the
 * bit is on, so the computed size matches the bytes written. Several methods first call
 * PatchProxy.proxy and, if it reports isSupported, return its result instead of running their own
 * code.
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

public final class ReqOfMiniLessonDetail extends MessageNano {
    private static volatile ReqOfMiniLessonDetail[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    /**
     * Kept non-null: it starts as "" via clear, setLessonId refuses null and readString yields a
     * string, so equals, hashCode and writeTo use it without null checks.
     */
    private String lessonId_;

    public static ReqOfMiniLessonDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Only the thread that finds it still null while holding the shared lock allocates
                // it.
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfMiniLessonDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getLessonId() {
        return lessonId_;
    }

    public ReqOfMiniLessonDetail setLessonId(String lessonId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{lessonId}, this, changeQuickRedirect, false, 52716);
        if (proxy.isSupported) {
            return (ReqOfMiniLessonDetail) proxy.result;
        }
        if (lessonId != null) {
            lessonId_ = lessonId;
            bitField0_ |= 1;
            return this;
        }
        // On null the previous value and has-bit stay as they were.
        throw new NullPointerException();
    }

    public boolean hasLessonId() {
        return (bitField0_ & 1) != 0;
    }

    public ReqOfMiniLessonDetail clearLessonId() {
        lessonId_ = "";
        // For example, a bitField0_ of 1 becomes 1 & -2, which is 0.
        bitField0_ = (bitField0_ & -2);
        return this;
    }

    public ReqOfMiniLessonDetail() {
        clear();
    }

    public ReqOfMiniLessonDetail clear() {
        bitField0_ = 0;
        lessonId_ = "";
        // Any size cached from an earlier serialization is invalidated.
        cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 52714);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfMiniLessonDetail)) {
            return false;
        }
        ReqOfMiniLessonDetail other = (ReqOfMiniLessonDetail) o;
        // Presence counts: an unset message and one set to "" differ, though both hold the empty
        // string; two unset ones are equal.
        if ((bitField0_ & 1) != (other.bitField0_ & 1) || !lessonId_.equals(other.lessonId_)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52712);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // With a lessonId of "" the string hash is 0, leaving (nameHash + 527) * 31.
        return ((getClass().getName().hashCode() + 527) * 31) + lessonId_.hashCode();
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 52713).isSupported) {
            if ((bitField0_ & 1) != 0) {
                // Emitted as tag 10, a varint byte count and the UTF-8 bytes; an explicitly set ""
                // still costs two bytes.
                output.writeString(1, lessonId_);
            }
            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52715);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            // For "abc" this is 1 tag byte, 1 length byte and 3 UTF-8 bytes, 5 in all; a 200-byte
            // string needs a 2-byte length, 203 in total.
            return size + CodedOutputByteBufferNano.computeStringSize(1, lessonId_);
        }
        return size;
    }

    public ReqOfMiniLessonDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52718);
        if (proxy.isSupported) {
            return (ReqOfMiniLessonDetail) proxy.result;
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
                // Later occurrences of tag 10 overwrite earlier ones; absent fields keep whatever
                // this instance already held.
                lessonId_ = input.readString();
                bitField0_ |= 1;
            }
        }
    }

    public static ReqOfMiniLessonDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 52719);
        if (proxy.isSupported) {
            return (ReqOfMiniLessonDetail) proxy.result;
        }
        // Decodes an entire array into a new message; malformed input raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfMiniLessonDetail(), data);
    }

    public static ReqOfMiniLessonDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 52717);
        if (proxy.isSupported) {
            return (ReqOfMiniLessonDetail) proxy.result;
        }
        // Parses from the stream's current position into a new message until a zero tag or a
        // stopping unknown field.
        return new ReqOfMiniLessonDetail().mergeFrom(input);
    }
}
