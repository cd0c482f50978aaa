/*
 * Holds a protobuf-nano response message and converts it to and from the wire format. The message
 * has an error number, an error text, a user group type and an optional nested VIPInfo with three
 * boolean flags. Each scalar field has a bit in bitField0_ that records whether it was set, and
 * writeTo, computeSerializedSize and equals all check those bits; the nested message counts as
 * present when it is non-null. Parsing runs mergeFrom over tags until the input ends, setting
 * fields and bits as it goes. The hashing, sizing, writing and parsing methods first ask
 * PatchProxy for a replacement and return its result when it reports support.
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

public final class RespOfGetDoubleElevenActivityPage extends MessageNano {
    /**
     * Shared zero-length array, created lazily; volatile so that the double-checked initialization
     * in emptyArray publishes it correctly.
     */
    private static volatile RespOfGetDoubleElevenActivityPage[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call in this class together with a per-method numeric id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and without a has-bit: presence means non-null, and clear resets it to null.
     */
    public VIPInfo vipInfo;
    /**
     * Bit 1 marks errNo_, bit 2 marks errTips_ and bit 4 marks userGroupType_ as set.
     */
    private int bitField0_;
    private int errNo_;
    /**
     * Never null: clear assigns "", setErrTips rejects null, and mergeFrom stores the result of
     * readString.
     */
    private String errTips_;
    private int userGroupType_;

    /**
     * Nested message holding three boolean flags as fields 1 to 3, with has-bits 1, 2 and 4 in its
     * own bitField0_.
     */
    public static final class VIPInfo extends MessageNano {
        private static volatile VIPInfo[] _emptyArray;
        public static ChangeQuickRedirect changeQuickRedirect;
        private int bitField0_;
        private boolean isFusionVip_;
        private boolean isVideoVip_;
        private boolean isAudioVip_;

        /**
         * Double-checked locking on the library-wide lock, so every call after the first returns
         * the same instance.
         */
        public static VIPInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VIPInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public boolean getIsFusionVip() {
            return this.isFusionVip_;
        }

        /**
         * Setting the bit means the flag is serialized even when the value is false.
         */
        public VIPInfo setIsFusionVip(boolean isFusionVip) {
            this.isFusionVip_ = isFusionVip;
            this.bitField0_ |= 1;
            return this;
        }

        public boolean hasIsFusionVip() {
            return (this.bitField0_ & 1) != 0;
        }

        public VIPInfo clearIsFusionVip() {
            this.isFusionVip_ = false;
            // -2 is ~1, so only bit 0 is cleared; the other flags keep their state.
            this.bitField0_ &= -2;
            return this;
        }

        public boolean getIsVideoVip() {
            return this.isVideoVip_;
        }

        public VIPInfo setIsVideoVip(boolean isVideoVip) {
            this.isVideoVip_ = isVideoVip;
            this.bitField0_ |= 2;
            return this;
        }

        public boolean hasIsVideoVip() {
            return (this.bitField0_ & 2) != 0;
        }

        public VIPInfo clearIsVideoVip() {
            this.isVideoVip_ = false;
            this.bitField0_ &= -3;
            return this;
        }

        public boolean getIsAudioVip() {
            return this.isAudioVip_;
        }

        public VIPInfo setIsAudioVip(boolean isAudioVip) {
            this.isAudioVip_ = isAudioVip;
            this.bitField0_ |= 4;
            return this;
        }

        public boolean hasIsAudioVip() {
            return (this.bitField0_ & 4) != 0;
        }

        public VIPInfo clearIsAudioVip() {
            this.isAudioVip_ = false;
            this.bitField0_ &= -5;
            return this;
        }

        /**
         * Every field starts at its default and is marked unset.
         */
        public VIPInfo() {
            clear();
        }

        public VIPInfo clear() {
            this.bitField0_ = 0;
            this.isFusionVip_ = false;
            this.isVideoVip_ = false;
            this.isAudioVip_ = false;
            // -1 invalidates the cached serialized size so that it is recomputed after a change.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof VIPInfo)) {
                return false;
            }
            VIPInfo vipInfo = (VIPInfo) obj;
            // Compares each has-bit as well as each value, so an unset false flag and an
            // explicitly set false flag are not equal.
            return (this.bitField0_ & 1) == (vipInfo.bitField0_ & 1) && this.isFusionVip_ == vipInfo.isFusionVip_ && (this.bitField0_ & 2) == (vipInfo.bitField0_ & 2) && this.isVideoVip_ == vipInfo.isVideoVip_ && (this.bitField0_ & 4) == (vipInfo.bitField0_ & 4) && this.isAudioVip_ == vipInfo.isAudioVip_;
        }

        @Override
        public int hashCode() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55257);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // 1231 and 1237 are the values Boolean.hashCode uses. Has-bits are left out, so
            // messages that compare equal still hash equally.
            return (((((getClass().getName().hashCode() + 527) * 31) + (this.isFusionVip_ ? 1231 : 1237)) * 31) + (this.isVideoVip_ ? 1231 : 1237)) * 31 + (this.isAudioVip_ ? 1231 : 1237);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 55258).isSupported) {
                return;
            }
            // Only set fields are written, in ascending field-number order; a set false value is
            // still written.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeBool(1, this.isFusionVip_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeBool(2, this.isVideoVip_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeBool(3, this.isAudioVip_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        public int computeSerializedSize() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55260);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Must agree with writeTo, because an enclosing message uses this size as the length
            // prefix. Each set flag costs two bytes (tag byte plus value byte), so all three set
            // gives 6.
            int computeSerializedSize = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(1, this.isFusionVip_);
            }
            if ((this.bitField0_ & 2) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(2, this.isVideoVip_);
            }
            return (this.bitField0_ & 4) != 0 ? CodedOutputByteBufferNano.computeBoolSize(3, this.isAudioVip_) + computeSerializedSize : computeSerializedSize;
        }

        @Override
        public VIPInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55259);
            if (result.isSupported) {
                return (VIPInfo) result.result;
            }
            while (true) {
                // A tag is field number shifted left by 3, ORed with the wire type. 8, 16 and 24
                // are fields 1, 2 and 3 as varints. A tag of 0 means the input has ended.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 16) {
                        if (tag != 24) {
                            // unknown field: stop when it cannot be skipped
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            // A repeated occurrence overwrites the earlier value, so the last one
                            // wins.
                            this.isAudioVip_ = input.readBool();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.isVideoVip_ = input.readBool();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.isFusionVip_ = input.readBool();
                    this.bitField0_ |= 1;
                }
            }
        }

        public static VIPInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 55261);
            if (result.isSupported) {
                return (VIPInfo) result.result;
            }
            // Parses into a fresh instance; malformed bytes raise
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new VIPInfo(), data);
        }

        public static VIPInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 55262);
            if (result.isSupported) {
                return (VIPInfo) result.result;
            }
            // Reads until the input ends or an unknown field cannot be skipped.
            return new VIPInfo().mergeFrom(input);
        }
    }

    /**
     * Same lazy double-checked pattern as in VIPInfo, using the same shared lock.
     */
    public static RespOfGetDoubleElevenActivityPage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetDoubleElevenActivityPage[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Sets bit 1, so even an errNo of 0 is written out.
     */
    public RespOfGetDoubleElevenActivityPage setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetDoubleElevenActivityPage clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    /**
     * Null is rejected before any state changes. This keeps errTips_ non-null, which equals and
     * hashCode depend on when they call methods on it.
     */
    public RespOfGetDoubleElevenActivityPage setErrTips(String errTips) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 55268);
        if (result.isSupported) {
            return (RespOfGetDoubleElevenActivityPage) result.result;
        } else if (errTips != null) {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetDoubleElevenActivityPage clearErrTips() {
        // Resets to "" rather than null so that the non-null rule still holds.
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getUserGroupType() {
        return this.userGroupType_;
    }

    /**
     * Accepts any int, unlike mergeFrom, which keeps only 0 to 8 from the wire.
     */
    public RespOfGetDoubleElevenActivityPage setUserGroupType(int userGroupType) {
        this.userGroupType_ = userGroupType;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasUserGroupType() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetDoubleElevenActivityPage clearUserGroupType() {
        this.userGroupType_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public RespOfGetDoubleElevenActivityPage() {
        clear();
    }

    /**
     * Also drops the vipInfo reference; the old nested object is not cleared.
     */
    public RespOfGetDoubleElevenActivityPage clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.userGroupType_ = 0;
        this.vipInfo = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 55266);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof RespOfGetDoubleElevenActivityPage)) {
                return false;
            }
            RespOfGetDoubleElevenActivityPage respOfGetDoubleElevenActivityPage = (RespOfGetDoubleElevenActivityPage) obj;
            // Each scalar must match in both has-bit and value before vipInfo is compared.
            if ((this.bitField0_ & 1) == (respOfGetDoubleElevenActivityPage.bitField0_ & 1) && this.errNo_ == respOfGetDoubleElevenActivityPage.errNo_ && (this.bitField0_ & 2) == (respOfGetDoubleElevenActivityPage.bitField0_ & 2) && this.errTips_.equals(respOfGetDoubleElevenActivityPage.errTips_) && (this.bitField0_ & 4) == (respOfGetDoubleElevenActivityPage.bitField0_ & 4) && this.userGroupType_ == respOfGetDoubleElevenActivityPage.userGroupType_) {
                // A null vipInfo equals only another null; otherwise VIPInfo.equals decides.
                VIPInfo vipInfo = this.vipInfo;
                if (vipInfo == null) {
                    if (respOfGetDoubleElevenActivityPage.vipInfo != null) {
                        return false;
                    }
                } else if (!vipInfo.equals(respOfGetDoubleElevenActivityPage.vipInfo)) {
                    return false;
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55264);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Folds the class name and each field into the hash with multiplier 31; a null vipInfo
        // contributes 0.
        int hashCode = (((((((getClass().getName().hashCode() + 527) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31) + this.userGroupType_) * 31;
        VIPInfo vipInfo = this.vipInfo;
        return hashCode + (vipInfo == null ? 0 : vipInfo.hashCode());
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Negated check: the body runs only when the proxy does not report support.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 55265).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                // A negative errNo is sign-extended to a 10-byte varint by the int32 encoding.
                codedOutputByteBufferNano.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeInt32(3, this.userGroupType_);
            }
            // Written whenever non-null, even with no flags set, which produces tag 34 followed by
            // a zero length.
            VIPInfo vipInfo = this.vipInfo;
            if (vipInfo != null) {
                codedOutputByteBufferNano.writeMessage(4, vipInfo);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55267);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Must mirror writeTo field by field, since writeMessage on an enclosing message relies on
        // this value for the length prefix.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.userGroupType_);
        }
        VIPInfo vipInfo = this.vipInfo;
        // computeMessageSize counts the tag, the length prefix and the nested message's own size.
        return vipInfo != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(4, vipInfo) : computeSerializedSize;
    }

    @Override
    public RespOfGetDoubleElevenActivityPage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55269);
        if (result.isSupported) {
            return (RespOfGetDoubleElevenActivityPage) result.result;
        }
        while (true) {
            // Tags 8 and 24 are fields 1 and 3 as varints; 18 (2<<3|2) and 34 (4<<3|2) are fields
            // 2 and 4 as length-delimited.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 24) {
                        if (tag != 34) {
                            // unknown field: stop when it cannot be skipped
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            // Merges into any existing nested instance instead of replacing it. If
                            // one occurrence sets the video flag and a later one sets the audio
                            // flag, both end up set.
                            if (this.vipInfo == null) {
                                this.vipInfo = new VIPInfo();
                            }
                            input.readMessage(this.vipInfo);
                        }
                    } else {
                        // The value is always consumed. An out-of-range value such as 9 leaves
                        // both userGroupType_ and its has-bit as they were.
                        int userGroupType = input.readInt32();
                        // values outside the known range are ignored
                        switch (userGroupType) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                this.userGroupType_ = userGroupType;
                                this.bitField0_ |= 4;
                                break;
                        }
                    }
                } else {
                    // As with the other scalars, a later occurrence replaces the earlier text.
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 2;
                }
            } else {
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            }
        }
    }

    public static RespOfGetDoubleElevenActivityPage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 55263);
        if (result.isSupported) {
            return (RespOfGetDoubleElevenActivityPage) result.result;
        }
        // Starts from a cleared instance, so fields absent from the data keep their defaults and
        // stay unset.
        return MessageNano.mergeFrom(new RespOfGetDoubleElevenActivityPage(), data);
    }

    public static RespOfGetDoubleElevenActivityPage parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 55270);
        if (result.isSupported) {
            return (RespOfGetDoubleElevenActivityPage) result.result;
        }
        // Consumes the stream up to its end or an unskippable tag.
        return new RespOfGetDoubleElevenActivityPage().mergeFrom(input);
    }
}
