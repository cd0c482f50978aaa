/*
 * Holds a response with an int error code, an error text and an optional nested
 * OralPracticeReport, and converts it to and from the protobuf nano wire format. Presence is
 * judged by value alone: a zero code, an empty text or a null report is left off the wire, so
 * after a round trip such values come back as defaults. writeTo and computeSerializedSize test the
 * same three conditions in the same field order, and mergeFrom reverses them by tag.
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
 * The spoken-training report of a lesson.
 * Fields: errNo (1), errTips (2), data (3).
 */
public final class RespOfOralPracticeReport extends MessageNano {
    /**
     * Shared zero-length array built once by emptyArray; volatile so the double-checked lock
     * publishes it fully to other threads.
     */
    private static volatile RespOfOralPracticeReport[] _emptyArray;
    public int errNo;
    public String errTips;
    public OralPracticeReport data;

    public int getErrNo() {
        return this.errNo;
    }

    public RespOfOralPracticeReport setErrNo(int value) {
        this.errNo = value;
        return this;
    }

    public String getErrTips() {
        return this.errTips;
    }

    public RespOfOralPracticeReport setErrTips(String value) {
        this.errTips = value;
        return this;
    }

    public OralPracticeReport getData() {
        return this.data;
    }

    public RespOfOralPracticeReport setData(OralPracticeReport value) {
        this.data = value;
        return this;
    }

    public static RespOfOralPracticeReport[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfOralPracticeReport[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Running clear makes errTips start as "" rather than null, which writeTo and
     * computeSerializedSize rely on when they call equals on it.
     */
    public RespOfOralPracticeReport() {
        clear();
    }

    public RespOfOralPracticeReport clear() {
        this.errNo = 0;
        this.errTips = "";
        this.data = null;
        // -1 marks any size the base class cached as stale, so it is recomputed after a reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero is the default and is skipped: an errNo of 0 writes nothing, while 5 writes key
        // byte 8 followed by the varint 5.
        if (this.errNo != 0) {
            output.writeInt32(1, this.errNo);
        }
        if (!this.errTips.equals("")) {
            output.writeString(2, this.errTips);
        }
        if (this.data != null) {
            output.writeMessage(3, this.data);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Each field is added only under the exact condition writeTo uses to write it, so the two
        // methods must change together.
        int size = super.computeSerializedSize();
        if (this.errNo != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo);
        }
        if (!this.errTips.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips);
        }
        if (this.data != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.data);
        }
        return size;
    }

    @Override
    public RespOfOralPracticeReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is field number times 8 plus wire type: 8 is field 1 as a varint, 18 is field
            // 2 and 26 is field 3, both length-delimited; 0 means the input is used up.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.errNo = input.readInt32();
                    break;
                case 18:
                    this.errTips = input.readString();
                    break;
                case 26:
                    // A repeated field-3 entry merges into the report already held instead of
                    // replacing it.
                    if (this.data == null) {
                        this.data = new OralPracticeReport();
                    }
                    input.readMessage(this.data);
                    break;
                default:
                    // Skips a field this class does not know; a false result ends parsing here.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static RespOfOralPracticeReport parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespOfOralPracticeReport(), data);
    }

    public static RespOfOralPracticeReport parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfOralPracticeReport().mergeFrom(input);
    }
}
