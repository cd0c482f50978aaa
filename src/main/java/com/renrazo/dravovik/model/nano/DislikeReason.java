/*
 * Holds a dislike reason made of two optional strings, text (field 1) and tagId (field 2), as a
 * protobuf nano message. The presence of each string is kept in bitField0_, bit 1 for text and bit
 * 2 for tagId. The setters and mergeFrom set these bits, the clear methods remove them, and
 * writeTo, computeSerializedSize and equals all test them.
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
 * Fields: text (1), tagId (2).
 */
public final class DislikeReason extends MessageNano {
    /**
     * Shared zero-length array, created once under the library lock by emptyArray and published
     * through volatile.
     */
    private static volatile DislikeReason[] _emptyArray;
    private int bitField0_;
    private String text_;
    private String tagId_;

    public static DislikeReason[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DislikeReason[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getText() {
        return this.text_;
    }

    /**
     * Rejects null to keep text_ non-null for equals and hashCode; "" is accepted and marks the
     * field present, so it is serialized.
     */
    public DislikeReason setText(String value) {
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

    public DislikeReason clearText() {
        this.text_ = "";
        // -2 clears only bit 1, leaving tagId's presence untouched.
        this.bitField0_ &= -2;
        return this;
    }

    public String getTagId() {
        return this.tagId_;
    }

    public DislikeReason setTagId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.tagId_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasTagId() {
        return (this.bitField0_ & 2) != 0;
    }

    public DislikeReason clearTagId() {
        this.tagId_ = "";
        // -3 clears only bit 2, leaving text's presence untouched.
        this.bitField0_ &= -3;
        return this;
    }

    public DislikeReason() {
        clear();
    }

    /**
     * Resets both fields to "" and the presence bits to 0; a cachedSize of -1 makes the library
     * recompute the serialized size.
     */
    public DislikeReason clear() {
        this.bitField0_ = 0;
        this.text_ = "";
        this.tagId_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DislikeReason)) {
            return false;
        }
        DislikeReason that = (DislikeReason) o;
        // An unset text and a text explicitly set to "" differ here, because their presence bits
        // differ.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.text_.equals(that.text_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.tagId_.equals(that.tagId_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes values only; equal messages still hash alike because equals also requires equal
        // values.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.text_.hashCode();
        result = 31 * result + this.tagId_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Only present fields are written, field 1 before field 2, followed by what the base class
        // writes.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.text_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.tagId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Mirrors writeTo's conditions, so the size matches the bytes written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.text_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.tagId_);
        }
        return size;
    }

    @Override
    public DislikeReason mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 10 is field 1 and 18 is field 2, both length-delimited; 0 signals end of input,
            // and a later duplicate string overwrites an earlier one.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.text_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.tagId_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Other tags are skipped; a false result from the library stops parsing and
                    // returns what was read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static DislikeReason parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DislikeReason(), data);
    }

    public static DislikeReason parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new DislikeReason().mergeFrom(input);
    }
}
