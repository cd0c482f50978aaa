package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: audio (1), phonetics (2), target (3), source (4).
 */
public final class Vocabulary extends MessageNano {
    private static volatile Vocabulary[] _emptyArray;
    private int bitField0_;
    private String audio_;
    private String phonetics_;
    private String target_;
    public Source[] source;

    public static Vocabulary[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Vocabulary[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getAudio() {
        return this.audio_;
    }

    public Vocabulary setAudio(String value) {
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

    public Vocabulary clearAudio() {
        this.audio_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getPhonetics() {
        return this.phonetics_;
    }

    public Vocabulary setPhonetics(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.phonetics_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasPhonetics() {
        return (this.bitField0_ & 2) != 0;
    }

    public Vocabulary clearPhonetics() {
        this.phonetics_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getTarget() {
        return this.target_;
    }

    public Vocabulary setTarget(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.target_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasTarget() {
        return (this.bitField0_ & 4) != 0;
    }

    public Vocabulary clearTarget() {
        this.target_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public Vocabulary() {
        clear();
    }

    public Vocabulary clear() {
        this.bitField0_ = 0;
        this.audio_ = "";
        this.phonetics_ = "";
        this.target_ = "";
        this.source = Source.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Vocabulary)) {
            return false;
        }
        Vocabulary that = (Vocabulary) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.audio_.equals(that.audio_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.phonetics_.equals(that.phonetics_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.target_.equals(that.target_))) {
            return false;
        }
        if (!InternalNano.equals(this.source, that.source)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.audio_.hashCode();
        result = 31 * result + this.phonetics_.hashCode();
        result = 31 * result + this.target_.hashCode();
        result = 31 * result + InternalNano.hashCode(this.source);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.audio_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.phonetics_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.target_);
        }
        if (this.source != null && this.source.length > 0) {
            for (int i = 0; i < this.source.length; i++) {
                Source element = this.source[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.audio_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.phonetics_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.target_);
        }
        if (this.source != null && this.source.length > 0) {
            for (int i = 0; i < this.source.length; i++) {
                Source element = this.source[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        return size;
    }

    @Override
    public Vocabulary mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.audio_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.phonetics_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.target_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.source == null ? 0 : this.source.length;
                    Source[] newArray = new Source[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.source, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Source();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Source();
                    input.readMessage(newArray[i]);
                    this.source = newArray;
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static Vocabulary parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Vocabulary(), data);
    }

    public static Vocabulary parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Vocabulary().mergeFrom(input);
    }
}
