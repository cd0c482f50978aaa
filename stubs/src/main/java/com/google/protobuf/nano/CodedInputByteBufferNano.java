/*
 * Stand-in for protobuf-javanano's CodedInputByteBufferNano: reads protocol buffer wire format
 * (varints, zigzag, little-endian fixed32/64, length-delimited fields, groups) from a byte array.
 * The generated messages were compiled against a renamed copy of the runtime and call both the
 * real names and these renamed ones:
 *   a()            = readTag
 *   a(message)     = readMessage
 *   c()            = readDouble
 *   d()            = readFloat
 *   d(length)      = pushLimit
 *   e(oldLimit)    = popLimit
 *   f()            = readInt64
 *   f(position)    = rewindToPosition
 *   g()            = readInt32
 *   j()            = readBool
 *   k()            = readString
 *   l()            = readBytes
 *   s()            = readRawVarint32
 *   w()            = getBytesUntilLimit
 *   y()            = getPosition
 */
package com.google.protobuf.nano;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class CodedInputByteBufferNano {
    private static final int RECURSION_LIMIT = 64;

    private final byte[] buffer;
    /** Index in buffer just past the last readable byte of the innermost open limit. */
    private int limit;
    private int pos;
    private int lastTag;
    private int recursionDepth;

    private CodedInputByteBufferNano(byte[] buffer) {
        this.buffer = buffer;
        this.limit = buffer.length;
    }

    /** Reads the whole of buf, from index 0. */
    public static CodedInputByteBufferNano newInstance(byte[] buf) {
        return new CodedInputByteBufferNano(buf);
    }

    // ---- tags and skipping ----

    /** Reads a field tag, or returns 0 at the end of the input or of the current limit. */
    public int readTag() throws IOException {
        if (isAtEnd()) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32();
        if (WireFormatNano.getTagFieldNumber(lastTag) == 0) {
            throw InvalidProtocolBufferNanoException.invalidTag();
        }
        return lastTag;
    }

    void checkLastTagWas(int value) throws InvalidProtocolBufferNanoException {
        if (lastTag != value) {
            throw InvalidProtocolBufferNanoException.invalidEndTag();
        }
    }

    /**
     * Skips the value of the field whose tag was just read. Returns false if the tag is an
     * end-group tag.
     */
    boolean skipField(int tag) throws IOException {
        switch (WireFormatNano.getTagWireType(tag)) {
            case WireFormatNano.WIRETYPE_VARINT:
                readRawVarint64();
                return true;
            case WireFormatNano.WIRETYPE_FIXED64:
                skipRawBytes(8);
                return true;
            case WireFormatNano.WIRETYPE_LENGTH_DELIMITED:
                skipRawBytes(readRawVarint32());
                return true;
            case WireFormatNano.WIRETYPE_START_GROUP:
                skipGroup();
                checkLastTagWas(WireFormatNano.makeTag(
                        WireFormatNano.getTagFieldNumber(tag), WireFormatNano.WIRETYPE_END_GROUP));
                return true;
            case WireFormatNano.WIRETYPE_END_GROUP:
                return false;
            case WireFormatNano.WIRETYPE_FIXED32:
                skipRawBytes(4);
                return true;
            default:
                throw InvalidProtocolBufferNanoException.invalidWireType();
        }
    }

    private void skipGroup() throws IOException {
        if (recursionDepth >= RECURSION_LIMIT) {
            throw InvalidProtocolBufferNanoException.recursionLimitExceeded();
        }
        recursionDepth++;
        while (true) {
            int tag = readTag();
            if (tag == 0 || !skipField(tag)) {
                break;
            }
        }
        recursionDepth--;
    }

    // ---- field values ----

    public double readDouble() throws IOException {
        return Double.longBitsToDouble(readRawLittleEndian64());
    }

    public float readFloat() throws IOException {
        return Float.intBitsToFloat(readRawLittleEndian32());
    }

    public long readInt64() throws IOException {
        return readRawVarint64();
    }

    public int readInt32() throws IOException {
        return readRawVarint32();
    }

    public boolean readBool() throws IOException {
        return readRawVarint64() != 0;
    }

    public String readString() throws IOException {
        int size = readRawVarint32();
        checkAvailable(size);
        String result = new String(buffer, pos, size, StandardCharsets.UTF_8);
        pos += size;
        return result;
    }

    public byte[] readBytes() throws IOException {
        int size = readRawVarint32();
        checkAvailable(size);
        if (size == 0) {
            return WireFormatNano.EMPTY_BYTES;
        }
        byte[] result = new byte[size];
        System.arraycopy(buffer, pos, result, 0, size);
        pos += size;
        return result;
    }

    /** Reads a length-delimited embedded message into msg. */
    public void readMessage(MessageNano msg) throws IOException {
        int length = readRawVarint32();
        if (recursionDepth >= RECURSION_LIMIT) {
            throw InvalidProtocolBufferNanoException.recursionLimitExceeded();
        }
        int oldLimit = pushLimit(length);
        recursionDepth++;
        msg.mergeFrom(this);
        // The embedded message must stop at its own end, not at a stray end-group tag.
        checkLastTagWas(0);
        recursionDepth--;
        popLimit(oldLimit);
    }

    // ---- raw reads ----

    public int readRawVarint32() throws IOException {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 7) {
            byte b = readRawByte();
            result |= (b & 0x7f) << shift;
            if (b >= 0) {
                return result;
            }
        }
        // A negative int32 is sign-extended to ten bytes; the high bytes carry nothing for us.
        for (int i = 5; i < 10; i++) {
            if (readRawByte() >= 0) {
                return result;
            }
        }
        throw InvalidProtocolBufferNanoException.malformedVarint();
    }

    long readRawVarint64() throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7f) << shift;
            if (b >= 0) {
                return result;
            }
        }
        throw InvalidProtocolBufferNanoException.malformedVarint();
    }

    int readRawLittleEndian32() throws IOException {
        checkAvailable(4);
        int result = (buffer[pos] & 0xff)
                | (buffer[pos + 1] & 0xff) << 8
                | (buffer[pos + 2] & 0xff) << 16
                | (buffer[pos + 3] & 0xff) << 24;
        pos += 4;
        return result;
    }

    long readRawLittleEndian64() throws IOException {
        long low = readRawLittleEndian32() & 0xffffffffL;
        long high = readRawLittleEndian32() & 0xffffffffL;
        return low | high << 32;
    }

    byte readRawByte() throws IOException {
        if (pos == limit) {
            throw InvalidProtocolBufferNanoException.truncatedMessage();
        }
        return buffer[pos++];
    }

    private void skipRawBytes(int size) throws IOException {
        checkAvailable(size);
        pos += size;
    }

    private void checkAvailable(int size) throws InvalidProtocolBufferNanoException {
        if (size < 0) {
            throw InvalidProtocolBufferNanoException.negativeSize();
        }
        if (size > limit - pos) {
            throw InvalidProtocolBufferNanoException.truncatedMessage();
        }
    }

    // ---- limits and position ----

    /**
     * Narrows reading to the next byteLimit bytes, as for an embedded message or a packed field.
     * Returns the old limit, to be given back to popLimit.
     */
    public int pushLimit(int byteLimit) throws InvalidProtocolBufferNanoException {
        checkAvailable(byteLimit);
        int oldLimit = limit;
        limit = pos + byteLimit;
        return oldLimit;
    }

    public void popLimit(int oldLimit) {
        limit = oldLimit;
    }

    public int getBytesUntilLimit() {
        return limit - pos;
    }

    private boolean isAtEnd() {
        return pos == limit;
    }

    /** The read position, counted from the start of the input. */
    public int getPosition() {
        return pos;
    }

    /** Moves back to a position that getPosition gave earlier, within the current limit. */
    public void rewindToPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("Position " + position + " is outside 0.." + limit);
        }
        pos = position;
    }

    // ---- renamed names ----

    public int a() throws IOException {
        return readTag();
    }

    public void a(MessageNano msg) throws IOException {
        readMessage(msg);
    }

    public double c() throws IOException {
        return readDouble();
    }

    public float d() throws IOException {
        return readFloat();
    }

    public int d(int byteLimit) throws InvalidProtocolBufferNanoException {
        return pushLimit(byteLimit);
    }

    public void e(int oldLimit) {
        popLimit(oldLimit);
    }

    public long f() throws IOException {
        return readInt64();
    }

    public void f(int position) {
        rewindToPosition(position);
    }

    public int g() throws IOException {
        return readInt32();
    }

    public boolean j() throws IOException {
        return readBool();
    }

    public String k() throws IOException {
        return readString();
    }

    public byte[] l() throws IOException {
        return readBytes();
    }

    public int s() throws IOException {
        return readRawVarint32();
    }

    public int w() {
        return getBytesUntilLimit();
    }

    public int y() {
        return getPosition();
    }
}
