/*
 * Wraps one boolean status with an explicit presence bit and encodes it as protobuf field 1. The
 * setter, the clearer and mergeFrom keep bit 1 of bitField0_ in step with the value, and writeTo
 * and computeSerializedSize emit the field only while that bit is set. Because of the bit, an
 * explicit false is kept apart from a status that was never sent, both on the wire and in equals.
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
 * Fields: ctrlStatus (1).
 */
public final class CommonSwitchCtrlResponse extends MessageNano {
    /**
     * Shared zero-length array, created lazily with double-checked locking under the library's
     * lazy-init lock; volatile publishes the reference safely.
     */
    private static volatile CommonSwitchCtrlResponse[] _emptyArray;
    /**
     * Bit 1 records whether ctrlStatus_ was set, either through the setter or by parsing.
     */
    private int bitField0_;
    private boolean ctrlStatus_;

    public static CommonSwitchCtrlResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CommonSwitchCtrlResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public boolean getCtrlStatus() {
        return this.ctrlStatus_;
    }

    public CommonSwitchCtrlResponse setCtrlStatus(boolean value) {
        this.ctrlStatus_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasCtrlStatus() {
        return (this.bitField0_ & 1) != 0;
    }

    public CommonSwitchCtrlResponse clearCtrlStatus() {
        this.ctrlStatus_ = false;
        // -2 is ~1, so only the presence bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public CommonSwitchCtrlResponse() {
        clear();
    }

    public CommonSwitchCtrlResponse clear() {
        this.bitField0_ = 0;
        this.ctrlStatus_ = false;
        // -1 marks the cached serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CommonSwitchCtrlResponse)) {
            return false;
        }
        CommonSwitchCtrlResponse that = (CommonSwitchCtrlResponse) o;
        // A false value with the bit set and a false value without it compare unequal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.ctrlStatus_ == that.ctrlStatus_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false. The presence
        // bit is not hashed.
        result = 31 * result + (this.ctrlStatus_ ? 1231 : 1237);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Only the bit is tested, so setCtrlStatus(false) still writes the field. It takes 2
        // bytes: tag byte 8, then value byte 0.
        if ((this.bitField0_ & 1) != 0) {
            output.writeBool(1, this.ctrlStatus_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Must mirror the test in writeTo, or the size reported would not match the bytes
            // written.
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.ctrlStatus_);
        }
        return size;
    }

    @Override
    public CommonSwitchCtrlResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // Tag 8 is field 1 as a varint (1 << 3 | 0). The bit is set even when the
                    // value read is false.
                    this.ctrlStatus_ = input.readBool();
                    this.bitField0_ |= 1;
                    break;
                default:
                    // A false return means an end-group tag was read, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static CommonSwitchCtrlResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CommonSwitchCtrlResponse(), data);
    }

    public static CommonSwitchCtrlResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CommonSwitchCtrlResponse().mergeFrom(input);
    }
}
