/*
 * Represents one paragraph as a protobuf nano message: a title string as field 1 and a repeated
 * list of LiteSentence submessages as field 2. Writing and sizing skip an empty or null title and
 * null sentences, and they must stay in step so the computed size matches the output. mergeFrom
 * replaces the title on each occurrence and appends each run of sentence records.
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
 * A paragraph of a lite lesson: its title and sentences.
 * Fields: title (1), sentences (2).
 */
public final class LiteParagraph extends MessageNano {
    /**
     * Lazily built shared empty array; volatile so the unlocked null check sees a fully built
     * array.
     */
    private static volatile LiteParagraph[] _emptyArray;
    public String title;
    /**
     * Non-null after clear(); null entries are skipped on write.
     */
    public LiteSentence[] sentences;

    public static LiteParagraph[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LiteParagraph[0];
                }
            }
        }
        return _emptyArray;
    }

    public LiteParagraph() {
        clear();
    }

    /**
     * Resets the title to the empty string and sentences to the shared empty array; cachedSize -1
     * forces the size to be recomputed.
     */
    public LiteParagraph clear() {
        this.title = "";
        this.sentences = LiteSentence.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // An empty title is not written, so after a round trip it cannot be told apart from one
        // never set.
        if (this.title != null && !this.title.equals("")) {
            output.writeString(1, this.title);
        }
        if (this.sentences != null && this.sentences.length > 0) {
            for (int i = 0; i < this.sentences.length; i++) {
                LiteSentence element = this.sentences[i];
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
        if (this.title != null && !this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
        }
        // Each non-null sentence adds its tag, length prefix and own size.
        if (this.sentences != null && this.sentences.length > 0) {
            for (int i = 0; i < this.sentences.length; i++) {
                LiteSentence element = this.sentences[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public LiteParagraph mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A later title record overwrites an earlier one.
                    this.title = input.readString();
                    break;
                // Field 2 run: the count covers consecutive tag-18 records starting here. Example:
                // 1 existing sentence and a run of 2 give 3 slots; slot 1 is read and then the
                // next tag consumed, and slot 2 is read below with its following tag left for the
                // outer loop.
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.sentences == null ? 0 : this.sentences.length;
                    LiteSentence[] newArray = new LiteSentence[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.sentences, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new LiteSentence();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new LiteSentence();
                    input.readMessage(newArray[i]);
                    this.sentences = newArray;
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
    public static LiteParagraph parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LiteParagraph(), data);
    }

    public static LiteParagraph parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LiteParagraph().mergeFrom(input);
    }
}
