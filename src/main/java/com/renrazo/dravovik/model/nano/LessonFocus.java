/*
 * Describes one focus point of a lesson as a protocol buffer nano message with four fields: an
 * audio sub-message (1), a focus sentence (2), an optional usage string (3) and a repeated list of
 * example sentences (4). The two sub-messages count as present when non-null, while the usage
 * string uses bit 1 of bitField0_. writeTo, computeSerializedSize and equals all follow both
 * conventions side by side. mergeFrom merges a repeated sub-message field into the existing
 * instance, overwrites the string and appends example sentences run by run.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: audio (1), focusSentence (2), sentenceUsage (3), exampleSentences (4).
 */
public final class LessonFocus extends MessageNano {
    private static volatile LessonFocus[] _emptyArray;
    /**
     * Bit 1 is the only flag and belongs to sentenceUsage_; the sub-message fields need none
     * because null marks them absent.
     */
    private int bitField0_;
    public AudioStruct audio;
    public Sentence focusSentence;
    private String sentenceUsage_;
    /**
     * Public, so a caller may assign null here; writeTo and computeSerializedSize both tolerate
     * that.
     */
    public Sentence[] exampleSentences;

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

    public String getSentenceUsage() {
        return this.sentenceUsage_;
    }

    public LessonFocus setSentenceUsage(String value) {
        // Refused because equals, hashCode and writeTo assume sentenceUsage_ is non-null.
        if (value == null) {
            throw new NullPointerException();
        }
        this.sentenceUsage_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasSentenceUsage() {
        return (this.bitField0_ & 1) != 0;
    }

    public LessonFocus clearSentenceUsage() {
        this.sentenceUsage_ = "";
        // Clears bit 1 only.
        this.bitField0_ &= -2;
        return this;
    }

    public LessonFocus() {
        clear();
    }

    public LessonFocus clear() {
        this.bitField0_ = 0;
        // Sub-messages are dropped rather than cleared in place, so references held elsewhere keep
        // their contents.
        this.audio = null;
        this.focusSentence = null;
        this.sentenceUsage_ = "";
        this.exampleSentences = Sentence.emptyArray();
        this.cachedSize = -1;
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
        LessonFocus that = (LessonFocus) o;
        // Nulls on both sides match; a null on only one side does not.
        if (this.audio == null ? that.audio != null : !this.audio.equals(that.audio)) {
            return false;
        }
        if (this.focusSentence == null ? that.focusSentence != null : !this.focusSentence.equals(that.focusSentence)) {
            return false;
        }
        // Both the presence bit and the string must agree.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.sentenceUsage_.equals(that.sentenceUsage_))) {
            return false;
        }
        if (!InternalNano.equals(this.exampleSentences, that.exampleSentences)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // A null sub-message adds 0; presence bits are not hashed.
        result = 31 * result + (this.audio == null ? 0 : this.audio.hashCode());
        result = 31 * result + (this.focusSentence == null ? 0 : this.focusSentence.hashCode());
        result = 31 * result + this.sentenceUsage_.hashCode();
        result = 31 * result + InternalNano.hashCode(this.exampleSentences);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.audio != null) {
            output.writeMessage(1, this.audio);
        }
        if (this.focusSentence != null) {
            output.writeMessage(2, this.focusSentence);
        }
        // The usage string is written whenever its bit is set, even when it is empty.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(3, this.sentenceUsage_);
        }
        // Null example entries are skipped.
        if (this.exampleSentences != null && this.exampleSentences.length > 0) {
            for (int i = 0; i < this.exampleSentences.length; i++) {
                Sentence element = this.exampleSentences[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Uses the same tests and order as writeTo; any mismatch would break the length prefix
        // written by an enclosing message.
        int size = super.computeSerializedSize();
        if (this.audio != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.audio);
        }
        if (this.focusSentence != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.focusSentence);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.sentenceUsage_);
        }
        if (this.exampleSentences != null && this.exampleSentences.length > 0) {
            for (int i = 0; i < this.exampleSentences.length; i++) {
                Sentence element = this.exampleSentences[i];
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
                case 10:
                    // A second field-1 entry merges into the existing AudioStruct instead of
                    // replacing it.
                    if (this.audio == null) {
                        this.audio = new AudioStruct();
                    }
                    input.readMessage(this.audio);
                    break;
                case 18:
                    if (this.focusSentence == null) {
                        this.focusSentence = new Sentence();
                    }
                    input.readMessage(this.focusSentence);
                    break;
                // Tag 26 is field 3, length-delimited; the last value read wins.
                case 26:
                    this.sentenceUsage_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 34: {
                    // Tag 34 is field 4, length-delimited; the count covers the consecutive run
                    // starting at the entry just read.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.exampleSentences == null ? 0 : this.exampleSentences.length;
                    Sentence[] newArray = new Sentence[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.exampleSentences, 0, newArray, 0, i);
                    }
                    // With 0 held and a run of 1, the new array has one slot, the loop body never
                    // runs, and the single entry is read below.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Sentence();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Sentence();
                    input.readMessage(newArray[i]);
                    // The new array is swapped in only once the whole run has been read.
                    this.exampleSentences = newArray;
                    break;
                }
                default:
                    // Skips unknown fields; an end-group tag stops the merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Malformed data raises InvalidProtocolBufferNanoException rather than returning a partial
     * message.
     */
    public static LessonFocus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonFocus(), data);
    }

    /**
     * Reads up to the end of the input or an end-group tag.
     */
    public static LessonFocus parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonFocus().mergeFrom(input);
    }
}
