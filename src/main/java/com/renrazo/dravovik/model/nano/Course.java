package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A course: its id, title, summary, cover, number of lessons and the schema it opens.
 */
public final class Course extends MessageNano {
    private static volatile Course[] _emptyArray;

    public static Course[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Course[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private String courseId_;
    private String title_;
    private String summary_;
    private String coverUrl_;
    private int lessonNum_;
    private String schema_;

    public String getCourseId() {
        return courseId_;
    }

    public Course setCourseId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        courseId_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasCourseId() {
        return (bitField0_ & 0x1) != 0;
    }

    public Course clearCourseId() {
        courseId_ = "";
        bitField0_ &= ~0x1;
        return this;
    }

    public String getTitle() {
        return title_;
    }

    public Course setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        title_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasTitle() {
        return (bitField0_ & 0x2) != 0;
    }

    public Course clearTitle() {
        title_ = "";
        bitField0_ &= ~0x2;
        return this;
    }

    public String getSummary() {
        return summary_;
    }

    public Course setSummary(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        summary_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasSummary() {
        return (bitField0_ & 0x4) != 0;
    }

    public Course clearSummary() {
        summary_ = "";
        bitField0_ &= ~0x4;
        return this;
    }

    public String getCoverUrl() {
        return coverUrl_;
    }

    public Course setCoverUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        coverUrl_ = value;
        bitField0_ |= 0x8;
        return this;
    }

    public boolean hasCoverUrl() {
        return (bitField0_ & 0x8) != 0;
    }

    public Course clearCoverUrl() {
        coverUrl_ = "";
        bitField0_ &= ~0x8;
        return this;
    }

    public int getLessonNum() {
        return lessonNum_;
    }

    public Course setLessonNum(int value) {
        lessonNum_ = value;
        bitField0_ |= 0x10;
        return this;
    }

    public boolean hasLessonNum() {
        return (bitField0_ & 0x10) != 0;
    }

    public Course clearLessonNum() {
        lessonNum_ = 0;
        bitField0_ &= ~0x10;
        return this;
    }

    public String getSchema() {
        return schema_;
    }

    public Course setSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        schema_ = value;
        bitField0_ |= 0x20;
        return this;
    }

    public boolean hasSchema() {
        return (bitField0_ & 0x20) != 0;
    }

    public Course clearSchema() {
        schema_ = "";
        bitField0_ &= ~0x20;
        return this;
    }

    public Course() {
        clear();
    }

    public Course clear() {
        bitField0_ = 0;
        courseId_ = "";
        title_ = "";
        summary_ = "";
        coverUrl_ = "";
        lessonNum_ = 0;
        schema_ = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Course)) {
            return false;
        }
        Course other = (Course) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (!courseId_.equals(other.courseId_)) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (!title_.equals(other.title_)) {
            return false;
        }
        if ((bitField0_ & 0x4) != (other.bitField0_ & 0x4)) {
            return false;
        }
        if (!summary_.equals(other.summary_)) {
            return false;
        }
        if ((bitField0_ & 0x8) != (other.bitField0_ & 0x8)) {
            return false;
        }
        if (!coverUrl_.equals(other.coverUrl_)) {
            return false;
        }
        if ((bitField0_ & 0x10) != (other.bitField0_ & 0x10)) {
            return false;
        }
        if (lessonNum_ != other.lessonNum_) {
            return false;
        }
        if ((bitField0_ & 0x20) != (other.bitField0_ & 0x20)) {
            return false;
        }
        if (!schema_.equals(other.schema_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + courseId_.hashCode();
        result = 31 * result + title_.hashCode();
        result = 31 * result + summary_.hashCode();
        result = 31 * result + coverUrl_.hashCode();
        result = 31 * result + lessonNum_;
        result = 31 * result + schema_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, courseId_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeString(2, title_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeString(3, summary_);
        }
        if ((bitField0_ & 0x8) != 0) {
            output.writeString(4, coverUrl_);
        }
        if ((bitField0_ & 0x10) != 0) {
            output.writeInt32(5, lessonNum_);
        }
        if ((bitField0_ & 0x20) != 0) {
            output.writeString(6, schema_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, courseId_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, title_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, summary_);
        }
        if ((bitField0_ & 0x8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, coverUrl_);
        }
        if ((bitField0_ & 0x10) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, lessonNum_);
        }
        if ((bitField0_ & 0x20) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, schema_);
        }
        return size;
    }

    @Override
    public Course mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    courseId_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
                case 18: {
                    title_ = input.readString();
                    bitField0_ |= 0x2;
                    break;
                }
                case 26: {
                    summary_ = input.readString();
                    bitField0_ |= 0x4;
                    break;
                }
                case 34: {
                    coverUrl_ = input.readString();
                    bitField0_ |= 0x8;
                    break;
                }
                case 40: {
                    lessonNum_ = input.readInt32();
                    bitField0_ |= 0x10;
                    break;
                }
                case 50: {
                    schema_ = input.readString();
                    bitField0_ |= 0x20;
                    break;
                }
            }
        }
    }

    public static Course parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Course(), data);
    }

    public static Course parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Course().mergeFrom(input);
    }
}
