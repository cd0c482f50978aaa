/*
 * Carries thirteen scalar protobuf fields describing one user record: booleans, strings, a 64-bit
 * duration and a 32-bit count, each with a presence bit in bitField0_. Field n uses bit 1 << (n -
 * 1), so bits 1 through 4096 cover fields 1 to 13. Setters and mergeFrom set a field's bit, and
 * clearers reset both bit and value. writeTo, computeSerializedSize and equals consult the bits,
 * while hashCode uses values only. clear(), which the constructor runs, makes every string start
 * as "" and every bit 0.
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
 * Fields: inSubscribe (1), activationCode (2), nickname (3), userId (4), defaultSelected (5),
 * canBeSelected (6), cannotSelectedReasonText (7), title (8), showLowValueLabel (9), studyDuration
 * (10), couponCount (11), isVip (12), lowValueLabelText (13).
 */
public final class ConflictUserInfo extends MessageNano {
    /**
     * Shared zero-length array, created lazily with double-checked locking; volatile publishes the
     * reference to other threads.
     */
    private static volatile ConflictUserInfo[] _emptyArray;
    /**
     * Field n's presence is bit 1 << (n - 1). For example, nickname (field 3) uses 4 and
     * lowValueLabelText (field 13) uses 4096.
     */
    private int bitField0_;
    private boolean inSubscribe_;
    private boolean activationCode_;
    /**
     * The six string fields stay non-null, because clear() seeds them with "" and every string
     * setter throws on null. equals, hashCode and writeTo call methods on them directly.
     */
    private String nickname_;
    private String userId_;
    private boolean defaultSelected_;
    private boolean canBeSelected_;
    private String cannotSelectedReasonText_;
    private String title_;
    private boolean showLowValueLabel_;
    /**
     * Sent as int64 field 10; no unit is defined by this code.
     */
    private long studyDuration_;
    /**
     * Sent as int32 field 11. A negative value is encoded as a 10-byte varint under the protobuf
     * int32 encoding.
     */
    private int couponCount_;
    private boolean isVip_;
    private String lowValueLabelText_;

    public static ConflictUserInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ConflictUserInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public boolean getInSubscribe() {
        return this.inSubscribe_;
    }

