/*
 * Records one answered exercise of a phase test as a nano protobuf message with presence tracking.
 * Each of the six private scalar and string fields pairs its value with a bit in bitField0_. The
 * setter or mergeFrom sets that bit and the field's clear method removes it, so a field set to 0
 * or "" is still written. The two nested messages are public, have no bit, and count as present
 * when non-null. equals, writeTo and computeSerializedSize all read the same bits, and mergeFrom
 * sets the bit for each tracked field that appears on the wire.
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
 * Fields: score (1), index (2), timeCost (3), exerciseId (4), userAnswer (5), oralGrade (6),
 * oralDownloadUrl (7), selfAudio (8).
 */
public final class PhaseTestExerciseAnswer extends MessageNano {
    private static volatile PhaseTestExerciseAnswer[] _emptyArray;
    /**
     * Presence bits: 1 score, 2 index, 4 timeCost, 8 exerciseId, 16 userAnswer, 32
     * oralDownloadUrl.
     */
    private int bitField0_;
    private int score_;
    private int index_;
    private int timeCost_;
    private String exerciseId_;
    private String userAnswer_;
    /**
     * These nested messages have no presence bit; null means absent, and clear() restores null.
     */
    public OralGrade oralGrade;
    public AudioStruct selfAudio;
    private String oralDownloadUrl_;

