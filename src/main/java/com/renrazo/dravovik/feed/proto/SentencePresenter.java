/*
 * Handles a protobuf nano message with no fields: encoding writes nothing and decoding skips each
 * field until the input ends or an end-group tag appears. Instances hold no data, so all of them
 * compare equal and return the same hash code.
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
 * A part of a feed item that the app reads no field of.
 */
public final class SentencePresenter extends MessageNano {
    /**
     * Shared zero-length array, allocated on the first call to emptyArray.
     */
    private static volatile SentencePresenter[] _emptyArray;

    /**
     * Double-checked locking keeps the common path lock-free and stops two threads from each
     * publishing an array.
     */
    public static SentencePresenter[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SentencePresenter[0];
                }
            }
        }
        return _emptyArray;
    }

    public SentencePresenter() {
        clear();
    }

    /**
     * The only state is cachedSize; -1 means the size must be recomputed before use.
     */
    public SentencePresenter clear() {
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SentencePresenter)) {
            return false;
        }
        // Any instance of this class passes, as there are no fields to compare.
        return true;
    }

    @Override
    public int hashCode() {
        // Hash is 527 plus the class name's hash, so it is equal for all instances, as equals
        // requires.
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
        // Base size is 0, so an encoded instance has no bytes.
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public SentencePresenter mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // Skipping the unknown field moves the stream past its payload; a false return
                    // stops at an end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * An empty array gives a new instance; bad data raises InvalidProtocolBufferNanoException.
     */
    public static SentencePresenter parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SentencePresenter(), data);
    }

    public static SentencePresenter parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SentencePresenter().mergeFrom(input);
    }
}
