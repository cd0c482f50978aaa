/*
 * Protobuf nano message without declared fields, so an instance carries no data of its own. Its
 * size is the base class's, any two instances are equal, and parsing only skips fields. mergeFrom
 * does the reading for both parseFrom overloads.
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
 * A tag group of a lesson bundle; the app reads none of its fields.
 */
public final class TagGroup extends MessageNano {
    /**
     * Volatile, so the double-checked creation in emptyArray publishes the array to every thread.
     */
    private static volatile TagGroup[] _emptyArray;

    public static TagGroup[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TagGroup[0];
                }
            }
        }
        return _emptyArray;
    }

    public TagGroup() {
        // Sets cachedSize to -1 through clear, so no size is assumed before the first query.
        clear();
    }

    public TagGroup clear() {
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TagGroup)) {
            return false;
        }
        // Any TagGroup equals any other TagGroup, as there is nothing to compare.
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
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public TagGroup mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 marks the end of the input and returns the instance; every other tag goes to
            // parseUnknownField.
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

    public static TagGroup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses a whole byte array into a new instance and throws
        // InvalidProtocolBufferNanoException on malformed data.
        return MessageNano.mergeFrom(new TagGroup(), data);
    }

    public static TagGroup parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TagGroup().mergeFrom(input);
    }
}
