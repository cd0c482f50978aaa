/*
 * Carries a repeated list of LessonCell messages as field 1 and converts it to and from protobuf
 * nano wire format. With no presence bit, an empty list is the same as an absent one: nothing is
 * written and the serialized size is just the base class's. writeTo and computeSerializedSize both
 * skip null elements, so the size matches what is written. mergeFrom appends parsed cells after
 * the ones already held.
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
 * Fields: lessonList (1).
 */
public final class RelatedLessonResponse extends MessageNano {
    /**
     * Shared zero-length array, created once on demand and reused.
     */
    private static volatile RelatedLessonResponse[] _emptyArray;
    // The related lessons, as lesson cells (what the lesson video page maps to its rows).
    public LessonCell[] lessonList;

    public static RelatedLessonResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RelatedLessonResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public RelatedLessonResponse() {
        clear();
    }

    public RelatedLessonResponse clear() {
        // Resets to LessonCell's shared empty array, not null.
        this.lessonList = LessonCell.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RelatedLessonResponse)) {
            return false;
        }
        RelatedLessonResponse that = (RelatedLessonResponse) o;
        // Element-wise comparison through the library helper; no presence bit is involved.
        if (!InternalNano.equals(this.lessonList, that.lessonList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(this.lessonList);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A null list or a null element writes nothing, so the field may be assigned freely.
        if (this.lessonList != null && this.lessonList.length > 0) {
            for (int i = 0; i < this.lessonList.length; i++) {
                LessonCell element = this.lessonList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.lessonList != null && this.lessonList.length > 0) {
            for (int i = 0; i < this.lessonList.length; i++) {
                LessonCell element = this.lessonList[i];
                if (element != null) {
                    // Counts only the non-null elements, the same ones writeTo emits.
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public RelatedLessonResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 10 is field 1, length-delimited, (1 << 3) | 2.
                case 10: {
                    // Looks ahead for how many field-1 records follow in a row, counting this one,
                    // then reads them all into one new array.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // A null list counts as empty; with 3 cells held and a run of 1, the loop
                    // below does not run and the single new cell lands in slot 3.
                    int i = this.lessonList == null ? 0 : this.lessonList.length;
                    LessonCell[] newArray = new LessonCell[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.lessonList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new LessonCell();
                        input.readMessage(newArray[i]);
                        // Moves past the next record's tag. It is not called for the last record,
                        // whose following tag belongs to the main loop.
                        input.readTag();
                    }
                    newArray[i] = new LessonCell();
                    input.readMessage(newArray[i]);
                    this.lessonList = newArray;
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
    public static RelatedLessonResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RelatedLessonResponse(), data);
    }

    public static RelatedLessonResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RelatedLessonResponse().mergeFrom(input);
    }
}
