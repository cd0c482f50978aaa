package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: audio (1).
 */
public final class DialogueSentence extends MessageNano {
    private static volatile DialogueSentence[] _emptyArray;
    private int bitField0_;
    private String audio_;

    public static DialogueSentence[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DialogueSentence[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getAudio() {
        return this.audio_;
    }

    public DialogueSentence setAudio(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.audio_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasAudio() {
        return (this.bitField0_ & 1) != 0;
    }

    public DialogueSentence clearAudio() {
        this.audio_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public DialogueSentence() {
        clear();
    }

    public DialogueSentence clear() {
        this.bitField0_ = 0;
        this.audio_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DialogueSentence)) {
            return false;
        }
        DialogueSentence that = (DialogueSentence) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.audio_.equals(that.audio_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.audio_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.audio_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.audio_);
        }
        return size;
    }

    @Override
    public DialogueSentence mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.audio_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static DialogueSentence parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DialogueSentence(), data);
    }

    public static DialogueSentence parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new DialogueSentence().mergeFrom(input);
    }
}
