/*
 * Stand-in for the maker's generated API model com.openvideo.api.model.proto.WordItem, a protobuf-nano message of the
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

public final class WordItem extends MessageNano {
    private static volatile WordItem[] _emptyArray;

    public static WordItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WordItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public VocInfo vocInfo;
    /** The word's text (word-list index label). */
    public String text;
    /** When the word entered the list, in seconds (word-list date index). */
    public long listTime;

    public WordItem() {
        clear();
    }

    public WordItem clear() {
        vocInfo = null;
        text = "";
        listTime = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WordItem)) {
            return false;
        }
        WordItem other = (WordItem) o;
        if (vocInfo == null ? other.vocInfo != null : !vocInfo.equals(other.vocInfo)) {
            return false;
        }
        if (!text.equals(other.text) || listTime != other.listTime) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + (vocInfo == null ? 0 : vocInfo.hashCode());
        result = 31 * result + text.hashCode();
        result = 31 * result + (int) (listTime ^ (listTime >>> 32));
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (vocInfo != null) {
            output.writeMessage(1, vocInfo);
        }
        if (!text.equals("")) {
            output.writeString(2, text);
        }
        if (listTime != 0L) {
            output.writeInt64(3, listTime);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (vocInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, vocInfo);
        }
        if (!text.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, text);
        }
        if (listTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, listTime);
        }
        return size;
    }

    @Override
    public WordItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (vocInfo == null) {
                        vocInfo = new VocInfo();
                    }
                    input.readMessage(vocInfo);
                    break;
                }
                case 18: {
                    text = input.readString();
                    break;
                }
                case 24: {
                    listTime = input.readInt64();
                    break;
                }
            }
        }
    }

    public static WordItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WordItem(), data);
    }

    public static WordItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WordItem().mergeFrom(input);
    }
}
