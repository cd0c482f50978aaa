/*
 * Stand-in for the maker's generated API model com.openvideo.proto.api.model.Video, a protobuf-nano message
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

public final class Video extends MessageNano {
    private static volatile Video[] _emptyArray;

    public static Video[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Video[0];
                }
            }
        }
        return _emptyArray;
    }

    public VideoInfo videoInfo;

    public Video() {
        clear();
    }

    public Video clear() {
        videoInfo = null;
        cachedSize = -1;
        return this;
    }

    /**
     * Any two Video instances compare equal here and share one hash code, whatever their videoInfo
     * holds; protobuf-nano's generated equals and hashCode go field by field, and a message
     * without them keeps Object's identity equality.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Video)) {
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
        if (videoInfo != null) {
            output.writeMessage(1, videoInfo);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (videoInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, videoInfo);
        }
        return size;
    }

    @Override
    public Video mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (videoInfo == null) {
                        videoInfo = new VideoInfo();
                    }
                    input.readMessage(videoInfo);
                    break;
            }
        }
    }

    public static Video parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Video(), data);
    }

    public static Video parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Video().mergeFrom(input);
    }
}
