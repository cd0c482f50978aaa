/*
 * Holds a vocabulary-suggestion reply: a query string, a repeated list of HitVocabulary entries,
 * an error code and an error text, with conversion to and from the protobuf nano wire format. The
 * scalar fields keep presence in bits 1, 4 and 8 of bitField0_. hits has no bit; writeTo emits
 * each non-null element as its own record. mergeFrom appends incoming hits to those already held,
 * so parsing into a reused instance grows the array rather than replacing it. Size computation and
 * writing apply the same tests in field order, which keeps the reported size in step with the
 * bytes.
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
 * Fields: query (1), hits (2), errNo (3), errTips (4).
 */
public final class RespOfSuggestVocabulary extends MessageNano {
    private static volatile RespOfSuggestVocabulary[] _emptyArray;
    /**
     * Bit 1 is query, 4 is errNo and 8 is errTips; bit 2 is left unused because the repeated hits
     * field tracks no presence.
     */
    private int bitField0_;
    private String query_;
    /**
     * Public and swapped for a new array by mergeFrom; null slots are skipped on output, and a
     * null array writes no hits.
     */
    public HitVocabulary[] hits;
    private int errNo_;
    private String errTips_;

    public static RespOfSuggestVocabulary[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfSuggestVocabulary[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getQuery() {
        return this.query_;
    }

    public RespOfSuggestVocabulary setQuery(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.query_ = value;
        // An empty string set here still raises bit 1, so an empty query is written while a
        // cleared one is not.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasQuery() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfSuggestVocabulary clearQuery() {
        this.query_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfSuggestVocabulary setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfSuggestVocabulary clearErrNo() {
        this.errNo_ = 0;
        // -5 is every bit except 4, so only the errNo flag drops.
        this.bitField0_ &= -5;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfSuggestVocabulary setErrTips(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.errTips_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfSuggestVocabulary clearErrTips() {
        this.errTips_ = "";
        // -9 clears bit 8 alone and leaves query and errNo flagged as before.
        this.bitField0_ &= -9;
        return this;
    }

    public RespOfSuggestVocabulary() {
        clear();
    }

    public RespOfSuggestVocabulary clear() {
        this.bitField0_ = 0;
        this.query_ = "";
        // hits is reset to the array HitVocabulary.emptyArray returns rather than to null, so
        // later merging appends to that array.
        this.hits = HitVocabulary.emptyArray();
        this.errNo_ = 0;
        this.errTips_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfSuggestVocabulary)) {
            return false;
        }
        RespOfSuggestVocabulary that = (RespOfSuggestVocabulary) o;
        // Flag and value must both match; cleared fields hold "" or 0, so two messages with a
        // field unset compare equal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.query_.equals(that.query_))) {
            return false;
        }
        // Hits go through InternalNano.equals rather than reference comparison, so two separately
        // parsed messages can match.
        if (!InternalNano.equals(this.hits, that.hits)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.errNo_ == that.errNo_)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.errTips_.equals(that.errTips_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.query_.hashCode();
        result = 31 * result + InternalNano.hashCode(this.hits);
        result = 31 * result + this.errNo_;
        result = 31 * result + this.errTips_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.query_);
        }
        if (this.hits != null) {
            // Each non-null hit becomes its own tag-18 record, in array order.
            for (HitVocabulary hit : this.hits) {
                if (hit != null) {
                    output.writeMessage(2, hit);
                }
            }
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.errNo_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.errTips_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.query_);
        }
        if (this.hits != null) {
            // Mirrors writeTo by skipping the same null slots, so the size counts only records
            // that are really written.
            for (HitVocabulary hit : this.hits) {
                if (hit != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, hit);
                }
            }
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.errNo_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.errTips_);
        }
        return size;
    }

    @Override
    public RespOfSuggestVocabulary mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.query_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18: {
                    // Counts how many field-2 records follow back to back, starting with the one
                    // whose tag was just read, so the array grows once per run instead of once per
                    // element.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // Starting at the current length appends the new hits: with 2 held and a run
                    // of 3, the array gets 5 slots and slots 2 to 4 are filled.
                    int i = this.hits == null ? 0 : this.hits.length;
                    HitVocabulary[] newArray = new HitVocabulary[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.hits, 0, newArray, 0, i);
                    }
                    // Each element but the last is followed by the next tag of the run, consumed
                    // here; in the example, slots 2 and 3 are read in this loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new HitVocabulary();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last element (slot 4 in the example) is read without consuming a tag,
                    // leaving the tag after the run for readTag at the top of the loop.
                    newArray[i] = new HitVocabulary();
                    input.readMessage(newArray[i]);
                    // The field changes only after every element is read, so if a read throws,
                    // hits keeps its earlier array.
                    this.hits = newArray;
                    break;
                }
                case 24:
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                default:
                    // Unrecognised fields are skipped; a false result ends parsing with what has
                    // been read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static RespOfSuggestVocabulary parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespOfSuggestVocabulary(), data);
    }

    public static RespOfSuggestVocabulary parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfSuggestVocabulary().mergeFrom(input);
    }
}
