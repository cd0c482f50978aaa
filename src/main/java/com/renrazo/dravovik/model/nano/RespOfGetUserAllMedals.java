/*
 * A protobuf nano message carrying an error number and error tip text, a repeated list of Medal
 * messages, an optional next Medal, a ButtonInfo and the nested ShareUserInfo message. mergeFrom
 * fills these fields from tagged wire data, and writeTo writes them back in field-number order.
 * computeSerializedSize applies the same presence checks in the same order, so the size it counts
 * matches the bytes writeTo produces. Scalar and string fields record presence in bitField0_,
 * while message fields count as present when non-null. Many methods first offer the call to
 * PatchProxy and return its result instead when isSupported is set.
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

public final class RespOfGetUserAllMedals extends MessageNano {
    /**
     * Zero-length array handed out by emptyArray; it is volatile so the double-checked lazy init
     * there publishes it to other threads.
     */
    private static volatile RespOfGetUserAllMedals[] _emptyArray;
    /**
     * Redirect passed to every PatchProxy.proxy call in this class; when the proxy reports
     * isSupported, the method returns proxy.result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: value 1 marks errNo_ as set and value 2 marks errTips_ as set; medals,
     * nextMedal, button and shareUserInfo do not use it.
     */
    private int bitField0_;
    public ButtonInfo button;
    private int errNo_;
    private String errTips_;
    /**
     * clear() sets this to the shared empty array rather than null, and mergeFrom appends parsed
     * medals to whatever it already holds.
     */
    public Medal[] medals;
    public Medal nextMedal;
    public ShareUserInfo shareUserInfo;

    /**
     * Nested message with optional nickname (field 1) and avatar (field 2) strings, each tracked
     * by its own bit in bitField0_; the outer message reads and writes it as field 6.
     */
    public static final class ShareUserInfo extends MessageNano {
        private static volatile ShareUserInfo[] _emptyArray;
        public static ChangeQuickRedirect changeQuickRedirect;
        private String avatar_;
        private int bitField0_;
        private String nickname_;

        /**
         * Double-checked lazy init under the library's shared lock, so only one empty array is
         * created and then reused.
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

        /**
         * Rejects null with NullPointerException so nickname_ is never null, which equals and
         * hashCode depend on; a non-null value also sets presence bit 1.
         */
        public ShareUserInfo setNickname(String value) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55723);
            if (proxy.isSupported) {
                return (ShareUserInfo) proxy.result;
            }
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

        /**
         * Resets the value to the empty string and clears bit 1 (-2 is ~1), so hasNickname becomes
         * false and writeTo skips the field.
         */
        public ShareUserInfo clearNickname() {
            this.nickname_ = "";
            this.bitField0_ &= -2;
            return this;
        }

        public String getAvatar() {
            return this.avatar_;
        }

        public ShareUserInfo setAvatar(String value) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55724);
            if (proxy.isSupported) {
                return (ShareUserInfo) proxy.result;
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

        /**
         * -3 is ~2, so only the avatar bit is cleared and the nickname bit is kept.
         */
        public ShareUserInfo clearAvatar() {
            this.avatar_ = "";
            this.bitField0_ &= -3;
            return this;
        }

        public ShareUserInfo() {
            clear();
        }

        /**
         * Restores defaults: no presence bits and empty strings, with cachedSize -1 marking any
         * earlier computed serialized size as unknown.
         */
        public ShareUserInfo clear() {
            this.bitField0_ = 0;
            this.nickname_ = "";
            this.avatar_ = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes only fields whose presence bit is set, so setNickname("") still writes an
            // empty string while a cleared field writes nothing.
            if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 55719).isSupported) {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeString(1, this.nickname_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeString(2, this.avatar_);
                }
                super.writeTo(output);
            }
        }

        @Override
        public int computeSerializedSize() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55721);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // Must test the same bits in the same order as writeTo so the counted size matches the
            // written bytes; returning early for the last field gives the same result as adding to
            // size.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.nickname_);
            }
            if ((this.bitField0_ & 2) != 0) {
                return size + CodedOutputByteBufferNano.computeStringSize(2, this.avatar_);
            }
            return size;
        }

        @Override
        public ShareUserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55717);
            if (proxy.isSupported) {
                return (ShareUserInfo) proxy.result;
            }
            while (true) {
                // A tag combines field number and wire type as (field << 3) | type: 10 is field 1
                // and 18 is field 2, both length-delimited; 0 means the input is exhausted.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // A repeated occurrence of the same tag overwrites the earlier value.
                if (tag == 10) {
                    this.nickname_ = input.readString();
                    this.bitField0_ |= 1;
                } else if (tag != 18) {
                    // Any other tag is skipped by parseUnknownField and its data is not kept; a
                    // false result stops parsing and returns what was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.avatar_ = input.readString();
                    this.bitField0_ |= 2;
                }
            }
        }

        /**
         * Builds a fresh message and fills it from the whole byte array through
         * MessageNano.mergeFrom.
         */
        public static ShareUserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 55722);
            if (proxy.isSupported) {
                return (ShareUserInfo) proxy.result;
            }
            return MessageNano.mergeFrom(new ShareUserInfo(), data);
        }

        public static ShareUserInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 55725);
            if (proxy.isSupported) {
                return (ShareUserInfo) proxy.result;
            }
            return new ShareUserInfo().mergeFrom(input);
        }

        @Override
        public boolean equals(Object o) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 55720);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            if (o == this) {
                return true;
            }
            if (!(o instanceof ShareUserInfo)) {
                return false;
            }
            ShareUserInfo other = (ShareUserInfo) o;
            // Presence bits are compared as well as values, so an unset nickname does not equal
            // one explicitly set to "".
            if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || !this.nickname_.equals(other.nickname_) || (this.bitField0_ & 2) != (other.bitField0_ & 2) || !this.avatar_.equals(other.avatar_)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55718);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // 527 is 17 * 31; the class name, then each string, is folded in with factor 31.
            // Presence bits are left out, so messages that differ only in presence can share a
            // hash while equals still tells them apart.
            return ((((527 + getClass().getName().hashCode()) * 31) + this.nickname_.hashCode()) * 31) + this.avatar_.hashCode();
        }
    }

    public static RespOfGetUserAllMedals[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetUserAllMedals[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Sets the value and bit 1 with no PatchProxy check, unlike setErrTips; setErrNo(0) still
     * marks the field present, so 0 is written.
     */
    public RespOfGetUserAllMedals setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetUserAllMedals clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    /**
     * Null is rejected so errTips_ stays non-null for equals and hashCode.
     */
    public RespOfGetUserAllMedals setErrTips(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55731);
        if (proxy.isSupported) {
            return (RespOfGetUserAllMedals) proxy.result;
        }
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

    public RespOfGetUserAllMedals clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfGetUserAllMedals() {
        clear();
    }

    /**
     * Unlike ShareUserInfo.clear, this goes through PatchProxy first; the constructor calls it, so
     * a new instance gets these defaults unless a supported proxy answers in their place.
     */
    public RespOfGetUserAllMedals clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55733);
        if (proxy.isSupported) {
            return (RespOfGetUserAllMedals) proxy.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // Empty array rather than null, so the length checks in writeTo and computeSerializedSize
        // see 0 and emit nothing.
        this.medals = Medal.emptyArray();
        this.nextMedal = null;
        this.button = null;
        this.shareUserInfo = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 55728).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.errTips_);
            }
            // Each non-null medal is written as its own field-3 message and null slots are
            // skipped; computeSerializedSize skips them too, so the sizes agree.
            if (this.medals != null && this.medals.length > 0) {
                int i = 0;
                while (true) {
                    Medal[] medalArr = this.medals;
                    if (i >= medalArr.length) {
                        break;
                    }
                    Medal element = medalArr[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                    i++;
                }
            }
            // Message fields have no presence bit and are written whenever they are non-null.
            if (this.nextMedal != null) {
                output.writeMessage(4, this.nextMedal);
            }
            if (this.button != null) {
                output.writeMessage(5, this.button);
            }
            if (this.shareUserInfo != null) {
                output.writeMessage(6, this.shareUserInfo);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55730);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The same checks, in the same order as writeTo, so the result equals the number of bytes
        // writeTo emits.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if (this.medals != null && this.medals.length > 0) {
            int i = 0;
            while (true) {
                Medal[] medalArr = this.medals;
                if (i >= medalArr.length) {
                    break;
                }
                Medal element = medalArr[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
                i++;
            }
        }
        if (this.nextMedal != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.nextMedal);
        }
        if (this.button != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.button);
        }
        if (this.shareUserInfo != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(6, this.shareUserInfo);
        }
        return size;
    }

    @Override
    public RespOfGetUserAllMedals mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55726);
        if (proxy.isSupported) {
            return (RespOfGetUserAllMedals) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 8 is field 1 as a varint ((1 << 3) | 0); 18, 26, 34, 42 and 50 are fields 2 to 6,
            // all length-delimited.
            if (tag == 8) {
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                // getRepeatedFieldArrayLength counts the field-3 entries that follow back to back,
                // including the one just read, without consuming them, so the array can be sized
                // once.
                int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                Medal[] existing = this.medals;
                int index = 0;
                if (existing == null) {
                    index = 0;
                } else {
                    index = existing.length;
                }
                // New medals are appended after existing ones. For example, 2 existing medals and
                // a run of 3 give a length-5 array: indices 0-1 are copied, 2 and 3 are each read
                // and followed by readTag to step past the next field-3 tag, and index 4 is read
                // last without readTag because the outer loop reads the next tag.
                Medal[] newArray = new Medal[(count + index)];
                if (index != 0) {
                    System.arraycopy(this.medals, 0, newArray, 0, index);
                }
                while (index < newArray.length - 1) {
                    newArray[index] = new Medal();
                    input.readMessage(newArray[index]);
                    input.readTag();
                    index++;
                }
                newArray[index] = new Medal();
                input.readMessage(newArray[index]);
                this.medals = newArray;
            } else if (tag == 34) {
                // An existing nextMedal is reused, so a repeated field 4 merges into it instead of
                // replacing it; button and shareUserInfo below behave the same way.
                if (this.nextMedal == null) {
                    this.nextMedal = new Medal();
                }
                input.readMessage(this.nextMedal);
            } else if (tag == 42) {
                if (this.button == null) {
                    this.button = new ButtonInfo();
                }
                input.readMessage(this.button);
            } else if (tag != 50) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                if (this.shareUserInfo == null) {
                    this.shareUserInfo = new ShareUserInfo();
                }
                input.readMessage(this.shareUserInfo);
            }
        }
    }

    /**
     * Builds a fresh message and fills it from the whole byte array through MessageNano.mergeFrom.
     */
    public static RespOfGetUserAllMedals parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 55734);
        if (proxy.isSupported) {
            return (RespOfGetUserAllMedals) proxy.result;
        }
        return MessageNano.mergeFrom(new RespOfGetUserAllMedals(), data);
    }

    public static RespOfGetUserAllMedals parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 55732);
        if (proxy.isSupported) {
            return (RespOfGetUserAllMedals) proxy.result;
        }
        return new RespOfGetUserAllMedals().mergeFrom(input);
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 55729);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfGetUserAllMedals)) {
            return false;
        }
        RespOfGetUserAllMedals other = (RespOfGetUserAllMedals) o;
        // Presence bits and values must both match, and InternalNano.equals compares the medal
        // arrays element by element.
        if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || this.errNo_ != other.errNo_ || (this.bitField0_ & 2) != (other.bitField0_ & 2) || !this.errTips_.equals(other.errTips_) || !InternalNano.equals(this.medals, other.medals)) {
            return false;
        }
        // Each nested message is equal only if both sides are null, or both are non-null and equal
        // by their own equals.
        if (this.nextMedal == null) {
            if (other.nextMedal != null) {
                return false;
            }
        } else if (!this.nextMedal.equals(other.nextMedal)) {
            return false;
        }
        if (this.button == null) {
            if (other.button != null) {
                return false;
            }
        } else if (!this.button.equals(other.button)) {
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
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55727);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starting from 527, folds in the class name, errNo_, errTips_ and the medals array with
        // factor 31; nextMedal, button and shareUserInfo follow, each adding 0 when null. Presence
        // bits are left out, which stays consistent with equals.
        int result = (((((((527 + getClass().getName().hashCode()) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31) + InternalNano.hashCode(this.medals)) * 31;
        int i = 0;
        int hashCode;
        if (this.nextMedal == null) {
            hashCode = 0;
        } else {
            hashCode = this.nextMedal.hashCode();
        }
        int result2 = (result + hashCode) * 31;
        int hashCode2;
        if (this.button == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = this.button.hashCode();
        }
        int result3 = (result2 + hashCode2) * 31;
        if (this.shareUserInfo != null) {
            i = this.shareUserInfo.hashCode();
        }
        return result3 + i;
    }
}
