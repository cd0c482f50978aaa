/*
 * Holds a protobuf nano request with a string token at field 1 and an int32 course type at field
 * 2. Each has a presence bit in bitField0_ that the setters and mergeFrom turn on and the clear
 * methods turn off. writeTo and computeSerializedSize emit only fields whose bit is on. Parsing
 * accepts only course types 0, 1 and 2, while setCourseType stores any int, so a value set in code
 * can be written that a parse would drop. Several methods consult PatchProxy first and return its
 * result when isSupported is true.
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

public final class ReqOfTakeSCCourse extends MessageNano {
    private static volatile ReqOfTakeSCCourse[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 0 tracks opToken_ and bit 1 tracks courseType_. Unset fields keep their default values,
     * so presence must be read from these bits, not from the values.
     */
    private int bitField0_;
    private int courseType_;
    private String opToken_;

    /**
     * Declares no members; the course type itself is held as a plain int.
     */
    public interface CourseType {
    }

    public static ReqOfTakeSCCourse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfTakeSCCourse[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfTakeSCCourse() {
        clear();
    }

    public String getOpToken() {
        return this.opToken_;
    }

    public ReqOfTakeSCCourse setOpToken(String opToken) {
        // A PatchProxy hit returns its result before the null check, so the check below applies
        // only on the normal path.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{opToken}, this, changeQuickRedirect, false, 53540);
        if (proxy.isSupported) {
            return (ReqOfTakeSCCourse) proxy.result;
        }
        // Null is rejected so opToken_ never becomes null, because equals and hashCode call
        // methods on it without a null test.
        if (opToken == null) {
            throw new NullPointerException();
        }
        this.opToken_ = opToken;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasOpToken() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfTakeSCCourse clearOpToken() {
        this.opToken_ = "";
        // -2 equals ~1, so only bit 0 drops: bitField0_ 3 becomes 2.
        this.bitField0_ &= -2;
        return this;
    }

    public int getCourseType() {
        return this.courseType_;
    }

    /**
     * Unlike mergeFrom, there is no range check here; any int is stored and marked present.
     */
    public ReqOfTakeSCCourse setCourseType(int courseType) {
        this.courseType_ = courseType;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasCourseType() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfTakeSCCourse clearCourseType() {
        this.courseType_ = 0;
        // -3 equals ~2, clearing bit 1 only: bitField0_ 3 becomes 1.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfTakeSCCourse clear() {
        this.bitField0_ = 0;
        this.opToken_ = "";
        this.courseType_ = 0;
        // Resetting cachedSize to -1 forces the next size query to recompute from the cleared
        // fields.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 53542).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeString(1, this.opToken_);
            }
            // Must test the same bits as computeSerializedSize so the reported size equals the
            // bytes written.
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeInt32(2, this.courseType_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53544);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.opToken_);
        }
        // Example: token "ab" and course type 1 give 1+1+2 = 4 bytes for field 1 and 1+1 = 2 for
        // field 2, 6 in all. An unset field adds 0.
        return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, this.courseType_) : computeSerializedSize;
    }

    public ReqOfTakeSCCourse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 53545);
        if (proxy.isSupported) {
            return (ReqOfTakeSCCourse) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            // Tag 0 means end of input; 10 is field 1 length-delimited and 16 is field 2 varint.
            // Other tags are skipped by parseUnknownField, and its false return ends parsing.
            if (tag != 0) {
                if (tag != 10) {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // The varint is consumed even when rejected, so the stream stays aligned.
                        // A rejected value keeps whatever courseType_ and bit 1 held before:
                        // reading 5 into a message holding 2 leaves it at 2.
                        int value = input.readInt32();
                        // unknown course types are ignored
                        if (value == 0 || value == 1 || value == 2) {
                            this.courseType_ = value;
                            this.bitField0_ |= 2;
                        }
                    }
                } else {
                    // A repeated field-1 entry overwrites the earlier token, so the last one read
                    // wins.
                    this.opToken_ = input.readString();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    public static ReqOfTakeSCCourse parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 53546);
        // Parses into a fresh instance; malformed bytes surface as
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (ReqOfTakeSCCourse) proxy.result : MessageNano.mergeFrom(new ReqOfTakeSCCourse(), bytes);
    }

    public static ReqOfTakeSCCourse parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 53547);
        return proxy.isSupported ? (ReqOfTakeSCCourse) proxy.result : new ReqOfTakeSCCourse().mergeFrom(input);
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 53543);
        boolean equal = true;
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReqOfTakeSCCourse)) {
            return false;
        }
        ReqOfTakeSCCourse reqOfTakeSCCourse = (ReqOfTakeSCCourse) obj;
        // Both presence bits and values must match, so an explicitly set courseType 0 is not equal
        // to an unset one.
        if (!((this.bitField0_ & 1) == (reqOfTakeSCCourse.bitField0_ & 1) && this.opToken_.equals(reqOfTakeSCCourse.opToken_) && (this.bitField0_ & 2) == (reqOfTakeSCCourse.bitField0_ & 2) && this.courseType_ == reqOfTakeSCCourse.courseType_)) {
            equal = false;
        }
        return equal;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53541);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Leaves bitField0_ out, so messages that differ only in presence share a hash; this is
        // allowed because such messages are unequal.
        return ((((527 + getClass().getName().hashCode()) * 31) + this.opToken_.hashCode()) * 31) + this.courseType_;
    }
}
