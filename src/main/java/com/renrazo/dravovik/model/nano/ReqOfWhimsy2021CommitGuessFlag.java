/*
 * Implements a protobuf nano message with no fields of its own. Its encoding is zero bytes, and
 * its parser reads tags one by one, throwing away each field until the input ends. Equality is by
 * type only, and hashCode depends only on the class name, so equal instances always hash alike.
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
public final class ReqOfWhimsy2021CommitGuessFlag extends MessageNano {
    /**
     * Lazily built zero-length array. Volatile so the reference is safely published once assigned.
     */
    private static volatile ReqOfWhimsy2021CommitGuessFlag[] _emptyArray;

    public static ReqOfWhimsy2021CommitGuessFlag[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // The second null check inside the lock guarantees one array even if several
                // threads enter at once.
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfWhimsy2021CommitGuessFlag[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfWhimsy2021CommitGuessFlag() {
        clear();
    }

    public ReqOfWhimsy2021CommitGuessFlag clear() {
        // -1 means "size not computed", so the next size query recomputes it instead of trusting
        // an old cache.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfWhimsy2021CommitGuessFlag)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Built from the class name only, so it matches the type-only equals.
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
    public ReqOfWhimsy2021CommitGuessFlag mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at the end of the input, and the case below then returns.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // The unknown field is skipped. A false result, from an end-group tag, returns
                    // immediately.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Runs mergeFrom on a new instance over the array, raising InvalidProtocolBufferNanoException
     * for malformed bytes.
     */
    public static ReqOfWhimsy2021CommitGuessFlag parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReqOfWhimsy2021CommitGuessFlag(), data);
    }

    public static ReqOfWhimsy2021CommitGuessFlag parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReqOfWhimsy2021CommitGuessFlag().mergeFrom(input);
    }
}
