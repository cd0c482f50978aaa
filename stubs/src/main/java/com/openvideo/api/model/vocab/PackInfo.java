/*
 * Stand-in for the maker's generated API model com.openvideo.api.model.vocab.PackInfo, a protobuf-nano message of the
 * word tutor backend, with the fields the word tutor code reads and writes.
 */
package com.openvideo.api.model.vocab;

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
    private int unitNumber_;
    private int wordCount_;
    private int learnedCount_;
    private int status_;

    public int getUnitNumber() {
        return unitNumber_;
    }

    public PackInfo setUnitNumber(int value) {
        unitNumber_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasUnitNumber() {
        return (bitField0_ & 0x1) != 0;
    }

    public PackInfo clearUnitNumber() {
        unitNumber_ = 0;
        bitField0_ &= ~0x1;
        return this;
    }

    public int getWordCount() {
        return wordCount_;
    }

    public PackInfo setWordCount(int value) {
        wordCount_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasWordCount() {
        return (bitField0_ & 0x2) != 0;
    }

    public PackInfo clearWordCount() {
        wordCount_ = 0;
        bitField0_ &= ~0x2;
        return this;
    }

    public int getLearnedCount() {
        return learnedCount_;
    }

    public PackInfo setLearnedCount(int value) {
        learnedCount_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasLearnedCount() {
        return (bitField0_ & 0x4) != 0;
    }

    public PackInfo clearLearnedCount() {
        learnedCount_ = 0;
        bitField0_ &= ~0x4;
        return this;
    }

    public int getStatus() {
        return status_;
    }

    public PackInfo setStatus(int value) {
        status_ = value;
        bitField0_ |= 0x8;
        return this;
    }

    public boolean hasStatus() {
        return (bitField0_ & 0x8) != 0;
    }

    public PackInfo clearStatus() {
        status_ = 0;
        bitField0_ &= ~0x8;
        return this;
    }

    public PackInfo() {
        clear();
    }

    public PackInfo clear() {
        bitField0_ = 0;
        unitNumber_ = 0;
        wordCount_ = 0;
        learnedCount_ = 0;
        status_ = 0;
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
        if (unitNumber_ != other.unitNumber_) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (wordCount_ != other.wordCount_) {
            return false;
        }
        if ((bitField0_ & 0x4) != (other.bitField0_ & 0x4)) {
            return false;
        }
        if (learnedCount_ != other.learnedCount_) {
            return false;
        }
        if ((bitField0_ & 0x8) != (other.bitField0_ & 0x8)) {
            return false;
        }
        if (status_ != other.status_) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + unitNumber_;
        result = 31 * result + wordCount_;
        result = 31 * result + learnedCount_;
        result = 31 * result + status_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, unitNumber_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeInt32(2, wordCount_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeInt32(3, learnedCount_);
        }
        if ((bitField0_ & 0x8) != 0) {
            output.writeInt32(4, status_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, unitNumber_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, wordCount_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, learnedCount_);
        }
        if ((bitField0_ & 0x8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, status_);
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
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 8: {
                    unitNumber_ = input.readInt32();
                    bitField0_ |= 0x1;
                    break;
                }
                case 16: {
                    wordCount_ = input.readInt32();
                    bitField0_ |= 0x2;
                    break;
                }
                case 24: {
                    learnedCount_ = input.readInt32();
                    bitField0_ |= 0x4;
                    break;
                }
                case 32: {
                    status_ = input.readInt32();
                    bitField0_ |= 0x8;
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
