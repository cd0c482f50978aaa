/*
 * Carries a switch-ticket reply made of a cipher string, an error code and an error text, and
 * moves it to and from the protobuf nano wire format. All three fields are scalar, each with its
 * own bit in bitField0_ (1 for cipher, 2 for errNo, 4 for errTips) kept in step by the setters,
 * the clear methods and mergeFrom. writeTo and computeSerializedSize emit a field only when its
 * bit is set, in field-number order, and the static parseFrom methods fill a fresh instance.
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
 * Fields: cipher (1), errNo (2), errTips (3).
 */
public final class RespOfSwitchTicket extends MessageNano {
    /**
     * Zero-length array built on first use by emptyArray and shared afterwards; volatile so the
     * published array is seen fully formed.
     */
    private static volatile RespOfSwitchTicket[] _emptyArray;
    private int bitField0_;
    private String cipher_;
    private int errNo_;
    private String errTips_;

    public static RespOfSwitchTicket[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // The second null test under the lock stops two racing threads from both creating
                // an array.
                if (_emptyArray == null) {
                    _emptyArray = new RespOfSwitchTicket[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getCipher() {
        return this.cipher_;
    }

    public RespOfSwitchTicket setCipher(String value) {
        // Null is refused so cipher_ stays non-null for equals and hashCode.
        if (value == null) {
            throw new NullPointerException();
        }
        this.cipher_ = value;
        // Bit 1 marks cipher present; an empty cipher set here is still written.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasCipher() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfSwitchTicket clearCipher() {
        this.cipher_ = "";
        // -2 keeps every flag except bit 1.
        this.bitField0_ &= -2;
        return this;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfSwitchTicket setErrNo(int value) {
        this.errNo_ = value;
        // In this message errNo uses bit 2, so it is set with |= 2 and cleared with &= -3, unlike
        // the replies where errNo comes first.
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfSwitchTicket clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfSwitchTicket setErrTips(String value) {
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

    public RespOfSwitchTicket clearErrTips() {
        this.errTips_ = "";
        // -5 clears bit 4 alone.
        this.bitField0_ &= -5;
        return this;
    }

    public RespOfSwitchTicket() {
        clear();
    }

    public RespOfSwitchTicket clear() {
        this.bitField0_ = 0;
        this.cipher_ = "";
        this.errNo_ = 0;
        this.errTips_ = "";
        // -1 marks the cached size stale so it is recomputed on the next request.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfSwitchTicket)) {
            return false;
        }
        RespOfSwitchTicket that = (RespOfSwitchTicket) o;
        // Flag and value must match together; cleared fields hold "" or 0, so messages with the
        // same fields unset compare equal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.cipher_.equals(that.cipher_))) {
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
        // Presence bits are not hashed; this stays consistent with equals because equal messages
        // hold equal values.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.cipher_.hashCode();
        result = 31 * result + this.errNo_;
        result = 31 * result + this.errTips_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // Field 1 length-delimited: a 10-character ASCII cipher costs 1 tag byte, 1 length
            // byte and 10 data bytes, 12 in all.
            output.writeString(1, this.cipher_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.errNo_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.errTips_);
        }
        // The base class writes after the declared fields, and computeSerializedSize starts from
        // the base size so both totals agree.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.cipher_);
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
    public RespOfSwitchTicket mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 10 is field 1 length-delimited, 16 is field 2 varint and 26 is field 3
            // length-delimited; 0 marks the end of input.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.cipher_ = input.readString();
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
                    // Unrecognised fields are skipped; a false result stops the loop and returns
                    // what was read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Malformed bytes raise InvalidProtocolBufferNanoException instead of returning a partly
     * filled message.
     */
    public static RespOfSwitchTicket parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespOfSwitchTicket(), data);
    }

    public static RespOfSwitchTicket parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfSwitchTicket().mergeFrom(input);
    }
}
