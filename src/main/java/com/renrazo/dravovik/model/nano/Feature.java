/*
 * Wraps a single optional string, featurePointDes, as a protobuf nano message whose presence is
 * tracked in bit 1 of bitField0_. The setter and mergeFrom set that bit and the clear methods drop
 * it. writeTo and computeSerializedSize emit the string only while the bit is set. equals compares
 * the bit as well as the value, so a field set to "" differs from an unset one.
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
 * Fields: featurePointDes (1).
 */
public final class Feature extends MessageNano {
    private static volatile Feature[] _emptyArray;
    private int bitField0_;
    /**
     * Never null: it is initialised to "" by clear and the setter refuses null.
     */
    private String featurePointDes_;

    public static Feature[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Feature[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getFeaturePointDes() {
        return this.featurePointDes_;
    }

    /**
     * Throws NullPointerException on null instead of storing it.
     */
    public Feature setFeaturePointDes(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.featurePointDes_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasFeaturePointDes() {
        return (this.bitField0_ & 1) != 0;
    }

    public Feature clearFeaturePointDes() {
        this.featurePointDes_ = "";
        // -2 is ~1 in two's complement, so only bit 1 is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public Feature() {
        clear();
    }

    public Feature clear() {
        // Resets presence and value together; the cachedSize of -1 forces the size to be computed
        // again.
        this.bitField0_ = 0;
        this.featurePointDes_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Feature)) {
            return false;
        }
        Feature that = (Feature) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.featurePointDes_.equals(that.featurePointDes_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // The presence bit is not hashed, so an unset field and one set to "" hash the same while
        // equals tells them apart, which the hashCode contract allows.
        result = 31 * result + this.featurePointDes_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.featurePointDes_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must agree with writeTo's presence check so the reported size equals the bytes written.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.featurePointDes_);
        }
        return size;
    }

    @Override
    public Feature mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with the length-delimited wire type. A later occurrence
                // overwrites an earlier one.
                case 10:
                    this.featurePointDes_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                default:
                    // A false result from skipping an unknown field ends parsing and returns this.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static Feature parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Feature(), data);
    }

    public static Feature parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Feature().mergeFrom(input);
    }
}
