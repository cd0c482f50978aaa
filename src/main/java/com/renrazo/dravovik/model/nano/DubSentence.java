/*
 * Holds one line's six scalar fields as a protobuf nano message and converts them to and from the
 * protobuf wire format. The constructor calls clear, so every string starts as "" and every number
 * as 0. writeTo and computeSerializedSize skip any field still at that default, and mergeFrom
 * reads tags until the input ends, overwriting each field with the last value seen.
 * computeSerializedSize must test the same conditions as writeTo, because the size it returns
 * becomes the length prefix when this message is nested in the sentence lists of DubVideo and
 * DubWork.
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
 * One line of a dubbing video: its text, translation, time span in the video (ms) and the score a work got on it.
 * Fields: sentenceId (1), text (2), translation (3), beginTime (4), endTime (5), score (6).
 */
public final class DubSentence extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray; volatile, so a thread that sees it
     * non-null also sees the finished array.
     */
    private static volatile DubSentence[] _emptyArray;
    public long sentenceId;
    public String text;
    public String translation;
    public int beginTime;
    public int endTime;
    public int score;

    public long getSentenceId() {
        return this.sentenceId;
    }

    public DubSentence setSentenceId(long value) {
        this.sentenceId = value;
        return this;
    }

    public String getText() {
        return this.text;
    }

    public DubSentence setText(String value) {
        this.text = value;
        return this;
    }

    public String getTranslation() {
        return this.translation;
    }

    public DubSentence setTranslation(String value) {
        this.translation = value;
        return this;
    }

    public int getBeginTime() {
        return this.beginTime;
    }

    public DubSentence setBeginTime(int value) {
        this.beginTime = value;
        return this;
    }

    public int getEndTime() {
        return this.endTime;
    }

    public DubSentence setEndTime(int value) {
        this.endTime = value;
        return this;
    }

    public int getScore() {
        return this.score;
    }

    public DubSentence setScore(int value) {
        this.score = value;
        return this;
    }

    /**
     * Returns one shared empty array, created on first call, which DubVideo and DubWork assign to
     * their sentences field in clear so an empty list allocates nothing.
     */
    public static DubSentence[] emptyArray() {
        // Double-checked locking: the unlocked test keeps later calls off the lock, and the second
        // test inside the lock stops two racing first calls from each creating an array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DubSentence[0];
                }
            }
        }
        return _emptyArray;
    }

    public DubSentence() {
        clear();
    }

    /**
     * Resets every field to the value writeTo skips, so a cleared message encodes to zero bytes
     * and parses back with the same defaults.
     */
    public DubSentence clear() {
        this.sentenceId = 0L;
        this.text = "";
        this.translation = "";
        this.beginTime = 0;
        this.endTime = 0;
        this.score = 0;
        // -1 marks the size cached by the base class as not computed, so the next size request
        // recomputes it after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A value of 0 or "" is never written, so a reader cannot tell a field set to its default
        // from one left unset; both come back as the default.
        if (this.sentenceId != 0) {
            output.writeInt64(1, this.sentenceId);
        }
        if (!this.text.equals("")) {
            output.writeString(2, this.text);
        }
        if (!this.translation.equals("")) {
            output.writeString(3, this.translation);
        }
        if (this.beginTime != 0) {
            output.writeInt32(4, this.beginTime);
        }
        if (this.endTime != 0) {
            output.writeInt32(5, this.endTime);
        }
        if (this.score != 0) {
            output.writeInt32(6, this.score);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the base class's share and adds each field the writer would emit; sentenceId
        // 300 adds 3 bytes (one tag byte and a two-byte varint), and text "hi" adds 4 (tag,
        // length, two UTF-8 bytes).
        int size = super.computeSerializedSize();
        if (this.sentenceId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.sentenceId);
        }
        if (!this.text.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.text);
        }
        if (!this.translation.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.translation);
        }
        // A negative beginTime, endTime or score is sign-extended to 64 bits, so it costs a
        // ten-byte varint plus its tag.
        if (this.beginTime != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.beginTime);
        }
        if (this.endTime != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.endTime);
        }
        if (this.score != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.score);
        }
        return size;
    }

    /**
     * Reads fields until the input ends and overwrites each one it meets, so calling this on a
     * filled message keeps fields absent from the input and replaces the rest.
     */
    @Override
    public DubSentence mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag packs the field number and wire type as number * 8 + type: 8 is field 1 as
            // a varint, 18 is field 2 as a length-delimited string, 48 is field 6 as a varint.
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of the input, which ends the message.
                case 0:
                    return this;
                case 8:
                    this.sentenceId = input.readInt64();
                    break;
                case 18:
                    this.text = input.readString();
                    break;
                case 26:
                    this.translation = input.readString();
                    break;
                case 32:
                    this.beginTime = input.readInt32();
                    break;
                case 40:
                    this.endTime = input.readInt32();
                    break;
                case 48:
                    this.score = input.readInt32();
                    break;
                default:
                    // Unknown tags are skipped and dropped; parseUnknownField returns false on an
                    // end-group tag, which stops parsing here.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh message; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static DubSentence parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DubSentence(), data);
    }

    /**
     * Reads into a fresh message from the stream's current position until its end or an end-group
     * tag.
     */
    public static DubSentence parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new DubSentence().mergeFrom(input);
    }
}
