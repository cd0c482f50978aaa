/*
 * Serializes and parses a protobuf nano message with two optional strings, partOfSpeech in field 1
 * and text in field 2. Each setter rejects null, stores the value and raises a presence bit; the
 * matching clear method resets the value to "" and drops the bit. writeTo and
 * computeSerializedSize emit only fields whose bit is set, and equals compares the bits as well as
 * the values. mergeFrom fills fields from tags until the input ends, and parseFrom wraps it for a
 * new instance.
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
 * Fields: partOfSpeech (1), text (2).
 */
public final class Source extends MessageNano {
    private static volatile Source[] _emptyArray;
    /**
     * Bit 1 tracks partOfSpeech_ and bit 2 tracks text_.
     */
    private int bitField0_;
    private String partOfSpeech_;
    private String text_;

    public static Source[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Source[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getPartOfSpeech() {
        return this.partOfSpeech_;
    }

    public Source setPartOfSpeech(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.partOfSpeech_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPartOfSpeech() {
        return (this.bitField0_ & 1) != 0;
    }

    public Source clearPartOfSpeech() {
        // Resetting to "" keeps getPartOfSpeech non-null, and dropping the bit makes writeTo omit
        // the field.
        this.partOfSpeech_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getText() {
        return this.text_;
    }

    public Source setText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.text_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasText() {
        return (this.bitField0_ & 2) != 0;
    }

    public Source clearText() {
        this.text_ = "";
        // -3 is every bit except the value 2, so only the text_ presence bit is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public Source() {
        clear();
    }

    public Source clear() {
        this.bitField0_ = 0;
        this.partOfSpeech_ = "";
        this.text_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Source)) {
            return false;
        }
        Source that = (Source) o;
        // A field that was set to "" and one that was never set hold the same string but differ in
        // their bit, so the two messages are not equal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.partOfSpeech_.equals(that.partOfSpeech_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.text_.equals(that.text_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // The hash uses the string values only; equal messages already share both values, so their
        // hashes agree.
        result = 31 * result + this.partOfSpeech_.hashCode();
        result = 31 * result + this.text_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // Presence, not content, decides what is written, so text explicitly set to "" is
            // still sent as an empty string.
            output.writeString(1, this.partOfSpeech_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.text_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // These conditions must mirror writeTo exactly, or the computed size will not match the
        // bytes written.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.partOfSpeech_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.text_);
        }
        return size;
    }

    @Override
    public Source mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 length-delimited (1 << 3 | 2); tag 18 is field 2 (2 << 3 | 2).
                case 10:
                    this.partOfSpeech_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.text_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Unknown fields are skipped and not retained, so re-serializing drops them; a
                    // false result ends the message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static Source parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Source(), data);
    }

    public static Source parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Source().mergeFrom(input);
    }
}
