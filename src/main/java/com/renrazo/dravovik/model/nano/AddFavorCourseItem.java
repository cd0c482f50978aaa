/*
 * Carries five scalar fields and a repeated CategoryLabel field as a protobuf nano message. Each
 * scalar has a presence bit in bitField0_ that its setter or parsing sets and its clear method
 * removes, and only fields whose bit is set are written or sized. categoryLabels is a public array
 * with no bit: every non-null element is written, and parsing appends to whatever it already
 * holds.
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
 * Fields: title (1), subTitle (2), categoryLabels (3), maxAvailableCourseCount (4),
 * selectTooManyText (5), placeholder (6).
 */
public final class AddFavorCourseItem extends MessageNano {
    private static volatile AddFavorCourseItem[] _emptyArray;
    /**
     * Presence bits for the scalar fields, with values 1 to 16 in field order (title 1, subTitle
     * 2, maxAvailableCourseCount 4, selectTooManyText 8, placeholder 16). categoryLabels has no
     * bit and is judged by its length.
     */
    private int bitField0_;
    private String title_;
    private String subTitle_;
    /**
     * clear sets this to the shared empty array rather than null; writeTo, computeSerializedSize
     * and mergeFrom still accept null.
     */
    public CategoryLabel[] categoryLabels;
    private int maxAvailableCourseCount_;
    private String selectTooManyText_;
    private String placeholder_;

    public static AddFavorCourseItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AddFavorCourseItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Null is rejected with NullPointerException. An empty string is accepted and still marks the
     * field present, so it is written on output.
     */
    public AddFavorCourseItem setTitle(String value) {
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

    public AddFavorCourseItem clearTitle() {
        this.title_ = "";
        // -2 has every bit set but the lowest, so this clears only the title's presence bit; the
        // value goes back to the empty string.
        this.bitField0_ &= -2;
        return this;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    public AddFavorCourseItem setSubTitle(String value) {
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

    public AddFavorCourseItem clearSubTitle() {
        this.subTitle_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getMaxAvailableCourseCount() {
        return this.maxAvailableCourseCount_;
    }

    public AddFavorCourseItem setMaxAvailableCourseCount(int value) {
        // An int needs no null check. Setting 0 still marks the field present, unlike the cleared
        // default.
        this.maxAvailableCourseCount_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasMaxAvailableCourseCount() {
        return (this.bitField0_ & 4) != 0;
    }

    public AddFavorCourseItem clearMaxAvailableCourseCount() {
        this.maxAvailableCourseCount_ = 0;
        // -5 masks out only the value-4 bit and leaves the other presence bits as they were.
        this.bitField0_ &= -5;
        return this;
    }

    public String getSelectTooManyText() {
        return this.selectTooManyText_;
    }

    public AddFavorCourseItem setSelectTooManyText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.selectTooManyText_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasSelectTooManyText() {
        return (this.bitField0_ & 8) != 0;
    }

    public AddFavorCourseItem clearSelectTooManyText() {
        this.selectTooManyText_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getPlaceholder() {
        return this.placeholder_;
    }

    public AddFavorCourseItem setPlaceholder(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.placeholder_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasPlaceholder() {
        return (this.bitField0_ & 16) != 0;
    }

    public AddFavorCourseItem clearPlaceholder() {
        this.placeholder_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public AddFavorCourseItem() {
        clear();
    }

    /**
     * Resets every field and every presence bit. The constructor calls this, so a new message
     * starts with empty strings, zero, the shared empty label array and no cached size.
     */
    public AddFavorCourseItem clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.subTitle_ = "";
        this.categoryLabels = CategoryLabel.emptyArray();
        this.maxAvailableCourseCount_ = 0;
        this.selectTooManyText_ = "";
        this.placeholder_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AddFavorCourseItem)) {
            return false;
        }
        AddFavorCourseItem that = (AddFavorCourseItem) o;
        // A field differs when its presence bit differs or its value does. An explicitly set empty
        // title is therefore not equal to an unset one, even though both hold an empty string.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.subTitle_.equals(that.subTitle_))) {
            return false;
        }
        // Labels are compared element by element through InternalNano, because this array has no
        // presence bit.
        if (!InternalNano.equals(this.categoryLabels, that.categoryLabels)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.maxAvailableCourseCount_ == that.maxAvailableCourseCount_)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.selectTooManyText_.equals(that.selectTooManyText_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.placeholder_.equals(that.placeholder_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // The hash mixes in values only, not presence bits. Equal messages still hash alike,
        // because equal values are part of equality.
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.subTitle_.hashCode();
        result = 31 * result + InternalNano.hashCode(this.categoryLabels);
        result = 31 * result + this.maxAvailableCourseCount_;
        result = 31 * result + this.selectTooManyText_.hashCode();
        result = 31 * result + this.placeholder_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order, 1 to 6, with each label as its own field-3
        // entry; null entries in the array are skipped.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.subTitle_);
        }
        if (this.categoryLabels != null && this.categoryLabels.length > 0) {
            for (int i = 0; i < this.categoryLabels.length; i++) {
                CategoryLabel element = this.categoryLabels[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(4, this.maxAvailableCourseCount_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(5, this.selectTooManyText_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(6, this.placeholder_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Example: a set title of "ab" adds 4 bytes here, made of one tag byte, one length
            // byte and two UTF-8 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.subTitle_);
        }
        if (this.categoryLabels != null && this.categoryLabels.length > 0) {
            for (int i = 0; i < this.categoryLabels.length; i++) {
                CategoryLabel element = this.categoryLabels[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if ((this.bitField0_ & 4) != 0) {
            // A non-negative count takes 1 to 5 varint bytes and a negative one takes 10, plus one
            // tag byte.
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.maxAvailableCourseCount_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.selectTooManyText_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.placeholder_);
        }
        return size;
    }

    @Override
    public AddFavorCourseItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each case value is the field number times 8 plus the wire type. For example, 10 is
            // field 1 as a length-delimited string, and 32 is field 4 as a varint.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.subTitle_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26: {
                    // The library counts how many consecutive field-3 entries follow and then
                    // rewinds, so all of them are read in one pass and appended to any labels
                    // already present.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.categoryLabels == null ? 0 : this.categoryLabels.length;
                    CategoryLabel[] newArray = new CategoryLabel[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.categoryLabels, 0, newArray, 0, i);
                    }
                    // Example: with 2 labels held and 3 entries found, the new array has 5 slots.
                    // Slots 2 and 3 each read a message and then the tag before the next entry.
                    // Slot 4 reads only its message, so the outer loop reads the next field's tag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new CategoryLabel();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new CategoryLabel();
                    input.readMessage(newArray[i]);
                    this.categoryLabels = newArray;
                    break;
                }
                case 32:
                    this.maxAvailableCourseCount_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 42:
                    this.selectTooManyText_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 50:
                    this.placeholder_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                default:
                    // Unknown tags, and known numbers with an unexpected wire type, are skipped.
                    // Parsing ends when parseUnknownField returns false, as it does for an
                    // end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Malformed bytes surface as InvalidProtocolBufferNanoException rather than a bare
     * IOException.
     */
    public static AddFavorCourseItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AddFavorCourseItem(), data);
    }

    public static AddFavorCourseItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AddFavorCourseItem().mergeFrom(input);
    }
}
