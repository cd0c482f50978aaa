package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The user's messages.
 */
public final class RespOfMyMessageList extends MessageNano {
    private static volatile RespOfMyMessageList[] _emptyArray;

    public static RespOfMyMessageList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfMyMessageList[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    public MyMessageListResponse data;
    private int errNo_;
    private String errTips_;

    public int getErrNo() {
        return errNo_;
    }

    public RespOfMyMessageList setErrNo(int value) {
        errNo_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasErrNo() {
        return (bitField0_ & 0x1) != 0;
    }

    public RespOfMyMessageList clearErrNo() {
        errNo_ = 0;
        bitField0_ &= ~0x1;
        return this;
    }

    public String getErrTips() {
        return errTips_;
    }

    public RespOfMyMessageList setErrTips(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        errTips_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasErrTips() {
        return (bitField0_ & 0x2) != 0;
    }

    public RespOfMyMessageList clearErrTips() {
        errTips_ = "";
        bitField0_ &= ~0x2;
        return this;
    }

    public RespOfMyMessageList() {
        clear();
    }

    public RespOfMyMessageList clear() {
        bitField0_ = 0;
        data = null;
        errNo_ = 0;
        errTips_ = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfMyMessageList)) {
            return false;
        }
        RespOfMyMessageList other = (RespOfMyMessageList) o;
        if (data == null ? other.data != null : !data.equals(other.data)) {
            return false;
        }
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (errNo_ != other.errNo_) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (!errTips_.equals(other.errTips_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + (data == null ? 0 : data.hashCode());
        result = 31 * result + errNo_;
        result = 31 * result + errTips_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (data != null) {
            output.writeMessage(1, data);
        }
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(2, errNo_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeString(3, errTips_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (data != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, data);
        }
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, errNo_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, errTips_);
        }
        return size;
    }

    @Override
    public RespOfMyMessageList mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (data == null) {
                        data = new MyMessageListResponse();
                    }
                    input.readMessage(data);
                    break;
                }
                case 16: {
                    errNo_ = input.readInt32();
                    bitField0_ |= 0x1;
                    break;
                }
                case 26: {
                    errTips_ = input.readString();
                    bitField0_ |= 0x2;
                    break;
                }
            }
        }
    }

    public static RespOfMyMessageList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespOfMyMessageList(), data);
    }

    public static RespOfMyMessageList parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfMyMessageList().mergeFrom(input);
    }
}
