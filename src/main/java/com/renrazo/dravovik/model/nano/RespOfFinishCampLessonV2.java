/*
 * Holds six optional fields as a protobuf nano message: a boolean display, three strings iconUrl,
 * title and subTitle, an int errNo and a String errTips. Each field owns one bit of bitField0_ in
 * field order, value 1 for display up to 32 for errTips, and that bit alone decides whether
 * writeTo and computeSerializedSize include the field and whether equals treats it as present.
 * Setters set the bit, clear methods reset both value and bit, and mergeFrom sets the bit of every
 * field it reads, so a field explicitly set to false, 0 or "" is still serialized.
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
 * Fields: display (1), iconUrl (2), title (3), subTitle (4), errNo (5), errTips (6).
 */
public final class RespOfFinishCampLessonV2 extends MessageNano {
    /**
     * Shared zero-length array made lazily by emptyArray; volatile so a non-null read sees a
     * finished array.
     */
    private static volatile RespOfFinishCampLessonV2[] _emptyArray;
    /**
     * Bit values are 1 << (field number - 1): display 1, iconUrl 2, title 4, subTitle 8, errNo 16,
     * errTips 32; each clear method ANDs with the complement of its bit.
     */
    private int bitField0_;
    private boolean display_;
    /**
     * iconUrl_, title_, subTitle_ and errTips_ are never null: clear() sets "" and each setter
     * rejects null.
     */
    private String iconUrl_;
    private String title_;
    private String subTitle_;
    private int errNo_;
    private String errTips_;

    /**
     * Double-checked locking: the lock is only taken while the array is null, and the inner check
     * prevents a second array.
     */
    public static RespOfFinishCampLessonV2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfFinishCampLessonV2[0];
                }
            }
        }
        return _emptyArray;
    }

    public boolean getDisplay() {
        return this.display_;
    }

    /**
     * setDisplay(false) still sets bit 1, so writeTo emits field 1 with false, while a fresh
     * instance writes nothing for it.
     */
    public RespOfFinishCampLessonV2 setDisplay(boolean value) {
        this.display_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasDisplay() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfFinishCampLessonV2 clearDisplay() {
        this.display_ = false;
        // -2 is ~1: clears only display's bit.
        this.bitField0_ &= -2;
        return this;
    }

    public String getIconUrl() {
        return this.iconUrl_;
    }

    public RespOfFinishCampLessonV2 setIconUrl(String value) {
        // Null is rejected here and in the other string setters so the string fields never need
        // null checks.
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

    public RespOfFinishCampLessonV2 clearIconUrl() {
        this.iconUrl_ = "";
        // -3 is ~2: clears only iconUrl's bit.
        this.bitField0_ &= -3;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public RespOfFinishCampLessonV2 setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        // title is field 3, so its bit is 1 << 2 = 4.
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfFinishCampLessonV2 clearTitle() {
        this.title_ = "";
        // -5 is ~4: clears only title's bit.
        this.bitField0_ &= -5;
        return this;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    public RespOfFinishCampLessonV2 setSubTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.subTitle_ = value;
        // subTitle is field 4, bit 1 << 3 = 8.
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasSubTitle() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfFinishCampLessonV2 clearSubTitle() {
        this.subTitle_ = "";
        // -9 is ~8: clears only subTitle's bit.
        this.bitField0_ &= -9;
        return this;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfFinishCampLessonV2 setErrNo(int value) {
        this.errNo_ = value;
        // errNo is field 5, bit 1 << 4 = 16; set even for 0, so the field is still written.
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 16) != 0;
    }

    public RespOfFinishCampLessonV2 clearErrNo() {
        this.errNo_ = 0;
        // -17 is ~16: clears only errNo's bit.
        this.bitField0_ &= -17;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfFinishCampLessonV2 setErrTips(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.errTips_ = value;
        // errTips is field 6, bit 1 << 5 = 32.
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 32) != 0;
    }

    public RespOfFinishCampLessonV2 clearErrTips() {
        this.errTips_ = "";
        // -33 is ~32: clears only errTips's bit.
        this.bitField0_ &= -33;
        return this;
    }

    public RespOfFinishCampLessonV2() {
        clear();
    }

    /**
     * Resets all six values and bits; cachedSize = -1 tells the base class to compute the size
     * again.
     */
    public RespOfFinishCampLessonV2 clear() {
        this.bitField0_ = 0;
        this.display_ = false;
        this.iconUrl_ = "";
        this.title_ = "";
        this.subTitle_ = "";
        this.errNo_ = 0;
        this.errTips_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfFinishCampLessonV2)) {
            return false;
        }
        RespOfFinishCampLessonV2 that = (RespOfFinishCampLessonV2) o;
        // For each field both presence and value must match, so display set to false differs from
        // display unset.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.display_ == that.display_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.iconUrl_.equals(that.iconUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.subTitle_.equals(that.subTitle_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.errNo_ == that.errNo_)) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.errTips_.equals(that.errTips_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; presence bits
        // are not hashed, only values.
        result = 31 * result + (this.display_ ? 1231 : 1237);
        result = 31 * result + this.iconUrl_.hashCode();
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.subTitle_.hashCode();
        result = 31 * result + this.errNo_;
        result = 31 * result + this.errTips_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order, each only when its bit is set, then the base
        // class adds its part.
        if ((this.bitField0_ & 1) != 0) {
            output.writeBool(1, this.display_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.iconUrl_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.title_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.subTitle_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeInt32(5, this.errNo_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeString(6, this.errTips_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Uses the same six bit checks as writeTo so the computed size equals the bytes written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.display_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.iconUrl_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.title_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.subTitle_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.errNo_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.errTips_);
        }
        return size;
    }

    @Override
    public RespOfFinishCampLessonV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at the end of the input, which returns the message.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 = field 1, varint; readBool treats any nonzero varint as true.
                case 8:
                    this.display_ = input.readBool();
                    this.bitField0_ |= 1;
                    break;
                // Tag 18 = field 2 << 3 | 2, a length-delimited string.
                case 18:
                    this.iconUrl_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                // Tag 26 = 3 << 3 | 2.
                case 26:
                    this.title_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                // Tag 34 = 4 << 3 | 2.
                case 34:
                    this.subTitle_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                // Tag 40 = 5 << 3 | 0, varint int32; the last occurrence wins.
                case 40:
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 16;
                    break;
                // Tag 50 = 6 << 3 | 2.
                case 50:
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 32;
                    break;
                default:
                    // Unknown fields are skipped and dropped; an end-group tag makes this return
                    // false and ends parsing with what was read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a complete byte array into a new instance; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static RespOfFinishCampLessonV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespOfFinishCampLessonV2(), data);
    }

    /**
     * Parses from the current position of a coded stream into a new instance.
     */
    public static RespOfFinishCampLessonV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfFinishCampLessonV2().mergeFrom(input);
    }
}
