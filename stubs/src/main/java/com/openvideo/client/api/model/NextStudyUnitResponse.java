/*
 * Stand-in for the maker's generated API model com.openvideo.client.api.model.NextStudyUnitResponse, a protobuf-nano message of the
 * word tutor backend, with the fields the word tutor code reads and writes.
 */
package com.openvideo.client.api.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class NextStudyUnitResponse extends MessageNano {
    private static volatile NextStudyUnitResponse[] _emptyArray;

    public static NextStudyUnitResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NextStudyUnitResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private int code_;
    private int groupType_;
    private int groupIndex_;
    public UserPackUnit userPackUnit;
    public ExerciseUnit exerciseUnit;

    public int getCode() {
        return code_;
    }

    public NextStudyUnitResponse setCode(int value) {
        code_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasCode() {
        return (bitField0_ & 0x1) != 0;
    }

    public NextStudyUnitResponse clearCode() {
        code_ = 0;
        bitField0_ &= ~0x1;
        return this;
    }

    public int getGroupType() {
        return groupType_;
    }

    public NextStudyUnitResponse setGroupType(int value) {
        groupType_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasGroupType() {
        return (bitField0_ & 0x2) != 0;
    }

    public NextStudyUnitResponse clearGroupType() {
        groupType_ = 0;
        bitField0_ &= ~0x2;
        return this;
    }

    public int getGroupIndex() {
        return groupIndex_;
    }

    public NextStudyUnitResponse setGroupIndex(int value) {
        groupIndex_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasGroupIndex() {
        return (bitField0_ & 0x4) != 0;
    }

    public NextStudyUnitResponse clearGroupIndex() {
        groupIndex_ = 0;
        bitField0_ &= ~0x4;
        return this;
    }

    public com.openvideo.api.model.proto.VocEntity vocEntity;
    public com.openvideo.api.model.proto.VocEntity.ExtraText extraText;
    public NextStudyUnitResponse() {
        clear();
    }

    public NextStudyUnitResponse clear() {
        bitField0_ = 0;
        code_ = 0;
        groupType_ = 0;
        groupIndex_ = 0;
        userPackUnit = null;
        exerciseUnit = null;
        vocEntity = null;
        extraText = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NextStudyUnitResponse)) {
            return false;
        }
        NextStudyUnitResponse other = (NextStudyUnitResponse) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (code_ != other.code_) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (groupType_ != other.groupType_) {
            return false;
        }
        if ((bitField0_ & 0x4) != (other.bitField0_ & 0x4)) {
            return false;
        }
        if (groupIndex_ != other.groupIndex_) {
            return false;
        }
        if (userPackUnit == null ? other.userPackUnit != null : !userPackUnit.equals(other.userPackUnit)) {
            return false;
        }
        if (exerciseUnit == null ? other.exerciseUnit != null : !exerciseUnit.equals(other.exerciseUnit)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + code_;
        result = 31 * result + groupType_;
        result = 31 * result + groupIndex_;
        result = 31 * result + (userPackUnit == null ? 0 : userPackUnit.hashCode());
        result = 31 * result + (exerciseUnit == null ? 0 : exerciseUnit.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, code_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeInt32(2, groupType_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeInt32(3, groupIndex_);
        }
        if (userPackUnit != null) {
            output.writeMessage(4, userPackUnit);
        }
        if (exerciseUnit != null) {
            output.writeMessage(5, exerciseUnit);
        }
        if (vocEntity != null) {
            output.writeMessage(6, vocEntity);
        }
        if (extraText != null) {
            output.writeMessage(7, extraText);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, code_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, groupType_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, groupIndex_);
        }
        if (userPackUnit != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, userPackUnit);
        }
        if (exerciseUnit != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, exerciseUnit);
        }
        if (vocEntity != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, vocEntity);
        }
        if (extraText != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, extraText);
        }
        return size;
    }

    @Override
    public NextStudyUnitResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 50: {
                    if (vocEntity == null) {
                        vocEntity = new com.openvideo.api.model.proto.VocEntity();
                    }
                    input.readMessage(vocEntity);
                    break;
                }
                case 58: {
                    if (extraText == null) {
                        extraText = new com.openvideo.api.model.proto.VocEntity.ExtraText();
                    }
                    input.readMessage(extraText);
                    break;
                }
                case 8: {
                    code_ = input.readInt32();
                    bitField0_ |= 0x1;
                    break;
                }
                case 16: {
                    groupType_ = input.readInt32();
                    bitField0_ |= 0x2;
                    break;
                }
                case 24: {
                    groupIndex_ = input.readInt32();
                    bitField0_ |= 0x4;
                    break;
                }
                case 34: {
                    if (userPackUnit == null) {
                        userPackUnit = new UserPackUnit();
                    }
                    input.readMessage(userPackUnit);
                    break;
                }
                case 42: {
                    if (exerciseUnit == null) {
                        exerciseUnit = new ExerciseUnit();
                    }
                    input.readMessage(exerciseUnit);
                    break;
                }
            }
        }
    }

    public static NextStudyUnitResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NextStudyUnitResponse(), data);
    }

    public static NextStudyUnitResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new NextStudyUnitResponse().mergeFrom(input);
    }
}
