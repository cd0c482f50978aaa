/*
 * Holds three strings and two ints, each with its own presence bit in bitField0_, and converts
 * them to and from the protobuf wire format. The bits are 1 for title_, 2 for desc_, 4 for
 * weekCount_, 8 for subDesc_ and 16 for lessonCount_. Each setter ORs its bit in and each clearer
 * masks it out. writeTo, computeSerializedSize and mergeFrom all key off the same bits. The
 * strings are kept non-null throughout because equals and hashCode call methods on them directly.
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
 * Fields: title (1), desc (2), weekCount (3), subDesc (4), lessonCount (5).
 */
public final class WeekPopup extends MessageNano {
    private static volatile WeekPopup[] _emptyArray;
    /**
     * Only the five lowest bits are used; 0 means no field has been set or parsed.
     */
    private int bitField0_;
    private String title_;
    private String desc_;
    private int weekCount_;
    private String subDesc_;
    private int lessonCount_;

    public static WeekPopup[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WeekPopup[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public WeekPopup setTitle(String value) {
        // Rejecting null keeps title_ usable by equals, hashCode and writeTo; the same holds for
        // the other string setters.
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

    public WeekPopup clearTitle() {
        this.title_ = "";
        // -2 keeps all bits but 1, e.g. 0b10011 becomes 0b10010, so the other four fields keep
        // their presence.
        this.bitField0_ &= -2;
        return this;
    }

    public String getDesc() {
        return this.desc_;
    }

    public WeekPopup setDesc(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.desc_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasDesc() {
        return (this.bitField0_ & 2) != 0;
    }

    public WeekPopup clearDesc() {
        this.desc_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getWeekCount() {
        return this.weekCount_;
    }

    public WeekPopup setWeekCount(int value) {
        this.weekCount_ = value;
        // Marks presence so that a count of 0 set here is still written.
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasWeekCount() {
        return (this.bitField0_ & 4) != 0;
    }

    public WeekPopup clearWeekCount() {
        this.weekCount_ = 0;
        // -5 clears bit 4, e.g. 0b11111 becomes 0b11011.
        this.bitField0_ &= -5;
        return this;
    }

    public String getSubDesc() {
        return this.subDesc_;
    }

    public WeekPopup setSubDesc(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.subDesc_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasSubDesc() {
        return (this.bitField0_ & 8) != 0;
    }

    public WeekPopup clearSubDesc() {
        this.subDesc_ = "";
        // -9 clears only bit 8, the subDesc_ flag.
        this.bitField0_ &= -9;
        return this;
    }

    public int getLessonCount() {
        return this.lessonCount_;
    }

    public WeekPopup setLessonCount(int value) {
        this.lessonCount_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasLessonCount() {
        return (this.bitField0_ & 16) != 0;
    }

    public WeekPopup clearLessonCount() {
        this.lessonCount_ = 0;
        // -17 clears bit 16 and leaves the bits for title_ through subDesc_.
        this.bitField0_ &= -17;
        return this;
    }

    public WeekPopup() {
        clear();
    }

    public WeekPopup clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.desc_ = "";
        this.weekCount_ = 0;
        this.subDesc_ = "";
        this.lessonCount_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WeekPopup)) {
            return false;
        }
        WeekPopup that = (WeekPopup) o;
        // Each check compares the presence bit and then the value, so a field set to 0 or ""
        // differs from an unset one.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.desc_.equals(that.desc_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.weekCount_ == that.weekCount_)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.subDesc_.equals(that.subDesc_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.lessonCount_ == that.lessonCount_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.desc_.hashCode();
        // The ints are added directly; the hash ignores the bits, so unset and set-to-default
        // fields hash alike, consistent with equals.
        result = 31 * result + this.weekCount_;
        result = 31 * result + this.subDesc_.hashCode();
        result = 31 * result + this.lessonCount_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.desc_);
        }
        if ((this.bitField0_ & 4) != 0) {
            // A small count is cheap: weekCount_ of 3 costs one tag byte plus one value byte, 2
            // bytes in all, while a negative int32 is sign-extended to a 10-byte varint.
            output.writeInt32(3, this.weekCount_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.subDesc_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeInt32(5, this.lessonCount_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must follow the same bits as writeTo, since the library sizes its output from this
        // total.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.desc_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.weekCount_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.subDesc_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.lessonCount_);
        }
        return size;
    }

    @Override
    public WeekPopup mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.desc_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                // 24 is field 3 and 40 is field 5, both varint; 10, 18 and 34 are fields 1, 2 and
                // 4, all length-delimited.
                case 24:
                    this.weekCount_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.subDesc_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 40:
                    this.lessonCount_ = input.readInt32();
                    this.bitField0_ |= 16;
                    break;
                default:
                    // Unknown fields are skipped and not stored; false ends parsing at an
                    // end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses the whole array into a fresh instance; malformed bytes surface as
     * InvalidProtocolBufferNanoException.
     */
    public static WeekPopup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WeekPopup(), data);
    }

    public static WeekPopup parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WeekPopup().mergeFrom(input);
    }
}
