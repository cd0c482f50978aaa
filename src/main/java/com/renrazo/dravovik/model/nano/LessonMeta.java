package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The meta data of a lesson: id, image, title, schema, description, second image, level, course,
 * type, length and publish time (seconds), and the study, favourite and privilege states.
 */
public final class LessonMeta extends MessageNano {
    private static volatile LessonMeta[] _emptyArray;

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
    private int lessonType_;
    private String lessonTypeName_;
    private long duration_;
    private long publishTime_;
    private int studyStatus_;
    private int favorStatus_;
    private int privilegeStatus_;
    private int isFree_;

    public String getLessonId() {
        return lessonId_;
    }

    public LessonMeta setLessonId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        lessonId_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasLessonId() {
        return (bitField0_ & 0x1) != 0;
    }

    public LessonMeta clearLessonId() {
        lessonId_ = "";
        bitField0_ &= ~0x1;
        return this;
    }

    public String getImageUrl() {
        return imageUrl_;
    }

    public LessonMeta setImageUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        imageUrl_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasImageUrl() {
        return (bitField0_ & 0x2) != 0;
    }

    public LessonMeta clearImageUrl() {
        imageUrl_ = "";
        bitField0_ &= ~0x2;
        return this;
    }

    public String getTitle() {
        return title_;
    }

    public LessonMeta setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        title_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasTitle() {
        return (bitField0_ & 0x4) != 0;
    }

    public LessonMeta clearTitle() {
        title_ = "";
        bitField0_ &= ~0x4;
        return this;
    }

    public String getSchema() {
        return schema_;
    }

