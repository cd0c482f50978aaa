/*
 * Represents a message with a string vocabularyText (field 1), a repeated string list explains
 * (field 2), and the strings phonetic and audio (fields 3 and 4), converting it to and from
 * protocol buffer wire format. Each of the three single strings has a presence bit in bitField0_
 * (1, 2, 4). The setters raise that bit, the clearers drop it, and writeTo, computeSerializedSize
 * and equals consult it. explains has no bit and is written whenever it holds non-null entries.
 * mergeFrom overwrites single strings on each occurrence but appends explains entries to those
 * already held. equals, hashCode, the serialization methods, parseFrom and the setters first defer
 * to PatchProxy when it reports the call as supported.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class VocabularyFeedback extends MessageNano {
    private static volatile VocabularyFeedback[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private String audio_;
    /**
     * Presence bits: value 1 for vocabularyText, 2 for phonetic and 4 for audio.
     */
    private int bitField0_;
    /**
     * Public and directly assignable; a null array or null entries are tolerated by the
     * serializers, which skip them.
     */
    public String[] explains;
    private String phonetic_;
    private String vocabularyText_;

    public static VocabularyFeedback[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VocabularyFeedback[0];
                }
            }
        }
        return _emptyArray;
    }

    public VocabularyFeedback() {
        clear();
    }

    public String getVocabularyText() {
        return this.vocabularyText_;
    }

    public boolean hasVocabularyText() {
        return (bitField0_ & 1) != 0;
    }

    public VocabularyFeedback clearVocabularyText() {
        this.vocabularyText_ = "";
        // -2 clears only the vocabularyText bit, leaving phonetic and audio presence untouched.
        bitField0_ = bitField0_ & -2;
        return this;
    }

    public String getPhonetic() {
        return this.phonetic_;
    }

    public VocabularyFeedback setPhonetic(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 60307);
        if (proxy.isSupported) {
            return (VocabularyFeedback) proxy.result;
        } else if (value != null) {
            this.phonetic_ = value;
            // Raises bit 2 even for "", so an empty phonetic is still written as field 3.
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasPhonetic() {
        return (bitField0_ & 2) != 0;
    }

    public VocabularyFeedback clearPhonetic() {
        this.phonetic_ = "";
        // -3 clears only bit value 2.
        bitField0_ = bitField0_ & -3;
        return this;
    }

    public String getAudio() {
        return this.audio_;
    }

    public VocabularyFeedback setAudio(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 60308);
        if (proxy.isSupported) {
            return (VocabularyFeedback) proxy.result;
        } else if (value != null) {
            this.audio_ = value;
            // Raises bit 4 even for "", so an empty audio is still written as field 4.
            this.bitField0_ |= 4;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasAudio() {
        return (bitField0_ & 4) != 0;
    }

    public VocabularyFeedback clearAudio() {
        this.audio_ = "";
        // -5 is all ones except bit value 4, so only the audio bit is cleared.
        bitField0_ = bitField0_ & -5;
        return this;
    }

    public VocabularyFeedback clear() {
        this.bitField0_ = 0;
        this.vocabularyText_ = "";
        // explains goes back to the shared empty array, so after clear() it is never null unless a
        // caller assigns null.
        this.explains = WireFormatNano.EMPTY_STRING_ARRAY;
        this.phonetic_ = "";
        this.audio_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 60304);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (o == this) {
            return true;
        } else {
            if (!(o instanceof VocabularyFeedback)) {
                return false;
            }
            VocabularyFeedback other = (VocabularyFeedback) o;
            // Single fields match only when both presence bit and value match; explains is
            // compared entry by entry, with no presence check.
            boolean textEqual = (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.vocabularyText_.equals(other.vocabularyText_);
            if (!textEqual || !InternalNano.equals(this.explains, other.explains)) {
                return false;
            }
            int phoneticBit = this.bitField0_ & 2;
            int otherPhoneticBit = other.bitField0_ & 2;
            boolean phoneticEqual = phoneticBit == otherPhoneticBit && this.phonetic_.equals(other.phonetic_);
            if (!phoneticEqual) {
                return false;
            }
            int audioBit = this.bitField0_ & 4;
            int otherAudioBit = other.bitField0_ & 4;
            if (audioBit != otherAudioBit || !this.audio_.equals(other.audio_)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60301);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The same 31-multiplier chain as the other messages, applied to the four values in field
        // order; presence bits are left out, which stays consistent with equals.
        return ((((((((527 + getClass().getName().hashCode()) * 31) + this.vocabularyText_.hashCode()) * 31) + InternalNano.hashCode(this.explains)) * 31) + this.phonetic_.hashCode()) * 31) + this.audio_.hashCode();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] objArr = new Object[]{output};
        int i = 0;
        if (!PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 60302).isSupported) {
            // Fields are emitted in number order 1 to 4, and computeSerializedSize checks the same
            // conditions in the same order, so the two stay in step.
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.vocabularyText_);
            }
            if (this.explains != null && this.explains.length > 0) {
                while (true) {
                    int i2 = i;
                    if (i2 >= this.explains.length) {
                        break;
                    }
                    String element = this.explains[i2];
                    // Null entries are skipped, so explains ["x", null] writes a single field-2
                    // record.
                    if (element != null) {
                        output.writeString(2, element);
                    }
                    i = i2 + 1;
                }
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(3, this.phonetic_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(4, this.audio_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        int i = 0;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60305);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        // Each single field counts only when its bit is set, matching writeTo; computeStringSize
        // includes the field's one tag byte.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.vocabularyText_);
        }
        // Worked case: explains ["ab", "c"] gives dataSize 3 + 2 = 5 and dataCount 2, so 7 bytes
        // are added.
        if (this.explains != null && this.explains.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            while (true) {
                int i2 = i;
                if (i2 >= this.explains.length) {
                    break;
                }
                String element = this.explains[i2];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
                i = i2 + 1;
            }
            // one tag byte per non-null element
            size = size + dataSize + (dataCount * 1);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.phonetic_);
        }
        if ((this.bitField0_ & 4) != 0) {
            // audio is the last field, so its size is added and returned directly.
            return size + CodedOutputByteBufferNano.computeStringSize(4, this.audio_);
        }
        return size;
    }

    @Override
    public VocabularyFeedback mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 60306);
        if (proxy.isSupported) {
            return (VocabularyFeedback) proxy.result;
        }
        while (true) {
            // Tags 10, 18, 26 and 34 are fields 1 to 4 with the length-delimited wire type, tag 0
            // ends input, and any other tag is skipped as unknown unless parseUnknownField rejects
            // it, which ends parsing.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 34) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            // audio and phonetic are overwritten on each occurrence and marked
                            // present, so the last value read wins.
                            this.audio_ = input.readString();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.phonetic_ = input.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    // appends the run of consecutive "explains" entries to the existing array
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // Existing entries stay at the front: 1 held explanation plus a run of 2
                    // incoming field-2 records gives a 3-slot array filled at indexes 1 and 2.
                    int i = this.explains == null ? 0 : this.explains.length;
                    String[] newArray = new String[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.explains, 0, newArray, 0, i);
                    }
                    // After every string except the last, readTag consumes the tag of the next
                    // record in the run; the tag after the last string is left for the outer loop.
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readString();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readString();
                    this.explains = newArray;
                }
            } else {
                // Field 1 overwrites any earlier text and marks it present; with repeated
                // occurrences the last one wins.
                this.vocabularyText_ = input.readString();
                this.bitField0_ |= 1;
            }
        }
    }

    public static VocabularyFeedback parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 60303);
        if (proxy.isSupported) {
            return (VocabularyFeedback) proxy.result;
        }
        // Decodes the whole byte array into a fresh message; malformed data surfaces as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new VocabularyFeedback(), data);
    }

    public static VocabularyFeedback parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 60300);
        if (proxy.isSupported) {
            return (VocabularyFeedback) proxy.result;
        }
        // Reads from the stream's current position until tag 0 or a tag that parseUnknownField
        // rejects.
        return new VocabularyFeedback().mergeFrom(input);
    }

    public VocabularyFeedback setVocabularyText(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 60309);
        if (proxy.isSupported) {
            return (VocabularyFeedback) proxy.result;
        } else if (value != null) {
            this.vocabularyText_ = value;
            this.bitField0_ |= 1;
            return this;
        } else {
            throw new NullPointerException();
        }
    }
}
