/*
 * Carries a response made of a more-results flag, a 64-bit offset, one Course, a list of Cell
 * entries and a SwitchCtrlInfo, and converts it to and from the protobuf nano wire format. The two
 * scalars are private and record presence in bitField0_ through their set/has/clear methods. The
 * message and repeated fields are public and count as present when non-null or, for the list,
 * non-empty. writeTo and computeSerializedSize test the same conditions in the same order, and
 * mergeFrom reads tags until the input ends, merging into whatever the instance already holds.
 * clear() resets every field and runs from the constructor.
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
 * Fields: hasMore (1), course (2), nextOffset (3), lessonList (4), switchCtrlInfo (5).
 */
public final class CourseDetailResponse extends MessageNano {
    /**
     * Shared zero-length array, built on the first call to emptyArray and reused afterwards;
     * volatile so the double-checked lock below publishes it safely to other threads.
     */
    private static volatile CourseDetailResponse[] _emptyArray;
    /**
     * Presence bits: 1 marks hasMore_ as set, 2 marks nextOffset_; a field whose bit is clear is
     * kept off the wire even if its value is non-default.
     */
    private int bitField0_;
    private boolean hasMore_;
    public Course course;
    private long nextOffset_;
    /**
     * Repeated field 4; clear() sets it to the shared empty Cell array rather than null, and
     * mergeFrom appends incoming records to it.
     */
    public Cell[] lessonList;
    public SwitchCtrlInfo switchCtrlInfo;

    /**
     * The unlocked null test keeps later calls lock-free, and the second test inside the lock
     * stops two threads that both saw null from each creating an array.
     */
    public static CourseDetailResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CourseDetailResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public boolean getHasMore() {
        return this.hasMore_;
    }

    public CourseDetailResponse setHasMore(boolean value) {
        this.hasMore_ = value;
        // Marks field 1 present, so writeTo emits it even when the value is false.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasHasMore() {
        return (this.bitField0_ & 1) != 0;
    }

    public CourseDetailResponse clearHasMore() {
        this.hasMore_ = false;
        // -2 is ~1, so only the hasMore_ presence bit is dropped and the nextOffset_ bit survives.
        this.bitField0_ &= -2;
        return this;
    }

    public long getNextOffset() {
        return this.nextOffset_;
    }

    public CourseDetailResponse setNextOffset(long value) {
        this.nextOffset_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasNextOffset() {
        return (this.bitField0_ & 2) != 0;
    }

    public CourseDetailResponse clearNextOffset() {
        this.nextOffset_ = 0L;
        // -3 is ~2, clearing only the nextOffset_ bit.
        this.bitField0_ &= -3;
        return this;
    }

    public CourseDetailResponse() {
        clear();
    }

    public CourseDetailResponse clear() {
        this.bitField0_ = 0;
        this.hasMore_ = false;
        this.course = null;
        this.nextOffset_ = 0L;
        this.lessonList = Cell.emptyArray();
        this.switchCtrlInfo = null;
        // -1 marks the cached serialized size as stale, so the next size query recomputes it
        // instead of reusing a value from before the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CourseDetailResponse)) {
            return false;
        }
        CourseDetailResponse that = (CourseDetailResponse) o;
        // Presence must match as well as value: an instance after setHasMore(false) is not equal
        // to a fresh one, though getHasMore returns false for both.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.hasMore_ == that.hasMore_)) {
            return false;
        }
        if (this.course == null ? that.course != null : !this.course.equals(that.course)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.nextOffset_ == that.nextOffset_)) {
            return false;
        }
        if (!InternalNano.equals(this.lessonList, that.lessonList)) {
            return false;
        }
        if (this.switchCtrlInfo == null ? that.switchCtrlInfo != null : !this.switchCtrlInfo.equals(that.switchCtrlInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Presence bits are left out of the hash, so the two instances above hash alike; that
        // keeps hashCode consistent with equals, which is only stricter. 1231 and 1237 are the
        // values Boolean.hashCode uses.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + (this.hasMore_ ? 1231 : 1237);
        result = 31 * result + (this.course == null ? 0 : this.course.hashCode());
        // Folds the high 32 bits into the low ones as Long.hashCode does; for example, an offset
        // of 1L << 32 contributes 1.
        result = 31 * result + (int) (this.nextOffset_ ^ (this.nextOffset_ >>> 32));
        result = 31 * result + InternalNano.hashCode(this.lessonList);
        result = 31 * result + (this.switchCtrlInfo == null ? 0 : this.switchCtrlInfo.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The conditions and order here must match computeSerializedSize; a field written but not
        // counted, or counted but not written, would make the cached size disagree with the bytes
        // produced.
        if ((this.bitField0_ & 1) != 0) {
            output.writeBool(1, this.hasMore_);
        }
        if (this.course != null) {
            output.writeMessage(2, this.course);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt64(3, this.nextOffset_);
        }
        // Null entries are skipped, so an array of three with one null writes two field-4 records.
        if (this.lessonList != null && this.lessonList.length > 0) {
            for (int i = 0; i < this.lessonList.length; i++) {
                Cell element = this.lessonList[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (this.switchCtrlInfo != null) {
            output.writeMessage(5, this.switchCtrlInfo);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.hasMore_);
        }
        if (this.course != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.course);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.nextOffset_);
        }
        if (this.lessonList != null && this.lessonList.length > 0) {
            for (int i = 0; i < this.lessonList.length; i++) {
                Cell element = this.lessonList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (this.switchCtrlInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.switchCtrlInfo);
        }
        return size;
    }

    @Override
    public CourseDetailResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Each tag is the field number shifted left three bits OR the wire type: 8 and 24 are
        // fields 1 and 3 as varints, while 18, 34 and 42 are fields 2, 4 and 5, length-delimited.
        // A tag of 0 means the input is used up.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.hasMore_ = input.readBool();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    // An existing Course is reused, so the new bytes merge into it instead of
                    // replacing it.
                    if (this.course == null) {
                        this.course = new Course();
                    }
                    input.readMessage(this.course);
                    break;
                case 24:
                    this.nextOffset_ = input.readInt64();
                    this.bitField0_ |= 2;
                    break;
                case 34: {
                    // Counts the field-4 records that follow back to back, starting with the one
                    // just tagged, without consuming them. Example: with 2 Cells already held and
                    // 3 consecutive records, newArray has 5 slots and the old 2 are copied. The
                    // loop then fills slots 2 and 3, reading the next tag after each, and slot 4
                    // is read last without a tag read, so the outer readTag picks up whatever
                    // follows.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.lessonList == null ? 0 : this.lessonList.length;
                    Cell[] newArray = new Cell[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.lessonList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Cell();
                        input.readMessage(newArray[i]);
                        // Consumes the tag 34 that precedes the next element in the run.
                        input.readTag();
                    }
                    newArray[i] = new Cell();
                    input.readMessage(newArray[i]);
                    this.lessonList = newArray;
                    break;
                }
                case 42:
                    if (this.switchCtrlInfo == null) {
                        this.switchCtrlInfo = new SwitchCtrlInfo();
                    }
                    input.readMessage(this.switchCtrlInfo);
                    break;
                default:
                    // Skips the unknown field; false means an end-group tag was reached, which
                    // ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * MessageNano.mergeFrom wraps the array and reports malformed bytes as
     * InvalidProtocolBufferNanoException.
     */
    public static CourseDetailResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CourseDetailResponse(), data);
    }

    /**
     * Starts from a fresh instance, so nothing from earlier data is merged into the result.
     */
    public static CourseDetailResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CourseDetailResponse().mergeFrom(input);
    }
}
