/*
 * Holds four optional int32 scores, avgScore, fluencyScore, accuracyScore and integrityScore
 * (fields 1 to 4), as a protobuf nano message. Each score has a presence bit in bitField0_, so a
 * score explicitly set to 0 can be told apart from an unset one. Setters and mergeFrom set the
 * bit, clear methods remove it, and writeTo, computeSerializedSize and equals test it. No range is
 * enforced; any int is stored and written as given.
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
 * Fields: avgScore (1), fluencyScore (2), accuracyScore (3), integrityScore (4).
 */
public final class DubScore extends MessageNano {
    private static volatile DubScore[] _emptyArray;
    /**
     * Presence bits: 1 avgScore, 2 fluencyScore, 4 accuracyScore, 8 integrityScore.
     */
    private int bitField0_;
    private int avgScore_;
    private int fluencyScore_;
    private int accuracyScore_;
    private int integrityScore_;

    public static DubScore[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DubScore[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getAvgScore() {
        return this.avgScore_;
    }

    /**
     * No range check. A negative value is accepted and, as a protobuf int32 varint, takes ten
     * bytes on the wire, while a value such as 100 takes one.
     */
    public DubScore setAvgScore(int value) {
        this.avgScore_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasAvgScore() {
        return (this.bitField0_ & 1) != 0;
    }

    public DubScore clearAvgScore() {
        // Resets to 0 and clears bit 1 (-2 keeps every other bit). hasAvgScore then turns false,
        // though getAvgScore returns 0 just as it does for a score set to 0.
        this.avgScore_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public int getFluencyScore() {
        return this.fluencyScore_;
    }

    public DubScore setFluencyScore(int value) {
        this.fluencyScore_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasFluencyScore() {
        return (this.bitField0_ & 2) != 0;
    }

    public DubScore clearFluencyScore() {
        this.fluencyScore_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public int getAccuracyScore() {
        return this.accuracyScore_;
    }

    public DubScore setAccuracyScore(int value) {
        this.accuracyScore_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasAccuracyScore() {
        return (this.bitField0_ & 4) != 0;
    }

    public DubScore clearAccuracyScore() {
        this.accuracyScore_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public int getIntegrityScore() {
        return this.integrityScore_;
    }

    public DubScore setIntegrityScore(int value) {
        this.integrityScore_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasIntegrityScore() {
        return (this.bitField0_ & 8) != 0;
    }

    public DubScore clearIntegrityScore() {
        this.integrityScore_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public DubScore() {
        clear();
    }

    /**
     * Zeroes all scores and presence bits; a cachedSize of -1 forces the serialized size to be
     * recomputed.
     */
    public DubScore clear() {
        this.bitField0_ = 0;
        this.avgScore_ = 0;
        this.fluencyScore_ = 0;
        this.accuracyScore_ = 0;
        this.integrityScore_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DubScore)) {
            return false;
        }
        DubScore that = (DubScore) o;
        // A score set to 0 is not equal to an unset score, since the presence bits differ even
        // though both values are 0.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.avgScore_ == that.avgScore_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.fluencyScore_ == that.fluencyScore_)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.accuracyScore_ == that.accuracyScore_)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.integrityScore_ == that.integrityScore_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Adds the raw scores without presence bits; int overflow simply wraps, which still yields
        // a usable hash.
        result = 31 * result + this.avgScore_;
        result = 31 * result + this.fluencyScore_;
        result = 31 * result + this.accuracyScore_;
        result = 31 * result + this.integrityScore_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // A present score is written even when it is 0; absent scores produce no bytes.
            output.writeInt32(1, this.avgScore_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.fluencyScore_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.accuracyScore_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(4, this.integrityScore_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Adds each score's size under the same presence tests as writeTo, so the computed length
        // matches the output.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.avgScore_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.fluencyScore_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.accuracyScore_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.integrityScore_);
        }
        return size;
    }

    @Override
    public DubScore mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags 8, 16, 24 and 32 are fields 1 to 4 shifted left three bits with wire type 0
            // (varint), e.g. 3 << 3 = 24 for accuracyScore. Any of these fields sent with another
            // wire type has a different tag and goes to the unknown-field branch.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.avgScore_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.fluencyScore_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.accuracyScore_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 32:
                    this.integrityScore_ = input.readInt32();
                    this.bitField0_ |= 8;
                    break;
                default:
                    // Unrecognised tags are skipped; when the library returns false, parsing ends
                    // with the scores read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException for malformed bytes.
     */
    public static DubScore parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DubScore(), data);
    }

    public static DubScore parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new DubScore().mergeFrom(input);
    }
}
