package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The words offered to search for: hot searches and trending words (comma separated) and words
 * of the day.
 */
public final class SearchTipResponse extends MessageNano {
    private static volatile SearchTipResponse[] _emptyArray;

    public static SearchTipResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SearchTipResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private String hot_;
    private String trending_;
    public String[] words;

    public String getHot() {
        return hot_;
    }

    public SearchTipResponse setHot(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        hot_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasHot() {
        return (bitField0_ & 0x1) != 0;
    }

    public SearchTipResponse clearHot() {
        hot_ = "";
        bitField0_ &= ~0x1;
        return this;
    }

    public String getTrending() {
        return trending_;
    }

    public SearchTipResponse setTrending(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        trending_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasTrending() {
        return (bitField0_ & 0x2) != 0;
    }

    public SearchTipResponse clearTrending() {
        trending_ = "";
        bitField0_ &= ~0x2;
        return this;
    }

    public SearchTipResponse() {
        clear();
    }

    public SearchTipResponse clear() {
        bitField0_ = 0;
        hot_ = "";
        trending_ = "";
        words = WireFormatNano.EMPTY_STRING_ARRAY;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SearchTipResponse)) {
            return false;
        }
        SearchTipResponse other = (SearchTipResponse) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (!hot_.equals(other.hot_)) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (!trending_.equals(other.trending_)) {
            return false;
        }
        if (!InternalNano.equals(words, other.words)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + hot_.hashCode();
        result = 31 * result + trending_.hashCode();
        result = 31 * result + InternalNano.hashCode(words);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, hot_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeString(2, trending_);
        }
        if (words != null && words.length > 0) {
            for (int i = 0; i < words.length; i++) {
                String element = words[i];
                if (element != null) {
                    output.writeString(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, hot_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, trending_);
        }
        if (words != null && words.length > 0) {
            for (int i = 0; i < words.length; i++) {
                if (words[i] != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, words[i]);
                }
            }
        }
        return size;
    }

    @Override
    public SearchTipResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    hot_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
                case 18: {
                    trending_ = input.readString();
                    bitField0_ |= 0x2;
                    break;
                }
                case 26: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = words == null ? 0 : words.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(words, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    words = newArray;
                    break;
                }
            }
        }
    }

    public static SearchTipResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SearchTipResponse(), data);
    }

    public static SearchTipResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SearchTipResponse().mergeFrom(input);
    }
}
