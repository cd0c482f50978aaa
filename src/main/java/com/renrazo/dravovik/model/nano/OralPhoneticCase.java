/*
 * A protocol-buffer message of two strings and an integer with no presence bits. A field is
 * written only when it differs from its default, so an empty string or a score of 0 never reaches
 * the output and reads back the same as an absent field. The class overrides neither equals nor
 * hashCode, so comparison uses what it inherits from MessageNano rather than the field values.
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
 * A sound the user got wrong in a spoken-training report: the phonetic symbol, the words it is in, and its score.
 * Fields: phonetic (1), words (2), score (3).
 */
public final class OralPhoneticCase extends MessageNano {
    private static volatile OralPhoneticCase[] _emptyArray;
    /**
     * Public and directly assignable. writeTo and computeSerializedSize call equals on it, so it
     * has to be non-null when the message is serialized; clear starts it as an empty string.
     */
    public String phonetic;
    public String words;
    public int score;

    public String getPhonetic() {
        return this.phonetic;
    }

    /**
     * Only stores the value, with no presence bit. Setting an empty string has the same effect on
     * output as never setting it.
     */
    public OralPhoneticCase setPhonetic(String value) {
        this.phonetic = value;
        return this;
    }

    public String getWords() {
        return this.words;
    }

    public OralPhoneticCase setWords(String value) {
        this.words = value;
        return this;
    }

    public int getScore() {
        return this.score;
    }

    public OralPhoneticCase setScore(int value) {
        this.score = value;
        return this;
    }

    /**
     * Returns one shared zero-length array, created lazily under double-checked locking.
     */
    public static OralPhoneticCase[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OralPhoneticCase[0];
                }
            }
        }
        return _emptyArray;
    }

    public OralPhoneticCase() {
        clear();
    }

    public OralPhoneticCase clear() {
        this.phonetic = "";
        this.words = "";
        this.score = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A default value is left out: a phonetic of an empty string writes nothing for field 1.
        if (!this.phonetic.equals("")) {
            output.writeString(1, this.phonetic);
        }
        if (!this.words.equals("")) {
            output.writeString(2, this.words);
        }
        // A negative score is non-zero and so is written. writeInt32 sign-extends negatives into a
        // ten-byte varint.
        if (this.score != 0) {
            output.writeInt32(3, this.score);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Uses the same default checks as writeTo, so the size matches the bytes written.
        if (!this.phonetic.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.phonetic);
        }
        if (!this.words.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.words);
        }
        if (this.score != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.score);
        }
        return size;
    }

    @Override
    public OralPhoneticCase mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags 10 and 18 are fields 1 and 2 as length-delimited strings, and 24 is field 3 as
            // a varint. A repeated occurrence replaces the earlier value.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.phonetic = input.readString();
                    break;
                case 18:
                    this.words = input.readString();
                    break;
                case 24:
                    this.score = input.readInt32();
                    break;
                default:
                    // Unknown fields are skipped and not retained. A false result, from an
                    // end-group tag, ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static OralPhoneticCase parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OralPhoneticCase(), data);
    }

    public static OralPhoneticCase parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new OralPhoneticCase().mergeFrom(input);
    }
}
