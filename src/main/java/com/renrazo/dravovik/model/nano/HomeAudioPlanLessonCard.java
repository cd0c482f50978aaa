/*
 * Wire-format message combining an embedded AudioLessonCard, an embedded HomeCardBanner and one
 * optional string. Only the string has a presence bit; the two messages are public fields that
 * count as present when non-null. Parsing merges repeated occurrences of either embedded message
 * into the existing object. writeTo, computeSerializedSize, equals and hashCode all cover the
 * three fields in the same order.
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
 * Fields: card (1), banner (2), content (3).
 */
public final class HomeAudioPlanLessonCard extends MessageNano {
    private static volatile HomeAudioPlanLessonCard[] _emptyArray;
    /**
     * Only bit 1 is used, and it tracks content even though content is field 3.
     */
    private int bitField0_;
    /**
     * Null when absent. It is written as field 1, and mergeFrom creates it on demand.
     */
    public AudioLessonCard card;
    public HomeCardBanner banner;
    private String content_;

    public static HomeAudioPlanLessonCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HomeAudioPlanLessonCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getContent() {
        return this.content_;
    }

    public HomeAudioPlanLessonCard setContent(String value) {
        // Null is refused so content_ stays non-null for equals and hashCode.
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

    public HomeAudioPlanLessonCard clearContent() {
        this.content_ = "";
        // Clears bit 1 alone, since -2 has all bits set except the lowest.
        this.bitField0_ &= -2;
        return this;
    }

    public HomeAudioPlanLessonCard() {
        clear();
    }

    public HomeAudioPlanLessonCard clear() {
        this.bitField0_ = 0;
        // Drops the references to the embedded messages instead of clearing them, so an object a
        // caller still holds is left unchanged.
        this.card = null;
        this.banner = null;
        this.content_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HomeAudioPlanLessonCard)) {
            return false;
        }
        HomeAudioPlanLessonCard that = (HomeAudioPlanLessonCard) o;
        // Nested messages compare through their own equals, and null matches only null.
        if (this.card == null ? that.card != null : !this.card.equals(that.card)) {
            return false;
        }
        if (this.banner == null ? that.banner != null : !this.banner.equals(that.banner)) {
            return false;
        }
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.content_.equals(that.content_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + (this.card == null ? 0 : this.card.hashCode());
        result = 31 * result + (this.banner == null ? 0 : this.banner.hashCode());
        result = 31 * result + this.content_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each embedded message is written with a length prefix under its field number, and null
        // ones are omitted.
        if (this.card != null) {
            output.writeMessage(1, this.card);
        }
        if (this.banner != null) {
            output.writeMessage(2, this.banner);
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(3, this.content_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.card != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.card);
        }
        if (this.banner != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.banner);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.content_);
        }
        return size;
    }

    @Override
    public HomeAudioPlanLessonCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 (field 1, length-delimited) reads into the existing card if there is one,
                // so the fields of two card entries combine.
                case 10:
                    if (this.card == null) {
                        this.card = new AudioLessonCard();
                    }
                    input.readMessage(this.card);
                    break;
                case 18:
                    if (this.banner == null) {
                        this.banner = new HomeCardBanner();
                    }
                    input.readMessage(this.banner);
                    break;
                // Tag 26 is field 3 as a length-delimited string, and a later occurrence
                // overwrites an earlier one.
                case 26:
                    this.content_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                default:
                    // Unknown tags are skipped without being stored. An end-group tag makes
                    // parseUnknownField return false, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static HomeAudioPlanLessonCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new HomeAudioPlanLessonCard(), data);
    }

    public static HomeAudioPlanLessonCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new HomeAudioPlanLessonCard().mergeFrom(input);
    }
}
