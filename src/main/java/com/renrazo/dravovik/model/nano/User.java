package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A user: the bound WeChat account, avatar, ids (oldUserId: the account before a merge), nick
 * name, gender, birthday, mobile number, level, milestone and whether the account is new.
 */
public final class User extends MessageNano {
    private static volatile User[] _emptyArray;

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

    private int bitField0_;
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

    public String getAvatarUrl() {
        return avatarUrl_;
    }

    public User setAvatarUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        avatarUrl_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasAvatarUrl() {
        return (bitField0_ & 0x1) != 0;
    }

    public User clearAvatarUrl() {
        avatarUrl_ = "";
        bitField0_ &= ~0x1;
        return this;
    }

    public String getUserId() {
        return userId_;
    }

    public User setUserId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        userId_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasUserId() {
        return (bitField0_ & 0x2) != 0;
    }

    public User clearUserId() {
        userId_ = "";
        bitField0_ &= ~0x2;
        return this;
    }

    public String getOldUserId() {
        return oldUserId_;
    }

    public User setOldUserId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        oldUserId_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasOldUserId() {
        return (bitField0_ & 0x4) != 0;
    }

    public User clearOldUserId() {
        oldUserId_ = "";
        bitField0_ &= ~0x4;
        return this;
    }

    public String getNickName() {
        return nickName_;
    }

