/*
 * Carries reminder settings as a protobuf nano message with eight optional fields: int32 values in
 * fields 1, 3, 4, 5 and 7 and strings in fields 2, 6 and 8. Each field has a getter, setter,
 * presence check and clear method; field n uses presence bit 1 << (n - 1) in bitField0_. writeTo
 * and computeSerializedSize emit only fields whose bit is set, in field-number order. mergeFrom
 * sets value and bit for each recognised tag, so a later occurrence of a field overwrites an
 * earlier one.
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
 * Fields: bindWechatService (1), wechatServiceCode (2), appPushRemind (3), wechatServiceRemind
 * (4), videoReviewLessonOpen (5), remindTime (6), wordMemPushRemind (7), wordMemRemindTime (8).
 */
public final class MyStudyReminderResponse extends MessageNano {
    /**
     * Zero-length array shared by every emptyArray caller, created once under the library's
     * lazy-init lock.
     */
    private static volatile MyStudyReminderResponse[] _emptyArray;
    /**
     * Bit k marks field k + 1 as present: 1, 2, 4, 8, 16, 32, 64 and 128 for fields 1 to 8. Only
     * the low eight bits are used.
     */
    private int bitField0_;
    private int bindWechatService_;
    /**
     * The three String fields are never null: the constructor runs clear, which stores "", and the
     * setters reject null. equals and hashCode call methods on them directly and rely on this.
     */
    private String wechatServiceCode_;
    private int appPushRemind_;
    private int wechatServiceRemind_;
    private int videoReviewLessonOpen_;
    private String remindTime_;
    private int wordMemPushRemind_;
    private String wordMemRemindTime_;

    public static MyStudyReminderResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MyStudyReminderResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getBindWechatService() {
        return this.bindWechatService_;
    }

    public MyStudyReminderResponse setBindWechatService(int value) {
        this.bindWechatService_ = value;
        // Marks field 1 present even when value is 0, so writeTo emits an explicit zero rather
        // than omitting it.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasBindWechatService() {
        return (this.bitField0_ & 1) != 0;
    }

