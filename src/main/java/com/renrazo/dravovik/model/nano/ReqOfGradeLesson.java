/*
 * Encodes a request holding two optional strings in the protobuf nano wire format: grade as field
 * 1 and lesson id as field 2. Bits 1 and 2 of bitField0_ record which of the two has been set,
 * either by a setter or by mergeFrom. writeTo and computeSerializedSize emit a field only when its
 * bit is on. A field that was cleared or never set therefore stays off the wire, even though its
 * getter returns "". Equality requires both the presence bits and the strings to match.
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
 * Fields: grade (1), lesson_id (2).
 */
public final class ReqOfGradeLesson extends MessageNano {
    private static volatile ReqOfGradeLesson[] _emptyArray;
    /**
     * Presence flags: bit value 1 for grade and 2 for lesson id.
     */
    private int bitField0_;
    /**
     * Never null here: clear and clearGrade store "", and the setter refuses null, so equals and
     * hashCode can call methods on it without a check.
     */
    private String grade_;
    private String lessonId_;

    public static ReqOfGradeLesson[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGradeLesson[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getGrade() {
        return this.grade_;
    }

    public ReqOfGradeLesson setGrade(String value) {
        // Null is rejected so that equals, hashCode and the encoder never meet a null string.
        if (value == null) {
            throw new NullPointerException();
        }
        this.grade_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasGrade() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGradeLesson clearGrade() {
        this.grade_ = "";
        // -2 is ~1, so only the grade bit is cleared and writeTo will skip field 1.
        this.bitField0_ &= -2;
        return this;
    }

    public String getLessonId() {
        return this.lessonId_;
    }

    public ReqOfGradeLesson setLessonId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.lessonId_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfGradeLesson clearLessonId() {
        this.lessonId_ = "";
        // -3 is ~2, so only the lesson id bit is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfGradeLesson() {
        clear();
    }

    /**
     * Puts the object back to the state of a fresh instance: no field present, both strings empty
     * and the size cache invalidated. The constructor depends on this.
     */
    public ReqOfGradeLesson clear() {
        this.bitField0_ = 0;
        this.grade_ = "";
        this.lessonId_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfGradeLesson)) {
            return false;
        }
        ReqOfGradeLesson that = (ReqOfGradeLesson) o;
        // A grade set to "" differs from an unset one, because the presence bit is compared along
        // with the value.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.grade_.equals(that.grade_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.lessonId_.equals(that.lessonId_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // The presence bits are left out of the hash. Objects that are equal still hash alike,
        // since equality requires equal strings.
        result = 31 * result + this.grade_.hashCode();
        result = 31 * result + this.lessonId_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // Fields are written in field-number order. computeSerializedSize must test the same
            // bits, or the length it reports would not match the bytes written here.
            output.writeString(1, this.grade_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.lessonId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.grade_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.lessonId_);
        }
        return size;
    }

    @Override
    public ReqOfGradeLesson mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 10 is (1 << 3) | 2: field 1 with wire type 2, which is length-delimited.
                case 10:
                    // If field 1 appears more than once, each occurrence overwrites the last, so
                    // the final value wins.
                    this.grade_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                // 18 is (2 << 3) | 2, the lesson id string.
                case 18:
                    this.lessonId_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ReqOfGradeLesson parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReqOfGradeLesson(), data);
    }

    /**
     * Reads until the input ends or an end-group tag is reached.
     */
    public static ReqOfGradeLesson parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReqOfGradeLesson().mergeFrom(input);
    }
}
