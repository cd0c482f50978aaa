/*
 * Protocol buffer nano message holding a 64-bit videoId as field 1 and a 32-bit score as field 2,
 * both varint-encoded. writeTo and computeSerializedSize skip fields at zero, so they must apply
 * the same conditions; mergeFrom maps wire tags back to the fields and skips all others.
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
 * Fields: videoId (1), score (2). Unknown fields in the input are skipped.
 */
public final class ReqOfAddDubWork extends MessageNano {
    private static volatile ReqOfAddDubWork[] _emptyArray;
    public long videoId;
    public int score;

    public static ReqOfAddDubWork[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfAddDubWork[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfAddDubWork() {
        clear();
    }

    /**
     * Zero is both the default and the value that is never written, so a cleared message encodes
     * to no bytes from these fields.
     */
    public ReqOfAddDubWork clear() {
        this.videoId = 0L;
        this.score = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfAddDubWork)) {
            return false;
        }
        ReqOfAddDubWork that = (ReqOfAddDubWork) o;
        return this.videoId == that.videoId && this.score == that.score;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Folds the long into an int by XOR of its halves: videoId 0x100000005 gives 5 ^ 1 = 4.
        result = 31 * result + (int) (this.videoId ^ (this.videoId >>> 32));
        result = 31 * result + this.score;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.videoId != 0) {
            output.writeInt64(1, this.videoId);
        }
        if (this.score != 0) {
            // A negative score still encodes as a sign-extended ten-byte varint, since int32 uses
            // plain varint rather than zigzag.
            output.writeInt32(2, this.score);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Mirrors writeTo field by field; a mismatch would make the precomputed size disagree with
        // the bytes written.
        if (this.videoId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.videoId);
        }
        if (this.score != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.score);
        }
        return size;
    }

    @Override
    public ReqOfAddDubWork mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), and tag 16 is field 2 as a
                // varint; a later occurrence overwrites an earlier one.
                case 8:
                    this.videoId = input.readInt64();
                    break;
                case 16:
                    this.score = input.readInt32();
                    break;
                default:
                    // Any other tag, including a known field number with an unexpected wire type,
                    // is skipped.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ReqOfAddDubWork parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReqOfAddDubWork(), data);
    }

    public static ReqOfAddDubWork parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReqOfAddDubWork().mergeFrom(input);
    }
}
