/*
 * Stand-in for the maker's generated API model com.openvideo.edclient.api.model.GetLikePackTypeResponse, a protobuf-nano message of the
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
 * Protobuf-nano message holding a repeated string field, packTypes, under field number 1 (wire tag
 * 10). Serialization writes each non-null element in order. mergeFrom appends every element it
 * reads by copying the array one slot larger, so merging bytes with two entries into an instance
 * that already holds one leaves three.
 */
public final class GetLikePackTypeResponse extends MessageNano {
    private static volatile GetLikePackTypeResponse[] _emptyArray;

    public static GetLikePackTypeResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetLikePackTypeResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public String[] packTypes = WireFormatNano.EMPTY_STRING_ARRAY;

    public GetLikePackTypeResponse() {
        clear();
    }

    public GetLikePackTypeResponse clear() {
        packTypes = WireFormatNano.EMPTY_STRING_ARRAY;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GetLikePackTypeResponse)) {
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
        if (packTypes != null) {
            for (String element : packTypes) {
                if (element != null) {
                    output.writeString(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (packTypes != null) {
            for (String element : packTypes) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public GetLikePackTypeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    String element = input.readString();
                    String[] grown = java.util.Arrays.copyOf(packTypes, packTypes.length + 1);
                    grown[grown.length - 1] = element;
                    packTypes = grown;
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static GetLikePackTypeResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetLikePackTypeResponse(), data);
    }

    public static GetLikePackTypeResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetLikePackTypeResponse().mergeFrom(input);
    }
}
