/*
 * Carries the result of a committed spoken lesson and converts it to and from the protobuf nano
 * wire format. No presence bits are kept: a field is written only when it differs from its
 * default. Grade 0, empty strings, null messages and empty arrays therefore leave nothing on the
 * wire and read back as the defaults clear sets. The getters and setters are plain accessors over
 * the public fields, with setters returning this for chaining. writeTo and computeSerializedSize
 * test the same conditions in the same order, and mergeFrom appends repeated records to existing
 * arrays instead of replacing them.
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
 * What the server answers to a committed spoken training: the grade, the lines and sounds to work on, the best ranking, score and recording.
 * Fields: grade (1), sentenceCases (2), phoneticCases (3), latestRankingInfo (4), latestDetailScore (5), latestDialogue (6), buttonText (7), schema (8).
 */
public final class CommitLessonSpokenScoreResponse extends MessageNano {
    private static volatile CommitLessonSpokenScoreResponse[] _emptyArray;
    /**
     * A plain int with no presence flag, so a grade of 0 cannot be told apart from an absent one
     * after a round trip.
     */
    public int grade;
    public OralSentenceCase[] sentenceCases;
    public OralPhoneticCase[] phoneticCases;
    public OralPracticeRanking latestRankingInfo;
    public SpokenScoreStruct latestDetailScore;
    /**
     * Has the same element type as sentenceCases but a separate field number (6), so the two lists
     * stay apart on the wire.
     */
    public OralSentenceCase[] latestDialogue;
    public String buttonText;
    public String schema;

    public int getGrade() {
        return this.grade;
    }

    public CommitLessonSpokenScoreResponse setGrade(int value) {
        this.grade = value;
        return this;
    }

    /**
     * Returns the live array, not a copy, so changing its elements changes this message.
     */
    public OralSentenceCase[] getSentenceCases() {
        return this.sentenceCases;
    }

    /**
     * Stores the given array reference as-is; later changes to that array show up in this message.
     */
    public CommitLessonSpokenScoreResponse setSentenceCases(OralSentenceCase[] value) {
        this.sentenceCases = value;
        return this;
    }

    public OralPhoneticCase[] getPhoneticCases() {
        return this.phoneticCases;
    }

    public CommitLessonSpokenScoreResponse setPhoneticCases(OralPhoneticCase[] value) {
        this.phoneticCases = value;
        return this;
    }

    public OralPracticeRanking getLatestRankingInfo() {
        return this.latestRankingInfo;
    }

    public CommitLessonSpokenScoreResponse setLatestRankingInfo(OralPracticeRanking value) {
        this.latestRankingInfo = value;
        return this;
    }

    public SpokenScoreStruct getLatestDetailScore() {
        return this.latestDetailScore;
    }

    public CommitLessonSpokenScoreResponse setLatestDetailScore(SpokenScoreStruct value) {
        this.latestDetailScore = value;
        return this;
    }

    public OralSentenceCase[] getLatestDialogue() {
        return this.latestDialogue;
    }

    public CommitLessonSpokenScoreResponse setLatestDialogue(OralSentenceCase[] value) {
        this.latestDialogue = value;
        return this;
    }

    public String getButtonText() {
        return this.buttonText;
    }

    public CommitLessonSpokenScoreResponse setButtonText(String value) {
        this.buttonText = value;
        return this;
    }

    public String getSchema() {
        return this.schema;
    }

    public CommitLessonSpokenScoreResponse setSchema(String value) {
        this.schema = value;
        return this;
    }

    /**
     * Creates one shared zero-length array on first use, double-checked under the library lock;
     * the field is volatile so other threads see the finished array.
     */
    public static CommitLessonSpokenScoreResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CommitLessonSpokenScoreResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public CommitLessonSpokenScoreResponse() {
        // Delegates to clear so every field starts at the same default that writeTo treats as
        // absent.
        clear();
    }

