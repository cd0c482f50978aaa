/*
 * Defines a protobuf nano message with no fields of its own, so it serializes to nothing beyond
 * the base class output. Parsing reads tags until the input ends and skips each field it meets.
 * The static parseFrom overloads build a fresh, cleared instance and merge input into it.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ReqOfRelateClassInAuth extends MessageNano {
    private static volatile ReqOfRelateClassInAuth[] _emptyArray;

    /**
     * Lazily creates one shared zero-length array; the volatile field and second null check under
     * the library lock make sure only one instance is ever published.
     */
    public static ReqOfRelateClassInAuth[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfRelateClassInAuth[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfRelateClassInAuth() {
        clear();
    }

    public ReqOfRelateClassInAuth clear() {
        // A cached size of -1 tells the base class that the serialized size must be recomputed.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfRelateClassInAuth mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            // A tag of 0 means the input is exhausted.
            if (tag == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ReqOfRelateClassInAuth parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReqOfRelateClassInAuth(), data);
    }

    public static ReqOfRelateClassInAuth parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReqOfRelateClassInAuth().mergeFrom(input);
    }
}
