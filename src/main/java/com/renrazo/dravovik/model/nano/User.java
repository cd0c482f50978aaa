/*
 * Models a user record message: a nested WechatInfo at field 1, plus ten scalar fields numbered 2
 * and 4 through 12. Field 3 has no case, so if it appears in input it is skipped as unknown.
 * Scalar presence lives in bitField0_: setters and mergeFrom set a bit, clear methods drop it, and
 * writeTo and computeSerializedSize emit only fields whose bit is set. The nested message has no
 * bit; it counts as present whenever its reference is non-null. Because mergeFrom reuses an
 * existing WechatInfo, parsing more input into the same object merges into the nested message.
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
 * Fields: wechatInfo (1), avatarUrl (2), userId (4), oldUserId (5), nickName (6),
 * gender (7), birthday (8), mobile (9), levelId (10), mileStoneId (11), newUser (12).
 */
public final class User extends MessageNano {
    /**
     * Zero-length array shared by all callers, created lazily under the library's lock. It is
     * volatile so the unlocked check sees a fully published array.
     */
    private static volatile User[] _emptyArray;
    /**
     * Presence bits: 1 avatarUrl, 4 userId, 8 oldUserId, 16 nickName, 32 gender, 64 birthday, 128
     * mobile, 256 levelId, 512 mileStoneId, 1024 newUser. No method here sets the bit with value
     * 2.
     */
    private int bitField0_;
    /**
     * Public field whose presence is simply non-null: clear sets it to null, mergeFrom creates it
     * when field 1 arrives, and writeTo skips it while null.
     */
    public WechatInfo wechatInfo;
    private String avatarUrl_;
    private String userId_;
    private String oldUserId_;
    private String nickName_;
    private int gender_;
    private String birthday_;
    private String mobile_;
    private int levelId_;
    private int mileStoneId_;
    private boolean newUser_;

