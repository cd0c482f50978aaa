package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: type (1), status (2).
 */
public final class AudioLessonCard extends MessageNano {
    private static volatile AudioLessonCard[] _emptyArray;
    private int bitField0_;
    private int type_;
    private int status_;

    public static AudioLessonCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AudioLessonCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getType() {
        return this.type_;
    }

    public AudioLessonCard setType(int value) {
        this.type_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasType() {
        return (this.bitField0_ & 1) != 0;
    }

    public AudioLessonCard clearType() {
        this.type_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public int getStatus() {
        return this.status_;
    }

    public AudioLessonCard setStatus(int value) {
        this.status_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasStatus() {
        return (this.bitField0_ & 2) != 0;
    }

    public AudioLessonCard clearStatus() {
        this.status_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public AudioLessonCard() {
        clear();
    }

    public AudioLessonCard clear() {
        this.bitField0_ = 0;
        this.type_ = 0;
        this.status_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AudioLessonCard)) {
            return false;
        }
        AudioLessonCard that = (AudioLessonCard) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.type_ == that.type_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.status_ == that.status_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.type_;
        result = 31 * result + this.status_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.type_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.status_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.status_);
        }
        return size;
    }

    @Override
    public AudioLessonCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.type_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.status_ = input.readInt32();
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

    public static AudioLessonCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AudioLessonCard(), data);
    }

    public static AudioLessonCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AudioLessonCard().mergeFrom(input);
    }
}
