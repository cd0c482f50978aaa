/*
 * Course carries six optional fields, five strings and one int, and converts them to and from the
 * protobuf wire format through the nano runtime. Every field has a private value and a bit in
 * bitField0_; setters and mergeFrom raise the bit, clearers and clear() drop it, and writeTo,
 * computeSerializedSize and equals all consult it. Only fields marked present are encoded, in
 * ascending field number, and each one parsed is marked present again.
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
 * Fields: courseId (1), title (2), summary (3), coverUrl (4), lessonNum (5), schema (6).
 */
public final class Course extends MessageNano {
    /**
     * Lazily created shared empty array; the volatile field makes the double-checked lazy
     * initialization in emptyArray publish it safely.
     */
    private static volatile Course[] _emptyArray;
    /**
     * Presence bits: 1 courseId, 2 title, 4 summary, 8 coverUrl, 16 lessonNum, 32 schema.
     */
    private int bitField0_;
    private String courseId_;
    private String title_;
    private String summary_;
    private String coverUrl_;
    private int lessonNum_;
    private String schema_;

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

    public String getCourseId() {
        return this.courseId_;
    }

    public Course setCourseId(String value) {
        // Refusing null keeps every string field non-null, which equals, hashCode and writeTo
        // depend on.
        if (value == null) {
            throw new NullPointerException();
        }
        this.courseId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasCourseId() {
        return (this.bitField0_ & 1) != 0;
    }

    public Course clearCourseId() {
        this.courseId_ = "";
        // -2 equals ~1, so only the courseId bit is cleared; the other clearers use -3, -5, -9,
        // -17 and -33 for their own bits.
        this.bitField0_ &= -2;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public Course setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public Course clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getSummary() {
        return this.summary_;
    }

    public Course setSummary(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.summary_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasSummary() {
        return (this.bitField0_ & 4) != 0;
    }

    public Course clearSummary() {
        this.summary_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getCoverUrl() {
        return this.coverUrl_;
    }

    public Course setCoverUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.coverUrl_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasCoverUrl() {
        return (this.bitField0_ & 8) != 0;
    }

    public Course clearCoverUrl() {
        this.coverUrl_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public int getLessonNum() {
        return this.lessonNum_;
    }

    public Course setLessonNum(int value) {
        // Any int is accepted, but a negative value always costs ten varint bytes on the wire
        // because int32 is sign-extended.
        this.lessonNum_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasLessonNum() {
        return (this.bitField0_ & 16) != 0;
    }

    public Course clearLessonNum() {
        this.lessonNum_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public Course setSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.schema_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 32) != 0;
    }

    public Course clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    /**
     * Calling clear() here gives every new instance the same defaults and presence state as a
     * reset one.
     */
    public Course() {
        clear();
    }

    public Course clear() {
        this.bitField0_ = 0;
        this.courseId_ = "";
        this.title_ = "";
        this.summary_ = "";
        this.coverUrl_ = "";
        this.lessonNum_ = 0;
        this.schema_ = "";
        // -1 forces getSerializedSize to recompute, since the cleared fields change the encoded
        // length.
        this.cachedSize = -1;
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
        Course that = (Course) o;
        // Each field must agree in both presence and value; clearers restore defaults, so two
        // absent fields also compare equal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.courseId_.equals(that.courseId_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.summary_.equals(that.summary_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.coverUrl_.equals(that.coverUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.lessonNum_ == that.lessonNum_)) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Presence bits are not hashed; equals also compares values, so equal messages still hash
        // equally.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.courseId_.hashCode();
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.summary_.hashCode();
        result = 31 * result + this.coverUrl_.hashCode();
        result = 31 * result + this.lessonNum_;
        result = 31 * result + this.schema_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Emitted in field-number order and only when present; computeSerializedSize must list the
        // same fields, because the output buffer is sized from it.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.courseId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.title_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.summary_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.coverUrl_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeInt32(5, this.lessonNum_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeString(6, this.schema_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: courseId "abc" adds 5 (tag byte, length byte, three characters), and lessonNum
        // -1 adds 11 (tag byte plus ten varint bytes).
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.courseId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.summary_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.coverUrl_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.lessonNum_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.schema_);
        }
        return size;
    }

    @Override
    public Course mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag of 0 marks end of input and returns the object as filled so far.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags are field number times 8 plus wire type: 10, 18, 26, 34 and 50 are fields 1
                // to 4 and 6 length-delimited (wire type 2), and 40 is field 5 as varint (5<<3|0).
                case 10:
                    // A later occurrence of the same field replaces the earlier value; fields not
                    // in the input keep their current values, so this merges into the existing
                    // object.
                    this.courseId_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.title_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.summary_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.coverUrl_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 40:
                    this.lessonNum_ = input.readInt32();
                    this.bitField0_ |= 16;
                    break;
                case 50:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 32;
                    break;
                default:
                    // Unknown fields are skipped so extra data does not break parsing; an
                    // end-group tag makes this return false and stops the loop.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static Course parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses a whole byte array into a new Course; bad encoding raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new Course(), data);
    }

    public static Course parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Consumes the stream until end or an end-group tag, so the stream must be limited to this
        // message.
        return new Course().mergeFrom(input);
    }
}
