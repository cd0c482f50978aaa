/*
 * Holds a card message with nine optional strings and two optional nested LineTextStruct messages,
 * and encodes it to and decodes it from the nano wire format. Each string has its own bit in
 * bitField0_, assigned in field order while skipping the two message fields. Those fields, 8 and
 * 9, count as present when non-null. Setters and mergeFrom raise bits, the clear methods lower
 * them, and writeTo and computeSerializedSize emit fields 1 to 11 in order under matching
 * conditions. parseFrom starts from a cleared instance, so any field missing from the input keeps
 * its default.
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
 * Fields: bgIconUrl (1), title (2), slogan (3), cardSchema (4), weMeetTitle (5), weMeetImage (6),
 * weMeetLevel (7, string), joinedCountInfo (8), weMeetTime (9), buttonText (10), buttonSchema (11).
 */
public final class FragmentStudyWeMeetCard extends MessageNano {
    /**
     * Zero-length array shared by all callers of emptyArray. It is volatile for the double-checked
     * lock below.
     */
    private static volatile FragmentStudyWeMeetCard[] _emptyArray;
    /**
     * Presence bits in field order: 1 bgIconUrl_, 2 title_, 4 slogan_, 8 cardSchema_, 16
     * weMeetTitle_, 32 weMeetImage_, 64 weMeetLevel_, 128 buttonText_ and 256 buttonSchema_.
     */
    private int bitField0_;
    private String bgIconUrl_;
    private String title_;
    private String slogan_;
    private String cardSchema_;
    private String weMeetTitle_;
    private String weMeetImage_;
    private String weMeetLevel_;
    /**
     * Absent when null, and it has no bit. Together with weMeetTime, this is why buttonText_
     * (field 10) takes bit 128 right after weMeetLevel_'s 64.
     */
    public LineTextStruct joinedCountInfo;
    public LineTextStruct weMeetTime;
    private String buttonText_;
    private String buttonSchema_;

