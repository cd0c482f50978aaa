/*
 * Protocol-buffer nano model of a vocabulary entry. It has five scalar fields tracked by presence
 * bits, two optional nested AudioStruct messages and two repeated message arrays. Setters store a
 * value and raise its bit in bitField0_, and clear methods reset the value and drop the bit;
 * writeTo, computeSerializedSize and equals all consult those bits, so a scalar counts as present
 * only once it is set or parsed. Parsing merges into the current object: scalars are overwritten,
 * nested messages are read into existing instances, and repeated entries are appended.
 * computeSerializedSize has to match writeTo field for field, because the library uses that size
 * as the length prefix when this message is nested.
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
 * Fields: vocabularyId (1), target (2), phonetics (3), dictDetailSchema (4), favorStatus (5),
 * audioStruct (6), explanations (7), audio (8), source (9).
 */
public final class Vocabulary extends MessageNano {
    private static volatile Vocabulary[] _emptyArray;
    /**
     * Presence bits: 1 vocabularyId, 2 target, 4 phonetics, 8 dictDetailSchema, 16 favorStatus.
     * Nested and repeated fields have no bit; writeTo skips them when they are null or empty.
     */
    private int bitField0_;
    private String vocabularyId_;
    private String target_;
    private String phonetics_;
    private String dictDetailSchema_;
    private int favorStatus_;
    public AudioStruct audioStruct;
    public VocabularyExplanation[] explanations;
    public AudioStruct audio;
    public Source[] source;

    /**
     * Returns one zero-length array, created lazily under the library-wide init lock with a double
     * check, so repeated fields of this type can be reset without allocating each time.
     */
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

    public String getVocabularyId() {
        return this.vocabularyId_;
    }

