/*
 * Stand-in for the maker's generated API model com.openvideo.api.proto.model.GetUserSettingsResponse, a protobuf-nano message of the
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
 * Wraps one LearnSettings message as protobuf field 1, which is written only when non-null and
 * which mergeFrom reuses when the tag repeats; the class declares no equals or hashCode of its
 * own.
 */
public final class GetUserSettingsResponse extends MessageNano {
    private static volatile GetUserSettingsResponse[] _emptyArray;

    public static GetUserSettingsResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetUserSettingsResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public LearnSettings settings;

    public GetUserSettingsResponse() {
        clear();
    }

    public GetUserSettingsResponse clear() {
        settings = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (settings != null) {
            output.writeMessage(1, settings);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (settings != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, settings);
        }
        return size;
    }

    @Override
    public GetUserSettingsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    if (settings == null) {
                        settings = new LearnSettings();
                    }
                    input.readMessage(settings);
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

    public static GetUserSettingsResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetUserSettingsResponse(), data);
    }

    public static GetUserSettingsResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetUserSettingsResponse().mergeFrom(input);
    }
}
