package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: manuscriptType (1), manuscripts (2).
 */
public final class ModuleItem extends MessageNano {
    private static volatile ModuleItem[] _emptyArray;
    private int bitField0_;
    private int manuscriptType_;
    private String manuscripts_;

    public static ModuleItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ModuleItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getManuscriptType() {
        return this.manuscriptType_;
    }

    public ModuleItem setManuscriptType(int value) {
        this.manuscriptType_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasManuscriptType() {
        return (this.bitField0_ & 1) != 0;
    }

    public ModuleItem clearManuscriptType() {
        this.manuscriptType_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getManuscripts() {
        return this.manuscripts_;
    }

    public ModuleItem setManuscripts(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.manuscripts_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasManuscripts() {
        return (this.bitField0_ & 2) != 0;
    }

    public ModuleItem clearManuscripts() {
        this.manuscripts_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public ModuleItem() {
        clear();
    }

    public ModuleItem clear() {
        this.bitField0_ = 0;
        this.manuscriptType_ = 0;
        this.manuscripts_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ModuleItem)) {
            return false;
        }
        ModuleItem that = (ModuleItem) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.manuscriptType_ == that.manuscriptType_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.manuscripts_.equals(that.manuscripts_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.manuscriptType_;
        result = 31 * result + this.manuscripts_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.manuscriptType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.manuscripts_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.manuscriptType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.manuscripts_);
        }
        return size;
    }

    @Override
    public ModuleItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.manuscriptType_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.manuscripts_ = input.readString();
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

    public static ModuleItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ModuleItem(), data);
    }

    public static ModuleItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ModuleItem().mergeFrom(input);
    }
}
