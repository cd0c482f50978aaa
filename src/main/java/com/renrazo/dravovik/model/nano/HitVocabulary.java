/*
 * Wire-format message holding two optional strings, a vocabulary entry and its explanation, each
 * tracked by a presence bit in bitField0_. Setters store the value and raise the bit, and the
 * clear methods reset the string to empty and drop the bit. writeTo, computeSerializedSize and
 * equals all consult those bits, so an explicitly set empty string differs from an unset one.
 * mergeFrom fills fields from the stream tag by tag, and parseFrom wraps it for byte arrays or
 * open streams.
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
 * Fields: vocabulary (1), explain (2).
 */
public final class HitVocabulary extends MessageNano {
    private static volatile HitVocabulary[] _emptyArray;
    /**
     * Presence flags: bit 1 for vocabulary, bit 2 for explain.
     */
    private int bitField0_;
    private String vocabulary_;
    private String explain_;

    public static HitVocabulary[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HitVocabulary[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getVocabulary() {
        return this.vocabulary_;
    }

    public HitVocabulary setVocabulary(String value) {
        // Null is rejected so the string fields stay non-null, which equals and hashCode rely on
        // when they call methods on them without null checks.
        if (value == null) {
            throw new NullPointerException();
        }
        this.vocabulary_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasVocabulary() {
        return (this.bitField0_ & 1) != 0;
    }

    public HitVocabulary clearVocabulary() {
        this.vocabulary_ = "";
        // -2 has every bit set except the lowest, so this drops only the vocabulary flag; with
        // flags at 3 the result is 2.
        this.bitField0_ &= -2;
        return this;
    }

    public String getExplain() {
        return this.explain_;
    }

    public HitVocabulary setExplain(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.explain_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasExplain() {
        return (this.bitField0_ & 2) != 0;
    }

    public HitVocabulary clearExplain() {
        this.explain_ = "";
        // -3 clears just bit 2 and keeps the vocabulary flag.
        this.bitField0_ &= -3;
        return this;
    }

    public HitVocabulary() {
        clear();
    }

    public HitVocabulary clear() {
        this.bitField0_ = 0;
        this.vocabulary_ = "";
        this.explain_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HitVocabulary)) {
            return false;
        }
        HitVocabulary that = (HitVocabulary) o;
        // A field matches only when both presence and value agree. Unset fields hold "", so two
        // unset fields compare equal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.vocabulary_.equals(that.vocabulary_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.explain_.equals(that.explain_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Presence bits are left out of the hash. Equal messages still hash alike because equals
        // demands equal values too.
        result = 31 * result + this.vocabulary_.hashCode();
        result = 31 * result + this.explain_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Only set fields are written, in field-number order, which matches exactly what
        // computeSerializedSize counts.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.vocabulary_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.explain_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.vocabulary_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.explain_);
        }
        return size;
    }

    @Override
    public HitVocabulary mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), and 18 is field 2 in the same
                // way. A repeated tag overwrites the earlier value.
                case 10:
                    this.vocabulary_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.explain_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Unknown fields are skipped and not kept, so re-serializing a parsed message
                    // drops them.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static HitVocabulary parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new HitVocabulary(), data);
    }

    public static HitVocabulary parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new HitVocabulary().mergeFrom(input);
    }
}
