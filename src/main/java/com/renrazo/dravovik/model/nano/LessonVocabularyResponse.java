/*
 * Holds a protobuf-nano message with two repeated lists of Vocabulary messages, keys and
 * additional, plus one optional AudioStruct, and converts it to and from the wire format. Both
 * lists start as the shared empty array. They are written element by element under fields 1 and 2,
 * with null entries skipped. When parsing, each list grows by appending runs of consecutive
 * entries. The audio is written under field 3 when non-null, and a repeated field 3 on input
 * merges into the existing AudioStruct.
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
 * A lesson's words: the key words (1), the additional ones (2) and the audio of the whole list (3).
 */
public final class LessonVocabularyResponse extends MessageNano {
    /**
     * Shared zero-length array built lazily with double-checked locking; volatile so readers see
     * the finished array.
     */
    private static volatile LessonVocabularyResponse[] _emptyArray;

    public static LessonVocabularyResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonVocabularyResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Field 1; each non-null element is written as its own tag-10 record.
     */
    public Vocabulary[] keys;
    public Vocabulary[] additional;
    public AudioStruct vocabularyAudio;
    public LessonVocabularyResponse() {
        clear();
    }

    public LessonVocabularyResponse clear() {
        // Both lists share Vocabulary's single empty array; mergeFrom always builds a new array
        // before adding elements, so that shared instance is never written into.
        keys = Vocabulary.emptyArray();
        additional = Vocabulary.emptyArray();
        vocabularyAudio = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The null check covers a caller-assigned null, while an empty array simply writes
        // nothing.
        if (keys != null) {
            for (Vocabulary element : keys) {
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (additional != null) {
            for (Vocabulary element : additional) {
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (vocabularyAudio != null) {
            output.writeMessage(3, vocabularyAudio);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (keys != null) {
            for (Vocabulary element : keys) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (additional != null) {
            for (Vocabulary element : additional) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (vocabularyAudio != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, vocabularyAudio);
        }
        return size;
    }

    @Override
    public LessonVocabularyResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // The default branch sits before the field cases, but a switch matches by value, so
            // tags 10, 18 and 26 still reach their own cases.
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10: {
                    // Counts the run of consecutive tag-10 entries ahead without consuming them;
                    // e.g. 1 existing key and a run of 2 give 3 slots, with index 1 read in the
                    // loop and index 2 after it.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = keys == null ? 0 : keys.length;
                    Vocabulary[] newArray = new Vocabulary[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(keys, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Vocabulary();
                        input.readMessage(newArray[i]);
                        // Consumes the next tag of the run; it is left out for the last element so
                        // the outer loop reads whatever follows.
                        input.readTag();
                    }
                    newArray[i] = new Vocabulary();
                    input.readMessage(newArray[i]);
                    keys = newArray;
                    break;
                }
                case 18: {
                    // Same append as for keys, applied to field 2 with tag 18.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = additional == null ? 0 : additional.length;
                    Vocabulary[] newArray = new Vocabulary[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(additional, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Vocabulary();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Vocabulary();
                    input.readMessage(newArray[i]);
                    additional = newArray;
                    break;
                }
                case 26: {
                    // A second field-3 record merges into the existing AudioStruct rather than
                    // replacing it.
                    if (vocabularyAudio == null) {
                        vocabularyAudio = new AudioStruct();
                    }
                    input.readMessage(vocabularyAudio);
                    break;
                }
            }
        }
    }

    public static LessonVocabularyResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Throws InvalidProtocolBufferNanoException when the bytes are not a valid encoding.
        return MessageNano.mergeFrom(new LessonVocabularyResponse(), data);
    }

    public static LessonVocabularyResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonVocabularyResponse().mergeFrom(input);
    }
}
