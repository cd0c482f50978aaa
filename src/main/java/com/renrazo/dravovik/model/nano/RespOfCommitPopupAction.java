/*
 * A protobuf nano message that carries an error code (int32, field 1) and an error text (string,
 * field 2), each with a presence bit in bitField0_. Setters set the bit, clear methods reset the
 * value and the bit, and writeTo and computeSerializedSize include only the fields that are
 * present. mergeFrom reads both fields from the wire and skips unknown ones, with no range check
 * on the code.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RespOfCommitPopupAction extends MessageNano {
    private static volatile RespOfCommitPopupAction[] _emptyArray;
    /**
     *
     *错误码
     *
     */
    private int errNo_;
    /**
     *
     *错误信息
     *
     */
    private String errTips_;
    /**
     * Bit 0x1 marks errNo as present and bit 0x2 errTips, so an error code of 0 that was set is
     * still written.
     */
    private int bitField0_;

    /**
     * Lazily builds the shared empty array under the library lock, checked twice so only one is
     * kept.
     */
    public static RespOfCommitPopupAction[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfCommitPopupAction[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return errNo_;
    }

    public RespOfCommitPopupAction setErrNo(int val) {
        errNo_ = val;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasErrNo() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public RespOfCommitPopupAction clearErrNo() {
        errNo_ = 0;
        bitField0_ &= ~0x00000001;
        return this;
    }

    public String getErrTips() {
        return errTips_;
    }

    public RespOfCommitPopupAction setErrTips(String val) {
        // Null is rejected, so errTips_ only holds strings given here, the default from clear, or
        // a value read from the wire.
        if (val == null) {
            throw new NullPointerException();
        }
        errTips_ = val;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasErrTips() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public RespOfCommitPopupAction clearErrTips() {
        errTips_ = "";
        bitField0_ &= ~0x00000002;
        return this;
    }

    public RespOfCommitPopupAction() {
        clear();
    }

    public RespOfCommitPopupAction clear() {
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        // -1 marks the cached serialized size as stale.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeInt32(1, errNo_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, errTips_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, errNo_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            // The string size covers the tag, the length prefix and the UTF-8 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(2, errTips_);
        }
        return size;
    }

    @Override
    public RespOfCommitPopupAction mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown tags are skipped until parseUnknownField returns false, which ends
                    // the read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 as a varint; any int32 value is accepted.
                case 8: {
                    errNo_ = input.readInt32();
                    bitField0_ |= 0x00000001;
                    break;
                }
                // Tag 18 is field 2 with length-delimited wire type (2 << 3 | 2); a repeated
                // occurrence replaces the earlier text.
                case 18: {
                    errTips_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
            }
        }
    }

    public static RespOfCommitPopupAction parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespOfCommitPopupAction(), data);
    }

    public static RespOfCommitPopupAction parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new RespOfCommitPopupAction().mergeFrom(input);
    }
}
