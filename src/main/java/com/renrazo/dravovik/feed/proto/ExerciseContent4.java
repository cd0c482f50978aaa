/*
 * Maps a protobuf nano message of twelve fields onto public fields: seven strings in fields 1-7,
 * two AudioInfo messages in 8 and 9, a boolean in 10, and repeated messages in 11 (the nested
 * KeyWord type) and 12 (ItemEntry). Defaults are empty strings, null messages, false and shared
 * empty arrays. writeTo and computeSerializedSize skip each field at its default and must stay in
 * step with one another. mergeFrom dispatches on the full tag, field number times eight plus wire
 * type, replacing scalars, merging singular messages and appending to the arrays.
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
 * A read-after exercise: the sentence to read with its translation and audio, its key words and
 * the spoken forms of special words.
 */
public final class ExerciseContent4 extends MessageNano {
    private static volatile ExerciseContent4[] _emptyArray;

    public static ExerciseContent4[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseContent4[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * A key word of the sentence.
     */
    public static final class KeyWord extends MessageNano {
        /**
         * Shared zero-length KeyWord array, also what ExerciseContent4.clear() assigns to
         * keyWords.
         */
        private static volatile KeyWord[] _emptyArray;

        public static KeyWord[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KeyWord[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Must not be null; equals, hashCode and the writers call methods on it unchecked.
         */
        public String text;

        public KeyWord() {
            clear();
        }

        public KeyWord clear() {
            text = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof KeyWord)) {
                return false;
            }
            KeyWord other = (KeyWord) o;
            if (!text.equals(other.text)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + getClass().getName().hashCode();
            result = 31 * result + text.hashCode();
            return result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // An empty text is not written, so a default KeyWord encodes to zero bytes, though as
            // an element of keyWords it still costs 2 bytes: tag 90 and a zero length prefix.
            if (!text.equals("")) {
                output.writeString(1, text);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text);
            }
            return size;
        }

        @Override
        public KeyWord mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 10 is the text field (1 << 3 | 2); a later occurrence overwrites an
                    // earlier one.
                    case 10: {
                        text = input.readString();
                        break;
                    }
                }
            }
        }

