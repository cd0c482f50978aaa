/*
 * Describes one plan entry as a nano protobuf message with three optional fields, a string and two
 * int32 values, each tracked by a bit in bitField0_. A setter marks its field present, and the
 * matching clear method unmarks it and restores the default, so presence and value change
 * together. writeTo and computeSerializedSize emit only the marked fields, and equals requires
 * matching bits and values. mergeFrom sets the bit of each field it reads.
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
 * Fields: nextSchema (1), type (2), isRecommend (3).
 */
public final class PlanDetail extends MessageNano {
    private static volatile PlanDetail[] _emptyArray;
    /**
     * Bits: 1 nextSchema, 2 type, 4 isRecommend.
     */
    private int bitField0_;
    private String nextSchema_;
    private int type_;
    private int isRecommend_;

    /**
     * Creates the shared zero-length array once, checking again under the library lock so racing
     * first calls agree on one instance.
     */
    public static PlanDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PlanDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getNextSchema() {
        return this.nextSchema_;
    }

    public PlanDetail setNextSchema(String value) {
        // Null is rejected so nextSchema_ stays non-null for equals, hashCode and writeTo.
        if (value == null) {
            throw new NullPointerException();
        }
        this.nextSchema_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasNextSchema() {
        return (this.bitField0_ & 1) != 0;
    }

    public PlanDetail clearNextSchema() {
        this.nextSchema_ = "";
        // -2 is ~1, so only bit 1 is cleared and the other fields keep their presence.
        this.bitField0_ &= -2;
        return this;
    }

    public int getType() {
        return this.type_;
    }

    public PlanDetail setType(int value) {
        this.type_ = value;
        // Marks type present: setType(0) therefore makes writeTo emit field 2 with value 0, two
        // bytes in all, while a type that was never set writes nothing.
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasType() {
        return (this.bitField0_ & 2) != 0;
    }

    public PlanDetail clearType() {
        this.type_ = 0;
        // -3 is ~2, clearing only the type bit.
        this.bitField0_ &= -3;
        return this;
    }

    public int getIsRecommend() {
        return this.isRecommend_;
    }

    public PlanDetail setIsRecommend(int value) {
        this.isRecommend_ = value;
        // Any int is stored as given, and the class applies no range check.
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasIsRecommend() {
        return (this.bitField0_ & 4) != 0;
    }

    public PlanDetail clearIsRecommend() {
        this.isRecommend_ = 0;
        // -5 is ~4, clearing only the isRecommend bit.
        this.bitField0_ &= -5;
        return this;
    }

    public PlanDetail() {
        clear();
    }

    public PlanDetail clear() {
        // Zeroing the whole bit field unmarks all three fields at once.
        this.bitField0_ = 0;
        this.nextSchema_ = "";
        this.type_ = 0;
        this.isRecommend_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PlanDetail)) {
            return false;
        }
        PlanDetail that = (PlanDetail) o;
        // A set field and an unset field differ even if both hold the default value.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.nextSchema_.equals(that.nextSchema_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.type_ == that.type_)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.isRecommend_ == that.isRecommend_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from 17 * 31 plus the class-name hash and folds in each value with the multiplier
        // 31; presence bits are left out, which stays consistent with equals because equal objects
        // hold equal values.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.nextSchema_.hashCode();
        result = 31 * result + this.type_;
        result = 31 * result + this.isRecommend_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Only bit-marked fields reach the output, in field-number order.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.nextSchema_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.type_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.isRecommend_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must test the same bits as writeTo so the computed size matches the bytes written.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.nextSchema_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.type_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.isRecommend_);
        }
        return size;
    }

    @Override
    public PlanDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 10 is field 1 as a length-delimited string; 16 and 24 are fields 2 and 3 as
            // varints; 0 means end of input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.nextSchema_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.type_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.isRecommend_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                default:
                    // Unknown fields are skipped and lost; an end-group tag also ends the loop.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh instance; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static PlanDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PlanDetail(), data);
    }

    /**
     * Reads from the stream's current position until end of input or an end-group tag.
     */
    public static PlanDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PlanDetail().mergeFrom(input);
    }
}
