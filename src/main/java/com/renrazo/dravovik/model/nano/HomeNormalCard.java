/*
 * Holds a home card with eight optional strings, a repeated string list and an optional nested
 * banner, and moves it to and from the protobuf wire format via the nano runtime. The eight
 * strings each own one bit of bitField0_, from 1 for title_ up to 128 for topImageUrl_, and that
 * bit alone decides whether writeTo and computeSerializedSize emit the string. tipTexts and banner
 * have no bit: writeTo and computeSerializedSize emit them when they hold values. mergeFrom
 * appends repeated entries to tipTexts and overwrites scalar strings, so parsing into a used
 * instance accumulates list entries. parseFrom creates a cleared instance and merges into it.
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
 * Fields: title (1), subTitle (2), tipTexts (3), bgImageUrl (4), lessonImageUrl (5), buttonText
 * (6), schema (7), content (8), banner (9), topImageUrl (10).
 */
public final class HomeNormalCard extends MessageNano {
    /**
     * Lazily built shared empty array, guarded by double-checked locking on the runtime's lock.
     */
    private static volatile HomeNormalCard[] _emptyArray;
    /**
     * Bits 1, 2, 4, 8, 16, 32, 64, 128 mark title_, subTitle_, bgImageUrl_, lessonImageUrl_,
     * buttonText_, schema_, content_ and topImageUrl_ in that order; field numbers 3 and 9 have no
     * bit.
     */
    private int bitField0_;
    private String title_;
    private String subTitle_;
    /**
     * Public and reassignable; writeTo and computeSerializedSize skip a null array and null
     * elements, while equals and hashCode hand it to InternalNano as is.
     */
    public String[] tipTexts;
    private String bgImageUrl_;
    private String lessonImageUrl_;
    private String buttonText_;
    private String schema_;
    private String content_;
    /**
     * Null means absent; there is no presence bit, so any non-null banner is serialized.
     */
    public HomeCardBanner banner;
    private String topImageUrl_;

