/*
 * Stand-in for the maker's generated API model com.openvideo.api.proto.model.BookInfo, a protobuf-nano message of the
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

public final class BookInfo extends MessageNano {
    private static volatile BookInfo[] _emptyArray;

    public static BookInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BookInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int id;
    public String title;
    public String imageUrl;
    public String schema;

    public BookInfo() {
        clear();
    }

    public BookInfo clear() {
        id = 0;
        title = "";
        imageUrl = "";
        schema = "";
        cachedSize = -1;
        return this;
    }

    /**
     * In this stub, equals returns true for any two BookInfo objects, whatever id, title, imageUrl
     * and schema hold, and hashCode ignores those fields too. A protobuf-nano message instead
     * either compares each field or, where no equals is generated, uses identity.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BookInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (id != 0) {
            output.writeInt32(1, id);
        }
        if (!title.equals("")) {
            output.writeString(2, title);
        }
        if (!imageUrl.equals("")) {
            output.writeString(3, imageUrl);
        }
        if (!schema.equals("")) {
            output.writeString(4, schema);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (id != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, id);
        }
        if (!title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, title);
        }
        if (!imageUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, imageUrl);
        }
        if (!schema.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, schema);
        }
        return size;
    }

    @Override
    public BookInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    id = input.readInt32();
                    break;
                }
                case 18: {
                    title = input.readString();
                    break;
                }
                case 26: {
                    imageUrl = input.readString();
                    break;
                }
                case 34: {
                    schema = input.readString();
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static BookInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BookInfo(), data);
    }

    public static BookInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new BookInfo().mergeFrom(input);
    }
}