    public ConflictUserInfo setInSubscribe(boolean value) {
        this.inSubscribe_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasInSubscribe() {
        return (this.bitField0_ & 1) != 0;
    }

    public ConflictUserInfo clearInSubscribe() {
        this.inSubscribe_ = false;
        // -2 is ~1, dropping only the inSubscribe_ bit.
        this.bitField0_ &= -2;
        return this;
    }

    public boolean getActivationCode() {
        return this.activationCode_;
    }

    public ConflictUserInfo setActivationCode(boolean value) {
        this.activationCode_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasActivationCode() {
        return (this.bitField0_ & 2) != 0;
    }

    public ConflictUserInfo clearActivationCode() {
        this.activationCode_ = false;
        this.bitField0_ &= -3;
        return this;
    }

    /**
     * Returns "" when the field was never set. Use hasNickname to tell an unset value from an
     * empty one.
     */
    public String getNickname() {
        return this.nickname_;
    }

    public ConflictUserInfo setNickname(String value) {
        // Rejecting null keeps the non-null rule. When this throws, the field and its bit stay
        // unchanged.
        if (value == null) {
            throw new NullPointerException();
        }
        this.nickname_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasNickname() {
        return (this.bitField0_ & 4) != 0;
    }

    public ConflictUserInfo clearNickname() {
        this.nickname_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getUserId() {
        return this.userId_;
    }

    public ConflictUserInfo setUserId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.userId_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasUserId() {
        return (this.bitField0_ & 8) != 0;
    }

    public ConflictUserInfo clearUserId() {
        this.userId_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public boolean getDefaultSelected() {
        return this.defaultSelected_;
    }

    public ConflictUserInfo setDefaultSelected(boolean value) {
        this.defaultSelected_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasDefaultSelected() {
        return (this.bitField0_ & 16) != 0;
    }

    public ConflictUserInfo clearDefaultSelected() {
        this.defaultSelected_ = false;
        // -17 is ~16. The other twelve presence bits are untouched.
        this.bitField0_ &= -17;
        return this;
    }

    public boolean getCanBeSelected() {
        return this.canBeSelected_;
    }

    public ConflictUserInfo setCanBeSelected(boolean value) {
        this.canBeSelected_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasCanBeSelected() {
        return (this.bitField0_ & 32) != 0;
    }

    public ConflictUserInfo clearCanBeSelected() {
        this.canBeSelected_ = false;
        this.bitField0_ &= -33;
        return this;
    }

    public String getCannotSelectedReasonText() {
        return this.cannotSelectedReasonText_;
    }

    public ConflictUserInfo setCannotSelectedReasonText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.cannotSelectedReasonText_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasCannotSelectedReasonText() {
        return (this.bitField0_ & 64) != 0;
    }

    public ConflictUserInfo clearCannotSelectedReasonText() {
        this.cannotSelectedReasonText_ = "";
        this.bitField0_ &= -65;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public ConflictUserInfo setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 128) != 0;
    }

    public ConflictUserInfo clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -129;
        return this;
    }

    public boolean getShowLowValueLabel() {
        return this.showLowValueLabel_;
    }

    public ConflictUserInfo setShowLowValueLabel(boolean value) {
        this.showLowValueLabel_ = value;
        this.bitField0_ |= 256;
        return this;
    }

    public boolean hasShowLowValueLabel() {
        return (this.bitField0_ & 256) != 0;
    }

    public ConflictUserInfo clearShowLowValueLabel() {
        this.showLowValueLabel_ = false;
        this.bitField0_ &= -257;
        return this;
    }

    /**
     * Returns 0 when unset. hasStudyDuration tells that case apart from an explicit 0.
     */
    public long getStudyDuration() {
        return this.studyDuration_;
    }

    public ConflictUserInfo setStudyDuration(long value) {
        this.studyDuration_ = value;
        this.bitField0_ |= 512;
        return this;
    }

    public boolean hasStudyDuration() {
        return (this.bitField0_ & 512) != 0;
    }

    public ConflictUserInfo clearStudyDuration() {
        this.studyDuration_ = 0L;
        this.bitField0_ &= -513;
        return this;
    }

    public int getCouponCount() {
        return this.couponCount_;
    }

    public ConflictUserInfo setCouponCount(int value) {
        this.couponCount_ = value;
        this.bitField0_ |= 1024;
        return this;
    }

    public boolean hasCouponCount() {
        return (this.bitField0_ & 1024) != 0;
    }

    public ConflictUserInfo clearCouponCount() {
        this.couponCount_ = 0;
        // -1025 is ~1024, clearing only couponCount's bit.
        this.bitField0_ &= -1025;
        return this;
    }

    public boolean getIsVip() {
        return this.isVip_;
    }

    public ConflictUserInfo setIsVip(boolean value) {
        this.isVip_ = value;
        this.bitField0_ |= 2048;
        return this;
    }

    public boolean hasIsVip() {
        return (this.bitField0_ & 2048) != 0;
    }

    public ConflictUserInfo clearIsVip() {
        this.isVip_ = false;
        this.bitField0_ &= -2049;
        return this;
    }

    public String getLowValueLabelText() {
        return this.lowValueLabelText_;
    }

    public ConflictUserInfo setLowValueLabelText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.lowValueLabelText_ = value;
        this.bitField0_ |= 4096;
        return this;
    }

    public boolean hasLowValueLabelText() {
        return (this.bitField0_ & 4096) != 0;
    }

    public ConflictUserInfo clearLowValueLabelText() {
        this.lowValueLabelText_ = "";
        this.bitField0_ &= -4097;
        // -4097 is ~4096, the highest presence bit in use.
        return this;
    }

    public ConflictUserInfo() {
        // clear() provides the non-null string defaults that the rest of the class assumes.
        clear();
    }

    public ConflictUserInfo clear() {
        // Resetting the whole word drops all thirteen presence bits at once.
        this.bitField0_ = 0;
        this.inSubscribe_ = false;
        this.activationCode_ = false;
        this.nickname_ = "";
        this.userId_ = "";
        this.defaultSelected_ = false;
        this.canBeSelected_ = false;
        this.cannotSelectedReasonText_ = "";
        this.title_ = "";
        this.showLowValueLabel_ = false;
        this.studyDuration_ = 0L;
        this.couponCount_ = 0;
        this.isVip_ = false;
        this.lowValueLabelText_ = "";
        // -1 marks the cached serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ConflictUserInfo)) {
            return false;
        }
        ConflictUserInfo that = (ConflictUserInfo) o;
        // Fields are compared in field-number order, and the first mismatch in presence or value
        // returns false. An explicit false and an unset flag compare unequal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.inSubscribe_ == that.inSubscribe_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.activationCode_ == that.activationCode_)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.nickname_.equals(that.nickname_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.userId_.equals(that.userId_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.defaultSelected_ == that.defaultSelected_)) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.canBeSelected_ == that.canBeSelected_)) {
            return false;
        }
        if ((this.bitField0_ & 64) != (that.bitField0_ & 64) || !(this.cannotSelectedReasonText_.equals(that.cannotSelectedReasonText_))) {
            return false;
        }
        if ((this.bitField0_ & 128) != (that.bitField0_ & 128) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 256) != (that.bitField0_ & 256) || !(this.showLowValueLabel_ == that.showLowValueLabel_)) {
            return false;
        }
        if ((this.bitField0_ & 512) != (that.bitField0_ & 512) || !(this.studyDuration_ == that.studyDuration_)) {
            return false;
        }
        if ((this.bitField0_ & 1024) != (that.bitField0_ & 1024) || !(this.couponCount_ == that.couponCount_)) {
            return false;
        }
        if ((this.bitField0_ & 2048) != (that.bitField0_ & 2048) || !(this.isVip_ == that.isVip_)) {
            return false;
        }
        if ((this.bitField0_ & 4096) != (that.bitField0_ & 4096) || !(this.lowValueLabelText_.equals(that.lowValueLabelText_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false. Presence bits
        // are not hashed, so objects that differ only in presence share a hash.
        result = 31 * result + (this.inSubscribe_ ? 1231 : 1237);
        result = 31 * result + (this.activationCode_ ? 1231 : 1237);
        result = 31 * result + this.nickname_.hashCode();
        result = 31 * result + this.userId_.hashCode();
        result = 31 * result + (this.defaultSelected_ ? 1231 : 1237);
        result = 31 * result + (this.canBeSelected_ ? 1231 : 1237);
        result = 31 * result + this.cannotSelectedReasonText_.hashCode();
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + (this.showLowValueLabel_ ? 1231 : 1237);
        // Folds the 64-bit duration into an int the same way Long.hashCode does.
        result = 31 * result + (int) (this.studyDuration_ ^ (this.studyDuration_ >>> 32));
        // The int count contributes its value directly.
        result = 31 * result + this.couponCount_;
        result = 31 * result + (this.isVip_ ? 1231 : 1237);
        result = 31 * result + this.lowValueLabelText_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in ascending field number, and each is written whenever its bit is set. An
        // explicitly set default such as setIsVip(false) is therefore still sent.
        if ((this.bitField0_ & 1) != 0) {
            output.writeBool(1, this.inSubscribe_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeBool(2, this.activationCode_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.nickname_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.userId_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeBool(5, this.defaultSelected_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeBool(6, this.canBeSelected_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeString(7, this.cannotSelectedReasonText_);
        }
        if ((this.bitField0_ & 128) != 0) {
            output.writeString(8, this.title_);
        }
        if ((this.bitField0_ & 256) != 0) {
            output.writeBool(9, this.showLowValueLabel_);
        }
        if ((this.bitField0_ & 512) != 0) {
            output.writeInt64(10, this.studyDuration_);
        }
        if ((this.bitField0_ & 1024) != 0) {
            // setCouponCount(-1) makes this write 11 bytes: tag byte 88 plus a 10-byte varint.
            // computeInt32Size below reports the same 11.
            output.writeInt32(11, this.couponCount_);
        }
        if ((this.bitField0_ & 2048) != 0) {
            output.writeBool(12, this.isVip_);
        }
        if ((this.bitField0_ & 4096) != 0) {
            output.writeString(13, this.lowValueLabelText_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must test the same bits and use the same encodings as writeTo, or an enclosing message's
        // length prefix would disagree with the bytes actually written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.inSubscribe_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.activationCode_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.nickname_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.userId_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.defaultSelected_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.canBeSelected_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.cannotSelectedReasonText_);
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.title_);
        }
        if ((this.bitField0_ & 256) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(9, this.showLowValueLabel_);
        }
        if ((this.bitField0_ & 512) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(10, this.studyDuration_);
        }
        if ((this.bitField0_ & 1024) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, this.couponCount_);
        }
        if ((this.bitField0_ & 2048) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(12, this.isVip_);
        }
        if ((this.bitField0_ & 4096) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(13, this.lowValueLabelText_);
        }
        return size;
    }

    @Override
    public ConflictUserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is (field << 3) | wire type. Tags 8, 16, 40, 48, 72 and 96 are the boolean
            // varint fields 1, 2, 5, 6, 9 and 12. Tags 26, 34, 58, 66 and 106 are the
            // length-delimited strings 3, 4, 7, 8 and 13.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Each case overwrites the field, so the last occurrence in the input wins. It
                // also sets the field's bit, even when the value read is the default.
                case 8:
                    this.inSubscribe_ = input.readBool();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.activationCode_ = input.readBool();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.nickname_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.userId_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 40:
                    this.defaultSelected_ = input.readBool();
                    this.bitField0_ |= 16;
                    break;
                case 48:
                    this.canBeSelected_ = input.readBool();
                    this.bitField0_ |= 32;
                    break;
                case 58:
                    this.cannotSelectedReasonText_ = input.readString();
                    this.bitField0_ |= 64;
                    break;
                case 66:
                    this.title_ = input.readString();
                    this.bitField0_ |= 128;
                    break;
                case 72:
                    this.showLowValueLabel_ = input.readBool();
                    this.bitField0_ |= 256;
                    break;
                // Tag 80 is field 10 as a varint (10 << 3 | 0).
                case 80:
                    this.studyDuration_ = input.readInt64();
                    this.bitField0_ |= 512;
                    break;
                // Tag 88 is field 11 as a varint (11 << 3 | 0).
                case 88:
                    this.couponCount_ = input.readInt32();
                    this.bitField0_ |= 1024;
                    break;
                case 96:
                    this.isVip_ = input.readBool();
                    this.bitField0_ |= 2048;
                    break;
                case 106:
                    this.lowValueLabelText_ = input.readString();
                    this.bitField0_ |= 4096;
                    break;
                default:
                    // Skips fields this class does not know. A false return means an end-group tag
                    // was read, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ConflictUserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Malformed bytes are reported by MessageNano.mergeFrom as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ConflictUserInfo(), data);
    }

    public static ConflictUserInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Starts from a fresh instance, so no earlier values or presence bits carry over, unlike
        // calling mergeFrom on an existing object.
        return new ConflictUserInfo().mergeFrom(input);
    }
}
