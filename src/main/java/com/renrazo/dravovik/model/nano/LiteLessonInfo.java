/*
 * Groups a lesson's paragraphs and key expressions as two repeated protobuf nano submessage
 * fields: field 1 holds LiteParagraph entries and field 2 holds LiteKeyExpr entries. Both lists
 * start as shared empty arrays. Writing and sizing walk each list in turn and skip null entries.
 * mergeFrom appends each run of records to the matching list, so records of the two fields may
 * arrive interleaved and still land in their own lists in arrival order.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A lite (text) lesson: its paragraphs and its key expressions.
 * Fields: liteContent (1), keyExprs (2).
 */
public final class LiteLessonInfo extends MessageNano {
    /**
     * Paragraphs in order; non-null after clear(), though the writers and the parser also accept
     * null.
     */
    public LiteParagraph[] liteContent;
    /**
     * Key expressions; always written after all paragraphs, whatever order they were read in.
     */
    public LiteKeyExpr[] keyExprs;

    public LiteLessonInfo() {
        clear();
    }

    /**
     * Points both lists at shared empty arrays, allocating nothing, and marks cachedSize stale.
     */
    public LiteLessonInfo clear() {
        this.liteContent = LiteParagraph.emptyArray();
        this.keyExprs = LiteKeyExpr.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // All paragraphs go out first as field-1 records (tag 10), then all key expressions as
        // field 2, so interleaved input comes back grouped by field when written again.
        if (this.liteContent != null && this.liteContent.length > 0) {
            for (int i = 0; i < this.liteContent.length; i++) {
                LiteParagraph element = this.liteContent[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.keyExprs != null && this.keyExprs.length > 0) {
            for (int i = 0; i < this.keyExprs.length; i++) {
                LiteKeyExpr element = this.keyExprs[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Same walks as writeTo, so the size equals the bytes written; each entry adds its tag, a
        // length prefix and its own size.
        if (this.liteContent != null && this.liteContent.length > 0) {
            for (int i = 0; i < this.liteContent.length; i++) {
                LiteParagraph element = this.liteContent[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.keyExprs != null && this.keyExprs.length > 0) {
            for (int i = 0; i < this.keyExprs.length; i++) {
                LiteKeyExpr element = this.keyExprs[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public LiteLessonInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Field 1 run. The count looks ahead over consecutive tag-10 records only, so a
                // tag-18 record in between ends the run and is handled by the next case; later
                // tag-10 records start a new run appended after this one.
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.liteContent == null ? 0 : this.liteContent.length;
                    LiteParagraph[] newArray = new LiteParagraph[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.liteContent, 0, newArray, 0, i);
                    }
                    // Example: 0 existing paragraphs and a run of 3 give 3 slots; slots 0 and 1
                    // are read here, each followed by a tag read, and slot 2 is read below.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new LiteParagraph();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new LiteParagraph();
                    input.readMessage(newArray[i]);
                    this.liteContent = newArray;
                    break;
                }
                // Field 2 run, tag 2<<3|2 = 18, built the same way into keyExprs.
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.keyExprs == null ? 0 : this.keyExprs.length;
                    LiteKeyExpr[] newArray = new LiteKeyExpr[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.keyExprs, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new LiteKeyExpr();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new LiteKeyExpr();
                    input.readMessage(newArray[i]);
                    this.keyExprs = newArray;
                    break;
                }
                default:
                    // Unknown fields are skipped; an end-group tag stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a complete byte array into a fresh message.
     */
    public static LiteLessonInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LiteLessonInfo(), data);
    }

    public static LiteLessonInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LiteLessonInfo().mergeFrom(input);
    }
}
