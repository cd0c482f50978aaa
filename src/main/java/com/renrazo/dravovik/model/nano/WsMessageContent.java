/*
 * A protobuf nano message with an int32 message type (field 1), tracked by a presence bit, and a
 * nested RedDotMessageContent (field 2), whose presence is simply a non-null public field. writeTo
 * and computeSerializedSize emit each field only when it is present. mergeFrom fills both fields
 * from the wire, merging repeated nested occurrences into one object, and parseFrom runs that on a
 * new instance.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class WsMessageContent extends MessageNano {
    private static volatile WsMessageContent[] _emptyArray;
    private int messageType_;
    /**
     * Public and tracked only by nullness: setting it to null drops field 2 from the output, and
     * clear resets it to null.
     */
    public RedDotMessageContent redDotMessageContent;
    /**
     * Only bit 0x1 is used, for messageType.
     */
    private int bitField0_;

    /**
     * The shared empty array is built once, with a double check under the library lock.
     */
    public static WsMessageContent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WsMessageContent[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getMessageType() {
        return messageType_;
    }

    public WsMessageContent setMessageType(int val) {
        messageType_ = val;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasMessageType() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public WsMessageContent clearMessageType() {
        messageType_ = 0;
        bitField0_ &= ~0x00000001;
        return this;
    }

    public WsMessageContent() {
        clear();
    }

    public WsMessageContent clear() {
        bitField0_ = 0;
        messageType_ = 0;
        redDotMessageContent = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeInt32(1, messageType_);
        }
        if (redDotMessageContent != null) {
            output.writeMessage(2, redDotMessageContent);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, messageType_);
        }
        // The nested size includes its tag and length prefix, matching what writeMessage emits.
        if (redDotMessageContent != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, redDotMessageContent);
        }
        return size;
    }

    @Override
    public WsMessageContent mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped; a false result from parseUnknownField ends
                    // parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 as a varint; only 0, 1 and 2 are stored, and any other value
                // leaves the type and its bit unchanged.
                case 8: {
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            messageType_ = value;
                            bitField0_ |= 0x00000001;
                            break;
                    }
                    break;
                }
                // Tag 18 is field 2, length-delimited; because an existing object is reused, a
                // second occurrence merges into the first instead of replacing it.
                case 18: {
                    if (redDotMessageContent == null) {
                        redDotMessageContent = new RedDotMessageContent();
                    }
                    input.readMessage(redDotMessageContent);
                    break;
                }
            }
        }
    }

    public static WsMessageContent parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WsMessageContent(), data);
    }

    public static WsMessageContent parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new WsMessageContent().mergeFrom(input);
    }
}
