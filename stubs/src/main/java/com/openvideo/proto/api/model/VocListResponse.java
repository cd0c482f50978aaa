/*
 * Stand-in for the maker's generated API model com.openvideo.proto.api.model.VocListResponse, a protobuf-nano message of the
 * word tutor backend, with the fields the word tutor code reads and writes.
 */
package com.openvideo.proto.api.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class VocListResponse extends MessageNano {
    private static volatile VocListResponse[] _emptyArray;

    public static VocListResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VocListResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private int total_;
    private int hasMore_;
    private int offset_;
    public TopicWord[] topicWordList;
    public VideoUnit videoUnit;

    public int getTotal() {
        return total_;
    }

    public VocListResponse setTotal(int value) {
        total_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasTotal() {
        return (bitField0_ & 0x1) != 0;
    }

    public VocListResponse clearTotal() {
        total_ = 0;
        bitField0_ &= ~0x1;
        return this;
    }

    public int getHasMore() {
        return hasMore_;
    }

    public VocListResponse setHasMore(int value) {
        hasMore_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasHasMore() {
        return (bitField0_ & 0x2) != 0;
    }

    public VocListResponse clearHasMore() {
        hasMore_ = 0;
        bitField0_ &= ~0x2;
        return this;
    }

    public int getOffset() {
        return offset_;
    }

    public VocListResponse setOffset(int value) {
        offset_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasOffset() {
        return (bitField0_ & 0x4) != 0;
    }

    public VocListResponse clearOffset() {
        offset_ = 0;
        bitField0_ &= ~0x4;
        return this;
    }

    public VocListResponse() {
        clear();
    }

    public VocListResponse clear() {
        bitField0_ = 0;
        total_ = 0;
        hasMore_ = 0;
        offset_ = 0;
        topicWordList = TopicWord.emptyArray();
        videoUnit = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VocListResponse)) {
            return false;
        }
        VocListResponse other = (VocListResponse) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (total_ != other.total_) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (hasMore_ != other.hasMore_) {
            return false;
        }
        if ((bitField0_ & 0x4) != (other.bitField0_ & 0x4)) {
            return false;
        }
        if (offset_ != other.offset_) {
            return false;
        }
        if (!InternalNano.equals(topicWordList, other.topicWordList)) {
            return false;
        }
        if (videoUnit == null ? other.videoUnit != null : !videoUnit.equals(other.videoUnit)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + total_;
        result = 31 * result + hasMore_;
        result = 31 * result + offset_;
        result = 31 * result + InternalNano.hashCode(topicWordList);
        result = 31 * result + (videoUnit == null ? 0 : videoUnit.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, total_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeInt32(2, hasMore_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeInt32(3, offset_);
        }
        if (topicWordList != null && topicWordList.length > 0) {
            for (int i = 0; i < topicWordList.length; i++) {
                TopicWord element = topicWordList[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (videoUnit != null) {
            output.writeMessage(5, videoUnit);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, total_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, hasMore_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, offset_);
        }
        if (topicWordList != null && topicWordList.length > 0) {
            for (int i = 0; i < topicWordList.length; i++) {
                TopicWord element = topicWordList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (videoUnit != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, videoUnit);
        }
        return size;
    }

    @Override
    public VocListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    total_ = input.readInt32();
                    bitField0_ |= 0x1;
                    break;
                }
                case 16: {
                    hasMore_ = input.readInt32();
                    bitField0_ |= 0x2;
                    break;
                }
                case 24: {
                    offset_ = input.readInt32();
                    bitField0_ |= 0x4;
                    break;
                }
                case 34: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = topicWordList == null ? 0 : topicWordList.length;
                    TopicWord[] newArray = new TopicWord[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(topicWordList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new TopicWord();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new TopicWord();
                    input.readMessage(newArray[i]);
                    topicWordList = newArray;
                    break;
                }
                case 42: {
                    if (videoUnit == null) {
                        videoUnit = new VideoUnit();
                    }
                    input.readMessage(videoUnit);
                    break;
                }
            }
        }
    }

    public static VocListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VocListResponse(), data);
    }

    public static VocListResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new VocListResponse().mergeFrom(input);
    }
}
