/*
 * Holds a cell with an int type and three string payloads, carried as optional protobuf fields 1
 * to 4 through the nano library. bitField0_ records which of the four were set, by a setter or by
 * mergeFrom. Only those fields are written or counted in the size. mergeFrom reads tags in a loop
 * and keeps the last value for a repeated number. equals compares presence and value field by
 * field, while hashCode uses values only.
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
 * Fields: cellType (1), weMeetCard (2), dubCard (3), wordMemCard (4).
 */
public final class SquareFragmentStudyCell extends MessageNano {
    /**
     * Zero-length array shared by all callers of emptyArray, built on first use.
     */
    private static volatile SquareFragmentStudyCell[] _emptyArray;
    /**
     * Presence flags are 1 cellType, 2 weMeetCard, 4 dubCard and 8 wordMemCard.
     */
    private int bitField0_;
    private int cellType_;
    private String weMeetCard_;
    private String dubCard_;
    private String wordMemCard_;

    public static SquareFragmentStudyCell[] emptyArray() {
        // Double-checked so the lock is taken only until the array exists.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SquareFragmentStudyCell[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getCellType() {
        return this.cellType_;
    }

    /**
     * Any int is accepted and marked present, so even 0 is serialized.
     */
    public SquareFragmentStudyCell setCellType(int value) {
        this.cellType_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasCellType() {
        return (this.bitField0_ & 1) != 0;
    }

    public SquareFragmentStudyCell clearCellType() {
        this.cellType_ = 0;
        // -2 clears bit value 1 alone and leaves the other flags.
        this.bitField0_ &= -2;
        return this;
    }

    public String getWeMeetCard() {
        return this.weMeetCard_;
    }

    public SquareFragmentStudyCell setWeMeetCard(String value) {
        // Rejecting null keeps every string field non-null for equals and hashCode.
        if (value == null) {
            throw new NullPointerException();
        }
        this.weMeetCard_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasWeMeetCard() {
        return (this.bitField0_ & 2) != 0;
    }

    public SquareFragmentStudyCell clearWeMeetCard() {
        // The empty string, not null, is the unset default.
        this.weMeetCard_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getDubCard() {
        return this.dubCard_;
    }

    public SquareFragmentStudyCell setDubCard(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.dubCard_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasDubCard() {
        return (this.bitField0_ & 4) != 0;
    }

    public SquareFragmentStudyCell clearDubCard() {
        this.dubCard_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getWordMemCard() {
        return this.wordMemCard_;
    }

    public SquareFragmentStudyCell setWordMemCard(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.wordMemCard_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasWordMemCard() {
        return (this.bitField0_ & 8) != 0;
    }

    public SquareFragmentStudyCell clearWordMemCard() {
        this.wordMemCard_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public SquareFragmentStudyCell() {
        clear();
    }

    /**
     * Called by the constructor, so a new cell starts with no flags and empty strings.
     */
    public SquareFragmentStudyCell clear() {
        this.bitField0_ = 0;
        this.cellType_ = 0;
        this.weMeetCard_ = "";
        this.dubCard_ = "";
        this.wordMemCard_ = "";
        // -1 invalidates the cached serialized size.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SquareFragmentStudyCell)) {
            return false;
        }
        SquareFragmentStudyCell that = (SquareFragmentStudyCell) o;
        // Presence must match as well as value, so an unset cellType and one set to 0 are unequal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.cellType_ == that.cellType_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.weMeetCard_.equals(that.weMeetCard_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.dubCard_.equals(that.dubCard_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.wordMemCard_.equals(that.wordMemCard_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Presence bits are not mixed in; equal cells still hash alike.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.cellType_;
        result = 31 * result + this.weMeetCard_.hashCode();
        result = 31 * result + this.dubCard_.hashCode();
        result = 31 * result + this.wordMemCard_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written in field order 1 to 4, skipping any field whose flag is clear.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.cellType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.weMeetCard_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.dubCard_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.wordMemCard_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Mirrors the checks in writeTo so the size equals the bytes written; a wordMemCard of
        // "xy" alone adds 1 tag byte + 1 length byte + 2 data bytes = 4.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.cellType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.weMeetCard_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.dubCard_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.wordMemCard_);
        }
        return size;
    }

    @Override
    public SquareFragmentStudyCell mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 8 is field 1 as a varint; 18, 26 and 34 are fields 2 to 4, each number * 8 + 2
                // for a length-delimited string.
                case 8:
                    this.cellType_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.weMeetCard_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.dubCard_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.wordMemCard_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                default:
                    // Unknown fields are skipped and not kept; false, from an end-group tag, stops
                    // the parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a complete byte array into a new cell, throwing InvalidProtocolBufferNanoException on
     * malformed data.
     */
    public static SquareFragmentStudyCell parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SquareFragmentStudyCell(), data);
    }

    /**
     * Consumes the stream until its end or an end-group tag, so the caller must limit the input to
     * this cell's bytes.
     */
    public static SquareFragmentStudyCell parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SquareFragmentStudyCell().mergeFrom(input);
    }
}
