/*
 * Stores a highlighted text range and its colour as a protobuf nano message with plain public
 * fields and no presence tracking. A field is written only when it differs from its default, which
 * is 0 or the empty string. As a result, an explicit zero index or empty colour cannot be told
 * apart from an unset one after a round trip. mergeFrom overwrites each field with the last value
 * seen on the wire and skips unknown tags. computeSerializedSize applies the same tests as
 * writeTo.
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
 * A highlighted range of a text, from startIndex to endIndex, with its colour.
 * Fields: startIndex (1), endIndex (2), color (3).
 */
public final class SentenceHighlight extends MessageNano {
    private static volatile SentenceHighlight[] _emptyArray;
    /**
     * Field 1. Because 0 is the default, it is never written.
     */
    public int startIndex;
    public int endIndex;
    public String color;

    public static SentenceHighlight[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SentenceHighlight[0];
                }
            }
        }
        return _emptyArray;
    }

    public SentenceHighlight() {
        clear();
    }

    public SentenceHighlight clear() {
        this.startIndex = 0;
        this.endIndex = 0;
        // The colour resets to empty rather than null, which writeTo treats as absent.
        this.color = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A zero startIndex is omitted, and a reader recovers it as 0 from clear().
        if (this.startIndex != 0) {
            output.writeInt32(1, this.startIndex);
        }
        if (this.endIndex != 0) {
            output.writeInt32(2, this.endIndex);
        }
        // A null colour is skipped just like an empty one, so assigning null does not break
        // serialization.
        if (this.color != null && !this.color.equals("")) {
            output.writeString(3, this.color);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // These conditions must match writeTo exactly so that the precomputed size equals the
        // bytes written.
        if (this.startIndex != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.startIndex);
        }
        if (this.endIndex != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.endIndex);
        }
        if (this.color != null && !this.color.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.color);
        }
        return size;
    }

    @Override
    public SentenceHighlight mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with wire type 0 (varint). Tag 16 below is field 2 with the
                // same wire type.
                case 8:
                    this.startIndex = input.readInt32();
                    break;
                case 16:
                    this.endIndex = input.readInt32();
                    break;
                // Tag 26 is field 3 with wire type 2 (length-delimited).
                case 26:
                    this.color = input.readString();
                    break;
                default:
                    // Unknown fields are discarded rather than kept, so they are not re-emitted by
                    // writeTo.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static SentenceHighlight parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses a complete byte array into a fresh instance. Invalid bytes raise
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new SentenceHighlight(), data);
    }

    public static SentenceHighlight parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SentenceHighlight().mergeFrom(input);
    }
}
