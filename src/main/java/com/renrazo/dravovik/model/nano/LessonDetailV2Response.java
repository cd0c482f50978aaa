/*
 * Groups five optional sub-messages of a lesson detail under field numbers 1 to 5 in protocol
 * buffer nano form. Each field counts as present exactly when it is non-null. writeTo and
 * computeSerializedSize walk the fields in the same order with the same null tests, so the length
 * a caller writes as a prefix matches the bytes that follow. equals and hashCode cover the same
 * five fields and treat two nulls as equal. mergeFrom creates a sub-message the first time its tag
 * appears and merges any later occurrence into that same instance.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The data of a lesson detail response. Fields: lessonMeta (1), lessonCommonInfo (2),
 * classicLesson (3: the blocks and steps of a normal lesson, the sentences of a video lesson),
 * liteLesson (4: the paragraphs and key expressions of a lite lesson), pjLesson (5: a web lesson's
 * content, an HTML fragment, in its text).
 */
public final class LessonDetailV2Response extends MessageNano {
    /**
     * Each of these five public fields is null when absent, and clear sets all of them back to
     * null.
     */
    public LessonMeta lessonMeta;
    public LessonCommonInfo lessonCommonInfo;
    public VideoLessonInfo classicLesson;
    public LiteLessonInfo liteLesson;
    public RichText pjLesson;

    public LessonDetailV2Response() {
        clear();
    }

    public LessonDetailV2Response clear() {
        this.lessonMeta = null;
        this.lessonCommonInfo = null;
        this.classicLesson = null;
        this.liteLesson = null;
        this.pjLesson = null;
        // Forgets any cached size so the next size query recomputes it from the current fields.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LessonDetailV2Response)) {
            return false;
        }
        LessonDetailV2Response that = (LessonDetailV2Response) o;
        // Null on both sides counts as equal; otherwise the nested message's own equals decides.
        if (this.lessonMeta == null ? that.lessonMeta != null : !this.lessonMeta.equals(that.lessonMeta)) {
            return false;
        }
        if (this.lessonCommonInfo == null ? that.lessonCommonInfo != null : !this.lessonCommonInfo.equals(that.lessonCommonInfo)) {
            return false;
        }
        if (this.classicLesson == null ? that.classicLesson != null : !this.classicLesson.equals(that.classicLesson)) {
            return false;
        }
        if (this.liteLesson == null ? that.liteLesson != null : !this.liteLesson.equals(that.liteLesson)) {
            return false;
        }
        if (this.pjLesson == null ? that.pjLesson != null : !this.pjLesson.equals(that.pjLesson)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from 17 * 31 plus the hash of the class name, then folds in each field with
        // factor 31, using 0 for a null field.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + (this.lessonMeta == null ? 0 : this.lessonMeta.hashCode());
        result = 31 * result + (this.lessonCommonInfo == null ? 0 : this.lessonCommonInfo.hashCode());
        result = 31 * result + (this.classicLesson == null ? 0 : this.classicLesson.hashCode());
        result = 31 * result + (this.liteLesson == null ? 0 : this.liteLesson.hashCode());
        result = 31 * result + (this.pjLesson == null ? 0 : this.pjLesson.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending field-number order; each writeMessage emits the tag, the
        // sub-message's size and then its bytes.
        if (this.lessonMeta != null) {
            output.writeMessage(1, this.lessonMeta);
        }
        if (this.lessonCommonInfo != null) {
            output.writeMessage(2, this.lessonCommonInfo);
        }
        if (this.classicLesson != null) {
            output.writeMessage(3, this.classicLesson);
        }
        if (this.liteLesson != null) {
            output.writeMessage(4, this.liteLesson);
        }
        if (this.pjLesson != null) {
            output.writeMessage(5, this.pjLesson);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must stay in step with writeTo. A field counted here but not written, or the reverse,
        // would corrupt the length prefix of an enclosing message.
        int size = super.computeSerializedSize();
        if (this.lessonMeta != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.lessonMeta);
        }
        if (this.lessonCommonInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.lessonCommonInfo);
        }
        if (this.classicLesson != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.classicLesson);
        }
        if (this.liteLesson != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.liteLesson);
        }
        if (this.pjLesson != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.pjLesson);
        }
        return size;
    }

    @Override
    public LessonDetailV2Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Each tag is the field number << 3 | 2 for a length-delimited message, so 10, 18,
                // 26, 34 and 42 are fields 1 to 5.
                case 10:
                    // Reusing an existing instance means a repeated field 1 merges into the
                    // earlier one rather than replacing it.
                    if (this.lessonMeta == null) {
                        this.lessonMeta = new LessonMeta();
                    }
                    input.readMessage(this.lessonMeta);
                    break;
                case 18:
                    if (this.lessonCommonInfo == null) {
                        this.lessonCommonInfo = new LessonCommonInfo();
                    }
                    input.readMessage(this.lessonCommonInfo);
                    break;
                case 26:
                    if (this.classicLesson == null) {
                        this.classicLesson = new VideoLessonInfo();
                    }
                    input.readMessage(this.classicLesson);
                    break;
                case 34:
                    if (this.liteLesson == null) {
                        this.liteLesson = new LiteLessonInfo();
                    }
                    input.readMessage(this.liteLesson);
                    break;
                case 42:
                    if (this.pjLesson == null) {
                        this.pjLesson = new RichText();
                    }
                    input.readMessage(this.pjLesson);
                    break;
                // Unknown fields are skipped and not stored, so writeTo will not emit them again;
                // an end-group tag ends the parse.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Builds a fresh instance and merges the whole array into it; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static LessonDetailV2Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonDetailV2Response(), data);
    }

    /**
     * Reads until the stream yields tag 0 or an end-group tag, so the caller must limit the input
     * to this message.
     */
    public static LessonDetailV2Response parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonDetailV2Response().mergeFrom(input);
    }
}
