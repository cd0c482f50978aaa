/*
 * Wraps a repeated string field of words as a protobuf nano message with a single field 1. There
 * are no presence bits: an empty array means no words, and clear() resets to the library's shared
 * empty string array. writeTo and computeSerializedSize both skip null entries, so the computed
 * length matches the bytes written. mergeFrom appends incoming words to any already present, and
 * most methods first consult PatchProxy for a replacement result.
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

public final class VocabularyEvaluteAnswer extends MessageNano {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Double-checked lazy creation of one shared zero-length array, with the volatile field
     * keeping the published reference visible to all threads.
     */
    public static VocabularyEvaluteAnswer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VocabularyEvaluteAnswer[0];
                }
            }
        }
        return _emptyArray;
    }

    public VocabularyEvaluteAnswer() {
        clear();
    }

    /**
     * Unlike most methods here, clear() has no PatchProxy check, so the constructor always resets
     * words this way.
     */
    public VocabularyEvaluteAnswer clear() {
        this.words = WireFormatNano.EMPTY_STRING_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object object) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 60279);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (object == this) {
            return true;
        } else {
            if (!(object instanceof VocabularyEvaluteAnswer)) {
                return false;
            }
            VocabularyEvaluteAnswer other = (VocabularyEvaluteAnswer) object;
            // Both order and content matter: the arrays are compared element by element through
            // InternalNano.
            if (InternalNano.equals(this.words, other.words)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60277);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // 527 is 17*31, and the hash of the words array is folded in once.
        return ((527 + getClass().getName().hashCode()) * 31) + InternalNano.hashCode(this.words);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 60278).isSupported) {
            return;
        }
        if (this.words != null && this.words.length > 0) {
            for (int i = 0; i < this.words.length; i++) {
                String element = this.words[i];
                // Null entries are skipped, so they are not preserved across a round trip.
                if (element != null) {
                    output.writeString(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60280);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int size = super.computeSerializedSize();
        // Null or empty words add nothing beyond the base size.
        if (this.words == null || this.words.length <= 0) {
            return size;
        }
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.words.length; i++) {
            String element = this.words[i];
            if (element != null) {
                dataCount++;
                dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
            }
        }
        // Each counted word adds one tag byte, because field 1 with wire type 2 encodes as the
        // single byte 10. Example: words {"ab", null, "c"} give dataSize 3 + 2 = 5 (a length byte
        // plus the UTF-8 bytes of each word) and dataCount 2, for 7 bytes.
        return size + dataSize + (dataCount * 1);
    }

    @Override
    public VocabularyEvaluteAnswer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 60283);
        if (result.isSupported) {
            return (VocabularyEvaluteAnswer) result.result;
        }
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Counts back-to-back field 1 entries so the array is resized once, with words
                    // appended after existing ones; the loop consumes each separating tag and
                    // leaves the last one for the outer readTag.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.words == null ? 0 : this.words.length;
                    String[] newArray = new String[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.words, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readString();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readString();
                    this.words = newArray;
                    break;
                default:
                    // Other fields are skipped and lost; a false return from parseUnknownField
                    // ends parsing.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    /**
     * Parses a whole byte array into a freshly cleared instance; malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static VocabularyEvaluteAnswer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 60281);
        if (result.isSupported) {
            return (VocabularyEvaluteAnswer) result.result;
        }
        return MessageNano.mergeFrom(new VocabularyEvaluteAnswer(), data);
    }

    public static VocabularyEvaluteAnswer parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 60282);
        if (result.isSupported) {
            return (VocabularyEvaluteAnswer) result.result;
        }
        return new VocabularyEvaluteAnswer().mergeFrom(input);
    }
    
    private static volatile VocabularyEvaluteAnswer[] _emptyArray;
    /**
     * Public, so callers may assign it directly; writeTo, computeSerializedSize and mergeFrom each
     * check for null before using it.
     */
    public String[] words;
    
}
