/*
 * Stand-in for the maker's generated API model com.openvideo.edclient.api.model.PackInfo, a protobuf-nano message of the
 * word tutor backend, with the fields the word tutor code reads and writes.
 */
package com.openvideo.edclient.api.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Protobuf-nano message with no fields. Writing adds nothing beyond the MessageNano base, and
 * mergeFrom skips each tag until the input ends. Parsing any readable bytes gives an instance
 * equal to every other PackInfo.
 */
public final class PackInfo extends MessageNano {
    private static volatile PackInfo[] _emptyArray;

    public static PackInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PackInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public PackInfo() {
        clear();
    }

    public PackInfo clear() {
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PackInfo)) {
            return false;
        }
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
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public PackInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static PackInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PackInfo(), data);
    }

    public static PackInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PackInfo().mergeFrom(input);
    }
}
