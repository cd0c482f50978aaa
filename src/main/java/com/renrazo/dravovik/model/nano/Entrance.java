/*
 * Holds one entrance entry as a protobuf nano message with eleven fields: an id, a group index, a
 * type, a title, an icon URL, a nested EntranceExtend, a schema URL, an authority-required int,
 * tag text and two tag colour strings. Ten scalar fields use explicit presence through one bit
 * each in bitField0_, raised by setters and mergeFrom and dropped by the clear methods. writeTo
 * and computeSerializedSize emit such a field exactly when its bit is set. entranceExtend (field
 * 6) has no bit and counts as present when non-null, so bit values stop tracking field numbers
 * after field 5.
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
 * Fields: entranceId (1), groupIndex (2), entranceType (3), title (4), iconUrl (5), entranceExtend
 * (6), schemaUrl (7), authorityRequired (8), tagText (9), tagTextColor (10), tagBackgroudColor
 * (11).
 */
public final class Entrance extends MessageNano {
    private static volatile Entrance[] _emptyArray;
    /**
     * Bit map: 1 entranceId_, 2 groupIndex_, 4 entranceType_, 8 title_, 16 iconUrl_, 32 schemaUrl_
     * (field 7), 64 authorityRequired_ (field 8), 128 tagText_ (field 9), 256 tagTextColor_ (field
     * 10) and 512 tagBackgroudColor_ (field 11). The next free bit is 1024.
     */
    private int bitField0_;
    private int entranceId_;
    private int groupIndex_;
    private int entranceType_;
    private String title_;
    private String iconUrl_;
    /**
     * Public and without a bit: presence is null versus non-null, and callers assign it directly.
     */
    public EntranceExtend entranceExtend;
    private String schemaUrl_;
    private int authorityRequired_;
    private String tagText_;
    private String tagTextColor_;
    private String tagBackgroudColor_;

