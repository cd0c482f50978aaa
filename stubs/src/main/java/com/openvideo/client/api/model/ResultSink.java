/*
 * Stand-in for the maker's generated API model com.openvideo.client.api.model.ResultSink, a protobuf-nano message of the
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

public final class ResultSink extends MessageNano {
    private static volatile ResultSink[] _emptyArray;

    public static ResultSink[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ResultSink[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private int unitType_;
    private int groupIndex_;
    private int unitCount_;
    private long startTime_;
    private long endTime_;
    private int studyGroupId_;
    private long flags_;
    private int requestType_;
    public ForceUnit forceUnit;
    public ClearCommand clearCommand;

    public int getUnitType() {
        return unitType_;
    }

    public ResultSink setUnitType(int value) {
        unitType_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasUnitType() {
        return (bitField0_ & 0x1) != 0;
    }

    public ResultSink clearUnitType() {
        unitType_ = 0;
        bitField0_ &= ~0x1;
        return this;
    }

    public int getGroupIndex() {
        return groupIndex_;
    }

    public ResultSink setGroupIndex(int value) {
        groupIndex_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasGroupIndex() {
        return (bitField0_ & 0x2) != 0;
    }

    public ResultSink clearGroupIndex() {
        groupIndex_ = 0;
        bitField0_ &= ~0x2;
        return this;
    }

    public int getUnitCount() {
        return unitCount_;
    }

    public ResultSink setUnitCount(int value) {
        unitCount_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasUnitCount() {
        return (bitField0_ & 0x4) != 0;
    }

    public ResultSink clearUnitCount() {
        unitCount_ = 0;
        bitField0_ &= ~0x4;
        return this;
    }

    public long getStartTime() {
        return startTime_;
    }

    public ResultSink setStartTime(long value) {
        startTime_ = value;
        bitField0_ |= 0x8;
        return this;
    }

    public boolean hasStartTime() {
        return (bitField0_ & 0x8) != 0;
    }

    public ResultSink clearStartTime() {
        startTime_ = 0L;
        bitField0_ &= ~0x8;
        return this;
    }

    public long getEndTime() {
        return endTime_;
    }

    public ResultSink setEndTime(long value) {
        endTime_ = value;
        bitField0_ |= 0x10;
        return this;
    }

    public boolean hasEndTime() {
        return (bitField0_ & 0x10) != 0;
    }

    public ResultSink clearEndTime() {
        endTime_ = 0L;
        bitField0_ &= ~0x10;
        return this;
    }

    public int getStudyGroupId() {
        return studyGroupId_;
    }

    public ResultSink setStudyGroupId(int value) {
        studyGroupId_ = value;
        bitField0_ |= 0x20;
        return this;
    }

    public boolean hasStudyGroupId() {
        return (bitField0_ & 0x20) != 0;
    }

    public ResultSink clearStudyGroupId() {
        studyGroupId_ = 0;
        bitField0_ &= ~0x20;
        return this;
    }

    public long getFlags() {
        return flags_;
    }

    public ResultSink setFlags(long value) {
        flags_ = value;
        bitField0_ |= 0x40;
        return this;
    }

    public boolean hasFlags() {
        return (bitField0_ & 0x40) != 0;
    }

    public ResultSink clearFlags() {
        flags_ = 0L;
        bitField0_ &= ~0x40;
        return this;
    }

    public int getRequestType() {
        return requestType_;
    }

    public ResultSink setRequestType(int value) {
        requestType_ = value;
        bitField0_ |= 0x80;
        return this;
    }

    public boolean hasRequestType() {
        return (bitField0_ & 0x80) != 0;
    }

    public ResultSink clearRequestType() {
        requestType_ = 0;
        bitField0_ &= ~0x80;
        return this;
    }

    public ResultSink() {
        clear();
    }

    public ResultSink clear() {
        bitField0_ = 0;
        unitType_ = 0;
        groupIndex_ = 0;
        unitCount_ = 0;
        startTime_ = 0L;
        endTime_ = 0L;
        studyGroupId_ = 0;
        flags_ = 0L;
        requestType_ = 0;
        forceUnit = null;
        clearCommand = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ResultSink)) {
            return false;
        }
        ResultSink other = (ResultSink) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (unitType_ != other.unitType_) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (groupIndex_ != other.groupIndex_) {
            return false;
        }
        if ((bitField0_ & 0x4) != (other.bitField0_ & 0x4)) {
            return false;
        }
        if (unitCount_ != other.unitCount_) {
            return false;
        }
        if ((bitField0_ & 0x8) != (other.bitField0_ & 0x8)) {
            return false;
        }
        if (startTime_ != other.startTime_) {
            return false;
        }
        if ((bitField0_ & 0x10) != (other.bitField0_ & 0x10)) {
            return false;
        }
        if (endTime_ != other.endTime_) {
            return false;
        }
        if ((bitField0_ & 0x20) != (other.bitField0_ & 0x20)) {
            return false;
        }
        if (studyGroupId_ != other.studyGroupId_) {
            return false;
        }
        if ((bitField0_ & 0x40) != (other.bitField0_ & 0x40)) {
            return false;
        }
        if (flags_ != other.flags_) {
            return false;
        }
        if ((bitField0_ & 0x80) != (other.bitField0_ & 0x80)) {
            return false;
        }
        if (requestType_ != other.requestType_) {
            return false;
        }
        if (forceUnit == null ? other.forceUnit != null : !forceUnit.equals(other.forceUnit)) {
            return false;
        }
        if (clearCommand == null ? other.clearCommand != null : !clearCommand.equals(other.clearCommand)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + unitType_;
        result = 31 * result + groupIndex_;
        result = 31 * result + unitCount_;
        result = 31 * result + (int) (startTime_ ^ (startTime_ >>> 32));
        result = 31 * result + (int) (endTime_ ^ (endTime_ >>> 32));
        result = 31 * result + studyGroupId_;
        result = 31 * result + (int) (flags_ ^ (flags_ >>> 32));
        result = 31 * result + requestType_;
        result = 31 * result + (forceUnit == null ? 0 : forceUnit.hashCode());
        result = 31 * result + (clearCommand == null ? 0 : clearCommand.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, unitType_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeInt32(2, groupIndex_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeInt32(3, unitCount_);
        }
        if ((bitField0_ & 0x8) != 0) {
            output.writeInt64(4, startTime_);
        }
        if ((bitField0_ & 0x10) != 0) {
            output.writeInt64(5, endTime_);
        }
        if ((bitField0_ & 0x20) != 0) {
            output.writeInt32(6, studyGroupId_);
        }
        if ((bitField0_ & 0x40) != 0) {
            output.writeInt64(7, flags_);
        }
        if ((bitField0_ & 0x80) != 0) {
            output.writeInt32(8, requestType_);
        }
        if (forceUnit != null) {
            output.writeMessage(9, forceUnit);
        }
        if (clearCommand != null) {
            output.writeMessage(10, clearCommand);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, unitType_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, groupIndex_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, unitCount_);
        }
        if ((bitField0_ & 0x8) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, startTime_);
        }
        if ((bitField0_ & 0x10) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, endTime_);
        }
        if ((bitField0_ & 0x20) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, studyGroupId_);
        }
        if ((bitField0_ & 0x40) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, flags_);
        }
        if ((bitField0_ & 0x80) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, requestType_);
        }
        if (forceUnit != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, forceUnit);
        }
        if (clearCommand != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, clearCommand);
        }
        return size;
    }

    @Override
    public ResultSink mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    unitType_ = input.readInt32();
                    bitField0_ |= 0x1;
                    break;
                }
                case 16: {
                    groupIndex_ = input.readInt32();
                    bitField0_ |= 0x2;
                    break;
                }
                case 24: {
                    unitCount_ = input.readInt32();
                    bitField0_ |= 0x4;
                    break;
                }
                case 32: {
                    startTime_ = input.readInt64();
                    bitField0_ |= 0x8;
                    break;
                }
                case 40: {
                    endTime_ = input.readInt64();
                    bitField0_ |= 0x10;
                    break;
                }
                case 48: {
                    studyGroupId_ = input.readInt32();
                    bitField0_ |= 0x20;
                    break;
                }
                case 56: {
                    flags_ = input.readInt64();
                    bitField0_ |= 0x40;
                    break;
                }
                case 64: {
                    requestType_ = input.readInt32();
                    bitField0_ |= 0x80;
                    break;
                }
                case 74: {
                    if (forceUnit == null) {
                        forceUnit = new ForceUnit();
                    }
                    input.readMessage(forceUnit);
                    break;
                }
                case 82: {
                    if (clearCommand == null) {
                        clearCommand = new ClearCommand();
                    }
                    input.readMessage(clearCommand);
                    break;
                }
            }
        }
    }

    public static ResultSink parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ResultSink(), data);
    }

    public static ResultSink parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ResultSink().mergeFrom(input);
    }
}
