/*
 * Describes one lesson with eighteen optional fields, eleven strings and seven numbers, and
 * converts it to and from the protocol buffer wire format. Field n owns bit 1 << (n - 1) of
 * bitField0_, which setters set, clear methods unset and mergeFrom sets on every field it reads.
 * writeTo and computeSerializedSize test those bits in field order, so only set fields reach the
 * wire. equals requires matching bits as well as matching values.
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
 * Fields: lessonId (1), imageUrl (2), title (3), schema (4), description (5), additionalImageUrl
 * (6), levelId (7), levelName (8), courseId (9), courseName (10), lessonType (11), lessonTypeName
 * (12), duration (13), publishTime (14), studyStatus (15), favorStatus (16), privilegeStatus (17),
 * isFree (18).
 */
public final class LessonMeta extends MessageNano {
    private static volatile LessonMeta[] _emptyArray;
    /**
     * Eighteen bits are used, from 1 up to 131072 (1 << 17). Example: an object with only lessonId
     * and title set has bits 1 | 4 = 5.
     */
    private int bitField0_;
    private String lessonId_;
    private String imageUrl_;
    private String title_;
    private String schema_;
    private String description_;
    private String additionalImageUrl_;
    private String levelId_;
    private String levelName_;
    private String courseId_;
    private String courseName_;
    /**
     * lessonType, studyStatus, favorStatus, privilegeStatus and isFree are 32-bit ints written as
     * varints; duration and publishTime are 64-bit.
     */
    private int lessonType_;
    private String lessonTypeName_;
    private long duration_;
    private long publishTime_;
    private int studyStatus_;
    private int favorStatus_;
    private int privilegeStatus_;
    private int isFree_;

