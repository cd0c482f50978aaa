/*
 * Holds a response made of an error code, an error text and an optional nested DubVideo, and
 * converts it to and from the protobuf nano wire format. The constructor runs clear() to set
 * defaults. writeTo and computeSerializedSize walk the same three fields under the same
 * conditions. mergeFrom reads tagged fields until input ends, creating the nested message on
 * demand. Presence is implied by value, so zero, empty text and null count as absent.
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
 * The detail of one dubbing video (lesson) with its lines.
 * Fields: errNo (1), errTips (2), lesson (3).
 */
public final class RespOfGetDubVideoDetail extends MessageNano {
    /**
     * Shared zero-length array built lazily by emptyArray(); volatile so the unlocked first check
     * sees a fully built array.
     */
    private static volatile RespOfGetDubVideoDetail[] _emptyArray;
    public int errNo;
    public String errTips;
    public DubVideo lesson;

    public int getErrNo() {
        return this.errNo;
    }

    public RespOfGetDubVideoDetail setErrNo(int value) {
        this.errNo = value;
        return this;
    }

    public String getErrTips() {
        return this.errTips;
    }

    public RespOfGetDubVideoDetail setErrTips(String value) {
        this.errTips = value;
        return this;
    }

    public DubVideo getLesson() {
        return this.lesson;
    }

    public RespOfGetDubVideoDetail setLesson(DubVideo value) {
        this.lesson = value;
        return this;
    }

    public static RespOfGetDubVideoDetail[] emptyArray() {
        if (_emptyArray == null) {
            // Locks on the library-wide lazy-init lock and checks again, so only one array is
            // created even when threads race past the first check.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetDubVideoDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public RespOfGetDubVideoDetail() {
        clear();
    }

    public RespOfGetDubVideoDetail clear() {
        this.errNo = 0;
        this.errTips = "";
        this.lesson = null;
        // -1 marks any cached serialized size as stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Defaults are not written, and a reader rebuilds the same defaults, so errNo 0 and empty
        // errTips cost no bytes.
        if (this.errNo != 0) {
            output.writeInt32(1, this.errNo);
        }
        // errTips must be non-null here because equals is called on it; clear() and readString
        // keep it so, and callers of setErrTips must not pass null.
        if (!this.errTips.equals("")) {
            output.writeString(2, this.errTips);
        }
        if (this.lesson != null) {
            output.writeMessage(3, this.lesson);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Uses exactly the conditions and field numbers of writeTo; if the two drift apart, the
        // precomputed length no longer matches the bytes written.
        int size = super.computeSerializedSize();
        if (this.errNo != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo);
        }
        if (!this.errTips.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips);
        }
        if (this.lesson != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.lesson);
        }
        return size;
    }

    @Override
    public RespOfGetDubVideoDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is (field << 3) | wireType: 8 is field 1 as a varint, while 18 and 26 are
            // fields 2 and 3, length-delimited.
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
                    // An existing lesson is reused, so a second occurrence of field 3 merges into
                    // the first instead of replacing it.
                    if (this.lesson == null) {
                        this.lesson = new DubVideo();
                    }
                    input.readMessage(this.lesson);
                    break;
                default:
                    // Unknown fields are skipped; a false result, given for an end-group tag,
                    // stops parsing and returns what was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static RespOfGetDubVideoDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Fills a fresh message from a complete byte array; malformed data raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfGetDubVideoDetail(), data);
    }

    public static RespOfGetDubVideoDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfGetDubVideoDetail().mergeFrom(input);
    }
}
