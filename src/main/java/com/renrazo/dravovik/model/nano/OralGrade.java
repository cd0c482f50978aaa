package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: totalGrade (1), pronounceGrade (2), fluencyGrade (3), integrityGrade (4), details (5).
 */
public final class OralGrade extends MessageNano {
    private static volatile OralGrade[] _emptyArray;
    private int bitField0_;
    private int totalGrade_;
    private String pronounceGrade_;
    private String fluencyGrade_;
    private String integrityGrade_;
    private String details_;

    public static OralGrade[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OralGrade[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getTotalGrade() {
        return this.totalGrade_;
    }

    public OralGrade setTotalGrade(int value) {
        this.totalGrade_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTotalGrade() {
        return (this.bitField0_ & 1) != 0;
    }

    public OralGrade clearTotalGrade() {
        this.totalGrade_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getPronounceGrade() {
        return this.pronounceGrade_;
    }

    public OralGrade setPronounceGrade(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.pronounceGrade_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasPronounceGrade() {
        return (this.bitField0_ & 2) != 0;
    }

    public OralGrade clearPronounceGrade() {
        this.pronounceGrade_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getFluencyGrade() {
        return this.fluencyGrade_;
    }

    public OralGrade setFluencyGrade(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.fluencyGrade_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasFluencyGrade() {
        return (this.bitField0_ & 4) != 0;
    }

    public OralGrade clearFluencyGrade() {
        this.fluencyGrade_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getIntegrityGrade() {
        return this.integrityGrade_;
    }

    public OralGrade setIntegrityGrade(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.integrityGrade_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasIntegrityGrade() {
        return (this.bitField0_ & 8) != 0;
    }

    public OralGrade clearIntegrityGrade() {
        this.integrityGrade_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getDetails() {
        return this.details_;
    }

    public OralGrade setDetails(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.details_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasDetails() {
        return (this.bitField0_ & 16) != 0;
    }

    public OralGrade clearDetails() {
        this.details_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public OralGrade() {
        clear();
    }

    public OralGrade clear() {
        this.bitField0_ = 0;
        this.totalGrade_ = 0;
        this.pronounceGrade_ = "";
        this.fluencyGrade_ = "";
        this.integrityGrade_ = "";
        this.details_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OralGrade)) {
            return false;
        }
        OralGrade that = (OralGrade) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.totalGrade_ == that.totalGrade_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.pronounceGrade_.equals(that.pronounceGrade_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.fluencyGrade_.equals(that.fluencyGrade_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.integrityGrade_.equals(that.integrityGrade_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.details_.equals(that.details_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.totalGrade_;
        result = 31 * result + this.pronounceGrade_.hashCode();
        result = 31 * result + this.fluencyGrade_.hashCode();
        result = 31 * result + this.integrityGrade_.hashCode();
        result = 31 * result + this.details_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.totalGrade_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.pronounceGrade_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.fluencyGrade_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.integrityGrade_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(5, this.details_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.totalGrade_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.pronounceGrade_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.fluencyGrade_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.integrityGrade_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.details_);
        }
        return size;
    }

    @Override
    public OralGrade mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.totalGrade_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.pronounceGrade_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.fluencyGrade_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.integrityGrade_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 42:
                    this.details_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static OralGrade parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OralGrade(), data);
    }

    public static OralGrade parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new OralGrade().mergeFrom(input);
    }
}
