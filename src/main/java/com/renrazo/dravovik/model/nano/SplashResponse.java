/*
 * Serializes and parses a protobuf nano message with one optional bool, activeVideoGuide, in field
 * 1. A presence bit separates "set to false" from "never set". The setter raises the bit and the
 * clear method drops it. Only a set field is written, sized or counted as different in equals.
 * mergeFrom reads the bool from tag 8, and both parseFrom methods run a fresh instance through
 * mergeFrom.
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
 * Fields: activeVideoGuide (1).
 */
public final class SplashResponse extends MessageNano {
    private static volatile SplashResponse[] _emptyArray;
    /**
     * Bit 1 records whether activeVideoGuide_ has been set.
     */
    private int bitField0_;
    private boolean activeVideoGuide_;

    public static SplashResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SplashResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public boolean getActiveVideoGuide() {
        return this.activeVideoGuide_;
    }

    /**
     * Setting false still raises the bit, so writeTo then sends an explicit false.
     */
    public SplashResponse setActiveVideoGuide(boolean value) {
        this.activeVideoGuide_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasActiveVideoGuide() {
        return (this.bitField0_ & 1) != 0;
    }

    public SplashResponse clearActiveVideoGuide() {
        this.activeVideoGuide_ = false;
        // -2 clears just the lowest bit, so hasActiveVideoGuide returns false afterwards.
        this.bitField0_ &= -2;
        return this;
    }

    public SplashResponse() {
        clear();
    }

    public SplashResponse clear() {
        this.bitField0_ = 0;
        this.activeVideoGuide_ = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SplashResponse)) {
            return false;
        }
        SplashResponse that = (SplashResponse) o;
        // A message holding an explicit false is not equal to an unset one, even though both
        // getters return false.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.activeVideoGuide_ == that.activeVideoGuide_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = 31 * result + (this.activeVideoGuide_ ? 1231 : 1237);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // Written only when the bit is set, so an unset field adds no bytes.
            output.writeBool(1, this.activeVideoGuide_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // The guard must match writeTo so the cached size equals the output length.
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.activeVideoGuide_);
        }
        return size;
    }

    @Override
    public SplashResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with varint wire type; readBool takes a non-zero varint as
                // true.
                case 8:
                    this.activeVideoGuide_ = input.readBool();
                    this.bitField0_ |= 1;
                    break;
                default:
                    // Other fields are skipped and not kept; an end-group tag ends the message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static SplashResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SplashResponse(), data);
    }

    public static SplashResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SplashResponse().mergeFrom(input);
    }
}
