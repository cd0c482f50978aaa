/*
 * Holds one lesson card as a protocol buffer nano message with eleven optional scalar fields and
 * one repeated string field, numbered 6. Each optional field has a getter, setter, has-check and
 * clear method that update the shared presence mask bitField0_ together with the value. writeTo
 * and computeSerializedSize emit only fields whose bit is set, plus each non-null avatar string,
 * and must stay in step so the cached size matches the bytes written. mergeFrom reads wire tags in
 * a loop, overwriting scalars, appending avatars and setting presence bits, so parsing into a
 * populated card merges rather than replaces.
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
 * Fields: lessonFreeTag (1), lessonIcon (2), milestoneName (3), lessonImage (4), lessonTitle (5),
 * leaningUserAvatar (6), learningNumber (7), lessonStatus (8), lessonCommonTag (9), lessonId (10),
 * courseType (11), schema (12).
 */
public final class HotLessonsCard extends MessageNano {
    private static volatile HotLessonsCard[] _emptyArray;
    /**
     * Presence mask for the eleven optional fields: 1 lessonFreeTag, 2 lessonIcon, 4
     * milestoneName, 8 lessonImage, 16 lessonTitle, 32 learningNumber, 64 lessonStatus, 128
     * lessonCommonTag, 256 lessonId, 512 courseType, 1024 schema. A set bit means the field is
     * written on output even when its value equals the default.
     */
    private int bitField0_;
    private String lessonFreeTag_;
    private String lessonIcon_;
    private String milestoneName_;
    private String lessonImage_;
    private String lessonTitle_;
    /**
     * Repeated field 6 has no presence bit. It is public and may be replaced directly; writeTo and
     * computeSerializedSize skip a null array and null elements, and mergeFrom treats a null array
     * as empty.
     */
    public String[] leaningUserAvatar;
    private int learningNumber_;
    private int lessonStatus_;
    private String lessonCommonTag_;
    private long lessonId_;
    private int courseType_;
    private String schema_;

    /**
     * Lazily creates one shared zero-length array under double-checked locking. The volatile field
     * makes the finished array visible to threads that skip the lock.
     */
    public static HotLessonsCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HotLessonsCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getLessonFreeTag() {
        return this.lessonFreeTag_;
    }

