/*
 * Holds the two columns of a match exercise as two repeated string fields of a protobuf nano
 * message. clear() points both columns at the library's shared empty array. writeTo and
 * computeSerializedSize walk the first column, then the second, skipping null entries. mergeFrom
 * appends each run of consecutive entries of a field to the existing array. Nothing here checks
 * that the columns have equal length, so pairing by index depends on the code that fills them.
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
 * The two columns of a match exercise: optionsSecond[i] is the partner of optionsFirst[i].
 * Fields: optionsFirst (1), optionsSecond (2).
 */
public final class ExerciseV2OptionsMatch extends MessageNano {
    private static volatile ExerciseV2OptionsMatch[] _emptyArray;
    public String[] optionsFirst;
    public String[] optionsSecond;

    /**
     * Double-checked lazy creation under the library's shared lock; the array is empty, so one
     * instance serves every caller.
     */
    public static ExerciseV2OptionsMatch[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseV2OptionsMatch[0];
                }
            }
        }
        return _emptyArray;
    }

    public ExerciseV2OptionsMatch() {
        clear();
    }

    public ExerciseV2OptionsMatch clear() {
        this.optionsFirst = WireFormatNano.EMPTY_STRING_ARRAY;
        this.optionsSecond = WireFormatNano.EMPTY_STRING_ARRAY;
        // -1 marks the cached serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null entries are skipped, so after a round trip the later entries of that column move
        // down one index and pair with different partners in the other column.
        if (this.optionsFirst != null && this.optionsFirst.length > 0) {
            for (int i = 0; i < this.optionsFirst.length; i++) {
                String element = this.optionsFirst[i];
                if (element != null) {
                    output.writeString(1, element);
                }
            }
        }
        if (this.optionsSecond != null && this.optionsSecond.length > 0) {
            for (int i = 0; i < this.optionsSecond.length; i++) {
                String element = this.optionsSecond[i];
                if (element != null) {
                    output.writeString(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Counts strings under the same conditions as writeTo, so the size matches the bytes that
        // are written.
        int size = super.computeSerializedSize();
        if (this.optionsFirst != null && this.optionsFirst.length > 0) {
            for (int i = 0; i < this.optionsFirst.length; i++) {
                String element = this.optionsFirst[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, element);
                }
            }
        }
        if (this.optionsSecond != null && this.optionsSecond.length > 0) {
            for (int i = 0; i < this.optionsSecond.length; i++) {
                String element = this.optionsSecond[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public ExerciseV2OptionsMatch mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Tag 10 is field 1 and tag 18 is field 2, both length-delimited. The count
                    // covers only consecutive entries of this tag. Example: first, second, first
                    // on the wire hits case 10 twice, appending one string each time, so order
                    // within each column is kept.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.optionsFirst == null ? 0 : this.optionsFirst.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        // Existing strings stay at the front, so merging appends to the column
                        // instead of replacing it.
                        System.arraycopy(this.optionsFirst, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    // The last string is read without consuming a following tag, which leaves that
                    // tag for the next readTag.
                    newArray[i] = input.readString();
                    this.optionsFirst = newArray;
                    break;
                }
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.optionsSecond == null ? 0 : this.optionsSecond.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.optionsSecond, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.optionsSecond = newArray;
                    break;
                }
                default:
                    // Unknown fields are skipped; a false result, as for an end-group tag, ends
                    // parsing here.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh message; malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static ExerciseV2OptionsMatch parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ExerciseV2OptionsMatch(), data);
    }

    public static ExerciseV2OptionsMatch parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ExerciseV2OptionsMatch().mergeFrom(input);
    }
}
