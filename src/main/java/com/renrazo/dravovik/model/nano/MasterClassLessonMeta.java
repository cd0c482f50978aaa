/*
 * Describes a lesson's metadata as eight optional scalar fields plus a repeated list of tip
 * strings, and converts it to and from protobuf wire format through the nano runtime. Each
 * optional field has a private value and one bit in bitField0_: its setter stores the value and
 * sets the bit, its clear method restores the default and clears the bit, and mergeFrom sets the
 * bit for every field it reads. writeTo and computeSerializedSize emit only fields whose bit is
 * set, in field-number order, so a field set to 0 or the empty string is still sent while an unset
 * one is not.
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
 * Fields: title (1), lessonStatus (2), lessonType (3), studyProgress (4), tipTexts (5), buttonText
 * (6), schema (7), liveStartTime (8), liveEndTime (9).
 */
public final class MasterClassLessonMeta extends MessageNano {
    private static volatile MasterClassLessonMeta[] _emptyArray;
    /**
     * Presence bits in declaration order, skipping the repeated field: 1 title, 2 lessonStatus, 4
     * lessonType, 8 studyProgress, 16 buttonText, 32 schema, 64 liveStartTime, 128 liveEndTime.
     */
    private int bitField0_;
    private String title_;
    private int lessonStatus_;
    private int lessonType_;
    private int studyProgress_;
    /**
     * Public with no presence bit; callers may assign null or arrays holding nulls, which writeTo
     * and computeSerializedSize skip.
     */
    public String[] tipTexts;
    private String buttonText_;
    private String schema_;
    private long liveStartTime_;
    private long liveEndTime_;