    /**
     * Null is rejected because equals, hashCode and writeTo dereference the stored string without
     * checks. Storing the value also sets bit 1, so the field is serialized even when it holds the
     * empty string.
     */
    public HotLessonsCard setLessonFreeTag(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.lessonFreeTag_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLessonFreeTag() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Restores the default empty string and clears bit 1. Since -2 is ~1 in two's complement, only
     * the lowest bit is dropped and the other presence bits survive.
     */
    public HotLessonsCard clearLessonFreeTag() {
        this.lessonFreeTag_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getLessonIcon() {
        return this.lessonIcon_;
    }

    public HotLessonsCard setLessonIcon(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.lessonIcon_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasLessonIcon() {
        return (this.bitField0_ & 2) != 0;
    }

    public HotLessonsCard clearLessonIcon() {
        this.lessonIcon_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getMilestoneName() {
        return this.milestoneName_;
    }

    public HotLessonsCard setMilestoneName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.milestoneName_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasMilestoneName() {
        return (this.bitField0_ & 4) != 0;
    }

    public HotLessonsCard clearMilestoneName() {
        this.milestoneName_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getLessonImage() {
        return this.lessonImage_;
    }

    public HotLessonsCard setLessonImage(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.lessonImage_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasLessonImage() {
        return (this.bitField0_ & 8) != 0;
    }

    public HotLessonsCard clearLessonImage() {
        this.lessonImage_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getLessonTitle() {
        return this.lessonTitle_;
    }

    public HotLessonsCard setLessonTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.lessonTitle_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasLessonTitle() {
        return (this.bitField0_ & 16) != 0;
    }

    public HotLessonsCard clearLessonTitle() {
        this.lessonTitle_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public int getLearningNumber() {
        return this.learningNumber_;
    }

    /**
     * Primitive setters need no null check; any int, including 0 and negatives, marks the field
     * present.
     */
    public HotLessonsCard setLearningNumber(int value) {
        this.learningNumber_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasLearningNumber() {
        return (this.bitField0_ & 32) != 0;
    }

    public HotLessonsCard clearLearningNumber() {
        this.learningNumber_ = 0;
        this.bitField0_ &= -33;
        return this;
    }

    public int getLessonStatus() {
        return this.lessonStatus_;
    }

    public HotLessonsCard setLessonStatus(int value) {
        this.lessonStatus_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasLessonStatus() {
        return (this.bitField0_ & 64) != 0;
    }

    public HotLessonsCard clearLessonStatus() {
        this.lessonStatus_ = 0;
        this.bitField0_ &= -65;
        return this;
    }

    public String getLessonCommonTag() {
        return this.lessonCommonTag_;
    }

    public HotLessonsCard setLessonCommonTag(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.lessonCommonTag_ = value;
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasLessonCommonTag() {
        return (this.bitField0_ & 128) != 0;
    }

    public HotLessonsCard clearLessonCommonTag() {
        this.lessonCommonTag_ = "";
        this.bitField0_ &= -129;
        return this;
    }

    public long getLessonId() {
        return this.lessonId_;
    }

    public HotLessonsCard setLessonId(long value) {
        this.lessonId_ = value;
        this.bitField0_ |= 256;
        return this;
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 256) != 0;
    }

    /**
     * -257 is ~256, so only the lessonId bit is cleared.
     */
    public HotLessonsCard clearLessonId() {
        this.lessonId_ = 0L;
        this.bitField0_ &= -257;
        return this;
    }

    public int getCourseType() {
        return this.courseType_;
    }

    public HotLessonsCard setCourseType(int value) {
        this.courseType_ = value;
        this.bitField0_ |= 512;
        return this;
    }

    public boolean hasCourseType() {
        return (this.bitField0_ & 512) != 0;
    }

    public HotLessonsCard clearCourseType() {
        this.courseType_ = 0;
        this.bitField0_ &= -513;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public HotLessonsCard setSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.schema_ = value;
        this.bitField0_ |= 1024;
        return this;
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 1024) != 0;
    }

    public HotLessonsCard clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -1025;
        return this;
    }

    /**
     * Starts every field at its default through clear, so no string field is null after
     * construction.
     */
    public HotLessonsCard() {
        clear();
    }

    /**
     * Resets values and presence bits together, so a card reused after clear is in the same state
     * as a new one.
     */
    public HotLessonsCard clear() {
        this.bitField0_ = 0;
        this.lessonFreeTag_ = "";
        this.lessonIcon_ = "";
        this.milestoneName_ = "";
        this.lessonImage_ = "";
        this.lessonTitle_ = "";
        // Uses the library's shared empty array instead of allocating a new one for each card.
        this.leaningUserAvatar = WireFormatNano.EMPTY_STRING_ARRAY;
        this.learningNumber_ = 0;
        this.lessonStatus_ = 0;
        this.lessonCommonTag_ = "";
        this.lessonId_ = 0L;
        this.courseType_ = 0;
        this.schema_ = "";
        // Setting -1 invalidates any size cached by an earlier serialization, since the contents
        // just changed.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Two cards are equal only when each optional field has the same presence bit and the same
     * value, and the avatar arrays match. For example, a card whose lessonTitle was set to ""
     * differs from one where it was never set, although both hold "".
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HotLessonsCard)) {
            return false;
        }
        HotLessonsCard that = (HotLessonsCard) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.lessonFreeTag_.equals(that.lessonFreeTag_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.lessonIcon_.equals(that.lessonIcon_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.milestoneName_.equals(that.milestoneName_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.lessonImage_.equals(that.lessonImage_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.lessonTitle_.equals(that.lessonTitle_))) {
            return false;
        }
        // Avatar arrays are compared by content through the library helper, not by reference.
        if (!InternalNano.equals(this.leaningUserAvatar, that.leaningUserAvatar)) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.learningNumber_ == that.learningNumber_)) {
            return false;
        }
        if ((this.bitField0_ & 64) != (that.bitField0_ & 64) || !(this.lessonStatus_ == that.lessonStatus_)) {
            return false;
        }
        if ((this.bitField0_ & 128) != (that.bitField0_ & 128) || !(this.lessonCommonTag_.equals(that.lessonCommonTag_))) {
            return false;
        }
        if ((this.bitField0_ & 256) != (that.bitField0_ & 256) || !(this.lessonId_ == that.lessonId_)) {
            return false;
        }
        if ((this.bitField0_ & 512) != (that.bitField0_ & 512) || !(this.courseType_ == that.courseType_)) {
            return false;
        }
        if ((this.bitField0_ & 1024) != (that.bitField0_ & 1024) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        return true;
    }

    /**
     * Starts from 527 plus the class name hash and folds in every value with the usual
     * multiply-by-31 step. Presence bits are left out; this stays consistent with equals, because
     * equal cards also hold equal values.
     */
    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.lessonFreeTag_.hashCode();
        result = 31 * result + this.lessonIcon_.hashCode();
        result = 31 * result + this.milestoneName_.hashCode();
        result = 31 * result + this.lessonImage_.hashCode();
        result = 31 * result + this.lessonTitle_.hashCode();
        result = 31 * result + InternalNano.hashCode(this.leaningUserAvatar);
        result = 31 * result + this.learningNumber_;
        result = 31 * result + this.lessonStatus_;
        result = 31 * result + this.lessonCommonTag_.hashCode();
        // Folds the 64-bit id into 32 bits by XORing its high half into its low half. For lessonId
        // 0x100000005, the high half 1 XORs with the low half 5 to give 4.
        result = 31 * result + (int) (this.lessonId_ ^ (this.lessonId_ >>> 32));
        result = 31 * result + this.courseType_;
        result = 31 * result + this.schema_.hashCode();
        return result;
    }

    /**
     * Writes present fields in field-number order, with avatars between fields 5 and 7. A field
     * whose bit is clear contributes no bytes, so a reader sees it as absent and keeps its
     * default.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.lessonFreeTag_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.lessonIcon_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.milestoneName_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.lessonImage_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(5, this.lessonTitle_);
        }
        // Each non-null avatar becomes its own field-6 entry. Null elements are skipped here and
        // in computeSerializedSize alike, which keeps the written length equal to the computed
        // one.
        if (this.leaningUserAvatar != null && this.leaningUserAvatar.length > 0) {
            for (int i = 0; i < this.leaningUserAvatar.length; i++) {
                String element = this.leaningUserAvatar[i];
                if (element != null) {
                    output.writeString(6, element);
                }
            }
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeInt32(7, this.learningNumber_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeInt32(8, this.lessonStatus_);
        }
        if ((this.bitField0_ & 128) != 0) {
            output.writeString(9, this.lessonCommonTag_);
        }
        if ((this.bitField0_ & 256) != 0) {
            output.writeInt64(10, this.lessonId_);
        }
        if ((this.bitField0_ & 512) != 0) {
            output.writeInt32(11, this.courseType_);
        }
        if ((this.bitField0_ & 1024) != 0) {
            output.writeString(12, this.schema_);
        }
        // Lets the MessageNano base append its own output after the known fields.
        super.writeTo(output);
    }

    /**
     * Adds, for each present field, the bytes of its tag plus its encoded value. The conditions
     * mirror writeTo one for one; any mismatch would make the cached size disagree with the bytes
     * actually written.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.lessonFreeTag_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.lessonIcon_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.milestoneName_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.lessonImage_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.lessonTitle_);
        }
        if (this.leaningUserAvatar != null && this.leaningUserAvatar.length > 0) {
            for (int i = 0; i < this.leaningUserAvatar.length; i++) {
                String element = this.leaningUserAvatar[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(6, element);
                }
            }
        }
        if ((this.bitField0_ & 32) != 0) {
            // The size of an int32 depends on its value: small non-negative numbers take one byte,
            // while negative ones are sign-extended to ten bytes on the wire.
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.learningNumber_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.lessonStatus_);
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.lessonCommonTag_);
        }
        if ((this.bitField0_ & 256) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(10, this.lessonId_);
        }
        if ((this.bitField0_ & 512) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, this.courseType_);
        }
        if ((this.bitField0_ & 1024) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.schema_);
        }
        return size;
    }

    /**
     * Reads until tag 0 or an unskippable tag, without clearing the card first. A later value for
     * a scalar field replaces the earlier one, avatars are appended to the existing array, and
     * fields absent from the input keep whatever the card already held.
     */
    @Override
    public HotLessonsCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag packs the field number and wire type as number * 8 + type. For example, 10 is
            // field 1 with type 2 (length-delimited), and 80 is field 10 with type 0 (varint).
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.lessonFreeTag_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.lessonIcon_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.milestoneName_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.lessonImage_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 42:
                    this.lessonTitle_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                // Field 6 repeats as separate entries, and the tag of the first entry is already
                // consumed here. The library counts how many consecutive field-6 entries follow
                // without consuming them, so the array grows only once for the whole run.
                case 50: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    // Appends after existing avatars; a null array counts as length 0.
                    int i = this.leaningUserAvatar == null ? 0 : this.leaningUserAvatar.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.leaningUserAvatar, 0, newArray, 0, i);
                    }
                    // Worked example: with two avatars already held and three entries in a row,
                    // arrayLength is 3 and the new array has five slots. Slots 2 and 3 each read a
                    // string and then consume the next field-6 tag; slot 4 reads the last string
                    // without reading a tag, leaving the following tag for the main loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.leaningUserAvatar = newArray;
                    break;
                }
                // Field 7 arrives as a varint (wire type 0), as do fields 8, 10 and 11 under tags
                // 64, 80 and 88.
                case 56:
                    this.learningNumber_ = input.readInt32();
                    this.bitField0_ |= 32;
                    break;
                case 64:
                    this.lessonStatus_ = input.readInt32();
                    this.bitField0_ |= 64;
                    break;
                case 74:
                    this.lessonCommonTag_ = input.readString();
                    this.bitField0_ |= 128;
                    break;
                case 80:
                    // Read as a signed 64-bit varint, so the full long range round-trips through
                    // writeInt64.
                    this.lessonId_ = input.readInt64();
                    this.bitField0_ |= 256;
                    break;
                case 88:
                    this.courseType_ = input.readInt32();
                    this.bitField0_ |= 512;
                    break;
                case 98:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 1024;
                    break;
                // Unknown fields are skipped and not kept, including a known field number sent
                // with an unexpected wire type, such as field 1 arriving under tag 8. Parsing ends
                // early only when the library reports it cannot skip the tag.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh card; malformed input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static HotLessonsCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new HotLessonsCard(), data);
    }

    /**
     * Reads from a caller-supplied stream into a fresh card, consuming entries until tag 0 or a
     * tag the library cannot skip.
     */
    public static HotLessonsCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new HotLessonsCard().mergeFrom(input);
    }
}
