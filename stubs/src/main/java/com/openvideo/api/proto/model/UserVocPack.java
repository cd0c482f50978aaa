/*
 * Stand-in for the maker's generated API model com.openvideo.api.proto.model.UserVocPack, a protobuf-nano message of the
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
 * Holds four int counters as fields 1 to 4, each with its own presence bit from 0x1 to 0x8 in
 * bitField0_. A setter or a parsed tag sets the matching bit, and the clear methods reset it.
 * Serialization writes only fields whose bit is set, even when the value is zero. Equality
 * compares each presence bit and value in turn, while hashCode mixes only the four values.
 */
public final class UserVocPack extends MessageNano {
    private static volatile UserVocPack[] _emptyArray;

    public static UserVocPack[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserVocPack[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private int learnedCount_;
    private int totalCount_;
    private int doneCount_;
    private int learnAgain_;

    public int getLearnedCount() {
        return learnedCount_;
    }

    public UserVocPack setLearnedCount(int value) {
        learnedCount_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasLearnedCount() {
        return (bitField0_ & 0x1) != 0;
    }

    public UserVocPack clearLearnedCount() {
        learnedCount_ = 0;
        bitField0_ &= ~0x1;
        return this;
    }

    public int getTotalCount() {
        return totalCount_;
    }

    public UserVocPack setTotalCount(int value) {
        totalCount_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasTotalCount() {
        return (bitField0_ & 0x2) != 0;
    }

    public UserVocPack clearTotalCount() {
        totalCount_ = 0;
        bitField0_ &= ~0x2;
        return this;
    }

    public int getDoneCount() {
        return doneCount_;
    }

    public UserVocPack setDoneCount(int value) {
        doneCount_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasDoneCount() {
        return (bitField0_ & 0x4) != 0;
    }

    public UserVocPack clearDoneCount() {
        doneCount_ = 0;
        bitField0_ &= ~0x4;
        return this;
    }

    public int getLearnAgain() {
        return learnAgain_;
    }

    public UserVocPack setLearnAgain(int value) {
        learnAgain_ = value;
        bitField0_ |= 0x8;
        return this;
    }

    public boolean hasLearnAgain() {
        return (bitField0_ & 0x8) != 0;
    }

    public UserVocPack clearLearnAgain() {
        learnAgain_ = 0;
        bitField0_ &= ~0x8;
        return this;
    }

    public UserVocPack() {
        clear();
    }

    public UserVocPack clear() {
        bitField0_ = 0;
        learnedCount_ = 0;
        totalCount_ = 0;
        doneCount_ = 0;
        learnAgain_ = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UserVocPack)) {
            return false;
        }
        UserVocPack other = (UserVocPack) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (learnedCount_ != other.learnedCount_) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (totalCount_ != other.totalCount_) {
            return false;
        }
        if ((bitField0_ & 0x4) != (other.bitField0_ & 0x4)) {
            return false;
        }
        if (doneCount_ != other.doneCount_) {
            return false;
        }
        if ((bitField0_ & 0x8) != (other.bitField0_ & 0x8)) {
            return false;
        }
        if (learnAgain_ != other.learnAgain_) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + learnedCount_;
        result = 31 * result + totalCount_;
        result = 31 * result + doneCount_;
        result = 31 * result + learnAgain_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, learnedCount_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeInt32(2, totalCount_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeInt32(3, doneCount_);
        }
        if ((bitField0_ & 0x8) != 0) {
            output.writeInt32(4, learnAgain_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, learnedCount_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, totalCount_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, doneCount_);
        }
        if ((bitField0_ & 0x8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, learnAgain_);
        }
        return size;
    }

    @Override
    public UserVocPack mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    learnedCount_ = input.readInt32();
                    bitField0_ |= 0x1;
                    break;
                }
                case 16: {
                    totalCount_ = input.readInt32();
                    bitField0_ |= 0x2;
                    break;
                }
                case 24: {
                    doneCount_ = input.readInt32();
                    bitField0_ |= 0x4;
                    break;
                }
                case 32: {
                    learnAgain_ = input.readInt32();
                    bitField0_ |= 0x8;
                    break;
                }
            }
        }
    }

    public static UserVocPack parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserVocPack(), data);
    }

    public static UserVocPack parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserVocPack().mergeFrom(input);
    }
}
