/*
 * Models a lesson evaluation as a protocol buffer nano message with an optional text (field 1), an
 * optional 32-bit satisfaction value (field 2) and a repeated list of labels (field 3). Each
 * scalar field owns a bit in bitField0_; its setter and mergeFrom set the bit, and its clear
 * method drops it. writeTo and computeSerializedSize emit a scalar only when its bit is set, and
 * equals compares the bits as well as the values. mergeFrom appends labels in runs, and writeTo
 * writes them in array order, skipping nulls.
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
 * Fields: desc (1), satisfaction (2), labels (3).
 */
public final class LessonEvaluation extends MessageNano {
    private static volatile LessonEvaluation[] _emptyArray;
    /**
     * Bit 1 marks desc_ as set, and bit 2 marks satisfaction_ as set.
     */
    private int bitField0_;
    private String desc_;
    private int satisfaction_;
    public Label[] labels;

    public static LessonEvaluation[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonEvaluation[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getDesc() {
        return this.desc_;
    }

    public LessonEvaluation setDesc(String value) {
        // Null is refused because equals, hashCode and writeTo call methods on desc_.
        if (value == null) {
            throw new NullPointerException();
        }
        this.desc_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasDesc() {
        return (this.bitField0_ & 1) != 0;
    }

    public LessonEvaluation clearDesc() {
        this.desc_ = "";
        // -2 clears only bit 1.
        this.bitField0_ &= -2;
        return this;
    }

    public int getSatisfaction() {
        return this.satisfaction_;
    }

    /**
     * Any int is accepted, including negatives; there is no range check.
     */
    public LessonEvaluation setSatisfaction(int value) {
        this.satisfaction_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasSatisfaction() {
        return (this.bitField0_ & 2) != 0;
    }

    public LessonEvaluation clearSatisfaction() {
        this.satisfaction_ = 0;
        // -3 has every bit set except 2, so only the satisfaction bit drops and the desc bit
        // stays.
        this.bitField0_ &= -3;
        return this;
    }

    public LessonEvaluation() {
        clear();
    }

    public LessonEvaluation clear() {
        this.bitField0_ = 0;
        this.desc_ = "";
        this.satisfaction_ = 0;
        // The shared empty array, so labels is non-null after clear.
        this.labels = Label.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LessonEvaluation)) {
            return false;
        }
        LessonEvaluation that = (LessonEvaluation) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.desc_.equals(that.desc_))) {
            return false;
        }
        // A set satisfaction of 0 does not equal an unset one, even though both hold 0.
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.satisfaction_ == that.satisfaction_)) {
            return false;
        }
        if (!InternalNano.equals(this.labels, that.labels)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.desc_.hashCode();
        // The raw satisfaction value is added as its own hash; presence bits do not enter the
        // hash.
        result = 31 * result + this.satisfaction_;
        result = 31 * result + InternalNano.hashCode(this.labels);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.desc_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // writeInt32 encodes a negative value as a ten-byte varint, following the protobuf
            // int32 rules.
            output.writeInt32(2, this.satisfaction_);
        }
        // Each non-null label becomes its own field-3 entry; null slots are skipped.
        if (this.labels != null && this.labels.length > 0) {
            for (int i = 0; i < this.labels.length; i++) {
                Label element = this.labels[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.desc_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // computeInt32Size counts the ten bytes a negative value takes, which keeps this in
            // step with writeTo.
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.satisfaction_);
        }
        if (this.labels != null && this.labels.length > 0) {
            for (int i = 0; i < this.labels.length; i++) {
                Label element = this.labels[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public LessonEvaluation mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.desc_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                // Tag 16 is field 2 with wire type 0, a varint: (2 << 3) | 0.
                case 16:
                    this.satisfaction_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                // Tag 26 is field 3, length-delimited; a run of consecutive label entries is read
                // in one pass.
                case 26: {
                    // The count covers only consecutive tag-26 entries. Labels separated by other
                    // fields arrive as separate runs, each appended after the labels already held.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.labels == null ? 0 : this.labels.length;
                    Label[] newArray = new Label[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.labels, 0, newArray, 0, i);
                    }
                    // Every entry but the last reads its trailing tag here; the last one leaves
                    // its tag for the outer loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Label();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Label();
                    input.readMessage(newArray[i]);
                    // Assigned only after the whole run is read, so an exception partway through
                    // leaves the earlier labels untouched.
                    this.labels = newArray;
                    break;
                }
                default:
                    // Unknown tags are skipped without being kept; an end-group tag ends the
                    // merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static LessonEvaluation parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonEvaluation(), data);
    }

    public static LessonEvaluation parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonEvaluation().mergeFrom(input);
    }
}
