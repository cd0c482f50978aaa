/*
 * Stand-in for the maker's generated API model of the word tutor's word list page (a protobuf-nano
 * message of the word tutor backend): one page of the learned / to-learn words of a book or unit,
 * with the fields WordListViewModel reads.
 */
package com.openvideo.api.model.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class WordListResponse extends MessageNano {

    public int total;
    /** 1 when another page follows. */
    public int hasMore;
    public int nextOffset;
    public WordItem[] vocList;
    public BookInfoResponse bookInfoResponse;

    public WordListResponse() {
        clear();
    }

    public WordListResponse clear() {
        total = 0;
        hasMore = 0;
        nextOffset = 0;
        vocList = WordItem.emptyArray();
        bookInfoResponse = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (total != 0) {
            output.writeInt32(1, total);
        }
        if (hasMore != 0) {
            output.writeInt32(2, hasMore);
        }
        if (nextOffset != 0) {
            output.writeInt32(3, nextOffset);
        }
        if (vocList != null) {
            for (WordItem item : vocList) {
                if (item != null) {
                    output.writeMessage(4, item);
                }
            }
        }
        if (bookInfoResponse != null) {
            output.writeMessage(5, bookInfoResponse);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (total != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, total);
        }
        if (hasMore != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, hasMore);
        }
        if (nextOffset != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, nextOffset);
        }
        if (vocList != null) {
            for (WordItem item : vocList) {
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, item);
                }
            }
        }
        if (bookInfoResponse != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, bookInfoResponse);
        }
        return size;
    }

    @Override
    public WordListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 8:
                    total = input.readInt32();
                    break;
                case 16:
                    hasMore = input.readInt32();
                    break;
                case 24:
                    nextOffset = input.readInt32();
                    break;
                case 34: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = vocList == null ? 0 : vocList.length;
                    WordItem[] newArray = new WordItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(vocList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WordItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WordItem();
                    input.readMessage(newArray[i]);
                    vocList = newArray;
                    break;
                }
                case 42:
                    if (bookInfoResponse == null) {
                        bookInfoResponse = new BookInfoResponse();
                    }
                    input.readMessage(bookInfoResponse);
                    break;
            }
        }
    }

    public static WordListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WordListResponse(), data);
    }
}
