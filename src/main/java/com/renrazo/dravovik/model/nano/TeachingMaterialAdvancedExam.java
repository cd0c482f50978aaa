/*
 * Carries four strings and an int status under fields 1 to 5 and converts them to and from the
 * protobuf nano wire format. Fields left at their defaults, an empty string or zero, are neither
 * written nor counted. clear() restores those same defaults, so a round trip keeps them. The class
 * does not override equals or hashCode, so instances compare by identity.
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
 * Fields: title (1), subTitle (2), status (3), schema (4), imageUrl (5).
 */
public final class TeachingMaterialAdvancedExam extends MessageNano {
    private static volatile TeachingMaterialAdvancedExam[] _emptyArray;
    /**
     * The string fields must be non-null whenever writeTo or computeSerializedSize runs, since
     * both call equals on them; clear() and mergeFrom only assign non-null values.
     */
    public String title;
    public String subTitle;
    public int status;
    public String schema;
    public String imageUrl;

    public static TeachingMaterialAdvancedExam[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TeachingMaterialAdvancedExam[0];
                }
            }
        }
        return _emptyArray;
    }

    public TeachingMaterialAdvancedExam() {
        clear();
    }

    public TeachingMaterialAdvancedExam clear() {
        this.title = "";
        this.subTitle = "";
        this.status = 0;
        this.schema = "";
        this.imageUrl = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.title.equals("")) {
            output.writeString(1, this.title);
        }
        if (!this.subTitle.equals("")) {
            output.writeString(2, this.subTitle);
        }
        if (this.status != 0) {
            // int32 is written as a varint: a status of 5 takes the tag byte 24 plus 1 value byte,
            // while a negative status is sign-extended to 10 value bytes.
            output.writeInt32(3, this.status);
        }
        if (!this.schema.equals("")) {
            output.writeString(4, this.schema);
        }
        if (!this.imageUrl.equals("")) {
            output.writeString(5, this.imageUrl);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.title.equals("")) {
            // Example: a 4-character ASCII title costs 1 tag byte, 1 length byte and 4 data bytes,
            // 6 in all. Every check here must mirror writeTo, because a parent message uses this
            // total as the length prefix.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
        }
        if (!this.subTitle.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.subTitle);
        }
        if (this.status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.status);
        }
        if (!this.schema.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.schema);
        }
        if (!this.imageUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.imageUrl);
        }
        return size;
    }

    @Override
    public TeachingMaterialAdvancedExam mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A tag is the field number shifted left 3 plus the wire type. Tags 10, 18, 34 and 42
            // are length-delimited strings for fields 1, 2, 4 and 5, and 24 is the varint status
            // of field 3. A repeated tag overwrites the earlier value.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.title = input.readString();
                    break;
                case 18:
                    this.subTitle = input.readString();
                    break;
                case 24:
                    this.status = input.readInt32();
                    break;
                case 34:
                    this.schema = input.readString();
                    break;
                case 42:
                    this.imageUrl = input.readString();
                    break;
                default:
                    // Unknown fields are skipped; a false result stops parsing and returns what
                    // was read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Builds a fresh instance, so fields absent from the data keep the defaults from clear(); bad
     * data raises InvalidProtocolBufferNanoException.
     */
    public static TeachingMaterialAdvancedExam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TeachingMaterialAdvancedExam(), data);
    }
}
