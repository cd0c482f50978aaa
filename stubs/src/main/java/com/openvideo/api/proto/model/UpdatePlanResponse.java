/*
 * Stand-in for the maker's generated API model com.openvideo.api.proto.model.UpdatePlanResponse, a protobuf-nano message of the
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

public final class UpdatePlanResponse extends MessageNano {
    private static volatile UpdatePlanResponse[] _emptyArray;

    public static UpdatePlanResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UpdatePlanResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    private int errorCode_;
    private String errorMessage_;

    public int getErrorCode() {
        return errorCode_;
    }

    public UpdatePlanResponse setErrorCode(int value) {
        errorCode_ = value;
        return this;
    }

    public String getErrorMessage() {
        return errorMessage_;
    }

    public UpdatePlanResponse setErrorMessage(String value) {
        errorMessage_ = value;
        return this;
    }

    public UpdatePlanResponse() {
        clear();
    }

    public UpdatePlanResponse clear() {
        errorCode_ = 0;
        errorMessage_ = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (errorCode_ != 0) {
            output.writeInt32(1, errorCode_);
        }
        if (!errorMessage_.equals("")) {
            output.writeString(2, errorMessage_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (errorCode_ != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, errorCode_);
        }
        if (!errorMessage_.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, errorMessage_);
        }
        return size;
    }

    @Override
    public UpdatePlanResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    errorCode_ = input.readInt32();
                    break;
                }
                case 18: {
                    errorMessage_ = input.readString();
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

    public static UpdatePlanResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UpdatePlanResponse(), data);
    }

    public static UpdatePlanResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UpdatePlanResponse().mergeFrom(input);
    }
}
