/*
 * Holds one user's profile as a nano protobuf message with ten optional scalar fields, and
 * converts it to and from the protobuf wire format. Each field has a presence bit in bitField0_.
 * Setters and mergeFrom turn the bit on, the clear methods turn it off, and writeTo and
 * computeSerializedSize emit only fields whose bit is on. Parsing starts from a new instance whose
 * constructor calls clear, and mergeFrom then reads tags until the input ends. The string setters,
 * both parse methods, and the serialization, equals and hashCode methods first call
 * PatchProxy.proxy; when it reports isSupported, they return its result and skip their own body.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class UserBasicInfo extends MessageNano {
    /**
     * Shared zero-length array created lazily by emptyArray. It is volatile so that the
     * double-checked locking there publishes it safely to other threads.
     */
    private static volatile UserBasicInfo[] _emptyArray;
    /**
     * Handed to each PatchProxy.proxy call in this class, along with that call's arguments.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 用户id
     */
    private long userId_;
    /**
     * 用户昵称
     */
    private String nickname_;
    /**
     * 用户电话
     */
    private String phone_;
    /**
     * 用户邮箱
     */
    private String email_;
    /**
     * 用户性别：只接受0、1、2
     */
    private int gender_;
    /**
     * 用户头像url
     */
    private String avatarUrl_;
    /**
     * 用户生日
     */
    private String birthday_;
    /**
     * 用户等级id
     */
    private long levelId_;
    /**
     * 用户里程碑id
     */
    private long mileStoneId_;
    /**
     * 用户是否新用户
     */
    private boolean newUser_;
    /**
     * Presence bits in field-number order: 1 userId (field 1), 2 nickname, 4 phone, 8 email, 16
     * gender, 32 avatarUrl, 64 birthday, 128 levelId, 256 newUser, 512 mileStoneId (field 10). No
     * higher bit is ever set.
     */
    private int bitField0_;

    /**
     * clear puts "" into every string field, so equals and hashCode can call methods on them
     * without null checks.
     */
    public UserBasicInfo() {
        clear();
    }

    /**
     * The unsynchronized check avoids taking the lock once the array exists. The second check,
     * inside the lock, stops two threads that both saw null from each creating an array.
     */
    public static UserBasicInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserBasicInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Merges the bytes into a freshly cleared instance, so fields missing from data keep their
     * defaults and their presence bits stay off. Malformed bytes surface as
     * InvalidProtocolBufferNanoException.
     */
    public static UserBasicInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 59782);
        return patchProxyResult.isSupported ? (UserBasicInfo) patchProxyResult.result : (UserBasicInfo) MessageNano.mergeFrom(new UserBasicInfo(), data);
    }

    /**
     * Reads until readTag returns 0 or mergeFrom stops at an end-group tag. On a shared stream, a
     * limit must therefore bound this message's bytes.
     */
    public static UserBasicInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 59776);
        return patchProxyResult.isSupported ? (UserBasicInfo) patchProxyResult.result : (UserBasicInfo) new UserBasicInfo().mergeFrom(input);
    }

    public long getUserId() {
        return this.userId_;
    }

    public UserBasicInfo setUserId(long value) {
        this.userId_ = value;
        // Marks the field present even when value is 0, so writeTo still emits it.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasUserId() {
        return (this.bitField0_ & 1) != 0;
    }

    public UserBasicInfo clearUserId() {
        this.userId_ = 0;
        // -2 is ~1 in two's complement, so only bit 1 is cleared and the other presence bits are
        // kept.
        this.bitField0_ &= -2;
        return this;
    }

    public String getNickname() {
        return this.nickname_;
    }

    public UserBasicInfo setNickname(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 59773);
        if (patchProxyResult.isSupported) {
            return (UserBasicInfo) patchProxyResult.result;
        }
        // Rejecting null before any state changes keeps nickname_ non-null, as equals and hashCode
        // require.
        if (value == null) {
            throw new NullPointerException();
        }
        this.nickname_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasNickname() {
        return (this.bitField0_ & 2) != 0;
    }

    public UserBasicInfo clearNickname() {
        // Resets to "" rather than null, for the same reason the setter rejects null.
        this.nickname_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getPhone() {
        return this.phone_;
    }

    public UserBasicInfo setPhone(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 59781);
        if (patchProxyResult.isSupported) {
            return (UserBasicInfo) patchProxyResult.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.phone_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasPhone() {
        return (this.bitField0_ & 4) != 0;
    }

    public UserBasicInfo clearPhone() {
        this.phone_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getEmail() {
        return this.email_;
    }

    public UserBasicInfo setEmail(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 59783);
        if (patchProxyResult.isSupported) {
            return (UserBasicInfo) patchProxyResult.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.email_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasEmail() {
        return (this.bitField0_ & 8) != 0;
    }

    public UserBasicInfo clearEmail() {
        this.email_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public int getGender() {
        return this.gender_;
    }

    /**
     * Stores any int as given; the 0, 1, 2 filter is applied only in mergeFrom.
     */
    public UserBasicInfo setGender(int value) {
        this.gender_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasGender() {
        return (this.bitField0_ & 16) != 0;
    }

    public UserBasicInfo clearGender() {
        // -17 is ~16, so only the gender bit is cleared.
        this.gender_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public String getAvatarUrl() {
        return this.avatarUrl_;
    }

    public UserBasicInfo setAvatarUrl(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 59779);
        if (patchProxyResult.isSupported) {
            return (UserBasicInfo) patchProxyResult.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.avatarUrl_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasAvatarUrl() {
        return (this.bitField0_ & 32) != 0;
    }

    public UserBasicInfo clearAvatarUrl() {
        this.avatarUrl_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public String getBirthday() {
        return this.birthday_;
    }

    public UserBasicInfo setBirthday(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 59784);
        if (patchProxyResult.isSupported) {
            return (UserBasicInfo) patchProxyResult.result;
        }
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

    public UserBasicInfo clearBirthday() {
        this.birthday_ = "";
        this.bitField0_ &= -65;
        return this;
    }

    public long getLevelId() {
        return this.levelId_;
    }

    public UserBasicInfo setLevelId(long value) {
        this.levelId_ = value;
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasLevelId() {
        return (this.bitField0_ & 128) != 0;
    }

    public UserBasicInfo clearLevelId() {
        this.levelId_ = 0;
        this.bitField0_ &= -129;
        return this;
    }

    public boolean getNewUser() {
        return this.newUser_;
    }

    /**
     * Bit 256 belongs to field 9, even though these accessors come after mileStoneId's field
     * number in writing order; bits follow field numbers, not source order.
     */
    public UserBasicInfo setNewUser(boolean value) {
        this.newUser_ = value;
        this.bitField0_ |= 256;
        return this;
    }

    public boolean hasNewUser() {
        return (this.bitField0_ & 256) != 0;
    }

    public UserBasicInfo clearNewUser() {
        this.newUser_ = false;
        this.bitField0_ &= -257;
        return this;
    }

    public long getMileStoneId() {
        return this.mileStoneId_;
    }

    /**
     * mileStoneId is field 10 and uses the highest bit, 512.
     */
    public UserBasicInfo setMileStoneId(long value) {
        this.mileStoneId_ = value;
        this.bitField0_ |= 512;
        return this;
    }

    public boolean hasMileStoneId() {
        return (this.bitField0_ & 512) != 0;
    }

    public UserBasicInfo clearMileStoneId() {
        this.mileStoneId_ = 0;
        this.bitField0_ &= -513;
        return this;
    }

    /**
     * Returns the message to its just-constructed state: all presence bits off and defaults
     * restored. cachedSize is set to -1 so that a size cached before the reset is not reused.
     */
    public UserBasicInfo clear() {
        this.bitField0_ = 0;
        this.userId_ = 0;
        this.nickname_ = "";
        this.phone_ = "";
        this.email_ = "";
        this.gender_ = 0;
        this.avatarUrl_ = "";
        this.birthday_ = "";
        this.levelId_ = 0;
        this.newUser_ = false;
        this.mileStoneId_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 59775).isSupported) {
            return;
        }
        // Writes fields in ascending field number, each guarded by its presence bit. A set field
        // equal to its default is still written.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt64(1, this.userId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.nickname_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.phone_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.email_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeInt32(5, this.gender_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeString(6, this.avatarUrl_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeString(7, this.birthday_);
        }
        if ((this.bitField0_ & 128) != 0) {
            output.writeInt64(8, this.levelId_);
        }
        if ((this.bitField0_ & 256) != 0) {
            output.writeBool(9, this.newUser_);
        }
        if ((this.bitField0_ & 512) != 0) {
            output.writeInt64(10, this.mileStoneId_);
        }
        // The base-class output follows the known fields.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59778);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // The guards must match writeTo's exactly, or the computed size would disagree with the
        // bytes written. For example, with only userId set to 5, this adds 1 tag byte plus 1
        // varint byte, giving 2 on top of the base value.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.nickname_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.phone_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.email_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.gender_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.avatarUrl_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.birthday_);
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, this.levelId_);
        }
        if ((this.bitField0_ & 256) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(9, this.newUser_);
        }
        // The last field is folded into the return instead of a separate if.
        return (this.bitField0_ & 512) != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(10, this.mileStoneId_) : size;
    }

    @Override
    public UserBasicInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 59780);
        if (patchProxyResult.isSupported) {
            return (UserBasicInfo) patchProxyResult.result;
        }
        while (true) {
            // A tag is the field number shifted left 3 bits, OR'd with the wire type. So 8 is
            // field 1 varint (1<<3|0), 18 is field 2 length-delimited (2<<3|2), and 80 is field 10
            // varint. readTag yields 0 at end of input, which ends the loop.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A field repeated in the input overwrites the earlier value. Fields the input never
            // mentions keep whatever this instance already held.
            if (tag == 8) {
                this.userId_ = input.readInt64();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.nickname_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                this.phone_ = input.readString();
                this.bitField0_ |= 4;
            } else if (tag == 34) {
                this.email_ = input.readString();
                this.bitField0_ |= 8;
            } else if (tag != 40) {
                if (tag == 50) {
                    this.avatarUrl_ = input.readString();
                    this.bitField0_ |= 32;
                } else if (tag == 58) {
                    this.birthday_ = input.readString();
                    this.bitField0_ |= 64;
                } else if (tag == 64) {
                    this.levelId_ = input.readInt64();
                    this.bitField0_ |= 128;
                } else if (tag == 72) {
                    this.newUser_ = input.readBool();
                    this.bitField0_ |= 256;
                } else if (tag == 80) {
                    this.mileStoneId_ = input.readInt64();
                    this.bitField0_ |= 512;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // A gender outside 0, 1 and 2 is consumed and dropped, and gender_ and its bit
                // stay as they were. For example, on a fresh instance, field 5 carrying 7 leaves
                // hasGender false and getGender 0.
                int value = input.readInt32();
                if (value == 0 || value == 1 || value == 2) {
                    this.gender_ = value;
                    this.bitField0_ |= 16;
                }
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 59777);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Equal only when every field has the same presence bit and the same value. An unset
        // userId and one set explicitly to 0 hold the same value but differ in bit 1, so they
        // compare unequal.
        if (o == this) {
            return true;
        }
        if (o instanceof UserBasicInfo) {
            UserBasicInfo that = (UserBasicInfo) o;
            if ((this.bitField0_ & 1) == (that.bitField0_ & 1) && this.userId_ == that.userId_ && (this.bitField0_ & 2) == (that.bitField0_ & 2) && this.nickname_.equals(that.nickname_) && (this.bitField0_ & 4) == (that.bitField0_ & 4) && this.phone_.equals(that.phone_) && (this.bitField0_ & 8) == (that.bitField0_ & 8) && this.email_.equals(that.email_) && (this.bitField0_ & 16) == (that.bitField0_ & 16) && this.gender_ == that.gender_ && (this.bitField0_ & 32) == (that.bitField0_ & 32) && this.avatarUrl_.equals(that.avatarUrl_) && (this.bitField0_ & 64) == (that.bitField0_ & 64) && this.birthday_.equals(that.birthday_) && (this.bitField0_ & 128) == (that.bitField0_ & 128) && this.levelId_ == that.levelId_ && (this.bitField0_ & 256) == (that.bitField0_ & 256) && this.newUser_ == that.newUser_ && (this.bitField0_ & 512) == (that.bitField0_ & 512) && this.mileStoneId_ == that.mileStoneId_) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59774);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // Uses values only, not presence bits; equal messages still hash alike because equals also
        // requires equal values. Each long folds its high 32 bits into its low 32 by XOR, the
        // boolean adds 1231 or 1237 as Boolean.hashCode does, and the class name seeds the result.
        int result = ((((((((((getClass().getName().hashCode() + 527) * 31 + (int) (this.userId_ ^ (this.userId_ >>> 32))) * 31 + this.nickname_.hashCode()) * 31 + this.phone_.hashCode()) * 31 + this.email_.hashCode()) * 31 + this.gender_) * 31 + this.avatarUrl_.hashCode()) * 31 + this.birthday_.hashCode()) * 31 + (int) (this.levelId_ ^ (this.levelId_ >>> 32))) * 31 + (this.newUser_ ? 1231 : 1237)) * 31 + (int) (this.mileStoneId_ ^ (this.mileStoneId_ >>> 32));
        return result;
    }
}
