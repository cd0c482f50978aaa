/*
 * Request message with two optional strings, fields 1 and 2, each with a presence bit in
 * bitField0_. Setters reject null and mark presence, clearers reset to the empty string and drop
 * the bit, and writeTo and computeSerializedSize emit only fields whose bit is set. mergeFrom
 * overwrites each field with the last value read and marks it present.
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
 * Fields: vocabularyId (1), target (2).
 */
public final class ReqOfMyWordAdd extends MessageNano {
    private static volatile ReqOfMyWordAdd[] _emptyArray;
    /**
     * Bit 1 marks vocabularyId_ as set, bit 2 marks target_.
     */
    private int bitField0_;
    private String vocabularyId_;
    private String target_;

    /**
     * Lazily builds one shared zero-length array under double-checked locking on the library lock.
     */
    public static ReqOfMyWordAdd[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfMyWordAdd[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getVocabularyId() {
        return this.vocabularyId_;
    }

    public ReqOfMyWordAdd setVocabularyId(String value) {
        // Null is refused so the field stays non-null, which equals and hashCode rely on when they
        // call methods on it.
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

    public ReqOfMyWordAdd clearVocabularyId() {
        this.vocabularyId_ = "";
        // -2 is all bits but bit 1, so only the presence of vocabularyId is dropped.
        this.bitField0_ &= -2;
        return this;
    }

    public String getTarget() {
        return this.target_;
    }

    public ReqOfMyWordAdd setTarget(String value) {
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

    public ReqOfMyWordAdd clearTarget() {
        this.target_ = "";
        // -3 is all bits but bit 2, leaving the presence of vocabularyId intact.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfMyWordAdd() {
        clear();
    }

    /**
     * Both strings start as empty rather than null, keeping getters and equals free of null;
     * cachedSize -1 marks the size as not computed.
     */
    public ReqOfMyWordAdd clear() {
        this.bitField0_ = 0;
        this.vocabularyId_ = "";
        this.target_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfMyWordAdd)) {
            return false;
        }
        ReqOfMyWordAdd that = (ReqOfMyWordAdd) o;
        // An unset field and one explicitly set to the empty string differ here, since the
        // presence bits are compared too.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.vocabularyId_.equals(that.vocabularyId_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.target_.equals(that.target_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Hashes values only, not presence bits; equal objects still hash alike, since equal
        // objects have equal values.
        result = 31 * result + this.vocabularyId_.hashCode();
        result = 31 * result + this.target_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Only set fields are written, so an explicitly set empty string is still sent while a
        // cleared one is not.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.vocabularyId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.target_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.vocabularyId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.target_);
        }
        return size;
    }

    @Override
    public ReqOfMyWordAdd mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 10 and 18 are fields 1 and 2 with the length-delimited wire type; 0 means end of
                // input.
                case 10:
                    this.vocabularyId_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.target_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // A false result, as for an end-group tag, stops parsing with the fields read
                    // so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ReqOfMyWordAdd parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReqOfMyWordAdd(), data);
    }

    public static ReqOfMyWordAdd parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReqOfMyWordAdd().mergeFrom(input);
    }
}
