/*
 * Stand-in for the maker's generated API model com.openvideo.api.proto.model.BannersResponse, a protobuf-nano message of the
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

public final class BannersResponse extends MessageNano {
    private static volatile BannersResponse[] _emptyArray;

    public static BannersResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BannersResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public BannerInfo[] banners;

    public BannersResponse() {
        clear();
    }

    public BannersResponse clear() {
        banners = BannerInfo.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BannersResponse)) {
            return false;
        }
        // Banners are compared one element at a time through BannerInfo.equals, which ignores
        // every field in this stub, so two responses whose banners differ only in content can
        // compare equal.
        BannersResponse other = (BannersResponse) o;
        if (!InternalNano.equals(banners, other.banners)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(banners);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (banners != null && banners.length > 0) {
            for (int i = 0; i < banners.length; i++) {
                BannerInfo element = banners[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (banners != null && banners.length > 0) {
            for (int i = 0; i < banners.length; i++) {
                BannerInfo element = banners[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public BannersResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = banners == null ? 0 : banners.length;
                    BannerInfo[] newArray = new BannerInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(banners, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new BannerInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new BannerInfo();
                    input.readMessage(newArray[i]);
                    banners = newArray;
                    break;
                }
            }
        }
    }

    public static BannersResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BannersResponse(), data);
    }

    public static BannersResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new BannersResponse().mergeFrom(input);
    }
}
