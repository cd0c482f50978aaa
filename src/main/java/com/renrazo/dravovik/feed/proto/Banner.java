/*
 * A protobuf nano message with no fields of its own: the serialized size and output come entirely
 * from the base class, and mergeFrom consumes the input by skipping each field until it ends.
 */
package com.renrazo.dravovik.feed.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The banner of an EO lesson map card; the app reads none of its fields.
 */
public final class Banner extends MessageNano {
    /**
     * Zero-length array made once, on the first emptyArray call, and then returned to every
     * caller.
     */
    private static volatile Banner[] _emptyArray;

    public static Banner[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Banner[0];
                }
            }
        }
        return _emptyArray;
    }

    public Banner() {
        clear();
    }

    public Banner clear() {
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Banner)) {
            return false;
        }
        // No field can differ between two instances, so type alone decides equality.
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Nothing is added to the base size, matching writeTo, which writes nothing of its own.
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public Banner mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Tag 0 means no bytes remain; unknown tags are skipped, and a false result from
        // parseUnknownField, given for an end-group tag, returns early.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static Banner parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Banner(), data);
    }

    /**
     * Decodes from an open coded stream into a new instance; read failures propagate as
     * IOException.
     */
    public static Banner parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Banner().mergeFrom(input);
    }
}
