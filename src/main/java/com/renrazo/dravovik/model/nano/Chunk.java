/*
 * Protobuf nano message with an optional string in field 1 and an optional boolean in field 2.
 * Bits 1 and 2 of bitField0_ record which of them were set or parsed. writeTo and
 * computeSerializedSize include a field only when its bit is set. equals requires both bits and
 * values to match.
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
 * Fields: text (1), isPlaceholder (2).
 */
public final class Chunk extends MessageNano {
    private static volatile Chunk[] _emptyArray;
    /**
     * Bit 1 tracks text_ and bit 2 tracks isPlaceholder_. A cleared field keeps its default value
     * with its bit off.
     */
    private int bitField0_;
    private String text_;
    private boolean isPlaceholder_;

    public static Chunk[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Chunk[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getText() {
        return this.text_;
    }

    public Chunk setText(String value) {
        // Null text is rejected so text_.equals and text_.hashCode are safe to call without
        // checks.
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

    public Chunk clearText() {
        this.text_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public boolean getIsPlaceholder() {
        return this.isPlaceholder_;
    }

    public Chunk setIsPlaceholder(boolean value) {
        // Setting false still raises bit 2, so an explicit false is distinct from unset and gets
        // written.
        this.isPlaceholder_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasIsPlaceholder() {
        return (this.bitField0_ & 2) != 0;
    }

    public Chunk clearIsPlaceholder() {
        this.isPlaceholder_ = false;
        // -3 is ~2, clearing only the isPlaceholder_ bit.
        this.bitField0_ &= -3;
        return this;
    }

    public Chunk() {
        clear();
    }

    public Chunk clear() {
        this.bitField0_ = 0;
        this.text_ = "";
        this.isPlaceholder_ = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Chunk)) {
            return false;
        }
        Chunk that = (Chunk) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.text_.equals(that.text_))) {
            return false;
        }
        // An explicit false and an unset false compare unequal because their presence bits differ.
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.isPlaceholder_ == that.isPlaceholder_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.text_.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = 31 * result + (this.isPlaceholder_ ? 1231 : 1237);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.text_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // A bool is one varint byte after the tag, so an explicit false costs two bytes in
            // total.
            output.writeBool(2, this.isPlaceholder_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.text_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.isPlaceholder_);
        }
        return size;
    }

    @Override
    public Chunk mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.text_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                // Tag 16 is field 2 with varint wire type. readBool treats any non-zero varint as
                // true.
                case 16:
                    this.isPlaceholder_ = input.readBool();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Undeclared fields are skipped and not kept. An end-group tag makes
                    // parseUnknownField return false and ends the merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static Chunk parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Chunk(), data);
    }

    public static Chunk parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Chunk().mergeFrom(input);
    }
}