    public CommitLessonSpokenScoreResponse clear() {
        this.grade = 0;
        // The three arrays start as shared empty arrays, so writeTo and mergeFrom normally see a
        // non-null array; they still tolerate null.
        this.sentenceCases = OralSentenceCase.emptyArray();
        this.phoneticCases = OralPhoneticCase.emptyArray();
        this.latestRankingInfo = null;
        this.latestDetailScore = null;
        this.latestDialogue = OralSentenceCase.emptyArray();
        // An empty string is the absent value: writeTo skips it, and a string field missing on the
        // wire reads back as this default.
        this.buttonText = "";
        this.schema = "";
        // -1 marks the serialized size as not yet computed, so a reused instance does not report
        // the size of its old contents.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero is skipped, which matches the default clear sets and keeps the encoding minimal.
        if (this.grade != 0) {
            output.writeInt32(1, this.grade);
        }
        // Each non-null element is written as its own field-2 record; null slots are dropped, so a
        // read back yields a shorter array.
        if (this.sentenceCases != null && this.sentenceCases.length > 0) {
            for (int i = 0; i < this.sentenceCases.length; i++) {
                if (this.sentenceCases[i] != null) {
                    output.writeMessage(2, this.sentenceCases[i]);
                }
            }
        }
        if (this.phoneticCases != null && this.phoneticCases.length > 0) {
            for (int i = 0; i < this.phoneticCases.length; i++) {
                if (this.phoneticCases[i] != null) {
                    output.writeMessage(3, this.phoneticCases[i]);
                }
            }
        }
        if (this.latestRankingInfo != null) {
            output.writeMessage(4, this.latestRankingInfo);
        }
        if (this.latestDetailScore != null) {
            output.writeMessage(5, this.latestDetailScore);
        }
        if (this.latestDialogue != null && this.latestDialogue.length > 0) {
            for (int i = 0; i < this.latestDialogue.length; i++) {
                if (this.latestDialogue[i] != null) {
                    output.writeMessage(6, this.latestDialogue[i]);
                }
            }
        }
        // Strings are compared with the empty string rather than checked for presence, so setting
        // "" is the same as never setting the field.
        if (!this.buttonText.equals("")) {
            output.writeString(7, this.buttonText);
        }
        if (!this.schema.equals("")) {
            output.writeString(8, this.schema);
        }
        // Anything the base class adds is written after the known fields.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the base class size and adds each field under the same condition writeTo
        // uses; if they diverge, the size handed to a buffer will not fit the bytes written.
        int size = super.computeSerializedSize();
        if (this.grade != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.grade);
        }
        if (this.sentenceCases != null && this.sentenceCases.length > 0) {
            for (int i = 0; i < this.sentenceCases.length; i++) {
                if (this.sentenceCases[i] != null) {
                    // computeMessageSize includes the tag, the length prefix and the nested
                    // message's own size.
                    size += CodedOutputByteBufferNano.computeMessageSize(2, this.sentenceCases[i]);
                }
            }
        }
        if (this.phoneticCases != null && this.phoneticCases.length > 0) {
            for (int i = 0; i < this.phoneticCases.length; i++) {
                if (this.phoneticCases[i] != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, this.phoneticCases[i]);
                }
            }
        }
        if (this.latestRankingInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.latestRankingInfo);
        }
        if (this.latestDetailScore != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.latestDetailScore);
        }
        if (this.latestDialogue != null && this.latestDialogue.length > 0) {
            for (int i = 0; i < this.latestDialogue.length; i++) {
                if (this.latestDialogue[i] != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(6, this.latestDialogue[i]);
                }
            }
        }
        if (!this.buttonText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.buttonText);
        }
        if (!this.schema.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.schema);
        }
        return size;
    }

    @Override
    public CommitLessonSpokenScoreResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Field 1 as a varint (wire type 0) is tag 8; a later occurrence overwrites an
                // earlier one.
                case 8:
                    this.grade = input.readInt32();
                    break;
                case 18: {
                    // Counts the run of consecutive tag-18 records without consuming them, so the
                    // array can grow once instead of once per element.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.sentenceCases == null ? 0 : this.sentenceCases.length;
                    OralSentenceCase[] newArray = new OralSentenceCase[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.sentenceCases, 0, newArray, 0, i);
                    }
                    // Reads every element but the last and consumes the tag that follows each. For
                    // example, with 1 held case and 2 arriving, the new array has 3 slots, slot 0
                    // is copied, and slot 1 is read here.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new OralSentenceCase();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last element is read without consuming the next tag, which the outer
                    // loop then reads. In the example this fills slot 2.
                    newArray[i] = new OralSentenceCase();
                    input.readMessage(newArray[i]);
                    this.sentenceCases = newArray;
                    break;
                }
                // Tag 26 is field 3, length-delimited; phonetic cases are appended the same way as
                // sentence cases.
                case 26: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.phoneticCases == null ? 0 : this.phoneticCases.length;
                    OralPhoneticCase[] newArray = new OralPhoneticCase[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.phoneticCases, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new OralPhoneticCase();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new OralPhoneticCase();
                    input.readMessage(newArray[i]);
                    this.phoneticCases = newArray;
                    break;
                }
                // Tag 34 is field 4; a second occurrence merges into the existing ranking object
                // rather than replacing it.
                case 34:
                    if (this.latestRankingInfo == null) {
                        this.latestRankingInfo = new OralPracticeRanking();
                    }
                    input.readMessage(this.latestRankingInfo);
                    break;
                // Tag 42 is field 5; the score struct is created on first sight and merged into
                // after that.
                case 42:
                    if (this.latestDetailScore == null) {
                        this.latestDetailScore = new SpokenScoreStruct();
                    }
                    input.readMessage(this.latestDetailScore);
                    break;
                // Tag 50 is field 6; dialogue lines go into their own array even though they share
                // a type with sentenceCases.
                case 50: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    int i = this.latestDialogue == null ? 0 : this.latestDialogue.length;
                    OralSentenceCase[] newArray = new OralSentenceCase[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.latestDialogue, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new OralSentenceCase();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new OralSentenceCase();
                    input.readMessage(newArray[i]);
                    this.latestDialogue = newArray;
                    break;
                }
                // Tags 58 and 66 are fields 7 and 8 as length-delimited strings; the last value
                // read wins.
                case 58:
                    this.buttonText = input.readString();
                    break;
                case 66:
                    this.schema = input.readString();
                    break;
                default:
                    // Unknown records are skipped so newer senders can add fields; a false result
                    // means an end-group tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Builds a fresh instance and fills it from the entire array; malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static CommitLessonSpokenScoreResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CommitLessonSpokenScoreResponse(), data);
    }

    /**
     * Reads from the given stream until its end or an end-group tag.
     */
    public static CommitLessonSpokenScoreResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CommitLessonSpokenScoreResponse().mergeFrom(input);
    }
}
