/*
 * Carries a response of an optional nested DubWork plus an error code and an error text, and
 * serializes it in the protobuf nano wire format. Unlike many responses, the nested message is
 * field 1 and the error fields come after it. writeTo and computeSerializedSize skip zero, empty
 * and null values alike, and mergeFrom rebuilds them from tags until the input ends.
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
 * The detail of one dubbing work.
 * Fields: work (1), errNo (2), errTips (3).
 */
public final class RespOfGetDubWorkDetail extends MessageNano {
    private static volatile RespOfGetDubWorkDetail[] _emptyArray;
    public DubWork work;
    public int errNo;
    public String errTips;

    public DubWork getWork() {
        return this.work;
    }

    public RespOfGetDubWorkDetail setWork(DubWork value) {
        this.work = value;
        return this;
    }

    public int getErrNo() {
        return this.errNo;
    }

    public RespOfGetDubWorkDetail setErrNo(int value) {
        this.errNo = value;
        return this;
    }

    public String getErrTips() {
        return this.errTips;
    }

    public RespOfGetDubWorkDetail setErrTips(String value) {
        this.errTips = value;
        return this;
    }

    public static RespOfGetDubWorkDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Second check under the shared lock keeps a racing thread from replacing an array
                // another thread already published.
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetDubWorkDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public RespOfGetDubWorkDetail() {
        clear();
    }

    public RespOfGetDubWorkDetail clear() {
        this.work = null;
        this.errNo = 0;
        this.errTips = "";
        // Resetting cachedSize to -1 forces the size to be recomputed after fields change.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The nested work is written only when non-null, its length prefix taken from its own
        // serialized size.
        if (this.work != null) {
            output.writeMessage(1, this.work);
        }
        if (this.errNo != 0) {
            output.writeInt32(2, this.errNo);
        }
        // An empty errTips is omitted, and a parse yields "" again, so round trips keep the value;
        // errTips must not be null here.
        if (!this.errTips.equals("")) {
            output.writeString(3, this.errTips);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Mirrors writeTo field for field; a mismatch would make length prefixes of enclosing
        // messages wrong.
        int size = super.computeSerializedSize();
        if (this.work != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.work);
        }
        if (this.errNo != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.errNo);
        }
        if (!this.errTips.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.errTips);
        }
        return size;
    }

    @Override
    public RespOfGetDubWorkDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags decode as field << 3 | wireType: 10 is field 1 length-delimited, 16 is field 2
            // varint and 26 is field 3 length-delimited.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Creates work only on first sight; later occurrences of field 1 merge into
                    // the same object.
                    if (this.work == null) {
                        this.work = new DubWork();
                    }
                    input.readMessage(this.work);
                    break;
                case 16:
                    this.errNo = input.readInt32();
                    break;
                case 26:
                    this.errTips = input.readString();
                    break;
                default:
                    // Skips fields this message does not know; stops on an end-group tag, for
                    // which the library returns false.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static RespOfGetDubWorkDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Static entry point that parses a whole byte array into a new message, throwing
        // InvalidProtocolBufferNanoException on bad input.
        return MessageNano.mergeFrom(new RespOfGetDubWorkDetail(), data);
    }

    public static RespOfGetDubWorkDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfGetDubWorkDetail().mergeFrom(input);
    }
}
