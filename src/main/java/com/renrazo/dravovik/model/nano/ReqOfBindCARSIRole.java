/*
 * Holds one optional string, role, as a protobuf nano message that can be written to and read from
 * the protobuf wire format. setRole and mergeFrom store the value and set bit 1 of bitField0_.
 * writeTo, computeSerializedSize and equals then treat role as present even when its value is "".
 * The static parseFrom methods run mergeFrom on a freshly cleared instance.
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
 * Fields: role (1).
 */
public final class ReqOfBindCARSIRole extends MessageNano {
    /**
     * Shared zero-length array, created lazily with a double null check under the library lock;
     * volatile makes the finished array visible to other threads that skip the lock.
     */
    private static volatile ReqOfBindCARSIRole[] _emptyArray;
    /**
     * Presence bits: value 1 marks role as set.
     */
    private int bitField0_;
    private String role_;

    public static ReqOfBindCARSIRole[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfBindCARSIRole[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getRole() {
        return this.role_;
    }

    public ReqOfBindCARSIRole setRole(String value) {
        // Refusing null keeps role_ non-null, which equals and hashCode rely on since they call
        // methods on it unchecked.
        if (value == null) {
            throw new NullPointerException();
        }
        this.role_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasRole() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfBindCARSIRole clearRole() {
        this.role_ = "";
        // -2 is every bit except value 1, so only role's presence bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfBindCARSIRole() {
        clear();
    }

    public ReqOfBindCARSIRole clear() {
        this.bitField0_ = 0;
        this.role_ = "";
        // -1 marks the serialized size as not yet computed, so a size cached before the reset is
        // not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfBindCARSIRole)) {
            return false;
        }
        ReqOfBindCARSIRole that = (ReqOfBindCARSIRole) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.role_.equals(that.role_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.role_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.role_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Worked size: role "abc" costs one tag byte, one length byte and three UTF-8 bytes, 5
            // in all; a present "" still costs 2.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.role_);
        }
        return size;
    }

    @Override
    public ReqOfBindCARSIRole mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is (1 << 3) | 2, field 1 with the length-delimited wire type; if field 1
                // appears twice, the later value wins.
                case 10:
                    this.role_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                default:
                    // Unknown tags are skipped without being stored; a false return, from an
                    // end-group tag, stops parsing with what was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ReqOfBindCARSIRole parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReqOfBindCARSIRole(), data);
    }

    public static ReqOfBindCARSIRole parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReqOfBindCARSIRole().mergeFrom(input);
    }
}
