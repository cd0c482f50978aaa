/*
 * Holds three int times and five strings for one card and encodes and decodes them with the
 * protobuf nano runtime. writeTo and computeSerializedSize both leave out fields equal to their
 * default (0 or ""), so a card whose times are all 0 serializes only its strings. mergeFrom fills
 * fields from tags in any order and keeps the last value seen for each.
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
 * One timed subtitle card of a video (times in milliseconds).
 */
public final class CardItem extends MessageNano {
    private static volatile CardItem[] _emptyArray;

    /**
     * Hands out one shared zero-length CardItem array, built on first use under the runtime's
     * shared lock.
     */
    public static CardItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CardItem[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Written as int32 varints under fields 1, 2 and 3, and only when non-zero. A time of 0 is
     * therefore never sent, yet reads back as 0 all the same.
     */
    public int beginTime;
    public int startTime;
    public int endTime;
    /**
     * Fields 4 to 8, written as strings. An empty string is never written, and reading then leaves
     * the field at "".
     */
    public String source;
    public String target;
    public String text;
    public String english;
    public String chinese;

    public CardItem() {
        clear();
    }

    public CardItem clear() {
        beginTime = 0;
        startTime = 0;
        endTime = 0;
        source = "";
        target = "";
        text = "";
        english = "";
        chinese = "";
        // Resetting to -1 makes getCachedSize recompute, instead of reporting the size the message
        // had before the fields were cleared.
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CardItem)) {
            return false;
        }
        // Compares every field. The string comparisons call equals on this object's values, which
        // clear() keeps non-null.
        CardItem other = (CardItem) o;
        if (beginTime != other.beginTime) {
            return false;
        }
        if (startTime != other.startTime) {
            return false;
        }
        if (endTime != other.endTime) {
            return false;
        }
        if (!source.equals(other.source)) {
            return false;
        }
        if (!target.equals(other.target)) {
            return false;
        }
        if (!text.equals(other.text)) {
            return false;
        }
        if (!english.equals(other.english)) {
            return false;
        }
        if (!chinese.equals(other.chinese)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Each field is folded in with the multiply-by-31 step, in the same order equals checks
        // them, so equal cards hash alike.
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + beginTime;
        result = 31 * result + startTime;
        result = 31 * result + endTime;
        result = 31 * result + source.hashCode();
        result = 31 * result + target.hashCode();
        result = 31 * result + text.hashCode();
        result = 31 * result + english.hashCode();
        result = 31 * result + chinese.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in field-number order, though mergeFrom accepts them in any order.
        if (beginTime != 0) {
            output.writeInt32(1, beginTime);
        }
        if (startTime != 0) {
            output.writeInt32(2, startTime);
        }
        if (endTime != 0) {
            output.writeInt32(3, endTime);
        }
        if (!source.equals("")) {
            output.writeString(4, source);
        }
        if (!target.equals("")) {
            output.writeString(5, target);
        }
        if (!text.equals("")) {
            output.writeString(6, text);
        }
        if (!english.equals("")) {
            output.writeString(7, english);
        }
        if (!chinese.equals("")) {
            output.writeString(8, chinese);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (beginTime != 0) {
            // computeInt32Size counts the tag byte plus the varint. A beginTime of 1500 needs two
            // varint bytes, so this adds 3.
            size += CodedOutputByteBufferNano.computeInt32Size(1, beginTime);
        }
        if (startTime != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, startTime);
        }
        if (endTime != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, endTime);
        }
        if (!source.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, source);
        }
        if (!target.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, target);
        }
        if (!text.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, text);
        }
        if (!english.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, english);
        }
        if (!chinese.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, chinese);
        }
        return size;
    }

    @Override
    public CardItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tags 8, 16 and 24 are fields 1 to 3 with the varint wire type.
                case 8: {
                    beginTime = input.readInt32();
                    break;
                }
                case 16: {
                    startTime = input.readInt32();
                    break;
                }
                case 24: {
                    endTime = input.readInt32();
                    break;
                }
                // Tags 34 through 66, in steps of 8, are fields 4 to 8, each length-delimited.
                case 34: {
                    source = input.readString();
                    break;
                }
                case 42: {
                    target = input.readString();
                    break;
                }
                case 50: {
                    text = input.readString();
                    break;
                }
                case 58: {
                    english = input.readString();
                    break;
                }
                case 66: {
                    chinese = input.readString();
                    break;
                }
            }
        }
    }

    public static CardItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CardItem(), data);
    }

    /**
     * Reads until the stream ends or an end-group tag; fields absent from the input keep the
     * defaults set by clear().
     */
    public static CardItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CardItem().mergeFrom(input);
    }
}
