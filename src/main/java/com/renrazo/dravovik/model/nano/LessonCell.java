/*
 * Wraps one optional LessonMeta submessage, where null stands for absent. clear() resets it to
 * null, writeTo and computeSerializedSize include it only when it is non-null, and equals and
 * hashCode treat null as a distinct value. When parsing, repeated occurrences of the field merge
 * into the same LessonMeta instead of replacing it.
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
 * Fields: lessonMeta (1).
 */
public final class LessonCell extends MessageNano {
    private static volatile LessonCell[] _emptyArray;
    public LessonMeta lessonMeta;

    public static LessonCell[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonCell[0];
                }
            }
        }
        return _emptyArray;
    }

    public LessonCell() {
        clear();
    }

    public LessonCell clear() {
        // Null means there is no lessonMeta, so nothing is written for field 1.
        this.lessonMeta = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LessonCell)) {
            return false;
        }
        LessonCell that = (LessonCell) o;
        // Equal when both are null, or when LessonMeta.equals reports a match.
        if (this.lessonMeta == null ? that.lessonMeta != null : !this.lessonMeta.equals(that.lessonMeta)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // A null lessonMeta contributes 0 to the hash.
        result = 31 * result + (this.lessonMeta == null ? 0 : this.lessonMeta.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.lessonMeta != null) {
            output.writeMessage(1, this.lessonMeta);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.lessonMeta != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.lessonMeta);
        }
        return size;
    }

    @Override
    public LessonCell mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited. An existing lessonMeta is reused, so a
                // second occurrence of the field merges into the first instead of overwriting it,
                // as protobuf does for embedded messages.
                case 10:
                    if (this.lessonMeta == null) {
                        this.lessonMeta = new LessonMeta();
                    }
                    input.readMessage(this.lessonMeta);
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException on malformed bytes.
     */
    public static LessonCell parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonCell(), data);
    }

    /**
     * Reads until end of input or an end-group tag, without checking for anything left after it.
     */
    public static LessonCell parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonCell().mergeFrom(input);
    }
}
