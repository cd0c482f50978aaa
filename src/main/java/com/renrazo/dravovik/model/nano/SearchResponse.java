/*
 * Implements a protocol buffer nano message type with no fields of its own. Any two instances are
 * equal and hash identically, from the class name. Encoding and size calculation delegate entirely
 * to MessageNano. mergeFrom reads and discards each field until the input ends or a group closes.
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
 * Message with no fields. Unknown fields in the input are skipped.
 */
public final class SearchResponse extends MessageNano {
    /**
     * Zero-length array shared by all callers and created lazily; volatile so the double-checked
     * lock publishes it fully built.
     */
    private static volatile SearchResponse[] _emptyArray;

    /**
     * The second check under InternalNano.LAZY_INIT_LOCK stops concurrent first callers from each
     * allocating an array.
     */
    public static SearchResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SearchResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public SearchResponse() {
        clear();
    }

    public SearchResponse clear() {
        // Marks the cached encoded size stale with -1, the only state this type carries.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SearchResponse)) {
            return false;
        }
        // Any other instance of this class is equal, because there are no fields to compare.
        return true;
    }

    @Override
    public int hashCode() {
        // 527 is 17 * 31. The hash depends on the class name alone, in step with equals.
        int result = 527 + getClass().getName().hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Nothing specific to this type is written; writing defers to MessageNano.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public SearchResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // All nonzero tags are unknown here and skipped. A false result (an end-group
                    // tag) ends the merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parsing into a new instance means malformed bytes throw InvalidProtocolBufferNanoException
     * without leaving a half-filled object.
     */
    public static SearchResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SearchResponse(), data);
    }

    public static SearchResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SearchResponse().mergeFrom(input);
    }
}
