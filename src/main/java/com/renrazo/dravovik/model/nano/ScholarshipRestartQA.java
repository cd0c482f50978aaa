/*
 * Holds one question string and a list of TextStruct answers as a protobuf nano message, and
 * converts it to and from the protobuf wire format. Bit value 1 of bitField0_ records whether the
 * question was set. Setters and clearers change that bit, and equals, writeTo and
 * computeSerializedSize read it. The answers have no presence bit, so they count as present when
 * the array holds non-null entries. mergeFrom fills the fields from a stream and appends answers,
 * and both parseFrom helpers merge into a fresh instance. The setter, clear, equals, hashCode,
 * serialization and parsing each first ask the patch proxy whether it supplies the result.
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

public final class ScholarshipRestartQA extends MessageNano {
    /**
     * Hook that the guarded methods pass to PatchProxy.proxy; when the proxy reports isSupported,
     * its result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Zero-length array created lazily by emptyArray and then shared; volatile so the unlocked
     * first check sees a fully built array.
     */
    private static volatile ScholarshipRestartQA[] _emptyArray;
    /**
     * Presence bits, where bit value 1 marks question_ as set; answer has no bit of its own.
     */
    private int bitField0_;
    public TextStruct[] answer;
    private String question_;

    /**
     * Builds the shared empty array at most once: the second null check inside the lock stops two
     * threads that both saw null from each creating an array.
     */
    public static ScholarshipRestartQA[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ScholarshipRestartQA[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getQuestion() {
        return this.question_;
    }

    public ScholarshipRestartQA setQuestion(String str) {
        // The number is a per-method id for the proxy; if the proxy reports isSupported, its
        // result is returned and the body below is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 58444);
        if (proxy.isSupported) {
            return (ScholarshipRestartQA) proxy.result;
        }
        // Null is rejected here, so question_ never becomes null through this setter, and equals
        // and hashCode can call methods on it.
        if (str == null) {
            throw new NullPointerException();
        }
        this.question_ = str;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasQuestion() {
        return (this.bitField0_ & 1) != 0;
    }

    public ScholarshipRestartQA clearQuestion() {
        this.question_ = "";
        // -2 has every bit set except bit value 1, so only the question's presence bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public ScholarshipRestartQA() {
        // Starts from the cleared state: an empty question, the shared empty answer array and no
        // cached size.
        clear();
    }

    public ScholarshipRestartQA clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58446);
        if (proxy.isSupported) {
            return (ScholarshipRestartQA) proxy.result;
        }
        this.bitField0_ = 0;
        this.question_ = "";
        this.answer = TextStruct.emptyArray();
        // -1 marks the cached serialized size as not yet computed, so a later size query
        // recomputes it after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 58442);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ScholarshipRestartQA)) {
            return false;
        }
        ScholarshipRestartQA scholarshipRestartQA = (ScholarshipRestartQA) obj;
        // Presence bits are compared as well as values, so an unset question and a question set to
        // "" are not equal; InternalNano.equals compares the answer arrays element by element.
        if ((this.bitField0_ & 1) == (scholarshipRestartQA.bitField0_ & 1) && this.question_.equals(scholarshipRestartQA.question_) && InternalNano.equals(this.answer, scholarshipRestartQA.answer)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58440);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Presence bits are left out of the hash, which is still consistent because equal messages
        // also have equal question and answer values.
        return (((((527 + getClass().getName().hashCode()) * 31) + this.question_.hashCode()) * 31) + InternalNano.hashCode(this.answer));
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 58441);
        if (proxy.isSupported) {
            return;
        }
        // Field 1 is written only when its bit is set, even if question_ holds a non-empty string.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeString(1, this.question_);
        }
        if (this.answer != null && this.answer.length > 0) {
            for (int i = 0; i < this.answer.length; i++) {
                TextStruct textStruct = this.answer[i];
                // Null slots are skipped, and every other answer goes out in array order as a
                // length-delimited field 2 entry.
                if (textStruct != null) {
                    codedOutputByteBufferNano.writeMessage(2, textStruct);
                }
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58443);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must count exactly what writeTo emits, with the same presence and null checks, or a size
        // prefix computed from it would not match the written bytes.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.question_);
        }
        if (this.answer != null && this.answer.length > 0) {
            for (int i = 0; i < this.answer.length; i++) {
                TextStruct textStruct = this.answer[i];
                if (textStruct != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, textStruct);
                }
            }
        }
        return computeSerializedSize;
    }

    @Override
    public ScholarshipRestartQA mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 58447);
        if (proxy.isSupported) {
            return (ScholarshipRestartQA) proxy.result;
        }
        while (true) {
            // readTag returns 0 at the end of input, which ends the merge; 10 is field 1 with wire
            // type 2 (1<<3 | 2), and 18 is field 2 with wire type 2 (2<<3 | 2).
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 10) {
                    if (tag != 18) {
                        // Unknown fields are skipped; a false result means an end-group tag was
                        // read, which also ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Counts the consecutive field 2 entries that start here, so the array
                        // grows once for the whole run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        TextStruct[] oldAnswer = this.answer;
                        int length = oldAnswer == null ? 0 : oldAnswer.length;
                        // New answers are appended after the existing ones: with 2 answers already
                        // present and a run of 3, the array gets 5 slots and the parsed messages
                        // fill indices 2 to 4.
                        TextStruct[] newAnswer = new TextStruct[(arrayLength + length)];
                        if (length != 0) {
                            System.arraycopy(this.answer, 0, newAnswer, 0, length);
                        }
                        while (true) {
                            int newLength = newAnswer.length;
                            // After every element except the last, the tag of the next element is
                            // read; the last element is read without it, so the outer loop reads
                            // whatever tag follows the run.
                            if (length < newLength - 1) {
                                newAnswer[length] = new TextStruct();
                                input.readMessage(newAnswer[length]);
                                // consume the tag of the next repeated element
                                input.readTag();
                                length++;
                            } else {
                                newAnswer[length] = new TextStruct();
                                input.readMessage(newAnswer[length]);
                                this.answer = newAnswer;
                                break;
                            }
                        }
                    }
                } else {
                    // A later question entry on the wire overwrites an earlier one.
                    this.question_ = input.readString();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    public static ScholarshipRestartQA parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 58448);
        if (proxy.isSupported) {
            return (ScholarshipRestartQA) proxy.result;
        }
        // MessageNano.mergeFrom parses the whole array into a new instance and throws
        // InvalidProtocolBufferNanoException on malformed bytes.
        return MessageNano.mergeFrom(new ScholarshipRestartQA(), data);
    }

    public static ScholarshipRestartQA parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 58445);
        if (proxy.isSupported) {
            return (ScholarshipRestartQA) proxy.result;
        }
        // Parsing stops at the end of input or at an end-group tag.
        return new ScholarshipRestartQA().mergeFrom(input);
    }
}
