/*
 * Describes a protobuf-nano message with seven optional fields: six strings and one int32 errNo,
 * each with its own presence bit in bitField0_. Field number n uses bit 1 << (n - 1), so
 * mentorWechat is bit 1 and errTips is bit 64. Every setter, has, clear, writeTo,
 * computeSerializedSize, equals and mergeFrom case reads or writes that same bit. Only fields
 * whose bit is on are encoded, counted or treated as present in equality. mergeFrom parses tags
 * into fields and bits, and parseFrom runs it on a fresh instance.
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
 * Fields: mentorWechat (1), wechatCode (2), title (3), subTitle (4), schema (5), errNo (6),
 * errTips (7).
 */
public final class RespOfCampInfoPageBody extends MessageNano {
    /**
     * One shared empty array, allocated lazily under the library lock; volatile lets the unlocked
     * read see the array only once it is fully built.
     */
    private static volatile RespOfCampInfoPageBody[] _emptyArray;
    /**
     * Seven bits in use, 1 through 64; higher bits are never set.
     */
    private int bitField0_;
    private String mentorWechat_;
    private String wechatCode_;
    private String title_;
    private String subTitle_;
    private String schema_;
    private int errNo_;
    private String errTips_;

    public static RespOfCampInfoPageBody[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfCampInfoPageBody[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getMentorWechat() {
        return this.mentorWechat_;
    }

    public RespOfCampInfoPageBody setMentorWechat(String value) {
        // All six string setters reject null, so string fields stay non-null for equals and
        // hashCode.
        if (value == null) {
            throw new NullPointerException();
        }
        this.mentorWechat_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasMentorWechat() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfCampInfoPageBody clearMentorWechat() {
        this.mentorWechat_ = "";
        // -2 is ~1: the mask keeps every presence bit except mentorWechat's.
        this.bitField0_ &= -2;
        return this;
    }

    public String getWechatCode() {
        return this.wechatCode_;
    }

    public RespOfCampInfoPageBody setWechatCode(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.wechatCode_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasWechatCode() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfCampInfoPageBody clearWechatCode() {
        this.wechatCode_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public RespOfCampInfoPageBody setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfCampInfoPageBody clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    public RespOfCampInfoPageBody setSubTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.subTitle_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasSubTitle() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfCampInfoPageBody clearSubTitle() {
        this.subTitle_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public RespOfCampInfoPageBody setSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.schema_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 16) != 0;
    }

    public RespOfCampInfoPageBody clearSchema() {
        this.schema_ = "";
        // -17 is ~16, so only the schema bit is cleared while the value goes back to "".
        this.bitField0_ &= -17;
        return this;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfCampInfoPageBody setErrNo(int value) {
        this.errNo_ = value;
        // Bit 32 is set even for 0, so an explicit zero errNo is encoded and reported by hasErrNo.
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 32) != 0;
    }

    public RespOfCampInfoPageBody clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -33;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfCampInfoPageBody setErrTips(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.errTips_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 64) != 0;
    }

    public RespOfCampInfoPageBody clearErrTips() {
        this.errTips_ = "";
        // -65 is ~64, removing only the errTips bit.
        this.bitField0_ &= -65;
        return this;
    }

    public RespOfCampInfoPageBody() {
        // clear supplies every default, so a new instance has empty strings, errNo 0, no bits set
        // and an unknown cached size.
        clear();
    }

    public RespOfCampInfoPageBody clear() {
        this.bitField0_ = 0;
        this.mentorWechat_ = "";
        this.wechatCode_ = "";
        this.title_ = "";
        this.subTitle_ = "";
        this.schema_ = "";
        this.errNo_ = 0;
        this.errTips_ = "";
        // -1 marks the cached encoded size stale after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfCampInfoPageBody)) {
            return false;
        }
        RespOfCampInfoPageBody that = (RespOfCampInfoPageBody) o;
        // Presence must match as well as value, so an unset mentorWechat never equals one set to
        // "".
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.mentorWechat_.equals(that.mentorWechat_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.wechatCode_.equals(that.wechatCode_))) {
            return false;
        }
        // Same rule for title: presence bit 4 and the string value must both match.
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.subTitle_.equals(that.subTitle_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.errNo_ == that.errNo_)) {
            return false;
        }
        if ((this.bitField0_ & 64) != (that.bitField0_ & 64) || !(this.errTips_.equals(that.errTips_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 527 and folds each field in with 31 * result + value in field order; presence
        // bits are ignored, which only means more collisions.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.mentorWechat_.hashCode();
        result = 31 * result + this.wechatCode_.hashCode();
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.subTitle_.hashCode();
        result = 31 * result + this.schema_.hashCode();
        result = 31 * result + this.errNo_;
        result = 31 * result + this.errTips_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in ascending field-number order, each only when its bit is on; an unset
        // field costs no bytes.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.mentorWechat_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.wechatCode_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.title_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.subTitle_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(5, this.schema_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeInt32(6, this.errNo_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeString(7, this.errTips_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // The sum must track writeTo field for field, since callers use it to size buffers and
        // length prefixes.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Example: mentorWechat "ab" adds 4 bytes: one tag byte, one length byte and two UTF-8
            // bytes.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.mentorWechat_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.wechatCode_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.title_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.subTitle_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.schema_);
        }
        if ((this.bitField0_ & 32) != 0) {
            // errNo adds one tag byte plus one to ten varint bytes; a negative value always takes
            // the full ten.
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.errNo_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.errTips_);
        }
        return size;
    }

    @Override
    public RespOfCampInfoPageBody mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 when the input is exhausted, ending the loop at case 0.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 10, 18, 26, 34 and 42 are fields 1 to 5 (n << 3 | 2), all length-delimited
                // strings; a later duplicate overwrites the earlier value.
                case 10:
                    this.mentorWechat_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.wechatCode_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.title_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.subTitle_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 42:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                // 48 is field 6 as a varint (6 << 3 | 0), the only non-string field here.
                case 48:
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 32;
                    break;
                // 58 is field 7 (7 << 3 | 2).
                case 58:
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 64;
                    break;
                default:
                    // Other tags are skipped and discarded, so re-serializing loses them; a false
                    // return (end-group tag) stops the merge early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Bad input surfaces as InvalidProtocolBufferNanoException from the static merge.
     */
    public static RespOfCampInfoPageBody parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespOfCampInfoPageBody(), data);
    }

    /**
     * Reads from the stream's current position until readTag yields 0 or an end-group tag is
     * skipped.
     */
    public static RespOfCampInfoPageBody parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfCampInfoPageBody().mergeFrom(input);
    }
}