    public static FragmentStudyWeMeetCard[] emptyArray() {
        if (_emptyArray == null) {
            // The check is repeated inside the lock so that only one array is ever created.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FragmentStudyWeMeetCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getBgIconUrl() {
        return this.bgIconUrl_;
    }

    public FragmentStudyWeMeetCard setBgIconUrl(String value) {
        // Rejecting null keeps equals and hashCode from calling methods on a null string.
        if (value == null) {
            throw new NullPointerException();
        }
        this.bgIconUrl_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasBgIconUrl() {
        return (this.bitField0_ & 1) != 0;
    }

    public FragmentStudyWeMeetCard clearBgIconUrl() {
        this.bgIconUrl_ = "";
        // -2 is ~1, so only bit 1 goes; for example, 3 & -2 = 2.
        this.bitField0_ &= -2;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public FragmentStudyWeMeetCard setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        // Bit 2 corresponds to field 2.
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public FragmentStudyWeMeetCard clearTitle() {
        this.title_ = "";
        // -3 is ~2; for example, 7 & -3 = 5, which keeps bgIconUrl and slogan marked.
        this.bitField0_ &= -3;
        return this;
    }

    public String getSlogan() {
        return this.slogan_;
    }

    public FragmentStudyWeMeetCard setSlogan(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.slogan_ = value;
        // Bit 4 corresponds to field 3.
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasSlogan() {
        return (this.bitField0_ & 4) != 0;
    }

    public FragmentStudyWeMeetCard clearSlogan() {
        this.slogan_ = "";
        // -5 is ~4, so slogan alone is unmarked.
        this.bitField0_ &= -5;
        return this;
    }

    public String getCardSchema() {
        return this.cardSchema_;
    }

    public FragmentStudyWeMeetCard setCardSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.cardSchema_ = value;
        // Bit 8 corresponds to field 4.
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasCardSchema() {
        return (this.bitField0_ & 8) != 0;
    }

    public FragmentStudyWeMeetCard clearCardSchema() {
        this.cardSchema_ = "";
        // -9 is ~8; for example, 15 & -9 = 7.
        this.bitField0_ &= -9;
        return this;
    }

    public String getWeMeetTitle() {
        return this.weMeetTitle_;
    }

    public FragmentStudyWeMeetCard setWeMeetTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.weMeetTitle_ = value;
        // Bit 16 corresponds to field 5.
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasWeMeetTitle() {
        return (this.bitField0_ & 16) != 0;
    }

    public FragmentStudyWeMeetCard clearWeMeetTitle() {
        this.weMeetTitle_ = "";
        // -17 is ~16; for example, 48 & -17 = 32, which leaves weMeetImage marked.
        this.bitField0_ &= -17;
        return this;
    }

    public String getWeMeetImage() {
        return this.weMeetImage_;
    }

    public FragmentStudyWeMeetCard setWeMeetImage(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.weMeetImage_ = value;
        // Bit 32 corresponds to field 6.
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasWeMeetImage() {
        return (this.bitField0_ & 32) != 0;
    }

    public FragmentStudyWeMeetCard clearWeMeetImage() {
        this.weMeetImage_ = "";
        // -33 is ~32; for example, 48 (bits 16 and 32) becomes 16.
        this.bitField0_ &= -33;
        return this;
    }

    public String getWeMeetLevel() {
        return this.weMeetLevel_;
    }

    public FragmentStudyWeMeetCard setWeMeetLevel(String value) {
        this.weMeetLevel_ = value;
        // Bit 64 corresponds to field 7.
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasWeMeetLevel() {
        return (this.bitField0_ & 64) != 0;
    }

    public FragmentStudyWeMeetCard clearWeMeetLevel() {
        this.weMeetLevel_ = "";
        // -65 is ~64, so weMeetLevel alone is unmarked.
        this.bitField0_ &= -65;
        return this;
    }

    public String getButtonText() {
        return this.buttonText_;
    }

    public FragmentStudyWeMeetCard setButtonText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.buttonText_ = value;
        // Bit 128 corresponds to field 10, because fields 8 and 9 use null rather than a bit.
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasButtonText() {
        return (this.bitField0_ & 128) != 0;
    }

    public FragmentStudyWeMeetCard clearButtonText() {
        this.buttonText_ = "";
        // -129 is ~128; for example, 384 (bits 128 and 256) becomes 256.
        this.bitField0_ &= -129;
        return this;
    }

    public String getButtonSchema() {
        return this.buttonSchema_;
    }

    public FragmentStudyWeMeetCard setButtonSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.buttonSchema_ = value;
        // Bit 256 corresponds to field 11, the ninth bit in use.
        this.bitField0_ |= 256;
        return this;
    }

    public boolean hasButtonSchema() {
        return (this.bitField0_ & 256) != 0;
    }

    public FragmentStudyWeMeetCard clearButtonSchema() {
        this.buttonSchema_ = "";
        // -257 is ~256, which clears the highest bit in use and keeps the other eight.
        this.bitField0_ &= -257;
        return this;
    }

    public FragmentStudyWeMeetCard() {
        // Running clear here gives every string "" and every nested message null, with no bits
        // set.
        clear();
    }

    public FragmentStudyWeMeetCard clear() {
        // Zeroing the bits marks all nine strings absent before their values are reset.
        this.bitField0_ = 0;
        this.bgIconUrl_ = "";
        this.title_ = "";
        this.slogan_ = "";
        this.cardSchema_ = "";
        this.weMeetTitle_ = "";
        this.weMeetImage_ = "";
        this.weMeetLevel_ = "";
        // The nested messages are dropped, not emptied, so fields 8 and 9 stop being written.
        this.joinedCountInfo = null;
        this.weMeetTime = null;
        this.buttonText_ = "";
        this.buttonSchema_ = "";
        // -1 forces the next size query to recompute.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FragmentStudyWeMeetCard)) {
            return false;
        }
        FragmentStudyWeMeetCard that = (FragmentStudyWeMeetCard) o;
        // Each string check needs both the presence bit and the value to agree, so "" set
        // explicitly differs from cleared.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.bgIconUrl_.equals(that.bgIconUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.slogan_.equals(that.slogan_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.cardSchema_.equals(that.cardSchema_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.weMeetTitle_.equals(that.weMeetTitle_))) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.weMeetImage_.equals(that.weMeetImage_))) {
            return false;
        }
        if ((this.bitField0_ & 64) != (that.bitField0_ & 64) || !(this.weMeetLevel_.equals(that.weMeetLevel_))) {
            return false;
        }
        // For the nested messages, two nulls match, a single null fails, and otherwise
        // LineTextStruct's equals decides.
        if (this.joinedCountInfo == null ? that.joinedCountInfo != null : !this.joinedCountInfo.equals(that.joinedCountInfo)) {
            return false;
        }
        if (this.weMeetTime == null ? that.weMeetTime != null : !this.weMeetTime.equals(that.weMeetTime)) {
            return false;
        }
        if ((this.bitField0_ & 128) != (that.bitField0_ & 128) || !(this.buttonText_.equals(that.buttonText_))) {
            return false;
        }
        if ((this.bitField0_ & 256) != (that.bitField0_ & 256) || !(this.buttonSchema_.equals(that.buttonSchema_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The bits are not hashed. Equal objects still get equal hashes, because equals also
        // demands equal values.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.bgIconUrl_.hashCode();
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.slogan_.hashCode();
        result = 31 * result + this.cardSchema_.hashCode();
        result = 31 * result + this.weMeetTitle_.hashCode();
        result = 31 * result + this.weMeetImage_.hashCode();
        result = 31 * result + this.weMeetLevel_.hashCode();
        // A null nested message adds 0 before the next multiply by 31.
        result = 31 * result + (this.joinedCountInfo == null ? 0 : this.joinedCountInfo.hashCode());
        result = 31 * result + (this.weMeetTime == null ? 0 : this.weMeetTime.hashCode());
        result = 31 * result + this.buttonText_.hashCode();
        result = 31 * result + this.buttonSchema_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.bgIconUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.title_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.slogan_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.cardSchema_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(5, this.weMeetTitle_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeString(6, this.weMeetImage_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeString(7, this.weMeetLevel_);
        }
        // This sits between fields 7 and 10, so the output keeps ascending field numbers. Its
        // presence is tested by null, not by a bit.
        if (this.joinedCountInfo != null) {
            output.writeMessage(8, this.joinedCountInfo);
        }
        if (this.weMeetTime != null) {
            output.writeMessage(9, this.weMeetTime);
        }
        if ((this.bitField0_ & 128) != 0) {
            output.writeString(10, this.buttonText_);
        }
        if ((this.bitField0_ & 256) != 0) {
            output.writeString(11, this.buttonSchema_);
        }
        // The base class's writeTo runs after this class's own fields.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the base class's size, then adds each field under the same test writeTo
        // uses.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.bgIconUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.slogan_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.cardSchema_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.weMeetTitle_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.weMeetImage_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.weMeetLevel_);
        }
        if (this.joinedCountInfo != null) {
            // computeMessageSize counts the tag, the length prefix and the body of the nested
            // message.
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.joinedCountInfo);
        }
        if (this.weMeetTime != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, this.weMeetTime);
        }
        if ((this.bitField0_ & 128) != 0) {
            // Field 10 is counted under bit 128, the same bit that writeTo checks.
            size += CodedOutputByteBufferNano.computeStringSize(10, this.buttonText_);
        }
        if ((this.bitField0_ & 256) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.buttonSchema_);
        }
        return size;
    }

    @Override
    public FragmentStudyWeMeetCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag of 0 means the input is exhausted.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Each tag is (field << 3) | 2. For example, 10 is field 1, and 58 further down is
                // field 7.
                case 10:
                    this.bgIconUrl_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.title_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.slogan_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.cardSchema_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 42:
                    this.weMeetTitle_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                case 50:
                    this.weMeetImage_ = input.readString();
                    this.bitField0_ |= 32;
                    break;
                case 58:
                    this.weMeetLevel_ = input.readString();
                    this.bitField0_ |= 64;
                    break;
                // 66 is (8 << 3) | 2. A repeat of field 8 merges into the existing LineTextStruct
                // instead of replacing it.
                case 66:
                    if (this.joinedCountInfo == null) {
                        this.joinedCountInfo = new LineTextStruct();
                    }
                    input.readMessage(this.joinedCountInfo);
                    break;
                // 74 is (9 << 3) | 2, and it merges the same way as field 8.
                case 74:
                    if (this.weMeetTime == null) {
                        this.weMeetTime = new LineTextStruct();
                    }
                    input.readMessage(this.weMeetTime);
                    break;
                // 82 is (10 << 3) | 2, which sets bit 128.
                case 82:
                    this.buttonText_ = input.readString();
                    this.bitField0_ |= 128;
                    break;
                // 90 is (11 << 3) | 2, which sets bit 256.
                case 90:
                    this.buttonSchema_ = input.readString();
                    this.bitField0_ |= 256;
                    break;
                default:
                    // Any other tag is skipped without being stored. A false return, at an
                    // end-group tag, ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static FragmentStudyWeMeetCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Wraps the bytes, runs mergeFrom on a new card, and reports malformed data as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new FragmentStudyWeMeetCard(), data);
    }

    public static FragmentStudyWeMeetCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads the card from the stream's current position.
        return new FragmentStudyWeMeetCard().mergeFrom(input);
    }
}
