/*
 * Stand-in for the maker's generated API model com.openvideo.api.proto.model.PackResult, a protobuf-nano message of the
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

public final class PackResult extends MessageNano {
    private static volatile PackResult[] _emptyArray;

    public static PackResult[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PackResult[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private int dailyPlanCount_;
    private int planType_;
    public VocPackage vocPackage;

    public int getDailyPlanCount() {
        return dailyPlanCount_;
    }

    public PackResult setDailyPlanCount(int value) {
        dailyPlanCount_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasDailyPlanCount() {
        return (bitField0_ & 0x1) != 0;
    }

    public PackResult clearDailyPlanCount() {
        dailyPlanCount_ = 0;
        bitField0_ &= ~0x1;
        return this;
    }

    public int getPlanType() {
        return planType_;
    }

    public PackResult setPlanType(int value) {
        planType_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasPlanType() {
        return (bitField0_ & 0x2) != 0;
    }

    public PackResult clearPlanType() {
        planType_ = 0;
        bitField0_ &= ~0x2;
        return this;
    }

    private int progress_ = 0;

    public int getProgress() {
        return progress_;
    }

    public PackResult setProgress(int value) {
        progress_ = value;
        return this;
    }

    public PackResult() {
        clear();
    }

    public PackResult clear() {
        progress_ = 0;
        bitField0_ = 0;
        dailyPlanCount_ = 0;
        planType_ = 0;
        vocPackage = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PackResult)) {
            return false;
        }
        PackResult other = (PackResult) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (dailyPlanCount_ != other.dailyPlanCount_) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (planType_ != other.planType_) {
            return false;
        }
        if (vocPackage == null ? other.vocPackage != null : !vocPackage.equals(other.vocPackage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + dailyPlanCount_;
        result = 31 * result + planType_;
        result = 31 * result + (vocPackage == null ? 0 : vocPackage.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, dailyPlanCount_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeInt32(2, planType_);
        }
        if (vocPackage != null) {
            output.writeMessage(3, vocPackage);
        }
        if (progress_ != 0) {
            output.writeInt32(4, progress_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, dailyPlanCount_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, planType_);
        }
        if (vocPackage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, vocPackage);
        }
        if (progress_ != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, progress_);
        }
        return size;
    }

    @Override
    public PackResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 32: {
                    progress_ = input.readInt32();
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 8: {
                    dailyPlanCount_ = input.readInt32();
                    bitField0_ |= 0x1;
                    break;
                }
                case 16: {
                    planType_ = input.readInt32();
                    bitField0_ |= 0x2;
                    break;
                }
                case 26: {
                    if (vocPackage == null) {
                        vocPackage = new VocPackage();
                    }
                    input.readMessage(vocPackage);
                    break;
                }
            }
        }
    }

    public static PackResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PackResult(), data);
    }

    public static PackResult parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PackResult().mergeFrom(input);
    }
}
