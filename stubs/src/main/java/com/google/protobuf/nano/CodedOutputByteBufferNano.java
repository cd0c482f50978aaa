/*
 * Stand-in for protobuf-javanano's CodedOutputByteBufferNano: writes protocol buffer wire format
 * into a flat byte array, and computes the encoded sizes that writing will take. The generated
 * messages were compiled against a renamed copy of the runtime and call both the real names and
 * these renamed ones:
 *   a(n, int)      = writeInt32        g(n, int)      = computeInt32Size
 *   b(n, long)     = writeInt64        g(n, long)     = computeInt64Size
 *   a(n, boolean)  = writeBool         b(n, boolean)  = computeBoolSize
 *   a(n, float)    = writeFloat        b(n, float)    = computeFloatSize
 *   a(n, String)   = writeString       b(n, String)   = computeStringSize
 *   a(n, byte[])   = writeBytes        b(n, byte[])   = computeBytesSize
 *   b(n, message)  = writeMessage      d(n, message)  = computeMessageSize
 *   g(int)         = computeInt32SizeNoTag
 *   g(long)        = computeInt64SizeNoTag
 *   b(String)      = computeStringSizeNoTag
 */
package com.google.protobuf.nano;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class CodedOutputByteBufferNano {
    private final byte[] buffer;
    private final int end;
    private int pos;

    private CodedOutputByteBufferNano(byte[] buffer) {
        this.buffer = buffer;
        this.end = buffer.length;
    }

    /** Writes into flatArray from index 0; toByteArray sizes it to the message. */
    public static CodedOutputByteBufferNano newInstance(byte[] flatArray) {
        return new CodedOutputByteBufferNano(flatArray);
    }

    // ---- fields with tags ----

    public void writeDouble(int fieldNumber, double value) throws IOException {
        writeTag(fieldNumber, WireFormatNano.WIRETYPE_FIXED64);
        writeRawLittleEndian64(Double.doubleToLongBits(value));
    }

    public void writeFloat(int fieldNumber, float value) throws IOException {
        writeTag(fieldNumber, WireFormatNano.WIRETYPE_FIXED32);
        writeRawLittleEndian32(Float.floatToIntBits(value));
    }

    public void writeInt64(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, WireFormatNano.WIRETYPE_VARINT);
        writeRawVarint64(value);
    }

    public void writeInt32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, WireFormatNano.WIRETYPE_VARINT);
        writeInt32NoTag(value);
    }

    public void writeBool(int fieldNumber, boolean value) throws IOException {
        writeTag(fieldNumber, WireFormatNano.WIRETYPE_VARINT);
        writeRawByte(value ? 1 : 0);
    }

    public void writeString(int fieldNumber, String value) throws IOException {
        writeTag(fieldNumber, WireFormatNano.WIRETYPE_LENGTH_DELIMITED);
        writeStringNoTag(value);
    }

    public void writeBytes(int fieldNumber, byte[] value) throws IOException {
        writeTag(fieldNumber, WireFormatNano.WIRETYPE_LENGTH_DELIMITED);
        writeRawVarint32(value.length);
        writeRawBytes(value);
    }

    public void writeMessage(int fieldNumber, MessageNano value) throws IOException {
        writeTag(fieldNumber, WireFormatNano.WIRETYPE_LENGTH_DELIMITED);
        writeMessageNoTag(value);
    }

    // ---- values without tags ----

    /** Negative int32 values go out sign-extended to ten bytes, as int64 would. */
    void writeInt32NoTag(int value) throws IOException {
        if (value >= 0) {
            writeRawVarint32(value);
        } else {
            writeRawVarint64(value);
        }
    }

    void writeStringNoTag(String value) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeRawVarint32(bytes.length);
        writeRawBytes(bytes);
    }

    void writeMessageNoTag(MessageNano value) throws IOException {
        writeRawVarint32(value.getCachedSize());
        value.writeTo(this);
    }

    // ---- raw output ----

    void writeTag(int fieldNumber, int wireType) throws IOException {
        writeRawVarint32(WireFormatNano.makeTag(fieldNumber, wireType));
    }

    void writeRawVarint32(int value) throws IOException {
        while ((value & ~0x7f) != 0) {
            writeRawByte((value & 0x7f) | 0x80);
            value >>>= 7;
        }
        writeRawByte(value);
    }

    void writeRawVarint64(long value) throws IOException {
        while ((value & ~0x7fL) != 0) {
            writeRawByte(((int) value & 0x7f) | 0x80);
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    void writeRawLittleEndian32(int value) throws IOException {
        writeRawByte(value);
        writeRawByte(value >> 8);
        writeRawByte(value >> 16);
        writeRawByte(value >> 24);
    }

    void writeRawLittleEndian64(long value) throws IOException {
        writeRawLittleEndian32((int) value);
        writeRawLittleEndian32((int) (value >> 32));
    }

    void writeRawByte(int value) throws IOException {
        if (pos == end) {
            throw outOfSpace();
        }
        buffer[pos++] = (byte) value;
    }

    void writeRawBytes(byte[] value) throws IOException {
        if (end - pos < value.length) {
            throw outOfSpace();
        }
        System.arraycopy(value, 0, buffer, pos, value.length);
        pos += value.length;
    }

    int spaceLeft() {
        return end - pos;
    }

    /** After writing a whole message into an array sized for it, no byte may be left over. */
    void checkNoSpaceLeft() {
        if (spaceLeft() != 0) {
            throw new IllegalStateException("Did not write as much data as expected: "
                    + spaceLeft() + " bytes left.");
        }
    }

    private static IOException outOfSpace() {
        return new IOException("CodedOutputByteBufferNano ran out of space in its byte array.");
    }

    // ---- sizes ----

    public static int computeDoubleSize(int fieldNumber, double value) {
        return computeTagSize(fieldNumber) + 8;
    }

    public static int computeFloatSize(int fieldNumber, float value) {
        return computeTagSize(fieldNumber) + 4;
    }

    public static int computeInt64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + computeInt64SizeNoTag(value);
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeInt32SizeNoTag(value);
    }

    public static int computeBoolSize(int fieldNumber, boolean value) {
        return computeTagSize(fieldNumber) + 1;
    }

    public static int computeStringSize(int fieldNumber, String value) {
        return computeTagSize(fieldNumber) + computeStringSizeNoTag(value);
    }

    public static int computeBytesSize(int fieldNumber, byte[] value) {
        return computeTagSize(fieldNumber) + computeRawVarint32Size(value.length) + value.length;
    }

    public static int computeMessageSize(int fieldNumber, MessageNano value) {
        return computeTagSize(fieldNumber) + computeMessageSizeNoTag(value);
    }

    public static int computeInt64SizeNoTag(long value) {
        return computeRawVarint64Size(value);
    }

    public static int computeInt32SizeNoTag(int value) {
        return value >= 0 ? computeRawVarint32Size(value) : 10;
    }

    public static int computeStringSizeNoTag(String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return computeRawVarint32Size(length) + length;
    }

    static int computeMessageSizeNoTag(MessageNano value) {
        int size = value.getSerializedSize();
        return computeRawVarint32Size(size) + size;
    }

    static int computeTagSize(int fieldNumber) {
        return computeRawVarint32Size(WireFormatNano.makeTag(fieldNumber, 0));
    }

    static int computeRawVarint32Size(int value) {
        if ((value & (~0 << 7)) == 0) return 1;
        if ((value & (~0 << 14)) == 0) return 2;
        if ((value & (~0 << 21)) == 0) return 3;
        if ((value & (~0 << 28)) == 0) return 4;
        return 5;
    }

    static int computeRawVarint64Size(long value) {
        int size = 1;
        while ((value & ~0x7fL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    // ---- renamed names ----

    public void a(int fieldNumber, int value) throws IOException {
        writeInt32(fieldNumber, value);
    }

    public void b(int fieldNumber, long value) throws IOException {
        writeInt64(fieldNumber, value);
    }

    public void a(int fieldNumber, boolean value) throws IOException {
        writeBool(fieldNumber, value);
    }

    public void a(int fieldNumber, float value) throws IOException {
        writeFloat(fieldNumber, value);
    }

    public void a(int fieldNumber, String value) throws IOException {
        writeString(fieldNumber, value);
    }

    public void a(int fieldNumber, byte[] value) throws IOException {
        writeBytes(fieldNumber, value);
    }

    public void b(int fieldNumber, MessageNano value) throws IOException {
        writeMessage(fieldNumber, value);
    }

    public static int g(int fieldNumber, int value) {
        return computeInt32Size(fieldNumber, value);
    }

    public static int g(int fieldNumber, long value) {
        return computeInt64Size(fieldNumber, value);
    }

    public static int b(int fieldNumber, boolean value) {
        return computeBoolSize(fieldNumber, value);
    }

    public static int b(int fieldNumber, float value) {
        return computeFloatSize(fieldNumber, value);
    }

    public static int b(int fieldNumber, String value) {
        return computeStringSize(fieldNumber, value);
    }

    public static int b(int fieldNumber, byte[] value) {
        return computeBytesSize(fieldNumber, value);
    }

    public static int d(int fieldNumber, MessageNano value) {
        return computeMessageSize(fieldNumber, value);
    }

    public static int g(int value) {
        return computeInt32SizeNoTag(value);
    }

    public static int g(long value) {
        return computeInt64SizeNoTag(value);
    }

    public static int b(String value) {
        return computeStringSizeNoTag(value);
    }
}
