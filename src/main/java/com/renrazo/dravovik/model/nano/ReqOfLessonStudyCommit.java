/*
 * Encodes a request pairing an optional lesson id string (field 1) with an optional int type
 * (field 2) in protobuf nano form. bitField0_ holds one presence bit per field. The setters and
 * mergeFrom set the bits, and the clear methods reset them. Serialization and equality consult
 * these bits, so a type explicitly set to 0 is sent and does not equal one that was never set.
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
 * Fields: lessonId (1), type (2).
 */
public final class ReqOfLessonStudyCommit extends MessageNano {
    private static volatile ReqOfLessonStudyCommit[] _emptyArray;
    /**
     * Bit value 1 marks lesson id and 2 marks type.
     */
    private int bitField0_;
    /**
     * Kept non-null: it starts as "" and the setter refuses null, so equals and hashCode can call
     * methods on it directly.
     */
    private String lessonId_;
    private int type_;

    public static ReqOfLessonStudyCommit[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfLessonStudyCommit[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getLessonId() {
        return this.lessonId_;
    }

    public ReqOfLessonStudyCommit setLessonId(String value) {
        // Null is refused so that the string invariant holds for equals, hashCode and encoding.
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

    public ReqOfLessonStudyCommit clearLessonId() {
        this.lessonId_ = "";
        // -2 is ~1, which clears only the lesson id bit.
        this.bitField0_ &= -2;
        return this;
    }

    public int getType() {
        return this.type_;
    }

    public ReqOfLessonStudyCommit setType(int value) {
        // Every int, including 0 and negatives, is stored and marked present.
        this.type_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasType() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfLessonStudyCommit clearType() {
        this.type_ = 0;
        // -3 is ~2, which clears only the type bit, so field 2 is dropped from the output.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfLessonStudyCommit() {
        clear();
    }

    /**
     * Restores the fresh-instance state: no bits set, an empty string, type 0, and an unknown
     * cached size.
     */
    public ReqOfLessonStudyCommit clear() {
        this.bitField0_ = 0;
        this.lessonId_ = "";
        this.type_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfLessonStudyCommit)) {
            return false;
        }
        ReqOfLessonStudyCommit that = (ReqOfLessonStudyCommit) o;
        // Presence is compared before the value, so an empty lesson id that was set differs from
        // an unset one.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.lessonId_.equals(that.lessonId_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.type_ == that.type_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // The presence bits do not enter the hash. Objects that are equal still collide, which is
        // all that hashCode requires.
        result = 31 * result + this.lessonId_.hashCode();
        result = 31 * result + this.type_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.lessonId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // A negative type encodes as a ten-byte varint.
            output.writeInt32(2, this.type_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Tests the same bits as writeTo, so the size reported here matches the bytes actually
        // written.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.lessonId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.type_);
        }
        return size;
    }

    @Override
    public ReqOfLessonStudyCommit mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 10 is (1 << 3) | 2, the length-delimited lesson id.
                case 10:
                    // A repeated field 1 overwrites the earlier value.
                    this.lessonId_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                // 16 is (2 << 3) | 0, the type as a varint.
                case 16:
                    this.type_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Unknown tags are skipped. An end-group tag makes parseUnknownField return
                    // false, which ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ReqOfLessonStudyCommit parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReqOfLessonStudyCommit(), data);
    }

    public static ReqOfLessonStudyCommit parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReqOfLessonStudyCommit().mergeFrom(input);
    }
}
