/*
 * Holds six optional reminder settings (four int32, two strings) for one request and converts them
 * to and from the protobuf nano wire format. Each field has a presence bit in bitField0_. Setters
 * and mergeFrom set the bit, the per-field clear methods drop it, and writeTo,
 * computeSerializedSize and equals consult it, so a field explicitly set to 0 or "" is still sent
 * and differs from one never set. writeTo and computeSerializedSize test the same bits, so the
 * computed size matches the bytes written. Setters return this so calls can be chained.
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
 * Fields: wordMemRemind (1), wordMemRemindTime (2), appPushRemind (3), wechatServiceRemind (4),
 * remindTime (5), videoReviewLessonOpen (6).
 */
public final class ReqOfUpdateStudyReminder extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray(). It is volatile so the double-checked
     * lazy creation under InternalNano.LAZY_INIT_LOCK is visible across threads.
     */
    private static volatile ReqOfUpdateStudyReminder[] _emptyArray;
    /**
     * One presence bit per field: 1 wordMemRemind, 2 wordMemRemindTime, 4 appPushRemind, 8
     * wechatServiceRemind, 16 remindTime, 32 videoReviewLessonOpen.
     */
    private int bitField0_;
    private int wordMemRemind_;
    private String wordMemRemindTime_;
    private int appPushRemind_;
    private int wechatServiceRemind_;
    private String remindTime_;
    private int videoReviewLessonOpen_;

    public static ReqOfUpdateStudyReminder[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfUpdateStudyReminder[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getWordMemRemind() {
        return this.wordMemRemind_;
    }

    /**
     * Marks the field present even for 0, so writeTo still emits it. For 0 that is two bytes: tag
     * 8, then value 0.
     */
    public ReqOfUpdateStudyReminder setWordMemRemind(int value) {
        this.wordMemRemind_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasWordMemRemind() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfUpdateStudyReminder clearWordMemRemind() {
        this.wordMemRemind_ = 0;
        // -2 is ~1 in two's complement, so only this field's bit is cleared and the other presence
        // bits stay as they were.
        this.bitField0_ &= -2;
        return this;
    }

    public String getWordMemRemindTime() {
        return this.wordMemRemindTime_;
    }

    public ReqOfUpdateStudyReminder setWordMemRemindTime(String value) {
        // Rejecting null keeps the string fields non-null. equals, hashCode and writeTo rely on
        // this, since they call methods on these strings without a null check.
        if (value == null) {
            throw new NullPointerException();
        }
        this.wordMemRemindTime_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasWordMemRemindTime() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfUpdateStudyReminder clearWordMemRemindTime() {
        this.wordMemRemindTime_ = "";
        // -3 is ~2, so only bit 2 is removed. The value goes back to "" so that equals and
        // hashCode see the default.
        this.bitField0_ &= -3;
        return this;
    }

    public int getAppPushRemind() {
        return this.appPushRemind_;
    }

    public ReqOfUpdateStudyReminder setAppPushRemind(int value) {
        this.appPushRemind_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasAppPushRemind() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfUpdateStudyReminder clearAppPushRemind() {
        this.appPushRemind_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public int getWechatServiceRemind() {
        return this.wechatServiceRemind_;
    }

    public ReqOfUpdateStudyReminder setWechatServiceRemind(int value) {
        this.wechatServiceRemind_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasWechatServiceRemind() {
        return (this.bitField0_ & 8) != 0;
    }

    public ReqOfUpdateStudyReminder clearWechatServiceRemind() {
        this.wechatServiceRemind_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public String getRemindTime() {
        return this.remindTime_;
    }

    public ReqOfUpdateStudyReminder setRemindTime(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.remindTime_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasRemindTime() {
        return (this.bitField0_ & 16) != 0;
    }

    public ReqOfUpdateStudyReminder clearRemindTime() {
        this.remindTime_ = "";
        // -17 is ~16, so only remindTime's presence bit is cleared.
        this.bitField0_ &= -17;
        return this;
    }

    public int getVideoReviewLessonOpen() {
        return this.videoReviewLessonOpen_;
    }

    public ReqOfUpdateStudyReminder setVideoReviewLessonOpen(int value) {
        this.videoReviewLessonOpen_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasVideoReviewLessonOpen() {
        return (this.bitField0_ & 32) != 0;
    }

    public ReqOfUpdateStudyReminder clearVideoReviewLessonOpen() {
        this.videoReviewLessonOpen_ = 0;
        // -33 is ~32, so only bit 32 is cleared.
        this.bitField0_ &= -33;
        return this;
    }

    /**
     * Calling clear() here makes the string fields start as "" rather than null, with every
     * presence bit unset.
     */
    public ReqOfUpdateStudyReminder() {
        clear();
    }

    /**
     * Resets values and presence bits together, and marks the size cache stale with -1, so the
     * instance can be reused as if new.
     */
    public ReqOfUpdateStudyReminder clear() {
        this.bitField0_ = 0;
        this.wordMemRemind_ = 0;
        this.wordMemRemindTime_ = "";
        this.appPushRemind_ = 0;
        this.wechatServiceRemind_ = 0;
        this.remindTime_ = "";
        this.videoReviewLessonOpen_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfUpdateStudyReminder)) {
            return false;
        }
        ReqOfUpdateStudyReminder that = (ReqOfUpdateStudyReminder) o;
        // Each field matches only if both objects agree on presence and on value. For example, an
        // object after setAppPushRemind(0) and a fresh one both hold 0 but differ at bit 4, so
        // they are unequal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.wordMemRemind_ == that.wordMemRemind_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.wordMemRemindTime_.equals(that.wordMemRemindTime_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.appPushRemind_ == that.appPushRemind_)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.wechatServiceRemind_ == that.wechatServiceRemind_)) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.remindTime_.equals(that.remindTime_))) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.videoReviewLessonOpen_ == that.videoReviewLessonOpen_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 527 is 17 * 31, and each field is folded in with factor 31. Presence bits are not mixed
        // in, so unset and explicitly-zero fields hash alike, which stays consistent because
        // equals is the stricter test.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.wordMemRemind_;
        result = 31 * result + this.wordMemRemindTime_.hashCode();
        result = 31 * result + this.appPushRemind_;
        result = 31 * result + this.wechatServiceRemind_;
        result = 31 * result + this.remindTime_.hashCode();
        result = 31 * result + this.videoReviewLessonOpen_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending field-number order and only when their presence bit is
        // set. The base class part is written after them.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.wordMemRemind_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.wordMemRemindTime_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.appPushRemind_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(4, this.wechatServiceRemind_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(5, this.remindTime_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeInt32(6, this.videoReviewLessonOpen_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Sums the same fields under the same bit tests as writeTo. For example, wordMemRemind = 1
        // costs 2 bytes (tag and value). A negative int32 costs 11 bytes, because it is
        // sign-extended to a 10-byte varint. remindTime "ab" costs 1 tag + 1 length + 2 = 4 bytes.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.wordMemRemind_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.wordMemRemindTime_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.appPushRemind_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.wechatServiceRemind_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.remindTime_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.videoReviewLessonOpen_);
        }
        return size;
    }

    @Override
    public ReqOfUpdateStudyReminder mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag packs (field number << 3) | wire type. So 8 is field 1 varint, 18 is field
            // 2 length-delimited, 24, 32 and 48 are fields 3, 4 and 6 varint, and 42 is field 5
            // length-delimited.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // A repeated tag overwrites the earlier value, so the last occurrence wins. A
                // known field arriving with another wire type (for example tag 10 for field 1)
                // falls to default and is skipped.
                case 8:
                    this.wordMemRemind_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.wordMemRemindTime_ = input.readString();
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
                case 42:
                    this.remindTime_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                case 48:
                    this.videoReviewLessonOpen_ = input.readInt32();
                    this.bitField0_ |= 32;
                    break;
                default:
                    // parseUnknownField skips the unrecognized field's bytes. It returns false on
                    // an end-group tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parsing starts from a cleared instance, so fields absent from the data keep their defaults
     * with presence bits unset. Malformed bytes become InvalidProtocolBufferNanoException.
     */
    public static ReqOfUpdateStudyReminder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReqOfUpdateStudyReminder(), data);
    }

    /**
     * Reads from the stream until end of input or an end-group tag. Unlike the byte-array form, it
     * propagates a plain IOException.
     */
    public static ReqOfUpdateStudyReminder parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReqOfUpdateStudyReminder().mergeFrom(input);
    }
}
