/*
 * Carries a repeated list of Cell messages as field 1 and converts it to and from protobuf nano
 * wire format. The list has no presence bit: clear sets it to Cell's shared empty array, writeTo
 * emits one field-1 record per non-null element, and mergeFrom appends each incoming run of
 * records to the existing list.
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
 * Fields: cellList (1).
 */
public final class RecommendLessonResponse extends MessageNano {
    private static volatile RecommendLessonResponse[] _emptyArray;
    /**
     * Public, so callers may replace it or put nulls in it; null slots are left out of the output
     * and of the size.
     */
    public Cell[] cellList;

    public static RecommendLessonResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RecommendLessonResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public RecommendLessonResponse() {
        clear();
    }

    public RecommendLessonResponse clear() {
        // Uses Cell's shared empty array, so the list is never null after clear.
        this.cellList = Cell.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RecommendLessonResponse)) {
            return false;
        }
        RecommendLessonResponse that = (RecommendLessonResponse) o;
        // Compared element by element through the library helper.
        if (!InternalNano.equals(this.cellList, that.cellList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(this.cellList);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The null check lets a caller set the list to null without writeTo failing.
        if (this.cellList != null && this.cellList.length > 0) {
            for (int i = 0; i < this.cellList.length; i++) {
                if (this.cellList[i] != null) {
                    output.writeMessage(1, this.cellList[i]);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.cellList != null && this.cellList.length > 0) {
            for (int i = 0; i < this.cellList.length; i++) {
                if (this.cellList[i] != null) {
                    // Skips the same null elements as writeTo, so the size matches the written
                    // bytes.
                    size += CodedOutputByteBufferNano.computeMessageSize(1, this.cellList[i]);
                }
            }
        }
        return size;
    }

    @Override
    public RecommendLessonResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 10 is field 1, length-delimited, (1 << 3) | 2.
                case 10: {
                    // Counts the back-to-back field-1 records starting at the current one, so the
                    // array is resized once per run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Existing cells stay in front; with 1 held and a run of 2, the new array has
                    // 3 slots, and slots 1 and 2 get the new cells.
                    int i = this.cellList == null ? 0 : this.cellList.length;
                    Cell[] newArray = new Cell[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.cellList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Cell();
                        input.readMessage(newArray[i]);
                        // Reads the tag of the next record in the run; the last record skips this,
                        // so the main loop reads the tag that follows.
                        input.readTag();
                    }
                    newArray[i] = new Cell();
                    input.readMessage(newArray[i]);
                    this.cellList = newArray;
                    break;
                }
                default:
                    // Unknown fields are skipped; a false result ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException for malformed bytes.
     */
    public static RecommendLessonResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RecommendLessonResponse(), data);
    }

    public static RecommendLessonResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RecommendLessonResponse().mergeFrom(input);
    }
}
