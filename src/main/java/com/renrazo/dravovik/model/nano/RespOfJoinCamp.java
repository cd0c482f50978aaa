/*
 * Holds four optional fields, an int status, a String schema, an int errNo and a String errTips,
 * and converts them to and from protocol buffer wire format with the nano runtime. Each field owns
 * one bit of bitField0_ (1, 2, 4 and 8 in field order). Setters and mergeFrom raise that bit and
 * the clear methods lower it, while writeTo, computeSerializedSize and equals act on a field
 * according to its bit. The string fields are kept non-null so that equality and hashing can call
 * methods on them.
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
 * Fields: status (1), schema (2), errNo (3), errTips (4).
 */
public final class RespOfJoinCamp extends MessageNano {
    private static volatile RespOfJoinCamp[] _emptyArray;
    /**
     * Presence mask with one bit per field: 1 for status, 2 for schema, 4 for errNo and 8 for
     * errTips; a new field would need the next power of two here and in every method that tests
     * bits.
     */
    private int bitField0_;
    private int status_;
    private String schema_;
    private int errNo_;
    private String errTips_;

    public static RespOfJoinCamp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfJoinCamp[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getStatus() {
        return this.status_;
    }

    public RespOfJoinCamp setStatus(int value) {
        this.status_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasStatus() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfJoinCamp clearStatus() {
        this.status_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public RespOfJoinCamp setSchema(String value) {
        // Null is refused so schema_ never becomes null; equals and hashCode call schema_.equals
        // and schema_.hashCode directly.
        if (value == null) {
            throw new NullPointerException();
        }
        this.schema_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfJoinCamp clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfJoinCamp setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfJoinCamp clearErrNo() {
        this.errNo_ = 0;
        // -5 is every bit except the one worth 4, so this lowers only the errNo flag; clearErrTips
        // uses -9 in the same way for the flag worth 8.
        this.bitField0_ &= -5;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfJoinCamp setErrTips(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.errTips_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfJoinCamp clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public RespOfJoinCamp() {
        clear();
    }

    public RespOfJoinCamp clear() {
        this.bitField0_ = 0;
        this.status_ = 0;
        this.schema_ = "";
        this.errNo_ = 0;
        this.errTips_ = "";
        // Reset to -1 so that a size cached by MessageNano before clearing is not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfJoinCamp)) {
            return false;
        }
        RespOfJoinCamp that = (RespOfJoinCamp) o;
        // A flag mismatch alone makes the messages unequal, so setStatus(0) on one side and no
        // status on the other compare as different.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.status_ == that.status_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.errNo_ == that.errNo_)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.errTips_.equals(that.errTips_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 527 is 17 * 31; each field then folds in as result * 31 + value with the presence flags
        // ignored, so equal messages always hash alike.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.status_;
        result = 31 * result + this.schema_.hashCode();
        result = 31 * result + this.errNo_;
        result = 31 * result + this.errTips_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.status_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.schema_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.errNo_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.errTips_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.status_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.schema_);
        }
        if ((this.bitField0_ & 4) != 0) {
            // errNo is field 3 but still fits a 1-byte tag, so errNo 7 adds 2 bytes; a negative
            // value adds 11, since int32 negatives take ten varint bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.errNo_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.errTips_);
        }
        return size;
    }

    @Override
    public RespOfJoinCamp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags are field number * 8 + wire type: 8 and 24 are varints for fields 1 and 3, and
            // 18 and 34 are length-delimited strings for fields 2 and 4.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.status_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                default:
                    // Fields with other numbers, and known numbers with an unexpected wire type,
                    // are skipped rather than stored; false signals an end-group tag and stops
                    // parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static RespOfJoinCamp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespOfJoinCamp(), data);
    }

    /**
     * Reads from the stream's current position into a fresh instance until readTag returns 0 or an
     * end-group tag appears.
     */
    public static RespOfJoinCamp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfJoinCamp().mergeFrom(input);
    }
}
