/*
 * Holds an English and a Chinese description string as a protobuf nano message with explicit
 * presence. Bit 1 of bitField0_ marks englishDes_ as set and bit 2 marks chineseDes_. Setters and
 * mergeFrom raise a bit and the clear methods drop it. writeTo and computeSerializedSize look only
 * at the bits, so a field set to "" is still written while an unset one is not. equals compares
 * bits and values together.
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
 * Fields: englishDes (1), chineseDes (2).
 */
public final class Encourage extends MessageNano {
    private static volatile Encourage[] _emptyArray;
    /**
     * Presence bits; only the values 1 and 2 are used.
     */
    private int bitField0_;
    private String englishDes_;
    private String chineseDes_;

    public static Encourage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Encourage[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getEnglishDes() {
        return this.englishDes_;
    }

    /**
     * Rejects null so the getters, equals and hashCode can call methods on the stored string
     * directly.
     */
    public Encourage setEnglishDes(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.englishDes_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasEnglishDes() {
        return (this.bitField0_ & 1) != 0;
    }

    public Encourage clearEnglishDes() {
        this.englishDes_ = "";
        // -2 is every bit except the one with value 1, so only englishDes_'s presence is dropped
        // and chineseDes_ keeps its state.
        this.bitField0_ &= -2;
        return this;
    }

    public String getChineseDes() {
        return this.chineseDes_;
    }

    public Encourage setChineseDes(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.chineseDes_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasChineseDes() {
        return (this.bitField0_ & 2) != 0;
    }

    public Encourage clearChineseDes() {
        this.chineseDes_ = "";
        // -3 clears only the bit with value 2.
        this.bitField0_ &= -3;
        return this;
    }

    public Encourage() {
        clear();
    }

    public Encourage clear() {
        this.bitField0_ = 0;
        this.englishDes_ = "";
        this.chineseDes_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Encourage)) {
            return false;
        }
        Encourage that = (Encourage) o;
        // An unset field and a field set to "" hold the same string but differ in the bit, so they
        // compare unequal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.englishDes_.equals(that.englishDes_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.chineseDes_.equals(that.chineseDes_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Presence bits are left out of the hash. Objects that differ only in them collide here,
        // but equals still tells them apart.
        result = 31 * result + this.englishDes_.hashCode();
        result = 31 * result + this.chineseDes_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // Writes whenever the bit is set, even for "". setEnglishDes("") costs 2 bytes: one
            // tag byte (10) and a zero length byte.
            output.writeString(1, this.englishDes_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.chineseDes_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.englishDes_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.chineseDes_);
        }
        return size;
    }

    @Override
    public Encourage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 10 is field 1 with wire type 2 (length-delimited), and 18 is field 2 with the
                // same type. Reading a field also marks it present.
                case 10:
                    this.englishDes_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.chineseDes_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static Encourage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Encourage(), data);
    }

    /**
     * Reads from the stream's current position until readTag returns 0, then returns the message
     * with whatever fields it has read.
     */
    public static Encourage parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Encourage().mergeFrom(input);
    }
}
