/*
 * Holds a protobuf-nano message of two strings and converts it to and from the wire format. Null
 * or empty strings are omitted when writing, so they come back as "" after a round trip. Parsing
 * overwrites each field with the last value seen for its tag.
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
 * A speaker of a refine module: name and avatar.
 * Fields: name (1), avatarUrl (2).
 */
public final class ManuscriptAnchor extends MessageNano {
    private static volatile ManuscriptAnchor[] _emptyArray;
    /**
     * Public and may be assigned null; writeTo and computeSerializedSize then skip it instead of
     * failing.
     */
    public String name;
    public String avatarUrl;

    public static ManuscriptAnchor[] emptyArray() {
        // Shared zero-length array, created once under the library's lock with a double check so
        // racing callers get the same instance.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ManuscriptAnchor[0];
                }
            }
        }
        return _emptyArray;
    }

    public ManuscriptAnchor() {
        clear();
    }

    public ManuscriptAnchor clear() {
        this.name = "";
        this.avatarUrl = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Only non-empty values are written, matching the "" default set by clear, so an unset
        // field costs no bytes.
        if (this.name != null && !this.name.equals("")) {
            output.writeString(1, this.name);
        }
        if (this.avatarUrl != null && !this.avatarUrl.equals("")) {
            output.writeString(2, this.avatarUrl);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Same tests as writeTo, so the computed size matches the bytes written.
        if (this.name != null && !this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        if (this.avatarUrl != null && !this.avatarUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.avatarUrl);
        }
        return size;
    }

    @Override
    public ManuscriptAnchor mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 10 is field 1 and 18 is field 2, both length-delimited: field*8+2.
                case 10:
                    this.name = input.readString();
                    break;
                case 18:
                    this.avatarUrl = input.readString();
                    break;
                default:
                    // Unknown tags are skipped; a false result stops the loop and returns the
                    // fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ManuscriptAnchor parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ManuscriptAnchor(), data);
    }

    public static ManuscriptAnchor parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ManuscriptAnchor().mergeFrom(input);
    }
}
