/*
 * Holds one choice exercise as a protobuf nano message and converts it to and from the wire
 * format. parseFrom makes an empty instance and runs mergeFrom, which reads tags until the input
 * ends and fills title, textStem, options and answerIndex, creating nested messages the first time
 * they appear. writeTo emits only fields that differ from their defaults. computeSerializedSize
 * must apply the very same conditions so that the length prefix a parent writes for this message
 * matches the bytes produced. The nested Title type follows the same pattern for its two strings,
 * and clear sets the defaults both for construction and for reuse.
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
 * A single choice exercise: its prompt, stem, options and the zero-based index of the right one.
 */
public final class ExerciseData extends MessageNano {
    private static volatile ExerciseData[] _emptyArray;

    /**
     * Returns the same zero-length array on every call. Double-checked locking on the library-wide
     * lock builds it once, and the volatile field lets the unlocked first check see the finished
     * array.
     */
    public static ExerciseData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseData[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * A prompt, with the text shown when text is empty.
     */
    public static final class Title extends MessageNano {
        private static volatile Title[] _emptyArray;

        public static Title[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Title[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String text;
        public String fallbackText;

        public Title() {
            clear();
        }

        /**
         * Resets both strings to empty, which writeTo treats as absent, and sets cachedSize to -1
         * so the next getSerializedSize recomputes instead of reusing an old size.
         */
        public Title clear() {
            text = "";
            fallbackText = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Title)) {
                return false;
            }
            Title other = (Title) o;
            if (!text.equals(other.text)) {
                return false;
            }
            if (!fallbackText.equals(other.fallbackText)) {
                return false;
            }
            return true;
        }

        /**
         * Mixes in the class name so that a Title and another message type with equal strings hash
         * apart, and uses the same two fields as equals.
         */
        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + getClass().getName().hashCode();
            result = 31 * result + text.hashCode();
            result = 31 * result + fallbackText.hashCode();
            return result;
        }

        /**
         * Empty strings are skipped, so a Title with both strings empty serializes to zero bytes;
         * field 1 always goes before field 2.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!text.equals("")) {
                output.writeString(1, text);
            }
            if (!fallbackText.equals("")) {
                output.writeString(2, fallbackText);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text);
            }
            if (!fallbackText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, fallbackText);
            }
            return size;
        }

        /**
         * Reads until tag 0 (end of input) or an end-group tag, which parseUnknownField reports by
         * returning false; a field seen twice keeps its last value.
         */
        @Override
        public Title mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Unknown fields are skipped, not stored, so writeTo never emits them again.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // Tag 10 is field 1 with wire type 2, since 1 << 3 | 2 = 10; tag 18 below is
                    // field 2 in the same way.
                    case 10: {
                        text = input.readString();
                        break;
                    }
                    case 18: {
                        fallbackText = input.readString();
                        break;
                    }
                }
            }
        }

        public static Title parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Title(), data);
        }

        public static Title parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Title().mergeFrom(input);
        }
    }

    /**
     * Null means absent: clear sets both nested messages to null, and writeTo and
     * computeSerializedSize skip them.
     */
    public Title title;
    public QuestionText textStem;
    /**
     * Not null after clear, which sets the shared empty array; writeTo still checks for null and
     * skips null elements.
     */
    public ExerciseOption2[] options;
    /**
     * Zero-based index into options. 0 is also the default and is not written, so on the wire an
     * unset index looks the same as the first option. It is stored as read, with no check against
     * options.length.
     */
    public int answerIndex;

    public ExerciseData() {
        clear();
    }

    public ExerciseData clear() {
        title = null;
        textStem = null;
        options = ExerciseOption2.emptyArray();
        answerIndex = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExerciseData)) {
            return false;
        }
        ExerciseData other = (ExerciseData) o;
        // Nested messages compare null-aware: two nulls match, and null against non-null does not.
        if (title == null ? other.title != null : !title.equals(other.title)) {
            return false;
        }
        if (textStem == null ? other.textStem != null : !textStem.equals(other.textStem)) {
            return false;
        }
        // InternalNano.equals counts a null array as empty and skips null elements, which matches
        // what writeTo would emit.
        if (!InternalNano.equals(options, other.options)) {
            return false;
        }
        if (answerIndex != other.answerIndex) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + (title == null ? 0 : title.hashCode());
        result = 31 * result + (textStem == null ? 0 : textStem.hashCode());
        result = 31 * result + InternalNano.hashCode(options);
        result = 31 * result + answerIndex;
        return result;
    }

    /**
     * Fields go out in number order, 1 to 4. Each option is written as its own tag-26 entry, so
     * the array becomes a run of repeated length-delimited records.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (title != null) {
            output.writeMessage(1, title);
        }
        if (textStem != null) {
            output.writeMessage(2, textStem);
        }
        if (options != null && options.length > 0) {
            for (int i = 0; i < options.length; i++) {
                ExerciseOption2 element = options[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        // A negative value would be written as a ten-byte varint, because int32 encoding
        // sign-extends it.
        if (answerIndex != 0) {
            output.writeInt32(4, answerIndex);
        }
        super.writeTo(output);
    }

    /**
     * Mirrors writeTo condition by condition. Example: answerIndex 2 adds computeInt32Size(4, 2) =
     * 1 tag byte (32) + 1 value byte = 2 bytes.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (title != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, title);
        }
        if (textStem != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, textStem);
        }
        if (options != null && options.length > 0) {
            for (int i = 0; i < options.length; i++) {
                ExerciseOption2 element = options[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if (answerIndex != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, answerIndex);
        }
        return size;
    }

    /**
     * Merges into the existing state: title and textStem merge into instances already present,
     * options are appended, and answerIndex takes the last value read.
     */
    @Override
    public ExerciseData mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Creates the nested message only on first sight, so a repeated field 1 merges
                    // into the same Title.
                    if (title == null) {
                        title = new Title();
                    }
                    input.readMessage(title);
                    break;
                }
                case 18: {
                    if (textStem == null) {
                        textStem = new QuestionText();
                    }
                    input.readMessage(textStem);
                    break;
                }
                case 26: {
                    // Counts this tag-26 entry plus each one that directly follows it, then
                    // rewinds, so arrayLength is at least 1. Example: with 2 existing options and
                    // 3 consecutive entries, the array gets 5 slots; the loop fills slots 2 and 3,
                    // and slot 4 is read after the loop.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = options == null ? 0 : options.length;
                    ExerciseOption2[] newArray = new ExerciseOption2[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(options, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ExerciseOption2();
                        input.readMessage(newArray[i]);
                        // Consumes the tag 26 that starts the next entry, since the count above
                        // guaranteed one is there.
                        input.readTag();
                    }
                    // The last element is read without consuming a tag, so the outer loop reads
                    // whatever tag follows.
                    newArray[i] = new ExerciseOption2();
                    input.readMessage(newArray[i]);
                    options = newArray;
                    break;
                }
                // Tag 32 is field 4 with wire type 0 (varint).
                case 32: {
                    answerIndex = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * MessageNano.mergeFrom rejects malformed bytes with InvalidProtocolBufferNanoException.
     */
    public static ExerciseData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ExerciseData(), data);
    }

    /**
     * Reads from the stream's current position until tag 0 or an end-group tag.
     */
    public static ExerciseData parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ExerciseData().mergeFrom(input);
    }
}
