/*
 * Stand-in for protobuf-javanano's MessageNano, the base class of every generated message: the
 * cached size, and reading a message from and writing it to a byte array. The generated classes
 * override writeTo, computeSerializedSize and mergeFrom and call up to the first two.
 */
package com.google.protobuf.nano;

import java.io.IOException;

public abstract class MessageNano extends d {
    /** The size computeSerializedSize last gave, or -1 while it has not been computed. */
    protected volatile int cachedSize = -1;

    /**
     * The size from the last getSerializedSize call, computing it if there was none. Writing a
     * message uses it, right after the size of the whole tree was computed.
     */
    public int getCachedSize() {
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    /** Computes the encoded size of this message and remembers it. */
    public int getSerializedSize() {
        int size = computeSerializedSize();
        cachedSize = size;
        return size;
    }

    /** The encoded size of the fields this class adds; a message with no fields takes 0 bytes. */
    protected int computeSerializedSize() {
        return 0;
    }

    /** Writes the fields this class adds; a message with no fields writes nothing. */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    }

    /** Reads fields from input into this message until the input or its current limit ends. */
    public abstract MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException;

    /** Encodes msg into a new array of exactly its size. */
    public static byte[] toByteArray(MessageNano msg) {
        byte[] result = new byte[msg.getSerializedSize()];
        try {
            CodedOutputByteBufferNano output = CodedOutputByteBufferNano.newInstance(result);
            msg.writeTo(output);
            output.checkNoSpaceLeft();
        } catch (IOException e) {
            // The array was sized for the message, so running out of space means writeTo and
            // computeSerializedSize disagree.
            throw new RuntimeException("Serializing to a byte array threw an IOException", e);
        }
        return result;
    }

    /** Merges the fields encoded in data into msg and returns msg. */
    public static <T extends MessageNano> T mergeFrom(T msg, byte[] data) throws InvalidProtocolBufferNanoException {
        try {
            CodedInputByteBufferNano input = CodedInputByteBufferNano.newInstance(data);
            msg.mergeFrom(input);
            // A top-level message ends at the end of the bytes, never at an end-group tag.
            input.checkLastTagWas(0);
            return msg;
        } catch (InvalidProtocolBufferNanoException e) {
            throw e;
        } catch (IOException e) {
            throw new RuntimeException("Reading from a byte array threw an IOException", e);
        }
    }
}