    public static Entrance[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Entrance[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Returns 0 when unset; hasEntranceId tells that apart from a stored 0.
     */
    public int getEntranceId() {
        return this.entranceId_;
    }

    /**
     * Any int is stored and marked present, including 0, which writeTo will then emit.
     */
    public Entrance setEntranceId(int value) {
        this.entranceId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasEntranceId() {
        return (this.bitField0_ & 1) != 0;
    }

    public Entrance clearEntranceId() {
        this.entranceId_ = 0;
        // -2 is every bit except 1, so only entranceId_'s presence is dropped.
        this.bitField0_ &= -2;
        return this;
    }

    public int getGroupIndex() {
        return this.groupIndex_;
    }

    public Entrance setGroupIndex(int value) {
        this.groupIndex_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasGroupIndex() {
        return (this.bitField0_ & 2) != 0;
    }

    public Entrance clearGroupIndex() {
        this.groupIndex_ = 0;
        // -3 keeps every bit except 2.
        this.bitField0_ &= -3;
        return this;
    }

    public int getEntranceType() {
        return this.entranceType_;
    }

    public Entrance setEntranceType(int value) {
        this.entranceType_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasEntranceType() {
        return (this.bitField0_ & 4) != 0;
    }

    public Entrance clearEntranceType() {
        this.entranceType_ = 0;
        // -5 keeps every bit except 4.
        this.bitField0_ &= -5;
        return this;
    }

    /**
     * Returns "" when unset and never null, since setters reject null and clear and parsing store
     * non-null strings.
     */
    public String getTitle() {
        return this.title_;
    }

    /**
     * Null is rejected before any state changes, so getters, equals and hashCode can rely on
     * non-null strings.
     */
    public Entrance setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 8) != 0;
    }

    public Entrance clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getIconUrl() {
        return this.iconUrl_;
    }

    public Entrance setIconUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.iconUrl_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasIconUrl() {
        return (this.bitField0_ & 16) != 0;
    }

    public Entrance clearIconUrl() {
        this.iconUrl_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public String getSchemaUrl() {
        return this.schemaUrl_;
    }

    /**
     * The schema URL is field 7 but uses bit 32, since field 6 has no bit.
     */
    public Entrance setSchemaUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.schemaUrl_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasSchemaUrl() {
        return (this.bitField0_ & 32) != 0;
    }

    public Entrance clearSchemaUrl() {
        this.schemaUrl_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public int getAuthorityRequired() {
        return this.authorityRequired_;
    }

    /**
     * Field 8 on the wire, bit 64 in bitField0_.
     */
    public Entrance setAuthorityRequired(int value) {
        this.authorityRequired_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasAuthorityRequired() {
        return (this.bitField0_ & 64) != 0;
    }

    public Entrance clearAuthorityRequired() {
        this.authorityRequired_ = 0;
        this.bitField0_ &= -65;
        return this;
    }

    public String getTagText() {
        return this.tagText_;
    }

    public Entrance setTagText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.tagText_ = value;
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasTagText() {
        return (this.bitField0_ & 128) != 0;
    }

    public Entrance clearTagText() {
        this.tagText_ = "";
        this.bitField0_ &= -129;
        return this;
    }

    public String getTagTextColor() {
        return this.tagTextColor_;
    }

    public Entrance setTagTextColor(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.tagTextColor_ = value;
        this.bitField0_ |= 256;
        return this;
    }

    public boolean hasTagTextColor() {
        return (this.bitField0_ & 256) != 0;
    }

    public Entrance clearTagTextColor() {
        this.tagTextColor_ = "";
        this.bitField0_ &= -257;
        return this;
    }

    public String getTagBackgroudColor() {
        return this.tagBackgroudColor_;
    }

    /**
     * Highest presence bit in use, 512, for field 11 on the wire.
     */
    public Entrance setTagBackgroudColor(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.tagBackgroudColor_ = value;
        this.bitField0_ |= 512;
        return this;
    }

    public boolean hasTagBackgroudColor() {
        return (this.bitField0_ & 512) != 0;
    }

    public Entrance clearTagBackgroudColor() {
        this.tagBackgroudColor_ = "";
        // -513 keeps every bit except 512.
        this.bitField0_ &= -513;
        return this;
    }

    public Entrance() {
        clear();
    }

    /**
     * Resets all ten bits in one step and drops entranceExtend, rather than calling each clear
     * method. Setting cachedSize to -1 forces the next size query to recompute.
     */
    public Entrance clear() {
        this.bitField0_ = 0;
        this.entranceId_ = 0;
        this.groupIndex_ = 0;
        this.entranceType_ = 0;
        this.title_ = "";
        this.iconUrl_ = "";
        this.entranceExtend = null;
        this.schemaUrl_ = "";
        this.authorityRequired_ = 0;
        this.tagText_ = "";
        this.tagTextColor_ = "";
        this.tagBackgroudColor_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Entrance)) {
            return false;
        }
        Entrance that = (Entrance) o;
        // Each scalar check needs both the presence bit and the value to match. So
        // setEntranceId(0) differs from an unset id, though both read as 0.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.entranceId_ == that.entranceId_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.groupIndex_ == that.groupIndex_)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.entranceType_ == that.entranceType_)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.iconUrl_.equals(that.iconUrl_))) {
            return false;
        }
        // Null on both sides counts as equal; otherwise the comparison goes to EntranceExtend's
        // equals.
        if (this.entranceExtend == null ? that.entranceExtend != null : !this.entranceExtend.equals(that.entranceExtend)) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.schemaUrl_.equals(that.schemaUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 64) != (that.bitField0_ & 64) || !(this.authorityRequired_ == that.authorityRequired_)) {
            return false;
        }
        if ((this.bitField0_ & 128) != (that.bitField0_ & 128) || !(this.tagText_.equals(that.tagText_))) {
            return false;
        }
        if ((this.bitField0_ & 256) != (that.bitField0_ & 256) || !(this.tagTextColor_.equals(that.tagTextColor_))) {
            return false;
        }
        if ((this.bitField0_ & 512) != (that.bitField0_ & 512) || !(this.tagBackgroudColor_.equals(that.tagBackgroudColor_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from 527 plus the class name's hash, then folds in each field in field order with
        // multiplier 31.
        int result = 527 + getClass().getName().hashCode();
        // int fields are added in directly. Presence bits are not hashed, so objects equal under
        // equals still hash alike.
        result = 31 * result + this.entranceId_;
        result = 31 * result + this.groupIndex_;
        result = 31 * result + this.entranceType_;
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.iconUrl_.hashCode();
        // Null contributes 0, matching equals, which treats two nulls as equal.
        result = 31 * result + (this.entranceExtend == null ? 0 : this.entranceExtend.hashCode());
        result = 31 * result + this.schemaUrl_.hashCode();
        result = 31 * result + this.authorityRequired_;
        result = 31 * result + this.tagText_.hashCode();
        result = 31 * result + this.tagTextColor_.hashCode();
        result = 31 * result + this.tagBackgroudColor_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // writeInt32 sign-extends, so a negative id takes 10 value bytes on the wire while 1
            // to 127 take one.
            output.writeInt32(1, this.entranceId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.groupIndex_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.entranceType_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.title_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(5, this.iconUrl_);
        }
        // Written as a length-delimited sub-message whose length prefix comes from the child's
        // size. The child must therefore not change between sizing and writing.
        if (this.entranceExtend != null) {
            output.writeMessage(6, this.entranceExtend);
        }
        // Written after field 6 to keep ascending field order, though the bit tested is 32 rather
        // than a value tied to field 7.
        if ((this.bitField0_ & 32) != 0) {
            output.writeString(7, this.schemaUrl_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeInt32(8, this.authorityRequired_);
        }
        if ((this.bitField0_ & 128) != 0) {
            output.writeString(9, this.tagText_);
        }
        if ((this.bitField0_ & 256) != 0) {
            output.writeString(10, this.tagTextColor_);
        }
        if ((this.bitField0_ & 512) != 0) {
            output.writeString(11, this.tagBackgroudColor_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must test exactly what writeTo tests. For example, with only title_ set to "ab" the
        // total is 4: one tag byte, one length byte and two string bytes.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.entranceId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.groupIndex_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.entranceType_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.title_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.iconUrl_);
        }
        if (this.entranceExtend != null) {
            // computeMessageSize asks the child for its size, which also refreshes the child's
            // cached size that writeMessage later uses.
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.entranceExtend);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.schemaUrl_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.authorityRequired_);
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.tagText_);
        }
        if ((this.bitField0_ & 256) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.tagTextColor_);
        }
        if ((this.bitField0_ & 512) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.tagBackgroudColor_);
        }
        return size;
    }

    @Override
    public Entrance mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags are field number << 3 | wire type. 8, 16, 24 and 64 are varint fields 1, 2, 3
            // and 8. 34, 42, 58, 74, 82 and 90 are length-delimited strings for fields 4, 5, 7, 9,
            // 10 and 11, and 50 is the field-6 sub-message.
            switch (tag) {
                case 0:
                    // readTag returns 0 at end of input, which ends the loop with the fields read
                    // so far.
                    return this;
                case 8:
                    this.entranceId_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.groupIndex_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.entranceType_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.title_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 42:
                    this.iconUrl_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                case 50:
                    // Reuses an existing entranceExtend, so repeated field-6 entries merge into
                    // one object. No presence bit is set here.
                    if (this.entranceExtend == null) {
                        this.entranceExtend = new EntranceExtend();
                    }
                    input.readMessage(this.entranceExtend);
                    break;
                case 58:
                    this.schemaUrl_ = input.readString();
                    this.bitField0_ |= 32;
                    break;
                // authorityRequired_ arrives as field 8 yet sets bit 64.
                case 64:
                    this.authorityRequired_ = input.readInt32();
                    this.bitField0_ |= 64;
                    break;
                case 74:
                    this.tagText_ = input.readString();
                    this.bitField0_ |= 128;
                    break;
                case 82:
                    this.tagTextColor_ = input.readString();
                    this.bitField0_ |= 256;
                    break;
                case 90:
                    this.tagBackgroudColor_ = input.readString();
                    this.bitField0_ |= 512;
                    break;
                default:
                    // Unknown field numbers, and known numbers with an unexpected wire type, are
                    // skipped. A false result for an end-group tag ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a whole byte array; malformed input throws InvalidProtocolBufferNanoException instead
     * of returning a message.
     */
    public static Entrance parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Entrance(), data);
    }

    /**
     * Reads from the stream's current position until readTag returns 0, at the end of the buffer
     * or of a pushed limit.
     */
    public static Entrance parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Entrance().mergeFrom(input);
    }
}
