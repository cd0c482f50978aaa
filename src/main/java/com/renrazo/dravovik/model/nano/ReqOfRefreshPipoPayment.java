/*
 * A protobuf nano request message that carries no fields: writeTo and computeSerializedSize defer
 * entirely to the base class, and mergeFrom reads tags only to skip them. The parseFrom methods
 * create an instance reset by clear and then fill it through mergeFrom, which here leaves it
 * unchanged apart from consuming bytes.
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
public final class ReqOfRefreshPipoPayment extends MessageNano {
    private static volatile ReqOfRefreshPipoPayment[] _emptyArray;

    /**
     * Returns a single cached empty array, created once under the shared nano lock; the second
     * null check stops two racing threads from each allocating one.
     */
    public static ReqOfRefreshPipoPayment[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfRefreshPipoPayment[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfRefreshPipoPayment() {
        clear();
    }

    /**
     * Nothing but the size cache needs resetting; -1 marks it as not yet computed.
     */
    public ReqOfRefreshPipoPayment clear() {
        this.cachedSize = -1;
        return this;
    }

    /**
     * Equality reduces to a type check, because instances have no state to compare.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfRefreshPipoPayment)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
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

    /**
     * Reads until tag 0, which readTag gives at end of input; each nonzero tag goes to the default
     * branch.
     */
    @Override
    public ReqOfRefreshPipoPayment mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // parseUnknownField skips the field's value and returns false on an end-group
                    // tag, which also ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Runs mergeFrom over the bytes; malformed or truncated data raises
     * InvalidProtocolBufferNanoException instead of returning a partial object.
     */
    public static ReqOfRefreshPipoPayment parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReqOfRefreshPipoPayment(), data);
    }

    public static ReqOfRefreshPipoPayment parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReqOfRefreshPipoPayment().mergeFrom(input);
    }
}
