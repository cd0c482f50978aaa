/*
 * Protocol-buffer message for a team card with eight optional singular fields and one repeated
 * string field, avatarList (field 7). Each singular field has get/set/has/clear accessors backed
 * by one bit of bitField0_. writeTo and computeSerializedSize emit only fields whose bit is set,
 * while avatarList is written whenever it holds non-null elements. mergeFrom reads tags from the
 * wire, overwrites singular fields and sets their bits, and appends repeated entries to
 * avatarList. equals compares presence bits as well as values, so a field set to its default
 * differs from one never set.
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
 * Fields: title (1), subTitle (2), buttonText (3), status (4), activityId (5), time (6),
 * avatarList (7), schema (8), dataAreaType (9).
 */
public final class SquareStudyTeamCard extends MessageNano {
    private static volatile SquareStudyTeamCard[] _emptyArray;
    /**
     * Presence bits: 1 title, 2 subTitle, 4 buttonText, 8 status, 16 activityId, 32 time, 64
     * schema, 128 dataAreaType. avatarList has no bit.
     */
    private int bitField0_;
    private String title_;
    private String subTitle_;
    private String buttonText_;
    private int status_;
    private long activityId_;
    private long time_;
    /**
     * Public and without accessors, so callers may assign it directly. writeTo and
     * computeSerializedSize skip a null array and null elements.
     */
    public String[] avatarList;
    private String schema_;
    private int dataAreaType_;

