/*
 * Holds a single optional string, text, under field number 1 in the nano protobuf format. Presence
 * is bit 1 of bitField0_. setText and mergeFrom set it, and clearText and clear() drop it. writeTo
 * and computeSerializedSize act only when the bit is set, so an explicitly set empty string is
 * still encoded. equals checks the flag and the value, while hashCode checks only the value.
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
 * Fields: text (1).
 */
public final class ExerciseStem extends MessageNano {
    private static volatile ExerciseStem[] _emptyArray;
    private int bitField0_;
    private String text_;

    public static ExerciseStem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseStem[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getText() {
        return this.text_;
    }

    /**
     * Null is rejected so text_ always holds a string, which getText, equals and hashCode rely on.
     */
    public ExerciseStem setText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.text_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasText() {
        return (this.bitField0_ & 1) != 0;
    }

    public ExerciseStem clearText() {
        this.text_ = "";
        // -2 clears bit 1 only. The value goes back to "" so getText never returns null.
        this.bitField0_ &= -2;
        return this;
    }

    public ExerciseStem() {
        clear();
    }

    public ExerciseStem clear() {
        this.bitField0_ = 0;
        this.text_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExerciseStem)) {
            return false;
        }
        ExerciseStem that = (ExerciseStem) o;
        // An instance with setText("") is not equal to a new one, though both hold "" and hash the
        // same.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.text_.equals(that.text_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.text_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.text_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // For text "abc" this adds 5 bytes: one tag byte, one length byte and three
            // characters.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.text_);
        }
        return size;
    }

    @Override
    public ExerciseStem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited. If it appears twice, the later string wins.
                case 10:
                    this.text_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                default:
                    // Other tags are skipped. A false result from an end-group tag ends the parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ExerciseStem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ExerciseStem(), data);
    }

    public static ExerciseStem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ExerciseStem().mergeFrom(input);
    }
}
