/*
 * Holds one dialogue sentence as a protocol buffer nano message with seven optional string fields
 * and two nested message fields, and converts it to and from the protobuf wire format. Each string
 * field has one presence bit in bitField0_. The field's setter or parsing sets that bit, and its
 * clear method removes it. The two message fields count as present whenever they are non-null.
 * writeTo and computeSerializedSize walk the same fields in field-number order under the same
 * presence tests, and mergeFrom reads tags until the input ends; parseFrom builds a fresh instance
 * and merges into it.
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
 * Fields: audio (1), audioStruct (2), sentenceId (3), target (4), source (5), speaker (6),
 * speakerAvatar (7), localPath (8), oralAnswer (9).
 */
public final class DialogueSentence extends MessageNano {
    /**
     * Shared zero-length array created lazily by emptyArray; volatile so the double-checked lock
     * there publishes the array to other threads.
     */
    private static volatile DialogueSentence[] _emptyArray;
    /**
     * Presence bits for the string fields: 1 audio, 2 sentenceId, 4 target, 8 source, 16 speaker,
     * 32 speakerAvatar, 64 localPath. audioStruct and oralAnswer have no bit and are present
     * whenever non-null.
     */
    private int bitField0_;
    private String audio_;
    /**
     * Nested field 2; null means absent, and mergeFrom creates it on first read and merges later
     * occurrences into the same instance.
     */
    public AudioStruct audioStruct;
    private String sentenceId_;
    private String target_;
    private String source_;
    private String speaker_;
    private String speakerAvatar_;
    private String localPath_;
    public ExerciseV2OralAnswer oralAnswer;

    /**
     * Returns the same zero-length array on every call and creates it only once, under the
     * library's lazy-init lock. The second null check inside the lock stops two threads that both
     * saw null from each creating an array.
     */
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

    public String getAudio() {
        return this.audio_;
    }

