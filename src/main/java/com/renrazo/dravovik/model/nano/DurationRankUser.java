/*
 * Holds one ranked user as a protobuf nano message with an int rank and two strings, written
 * proto3-style. A field goes on the wire only when it differs from its default (0 or ""), so a
 * default value and an absent one look the same once encoded. computeSerializedSize applies the
 * same tests as writeTo, field for field, and mergeFrom reads the same three field numbers back
 * while skipping any others.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: rank (1), avatarUrl (2), nickName (3).
 */
public final class DurationRankUser extends MessageNano {
    private static volatile DurationRankUser[] _emptyArray;
    public int rank;
    public String avatarUrl;
    public String nickName;

    /**
     * Builds one shared zero-length array lazily with double-checked locking on the library's
     * lock. Because the field is volatile, a thread that sees it non-null also sees the finished
     * array.
     */
    public static DurationRankUser[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DurationRankUser[0];
                }
            }
        }
        return _emptyArray;
    }

    public DurationRankUser() {
        clear();
    }

    /**
     * Sets cachedSize to -1 so the next size query recomputes instead of reusing an old byte
     * count.
     */
    public DurationRankUser clear() {
        this.rank = 0;
        this.avatarUrl = "";
        this.nickName = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A rank of 0 writes no bytes, so a reader cannot tell it from a missing rank.
        if (this.rank != 0) {
            output.writeInt32(1, this.rank);
        }
        // avatarUrl and nickName must be non-null here and in computeSerializedSize, since equals
        // is called on them.
        if (!this.avatarUrl.equals("")) {
            output.writeString(2, this.avatarUrl);
        }
        if (!this.nickName.equals("")) {
            output.writeString(3, this.nickName);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must test exactly what writeTo tests, or the length prefix a parent writes for this
        // message will not match the bytes that follow.
        int size = super.computeSerializedSize();
        if (this.rank != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.rank);
        }
        if (!this.avatarUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.avatarUrl);
        }
        if (!this.nickName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.nickName);
        }
        return size;
    }

    @Override
    public DurationRankUser mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // A tag is the field number shifted left three bits plus the wire type. So 8 =
                // 1<<3|0 (varint), while 18 = 2<<3|2 and 26 = 3<<3|2 (length-delimited). A later
                // occurrence of a field overwrites an earlier one.
                case 8: {
                    this.rank = input.readInt32();
                    break;
                }
                case 18: {
                    this.avatarUrl = input.readString();
                    break;
                }
                case 26: {
                    this.nickName = input.readString();
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static DurationRankUser parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DurationRankUser(), data);
    }
}
