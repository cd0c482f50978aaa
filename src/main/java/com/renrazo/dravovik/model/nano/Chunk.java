package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: text (1), isPlaceholder (2).
 */
public final class Chunk extends MessageNano {
    private static volatile Chunk[] _emptyArray;
    private int bitField0_;
    public String[] text;
    private boolean isPlaceholder_;

    public static Chunk[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Chunk[0];
                }
            }
        }
        return _emptyArray;
    }

    public boolean getIsPlaceholder() {
        return this.isPlaceholder_;
    }

    public Chunk setIsPlaceholder(boolean value) {
        this.isPlaceholder_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasIsPlaceholder() {
        return (this.bitField0_ & 1) != 0;
    }

    public Chunk clearIsPlaceholder() {
        this.isPlaceholder_ = false;
        this.bitField0_ &= -2;
        return this;
    }

    public Chunk() {
        clear();
    }

    public Chunk clear() {
        this.bitField0_ = 0;
        this.text = WireFormatNano.EMPTY_STRING_ARRAY;
        this.isPlaceholder_ = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Chunk)) {
            return false;
        }
        Chunk that = (Chunk) o;
        if (!InternalNano.equals(this.text, that.text)) {
            return false;
        }
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.isPlaceholder_ == that.isPlaceholder_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(this.text);
        result = 31 * result + (this.isPlaceholder_ ? 1231 : 1237);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.text != null && this.text.length > 0) {
            for (int i = 0; i < this.text.length; i++) {
                String element = this.text[i];
                if (element != null) {
                    output.writeString(1, element);
                }
            }
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeBool(2, this.isPlaceholder_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.text != null && this.text.length > 0) {
            for (int i = 0; i < this.text.length; i++) {
                String element = this.text[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, element);
                }
            }
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.isPlaceholder_);
        }
        return size;
    }

    @Override
    public Chunk mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.text == null ? 0 : this.text.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.text, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.text = newArray;
                    break;
                }
                case 16:
                    this.isPlaceholder_ = input.readBool();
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

    public static Chunk parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Chunk(), data);
    }

    public static Chunk parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Chunk().mergeFrom(input);
    }
}
