/*
 * Wraps one optional string, content, as a protobuf nano message, with presence kept in bit 1 of
 * bitField0_. The setter and clearer keep value and bit together, and writeTo and
 * computeSerializedSize emit content only while the bit is set, so an unset message serializes to
 * nothing of its own.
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
 * Fields: content (1).
 */
public final class H5Popup extends MessageNano {
    private static volatile H5Popup[] _emptyArray;
    /**
     * Bit 1 records whether content was set or parsed.
     */
    private int bitField0_;
    private String content_;

    public static H5Popup[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new H5Popup[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getContent() {
        return this.content_;
    }

    /**
     * Null is rejected so content_ stays non-null for equals and hashCode; "" still marks the
     * field present.
     */
    public H5Popup setContent(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.content_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasContent() {
        return (this.bitField0_ & 1) != 0;
    }

    public H5Popup clearContent() {
        this.content_ = "";
        // -2 is the complement of 1, so the bit drops to 0 and content is no longer written.
        this.bitField0_ &= -2;
        return this;
    }

    public H5Popup() {
        clear();
    }

    public H5Popup clear() {
        this.bitField0_ = 0;
        this.content_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof H5Popup)) {
            return false;
        }
        H5Popup that = (H5Popup) o;
        // A set "" and an unset content compare unequal because their presence bits differ.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.content_.equals(that.content_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Presence is not hashed; unset and "" content give the same hash, which equals still
        // tells apart.
        result = 31 * result + this.content_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Must match the check in computeSerializedSize, or the computed size would disagree with
        // the bytes written.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.content_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.content_);
        }
        return size;
    }

    @Override
    public H5Popup mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited; if content appears more than once, the last
                // value read is kept.
                case 10:
                    this.content_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                default:
                    // Unknown fields are skipped; an end-group tag returns false and ends this
                    // message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh instance, throwing InvalidProtocolBufferNanoException
     * on malformed input.
     */
    public static H5Popup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new H5Popup(), data);
    }

    public static H5Popup parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new H5Popup().mergeFrom(input);
    }
}
