/*
 * A protobuf nano message with one optional int32, field 1, tracked by a presence bit. The setter
 * and clear methods flip that bit, and writeTo and computeSerializedSize emit the field only while
 * the bit is set. mergeFrom sets the value and the bit from the wire and skips unknown fields, and
 * each parseFrom runs mergeFrom on a fresh instance.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OxfordDictCell extends MessageNano {
    /**
     * Shared zero-length array, created lazily under the library lock with a second null check so
     * only one is stored; volatile makes that write visible to other threads.
     */
    private static volatile OxfordDictCell[] _emptyArray;
    private int oxfordSnippetType_;
    /**
     * Bit 0x1 marks field 1 as present, so an explicitly set 0 is still serialized while an unset
     * 0 is not.
     */
    private int bitField0_;

    public static OxfordDictCell[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OxfordDictCell[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getOxfordSnippetType() {
        return oxfordSnippetType_;
    }

    public OxfordDictCell setOxfordSnippetType(int val) {
        oxfordSnippetType_ = val;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasOxfordSnippetType() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public OxfordDictCell clearOxfordSnippetType() {
        oxfordSnippetType_ = 0;
        bitField0_ &= ~0x00000001;
        return this;
    }

    public OxfordDictCell() {
        clear();
    }

    public OxfordDictCell clear() {
        bitField0_ = 0;
        oxfordSnippetType_ = 0;
        // -1 means the serialized size is not cached and must be recomputed.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeInt32(1, oxfordSnippetType_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, oxfordSnippetType_);
        }
        return size;
    }

    @Override
    public OxfordDictCell mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 means the end of input; tag 8 is field 1 with varint wire type (1 << 3 | 0).
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped; parseUnknownField returns false on an end-group
                    // tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    oxfordSnippetType_ = input.readInt32();
                    bitField0_ |= 0x00000001;
                    break;
                }
            }
        }
    }

    public static OxfordDictCell parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OxfordDictCell(), data);
    }

    public static OxfordDictCell parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new OxfordDictCell().mergeFrom(input);
    }
}
