package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A cell of a lesson list: the lesson cell, recommend cells, its type (1: a lesson, 13: a study
 * record), the type code of the lesson and the study record.
 */
public final class Cell extends MessageNano {
    private static volatile Cell[] _emptyArray;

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

    private int bitField0_;
    public LessonCell lessonCell;
    public RecommendCell[] recommendCell;
    private int cellType_;
    private int typeCode_;
    public LessonRecordInfo lessonRecord;

    public int getCellType() {
        return cellType_;
    }

    public Cell setCellType(int value) {
        cellType_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasCellType() {
        return (bitField0_ & 0x1) != 0;
    }

    public Cell clearCellType() {
        cellType_ = 0;
        bitField0_ &= ~0x1;
        return this;
    }

    public int getTypeCode() {
        return typeCode_;
    }

    public Cell setTypeCode(int value) {
        typeCode_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasTypeCode() {
        return (bitField0_ & 0x2) != 0;
    }

    public Cell clearTypeCode() {
        typeCode_ = 0;
        bitField0_ &= ~0x2;
        return this;
    }

    public Cell() {
        clear();
    }

    public Cell clear() {
        bitField0_ = 0;
        lessonCell = null;
        recommendCell = RecommendCell.emptyArray();
        cellType_ = 0;
        typeCode_ = 0;
        lessonRecord = null;
        cachedSize = -1;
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
        Cell other = (Cell) o;
        if (lessonCell == null ? other.lessonCell != null : !lessonCell.equals(other.lessonCell)) {
            return false;
        }
        if (!InternalNano.equals(recommendCell, other.recommendCell)) {
            return false;
        }
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (cellType_ != other.cellType_) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (typeCode_ != other.typeCode_) {
            return false;
        }
        if (lessonRecord == null ? other.lessonRecord != null : !lessonRecord.equals(other.lessonRecord)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + (lessonCell == null ? 0 : lessonCell.hashCode());
        result = 31 * result + InternalNano.hashCode(recommendCell);
        result = 31 * result + cellType_;
        result = 31 * result + typeCode_;
        result = 31 * result + (lessonRecord == null ? 0 : lessonRecord.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (lessonCell != null) {
            output.writeMessage(1, lessonCell);
        }
        if (recommendCell != null && recommendCell.length > 0) {
            for (int i = 0; i < recommendCell.length; i++) {
                RecommendCell element = recommendCell[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(3, cellType_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeInt32(4, typeCode_);
        }
        if (lessonRecord != null) {
            output.writeMessage(5, lessonRecord);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (lessonCell != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, lessonCell);
        }
        if (recommendCell != null && recommendCell.length > 0) {
            for (int i = 0; i < recommendCell.length; i++) {
                RecommendCell element = recommendCell[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, cellType_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, typeCode_);
        }
        if (lessonRecord != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, lessonRecord);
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
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10: {
                    if (lessonCell == null) {
                        lessonCell = new LessonCell();
                    }
                    input.readMessage(lessonCell);
                    break;
                }
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = recommendCell == null ? 0 : recommendCell.length;
                    RecommendCell[] newArray = new RecommendCell[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(recommendCell, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RecommendCell();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new RecommendCell();
                    input.readMessage(newArray[i]);
                    recommendCell = newArray;
                    break;
                }
                case 24: {
                    cellType_ = input.readInt32();
                    bitField0_ |= 0x1;
                    break;
                }
                case 32: {
                    typeCode_ = input.readInt32();
                    bitField0_ |= 0x2;
                    break;
                }
                case 42: {
                    if (lessonRecord == null) {
                        lessonRecord = new LessonRecordInfo();
                    }
                    input.readMessage(lessonRecord);
                    break;
                }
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
