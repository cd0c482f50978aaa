/*
 * Holds a protobuf nano message with two strings and converts it to and from the wire format.
 * Setters and the parser store a value and raise a presence bit in bitField0_. writeTo and
 * computeSerializedSize emit only the fields whose bit is set, in field-number order. clear resets
 * both strings to "" and drops every bit; because the setters reject null, the getters never
 * return null. PromoteTipsResponse holds these as its repeated tips field and builds each one
 * through this parser.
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
 * Fields: text (1), iconUrl (2).
 */
public final class PromoteTip extends MessageNano {
    /**
     * Shared zero-length array, created once on first request by emptyArray and handed out as the
     * default for repeated fields of this type.
     */
    private static volatile PromoteTip[] _emptyArray;
    /**
     * Presence bits: 1 marks text_ as set and 2 marks iconUrl_ as set. The stored string alone
     * cannot tell an unset field from one set to "".
     */
    private int bitField0_;
    private String text_;
    private String iconUrl_;

    public static PromoteTip[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Checked again under the lock, so two threads that both passed the first test
                // still create only one array.
                if (_emptyArray == null) {
                    _emptyArray = new PromoteTip[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getText() {
        return this.text_;
    }

    public PromoteTip setText(String value) {
        // Rejecting null keeps text_ non-null, which equals, hashCode and writeTo rely on.
        if (value == null) {
            throw new NullPointerException();
        }
        this.text_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasText() {
        return (this.bitField0_ & 1) != 0;
    }

    public PromoteTip clearText() {
        this.text_ = "";
        // -2 is every bit except 1, so only the text bit is dropped and the icon bit is kept.
        this.bitField0_ &= -2;
        return this;
    }

    public String getIconUrl() {
        return this.iconUrl_;
    }

    public PromoteTip setIconUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.iconUrl_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasIconUrl() {
        return (this.bitField0_ & 2) != 0;
    }

    public PromoteTip clearIconUrl() {
        this.iconUrl_ = "";
        // -3 is every bit except 2, so the text bit survives.
        this.bitField0_ &= -3;
        return this;
    }

    public PromoteTip() {
        clear();
    }

    public PromoteTip clear() {
        this.bitField0_ = 0;
        this.text_ = "";
        this.iconUrl_ = "";
        // -1 marks any cached serialized size as stale, so the next size request recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PromoteTip)) {
            return false;
        }
        PromoteTip that = (PromoteTip) o;
        // Presence must match as well as value: an unset text and one set to "" both hold "" but
        // differ in bit 1, so they compare unequal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.text_.equals(that.text_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.iconUrl_.equals(that.iconUrl_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only the values are hashed, not the presence bits; messages that are equal still hash
        // alike because they hold equal strings.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.text_.hashCode();
        result = 31 * result + this.iconUrl_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.text_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.iconUrl_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.text_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.iconUrl_);
        }
        return size;
    }

    @Override
    public PromoteTip mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input is exhausted.
                case 0:
                    return this;
                // 10 is field 1 with the length-delimited wire type, (1 << 3) | 2; 18 below is
                // field 2, (2 << 3) | 2.
                case 10:
                    this.text_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.iconUrl_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Other fields are skipped; a false result, from an end-group tag, ends this
                    // message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are not a well-formed message.
     */
    public static PromoteTip parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PromoteTip(), data);
    }

    public static PromoteTip parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PromoteTip().mergeFrom(input);
    }
}
