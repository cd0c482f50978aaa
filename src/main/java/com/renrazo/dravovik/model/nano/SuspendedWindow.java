/*
 * Represents a two-string protobuf message: imageUrl as field 1 and schema as field 2. Bits 1 and
 * 2 of bitField0_ record which of them were explicitly set. The setters and mergeFrom raise a bit,
 * and clearImageUrl, clearSchema and clear() lower it. equals, writeTo and computeSerializedSize
 * all consult those bits. parseFrom starts from a cleared instance and runs mergeFrom until the
 * input is exhausted.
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
 * Fields: imageUrl (1), schema (2).
 */
public final class SuspendedWindow extends MessageNano {
    /**
     * Shared zero-length array, built once under the library lock. It is volatile so the
     * double-checked read sees it fully published.
     */
    private static volatile SuspendedWindow[] _emptyArray;
    /**
     * Bit 1 marks imageUrl as set, bit 2 marks schema.
     */
    private int bitField0_;
    private String imageUrl_;
    private String schema_;

    public static SuspendedWindow[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SuspendedWindow[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getImageUrl() {
        return this.imageUrl_;
    }

    public SuspendedWindow setImageUrl(String value) {
        // Null is rejected, keeping the field non-null for equals, hashCode and writeTo.
        if (value == null) {
            throw new NullPointerException();
        }
        this.imageUrl_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasImageUrl() {
        return (this.bitField0_ & 1) != 0;
    }

    public SuspendedWindow clearImageUrl() {
        this.imageUrl_ = "";
        // -2 is ~1: only imageUrl's bit is cleared, and the value returns to "".
        this.bitField0_ &= -2;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public SuspendedWindow setSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.schema_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 2) != 0;
    }

    public SuspendedWindow clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public SuspendedWindow() {
        clear();
    }

    public SuspendedWindow clear() {
        this.bitField0_ = 0;
        this.imageUrl_ = "";
        this.schema_ = "";
        // -1 marks the cached serialized size as stale.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SuspendedWindow)) {
            return false;
        }
        SuspendedWindow that = (SuspendedWindow) o;
        // Presence bits must match along with values, so schema set to "" is not equal to schema
        // left unset.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.imageUrl_.equals(that.imageUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The presence bits are not hashed, which stays consistent with equals. 527 is 17 * 31.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.imageUrl_.hashCode();
        result = 31 * result + this.schema_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A field is written whenever its bit is set, even if empty. setImageUrl("") still costs
        // two bytes: tag 10 and length 0.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.imageUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.schema_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.imageUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.schema_);
        }
        return size;
    }

    @Override
    public SuspendedWindow mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (length-delimited), and tag 18 is field 2
                // with the same wire type.
                case 10:
                    this.imageUrl_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Unrecognised fields are skipped. A false return, from an end-group tag, ends
                    // parsing of this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static SuspendedWindow parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SuspendedWindow(), data);
    }

    public static SuspendedWindow parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SuspendedWindow().mergeFrom(input);
    }
}
