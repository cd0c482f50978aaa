/*
 * Pairs an optional sentences string with an optional nested AudioStruct named video and moves
 * both through the nano protobuf format. The string's presence is bit 1 of bitField0_, while video
 * counts as present whenever it is non-null. For that reason clear() resets the bit and nulls the
 * reference. equals and hashCode treat a null video as a distinct value, and writeTo and
 * computeSerializedSize both skip a null video.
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
 * Fields: sentences (1), video (2).
 */
public final class ExeDialogue extends MessageNano {
    private static volatile ExeDialogue[] _emptyArray;
    private int bitField0_;
    private String sentences_;
    /**
     * Nested message. Null means absent, and it is written under tag 18 only when set.
     */
    public AudioStruct video;

    public static ExeDialogue[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExeDialogue[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getSentences() {
        return this.sentences_;
    }

    public ExeDialogue setSentences(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.sentences_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasSentences() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 keeps every bit except 1. Since bit 1 is the only flag here, the instance is left with no
     * presence flags set.
     */
    public ExeDialogue clearSentences() {
        this.sentences_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public ExeDialogue() {
        clear();
    }

    public ExeDialogue clear() {
        this.bitField0_ = 0;
        this.sentences_ = "";
        this.video = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExeDialogue)) {
            return false;
        }
        ExeDialogue that = (ExeDialogue) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.sentences_.equals(that.sentences_))) {
            return false;
        }
        // Two nulls match and a null against an instance does not; otherwise AudioStruct.equals
        // decides.
        if (this.video == null ? that.video != null : !this.video.equals(that.video)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.sentences_.hashCode();
        // A null video adds 0 to the hash, in line with the null case in equals.
        result = 31 * result + (this.video == null ? 0 : this.video.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.sentences_);
        }
        if (this.video != null) {
            output.writeMessage(2, this.video);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.sentences_);
        }
        if (this.video != null) {
            // computeMessageSize covers the tag, the length prefix and the nested message's own
            // size.
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.video);
        }
        return size;
    }

    @Override
    public ExeDialogue mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.sentences_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    // A repeated tag 18 merges into the existing AudioStruct instead of replacing
                    // it, because readMessage fills the object it is given. A new instance is made
                    // only when none exists yet.
                    if (this.video == null) {
                        this.video = new AudioStruct();
                    }
                    input.readMessage(this.video);
                    break;
                default:
                    // Unrecognised tags are skipped. An end-group tag makes this return false and
                    // stops parsing here.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ExeDialogue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ExeDialogue(), data);
    }

    public static ExeDialogue parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ExeDialogue().mergeFrom(input);
    }
}