    public static MasterClassLessonMeta[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MasterClassLessonMeta[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public MasterClassLessonMeta setTitle(String value) {
        if (value == null) {
            // Rejecting null keeps title_ non-null, which equals and hashCode rely on when they
            // call methods on it without a check; the other string setters do the same.
            throw new NullPointerException();
        }
        this.title_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public MasterClassLessonMeta clearTitle() {
        this.title_ = "";
        // -2 is the complement of 1, so only the title bit is cleared; each clear method uses the
        // complement of its own bit the same way, such as -129 for bit 128.
        this.bitField0_ &= -2;
        return this;
    }

    public int getLessonStatus() {
        return this.lessonStatus_;
    }

    public MasterClassLessonMeta setLessonStatus(int value) {
        // No range check: any int is stored and marks the field set, including negatives, which
        // int32 encoding writes as ten bytes.
        this.lessonStatus_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasLessonStatus() {
        return (this.bitField0_ & 2) != 0;
    }

    public MasterClassLessonMeta clearLessonStatus() {
        this.lessonStatus_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public int getLessonType() {
        return this.lessonType_;
    }

    public MasterClassLessonMeta setLessonType(int value) {
        this.lessonType_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasLessonType() {
        return (this.bitField0_ & 4) != 0;
    }

    public MasterClassLessonMeta clearLessonType() {
        this.lessonType_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public int getStudyProgress() {
        return this.studyProgress_;
    }

    public MasterClassLessonMeta setStudyProgress(int value) {
        this.studyProgress_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasStudyProgress() {
        return (this.bitField0_ & 8) != 0;
    }

    public MasterClassLessonMeta clearStudyProgress() {
        this.studyProgress_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public String getButtonText() {
        return this.buttonText_;
    }

    public MasterClassLessonMeta setButtonText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.buttonText_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasButtonText() {
        return (this.bitField0_ & 16) != 0;
    }

    public MasterClassLessonMeta clearButtonText() {
        this.buttonText_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public MasterClassLessonMeta setSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.schema_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 32) != 0;
    }

    public MasterClassLessonMeta clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public long getLiveStartTime() {
        return this.liveStartTime_;
    }

    public MasterClassLessonMeta setLiveStartTime(long value) {
        this.liveStartTime_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasLiveStartTime() {
        return (this.bitField0_ & 64) != 0;
    }

    public MasterClassLessonMeta clearLiveStartTime() {
        this.liveStartTime_ = 0L;
        this.bitField0_ &= -65;
        return this;
    }

    public long getLiveEndTime() {
        return this.liveEndTime_;
    }

    public MasterClassLessonMeta setLiveEndTime(long value) {
        this.liveEndTime_ = value;
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasLiveEndTime() {
        return (this.bitField0_ & 128) != 0;
    }

    public MasterClassLessonMeta clearLiveEndTime() {
        this.liveEndTime_ = 0L;
        this.bitField0_ &= -129;
        return this;
    }

    public MasterClassLessonMeta() {
        clear();
    }

    public MasterClassLessonMeta clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.lessonStatus_ = 0;
        this.lessonType_ = 0;
        this.studyProgress_ = 0;
        // A shared empty constant instead of null, so a cleared instance needs no allocation and
        // the parse append starts from length 0.
        this.tipTexts = WireFormatNano.EMPTY_STRING_ARRAY;
        this.buttonText_ = "";
        this.schema_ = "";
        this.liveStartTime_ = 0L;
        this.liveEndTime_ = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MasterClassLessonMeta)) {
            return false;
        }
        MasterClassLessonMeta that = (MasterClassLessonMeta) o;
        // Each optional field compares its presence bit before its value, so a title set to the
        // empty string differs from an unset title even though both hold the empty string.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.lessonStatus_ == that.lessonStatus_)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.lessonType_ == that.lessonType_)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.studyProgress_ == that.studyProgress_)) {
            return false;
        }
        // tipTexts has no presence bit and is compared element by element through the runtime
        // helper.
        if (!InternalNano.equals(this.tipTexts, that.tipTexts)) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.buttonText_.equals(that.buttonText_))) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        if ((this.bitField0_ & 64) != (that.bitField0_ & 64) || !(this.liveStartTime_ == that.liveStartTime_)) {
            return false;
        }
        if ((this.bitField0_ & 128) != (that.bitField0_ & 128) || !(this.liveEndTime_ == that.liveEndTime_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Only values are hashed, not presence bits, so set and unset fields holding defaults hash
        // alike; this is still consistent with equals.
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.lessonStatus_;
        result = 31 * result + this.lessonType_;
        result = 31 * result + this.studyProgress_;
        result = 31 * result + InternalNano.hashCode(this.tipTexts);
        result = 31 * result + this.buttonText_.hashCode();
        result = 31 * result + this.schema_.hashCode();
        // Folds the 64-bit time into an int by XORing its high and low halves, the same mix as
        // Long.hashCode; for 2^32 + 5 the halves 1 and 5 give 4.
        result = 31 * result + (int) (this.liveStartTime_ ^ (this.liveStartTime_ >>> 32));
        result = 31 * result + (int) (this.liveEndTime_ ^ (this.liveEndTime_ >>> 32));
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // Written as a varint under tag 16, field 2; a negative status is sign-extended to ten
            // bytes, which computeInt32Size counts the same way.
            output.writeInt32(2, this.lessonStatus_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.lessonType_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(4, this.studyProgress_);
        }
        // Tip texts sit between field 4 and field 6 so the output stays in field-number order;
        // each non-null element is a separate field-5 record.
        if (this.tipTexts != null && this.tipTexts.length > 0) {
            for (int i = 0; i < this.tipTexts.length; i++) {
                String element = this.tipTexts[i];
                if (element != null) {
                    output.writeString(5, element);
                }
            }
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(6, this.buttonText_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeString(7, this.schema_);
        }
        if ((this.bitField0_ & 64) != 0) {
            // The time goes out as a plain varint under tag 64, field 8; no unit or epoch
            // conversion is applied here.
            output.writeInt64(8, this.liveStartTime_);
        }
        if ((this.bitField0_ & 128) != 0) {
            output.writeInt64(9, this.liveEndTime_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must test the same bits and use the same encodings as writeTo, because this total
        // becomes the length prefix when the message is nested and a mismatch corrupts the
        // parent's framing.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.lessonStatus_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.lessonType_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.studyProgress_);
        }
        if (this.tipTexts != null && this.tipTexts.length > 0) {
            for (int i = 0; i < this.tipTexts.length; i++) {
                String element = this.tipTexts[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(5, element);
                }
            }
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.buttonText_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.schema_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, this.liveStartTime_);
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(9, this.liveEndTime_);
        }
        return size;
    }

    @Override
    public MasterClassLessonMeta mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags decode as field number times 8 plus wire type: 10, 42, 50 and 58 are
            // length-delimited strings for fields 1, 5, 6 and 7, and 16, 24, 32, 64 and 72 are
            // varints for fields 2, 3, 4, 8 and 9.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Repeated occurrences of a singular field overwrite, so the last value read
                    // wins, and the bit is set even for an empty string.
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.lessonStatus_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.lessonType_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 32:
                    this.studyProgress_ = input.readInt32();
                    this.bitField0_ |= 8;
                    break;
                case 42: {
                    // Counts the run of consecutive field-5 records starting with the current one
                    // and rewinds, so the array grows once per run. Example: 1 existing tip and 2
                    // incoming records give length 3, filling indices 1 and 2, with readTag only
                    // after index 1 to consume the second record's tag 42.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.tipTexts == null ? 0 : this.tipTexts.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.tipTexts, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    // The last string is read without a following readTag, leaving the next,
                    // different tag for the outer loop.
                    newArray[i] = input.readString();
                    this.tipTexts = newArray;
                    break;
                }
                case 50:
                    this.buttonText_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                case 58:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 32;
                    break;
                case 64:
                    this.liveStartTime_ = input.readInt64();
                    this.bitField0_ |= 64;
                    break;
                case 72:
                    this.liveEndTime_ = input.readInt64();
                    this.bitField0_ |= 128;
                    break;
                default:
                    // Unrecognized fields, including copies of known fields sent with a different
                    // wire type, are skipped and lost; a false result, as for a group end tag,
                    // stops the parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static MasterClassLessonMeta parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Wraps the array in a fresh input and throws InvalidProtocolBufferNanoException when the
        // data is malformed or ends on a group end tag rather than running out.
        return MessageNano.mergeFrom(new MasterClassLessonMeta(), data);
    }

    public static MasterClassLessonMeta parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads until tag 0 or a group end without checking which one stopped it.
        return new MasterClassLessonMeta().mergeFrom(input);
    }
}
