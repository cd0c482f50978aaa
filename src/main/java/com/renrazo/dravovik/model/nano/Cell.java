package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: lessonCell (1), recommendCell (2).
 */
public final class Cell extends MessageNano {
    private static volatile Cell[] _emptyArray;
    public LessonCell lessonCell;
    public RecommendCell[] recommendCell;

    public static Cell[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Cell[0];
                }
            }
        }
        return _emptyArray;
    }

    public Cell() {
        clear();
    }

    public Cell clear() {
        this.lessonCell = null;
        this.recommendCell = RecommendCell.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Cell)) {
            return false;
        }
        Cell that = (Cell) o;
        if (this.lessonCell == null ? that.lessonCell != null : !this.lessonCell.equals(that.lessonCell)) {
            return false;
        }
        if (!InternalNano.equals(this.recommendCell, that.recommendCell)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + (this.lessonCell == null ? 0 : this.lessonCell.hashCode());
        result = 31 * result + InternalNano.hashCode(this.recommendCell);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.lessonCell != null) {
            output.writeMessage(1, this.lessonCell);
        }
        if (this.recommendCell != null && this.recommendCell.length > 0) {
            for (int i = 0; i < this.recommendCell.length; i++) {
                RecommendCell element = this.recommendCell[i];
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
        if (this.lessonCell != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.lessonCell);
        }
        if (this.recommendCell != null && this.recommendCell.length > 0) {
            for (int i = 0; i < this.recommendCell.length; i++) {
                RecommendCell element = this.recommendCell[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public Cell mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (this.lessonCell == null) {
                        this.lessonCell = new LessonCell();
                    }
                    input.readMessage(this.lessonCell);
                    break;
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.recommendCell == null ? 0 : this.recommendCell.length;
                    RecommendCell[] newArray = new RecommendCell[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.recommendCell, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RecommendCell();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new RecommendCell();
                    input.readMessage(newArray[i]);
                    this.recommendCell = newArray;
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

    public static Cell parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Cell(), data);
    }

    public static Cell parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Cell().mergeFrom(input);
    }
}
