/*
 * Stand-in for the maker's generated API model com.openvideo.service.api.model.VocInfo, a protobuf-nano message of the
 * word tutor backend, with the fields the word tutor code reads and writes.
 */
package com.openvideo.service.api.model;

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
    private long wordId_;
    public WordText wordText;
    public AudioTrack[] pronunciations;

    public long getWordId() {
        return wordId_;
    }

    public VocInfo setWordId(long value) {
        wordId_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasWordId() {
        return (bitField0_ & 0x1) != 0;
    }

    public VocInfo clearWordId() {
        wordId_ = 0L;
        bitField0_ &= ~0x1;
        return this;
    }

    public VocInfo() {
        clear();
    }

    public VocInfo clear() {
        bitField0_ = 0;
        wordId_ = 0L;
        wordText = null;
        pronunciations = AudioTrack.emptyArray();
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
        if (wordId_ != other.wordId_) {
            return false;
        }
        if (wordText == null ? other.wordText != null : !wordText.equals(other.wordText)) {
            return false;
        }
        if (!InternalNano.equals(pronunciations, other.pronunciations)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + (int) (wordId_ ^ (wordId_ >>> 32));
        result = 31 * result + (wordText == null ? 0 : wordText.hashCode());
        result = 31 * result + InternalNano.hashCode(pronunciations);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt64(1, wordId_);
        }
        if (wordText != null) {
            output.writeMessage(2, wordText);
        }
        if (pronunciations != null && pronunciations.length > 0) {
            for (int i = 0; i < pronunciations.length; i++) {
                AudioTrack element = pronunciations[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, wordId_);
        }
        if (wordText != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, wordText);
        }
        if (pronunciations != null && pronunciations.length > 0) {
            for (int i = 0; i < pronunciations.length; i++) {
                AudioTrack element = pronunciations[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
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
                    wordId_ = input.readInt64();
                    bitField0_ |= 0x1;
                    break;
                }
                case 18: {
                    if (wordText == null) {
                        wordText = new WordText();
                    }
                    input.readMessage(wordText);
                    break;
                }
                case 26: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = pronunciations == null ? 0 : pronunciations.length;
                    AudioTrack[] newArray = new AudioTrack[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(pronunciations, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new AudioTrack();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new AudioTrack();
                    input.readMessage(newArray[i]);
                    pronunciations = newArray;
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
