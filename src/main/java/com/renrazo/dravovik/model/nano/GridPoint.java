/*
 * Models one grid cell in protobuf nano form: x and y as int32 and char as a string, each with its
 * own presence bit in bitField0_. Setters set a bit, clearers reset both value and bit, and
 * writeTo and computeSerializedSize emit only fields whose bit is set, in field-number order.
 * equals compares presence and value, while hashCode mixes values only.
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
 * Fields: x (1), y (2), char (3).
 */
public final class GridPoint extends MessageNano {
    private static volatile GridPoint[] _emptyArray;
    /**
     * Presence bits: 1 for x, 2 for y, 4 for char.
     */
    private int bitField0_;
    private int x_;
    private int y_;
    private String char_;

    public static GridPoint[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GridPoint[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getX() {
        return this.x_;
    }

    /**
     * Marks x present even when the value is 0, so it will be written; no null check is needed for
     * a primitive.
     */
    public GridPoint setX(int value) {
        this.x_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasX() {
        return (this.bitField0_ & 1) != 0;
    }

    public GridPoint clearX() {
        this.x_ = 0;
        // -2 is the complement of 1: bits 7 become 6, leaving y and char marked.
        this.bitField0_ &= -2;
        return this;
    }

    public int getY() {
        return this.y_;
    }

    public GridPoint setY(int value) {
        this.y_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasY() {
        return (this.bitField0_ & 2) != 0;
    }

    public GridPoint clearY() {
        this.y_ = 0;
        // -3 is the complement of 2, so 7 becomes 5 and only y is unmarked.
        this.bitField0_ &= -3;
        return this;
    }

    public String getChar() {
        return this.char_;
    }

    public GridPoint setChar(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.char_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasChar() {
        return (this.bitField0_ & 4) != 0;
    }

    public GridPoint clearChar() {
        this.char_ = "";
        // -5 is the complement of 4: 7 becomes 3, unmarking only char.
        this.bitField0_ &= -5;
        return this;
    }

    public GridPoint() {
        clear();
    }

    public GridPoint clear() {
        this.bitField0_ = 0;
        this.x_ = 0;
        this.y_ = 0;
        this.char_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GridPoint)) {
            return false;
        }
        GridPoint that = (GridPoint) o;
        // Fields differ if presence differs or values differ, so x set to 0 and x unset make two
        // points unequal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.x_ == that.x_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.y_ == that.y_)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.char_.equals(that.char_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Presence bits are left out, so an unset x and an x set to 0 hash alike; equal points
        // still hash equally. For x 2, y 3 and char "" the steps are r = 527 + class hash, then 31
        // * r + 2, then 31 * that + 3, then 31 * that + 0.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.x_;
        result = 31 * result + this.y_;
        result = 31 * result + this.char_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // writeInt32 encodes a negative value as a sign-extended 10-byte varint, so negative
            // coordinates cost more bytes.
            output.writeInt32(1, this.x_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.y_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.char_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.x_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.y_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.char_);
        }
        return size;
    }

    @Override
    public GridPoint mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with wire type 0 (varint); 16 is field 2, and 26 is field 3
                // length-delimited. A repeated tag overwrites the earlier value.
                case 8:
                    this.x_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.y_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.char_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                default:
                    // Unknown tags are skipped; only an end-group tag returns false and stops
                    // parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static GridPoint parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GridPoint(), data);
    }

    public static GridPoint parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GridPoint().mergeFrom(input);
    }
}
