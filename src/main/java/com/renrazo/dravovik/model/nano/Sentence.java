/*
 * Models a sentence as a protobuf nano message made of three parts: a repeated list of word
 * strings, a nested AudioStruct, and eight optional scalar fields whose presence is tracked in
 * bitField0_. The words array and audio are public and have no presence bits. They count as
 * present when non-empty or non-null. The scalar fields go through set, has and clear methods that
 * keep values and bits in step. writeTo and computeSerializedSize walk the fields in the same
 * order under the same conditions. mergeFrom appends repeated words and merges audio in place
 * rather than replacing it.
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
 * Fields: words (1), audio (2), target (3), pinyin (4), source (5), isHeaderItem (6), sentenceId
 * (7), speaker (8), speakerAvatar (9), localPath (10).
 */
public final class Sentence extends MessageNano {
    private static volatile Sentence[] _emptyArray;
    /**
     * Presence bits in field order starting at target: 1 target, 2 pinyin, 4 source, 8
     * isHeaderItem, 16 sentenceId, 32 speaker, 64 speakerAvatar, 128 localPath.
     */
    private int bitField0_;
    /**
     * Repeated field 1. clear() sets it to the library's shared empty array rather than null, and
     * null entries are skipped on output.
     */
    public String[] words;
    /**
     * Field 2. Null means absent, so it needs no presence bit.
     */
    public AudioStruct audio;
    private String target_;
    private String pinyin_;
    private String source_;
    private boolean isHeaderItem_;
    private String sentenceId_;
    private String speaker_;
    private String speakerAvatar_;
    private String localPath_;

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

    public String getTarget() {
        return this.target_;
    }

