/*
 * Holds one page of favourite lessons as a protobuf nano message: an error code and tip text, a
 * list of Cell messages, a has-more flag and the next offset. Scalar fields record presence in
 * bitField0_, so a field set to its default value can be told apart from one never set. writeTo,
 * computeSerializedSize and equals all check those bits. mergeFrom decodes wire tags into the same
 * fields and bits, and appends Cell entries to any list already held. The constructor calls
 * clear(), so each instance starts with empty text, an empty list and no presence bits.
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
 * Fields: errNo (1), errTips (2).
 */
public final class RespOfLessonFavor extends MessageNano {
    /**
     * Zero-length array created on first request and then shared by every caller of emptyArray().
     * It is volatile so the double-checked lock in emptyArray() publishes it fully.
     */
    private static volatile RespOfLessonFavor[] _emptyArray;
    /**
     * Presence bits: 1 for errNo, 2 for errTips, 4 for hasMore and 8 for nextOffset. clear()
     * resets all of them to zero.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    public static RespOfLessonFavor[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Checked again inside the lock, so two threads racing past the outer check still
                // create only one array.
                if (_emptyArray == null) {
                    _emptyArray = new RespOfLessonFavor[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * The field is marked present even for 0, so an explicit zero is still serialized by writeTo
     * and counts in equals.
     */
    public RespOfLessonFavor setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfLessonFavor clearErrNo() {
        this.errNo_ = 0;
        // -2 has every bit set except bit 0, so only errNo's presence flag is dropped and the
        // other flags keep their state.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfLessonFavor setErrTips(String value) {
        // Null is refused, so errTips_ is never null; equals, hashCode and computeStringSize call
        // methods on it without a check.
        if (value == null) {
            throw new NullPointerException();
        }
        this.errTips_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfLessonFavor clearErrTips() {
        this.errTips_ = "";
        // -3 masks off bit 1 (value 2), which is errTips' flag, and leaves the other flags alone.
        this.bitField0_ &= -3;
        return this;
    }

    /** The favourite lessons of this page (field 3), whether more follow (4) and the next page's offset (5). */
    public Cell[] lessonList;
    private boolean hasMore_;
    private long nextOffset_;

    public boolean getHasMore() {
        return this.hasMore_;
    }

    /**
     * Sets bit 4, which writeTo, computeSerializedSize and equals check; clear() resets it.
     */
    public RespOfLessonFavor setHasMore(boolean value) {
        this.hasMore_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public long getNextOffset() {
        return this.nextOffset_;
    }

    /**
     * Sets bit 8, which controls whether field 5 is written and counted in the size.
     */
    public RespOfLessonFavor setNextOffset(long value) {
        this.nextOffset_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public RespOfLessonFavor() {
        clear();
    }

    /**
     * Resets every field to its default and every presence bit to zero. cachedSize -1 marks the
     * size cached by MessageNano as stale, so it is computed again.
     */
    public RespOfLessonFavor clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // Uses the shared empty Cell array instead of null, so a reply with no entries iterates as
        // an empty list.
        this.lessonList = Cell.emptyArray();
        this.hasMore_ = false;
        this.nextOffset_ = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfLessonFavor)) {
            return false;
        }
        RespOfLessonFavor that = (RespOfLessonFavor) o;
        // Presence and value must both match. A reply built with setErrNo(0) differs from a fresh
        // one, whose bit 1 is clear, even though both hold 0.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.errNo_ == that.errNo_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.errTips_.equals(that.errTips_))) {
            return false;
        }
        // Compares the Cell lists entry by entry through InternalNano, not by reference.
        if (!InternalNano.equals(this.lessonList, that.lessonList)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || this.hasMore_ != that.hasMore_) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || this.nextOffset_ != that.nextOffset_) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 527 is 17 * 31. Each following step multiplies by 31 and adds the hash of one field.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.errNo_;
        result = 31 * result + this.errTips_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Only fields whose presence bit is set are written, in field-number order.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        // Each non-null Cell is written as its own field-3 entry, in list order. Null slots are
        // skipped.
        if (this.lessonList != null) {
            for (Cell element : this.lessonList) {
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeBool(4, this.hasMore_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt64(5, this.nextOffset_);
        }
        // Lets the base class add its own output after the known fields.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must count exactly what writeTo writes, under the same conditions, or length prefixes
        // built from this size will not match the bytes written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if (this.lessonList != null) {
            for (Cell element : this.lessonList) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.hasMore_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.nextOffset_);
        }
        return size;
    }

    @Override
    public RespOfLessonFavor mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag packs the field number and wire type as number * 8 + type. So 8 is field 1 as
            // a varint, 18 is field 2 length-delimited, 26 is field 3 length-delimited, 32 is
            // field 4 varint and 40 is field 5 varint.
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of the input, which ends the message.
                case 0:
                    return this;
                case 8:
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26: {
                    // Counts how many field-3 entries follow in an unbroken run, starting with the
                    // current one. It then rewinds so the loop below can read them.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    // New entries are appended to any list already held, so merging twice joins
                    // the two lists.
                    int i = this.lessonList == null ? 0 : this.lessonList.length;
                    Cell[] newArray = new Cell[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.lessonList, 0, newArray, 0, i);
                    }
                    // Example: with 2 Cells held and a run of 3, newArray has 5 slots. For i = 2
                    // and i = 3, each pass reads a message and then consumes the next tag 26. Slot
                    // 4 is filled after the loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Cell();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last message is read without consuming a tag, because the outer loop's
                    // readTag reads whatever follows the run.
                    newArray[i] = new Cell();
                    input.readMessage(newArray[i]);
                    this.lessonList = newArray;
                    break;
                }
                case 32:
                    this.hasMore_ = input.readBool();
                    this.bitField0_ |= 4;
                    break;
                case 40:
                    this.nextOffset_ = input.readInt64();
                    this.bitField0_ |= 8;
                    break;
                default:
                    // Skips a field this class does not know. A false result, as for an end-group
                    // tag, stops parsing and returns what was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a whole byte array into a new instance. Malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static RespOfLessonFavor parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespOfLessonFavor(), data);
    }

    /**
     * Reads from the stream's current position until its end or an end-group tag.
     */
    public static RespOfLessonFavor parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfLessonFavor().mergeFrom(input);
    }
}