    public MyStudyReminderResponse clearBindWechatService() {
        this.bindWechatService_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getWechatServiceCode() {
        return this.wechatServiceCode_;
    }

    public MyStudyReminderResponse setWechatServiceCode(String value) {
        // Rejecting null keeps the non-null invariant that equals, hashCode and writeString depend
        // on; the presence bit is left untouched when this throws.
        if (value == null) {
            throw new NullPointerException();
        }
        this.wechatServiceCode_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasWechatServiceCode() {
        return (this.bitField0_ & 2) != 0;
    }

    public MyStudyReminderResponse clearWechatServiceCode() {
        // Resets to "" rather than null; -3 is ~2, so only the field-2 bit is cleared.
        this.wechatServiceCode_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getAppPushRemind() {
        return this.appPushRemind_;
    }

    public MyStudyReminderResponse setAppPushRemind(int value) {
        this.appPushRemind_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasAppPushRemind() {
        return (this.bitField0_ & 4) != 0;
    }

    public MyStudyReminderResponse clearAppPushRemind() {
        this.appPushRemind_ = 0;
        // -5 is ~4, clearing only the field-3 bit.
        this.bitField0_ &= -5;
        return this;
    }

    public int getWechatServiceRemind() {
        return this.wechatServiceRemind_;
    }

    public MyStudyReminderResponse setWechatServiceRemind(int value) {
        this.wechatServiceRemind_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasWechatServiceRemind() {
        return (this.bitField0_ & 8) != 0;
    }

    public MyStudyReminderResponse clearWechatServiceRemind() {
        this.wechatServiceRemind_ = 0;
        // -9 is ~8, clearing only the field-4 bit.
        this.bitField0_ &= -9;
        return this;
    }

    public int getVideoReviewLessonOpen() {
        return this.videoReviewLessonOpen_;
    }

    public MyStudyReminderResponse setVideoReviewLessonOpen(int value) {
        this.videoReviewLessonOpen_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasVideoReviewLessonOpen() {
        return (this.bitField0_ & 16) != 0;
    }

    public MyStudyReminderResponse clearVideoReviewLessonOpen() {
        this.videoReviewLessonOpen_ = 0;
        // -17 is ~16, clearing only the field-5 bit.
        this.bitField0_ &= -17;
        return this;
    }

    public String getRemindTime() {
        return this.remindTime_;
    }

    public MyStudyReminderResponse setRemindTime(String value) {
        // Same null rule as the other string setters; the field-6 bit is set only after the check
        // passes.
        if (value == null) {
            throw new NullPointerException();
        }
        this.remindTime_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasRemindTime() {
        return (this.bitField0_ & 32) != 0;
    }

    public MyStudyReminderResponse clearRemindTime() {
        this.remindTime_ = "";
        // -33 is ~32, clearing only the field-6 bit.
        this.bitField0_ &= -33;
        return this;
    }

    public int getWordMemPushRemind() {
        return this.wordMemPushRemind_;
    }

    public MyStudyReminderResponse setWordMemPushRemind(int value) {
        this.wordMemPushRemind_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasWordMemPushRemind() {
        return (this.bitField0_ & 64) != 0;
    }

    public MyStudyReminderResponse clearWordMemPushRemind() {
        this.wordMemPushRemind_ = 0;
        // -65 is ~64, clearing only the field-7 bit.
        this.bitField0_ &= -65;
        return this;
    }

    public String getWordMemRemindTime() {
        return this.wordMemRemindTime_;
    }

    public MyStudyReminderResponse setWordMemRemindTime(String value) {
        // Same null rule; the field-8 bit, 128, is set only once a value is stored.
        if (value == null) {
            throw new NullPointerException();
        }
        this.wordMemRemindTime_ = value;
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasWordMemRemindTime() {
        return (this.bitField0_ & 128) != 0;
    }

    public MyStudyReminderResponse clearWordMemRemindTime() {
        this.wordMemRemindTime_ = "";
        // -129 is ~128, clearing bit 7 and leaving the seven lower presence bits intact.
        this.bitField0_ &= -129;
        return this;
    }

    public MyStudyReminderResponse() {
        // Runs clear so the strings start as "" and no field is marked present.
        clear();
    }

    public MyStudyReminderResponse clear() {
        this.bitField0_ = 0;
        this.bindWechatService_ = 0;
        this.wechatServiceCode_ = "";
        this.appPushRemind_ = 0;
        this.wechatServiceRemind_ = 0;
        this.videoReviewLessonOpen_ = 0;
        this.remindTime_ = "";
        this.wordMemPushRemind_ = 0;
        this.wordMemRemindTime_ = "";
        // -1 is the library's marker for a size not yet computed, so a reused instance cannot
        // report a stale size.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MyStudyReminderResponse)) {
            return false;
        }
        MyStudyReminderResponse that = (MyStudyReminderResponse) o;
        // Each check fails on a presence mismatch or a value mismatch; because clear methods reset
        // values, two unset fields both hold their defaults and compare equal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.bindWechatService_ == that.bindWechatService_)) {
            return false;
        }
        // Calls equals on this side's string directly, relying on the non-null invariant.
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.wechatServiceCode_.equals(that.wechatServiceCode_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.appPushRemind_ == that.appPushRemind_)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.wechatServiceRemind_ == that.wechatServiceRemind_)) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.videoReviewLessonOpen_ == that.videoReviewLessonOpen_)) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.remindTime_.equals(that.remindTime_))) {
            return false;
        }
        if ((this.bitField0_ & 64) != (that.bitField0_ & 64) || !(this.wordMemPushRemind_ == that.wordMemPushRemind_)) {
            return false;
        }
        if ((this.bitField0_ & 128) != (that.bitField0_ & 128) || !(this.wordMemRemindTime_.equals(that.wordMemRemindTime_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes all eight values but no presence bits, so instances differing only in presence
        // collide; equals still tells them apart.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.bindWechatService_;
        result = 31 * result + this.wechatServiceCode_.hashCode();
        result = 31 * result + this.appPushRemind_;
        result = 31 * result + this.wechatServiceRemind_;
        result = 31 * result + this.videoReviewLessonOpen_;
        result = 31 * result + this.remindTime_.hashCode();
        result = 31 * result + this.wordMemPushRemind_;
        result = 31 * result + this.wordMemRemindTime_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order, one guarded block per presence bit; a field
        // with its bit clear contributes no bytes.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.bindWechatService_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.wechatServiceCode_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.appPushRemind_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(4, this.wechatServiceRemind_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeInt32(5, this.videoReviewLessonOpen_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeString(6, this.remindTime_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeInt32(7, this.wordMemPushRemind_);
        }
        if ((this.bitField0_ & 128) != 0) {
            output.writeString(8, this.wordMemRemindTime_);
        }
        // Runs the base class's write step after this message's own fields.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the base class size and adds one term per present field, mirroring writeTo
        // so the computed size matches the bytes written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.bindWechatService_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // computeStringSize counts the tag, the length prefix and the UTF-8 bytes of the
            // string.
            size += CodedOutputByteBufferNano.computeStringSize(2, this.wechatServiceCode_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.appPushRemind_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.wechatServiceRemind_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.videoReviewLessonOpen_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.remindTime_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.wordMemPushRemind_);
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.wordMemRemindTime_);
        }
        return size;
    }

    @Override
    public MyStudyReminderResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag = field number << 3 | wire type. Varint fields give 8, 24, 32, 40 and 56; string
            // fields use wire type 2, giving 18, 50 and 66 (8 << 3 | 2). 0 means the input is
            // exhausted.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // Each recognised tag overwrites the stored value and sets its bit, so when a
                    // field appears twice the last value wins.
                    this.bindWechatService_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.wechatServiceCode_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.appPushRemind_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 32:
                    this.wechatServiceRemind_ = input.readInt32();
                    this.bitField0_ |= 8;
                    break;
                case 40:
                    this.videoReviewLessonOpen_ = input.readInt32();
                    this.bitField0_ |= 16;
                    break;
                case 50:
                    this.remindTime_ = input.readString();
                    this.bitField0_ |= 32;
                    break;
                case 56:
                    this.wordMemPushRemind_ = input.readInt32();
                    this.bitField0_ |= 64;
                    break;
                case 66:
                    this.wordMemRemindTime_ = input.readString();
                    this.bitField0_ |= 128;
                    break;
                default:
                    // Skips fields this message does not define; a false return, as on an
                    // end-group tag, ends the merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static MyStudyReminderResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Wraps the bytes in a coded input and throws InvalidProtocolBufferNanoException on
        // malformed data.
        return MessageNano.mergeFrom(new MyStudyReminderResponse(), data);
    }

    public static MyStudyReminderResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads until the input ends, or until an end-group tag makes parseUnknownField return
        // false.
        return new MyStudyReminderResponse().mergeFrom(input);
    }
}
