package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A focus point of a video lesson: its clip, key sentence, how the sentence is used and example
 * sentences.
 */
public final class LessonFocus extends MessageNano {
    private static volatile LessonFocus[] _emptyArray;

    public static LessonFocus[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonFocus[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    public AudioStruct audio;
    public Sentence focusSentence;
    private String sentenceUsage_;
    public Sentence[] exampleSentences;

    public String getSentenceUsage() {
        return sentenceUsage_;
    }

    public LessonFocus setSentenceUsage(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        sentenceUsage_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasSentenceUsage() {
        return (bitField0_ & 0x1) != 0;
    }

    public LessonFocus clearSentenceUsage() {
        sentenceUsage_ = "";
        bitField0_ &= ~0x1;
        return this;
    }

    public LessonFocus() {
        clear();
    }

    public LessonFocus clear() {
        bitField0_ = 0;
        audio = null;
        focusSentence = null;
        sentenceUsage_ = "";
        exampleSentences = Sentence.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LessonFocus)) {
            return false;
        }
        LessonFocus other = (LessonFocus) o;
        if (audio == null ? other.audio != null : !audio.equals(other.audio)) {
            return false;
        }
        if (focusSentence == null ? other.focusSentence != null : !focusSentence.equals(other.focusSentence)) {
            return false;
        }
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (!sentenceUsage_.equals(other.sentenceUsage_)) {
            return false;
        }
        if (!InternalNano.equals(exampleSentences, other.exampleSentences)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + (audio == null ? 0 : audio.hashCode());
        result = 31 * result + (focusSentence == null ? 0 : focusSentence.hashCode());
        result = 31 * result + sentenceUsage_.hashCode();
        result = 31 * result + InternalNano.hashCode(exampleSentences);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (audio != null) {
            output.writeMessage(1, audio);
        }
        if (focusSentence != null) {
            output.writeMessage(2, focusSentence);
        }
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(3, sentenceUsage_);
        }
        if (exampleSentences != null && exampleSentences.length > 0) {
            for (int i = 0; i < exampleSentences.length; i++) {
                Sentence element = exampleSentences[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (audio != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, audio);
        }
        if (focusSentence != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, focusSentence);
        }
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, sentenceUsage_);
        }
        if (exampleSentences != null && exampleSentences.length > 0) {
            for (int i = 0; i < exampleSentences.length; i++) {
                Sentence element = exampleSentences[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        return size;
    }

    @Override
    public LessonFocus mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (audio == null) {
                        audio = new AudioStruct();
                    }
                    input.readMessage(audio);
                    break;
                }
                case 18: {
                    if (focusSentence == null) {
                        focusSentence = new Sentence();
                    }
                    input.readMessage(focusSentence);
                    break;
                }
                case 26: {
                    sentenceUsage_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
                case 34: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = exampleSentences == null ? 0 : exampleSentences.length;
                    Sentence[] newArray = new Sentence[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(exampleSentences, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Sentence();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Sentence();
                    input.readMessage(newArray[i]);
                    exampleSentences = newArray;
                    break;
                }
            }
        }
    }

    public static LessonFocus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonFocus(), data);
    }

    public static LessonFocus parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonFocus().mergeFrom(input);
    }
}
