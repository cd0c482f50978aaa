/*
 * Stand-in for the maker's generated API model com.openvideo.api.model.proto.RemoveUnknownVocsResponse, a protobuf-nano message of the
 * word tutor backend, with the fields the word tutor code reads and writes.
 */
package com.openvideo.api.model.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RemoveUnknownVocsResponse extends MessageNano {
    private static volatile RemoveUnknownVocsResponse[] _emptyArray;

    public static RemoveUnknownVocsResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RemoveUnknownVocsResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    private int statusCode_ = 0;

    public int getStatusCode() {
        return statusCode_;
    }

    public RemoveUnknownVocsResponse setStatusCode(int value) {
        statusCode_ = value;
        return this;
    }

    private String statusMessage_ = "";

    public String getStatusMessage() {
        return statusMessage_;
    }

    public RemoveUnknownVocsResponse setStatusMessage(String value) {
        statusMessage_ = value;
        return this;
    }

    public RemoveUnknownVocsResponse() {
        clear();
    }

    public RemoveUnknownVocsResponse clear() {
        statusMessage_ = "";
        statusCode_ = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RemoveUnknownVocsResponse)) {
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
        if (statusCode_ != 0) {
            output.writeInt32(1, statusCode_);
        }
        if (!statusMessage_.equals("")) {
            output.writeString(2, statusMessage_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (statusCode_ != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, statusCode_);
        }
        if (!statusMessage_.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, statusMessage_);
        }
        return size;
    }

    @Override
    public RemoveUnknownVocsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 18: {
                    statusMessage_ = input.readString();
                    break;
                }
                case 8: {
                    statusCode_ = input.readInt32();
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

    public static RemoveUnknownVocsResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RemoveUnknownVocsResponse(), data);
    }

    public static RemoveUnknownVocsResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RemoveUnknownVocsResponse().mergeFrom(input);
    }
}
