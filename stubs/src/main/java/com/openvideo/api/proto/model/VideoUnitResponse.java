/*
 * Stand-in for the maker's generated API model com.openvideo.api.proto.model.VideoUnitResponse, a protobuf-nano message of the
 * word tutor backend, with the fields the word tutor code reads and writes.
 */
package com.openvideo.api.proto.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Wraps one optional VideoUnit from the com.openvideo.proto.api.model package as field 1. It is
 * created on the first tag 10 and reused for later ones, and it is written only when it is not
 * null. It has no equals or hashCode override.
 */
public final class VideoUnitResponse extends MessageNano {
    private static volatile VideoUnitResponse[] _emptyArray;

    public static VideoUnitResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VideoUnitResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public com.openvideo.proto.api.model.VideoUnit videoUnit;

    public VideoUnitResponse() {
        clear();
    }

    public VideoUnitResponse clear() {
        videoUnit = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (videoUnit != null) {
            output.writeMessage(1, videoUnit);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (videoUnit != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, videoUnit);
        }
        return size;
    }

    @Override
    public VideoUnitResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    if (videoUnit == null) {
                        videoUnit = new com.openvideo.proto.api.model.VideoUnit();
                    }
                    input.readMessage(videoUnit);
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

    public static VideoUnitResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VideoUnitResponse(), data);
    }

    public static VideoUnitResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new VideoUnitResponse().mergeFrom(input);
    }
}
