/*
 * Stand-in for the maker's generated API model com.openvideo.api.proto.model.PackUnit, a protobuf-nano message of the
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

public final class PackUnit extends MessageNano {
    private static volatile PackUnit[] _emptyArray;

    public static PackUnit[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PackUnit[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private String name_;

    public String getName() {
        return name_;
    }

    public PackUnit setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        name_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasName() {
        return (bitField0_ & 0x1) != 0;
    }

    public PackUnit clearName() {
        name_ = "";
        bitField0_ &= ~0x1;
        return this;
    }

    private int wordCount_ = 0;

    public int getWordCount() {
        return wordCount_;
    }

    public PackUnit setWordCount(int value) {
        wordCount_ = value;
        return this;
    }

    private int learnedCount_ = 0;

    public int getLearnedCount() {
        return learnedCount_;
    }

    public PackUnit setLearnedCount(int value) {
        learnedCount_ = value;
        return this;
    }

    public PackUnit() {
        clear();
    }

    public PackUnit clear() {
        learnedCount_ = 0;
        wordCount_ = 0;
        bitField0_ = 0;
        name_ = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PackUnit)) {
            return false;
        }
        PackUnit other = (PackUnit) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (!name_.equals(other.name_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + name_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, name_);
        }
        if (wordCount_ != 0) {
            output.writeInt32(2, wordCount_);
        }
        if (learnedCount_ != 0) {
            output.writeInt32(3, learnedCount_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, name_);
        }
        if (wordCount_ != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, wordCount_);
        }
        if (learnedCount_ != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, learnedCount_);
        }
        return size;
    }

    @Override
    public PackUnit mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 24: {
                    learnedCount_ = input.readInt32();
                    break;
                }
                case 16: {
                    wordCount_ = input.readInt32();
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10: {
                    name_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
            }
        }
    }

    public static PackUnit parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PackUnit(), data);
    }

    public static PackUnit parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PackUnit().mergeFrom(input);
    }
}
