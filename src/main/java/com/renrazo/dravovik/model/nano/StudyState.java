/*
 * Carries a study-progress message of eleven protobuf fields. Ten are ints, strings or booleans,
 * each tracked by its own bit in bitField0_. The eleventh is a repeated list of
 * LessonBlockProgressStatus messages held in the public progressList array, which has no presence
 * bit. Setters and mergeFrom raise a field's bit and the clear methods drop it. writeTo and
 * computeSerializedSize emit set fields in field-number order and emit progressList whenever it
 * has non-null entries. Bits follow declaration order, not field numbers: studyStatus, field 9,
 * gets bit 128 because field 8 takes none.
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
 * Fields: lessonPrivilegeStatus (1), spokenSchema (2), assignmentSchema (3), oralGrade (4),
 * oralFinished (5), assignmentExactGrade (6), assignmentFinished (7), progressList (8),
 * studyStatus (9), favorStatus (10), isFinished (11).
 */
public final class StudyState extends MessageNano {
    /**
     * Shared zero-length array, lazily created once under the library lock. It is volatile for the
     * double-checked read.
     */
    private static volatile StudyState[] _emptyArray;
    /**
     * Bits 1 through 512, one per non-repeated field. Bit 128 and up belong to fields 9, 10 and
     * 11.
     */
    private int bitField0_;
    private int lessonPrivilegeStatus_;
    private String spokenSchema_;
    private String assignmentSchema_;
    private String oralGrade_;
    private boolean oralFinished_;
    private String assignmentExactGrade_;
    private boolean assignmentFinished_;
    /**
     * Public and reassignable by callers. It may end up null or hold null slots; the writers skip
     * both, and clear() resets it to the shared empty array.
     */
    public LessonBlockProgressStatus[] progressList;
    private int studyStatus_;
    private int favorStatus_;
    private boolean isFinished_;