    /**
     * Returns one shared zero-length array, created under the library-wide lock on first use only.
     */
    public static LessonMeta[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonMeta[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Returns the empty string when unset; check hasLessonId to tell unset from set-to-empty.
     */
    public String getLessonId() {
        return this.lessonId_;
    }

    /**
     * The null check comes first, so a null argument throws and leaves both the field and its bit
     * untouched.
     */
    public LessonMeta setLessonId(String value) {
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
     * -2 is ~1 and keeps all other bits: 5 (lessonId and title) becomes 4.
     */
    public LessonMeta clearLessonId() {
        this.lessonId_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getImageUrl() {
        return this.imageUrl_;
    }

    public LessonMeta setImageUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.imageUrl_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasImageUrl() {
        return (this.bitField0_ & 2) != 0;
    }

    public LessonMeta clearImageUrl() {
        this.imageUrl_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public LessonMeta setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        // Title is field 3, so its bit is 4, that is 1 << 2.
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 4) != 0;
    }

    public LessonMeta clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public LessonMeta setSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.schema_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 8) != 0;
    }

    public LessonMeta clearSchema() {
        this.schema_ = "";
        // -9 clears bit 8; for example, 15 becomes 7.
        this.bitField0_ &= -9;
        return this;
    }

    public String getDescription() {
        return this.description_;
    }

    public LessonMeta setDescription(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.description_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasDescription() {
        return (this.bitField0_ & 16) != 0;
    }

    public LessonMeta clearDescription() {
        this.description_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public String getAdditionalImageUrl() {
        return this.additionalImageUrl_;
    }

    public LessonMeta setAdditionalImageUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.additionalImageUrl_ = value;
        // Field 6 uses bit 32, since the bit doubles with each field number.
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasAdditionalImageUrl() {
        return (this.bitField0_ & 32) != 0;
    }

    public LessonMeta clearAdditionalImageUrl() {
        this.additionalImageUrl_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public String getLevelId() {
        return this.levelId_;
    }

    public LessonMeta setLevelId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.levelId_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasLevelId() {
        return (this.bitField0_ & 64) != 0;
    }

    public LessonMeta clearLevelId() {
        this.levelId_ = "";
        this.bitField0_ &= -65;
        return this;
    }

    public String getLevelName() {
        return this.levelName_;
    }

    public LessonMeta setLevelName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.levelName_ = value;
        // Field 8 uses bit 128, that is 1 << 7.
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasLevelName() {
        return (this.bitField0_ & 128) != 0;
    }

    public LessonMeta clearLevelName() {
        this.levelName_ = "";
        this.bitField0_ &= -129;
        return this;
    }

    public String getCourseId() {
        return this.courseId_;
    }

    public LessonMeta setCourseId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.courseId_ = value;
        this.bitField0_ |= 256;
        return this;
    }

    public boolean hasCourseId() {
        return (this.bitField0_ & 256) != 0;
    }

    public LessonMeta clearCourseId() {
        this.courseId_ = "";
        this.bitField0_ &= -257;
        return this;
    }

    public String getCourseName() {
        return this.courseName_;
    }

    public LessonMeta setCourseName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.courseName_ = value;
        // Field 10 uses bit 512. The bits for fields 1 to 10 together add up to 1023.
        this.bitField0_ |= 512;
        return this;
    }

    public boolean hasCourseName() {
        return (this.bitField0_ & 512) != 0;
    }

    public LessonMeta clearCourseName() {
        this.courseName_ = "";
        this.bitField0_ &= -513;
        return this;
    }

    public int getLessonType() {
        return this.lessonType_;
    }

    /**
     * Primitives get no null check. Any int, 0 included, marks lessonType present, and it will be
     * written.
     */
    public LessonMeta setLessonType(int value) {
        this.lessonType_ = value;
        this.bitField0_ |= 1024;
        return this;
    }

    public boolean hasLessonType() {
        return (this.bitField0_ & 1024) != 0;
    }

    public LessonMeta clearLessonType() {
        this.lessonType_ = 0;
        // -1025 is ~1024. With fields 1 to 11 all set, 2047 becomes 1023.
        this.bitField0_ &= -1025;
        return this;
    }

    public String getLessonTypeName() {
        return this.lessonTypeName_;
    }

    public LessonMeta setLessonTypeName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.lessonTypeName_ = value;
        // lessonTypeName is a string at field 12 with bit 2048, placed between the numeric
        // lessonType and duration.
        this.bitField0_ |= 2048;
        return this;
    }

    public boolean hasLessonTypeName() {
        return (this.bitField0_ & 2048) != 0;
    }

    public LessonMeta clearLessonTypeName() {
        this.lessonTypeName_ = "";
        this.bitField0_ &= -2049;
        return this;
    }

    public long getDuration() {
        return this.duration_;
    }

    /**
     * duration and publishTime are longs. A negative value is accepted but takes ten bytes on the
     * wire as an int64 varint.
     */
    public LessonMeta setDuration(long value) {
        this.duration_ = value;
        this.bitField0_ |= 4096;
        return this;
    }

    public boolean hasDuration() {
        return (this.bitField0_ & 4096) != 0;
    }

    public LessonMeta clearDuration() {
        this.duration_ = 0L;
        this.bitField0_ &= -4097;
        return this;
    }

    public long getPublishTime() {
        return this.publishTime_;
    }

    public LessonMeta setPublishTime(long value) {
        this.publishTime_ = value;
        // Bit 8192 is 1 << 13, for field 14.
        this.bitField0_ |= 8192;
        return this;
    }

    public boolean hasPublishTime() {
        return (this.bitField0_ & 8192) != 0;
    }

    public LessonMeta clearPublishTime() {
        this.publishTime_ = 0L;
        this.bitField0_ &= -8193;
        return this;
    }

    public int getStudyStatus() {
        return this.studyStatus_;
    }

    public LessonMeta setStudyStatus(int value) {
        this.studyStatus_ = value;
        // Fields 15 to 18 are ints using bits 16384, 32768, 65536 and 131072.
        this.bitField0_ |= 16384;
        return this;
    }

    public boolean hasStudyStatus() {
        return (this.bitField0_ & 16384) != 0;
    }

    public LessonMeta clearStudyStatus() {
        this.studyStatus_ = 0;
        this.bitField0_ &= -16385;
        return this;
    }

    public int getFavorStatus() {
        return this.favorStatus_;
    }

    public LessonMeta setFavorStatus(int value) {
        this.favorStatus_ = value;
        this.bitField0_ |= 32768;
        return this;
    }

    public boolean hasFavorStatus() {
        return (this.bitField0_ & 32768) != 0;
    }

    public LessonMeta clearFavorStatus() {
        this.favorStatus_ = 0;
        this.bitField0_ &= -32769;
        return this;
    }

    public int getPrivilegeStatus() {
        return this.privilegeStatus_;
    }

    public LessonMeta setPrivilegeStatus(int value) {
        this.privilegeStatus_ = value;
        this.bitField0_ |= 65536;
        return this;
    }

    public boolean hasPrivilegeStatus() {
        return (this.bitField0_ & 65536) != 0;
    }

    public LessonMeta clearPrivilegeStatus() {
        this.privilegeStatus_ = 0;
        this.bitField0_ &= -65537;
        return this;
    }

    public int getIsFree() {
        return this.isFree_;
    }

    /**
     * isFree is an int and is stored exactly as given. A 0 set explicitly still counts as present
     * and is written.
     */
    public LessonMeta setIsFree(int value) {
        this.isFree_ = value;
        this.bitField0_ |= 131072;
        return this;
    }

    public boolean hasIsFree() {
        return (this.bitField0_ & 131072) != 0;
    }

    public LessonMeta clearIsFree() {
        this.isFree_ = 0;
        // -131073 is ~131072, the complement of the highest presence bit.
        this.bitField0_ &= -131073;
        return this;
    }

    public LessonMeta() {
        clear();
    }

    public LessonMeta clear() {
        // Clears all eighteen bits at once, then returns every value to the empty string or zero.
        // The constructor calls this.
        this.bitField0_ = 0;
        this.lessonId_ = "";
        this.imageUrl_ = "";
        this.title_ = "";
        this.schema_ = "";
        this.description_ = "";
        this.additionalImageUrl_ = "";
        this.levelId_ = "";
        this.levelName_ = "";
        this.courseId_ = "";
        this.courseName_ = "";
        this.lessonType_ = 0;
        this.lessonTypeName_ = "";
        this.duration_ = 0L;
        this.publishTime_ = 0L;
        this.studyStatus_ = 0;
        this.favorStatus_ = 0;
        this.privilegeStatus_ = 0;
        this.isFree_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LessonMeta)) {
            return false;
        }
        LessonMeta that = (LessonMeta) o;
        // Each check fails if exactly one side has the bit or if the values differ. Unset fields
        // hold defaults, so two unset fields match.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.lessonId_.equals(that.lessonId_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.imageUrl_.equals(that.imageUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.description_.equals(that.description_))) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.additionalImageUrl_.equals(that.additionalImageUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 64) != (that.bitField0_ & 64) || !(this.levelId_.equals(that.levelId_))) {
            return false;
        }
        if ((this.bitField0_ & 128) != (that.bitField0_ & 128) || !(this.levelName_.equals(that.levelName_))) {
            return false;
        }
        if ((this.bitField0_ & 256) != (that.bitField0_ & 256) || !(this.courseId_.equals(that.courseId_))) {
            return false;
        }
        if ((this.bitField0_ & 512) != (that.bitField0_ & 512) || !(this.courseName_.equals(that.courseName_))) {
            return false;
        }
        // Numbers compare with ==. A field set to 0 and an unset one differ only through their
        // bits.
        if ((this.bitField0_ & 1024) != (that.bitField0_ & 1024) || !(this.lessonType_ == that.lessonType_)) {
            return false;
        }
        if ((this.bitField0_ & 2048) != (that.bitField0_ & 2048) || !(this.lessonTypeName_.equals(that.lessonTypeName_))) {
            return false;
        }
        if ((this.bitField0_ & 4096) != (that.bitField0_ & 4096) || !(this.duration_ == that.duration_)) {
            return false;
        }
        if ((this.bitField0_ & 8192) != (that.bitField0_ & 8192) || !(this.publishTime_ == that.publishTime_)) {
            return false;
        }
        if ((this.bitField0_ & 16384) != (that.bitField0_ & 16384) || !(this.studyStatus_ == that.studyStatus_)) {
            return false;
        }
        if ((this.bitField0_ & 32768) != (that.bitField0_ & 32768) || !(this.favorStatus_ == that.favorStatus_)) {
            return false;
        }
        if ((this.bitField0_ & 65536) != (that.bitField0_ & 65536) || !(this.privilegeStatus_ == that.privilegeStatus_)) {
            return false;
        }
        if ((this.bitField0_ & 131072) != (that.bitField0_ & 131072) || !(this.isFree_ == that.isFree_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Bits are not hashed. Equal objects still hash equally, because equals also demands equal
        // values.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.lessonId_.hashCode();
        result = 31 * result + this.imageUrl_.hashCode();
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.schema_.hashCode();
        result = 31 * result + this.description_.hashCode();
        result = 31 * result + this.additionalImageUrl_.hashCode();
        result = 31 * result + this.levelId_.hashCode();
        result = 31 * result + this.levelName_.hashCode();
        result = 31 * result + this.courseId_.hashCode();
        result = 31 * result + this.courseName_.hashCode();
        result = 31 * result + this.lessonType_;
        result = 31 * result + this.lessonTypeName_.hashCode();
        // Longs are folded to 32 bits as the high half XOR the low half, which gives the same
        // result as Long.hashCode.
        result = 31 * result + (int) (this.duration_ ^ (this.duration_ >>> 32));
        result = 31 * result + (int) (this.publishTime_ ^ (this.publishTime_ >>> 32));
        result = 31 * result + this.studyStatus_;
        result = 31 * result + this.favorStatus_;
        result = 31 * result + this.privilegeStatus_;
        result = 31 * result + this.isFree_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending field order. Parsing accepts any order, but writeTo and
        // computeSerializedSize must agree with each other.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.lessonId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.imageUrl_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.title_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.schema_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(5, this.description_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeString(6, this.additionalImageUrl_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeString(7, this.levelId_);
        }
        if ((this.bitField0_ & 128) != 0) {
            output.writeString(8, this.levelName_);
        }
        if ((this.bitField0_ & 256) != 0) {
            output.writeString(9, this.courseId_);
        }
        if ((this.bitField0_ & 512) != 0) {
            output.writeString(10, this.courseName_);
        }
        if ((this.bitField0_ & 1024) != 0) {
            // Written as an int32 varint, so a negative lessonType is sign-extended and takes ten
            // bytes.
            output.writeInt32(11, this.lessonType_);
        }
        if ((this.bitField0_ & 2048) != 0) {
            output.writeString(12, this.lessonTypeName_);
        }
        if ((this.bitField0_ & 4096) != 0) {
            output.writeInt64(13, this.duration_);
        }
        if ((this.bitField0_ & 8192) != 0) {
            output.writeInt64(14, this.publishTime_);
        }
        if ((this.bitField0_ & 16384) != 0) {
            output.writeInt32(15, this.studyStatus_);
        }
        if ((this.bitField0_ & 32768) != 0) {
            output.writeInt32(16, this.favorStatus_);
        }
        if ((this.bitField0_ & 65536) != 0) {
            output.writeInt32(17, this.privilegeStatus_);
        }
        if ((this.bitField0_ & 131072) != 0) {
            output.writeInt32(18, this.isFree_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Mirrors writeTo bit for bit; any mismatch would make the reported size disagree with the
        // bytes actually written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.lessonId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.imageUrl_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.title_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.schema_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.description_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.additionalImageUrl_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.levelId_);
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.levelName_);
        }
        if ((this.bitField0_ & 256) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.courseId_);
        }
        if ((this.bitField0_ & 512) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.courseName_);
        }
        if ((this.bitField0_ & 1024) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, this.lessonType_);
        }
        if ((this.bitField0_ & 2048) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.lessonTypeName_);
        }
        if ((this.bitField0_ & 4096) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(13, this.duration_);
        }
        if ((this.bitField0_ & 8192) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(14, this.publishTime_);
        }
        if ((this.bitField0_ & 16384) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(15, this.studyStatus_);
        }
        if ((this.bitField0_ & 32768) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(16, this.favorStatus_);
        }
        if ((this.bitField0_ & 65536) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(17, this.privilegeStatus_);
        }
        if ((this.bitField0_ & 131072) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(18, this.isFree_);
        }
        return size;
    }

    @Override
    public LessonMeta mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags are field << 3 | wire type, so 10 is field 1 with wire type 2, a
                // length-delimited string.
                case 10:
                    this.lessonId_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.imageUrl_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.title_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 42:
                    this.description_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                case 50:
                    this.additionalImageUrl_ = input.readString();
                    this.bitField0_ |= 32;
                    break;
                case 58:
                    this.levelId_ = input.readString();
                    this.bitField0_ |= 64;
                    break;
                case 66:
                    this.levelName_ = input.readString();
                    this.bitField0_ |= 128;
                    break;
                case 74:
                    this.courseId_ = input.readString();
                    this.bitField0_ |= 256;
                    break;
                case 82:
                    this.courseName_ = input.readString();
                    this.bitField0_ |= 512;
                    break;
                // Tag 88 is field 11 with wire type 0 (11 << 3 = 88), a varint.
                case 88:
                    this.lessonType_ = input.readInt32();
                    this.bitField0_ |= 1024;
                    break;
                case 98:
                    this.lessonTypeName_ = input.readString();
                    this.bitField0_ |= 2048;
                    break;
                // Tags 104 and 112 are fields 13 and 14 as varints, read into the 64-bit fields.
                case 104:
                    this.duration_ = input.readInt64();
                    this.bitField0_ |= 4096;
                    break;
                case 112:
                    this.publishTime_ = input.readInt64();
                    this.bitField0_ |= 8192;
                    break;
                case 120:
                    this.studyStatus_ = input.readInt32();
                    this.bitField0_ |= 16384;
                    break;
                // From field 16 on, the tag is above 127 and takes two bytes on the wire, but
                // readTag still returns the plain value 128.
                case 128:
                    this.favorStatus_ = input.readInt32();
                    this.bitField0_ |= 32768;
                    break;
                case 136:
                    this.privilegeStatus_ = input.readInt32();
                    this.bitField0_ |= 65536;
                    break;
                // Tag 144 is field 18 as a varint, since 18 << 3 = 144.
                case 144:
                    this.isFree_ = input.readInt32();
                    this.bitField0_ |= 131072;
                    break;
                default:
                    // Unknown tags are skipped and parsing goes on; only an end-group tag stops it
                    // early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Builds a fresh instance and merges the whole array into it. Malformed bytes throw
     * InvalidProtocolBufferNanoException.
     */
    public static LessonMeta parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonMeta(), data);
    }

    /**
     * Reads until readTag returns 0, so it consumes everything up to the stream's end or its
     * current limit.
     */
    public static LessonMeta parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonMeta().mergeFrom(input);
    }
}
