/*
 * Fieldless protocol buffer nano message: it reads input only to step over fields, writes nothing
 * but the base class output, and compares equal to any other instance.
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
public final class ReqOfAnswerLevelTestingQuestionV2 extends MessageNano {
    private static volatile ReqOfAnswerLevelTestingQuestionV2[] _emptyArray;

    /**
     * Lazily builds the shared zero-length array; the unlocked check is a fast path, and the
     * locked recheck covers two threads racing past it.
     */
    public static ReqOfAnswerLevelTestingQuestionV2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfAnswerLevelTestingQuestionV2[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfAnswerLevelTestingQuestionV2() {
        clear();
    }

    public ReqOfAnswerLevelTestingQuestionV2 clear() {
        // No fields to reset, so clearing only invalidates the cached size.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfAnswerLevelTestingQuestionV2)) {
            return false;
        }
        // Identity and type checks are the only tests, because no field state exists.
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes no tags of its own, so an instance encodes to what the base class writes.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public ReqOfAnswerLevelTestingQuestionV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        // A false return means an end-group tag was read; the message returns so
                        // the enclosing group parser can continue.
                        return this;
                    }
                    break;
            }
        }
    }

    public static ReqOfAnswerLevelTestingQuestionV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Merges the full byte array into a fresh instance; bad input raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfAnswerLevelTestingQuestionV2(), data);
    }

    public static ReqOfAnswerLevelTestingQuestionV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReqOfAnswerLevelTestingQuestionV2().mergeFrom(input);
    }
}
