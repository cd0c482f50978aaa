/*
 * Stand-in for the maker's generated API model com.openvideo.api.proto.model.DeletePackRequest, a protobuf-nano message of the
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

public final class DeletePackRequest extends MessageNano {
    private static volatile DeletePackRequest[] _emptyArray;

    public static DeletePackRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DeletePackRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private int packId_;
    private int updateType_;
    public PackResult plan;

    public int getPackId() {
        return packId_;
    }

    public DeletePackRequest setPackId(int value) {
        packId_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasPackId() {
        return (bitField0_ & 0x1) != 0;
    }

    public DeletePackRequest clearPackId() {
        packId_ = 0;
        bitField0_ &= ~0x1;
        return this;
    }

    public int getUpdateType() {
        return updateType_;
    }

    public DeletePackRequest setUpdateType(int value) {
        updateType_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasUpdateType() {
        return (bitField0_ & 0x2) != 0;
    }

    public DeletePackRequest clearUpdateType() {
        updateType_ = 0;
        bitField0_ &= ~0x2;
        return this;
    }

    public DeletePackRequest() {
        clear();
    }

    public DeletePackRequest clear() {
        bitField0_ = 0;
        packId_ = 0;
        updateType_ = 0;
        plan = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DeletePackRequest)) {
            return false;
        }
        DeletePackRequest other = (DeletePackRequest) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (packId_ != other.packId_) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (updateType_ != other.updateType_) {
            return false;
        }
        if (plan == null ? other.plan != null : !plan.equals(other.plan)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + packId_;
        result = 31 * result + updateType_;
        result = 31 * result + (plan == null ? 0 : plan.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, packId_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeInt32(2, updateType_);
        }
        if (plan != null) {
            output.writeMessage(3, plan);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, packId_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, updateType_);
        }
        if (plan != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, plan);
        }
        return size;
    }

    @Override
    public DeletePackRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 8: {
                    packId_ = input.readInt32();
                    bitField0_ |= 0x1;
                    break;
                }
                case 16: {
                    updateType_ = input.readInt32();
                    bitField0_ |= 0x2;
                    break;
                }
                case 26: {
                    if (plan == null) {
                        plan = new PackResult();
                    }
                    input.readMessage(plan);
                    break;
                }
            }
        }
    }

    public static DeletePackRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DeletePackRequest(), data);
    }

    public static DeletePackRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new DeletePackRequest().mergeFrom(input);
    }
}
