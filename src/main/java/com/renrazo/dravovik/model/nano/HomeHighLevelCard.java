/*
 * Holds one card message made of an optional nested HomeCardBanner and two optional strings, and
 * converts it to and from the protobuf wire format through the nano runtime. Each string has a
 * presence bit in bitField0_. Setters and mergeFrom raise that bit, and the clear methods drop it.
 * writeTo and computeSerializedSize emit a string only while its bit is set, but they emit the
 * banner whenever it is non-null. mergeFrom reads tags until the input ends, so parseFrom always
 * starts from a fresh instance whose constructor has already run clear().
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
 * Fields: banner (1), content (2), topImageUrl (3).
 */
public final class HomeHighLevelCard extends MessageNano {
    /**
     * Shared zero-length array, created on the first emptyArray call with a check-lock-recheck
     * under the runtime's lazy-init lock; volatile lets other threads see the published reference.
     */
    private static volatile HomeHighLevelCard[] _emptyArray;
    /**
     * Presence bits: 1 marks content_ and 2 marks topImageUrl_; a set bit means the string is
     * written even when it is empty.
     */
    private int bitField0_;
    public HomeCardBanner banner;
    private String content_;
    private String topImageUrl_;

    public static HomeHighLevelCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HomeHighLevelCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getContent() {
        return this.content_;
    }

    /**
     * Rejecting null keeps getContent non-null, and raising bit 1 makes even an empty string count
     * as present.
     */
    public HomeHighLevelCard setContent(String value) {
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

    public HomeHighLevelCard clearContent() {
        this.content_ = "";
        // -2 is ~1, so only the content bit drops and the topImageUrl bit is left as it was.
        this.bitField0_ &= -2;
        return this;
    }

    public String getTopImageUrl() {
        return this.topImageUrl_;
    }

    public HomeHighLevelCard setTopImageUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.topImageUrl_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasTopImageUrl() {
        return (this.bitField0_ & 2) != 0;
    }

    public HomeHighLevelCard clearTopImageUrl() {
        this.topImageUrl_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public HomeHighLevelCard() {
        clear();
    }

    public HomeHighLevelCard clear() {
        this.bitField0_ = 0;
        this.banner = null;
        this.content_ = "";
        this.topImageUrl_ = "";
        // -1 marks MessageNano's cached size as stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HomeHighLevelCard)) {
            return false;
        }
        HomeHighLevelCard that = (HomeHighLevelCard) o;
        if (this.banner == null ? that.banner != null : !this.banner.equals(that.banner)) {
            return false;
        }
        // An unset content and an explicitly set empty content both hold "", but they compare
        // unequal because their presence bits differ.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.content_.equals(that.content_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.topImageUrl_.equals(that.topImageUrl_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Presence bits are left out of the hash; equal instances still hash alike because equals
        // also requires equal field values.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + (this.banner == null ? 0 : this.banner.hashCode());
        result = 31 * result + this.content_.hashCode();
        result = 31 * result + this.topImageUrl_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.banner != null) {
            output.writeMessage(1, this.banner);
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(2, this.content_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(3, this.topImageUrl_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Example: with only content "hi" set, field 2 adds one tag byte, one length byte and two
        // bytes of text, so the result is 4.
        int size = super.computeSerializedSize();
        if (this.banner != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.banner);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.content_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.topImageUrl_);
        }
        return size;
    }

    @Override
    public HomeHighLevelCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at end of input, which ends the merge with the fields read so
                // far.
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (length-delimited); a second banner entry
                // merges into the existing banner object instead of replacing it.
                case 10:
                    if (this.banner == null) {
                        this.banner = new HomeCardBanner();
                    }
                    input.readMessage(this.banner);
                    break;
                case 18:
                    this.content_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 26:
                    this.topImageUrl_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Unknown fields are skipped so newer senders stay readable; a false result
                    // means an end-group tag, which closes this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static HomeHighLevelCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new HomeHighLevelCard(), data);
    }

    public static HomeHighLevelCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new HomeHighLevelCard().mergeFrom(input);
    }
}
