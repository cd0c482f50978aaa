/*
 * Holds one option of a choice exercise as a protobuf nano message of three strings, fields 1 to
 * 3, and moves it to and from the wire format. clear makes each string empty. writeTo and
 * computeSerializedSize both skip empty strings. mergeFrom reads tags 10, 18 and 26 until the
 * input ends and skips any other tag.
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
 * One option of a choice exercise; label is filled in by the app ("A. ...").
 */
public final class ExerciseOption2 extends MessageNano {
    private static volatile ExerciseOption2[] _emptyArray;

    /**
     * Returns one shared zero-length array, built once under the library lock; the volatile field
     * lets the unlocked first check see it.
     */
    public static ExerciseOption2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseOption2[0];
                }
            }
        }
        return _emptyArray;
    }

    public String text;
    public String label;
    public String content;

    public ExerciseOption2() {
        clear();
    }

    /**
     * Empty strings are the defaults and count as absent on the wire; a cachedSize of -1 makes the
     * next size query recompute.
     */
    public ExerciseOption2 clear() {
        text = "";
        label = "";
        content = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExerciseOption2)) {
            return false;
        }
        ExerciseOption2 other = (ExerciseOption2) o;
        if (!text.equals(other.text)) {
            return false;
        }
        if (!label.equals(other.label)) {
            return false;
        }
        if (!content.equals(other.content)) {
            return false;
        }
        return true;
    }

    /**
     * The class name keeps equal strings in other message types from hashing alike; the three
     * fields match those compared by equals.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + text.hashCode();
        result = 31 * result + label.hashCode();
        result = 31 * result + content.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!text.equals("")) {
            output.writeString(1, text);
        }
        if (!label.equals("")) {
            output.writeString(2, label);
        }
        if (!content.equals("")) {
            output.writeString(3, content);
        }
        super.writeTo(output);
    }

    /**
     * Must skip exactly what writeTo skips, or a parent ExerciseData would write a wrong length
     * prefix. Example: with only text "ab" set, computeStringSize(1, "ab") = 1 tag + 1 length + 2
     * bytes = 4.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!text.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, text);
        }
        if (!label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, label);
        }
        if (!content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, content);
        }
        return size;
    }

    /**
     * A string field seen twice keeps its last value. Unknown fields are dropped, and an end-group
     * tag ends the read.
     */
    @Override
    public ExerciseOption2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    text = input.readString();
                    break;
                }
                case 18: {
                    label = input.readString();
                    break;
                }
                // Tag 26 is field 3 with wire type 2, the same code that marks options in
                // ExerciseData; here it carries a plain string.
                case 26: {
                    content = input.readString();
                    break;
                }
            }
        }
    }

    public static ExerciseOption2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ExerciseOption2(), data);
    }

    public static ExerciseOption2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ExerciseOption2().mergeFrom(input);
    }
}
