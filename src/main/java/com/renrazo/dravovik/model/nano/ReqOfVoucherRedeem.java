/*
 * Wraps one string in field 1. It is written only when non-empty, so an empty code and an unset
 * one produce the same bytes, namely none. Parsing keeps the last field-1 value seen and skips all
 * other fields; equality and hash follow the string alone.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The code to redeem (field 1, as the activation-code page sends it). Unknown fields in the input
 * are skipped.
 */
public final class ReqOfVoucherRedeem extends MessageNano {
    private static volatile ReqOfVoucherRedeem[] _emptyArray;

    /**
     * Zero-length array created once under the shared library lock and published through the
     * volatile field.
     */
    public static ReqOfVoucherRedeem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfVoucherRedeem[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Defaults to the empty string, which the wire format treats as not set.
     */
    private String code_;

    public String getCode() {
        return this.code_;
    }

    public ReqOfVoucherRedeem setCode(String value) {
        // Rejecting null keeps code_ non-null, which equals, hashCode and writeTo rely on when
        // calling methods on it.
        if (value == null) {
            throw new NullPointerException();
        }
        this.code_ = value;
        return this;
    }

    public ReqOfVoucherRedeem() {
        clear();
    }

    public ReqOfVoucherRedeem clear() {
        // Resets to the default that writeTo skips, so a cleared message serializes to zero bytes.
        this.code_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfVoucherRedeem)) {
            return false;
        }
        return this.code_.equals(((ReqOfVoucherRedeem) o).code_);
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        return (result * 31) + this.code_.hashCode();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // An empty code is skipped. computeSerializedSize must apply the same test, or the
        // reported size would not match the bytes written.
        if (!this.code_.equals("")) {
            output.writeString(1, this.code_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.code_.equals("")) {
            // For code "AB" this is one tag byte, one length byte and two data bytes, 4 in total.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.code_);
        }
        return size;
    }

    @Override
    public ReqOfVoucherRedeem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). A repeated occurrence
                // overwrites the earlier value.
                case 10:
                    this.code_ = input.readString();
                    break;
                default:
                    // Other fields are skipped. A false return on an end-group tag stops parsing
                    // with whatever code has been read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ReqOfVoucherRedeem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReqOfVoucherRedeem(), data);
    }

    public static ReqOfVoucherRedeem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReqOfVoucherRedeem().mergeFrom(input);
    }
}
