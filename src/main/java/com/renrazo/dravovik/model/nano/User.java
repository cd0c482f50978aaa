package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: wechatInfo (1), avatarUrl (2).
 */
public final class User extends MessageNano {
    private static volatile User[] _emptyArray;
    private int bitField0_;
    public WechatInfo wechatInfo;
    private String avatarUrl_;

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
        this.bitField0_ &= -2;
        return this;
    }

    public User() {
        clear();
    }

    public User clear() {
        this.bitField0_ = 0;
        this.wechatInfo = null;
        this.avatarUrl_ = "";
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
        if (this.wechatInfo == null ? that.wechatInfo != null : !this.wechatInfo.equals(that.wechatInfo)) {
            return false;
        }
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.avatarUrl_.equals(that.avatarUrl_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + (this.wechatInfo == null ? 0 : this.wechatInfo.hashCode());
        result = 31 * result + this.avatarUrl_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.wechatInfo != null) {
            output.writeMessage(1, this.wechatInfo);
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(2, this.avatarUrl_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.wechatInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.wechatInfo);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.avatarUrl_);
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
                case 10:
                    if (this.wechatInfo == null) {
                        this.wechatInfo = new WechatInfo();
                    }
                    input.readMessage(this.wechatInfo);
                    break;
                case 18:
                    this.avatarUrl_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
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
