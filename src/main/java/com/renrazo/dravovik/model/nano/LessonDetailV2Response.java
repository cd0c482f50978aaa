package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The data of a lesson detail response. Fields: lessonMeta (1), lessonCommonInfo (2).
 */
public final class LessonDetailV2Response extends MessageNano {
    public LessonMeta lessonMeta;
    public LessonCommonInfo lessonCommonInfo;

    public LessonDetailV2Response() {
        clear();
    }

    public LessonDetailV2Response clear() {
        this.lessonMeta = null;
        this.lessonCommonInfo = null;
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
        if (this.lessonMeta == null ? that.lessonMeta != null : !this.lessonMeta.equals(that.lessonMeta)) {
            return false;
        }
        if (this.lessonCommonInfo == null ? that.lessonCommonInfo != null : !this.lessonCommonInfo.equals(that.lessonCommonInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + (this.lessonMeta == null ? 0 : this.lessonMeta.hashCode());
        result = 31 * result + (this.lessonCommonInfo == null ? 0 : this.lessonCommonInfo.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.lessonMeta != null) {
            output.writeMessage(1, this.lessonMeta);
        }
        if (this.lessonCommonInfo != null) {
            output.writeMessage(2, this.lessonCommonInfo);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.lessonMeta != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.lessonMeta);
        }
        if (this.lessonCommonInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.lessonCommonInfo);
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
                case 10:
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
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static LessonDetailV2Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonDetailV2Response(), data);
    }

    public static LessonDetailV2Response parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonDetailV2Response().mergeFrom(input);
    }
}
