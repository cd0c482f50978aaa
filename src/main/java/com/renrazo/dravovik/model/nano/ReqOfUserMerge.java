/*
 * Holds two optional string IDs for one request and converts them to and from the protobuf nano
 * wire format. bitField0_ records which IDs are present. Setters and mergeFrom set the bits, the
 * clear methods drop them, and writeTo, computeSerializedSize and equals follow them, so an ID
 * explicitly set to "" is still sent and is unequal to one never set.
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
 * Fields: saveUserId (1), cancelUserId (2).
 */
public final class ReqOfUserMerge extends MessageNano {
    /**
     * Zero-length array reused by every emptyArray() call. It is volatile so the double-checked
     * creation under InternalNano.LAZY_INIT_LOCK is safely published.
     */
    private static volatile ReqOfUserMerge[] _emptyArray;
    /**
     * Presence bits: 1 saveUserId, 2 cancelUserId.
     */
    private int bitField0_;
    private String saveUserId_;
    private String cancelUserId_;

    public static ReqOfUserMerge[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfUserMerge[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getSaveUserId() {
        return this.saveUserId_;
    }

    public ReqOfUserMerge setSaveUserId(String value) {
        // Refusing null keeps saveUserId_ non-null, which equals, hashCode and writeTo rely on
        // without their own checks.
        if (value == null) {
            throw new NullPointerException();
        }
        this.saveUserId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasSaveUserId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfUserMerge clearSaveUserId() {
        this.saveUserId_ = "";
        // -2 is ~1, so only saveUserId's bit is removed. The value returns to "".
        this.bitField0_ &= -2;
        return this;
    }

    public String getCancelUserId() {
        return this.cancelUserId_;
    }

    public ReqOfUserMerge setCancelUserId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.cancelUserId_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasCancelUserId() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfUserMerge clearCancelUserId() {
        this.cancelUserId_ = "";
        // -3 is ~2, so only cancelUserId's bit is removed.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfUserMerge() {
        clear();
    }

    /**
     * Resets both IDs to "" with their bits unset and marks the cached size stale with -1. The
     * constructor uses this so neither string starts as null.
     */
    public ReqOfUserMerge clear() {
        this.bitField0_ = 0;
        this.saveUserId_ = "";
        this.cancelUserId_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfUserMerge)) {
            return false;
        }
        ReqOfUserMerge that = (ReqOfUserMerge) o;
        // Each ID must agree in presence and value. setSaveUserId("") on one object versus a fresh
        // object leaves them unequal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.saveUserId_.equals(that.saveUserId_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.cancelUserId_.equals(that.cancelUserId_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 527 is 17 * 31. Only the string values are mixed, so set-to-empty and unset IDs hash
        // alike, and equals tells them apart.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.saveUserId_.hashCode();
        result = 31 * result + this.cancelUserId_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Present IDs are written in field order, 1 then 2, before the base class part.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.saveUserId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.cancelUserId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Mirrors writeTo's bit tests. For example, saveUserId "u42" costs 1 tag + 1 length + 3
        // bytes = 5.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.saveUserId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.cancelUserId_);
        }
        return size;
    }

    @Override
    public ReqOfUserMerge mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags 10 and 18 are fields 1 and 2 with wire type 2 (length-delimited), from (field
            // << 3) | type. Tag 0 means end of input.
            switch (tag) {
                case 0:
                    return this;
                // If an ID appears more than once, the last value read replaces earlier ones.
                case 10:
                    this.saveUserId_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.cancelUserId_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // parseUnknownField skips fields not listed above, including these IDs with
                    // another wire type. It returns false on an end-group tag to stop.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses into a freshly cleared instance, so an ID missing from the data stays "" with has
     * returning false.
     */
    public static ReqOfUserMerge parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReqOfUserMerge(), data);
    }

    public static ReqOfUserMerge parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReqOfUserMerge().mergeFrom(input);
    }
}
