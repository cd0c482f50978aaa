/*
 * Wraps one optional boolean as a protobuf nano message, with a presence bit in bitField0_ that
 * setIsActive raises and clearIsActive drops. writeTo and computeSerializedSize emit the flag only
 * while that bit is set. mergeFrom sets the bit for each occurrence it reads, so an explicit false
 * survives a round trip.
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
 * Fields: isActive (1).
 */
public final class ClockInLine extends MessageNano {
    private static volatile ClockInLine[] _emptyArray;
    /**
     * Bit 1 marks isActive_ as present; while it is clear, isActive_ is false.
     */
    private int bitField0_;
    private boolean isActive_;

    public static ClockInLine[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ClockInLine[0];
                }
            }
        }
        return _emptyArray;
    }

    public boolean getIsActive() {
        return this.isActive_;
    }

    public ClockInLine setIsActive(boolean value) {
        this.isActive_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasIsActive() {
        return (this.bitField0_ & 1) != 0;
    }

    public ClockInLine clearIsActive() {
        this.isActive_ = false;
        // -2 is ~1, clearing just the presence bit.
        this.bitField0_ &= -2;
        return this;
    }

    public ClockInLine() {
        clear();
    }

    public ClockInLine clear() {
        this.bitField0_ = 0;
        this.isActive_ = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClockInLine)) {
            return false;
        }
        ClockInLine that = (ClockInLine) o;
        // An explicit false and an unset flag both hold false but differ in presence, so they are
        // not equal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.isActive_ == that.isActive_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; presence is not
        // hashed.
        result = 31 * result + (this.isActive_ ? 1231 : 1237);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeBool(1, this.isActive_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // A set flag always costs 2 bytes: one tag byte and one varint byte.
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.isActive_);
        }
        return size;
    }

    @Override
    public ClockInLine mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with varint wire type; a repeated occurrence overwrites the
                // earlier value.
                case 8:
                    this.isActive_ = input.readBool();
                    this.bitField0_ |= 1;
                    break;
                default:
                    // Unknown fields are skipped, not kept; false ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ClockInLine parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ClockInLine(), data);
    }

    public static ClockInLine parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ClockInLine().mergeFrom(input);
    }
}
