/*
 * Models one key expression as a protobuf nano message: a title string, a content string and a
 * repeated list of SentenceHighlight submessages. Strings follow default-value rules: an empty or
 * null string is not written, so it reads back as the empty string set by clear(). mergeFrom
 * overwrites a string on each occurrence and appends highlights.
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
 * A key expression of a lite lesson: its title, the text that explains it and the ranges of that
 * text it underlines.
 * Fields: title (1), content (2), highlights (3).
 */
public final class LiteKeyExpr extends MessageNano {
    /**
     * Lazily built shared empty array; volatile so the unlocked check sees a fully built array.
     */
    private static volatile LiteKeyExpr[] _emptyArray;
    public String title;
    public String content;
    /**
     * Non-null after clear(); null entries are skipped when writing.
     */
    public SentenceHighlight[] highlights;

    public static LiteKeyExpr[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LiteKeyExpr[0];
                }
            }
        }
        return _emptyArray;
    }

    public LiteKeyExpr() {
        clear();
    }

    public LiteKeyExpr clear() {
        // Defaults are empty strings rather than null, so readers get "" for fields that were
        // never sent.
        this.title = "";
        this.content = "";
        this.highlights = SentenceHighlight.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Field 1 is written only when non-null and non-empty; its tag is 10.
        if (this.title != null && !this.title.equals("")) {
            output.writeString(1, this.title);
        }
        if (this.content != null && !this.content.equals("")) {
            output.writeString(2, this.content);
        }
        if (this.highlights != null && this.highlights.length > 0) {
            for (int i = 0; i < this.highlights.length; i++) {
                SentenceHighlight element = this.highlights[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Mirrors writeTo. computeStringSize counts the tag, a length prefix and the UTF-8 bytes,
        // so a 5-letter ASCII title costs 1 + 1 + 5 = 7.
        if (this.title != null && !this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
        }
        if (this.content != null && !this.content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
        }
        if (this.highlights != null && this.highlights.length > 0) {
            for (int i = 0; i < this.highlights.length; i++) {
                SentenceHighlight element = this.highlights[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public LiteKeyExpr mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A later field-1 record replaces an earlier title.
                    this.title = input.readString();
                    break;
                case 18:
                    this.content = input.readString();
                    break;
                // Field 3, length-delimited (3<<3|2 = 26). The count covers this record and the
                // following tag-26 records; existing highlights are kept and the new ones appended
                // after them.
                case 26: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.highlights == null ? 0 : this.highlights.length;
                    SentenceHighlight[] newArray = new SentenceHighlight[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.highlights, 0, newArray, 0, i);
                    }
                    // Each record but the last is followed by a tag read, which the count
                    // guarantees is 26; the tag after the last record is left for the outer
                    // readTag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new SentenceHighlight();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new SentenceHighlight();
                    input.readMessage(newArray[i]);
                    this.highlights = newArray;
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
    public static LiteKeyExpr parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LiteKeyExpr(), data);
    }

    public static LiteKeyExpr parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LiteKeyExpr().mergeFrom(input);
    }
}
