/*
 * Stand-in for the maker's generated API model com.openvideo.api.edclient.model.WrongVocabulary, a protobuf-nano message of the
 * word tutor backend, with the fields the word tutor code reads and writes.
 */
package com.openvideo.api.edclient.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds an int64 vocId (field 1) and two strings (fields 2 and 3). The message keeps no presence
 * bits, so each field is written only when it is non-zero or non-empty. equals here treats any two
 * WrongVocabulary objects as equal, and hashCode depends only on the class name.
 */
public final class WrongVocabulary extends MessageNano {
    private static volatile WrongVocabulary[] _emptyArray;

    public static WrongVocabulary[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WrongVocabulary[0];
                }
            }
        }
        return _emptyArray;
    }

    public long vocId;
    public String vocabulary;
    public String meaning;

    public WrongVocabulary() {
        clear();
    }

    public WrongVocabulary clear() {
        vocId = 0L;
        vocabulary = "";
        meaning = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WrongVocabulary)) {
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
        if (vocId != 0L) {
            output.writeInt64(1, vocId);
        }
        if (!vocabulary.equals("")) {
            output.writeString(2, vocabulary);
        }
        if (!meaning.equals("")) {
            output.writeString(3, meaning);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (vocId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, vocId);
        }
        if (!vocabulary.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, vocabulary);
        }
        if (!meaning.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, meaning);
        }
        return size;
    }

    @Override
    public WrongVocabulary mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    vocId = input.readInt64();
                    break;
                case 18:
                    vocabulary = input.readString();
                    break;
                case 26:
                    meaning = input.readString();
                    break;
            }
        }
    }

    public static WrongVocabulary parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WrongVocabulary(), data);
    }

    public static WrongVocabulary parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WrongVocabulary().mergeFrom(input);
    }
}
