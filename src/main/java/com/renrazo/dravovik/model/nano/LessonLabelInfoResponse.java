/*
 * Holds a response of eleven optional single fields (strings and ints), a repeated int field
 * availableCount and a repeated nested LessonLabel field lessonLabels, and serializes it with the
 * nano runtime. Single fields track presence with bits in bitField0_, while the two repeated
 * fields are public arrays whose presence is their length. writeTo and computeSerializedSize walk
 * the same checks in the same order, writing each array element as its own entry. mergeFrom
 * overwrites single fields, appends to the arrays, and accepts field 6 either one value per tag or
 * packed.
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
 * Fields: title (1), subtitle (2), lessonNumTitle (3), lessonNumSubtitle (4), selectedCount (5),
 * availableCount (6), schema (7), planType (8), lessonLabels (9), minLabelCount (10),
 * selectTooLittleText (11), confirmText (12), maxLabelCount (13).
 */
public final class LessonLabelInfoResponse extends MessageNano {
    /**
     * Shared zero-length array, created once under the runtime's lock by double-checked locking;
     * volatile lets unlocked reads see the finished array.
     */
    private static volatile LessonLabelInfoResponse[] _emptyArray;
    /**
     * Presence bits by field: 1 title, 2 subtitle, 4 lessonNumTitle, 8 lessonNumSubtitle, 16
     * selectedCount, 32 schema, 64 planType, 128 minLabelCount, 256 selectTooLittleText, 512
     * confirmText, 1024 maxLabelCount; the two arrays have no bit.
     */
    private int bitField0_;
    private String title_;
    private String subtitle_;
    private String lessonNumTitle_;
    private String lessonNumSubtitle_;
    private int selectedCount_;
    /**
     * Repeated field 6, public with no accessors; clear resets it to the runtime's shared empty
     * int array, though writeTo and mergeFrom also accept null here.
     */
    public int[] availableCount;
    private String schema_;
    private int planType_;
    /**
     * Repeated field 9, public with no accessors; null entries are skipped when writing and
     * sizing.
     */
    public LessonLabel[] lessonLabels;
    private int minLabelCount_;
    private String selectTooLittleText_;
    private String confirmText_;
    private int maxLabelCount_;

