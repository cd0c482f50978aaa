/*
 * Holds two strings, fields 1 and 2, as a protobuf nano message with value equality and hashing
 * over both. writeTo and computeSerializedSize leave out an empty string, so a message with both
 * strings empty serializes to zero bytes. mergeFrom keeps the last value of each field it reads.
 */
package com.renrazo.dravovik.feed.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A question stem in Chinese and in English.
 */
public final class QuestionText extends MessageNano {
    private static volatile QuestionText[] _emptyArray;

    public static QuestionText[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new QuestionText[0];
                }
            }
        }
        return _emptyArray;
    }

    public String chinese;
    public String english;

    public QuestionText() {
        clear();
    }

    public QuestionText clear() {
        // Both fields must stay non-null, since equals, hashCode and the write methods call them
        // directly.
        chinese = "";
        english = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof QuestionText)) {
            return false;
        }
        QuestionText other = (QuestionText) o;
        if (!chinese.equals(other.chinese)) {
            return false;
        }
        if (!english.equals(other.english)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + chinese.hashCode();
        result = 31 * result + english.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!chinese.equals("")) {
            output.writeString(1, chinese);
        }
        if (!english.equals("")) {
            output.writeString(2, english);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // For chinese "ab", computeStringSize gives 1 tag byte + 1 length byte + 2 = 4; non-ASCII
        // characters take 2 or 3 UTF-8 bytes each.
        if (!chinese.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, chinese);
        }
        if (!english.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, english);
        }
        return size;
    }

    @Override
    public QuestionText mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // Skipped fields are not stored, so unknown data in the input is lost if the
                    // message is written out again.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                // Tag 10 is field 1 and tag 18 is field 2, both wire type 2 (length-delimited).
                case 10: {
                    chinese = input.readString();
                    break;
                }
                case 18: {
                    english = input.readString();
                    break;
                }
            }
        }
    }

    public static QuestionText parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Returns a new instance; malformed bytes raise InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new QuestionText(), data);
    }

    public static QuestionText parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads until tag 0 or an end-group tag, so given a whole stream it consumes everything up
        // to its end.
        return new QuestionText().mergeFrom(input);
    }
}
