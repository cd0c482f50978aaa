/*
 * Holds a reply carrying an error number, error text, an optional Medal and an optional
 * ShareUserInfo, and converts it to and from the protobuf nano wire format. The int and string
 * fields record whether they are present in bit flags of bitField0_. Setters and mergeFrom set
 * those flags, and the clearX methods and clear remove them. The two nested messages count as
 * present whenever their reference is non-null. writeTo and computeSerializedSize apply the same
 * presence tests in field-number order, and mergeFrom reads tags until input ends, filling the
 * same fields. Methods that call PatchProxy.proxy return its result whenever isSupported is true,
 * skipping their own body.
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

public final class RespOfGetMedalDetail extends MessageNano {
    /**
     * One zero-length array created on first use by emptyArray and then handed to every caller.
     */
    private static volatile RespOfGetMedalDetail[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence flags for the outer message: bit 1 marks errNo_ and bit 2 marks errTips_.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Field 3 on the wire; null means absent, and no flag bit tracks it.
     */
    public Medal medal;
    public ShareUserInfo shareUserInfo;

    /**
     * Nested message with nickname as field 1, avatar as field 2 and clockInDaysCnt as field 3,
     * flagged by bits 1, 2 and 4 of its own bitField0_.
     */
    public static final class ShareUserInfo extends MessageNano {
        private static volatile ShareUserInfo[] _emptyArray;
        public static ChangeQuickRedirect changeQuickRedirect;
        private String avatar_;
        private int bitField0_;
        private int clockInDaysCnt_;
        private String nickname_;

        /**
         * Double-checked locking: the volatile read skips the lock once the array exists, and the
         * second check inside the shared lock stops two threads from each creating one.
         */
        public static ShareUserInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ShareUserInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String getNickname() {
            return this.nickname_;
        }

        public ShareUserInfo setNickname(String value) {
            // The value is passed through PatchProxy.proxy; when the result reports isSupported,
            // that object is returned and nothing below runs.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55424);
            if (result.isSupported) {
                return (ShareUserInfo) result.result;
            }
            // Null is rejected with NullPointerException, so nickname_ is never null, which equals
            // and hashCode rely on when they call methods on it.
            if (value != null) {
                this.nickname_ = value;
                this.bitField0_ |= 1;
                return this;
            }
            throw new NullPointerException();
        }

        public boolean hasNickname() {
            return (this.bitField0_ & 1) != 0;
        }

        public ShareUserInfo clearNickname() {
            this.nickname_ = "";
            // -2 is ~1, so only the nickname bit is cleared and the other flags are kept; the
            // value goes back to "" rather than null.
            this.bitField0_ &= -2;
            return this;
        }

        public String getAvatar() {
            return this.avatar_;
        }

        public ShareUserInfo setAvatar(String value) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55422);
            if (result.isSupported) {
                return (ShareUserInfo) result.result;
            }
            if (value != null) {
                this.avatar_ = value;
                this.bitField0_ |= 2;
                return this;
            }
            throw new NullPointerException();
        }

        public boolean hasAvatar() {
            return (this.bitField0_ & 2) != 0;
        }

        public ShareUserInfo clearAvatar() {
            this.avatar_ = "";
            this.bitField0_ &= -3;
            return this;
        }

        public int getClockInDaysCnt() {
            return this.clockInDaysCnt_;
        }

        /**
         * Bit 4 is set even for 0, so an explicit zero is still written by writeTo.
         */
        public ShareUserInfo setClockInDaysCnt(int value) {
            this.clockInDaysCnt_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public boolean hasClockInDaysCnt() {
            return (this.bitField0_ & 4) != 0;
        }

        public ShareUserInfo clearClockInDaysCnt() {
            this.clockInDaysCnt_ = 0;
            this.bitField0_ &= -5;
            return this;
        }

        /**
         * Going through clear gives both strings "" and leaves no field flagged as present.
         */
        public ShareUserInfo() {
            clear();
        }

        public ShareUserInfo clear() {
            this.bitField0_ = 0;
            this.nickname_ = "";
            this.avatar_ = "";
            this.clockInDaysCnt_ = 0;
            // -1 marks the cached serialized size as not yet computed, so it must be worked out
            // again after any change.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public boolean equals(Object o) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 55419);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            if (o == this) {
                return true;
            }
            if (!(o instanceof ShareUserInfo)) {
                return false;
            }
            ShareUserInfo other = (ShareUserInfo) o;
            // Each field is compared on its presence bit and its value. A nickname explicitly set
            // to "" therefore differs from one never set, even though both hold "".
            if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || !this.nickname_.equals(other.nickname_) || (this.bitField0_ & 2) != (other.bitField0_ & 2) || !this.avatar_.equals(other.avatar_) || (this.bitField0_ & 4) != (other.bitField0_ & 4) || this.clockInDaysCnt_ != other.clockInDaysCnt_) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55416);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            // The hash mixes the class name and the three values but no presence bits. Example: a
            // fresh message and one with nickname set to "" hash the same yet are not equal.
            return (((((((527 + getClass().getName().hashCode()) * 31) + this.nickname_.hashCode()) * 31) + this.avatar_.hashCode()) * 31) + this.clockInDaysCnt_);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // When the proxy does not take over, present fields are written in order 1, 2, 3, and
            // then the base class writeTo runs.
            if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 55417).isSupported) {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeString(1, this.nickname_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeString(2, this.avatar_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    output.writeInt32(3, this.clockInDaysCnt_);
                }
                super.writeTo(output);
            }
        }

        @Override
        public int computeSerializedSize() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55420);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            // The tests must match writeTo field by field, or the computed length would not match
            // the bytes actually written.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.nickname_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.avatar_);
            }
            if ((this.bitField0_ & 4) != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(3, this.clockInDaysCnt_);
            }
            return size;
        }

        @Override
        public ShareUserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55421);
            if (result.isSupported) {
                return (ShareUserInfo) result.result;
            }
            while (true) {
                // A tag is field number shifted left 3, ORed with the wire type. 10 = 1<<3|2 is
                // string field 1, 18 = 2<<3|2 is field 2, and 24 = 3<<3|0 is varint field 3. Tag 0
                // means the input has ended.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.nickname_ = input.readString();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    this.avatar_ = input.readString();
                    this.bitField0_ |= 2;
                } else if (tag == 24) {
                    this.clockInDaysCnt_ = input.readInt32();
                    this.bitField0_ |= 4;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static ShareUserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 55418);
            if (result.isSupported) {
                return (ShareUserInfo) result.result;
            }
            // Fills a new instance from the whole array; malformed bytes raise
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new ShareUserInfo(), data);
        }

        public static ShareUserInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 55423);
            if (result.isSupported) {
                return (ShareUserInfo) result.result;
            }
            // Reads from the stream's current position until a 0 tag or an end-group tag.
            return new ShareUserInfo().mergeFrom(input);
        }
    }

    /**
     * The same lazy double-checked creation as in ShareUserInfo, but for a separate array of the
     * outer type.
     */
    public static RespOfGetMedalDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetMedalDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Bit 1 is set even when the value is 0, so a zero error number is still sent.
     */
    public RespOfGetMedalDetail setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetMedalDetail clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetMedalDetail setErrTips(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55425);
        if (result.isSupported) {
            return (RespOfGetMedalDetail) result.result;
        }
        // Null is refused so errTips_ stays non-null for equals and hashCode.
        if (value != null) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetMedalDetail clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfGetMedalDetail() {
        clear();
    }

    /**
     * Nested messages are dropped by nulling their references, since they have no flag bit to
     * reset.
     */
    public RespOfGetMedalDetail clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.medal = null;
        this.shareUserInfo = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 55428);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfGetMedalDetail)) {
            return false;
        }
        RespOfGetMedalDetail other = (RespOfGetMedalDetail) o;
        // Presence bits are compared before values, matching the rule used in ShareUserInfo.
        if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || this.errNo_ != other.errNo_ || (this.bitField0_ & 2) != (other.bitField0_ & 2) || !this.errTips_.equals(other.errTips_)) {
            return false;
        }
        // A null nested message equals only another null one; otherwise the nested message's own
        // equals decides.
        if (this.medal == null) {
            if (other.medal != null) {
                return false;
            }
        } else if (!this.medal.equals(other.medal)) {
            return false;
        }
        if (this.shareUserInfo == null) {
            if (other.shareUserInfo != null) {
                return false;
            }
        } else if (!this.shareUserInfo.equals(other.shareUserInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55426);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int i;
        // The hash is built as ((((527 + class hash)*31 + errNo)*31 + errTips hash)*31 + medal
        // hash or 0)*31, and then the shareUserInfo hash or 0 is added below.
        int result2 = (((((((527 + getClass().getName().hashCode()) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31) + (this.medal == null ? 0 : this.medal.hashCode())) * 31;
        if (this.shareUserInfo == null) {
            i = 0;
        } else {
            i = this.shareUserInfo.hashCode();
        }
        return result2 + i;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 55427).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.errTips_);
            }
            // Nested messages are written length-delimited through writeMessage only when
            // non-null.
            if (this.medal != null) {
                output.writeMessage(3, this.medal);
            }
            if (this.shareUserInfo != null) {
                output.writeMessage(4, this.shareUserInfo);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55429);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if (this.medal != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.medal);
        }
        if (this.shareUserInfo != null) {
            // The last field adds its size and returns directly, which gives the same total as
            // falling through.
            return size + CodedOutputByteBufferNano.computeMessageSize(4, this.shareUserInfo);
        }
        return size;
    }

    @Override
    public RespOfGetMedalDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55430);
        if (result.isSupported) {
            return (RespOfGetMedalDetail) result.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 8 = 1<<3|0 is varint errNo, 18 = 2<<3|2 is errTips, 26 = 3<<3|2 is medal and 34 =
            // 4<<3|2 is shareUserInfo.
            if (tag == 8) {
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                // An existing Medal is reused, so a repeated field 3 merges into the same object
                // instead of replacing it.
                if (this.medal == null) {
                    this.medal = new Medal();
                }
                input.readMessage(this.medal);
            } else if (tag == 34) {
                // An existing ShareUserInfo is reused for the same reason, so later occurrences
                // merge into it.
                if (this.shareUserInfo == null) {
                    this.shareUserInfo = new ShareUserInfo();
                }
                input.readMessage(this.shareUserInfo);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static RespOfGetMedalDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 55431);
        if (result.isSupported) {
            return (RespOfGetMedalDetail) result.result;
        }
        // Fills a new instance from the whole array; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfGetMedalDetail(), data);
    }

    public static RespOfGetMedalDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 55432);
        if (result.isSupported) {
            return (RespOfGetMedalDetail) result.result;
        }
        return new RespOfGetMedalDetail().mergeFrom(input);
    }
}
