package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: work (1), errNo (2), errTips (3).
 */
public final class RespOfGetDubWorkDetail extends MessageNano {
    private static volatile RespOfGetDubWorkDetail[] _emptyArray;
    private int bitField0_;
    private String work_;
    private int errNo_;
    private String errTips_;

    public static RespOfGetDubWorkDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetDubWorkDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getWork() {
        return this.work_;
    }

    public RespOfGetDubWorkDetail setWork(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.work_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasWork() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetDubWorkDetail clearWork() {
        this.work_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetDubWorkDetail setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetDubWorkDetail clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetDubWorkDetail setErrTips(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.errTips_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetDubWorkDetail clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public RespOfGetDubWorkDetail() {
        clear();
    }

    public RespOfGetDubWorkDetail clear() {
        this.bitField0_ = 0;
        this.work_ = "";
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
        if (!(o instanceof RespOfGetDubWorkDetail)) {
            return false;
        }
        RespOfGetDubWorkDetail that = (RespOfGetDubWorkDetail) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.work_.equals(that.work_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.errNo_ == that.errNo_)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.errTips_.equals(that.errTips_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.work_.hashCode();
        result = 31 * result + this.errNo_;
        result = 31 * result + this.errTips_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.work_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.errNo_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.errTips_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.work_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.errNo_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.errTips_);
        }
        return size;
    }

    @Override
    public RespOfGetDubWorkDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.work_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static RespOfGetDubWorkDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespOfGetDubWorkDetail(), data);
    }

    public static RespOfGetDubWorkDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfGetDubWorkDetail().mergeFrom(input);
    }
}
