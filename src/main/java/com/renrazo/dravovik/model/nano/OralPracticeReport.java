/*
 * Maps a lesson's spoken-practice report between Java fields and the protocol buffer wire format,
 * using the nano runtime. clear sets every field to its default, and the constructor calls it;
 * mergeFrom then fills fields tag by tag from a CodedInputByteBufferNano. writeTo and
 * computeSerializedSize walk the same fields under the same skip conditions, so the size they
 * count matches the bytes written. Zero numbers, false, empty text, null messages and null array
 * elements are never written. Repeated fields are appended to on every merge rather than replaced.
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
 * The spoken-training (oral practice) report of a lesson.
 * Fields: score (1), beatPercent (2), sentenceCases (3), phoneticCases (4), bestRankingInfo (5), bestDetailScore (6), bestUserDialogue (7), imGuide (8), share (9), isFinished (10), oralEngine (11), oralRegion (12), rank (13), user (14), specialCourseIntro (15), adviceText (16), oralReportBottom (17).
 */
public final class OralPracticeReport extends MessageNano {
    /**
     * Zero-length array shared by every caller of emptyArray; volatile, so a thread that sees it
     * non-null also sees the finished array.
     */
    private static volatile OralPracticeReport[] _emptyArray;
    public int score;
    public int beatPercent;
    /**
     * Repeated fields are not null after clear, which puts in the shared empty arrays, but a
     * setter may store null, and the write and size loops check for that.
     */
    public OralSentenceCase[] sentenceCases;
    public OralPhoneticCase[] phoneticCases;
    /**
     * Nested message fields start as null and are only created when mergeFrom meets their tag.
     */
    public OralPracticeRanking bestRankingInfo;
    public SpokenScoreStruct bestDetailScore;
    public OralSentenceCase[] bestUserDialogue;
    public CustomizedIMMsgGuide imGuide;
    public Share share;
    public boolean isFinished;
    public int oralEngine;
    public int oralRegion;
    public int rank;
    public User user;
    public SpecialCourseIntro specialCourseIntro;
    public String adviceText;
    public OralFeedbackBottom[] oralReportBottom;

    public int getScore() {
        return this.score;
    }

    /**
     * Setters store the given value as is, with no checks, and return this so calls can be
     * chained.
     */
    public OralPracticeReport setScore(int value) {
        this.score = value;
        return this;
    }

    public int getBeatPercent() {
        return this.beatPercent;
    }

    public OralPracticeReport setBeatPercent(int value) {
        this.beatPercent = value;
        return this;
    }

    public OralSentenceCase[] getSentenceCases() {
        return this.sentenceCases;
    }

    /**
     * The array reference is stored without copying, so later changes to the caller's array show
     * up in this message and in what it writes.
     */
    public OralPracticeReport setSentenceCases(OralSentenceCase[] value) {
        this.sentenceCases = value;
        return this;
    }

    public OralPhoneticCase[] getPhoneticCases() {
        return this.phoneticCases;
    }

    public OralPracticeReport setPhoneticCases(OralPhoneticCase[] value) {
        this.phoneticCases = value;
        return this;
    }

    public OralPracticeRanking getBestRankingInfo() {
        return this.bestRankingInfo;
    }

    public OralPracticeReport setBestRankingInfo(OralPracticeRanking value) {
        this.bestRankingInfo = value;
        return this;
    }

    public SpokenScoreStruct getBestDetailScore() {
        return this.bestDetailScore;
    }

    public OralPracticeReport setBestDetailScore(SpokenScoreStruct value) {
        this.bestDetailScore = value;
        return this;
    }

    public OralSentenceCase[] getBestUserDialogue() {
        return this.bestUserDialogue;
    }

    public OralPracticeReport setBestUserDialogue(OralSentenceCase[] value) {
        this.bestUserDialogue = value;
        return this;
    }

    public CustomizedIMMsgGuide getImGuide() {
        return this.imGuide;
    }

    public OralPracticeReport setImGuide(CustomizedIMMsgGuide value) {
        this.imGuide = value;
        return this;
    }

    public Share getShare() {
        return this.share;
    }

    public OralPracticeReport setShare(Share value) {
        this.share = value;
        return this;
    }

