/*
 * Holds a protobuf-nano message with a string lessonId and a boolean studyDurationReach, encoded
 * so that default values are left out. writeTo writes the id only when it is non-empty and the
 * flag only when true. computeSerializedSize counts the same two cases, and mergeFrom overwrites
 * each field as it is read.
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
 * Fields: lessonId (1), studyDurationReach (2), as the lesson page reads them. Unknown fields in
 * the input are skipped.
 */
public final class LessonStudyReachTargetMsg extends MessageNano {
    private static volatile LessonStudyReachTargetMsg[] _emptyArray;
    /**
     * Starts as an empty string and must stay non-null, since equals, hashCode, writeTo and
     * computeSerializedSize all call methods on it.
     */
    public String lessonId;
    public boolean studyDurationReach;

    public static LessonStudyReachTargetMsg[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonStudyReachTargetMsg[0];
                }
            }
        }
        return _emptyArray;
    }

    public LessonStudyReachTargetMsg() {
        clear();
    }

    public LessonStudyReachTargetMsg clear() {
        this.lessonId = "";
        this.studyDurationReach = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LessonStudyReachTargetMsg)) {
            return false;
        }
        LessonStudyReachTargetMsg that = (LessonStudyReachTargetMsg) o;
        // Presence is not tracked, so only values are compared; an id never set and an id set to
        // empty are the same.
        return this.lessonId.equals(that.lessonId) && this.studyDurationReach == that.studyDurationReach;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.lessonId.hashCode();
        result = 31 * result + (this.studyDurationReach ? 1231 : 1237);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // An empty id is not written; with the flag also false, the whole message encodes to no
        // bytes.
        if (!this.lessonId.equals("")) {
            output.writeString(1, this.lessonId);
        }
        if (this.studyDurationReach) {
            output.writeBool(2, this.studyDurationReach);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.lessonId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.lessonId);
        }
        if (this.studyDurationReach) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.studyDurationReach);
        }
        return size;
    }

    @Override
    public LessonStudyReachTargetMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 10 is field 1 length-delimited and 16 is field 2 as a varint; a later occurrence
            // replaces the earlier value.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.lessonId = input.readString();
                    break;
                case 16:
                    this.studyDurationReach = input.readBool();
                    break;
                default:
                    // Unknown fields are skipped; false signals an end-group tag, which ends this
                    // message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static LessonStudyReachTargetMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonStudyReachTargetMsg(), data);
    }

    public static LessonStudyReachTargetMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonStudyReachTargetMsg().mergeFrom(input);
    }
}
