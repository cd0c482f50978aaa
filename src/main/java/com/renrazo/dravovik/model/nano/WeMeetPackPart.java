/*
 * Holds one protobuf message with an id, an integer type, an answer time limit and a title, and
 * converts it to and from the protobuf wire format through the nano runtime. No field has a
 * presence bit, so a value equal to its default (0 or "") is never written, and after parsing it
 * cannot be told apart from an absent one. writeTo and computeSerializedSize skip the same default
 * fields. mergeFrom accepts fields in any order and overwrites each one it meets.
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
 * One part of a live room's programme. Fields: partId (1), type (2), answerTimeLimit (3), title (4).
 */
public final class WeMeetPackPart extends MessageNano {
    /**
     * Shared zero-length array, built once under the library's global lock; because the field is
     * volatile, later callers see it and skip the lock.
     */
    private static volatile WeMeetPackPart[] _emptyArray;
    public long partId;
    public int type;
    public long answerTimeLimit;
    public String title;

    public static WeMeetPackPart[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WeMeetPackPart[0];
                }
            }
        }
        return _emptyArray;
    }

    public WeMeetPackPart() {
        clear();
    }

    /**
     * Resets every field to its default and sets cachedSize to -1, so the library recomputes the
     * size instead of reusing a stale one; the constructor relies on this for its initial state.
     */
    public WeMeetPackPart clear() {
        this.title = "";
        this.answerTimeLimit = 0L;
        this.type = 0;
        this.partId = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // title must be non-null here because equals is called on it; an empty title is left out
        // entirely.
        if (!this.title.equals("")) {
            output.writeString(4, this.title);
        }
        if (this.answerTimeLimit != 0L) {
            output.writeInt64(3, this.answerTimeLimit);
        }
        if (this.type != 0) {
            output.writeInt32(2, this.type);
        }
        if (this.partId != 0L) {
            output.writeInt64(1, this.partId);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must test exactly the same conditions as writeTo, since the library sizes its output
        // from this result.
        int size = super.computeSerializedSize();
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.title);
        }
        if (this.answerTimeLimit != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.answerTimeLimit);
        }
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
        }
        if (this.partId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.partId);
        }
        return size;
    }

    @Override
    public WeMeetPackPart mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left by three plus the wire type: 8 is field 1
            // varint, 16 field 2, 24 field 3, and 34 is field 4 with wire type 2
            // (length-delimited).
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input has no more bytes.
                case 0:
                    return this;
                case 8:
                    this.partId = input.readInt64();
                    break;
                case 16:
                    this.type = input.readInt32();
                    break;
                case 24:
                    this.answerTimeLimit = input.readInt64();
                    break;
                case 34:
                    this.title = input.readString();
                    break;
                default:
                    // Unrecognized fields are skipped and not stored, so re-serializing this
                    // message drops them; a false result ends parsing at an end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses the whole array into a fresh instance; malformed bytes surface as
     * InvalidProtocolBufferNanoException.
     */
    public static WeMeetPackPart parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WeMeetPackPart(), data);
    }

    public static WeMeetPackPart parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WeMeetPackPart().mergeFrom(input);
    }
}