    /**
     * Double-checked lazy creation of one shared zero-length array, guarded by the library lock.
     */
    public static PhaseTestExerciseAnswer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PhaseTestExerciseAnswer[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getScore() {
        return this.score_;
    }

    public PhaseTestExerciseAnswer setScore(int value) {
        this.score_ = value;
        // Marks score present, so writeTo emits field 1 even when the value is 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasScore() {
        return (this.bitField0_ & 1) != 0;
    }

    public PhaseTestExerciseAnswer clearScore() {
        this.score_ = 0;
        // -2 is ~1, so only bit 1 is cleared; the value is reset too, so an unset field always
        // holds its default, which equals and hashCode rely on.
        this.bitField0_ &= -2;
        return this;
    }

    public int getIndex() {
        return this.index_;
    }

    public PhaseTestExerciseAnswer setIndex(int value) {
        this.index_ = value;
        // Bit 2 marks index present independently of its value.
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasIndex() {
        return (this.bitField0_ & 2) != 0;
    }

    public PhaseTestExerciseAnswer clearIndex() {
        this.index_ = 0;
        // -3 is ~2; the bit and value are reset together, as in clearScore.
        this.bitField0_ &= -3;
        return this;
    }

    public int getTimeCost() {
        return this.timeCost_;
    }

    public PhaseTestExerciseAnswer setTimeCost(int value) {
        this.timeCost_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasTimeCost() {
        return (this.bitField0_ & 4) != 0;
    }

    public PhaseTestExerciseAnswer clearTimeCost() {
        this.timeCost_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public String getExerciseId() {
        return this.exerciseId_;
    }

    public PhaseTestExerciseAnswer setExerciseId(String value) {
        // Rejects null so the string fields stay non-null; equals, hashCode and writeTo call
        // methods on them without checks.
        if (value == null) {
            throw new NullPointerException();
        }
        this.exerciseId_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasExerciseId() {
        return (this.bitField0_ & 8) != 0;
    }

    public PhaseTestExerciseAnswer clearExerciseId() {
        this.exerciseId_ = "";
        // -9 is ~8, clearing only the exerciseId bit.
        this.bitField0_ &= -9;
        return this;
    }

    public String getUserAnswer() {
        return this.userAnswer_;
    }

    public PhaseTestExerciseAnswer setUserAnswer(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.userAnswer_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasUserAnswer() {
        return (this.bitField0_ & 16) != 0;
    }

    public PhaseTestExerciseAnswer clearUserAnswer() {
        this.userAnswer_ = "";
        // -17 is ~16, clearing only the userAnswer bit.
        this.bitField0_ &= -17;
        return this;
    }

    public String getOralDownloadUrl() {
        return this.oralDownloadUrl_;
    }

    public PhaseTestExerciseAnswer setOralDownloadUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.oralDownloadUrl_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasOralDownloadUrl() {
        return (this.bitField0_ & 32) != 0;
    }

    public PhaseTestExerciseAnswer clearOralDownloadUrl() {
        this.oralDownloadUrl_ = "";
        // -33 is ~32, clearing only the oralDownloadUrl bit.
        this.bitField0_ &= -33;
        return this;
    }

    public PhaseTestExerciseAnswer() {
        clear();
    }

    public PhaseTestExerciseAnswer clear() {
        // Zeroing bitField0_ marks all six tracked fields absent in one step, and the values are
        // reset so the defaults match the unset state.
        this.bitField0_ = 0;
        this.score_ = 0;
        this.index_ = 0;
        this.timeCost_ = 0;
        this.exerciseId_ = "";
        this.userAnswer_ = "";
        this.oralGrade = null;
        this.selfAudio = null;
        this.oralDownloadUrl_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PhaseTestExerciseAnswer)) {
            return false;
        }
        PhaseTestExerciseAnswer that = (PhaseTestExerciseAnswer) o;
        // Both the presence bit and the value must match, so a score set to 0 differs from a score
        // never set even though both values are 0.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.score_ == that.score_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.index_ == that.index_)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.timeCost_ == that.timeCost_)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.exerciseId_.equals(that.exerciseId_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.userAnswer_.equals(that.userAnswer_))) {
            return false;
        }
        // Nested messages compare by null-ness first and then by their own equals.
        if (this.selfAudio == null ? that.selfAudio != null : !this.selfAudio.equals(that.selfAudio)) {
            return false;
        }
        if (this.oralGrade == null ? that.oralGrade != null : !this.oralGrade.equals(that.oralGrade)) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.oralDownloadUrl_.equals(that.oralDownloadUrl_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds in values but not presence bits; this stays consistent with equals because equal
        // objects hold equal values.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.score_;
        result = 31 * result + this.index_;
        result = 31 * result + this.timeCost_;
        result = 31 * result + this.exerciseId_.hashCode();
        result = 31 * result + this.userAnswer_.hashCode();
        result = 31 * result + (this.oralGrade == null ? 0 : this.oralGrade.hashCode());
        result = 31 * result + (this.selfAudio == null ? 0 : this.selfAudio.hashCode());
        result = 31 * result + this.oralDownloadUrl_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each tracked field is written only when its bit is set, whatever its value.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.score_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.index_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.timeCost_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.exerciseId_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(5, this.userAnswer_);
        }
        if (this.oralGrade != null) {
            output.writeMessage(6, this.oralGrade);
        }
        // selfAudio (8) is emitted before oralDownloadUrl (7); mergeFrom accepts fields in any
        // order, and computeSerializedSize counts the same set.
        if (this.selfAudio != null) {
            output.writeMessage(8, this.selfAudio);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeString(7, this.oralDownloadUrl_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Mirrors the conditions in writeTo field for field. Example: after setIndex(0), this adds
        // computeInt32Size(2, 0), which is 2 bytes: one for tag 16 and one for the value 0.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.score_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.index_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.timeCost_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.exerciseId_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.userAnswer_);
        }
        if (this.oralGrade != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.oralGrade);
        }
        if (this.selfAudio != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.selfAudio);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.oralDownloadUrl_);
        }
        return size;
    }

    @Override
    public PhaseTestExerciseAnswer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags are (field << 3) | wire type: 8, 16 and 24 are fields 1 to 3 as varints; 34, 42
            // and 58 are strings for fields 4, 5 and 7; 50 and 66 are messages for fields 6 and 8.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.score_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.index_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.timeCost_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.exerciseId_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 42:
                    this.userAnswer_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                case 50:
                    // An existing oralGrade is merged into rather than replaced when field 6
                    // appears more than once; selfAudio below is handled the same way.
                    if (this.oralGrade == null) {
                        this.oralGrade = new OralGrade();
                    }
                    input.readMessage(this.oralGrade);
                    break;
                case 66:
                    if (this.selfAudio == null) {
                        this.selfAudio = new AudioStruct();
                    }
                    input.readMessage(this.selfAudio);
                    break;
                case 58:
                    this.oralDownloadUrl_ = input.readString();
                    this.bitField0_ |= 32;
                    break;
                default:
                    // Unknown fields are skipped and not retained, so serializing again drops
                    // them.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a complete byte array into a fresh instance; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static PhaseTestExerciseAnswer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PhaseTestExerciseAnswer(), data);
    }

    public static PhaseTestExerciseAnswer parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PhaseTestExerciseAnswer().mergeFrom(input);
    }
}
