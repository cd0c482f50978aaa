package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A sentence of a dialogue: its audio key, id, the English text (target) and translation (source),
 * the speaker and avatar, its audio and where a downloaded copy of the audio is.
 */
public final class DialogueSentence extends MessageNano {
    private static volatile DialogueSentence[] _emptyArray;

    public static DialogueSentence[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DialogueSentence[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private String audio_;
    private String sentenceId_;
    private String target_;
    private String source_;
    private String speaker_;
    private String speakerAvatar_;
    public AudioStruct audioStruct;
    private String localPath_;

    public String getAudio() {
        return audio_;
    }

    public DialogueSentence setAudio(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        audio_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasAudio() {
        return (bitField0_ & 0x1) != 0;
    }

    public DialogueSentence clearAudio() {
        audio_ = "";
        bitField0_ &= ~0x1;
        return this;
    }

    public String getSentenceId() {
        return sentenceId_;
    }

    public DialogueSentence setSentenceId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        sentenceId_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasSentenceId() {
        return (bitField0_ & 0x2) != 0;
    }

    public DialogueSentence clearSentenceId() {
        sentenceId_ = "";
        bitField0_ &= ~0x2;
        return this;
    }

    public String getTarget() {
        return target_;
    }

    public DialogueSentence setTarget(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        target_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasTarget() {
        return (bitField0_ & 0x4) != 0;
    }

    public DialogueSentence clearTarget() {
        target_ = "";
        bitField0_ &= ~0x4;
        return this;
    }

    public String getSource() {
        return source_;
    }

    public DialogueSentence setSource(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        source_ = value;
        bitField0_ |= 0x8;
        return this;
    }

    public boolean hasSource() {
        return (bitField0_ & 0x8) != 0;
    }

    public DialogueSentence clearSource() {
        source_ = "";
        bitField0_ &= ~0x8;
        return this;
    }

    public String getSpeaker() {
        return speaker_;
    }

    public DialogueSentence setSpeaker(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        speaker_ = value;
        bitField0_ |= 0x10;
        return this;
    }

    public boolean hasSpeaker() {
        return (bitField0_ & 0x10) != 0;
    }

    public DialogueSentence clearSpeaker() {
        speaker_ = "";
        bitField0_ &= ~0x10;
        return this;
    }

    public String getSpeakerAvatar() {
        return speakerAvatar_;
    }

    public DialogueSentence setSpeakerAvatar(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        speakerAvatar_ = value;
        bitField0_ |= 0x20;
        return this;
    }

    public boolean hasSpeakerAvatar() {
        return (bitField0_ & 0x20) != 0;
    }

    public DialogueSentence clearSpeakerAvatar() {
        speakerAvatar_ = "";
        bitField0_ &= ~0x20;
        return this;
    }

    public String getLocalPath() {
        return localPath_;
    }

    public DialogueSentence setLocalPath(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        localPath_ = value;
        bitField0_ |= 0x40;
        return this;
    }

    public boolean hasLocalPath() {
        return (bitField0_ & 0x40) != 0;
    }

    public DialogueSentence clearLocalPath() {
        localPath_ = "";
        bitField0_ &= ~0x40;
        return this;
    }

    public DialogueSentence() {
        clear();
    }

    public DialogueSentence clear() {
        bitField0_ = 0;
        audio_ = "";
        sentenceId_ = "";
        target_ = "";
        source_ = "";
        speaker_ = "";
        speakerAvatar_ = "";
        audioStruct = null;
        localPath_ = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DialogueSentence)) {
            return false;
        }
        DialogueSentence other = (DialogueSentence) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (!audio_.equals(other.audio_)) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (!sentenceId_.equals(other.sentenceId_)) {
            return false;
        }
        if ((bitField0_ & 0x4) != (other.bitField0_ & 0x4)) {
            return false;
        }
        if (!target_.equals(other.target_)) {
            return false;
        }
        if ((bitField0_ & 0x8) != (other.bitField0_ & 0x8)) {
            return false;
        }
        if (!source_.equals(other.source_)) {
            return false;
        }
        if ((bitField0_ & 0x10) != (other.bitField0_ & 0x10)) {
            return false;
        }
        if (!speaker_.equals(other.speaker_)) {
            return false;
        }
        if ((bitField0_ & 0x20) != (other.bitField0_ & 0x20)) {
            return false;
        }
        if (!speakerAvatar_.equals(other.speakerAvatar_)) {
            return false;
        }
        if (audioStruct == null ? other.audioStruct != null : !audioStruct.equals(other.audioStruct)) {
            return false;
        }
        if ((bitField0_ & 0x40) != (other.bitField0_ & 0x40)) {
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
        result = 31 * result + audio_.hashCode();
        result = 31 * result + sentenceId_.hashCode();
        result = 31 * result + target_.hashCode();
        result = 31 * result + source_.hashCode();
        result = 31 * result + speaker_.hashCode();
        result = 31 * result + speakerAvatar_.hashCode();
        result = 31 * result + (audioStruct == null ? 0 : audioStruct.hashCode());
        result = 31 * result + localPath_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, audio_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeString(2, sentenceId_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeString(3, target_);
        }
        if ((bitField0_ & 0x8) != 0) {
            output.writeString(4, source_);
        }
        if ((bitField0_ & 0x10) != 0) {
            output.writeString(5, speaker_);
        }
        if ((bitField0_ & 0x20) != 0) {
            output.writeString(6, speakerAvatar_);
        }
        if (audioStruct != null) {
            output.writeMessage(7, audioStruct);
        }
        if ((bitField0_ & 0x40) != 0) {
            output.writeString(8, localPath_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, audio_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, sentenceId_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, target_);
        }
        if ((bitField0_ & 0x8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, source_);
        }
        if ((bitField0_ & 0x10) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, speaker_);
        }
        if ((bitField0_ & 0x20) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, speakerAvatar_);
        }
        if (audioStruct != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, audioStruct);
        }
        if ((bitField0_ & 0x40) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, localPath_);
        }
        return size;
    }

    @Override
    public DialogueSentence mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    audio_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
                case 18: {
                    sentenceId_ = input.readString();
                    bitField0_ |= 0x2;
                    break;
                }
                case 26: {
                    target_ = input.readString();
                    bitField0_ |= 0x4;
                    break;
                }
                case 34: {
                    source_ = input.readString();
                    bitField0_ |= 0x8;
                    break;
                }
                case 42: {
                    speaker_ = input.readString();
                    bitField0_ |= 0x10;
                    break;
                }
                case 50: {
                    speakerAvatar_ = input.readString();
                    bitField0_ |= 0x20;
                    break;
                }
                case 58: {
                    if (audioStruct == null) {
                        audioStruct = new AudioStruct();
                    }
                    input.readMessage(audioStruct);
                    break;
                }
                case 66: {
                    localPath_ = input.readString();
                    bitField0_ |= 0x40;
                    break;
                }
            }
        }
    }

    public static DialogueSentence parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DialogueSentence(), data);
    }

    public static DialogueSentence parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new DialogueSentence().mergeFrom(input);
    }
}