    public static LessonLabelInfoResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonLabelInfoResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public LessonLabelInfoResponse setTitle(String value) {
        // Null is refused so that equals, hashCode and the writers can use the string without
        // checks.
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

    public LessonLabelInfoResponse clearTitle() {
        this.title_ = "";
        // -2 has all bits set except the lowest, so only the title bit is cleared; each clear
        // method below uses the complement of its own bit the same way.
        this.bitField0_ &= -2;
        return this;
    }

    public String getSubtitle() {
        return this.subtitle_;
    }

    public LessonLabelInfoResponse setSubtitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.subtitle_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasSubtitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public LessonLabelInfoResponse clearSubtitle() {
        this.subtitle_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getLessonNumTitle() {
        return this.lessonNumTitle_;
    }

    public LessonLabelInfoResponse setLessonNumTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.lessonNumTitle_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasLessonNumTitle() {
        return (this.bitField0_ & 4) != 0;
    }

    public LessonLabelInfoResponse clearLessonNumTitle() {
        this.lessonNumTitle_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getLessonNumSubtitle() {
        return this.lessonNumSubtitle_;
    }

    public LessonLabelInfoResponse setLessonNumSubtitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.lessonNumSubtitle_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasLessonNumSubtitle() {
        return (this.bitField0_ & 8) != 0;
    }

    public LessonLabelInfoResponse clearLessonNumSubtitle() {
        this.lessonNumSubtitle_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public int getSelectedCount() {
        return this.selectedCount_;
    }

    /**
     * No range check is made; a negative count is stored as is, and as an int32 on the wire it
     * takes ten bytes.
     */
    public LessonLabelInfoResponse setSelectedCount(int value) {
        this.selectedCount_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasSelectedCount() {
        return (this.bitField0_ & 16) != 0;
    }

    public LessonLabelInfoResponse clearSelectedCount() {
        this.selectedCount_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public LessonLabelInfoResponse setSchema(String value) {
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

    public LessonLabelInfoResponse clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public int getPlanType() {
        return this.planType_;
    }

    public LessonLabelInfoResponse setPlanType(int value) {
        this.planType_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasPlanType() {
        return (this.bitField0_ & 64) != 0;
    }

    public LessonLabelInfoResponse clearPlanType() {
        this.planType_ = 0;
        this.bitField0_ &= -65;
        return this;
    }

    public int getMinLabelCount() {
        return this.minLabelCount_;
    }

    public LessonLabelInfoResponse setMinLabelCount(int value) {
        this.minLabelCount_ = value;
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasMinLabelCount() {
        return (this.bitField0_ & 128) != 0;
    }

    public LessonLabelInfoResponse clearMinLabelCount() {
        this.minLabelCount_ = 0;
        this.bitField0_ &= -129;
        return this;
    }

    public String getSelectTooLittleText() {
        return this.selectTooLittleText_;
    }

    public LessonLabelInfoResponse setSelectTooLittleText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.selectTooLittleText_ = value;
        this.bitField0_ |= 256;
        return this;
    }

    public boolean hasSelectTooLittleText() {
        return (this.bitField0_ & 256) != 0;
    }

    public LessonLabelInfoResponse clearSelectTooLittleText() {
        this.selectTooLittleText_ = "";
        this.bitField0_ &= -257;
        return this;
    }

    public String getConfirmText() {
        return this.confirmText_;
    }

    public LessonLabelInfoResponse setConfirmText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.confirmText_ = value;
        this.bitField0_ |= 512;
        return this;
    }

    public boolean hasConfirmText() {
        return (this.bitField0_ & 512) != 0;
    }

    public LessonLabelInfoResponse clearConfirmText() {
        this.confirmText_ = "";
        this.bitField0_ &= -513;
        return this;
    }

    public int getMaxLabelCount() {
        return this.maxLabelCount_;
    }

    public LessonLabelInfoResponse setMaxLabelCount(int value) {
        this.maxLabelCount_ = value;
        this.bitField0_ |= 1024;
        return this;
    }

    public boolean hasMaxLabelCount() {
        return (this.bitField0_ & 1024) != 0;
    }

    public LessonLabelInfoResponse clearMaxLabelCount() {
        this.maxLabelCount_ = 0;
        this.bitField0_ &= -1025;
        return this;
    }

    public LessonLabelInfoResponse() {
        clear();
    }

    public LessonLabelInfoResponse clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.subtitle_ = "";
        this.lessonNumTitle_ = "";
        this.lessonNumSubtitle_ = "";
        this.selectedCount_ = 0;
        // A zero-length array can't be written into, and mergeFrom always builds a new array
        // before adding values, so sharing these empty arrays between messages is harmless.
        this.availableCount = WireFormatNano.EMPTY_INT_ARRAY;
        this.schema_ = "";
        this.planType_ = 0;
        this.lessonLabels = LessonLabel.emptyArray();
        this.minLabelCount_ = 0;
        this.selectTooLittleText_ = "";
        this.confirmText_ = "";
        this.maxLabelCount_ = 0;
        // -1 marks the serialized size as unknown so it is recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LessonLabelInfoResponse)) {
            return false;
        }
        LessonLabelInfoResponse that = (LessonLabelInfoResponse) o;
        // A single field matches only when its presence bit and its value both match, so a cleared
        // string and one set to "" are not equal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.subtitle_.equals(that.subtitle_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.lessonNumTitle_.equals(that.lessonNumTitle_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.lessonNumSubtitle_.equals(that.lessonNumSubtitle_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.selectedCount_ == that.selectedCount_)) {
            return false;
        }
        // The arrays carry no presence bit and are compared by content through the runtime helper.
        if (!InternalNano.equals(this.availableCount, that.availableCount)) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        if ((this.bitField0_ & 64) != (that.bitField0_ & 64) || !(this.planType_ == that.planType_)) {
            return false;
        }
        if (!InternalNano.equals(this.lessonLabels, that.lessonLabels)) {
            return false;
        }
        if ((this.bitField0_ & 128) != (that.bitField0_ & 128) || !(this.minLabelCount_ == that.minLabelCount_)) {
            return false;
        }
        if ((this.bitField0_ & 256) != (that.bitField0_ & 256) || !(this.selectTooLittleText_.equals(that.selectTooLittleText_))) {
            return false;
        }
        if ((this.bitField0_ & 512) != (that.bitField0_ & 512) || !(this.confirmText_.equals(that.confirmText_))) {
            return false;
        }
        if ((this.bitField0_ & 1024) != (that.bitField0_ & 1024) || !(this.maxLabelCount_ == that.maxLabelCount_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Class name hash, then each value folded in with multiplier 31 in field order; ints are
        // added directly and the arrays through the runtime's array hash. Presence bits are not
        // mixed in.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.subtitle_.hashCode();
        result = 31 * result + this.lessonNumTitle_.hashCode();
        result = 31 * result + this.lessonNumSubtitle_.hashCode();
        result = 31 * result + this.selectedCount_;
        result = 31 * result + InternalNano.hashCode(this.availableCount);
        result = 31 * result + this.schema_.hashCode();
        result = 31 * result + this.planType_;
        result = 31 * result + InternalNano.hashCode(this.lessonLabels);
        result = 31 * result + this.minLabelCount_;
        result = 31 * result + this.selectTooLittleText_.hashCode();
        result = 31 * result + this.confirmText_.hashCode();
        result = 31 * result + this.maxLabelCount_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.subtitle_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.lessonNumTitle_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.lessonNumSubtitle_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeInt32(5, this.selectedCount_);
        }
        // Each value goes out as its own field-6 entry with tag 48, not packed, even though
        // mergeFrom also accepts the packed form.
        if (this.availableCount != null && this.availableCount.length > 0) {
            for (int i = 0; i < this.availableCount.length; i++) {
                output.writeInt32(6, this.availableCount[i]);
            }
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeString(7, this.schema_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeInt32(8, this.planType_);
        }
        if (this.lessonLabels != null && this.lessonLabels.length > 0) {
            for (int i = 0; i < this.lessonLabels.length; i++) {
                LessonLabel element = this.lessonLabels[i];
                // A null element is skipped; computeSerializedSize skips the same elements, so the
                // computed size matches the bytes written.
                if (element != null) {
                    output.writeMessage(9, element);
                }
            }
        }
        if ((this.bitField0_ & 128) != 0) {
            output.writeInt32(10, this.minLabelCount_);
        }
        if ((this.bitField0_ & 256) != 0) {
            output.writeString(11, this.selectTooLittleText_);
        }
        if ((this.bitField0_ & 512) != 0) {
            output.writeString(12, this.confirmText_);
        }
        if ((this.bitField0_ & 1024) != 0) {
            output.writeInt32(13, this.maxLabelCount_);
        }
        // Base-class content follows the declared fields.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must equal the exact byte count writeTo produces, since the output buffer is sized from
        // it; each branch mirrors one branch of writeTo.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.subtitle_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.lessonNumTitle_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.lessonNumSubtitle_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.selectedCount_);
        }
        if (this.availableCount != null && this.availableCount.length > 0) {
            for (int i = 0; i < this.availableCount.length; i++) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.availableCount[i]);
            }
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.schema_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.planType_);
        }
        if (this.lessonLabels != null && this.lessonLabels.length > 0) {
            for (int i = 0; i < this.lessonLabels.length; i++) {
                LessonLabel element = this.lessonLabels[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(9, element);
                }
            }
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, this.minLabelCount_);
        }
        if ((this.bitField0_ & 256) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.selectTooLittleText_);
        }
        if ((this.bitField0_ & 512) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.confirmText_);
        }
        if ((this.bitField0_ & 1024) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(13, this.maxLabelCount_);
        }
        return size;
    }

    @Override
    public LessonLabelInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags are field number times eight plus wire type: 10, 18, 26, 34 are the strings of
            // fields 1 to 4, 40 is field 5, 48 and 50 are the single and packed forms of field 6,
            // 58 is field 7, 64 is field 8, 74 is field 9, and 80, 90, 98, 104 are fields 10 to
            // 13.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.subtitle_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.lessonNumTitle_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.lessonNumSubtitle_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 40:
                    // A repeated single field keeps the last value read.
                    this.selectedCount_ = input.readInt32();
                    this.bitField0_ |= 16;
                    break;
                case 48: {
                    // Counts how many field-6 entries follow in a row, this one included, by
                    // reading ahead and rewinding, so the array is grown once per run rather than
                    // once per value.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 48);
                    int i = this.availableCount == null ? 0 : this.availableCount.length;
                    // Held values are kept and the run is appended: two held values plus a run of
                    // three give length 5, with the new values at indices 2 to 4.
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.availableCount, 0, newArray, 0, i);
                    }
                    // Every value but the last is followed by reading the next tag, already known
                    // to be 48; the tag after the last value is left for the outer loop's readTag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt32();
                        input.readTag();
                    }
                    newArray[i] = input.readInt32();
                    this.availableCount = newArray;
                    break;
                }
                case 50: {
                    // Packed form: a byte length precedes the values, and pushLimit confines reads
                    // to that span while returning the outer limit for popLimit.
                    int limit = input.pushLimit(input.readRawVarint32());
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    // Varints vary in width, so the values are first counted by reading them, then
                    // the stream is rewound and they are read again into an array of the right
                    // size; bytes 01 02 03 give arrayLength 3.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = this.availableCount == null ? 0 : this.availableCount.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.availableCount, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt32();
                    }
                    this.availableCount = newArray;
                    // Restores the outer limit so parsing continues after the packed block.
                    input.popLimit(limit);
                    break;
                }
                case 58:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 32;
                    break;
                case 64:
                    this.planType_ = input.readInt32();
                    this.bitField0_ |= 64;
                    break;
                case 74: {
                    // Same run counting as field 6, here for consecutive nested labels.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                    int i = this.lessonLabels == null ? 0 : this.lessonLabels.length;
                    LessonLabel[] newArray = new LessonLabel[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.lessonLabels, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        // Each label gets a fresh object; readMessage reads its length prefix and
                        // fills the object within that span, then the next tag, known to be 74, is
                        // consumed.
                        newArray[i] = new LessonLabel();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last label of the run is read without consuming a following tag, leaving
                    // it for the outer loop.
                    newArray[i] = new LessonLabel();
                    input.readMessage(newArray[i]);
                    this.lessonLabels = newArray;
                    break;
                }
                case 80:
                    this.minLabelCount_ = input.readInt32();
                    this.bitField0_ |= 128;
                    break;
                case 90:
                    this.selectTooLittleText_ = input.readString();
                    this.bitField0_ |= 256;
                    break;
                case 98:
                    this.confirmText_ = input.readString();
                    this.bitField0_ |= 512;
                    break;
                case 104:
                    this.maxLabelCount_ = input.readInt32();
                    this.bitField0_ |= 1024;
                    break;
                default:
                    // Unknown fields are skipped and dropped; a false return, given for an
                    // end-group tag, stops the merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Invalid bytes surface as InvalidProtocolBufferNanoException rather than a partly filled
     * result.
     */
    public static LessonLabelInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonLabelInfoResponse(), data);
    }

    public static LessonLabelInfoResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonLabelInfoResponse().mergeFrom(input);
    }
}
