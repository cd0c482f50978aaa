/*
 * Holds a pop-up's three optional string fields (title, tip text and button text) as a protobuf
 * nano message with explicit presence. Each field owns one bit in bitField0_ (1, 2, 4), which its
 * setter and mergeFrom turn on and its clear method turns off. writeTo, computeSerializedSize and
 * equals all check those bits, so a field set to an empty string still counts as present and is
 * still written.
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
 * Fields: title (1), tipText (2), buttonText (3).
 */
public final class PopupTip extends MessageNano {
    private static volatile PopupTip[] _emptyArray;
    /**
     * Presence bits are 1 for title, 2 for tipText and 4 for buttonText, and all are zero after
     * clear().
     */
    private int bitField0_;
    private String title_;
    private String tipText_;
    private String buttonText_;

    public static PopupTip[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PopupTip[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public PopupTip setTitle(String value) {
        if (value == null) {
            // Null is refused up front because equals and hashCode call methods on the stored
            // value without checking it.
            throw new NullPointerException();
        }
        this.title_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public PopupTip clearTitle() {
        this.title_ = "";
        // -2 is ~1, so this clears only the title bit and leaves the other presence bits intact.
        this.bitField0_ &= -2;
        return this;
    }

    public String getTipText() {
        return this.tipText_;
    }

    public PopupTip setTipText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.tipText_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasTipText() {
        return (this.bitField0_ & 2) != 0;
    }

    public PopupTip clearTipText() {
        this.tipText_ = "";
        // -3 is ~2, so only the tipText bit is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public String getButtonText() {
        return this.buttonText_;
    }

    public PopupTip setButtonText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.buttonText_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasButtonText() {
        return (this.bitField0_ & 4) != 0;
    }

    public PopupTip clearButtonText() {
        this.buttonText_ = "";
        // -5 is ~4, so only the buttonText bit is cleared.
        this.bitField0_ &= -5;
        return this;
    }

    public PopupTip() {
        clear();
    }

    public PopupTip clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.tipText_ = "";
        this.buttonText_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PopupTip)) {
            return false;
        }
        PopupTip that = (PopupTip) o;
        // Both the presence bit and the value must match. A tip after setTitle("") differs from a
        // fresh tip, whose title is also "" but unset.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.tipText_.equals(that.tipText_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.buttonText_.equals(that.buttonText_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Presence bits are left out of the hash, which stays consistent with equals because equal
        // messages always hold equal strings.
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.tipText_.hashCode();
        result = 31 * result + this.buttonText_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Only fields whose bit is set are written, in field-number order, matching what
        // computeSerializedSize counts.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.tipText_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.buttonText_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.tipText_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.buttonText_);
        }
        return size;
    }

    @Override
    public PopupTip mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Each tag is (field number << 3) | 2 for length-delimited data, so 10, 18 and 26
                // are fields 1, 2 and 3. A repeated tag overwrites the earlier value.
                case 10:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.tipText_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.buttonText_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses into a fresh instance; malformed bytes surface as InvalidProtocolBufferNanoException.
     */
    public static PopupTip parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PopupTip(), data);
    }

    public static PopupTip parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PopupTip().mergeFrom(input);
    }
}
