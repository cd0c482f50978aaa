/*
 * Protocol buffer nano message holding one repeated field, cellList, of Cell messages numbered 1.
 * Serialization and sizing walk the array and skip null entries, and equality and hashing delegate
 * to InternalNano's element-wise array helpers. Parsing reads each run of consecutive field-1
 * entries into one new array appended to any cells already present.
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
public final class LearnPlanResponse extends MessageNano {
    private static volatile LearnPlanResponse[] _emptyArray;
    /**
     * Public and reassignable; the write, size and parse paths all check it for null, so null
     * behaves like an empty list there.
     */
    public Cell[] cellList;

    public static LearnPlanResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LearnPlanResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public LearnPlanResponse() {
        clear();
    }

    public LearnPlanResponse clear() {
        this.cellList = Cell.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LearnPlanResponse)) {
            return false;
        }
        LearnPlanResponse that = (LearnPlanResponse) o;
        // Compared element by element through InternalNano rather than by array identity.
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
        // Each non-null element is written as its own length-delimited entry under field 1, in
        // array order.
        if (this.cellList != null && this.cellList.length > 0) {
            for (int i = 0; i < this.cellList.length; i++) {
                Cell element = this.cellList[i];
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
        if (this.cellList != null && this.cellList.length > 0) {
            for (int i = 0; i < this.cellList.length; i++) {
                Cell element = this.cellList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public LearnPlanResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Counts how many field-1 entries run back to back from here, including the
                    // one whose tag was just read, so the array grows once per run rather than
                    // once per element.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Existing cells are kept and the new ones appended, so repeated merges
                    // accumulate.
                    int i = this.cellList == null ? 0 : this.cellList.length;
                    Cell[] newArray = new Cell[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.cellList, 0, newArray, 0, i);
                    }
                    // Every entry but the last is followed by reading the next tag, which the
                    // count guarantees is another 10; the last one leaves its following tag for
                    // the outer loop. With two cells held and a run of three, indices 2 and 3 go
                    // through this loop and index 4 is read below.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Cell();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Cell();
                    input.readMessage(newArray[i]);
                    this.cellList = newArray;
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static LearnPlanResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LearnPlanResponse(), data);
    }

    public static LearnPlanResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LearnPlanResponse().mergeFrom(input);
    }
}