    public LessonMeta setSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        schema_ = value;
        bitField0_ |= 0x8;
        return this;
    }

    public boolean hasSchema() {
        return (bitField0_ & 0x8) != 0;
    }

    public LessonMeta clearSchema() {
        schema_ = "";
        bitField0_ &= ~0x8;
        return this;
    }

    public String getDescription() {
        return description_;
    }

    public LessonMeta setDescription(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        description_ = value;
        bitField0_ |= 0x10;
        return this;
    }

    public boolean hasDescription() {
        return (bitField0_ & 0x10) != 0;
    }

    public LessonMeta clearDescription() {
        description_ = "";
        bitField0_ &= ~0x10;
        return this;
    }

    public String getAdditionalImageUrl() {
        return additionalImageUrl_;
    }

    public LessonMeta setAdditionalImageUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        additionalImageUrl_ = value;
        bitField0_ |= 0x20;
        return this;
    }

    public boolean hasAdditionalImageUrl() {
        return (bitField0_ & 0x20) != 0;
    }

    public LessonMeta clearAdditionalImageUrl() {
        additionalImageUrl_ = "";
        bitField0_ &= ~0x20;
        return this;
    }

    public String getLevelId() {
        return levelId_;
    }

    public LessonMeta setLevelId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        levelId_ = value;
        bitField0_ |= 0x40;
        return this;
    }

    public boolean hasLevelId() {
        return (bitField0_ & 0x40) != 0;
    }

    public LessonMeta clearLevelId() {
        levelId_ = "";
        bitField0_ &= ~0x40;
        return this;
    }

    public String getLevelName() {
        return levelName_;
    }

    public LessonMeta setLevelName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        levelName_ = value;
        bitField0_ |= 0x80;
        return this;
    }

    public boolean hasLevelName() {
        return (bitField0_ & 0x80) != 0;
    }

    public LessonMeta clearLevelName() {
        levelName_ = "";
        bitField0_ &= ~0x80;
        return this;
    }

    public String getCourseId() {
        return courseId_;
    }

    public LessonMeta setCourseId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        courseId_ = value;
        bitField0_ |= 0x100;
        return this;
    }

    public boolean hasCourseId() {
        return (bitField0_ & 0x100) != 0;
    }

    public LessonMeta clearCourseId() {
        courseId_ = "";
        bitField0_ &= ~0x100;
        return this;
    }

    public String getCourseName() {
        return courseName_;
    }

    public LessonMeta setCourseName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        courseName_ = value;
        bitField0_ |= 0x200;
        return this;
    }

    public boolean hasCourseName() {
        return (bitField0_ & 0x200) != 0;
    }

    public LessonMeta clearCourseName() {
        courseName_ = "";
        bitField0_ &= ~0x200;
        return this;
    }

    public int getLessonType() {
        return lessonType_;
    }

    public LessonMeta setLessonType(int value) {
        lessonType_ = value;
        bitField0_ |= 0x400;
        return this;
    }

    public boolean hasLessonType() {
        return (bitField0_ & 0x400) != 0;
    }

    public LessonMeta clearLessonType() {
        lessonType_ = 0;
        bitField0_ &= ~0x400;
        return this;
    }

    public String getLessonTypeName() {
        return lessonTypeName_;
    }

    public LessonMeta setLessonTypeName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        lessonTypeName_ = value;
        bitField0_ |= 0x800;
        return this;
    }

    public boolean hasLessonTypeName() {
        return (bitField0_ & 0x800) != 0;
    }

    public LessonMeta clearLessonTypeName() {
        lessonTypeName_ = "";
        bitField0_ &= ~0x800;
        return this;
    }

    public long getDuration() {
        return duration_;
    }

    public LessonMeta setDuration(long value) {
        duration_ = value;
        bitField0_ |= 0x1000;
        return this;
    }

    public boolean hasDuration() {
        return (bitField0_ & 0x1000) != 0;
    }

    public LessonMeta clearDuration() {
        duration_ = 0L;
        bitField0_ &= ~0x1000;
        return this;
    }

    public long getPublishTime() {
        return publishTime_;
    }

    public LessonMeta setPublishTime(long value) {
        publishTime_ = value;
        bitField0_ |= 0x2000;
        return this;
    }

    public boolean hasPublishTime() {
        return (bitField0_ & 0x2000) != 0;
    }

    public LessonMeta clearPublishTime() {
        publishTime_ = 0L;
        bitField0_ &= ~0x2000;
        return this;
    }

    public int getStudyStatus() {
        return studyStatus_;
    }

    public LessonMeta setStudyStatus(int value) {
        studyStatus_ = value;
        bitField0_ |= 0x4000;
        return this;
    }

    public boolean hasStudyStatus() {
        return (bitField0_ & 0x4000) != 0;
    }

    public LessonMeta clearStudyStatus() {
        studyStatus_ = 0;
        bitField0_ &= ~0x4000;
        return this;
    }

    public int getFavorStatus() {
        return favorStatus_;
    }

    public LessonMeta setFavorStatus(int value) {
        favorStatus_ = value;
        bitField0_ |= 0x8000;
        return this;
    }

    public boolean hasFavorStatus() {
        return (bitField0_ & 0x8000) != 0;
    }

    public LessonMeta clearFavorStatus() {
        favorStatus_ = 0;
        bitField0_ &= ~0x8000;
        return this;
    }

    public int getPrivilegeStatus() {
        return privilegeStatus_;
    }

    public LessonMeta setPrivilegeStatus(int value) {
        privilegeStatus_ = value;
        bitField0_ |= 0x10000;
        return this;
    }

    public boolean hasPrivilegeStatus() {
        return (bitField0_ & 0x10000) != 0;
    }

    public LessonMeta clearPrivilegeStatus() {
        privilegeStatus_ = 0;
        bitField0_ &= ~0x10000;
        return this;
    }

    public int getIsFree() {
        return isFree_;
    }

    public LessonMeta setIsFree(int value) {
        isFree_ = value;
        bitField0_ |= 0x20000;
        return this;
    }

    public boolean hasIsFree() {
        return (bitField0_ & 0x20000) != 0;
    }

    public LessonMeta clearIsFree() {
        isFree_ = 0;
        bitField0_ &= ~0x20000;
        return this;
    }

    public LessonMeta() {
        clear();
    }

    public LessonMeta clear() {
        bitField0_ = 0;
        lessonId_ = "";
        imageUrl_ = "";
        title_ = "";
        schema_ = "";
        description_ = "";
        additionalImageUrl_ = "";
        levelId_ = "";
        levelName_ = "";
        courseId_ = "";
        courseName_ = "";
        lessonType_ = 0;
        lessonTypeName_ = "";
        duration_ = 0L;
        publishTime_ = 0L;
        studyStatus_ = 0;
        favorStatus_ = 0;
        privilegeStatus_ = 0;
        isFree_ = 0;
        cachedSize = -1;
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
        LessonMeta other = (LessonMeta) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (!lessonId_.equals(other.lessonId_)) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (!imageUrl_.equals(other.imageUrl_)) {
            return false;
        }
        if ((bitField0_ & 0x4) != (other.bitField0_ & 0x4)) {
            return false;
        }
        if (!title_.equals(other.title_)) {
            return false;
        }
        if ((bitField0_ & 0x8) != (other.bitField0_ & 0x8)) {
            return false;
        }
        if (!schema_.equals(other.schema_)) {
            return false;
        }
        if ((bitField0_ & 0x10) != (other.bitField0_ & 0x10)) {
            return false;
        }
        if (!description_.equals(other.description_)) {
            return false;
        }
        if ((bitField0_ & 0x20) != (other.bitField0_ & 0x20)) {
            return false;
        }
        if (!additionalImageUrl_.equals(other.additionalImageUrl_)) {
            return false;
        }
        if ((bitField0_ & 0x40) != (other.bitField0_ & 0x40)) {
            return false;
        }
        if (!levelId_.equals(other.levelId_)) {
            return false;
        }
        if ((bitField0_ & 0x80) != (other.bitField0_ & 0x80)) {
            return false;
        }
        if (!levelName_.equals(other.levelName_)) {
            return false;
        }
        if ((bitField0_ & 0x100) != (other.bitField0_ & 0x100)) {
            return false;
        }
        if (!courseId_.equals(other.courseId_)) {
            return false;
        }
        if ((bitField0_ & 0x200) != (other.bitField0_ & 0x200)) {
            return false;
        }
        if (!courseName_.equals(other.courseName_)) {
            return false;
        }
        if ((bitField0_ & 0x400) != (other.bitField0_ & 0x400)) {
            return false;
        }
        if (lessonType_ != other.lessonType_) {
            return false;
        }
        if ((bitField0_ & 0x800) != (other.bitField0_ & 0x800)) {
            return false;
        }
        if (!lessonTypeName_.equals(other.lessonTypeName_)) {
            return false;
        }
        if ((bitField0_ & 0x1000) != (other.bitField0_ & 0x1000)) {
            return false;
        }
        if (duration_ != other.duration_) {
            return false;
        }
        if ((bitField0_ & 0x2000) != (other.bitField0_ & 0x2000)) {
            return false;
        }
        if (publishTime_ != other.publishTime_) {
            return false;
        }
        if ((bitField0_ & 0x4000) != (other.bitField0_ & 0x4000)) {
            return false;
        }
        if (studyStatus_ != other.studyStatus_) {
            return false;
        }
        if ((bitField0_ & 0x8000) != (other.bitField0_ & 0x8000)) {
            return false;
        }
        if (favorStatus_ != other.favorStatus_) {
            return false;
        }
        if ((bitField0_ & 0x10000) != (other.bitField0_ & 0x10000)) {
            return false;
        }
        if (privilegeStatus_ != other.privilegeStatus_) {
            return false;
        }
        if ((bitField0_ & 0x20000) != (other.bitField0_ & 0x20000)) {
            return false;
        }
        if (isFree_ != other.isFree_) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + lessonId_.hashCode();
        result = 31 * result + imageUrl_.hashCode();
        result = 31 * result + title_.hashCode();
        result = 31 * result + schema_.hashCode();
        result = 31 * result + description_.hashCode();
        result = 31 * result + additionalImageUrl_.hashCode();
        result = 31 * result + levelId_.hashCode();
        result = 31 * result + levelName_.hashCode();
        result = 31 * result + courseId_.hashCode();
        result = 31 * result + courseName_.hashCode();
        result = 31 * result + lessonType_;
        result = 31 * result + lessonTypeName_.hashCode();
        result = 31 * result + (int) (duration_ ^ (duration_ >>> 32));
        result = 31 * result + (int) (publishTime_ ^ (publishTime_ >>> 32));
        result = 31 * result + studyStatus_;
        result = 31 * result + favorStatus_;
        result = 31 * result + privilegeStatus_;
        result = 31 * result + isFree_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, lessonId_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeString(2, imageUrl_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeString(3, title_);
        }
        if ((bitField0_ & 0x8) != 0) {
            output.writeString(4, schema_);
        }
        if ((bitField0_ & 0x10) != 0) {
            output.writeString(5, description_);
        }
        if ((bitField0_ & 0x20) != 0) {
            output.writeString(6, additionalImageUrl_);
        }
        if ((bitField0_ & 0x40) != 0) {
            output.writeString(7, levelId_);
        }
        if ((bitField0_ & 0x80) != 0) {
            output.writeString(8, levelName_);
        }
        if ((bitField0_ & 0x100) != 0) {
            output.writeString(9, courseId_);
        }
        if ((bitField0_ & 0x200) != 0) {
            output.writeString(10, courseName_);
        }
        if ((bitField0_ & 0x400) != 0) {
            output.writeInt32(11, lessonType_);
        }
        if ((bitField0_ & 0x800) != 0) {
            output.writeString(12, lessonTypeName_);
        }
        if ((bitField0_ & 0x1000) != 0) {
            output.writeInt64(13, duration_);
        }
        if ((bitField0_ & 0x2000) != 0) {
            output.writeInt64(14, publishTime_);
        }
        if ((bitField0_ & 0x4000) != 0) {
            output.writeInt32(15, studyStatus_);
        }
        if ((bitField0_ & 0x8000) != 0) {
            output.writeInt32(16, favorStatus_);
        }
        if ((bitField0_ & 0x10000) != 0) {
            output.writeInt32(17, privilegeStatus_);
        }
        if ((bitField0_ & 0x20000) != 0) {
            output.writeInt32(18, isFree_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, lessonId_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, imageUrl_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, title_);
        }
        if ((bitField0_ & 0x8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, schema_);
        }
        if ((bitField0_ & 0x10) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, description_);
        }
        if ((bitField0_ & 0x20) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, additionalImageUrl_);
        }
        if ((bitField0_ & 0x40) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, levelId_);
        }
        if ((bitField0_ & 0x80) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, levelName_);
        }
        if ((bitField0_ & 0x100) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(9, courseId_);
        }
        if ((bitField0_ & 0x200) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(10, courseName_);
        }
        if ((bitField0_ & 0x400) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, lessonType_);
        }
        if ((bitField0_ & 0x800) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(12, lessonTypeName_);
        }
        if ((bitField0_ & 0x1000) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(13, duration_);
        }
        if ((bitField0_ & 0x2000) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(14, publishTime_);
        }
        if ((bitField0_ & 0x4000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(15, studyStatus_);
        }
        if ((bitField0_ & 0x8000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(16, favorStatus_);
        }
        if ((bitField0_ & 0x10000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(17, privilegeStatus_);
        }
        if ((bitField0_ & 0x20000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(18, isFree_);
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
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10: {
                    lessonId_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
                case 18: {
                    imageUrl_ = input.readString();
                    bitField0_ |= 0x2;
                    break;
                }
                case 26: {
                    title_ = input.readString();
                    bitField0_ |= 0x4;
                    break;
                }
                case 34: {
                    schema_ = input.readString();
                    bitField0_ |= 0x8;
                    break;
                }
                case 42: {
                    description_ = input.readString();
                    bitField0_ |= 0x10;
                    break;
                }
                case 50: {
                    additionalImageUrl_ = input.readString();
                    bitField0_ |= 0x20;
                    break;
                }
                case 58: {
                    levelId_ = input.readString();
                    bitField0_ |= 0x40;
                    break;
                }
                case 66: {
                    levelName_ = input.readString();
                    bitField0_ |= 0x80;
                    break;
                }
                case 74: {
                    courseId_ = input.readString();
                    bitField0_ |= 0x100;
                    break;
                }
                case 82: {
                    courseName_ = input.readString();
                    bitField0_ |= 0x200;
                    break;
                }
                case 88: {
                    lessonType_ = input.readInt32();
                    bitField0_ |= 0x400;
                    break;
                }
                case 98: {
                    lessonTypeName_ = input.readString();
                    bitField0_ |= 0x800;
                    break;
                }
                case 104: {
                    duration_ = input.readInt64();
                    bitField0_ |= 0x1000;
                    break;
                }
                case 112: {
                    publishTime_ = input.readInt64();
                    bitField0_ |= 0x2000;
                    break;
                }
                case 120: {
                    studyStatus_ = input.readInt32();
                    bitField0_ |= 0x4000;
                    break;
                }
                case 128: {
                    favorStatus_ = input.readInt32();
                    bitField0_ |= 0x8000;
                    break;
                }
                case 136: {
                    privilegeStatus_ = input.readInt32();
                    bitField0_ |= 0x10000;
                    break;
                }
                case 144: {
                    isFree_ = input.readInt32();
                    bitField0_ |= 0x20000;
                    break;
                }
            }
        }
    }

    public static LessonMeta parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonMeta(), data);
    }

    public static LessonMeta parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonMeta().mergeFrom(input);
    }
}
