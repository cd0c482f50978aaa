/*
 * Holds a protobuf nano message with an int type at field 1 and a string course id at field 2, and
 * converts it to and from the wire format. bitField0_ records which fields were explicitly set or
 * parsed, and writeTo, computeSerializedSize and equals all consult it, so only present fields are
 * written and presence counts for equality. setCourseId and the equality, hashing, serialization
 * and parsing methods first call PatchProxy.proxy; when its result reports isSupported that result
 * is returned and the method's own body is skipped.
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

public final class ReqOfMasterClassReportUserEvent extends MessageNano {
    /**
     * Shared zero-length array created lazily by emptyArray; volatile so the double-checked
     * initialisation publishes the array correctly to other threads.
     */
    private static volatile ReqOfMasterClassReportUserEvent[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call in this class; with the proxy result it decides
     * whether a method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for type_, 2 for courseId_. Default values alone never set them, so a type
     * explicitly set to 0 is written while an unset 0 is not.
     */
    private int bitField0_;
    private String courseId_;
    private int type_;

    /**
     * Returns the same array on every call; the second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static ReqOfMasterClassReportUserEvent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfMasterClassReportUserEvent[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfMasterClassReportUserEvent() {
        // Resets to defaults, which leaves courseId_ an empty string rather than null; equals,
        // hashCode and writeTo rely on that.
        clear();
    }

    public int getType() {
        return this.type_;
    }

    /**
     * Stores any int without a range check: setType(5) keeps 5 and writeTo emits it, although
     * mergeFrom only accepts 0 or 1 from the wire.
     */
    public ReqOfMasterClassReportUserEvent setType(int value) {
        this.type_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasType() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfMasterClassReportUserEvent clearType() {
        this.type_ = 0;
        // -2 is ~1, so only the type presence bit is cleared and bit 2 is untouched.
        this.bitField0_ &= -2;
        return this;
    }

    public String getCourseId() {
        return this.courseId_;
    }

    public ReqOfMasterClassReportUserEvent setCourseId(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 52674);
        if (proxy.isSupported) {
            return (ReqOfMasterClassReportUserEvent) proxy.result;
        } else if (value != null) {
            this.courseId_ = value;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasCourseId() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfMasterClassReportUserEvent clearCourseId() {
        this.courseId_ = "";
        // -3 is ~2, clearing only the course id bit.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfMasterClassReportUserEvent clear() {
        this.bitField0_ = 0;
        this.type_ = 0;
        this.courseId_ = "";
        // -1 marks the size cached by MessageNano as unknown so it is recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 52670);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof ReqOfMasterClassReportUserEvent)) {
                return false;
            }
            ReqOfMasterClassReportUserEvent reqOfMasterClassReportUserEvent = (ReqOfMasterClassReportUserEvent) obj;
            // Compares presence bits as well as values, so a message whose type was set to 0 is
            // not equal to one whose type was never set, even though both hold 0.
            return (this.bitField0_ & 1) == (reqOfMasterClassReportUserEvent.bitField0_ & 1) && this.type_ == reqOfMasterClassReportUserEvent.type_ && (this.bitField0_ & 2) == (reqOfMasterClassReportUserEvent.bitField0_ & 2) && this.courseId_.equals(reqOfMasterClassReportUserEvent.courseId_);
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52667);
        // Combines the class name, type_ and courseId_ with the multiplier 31 but leaves out the
        // presence bits, so two messages differing only in presence are unequal yet share a hash.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : (((527 + getClass().getName().hashCode()) * 31) + this.type_) * 31 + this.courseId_.hashCode();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 52668);
        if (!proxy.isSupported) {
            // Fields are written in field-number order and only when their presence bit is set;
            // super.writeTo is called after both.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.type_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.courseId_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52671);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        // Must count exactly what writeTo emits. Example: type 1 and course id "abc" give 2 bytes
        // (tag plus one-byte varint) and 5 bytes (tag, length 3, three characters), 7 in total; a
        // negative int32 takes a ten-byte varint.
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.type_);
        }
        return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.courseId_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfMasterClassReportUserEvent mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 52669);
        if (proxy.isSupported) {
            return (ReqOfMasterClassReportUserEvent) proxy.result;
        }
        while (true) {
            // readTag returns 0 at the end of input, which ends the loop and returns this message.
            int a = codedInputByteBufferNano.readTag();
            if (a == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint (1<<3 | 0) and tag 18 is field 2 length-delimited (2<<3
            // | 2); any other tag, including field 1 with a different wire type, goes to
            // parseUnknownField.
            if (a != 8) {
                if (a != 18) {
                    // parseUnknownField skips the field's data; if it returns false, as on an
                    // end-group tag, parsing stops and the fields read so far are kept.
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, a)) {
                        return this;
                    }
                } else {
                    // A repeated occurrence overwrites the earlier one, and fields absent from the
                    // input keep their current values because this merges rather than resets.
                    this.courseId_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 2;
                }
            } else {
                int g = codedInputByteBufferNano.readInt32();
                // Only 0 and 1 are accepted; a value such as 3 is read and discarded, leaving
                // type_ and its presence bit as they were.
                if (g == 0 || g == 1) {
                    this.type_ = g;
                    this.bitField0_ |= 1;
                }
            }
        }
    }

    public static ReqOfMasterClassReportUserEvent parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 52673);
        // Parses into a fresh message so no earlier state carries over; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (ReqOfMasterClassReportUserEvent) proxy.result : MessageNano.mergeFrom(new ReqOfMasterClassReportUserEvent(), bArr);
    }

    public static ReqOfMasterClassReportUserEvent parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 52672);
        // Reads until the stream ends or an end-group tag appears, merging every remaining field
        // of the stream into one new message.
        return proxy.isSupported ? (ReqOfMasterClassReportUserEvent) proxy.result : new ReqOfMasterClassReportUserEvent().mergeFrom(codedInputByteBufferNano);
    }
}