        public static KeyWord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KeyWord(), data);
        }

        /**
         * Parses a KeyWord from a stream, stopping at end of input.
         */
        public static KeyWord parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new KeyWord().mergeFrom(input);
        }
    }

    public String title;
    public String description;
    public String readingText;
    public String text;
    public String translation;
    public String englishStem;
    public String chineseStem;
    public AudioInfo audio;
    /**
     * A second AudioInfo, kept in its own field 9 and compared, hashed and written independently
     * of audio in field 8.
     */
    public AudioInfo audioInfo;
    public boolean hasSpecialWords;
    /**
     * writeTo and computeSerializedSize skip null elements in either array.
     */
    public KeyWord[] keyWords;
    public ItemEntry[] oralWords;

    public ExerciseContent4() {
        clear();
    }

    public ExerciseContent4 clear() {
        title = "";
        description = "";
        readingText = "";
        text = "";
        translation = "";
        englishStem = "";
        chineseStem = "";
        audio = null;
        audioInfo = null;
        hasSpecialWords = false;
        keyWords = KeyWord.emptyArray();
        // Shared empty arrays, never written into, since mergeFrom always copies into a new array
        // before adding.
        oralWords = ItemEntry.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExerciseContent4)) {
            return false;
        }
        ExerciseContent4 other = (ExerciseContent4) o;
        if (!title.equals(other.title)) {
            return false;
        }
        if (!description.equals(other.description)) {
            return false;
        }
        if (!readingText.equals(other.readingText)) {
            return false;
        }
        if (!text.equals(other.text)) {
            return false;
        }
        if (!translation.equals(other.translation)) {
            return false;
        }
        if (!englishStem.equals(other.englishStem)) {
            return false;
        }
        if (!chineseStem.equals(other.chineseStem)) {
            return false;
        }
        // Null-safe comparison: both null counts as equal, one null does not.
        if (audio == null ? other.audio != null : !audio.equals(other.audio)) {
            return false;
        }
        if (audioInfo == null ? other.audioInfo != null : !audioInfo.equals(other.audioInfo)) {
            return false;
        }
        if (hasSpecialWords != other.hasSpecialWords) {
            return false;
        }
        if (!InternalNano.equals(keyWords, other.keyWords)) {
            return false;
        }
        if (!InternalNano.equals(oralWords, other.oralWords)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // The class name makes the hash depend on the message type as well as on the twelve fields
        // mixed in below.
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + readingText.hashCode();
        result = 31 * result + text.hashCode();
        result = 31 * result + translation.hashCode();
        result = 31 * result + englishStem.hashCode();
        result = 31 * result + chineseStem.hashCode();
        result = 31 * result + (audio == null ? 0 : audio.hashCode());
        result = 31 * result + (audioInfo == null ? 0 : audioInfo.hashCode());
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = 31 * result + (hasSpecialWords ? 1231 : 1237);
        result = 31 * result + InternalNano.hashCode(keyWords);
        result = 31 * result + InternalNano.hashCode(oralWords);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!title.equals("")) {
            output.writeString(1, title);
        }
        if (!description.equals("")) {
            output.writeString(2, description);
        }
        if (!readingText.equals("")) {
            output.writeString(3, readingText);
        }
        if (!text.equals("")) {
            output.writeString(4, text);
        }
        if (!translation.equals("")) {
            output.writeString(5, translation);
        }
        if (!englishStem.equals("")) {
            output.writeString(6, englishStem);
        }
        if (!chineseStem.equals("")) {
            output.writeString(7, chineseStem);
        }
        if (audio != null) {
            output.writeMessage(8, audio);
        }
        if (audioInfo != null) {
            output.writeMessage(9, audioInfo);
        }
        // hasSpecialWords goes out only when true, as varint 1 under tag 80 (10 << 3 | 0); false
        // is the default and takes no bytes.
        if (hasSpecialWords) {
            output.writeBool(10, hasSpecialWords);
        }
        // Each KeyWord is written as its own field-11 entry, one per element, in array order; null
        // elements are dropped.
        if (keyWords != null && keyWords.length > 0) {
            for (int i = 0; i < keyWords.length; i++) {
                KeyWord element = keyWords[i];
                if (element != null) {
                    output.writeMessage(11, element);
                }
            }
        }
        // oralWords follow keyWords on the wire, each ItemEntry a separate field-12 entry.
        if (oralWords != null && oralWords.length > 0) {
            for (int i = 0; i < oralWords.length; i++) {
                ItemEntry element = oralWords[i];
                if (element != null) {
                    output.writeMessage(12, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must count exactly the bytes writeTo emits; the nested-message length prefixes that
        // enclosing messages write rely on this total.
        int size = super.computeSerializedSize();
        if (!title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, title);
        }
        if (!description.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, description);
        }
        if (!readingText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, readingText);
        }
        if (!text.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, text);
        }
        if (!translation.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, translation);
        }
        if (!englishStem.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, englishStem);
        }
        if (!chineseStem.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, chineseStem);
        }
        if (audio != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, audio);
        }
        if (audioInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, audioInfo);
        }
        if (hasSpecialWords) {
            // computeBoolSize here is 2 bytes: one for tag 80, one for the value.
            size += CodedOutputByteBufferNano.computeBoolSize(10, hasSpecialWords);
        }
        if (keyWords != null && keyWords.length > 0) {
            for (int i = 0; i < keyWords.length; i++) {
                KeyWord element = keyWords[i];
                if (element != null) {
                    // Each entry counts its tag, its length prefix and the KeyWord's own size;
                    // e.g. a KeyWord with 3-character ASCII text is 5 bytes (tag 10, length 3, 3
                    // bytes), so the entry is 7.
                    size += CodedOutputByteBufferNano.computeMessageSize(11, element);
                }
            }
        }
        if (oralWords != null && oralWords.length > 0) {
            for (int i = 0; i < oralWords.length; i++) {
                ItemEntry element = oralWords[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(12, element);
                }
            }
        }
        return size;
    }

    @Override
    public ExerciseContent4 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 is what readTag returns once the input is exhausted, ending a normal
                // parse.
                case 0:
                    return this;
                default:
                    // Unknown tags are skipped and not kept, so reserializing drops them.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                // Tags are field << 3 | wire type: 10 to 74 are fields 1-9 in length-delimited
                // form (for example 42 = 5 << 3 | 2 for translation), and 80 is field 10 as a
                // varint.
                case 10: {
                    title = input.readString();
                    break;
                }
                case 18: {
                    description = input.readString();
                    break;
                }
                case 26: {
                    readingText = input.readString();
                    break;
                }
                case 34: {
                    text = input.readString();
                    break;
                }
                case 42: {
                    translation = input.readString();
                    break;
                }
                case 50: {
                    englishStem = input.readString();
                    break;
                }
                case 58: {
                    chineseStem = input.readString();
                    break;
                }
                case 66: {
                    // audio and audioInfo each merge a repeated occurrence into the message
                    // already held rather than replacing it.
                    if (audio == null) {
                        audio = new AudioInfo();
                    }
                    input.readMessage(audio);
                    break;
                }
                case 74: {
                    if (audioInfo == null) {
                        audioInfo = new AudioInfo();
                    }
                    input.readMessage(audioInfo);
                    break;
                }
                case 80: {
                    // Any nonzero varint reads as true.
                    hasSpecialWords = input.readBool();
                    break;
                }
                case 90: {
                    // Counts the run of consecutive tag-90 entries from here without moving the
                    // input; e.g. 1 KeyWord held and a run of 2 gives an array of 3, with slots 1
                    // and 2 filled from the wire.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                    int i = keyWords == null ? 0 : keyWords.length;
                    KeyWord[] newArray = new KeyWord[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(keyWords, 0, newArray, 0, i);
                    }
                    // readTag between elements consumes the next tag of the counted run; after the
                    // last element the following tag is left for the outer switch.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new KeyWord();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last element is read outside the loop so no tag past the run is consumed
                    // here.
                    newArray[i] = new KeyWord();
                    input.readMessage(newArray[i]);
                    keyWords = newArray;
                    break;
                }
                case 98: {
                    // ItemEntry entries under tag 98 (12 << 3 | 2) are appended the same way, each
                    // into a fresh instance, so entries never merge with one another.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
                    int i = oralWords == null ? 0 : oralWords.length;
                    ItemEntry[] newArray = new ItemEntry[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(oralWords, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ItemEntry();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ItemEntry();
                    input.readMessage(newArray[i]);
                    oralWords = newArray;
                    break;
                }
            }
        }
    }

    public static ExerciseContent4 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses a complete byte array into a fresh instance; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ExerciseContent4(), data);
    }

    public static ExerciseContent4 parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads from an existing stream until tag 0 or an end-group tag, so the caller controls
        // where input stops, for example with a limit.
        return new ExerciseContent4().mergeFrom(input);
    }
}
