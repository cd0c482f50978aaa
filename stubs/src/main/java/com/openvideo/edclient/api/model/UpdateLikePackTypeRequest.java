/*
 * Stand-in for the maker's generated API model com.openvideo.edclient.api.model.UpdateLikePackTypeRequest, a protobuf-nano message of the
 * word tutor backend, with the fields the word tutor code reads and writes.
 */
package com.openvideo.edclient.api.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Protobuf-nano request with repeated string packTypes (field 1, tag 10) and optional string
 * packageExtras (field 2, tag 18), whose presence lives in bitField0_. setPackageExtras rejects
 * null and sets the bit, and clearPackageExtras resets the value to the empty string; writeTo
 * emits packageExtras only while the bit is set. On parse, a tag 10 first counts the consecutive
 * tag-10 entries ahead. The array then grows by that count and is filled in one pass: one existing
 * entry plus two on the wire gives three. Null packTypes elements are skipped on write.
 */
public final class UpdateLikePackTypeRequest extends MessageNano {
    private static volatile UpdateLikePackTypeRequest[] _emptyArray;

    public static UpdateLikePackTypeRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UpdateLikePackTypeRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    public String[] packTypes;
    private String packageExtras_;

    public String getPackageExtras() {
        return packageExtras_;
    }

    public UpdateLikePackTypeRequest setPackageExtras(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        packageExtras_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasPackageExtras() {
        return (bitField0_ & 0x1) != 0;
    }

    public UpdateLikePackTypeRequest clearPackageExtras() {
        packageExtras_ = "";
        bitField0_ &= ~0x1;
        return this;
    }

    public UpdateLikePackTypeRequest() {
        clear();
    }

    public UpdateLikePackTypeRequest clear() {
        bitField0_ = 0;
        packTypes = WireFormatNano.EMPTY_STRING_ARRAY;
        packageExtras_ = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UpdateLikePackTypeRequest)) {
            return false;
        }
        UpdateLikePackTypeRequest other = (UpdateLikePackTypeRequest) o;
        if (!InternalNano.equals(packTypes, other.packTypes)) {
            return false;
        }
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (!packageExtras_.equals(other.packageExtras_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(packTypes);
        result = 31 * result + packageExtras_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (packTypes != null && packTypes.length > 0) {
            for (int i = 0; i < packTypes.length; i++) {
                String element = packTypes[i];
                if (element != null) {
                    output.writeString(1, element);
                }
            }
        }
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(2, packageExtras_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (packTypes != null && packTypes.length > 0) {
            for (int i = 0; i < packTypes.length; i++) {
                if (packTypes[i] != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, packTypes[i]);
                }
            }
        }
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, packageExtras_);
        }
        return size;
    }

    @Override
    public UpdateLikePackTypeRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = packTypes == null ? 0 : packTypes.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(packTypes, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    packTypes = newArray;
                    break;
                }
                case 18: {
                    packageExtras_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
            }
        }
    }

    public static UpdateLikePackTypeRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UpdateLikePackTypeRequest(), data);
    }

    public static UpdateLikePackTypeRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UpdateLikePackTypeRequest().mergeFrom(input);
    }
}
