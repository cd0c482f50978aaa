/*
 * Protocol-buffer nano message with no declared fields. Serialization writes only what the
 * MessageNano base writes, and the size is taken from the base as well. Parsing loops over tags,
 * skipping each one, until the input ends. equals is true for any two instances, the hash depends
 * only on the class name, and emptyArray lazily builds one zero-length array and returns it on
 * every call.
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
public final class WeMeetFloatingWindow extends MessageNano {
    /**
     * Volatile so that the unlocked first check in emptyArray observes a fully constructed array.
     */
    private static volatile WeMeetFloatingWindow[] _emptyArray;

    /**
     * Uses a double check around the library-wide lock, so concurrent first calls store a single
     * array.
     */
    public static WeMeetFloatingWindow[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WeMeetFloatingWindow[0];
                }
            }
        }
        return _emptyArray;
    }

    public WeMeetFloatingWindow() {
        clear();
    }

    public WeMeetFloatingWindow clear() {
        // -1 marks the serialized size as not yet cached, forcing a fresh computation when it is
        // next needed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WeMeetFloatingWindow)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 527 is 17 * 31; nothing else is mixed in because there are no fields.
        int result = 527 + getClass().getName().hashCode();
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
    public WeMeetFloatingWindow mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 from readTag signals the end of the input.
                case 0:
                    return this;
                default:
                    // If parseUnknownField returns false, the loop ends and the instance is
                    // returned as is.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static WeMeetFloatingWindow parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WeMeetFloatingWindow(), data);
    }

    public static WeMeetFloatingWindow parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WeMeetFloatingWindow().mergeFrom(input);
    }
}
