/*
 * Stand-in for the maker's generated API model com.openvideo.api.proto.model.PackInfo, a protobuf-nano message of the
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

public final class PackInfo extends MessageNano {
    private static volatile PackInfo[] _emptyArray;

    public static PackInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PackInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private int unitId_;
    private int doneNum_;
    private int totalNum_;

    public int getUnitId() {
        return unitId_;
    }

    public PackInfo setUnitId(int value) {
        unitId_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasUnitId() {
        return (bitField0_ & 0x1) != 0;
    }

    public PackInfo clearUnitId() {
        unitId_ = 0;
        bitField0_ &= ~0x1;
        return this;
    }

    public int getDoneNum() {
        return doneNum_;
    }

    public PackInfo setDoneNum(int value) {
        doneNum_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasDoneNum() {
        return (bitField0_ & 0x2) != 0;
    }

    public PackInfo clearDoneNum() {
        doneNum_ = 0;
        bitField0_ &= ~0x2;
        return this;
    }

    public int getTotalNum() {
        return totalNum_;
    }

    public PackInfo setTotalNum(int value) {
        totalNum_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasTotalNum() {
        return (bitField0_ & 0x4) != 0;
    }

    public PackInfo clearTotalNum() {
        totalNum_ = 0;
        bitField0_ &= ~0x4;
        return this;
    }

    private int unitNumber_ = 0;

    public int getUnitNumber() {
        return unitNumber_;
    }

    public PackInfo setUnitNumber(int value) {
        unitNumber_ = value;
        return this;
    }

    private int wordCount_ = 0;

    public int getWordCount() {
        return wordCount_;
    }

    public PackInfo setWordCount(int value) {
        wordCount_ = value;
        return this;
    }

    private int learnedCount_ = 0;

    public int getLearnedCount() {
        return learnedCount_;
    }

    public PackInfo setLearnedCount(int value) {
        learnedCount_ = value;
        return this;
    }

    private int status_ = 0;

    public int getStatus() {
        return status_;
    }

    public PackInfo setStatus(int value) {
        status_ = value;
        return this;
    }

    public PackInfo() {
        clear();
    }

    public PackInfo clear() {
        status_ = 0;
        learnedCount_ = 0;
        wordCount_ = 0;
        unitNumber_ = 0;
        bitField0_ = 0;
        unitId_ = 0;
        doneNum_ = 0;
        totalNum_ = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PackInfo)) {
            return false;
        }
        PackInfo other = (PackInfo) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (unitId_ != other.unitId_) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (doneNum_ != other.doneNum_) {
            return false;
        }
        if ((bitField0_ & 0x4) != (other.bitField0_ & 0x4)) {
            return false;
        }
        if (totalNum_ != other.totalNum_) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + unitId_;
        result = 31 * result + doneNum_;
        result = 31 * result + totalNum_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, unitId_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeInt32(2, doneNum_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeInt32(3, totalNum_);
        }
        if (unitNumber_ != 0) {
            output.writeInt32(4, unitNumber_);
        }
        if (wordCount_ != 0) {
            output.writeInt32(5, wordCount_);
        }
        if (learnedCount_ != 0) {
            output.writeInt32(6, learnedCount_);
        }
        if (status_ != 0) {
            output.writeInt32(7, status_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, unitId_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, doneNum_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, totalNum_);
        }
        if (unitNumber_ != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, unitNumber_);
        }
        if (wordCount_ != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, wordCount_);
        }
        if (learnedCount_ != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, learnedCount_);
        }
        if (status_ != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, status_);
        }
        return size;
    }

    @Override
    public PackInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 56: {
                    status_ = input.readInt32();
                    break;
                }
                case 48: {
                    learnedCount_ = input.readInt32();
                    break;
                }
                case 40: {
                    wordCount_ = input.readInt32();
                    break;
                }
                case 32: {
                    unitNumber_ = input.readInt32();
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 8: {
                    unitId_ = input.readInt32();
                    bitField0_ |= 0x1;
                    break;
                }
                case 16: {
                    doneNum_ = input.readInt32();
                    bitField0_ |= 0x2;
                    break;
                }
                case 24: {
                    totalNum_ = input.readInt32();
                    bitField0_ |= 0x4;
                    break;
                }
            }
        }
    }

    public static PackInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PackInfo(), data);
    }

    public static PackInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PackInfo().mergeFrom(input);
    }
}
