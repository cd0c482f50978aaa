/*
 * Holds one label record of three optional fields, two strings and a boolean, and converts it to
 * and from the protocol buffer wire format through the nano runtime. Each setter stores a value
 * and raises one bit in bitField0_. That bit, not the value, decides whether writeTo and
 * computeSerializedSize emit the field, so those two methods must stay in step. mergeFrom reads
 * tags until the input ends and raises the same bits, and both parseFrom methods build a fresh
 * instance and merge into it.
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
 * Fields: labelId (1), labelName (2), selected (3).
 */
public final class LessonLabel extends MessageNano {
    /**
     * Shared zero-length array, created once under the runtime's lazy-init lock and read without
     * locking; volatile makes the double-checked creation in emptyArray publish a fully built
     * array.
     */
    private static volatile LessonLabel[] _emptyArray;
    /**
     * Presence bits: 1 for labelId, 2 for labelName, 4 for selected.
     */
    private int bitField0_;
    private String labelId_;
    private String labelName_;
    private boolean selected_;

    public static LessonLabel[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonLabel[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getLabelId() {
        return this.labelId_;
    }

    public LessonLabel setLabelId(String value) {
        // Null is refused so that equals, hashCode and the writers can call methods on the stored
        // strings without null checks.
        if (value == null) {
            throw new NullPointerException();
        }
        this.labelId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLabelId() {
        return (this.bitField0_ & 1) != 0;
    }

    public LessonLabel clearLabelId() {
        this.labelId_ = "";
        // -2 has every bit set except the lowest, so only the labelId presence bit is cleared and
        // the other two stay as they were.
        this.bitField0_ &= -2;
        return this;
    }

    public String getLabelName() {
        return this.labelName_;
    }

    public LessonLabel setLabelName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.labelName_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasLabelName() {
        return (this.bitField0_ & 2) != 0;
    }

    public LessonLabel clearLabelName() {
        this.labelName_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public boolean getSelected() {
        return this.selected_;
    }

    public LessonLabel setSelected(boolean value) {
        this.selected_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasSelected() {
        return (this.bitField0_ & 4) != 0;
    }

    public LessonLabel clearSelected() {
        this.selected_ = false;
        this.bitField0_ &= -5;
        return this;
    }

    public LessonLabel() {
        clear();
    }

    public LessonLabel clear() {
        this.bitField0_ = 0;
        this.labelId_ = "";
        this.labelName_ = "";
        this.selected_ = false;
        // -1 marks the serialized size as not yet computed, so the runtime recomputes it instead
        // of reusing a stale value.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LessonLabel)) {
            return false;
        }
        LessonLabel that = (LessonLabel) o;
        // A field matches only when both its presence bit and its value match; a cleared labelId
        // and one set to "" hold equal strings but still differ here.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.labelId_.equals(that.labelId_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.labelName_.equals(that.labelName_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.selected_ == that.selected_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the class name and folds in each value with the usual 31 multiplier;
        // presence bits are left out, so two objects that differ only by a bit share a hash while
        // equals still tells them apart.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.labelId_.hashCode();
        result = 31 * result + this.labelName_.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = 31 * result + (this.selected_ ? 1231 : 1237);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.labelId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.labelName_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeBool(3, this.selected_);
        }
        // Field writes go first in field-number order, then the base class adds whatever it holds.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.labelId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.labelName_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.selected_);
        }
        return size;
    }

    @Override
    public LessonLabel mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at the end of input, which ends the loop. Each tag is the field
            // number shifted left by three plus the wire type: 10 is field 1 length-delimited, 18
            // is field 2, and 24 is field 3 as a varint.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A field seen twice keeps the later value.
                    this.labelId_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.labelName_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.selected_ = input.readBool();
                    this.bitField0_ |= 4;
                    break;
                default:
                    // Unknown fields are skipped and dropped; a false return, given for an
                    // end-group tag, stops the merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static LessonLabel parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonLabel(), data);
    }

    public static LessonLabel parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonLabel().mergeFrom(input);
    }
}
