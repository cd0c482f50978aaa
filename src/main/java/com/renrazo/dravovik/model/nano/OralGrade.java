/*
 * A protocol-buffer message holding four integer grades and an optional nested OralGradeDetails.
 * Each grade has a presence bit in bitField0_ that its setter raises and its clear method drops.
 * writeTo, computeSerializedSize and equals all read those bits, while the nested message counts
 * as present whenever details is non-null. mergeFrom fills the same state from tagged input, and
 * repeated details records are merged into one nested object rather than replacing it.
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
 * Fields: totalGrade (1), pronounceGrade (2), fluencyGrade (3), integrityGrade (4), details (5).
 */
public final class OralGrade extends MessageNano {
    private static volatile OralGrade[] _emptyArray;
    /**
     * Presence bits: 1 totalGrade_, 2 pronounceGrade_, 4 fluencyGrade_, 8 integrityGrade_. details
     * has no bit, and null means absent.
     */
    private int bitField0_;
    private int totalGrade_;
    private int pronounceGrade_;
    private int fluencyGrade_;
    private int integrityGrade_;
    /**
     * Public and nullable. writeTo emits field 5 whenever it is non-null, even if the nested
     * message itself holds nothing.
     */
    public OralGradeDetails details;

    /**
     * Returns one shared zero-length array, created under double-checked locking on the first
     * call.
     */
    public static OralGrade[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OralGrade[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getTotalGrade() {
        return this.totalGrade_;
    }

    public OralGrade setTotalGrade(int value) {
        this.totalGrade_ = value;
        // Raising the bit makes writeTo emit the grade even when it is 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTotalGrade() {
        return (this.bitField0_ & 1) != 0;
    }

    public OralGrade clearTotalGrade() {
        this.totalGrade_ = 0;
        // -2 is ~1, so only bit 1 is cleared. The value also returns to 0, so equals sees the same
        // state as a field that was never set.
        this.bitField0_ &= -2;
        return this;
    }

    public int getPronounceGrade() {
        return this.pronounceGrade_;
    }

    public OralGrade setPronounceGrade(int value) {
        this.pronounceGrade_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasPronounceGrade() {
        return (this.bitField0_ & 2) != 0;
    }

    public OralGrade clearPronounceGrade() {
        this.pronounceGrade_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public int getFluencyGrade() {
        return this.fluencyGrade_;
    }

    public OralGrade setFluencyGrade(int value) {
        this.fluencyGrade_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasFluencyGrade() {
        return (this.bitField0_ & 4) != 0;
    }

    public OralGrade clearFluencyGrade() {
        this.fluencyGrade_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public int getIntegrityGrade() {
        return this.integrityGrade_;
    }

    public OralGrade setIntegrityGrade(int value) {
        this.integrityGrade_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasIntegrityGrade() {
        return (this.bitField0_ & 8) != 0;
    }

    public OralGrade clearIntegrityGrade() {
        this.integrityGrade_ = 0;
        // -9 is ~8, so only the integrity bit drops. For example, bits 0b1111 become 0b0111.
        this.bitField0_ &= -9;
        return this;
    }

    public OralGrade() {
        clear();
    }

    public OralGrade clear() {
        this.bitField0_ = 0;
        this.totalGrade_ = 0;
        this.pronounceGrade_ = 0;
        this.fluencyGrade_ = 0;
        this.integrityGrade_ = 0;
        // Clearing drops the reference instead of clearing the nested object, so code still
        // holding the old details keeps it unchanged.
        this.details = null;
        // -1 marks the cached serialized size as stale so it is recomputed on the next query.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OralGrade)) {
            return false;
        }
        OralGrade that = (OralGrade) o;
        // Presence and value must both match, so setTotalGrade(0) makes a message unequal to a
        // fresh one even though both hold 0.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.totalGrade_ == that.totalGrade_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.pronounceGrade_ == that.pronounceGrade_)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.fluencyGrade_ == that.fluencyGrade_)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.integrityGrade_ == that.integrityGrade_)) {
            return false;
        }
        // Nested messages compare through their own equals, and null only equals null.
        if (this.details == null ? that.details != null : !this.details.equals(that.details)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Grades are folded in without their presence bits. This stays consistent with equals,
        // which also demands equal values.
        result = 31 * result + this.totalGrade_;
        result = 31 * result + this.pronounceGrade_;
        result = 31 * result + this.fluencyGrade_;
        result = 31 * result + this.integrityGrade_;
        // A null details contributes 0 to the hash.
        result = 31 * result + (this.details == null ? 0 : this.details.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.totalGrade_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.pronounceGrade_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.fluencyGrade_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(4, this.integrityGrade_);
        }
        if (this.details != null) {
            // Written as a length-prefixed nested record under field 5.
            output.writeMessage(5, this.details);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must add the same fields under the same conditions as writeTo, since this size becomes
        // the length prefix when the message is nested.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.totalGrade_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.pronounceGrade_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.fluencyGrade_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.integrityGrade_);
        }
        if (this.details != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.details);
        }
        return size;
    }

    @Override
    public OralGrade mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags 8, 16, 24 and 32 are fields 1 to 4 as varints (field number times 8). Tag 42 is
            // field 5 as length-delimited data, and 0 ends the input.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.totalGrade_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.pronounceGrade_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.fluencyGrade_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 32:
                    this.integrityGrade_ = input.readInt32();
                    this.bitField0_ |= 8;
                    break;
                case 42:
                    // Reusing an existing details means a second field-5 record merges into the
                    // first: the string it carries overwrites, and everything else is kept.
                    if (this.details == null) {
                        this.details = new OralGradeDetails();
                    }
                    input.readMessage(this.details);
                    break;
                default:
                    // Other fields are skipped and not retained. A false result, from an end-group
                    // tag, ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a whole byte array into a new message. Malformed data surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static OralGrade parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OralGrade(), data);
    }

    /**
     * Reads until the end of input or an end-group tag, leaving the stream positioned where
     * parsing stopped.
     */
    public static OralGrade parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new OralGrade().mergeFrom(input);
    }
}
