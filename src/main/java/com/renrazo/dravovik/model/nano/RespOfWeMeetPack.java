/*
 * Holds a protobuf nano response with an int error number, an error text and a nested WeMeetPack
 * in data. The two scalars carry presence bits in bitField0_, while data counts as present only
 * when it is non-null. Setters and mergeFrom set the bits, and the clear methods reset each bit
 * together with its value. writeTo and computeSerializedSize emit only present fields, in
 * field-number order. parseFrom creates a fresh instance and lets mergeFrom fill it.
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
 * Fields: errNo (1), errTips (2), data (3).
 */
public final class RespOfWeMeetPack extends MessageNano {
    private static volatile RespOfWeMeetPack[] _emptyArray;
    /**
     * Has no presence bit: null means absent, and callers may assign it directly because it is
     * public.
     */
    public WeMeetPack data;
    /**
     * Bit 1 marks errNo_ as set and bit 2 marks errTips_ as set; data has no bit here.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    /**
     * The volatile check avoids locking once the array exists, and the shared nano lock lets
     * concurrent first calls create only one array.
     */
    public static RespOfWeMeetPack[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfWeMeetPack[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfWeMeetPack setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfWeMeetPack clearErrNo() {
        this.errNo_ = 0;
        // -2 masks off only the lowest bit, the errNo presence bit.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfWeMeetPack setErrTips(String value) {
        // Rejecting null keeps errTips_ non-null, so equals and hashCode can call methods on it.
        if (value == null) {
            throw new NullPointerException();
        }
        this.errTips_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfWeMeetPack clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfWeMeetPack() {
        clear();
    }

    public RespOfWeMeetPack clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // Drops the reference rather than clearing the nested message, so an object a caller still
        // holds is left as it was.
        this.data = null;
        // -1 tells the base class the serialized size must be recomputed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfWeMeetPack)) {
            return false;
        }
        RespOfWeMeetPack that = (RespOfWeMeetPack) o;
        // Each scalar needs matching presence and value; unset fields hold defaults, so they match
        // each other.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.errNo_ == that.errNo_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.errTips_.equals(that.errTips_))) {
            return false;
        }
        // Two null data fields match; otherwise WeMeetPack's own equals decides.
        if (this.data == null ? that.data != null : !this.data.equals(that.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.errNo_;
        result = 31 * result + this.errTips_.hashCode();
        // A null data contributes 0 to the hash.
        result = 31 * result + (this.data == null ? 0 : this.data.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        if (this.data != null) {
            output.writeMessage(3, this.data);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if (this.data != null) {
            // Counts the tag, the length prefix and the nested message's own size, so it matches
            // what writeMessage emits.
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.data);
        }
        return size;
    }

    @Override
    public RespOfWeMeetPack mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 26:
                    // Tag 26 is field 3 length-delimited. A repeated field 3 is merged into the
                    // existing data instead of replacing it. This case comes first in the switch,
                    // but that has no effect on the order in which fields are read.
                    if (this.data == null) {
                        this.data = new WeMeetPack();
                    }
                    input.readMessage(this.data);
                    break;
                case 8:
                    // Tag 8 is field 1 as a varint and tag 18 is field 2 length-delimited; a later
                    // occurrence overwrites an earlier value.
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Unknown fields are skipped and dropped; false means an end-group tag ended
                    // this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * The whole array is read into a new instance; malformed input throws
     * InvalidProtocolBufferNanoException.
     */
    public static RespOfWeMeetPack parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespOfWeMeetPack(), data);
    }

    public static RespOfWeMeetPack parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfWeMeetPack().mergeFrom(input);
    }
}
