/*
 * Stand-in for the maker's generated API model com.openvideo.api.model.proto.VocPackage, a protobuf-nano message of the
 * word tutor backend, with the fields the word tutor code reads and writes.
 */
package com.openvideo.api.model.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class VocPackage extends MessageNano {
    private static volatile VocPackage[] _emptyArray;

    public static VocPackage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VocPackage[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private int id_;
    private String title_;
    private String imageUrl_;

    public int getId() {
        return id_;
    }

    public VocPackage setId(int value) {
        id_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasId() {
        return (bitField0_ & 0x1) != 0;
    }

    public VocPackage clearId() {
        id_ = 0;
        bitField0_ &= ~0x1;
        return this;
    }

    public String getTitle() {
        return title_;
    }

    public VocPackage setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        title_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasTitle() {
        return (bitField0_ & 0x2) != 0;
    }

    public VocPackage clearTitle() {
        title_ = "";
        bitField0_ &= ~0x2;
        return this;
    }

    public String getImageUrl() {
        return imageUrl_;
    }

    public VocPackage setImageUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        imageUrl_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasImageUrl() {
        return (bitField0_ & 0x4) != 0;
    }

    public VocPackage clearImageUrl() {
        imageUrl_ = "";
        bitField0_ &= ~0x4;
        return this;
    }

    public VocPackage() {
        clear();
    }

    public VocPackage clear() {
        bitField0_ = 0;
        id_ = 0;
        title_ = "";
        imageUrl_ = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VocPackage)) {
            return false;
        }
        VocPackage other = (VocPackage) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (id_ != other.id_) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (!title_.equals(other.title_)) {
            return false;
        }
        if ((bitField0_ & 0x4) != (other.bitField0_ & 0x4)) {
            return false;
        }
        if (!imageUrl_.equals(other.imageUrl_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + id_;
        result = 31 * result + title_.hashCode();
        result = 31 * result + imageUrl_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, id_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeString(2, title_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeString(3, imageUrl_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, id_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, title_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, imageUrl_);
        }
        return size;
    }

    @Override
    public VocPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 8: {
                    id_ = input.readInt32();
                    bitField0_ |= 0x1;
                    break;
                }
                case 18: {
                    title_ = input.readString();
                    bitField0_ |= 0x2;
                    break;
                }
                case 26: {
                    imageUrl_ = input.readString();
                    bitField0_ |= 0x4;
                    break;
                }
            }
        }
    }

    public static VocPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VocPackage(), data);
    }

    public static VocPackage parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new VocPackage().mergeFrom(input);
    }
}
