/*
 * Serializes and parses a protobuf nano message of three int32 scores (fields 1 to 3) and three
 * strings (fields 4 to 6), each with explicit presence. Each field has its own bit in bitField0_.
 * The setter raises the bit, the clear method resets the value to its default and drops the bit,
 * and has reports it. writeTo, computeSerializedSize and equals all branch on the same six bits.
 * mergeFrom fills fields by tag until the input ends.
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
 * Fields: completionScore (1), accuracyScore (2), fluencyScore (3), sentenceId (4), csDownloadUrl
 * (5), oralWordsTimeline (6).
 */
public final class SpokenScoreStruct extends MessageNano {
    private static volatile SpokenScoreStruct[] _emptyArray;
    /**
     * Bits 1, 2 and 4 belong to the completion, accuracy and fluency scores; bits 8, 16 and 32 to
     * sentenceId_, csDownloadUrl_ and oralWordsTimeline_. For example, setting only accuracy and
     * sentenceId gives 2 | 8 = 10.
     */
    private int bitField0_;
    private int completionScore_;
    private int accuracyScore_;
    private int fluencyScore_;
    private String sentenceId_;
    private String csDownloadUrl_;
    private String oralWordsTimeline_;

    /**
     * Shares one zero-length array across all callers, created once under the library's lazy-init
     * lock.
     */
    public static SpokenScoreStruct[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SpokenScoreStruct[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getCompletionScore() {
        return this.completionScore_;
    }

    public SpokenScoreStruct setCompletionScore(int value) {
        // Any int is accepted, including 0 and negative values, and the bit is raised regardless.
        this.completionScore_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasCompletionScore() {
        return (this.bitField0_ & 1) != 0;
    }

    public SpokenScoreStruct clearCompletionScore() {
        this.completionScore_ = 0;
        // -2 is ~1, so only the completion bit is cleared and the other five fields keep their
        // presence.
        this.bitField0_ &= -2;
        return this;
    }

    public int getAccuracyScore() {
        return this.accuracyScore_;
    }

    public SpokenScoreStruct setAccuracyScore(int value) {
        this.accuracyScore_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasAccuracyScore() {
        return (this.bitField0_ & 2) != 0;
    }

    public SpokenScoreStruct clearAccuracyScore() {
        this.accuracyScore_ = 0;
        // -3 is ~2, which clears only the accuracy bit.
        this.bitField0_ &= -3;
        return this;
    }

    public int getFluencyScore() {
        return this.fluencyScore_;
    }

    public SpokenScoreStruct setFluencyScore(int value) {
        this.fluencyScore_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasFluencyScore() {
        return (this.bitField0_ & 4) != 0;
    }

    public SpokenScoreStruct clearFluencyScore() {
        this.fluencyScore_ = 0;
        // -5 is ~4, which clears only the fluency bit.
        this.bitField0_ &= -5;
        return this;
    }

    public String getSentenceId() {
        return this.sentenceId_;
    }

    public SpokenScoreStruct setSentenceId(String value) {
        // Null is rejected before any state changes, so a failed call leaves the field and its bit
        // as they were.
        if (value == null) {
            throw new NullPointerException();
        }
        this.sentenceId_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasSentenceId() {
        return (this.bitField0_ & 8) != 0;
    }

    public SpokenScoreStruct clearSentenceId() {
        this.sentenceId_ = "";
        // -9 is ~8; the value goes back to "" so the getter still returns a non-null string.
        this.bitField0_ &= -9;
        return this;
    }

    public String getCsDownloadUrl() {
        return this.csDownloadUrl_;
    }

    public SpokenScoreStruct setCsDownloadUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.csDownloadUrl_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasCsDownloadUrl() {
        return (this.bitField0_ & 16) != 0;
    }

    public SpokenScoreStruct clearCsDownloadUrl() {
        this.csDownloadUrl_ = "";
        // -17 is ~16, which drops only the csDownloadUrl_ presence bit.
        this.bitField0_ &= -17;
        return this;
    }

    public String getOralWordsTimeline() {
        return this.oralWordsTimeline_;
    }

    public SpokenScoreStruct setOralWordsTimeline(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.oralWordsTimeline_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasOralWordsTimeline() {
        return (this.bitField0_ & 32) != 0;
    }

    public SpokenScoreStruct clearOralWordsTimeline() {
        this.oralWordsTimeline_ = "";
        // -33 is ~32, which drops only the oralWordsTimeline_ presence bit.
        this.bitField0_ &= -33;
        return this;
    }

    public SpokenScoreStruct() {
        clear();
    }

    public SpokenScoreStruct clear() {
        // Zeroing the whole bitfield marks all six fields unset at once, so a cleared message
        // writes nothing of its own.
        this.bitField0_ = 0;
        this.completionScore_ = 0;
        this.accuracyScore_ = 0;
        this.fluencyScore_ = 0;
        this.sentenceId_ = "";
        this.csDownloadUrl_ = "";
        this.oralWordsTimeline_ = "";
        // -1 forces the size to be recomputed rather than taken from before the clear.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SpokenScoreStruct)) {
            return false;
        }
        SpokenScoreStruct that = (SpokenScoreStruct) o;
        // Each field must match in both presence and value. A score set to 0 therefore differs
        // from an unset score, and the first mismatch returns false.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.completionScore_ == that.completionScore_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.accuracyScore_ == that.accuracyScore_)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.fluencyScore_ == that.fluencyScore_)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.sentenceId_.equals(that.sentenceId_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.csDownloadUrl_.equals(that.csDownloadUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.oralWordsTimeline_.equals(that.oralWordsTimeline_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 527 is 17 * 31. Each value is folded in with the usual multiply-by-31 step, and presence
        // bits are left out, which still agrees with equals.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.completionScore_;
        result = 31 * result + this.accuracyScore_;
        result = 31 * result + this.fluencyScore_;
        result = 31 * result + this.sentenceId_.hashCode();
        result = 31 * result + this.csDownloadUrl_.hashCode();
        result = 31 * result + this.oralWordsTimeline_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // Fields are written in field-number order, each only if its bit is set, so an
            // explicitly set 0 is still written.
            output.writeInt32(1, this.completionScore_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.accuracyScore_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.fluencyScore_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.sentenceId_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(5, this.csDownloadUrl_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeString(6, this.oralWordsTimeline_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // A negative int32 is sign-extended to 64 bits on the wire, so it takes 10 bytes plus
            // the tag; the size here must track that.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.completionScore_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.accuracyScore_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.fluencyScore_);
        }
        if ((this.bitField0_ & 8) != 0) {
            // The string entries cost a tag, a length prefix and the UTF-8 bytes, matching what
            // writeString emits.
            size += CodedOutputByteBufferNano.computeStringSize(4, this.sentenceId_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.csDownloadUrl_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.oralWordsTimeline_);
        }
        return size;
    }

    @Override
    public SpokenScoreStruct mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 8, 16 and 24 are fields 1 to 3 as varints (n << 3 | 0); tags 34, 42 and 50
                // are fields 4 to 6, length-delimited (n << 3 | 2).
                case 8:
                    this.completionScore_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.accuracyScore_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.fluencyScore_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.sentenceId_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 42:
                    this.csDownloadUrl_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                case 50:
                    this.oralWordsTimeline_ = input.readString();
                    this.bitField0_ |= 32;
                    break;
                default:
                    // Unknown tags are skipped without being stored, so they are lost on
                    // re-serialization; an end-group tag stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static SpokenScoreStruct parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Uses the library's byte-array entry point, which reports malformed input as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new SpokenScoreStruct(), data);
    }

    public static SpokenScoreStruct parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SpokenScoreStruct().mergeFrom(input);
    }
}
