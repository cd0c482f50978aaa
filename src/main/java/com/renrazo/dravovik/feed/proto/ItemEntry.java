/*
 * Holds two strings and four int32 values as a protobuf nano message, fields 1 and 2 for the
 * strings and 3 to 6 for the numbers. equals and hashCode cover all six fields, and writeTo and
 * computeSerializedSize each skip an empty string and a zero number, in the same order. mergeFrom
 * accepts fields in any order and keeps the last value seen for each. Nothing here checks that the
 * numbers fall inside the strings or that a start is not past its end.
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
 * A word written one way in the sentence (original) and spoken another (english), with the
 * range of each in its text.
 */
public final class ItemEntry extends MessageNano {
    private static volatile ItemEntry[] _emptyArray;

    public static ItemEntry[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ItemEntry[0];
                }
            }
        }
        return _emptyArray;
    }

    public String original_text;
    public String english_text;
    public int original_startIndex;
    public int original_endIndex;
    public int english_startIndex;
    public int english_endIndex;

    public ItemEntry() {
        clear();
    }

    public ItemEntry clear() {
        // Strings start empty rather than null because the methods below call equals and hashCode
        // on them without a null check; a caller must not set them to null.
        original_text = "";
        english_text = "";
        original_startIndex = 0;
        original_endIndex = 0;
        english_startIndex = 0;
        english_endIndex = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ItemEntry)) {
            return false;
        }
        ItemEntry other = (ItemEntry) o;
        if (!original_text.equals(other.original_text)) {
            return false;
        }
        if (!english_text.equals(other.english_text)) {
            return false;
        }
        if (original_startIndex != other.original_startIndex) {
            return false;
        }
        if (original_endIndex != other.original_endIndex) {
            return false;
        }
        if (english_startIndex != other.english_startIndex) {
            return false;
        }
        if (english_endIndex != other.english_endIndex) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Mixes in the class name so that an ItemEntry and another message type with matching
        // field values are unlikely to hash alike; equals already rejects other types.
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + original_text.hashCode();
        result = 31 * result + english_text.hashCode();
        result = 31 * result + original_startIndex;
        result = 31 * result + original_endIndex;
        result = 31 * result + english_startIndex;
        result = 31 * result + english_endIndex;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!original_text.equals("")) {
            output.writeString(1, original_text);
        }
        if (!english_text.equals("")) {
            output.writeString(2, english_text);
        }
        // Zero is the cleared value and is not written, so an index of 0 and an absent index parse
        // back the same.
        if (original_startIndex != 0) {
            output.writeInt32(3, original_startIndex);
        }
        if (original_endIndex != 0) {
            output.writeInt32(4, original_endIndex);
        }
        if (english_startIndex != 0) {
            output.writeInt32(5, english_startIndex);
        }
        if (english_endIndex != 0) {
            output.writeInt32(6, english_endIndex);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!original_text.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, original_text);
        }
        if (!english_text.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, english_text);
        }
        if (original_startIndex != 0) {
            // computeInt32Size adds one tag byte to the varint: 5 takes 2 bytes, 300 takes 3, and
            // any negative value takes 11 because it is sign-extended to ten bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(3, original_startIndex);
        }
        if (original_endIndex != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, original_endIndex);
        }
        if (english_startIndex != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, english_startIndex);
        }
        if (english_endIndex != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, english_endIndex);
        }
        return size;
    }

    @Override
    public ItemEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // Unknown tags are skipped and not stored, so re-serializing a parsed
                    // ItemEntry drops fields this class does not declare.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                // Tags 10 and 18 are fields 1 and 2 with wire type 2, a length-prefixed UTF-8
                // string.
                case 10: {
                    original_text = input.readString();
                    break;
                }
                case 18: {
                    english_text = input.readString();
                    break;
                }
                // Tags for fields 3 to 6 are field number times 8 with wire type 0 (varint): 24,
                // 32, 40 and 48.
                case 24: {
                    original_startIndex = input.readInt32();
                    break;
                }
                case 32: {
                    original_endIndex = input.readInt32();
                    break;
                }
                case 40: {
                    english_startIndex = input.readInt32();
                    break;
                }
                case 48: {
                    english_endIndex = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are not well-formed protobuf data.
     */
    public static ItemEntry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ItemEntry(), data);
    }

    public static ItemEntry parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ItemEntry().mergeFrom(input);
    }
}
