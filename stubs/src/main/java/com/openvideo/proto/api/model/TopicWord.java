/*
 * Stand-in for the maker's generated API model com.openvideo.proto.api.model.TopicWord, a protobuf-nano message of the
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

/**
 * Protobuf-nano message with one string field, word, under field number 1 (wire tag 10),
 * defaulting to the empty string. setWord throws NullPointerException on null and marks presence
 * in bitField0_. writeTo and computeSerializedSize emit word only while that bit is set, so an
 * explicitly set empty word is still written, while clearWord removes it.
 */
public final class TopicWord extends MessageNano {
    private static volatile TopicWord[] _emptyArray;

    public static TopicWord[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TopicWord[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private String word_;

    public String getWord() {
        return word_;
    }

    public TopicWord setWord(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        word_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasWord() {
        return (bitField0_ & 0x1) != 0;
    }

    public TopicWord clearWord() {
        word_ = "";
        bitField0_ &= ~0x1;
        return this;
    }

    public TopicWord() {
        clear();
    }

    public TopicWord clear() {
        bitField0_ = 0;
        word_ = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TopicWord)) {
            return false;
        }
        TopicWord other = (TopicWord) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (!word_.equals(other.word_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + word_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, word_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, word_);
        }
        return size;
    }

    @Override
    public TopicWord mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 10: {
                    word_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
            }
        }
    }

    public static TopicWord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TopicWord(), data);
    }

    public static TopicWord parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TopicWord().mergeFrom(input);
    }
}
