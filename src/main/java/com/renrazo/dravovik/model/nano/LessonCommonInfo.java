/*
 * Collects fields shared across lesson kinds: an optional LessonMedia submessage that is null when
 * absent, and scalar fields with no presence bits, where 0 or "" means unset. clear() sets those
 * defaults, and writeTo and computeSerializedSize skip them under matching conditions. mergeFrom
 * merges repeated media entries into one LessonMedia object.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * What every kind of lesson has. Fields: lessonMedia (1), lessonContentVersion (2),
 * commentCount (3), commentListSchema (4), courseDetailSchema (5), noteDetailSchema (6).
 */
public final class LessonCommonInfo extends MessageNano {
    /**
     * The only field that may be null; equals, hashCode and writeTo each check for that first.
     */
    public LessonMedia lessonMedia;
    public String lessonContentVersion;
    public long commentCount;
    public String commentListSchema;
    public String courseDetailSchema;
    public String noteDetailSchema;

    public LessonCommonInfo() {
        clear();
    }

    public LessonCommonInfo clear() {
        this.lessonMedia = null;
        this.lessonContentVersion = "";
        this.commentCount = 0L;
        this.commentListSchema = "";
        this.courseDetailSchema = "";
        this.noteDetailSchema = "";
        // -1 marks the cached size stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LessonCommonInfo)) {
            return false;
        }
        LessonCommonInfo that = (LessonCommonInfo) o;
        // Media compares equal when both are null or LessonMedia.equals matches; the remaining
        // fields are then compared by value.
        if (this.lessonMedia == null ? that.lessonMedia != null : !this.lessonMedia.equals(that.lessonMedia)) {
            return false;
        }
        return this.lessonContentVersion.equals(that.lessonContentVersion)
                && this.commentCount == that.commentCount
                && this.commentListSchema.equals(that.commentListSchema)
                && this.courseDetailSchema.equals(that.courseDetailSchema)
                && this.noteDetailSchema.equals(that.noteDetailSchema);
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + (this.lessonMedia == null ? 0 : this.lessonMedia.hashCode());
        result = 31 * result + this.lessonContentVersion.hashCode();
        // Folds the long count into 32 bits by XOR of its high and low halves.
        result = 31 * result + (int) (this.commentCount ^ (this.commentCount >>> 32));
        result = 31 * result + this.commentListSchema.hashCode();
        result = 31 * result + this.courseDetailSchema.hashCode();
        result = 31 * result + this.noteDetailSchema.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.lessonMedia != null) {
            output.writeMessage(1, this.lessonMedia);
        }
        if (!this.lessonContentVersion.equals("")) {
            output.writeString(2, this.lessonContentVersion);
        }
        // A count of 0 is not written, so a reader cannot tell it from a missing count; the string
        // fields follow the same default-skipping rule.
        if (this.commentCount != 0L) {
            output.writeInt64(3, this.commentCount);
        }
        if (!this.commentListSchema.equals("")) {
            output.writeString(4, this.commentListSchema);
        }
        if (!this.courseDetailSchema.equals("")) {
            output.writeString(5, this.courseDetailSchema);
        }
        if (!this.noteDetailSchema.equals("")) {
            output.writeString(6, this.noteDetailSchema);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Adds each present field's tag-plus-value length to the base size, under the same
        // conditions writeTo uses, so the bytes written match this total.
        int size = super.computeSerializedSize();
        if (this.lessonMedia != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.lessonMedia);
        }
        if (!this.lessonContentVersion.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.lessonContentVersion);
        }
        if (this.commentCount != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.commentCount);
        }
        if (!this.commentListSchema.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.commentListSchema);
        }
        if (!this.courseDetailSchema.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.courseDetailSchema);
        }
        if (!this.noteDetailSchema.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.noteDetailSchema);
        }
        return size;
    }

    @Override
    public LessonCommonInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Reuses an existing LessonMedia, so repeated field-1 entries merge into one
                    // object rather than the last one replacing the others.
                    if (this.lessonMedia == null) {
                        this.lessonMedia = new LessonMedia();
                    }
                    input.readMessage(this.lessonMedia);
                    break;
                case 18:
                    this.lessonContentVersion = input.readString();
                    break;
                // Tag 24 is field 3 as a varint, read as a 64-bit value.
                case 24:
                    this.commentCount = input.readInt64();
                    break;
                case 34:
                    this.commentListSchema = input.readString();
                    break;
                case 42:
                    this.courseDetailSchema = input.readString();
                    break;
                case 50:
                    this.noteDetailSchema = input.readString();
                    break;
                default:
                    // A false result signals an end-group tag and ends this message; other unknown
                    // fields are skipped.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are malformed.
     */
    public static LessonCommonInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonCommonInfo(), data);
    }

    public static LessonCommonInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonCommonInfo().mergeFrom(input);
    }
}
