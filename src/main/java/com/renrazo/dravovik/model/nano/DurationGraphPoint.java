/*
 * Pairs a date string with a 64-bit duration as a protobuf nano message, writing each only when it
 * differs from its default and reading them back by tag until the input ends.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: date (1), duration (2).
 */
public final class DurationGraphPoint extends MessageNano {
    /**
     * Lazily created zero-length array shared through emptyArray.
     */
    private static volatile DurationGraphPoint[] _emptyArray;
    /**
     * Held as text and sent as-is; no date parsing happens in this class.
     */
    public String date;
    public long duration;

    public static DurationGraphPoint[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DurationGraphPoint[0];
                }
            }
        }
        return _emptyArray;
    }

    public DurationGraphPoint() {
        clear();
    }

    /**
     * "" and 0 are the values writeTo omits, so a cleared point encodes to nothing; the -1 below
     * marks the cached size stale.
     */
    public DurationGraphPoint clear() {
        this.date = "";
        this.duration = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.date.equals("")) {
            output.writeString(1, this.date);
        }
        if (this.duration != 0L) {
            output.writeInt64(2, this.duration);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.date.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.date);
        }
        // A duration of 1000 adds 3 bytes: one tag byte and a two-byte varint.
        if (this.duration != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.duration);
        }
        return size;
    }

    @Override
    public DurationGraphPoint mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 as a length-delimited string; tag 16 below is field 2 as a
                // varint.
                case 10: {
                    this.date = input.readString();
                    break;
                }
                case 16: {
                    this.duration = input.readInt64();
                    break;
                }
                default:
                    // Unknown fields are skipped and not kept; an end-group tag stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh point, throwing InvalidProtocolBufferNanoException on
     * invalid bytes.
     */
    public static DurationGraphPoint parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DurationGraphPoint(), data);
    }
}
