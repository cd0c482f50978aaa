package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A page of the user's messages.
 */
public final class MyMessageListResponse extends MessageNano {
    private static volatile MyMessageListResponse[] _emptyArray;

    public static MyMessageListResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MyMessageListResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public MyMessage[] messageList;

    public MyMessageListResponse() {
        clear();
    }

    public MyMessageListResponse clear() {
        messageList = MyMessage.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MyMessageListResponse)) {
            return false;
        }
        MyMessageListResponse other = (MyMessageListResponse) o;
        if (!InternalNano.equals(messageList, other.messageList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(messageList);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (messageList != null && messageList.length > 0) {
            for (int i = 0; i < messageList.length; i++) {
                MyMessage element = messageList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (messageList != null && messageList.length > 0) {
            for (int i = 0; i < messageList.length; i++) {
                MyMessage element = messageList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public MyMessageListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = messageList == null ? 0 : messageList.length;
                    MyMessage[] newArray = new MyMessage[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(messageList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new MyMessage();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new MyMessage();
                    input.readMessage(newArray[i]);
                    messageList = newArray;
                    break;
                }
            }
        }
    }

    public static MyMessageListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MyMessageListResponse(), data);
    }

    public static MyMessageListResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MyMessageListResponse().mergeFrom(input);
    }
}
