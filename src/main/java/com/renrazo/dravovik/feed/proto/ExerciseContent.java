/*
 * Maps a protobuf nano message of three strings and one nested AudioInfo to public fields. clear()
 * sets every field to its default, empty string or null. writeTo and computeSerializedSize skip
 * fields still at that default, so an untouched instance encodes to zero bytes. mergeFrom reads
 * each tag, stores strings by replacement and merges the audio sub-message, and
 * computeSerializedSize must agree byte for byte with writeTo.
 */
package com.renrazo.dravovik.feed.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * An open answer exercise: the text to read, its description, a sample answer and the audio.
 */
public final class ExerciseContent extends MessageNano {
    private static volatile ExerciseContent[] _emptyArray;

    public static ExerciseContent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseContent[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * The string fields must not be null: equals, hashCode, writeTo and computeSerializedSize call
     * methods on them directly.
     */
    public String readText;
    public String description;
    public String answer;
    /**
     * Null means absent; it is written and compared only when set.
     */
    public AudioInfo audio;

    public ExerciseContent() {
        clear();
    }

    public ExerciseContent clear() {
        readText = "";
        description = "";
        answer = "";
        audio = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExerciseContent)) {
            return false;
        }
        ExerciseContent other = (ExerciseContent) o;
        if (!readText.equals(other.readText)) {
            return false;
        }
        if (!description.equals(other.description)) {
            return false;
        }
        if (!answer.equals(other.answer)) {
            return false;
        }
        // Null-safe compare: two null audios are equal, one null and one set are not.
        if (audio == null ? other.audio != null : !audio.equals(other.audio)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + readText.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + answer.hashCode();
        result = 31 * result + (audio == null ? 0 : audio.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!readText.equals("")) {
            output.writeString(1, readText);
        }
        if (!description.equals("")) {
            output.writeString(2, description);
        }
        if (!answer.equals("")) {
            output.writeString(3, answer);
        }
        if (audio != null) {
            // Field 4 goes out as a length-prefixed message, the length taken from the AudioInfo's
            // own computed size.
            output.writeMessage(4, audio);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each term mirrors a write in writeTo with the same field number; changing one without
        // the other makes length prefixes of enclosing messages disagree with the bytes written.
        if (!readText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, readText);
        }
        if (!description.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, description);
        }
        if (!answer.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, answer);
        }
        if (audio != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, audio);
        }
        return size;
    }

    @Override
    public ExerciseContent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited form
                // strings use; 18, 26 and 34 follow as fields 2, 3 and 4.
                case 10: {
                    // A repeated string field replaces the earlier value, so the last occurrence
                    // wins.
                    readText = input.readString();
                    break;
                }
                case 18: {
                    description = input.readString();
                    break;
                }
                case 26: {
                    answer = input.readString();
                    break;
                }
                case 34: {
                    // An existing audio is merged into rather than replaced, so two occurrences of
                    // field 4 combine their fields.
                    if (audio == null) {
                        audio = new AudioInfo();
                    }
                    input.readMessage(audio);
                    break;
                }
            }
        }
    }

    public static ExerciseContent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ExerciseContent(), data);
    }

    public static ExerciseContent parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ExerciseContent().mergeFrom(input);
    }
}
