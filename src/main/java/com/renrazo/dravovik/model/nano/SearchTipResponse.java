package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The words offered to search for: hot searches, trending words and words of the day.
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

    public String[] hot;
    public String[] trending;
    public String[] words;

    public SearchTipResponse() {
        clear();
    }

    public SearchTipResponse clear() {
        hot = WireFormatNano.EMPTY_STRING_ARRAY;
        trending = WireFormatNano.EMPTY_STRING_ARRAY;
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
        if (!InternalNano.equals(hot, other.hot)) {
            return false;
        }
        if (!InternalNano.equals(trending, other.trending)) {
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
        result = 31 * result + InternalNano.hashCode(hot);
        result = 31 * result + InternalNano.hashCode(trending);
        result = 31 * result + InternalNano.hashCode(words);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (hot != null && hot.length > 0) {
            for (int i = 0; i < hot.length; i++) {
                String element = hot[i];
                if (element != null) {
                    output.writeString(1, element);
                }
            }
        }
        if (trending != null && trending.length > 0) {
            for (int i = 0; i < trending.length; i++) {
                String element = trending[i];
                if (element != null) {
                    output.writeString(2, element);
                }
            }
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
        if (hot != null && hot.length > 0) {
            for (int i = 0; i < hot.length; i++) {
                if (hot[i] != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, hot[i]);
                }
            }
        }
        if (trending != null && trending.length > 0) {
            for (int i = 0; i < trending.length; i++) {
                if (trending[i] != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, trending[i]);
                }
            }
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
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = hot == null ? 0 : hot.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(hot, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    hot = newArray;
                    break;
                }
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = trending == null ? 0 : trending.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(trending, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    trending = newArray;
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
