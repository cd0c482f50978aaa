/*
 * Holds a one-field message whose field 1, nickname, is a bool. Bit 1 of bitField0_ records
 * whether it was set. setNickname and mergeFrom set the bit, clearNickname and clear drop it, and
 * only a set field is written or counted, so setting false still puts the field on the wire.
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
 * Fields: nickname (1).
 */
public final class UpdateUserResponse extends MessageNano {
    /**
     * Shared zero-length array, created once under the library's lock and published through this
     * volatile field.
     */
    private static volatile UpdateUserResponse[] _emptyArray;
    /**
     * Only bit 1 is used: it records whether nickname has been set.
     */
    private int bitField0_;
    private boolean nickname_;

    public static UpdateUserResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UpdateUserResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public boolean getNickname() {
        return this.nickname_;
    }

    public UpdateUserResponse setNickname(boolean value) {
        this.nickname_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasNickname() {
        return (this.bitField0_ & 1) != 0;
    }

    public UpdateUserResponse clearNickname() {
        this.nickname_ = false;
        // -2 is ~1, so this drops the nickname bit and leaves the rest.
        this.bitField0_ &= -2;
        return this;
    }

    public UpdateUserResponse() {
        clear();
    }

    public UpdateUserResponse clear() {
        this.bitField0_ = 0;
        this.nickname_ = false;
        // Marks the base class's size cache as not computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UpdateUserResponse)) {
            return false;
        }
        UpdateUserResponse that = (UpdateUserResponse) o;
        // Equal only when both presence bits and both values agree, so an unset field never equals
        // one explicitly set to false.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.nickname_ == that.nickname_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // 1231 and 1237 are Boolean.hashCode's results for true and false. The presence bit is
        // left out of the hash.
        result = 31 * result + (this.nickname_ ? 1231 : 1237);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // A set field costs 2 bytes: one tag byte and one varint byte holding 0 or 1.
            output.writeBool(1, this.nickname_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.nickname_);
        }
        return size;
    }

    @Override
    public UpdateUserResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 8 is 1<<3|0: field 1 as a varint. A repeat in the input overwrites the earlier
                // value.
                case 8:
                    this.nickname_ = input.readBool();
                    this.bitField0_ |= 1;
                    break;
                default:
                    // Unknown tags are skipped. A false return marks an end-group tag and ends
                    // parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static UpdateUserResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses a full byte array into a new instance. Malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new UpdateUserResponse(), data);
    }

    public static UpdateUserResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UpdateUserResponse().mergeFrom(input);
    }
}