    public User setNickName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        nickName_ = value;
        bitField0_ |= 0x8;
        return this;
    }

    public boolean hasNickName() {
        return (bitField0_ & 0x8) != 0;
    }

    public User clearNickName() {
        nickName_ = "";
        bitField0_ &= ~0x8;
        return this;
    }

    public int getGender() {
        return gender_;
    }

    public User setGender(int value) {
        gender_ = value;
        bitField0_ |= 0x10;
        return this;
    }

    public boolean hasGender() {
        return (bitField0_ & 0x10) != 0;
    }

    public User clearGender() {
        gender_ = 0;
        bitField0_ &= ~0x10;
        return this;
    }

    public String getBirthday() {
        return birthday_;
    }

    public User setBirthday(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        birthday_ = value;
        bitField0_ |= 0x20;
        return this;
    }

    public boolean hasBirthday() {
        return (bitField0_ & 0x20) != 0;
    }

    public User clearBirthday() {
        birthday_ = "";
        bitField0_ &= ~0x20;
        return this;
    }

    public String getMobile() {
        return mobile_;
    }

    public User setMobile(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        mobile_ = value;
        bitField0_ |= 0x40;
        return this;
    }

    public boolean hasMobile() {
        return (bitField0_ & 0x40) != 0;
    }

    public User clearMobile() {
        mobile_ = "";
        bitField0_ &= ~0x40;
        return this;
    }

    public int getLevelId() {
        return levelId_;
    }

    public User setLevelId(int value) {
        levelId_ = value;
        bitField0_ |= 0x80;
        return this;
    }

    public boolean hasLevelId() {
        return (bitField0_ & 0x80) != 0;
    }

    public User clearLevelId() {
        levelId_ = 0;
        bitField0_ &= ~0x80;
        return this;
    }

    public int getMileStoneId() {
        return mileStoneId_;
    }

    public User setMileStoneId(int value) {
        mileStoneId_ = value;
        bitField0_ |= 0x100;
        return this;
    }

    public boolean hasMileStoneId() {
        return (bitField0_ & 0x100) != 0;
    }

    public User clearMileStoneId() {
        mileStoneId_ = 0;
        bitField0_ &= ~0x100;
        return this;
    }

    public boolean getNewUser() {
        return newUser_;
    }

    public User setNewUser(boolean value) {
        newUser_ = value;
        bitField0_ |= 0x200;
        return this;
    }

    public boolean hasNewUser() {
        return (bitField0_ & 0x200) != 0;
    }

    public User clearNewUser() {
        newUser_ = false;
        bitField0_ &= ~0x200;
        return this;
    }

    public User() {
        clear();
    }

    public User clear() {
        bitField0_ = 0;
        wechatInfo = null;
        avatarUrl_ = "";
        userId_ = "";
        oldUserId_ = "";
        nickName_ = "";
        gender_ = 0;
        birthday_ = "";
        mobile_ = "";
        levelId_ = 0;
        mileStoneId_ = 0;
        newUser_ = false;
        cachedSize = -1;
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
        User other = (User) o;
        if (wechatInfo == null ? other.wechatInfo != null : !wechatInfo.equals(other.wechatInfo)) {
            return false;
        }
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (!avatarUrl_.equals(other.avatarUrl_)) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (!userId_.equals(other.userId_)) {
            return false;
        }
        if ((bitField0_ & 0x4) != (other.bitField0_ & 0x4)) {
            return false;
        }
        if (!oldUserId_.equals(other.oldUserId_)) {
            return false;
        }
        if ((bitField0_ & 0x8) != (other.bitField0_ & 0x8)) {
            return false;
        }
        if (!nickName_.equals(other.nickName_)) {
            return false;
        }
        if ((bitField0_ & 0x10) != (other.bitField0_ & 0x10)) {
            return false;
        }
        if (gender_ != other.gender_) {
            return false;
        }
        if ((bitField0_ & 0x20) != (other.bitField0_ & 0x20)) {
            return false;
        }
        if (!birthday_.equals(other.birthday_)) {
            return false;
        }
        if ((bitField0_ & 0x40) != (other.bitField0_ & 0x40)) {
            return false;
        }
        if (!mobile_.equals(other.mobile_)) {
            return false;
        }
        if ((bitField0_ & 0x80) != (other.bitField0_ & 0x80)) {
            return false;
        }
        if (levelId_ != other.levelId_) {
            return false;
        }
        if ((bitField0_ & 0x100) != (other.bitField0_ & 0x100)) {
            return false;
        }
        if (mileStoneId_ != other.mileStoneId_) {
            return false;
        }
        if ((bitField0_ & 0x200) != (other.bitField0_ & 0x200)) {
            return false;
        }
        if (newUser_ != other.newUser_) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + (wechatInfo == null ? 0 : wechatInfo.hashCode());
        result = 31 * result + avatarUrl_.hashCode();
        result = 31 * result + userId_.hashCode();
        result = 31 * result + oldUserId_.hashCode();
        result = 31 * result + nickName_.hashCode();
        result = 31 * result + gender_;
        result = 31 * result + birthday_.hashCode();
        result = 31 * result + mobile_.hashCode();
        result = 31 * result + levelId_;
        result = 31 * result + mileStoneId_;
        result = 31 * result + (newUser_ ? 1231 : 1237);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (wechatInfo != null) {
            output.writeMessage(1, wechatInfo);
        }
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(2, avatarUrl_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeString(3, userId_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeString(4, oldUserId_);
        }
        if ((bitField0_ & 0x8) != 0) {
            output.writeString(5, nickName_);
        }
        if ((bitField0_ & 0x10) != 0) {
            output.writeInt32(6, gender_);
        }
        if ((bitField0_ & 0x20) != 0) {
            output.writeString(7, birthday_);
        }
        if ((bitField0_ & 0x40) != 0) {
            output.writeString(8, mobile_);
        }
        if ((bitField0_ & 0x80) != 0) {
            output.writeInt32(9, levelId_);
        }
        if ((bitField0_ & 0x100) != 0) {
            output.writeInt32(10, mileStoneId_);
        }
        if ((bitField0_ & 0x200) != 0) {
            output.writeBool(11, newUser_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (wechatInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, wechatInfo);
        }
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, avatarUrl_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, userId_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, oldUserId_);
        }
        if ((bitField0_ & 0x8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, nickName_);
        }
        if ((bitField0_ & 0x10) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, gender_);
        }
        if ((bitField0_ & 0x20) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, birthday_);
        }
        if ((bitField0_ & 0x40) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, mobile_);
        }
        if ((bitField0_ & 0x80) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, levelId_);
        }
        if ((bitField0_ & 0x100) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, mileStoneId_);
        }
        if ((bitField0_ & 0x200) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(11, newUser_);
        }
        return size;
    }

    @Override
    public User mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10: {
                    if (wechatInfo == null) {
                        wechatInfo = new WechatInfo();
                    }
                    input.readMessage(wechatInfo);
                    break;
                }
                case 18: {
                    avatarUrl_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
                case 26: {
                    userId_ = input.readString();
                    bitField0_ |= 0x2;
                    break;
                }
                case 34: {
                    oldUserId_ = input.readString();
                    bitField0_ |= 0x4;
                    break;
                }
                case 42: {
                    nickName_ = input.readString();
                    bitField0_ |= 0x8;
                    break;
                }
                case 48: {
                    gender_ = input.readInt32();
                    bitField0_ |= 0x10;
                    break;
                }
                case 58: {
                    birthday_ = input.readString();
                    bitField0_ |= 0x20;
                    break;
                }
                case 66: {
                    mobile_ = input.readString();
                    bitField0_ |= 0x40;
                    break;
                }
                case 72: {
                    levelId_ = input.readInt32();
                    bitField0_ |= 0x80;
                    break;
                }
                case 80: {
                    mileStoneId_ = input.readInt32();
                    bitField0_ |= 0x100;
                    break;
                }
                case 88: {
                    newUser_ = input.readBool();
                    bitField0_ |= 0x200;
                    break;
                }
            }
        }
    }

    public static User parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new User(), data);
    }

    public static User parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new User().mergeFrom(input);
    }
}
