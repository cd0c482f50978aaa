/*
 * Stand-in for the maker's generated API model com.openvideo.proto.api.model.VideoUnit, a protobuf-nano message of the
 * word tutor backend, with the fields the word tutor code reads and writes.
 */
package com.openvideo.proto.api.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class VideoUnit extends MessageNano {
    private static volatile VideoUnit[] _emptyArray;

    public static VideoUnit[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VideoUnit[0];
                }
            }
        }
        return _emptyArray;
    }

    public Video video;

    public VideoUnit() {
        clear();
    }

    public VideoUnit clear() {
        video = null;
        cachedSize = -1;
        return this;
    }

    /**
     * Any two VideoUnit instances compare equal here and share one hash code, whatever their video
     * holds; protobuf-nano's generated equals and hashCode go field by field, and a message
     * without them keeps Object's identity equality.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VideoUnit)) {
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
        if (video != null) {
            output.writeMessage(1, video);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (video != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, video);
        }
        return size;
    }

    @Override
    public VideoUnit mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 10:
                    if (video == null) {
                        video = new Video();
                    }
                    input.readMessage(video);
                    break;
            }
        }
    }

    public static VideoUnit parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VideoUnit(), data);
    }

    public static VideoUnit parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new VideoUnit().mergeFrom(input);
    }
}
