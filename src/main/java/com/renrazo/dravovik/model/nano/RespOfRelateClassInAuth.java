/*
 * Defines a protobuf nano message with two optional fields: an int32 error number (field 1) and a
 * string error text (field 2). Each setter stores the value and raises a presence bit in
 * bitField0_. writeTo, computeSerializedSize and the hasX methods read that bit, so only fields
 * that were set or parsed are written or reported. mergeFrom sets the same bits as it reads, and
 * clear resets values and bits together.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RespOfRelateClassInAuth extends MessageNano {
    private static volatile RespOfRelateClassInAuth[] _emptyArray;
    /**
     * Presence bits: 1 marks errNo_ and 2 marks errTips_.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    public static RespOfRelateClassInAuth[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfRelateClassInAuth[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfRelateClassInAuth setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfRelateClassInAuth clearErrNo() {
        this.errNo_ = 0;
        // -2 is every bit but bit 1, so this clears only the errNo_ presence flag.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfRelateClassInAuth setErrTips(String value) {
        // A null value throws NullPointerException and leaves the field and its flag unchanged.
        if (value != null) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfRelateClassInAuth clearErrTips() {
        this.errTips_ = "";
        // -3 clears only bit 2, so hasErrTips reports false after this.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfRelateClassInAuth() {
        clear();
    }

    public RespOfRelateClassInAuth clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // Invalidates any cached size after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in field-number order, and only those whose presence bit is set, so a
        // cleared field writes no bytes.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        // Lets the base class write whatever it adds after the known fields.
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    protected int computeSerializedSize() {
        // Starts from the base class size and adds the tag plus value size of each present field,
        // mirroring writeTo.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public RespOfRelateClassInAuth mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // A tag is the field number shifted left three bits plus the wire type: 8 is
                // (1<<3)|0, a varint for field 1, and 18 is (2<<3)|2, length-delimited for field
                // 2.
                if (tag == 8) {
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 2;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static RespOfRelateClassInAuth parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespOfRelateClassInAuth(), data);
    }

    public static RespOfRelateClassInAuth parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfRelateClassInAuth().mergeFrom(input);
    }
}
