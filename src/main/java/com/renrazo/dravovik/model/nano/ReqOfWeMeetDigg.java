/*
 * A fieldless protobuf nano message. Writing it emits no bytes, and reading it walks each tag
 * until the end of input and discards the field. Any two instances are equal, and all of them hash
 * to the same class-name-based value.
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
public final class ReqOfWeMeetDigg extends MessageNano {
    /**
     * Shared empty array, set once. The volatile field lets readers skip the lock after
     * initialisation.
     */
    private static volatile ReqOfWeMeetDigg[] _emptyArray;

    public static ReqOfWeMeetDigg[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Checked again under the lock so that concurrent first calls still store exactly
                // one array.
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfWeMeetDigg[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfWeMeetDigg() {
        clear();
    }

    public ReqOfWeMeetDigg clear() {
        // -1 invalidates the cached size held by the base class.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfWeMeetDigg)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same value for every instance, matching an equals that always succeeds for this type.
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
    public ReqOfWeMeetDigg mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // 0 means no more input, and case 0 returns.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // Skips the unknown field's value. An end-group tag makes this false and ends
                    // the loop.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Fills a new instance from the bytes. Bad encoding raises InvalidProtocolBufferNanoException.
     */
    public static ReqOfWeMeetDigg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReqOfWeMeetDigg(), data);
    }

    public static ReqOfWeMeetDigg parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReqOfWeMeetDigg().mergeFrom(input);
    }
}
