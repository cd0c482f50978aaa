/*
 * Carries a list of Cell messages plus a boolean flag, an optional popup BannerStruct, two
 * optional strings and an optional BaseInfo, encoded as a protobuf nano message. The message
 * fields are public and mark presence by being non-null, or non-empty for the list. The scalar
 * fields are private behind accessors and track presence with bits of bitField0_. writeTo and
 * computeSerializedSize walk the fields in field-number order with identical presence checks.
 * mergeFrom appends parsed cells to cellList, merges nested messages into existing instances and
 * overwrites scalars.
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
 * Fields: cellList (1), newCellMode (2), popup (3), bannerCell (4), categoryCell (5), baseInfo
 * (6).
 */
public final class ExploreResponse extends MessageNano {
    private static volatile ExploreResponse[] _emptyArray;
    /**
     * Presence bits: 1 for newCellMode, 2 for bannerCell, 4 for categoryCell.
     */
    private int bitField0_;
    /**
     * Starts as the shared empty Cell array after clear; a length of 0 means nothing is written.
     * Null entries are skipped on output.
     */
    public Cell[] cellList;
    private boolean newCellMode_;
    public BannerStruct popup;
    private String bannerCell_;
    private String categoryCell_;
    public BaseInfo baseInfo;

    public static ExploreResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExploreResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public boolean getNewCellMode() {
        return this.newCellMode_;
    }

    /**
     * Raises the presence bit too, so an explicitly set false is still written.
     */
    public ExploreResponse setNewCellMode(boolean value) {
        this.newCellMode_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasNewCellMode() {
        return (this.bitField0_ & 1) != 0;
    }

    public ExploreResponse clearNewCellMode() {
        this.newCellMode_ = false;
        // -2 is ~1, dropping only the newCellMode bit.
        this.bitField0_ &= -2;
        return this;
    }

    public String getBannerCell() {
        return this.bannerCell_;
    }

    public ExploreResponse setBannerCell(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bannerCell_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasBannerCell() {
        return (this.bitField0_ & 2) != 0;
    }

    public ExploreResponse clearBannerCell() {
        this.bannerCell_ = "";
        // -3 is ~2, dropping only the bannerCell bit.
        this.bitField0_ &= -3;
        return this;
    }

    public String getCategoryCell() {
        return this.categoryCell_;
    }

    public ExploreResponse setCategoryCell(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.categoryCell_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasCategoryCell() {
        return (this.bitField0_ & 4) != 0;
    }

    public ExploreResponse clearCategoryCell() {
        this.categoryCell_ = "";
        // -5 is ~4, dropping only the categoryCell bit.
        this.bitField0_ &= -5;
        return this;
    }

    public ExploreResponse() {
        clear();
    }

    public ExploreResponse clear() {
        this.bitField0_ = 0;
        // Shares Cell's single empty array rather than allocating one. mergeFrom replaces the
        // array instead of writing into it, so the shared array is never modified here.
        this.cellList = Cell.emptyArray();
        this.newCellMode_ = false;
        this.popup = null;
        this.bannerCell_ = "";
        this.categoryCell_ = "";
        this.baseInfo = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExploreResponse)) {
            return false;
        }
        ExploreResponse that = (ExploreResponse) o;
        // InternalNano.equals compares the two cell arrays by content, not by reference.
        if (!InternalNano.equals(this.cellList, that.cellList)) {
            return false;
        }
        // The presence bit and the value must both match.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.newCellMode_ == that.newCellMode_)) {
            return false;
        }
        if (this.popup == null ? that.popup != null : !this.popup.equals(that.popup)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.bannerCell_.equals(that.bannerCell_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.categoryCell_.equals(that.categoryCell_))) {
            return false;
        }
        if (this.baseInfo == null ? that.baseInfo != null : !this.baseInfo.equals(that.baseInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(this.cellList);
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = 31 * result + (this.newCellMode_ ? 1231 : 1237);
        result = 31 * result + (this.popup == null ? 0 : this.popup.hashCode());
        result = 31 * result + this.bannerCell_.hashCode();
        result = 31 * result + this.categoryCell_.hashCode();
        result = 31 * result + (this.baseInfo == null ? 0 : this.baseInfo.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each non-null cell is written as its own field-1 message, repeated in array order; null
        // entries produce no output.
        if (this.cellList != null && this.cellList.length > 0) {
            for (int i = 0; i < this.cellList.length; i++) {
                Cell element = this.cellList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if ((this.bitField0_ & 1) != 0) {
            // The flag is a varint field, which is why its tag in mergeFrom is 16 rather than a
            // length-delimited value.
            output.writeBool(2, this.newCellMode_);
        }
        if (this.popup != null) {
            output.writeMessage(3, this.popup);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(4, this.bannerCell_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(5, this.categoryCell_);
        }
        if (this.baseInfo != null) {
            output.writeMessage(6, this.baseInfo);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Mirrors the loop in writeTo, including skipping null entries, so the size matches the
        // bytes written.
        if (this.cellList != null && this.cellList.length > 0) {
            for (int i = 0; i < this.cellList.length; i++) {
                Cell element = this.cellList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.newCellMode_);
        }
        if (this.popup != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.popup);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.bannerCell_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.categoryCell_);
        }
        if (this.baseInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.baseInfo);
        }
        return size;
    }

    @Override
    public ExploreResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is field << 3 | wire type: 10, 26, 34, 42 and 50 are the length-delimited
            // fields 1, 3, 4, 5 and 6, and 16 is the varint field 2.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Counts how many field-1 entries follow back to back and rewinds to the
                    // first, so the array grows once per run instead of once per cell.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // New cells are appended after any already held. Example: 2 cells held and 3
                    // consecutive entries give a 5-slot array with the first 2 copied over.
                    int i = this.cellList == null ? 0 : this.cellList.length;
                    Cell[] newArray = new Cell[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.cellList, 0, newArray, 0, i);
                    }
                    // Continuing the example, i takes the values 2 and 3. Each pass reads one cell
                    // and then consumes the following field-1 tag, which the count guarantees is
                    // there.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Cell();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last cell (index 4 in the example) is read without consuming a tag,
                    // leaving the next tag for the outer loop's readTag.
                    newArray[i] = new Cell();
                    input.readMessage(newArray[i]);
                    this.cellList = newArray;
                    break;
                }
                case 16:
                    this.newCellMode_ = input.readBool();
                    this.bitField0_ |= 1;
                    break;
                case 26:
                    // A repeated popup merges into the existing one rather than replacing it.
                    if (this.popup == null) {
                        this.popup = new BannerStruct();
                    }
                    input.readMessage(this.popup);
                    break;
                case 34:
                    // A later string for this field overwrites the earlier one.
                    this.bannerCell_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 42:
                    this.categoryCell_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 50:
                    if (this.baseInfo == null) {
                        this.baseInfo = new BaseInfo();
                    }
                    input.readMessage(this.baseInfo);
                    break;
                default:
                    // Unrecognised tags are skipped. A false result stops parsing and returns what
                    // was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Invalid bytes surface as InvalidProtocolBufferNanoException.
     */
    public static ExploreResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ExploreResponse(), data);
    }

    public static ExploreResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ExploreResponse().mergeFrom(input);
    }
}
