/*
 * Serializes and parses a protobuf nano message with an int in field 1 and a string in field 2,
 * using explicit presence. The setters store a value and raise a bit in bitField0_. writeTo,
 * computeSerializedSize and equals all consult those bits, so a field that was never set is
 * neither sent nor counted. mergeFrom reads tags until the input ends, storing each known field
 * and marking it set. Both static parseFrom methods run a fresh instance through mergeFrom.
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
 * Fields: fixed (1).
 */
public final class Snippet extends MessageNano {
    private static volatile Snippet[] _emptyArray;
    /**
     * Bit 1 marks fixed_ as set and bit 2 marks name_; a field whose bit is clear is treated as
     * absent even though it still holds a value.
     */
    private int bitField0_;
    private int fixed_;
    private String name_;

    /**
     * Returns one shared zero-length array, created on first use under the library's lazy-init
     * lock. The volatile field and the second null check keep two threads from each publishing
     * their own array.
     */
    public static Snippet[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Snippet[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getFixed() {
        return this.fixed_;
    }

    public Snippet setFixed(int value) {
        this.fixed_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public String getName() {
        return this.name_;
    }

    public Snippet setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.name_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasFixed() {
        return (this.bitField0_ & 1) != 0;
    }

    public Snippet clearFixed() {
        this.fixed_ = 0;
        // -2 has every bit but the lowest set, so this clears only the fixed_ presence bit and
        // leaves bit 2 for name_ alone.
        this.bitField0_ &= -2;
        return this;
    }

    public Snippet() {
        clear();
    }

    public Snippet clear() {
        this.bitField0_ = 0;
        this.fixed_ = 0;
        this.name_ = "";
        // -1 marks the serialized size as not yet computed, so a size cached before clearing is
        // not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Snippet)) {
            return false;
        }
        Snippet that = (Snippet) o;
        // Presence bits are compared as well as values, so a message with fixed set to 0 is not
        // equal to one where fixed was never set, although getFixed returns 0 for both.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.fixed_ == that.fixed_)
                || (this.bitField0_ & 2) != (that.bitField0_ & 2) || !this.name_.equals(that.name_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only the values feed the hash, not the presence bits; equal messages still hash alike
        // because equality requires equal values.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.fixed_;
        result = 31 * result + this.name_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.fixed_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.name_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.fixed_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name_);
        }
        return size;
    }

    @Override
    public Snippet mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag yields 0 at the end of input, which ends the message.
                case 0:
                    return this;
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0); tag 18 is field 2,
                // length-delimited (2 << 3 | 2).
                case 8:
                    this.fixed_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.name_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Unrecognised tags are skipped rather than kept; a false result (an end-group
                    // tag) stops reading this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static Snippet parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Snippet(), data);
    }

    public static Snippet parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Snippet().mergeFrom(input);
    }
}
