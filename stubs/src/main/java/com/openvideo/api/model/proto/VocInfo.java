/*
 * Stand-in for the maker's generated API model com.openvideo.api.model.proto.VocInfo, a protobuf-nano message of the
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

public final class VocInfo extends MessageNano {
    private static volatile VocInfo[] _emptyArray;

    public static VocInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VocInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private long id_;
    private String word_;
    /** The word's short meaning (shown in the word list when explanations are on). */
    public String meaning;

    public long getId() {
        return id_;
    }

    public VocInfo setId(long value) {
        id_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasId() {
        return (bitField0_ & 0x1) != 0;
    }

    public VocInfo clearId() {
        id_ = 0L;
        bitField0_ &= ~0x1;
        return this;
    }

    public String getWord() {
        return word_;
    }

    public VocInfo setWord(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        word_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasWord() {
        return (bitField0_ & 0x2) != 0;
    }

    public VocInfo clearWord() {
        word_ = "";
        bitField0_ &= ~0x2;
        return this;
    }

    public VocInfo() {
        clear();
    }

    public VocInfo clear() {
        bitField0_ = 0;
        id_ = 0L;
        word_ = "";
        meaning = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VocInfo)) {
            return false;
        }
        VocInfo other = (VocInfo) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (id_ != other.id_) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (!word_.equals(other.word_)) {
            return false;
        }
        if (!meaning.equals(other.meaning)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + (int) (id_ ^ (id_ >>> 32));
        result = 31 * result + word_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt64(1, id_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeString(2, word_);
        }
        if (!meaning.equals("")) {
            output.writeString(3, meaning);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, id_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, word_);
        }
        if (!meaning.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, meaning);
        }
        return size;
    }

    @Override
    public VocInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    id_ = input.readInt64();
                    bitField0_ |= 0x1;
                    break;
                }
                case 18: {
                    word_ = input.readString();
                    bitField0_ |= 0x2;
                    break;
                }
                case 26: {
                    meaning = input.readString();
                    break;
                }
            }
        }
    }

    public static VocInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VocInfo(), data);
    }

    public static VocInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new VocInfo().mergeFrom(input);
    }
}
