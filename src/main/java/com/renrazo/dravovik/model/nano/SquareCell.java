/*
 * Defines a protobuf nano message for one cell: an optional int32 type (field 1), optional banner
 * and activity sub-messages (fields 2 and 3) and a repeated study-cell list (field 4). Only the
 * type uses a presence bit; the sub-messages count as present when non-null, and the list when
 * non-empty. writeTo and computeSerializedSize walk the fields in the same order and skip absent
 * ones, so their byte counts agree. mergeFrom appends new list elements to existing ones and
 * merges repeated sub-message fields into the objects already held.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SquareCell extends MessageNano {
    private static volatile SquareCell[] _emptyArray;
    /**
     * Field 3; null means absent.
     */
    public SquareActivityCard activityCard;
    /**
     * Field 2; null means absent.
     */
    public BannerCell bannerCell;
    /**
     * Bit 1 marks cellType_ as present.
     */
    private int bitField0_;
    private int cellType_;
    /**
     * Field 4; clear sets it to the shared empty array instead of null.
     */
    public SquareStudyCell[] studyCell;

    public static SquareCell[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SquareCell[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getCellType() {
        return this.cellType_;
    }

    public SquareCell setCellType(int value) {
        this.cellType_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasCellType() {
        return (this.bitField0_ & 1) != 0;
    }

    public SquareCell clearCellType() {
        this.cellType_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public SquareCell() {
        clear();
    }

    public SquareCell clear() {
        this.bitField0_ = 0;
        this.cellType_ = 0;
        this.bannerCell = null;
        this.activityCard = null;
        // Uses the shared zero-length array, so no new array is made on each clear.
        this.studyCell = SquareStudyCell.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.cellType_);
        }
        BannerCell bannerCell = this.bannerCell;
        if (bannerCell != null) {
            output.writeMessage(2, bannerCell);
        }
        SquareActivityCard squareActivityCard = this.activityCard;
        if (squareActivityCard != null) {
            output.writeMessage(3, squareActivityCard);
        }
        SquareStudyCell[] squareStudyCellArr = this.studyCell;
        // Null elements are skipped rather than written.
        if (squareStudyCellArr != null && squareStudyCellArr.length > 0) {
            int i = 0;
            while (true) {
                SquareStudyCell[] squareStudyCellArr2 = this.studyCell;
                if (i >= squareStudyCellArr2.length) {
                    break;
                }
                SquareStudyCell element = squareStudyCellArr2[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.cellType_);
        }
        BannerCell bannerCell = this.bannerCell;
        if (bannerCell != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, bannerCell);
        }
        SquareActivityCard squareActivityCard = this.activityCard;
        if (squareActivityCard != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, squareActivityCard);
        }
        SquareStudyCell[] squareStudyCellArr = this.studyCell;
        // A null or empty list adds nothing to the size.
        if (squareStudyCellArr == null || squareStudyCellArr.length <= 0) {
            return size;
        }
        int i = 0;
        while (true) {
            SquareStudyCell[] squareStudyCellArr2 = this.studyCell;
            if (i >= squareStudyCellArr2.length) {
                return size;
            }
            SquareStudyCell element = squareStudyCellArr2[i];
            if (element != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, element);
            }
            i++;
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public SquareCell mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag == 34) {
                                // Counts how many consecutive field-4 tags start here, including
                                // the one just read, without consuming them.
                                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                                SquareStudyCell[] squareStudyCellArr = this.studyCell;
                                int i = squareStudyCellArr == null ? 0 : squareStudyCellArr.length;
                                // Appends to existing elements: with 2 held and 3 incoming tags,
                                // the new array has length 5, the old 2 are copied to indices 0
                                // and 1, and indices 2 to 4 are parsed.
                                SquareStudyCell[] newArray = new SquareStudyCell[(arrayLength + i)];
                                if (i != 0) {
                                    System.arraycopy(this.studyCell, 0, newArray, 0, i);
                                }
                                // Every element but the last is followed by the next element's tag
                                while (i < newArray.length - 1) {
                                    newArray[i] = new SquareStudyCell();
                                    input.readMessage(newArray[i]);
                                    // Consumes the field-4 tag that was counted ahead for the next
                                    // element.
                                    input.readTag();
                                    i++;
                                }
                                // The last element is read without consuming a following tag, so
                                // the outer loop reads the next tag normally.
                                newArray[i] = new SquareStudyCell();
                                input.readMessage(newArray[i]);
                                this.studyCell = newArray;
                            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            // A second field-3 occurrence merges into the existing card instead of
                            // replacing it.
                            if (this.activityCard == null) {
                                this.activityCard = new SquareActivityCard();
                            }
                            input.readMessage(this.activityCard);
                        }
                    } else {
                        // Merges into any existing banner in the same way as the activity card.
                        if (this.bannerCell == null) {
                            this.bannerCell = new BannerCell();
                        }
                        input.readMessage(this.bannerCell);
                    }
                } else {
                    int value = input.readInt32();
                    // Values other than 0, 1 or 2 are dropped: the old value and presence flag
                    // stay as they were.
                    if (value == 0 || value == 1 || value == 2) {
                        this.cellType_ = value;
                        this.bitField0_ |= 1;
                    }
                }
            } else {
                return this;
            }
        }
    }

    public static SquareCell parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SquareCell(), data);
    }

    public static SquareCell parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SquareCell().mergeFrom(input);
    }
}
