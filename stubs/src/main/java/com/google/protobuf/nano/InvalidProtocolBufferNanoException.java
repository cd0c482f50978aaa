/*
 * Stand-in for protobuf-javanano's InvalidProtocolBufferNanoException. The generated messages
 * compiled against a renamed copy of the nano runtime, so the served jar can't be used; this is
 * the exception the stand-in runtime raises when bytes are not a well-formed message.
 */
package com.google.protobuf.nano;

import java.io.IOException;

public class InvalidProtocolBufferNanoException extends IOException {
    private static final long serialVersionUID = 1L;

    public InvalidProtocolBufferNanoException(String description) {
        super(description);
    }

    static InvalidProtocolBufferNanoException truncatedMessage() {
        return new InvalidProtocolBufferNanoException(
                "The input ended in the middle of a field, or a length went past the end of its message.");
    }

    static InvalidProtocolBufferNanoException negativeSize() {
        return new InvalidProtocolBufferNanoException("A length-delimited field gave a negative length.");
    }

    static InvalidProtocolBufferNanoException malformedVarint() {
        return new InvalidProtocolBufferNanoException("A varint ran longer than ten bytes.");
    }

    static InvalidProtocolBufferNanoException invalidTag() {
        return new InvalidProtocolBufferNanoException("The input held a tag with field number 0.");
    }

    static InvalidProtocolBufferNanoException invalidEndTag() {
        return new InvalidProtocolBufferNanoException("An end-group tag did not match its start-group tag.");
    }

    static InvalidProtocolBufferNanoException invalidWireType() {
        return new InvalidProtocolBufferNanoException("The input held a tag with an unknown wire type.");
    }

    static InvalidProtocolBufferNanoException recursionLimitExceeded() {
        return new InvalidProtocolBufferNanoException("Messages were nested too deeply.");
    }
}
