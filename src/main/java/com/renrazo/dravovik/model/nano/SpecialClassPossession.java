/*
 * Represents a protobuf nano message that declares no fields. Parsing consumes and discards every
 * field until the input ends or an end-group tag appears. Writing emits only what the base class
 * adds. All instances therefore compare equal and share one hash.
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
public final class SpecialClassPossession extends MessageNano {
    private static volatile SpecialClassPossession[] _emptyArray;

    /**
     * Hands out one cached zero-length array, built once under the library lock and published
     * through the volatile field.
     */
    public static SpecialClassPossession[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SpecialClassPossession[0];
                }
            }
        }
        return _emptyArray;
    }

    public SpecialClassPossession() {
        clear();
    }

    public SpecialClassPossession clear() {
        // With no fields to reset, clearing only invalidates the cached serialized size.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SpecialClassPossession)) {
            return false;
        }
        // With no state to compare, any instance of this class equals any other.
        return true;
    }

    @Override
    public int hashCode() {
        // Depends only on the class name, so it is the same for every instance, consistent with
        // equals.
        int result = 527 + getClass().getName().hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Without fields the size is just what the base class reports.
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public SpecialClassPossession mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // Each tag is skipped; a false result (end-group) ends the message, as does
                    // tag 0 above.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static SpecialClassPossession parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SpecialClassPossession(), data);
    }

    public static SpecialClassPossession parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SpecialClassPossession().mergeFrom(input);
    }
}
