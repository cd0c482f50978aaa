package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: grade (1), sentenceCases (2), phoneticCases (3), latestRankingInfo (4),
 * latestDetailScore (5), latestDialogue (6), buttonText (7), schema (8).
 */
public final class CommitLessonSpokenScoreResponse extends MessageNano {
    private static volatile CommitLessonSpokenScoreResponse[] _emptyArray;
    private int bitField0_;
    private int grade_;
    private String sentenceCases_;
    private String phoneticCases_;
    private String latestRankingInfo_;
    private int latestDetailScore_;
    public LatestDialogue[] latestDialogue;
    private String buttonText_;
    private String schema_;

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

    public int getGrade() {
        return this.grade_;
    }

    public CommitLessonSpokenScoreResponse setGrade(int value) {
        this.grade_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasGrade() {
        return (this.bitField0_ & 1) != 0;
    }

    public CommitLessonSpokenScoreResponse clearGrade() {
        this.grade_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getSentenceCases() {
        return this.sentenceCases_;
    }

    public CommitLessonSpokenScoreResponse setSentenceCases(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.sentenceCases_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasSentenceCases() {
        return (this.bitField0_ & 2) != 0;
    }

    public CommitLessonSpokenScoreResponse clearSentenceCases() {
        this.sentenceCases_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getPhoneticCases() {
        return this.phoneticCases_;
    }

    public CommitLessonSpokenScoreResponse setPhoneticCases(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.phoneticCases_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasPhoneticCases() {
        return (this.bitField0_ & 4) != 0;
    }

    public CommitLessonSpokenScoreResponse clearPhoneticCases() {
        this.phoneticCases_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getLatestRankingInfo() {
        return this.latestRankingInfo_;
    }

    public CommitLessonSpokenScoreResponse setLatestRankingInfo(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.latestRankingInfo_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasLatestRankingInfo() {
        return (this.bitField0_ & 8) != 0;
    }

    public CommitLessonSpokenScoreResponse clearLatestRankingInfo() {
        this.latestRankingInfo_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public int getLatestDetailScore() {
        return this.latestDetailScore_;
    }

    public CommitLessonSpokenScoreResponse setLatestDetailScore(int value) {
        this.latestDetailScore_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasLatestDetailScore() {
        return (this.bitField0_ & 16) != 0;
    }

    public CommitLessonSpokenScoreResponse clearLatestDetailScore() {
        this.latestDetailScore_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public String getButtonText() {
        return this.buttonText_;
    }

    public CommitLessonSpokenScoreResponse setButtonText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.buttonText_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasButtonText() {
        return (this.bitField0_ & 32) != 0;
    }

    public CommitLessonSpokenScoreResponse clearButtonText() {
        this.buttonText_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public CommitLessonSpokenScoreResponse setSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.schema_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 64) != 0;
    }

    public CommitLessonSpokenScoreResponse clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -65;
        return this;
    }

    public CommitLessonSpokenScoreResponse() {
        clear();
    }

    public CommitLessonSpokenScoreResponse clear() {
        this.bitField0_ = 0;
        this.grade_ = 0;
        this.sentenceCases_ = "";
        this.phoneticCases_ = "";
        this.latestRankingInfo_ = "";
        this.latestDetailScore_ = 0;
        this.latestDialogue = LatestDialogue.emptyArray();
        this.buttonText_ = "";
        this.schema_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CommitLessonSpokenScoreResponse)) {
            return false;
        }
        CommitLessonSpokenScoreResponse that = (CommitLessonSpokenScoreResponse) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.grade_ == that.grade_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.sentenceCases_.equals(that.sentenceCases_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.phoneticCases_.equals(that.phoneticCases_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.latestRankingInfo_.equals(that.latestRankingInfo_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.latestDetailScore_ == that.latestDetailScore_)) {
            return false;
        }
        if (!InternalNano.equals(this.latestDialogue, that.latestDialogue)) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.buttonText_.equals(that.buttonText_))) {
            return false;
        }
        if ((this.bitField0_ & 64) != (that.bitField0_ & 64) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.grade_;
        result = 31 * result + this.sentenceCases_.hashCode();
        result = 31 * result + this.phoneticCases_.hashCode();
        result = 31 * result + this.latestRankingInfo_.hashCode();
        result = 31 * result + this.latestDetailScore_;
        result = 31 * result + InternalNano.hashCode(this.latestDialogue);
        result = 31 * result + this.buttonText_.hashCode();
        result = 31 * result + this.schema_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.grade_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.sentenceCases_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.phoneticCases_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.latestRankingInfo_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeInt32(5, this.latestDetailScore_);
        }
        if (this.latestDialogue != null && this.latestDialogue.length > 0) {
            for (int i = 0; i < this.latestDialogue.length; i++) {
                LatestDialogue element = this.latestDialogue[i];
                if (element != null) {
                    output.writeMessage(6, element);
                }
            }
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeString(7, this.buttonText_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeString(8, this.schema_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.grade_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.sentenceCases_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.phoneticCases_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.latestRankingInfo_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.latestDetailScore_);
        }
        if (this.latestDialogue != null && this.latestDialogue.length > 0) {
            for (int i = 0; i < this.latestDialogue.length; i++) {
                LatestDialogue element = this.latestDialogue[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                }
            }
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.buttonText_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.schema_);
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
                case 8:
                    this.grade_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.sentenceCases_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.phoneticCases_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.latestRankingInfo_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 40:
                    this.latestDetailScore_ = input.readInt32();
                    this.bitField0_ |= 16;
                    break;
                case 50: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    int i = this.latestDialogue == null ? 0 : this.latestDialogue.length;
                    LatestDialogue[] newArray = new LatestDialogue[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.latestDialogue, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new LatestDialogue();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new LatestDialogue();
                    input.readMessage(newArray[i]);
                    this.latestDialogue = newArray;
                    break;
                }
                case 58:
                    this.buttonText_ = input.readString();
                    this.bitField0_ |= 32;
                    break;
                case 66:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 64;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static CommitLessonSpokenScoreResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CommitLessonSpokenScoreResponse(), data);
    }

    public static CommitLessonSpokenScoreResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CommitLessonSpokenScoreResponse().mergeFrom(input);
    }
}
