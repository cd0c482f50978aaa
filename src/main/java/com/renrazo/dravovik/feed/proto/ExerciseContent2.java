/*
 * Maps a protobuf nano message of three repeated fields to arrays: strings in field 1,
 * ExerciseOption2 messages in field 2 and int32 values in field 3. clear() points each array at a
 * shared empty one. writeTo emits one tagged entry per element, skipping null elements, and
 * computeSerializedSize adds up the same entries. mergeFrom appends to whatever the arrays already
 * hold, growing each by copying into a larger array. It accepts field 3 both as one value per tag
 * and as a packed block.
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
 * A matching exercise: the words on the left, the options on the right, and for each word the
 * index of its option.
 */
public final class ExerciseContent2 extends MessageNano {
    private static volatile ExerciseContent2[] _emptyArray;

    public static ExerciseContent2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseContent2[0];
                }
            }
        }
        return _emptyArray;
    }

    public String[] choices;
    public ExerciseOption2[] options;
    public int[] answers;

    public ExerciseContent2() {
        clear();
    }

    public ExerciseContent2 clear() {
        // Shared empty arrays mean no elements; merging never writes into them, since it always
        // allocates a new array.
        choices = WireFormatNano.EMPTY_STRING_ARRAY;
        options = ExerciseOption2.emptyArray();
        answers = WireFormatNano.EMPTY_INT_ARRAY;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExerciseContent2)) {
            return false;
        }
        ExerciseContent2 other = (ExerciseContent2) o;
        if (!InternalNano.equals(choices, other.choices)) {
            return false;
        }
        if (!InternalNano.equals(options, other.options)) {
            return false;
        }
        if (!InternalNano.equals(answers, other.answers)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(choices);
        result = 31 * result + InternalNano.hashCode(options);
        result = 31 * result + InternalNano.hashCode(answers);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each element becomes its own field-1 entry, so element order on the wire matches array
        // order and a null element is simply dropped.
        if (choices != null && choices.length > 0) {
            for (int i = 0; i < choices.length; i++) {
                String element = choices[i];
                if (element != null) {
                    output.writeString(1, element);
                }
            }
        }
        if (options != null && options.length > 0) {
            for (int i = 0; i < options.length; i++) {
                ExerciseOption2 element = options[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (answers != null && answers.length > 0) {
            for (int i = 0; i < answers.length; i++) {
                // Answers are written unpacked, one tag per value, even though mergeFrom also
                // reads the packed form; a negative value costs ten bytes as an int32 varint.
                output.writeInt32(3, answers[i]);
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (choices != null && choices.length > 0) {
            for (int i = 0; i < choices.length; i++) {
                if (choices[i] != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, choices[i]);
                }
            }
        }
        if (options != null && options.length > 0) {
            for (int i = 0; i < options.length; i++) {
                ExerciseOption2 element = options[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (answers != null && answers.length > 0) {
            for (int i = 0; i < answers.length; i++) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, answers[i]);
            }
        }
        return size;
    }

    @Override
    public ExerciseContent2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // getRepeatedFieldArrayLength counts how many field-1 entries follow back to
                    // back, starting with this one, and leaves the input where it was. For
                    // example, with 2 choices held and a run of 3 on the wire, newArray has 5
                    // slots: slots 0-1 are copied and 2-4 are read.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = choices == null ? 0 : choices.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(choices, 0, newArray, 0, i);
                    }
                    // All but the last element are followed by a readTag that consumes the next,
                    // already counted, tag of the run; the last element's following tag is left
                    // for the outer loop to read and dispatch.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    choices = newArray;
                    break;
                }
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = options == null ? 0 : options.length;
                    ExerciseOption2[] newArray = new ExerciseOption2[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(options, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        // Each slot gets a fresh ExerciseOption2 to parse into, so messages from
                        // different entries never merge.
                        newArray[i] = new ExerciseOption2();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ExerciseOption2();
                    input.readMessage(newArray[i]);
                    options = newArray;
                    break;
                }
                // Tag 24 is field 3 unpacked (3 << 3 | 0, varint); tag 26 below is the same field
                // in packed form (3 << 3 | 2).
                case 24: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                    int i = answers == null ? 0 : answers.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(answers, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt32();
                        input.readTag();
                    }
                    newArray[i] = input.readInt32();
                    answers = newArray;
                    break;
                }
                case 26: {
                    // The packed block starts with its byte length; pushLimit caps reading at that
                    // length so the counting loop stops at the block's end rather than running
                    // into later fields.
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    // The first pass only counts values, because varints vary in width and the
                    // byte length does not give the count: a 3-byte block holding 1, 0 and 2
                    // counts 3, while a 2-byte block holding 300 counts 1.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    // Rewinding to startPos lets the second pass read the same values into the
                    // array sized by the count.
                    input.rewindToPosition(startPos);
                    int i = answers == null ? 0 : answers.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(answers, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt32();
                    }
                    answers = newArray;
                    // popLimit restores the outer limit saved by pushLimit; it must run after the
                    // block is consumed, or later fields would be cut off.
                    input.popLimit(limit);
                    break;
                }
            }
        }
    }

    public static ExerciseContent2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ExerciseContent2(), data);
    }

    public static ExerciseContent2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ExerciseContent2().mergeFrom(input);
    }
}
