/*
 * Protobuf-nano message with nine optional scalar fields, each tracked by a presence bit in
 * bitField0_ in addition to its value. Setters store the value and set the bit, clear methods
 * restore the default and drop the bit, and has methods test it. writeTo, computeSerializedSize
 * and equals all go by the bits, not by whether a value differs from its default. mergeFrom sets
 * the bit for each field it reads, so a value sent explicitly as empty or zero is written again on
 * re-serialization; clear(), run by the constructor, resets all bits and values.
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
 * Fields: title (1), content (2), avatarUrl (3), tagType (4), linkText (5), linkSchema (6),
 * highlightText (7), schema (8), createTime (9).
 */
public final class MyMessage extends MessageNano {
    /**
     * Shared zero-length array, created lazily with a null check outside and inside the library's
     * lock.
     */
    private static volatile MyMessage[] _emptyArray;
    /**
     * Presence bits in field order: 1 title, 2 content, 4 avatarUrl, 8 tagType, 16 linkText, 32
     * linkSchema, 64 highlightText, 128 schema, 256 createTime. Only the low nine bits are used.
     */
    private int bitField0_;
    /**
     * Never null: clear() assigns "", the setter rejects null and readString returns a String, so
     * equals and hashCode call methods on it without checks; the other string fields follow the
     * same rule.
     */
    private String title_;
    private String content_;
    private String avatarUrl_;
    private int tagType_;
    private String linkText_;
    private String linkSchema_;
    private String highlightText_;
    private String schema_;
    private int createTime_;

    public static MyMessage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MyMessage[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        // Returns "" when unset, which looks the same as an empty value set explicitly; hasTitle
        // tells the two apart.
        return this.title_;
    }

    public MyMessage setTitle(String value) {
        // Null is rejected before anything changes, so a failed call leaves both the value and its
        // presence bit as they were.
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        // Marks title present even for "", so writeTo then emits an empty field 1.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public MyMessage clearTitle() {
        this.title_ = "";
        // -2 is ~1 in two's complement, so this clears bit 0 and keeps the other eight presence
        // bits.
        this.bitField0_ &= -2;
        return this;
    }

    public String getContent() {
        return this.content_;
    }

