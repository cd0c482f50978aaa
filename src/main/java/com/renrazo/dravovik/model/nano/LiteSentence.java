/*
 * Models one sentence as a protobuf nano message with eight fields. It holds strings for id,
 * source, target and imgUrl, int32 values for beginTime, endTime and imgPos, and a repeated list
 * of SentenceHighlight submessages. No presence bits are kept, so an empty or null string and an
 * int of 0 are left out when writing and read back as the defaults from clear(). writeTo and
 * computeSerializedSize test the same conditions in the same field order, which keeps the computed
 * size equal to the bytes written. mergeFrom overwrites scalars on each occurrence and appends
 * highlights.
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
 * A sentence of a lite lesson: its text and translation, where it starts and ends in the lesson
 * audio (whole seconds), its picture (imgPos 2 puts it above the text) and the ranges it underlines.
 * Fields: sentenceId (1), source (2), target (3), beginTime (4), endTime (5), imgUrl (6), imgPos (7), highlights (8).
 */
public final class LiteSentence extends MessageNano {
    /**
     * Lazily built shared empty array; volatile so the unlocked null check sees a fully built
     * array.
     */
    private static volatile LiteSentence[] _emptyArray;
    public String sentenceId;
    public String source;
    public String target;
    /**
     * Zero is not written, so after a round trip 0 cannot be told apart from absent.
     */
    public int beginTime;
    public int endTime;
    public String imgUrl;
    /**
     * Only nonzero values are written; a negative value takes ten bytes because int32 varints are
     * sign-extended to 64 bits.
     */
    public int imgPos;
    /**
     * Non-null after clear(); null entries are skipped when writing.
     */
    public SentenceHighlight[] highlights;

    public static LiteSentence[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LiteSentence[0];
                }
            }
        }
        return _emptyArray;
    }

    public LiteSentence() {
        clear();
    }

    /**
     * Resets all eight fields and sets cachedSize to -1 so getSerializedSize recomputes.
     */
    public LiteSentence clear() {
        this.sentenceId = "";
        this.source = "";
        this.target = "";
        this.beginTime = 0;
        this.endTime = 0;
        this.imgUrl = "";
        this.imgPos = 0;
        this.highlights = SentenceHighlight.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.sentenceId != null && !this.sentenceId.equals("")) {
            output.writeString(1, this.sentenceId);
        }
        if (this.source != null && !this.source.equals("")) {
            output.writeString(2, this.source);
        }
        if (this.target != null && !this.target.equals("")) {
            output.writeString(3, this.target);
        }
        // The times are written only when nonzero; beginTime uses tag 4<<3|0 = 32.
        if (this.beginTime != 0) {
            output.writeInt32(4, this.beginTime);
        }
        if (this.endTime != 0) {
            output.writeInt32(5, this.endTime);
        }
        if (this.imgUrl != null && !this.imgUrl.equals("")) {
            output.writeString(6, this.imgUrl);
        }
        if (this.imgPos != 0) {
            output.writeInt32(7, this.imgPos);
        }
        // Each non-null highlight becomes a field-8 record with tag 8<<3|2 = 66.
        if (this.highlights != null && this.highlights.length > 0) {
            for (int i = 0; i < this.highlights.length; i++) {
                SentenceHighlight element = this.highlights[i];
                if (element != null) {
                    output.writeMessage(8, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.sentenceId != null && !this.sentenceId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.sentenceId);
        }
        if (this.source != null && !this.source.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.source);
        }
        if (this.target != null && !this.target.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.target);
        }
        // Must test exactly what writeTo tests; for example beginTime 300 adds computeInt32Size =
        // 1 tag byte + 2 varint bytes = 3.
        if (this.beginTime != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.beginTime);
        }
        if (this.endTime != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.endTime);
        }
        if (this.imgUrl != null && !this.imgUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.imgUrl);
        }
        if (this.imgPos != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.imgPos);
        }
        if (this.highlights != null && this.highlights.length > 0) {
            for (int i = 0; i < this.highlights.length; i++) {
                SentenceHighlight element = this.highlights[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                }
            }
        }
        return size;
    }

    @Override
    public LiteSentence mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 as a length-delimited string; a repeated record overwrites the
                // earlier value.
                case 10:
                    this.sentenceId = input.readString();
                    break;
                case 18:
                    this.source = input.readString();
                    break;
                case 26:
                    this.target = input.readString();
                    break;
                // Tags 32, 40 and 56 are fields 4, 5 and 7 as varints, read as int32.
                case 32:
                    this.beginTime = input.readInt32();
                    break;
                case 40:
                    this.endTime = input.readInt32();
                    break;
                case 50:
                    this.imgUrl = input.readString();
                    break;
                case 56:
                    this.imgPos = input.readInt32();
                    break;
                // Field 8 run: the count covers this record and the following tag-66 records; new
                // highlights are appended after any already held.
                case 66: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                    int i = this.highlights == null ? 0 : this.highlights.length;
                    SentenceHighlight[] newArray = new SentenceHighlight[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.highlights, 0, newArray, 0, i);
                    }
                    // Each record but the last is followed by a tag read, which the count
                    // guarantees is 66; the tag after the last record is left for the outer
                    // readTag. Example: a run of 1 with no existing entries skips this loop and
                    // reads only slot 0 below.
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
     * Parses a complete byte array into a fresh message; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static LiteSentence parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LiteSentence(), data);
    }

    public static LiteSentence parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LiteSentence().mergeFrom(input);
    }
}
