package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: duration (1), vid (2).
 */
public final class LessonMedia extends MessageNano {
    private static volatile LessonMedia[] _emptyArray;
    private int bitField0_;
    private int duration_;
    private String vid_;

    public static LessonMedia[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonMedia[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getDuration() {
        return this.duration_;
    }

    public LessonMedia setDuration(int value) {
        this.duration_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasDuration() {
        return (this.bitField0_ & 1) != 0;
    }

    public LessonMedia clearDuration() {
        this.duration_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getVid() {
        return this.vid_;
    }

    public LessonMedia setVid(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.vid_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasVid() {
        return (this.bitField0_ & 2) != 0;
    }

    public LessonMedia clearVid() {
        this.vid_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public LessonMedia() {
        clear();
    }

    public LessonMedia clear() {
        this.bitField0_ = 0;
        this.duration_ = 0;
        this.vid_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LessonMedia)) {
            return false;
        }
        LessonMedia that = (LessonMedia) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.duration_ == that.duration_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.vid_.equals(that.vid_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.duration_;
        result = 31 * result + this.vid_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.duration_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.vid_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.duration_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.vid_);
        }
        return size;
    }

    @Override
    public LessonMedia mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.duration_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.vid_ = input.readString();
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

    public static LessonMedia parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonMedia(), data);
    }

    public static LessonMedia parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonMedia().mergeFrom(input);
    }
}
