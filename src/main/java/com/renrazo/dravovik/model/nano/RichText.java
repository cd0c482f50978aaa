/*
 * Implements a protocol buffer nano message holding one string without a presence flag. An empty
 * or null text is treated as absent and is not written. mergeFrom overwrites text each time field
 * 1 appears, so the last occurrence wins. Each static parseFrom builds a fresh instance, whose
 * constructor calls clear, and merges into it.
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
 * Fields: text (1). Unknown fields in the input are skipped.
 */
public final class RichText extends MessageNano {
    private static volatile RichText[] _emptyArray;
    /**
     * Public and unguarded, so it may hold null. clear sets it to "", and writeTo and equals both
     * allow for null.
     */
    public String text;

    public static RichText[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RichText[0];
                }
            }
        }
        return _emptyArray;
    }

    public RichText() {
        clear();
    }

    public RichText clear() {
        // Resets text to "" and marks the cached encoded size (-1) as stale.
        this.text = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RichText)) {
            return false;
        }
        RichText other = (RichText) o;
        // A null text equals only another null text. Otherwise String.equals decides, so "" and
        // null are unequal.
        if (this.text == null) {
            return other.text == null;
        }
        return this.text.equals(other.text);
    }

    @Override
    public int hashCode() {
        // Only the class name feeds the hash, so equal instances always share it, whatever their
        // text.
        int result = 527 + getClass().getName().hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Skipping empty text means a message with text "" encodes to nothing and parses back with
        // text "", not null.
        if (this.text != null && !this.text.isEmpty()) {
            output.writeString(1, this.text);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.text != null && !this.text.isEmpty()) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
        }
        return size;
    }

    @Override
    public RichText mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 shifted left by 3 with wire type 2 (length-delimited). A
                // repeated field 1 replaces the earlier value.
                case 10:
                    this.text = input.readString();
                    break;
                default:
                    // Unknown fields are skipped. A false result (an end-group tag) ends the
                    // merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses into a new instance, so bad input raises InvalidProtocolBufferNanoException and
     * leaves no object half filled.
     */
    public static RichText parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RichText(), data);
    }

    public static RichText parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RichText().mergeFrom(input);
    }
}
