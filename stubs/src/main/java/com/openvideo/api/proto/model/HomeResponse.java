/*
 * Stand-in for the maker's generated API model com.openvideo.api.proto.model.HomeResponse, a protobuf-nano message of the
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
 * Carries three int32 values as fields 1 to 3 and eight nested messages as fields 4 to 11, encoded
 * through protobuf-nano's MessageNano. The three ints record whether they are set in bitField0_
 * (bits 0x1, 0x2 and 0x4), so writeTo and computeSerializedSize emit them only once they are set
 * or parsed, while each nested message is emitted whenever it is non-null. When a nested tag
 * repeats, mergeFrom reads into the existing instance, and clear resets every field and the cached
 * size.
 */
public final class HomeResponse extends MessageNano {
    private static volatile HomeResponse[] _emptyArray;

    public static HomeResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HomeResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private int hasPlan_;
    private int remain_;
    private int planType_;
    public VocPackage vocPackage;
    public PackInfo packInfo;
    public UserVocPack userVocPack;

    public int getHasPlan() {
        return hasPlan_;
    }

    public HomeResponse setHasPlan(int value) {
        hasPlan_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasHasPlan() {
        return (bitField0_ & 0x1) != 0;
    }

    public HomeResponse clearHasPlan() {
        hasPlan_ = 0;
        bitField0_ &= ~0x1;
        return this;
    }

    public int getRemain() {
        return remain_;
    }

    public HomeResponse setRemain(int value) {
        remain_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasRemain() {
        return (bitField0_ & 0x2) != 0;
    }

    public HomeResponse clearRemain() {
        remain_ = 0;
        bitField0_ &= ~0x2;
        return this;
    }

    public int getPlanType() {
        return planType_;
    }

    public HomeResponse setPlanType(int value) {
        planType_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasPlanType() {
        return (bitField0_ & 0x4) != 0;
    }

    public HomeResponse clearPlanType() {
        planType_ = 0;
        bitField0_ &= ~0x4;
        return this;
    }

    public StatusInfo statusInfo;
    public PackResult packResult;
    public BookInfoResponse userInfo;
    public BannersResponse banners;
    public LearnInfo learnInfo;

    public HomeResponse() {
        clear();
    }

    public HomeResponse clear() {
        bitField0_ = 0;
        hasPlan_ = 0;
        remain_ = 0;
        planType_ = 0;
        vocPackage = null;
        packInfo = null;
        userVocPack = null;
        statusInfo = null;
        packResult = null;
        userInfo = null;
        banners = null;
        learnInfo = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HomeResponse)) {
            return false;
        }
        HomeResponse other = (HomeResponse) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (hasPlan_ != other.hasPlan_) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (remain_ != other.remain_) {
            return false;
        }
        if ((bitField0_ & 0x4) != (other.bitField0_ & 0x4)) {
            return false;
        }
        if (planType_ != other.planType_) {
            return false;
        }
        if (vocPackage == null ? other.vocPackage != null : !vocPackage.equals(other.vocPackage)) {
            return false;
        }
        if (packInfo == null ? other.packInfo != null : !packInfo.equals(other.packInfo)) {
            return false;
        }
        if (userVocPack == null ? other.userVocPack != null : !userVocPack.equals(other.userVocPack)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + hasPlan_;
        result = 31 * result + remain_;
        result = 31 * result + planType_;
        result = 31 * result + (vocPackage == null ? 0 : vocPackage.hashCode());
        result = 31 * result + (packInfo == null ? 0 : packInfo.hashCode());
        result = 31 * result + (userVocPack == null ? 0 : userVocPack.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, hasPlan_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeInt32(2, remain_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeInt32(3, planType_);
        }
        if (vocPackage != null) {
            output.writeMessage(4, vocPackage);
        }
        if (packInfo != null) {
            output.writeMessage(5, packInfo);
        }
        if (userVocPack != null) {
            output.writeMessage(6, userVocPack);
        }
        if (statusInfo != null) {
            output.writeMessage(7, statusInfo);
        }
        if (packResult != null) {
            output.writeMessage(8, packResult);
        }
        if (userInfo != null) {
            output.writeMessage(9, userInfo);
        }
        if (banners != null) {
            output.writeMessage(10, banners);
        }
        if (learnInfo != null) {
            output.writeMessage(11, learnInfo);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, hasPlan_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, remain_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, planType_);
        }
        if (vocPackage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, vocPackage);
        }
        if (packInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, packInfo);
        }
        if (userVocPack != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, userVocPack);
        }
        if (statusInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, statusInfo);
        }
        if (packResult != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, packResult);
        }
        if (userInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, userInfo);
        }
        if (banners != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, banners);
        }
        if (learnInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, learnInfo);
        }
        return size;
    }

    @Override
    public HomeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 58: {
                    if (statusInfo == null) {
                        statusInfo = new StatusInfo();
                    }
                    input.readMessage(statusInfo);
                    break;
                }
                case 66: {
                    if (packResult == null) {
                        packResult = new PackResult();
                    }
                    input.readMessage(packResult);
                    break;
                }
                case 74: {
                    if (userInfo == null) {
                        userInfo = new BookInfoResponse();
                    }
                    input.readMessage(userInfo);
                    break;
                }
                case 82: {
                    if (banners == null) {
                        banners = new BannersResponse();
                    }
                    input.readMessage(banners);
                    break;
                }
                case 90: {
                    if (learnInfo == null) {
                        learnInfo = new LearnInfo();
                    }
                    input.readMessage(learnInfo);
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 8: {
                    hasPlan_ = input.readInt32();
                    bitField0_ |= 0x1;
                    break;
                }
                case 16: {
                    remain_ = input.readInt32();
                    bitField0_ |= 0x2;
                    break;
                }
                case 24: {
                    planType_ = input.readInt32();
                    bitField0_ |= 0x4;
                    break;
                }
                case 34: {
                    if (vocPackage == null) {
                        vocPackage = new VocPackage();
                    }
                    input.readMessage(vocPackage);
                    break;
                }
                case 42: {
                    if (packInfo == null) {
                        packInfo = new PackInfo();
                    }
                    input.readMessage(packInfo);
                    break;
                }
                case 50: {
                    if (userVocPack == null) {
                        userVocPack = new UserVocPack();
                    }
                    input.readMessage(userVocPack);
                    break;
                }
            }
        }
    }

    public static HomeResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new HomeResponse(), data);
    }

    public static HomeResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new HomeResponse().mergeFrom(input);
    }
}
