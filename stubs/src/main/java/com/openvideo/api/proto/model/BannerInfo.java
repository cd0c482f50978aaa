/*
 * Stand-in for the maker's generated API model com.openvideo.api.proto.model.BannerInfo, a protobuf-nano message of the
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

public final class BannerInfo extends MessageNano {
    private static volatile BannerInfo[] _emptyArray;

    public static BannerInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BannerInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public long bannerId;
    public String imageUrl;
    public String schema;

    public BannerInfo() {
        clear();
    }

    public BannerInfo clear() {
        bannerId = 0;
        imageUrl = "";
        schema = "";
        cachedSize = -1;
        return this;
    }

    /**
     * In this stub, equals returns true for any two BannerInfo objects, whatever bannerId,
     * imageUrl and schema hold, and hashCode ignores those fields too. A protobuf-nano message
     * instead either compares each field or, where no equals is generated, uses identity.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BannerInfo)) {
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
        if (bannerId != 0) {
            output.writeInt64(1, bannerId);
        }
        if (!imageUrl.equals("")) {
            output.writeString(2, imageUrl);
        }
        if (!schema.equals("")) {
            output.writeString(3, schema);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (bannerId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, bannerId);
        }
        if (!imageUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, imageUrl);
        }
        if (!schema.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, schema);
        }
        return size;
    }

    @Override
    public BannerInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    bannerId = input.readInt64();
                    break;
                }
                case 18: {
                    imageUrl = input.readString();
                    break;
                }
                case 26: {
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

    public static BannerInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BannerInfo(), data);
    }

    public static BannerInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new BannerInfo().mergeFrom(input);
    }
}
