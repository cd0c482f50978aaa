/*
 * Protocol buffer nano message with a single optional string field, userAudioUrl, numbered 1. A
 * presence bit in bitField0_ is raised by setUserAudioUrl and by parsing, and dropped by
 * clearUserAudioUrl and clear. writeTo and computeSerializedSize consult that bit, not the string,
 * to decide whether field 1 goes on the wire.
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
 * Fields: userAudioUrl (1).
 */
public final class LatestDialogue extends MessageNano {
    private static volatile LatestDialogue[] _emptyArray;
    /**
     * Presence mask; only bit 0 is used, for userAudioUrl.
     */
    private int bitField0_;
    /**
     * Reset to the empty string by clear and clearUserAudioUrl rather than null, so it can be
     * dereferenced in equals and hashCode.
     */
    private String userAudioUrl_;

    public static LatestDialogue[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LatestDialogue[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getUserAudioUrl() {
        return this.userAudioUrl_;
    }

    public LatestDialogue setUserAudioUrl(String value) {
        // Rejecting null keeps equals and hashCode, which call methods on the value, from failing.
        if (value == null) {
            throw new NullPointerException();
        }
        this.userAudioUrl_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasUserAudioUrl() {
        return (this.bitField0_ & 1) != 0;
    }

    public LatestDialogue clearUserAudioUrl() {
        this.userAudioUrl_ = "";
        // Masking with -2 (all bits set except the lowest) drops the presence flag while leaving
        // any other bits intact.
        this.bitField0_ &= -2;
        return this;
    }

    public LatestDialogue() {
        clear();
    }

    public LatestDialogue clear() {
        this.bitField0_ = 0;
        this.userAudioUrl_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LatestDialogue)) {
            return false;
        }
        LatestDialogue that = (LatestDialogue) o;
        // Both the presence flag and the text must match, so an explicitly set empty URL differs
        // from an absent one.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.userAudioUrl_.equals(that.userAudioUrl_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.userAudioUrl_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.userAudioUrl_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must test the same bit as writeTo, or the computed size would disagree with the bytes
        // actually written.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.userAudioUrl_);
        }
        return size;
    }

    @Override
    public LatestDialogue mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 10 is (1 << 3) | 2: field 1, length-delimited; reading it marks the field
                // present even when the string is empty.
                case 10:
                    this.userAudioUrl_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static LatestDialogue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LatestDialogue(), data);
    }

    public static LatestDialogue parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LatestDialogue().mergeFrom(input);
    }
}
