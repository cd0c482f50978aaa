/*
 * Stand-in for the maker's generated API model com.openvideo.proto.api.model.VideoInfo, a protobuf-nano message
 * of the word tutor backend (a word's video clip), with the fields the word tutor code reads.
 */
package com.openvideo.proto.api.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class VideoInfo extends MessageNano {
    private static volatile VideoInfo[] _emptyArray;

    public static VideoInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VideoInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public String url;

    public VideoInfo() {
        clear();
    }

    public VideoInfo clear() {
        url = "";
        cachedSize = -1;
        return this;
    }

    /**
     * Any two VideoInfo instances compare equal here and share one hash code, whatever their url
     * holds; protobuf-nano's generated equals and hashCode go field by field, and a message
     * without them keeps Object's identity equality.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VideoInfo)) {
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
        if (!url.equals("")) {
            output.writeString(1, url);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!url.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, url);
        }
        return size;
    }

    @Override
    public VideoInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    url = input.readString();
                    break;
            }
        }
    }

    public static VideoInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VideoInfo(), data);
    }

    public static VideoInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new VideoInfo().mergeFrom(input);
    }
}
