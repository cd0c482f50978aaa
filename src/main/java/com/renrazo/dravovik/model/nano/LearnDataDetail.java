/*
 * Protocol buffer nano message with twenty-five public fields numbered 1 to 25: strings, int32
 * values, one int64, one repeated int32 and two repeated DurationGraphPoint lists. Scalar fields
 * use implicit presence: writeTo and computeSerializedSize skip any that hold their default (empty
 * string or zero), and both walk the fields in the same ascending order with the same checks.
 * mergeFrom overwrites scalars with the last value seen and appends to the repeated fields,
 * accepting field 15 both one value at a time and packed. clear, called by the constructor,
 * restores every default.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: avatarUrl (1), nickName (2), level (3), levelName (4), nextLevelName (5), levelSchema (6), levelTestSchema (7), planStatus (8), makePlanSchema (9), courseCount (10), courseSchema (11), continueLearningWeeks (12), campType (13), campDesc (14), processData (15), totalDialogue (16), totalSentence (17), totalVocab (18), weeklyDialogue (19), weeklySentence (20), weeklyVocab (21), totalTime (22), timeContent (23), dailyTimeList (24), weeklyTimeList (25).
 */
public final class LearnDataDetail extends MessageNano {
    /**
     * Shared zero-length array, created once under the library lock by emptyArray.
     */
    private static volatile LearnDataDetail[] _emptyArray;
    /**
     * Public fields are read and written directly; serialization expects the strings and arrays to
     * be non-null, since it calls equals on each string and iterates each array.
     */
    public String avatarUrl;
    public String nickName;
    public int level;
    public String levelName;
    public String nextLevelName;
    public String levelSchema;
    public String levelTestSchema;
    public int planStatus;
    public String makePlanSchema;
    public int courseCount;
    public String courseSchema;
    public int continueLearningWeeks;
    public int campType;
    public String campDesc;
    /**
     * Repeated int32, field 15; written one element per tag and read in either unpacked or packed
     * form.
     */
    public int[] processData;
    public int totalDialogue;
    public int totalSentence;
    public int totalVocab;
    public int weeklyDialogue;
    public int weeklySentence;
    public int weeklyVocab;
    public long totalTime;
    public String timeContent;
    /**
     * Repeated message fields 24 and 25; null elements are skipped when writing and sizing.
     */
    public DurationGraphPoint[] dailyTimeList;
    public DurationGraphPoint[] weeklyTimeList;

    public static LearnDataDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LearnDataDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public LearnDataDetail() {
        clear();
    }

