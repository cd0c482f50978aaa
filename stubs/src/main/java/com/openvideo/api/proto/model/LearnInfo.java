/*
 * Stand-in for the maker's generated API model com.openvideo.api.proto.model.LearnInfo, a protobuf-nano message of the
 * word tutor backend (a finished plan: its word book and how many times it was learned).
 */
package com.openvideo.api.proto.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Wraps a VocPackage as field 1 and an int32 count as field 2. count has no set-or-unset bit, so a
 * count of 0 is never written and reads back as 0.
 */
public final class LearnInfo extends MessageNano {
    private static volatile LearnInfo[] _emptyArray;

    public static LearnInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LearnInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public VocPackage vocPackage;
    public int count;

    public LearnInfo() {
        clear();
    }

    public LearnInfo clear() {
        vocPackage = null;
        count = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LearnInfo)) {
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
        if (vocPackage != null) {
            output.writeMessage(1, vocPackage);
        }
        if (count != 0) {
            output.writeInt32(2, count);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (vocPackage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, vocPackage);
        }
        if (count != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, count);
        }
        return size;
    }

    @Override
    public LearnInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    if (vocPackage == null) {
                        vocPackage = new VocPackage();
                    }
                    input.readMessage(vocPackage);
                    break;
                }
                case 16: {
                    count = input.readInt32();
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

    public static LearnInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LearnInfo(), data);
    }

    public static LearnInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LearnInfo().mergeFrom(input);
    }
}