    public Vocabulary setVocabularyId(String value) {
        // Null is rejected. To make the field absent, call clearVocabularyId, which stores "" and
        // drops bit 1.
        if (value == null) {
            throw new NullPointerException();
        }
        this.vocabularyId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasVocabularyId() {
        return (this.bitField0_ & 1) != 0;
    }

    public Vocabulary clearVocabularyId() {
        this.vocabularyId_ = "";
        // -2 is ~1 in two's complement, so this clears only bit 1 and leaves the other presence
        // bits as they are.
        this.bitField0_ &= -2;
        return this;
    }

    public String getTarget() {
        return this.target_;
    }

    public Vocabulary setTarget(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.target_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasTarget() {
        return (this.bitField0_ & 2) != 0;
    }

    public Vocabulary clearTarget() {
        this.target_ = "";
        // -3 is ~2, clearing only the target bit.
        this.bitField0_ &= -3;
        return this;
    }

    public String getPhonetics() {
        return this.phonetics_;
    }

    public Vocabulary setPhonetics(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.phonetics_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasPhonetics() {
        return (this.bitField0_ & 4) != 0;
    }

    public Vocabulary clearPhonetics() {
        this.phonetics_ = "";
        // -5 is ~4, clearing only the phonetics bit.
        this.bitField0_ &= -5;
        return this;
    }

    public String getDictDetailSchema() {
        return this.dictDetailSchema_;
    }

    public Vocabulary setDictDetailSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.dictDetailSchema_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasDictDetailSchema() {
        return (this.bitField0_ & 8) != 0;
    }

    public Vocabulary clearDictDetailSchema() {
        this.dictDetailSchema_ = "";
        // -9 is ~8, clearing only the dictDetailSchema bit.
        this.bitField0_ &= -9;
        return this;
    }

    public int getFavorStatus() {
        return this.favorStatus_;
    }

    public Vocabulary setFavorStatus(int value) {
        // Any int is accepted. Setting 0 still raises bit 16, so an explicit 0 is then written on
        // output.
        this.favorStatus_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasFavorStatus() {
        return (this.bitField0_ & 16) != 0;
    }

    public Vocabulary clearFavorStatus() {
        this.favorStatus_ = 0;
        // -17 is ~16, clearing only the favorStatus bit.
        this.bitField0_ &= -17;
        return this;
    }

    public Vocabulary() {
        clear();
    }

    public Vocabulary clear() {
        // Zeroing bitField0_ marks every scalar absent. The strings are reset to "" rather than
        // null so that equals and hashCode can call methods on them directly.
        this.bitField0_ = 0;
        this.vocabularyId_ = "";
        this.target_ = "";
        this.phonetics_ = "";
        this.dictDetailSchema_ = "";
        this.favorStatus_ = 0;
        this.audioStruct = null;
        // Repeated fields are reset to arrays from emptyArray instead of null or a fresh
        // allocation.
        this.explanations = VocabularyExplanation.emptyArray();
        this.audio = null;
        this.source = Source.emptyArray();
        this.cachedSize = -1;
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
        Vocabulary that = (Vocabulary) o;
        // A field matches only when both its presence bit and its value match, so an explicitly
        // set "" differs from an unset field even though both hold "".
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.vocabularyId_.equals(that.vocabularyId_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.target_.equals(that.target_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.phonetics_.equals(that.phonetics_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.dictDetailSchema_.equals(that.dictDetailSchema_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.favorStatus_ == that.favorStatus_)) {
            return false;
        }
        // A null nested message equals only another null; otherwise the nested message's own
        // equals decides.
        if (this.audioStruct == null ? that.audioStruct != null : !this.audioStruct.equals(that.audioStruct)) {
            return false;
        }
        // Repeated fields are compared through InternalNano, element by element.
        if (!InternalNano.equals(this.explanations, that.explanations)) {
            return false;
        }
        if (this.audio == null ? that.audio != null : !this.audio.equals(that.audio)) {
            return false;
        }
        if (!InternalNano.equals(this.source, that.source)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Presence bits do not enter the hash, so a set "" and an unset field hash alike; this
        // stays consistent with equals, which only needs equal objects to share a hash.
        result = 31 * result + this.vocabularyId_.hashCode();
        result = 31 * result + this.target_.hashCode();
        result = 31 * result + this.phonetics_.hashCode();
        result = 31 * result + this.dictDetailSchema_.hashCode();
        result = 31 * result + this.favorStatus_;
        result = 31 * result + (this.audioStruct == null ? 0 : this.audioStruct.hashCode());
        result = 31 * result + InternalNano.hashCode(this.explanations);
        result = 31 * result + (this.audio == null ? 0 : this.audio.hashCode());
        result = 31 * result + InternalNano.hashCode(this.source);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Scalars are written only when their bit is set, in ascending field-number order, so an
        // unset field adds no bytes.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.vocabularyId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.target_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.phonetics_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.dictDetailSchema_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeInt32(5, this.favorStatus_);
        }
        if (this.audioStruct != null) {
            output.writeMessage(6, this.audioStruct);
        }
        // Null elements inside the array are skipped rather than written.
        if (this.explanations != null && this.explanations.length > 0) {
            for (int i = 0; i < this.explanations.length; i++) {
                VocabularyExplanation element = this.explanations[i];
                if (element != null) {
                    output.writeMessage(7, element);
                }
            }
        }
        if (this.audio != null) {
            output.writeMessage(8, this.audio);
        }
        if (this.source != null && this.source.length > 0) {
            for (int i = 0; i < this.source.length; i++) {
                Source element = this.source[i];
                if (element != null) {
                    output.writeMessage(9, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Each term below mirrors one write in writeTo. A field added to one method must be added
        // to the other, or the reported size no longer matches the bytes written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.vocabularyId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.target_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.phonetics_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.dictDetailSchema_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.favorStatus_);
        }
        if (this.audioStruct != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.audioStruct);
        }
        if (this.explanations != null && this.explanations.length > 0) {
            for (int i = 0; i < this.explanations.length; i++) {
                VocabularyExplanation element = this.explanations[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                }
            }
        }
        if (this.audio != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.audio);
        }
        if (this.source != null && this.source.length > 0) {
            for (int i = 0; i < this.source.length; i++) {
                Source element = this.source[i];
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
                // readTag returns 0 at the end of the input, which ends the parse.
                case 0:
                    return this;
                // A tag is field number << 3 | wire type: 10 = 1 << 3 | 2 is field 1 as a
                // length-delimited string, and 18, 26 and 34 are fields 2 to 4 the same way.
                case 10:
                    this.vocabularyId_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.target_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.phonetics_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.dictDetailSchema_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                // 40 = 5 << 3 | 0 is field 5 as a varint.
                case 40:
                    this.favorStatus_ = input.readInt32();
                    this.bitField0_ |= 16;
                    break;
                // 50 = 6 << 3 | 2. An existing audioStruct is reused, so a second occurrence
                // merges into it instead of replacing it.
                case 50:
                    if (this.audioStruct == null) {
                        this.audioStruct = new AudioStruct();
                    }
                    input.readMessage(this.audioStruct);
                    break;
                case 58: {
                    // Counts the run of consecutive tag-58 entries starting here so the array
                    // grows only once. For example, with 2 existing explanations and 3 entries in
                    // a row, newArray has 5 slots: slots 2 and 3 are read in the loop and slot 4
                    // after it.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    int i = this.explanations == null ? 0 : this.explanations.length;
                    VocabularyExplanation[] newArray = new VocabularyExplanation[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.explanations, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new VocabularyExplanation();
                        input.readMessage(newArray[i]);
                        // Consumes the tag of the next entry in the run. The last entry is read
                        // outside the loop without this call, so the main loop's readTag sees
                        // whatever field follows the run.
                        input.readTag();
                    }
                    newArray[i] = new VocabularyExplanation();
                    input.readMessage(newArray[i]);
                    this.explanations = newArray;
                    break;
                }
                // 66 = 8 << 3 | 2, with the same reuse-and-merge behaviour as field 6.
                case 66:
                    if (this.audio == null) {
                        this.audio = new AudioStruct();
                    }
                    input.readMessage(this.audio);
                    break;
                // 74 = 9 << 3 | 2. Source entries are appended with the same run-counting scheme
                // as explanations.
                case 74: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                    int i = this.source == null ? 0 : this.source.length;
                    Source[] newArray = new Source[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.source, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Source();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Source();
                    input.readMessage(newArray[i]);
                    this.source = newArray;
                    break;
                }
                default:
                    // Any other tag goes to parseUnknownField. When it returns false, parsing
                    // stops and the fields read so far are kept.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static Vocabulary parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses into a fresh instance, so every field starts from the defaults set by clear().
        return MessageNano.mergeFrom(new Vocabulary(), data);
    }

    public static Vocabulary parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Vocabulary().mergeFrom(input);
    }
}
