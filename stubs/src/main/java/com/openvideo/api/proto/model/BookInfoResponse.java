/*
 * Stand-in for the maker's generated API model com.openvideo.api.proto.model.BookInfoResponse, a protobuf-nano message of the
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

public final class BookInfoResponse extends MessageNano {
    private static volatile BookInfoResponse[] _emptyArray;

    public static BookInfoResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BookInfoResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public BookInfo bookInfo;

    public BookInfoResponse() {
        clear();
    }

    public BookInfoResponse clear() {
        bookInfo = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BookInfoResponse)) {
            return false;
        }
        BookInfoResponse other = (BookInfoResponse) o;
        // Any two non-null bookInfo values compare equal here, because BookInfo.equals ignores
        // every field in this stub.
        if (bookInfo == null ? other.bookInfo != null : !bookInfo.equals(other.bookInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + (bookInfo == null ? 0 : bookInfo.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (bookInfo != null) {
            output.writeMessage(1, bookInfo);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (bookInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, bookInfo);
        }
        return size;
    }

    @Override
    public BookInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (bookInfo == null) {
                        bookInfo = new BookInfo();
                    }
                    input.readMessage(bookInfo);
                    break;
                }
            }
        }
    }

    public static BookInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BookInfoResponse(), data);
    }

    public static BookInfoResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new BookInfoResponse().mergeFrom(input);
    }
}