    public static HomeNormalCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HomeNormalCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public HomeNormalCard setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        // Setting the value and raising the bit together is what makes writeTo emit field 1;
        // assigning title_ alone would not.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public HomeNormalCard clearTitle() {
        this.title_ = "";
        // -2 is ~1, clearing only the title bit.
        this.bitField0_ &= -2;
        return this;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    public HomeNormalCard setSubTitle(String value) {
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

    public HomeNormalCard clearSubTitle() {
        this.subTitle_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getBgImageUrl() {
        return this.bgImageUrl_;
    }

    public HomeNormalCard setBgImageUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bgImageUrl_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasBgImageUrl() {
        return (this.bitField0_ & 4) != 0;
    }

    public HomeNormalCard clearBgImageUrl() {
        this.bgImageUrl_ = "";
        // -5 is ~4; each clear method masks out exactly its own bit, e.g. -129 is ~128 for
        // topImageUrl_.
        this.bitField0_ &= -5;
        return this;
    }

    public String getLessonImageUrl() {
        return this.lessonImageUrl_;
    }

    public HomeNormalCard setLessonImageUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.lessonImageUrl_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasLessonImageUrl() {
        return (this.bitField0_ & 8) != 0;
    }

    public HomeNormalCard clearLessonImageUrl() {
        this.lessonImageUrl_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getButtonText() {
        return this.buttonText_;
    }

    public HomeNormalCard setButtonText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.buttonText_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasButtonText() {
        return (this.bitField0_ & 16) != 0;
    }

    public HomeNormalCard clearButtonText() {
        this.buttonText_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public HomeNormalCard setSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.schema_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 32) != 0;
    }

    public HomeNormalCard clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public String getContent() {
        return this.content_;
    }

    public HomeNormalCard setContent(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.content_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasContent() {
        return (this.bitField0_ & 64) != 0;
    }

    public HomeNormalCard clearContent() {
        this.content_ = "";
        this.bitField0_ &= -65;
        return this;
    }

    public String getTopImageUrl() {
        return this.topImageUrl_;
    }

    public HomeNormalCard setTopImageUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.topImageUrl_ = value;
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasTopImageUrl() {
        return (this.bitField0_ & 128) != 0;
    }

    public HomeNormalCard clearTopImageUrl() {
        this.topImageUrl_ = "";
        this.bitField0_ &= -129;
        return this;
    }

    public HomeNormalCard() {
        clear();
    }

    public HomeNormalCard clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.subTitle_ = "";
        // Uses the runtime's shared empty array instead of null, so a cleared card serializes no
        // tip entries.
        this.tipTexts = WireFormatNano.EMPTY_STRING_ARRAY;
        this.bgImageUrl_ = "";
        this.lessonImageUrl_ = "";
        this.buttonText_ = "";
        this.schema_ = "";
        this.content_ = "";
        this.banner = null;
        this.topImageUrl_ = "";
        // Invalidates the size cached by MessageNano so it is recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HomeNormalCard)) {
            return false;
        }
        HomeNormalCard that = (HomeNormalCard) o;
        // A string compares equal only when both presence and value match, so an explicitly set ""
        // differs from an unset field.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.subTitle_.equals(that.subTitle_))) {
            return false;
        }
        // Compared element by element through InternalNano; the list is compared regardless of
        // presence bits.
        if (!InternalNano.equals(this.tipTexts, that.tipTexts)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.bgImageUrl_.equals(that.bgImageUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.lessonImageUrl_.equals(that.lessonImageUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.buttonText_.equals(that.buttonText_))) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        if ((this.bitField0_ & 64) != (that.bitField0_ & 64) || !(this.content_.equals(that.content_))) {
            return false;
        }
        if (this.banner == null ? that.banner != null : !this.banner.equals(that.banner)) {
            return false;
        }
        if ((this.bitField0_ & 128) != (that.bitField0_ & 128) || !(this.topImageUrl_.equals(that.topImageUrl_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Presence bits are not hashed, which stays consistent with equals because equal instances
        // share every field value.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.subTitle_.hashCode();
        result = 31 * result + InternalNano.hashCode(this.tipTexts);
        result = 31 * result + this.bgImageUrl_.hashCode();
        result = 31 * result + this.lessonImageUrl_.hashCode();
        result = 31 * result + this.buttonText_.hashCode();
        result = 31 * result + this.schema_.hashCode();
        result = 31 * result + this.content_.hashCode();
        result = 31 * result + (this.banner == null ? 0 : this.banner.hashCode());
        result = 31 * result + this.topImageUrl_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.subTitle_);
        }
        // Each non-null element becomes its own field-3 entry in array order; null slots are
        // skipped, so they do not survive a round trip.
        if (this.tipTexts != null && this.tipTexts.length > 0) {
            for (int i = 0; i < this.tipTexts.length; i++) {
                String element = this.tipTexts[i];
                if (element != null) {
                    output.writeString(3, element);
                }
            }
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(4, this.bgImageUrl_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(5, this.lessonImageUrl_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(6, this.buttonText_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeString(7, this.schema_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeString(8, this.content_);
        }
        if (this.banner != null) {
            output.writeMessage(9, this.banner);
        }
        if ((this.bitField0_ & 128) != 0) {
            output.writeString(10, this.topImageUrl_);
        }
        // Field order here matches computeSerializedSize, so the precomputed length agrees with
        // the bytes written.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.subTitle_);
        }
        if (this.tipTexts != null && this.tipTexts.length > 0) {
            for (int i = 0; i < this.tipTexts.length; i++) {
                String element = this.tipTexts[i];
                if (element != null) {
                    // Example: tipTexts {"a", null, "bc"} adds 3 for "a" (tag, length, one byte)
                    // and 4 for "bc", and nothing for the null slot, so it adds 7.
                    size += CodedOutputByteBufferNano.computeStringSize(3, element);
                }
            }
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.bgImageUrl_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.lessonImageUrl_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.buttonText_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.schema_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.content_);
        }
        if (this.banner != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, this.banner);
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.topImageUrl_);
        }
        return size;
    }

    @Override
    public HomeNormalCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags are field number shifted left by 3 plus wire type 2 for strings: 10 is
                // field 1, 82 is field 10.
                case 10:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.subTitle_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26: {
                    // Counts the run of consecutive tag-26 entries, starting with the one whose
                    // tag was just read, so the array grows once per run rather than once per
                    // element.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.tipTexts == null ? 0 : this.tipTexts.length;
                    // Appends to what is already there: with 2 existing tips and a run of 3, the
                    // new array has 5 slots and the old 2 are copied in front.
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.tipTexts, 0, newArray, 0, i);
                    }
                    // Every entry but the last is followed by readTag, which consumes the next
                    // tag-26 header of the run; in the example the loop fills slots 2 and 3.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    // The last slot is read without consuming a tag, so the outer loop's readTag
                    // sees whatever follows the run.
                    newArray[i] = input.readString();
                    this.tipTexts = newArray;
                    break;
                }
                case 34:
                    this.bgImageUrl_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 42:
                    this.lessonImageUrl_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 50:
                    this.buttonText_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                case 58:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 32;
                    break;
                case 66:
                    this.content_ = input.readString();
                    this.bitField0_ |= 64;
                    break;
                case 74:
                    // A repeated banner entry merges into the existing object instead of replacing
                    // it.
                    if (this.banner == null) {
                        this.banner = new HomeCardBanner();
                    }
                    input.readMessage(this.banner);
                    break;
                case 82:
                    this.topImageUrl_ = input.readString();
                    this.bitField0_ |= 128;
                    break;
                default:
                    // Unknown tags are skipped; a false result means an end-group tag, which ends
                    // this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Wraps the whole array in a coded input; bad bytes surface as
     * InvalidProtocolBufferNanoException.
     */
    public static HomeNormalCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new HomeNormalCard(), data);
    }

    public static HomeNormalCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new HomeNormalCard().mergeFrom(input);
    }
}
