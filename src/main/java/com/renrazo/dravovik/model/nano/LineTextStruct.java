/*
 * Wraps a repeated list of TextStruct submessages as protobuf nano field 1, the only field this
 * code reads or writes. clear() sets the list to the shared empty array. The writing, sizing and
 * parsing code all use texts directly, so it must stay non-null. mergeFrom appends each run of
 * field-1 records to the existing list and skips every other field.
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
 * Message with no fields. Unknown fields in the input are skipped.
 */
public final class LineTextStruct extends MessageNano {
    private static volatile LineTextStruct[] _emptyArray;
    /**
     * Must not be null, because writeTo, computeSerializedSize and mergeFrom use it without a null
     * check; null entries inside it are skipped when writing.
     */
    public TextStruct[] texts;

    public static LineTextStruct[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LineTextStruct[0];
                }
            }
        }
        return _emptyArray;
    }

    public LineTextStruct() {
        clear();
    }

    /**
     * Resets to the shared empty array and marks the cached size stale with -1.
     */
    public LineTextStruct clear() {
        this.texts = TextStruct.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LineTextStruct)) {
            return false;
        }
        // Compares the two arrays element by element through the library helper.
        return InternalNano.equals(this.texts, ((LineTextStruct) o).texts);
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(this.texts);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each non-null entry becomes one field-1 record (tag 10), in array order.
        for (TextStruct text : this.texts) {
            if (text != null) {
                output.writeMessage(1, text);
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Same walk as writeTo, so the computed size matches the bytes written.
        for (TextStruct text : this.texts) {
            if (text != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, text);
            }
        }
        return size;
    }

    @Override
    public LineTextStruct mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited, and the count is the run of consecutive
                // tag-10 records starting here. Example: 1 existing entry and a run of 2 give 3
                // slots; slot 1 is read in the loop followed by a tag read, and slot 2 is read
                // below, leaving the next tag for the outer loop.
                case 10: {
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.texts.length;
                    TextStruct[] newArray = new TextStruct[i + count];
                    System.arraycopy(this.texts, 0, newArray, 0, i);
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new TextStruct();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new TextStruct();
                    input.readMessage(newArray[i]);
                    this.texts = newArray;
                    break;
                }
                default:
                    // Other fields are skipped; an end-group tag ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static LineTextStruct parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LineTextStruct(), data);
    }

    public static LineTextStruct parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LineTextStruct().mergeFrom(input);
    }
}
