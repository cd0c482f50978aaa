/*
 * Stand-in for protobuf-javanano's WireFormatNano: tag layout, the shared empty arrays and the
 * helpers that generated mergeFrom loops call. The messages were compiled against a renamed copy
 * of the runtime, so besides the real names this class carries the renamed ones they call:
 *   a              = EMPTY_INT_ARRAY
 *   b              = EMPTY_LONG_ARRAY
 *   a(input, tag)  = parseUnknownField
 *   b(input, tag)  = getRepeatedFieldArrayLength
 *   f              = EMPTY_STRING_ARRAY
 *   h              = EMPTY_BYTES
 */
package com.google.protobuf.nano;

import java.io.IOException;

public final class WireFormatNano {
    static final int WIRETYPE_VARINT = 0;
    static final int WIRETYPE_FIXED64 = 1;
    static final int WIRETYPE_LENGTH_DELIMITED = 2;
    static final int WIRETYPE_START_GROUP = 3;
    static final int WIRETYPE_END_GROUP = 4;
    static final int WIRETYPE_FIXED32 = 5;

    static final int TAG_TYPE_BITS = 3;
    static final int TAG_TYPE_MASK = (1 << TAG_TYPE_BITS) - 1;

    public static final int[] EMPTY_INT_ARRAY = {};
    public static final long[] EMPTY_LONG_ARRAY = {};
    public static final String[] EMPTY_STRING_ARRAY = {};
    public static final byte[] EMPTY_BYTES = {};

    public static final int[] a = EMPTY_INT_ARRAY;
    public static final long[] b = EMPTY_LONG_ARRAY;
    public static final String[] f = EMPTY_STRING_ARRAY;
    public static final byte[] h = EMPTY_BYTES;

    private WireFormatNano() {
    }

    static int getTagWireType(int tag) {
        return tag & TAG_TYPE_MASK;
    }

    static int getTagFieldNumber(int tag) {
        return tag >>> TAG_TYPE_BITS;
    }

    static int makeTag(int fieldNumber, int wireType) {
        return (fieldNumber << TAG_TYPE_BITS) | wireType;
    }

    /**
     * Skips the field whose tag was just read. Returns false when the tag ends the current group,
     * which tells the caller's mergeFrom loop to stop.
     */
    public static boolean parseUnknownField(CodedInputByteBufferNano input, int tag) throws IOException {
        return input.skipField(tag);
    }

    /**
     * Counts how many fields in a row, starting with the one whose tag was just read, carry the
     * same tag, so that a repeated field's array can be sized once. The input is left where it
     * was when the call began.
     */
    public static int getRepeatedFieldArrayLength(CodedInputByteBufferNano input, int tag) throws IOException {
        int count = 1;
        int start = input.getPosition();
        input.skipField(tag);
        while (input.readTag() == tag) {
            input.skipField(tag);
            count++;
        }
        input.rewindToPosition(start);
        return count;
    }

    public static boolean a(CodedInputByteBufferNano input, int tag) throws IOException {
        return parseUnknownField(input, tag);
    }

    public static int b(CodedInputByteBufferNano input, int tag) throws IOException {
        return getRepeatedFieldArrayLength(input, tag);
    }
}
