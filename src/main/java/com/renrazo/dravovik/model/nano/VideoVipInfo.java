/*
 * Fieldless protocol-buffer nano message. mergeFrom skips every field it meets until the input
 * ends, and the size and write methods contribute nothing of their own, so all instances are equal
 * and interchangeable.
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
 * Message with no fields. Unknown fields in the input are skipped.
 */
public final class VideoVipInfo extends MessageNano {
    /**
     * Zero-length array shared by all callers of emptyArray; it is made on first request under
     * InternalNano's lock.
     */
    private static volatile VideoVipInfo[] _emptyArray;

    public static VideoVipInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VideoVipInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public VideoVipInfo() {
        clear();
    }

    public VideoVipInfo clear() {
        // Resets the cached size to -1 so it is recomputed on next use; there is no other state.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VideoVipInfo)) {
            return false;
        }
        // Returns true for any VideoVipInfo, since no fields exist to compare.
        return true;
    }

    @Override
    public int hashCode() {
        // Class-name hash only, keeping all equal instances at the same hash.
        int result = 527 + getClass().getName().hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return size;
    }

    @Override
    public VideoVipInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 0 marks end of input and returns the message. Other tags are skipped through
            // parseUnknownField and nothing of them is stored.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static VideoVipInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VideoVipInfo(), data);
    }

    public static VideoVipInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Parses from a stream already positioned at this message's bytes, reading until a 0 tag
        // or group end.
        return new VideoVipInfo().mergeFrom(input);
    }
}
