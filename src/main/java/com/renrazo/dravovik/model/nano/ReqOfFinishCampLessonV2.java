/*
 * Defines a request message carrying one optional string, lessonId, as protobuf field 1. The
 * lowest bit of bitField0_ records whether the field was set. setLessonId and mergeFrom turn that
 * bit on, and clearLessonId and clear turn it off. writeTo and computeSerializedSize emit the
 * field only while the bit is on, so an explicitly set empty string is still written. The
 * parseFrom helpers merge input into a freshly cleared instance.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: lessonId (1).
 */
public final class ReqOfFinishCampLessonV2 extends MessageNano {
    private static volatile ReqOfFinishCampLessonV2[] _emptyArray;
    /**
     * Presence bits. Only the value 1, standing for lessonId, is used.
     */
    private int bitField0_;
    /**
     * This field is never null, because clear sets it to the empty string and setLessonId rejects
     * null. That lets equals and hashCode call methods on it without a guard.
     */
    private String lessonId_;

    public static ReqOfFinishCampLessonV2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    // The second check under the lock keeps concurrent first callers from
                    // allocating twice.
                    _emptyArray = new ReqOfFinishCampLessonV2[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getLessonId() {
        return this.lessonId_;
    }

    /**
     * Null is refused with NullPointerException before any state changes, so both the value and
     * its presence bit stay as they were.
     */
    public ReqOfFinishCampLessonV2 setLessonId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.lessonId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 has every bit set except the lowest, so the AND clears only the lessonId presence bit and
     * leaves any others alone.
     */
    public ReqOfFinishCampLessonV2 clearLessonId() {
        this.lessonId_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfFinishCampLessonV2() {
        clear();
    }

    /**
     * The constructor calls this, so a new instance starts with no presence bits, an empty
     * lessonId and a size cache of -1 that forces recomputation.
     */
    public ReqOfFinishCampLessonV2 clear() {
        this.bitField0_ = 0;
        this.lessonId_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfFinishCampLessonV2)) {
            return false;
        }
        ReqOfFinishCampLessonV2 that = (ReqOfFinishCampLessonV2) o;
        // Presence must match as well as the value. An instance with lessonId explicitly set to ""
        // does not equal one where it was never set.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.lessonId_.equals(that.lessonId_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The presence bit is left out of the hash. Instances that equals accepts have equal
        // lessonId strings, so their hashes still match.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.lessonId_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The field is written only when its presence bit is set, and the base class output
        // follows it.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.lessonId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // This must test the same bit as writeTo so that the computed size matches the bytes
        // actually written.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.lessonId_);
        }
        return size;
    }

    @Override
    public ReqOfFinishCampLessonV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is (field 1 << 3) | wire type 2, a length-delimited string. A repeated
                // occurrence overwrites the earlier value, and the presence bit is set either way.
                case 10:
                    this.lessonId_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                default:
                    // Tags other than 10 are skipped. A false result from parseUnknownField marks
                    // an end-group tag and stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ReqOfFinishCampLessonV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReqOfFinishCampLessonV2(), data);
    }

    public static ReqOfFinishCampLessonV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReqOfFinishCampLessonV2().mergeFrom(input);
    }
}
