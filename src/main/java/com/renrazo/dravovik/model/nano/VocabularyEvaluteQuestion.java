/*
 * Holds a list of strings in field 1 of a protocol buffer nano message and converts it to and from
 * the wire format. clear() resets the list to the shared empty array and marks the cached size
 * unknown. writeTo and computeSerializedSize both skip null elements, so the size they compute
 * matches what is written. mergeFrom appends decoded entries after any already present, so parsing
 * into a non-empty instance extends the list rather than replacing it. Each overridden or static
 * parse method first calls PatchProxy and, when it reports the call as supported, returns its
 * result instead of running the body.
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

public final class VocabularyEvaluteQuestion extends MessageNano {
    /**
     * Volatile so that the double-checked creation in emptyArray hands other threads a fully built
     * array; after the first call every caller gets the same zero-length instance.
     */
    private static volatile VocabularyEvaluteQuestion[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and directly assignable, so it may be null or hold null entries; the serializing
     * methods check for both and skip them.
     */
    public String[] words;

    public static VocabularyEvaluteQuestion[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VocabularyEvaluteQuestion[0];
                }
            }
        }
        return _emptyArray;
    }

    public VocabularyEvaluteQuestion() {
        clear();
    }

    public VocabularyEvaluteQuestion clear() {
        this.words = WireFormatNano.EMPTY_STRING_ARRAY;
        // -1 marks the cached serialized size as not yet computed, so it is worked out again on
        // the next request.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        // When PatchProxy reports this call as supported, its boxed result is returned and the
        // comparison below is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 60287);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof VocabularyEvaluteQuestion)) {
                return false;
            }
            // Equality rests only on the words arrays, compared entry by entry through
            // InternalNano.
            return InternalNano.equals(this.words, ((VocabularyEvaluteQuestion) obj).words);
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60285);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // 527 is 17 * 31; the class name is mixed in first, then the words array, so equal
        // messages give equal hashes.
        return (527 + getClass().getName().hashCode()) * 31 + InternalNano.hashCode(this.words);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = 0;
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 60286).isSupported) {
            // Each non-null entry becomes its own field-1 record and nulls are dropped, so ["a",
            // null, "b"] is written as two records and reads back as ["a", "b"].
            if (this.words != null && this.words.length > 0) {
                while (true) {
                    int i2 = i;
                    if (i2 >= this.words.length) {
                        break;
                    }
                    String element = this.words[i2];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                    i = i2 + 1;
                }
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60288);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        // A null or empty list adds nothing beyond the base size.
        if (this.words == null || this.words.length <= 0) {
            return size;
        }
        // Worked case: for ["ab", null], dataSize is 3 (one length byte plus two characters) and
        // dataCount is 1, so the result is the base size plus 4.
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.words.length; i++) {
            String element = this.words[i];
            if (element != null) {
                dataCount++;
                dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
            }
        }
        // one tag byte per non-null element
        return (size + dataSize) + (dataCount * 1);
    }

    @Override
    public VocabularyEvaluteQuestion mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 60290);
        if (proxy.isSupported) {
            return (VocabularyEvaluteQuestion) proxy.result;
        }
        while (true) {
            // Tag 0 means end of input; 10 is field 1 with the length-delimited wire type (1 << 3
            // | 2).
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // appends the run of consecutive "words" entries to the existing array
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // arrayLength counts the current field-1 record plus those that follow it
                    // directly; existing words keep their places, so 2 held words and 3 incoming
                    // records give an array of 5, with the new strings at indexes 2 to 4.
                    int i = this.words == null ? 0 : this.words.length;
                    String[] newArray = new String[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.words, 0, newArray, 0, i);
                    }
                    // After every string except the last, readTag steps over the tag of the next
                    // record in the run; the last string is read without it, so the outer loop's
                    // readTag sees whatever follows the run.
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readString();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readString();
                    this.words = newArray;
                    break;
                default:
                    // Unknown tags are skipped; a false result stops parsing and returns what has
                    // been read so far.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    public static VocabularyEvaluteQuestion parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 60289);
        if (proxy.isSupported) {
            return (VocabularyEvaluteQuestion) proxy.result;
        }
        // Builds a fresh message and decodes the whole byte array into it; malformed data surfaces
        // as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new VocabularyEvaluteQuestion(), data);
    }

    public static VocabularyEvaluteQuestion parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 60284);
        if (proxy.isSupported) {
            return (VocabularyEvaluteQuestion) proxy.result;
        }
        // Reads from the stream's current position until tag 0 or a tag that parseUnknownField
        // rejects.
        return new VocabularyEvaluteQuestion().mergeFrom(input);
    }
}