    /**
     * Rejects null so every string field stays non-null, which equals and hashCode rely on when
     * they call methods on these fields without null checks. An empty string is accepted and still
     * sets the presence bit, so it will be written.
     */
    public DialogueSentence setAudio(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.audio_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasAudio() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Resets to the empty default and clears bit 1; -2 is every bit except the lowest, so only
     * audio's presence changes. The other clear methods use the same pattern, e.g. -33 keeps every
     * bit but 32.
     */
    public DialogueSentence clearAudio() {
        this.audio_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getSentenceId() {
        return this.sentenceId_;
    }

    public DialogueSentence setSentenceId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.sentenceId_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasSentenceId() {
        return (this.bitField0_ & 2) != 0;
    }

    public DialogueSentence clearSentenceId() {
        this.sentenceId_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getTarget() {
        return this.target_;
    }

    public DialogueSentence setTarget(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.target_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasTarget() {
        return (this.bitField0_ & 4) != 0;
    }

    public DialogueSentence clearTarget() {
        this.target_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getSource() {
        return this.source_;
    }

    public DialogueSentence setSource(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.source_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasSource() {
        return (this.bitField0_ & 8) != 0;
    }

    public DialogueSentence clearSource() {
        this.source_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getSpeaker() {
        return this.speaker_;
    }

    public DialogueSentence setSpeaker(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.speaker_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasSpeaker() {
        return (this.bitField0_ & 16) != 0;
    }

    public DialogueSentence clearSpeaker() {
        this.speaker_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public String getSpeakerAvatar() {
        return this.speakerAvatar_;
    }

    public DialogueSentence setSpeakerAvatar(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.speakerAvatar_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasSpeakerAvatar() {
        return (this.bitField0_ & 32) != 0;
    }

    public DialogueSentence clearSpeakerAvatar() {
        this.speakerAvatar_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public String getLocalPath() {
        return this.localPath_;
    }

    public DialogueSentence setLocalPath(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.localPath_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasLocalPath() {
        return (this.bitField0_ & 64) != 0;
    }

    public DialogueSentence clearLocalPath() {
        this.localPath_ = "";
        this.bitField0_ &= -65;
        return this;
    }

    /**
     * Calls clear so a new instance starts with empty strings, null nested messages and no
     * presence bits, never with null strings.
     */
    public DialogueSentence() {
        clear();
    }

    /**
     * Resets every field and presence bit in place. A cachedSize of -1 marks the cached serialized
     * size as stale, so the library recomputes it rather than reusing a value that belongs to the
     * old contents.
     */
    public DialogueSentence clear() {
        this.bitField0_ = 0;
        this.audio_ = "";
        this.audioStruct = null;
        this.sentenceId_ = "";
        this.target_ = "";
        this.source_ = "";
        this.speaker_ = "";
        this.speakerAvatar_ = "";
        this.localPath_ = "";
        this.oralAnswer = null;
        this.cachedSize = -1;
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
        DialogueSentence that = (DialogueSentence) o;
        // A field matches only if both its presence bit and its value agree, so an unset field and
        // one explicitly set to "" are not equal even though both hold "".
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.audio_.equals(that.audio_))) {
            return false;
        }
        if (this.audioStruct == null ? that.audioStruct != null : !this.audioStruct.equals(that.audioStruct)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.sentenceId_.equals(that.sentenceId_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.target_.equals(that.target_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.source_.equals(that.source_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.speaker_.equals(that.speaker_))) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.speakerAvatar_.equals(that.speakerAvatar_))) {
            return false;
        }
        if ((this.bitField0_ & 64) != (that.bitField0_ & 64) || !(this.localPath_.equals(that.localPath_))) {
            return false;
        }
        if (this.oralAnswer == null ? that.oralAnswer != null : !this.oralAnswer.equals(that.oralAnswer)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes only field values, not presence bits. Since equals also requires equal values,
        // equal messages still get equal hashes, while messages that differ only in presence share
        // a hash.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.audio_.hashCode();
        result = 31 * result + (this.audioStruct == null ? 0 : this.audioStruct.hashCode());
        result = 31 * result + this.sentenceId_.hashCode();
        result = 31 * result + this.target_.hashCode();
        result = 31 * result + this.source_.hashCode();
        result = 31 * result + this.speaker_.hashCode();
        result = 31 * result + this.speakerAvatar_.hashCode();
        result = 31 * result + this.localPath_.hashCode();
        result = 31 * result + (this.oralAnswer == null ? 0 : this.oralAnswer.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order and only when present; a string field set to ""
        // is written as an empty length-delimited value.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.audio_);
        }
        if (this.audioStruct != null) {
            output.writeMessage(2, this.audioStruct);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(3, this.sentenceId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(4, this.target_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(5, this.source_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(6, this.speaker_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeString(7, this.speakerAvatar_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeString(8, this.localPath_);
        }
        if (this.oralAnswer != null) {
            output.writeMessage(9, this.oralAnswer);
        }
        // Appends after the known fields whatever the base class writes.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the base class size and adds each field under exactly the same conditions as
        // writeTo. The two methods must change together, or the computed length will disagree with
        // the bytes written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.audio_);
        }
        if (this.audioStruct != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.audioStruct);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.sentenceId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.target_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.source_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.speaker_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.speakerAvatar_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.localPath_);
        }
        if (this.oralAnswer != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, this.oralAnswer);
        }
        return size;
    }

    @Override
    public DialogueSentence mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number shifted left three bits plus the wire type. So 10 is
            // field 1 with wire type 2 (length-delimited), 18 is field 2, and so on up to 74 for
            // field 9. A tag of 0 means the input is exhausted.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A repeated occurrence of a string field overwrites the earlier value, so the
                    // last one read wins.
                    this.audio_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    // Reusing an existing instance lets a second occurrence of field 2 merge into
                    // the first rather than replace it; oralAnswer below follows the same rule.
                    if (this.audioStruct == null) {
                        this.audioStruct = new AudioStruct();
                    }
                    input.readMessage(this.audioStruct);
                    break;
                case 26:
                    this.sentenceId_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 34:
                    this.target_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 42:
                    this.source_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 50:
                    this.speaker_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                case 58:
                    this.speakerAvatar_ = input.readString();
                    this.bitField0_ |= 32;
                    break;
                case 66:
                    this.localPath_ = input.readString();
                    this.bitField0_ |= 64;
                    break;
                case 74:
                    if (this.oralAnswer == null) {
                        this.oralAnswer = new ExerciseV2OralAnswer();
                    }
                    input.readMessage(this.oralAnswer);
                    break;
                default:
                    // Skips fields this class does not know; when the library returns false,
                    // parsing stops and the message read so far is returned.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException if the bytes do not form a well-formed message.
     */
    public static DialogueSentence parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DialogueSentence(), data);
    }

    /**
     * Reads until the input yields tag 0 or a tag the library declines to skip, so the input must
     * be bounded to this one message.
     */
    public static DialogueSentence parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new DialogueSentence().mergeFrom(input);
    }
}
