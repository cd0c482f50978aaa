/*
 * Implements a protocol buffer nano message with two optional strings, whose presence is tracked
 * in bitField0_, and one repeated string field held as an array. Setters and parsing raise
 * presence bits, and writeTo and computeSerializedSize consult them, so an unset string is never
 * encoded. Null array elements are skipped when writing. mergeFrom appends parsed words to any
 * already present instead of replacing them. Each static parseFrom starts from a cleared fresh
 * instance.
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
 * Fields: hot (1), trending (2), words (3).
 */
public final class SearchTipResponse extends MessageNano {
    private static volatile SearchTipResponse[] _emptyArray;
    /**
     * Bit value 1 marks hot as set and bit value 2 marks trending as set. words has no presence
     * bit; its array length serves instead.
     */
    private int bitField0_;
    private String hot_;
    private String trending_;
    /**
     * Public array that callers may replace. clear sets the shared empty array, and writeTo
     * tolerates null and null elements.
     */
    public String[] words;

    public static SearchTipResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SearchTipResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getHot() {
        return this.hot_;
    }

    public SearchTipResponse setHot(String value) {
        // Rejecting null keeps hot_ non-null for the unchecked equals and hashCode calls.
        if (value == null) {
            throw new NullPointerException();
        }
        this.hot_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasHot() {
        return (this.bitField0_ & 1) != 0;
    }

    public SearchTipResponse clearHot() {
        this.hot_ = "";
        // -2 is ~1, clearing only the hot bit.
        this.bitField0_ &= -2;
        return this;
    }

    public String getTrending() {
        return this.trending_;
    }

    public SearchTipResponse setTrending(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.trending_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasTrending() {
        return (this.bitField0_ & 2) != 0;
    }

    public SearchTipResponse clearTrending() {
        this.trending_ = "";
        // -3 is ~2, clearing only the trending bit.
        this.bitField0_ &= -3;
        return this;
    }

    public SearchTipResponse() {
        clear();
    }

    public SearchTipResponse clear() {
        this.bitField0_ = 0;
        this.hot_ = "";
        this.trending_ = "";
        // Uses the library's shared empty array rather than null, so a new instance has zero
        // words.
        this.words = WireFormatNano.EMPTY_STRING_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SearchTipResponse)) {
            return false;
        }
        SearchTipResponse that = (SearchTipResponse) o;
        // Presence bits must match as well as values, so an unset hot ("") differs from hot
        // explicitly set to "".
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.hot_.equals(that.hot_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.trending_.equals(that.trending_))) {
            return false;
        }
        // InternalNano.equals compares the arrays element by element.
        if (!InternalNano.equals(this.words, that.words)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Presence bits are not hashed, so instances differing only in presence collide, which the
        // contract allows.
        result = 31 * result + this.hot_.hashCode();
        result = 31 * result + this.trending_.hashCode();
        result = 31 * result + InternalNano.hashCode(this.words);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.hot_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.trending_);
        }
        // Each non-null word is written as its own field-3 entry. Null entries are skipped, so an
        // array of ["a", null, "b"] encodes two words.
        if (this.words != null && this.words.length > 0) {
            for (int i = 0; i < this.words.length; i++) {
                String element = this.words[i];
                if (element != null) {
                    output.writeString(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.hot_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.trending_);
        }
        // This must skip the same null elements as writeTo, or the computed size would not match
        // the bytes written.
        if (this.words != null && this.words.length > 0) {
            for (int i = 0; i < this.words.length; i++) {
                String element = this.words[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public SearchTipResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2. Tag 18 below is field 2 with wire type 2.
                case 10:
                    this.hot_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.trending_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                // Tag 26 is field 3 shifted left by 3 with wire type 2 (length-delimited).
                case 26: {
                    // Counts how many field-3 entries follow in a row, starting with this one, and
                    // leaves the input positioned at the first, so the array is sized once for the
                    // whole run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    // Existing words are kept and new ones appended. For example, 2 existing words
                    // and a run of 3 give a 5-slot array with the first two copied over.
                    int i = this.words == null ? 0 : this.words.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.words, 0, newArray, 0, i);
                    }
                    // After each word but the last, readTag consumes the next field-3 tag. In the
                    // 2 + 3 example, slots 2 and 3 are filled here.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    // The last word of the run is read without consuming a tag, so the outer
                    // loop's readTag sees whatever follows. In the example, this fills slot 4.
                    newArray[i] = input.readString();
                    this.words = newArray;
                    break;
                }
                default:
                    // Unknown tags are skipped. A false result (an end-group tag) ends the merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * A fresh instance is parsed into, so words start empty and malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static SearchTipResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SearchTipResponse(), data);
    }

    public static SearchTipResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SearchTipResponse().mergeFrom(input);
    }
}
