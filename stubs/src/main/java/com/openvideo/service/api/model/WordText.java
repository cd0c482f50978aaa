/*
 * Stand-in for the maker's generated API model com.openvideo.service.api.model.WordText, a protobuf-nano message of the
 * word tutor backend, with the fields the word tutor code reads and writes.
 */
package com.openvideo.service.api.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class WordText extends MessageNano {
    private static volatile WordText[] _emptyArray;

    public static WordText[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WordText[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private String text_;

    public String getText() {
        return text_;
    }

    public WordText setText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        text_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasText() {
        return (bitField0_ & 0x1) != 0;
    }

    public WordText clearText() {
        text_ = "";
        bitField0_ &= ~0x1;
        return this;
    }

    public WordText() {
        clear();
    }

    public WordText clear() {
        bitField0_ = 0;
        text_ = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WordText)) {
            return false;
        }
        WordText other = (WordText) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (!text_.equals(other.text_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + text_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, text_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, text_);
        }
        return size;
    }

    @Override
    public WordText mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    text_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
            }
        }
    }

    public static WordText parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WordText(), data);
    }

    public static WordText parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WordText().mergeFrom(input);
    }
}
