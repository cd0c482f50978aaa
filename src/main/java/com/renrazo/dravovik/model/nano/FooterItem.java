/*
 * Holds a two-string message and converts it to and from the protobuf nano wire format. Each
 * string has a bit in bitField0_ that records whether it was set. Setters and mergeFrom raise that
 * bit, the clear methods drop it, and writeTo and computeSerializedSize emit only the fields whose
 * bit is up. The constructor calls clear, which sets both strings to "", so the getters never
 * return null on a fresh instance. Each parseFrom builds a new instance and fills it through
 * mergeFrom.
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
 * Fields: iconUrl (1), content (2).
 */
public final class FooterItem extends MessageNano {
    /**
     * Shared zero-length array, created on first use. It is volatile so that the double-checked
     * lock in emptyArray publishes a fully built array to other threads.
     */
    private static volatile FooterItem[] _emptyArray;
    /**
     * Presence bits: 1 for iconUrl_ (field 1) and 2 for content_ (field 2).
     */
    private int bitField0_;
    private String iconUrl_;
    private String content_;

    public static FooterItem[] emptyArray() {
        if (_emptyArray == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FooterItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getIconUrl() {
        return this.iconUrl_;
    }

    public FooterItem setIconUrl(String value) {
        // Null is rejected because equals and hashCode call methods on the stored strings
        // directly.
        if (value == null) {
            throw new NullPointerException();
        }
        this.iconUrl_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasIconUrl() {
        return (this.bitField0_ & 1) != 0;
    }

    public FooterItem clearIconUrl() {
        this.iconUrl_ = "";
        // -2 is ~1 in two's complement, so this clears bit 1 and keeps bit 2; for example, 3 & -2
        // = 2.
        this.bitField0_ &= -2;
        return this;
    }

    public String getContent() {
        return this.content_;
    }

    public FooterItem setContent(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.content_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasContent() {
        return (this.bitField0_ & 2) != 0;
    }

    public FooterItem clearContent() {
        this.content_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public FooterItem() {
        clear();
    }

    public FooterItem clear() {
        this.bitField0_ = 0;
        this.iconUrl_ = "";
        this.content_ = "";
        // -1 marks the serialized size as not yet computed, so the next size query works it out
        // again.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FooterItem)) {
            return false;
        }
        FooterItem that = (FooterItem) o;
        // A field matches only if both its presence bit and its value agree. A message with
        // content set to "" and one with content cleared therefore compare unequal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.iconUrl_.equals(that.iconUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.content_.equals(that.content_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The presence bits are left out. This stays consistent with equals, because objects that
        // equals accepts always have equal strings.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.iconUrl_.hashCode();
        result = 31 * result + this.content_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.iconUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.content_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // These bit tests are the same ones writeTo uses, so the size reported matches the bytes
        // actually written.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.iconUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.content_);
        }
        return size;
    }

    @Override
    public FooterItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at the end of the input, which ends the loop through case 0.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 10 is (1 << 3) | 2: field 1 with wire type 2 (length-delimited). Likewise, 18 is
                // field 2.
                case 10:
                    this.iconUrl_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.content_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Unknown fields are skipped and not kept. A false result, for an end-group
                    // tag, stops parsing this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static FooterItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // The fresh instance matters: mergeFrom only overwrites the fields it finds, so parsing
        // into a used object would keep its old values.
        return MessageNano.mergeFrom(new FooterItem(), data);
    }

    public static FooterItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FooterItem().mergeFrom(input);
    }
}
