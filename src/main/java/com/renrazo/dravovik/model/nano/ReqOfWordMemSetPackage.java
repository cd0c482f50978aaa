/*
 * Holds one optional string, packageId, whose presence is tracked by bit 0 of bitField0_ rather
 * than by its value, so an explicitly set empty string is still written. The setter,
 * clearPackageId, clear and mergeFrom keep the bit and the value in step. writeTo and
 * computeSerializedSize test the same bit, so the bytes written match the size reported.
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
 * Fields: packageId (1).
 */
public final class ReqOfWordMemSetPackage extends MessageNano {
    private static volatile ReqOfWordMemSetPackage[] _emptyArray;
    /**
     * Presence bits. Bit value 1 is set once packageId is assigned by setPackageId or read from
     * input.
     */
    private int bitField0_;
    /**
     * Never null: it starts as "" and setPackageId refuses null.
     */
    private String packageId_;

    /**
     * Zero-length array shared by callers, created once with double-checked locking on the library
     * lock.
     */
    public static ReqOfWordMemSetPackage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfWordMemSetPackage[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getPackageId() {
        return this.packageId_;
    }

    public ReqOfWordMemSetPackage setPackageId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.packageId_ = value;
        // Marks the field present even for "", which is what lets an empty id reach the wire.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPackageId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfWordMemSetPackage clearPackageId() {
        this.packageId_ = "";
        // -2 is ~1 in two's complement, so this clears bit 0 and leaves any other bits alone.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfWordMemSetPackage() {
        clear();
    }

    public ReqOfWordMemSetPackage clear() {
        // Resets presence along with the value, so hasPackageId is false and writeTo emits
        // nothing.
        this.bitField0_ = 0;
        this.packageId_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfWordMemSetPackage)) {
            return false;
        }
        ReqOfWordMemSetPackage that = (ReqOfWordMemSetPackage) o;
        // Two messages differ if only one has the field marked present, even when both hold "".
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.packageId_.equals(that.packageId_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Uses the value but not the presence bit. Equal messages still hash alike because
        // equality requires equal strings.
        result = 31 * result + this.packageId_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.packageId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // For packageId "x" this is a tag byte, a length byte and one data byte, 3 in total.
            // With the bit set and "" it is 2.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.packageId_);
        }
        return size;
    }

    @Override
    public ReqOfWordMemSetPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited. Reading it sets the presence bit just as
                // setPackageId does, and a later occurrence replaces an earlier one.
                case 10:
                    this.packageId_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                default:
                    // Skips other fields. On an end-group tag this returns with whatever has been
                    // read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Starts from a cleared instance, so hasPackageId is true only if field 1 appears in the
     * bytes.
     */
    public static ReqOfWordMemSetPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReqOfWordMemSetPackage(), data);
    }

    public static ReqOfWordMemSetPackage parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReqOfWordMemSetPackage().mergeFrom(input);
    }
}