    public MyMessage setContent(String value) {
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

    public MyMessage clearContent() {
        this.content_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getAvatarUrl() {
        return this.avatarUrl_;
    }

    public MyMessage setAvatarUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.avatarUrl_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasAvatarUrl() {
        return (this.bitField0_ & 4) != 0;
    }

    public MyMessage clearAvatarUrl() {
        this.avatarUrl_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public int getTagType() {
        return this.tagType_;
    }

    /**
     * There is no null case for an int, and 0 still sets bit 8, so setTagType(0) differs from an
     * unset tagType both in equals and in the output.
     */
    public MyMessage setTagType(int value) {
        this.tagType_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasTagType() {
        return (this.bitField0_ & 8) != 0;
    }

    public MyMessage clearTagType() {
        this.tagType_ = 0;
        // -9 is ~8, dropping only the tagType bit.
        this.bitField0_ &= -9;
        return this;
    }

    public String getLinkText() {
        return this.linkText_;
    }

    public MyMessage setLinkText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.linkText_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasLinkText() {
        return (this.bitField0_ & 16) != 0;
    }

    public MyMessage clearLinkText() {
        this.linkText_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public String getLinkSchema() {
        return this.linkSchema_;
    }

    public MyMessage setLinkSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.linkSchema_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasLinkSchema() {
        return (this.bitField0_ & 32) != 0;
    }

    public MyMessage clearLinkSchema() {
        this.linkSchema_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public String getHighlightText() {
        return this.highlightText_;
    }

    public MyMessage setHighlightText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.highlightText_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasHighlightText() {
        return (this.bitField0_ & 64) != 0;
    }

    public MyMessage clearHighlightText() {
        this.highlightText_ = "";
        this.bitField0_ &= -65;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public MyMessage setSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.schema_ = value;
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 128) != 0;
    }

    public MyMessage clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -129;
        return this;
    }

    public int getCreateTime() {
        return this.createTime_;
    }

    public MyMessage setCreateTime(int value) {
        this.createTime_ = value;
        // 256 is bit 8, the highest presence bit in use.
        this.bitField0_ |= 256;
        return this;
    }

    public boolean hasCreateTime() {
        return (this.bitField0_ & 256) != 0;
    }

    public MyMessage clearCreateTime() {
        this.createTime_ = 0;
        // -257 is ~256, dropping the createTime bit while bits 0 to 7 stay.
        this.bitField0_ &= -257;
        return this;
    }

    public MyMessage() {
        clear();
    }

    public MyMessage clear() {
        // Drops every presence bit at once; the values below are reset to the defaults that the
        // getters return when a field is unset.
        this.bitField0_ = 0;
        this.title_ = "";
        this.content_ = "";
        this.avatarUrl_ = "";
        this.tagType_ = 0;
        this.linkText_ = "";
        this.linkSchema_ = "";
        this.highlightText_ = "";
        this.schema_ = "";
        this.createTime_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MyMessage)) {
            return false;
        }
        MyMessage that = (MyMessage) o;
        // A field matches only when both presence bits agree and the values are equal. Two unset
        // titles match because clear methods leave both at "", while an unset title and one set to
        // "" do not.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.content_.equals(that.content_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.avatarUrl_.equals(that.avatarUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.tagType_ == that.tagType_)) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.linkText_.equals(that.linkText_))) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.linkSchema_.equals(that.linkSchema_))) {
            return false;
        }
        if ((this.bitField0_ & 64) != (that.bitField0_ & 64) || !(this.highlightText_.equals(that.highlightText_))) {
            return false;
        }
        if ((this.bitField0_ & 128) != (that.bitField0_ & 128) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        if ((this.bitField0_ & 256) != (that.bitField0_ & 256) || !(this.createTime_ == that.createTime_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Mixes in values but not presence bits. Because an unset field always holds its default,
        // equal instances still hash alike; an unset field and one set to its default hash the
        // same yet are unequal.
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.content_.hashCode();
        result = 31 * result + this.avatarUrl_.hashCode();
        result = 31 * result + this.tagType_;
        result = 31 * result + this.linkText_.hashCode();
        result = 31 * result + this.linkSchema_.hashCode();
        result = 31 * result + this.highlightText_.hashCode();
        result = 31 * result + this.schema_.hashCode();
        result = 31 * result + this.createTime_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Presence, not value, decides the output: a title set to "" is written as field 1 with
        // zero length, while one never set is omitted.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.content_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.avatarUrl_);
        }
        if ((this.bitField0_ & 8) != 0) {
            // A negative tagType is written as a ten-byte varint under int32 encoding; the same
            // applies to createTime.
            output.writeInt32(4, this.tagType_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(5, this.linkText_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeString(6, this.linkSchema_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeString(7, this.highlightText_);
        }
        if ((this.bitField0_ & 128) != 0) {
            output.writeString(8, this.schema_);
        }
        if ((this.bitField0_ & 256) != 0) {
            output.writeInt32(9, this.createTime_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Tests the same bits in the same order as writeTo; any mismatch would make the reported
        // size disagree with the bytes written.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.content_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.avatarUrl_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.tagType_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.linkText_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.linkSchema_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.highlightText_);
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.schema_);
        }
        if ((this.bitField0_ & 256) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.createTime_);
        }
        return size;
    }

    @Override
    public MyMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number times 8 plus the wire type. 10, 18, 26, 42, 50, 58 and
            // 66 are the string fields 1–3 and 5–8 (wire type 2); 32 and 72 are the int32 fields 4
            // and 9 (wire type 0).
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.title_ = input.readString();
                    // Reading a field marks it present, so an explicit empty string on the wire
                    // survives a round trip. If the same field number occurs again, the last value
                    // wins.
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.content_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.avatarUrl_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 32:
                    this.tagType_ = input.readInt32();
                    this.bitField0_ |= 8;
                    break;
                case 42:
                    this.linkText_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                case 50:
                    this.linkSchema_ = input.readString();
                    this.bitField0_ |= 32;
                    break;
                case 58:
                    this.highlightText_ = input.readString();
                    this.bitField0_ |= 64;
                    break;
                case 66:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 128;
                    break;
                case 72:
                    this.createTime_ = input.readInt32();
                    this.bitField0_ |= 256;
                    break;
                default:
                    // Anything else is skipped, including a known field number arriving with a
                    // different wire type, since that produces a different tag; only an end-group
                    // tag returns false.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static MyMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses a full byte array into a new instance; fields missing from the data keep their
        // cleared defaults and stay marked absent.
        return MessageNano.mergeFrom(new MyMessage(), data);
    }

    public static MyMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads from the stream until tag 0 or an end-group tag, setting presence bits only for
        // the fields that actually occur.
        return new MyMessage().mergeFrom(input);
    }
}
