package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: moduleType (1), title (2), essentialModule (3), moduleItem (4).
 */
public final class Module extends MessageNano {
    private static volatile Module[] _emptyArray;
    private int bitField0_;
    private int moduleType_;
    private String title_;
    private String essentialModule_;
    public ModuleItem[] moduleItem;

    public static Module[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Module[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getModuleType() {
        return this.moduleType_;
    }

    public Module setModuleType(int value) {
        this.moduleType_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasModuleType() {
        return (this.bitField0_ & 1) != 0;
    }

    public Module clearModuleType() {
        this.moduleType_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public Module setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public Module clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getEssentialModule() {
        return this.essentialModule_;
    }

    public Module setEssentialModule(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.essentialModule_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasEssentialModule() {
        return (this.bitField0_ & 4) != 0;
    }

    public Module clearEssentialModule() {
        this.essentialModule_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public Module() {
        clear();
    }

    public Module clear() {
        this.bitField0_ = 0;
        this.moduleType_ = 0;
        this.title_ = "";
        this.essentialModule_ = "";
        this.moduleItem = ModuleItem.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Module)) {
            return false;
        }
        Module that = (Module) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.moduleType_ == that.moduleType_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.essentialModule_.equals(that.essentialModule_))) {
            return false;
        }
        if (!InternalNano.equals(this.moduleItem, that.moduleItem)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.moduleType_;
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.essentialModule_.hashCode();
        result = 31 * result + InternalNano.hashCode(this.moduleItem);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.moduleType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.title_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.essentialModule_);
        }
        if (this.moduleItem != null && this.moduleItem.length > 0) {
            for (int i = 0; i < this.moduleItem.length; i++) {
                ModuleItem element = this.moduleItem[i];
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
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.moduleType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.essentialModule_);
        }
        if (this.moduleItem != null && this.moduleItem.length > 0) {
            for (int i = 0; i < this.moduleItem.length; i++) {
                ModuleItem element = this.moduleItem[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        return size;
    }

    @Override
    public Module mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.moduleType_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.title_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.essentialModule_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.moduleItem == null ? 0 : this.moduleItem.length;
                    ModuleItem[] newArray = new ModuleItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.moduleItem, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ModuleItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ModuleItem();
                    input.readMessage(newArray[i]);
                    this.moduleItem = newArray;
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

    public static Module parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Module(), data);
    }

    public static Module parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Module().mergeFrom(input);
    }
}
