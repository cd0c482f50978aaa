/*
 * Protocol buffer nano message holding one optional string, kpName, as field 1, with explicit
 * presence tracked in a bit mask. setKpName and mergeFrom set the presence bit, while clearKpName
 * and clear reset it. writeTo and computeSerializedSize both emit the field only when the bit is
 * set, so the two must stay in step.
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
 * Fields: kpName (1).
 */
public final class KpAnno extends MessageNano {
    private static volatile KpAnno[] _emptyArray;
    /**
     * Bit 0 records whether kpName was explicitly set or parsed; it, not the string's value,
     * decides whether the field is serialized, so an explicitly set empty string is still written.
     */
    private int bitField0_;
    private String kpName_;

    public static KpAnno[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new KpAnno[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getKpName() {
        return this.kpName_;
    }

    /**
     * Null is rejected so equals, hashCode and serialization, which call methods on the value, do
     * not meet a null.
     */
    public KpAnno setKpName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.kpName_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasKpName() {
        return (this.bitField0_ & 1) != 0;
    }

    public KpAnno clearKpName() {
        this.kpName_ = "";
        // -2 has every bit set except bit 0, so this clears only the presence flag.
        this.bitField0_ &= -2;
        return this;
    }

    public KpAnno() {
        clear();
    }

    public KpAnno clear() {
        this.bitField0_ = 0;
        this.kpName_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof KpAnno)) {
            return false;
        }
        KpAnno that = (KpAnno) o;
        // Two messages match only when presence flags and values both agree; an unset field and
        // one explicitly set to empty are unequal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.kpName_.equals(that.kpName_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Presence is left out of the hash, which stays consistent because equal messages also
        // have equal values.
        result = 31 * result + this.kpName_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.kpName_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.kpName_);
        }
        return size;
    }

    @Override
    public KpAnno mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with the length-delimited wire type: (1 << 3) | 2.
                case 10:
                    this.kpName_ = input.readString();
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

    public static KpAnno parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new KpAnno(), data);
    }

    public static KpAnno parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new KpAnno().mergeFrom(input);
    }
}
