/*
 * Holds one page of a lesson listing as a protobuf nano message: a boolean and a long, each with
 * its own presence bit, and a repeated list of Cell submessages. The setters record presence in
 * bitField0_, and writeTo, computeSerializedSize and equals all check those bits, so a field set
 * to false or 0 is still written. mergeFrom reads tag by tag until the input ends. It appends to
 * lessonList rather than replacing it, so parsing into a reused instance needs clear() first.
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
 * Fields: hasMore (1), nextOffset (2), lessonList (3).
 */
public final class LevelLessonResponse extends MessageNano {
    /**
     * Shared zero-length array built lazily under the library lock; volatile so the unlocked null
     * check in emptyArray sees a fully built array.
     */
    private static volatile LevelLessonResponse[] _emptyArray;
    /**
     * Presence bits: value 1 marks hasMore_ as set and value 2 marks nextOffset_; no other bit is
     * used.
     */
    private int bitField0_;
    private boolean hasMore_;
    private long nextOffset_;
    public Cell[] lessonList;

    /**
     * Returns the same shared empty array on every call, so a default list costs no allocation.
     */
    public static LevelLessonResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LevelLessonResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public boolean getHasMore() {
        return this.hasMore_;
    }

    /**
     * Also sets bit 1, so an explicit false is still serialized; returns this for chaining.
     */
    public LevelLessonResponse setHasMore(boolean value) {
        this.hasMore_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasHasMore() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 is ~1, so the AND clears only the hasMore bit and leaves the nextOffset bit alone.
     */
    public LevelLessonResponse clearHasMore() {
        this.hasMore_ = false;
        this.bitField0_ &= -2;
        return this;
    }

    public long getNextOffset() {
        return this.nextOffset_;
    }

    /**
     * Sets bit 2, so an explicit 0 is still written.
     */
    public LevelLessonResponse setNextOffset(long value) {
        this.nextOffset_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasNextOffset() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 is ~2, so only the nextOffset bit is cleared.
     */
    public LevelLessonResponse clearNextOffset() {
        this.nextOffset_ = 0L;
        this.bitField0_ &= -3;
        return this;
    }

    public LevelLessonResponse() {
        clear();
    }

    /**
     * Resets every value and drops all presence bits; cachedSize -1 marks the cached serialized
     * size as stale so the next size query recomputes it.
     */
    public LevelLessonResponse clear() {
        this.bitField0_ = 0;
        this.hasMore_ = false;
        this.nextOffset_ = 0L;
        this.lessonList = Cell.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LevelLessonResponse)) {
            return false;
        }
        LevelLessonResponse that = (LevelLessonResponse) o;
        // Presence must match as well as value: a message with hasMore explicitly set to false
        // differs from one where it was never set.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.hasMore_ == that.hasMore_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.nextOffset_ == that.nextOffset_)) {
            return false;
        }
        if (!InternalNano.equals(this.lessonList, that.lessonList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier hash seeded with 527 and the class name. Presence bits are left out,
        // which still agrees with equals because equal messages hold equal values.
        int result = 527 + getClass().getName().hashCode();
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = 31 * result + (this.hasMore_ ? 1231 : 1237);
        // Folds the 64-bit offset into 32 bits the way Long.hashCode does: for 0x100000005 the
        // high word 1 XOR the low word 5 gives 4.
        result = 31 * result + (int) (this.nextOffset_ ^ (this.nextOffset_ >>> 32));
        result = 31 * result + InternalNano.hashCode(this.lessonList);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order and only when their presence bit is set; field
        // 1 as a varint carries tag 8.
        if ((this.bitField0_ & 1) != 0) {
            output.writeBool(1, this.hasMore_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt64(2, this.nextOffset_);
        }
        // Null entries are skipped, so a list with holes serializes as a shorter list.
        if (this.lessonList != null && this.lessonList.length > 0) {
            for (int i = 0; i < this.lessonList.length; i++) {
                Cell element = this.lessonList[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Mirrors writeTo check for check so the size equals the bytes written; for example
        // hasMore alone adds computeBoolSize = 2 (one tag byte, one value byte).
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.hasMore_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // A negative offset is encoded as a ten-byte varint.
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.nextOffset_);
        }
        if (this.lessonList != null && this.lessonList.length > 0) {
            for (int i = 0; i < this.lessonList.length; i++) {
                Cell element = this.lessonList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public LevelLessonResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left 3 bits, OR'd with the wire type; readTag
            // yields 0 at end of input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Field 1 as a varint: 1<<3|0 = 8.
                case 8:
                    this.hasMore_ = input.readBool();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.nextOffset_ = input.readInt64();
                    this.bitField0_ |= 2;
                    break;
                // Field 3, length-delimited: 3<<3|2 = 26. getRepeatedFieldArrayLength counts how
                // many consecutive records carry this tag, starting with the one just read,
                // without consuming them, so the whole run goes into one grown array.
                case 26: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.lessonList == null ? 0 : this.lessonList.length;
                    Cell[] newArray = new Cell[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.lessonList, 0, newArray, 0, i);
                    }
                    // Each record but the last is followed by a tag read, which the count
                    // guarantees is another 26; the tag after the last record is left for the
                    // outer readTag. Example: 2 existing cells and a run of 3 give 5 slots, with 2
                    // and 3 filled here and 4 below.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Cell();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Cell();
                    input.readMessage(newArray[i]);
                    this.lessonList = newArray;
                    break;
                }
                default:
                    // Unknown fields are skipped; a false return (an end-group tag) stops parsing
                    // and returns what was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a complete byte array into a fresh message; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static LevelLessonResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LevelLessonResponse(), data);
    }

    public static LevelLessonResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LevelLessonResponse().mergeFrom(input);
    }
}
