/*
 * Holds a protobuf-nano message of a 64-bit value, an int and a string, each with explicit
 * presence tracked in bitField0_ as bits 1, 2 and 4. Setters set a bit, and clear methods reset
 * the value and remove the bit. writeTo, computeSerializedSize and equals all consult those bits,
 * so a field set to 0 or "" is still written and still differs from an unset one. mergeFrom sets
 * the matching bit as it reads each field, so presence survives a round trip.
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
 * Fields: learnTime (1), levelId (2), schema (3).
 */
public final class LearnTime extends MessageNano {
    private static volatile LearnTime[] _emptyArray;
    /**
     * Presence bits: 1 for learnTime_, 2 for levelId_ and 4 for schema_.
     */
    private int bitField0_;
    private long learnTime_;
    private int levelId_;
    private String schema_;

    public static LearnTime[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LearnTime[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getLearnTime() {
        return this.learnTime_;
    }

    public LearnTime setLearnTime(long value) {
        this.learnTime_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLearnTime() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 clears bit 1 only, so the other presence bits survive.
     */
    public LearnTime clearLearnTime() {
        this.learnTime_ = 0L;
        this.bitField0_ &= -2;
        return this;
    }

    public int getLevelId() {
        return this.levelId_;
    }

    public LearnTime setLevelId(int value) {
        this.levelId_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasLevelId() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 clears only bit 2.
     */
    public LearnTime clearLevelId() {
        this.levelId_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    /**
     * Rejects null so that schema_ stays non-null for equals, hashCode and writeTo.
     */
    public LearnTime setSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.schema_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * -5 clears only bit 4.
     */
    public LearnTime clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public LearnTime() {
        clear();
    }

    public LearnTime clear() {
        this.bitField0_ = 0;
        this.learnTime_ = 0L;
        this.levelId_ = 0;
        this.schema_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LearnTime)) {
            return false;
        }
        LearnTime that = (LearnTime) o;
        // Each field matches only when both its presence bit and its value agree.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.learnTime_ == that.learnTime_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.levelId_ == that.levelId_)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Folds the long into an int by XORing its high and low halves. For example,
        // 0x0000000100000005 gives 1 ^ 5 = 4.
        result = 31 * result + (int) (this.learnTime_ ^ (this.learnTime_ >>> 32));
        result = 31 * result + this.levelId_;
        result = 31 * result + this.schema_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // Writing depends on presence, so setLearnTime(0) still emits tag 8 with a zero
            // varint.
            output.writeInt64(1, this.learnTime_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.levelId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.schema_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Uses the same presence tests as writeTo, so the sum matches the bytes written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.learnTime_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.levelId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.schema_);
        }
        return size;
    }

    @Override
    public LearnTime mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 8 is field 1 and tag 16 is field 2, both varints. Tag 26 is field 3,
            // length-delimited, and 0 marks the end of input.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.learnTime_ = input.readInt64();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.levelId_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                default:
                    // Skips unknown fields. A false result at an end-group tag stops the parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a byte array into a fresh instance. Malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static LearnTime parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LearnTime(), data);
    }

    public static LearnTime parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LearnTime().mergeFrom(input);
    }
}
