/*
 * Protobuf nano message for a request with no declared fields, so an instance carries no data and
 * any bytes parsed into it are skipped. Static parseFrom makes a new instance and fills it through
 * mergeFrom. emptyArray makes its zero-length array once and shares it.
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
 * The request body of EzClientApi.SubmitUserAnswer; no caller sets a field of it yet.
 */
public final class SubmitUserAnswerBody extends MessageNano {
    /**
     * Volatile, so a reader outside the lock sees the array once another thread has published it.
     */
    private static volatile SubmitUserAnswerBody[] _emptyArray;

    public static SubmitUserAnswerBody[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SubmitUserAnswerBody[0];
                }
            }
        }
        return _emptyArray;
    }

    public SubmitUserAnswerBody() {
        clear();
    }

    public SubmitUserAnswerBody clear() {
        // Resetting cachedSize to -1 drops any remembered serialized size.
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SubmitUserAnswerBody)) {
            return false;
        }
        // Every instance is equal to every other, because there are no fields to differ.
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
        // No fields add to the size, so the base class's count is the whole result.
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public SubmitUserAnswerBody mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // For ordinary tags, parseUnknownField skips the field. On an end-group tag it
                    // returns false, which stops parsing and leaves the rest of the input unread.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static SubmitUserAnswerBody parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SubmitUserAnswerBody(), data);
    }

    public static SubmitUserAnswerBody parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SubmitUserAnswerBody().mergeFrom(input);
    }
}
