package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A sentence: its words, the English text (target), pinyin and translation (source), whether it
 * heads a list, its id, speaker and avatar, its audio and where a downloaded copy of the audio is.
 */
public final class Sentence extends MessageNano {
    private static volatile Sentence[] _emptyArray;

    public static Sentence[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Sentence[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    public String[] words;
    private String target_;
    private String pinyin_;
    private String source_;
    private boolean isHeaderItem_;
    private String sentenceId_;
    private String speaker_;
    private String speakerAvatar_;
    public AudioStruct audio;
    private String localPath_;

    public String getTarget() {
        return target_;
    }

    public Sentence setTarget(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        target_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasTarget() {
        return (bitField0_ & 0x1) != 0;
    }

    public Sentence clearTarget() {
        target_ = "";
        bitField0_ &= ~0x1;
        return this;
    }

    public String getPinyin() {
        return pinyin_;
    }

    public Sentence setPinyin(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        pinyin_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasPinyin() {
        return (bitField0_ & 0x2) != 0;
    }

    public Sentence clearPinyin() {
        pinyin_ = "";
        bitField0_ &= ~0x2;
        return this;
    }

    public String getSource() {
        return source_;
    }

    public Sentence setSource(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        source_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasSource() {
        return (bitField0_ & 0x4) != 0;
    }

    public Sentence clearSource() {
        source_ = "";
        bitField0_ &= ~0x4;
        return this;
    }

    public boolean getIsHeaderItem() {
        return isHeaderItem_;
    }

    public Sentence setIsHeaderItem(boolean value) {
        isHeaderItem_ = value;
        bitField0_ |= 0x8;
        return this;
    }

    public boolean hasIsHeaderItem() {
        return (bitField0_ & 0x8) != 0;
    }

    public Sentence clearIsHeaderItem() {
        isHeaderItem_ = false;
        bitField0_ &= ~0x8;
        return this;
    }

    public String getSentenceId() {
        return sentenceId_;
    }

    public Sentence setSentenceId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        sentenceId_ = value;
        bitField0_ |= 0x10;
        return this;
    }

    public boolean hasSentenceId() {
        return (bitField0_ & 0x10) != 0;
    }

    public Sentence clearSentenceId() {
        sentenceId_ = "";
        bitField0_ &= ~0x10;
        return this;
    }

    public String getSpeaker() {
        return speaker_;
    }

    public Sentence setSpeaker(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        speaker_ = value;
        bitField0_ |= 0x20;
        return this;
    }

    public boolean hasSpeaker() {
        return (bitField0_ & 0x20) != 0;
    }

    public Sentence clearSpeaker() {
        speaker_ = "";
        bitField0_ &= ~0x20;
        return this;
    }

    public String getSpeakerAvatar() {
        return speakerAvatar_;
    }

    public Sentence setSpeakerAvatar(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        speakerAvatar_ = value;
        bitField0_ |= 0x40;
        return this;
    }

    public boolean hasSpeakerAvatar() {
        return (bitField0_ & 0x40) != 0;
    }

    public Sentence clearSpeakerAvatar() {
        speakerAvatar_ = "";
        bitField0_ &= ~0x40;
        return this;
    }

    public String getLocalPath() {
        return localPath_;
    }

    public Sentence setLocalPath(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        localPath_ = value;
        bitField0_ |= 0x80;
        return this;
    }

    public boolean hasLocalPath() {
        return (bitField0_ & 0x80) != 0;
    }

    public Sentence clearLocalPath() {
        localPath_ = "";
        bitField0_ &= ~0x80;
        return this;
    }

    public Sentence() {
        clear();
    }

    public Sentence clear() {
        bitField0_ = 0;
        words = WireFormatNano.EMPTY_STRING_ARRAY;
        target_ = "";
        pinyin_ = "";
        source_ = "";
        isHeaderItem_ = false;
        sentenceId_ = "";
        speaker_ = "";
        speakerAvatar_ = "";
        audio = null;
        localPath_ = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Sentence)) {
            return false;
        }
        Sentence other = (Sentence) o;
        if (!InternalNano.equals(words, other.words)) {
            return false;
        }
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (!target_.equals(other.target_)) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (!pinyin_.equals(other.pinyin_)) {
            return false;
        }
        if ((bitField0_ & 0x4) != (other.bitField0_ & 0x4)) {
            return false;
        }
        if (!source_.equals(other.source_)) {
            return false;
        }
        if ((bitField0_ & 0x8) != (other.bitField0_ & 0x8)) {
            return false;
        }
        if (isHeaderItem_ != other.isHeaderItem_) {
            return false;
        }
        if ((bitField0_ & 0x10) != (other.bitField0_ & 0x10)) {
            return false;
        }
        if (!sentenceId_.equals(other.sentenceId_)) {
            return false;
        }
        if ((bitField0_ & 0x20) != (other.bitField0_ & 0x20)) {
            return false;
        }
        if (!speaker_.equals(other.speaker_)) {
            return false;
        }
        if ((bitField0_ & 0x40) != (other.bitField0_ & 0x40)) {
            return false;
        }
        if (!speakerAvatar_.equals(other.speakerAvatar_)) {
            return false;
        }
        if (audio == null ? other.audio != null : !audio.equals(other.audio)) {
            return false;
        }
        if ((bitField0_ & 0x80) != (other.bitField0_ & 0x80)) {
            return false;
        }
        if (!localPath_.equals(other.localPath_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(words);
        result = 31 * result + target_.hashCode();
        result = 31 * result + pinyin_.hashCode();
        result = 31 * result + source_.hashCode();
        result = 31 * result + (isHeaderItem_ ? 1231 : 1237);
        result = 31 * result + sentenceId_.hashCode();
        result = 31 * result + speaker_.hashCode();
        result = 31 * result + speakerAvatar_.hashCode();
        result = 31 * result + (audio == null ? 0 : audio.hashCode());
        result = 31 * result + localPath_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (words != null && words.length > 0) {
            for (int i = 0; i < words.length; i++) {
                String element = words[i];
                if (element != null) {
                    output.writeString(1, element);
                }
            }
        }
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(2, target_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeString(3, pinyin_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeString(4, source_);
        }
        if ((bitField0_ & 0x8) != 0) {
            output.writeBool(5, isHeaderItem_);
        }
        if ((bitField0_ & 0x10) != 0) {
            output.writeString(6, sentenceId_);
        }
        if ((bitField0_ & 0x20) != 0) {
            output.writeString(7, speaker_);
        }
        if ((bitField0_ & 0x40) != 0) {
            output.writeString(8, speakerAvatar_);
        }
        if (audio != null) {
            output.writeMessage(9, audio);
        }
        if ((bitField0_ & 0x80) != 0) {
            output.writeString(10, localPath_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (words != null && words.length > 0) {
            for (int i = 0; i < words.length; i++) {
                if (words[i] != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, words[i]);
                }
            }
        }
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, target_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, pinyin_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, source_);
        }
        if ((bitField0_ & 0x8) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, isHeaderItem_);
        }
        if ((bitField0_ & 0x10) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, sentenceId_);
        }
        if ((bitField0_ & 0x20) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, speaker_);
        }
        if ((bitField0_ & 0x40) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, speakerAvatar_);
        }
        if (audio != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, audio);
        }
        if ((bitField0_ & 0x80) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(10, localPath_);
        }
        return size;
    }

    @Override
    public Sentence mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int i = words == null ? 0 : words.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(words, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    words = newArray;
                    break;
                }
                case 18: {
                    target_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
                case 26: {
                    pinyin_ = input.readString();
                    bitField0_ |= 0x2;
                    break;
                }
                case 34: {
                    source_ = input.readString();
                    bitField0_ |= 0x4;
                    break;
                }
                case 40: {
                    isHeaderItem_ = input.readBool();
                    bitField0_ |= 0x8;
                    break;
                }
                case 50: {
                    sentenceId_ = input.readString();
                    bitField0_ |= 0x10;
                    break;
                }
                case 58: {
                    speaker_ = input.readString();
                    bitField0_ |= 0x20;
                    break;
                }
                case 66: {
                    speakerAvatar_ = input.readString();
                    bitField0_ |= 0x40;
                    break;
                }
                case 74: {
                    if (audio == null) {
                        audio = new AudioStruct();
                    }
                    input.readMessage(audio);
                    break;
                }
                case 82: {
                    localPath_ = input.readString();
                    bitField0_ |= 0x80;
                    break;
                }
            }
        }
    }

    public static Sentence parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Sentence(), data);
    }

    public static Sentence parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Sentence().mergeFrom(input);
    }
}
