/*
 * Protobuf nano message made of two optional submessages (fields 1 and 5), a repeated submessage
 * list (field 2) and two optional int32 values (fields 3 and 4). A submessage is present when its
 * reference is non-null. The int32 values are present when bits 1 and 2 of bitField0_ are set. The
 * list defaults to a shared empty array. mergeFrom fills these fields from the wire and writeTo
 * emits them in field-number order. computeSerializedSize must add the same parts under the same
 * conditions, or the length prefix written by an enclosing message would not match the bytes.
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
 * Fields: lessonCell (1), recommendCell (2), cellType (3), typeCode (4), lessonRecord (5).
 */
public final class Cell extends MessageNano {
    private static volatile Cell[] _emptyArray;
    /**
     * Bit 1 marks cellType_ as set and bit 2 marks typeCode_. The submessage fields need no bit
     * because null means absent.
     */
    private int bitField0_;
    public LessonCell lessonCell;
    public RecommendCell[] recommendCell;
    private int cellType_;
    private int typeCode_;
    public LessonRecordInfo lessonRecord;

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

    public int getCellType() {
        return this.cellType_;
    }

    public Cell setCellType(int value) {
        this.cellType_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasCellType() {
        return (this.bitField0_ & 1) != 0;
    }

    public Cell clearCellType() {
        this.cellType_ = 0;
        // -2 is ~1, so only the cellType_ bit is dropped.
        this.bitField0_ &= -2;
        return this;
    }

    public int getTypeCode() {
        return this.typeCode_;
    }

    public Cell setTypeCode(int value) {
        this.typeCode_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasTypeCode() {
        return (this.bitField0_ & 2) != 0;
    }

    public Cell clearTypeCode() {
        this.typeCode_ = 0;
        // -3 is ~2, so only the typeCode_ bit is dropped and bit 1 stays as it was.
        this.bitField0_ &= -3;
        return this;
    }

    public Cell() {
        clear();
    }

    public Cell clear() {
        this.bitField0_ = 0;
        this.lessonCell = null;
        this.recommendCell = RecommendCell.emptyArray();
        this.cellType_ = 0;
        this.typeCode_ = 0;
        this.lessonRecord = null;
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
        // Submessages match when both are null, or when both are non-null and their own equals
        // agrees.
        if (this.lessonCell == null ? that.lessonCell != null : !this.lessonCell.equals(that.lessonCell)) {
            return false;
        }
        if (!InternalNano.equals(this.recommendCell, that.recommendCell)) {
            return false;
        }
        // A set 0 differs from an unset 0, because the presence bits must match as well as the
        // values.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.cellType_ == that.cellType_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.typeCode_ == that.typeCode_)) {
            return false;
        }
        if (this.lessonRecord == null ? that.lessonRecord != null : !this.lessonRecord.equals(that.lessonRecord)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + (this.lessonCell == null ? 0 : this.lessonCell.hashCode());
        result = 31 * result + InternalNano.hashCode(this.recommendCell);
        // The presence bits are left out of the hash, so a set 0 and an unset 0 hash alike. That
        // is allowed because equals still tells them apart.
        result = 31 * result + this.cellType_;
        result = 31 * result + this.typeCode_;
        result = 31 * result + (this.lessonRecord == null ? 0 : this.lessonRecord.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.lessonCell != null) {
            output.writeMessage(1, this.lessonCell);
        }
        // Null entries are skipped, and computeSerializedSize skips them the same way.
        if (this.recommendCell != null && this.recommendCell.length > 0) {
            for (int i = 0; i < this.recommendCell.length; i++) {
                RecommendCell element = this.recommendCell[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if ((this.bitField0_ & 1) != 0) {
            // Written as a varint. A negative int32 takes ten bytes after the tag, which
            // computeInt32Size counts too.
            output.writeInt32(3, this.cellType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(4, this.typeCode_);
        }
        if (this.lessonRecord != null) {
            output.writeMessage(5, this.lessonRecord);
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
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.cellType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.typeCode_);
        }
        if (this.lessonRecord != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.lessonRecord);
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
                    // An existing submessage is reused, so a repeated field 1 merges into it
                    // rather than replacing it.
                    if (this.lessonCell == null) {
                        this.lessonCell = new LessonCell();
                    }
                    input.readMessage(this.lessonCell);
                    break;
                case 18: {
                    // Tag 18 is field 2, length-delimited. The run of consecutive tag-18 entries
                    // is counted first and the array is enlarged once. For example, 1 existing
                    // cell plus a run of 2 yields 3 entries.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.recommendCell == null ? 0 : this.recommendCell.length;
                    RecommendCell[] newArray = new RecommendCell[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.recommendCell, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RecommendCell();
                        input.readMessage(newArray[i]);
                        // Consumes the tag that starts the next entry in the run. The final entry
                        // skips this so the outer loop reads whatever follows.
                        input.readTag();
                    }
                    newArray[i] = new RecommendCell();
                    input.readMessage(newArray[i]);
                    this.recommendCell = newArray;
                    break;
                }
                // Tags 24 and 32 are fields 3 and 4 with varint wire type. Each sets its presence
                // bit as well as the value.
                case 24:
                    this.cellType_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 32:
                    this.typeCode_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                case 42:
                    // Tag 42 is field 5. Like field 1, it merges into any record already present.
                    if (this.lessonRecord == null) {
                        this.lessonRecord = new LessonRecordInfo();
                    }
                    input.readMessage(this.lessonRecord);
                    break;
                default:
                    // Unknown tags are skipped without being stored. A false return (an end-group
                    // tag) ends the merge.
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
