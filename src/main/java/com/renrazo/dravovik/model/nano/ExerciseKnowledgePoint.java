/*
 * Holds an exercise's knowledge points as a protobuf nano message. It has repeated SentenceKP
 * messages (field 1), repeated SingleKP messages (field 2) and an optional rich-text explanation
 * string (field 3), whose presence is bit 1 of bitField0_. writeTo and computeSerializedSize walk
 * the same arrays in the same order and skip nulls alike, so the computed size matches the bytes
 * written. mergeFrom appends parsed elements to any existing arrays, and parseFrom builds a fresh
 * instance through it. Apart from the explanation's getter, has and clear methods, emptyArray and
 * the constructor, each method first asks PatchProxy and returns its result when it reports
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

public final class ExerciseKnowledgePoint extends MessageNano {
    /**
     * Lazily built shared empty array; volatile so the unlocked check in emptyArray sees a fully
     * published value.
     */
    private static volatile ExerciseKnowledgePoint[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only bit 1 is used, for richTextExplanation_; the two arrays carry no presence bit.
     */
    private int bitField0_;
    private String richTextExplanation_;
    /**
     * Repeated field 1; null entries are neither written nor counted in the size.
     */
    public SentenceKP[] sentenceKps;
    /**
     * Repeated field 2, handled the same way as sentenceKps.
     */
    public SingleKP[] singleKps;

    /**
     * Double-checked locking on InternalNano.LAZY_INIT_LOCK, so every call after the first returns
     * one shared instance.
     */
    public static ExerciseKnowledgePoint[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseKnowledgePoint[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getRichTextExplanation() {
        return this.richTextExplanation_;
    }

    public ExerciseKnowledgePoint setRichTextExplanation(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 46166);
        if (result.isSupported) {
            return (ExerciseKnowledgePoint) result.result;
        }
        // Null throws NullPointerException and leaves the old value. Any non-null string, even "",
        // sets bit 1 and will be written.
        if (value != null) {
            this.richTextExplanation_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasRichTextExplanation() {
        return (this.bitField0_ & 1) != 0;
    }

    public ExerciseKnowledgePoint clearRichTextExplanation() {
        this.richTextExplanation_ = "";
        // -2 is ~1, so only the presence bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public ExerciseKnowledgePoint() {
        // clear() gives the arrays non-null empty values and the string "", which equals and
        // hashCode use without null checks.
        clear();
    }

    public ExerciseKnowledgePoint clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46169);
        if (result.isSupported) {
            return (ExerciseKnowledgePoint) result.result;
        }
        this.bitField0_ = 0;
        // Each array is reset to its element type's shared empty array, not null.
        this.sentenceKps = SentenceKP.emptyArray();
        this.singleKps = SingleKP.emptyArray();
        this.richTextExplanation_ = "";
        // -1 discards any size cached from an earlier computation.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 46164);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExerciseKnowledgePoint)) {
            return false;
        }
        ExerciseKnowledgePoint other = (ExerciseKnowledgePoint) o;
        // Arrays are compared element by element through InternalNano. The explanation is compared
        // by both bit and value, so one set to "" differs from one never set.
        if (InternalNano.equals((Object[]) this.sentenceKps, (Object[]) other.sentenceKps) && InternalNano.equals((Object[]) this.singleKps, (Object[]) other.singleKps) && (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.richTextExplanation_.equals(other.richTextExplanation_)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46162);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The presence bit is not hashed, so equal messages always share a hash. Class name,
        // sentenceKps, singleKps and explanation are folded in that order, each step multiplying
        // by 31.
        return (((((527 + getClass().getName().hashCode()) * 31) + InternalNano.hashCode((Object[]) this.sentenceKps)) * 31) + InternalNano.hashCode((Object[]) this.singleKps)) * 31 + this.richTextExplanation_.hashCode();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 46163).isSupported) {
            SentenceKP[] sentences = this.sentenceKps;
            // i is zeroed here but first used by the singleKps loop below; j walks sentenceKps.
            int i = 0;
            if (sentences != null && sentences.length > 0) {
                int j = 0;
                while (true) {
                    SentenceKP[] currentSentences = this.sentenceKps;
                    if (j >= currentSentences.length) {
                        break;
                    }
                    SentenceKP element = currentSentences[j];
                    if (element != null) {
                        // One field-1 record per non-null element, in array order.
                        output.writeMessage(1, (MessageNano) element);
                    }
                    j++;
                }
            }
            SingleKP[] singles = this.singleKps;
            if (singles != null && singles.length > 0) {
                while (true) {
                    SingleKP[] currentSingles = this.singleKps;
                    if (i >= currentSingles.length) {
                        break;
                    }
                    SingleKP singleElement = currentSingles[i];
                    if (singleElement != null) {
                        output.writeMessage(2, (MessageNano) singleElement);
                    }
                    i++;
                }
            }
            // The explanation is written only when its bit is set, after both arrays and before
            // super.writeTo.
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(3, this.richTextExplanation_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46165);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // This must match writeTo: the same null skipping, the same field numbers and the same bit
        // check.
        int size = super.computeSerializedSize();
        SentenceKP[] sentences = this.sentenceKps;
        int i = 0;
        if (sentences != null && sentences.length > 0) {
            int j = 0;
            while (true) {
                SentenceKP[] currentSentences = this.sentenceKps;
                if (j >= currentSentences.length) {
                    break;
                }
                SentenceKP element = currentSentences[j];
                if (element != null) {
                    // computeMessageSize counts the tag, the length prefix and the nested
                    // message's own size.
                    size += CodedOutputByteBufferNano.computeMessageSize(1, (MessageNano) element);
                }
                j++;
            }
        }
        SingleKP[] singles = this.singleKps;
        if (singles != null && singles.length > 0) {
            while (true) {
                SingleKP[] currentSingles = this.singleKps;
                if (i >= currentSingles.length) {
                    break;
                }
                SingleKP singleElement = currentSingles[i];
                if (singleElement != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, (MessageNano) singleElement);
                }
                i++;
            }
        }
        if ((this.bitField0_ & 1) != 0) {
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.richTextExplanation_);
        }
        return size;
    }

    @Override
    public ExerciseKnowledgePoint mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 46161);
        if (result.isSupported) {
            return (ExerciseKnowledgePoint) result.result;
        }
        while (true) {
            // 0 means end of input. Tags 10, 18 and 26 are fields 1 to 3 with wire type 2.
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            // Unknown fields are skipped; a false return ends parsing.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }
                        } else {
                            this.richTextExplanation_ = input.readString();
                            this.bitField0_ |= 1;
                        }
                    } else {
                        // Same append scheme as the sentence branch. Example: 1 existing single
                        // and a run of 2 give length 3. Index 1 is read and readTag consumes the
                        // next entry's tag. Index 2 is read last, leaving the tag after the run
                        // for the outer readTag.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        SingleKP[] singles = this.singleKps;
                        int length;
                        if (singles == null) {
                            length = 0;
                        } else {
                            length = singles.length;
                        }
                        SingleKP[] newArray = new SingleKP[(arrayLength + length)];
                        if (length != 0) {
                            System.arraycopy(this.singleKps, 0, newArray, 0, length);
                        }
                        while (length < newArray.length - 1) {
                            // Each slot gets a fresh SingleKP that readMessage fills from one
                            // length-prefixed entry.
                            newArray[length] = new SingleKP();
                            input.readMessage(newArray[length]);
                            input.readTag();
                            length++;
                        }
                        newArray[length] = new SingleKP();
                        input.readMessage(newArray[length]);
                        this.singleKps = newArray;
                    }
                } else {
                    // Counts the run of consecutive tag-10 entries; the new array keeps existing
                    // sentences and adds that many slots.
                    int sentenceArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    SentenceKP[] sentences = this.sentenceKps;
                    int length;
                    if (sentences == null) {
                        length = 0;
                    } else {
                        length = sentences.length;
                    }
                    SentenceKP[] newSentences = new SentenceKP[(sentenceArrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.sentenceKps, 0, newSentences, 0, length);
                    }
                    while (length < newSentences.length - 1) {
                        newSentences[length] = new SentenceKP();
                        input.readMessage(newSentences[length]);
                        input.readTag();
                        length++;
                    }
                    newSentences[length] = new SentenceKP();
                    input.readMessage(newSentences[length]);
                    this.sentenceKps = newSentences;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static ExerciseKnowledgePoint parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 46168);
        if (result.isSupported) {
            return (ExerciseKnowledgePoint) result.result;
        }
        // Parses the whole byte array into a fresh message; bad input surfaces as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ExerciseKnowledgePoint(), data);
    }

    public static ExerciseKnowledgePoint parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 46167);
        if (result.isSupported) {
            return (ExerciseKnowledgePoint) result.result;
        }
        // Fresh message filled through mergeFrom, so it starts from clear() state before any
        // fields are appended.
        return new ExerciseKnowledgePoint().mergeFrom(input);
    }
}
