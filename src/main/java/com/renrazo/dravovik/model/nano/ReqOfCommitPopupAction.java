/*
 * A protobuf nano message with two optional int32 fields, popupType (field 1) and popupAction
 * (field 2), each with its own bit in bitField0_. The setters accept any int, but mergeFrom keeps
 * a wire value only when it falls in the field's known range: 0..1 for popupType and 0..2 for
 * popupAction. writeTo and computeSerializedSize emit exactly the fields whose bits are set, and
 * the parseFrom helpers run mergeFrom on a new instance.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ReqOfCommitPopupAction extends MessageNano {
    private static volatile ReqOfCommitPopupAction[] _emptyArray;
    private int popupType_;
    private int popupAction_;
    /**
     * Bit 0x1 marks popupType as present and bit 0x2 popupAction; clearing a field resets both its
     * value and its bit.
     */
    private int bitField0_;

    /**
     * Lazily creates one shared empty array; the second null check inside the lock stops two
     * threads from each storing one.
     */
    public static ReqOfCommitPopupAction[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfCommitPopupAction[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getPopupType() {
        return popupType_;
    }

    public ReqOfCommitPopupAction setPopupType(int val) {
        popupType_ = val;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasPopupType() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public ReqOfCommitPopupAction clearPopupType() {
        popupType_ = 0;
        bitField0_ &= ~0x00000001;
        return this;
    }

    public int getPopupAction() {
        return popupAction_;
    }

    public ReqOfCommitPopupAction setPopupAction(int val) {
        popupAction_ = val;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasPopupAction() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public ReqOfCommitPopupAction clearPopupAction() {
        popupAction_ = 0;
        bitField0_ &= ~0x00000002;
        return this;
    }

    public ReqOfCommitPopupAction() {
        clear();
    }

    public ReqOfCommitPopupAction clear() {
        bitField0_ = 0;
        popupType_ = 0;
        popupAction_ = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // Fields are written in field-number order, and only when present.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeInt32(1, popupType_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeInt32(2, popupAction_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, popupType_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, popupAction_);
        }
        return size;
    }

    @Override
    public ReqOfCommitPopupAction mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown tags are skipped; a false result from parseUnknownField, given for
                    // an end-group tag, stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 as a varint. A value outside 0..1 is dropped, and the field
                // keeps its earlier value and presence bit; for example, reading 5 after
                // setPopupType(1) leaves 1 set.
                case 8: {
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                            popupType_ = value;
                            bitField0_ |= 0x00000001;
                            break;
                    }
                    break;
                }
                // Tag 16 is field 2 as a varint (2 << 3); values 0..2 are kept, and any other
                // value is ignored in the same way.
                case 16: {
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            popupAction_ = value;
                            bitField0_ |= 0x00000002;
                            break;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole byte array through the library's static mergeFrom, which reports malformed
     * input as InvalidProtocolBufferNanoException.
     */
    public static ReqOfCommitPopupAction parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReqOfCommitPopupAction(), data);
    }

    public static ReqOfCommitPopupAction parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new ReqOfCommitPopupAction().mergeFrom(input);
    }
}
