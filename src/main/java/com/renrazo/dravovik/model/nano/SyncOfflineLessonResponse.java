/*
 * Holds a repeated list of LessonCell messages as field 1 and converts it to and from the protobuf
 * nano wire format. mergeFrom appends each run of field-1 entries to lessonData.
 * computeSerializedSize and writeTo walk the same array in the same order and skip null elements,
 * so those two methods must stay in step. equals and hashCode compare the array element by element
 * through InternalNano.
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
 * Fields: lessonData (1).
 */
public final class SyncOfflineLessonResponse extends MessageNano {
    /**
     * Created once under the library's lazy-init lock; because the field is volatile, later calls
     * can skip the lock.
     */
    private static volatile SyncOfflineLessonResponse[] _emptyArray;
    public LessonCell[] lessonData;

    public static SyncOfflineLessonResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SyncOfflineLessonResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public SyncOfflineLessonResponse() {
        clear();
    }

    public SyncOfflineLessonResponse clear() {
        // Uses the shared empty array rather than null, so readers can take the length directly; a
        // cachedSize of -1 forces the next size query to recompute.
        this.lessonData = LessonCell.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SyncOfflineLessonResponse)) {
            return false;
        }
        SyncOfflineLessonResponse that = (SyncOfflineLessonResponse) o;
        if (!InternalNano.equals(this.lessonData, that.lessonData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 527 is 17 times 31; seeding with the class name keeps messages of different types with
        // equal content apart.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(this.lessonData);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.lessonData != null && this.lessonData.length > 0) {
            for (int i = 0; i < this.lessonData.length; i++) {
                LessonCell element = this.lessonData[i];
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
        if (this.lessonData != null && this.lessonData.length > 0) {
            for (int i = 0; i < this.lessonData.length; i++) {
                LessonCell element = this.lessonData[i];
                if (element != null) {
                    // This size is also the length prefix that writeMessage emits, so it must
                    // cover exactly what writeTo writes.
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public SyncOfflineLessonResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). This call counts the
                    // consecutive tag-10 entries, starting with the current one, without consuming
                    // them. With 2 cells already held and 3 entries in a row, the new array has 5
                    // slots: slots 2 and 3 are filled in the loop and slot 4 after it.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.lessonData == null ? 0 : this.lessonData.length;
                    LessonCell[] newArray = new LessonCell[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.lessonData, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new LessonCell();
                        input.readMessage(newArray[i]);
                        // Consumes the next tag-10, which the count guarantees is there; the last
                        // element skips this step so the outer loop reads the tag that follows.
                        input.readTag();
                    }
                    newArray[i] = new LessonCell();
                    input.readMessage(newArray[i]);
                    this.lessonData = newArray;
                    break;
                }
                default:
                    // A false result ends parsing and keeps what was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static SyncOfflineLessonResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SyncOfflineLessonResponse(), data);
    }

    public static SyncOfflineLessonResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SyncOfflineLessonResponse().mergeFrom(input);
    }
}