    public Sentence setTarget(String value) {
        // Rejecting null keeps target_ non-null for equals and hashCode, which call methods on it.
        // The other string setters follow the same rule.
        if (value == null) {
            throw new NullPointerException();
        }
        this.target_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTarget() {
        return (this.bitField0_ & 1) != 0;
    }

    public Sentence clearTarget() {
        this.target_ = "";
        // -2 clears bit 1 only. For example, bitField0_ 5 (target and source set) becomes 4.
        this.bitField0_ &= -2;
        return this;
    }

    public String getPinyin() {
        return this.pinyin_;
    }

    public Sentence setPinyin(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.pinyin_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasPinyin() {
        return (this.bitField0_ & 2) != 0;
    }

    public Sentence clearPinyin() {
        this.pinyin_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getSource() {
        return this.source_;
    }

    public Sentence setSource(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.source_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasSource() {
        return (this.bitField0_ & 4) != 0;
    }

    public Sentence clearSource() {
        this.source_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public boolean getIsHeaderItem() {
        return this.isHeaderItem_;
    }

    public Sentence setIsHeaderItem(boolean value) {
        // A value of false is still recorded as present once set, so it is written to the output.
        this.isHeaderItem_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasIsHeaderItem() {
        return (this.bitField0_ & 8) != 0;
    }

    public Sentence clearIsHeaderItem() {
        this.isHeaderItem_ = false;
        // -9 clears bit 8 only. For example, 9 becomes 1, leaving target marked.
        this.bitField0_ &= -9;
        return this;
    }

    public String getSentenceId() {
        return this.sentenceId_;
    }

    public Sentence setSentenceId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.sentenceId_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasSentenceId() {
        return (this.bitField0_ & 16) != 0;
    }

    public Sentence clearSentenceId() {
        this.sentenceId_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public String getSpeaker() {
        return this.speaker_;
    }

    public Sentence setSpeaker(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.speaker_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasSpeaker() {
        return (this.bitField0_ & 32) != 0;
    }

    public Sentence clearSpeaker() {
        this.speaker_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public String getSpeakerAvatar() {
        return this.speakerAvatar_;
    }

    public Sentence setSpeakerAvatar(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.speakerAvatar_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasSpeakerAvatar() {
        return (this.bitField0_ & 64) != 0;
    }

    public Sentence clearSpeakerAvatar() {
        this.speakerAvatar_ = "";
        this.bitField0_ &= -65;
        return this;
    }

    public String getLocalPath() {
        return this.localPath_;
    }

    public Sentence setLocalPath(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.localPath_ = value;
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasLocalPath() {
        return (this.bitField0_ & 128) != 0;
    }

    public Sentence clearLocalPath() {
        this.localPath_ = "";
        // -129 clears bit 128 only, so a bitField0_ of 255 becomes 127.
        this.bitField0_ &= -129;
        return this;
    }

    public Sentence() {
        clear();
    }

    public Sentence clear() {
        this.bitField0_ = 0;
        // Using the shared empty array means mergeFrom can treat the current word count as 0
        // without a null check.
        this.words = WireFormatNano.EMPTY_STRING_ARRAY;
        this.audio = null;
        this.target_ = "";
        this.pinyin_ = "";
        this.source_ = "";
        this.isHeaderItem_ = false;
        this.sentenceId_ = "";
        this.speaker_ = "";
        this.speakerAvatar_ = "";
        this.localPath_ = "";
        this.cachedSize = -1;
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
        Sentence that = (Sentence) o;
        // Words are compared by content through the library helper, not by array reference.
        if (!InternalNano.equals(this.words, that.words)) {
            return false;
        }
        // This check is null-aware: two absent audio messages are equal. Otherwise AudioStruct's
        // own equals decides.
        if (this.audio == null ? that.audio != null : !this.audio.equals(that.audio)) {
            return false;
        }
        // Both the presence bit and the value must match, so a set empty target differs from an
        // unset one. The same holds for the checks below.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.target_.equals(that.target_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.pinyin_.equals(that.pinyin_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.source_.equals(that.source_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.isHeaderItem_ == that.isHeaderItem_)) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.sentenceId_.equals(that.sentenceId_))) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.speaker_.equals(that.speaker_))) {
            return false;
        }
        if ((this.bitField0_ & 64) != (that.bitField0_ & 64) || !(this.speakerAvatar_.equals(that.speakerAvatar_))) {
            return false;
        }
        if ((this.bitField0_ & 128) != (that.bitField0_ & 128) || !(this.localPath_.equals(that.localPath_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Words are hashed by content through the library helper, in line with the equality test.
        result = 31 * result + InternalNano.hashCode(this.words);
        result = 31 * result + (this.audio == null ? 0 : this.audio.hashCode());
        result = 31 * result + this.target_.hashCode();
        result = 31 * result + this.pinyin_.hashCode();
        result = 31 * result + this.source_.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = 31 * result + (this.isHeaderItem_ ? 1231 : 1237);
        result = 31 * result + this.sentenceId_.hashCode();
        result = 31 * result + this.speaker_.hashCode();
        result = 31 * result + this.speakerAvatar_.hashCode();
        result = 31 * result + this.localPath_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each non-null word is written as its own field-1 entry, not packed. For example, three
        // words yield three tagged strings in array order.
        if (this.words != null && this.words.length > 0) {
            for (int i = 0; i < this.words.length; i++) {
                String element = this.words[i];
                if (element != null) {
                    output.writeString(1, element);
                }
            }
        }
        if (this.audio != null) {
            // The audio message is written as a length-prefixed nested message under field 2.
            output.writeMessage(2, this.audio);
        }
        // Optional fields 3 to 10 are written only when their presence bit is set, in field-number
        // order.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(3, this.target_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(4, this.pinyin_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(5, this.source_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeBool(6, this.isHeaderItem_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(7, this.sentenceId_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeString(8, this.speaker_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeString(9, this.speakerAvatar_);
        }
        if ((this.bitField0_ & 128) != 0) {
            output.writeString(10, this.localPath_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // This loop mirrors writeTo, including the skipping of null words, so the size matches the
        // bytes actually written.
        if (this.words != null && this.words.length > 0) {
            for (int i = 0; i < this.words.length; i++) {
                String element = this.words[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, element);
                }
            }
        }
        if (this.audio != null) {
            // The size includes the tag, the length prefix and the nested message's own size.
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.audio);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.target_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.pinyin_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.source_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.isHeaderItem_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.sentenceId_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.speaker_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.speakerAvatar_);
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.localPath_);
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
                // Tag 10 is field 1 with wire type 2, that is (1 << 3) | 2, and carries one word
                // string.
                case 10: {
                    // Counts how many consecutive field-1 tags follow, starting with the current
                    // one, so the whole run fits in a single allocation. The library returns the
                    // read position to where it was before counting.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Existing words are kept and the new run is appended. For example, 2 existing
                    // words and a run of 3 give a 5-element array, with the new words in slots 2
                    // to 4.
                    int i = this.words == null ? 0 : this.words.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.words, 0, newArray, 0, i);
                    }
                    // Every string except the last is followed by reading its next tag, which the
                    // count guarantees is another 10. The last string is read without consuming a
                    // tag, so the outer loop reads the following tag itself.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    // When the loop ends, i equals newArray.length - 1, the final slot.
                    newArray[i] = input.readString();
                    this.words = newArray;
                    break;
                }
                // Tag 18 is field 2 with wire type 2. Repeated occurrences merge into the same
                // AudioStruct instead of replacing it.
                case 18:
                    if (this.audio == null) {
                        this.audio = new AudioStruct();
                    }
                    input.readMessage(this.audio);
                    break;
                // Tags 26 to 82 rise in steps of 8 for fields 3 to 10. Each is length-delimited
                // (low bits 2) except tag 48.
                case 26:
                    this.target_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 34:
                    this.pinyin_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 42:
                    this.source_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                // Tag 48 is field 6 with wire type 0, read as a varint boolean.
                case 48:
                    this.isHeaderItem_ = input.readBool();
                    this.bitField0_ |= 8;
                    break;
                case 58:
                    this.sentenceId_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                case 66:
                    this.speaker_ = input.readString();
                    this.bitField0_ |= 32;
                    break;
                case 74:
                    this.speakerAvatar_ = input.readString();
                    this.bitField0_ |= 64;
                    break;
                case 82:
                    this.localPath_ = input.readString();
                    this.bitField0_ |= 128;
                    break;
                default:
                    // Unrecognized tags are skipped. Parsing stops early if the library reports
                    // that it cannot continue.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static Sentence parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses the full byte array into a new instance. Malformed input raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new Sentence(), data);
    }

    public static Sentence parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads from the stream's current position until tag 0 or until mergeFrom stops.
        return new Sentence().mergeFrom(input);
    }
}