    public static User[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new User[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getAvatarUrl() {
        return this.avatarUrl_;
    }

    /**
     * Rejecting null keeps every string field non-null, which equals and hashCode rely on. Setters
     * return this for chaining.
     */
    public User setAvatarUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.avatarUrl_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasAvatarUrl() {
        return (this.bitField0_ & 1) != 0;
    }

    public User clearAvatarUrl() {
        this.avatarUrl_ = "";
        // -2 is ~1: clears only the avatarUrl bit.
        this.bitField0_ &= -2;
        return this;
    }

    public String getUserId() {
        return this.userId_;
    }

    public User setUserId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.userId_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasUserId() {
        return (this.bitField0_ & 4) != 0;
    }

    public User clearUserId() {
        this.userId_ = "";
        // -5 is ~4, the userId bit.
        this.bitField0_ &= -5;
        return this;
    }

    public String getOldUserId() {
        return this.oldUserId_;
    }

    public User setOldUserId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.oldUserId_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasOldUserId() {
        return (this.bitField0_ & 8) != 0;
    }

    public User clearOldUserId() {
        this.oldUserId_ = "";
        // -9 is ~8, the oldUserId bit.
        this.bitField0_ &= -9;
        return this;
    }

    public String getNickName() {
        return this.nickName_;
    }

    public User setNickName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.nickName_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasNickName() {
        return (this.bitField0_ & 16) != 0;
    }

    /** The callers' other spelling of hasNickName: whether the reply carries the nickname. */
    public boolean hasNickname() {
        return hasNickName();
    }

    public User clearNickName() {
        this.nickName_ = "";
        // -17 is ~16, the nickName bit, which hasNickName and hasNickname both read.
        this.bitField0_ &= -17;
        return this;
    }

    public int getGender() {
        return this.gender_;
    }

    public User setGender(int value) {
        // The int is stored as given with no range check. Any value, including 0, sets the
        // presence bit.
        this.gender_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasGender() {
        return (this.bitField0_ & 32) != 0;
    }

    public User clearGender() {
        this.gender_ = 0;
        // -33 is ~32, the gender bit.
        this.bitField0_ &= -33;
        return this;
    }

    public String getBirthday() {
        return this.birthday_;
    }

    public User setBirthday(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.birthday_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasBirthday() {
        return (this.bitField0_ & 64) != 0;
    }

    public User clearBirthday() {
        this.birthday_ = "";
        // -65 is ~64, the birthday bit.
        this.bitField0_ &= -65;
        return this;
    }

    public String getMobile() {
        return this.mobile_;
    }

    public User setMobile(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.mobile_ = value;
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasMobile() {
        return (this.bitField0_ & 128) != 0;
    }

    public User clearMobile() {
        this.mobile_ = "";
        // -129 is ~128, the mobile bit.
        this.bitField0_ &= -129;
        return this;
    }

    public int getLevelId() {
        return this.levelId_;
    }

    public User setLevelId(int value) {
        this.levelId_ = value;
        this.bitField0_ |= 256;
        return this;
    }

    public boolean hasLevelId() {
        return (this.bitField0_ & 256) != 0;
    }

    public User clearLevelId() {
        this.levelId_ = 0;
        // -257 is ~256, the levelId bit.
        this.bitField0_ &= -257;
        return this;
    }

    public int getMileStoneId() {
        return this.mileStoneId_;
    }

    public User setMileStoneId(int value) {
        this.mileStoneId_ = value;
        this.bitField0_ |= 512;
        return this;
    }

    public boolean hasMileStoneId() {
        return (this.bitField0_ & 512) != 0;
    }

    public User clearMileStoneId() {
        this.mileStoneId_ = 0;
        // -513 is ~512, the mileStoneId bit.
        this.bitField0_ &= -513;
        return this;
    }

    public boolean getNewUser() {
        return this.newUser_;
    }

    public User setNewUser(boolean value) {
        this.newUser_ = value;
        this.bitField0_ |= 1024;
        return this;
    }

    public boolean hasNewUser() {
        return (this.bitField0_ & 1024) != 0;
    }

    public User clearNewUser() {
        this.newUser_ = false;
        // -1025 is ~1024, the newUser bit.
        this.bitField0_ &= -1025;
        return this;
    }

    public User() {
        // clear runs here so strings start as "", numbers as 0, the nested message as null and all
        // presence bits as unset.
        clear();
    }

    public User clear() {
        this.bitField0_ = 0;
        this.wechatInfo = null;
        this.avatarUrl_ = "";
        this.userId_ = "";
        this.oldUserId_ = "";
        this.nickName_ = "";
        this.gender_ = 0;
        this.birthday_ = "";
        this.mobile_ = "";
        this.levelId_ = 0;
        this.mileStoneId_ = 0;
        this.newUser_ = false;
        // Marks the base class's cached size as stale so it is recomputed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof User)) {
            return false;
        }
        User that = (User) o;
        // Null-safe comparison of the nested message: two nulls match, null against non-null
        // fails, and otherwise WechatInfo's own equals decides.
        if (this.wechatInfo == null ? that.wechatInfo != null : !this.wechatInfo.equals(that.wechatInfo)) {
            return false;
        }
        // For each scalar field, presence bits and values must both match. Two objects that both
        // lack a field compare its defaults, which are equal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.avatarUrl_.equals(that.avatarUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.userId_.equals(that.userId_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.oldUserId_.equals(that.oldUserId_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.nickName_.equals(that.nickName_))) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.gender_ == that.gender_)) {
            return false;
        }
        if ((this.bitField0_ & 64) != (that.bitField0_ & 64) || !(this.birthday_.equals(that.birthday_))) {
            return false;
        }
        if ((this.bitField0_ & 128) != (that.bitField0_ & 128) || !(this.mobile_.equals(that.mobile_))) {
            return false;
        }
        if ((this.bitField0_ & 256) != (that.bitField0_ & 256) || !(this.levelId_ == that.levelId_)) {
            return false;
        }
        if ((this.bitField0_ & 512) != (that.bitField0_ & 512) || !(this.mileStoneId_ == that.mileStoneId_)) {
            return false;
        }
        if ((this.bitField0_ & 1024) != (that.bitField0_ & 1024) || !(this.newUser_ == that.newUser_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // A null nested message contributes 0. Presence bits are not hashed, which stays
        // consistent with equals because equal objects carry equal values.
        result = 31 * result + (this.wechatInfo == null ? 0 : this.wechatInfo.hashCode());
        result = 31 * result + this.avatarUrl_.hashCode();
        result = 31 * result + this.userId_.hashCode();
        result = 31 * result + this.oldUserId_.hashCode();
        result = 31 * result + this.nickName_.hashCode();
        result = 31 * result + this.gender_;
        result = 31 * result + this.birthday_.hashCode();
        result = 31 * result + this.mobile_.hashCode();
        result = 31 * result + this.levelId_;
        result = 31 * result + this.mileStoneId_;
        result = 31 * result + (this.newUser_ ? 1231 : 1237);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.wechatInfo != null) {
            // writeMessage writes tag 1, a length prefix and then the nested message's own bytes.
            output.writeMessage(1, this.wechatInfo);
        }
        if ((this.bitField0_ & 1) != 0) {
            // The remaining fields follow in number order, each only when its bit is set.
            output.writeString(2, this.avatarUrl_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(4, this.userId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(5, this.oldUserId_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(6, this.nickName_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeInt32(7, this.gender_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeString(8, this.birthday_);
        }
        if ((this.bitField0_ & 128) != 0) {
            output.writeString(9, this.mobile_);
        }
        if ((this.bitField0_ & 256) != 0) {
            output.writeInt32(10, this.levelId_);
        }
        if ((this.bitField0_ & 512) != 0) {
            output.writeInt32(11, this.mileStoneId_);
        }
        if ((this.bitField0_ & 1024) != 0) {
            output.writeBool(12, this.newUser_);
        }
        // The base class write comes last.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must equal what writeTo emits. computeMessageSize counts the tag, the length prefix and
        // the nested size together.
        if (this.wechatInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.wechatInfo);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.avatarUrl_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.userId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.oldUserId_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.nickName_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.gender_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.birthday_);
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.mobile_);
        }
        if ((this.bitField0_ & 256) != 0) {
            // An int32 costs 1 tag byte plus its varint. For example, levelId 300 adds 3 (1 + 2),
            // and any negative value adds 11 because it is sign-extended to 10 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(10, this.levelId_);
        }
        if ((this.bitField0_ & 512) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, this.mileStoneId_);
        }
        if ((this.bitField0_ & 1024) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(12, this.newUser_);
        }
        return size;
    }

    @Override
    public User mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is field << 3 | wire type. For example, 34 is 4<<3|2, a length-delimited
            // userId, and 96 is 12<<3|0, a varint newUser.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Reuses an existing instance so that repeated field-1 entries, or a second
                    // mergeFrom call, merge into one nested message instead of replacing it.
                    if (this.wechatInfo == null) {
                        this.wechatInfo = new WechatInfo();
                    }
                    // Reads a length-prefixed block and merges it into the nested message.
                    input.readMessage(this.wechatInfo);
                    break;
                case 18:
                    // A repeated scalar field overwrites the earlier value, so the last occurrence
                    // wins.
                    this.avatarUrl_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 34:
                    this.userId_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 42:
                    this.oldUserId_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 50:
                    this.nickName_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                case 56:
                    this.gender_ = input.readInt32();
                    this.bitField0_ |= 32;
                    break;
                case 66:
                    this.birthday_ = input.readString();
                    this.bitField0_ |= 64;
                    break;
                case 74:
                    this.mobile_ = input.readString();
                    this.bitField0_ |= 128;
                    break;
                case 80:
                    this.levelId_ = input.readInt32();
                    this.bitField0_ |= 256;
                    break;
                case 88:
                    this.mileStoneId_ = input.readInt32();
                    this.bitField0_ |= 512;
                    break;
                case 96:
                    this.newUser_ = input.readBool();
                    this.bitField0_ |= 1024;
                    break;
                default:
                    // Unknown fields, including field 3, are skipped rather than stored. A false
                    // return marks an end-group tag and stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static User parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses a whole byte array into a fresh instance. Malformed input raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new User(), data);
    }

    public static User parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new User().mergeFrom(input);
    }
}
