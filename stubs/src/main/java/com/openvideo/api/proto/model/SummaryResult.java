/*
 * Stand-in for the maker's generated API model com.openvideo.api.proto.model.SummaryResult, a protobuf-nano message of the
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

public final class SummaryResult extends MessageNano {
    private static volatile SummaryResult[] _emptyArray;

    public static SummaryResult[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SummaryResult[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private int studiedCount_;
    private int reviewCount_;
    public SummaryRecord lessonProgress;
    public PackUnit packUnit;

    public int getStudiedCount() {
        return studiedCount_;
    }

    public SummaryResult setStudiedCount(int value) {
        studiedCount_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasStudiedCount() {
        return (bitField0_ & 0x1) != 0;
    }

    public SummaryResult clearStudiedCount() {
        studiedCount_ = 0;
        bitField0_ &= ~0x1;
        return this;
    }

    public int getReviewCount() {
        return reviewCount_;
    }

    public SummaryResult setReviewCount(int value) {
        reviewCount_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasReviewCount() {
        return (bitField0_ & 0x2) != 0;
    }

    public SummaryResult clearReviewCount() {
        reviewCount_ = 0;
        bitField0_ &= ~0x2;
        return this;
    }

    private String avatarUrl_ = "";

    public String getAvatarUrl() {
        return avatarUrl_;
    }

    public SummaryResult setAvatarUrl(String value) {
        avatarUrl_ = value;
        return this;
    }

    public SummaryResult() {
        clear();
    }

    public SummaryResult clear() {
        avatarUrl_ = "";
        bitField0_ = 0;
        studiedCount_ = 0;
        reviewCount_ = 0;
        lessonProgress = null;
        packUnit = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SummaryResult)) {
            return false;
        }
        SummaryResult other = (SummaryResult) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (studiedCount_ != other.studiedCount_) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (reviewCount_ != other.reviewCount_) {
            return false;
        }
        if (lessonProgress == null ? other.lessonProgress != null : !lessonProgress.equals(other.lessonProgress)) {
            return false;
        }
        if (packUnit == null ? other.packUnit != null : !packUnit.equals(other.packUnit)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + studiedCount_;
        result = 31 * result + reviewCount_;
        result = 31 * result + (lessonProgress == null ? 0 : lessonProgress.hashCode());
        result = 31 * result + (packUnit == null ? 0 : packUnit.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, studiedCount_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeInt32(2, reviewCount_);
        }
        if (lessonProgress != null) {
            output.writeMessage(3, lessonProgress);
        }
        if (packUnit != null) {
            output.writeMessage(4, packUnit);
        }
        if (!avatarUrl_.equals("")) {
            output.writeString(5, avatarUrl_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, studiedCount_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, reviewCount_);
        }
        if (lessonProgress != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, lessonProgress);
        }
        if (packUnit != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, packUnit);
        }
        if (!avatarUrl_.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, avatarUrl_);
        }
        return size;
    }

    @Override
    public SummaryResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 42: {
                    avatarUrl_ = input.readString();
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 8: {
                    studiedCount_ = input.readInt32();
                    bitField0_ |= 0x1;
                    break;
                }
                case 16: {
                    reviewCount_ = input.readInt32();
                    bitField0_ |= 0x2;
                    break;
                }
                case 26: {
                    if (lessonProgress == null) {
                        lessonProgress = new SummaryRecord();
                    }
                    input.readMessage(lessonProgress);
                    break;
                }
                case 34: {
                    if (packUnit == null) {
                        packUnit = new PackUnit();
                    }
                    input.readMessage(packUnit);
                    break;
                }
            }
        }
    }

    public static SummaryResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SummaryResult(), data);
    }

    public static SummaryResult parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SummaryResult().mergeFrom(input);
    }
}
