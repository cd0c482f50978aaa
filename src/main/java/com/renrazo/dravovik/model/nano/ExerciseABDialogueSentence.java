/*
 * Holds one sentence of a dialogue exercise as a protobuf nano message. It has three optional
 * strings (role name, source, target), a repeated tipWords string list and an optional nested
 * AudioStruct. Bits 1, 2 and 4 of bitField0_ record which of the strings are present. Setters
 * store a value and set its bit, and the clear methods reset it to "" and drop the bit. writeTo,
 * computeSerializedSize and equals all read those bits, so a string counts as present only after a
 * setter or a parse has set it. The setters and the equality, hashing, serialization and parsing
 * methods first ask PatchProxy, and return its result in place of the body when it reports
 * isSupported.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ExerciseABDialogueSentence extends MessageNano {
    /**
     * Shared zero-length array built lazily by emptyArray. It is volatile so that the unlocked
     * first read in the double-checked pattern sees a fully published array.
     */
    private static volatile ExerciseABDialogueSentence[] _emptyArray;
    /**
     * Handed to each PatchProxy.proxy call below, together with a number that differs per method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional field 5: null means absent, and it is written and sized only when non-null.
     */
    public AudioStruct audio;
    /**
     * Presence bits: 1 = roleName_, 2 = source_, 4 = target_. tipWords and audio have no bit;
     * their presence is judged by array length and null.
     */
    private int bitField0_;
    private String roleName_;
    private String source_;
    private String target_;
    /**
     * Repeated field 4. Null entries are skipped both when writing and when sizing. clear() sets
     * the shared empty array rather than null.
     */
    public String[] tipWords;

    /**
     * Double-checked locking on InternalNano.LAZY_INIT_LOCK, so every call after the first returns
     * the same instance.
     */
    public static ExerciseABDialogueSentence[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseABDialogueSentence[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getRoleName() {
        return this.roleName_;
    }

    public ExerciseABDialogueSentence setRoleName(String value) {
        // If the proxy reports isSupported, its result replaces the whole setter, and neither the
        // field nor the bit changes here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 46159);
        if (result.isSupported) {
            return (ExerciseABDialogueSentence) result.result;
        }
        // Null is refused with NullPointerException, keeping the old value and bit. Any non-null
        // string, even "", marks the field present, so it will be written.
        if (value != null) {
            this.roleName_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasRoleName() {
        return (this.bitField0_ & 1) != 0;
    }

    public ExerciseABDialogueSentence clearRoleName() {
        this.roleName_ = "";
        // -2 is ~1, so only the role-name bit is cleared. The field then reads as "" and is no
        // longer written.
        this.bitField0_ &= -2;
        return this;
    }

    public String getSource() {
        return this.source_;
    }

    public ExerciseABDialogueSentence setSource(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 46151);
        if (result.isSupported) {
            return (ExerciseABDialogueSentence) result.result;
        }
        if (value != null) {
            this.source_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasSource() {
        return (this.bitField0_ & 2) != 0;
    }

    public ExerciseABDialogueSentence clearSource() {
        this.source_ = "";
        // -3 is ~2, so only the source bit is dropped.
        this.bitField0_ &= -3;
        return this;
    }

    public String getTarget() {
        return this.target_;
    }

    public ExerciseABDialogueSentence setTarget(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 46160);
        if (result.isSupported) {
            return (ExerciseABDialogueSentence) result.result;
        }
        if (value != null) {
            this.target_ = value;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTarget() {
        return (this.bitField0_ & 4) != 0;
    }

    public ExerciseABDialogueSentence clearTarget() {
        this.target_ = "";
        // -5 is ~4, so only the target bit is dropped.
        this.bitField0_ &= -5;
        return this;
    }

    public ExerciseABDialogueSentence() {
        // Starting from clear() makes the strings "" rather than null; equals and hashCode call
        // methods on them without null checks.
        clear();
    }

    public ExerciseABDialogueSentence clear() {
        this.bitField0_ = 0;
        this.roleName_ = "";
        this.source_ = "";
        this.target_ = "";
        this.tipWords = WireFormatNano.EMPTY_STRING_ARRAY;
        this.audio = null;
        // -1 discards any size MessageNano cached from an earlier size computation, since the
        // content has just been reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 46154);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExerciseABDialogueSentence)) {
            return false;
        }
        ExerciseABDialogueSentence other = (ExerciseABDialogueSentence) o;
        // Presence bits are compared as well as values. A message after setRoleName("") holds the
        // same roleName_ as a fresh one, but bit 1 differs, so the two are unequal.
        if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.roleName_.equals(other.roleName_) && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.source_.equals(other.source_) && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.target_.equals(other.target_) && InternalNano.equals(this.tipWords, other.tipWords)) {
            AudioStruct audioStruct = this.audio;
            // Two null audio fields count as equal; otherwise AudioStruct.equals decides.
            if (audioStruct == null) {
                if (other.audio != null) {
                    return false;
                }
            } else if (!audioStruct.equals(other.audio)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46152);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Presence bits are not hashed, so the two messages in the equals example share a hash;
        // unequal objects are allowed to. tipWords is hashed by content through InternalNano.
        int hashCode = (((((((((getClass().getName().hashCode() + 527) * 31) + this.roleName_.hashCode()) * 31) + this.source_.hashCode()) * 31) + this.target_.hashCode()) * 31) + InternalNano.hashCode(this.tipWords)) * 31;
        AudioStruct audioStruct = this.audio;
        if (audioStruct != null) {
            i = audioStruct.hashCode();
        } else {
            i = 0;
        }
        return hashCode + i;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The body runs only when the proxy does not claim the call. Fields go out in number order
        // 1 to 5, with strings written only when their bit is set, and super.writeTo runs last.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 46153).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.roleName_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.source_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.target_);
            }
            String[] words = this.tipWords;
            if (words != null && words.length > 0) {
                int i = 0;
                while (true) {
                    String[] currentWords = this.tipWords;
                    if (i >= currentWords.length) {
                        break;
                    }
                    String element = currentWords[i];
                    // Null entries are skipped here, and computeSerializedSize skips the same ones
                    // so the size matches the bytes written.
                    if (element != null) {
                        output.writeString(4, element);
                    }
                    i++;
                }
            }
            AudioStruct audioStruct = this.audio;
            if (audioStruct != null) {
                output.writeMessage(5, (MessageNano) audioStruct);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46155);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // This must mirror writeTo exactly: the same bits, the same null skipping and the same
        // field numbers.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.roleName_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.source_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.target_);
        }
        String[] words = this.tipWords;
        if (words != null && words.length > 0) {
            int dataCount = 0;
            int elementCount = 0;
            int i = 0;
            while (true) {
                String[] currentWords = this.tipWords;
                if (i >= currentWords.length) {
                    break;
                }
                String element = currentWords[i];
                if (element != null) {
                    elementCount++;
                    dataCount += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
                i++;
            }
            // Each present element costs its length-prefixed bytes plus one tag byte. Field 4 with
            // wire type 2 gives tag 34, which fits in a single varint byte. Example: {"a", null,
            // "bc"} gives dataCount 2+3 = 5 and elementCount 2, so 7 bytes are added.
            size = size + dataCount + (elementCount * 1);
        }
        AudioStruct audioStruct = this.audio;
        if (audioStruct != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(5, (MessageNano) audioStruct);
        }
        return size;
    }

    @Override
    public ExerciseABDialogueSentence mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 46156);
        if (result.isSupported) {
            return (ExerciseABDialogueSentence) result.result;
        }
        while (true) {
            // readTag returns 0 at end of input, which ends the loop. Tags are (field << 3) | 2
            // for length-delimited data: 10, 18 and 26 are fields 1 to 3, 34 is tipWords and 42 is
            // audio.
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag == 34) {
                                // Counts the run of consecutive tag-34 entries, and the array
                                // grows by that count while keeping earlier words. Example: 2
                                // existing words and a run of 3 give length 5. Indices 2 and 3 are
                                // each followed by readTag, which consumes the next entry's tag.
                                // Index 4 is read last, leaving the tag after the run for the
                                // outer loop.
                                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                                String[] words = this.tipWords;
                                int length;
                                if (words == null) {
                                    length = 0;
                                } else {
                                    length = words.length;
                                }
                                String[] newArray = new String[(arrayLength + length)];
                                if (length != 0) {
                                    System.arraycopy(this.tipWords, 0, newArray, 0, length);
                                }
                                while (length < newArray.length - 1) {
                                    newArray[length] = input.readString();
                                    input.readTag();
                                    length++;
                                }
                                newArray[length] = input.readString();
                                this.tipWords = newArray;
                            } else if (tag != 42) {
                                // Unknown fields are skipped; a false return ends parsing.
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    break;
                                }
                            } else {
                                // A repeated field 5 merges into the existing AudioStruct rather
                                // than replacing it.
                                if (this.audio == null) {
                                    this.audio = new AudioStruct();
                                }
                                input.readMessage(this.audio);
                            }
                        } else {
                            this.target_ = input.readString();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.source_ = input.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.roleName_ = input.readString();
                    this.bitField0_ |= 1;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static ExerciseABDialogueSentence parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 46158);
        if (result.isSupported) {
            return (ExerciseABDialogueSentence) result.result;
        }
        // Parses the whole array into a fresh message; malformed bytes surface as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ExerciseABDialogueSentence(), data);
    }

    public static ExerciseABDialogueSentence parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 46157);
        if (result.isSupported) {
            return (ExerciseABDialogueSentence) result.result;
        }
        // Builds a fresh message and fills it through mergeFrom, so parsing stops at the same
        // points.
        return new ExerciseABDialogueSentence().mergeFrom(input);
    }
}