    public static SquareStudyTeamCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SquareStudyTeamCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Null is rejected so the string fields stay non-null; equals and hashCode call methods on
     * them without null checks.
     */
    public SquareStudyTeamCard setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Restores the default and clears bit 1. Because -2 is ~1 in two's complement, every other
     * presence bit is kept. The other clear methods follow the same pattern with -3, -5, -9, -17,
     * -33, -65 and -129.
     */
    public SquareStudyTeamCard clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    public SquareStudyTeamCard setSubTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.subTitle_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasSubTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public SquareStudyTeamCard clearSubTitle() {
        this.subTitle_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getButtonText() {
        return this.buttonText_;
    }

    public SquareStudyTeamCard setButtonText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.buttonText_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasButtonText() {
        return (this.bitField0_ & 4) != 0;
    }

    public SquareStudyTeamCard clearButtonText() {
        this.buttonText_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public int getStatus() {
        return this.status_;
    }

    /**
     * Setting 0 still marks the field present, so it is serialized and hasStatus returns true,
     * unlike after clearStatus.
     */
    public SquareStudyTeamCard setStatus(int value) {
        this.status_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasStatus() {
        return (this.bitField0_ & 8) != 0;
    }

    public SquareStudyTeamCard clearStatus() {
        this.status_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public long getActivityId() {
        return this.activityId_;
    }

    public SquareStudyTeamCard setActivityId(long value) {
        this.activityId_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasActivityId() {
        return (this.bitField0_ & 16) != 0;
    }

    public SquareStudyTeamCard clearActivityId() {
        this.activityId_ = 0L;
        this.bitField0_ &= -17;
        return this;
    }

    public long getTime() {
        return this.time_;
    }

    public SquareStudyTeamCard setTime(long value) {
        this.time_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasTime() {
        return (this.bitField0_ & 32) != 0;
    }

    public SquareStudyTeamCard clearTime() {
        this.time_ = 0L;
        this.bitField0_ &= -33;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public SquareStudyTeamCard setSchema(String value) {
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

    public SquareStudyTeamCard clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -65;
        return this;
    }

    public int getDataAreaType() {
        return this.dataAreaType_;
    }

    public SquareStudyTeamCard setDataAreaType(int value) {
        this.dataAreaType_ = value;
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasDataAreaType() {
        return (this.bitField0_ & 128) != 0;
    }

    public SquareStudyTeamCard clearDataAreaType() {
        this.dataAreaType_ = 0;
        this.bitField0_ &= -129;
        return this;
    }

    public SquareStudyTeamCard() {
        clear();
    }

    /**
     * Resets every field to its default, drops all presence bits and invalidates the cached size.
     * avatarList is pointed at the library's shared empty string array instead of a new one.
     */
    public SquareStudyTeamCard clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.subTitle_ = "";
        this.buttonText_ = "";
        this.status_ = 0;
        this.activityId_ = 0L;
        this.time_ = 0L;
        this.avatarList = WireFormatNano.EMPTY_STRING_ARRAY;
        this.schema_ = "";
        this.dataAreaType_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SquareStudyTeamCard)) {
            return false;
        }
        SquareStudyTeamCard that = (SquareStudyTeamCard) o;
        // A field matches only when both its presence bit and its value match, so an unset title
        // with value "" differs from a title explicitly set to "".
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.subTitle_.equals(that.subTitle_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.buttonText_.equals(that.buttonText_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.status_ == that.status_)) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.activityId_ == that.activityId_)) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.time_ == that.time_)) {
            return false;
        }
        // avatarList is compared by content through InternalNano, not by array identity, and it
        // has no presence bit to check.
        if (!InternalNano.equals(this.avatarList, that.avatarList)) {
            return false;
        }
        if ((this.bitField0_ & 64) != (that.bitField0_ & 64) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        if ((this.bitField0_ & 128) != (that.bitField0_ & 128) || !(this.dataAreaType_ == that.dataAreaType_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is seeded from the class name and folds in each value with multiplier 31.
        // Presence bits are left out, which stays consistent with equals because equal messages
        // always have equal values.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.subTitle_.hashCode();
        result = 31 * result + this.buttonText_.hashCode();
        result = 31 * result + this.status_;
        // A long is folded into an int by XORing its high and low 32-bit halves. For activityId
        // 0x1_0000_0001, both halves are 1, so 1 ^ 1 gives 0.
        result = 31 * result + (int) (this.activityId_ ^ (this.activityId_ >>> 32));
        result = 31 * result + (int) (this.time_ ^ (this.time_ >>> 32));
        result = 31 * result + InternalNano.hashCode(this.avatarList);
        result = 31 * result + this.schema_.hashCode();
        result = 31 * result + this.dataAreaType_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order and only when their presence bit is set; the
        // base class's output follows at the end.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.subTitle_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.buttonText_);
        }
        if ((this.bitField0_ & 8) != 0) {
            // int32 uses varint encoding, so a negative status is sign-extended and takes ten
            // bytes for its value.
            output.writeInt32(4, this.status_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeInt64(5, this.activityId_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeInt64(6, this.time_);
        }
        // Each non-null element becomes its own tag-7 entry, unpacked and in array order. Null
        // elements are skipped rather than written as empty strings.
        if (this.avatarList != null && this.avatarList.length > 0) {
            for (int i = 0; i < this.avatarList.length; i++) {
                String element = this.avatarList[i];
                if (element != null) {
                    output.writeString(7, element);
                }
            }
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeString(8, this.schema_);
        }
        if ((this.bitField0_ & 128) != 0) {
            output.writeInt32(9, this.dataAreaType_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // This must add up exactly the same fields under the same conditions as writeTo, because
        // the computed size decides how many bytes are set aside before writing.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.subTitle_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.buttonText_);
        }
        if ((this.bitField0_ & 8) != 0) {
            // For status 5 this adds 2 bytes (one tag byte and one varint byte). For -1 it adds
            // 11, since the value is sign-extended to ten bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.status_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.activityId_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.time_);
        }
        if (this.avatarList != null && this.avatarList.length > 0) {
            for (int i = 0; i < this.avatarList.length; i++) {
                String element = this.avatarList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(7, element);
                }
            }
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.schema_);
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.dataAreaType_);
        }
        return size;
    }

    @Override
    public SquareStudyTeamCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags combine field number and wire type as (number << 3) | type. For example, 10 is
            // field 1 length-delimited, 32 is field 4 varint and 58 is field 7 length-delimited.
            // readTag returns 0 at end of input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A repeated occurrence of a singular field overwrites the earlier value, so
                    // the last one in the input wins.
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.subTitle_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.buttonText_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 32:
                    this.status_ = input.readInt32();
                    this.bitField0_ |= 8;
                    break;
                case 40:
                    this.activityId_ = input.readInt64();
                    this.bitField0_ |= 16;
                    break;
                case 48:
                    this.time_ = input.readInt64();
                    this.bitField0_ |= 32;
                    break;
                case 58: {
                    // Counts how many tag-58 entries follow in a row, starting with the one whose
                    // tag was just read, and leaves the input positioned at that first value.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    // New entries are appended after any existing ones, so merging twice
                    // concatenates the lists.
                    int i = this.avatarList == null ? 0 : this.avatarList.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.avatarList, 0, newArray, 0, i);
                    }
                    // Example: with 2 existing avatars and 3 consecutive entries, newArray has 5
                    // slots. Indexes 2 and 3 are read here, each followed by readTag to consume
                    // the next tag-58. Index 4 is read below without consuming a tag, so the outer
                    // loop reads the following field's tag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.avatarList = newArray;
                    break;
                }
                case 66:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 64;
                    break;
                case 72:
                    this.dataAreaType_ = input.readInt32();
                    this.bitField0_ |= 128;
                    break;
                default:
                    // Unrecognized tags are skipped along with their value. A false result, which
                    // the library gives for an end-group tag, ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a complete byte array into a fresh card; malformed input throws
     * InvalidProtocolBufferNanoException.
     */
    public static SquareStudyTeamCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SquareStudyTeamCard(), data);
    }

    /**
     * Reads into a fresh card until end of input or an end-group tag.
     */
    public static SquareStudyTeamCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SquareStudyTeamCard().mergeFrom(input);
    }
}
