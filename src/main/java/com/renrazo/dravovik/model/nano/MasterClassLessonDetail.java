/*
 * Holds two optional nested messages, a recording lesson and a living lesson, written and read as
 * field 1 and field 2. Presence here is the reference itself rather than a bit, each is written
 * only when non-null, and clear sets both to null, so callers must null-check before use.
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
 * The data of a master class lesson's detail. Fields: recordingLesson (1), livingLesson (2).
 */
public final class MasterClassLessonDetail extends MessageNano {
    private static volatile MasterClassLessonDetail[] _emptyArray;
    /**
     * Public and nullable; nothing here stops both fields being set at once, and writeTo then
     * emits both.
     */
    public MasterClassRecordingLesson recordingLesson;
    public MasterClassLivingLesson livingLesson;

    public static MasterClassLessonDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MasterClassLessonDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public MasterClassLessonDetail() {
        clear();
    }

    public MasterClassLessonDetail clear() {
        this.recordingLesson = null;
        this.livingLesson = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.recordingLesson != null) {
            // writeMessage prefixes the nested bytes with their length, taken from the nested
            // message's serialized size.
            output.writeMessage(1, this.recordingLesson);
        }
        if (this.livingLesson != null) {
            output.writeMessage(2, this.livingLesson);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.recordingLesson != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.recordingLesson);
        }
        if (this.livingLesson != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.livingLesson);
        }
        return size;
    }

    @Override
    public MasterClassLessonDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A repeated field-1 record is merged into the object already held instead of
                    // replacing it, following protobuf's rule for repeated singular messages.
                    if (this.recordingLesson == null) {
                        this.recordingLesson = new MasterClassRecordingLesson();
                    }
                    // readMessage bounds the nested parse by the length prefix, so the nested
                    // mergeFrom stops at its own end and control returns here for the next tag.
                    input.readMessage(this.recordingLesson);
                    break;
                case 18:
                    if (this.livingLesson == null) {
                        this.livingLesson = new MasterClassLivingLesson();
                    }
                    input.readMessage(this.livingLesson);
                    break;
                default:
                    // Unrecognized fields are skipped and dropped; a false result, as for a group
                    // end tag, stops the parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static MasterClassLessonDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MasterClassLessonDetail(), data);
    }

    public static MasterClassLessonDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MasterClassLessonDetail().mergeFrom(input);
    }
}