    /**
     * Puts every field back to the value writeTo treats as unset, so a cleared message writes no
     * fields of its own.
     */
    public LearnDataDetail clear() {
        this.avatarUrl = "";
        this.nickName = "";
        this.level = 0;
        this.levelName = "";
        this.nextLevelName = "";
        this.levelSchema = "";
        this.levelTestSchema = "";
        this.planStatus = 0;
        this.makePlanSchema = "";
        this.courseCount = 0;
        this.courseSchema = "";
        this.continueLearningWeeks = 0;
        this.campType = 0;
        this.campDesc = "";
        // A fresh empty int array; the two message lists below instead share DurationGraphPoint's
        // cached empty array.
        this.processData = new int[0];
        this.totalDialogue = 0;
        this.totalSentence = 0;
        this.totalVocab = 0;
        this.weeklyDialogue = 0;
        this.weeklySentence = 0;
        this.weeklyVocab = 0;
        this.totalTime = 0L;
        this.timeContent = "";
        this.dailyTimeList = DurationGraphPoint.emptyArray();
        this.weeklyTimeList = DurationGraphPoint.emptyArray();
        // Invalidates any cached size so it is recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Empty strings count as unset and are not written, so a reader still sees the same
        // default; the same rule with zero governs the numeric fields.
        if (!this.avatarUrl.equals("")) {
            output.writeString(1, this.avatarUrl);
        }
        if (!this.nickName.equals("")) {
            output.writeString(2, this.nickName);
        }
        // writeInt32 sign-extends negatives, so a negative value here takes ten varint bytes plus
        // its tag.
        if (this.level != 0) {
            output.writeInt32(3, this.level);
        }
        if (!this.levelName.equals("")) {
            output.writeString(4, this.levelName);
        }
        if (!this.nextLevelName.equals("")) {
            output.writeString(5, this.nextLevelName);
        }
        if (!this.levelSchema.equals("")) {
            output.writeString(6, this.levelSchema);
        }
        if (!this.levelTestSchema.equals("")) {
            output.writeString(7, this.levelTestSchema);
        }
        if (this.planStatus != 0) {
            output.writeInt32(8, this.planStatus);
        }
        if (!this.makePlanSchema.equals("")) {
            output.writeString(9, this.makePlanSchema);
        }
        if (this.courseCount != 0) {
            output.writeInt32(10, this.courseCount);
        }
        if (!this.courseSchema.equals("")) {
            output.writeString(11, this.courseSchema);
        }
        if (this.continueLearningWeeks != 0) {
            output.writeInt32(12, this.continueLearningWeeks);
        }
        if (this.campType != 0) {
            output.writeInt32(13, this.campType);
        }
        if (!this.campDesc.equals("")) {
            output.writeString(14, this.campDesc);
        }
        // Each element gets its own tag (field 15, varint), so the unpacked form is written: {3,
        // 5} becomes tag 120, 3, tag 120, 5.
        for (int v : this.processData) {
            output.writeInt32(15, v);
        }
        if (this.totalDialogue != 0) {
            output.writeInt32(16, this.totalDialogue);
        }
        if (this.totalSentence != 0) {
            output.writeInt32(17, this.totalSentence);
        }
        if (this.totalVocab != 0) {
            output.writeInt32(18, this.totalVocab);
        }
        if (this.weeklyDialogue != 0) {
            output.writeInt32(19, this.weeklyDialogue);
        }
        if (this.weeklySentence != 0) {
            output.writeInt32(20, this.weeklySentence);
        }
        if (this.weeklyVocab != 0) {
            output.writeInt32(21, this.weeklyVocab);
        }
        if (this.totalTime != 0L) {
            output.writeInt64(22, this.totalTime);
        }
        if (!this.timeContent.equals("")) {
            output.writeString(23, this.timeContent);
        }
        // Null entries are skipped, so the number of messages written can be smaller than the
        // array length.
        for (MessageNano m : this.dailyTimeList) {
            if (m != null) {
                output.writeMessage(24, m);
            }
        }
        for (MessageNano m : this.weeklyTimeList) {
            if (m != null) {
                output.writeMessage(25, m);
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Mirrors writeTo check for check; any field added to one method must be added to the
        // other, or buffers sized from this result will not match what writeTo produces.
        int size = super.computeSerializedSize();
        if (!this.avatarUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.avatarUrl);
        }
        if (!this.nickName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.nickName);
        }
        if (this.level != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.level);
        }
        if (!this.levelName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.levelName);
        }
        if (!this.nextLevelName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.nextLevelName);
        }
        if (!this.levelSchema.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.levelSchema);
        }
        if (!this.levelTestSchema.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.levelTestSchema);
        }
        if (this.planStatus != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.planStatus);
        }
        if (!this.makePlanSchema.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.makePlanSchema);
        }
        if (this.courseCount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, this.courseCount);
        }
        if (!this.courseSchema.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.courseSchema);
        }
        if (this.continueLearningWeeks != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(12, this.continueLearningWeeks);
        }
        if (this.campType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(13, this.campType);
        }
        if (!this.campDesc.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(14, this.campDesc);
        }
        // Each element pays for its own one-byte tag, matching the unpacked form writeTo uses: {3,
        // 5} costs 2 + 2 = 4 bytes.
        for (int v : this.processData) {
            size += CodedOutputByteBufferNano.computeInt32Size(15, v);
        }
        if (this.totalDialogue != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(16, this.totalDialogue);
        }
        if (this.totalSentence != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(17, this.totalSentence);
        }
        if (this.totalVocab != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(18, this.totalVocab);
        }
        if (this.weeklyDialogue != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(19, this.weeklyDialogue);
        }
        if (this.weeklySentence != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(20, this.weeklySentence);
        }
        if (this.weeklyVocab != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(21, this.weeklyVocab);
        }
        if (this.totalTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(22, this.totalTime);
        }
        if (!this.timeContent.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(23, this.timeContent);
        }
        for (MessageNano m : this.dailyTimeList) {
            if (m != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(24, m);
            }
        }
        for (MessageNano m : this.weeklyTimeList) {
            if (m != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(25, m);
            }
        }
        return size;
    }

    @Override
    public LearnDataDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left by three plus the wire type: 10 is field 1 as
            // a string, 24 is field 3 as a varint, and 186 is field 23 as a string.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Scalars are overwritten, so when a field repeats in the input the last value
                    // wins.
                    this.avatarUrl = input.readString();
                    break;
                }
                case 18: {
                    this.nickName = input.readString();
                    break;
                }
                // readInt32 keeps the low 32 bits of the varint, so a negative written as ten
                // bytes reads back unchanged.
                case 24: {
                    this.level = input.readInt32();
                    break;
                }
                case 34: {
                    this.levelName = input.readString();
                    break;
                }
                case 42: {
                    this.nextLevelName = input.readString();
                    break;
                }
                case 50: {
                    this.levelSchema = input.readString();
                    break;
                }
                case 58: {
                    this.levelTestSchema = input.readString();
                    break;
                }
                case 64: {
                    this.planStatus = input.readInt32();
                    break;
                }
                case 74: {
                    this.makePlanSchema = input.readString();
                    break;
                }
                case 80: {
                    this.courseCount = input.readInt32();
                    break;
                }
                case 90: {
                    this.courseSchema = input.readString();
                    break;
                }
                case 96: {
                    this.continueLearningWeeks = input.readInt32();
                    break;
                }
                case 104: {
                    this.campType = input.readInt32();
                    break;
                }
                case 114: {
                    this.campDesc = input.readString();
                    break;
                }
                case 120: {
                    // Tag 120 is field 15 unpacked: one value, appended by copying into an array
                    // one element longer.
                    int[] grown = java.util.Arrays.copyOf(this.processData, this.processData.length + 1);
                    grown[grown.length - 1] = input.readInt32();
                    this.processData = grown;
                    break;
                }
                case 122: {
                    // Tag 122 is field 15 packed: a byte length followed by back-to-back varints;
                    // pushLimit confines reading to those bytes and returns the outer limit for
                    // popLimit below.
                    int limit = input.pushLimit(input.readRawVarint32());
                    int startPos = input.getPosition();
                    int count = 0;
                    // The first pass only counts elements, since their byte widths vary; a length
                    // of 4 holding 1, 2 and 300 gives a count of 3.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        count++;
                    }
                    // Back to the first packed byte so the second pass can store the counted
                    // values into an array grown once.
                    input.rewindToPosition(startPos);
                    int[] grown = java.util.Arrays.copyOf(this.processData, this.processData.length + count);
                    // Starts past the elements already held, so packed and unpacked occurrences
                    // accumulate in arrival order.
                    for (int i = this.processData.length; i < grown.length; i++) {
                        grown[i] = input.readInt32();
                    }
                    this.processData = grown;
                    // Restores the enclosing limit; without it readTag would report end of input
                    // at the packed field's end and the rest of the message would go unread.
                    input.popLimit(limit);
                    break;
                }
                case 128: {
                    this.totalDialogue = input.readInt32();
                    break;
                }
                case 136: {
                    this.totalSentence = input.readInt32();
                    break;
                }
                case 144: {
                    this.totalVocab = input.readInt32();
                    break;
                }
                case 152: {
                    this.weeklyDialogue = input.readInt32();
                    break;
                }
                case 160: {
                    this.weeklySentence = input.readInt32();
                    break;
                }
                case 168: {
                    this.weeklyVocab = input.readInt32();
                    break;
                }
                case 176: {
                    this.totalTime = input.readInt64();
                    break;
                }
                case 186: {
                    this.timeContent = input.readString();
                    break;
                }
                case 194: {
                    // Each occurrence of field 24 is one length-delimited DurationGraphPoint,
                    // appended after those already held; readMessage parses it in place within its
                    // length.
                    DurationGraphPoint[] grown = java.util.Arrays.copyOf(this.dailyTimeList, this.dailyTimeList.length + 1);
                    grown[grown.length - 1] = new DurationGraphPoint();
                    input.readMessage(grown[grown.length - 1]);
                    this.dailyTimeList = grown;
                    break;
                }
                case 202: {
                    // Field 25 follows the same append-one-message pattern into weeklyTimeList.
                    DurationGraphPoint[] grown = java.util.Arrays.copyOf(this.weeklyTimeList, this.weeklyTimeList.length + 1);
                    grown[grown.length - 1] = new DurationGraphPoint();
                    input.readMessage(grown[grown.length - 1]);
                    this.weeklyTimeList = grown;
                    break;
                }
                default:
                    // Unrecognised fields are skipped and dropped, not kept for later
                    // serialization.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a whole byte array as one message; malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static LearnDataDetail parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LearnDataDetail(), data);
    }
}
