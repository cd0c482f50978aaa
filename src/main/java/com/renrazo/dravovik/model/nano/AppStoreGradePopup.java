/*
 * Stores seven string fields as a protobuf nano message, numbered 1 to 7 in declared order.
 * Setters store a non-null value and set the field's presence bit, and clear methods put back the
 * empty string and drop the bit. Only fields whose bit is set are written or sized, and parsing
 * fills fields from matching tags while skipping all other tags.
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
 * Fields: title (1), subTitle (2), imageUrl (3), confirmText (4), confirmSchema (5), cancelText
 * (6), cancelSchema (7).
 */
public final class AppStoreGradePopup extends MessageNano {
    private static volatile AppStoreGradePopup[] _emptyArray;
    /**
     * Bit values: title 1, subTitle 2, imageUrl 4, confirmText 8, confirmSchema 16, cancelText 32,
     * cancelSchema 64, so all seven fit in the low byte.
     */
    private int bitField0_;
    private String title_;
    private String subTitle_;
    private String imageUrl_;
    private String confirmText_;
    private String confirmSchema_;
    private String cancelText_;
    private String cancelSchema_;

    /**
     * Double-checked lazy creation. The unlocked check keeps later calls cheap, the check under
     * InternalNano.LAZY_INIT_LOCK stops two threads from each making an array, and the volatile
     * field lets a non-null read see a complete array.
     */
    public static AppStoreGradePopup[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AppStoreGradePopup[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public AppStoreGradePopup setTitle(String value) {
        // A null value throws before anything changes, so the field and its bit stay as they were.
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public AppStoreGradePopup clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -2;
        // -2 in two's complement has every bit set except the lowest, so only the title's bit is
        // cleared.
        return this;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    public AppStoreGradePopup setSubTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.subTitle_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasSubTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public AppStoreGradePopup clearSubTitle() {
        this.subTitle_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getImageUrl() {
        return this.imageUrl_;
    }

    public AppStoreGradePopup setImageUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.imageUrl_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasImageUrl() {
        return (this.bitField0_ & 4) != 0;
    }

    public AppStoreGradePopup clearImageUrl() {
        this.imageUrl_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getConfirmText() {
        return this.confirmText_;
    }

    public AppStoreGradePopup setConfirmText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.confirmText_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasConfirmText() {
        return (this.bitField0_ & 8) != 0;
    }

    public AppStoreGradePopup clearConfirmText() {
        this.confirmText_ = "";
        // -9 keeps every bit except 8, which is the confirmText bit.
        this.bitField0_ &= -9;
        return this;
    }

    public String getConfirmSchema() {
        return this.confirmSchema_;
    }

    public AppStoreGradePopup setConfirmSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.confirmSchema_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasConfirmSchema() {
        return (this.bitField0_ & 16) != 0;
    }

    public AppStoreGradePopup clearConfirmSchema() {
        this.confirmSchema_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public String getCancelText() {
        return this.cancelText_;
    }

    public AppStoreGradePopup setCancelText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.cancelText_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasCancelText() {
        return (this.bitField0_ & 32) != 0;
    }

    public AppStoreGradePopup clearCancelText() {
        this.cancelText_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public String getCancelSchema() {
        return this.cancelSchema_;
    }

    public AppStoreGradePopup setCancelSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.cancelSchema_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasCancelSchema() {
        return (this.bitField0_ & 64) != 0;
    }

    public AppStoreGradePopup clearCancelSchema() {
        this.cancelSchema_ = "";
        // -65 clears only the value-64 bit. Like the other clear methods, this returns this so
        // that calls can be chained.
        this.bitField0_ &= -65;
        return this;
    }

    public AppStoreGradePopup() {
        clear();
    }

    /**
     * The constructor uses this too. Every string starts as the empty string rather than null,
     * which lets equals and hashCode call methods on them directly.
     */
    public AppStoreGradePopup clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.subTitle_ = "";
        this.imageUrl_ = "";
        this.confirmText_ = "";
        this.confirmSchema_ = "";
        this.cancelText_ = "";
        this.cancelSchema_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AppStoreGradePopup)) {
            return false;
        }
        AppStoreGradePopup that = (AppStoreGradePopup) o;
        // Fails when the two messages disagree on whether title is present or on its value. Since
        // clear and the constructor leave unset fields at the empty string, two unset titles
        // compare equal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.subTitle_.equals(that.subTitle_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.imageUrl_.equals(that.imageUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.confirmText_.equals(that.confirmText_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.confirmSchema_.equals(that.confirmSchema_))) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.cancelText_.equals(that.cancelText_))) {
            return false;
        }
        if ((this.bitField0_ & 64) != (that.bitField0_ & 64) || !(this.cancelSchema_.equals(that.cancelSchema_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from 527 plus the hash of the class name and folds in each string with multiplier
        // 31, in field order. Presence bits are left out, which still fits equals because equal
        // messages have equal strings.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.subTitle_.hashCode();
        result = 31 * result + this.imageUrl_.hashCode();
        result = 31 * result + this.confirmText_.hashCode();
        result = 31 * result + this.confirmSchema_.hashCode();
        result = 31 * result + this.cancelText_.hashCode();
        result = 31 * result + this.cancelSchema_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writing follows field numbers 1 to 7. A field explicitly set to an empty string is still
        // written, as a tag byte and a zero length byte.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.subTitle_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.imageUrl_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.confirmText_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(5, this.confirmSchema_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeString(6, this.cancelText_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeString(7, this.cancelSchema_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Each set field adds its tag, a varint length and its UTF-8 bytes; a 7-character
            // ASCII title adds 1 + 1 + 7 = 9 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.subTitle_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.imageUrl_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.confirmText_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.confirmSchema_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.cancelText_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.cancelSchema_);
        }
        // The total has to match what writeTo emits, because MessageNano sizes its output byte
        // array from this value.
        return size;
    }

    @Override
    public AppStoreGradePopup mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags are the field number times 8 plus wire type 2 for strings: 10, 18, 26 and so
            // on, up to 58 for field 7.
            switch (tag) {
                case 0:
                    return this;
                // A repeated tag overwrites the earlier value, so the last occurrence of a field
                // in the input wins.
                case 10:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.subTitle_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.imageUrl_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.confirmText_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 42:
                    this.confirmSchema_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                case 50:
                    this.cancelText_ = input.readString();
                    this.bitField0_ |= 32;
                    break;
                case 58:
                    this.cancelSchema_ = input.readString();
                    this.bitField0_ |= 64;
                    break;
                default:
                    // Anything not matched is skipped, including a known field number with a
                    // different wire type. A false return, as for an end-group tag, ends the
                    // merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Builds a fresh message and merges the whole array into it; malformed input is reported as
     * InvalidProtocolBufferNanoException.
     */
    public static AppStoreGradePopup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AppStoreGradePopup(), data);
    }

    /**
     * Reads from the stream's current position until a zero tag or an end-group tag.
     */
    public static AppStoreGradePopup parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AppStoreGradePopup().mergeFrom(input);
    }
}
