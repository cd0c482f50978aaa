package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A word: its audio key, phonetics, spelling, sources, id, dictionary schema, favourite status
 * (1: a favourite), its audio and its meanings.
 */
public final class Vocabulary extends MessageNano {
    private static volatile Vocabulary[] _emptyArray;

    public static Vocabulary[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Vocabulary[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private String audio_;
    private String phonetics_;
    private String target_;
    public Source[] source;
    private String vocabularyId_;
    private String dictDetailSchema_;
    private int favorStatus_;
    public AudioStruct audioStruct;
    public VocabularyExplanation[] explanations;

    public String getAudio() {
        return audio_;
    }

    public Vocabulary setAudio(String value) {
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

    public Vocabulary clearAudio() {
        audio_ = "";
        bitField0_ &= ~0x1;
        return this;
    }

    public String getPhonetics() {
        return phonetics_;
    }

    public Vocabulary setPhonetics(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        phonetics_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasPhonetics() {
        return (bitField0_ & 0x2) != 0;
    }

    public Vocabulary clearPhonetics() {
        phonetics_ = "";
        bitField0_ &= ~0x2;
        return this;
    }

    public String getTarget() {
        return target_;
    }

    public Vocabulary setTarget(String value) {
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

    public Vocabulary clearTarget() {
        target_ = "";
        bitField0_ &= ~0x4;
        return this;
    }

    public String getVocabularyId() {
        return vocabularyId_;
    }

    public Vocabulary setVocabularyId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        vocabularyId_ = value;
        bitField0_ |= 0x8;
        return this;
    }

    public boolean hasVocabularyId() {
        return (bitField0_ & 0x8) != 0;
    }

    public Vocabulary clearVocabularyId() {
        vocabularyId_ = "";
        bitField0_ &= ~0x8;
        return this;
    }

    public String getDictDetailSchema() {
        return dictDetailSchema_;
    }

    public Vocabulary setDictDetailSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        dictDetailSchema_ = value;
        bitField0_ |= 0x10;
        return this;
    }

    public boolean hasDictDetailSchema() {
        return (bitField0_ & 0x10) != 0;
    }

    public Vocabulary clearDictDetailSchema() {
        dictDetailSchema_ = "";
        bitField0_ &= ~0x10;
        return this;
    }

    public int getFavorStatus() {
        return favorStatus_;
    }

    public Vocabulary setFavorStatus(int value) {
        favorStatus_ = value;
        bitField0_ |= 0x20;
        return this;
    }

    public boolean hasFavorStatus() {
        return (bitField0_ & 0x20) != 0;
    }

    public Vocabulary clearFavorStatus() {
        favorStatus_ = 0;
        bitField0_ &= ~0x20;
        return this;
    }

    public Vocabulary() {
        clear();
    }

    public Vocabulary clear() {
        bitField0_ = 0;
        audio_ = "";
        phonetics_ = "";
        target_ = "";
        source = Source.emptyArray();
        vocabularyId_ = "";
        dictDetailSchema_ = "";
        favorStatus_ = 0;
        audioStruct = null;
        explanations = VocabularyExplanation.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Vocabulary)) {
            return false;
        }
        Vocabulary other = (Vocabulary) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (!audio_.equals(other.audio_)) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (!phonetics_.equals(other.phonetics_)) {
            return false;
        }
        if ((bitField0_ & 0x4) != (other.bitField0_ & 0x4)) {
            return false;
        }
        if (!target_.equals(other.target_)) {
            return false;
        }
        if (!InternalNano.equals(source, other.source)) {
            return false;
        }
        if ((bitField0_ & 0x8) != (other.bitField0_ & 0x8)) {
            return false;
        }
        if (!vocabularyId_.equals(other.vocabularyId_)) {
            return false;
        }
        if ((bitField0_ & 0x10) != (other.bitField0_ & 0x10)) {
            return false;
        }
        if (!dictDetailSchema_.equals(other.dictDetailSchema_)) {
            return false;
        }
        if ((bitField0_ & 0x20) != (other.bitField0_ & 0x20)) {
            return false;
        }
        if (favorStatus_ != other.favorStatus_) {
            return false;
        }
        if (audioStruct == null ? other.audioStruct != null : !audioStruct.equals(other.audioStruct)) {
            return false;
        }
        if (!InternalNano.equals(explanations, other.explanations)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + audio_.hashCode();
        result = 31 * result + phonetics_.hashCode();
        result = 31 * result + target_.hashCode();
        result = 31 * result + InternalNano.hashCode(source);
        result = 31 * result + vocabularyId_.hashCode();
        result = 31 * result + dictDetailSchema_.hashCode();
        result = 31 * result + favorStatus_;
        result = 31 * result + (audioStruct == null ? 0 : audioStruct.hashCode());
        result = 31 * result + InternalNano.hashCode(explanations);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, audio_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeString(2, phonetics_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeString(3, target_);
        }
        if (source != null && source.length > 0) {
            for (int i = 0; i < source.length; i++) {
                Source element = source[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if ((bitField0_ & 0x8) != 0) {
            output.writeString(5, vocabularyId_);
        }
        if ((bitField0_ & 0x10) != 0) {
            output.writeString(6, dictDetailSchema_);
        }
        if ((bitField0_ & 0x20) != 0) {
            output.writeInt32(7, favorStatus_);
        }
        if (audioStruct != null) {
            output.writeMessage(8, audioStruct);
        }
        if (explanations != null && explanations.length > 0) {
            for (int i = 0; i < explanations.length; i++) {
                VocabularyExplanation element = explanations[i];
                if (element != null) {
                    output.writeMessage(9, element);
                }
            }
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
            size += CodedOutputByteBufferNano.computeStringSize(2, phonetics_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, target_);
        }
        if (source != null && source.length > 0) {
            for (int i = 0; i < source.length; i++) {
                Source element = source[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if ((bitField0_ & 0x8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, vocabularyId_);
        }
        if ((bitField0_ & 0x10) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, dictDetailSchema_);
        }
        if ((bitField0_ & 0x20) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, favorStatus_);
        }
        if (audioStruct != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, audioStruct);
        }
        if (explanations != null && explanations.length > 0) {
            for (int i = 0; i < explanations.length; i++) {
                VocabularyExplanation element = explanations[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(9, element);
                }
            }
        }
        return size;
    }

    @Override
    public Vocabulary mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    phonetics_ = input.readString();
                    bitField0_ |= 0x2;
                    break;
                }
                case 26: {
                    target_ = input.readString();
                    bitField0_ |= 0x4;
                    break;
                }
                case 34: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = source == null ? 0 : source.length;
                    Source[] newArray = new Source[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(source, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Source();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Source();
                    input.readMessage(newArray[i]);
                    source = newArray;
                    break;
                }
                case 42: {
                    vocabularyId_ = input.readString();
                    bitField0_ |= 0x8;
                    break;
                }
                case 50: {
                    dictDetailSchema_ = input.readString();
                    bitField0_ |= 0x10;
                    break;
                }
                case 56: {
                    favorStatus_ = input.readInt32();
                    bitField0_ |= 0x20;
                    break;
                }
                case 66: {
                    if (audioStruct == null) {
                        audioStruct = new AudioStruct();
                    }
                    input.readMessage(audioStruct);
                    break;
                }
                case 74: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                    int i = explanations == null ? 0 : explanations.length;
                    VocabularyExplanation[] newArray = new VocabularyExplanation[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(explanations, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new VocabularyExplanation();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new VocabularyExplanation();
                    input.readMessage(newArray[i]);
                    explanations = newArray;
                    break;
                }
            }
        }
    }

    public static Vocabulary parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Vocabulary(), data);
    }

    public static Vocabulary parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Vocabulary().mergeFrom(input);
    }
}
