/*
 * Holds one optional boolean, remainBottom, as a protobuf nano message. Whether it was set is kept
 * in bit 0 of bitField0_, so an explicit false can be told apart from an absent field. The setter
 * and mergeFrom turn the bit on and the clear methods turn it off. writeTo and
 * computeSerializedSize emit field 1 only while the bit is on, and parseFrom feeds bytes into a
 * fresh instance through mergeFrom.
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
 * Fields: remainBottom (1).
 */
public final class AudioBottomPopup extends MessageNano {
    /**
     * A shared zero-length array handed out by emptyArray. It is volatile so that a thread seeing
     * it non-null also sees the finished array.
     */
    private static volatile AudioBottomPopup[] _emptyArray;
    private int bitField0_;
    private boolean remainBottom_;

    public static AudioBottomPopup[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AudioBottomPopup[0];
                }
            }
        }
        return _emptyArray;
    }

    public boolean getRemainBottom() {
        return this.remainBottom_;
    }

    public AudioBottomPopup setRemainBottom(boolean value) {
        this.remainBottom_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasRemainBottom() {
        return (this.bitField0_ & 1) != 0;
    }

    public AudioBottomPopup clearRemainBottom() {
        this.remainBottom_ = false;
        // -2 is ~1 in two's complement, so this clears bit 0 and keeps any other bits: 0b11 & -2
        // gives 0b10.
        this.bitField0_ &= -2;
        return this;
    }

    public AudioBottomPopup() {
        clear();
    }

    public AudioBottomPopup clear() {
        this.bitField0_ = 0;
        this.remainBottom_ = false;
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
        if (!(o instanceof AudioBottomPopup)) {
            return false;
        }
        AudioBottomPopup that = (AudioBottomPopup) o;
        // Equality needs both the same presence bit and the same value, so an unset field holding
        // false differs from an explicitly set false.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.remainBottom_ == that.remainBottom_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false. The presence bit
        // is left out, so a set false and an unset field hash alike while equals still tells them
        // apart.
        result = 31 * result + (this.remainBottom_ ? 1231 : 1237);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeBool(1, this.remainBottom_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // This must use the same condition as writeTo, because the size computed here becomes the
        // length prefix when this message is nested in another.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.remainBottom_);
        }
        return size;
    }

    @Override
    public AudioBottomPopup mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of input, which finishes the merge.
                case 0:
                    return this;
                // Tag 8 is (1 << 3) | 0, field 1 with the varint wire type. A repeated occurrence
                // overwrites, so the last value wins.
                case 8:
                    this.remainBottom_ = input.readBool();
                    this.bitField0_ |= 1;
                    break;
                default:
                    // Unknown tags are skipped. parseUnknownField returns false on an end-group
                    // tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static AudioBottomPopup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AudioBottomPopup(), data);
    }

    public static AudioBottomPopup parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AudioBottomPopup().mergeFrom(input);
    }
}
