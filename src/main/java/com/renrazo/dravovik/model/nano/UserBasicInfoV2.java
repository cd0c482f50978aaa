/*
 * Holds a reduced user record (an id, a nickname and an avatar URL) as a nano protobuf message,
 * with the same presence-bit scheme as UserBasicInfo. Setters and mergeFrom set a field's bit,
 * clear methods unset it, and only set fields are serialized or sized. The field numbers do not
 * line up with UserBasicInfo: avatarUrl is field 3 here but field 6 there, and field 3 there is
 * phone. Bytes written by one type and parsed as the other would therefore put a phone value into
 * avatarUrl.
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

public final class UserBasicInfoV2 extends MessageNano {
    /**
     * Zero-length array shared by all callers of emptyArray.
     */
    private static volatile UserBasicInfoV2[] _emptyArray;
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
     * 用户头像url
     */
    private String avatarUrl_;
    /**
     * Presence bits: 1 userId (field 1), 2 nickname (field 2), 4 avatarUrl (field 3). No other bit
     * is set.
     */
    private int bitField0_;

    public UserBasicInfoV2() {
        clear();
    }

    /**
     * Same double-checked lazy creation as UserBasicInfo.emptyArray, under the library's shared
     * lock.
     */
    public static UserBasicInfoV2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserBasicInfoV2[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Fields missing from data keep the defaults set by the constructor's clear call, with their
     * bits off.
     */
    public static UserBasicInfoV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 59790);
        return patchProxyResult.isSupported ? (UserBasicInfoV2) patchProxyResult.result : (UserBasicInfoV2) MessageNano.mergeFrom(new UserBasicInfoV2(), data);
    }

    public static UserBasicInfoV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 59789);
        return patchProxyResult.isSupported ? (UserBasicInfoV2) patchProxyResult.result : (UserBasicInfoV2) new UserBasicInfoV2().mergeFrom(input);
    }

    public long getUserId() {
        return this.userId_;
    }

    public UserBasicInfoV2 setUserId(long value) {
        this.userId_ = value;
        // Sets the bit even for 0, so an explicit zero is still serialized.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasUserId() {
        return (this.bitField0_ & 1) != 0;
    }

    public UserBasicInfoV2 clearUserId() {
        this.userId_ = 0;
        // -2 is ~1, so only the userId bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public String getNickname() {
        return this.nickname_;
    }

    public UserBasicInfoV2 setNickname(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 59791);
        if (patchProxyResult.isSupported) {
            return (UserBasicInfoV2) patchProxyResult.result;
        }
        // Keeps nickname_ non-null, which equals and hashCode depend on.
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

    public UserBasicInfoV2 clearNickname() {
        this.nickname_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getAvatarUrl() {
        return this.avatarUrl_;
    }

    public UserBasicInfoV2 setAvatarUrl(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 59792);
        if (patchProxyResult.isSupported) {
            return (UserBasicInfoV2) patchProxyResult.result;
        }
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

    public UserBasicInfoV2 clearAvatarUrl() {
        this.avatarUrl_ = "";
        // -5 is ~4, so only the avatarUrl bit is cleared.
        this.bitField0_ &= -5;
        return this;
    }

    /**
     * Resets every field and bit. cachedSize -1 discards any size cached earlier.
     */
    public UserBasicInfoV2 clear() {
        this.bitField0_ = 0;
        this.userId_ = 0;
        this.nickname_ = "";
        this.avatarUrl_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 59786).isSupported) {
            return;
        }
        // Only fields whose presence bit is on are written, in field-number order 1, 2, 3.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt64(1, this.userId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.nickname_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.avatarUrl_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59788);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // Mirrors writeTo's guards so the size matches the bytes written. For example, a nickname
        // "ab" alone adds 1 tag byte, 1 length byte and 2 data bytes, for 4.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.nickname_);
        }
        return (this.bitField0_ & 4) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(3, this.avatarUrl_) : size;
    }

    @Override
    public UserBasicInfoV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 59793);
        if (patchProxyResult.isSupported) {
            return (UserBasicInfoV2) patchProxyResult.result;
        }
        while (true) {
            // Tags 8, 18 and 26 are fields 1, 2 and 3: field << 3, OR'd with wire type 0 for the
            // id and 2 for the strings. A tag of 0 means end of input.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.userId_ = input.readInt64();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.nickname_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag != 26) {
                // Any other field, such as UserBasicInfo's email at tag 34, is skipped and lost. A
                // false return (end-group tag) ends parsing early.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.avatarUrl_ = input.readString();
                this.bitField0_ |= 4;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 59787);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (o instanceof UserBasicInfoV2) {
            UserBasicInfoV2 that = (UserBasicInfoV2) o;
            // Requires matching presence bits as well as matching values. An unset nickname and
            // one set to "" are therefore unequal.
            if ((this.bitField0_ & 1) == (that.bitField0_ & 1) && this.userId_ == that.userId_ && (this.bitField0_ & 2) == (that.bitField0_ & 2) && this.nickname_.equals(that.nickname_) && (this.bitField0_ & 4) == (that.bitField0_ & 4) && this.avatarUrl_.equals(that.avatarUrl_)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59785);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // Combines the class-name hash with the three values, folding the long's high 32 bits into
        // the low 32 by XOR. Presence bits are left out, which still gives equal messages equal
        // hashes.
        int result = (((getClass().getName().hashCode() + 527) * 31 + (int) (this.userId_ ^ (this.userId_ >>> 32))) * 31 + this.nickname_.hashCode()) * 31 + this.avatarUrl_.hashCode();
        return result;
    }
}
