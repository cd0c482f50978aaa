/*
 * Groups a title string with a list of LessonCell messages as a protobuf nano message. The title
 * is private, with presence tracked in bit 1 of bitField0_, while lessonList is public and counts
 * as present when it has entries. writeTo emits the title as field 1 and each non-null lesson as a
 * repeated field 2, and computeSerializedSize mirrors those checks. mergeFrom appends parsed
 * lessons to the existing list rather than replacing it.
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
 * Fields: partTitle (1), lessonList (2).
 */
public final class FMCardRecentlyUpdatePart extends MessageNano {
    private static volatile FMCardRecentlyUpdatePart[] _emptyArray;
    private int bitField0_;
    private String partTitle_;
    /**
     * Starts as LessonCell's shared empty array. mergeFrom swaps in a larger new array instead of
     * writing into it. Null entries are skipped on output.
     */
    public LessonCell[] lessonList;

    public static FMCardRecentlyUpdatePart[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FMCardRecentlyUpdatePart[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getPartTitle() {
        return this.partTitle_;
    }

    /**
     * Null is rejected so partTitle_ stays non-null, which equals and hashCode rely on.
     */
    public FMCardRecentlyUpdatePart setPartTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.partTitle_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPartTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public FMCardRecentlyUpdatePart clearPartTitle() {
        this.partTitle_ = "";
        // -2 is ~1 in two's complement, clearing only the title's presence bit.
        this.bitField0_ &= -2;
        return this;
    }

    public FMCardRecentlyUpdatePart() {
        clear();
    }

    public FMCardRecentlyUpdatePart clear() {
        this.bitField0_ = 0;
        this.partTitle_ = "";
        this.lessonList = LessonCell.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FMCardRecentlyUpdatePart)) {
            return false;
        }
        FMCardRecentlyUpdatePart that = (FMCardRecentlyUpdatePart) o;
        // Presence and value must both match, so an unset title and one set to "" count as
        // different.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.partTitle_.equals(that.partTitle_))) {
            return false;
        }
        // The two lesson arrays are compared element by element.
        if (!InternalNano.equals(this.lessonList, that.lessonList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.partTitle_.hashCode();
        result = 31 * result + InternalNano.hashCode(this.lessonList);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.partTitle_);
        }
        // Each non-null lesson becomes a separate field-2 entry, in array order.
        if (this.lessonList != null && this.lessonList.length > 0) {
            for (int i = 0; i < this.lessonList.length; i++) {
                LessonCell element = this.lessonList[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.partTitle_);
        }
        // Applies the same null skipping as writeTo, so the size matches the output.
        if (this.lessonList != null && this.lessonList.length > 0) {
            for (int i = 0; i < this.lessonList.length; i++) {
                LessonCell element = this.lessonList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public FMCardRecentlyUpdatePart mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Tag 10 is field 1, length-delimited. A later title overwrites an earlier
                    // one.
                    this.partTitle_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18: {
                    // Tag 18 is field 2, length-delimited. The call counts consecutive field-2
                    // entries so the array is resized once per run, then rewinds the input to the
                    // first entry.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // Appends after existing lessons. Example: with 1 lesson held and 2 new
                    // entries, the array has 3 slots and slot 0 is copied.
                    int i = this.lessonList == null ? 0 : this.lessonList.length;
                    LessonCell[] newArray = new LessonCell[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.lessonList, 0, newArray, 0, i);
                    }
                    // Every entry but the last reads a lesson and then consumes the next field-2
                    // tag; in the example only slot 1 goes through here.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new LessonCell();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The final lesson (slot 2 in the example) is read without consuming a tag, so
                    // the outer readTag sees whatever follows.
                    newArray[i] = new LessonCell();
                    input.readMessage(newArray[i]);
                    this.lessonList = newArray;
                    break;
                }
                default:
                    // Unrecognised tags are skipped. A false result stops parsing with what was
                    // read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static FMCardRecentlyUpdatePart parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FMCardRecentlyUpdatePart(), data);
    }

    public static FMCardRecentlyUpdatePart parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FMCardRecentlyUpdatePart().mergeFrom(input);
    }
}
