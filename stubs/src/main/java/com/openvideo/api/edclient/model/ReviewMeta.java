/*
 * Stand-in for the maker's generated API model of the advanced review result's tip card (a protobuf-nano
 * message of the word tutor backend): the card's icon, text, button and schema, and the review's id.
 */
package com.openvideo.api.edclient.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Carries five string fields, numbered 1 to 5, that clear resets to empty strings. writeTo and
 * computeSerializedSize leave out any field that is empty, and mergeFrom overwrites a field each
 * time its tag appears. equals here treats any two ReviewMeta objects as equal, and hashCode
 * depends only on the class name, so neither reflects the field values.
 */
public final class ReviewMeta extends MessageNano {
    private static volatile ReviewMeta[] _emptyArray;

    public static ReviewMeta[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReviewMeta[0];
                }
            }
        }
        return _emptyArray;
    }

    public String iconUrl;
    public String desc;
    public String buttonText;
    public String schema;
    public String reviewId;

    public ReviewMeta() {
        clear();
    }

    public ReviewMeta clear() {
        iconUrl = "";
        desc = "";
        buttonText = "";
        schema = "";
        reviewId = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReviewMeta)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!iconUrl.equals("")) {
            output.writeString(1, iconUrl);
        }
        if (!desc.equals("")) {
            output.writeString(2, desc);
        }
        if (!buttonText.equals("")) {
            output.writeString(3, buttonText);
        }
        if (!schema.equals("")) {
            output.writeString(4, schema);
        }
        if (!reviewId.equals("")) {
            output.writeString(5, reviewId);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!iconUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, iconUrl);
        }
        if (!desc.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, desc);
        }
        if (!buttonText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, buttonText);
        }
        if (!schema.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, schema);
        }
        if (!reviewId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, reviewId);
        }
        return size;
    }

    @Override
    public ReviewMeta mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10:
                    iconUrl = input.readString();
                    break;
                case 18:
                    desc = input.readString();
                    break;
                case 26:
                    buttonText = input.readString();
                    break;
                case 34:
                    schema = input.readString();
                    break;
                case 42:
                    reviewId = input.readString();
                    break;
            }
        }
    }

    public static ReviewMeta parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReviewMeta(), data);
    }

    public static ReviewMeta parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReviewMeta().mergeFrom(input);
    }
}