    public boolean getIsFinished() {
        return this.isFinished;
    }

    public OralPracticeReport setIsFinished(boolean value) {
        this.isFinished = value;
        return this;
    }

    public int getOralEngine() {
        return this.oralEngine;
    }

    public OralPracticeReport setOralEngine(int value) {
        this.oralEngine = value;
        return this;
    }

    public int getOralRegion() {
        return this.oralRegion;
    }

    public OralPracticeReport setOralRegion(int value) {
        this.oralRegion = value;
        return this;
    }

    public int getRank() {
        return this.rank;
    }

    public OralPracticeReport setRank(int value) {
        this.rank = value;
        return this;
    }

    public User getUser() {
        return this.user;
    }

    public OralPracticeReport setUser(User value) {
        this.user = value;
        return this;
    }

    public SpecialCourseIntro getSpecialCourseIntro() {
        return this.specialCourseIntro;
    }

    public OralPracticeReport setSpecialCourseIntro(SpecialCourseIntro value) {
        this.specialCourseIntro = value;
        return this;
    }

    public String getAdviceText() {
        return this.adviceText;
    }

    public OralPracticeReport setAdviceText(String value) {
        this.adviceText = value;
        return this;
    }

    public OralFeedbackBottom[] getOralReportBottom() {
        return this.oralReportBottom;
    }

    public OralPracticeReport setOralReportBottom(OralFeedbackBottom[] value) {
        this.oralReportBottom = value;
        return this;
    }

