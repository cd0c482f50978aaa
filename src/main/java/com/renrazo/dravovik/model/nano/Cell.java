package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: recommendCell (1).
 */
public final class Cell extends MessageNano {
    private static volatile Cell[] _emptyArray;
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
        if (!InternalNano.equals(this.recommendCell, that.recommendCell)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(this.recommendCell);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.recommendCell != null && this.recommendCell.length > 0) {
            for (int i = 0; i < this.recommendCell.length; i++) {
                RecommendCell element = this.recommendCell[i];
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
        if (this.recommendCell != null && this.recommendCell.length > 0) {
            for (int i = 0; i < this.recommendCell.length; i++) {
                RecommendCell element = this.recommendCell[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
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
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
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