    public static StudyState[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StudyState[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getLessonPrivilegeStatus() {
        return this.lessonPrivilegeStatus_;
    }

    public StudyState setLessonPrivilegeStatus(int value) {
        // Any int is accepted, including 0. The bit still goes up, so setLessonPrivilegeStatus(0)
        // is written to the wire even though 0 is the default.
        this.lessonPrivilegeStatus_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLessonPrivilegeStatus() {
        return (this.bitField0_ & 1) != 0;
    }

    public StudyState clearLessonPrivilegeStatus() {
        this.lessonPrivilegeStatus_ = 0;
        // -2 is ~1, clearing only this field's bit. Each later clear uses the complement of its
        // own bit, for example -513 for 512.
        this.bitField0_ &= -2;
        return this;
    }

    public String getSpokenSchema() {
        return this.spokenSchema_;
    }

    public StudyState setSpokenSchema(String value) {
        // Nulls are refused so that every string field stays non-null for equals, hashCode and the
        // writers.
        if (value == null) {
            throw new NullPointerException();
        }
        this.spokenSchema_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasSpokenSchema() {
        return (this.bitField0_ & 2) != 0;
    }

    public StudyState clearSpokenSchema() {
        this.spokenSchema_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getAssignmentSchema() {
        return this.assignmentSchema_;
    }

    public StudyState setAssignmentSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.assignmentSchema_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasAssignmentSchema() {
        return (this.bitField0_ & 4) != 0;
    }

    public StudyState clearAssignmentSchema() {
        this.assignmentSchema_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getOralGrade() {
        return this.oralGrade_;
    }

    public StudyState setOralGrade(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.oralGrade_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasOralGrade() {
        return (this.bitField0_ & 8) != 0;
    }

    public StudyState clearOralGrade() {
        this.oralGrade_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public boolean getOralFinished() {
        return this.oralFinished_;
    }

    public StudyState setOralFinished(boolean value) {
        this.oralFinished_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasOralFinished() {
        return (this.bitField0_ & 16) != 0;
    }

    public StudyState clearOralFinished() {
        this.oralFinished_ = false;
        this.bitField0_ &= -17;
        return this;
    }

    public String getAssignmentExactGrade() {
        return this.assignmentExactGrade_;
    }

    public StudyState setAssignmentExactGrade(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.assignmentExactGrade_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasAssignmentExactGrade() {
        return (this.bitField0_ & 32) != 0;
    }

    public StudyState clearAssignmentExactGrade() {
        this.assignmentExactGrade_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public boolean getAssignmentFinished() {
        return this.assignmentFinished_;
    }

    public StudyState setAssignmentFinished(boolean value) {
        this.assignmentFinished_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasAssignmentFinished() {
        return (this.bitField0_ & 64) != 0;
    }

    public StudyState clearAssignmentFinished() {
        this.assignmentFinished_ = false;
        this.bitField0_ &= -65;
        return this;
    }

    public int getStudyStatus() {
        return this.studyStatus_;
    }

    public StudyState setStudyStatus(int value) {
        this.studyStatus_ = value;
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasStudyStatus() {
        return (this.bitField0_ & 128) != 0;
    }

    public StudyState clearStudyStatus() {
        this.studyStatus_ = 0;
        this.bitField0_ &= -129;
        return this;
    }

    public int getFavorStatus() {
        return this.favorStatus_;
    }

    public StudyState setFavorStatus(int value) {
        this.favorStatus_ = value;
        this.bitField0_ |= 256;
        return this;
    }

    public boolean hasFavorStatus() {
        return (this.bitField0_ & 256) != 0;
    }

    public StudyState clearFavorStatus() {
        this.favorStatus_ = 0;
        this.bitField0_ &= -257;
        return this;
    }

    public boolean getIsFinished() {
        return this.isFinished_;
    }

    public StudyState setIsFinished(boolean value) {
        this.isFinished_ = value;
        this.bitField0_ |= 512;
        return this;
    }

    public boolean hasIsFinished() {
        return (this.bitField0_ & 512) != 0;
    }

    public StudyState clearIsFinished() {
        this.isFinished_ = false;
        this.bitField0_ &= -513;
        return this;
    }

    public StudyState() {
        clear();
    }

    public StudyState clear() {
        this.bitField0_ = 0;
        this.lessonPrivilegeStatus_ = 0;
        this.spokenSchema_ = "";
        this.assignmentSchema_ = "";
        this.oralGrade_ = "";
        this.oralFinished_ = false;
        this.assignmentExactGrade_ = "";
        this.assignmentFinished_ = false;
        // Reset to the shared empty array rather than null. mergeFrom never writes into it; it
        // allocates a new array and swaps it in.
        this.progressList = LessonBlockProgressStatus.emptyArray();
        this.studyStatus_ = 0;
        this.favorStatus_ = 0;
        this.isFinished_ = false;
        // -1 marks the cached serialized size as stale after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StudyState)) {
            return false;
        }
        StudyState that = (StudyState) o;
        // Each scalar or string field must agree on both its presence bit and its value. An
        // explicit 0 therefore differs from an unset field.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.lessonPrivilegeStatus_ == that.lessonPrivilegeStatus_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.spokenSchema_.equals(that.spokenSchema_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.assignmentSchema_.equals(that.assignmentSchema_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.oralGrade_.equals(that.oralGrade_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.oralFinished_ == that.oralFinished_)) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.assignmentExactGrade_.equals(that.assignmentExactGrade_))) {
            return false;
        }
        if ((this.bitField0_ & 64) != (that.bitField0_ & 64) || !(this.assignmentFinished_ == that.assignmentFinished_)) {
            return false;
        }
        // The repeated list is compared element by element through the library helper, with no
        // presence bit involved.
        if (!InternalNano.equals(this.progressList, that.progressList)) {
            return false;
        }
        if ((this.bitField0_ & 128) != (that.bitField0_ & 128) || !(this.studyStatus_ == that.studyStatus_)) {
            return false;
        }
        if ((this.bitField0_ & 256) != (that.bitField0_ & 256) || !(this.favorStatus_ == that.favorStatus_)) {
            return false;
        }
        if ((this.bitField0_ & 512) != (that.bitField0_ & 512) || !(this.isFinished_ == that.isFinished_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Int fields add their raw value. Booleans add 1231 for true and 1237 for false, the
        // values Boolean.hashCode gives. Presence bits are left out.
        result = 31 * result + this.lessonPrivilegeStatus_;
        result = 31 * result + this.spokenSchema_.hashCode();
        result = 31 * result + this.assignmentSchema_.hashCode();
        result = 31 * result + this.oralGrade_.hashCode();
        result = 31 * result + (this.oralFinished_ ? 1231 : 1237);
        result = 31 * result + this.assignmentExactGrade_.hashCode();
        result = 31 * result + (this.assignmentFinished_ ? 1231 : 1237);
        result = 31 * result + InternalNano.hashCode(this.progressList);
        result = 31 * result + this.studyStatus_;
        result = 31 * result + this.favorStatus_;
        result = 31 * result + (this.isFinished_ ? 1231 : 1237);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.lessonPrivilegeStatus_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.spokenSchema_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.assignmentSchema_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.oralGrade_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeBool(5, this.oralFinished_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeString(6, this.assignmentExactGrade_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeBool(7, this.assignmentFinished_);
        }
        // Each non-null element goes out as its own length-delimited field 8 record, one after
        // another. Null slots are skipped, and an empty or null array writes nothing.
        if (this.progressList != null && this.progressList.length > 0) {
            for (int i = 0; i < this.progressList.length; i++) {
                LessonBlockProgressStatus element = this.progressList[i];
                if (element != null) {
                    output.writeMessage(8, element);
                }
            }
        }
        if ((this.bitField0_ & 128) != 0) {
            output.writeInt32(9, this.studyStatus_);
        }
        if ((this.bitField0_ & 256) != 0) {
            output.writeInt32(10, this.favorStatus_);
        }
        if ((this.bitField0_ & 512) != 0) {
            output.writeBool(11, this.isFinished_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.lessonPrivilegeStatus_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.spokenSchema_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.assignmentSchema_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.oralGrade_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.oralFinished_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.assignmentExactGrade_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(7, this.assignmentFinished_);
        }
        // This must mirror writeTo exactly, including skipping null slots, or the computed size
        // will not match the bytes actually written.
        if (this.progressList != null && this.progressList.length > 0) {
            for (int i = 0; i < this.progressList.length; i++) {
                LessonBlockProgressStatus element = this.progressList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                }
            }
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.studyStatus_);
        }
        if ((this.bitField0_ & 256) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, this.favorStatus_);
        }
        if ((this.bitField0_ & 512) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(11, this.isFinished_);
        }
        return size;
    }

    @Override
    public StudyState mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Varint fields use wire type 0, so field 1 has tag 8 and field 5 has tag 40.
                // Strings and messages use wire type 2, giving tags 18, 26, 34, 50 and 66.
                case 8:
                    this.lessonPrivilegeStatus_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.spokenSchema_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.assignmentSchema_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.oralGrade_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 40:
                    this.oralFinished_ = input.readBool();
                    this.bitField0_ |= 16;
                    break;
                case 50:
                    this.assignmentExactGrade_ = input.readString();
                    this.bitField0_ |= 32;
                    break;
                case 56:
                    this.assignmentFinished_ = input.readBool();
                    this.bitField0_ |= 64;
                    break;
                case 66: {
                    // Counts how many consecutive field 8 records follow, this one included, then
                    // rewinds. The whole run is read into one allocation, and arrayLength is at
                    // least 1.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                    // Existing elements are kept and new ones appended, so merging two inputs
                    // concatenates their lists. For example, 2 existing elements and a run of 3
                    // give an array of 5, with new entries at indexes 2 to 4.
                    int i = this.progressList == null ? 0 : this.progressList.length;
                    LessonBlockProgressStatus[] newArray = new LessonBlockProgressStatus[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.progressList, 0, newArray, 0, i);
                    }
                    // Every record but the last is followed by a readTag that consumes the next
                    // tag, already known to be 66 from the count. The final record is read after
                    // the loop, so the tag after the run is left for the outer readTag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new LessonBlockProgressStatus();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new LessonBlockProgressStatus();
                    input.readMessage(newArray[i]);
                    this.progressList = newArray;
                    break;
                }
                case 72:
                    this.studyStatus_ = input.readInt32();
                    this.bitField0_ |= 128;
                    break;
                case 80:
                    this.favorStatus_ = input.readInt32();
                    this.bitField0_ |= 256;
                    break;
                case 88:
                    this.isFinished_ = input.readBool();
                    this.bitField0_ |= 512;
                    break;
                default:
                    // Unrecognised fields are skipped. A false return (end-group tag) stops
                    // parsing this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static StudyState parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StudyState(), data);
    }

    public static StudyState parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StudyState().mergeFrom(input);
    }
}