    /**
     * Double-checked lazy creation: the unlocked test avoids taking the shared nano lock once the
     * array exists, and the second test inside the lock stops two threads that both saw null from
     * each creating one.
     */
    public static OralPracticeReport[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OralPracticeReport[0];
                }
            }
        }
        return _emptyArray;
    }

    public OralPracticeReport() {
        // Going through clear keeps the field defaults in one place.
        clear();
    }

    public OralPracticeReport clear() {
        this.score = 0;
        this.beatPercent = 0;
        // Repeated fields reset to shared zero-length arrays, not null, so code reading them right
        // after clear can take their length without a null test.
        this.sentenceCases = OralSentenceCase.emptyArray();
        this.phoneticCases = OralPhoneticCase.emptyArray();
        this.bestRankingInfo = null;
        this.bestDetailScore = null;
        this.bestUserDialogue = OralSentenceCase.emptyArray();
        this.imGuide = null;
        this.share = null;
        this.isFinished = false;
        this.oralEngine = 0;
        this.oralRegion = 0;
        this.rank = 0;
        this.user = null;
        this.specialCourseIntro = null;
        this.adviceText = "";
        this.oralReportBottom = OralFeedbackBottom.emptyArray();
        // A cached size of -1 tells the nano runtime the serialized size has not been computed, so
        // no size cached before the reset is reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each field is written under its field number; for example score 85 goes out as tag 8
        // (field 1 shifted left three bits, wire type 0 varint) followed by the varint 85, while
        // score 0 writes nothing and reads back as the default 0.
        if (this.score != 0) {
            output.writeInt32(1, this.score);
        }
        if (this.beatPercent != 0) {
            output.writeInt32(2, this.beatPercent);
        }
        // Each non-null element becomes its own length-delimited entry under field 3, so an array
        // of three cases writes tag 26 three times; null elements are skipped, so an array read
        // back from that output holds only the non-null ones.
        if (this.sentenceCases != null && this.sentenceCases.length > 0) {
            for (int i = 0; i < this.sentenceCases.length; i++) {
                if (this.sentenceCases[i] != null) {
                    output.writeMessage(3, this.sentenceCases[i]);
                }
            }
        }
        if (this.phoneticCases != null && this.phoneticCases.length > 0) {
            for (int i = 0; i < this.phoneticCases.length; i++) {
                if (this.phoneticCases[i] != null) {
                    output.writeMessage(4, this.phoneticCases[i]);
                }
            }
        }
        if (this.bestRankingInfo != null) {
            output.writeMessage(5, this.bestRankingInfo);
        }
        if (this.bestDetailScore != null) {
            output.writeMessage(6, this.bestDetailScore);
        }
        // Field 7 holds the same element type as field 3 but under its own number, so the two
        // lists stay apart on the wire.
        if (this.bestUserDialogue != null && this.bestUserDialogue.length > 0) {
            for (int i = 0; i < this.bestUserDialogue.length; i++) {
                if (this.bestUserDialogue[i] != null) {
                    output.writeMessage(7, this.bestUserDialogue[i]);
                }
            }
        }
        if (this.imGuide != null) {
            output.writeMessage(8, this.imGuide);
        }
        if (this.share != null) {
            output.writeMessage(9, this.share);
        }
        // A false flag is left out, since a reader's default is already false.
        if (this.isFinished) {
            output.writeBool(10, this.isFinished);
        }
        if (this.oralEngine != 0) {
            output.writeInt32(11, this.oralEngine);
        }
        if (this.oralRegion != 0) {
            output.writeInt32(12, this.oralRegion);
        }
        if (this.rank != 0) {
            output.writeInt32(13, this.rank);
        }
        if (this.user != null) {
            output.writeMessage(14, this.user);
        }
        if (this.specialCourseIntro != null) {
            output.writeMessage(15, this.specialCourseIntro);
        }
        // Text is written only when non-empty, so an empty advice text and an absent one read back
        // the same.
        if (!this.adviceText.equals("")) {
            output.writeString(16, this.adviceText);
        }
        if (this.oralReportBottom != null && this.oralReportBottom.length > 0) {
            for (int i = 0; i < this.oralReportBottom.length; i++) {
                if (this.oralReportBottom[i] != null) {
                    output.writeMessage(17, this.oralReportBottom[i]);
                }
            }
        }
        // Whatever the base class writes goes after all known fields.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Every condition below mirrors one in writeTo; if a field is added, or its skip rule
        // changes, in one method but not the other, the counted size and the bytes written
        // disagree.
        int size = super.computeSerializedSize();
        if (this.score != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.score);
        }
        if (this.beatPercent != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.beatPercent);
        }
        if (this.sentenceCases != null && this.sentenceCases.length > 0) {
            for (int i = 0; i < this.sentenceCases.length; i++) {
                if (this.sentenceCases[i] != null) {
                    // computeMessageSize counts the tag, the length prefix and the nested
                    // message's own size, so nested content is included.
                    size += CodedOutputByteBufferNano.computeMessageSize(3, this.sentenceCases[i]);
                }
            }
        }
        if (this.phoneticCases != null && this.phoneticCases.length > 0) {
            for (int i = 0; i < this.phoneticCases.length; i++) {
                if (this.phoneticCases[i] != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, this.phoneticCases[i]);
                }
            }
        }
        if (this.bestRankingInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.bestRankingInfo);
        }
        if (this.bestDetailScore != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.bestDetailScore);
        }
        if (this.bestUserDialogue != null && this.bestUserDialogue.length > 0) {
            for (int i = 0; i < this.bestUserDialogue.length; i++) {
                if (this.bestUserDialogue[i] != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(7, this.bestUserDialogue[i]);
                }
            }
        }
        if (this.imGuide != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.imGuide);
        }
        if (this.share != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, this.share);
        }
        // A true flag at field 10 adds two bytes: one for tag 80 and one for the value.
        if (this.isFinished) {
            size += CodedOutputByteBufferNano.computeBoolSize(10, this.isFinished);
        }
        if (this.oralEngine != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, this.oralEngine);
        }
        if (this.oralRegion != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(12, this.oralRegion);
        }
        if (this.rank != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(13, this.rank);
        }
        if (this.user != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(14, this.user);
        }
        if (this.specialCourseIntro != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(15, this.specialCourseIntro);
        }
        if (!this.adviceText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(16, this.adviceText);
        }
        if (this.oralReportBottom != null && this.oralReportBottom.length > 0) {
            for (int i = 0; i < this.oralReportBottom.length; i++) {
                if (this.oralReportBottom[i] != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(17, this.oralReportBottom[i]);
                }
            }
        }
        return size;
    }

    @Override
    public OralPracticeReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads one tag per pass until the input ends (tag 0) or an end-group tag arrives. Each
        // tag is the field number times eight plus the wire type, so field 2 as a varint is 16 and
        // field 3 as length-delimited is 26.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // For scalar fields a later occurrence in the input overwrites the earlier
                    // value.
                    this.score = input.readInt32();
                    break;
                case 16:
                    this.beatPercent = input.readInt32();
                    break;
                case 26: {
                    // Counts how many field-3 entries follow in an unbroken run, starting with the
                    // current one, and rewinds to the current entry, so the array grows once per
                    // run instead of once per element.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    // New entries are appended after those already held, so merging twice keeps
                    // both sets; for example 2 existing cases plus a run of 3 gives an array of 5,
                    // with the new ones at indexes 2 to 4.
                    int i = this.sentenceCases == null ? 0 : this.sentenceCases.length;
                    OralSentenceCase[] newArray = new OralSentenceCase[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.sentenceCases, 0, newArray, 0, i);
                    }
                    // Between entries of the run, the next tag, known to be 26, is read and
                    // dropped; the last entry is read outside the loop without reading a tag, so
                    // the outer loop's readTag sees whatever follows the run.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new OralSentenceCase();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The run includes the current tag, so the array has at least one new slot and
                    // this last index exists.
                    newArray[i] = new OralSentenceCase();
                    input.readMessage(newArray[i]);
                    this.sentenceCases = newArray;
                    break;
                }
                case 34: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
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
                case 42:
                    // A repeated occurrence of a nested message merges into the existing object
                    // instead of replacing it, so fields set by the first occurrence survive
                    // unless the second sets them again.
                    if (this.bestRankingInfo == null) {
                        this.bestRankingInfo = new OralPracticeRanking();
                    }
                    input.readMessage(this.bestRankingInfo);
                    break;
                case 50:
                    if (this.bestDetailScore == null) {
                        this.bestDetailScore = new SpokenScoreStruct();
                    }
                    input.readMessage(this.bestDetailScore);
                    break;
                case 58: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    int i = this.bestUserDialogue == null ? 0 : this.bestUserDialogue.length;
                    OralSentenceCase[] newArray = new OralSentenceCase[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.bestUserDialogue, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new OralSentenceCase();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new OralSentenceCase();
                    input.readMessage(newArray[i]);
                    this.bestUserDialogue = newArray;
                    break;
                }
                case 66:
                    if (this.imGuide == null) {
                        this.imGuide = new CustomizedIMMsgGuide();
                    }
                    input.readMessage(this.imGuide);
                    break;
                case 74:
                    if (this.share == null) {
                        this.share = new Share();
                    }
                    input.readMessage(this.share);
                    break;
                case 80:
                    // readBool treats any non-zero varint as true.
                    this.isFinished = input.readBool();
                    break;
                case 88:
                    this.oralEngine = input.readInt32();
                    break;
                case 96:
                    this.oralRegion = input.readInt32();
                    break;
                case 104:
                    this.rank = input.readInt32();
                    break;
                case 114:
                    if (this.user == null) {
                        this.user = new User();
                    }
                    input.readMessage(this.user);
                    break;
                case 122:
                    if (this.specialCourseIntro == null) {
                        this.specialCourseIntro = new SpecialCourseIntro();
                    }
                    input.readMessage(this.specialCourseIntro);
                    break;
                case 130:
                    // Field 16 has tag 130 (16 times eight plus wire type 2), which needs two
                    // bytes as a varint.
                    this.adviceText = input.readString();
                    break;
                case 138: {
                    // Same append-to-array pattern as field 3, here for field 17 with tag 138.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 138);
                    int i = this.oralReportBottom == null ? 0 : this.oralReportBottom.length;
                    OralFeedbackBottom[] newArray = new OralFeedbackBottom[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.oralReportBottom, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new OralFeedbackBottom();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new OralFeedbackBottom();
                    input.readMessage(newArray[i]);
                    this.oralReportBottom = newArray;
                    break;
                }
                default:
                    // Unknown tags are skipped and not kept; parseUnknownField returns false only
                    // for an end-group tag, which ends this message's parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh report; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static OralPracticeReport parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OralPracticeReport(), data);
    }

    /**
     * Reads from the stream's current position until the input ends or an end-group tag arrives,
     * leaving the stream in the caller's hands.
     */
    public static OralPracticeReport parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new OralPracticeReport().mergeFrom(input);
    }
}
