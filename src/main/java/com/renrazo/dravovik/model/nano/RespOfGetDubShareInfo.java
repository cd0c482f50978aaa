/*
 * Holds one reply to a dub share-info request as a protobuf nano message: an error number and
 * tips, share details, an over-percent value, a score, the author's avatar and nickname, a work
 * title, praise text, a verify status and verify tips. Each int or string field pairs a private
 * value with one bit of bitField0_, which the setters and mergeFrom raise, the clear methods
 * lower, and writeTo, computeSerializedSize and equals test. The two message fields have no bit
 * and count as present when non-null. The string setters and the serialization, parsing, equality
 * and hash methods first hand their arguments to PatchProxy.proxy and return its result instead
 * whenever it reports isSupported.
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

public final class RespOfGetDubShareInfo extends MessageNano {
    /**
     * Passed to every PatchProxy.proxy call in this class; nothing in the class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must stay volatile for the double-checked locking in emptyArray, so a thread that sees a
     * non-null reference also sees the finished array.
     */
    private static volatile RespOfGetDubShareInfo[] _emptyArray;
    private String authorAvatar_;
    private String authorNickname_;
    /**
     * Presence bits: 1 errNo, 2 errTips, 4 overPercent, 8 authorAvatar, 16 authorNickname, 32
     * workTitle, 64 praiseText, 128 workVerifyStatus, 256 verifyTips.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private int overPercent_;
    private String praiseText_;
    /**
     * Public, with no presence bit: writeTo emits it as field 5 only while it is non-null, and
     * mergeFrom creates it on first sight.
     */
    public DubScore score;
    /**
     * Written as field 3 only while non-null; assigning null is the way to drop it.
     */
    public Share shareInfo;
    private String verifyTips_;
    private String workTitle_;
    private int workVerifyStatus_;

    /**
     * Returns one shared zero-length array, built lazily on the first call and reused after that.
     */
    public static RespOfGetDubShareInfo[] emptyArray() {
        // The outer check skips the lock once the array exists; the inner one stops two threads
        // that both saw null from each building an array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetDubShareInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Accepts any int with no proxy step and returns this so calls can be chained; the bit is
     * raised even when the value is 0, so writeTo still emits it.
     */
    public RespOfGetDubShareInfo setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 is every bit except 1, so only the errNo bit drops; the value goes back to 0 so equals
     * and hashCode match a fresh instance.
     */
    public RespOfGetDubShareInfo clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    /**
     * A null argument throws NullPointerException before any state changes, which keeps errTips_
     * non-null for the plain .equals and .hashCode calls later on.
     */
    public RespOfGetDubShareInfo setErrTips(String errTips) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 55275);
        if (proxy.isSupported) {
            return (RespOfGetDubShareInfo) proxy.result;
        }
        if (errTips != null) {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetDubShareInfo clearErrTips() {
        // Restores the same "" that clear() uses; -3 masks off only bit 2.
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getOverPercent() {
        return this.overPercent_;
    }

    public RespOfGetDubShareInfo setOverPercent(int overPercent) {
        this.overPercent_ = overPercent;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasOverPercent() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetDubShareInfo clearOverPercent() {
        this.overPercent_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public String getAuthorAvatar() {
        return this.authorAvatar_;
    }

    public RespOfGetDubShareInfo setAuthorAvatar(String authorAvatar) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{authorAvatar}, this, changeQuickRedirect, false, 55281);
        if (proxy.isSupported) {
            return (RespOfGetDubShareInfo) proxy.result;
        }
        if (authorAvatar != null) {
            this.authorAvatar_ = authorAvatar;
            this.bitField0_ |= 8;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasAuthorAvatar() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfGetDubShareInfo clearAuthorAvatar() {
        this.authorAvatar_ = "";
        // -9 is the complement of 8, so only the authorAvatar bit is cleared.
        this.bitField0_ &= -9;
        return this;
    }

    public String getAuthorNickname() {
        return this.authorNickname_;
    }

    public RespOfGetDubShareInfo setAuthorNickname(String authorNickname) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{authorNickname}, this, changeQuickRedirect, false, 55280);
        if (proxy.isSupported) {
            return (RespOfGetDubShareInfo) proxy.result;
        }
        if (authorNickname != null) {
            this.authorNickname_ = authorNickname;
            this.bitField0_ |= 16;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasAuthorNickname() {
        return (this.bitField0_ & 16) != 0;
    }

    public RespOfGetDubShareInfo clearAuthorNickname() {
        this.authorNickname_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public String getWorkTitle() {
        return this.workTitle_;
    }

    public RespOfGetDubShareInfo setWorkTitle(String workTitle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{workTitle}, this, changeQuickRedirect, false, 55274);
        if (proxy.isSupported) {
            return (RespOfGetDubShareInfo) proxy.result;
        }
        if (workTitle != null) {
            this.workTitle_ = workTitle;
            this.bitField0_ |= 32;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasWorkTitle() {
        return (this.bitField0_ & 32) != 0;
    }

    public RespOfGetDubShareInfo clearWorkTitle() {
        this.workTitle_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public String getPraiseText() {
        return this.praiseText_;
    }

    public RespOfGetDubShareInfo setPraiseText(String praiseText) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{praiseText}, this, changeQuickRedirect, false, 55278);
        if (proxy.isSupported) {
            return (RespOfGetDubShareInfo) proxy.result;
        }
        if (praiseText != null) {
            this.praiseText_ = praiseText;
            this.bitField0_ |= 64;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasPraiseText() {
        return (this.bitField0_ & 64) != 0;
    }

    public RespOfGetDubShareInfo clearPraiseText() {
        this.praiseText_ = "";
        this.bitField0_ &= -65;
        return this;
    }

    public int getWorkVerifyStatus() {
        return this.workVerifyStatus_;
    }

    /**
     * Takes any int, while mergeFrom keeps only 0 to 3; a value such as 7 set here is written by
     * writeTo but dropped when the bytes are read back into this class.
     */
    public RespOfGetDubShareInfo setWorkVerifyStatus(int workVerifyStatus) {
        this.workVerifyStatus_ = workVerifyStatus;
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasWorkVerifyStatus() {
        return (this.bitField0_ & 128) != 0;
    }

    public RespOfGetDubShareInfo clearWorkVerifyStatus() {
        this.workVerifyStatus_ = 0;
        this.bitField0_ &= -129;
        return this;
    }

    public String getVerifyTips() {
        return this.verifyTips_;
    }

    public RespOfGetDubShareInfo setVerifyTips(String verifyTips) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{verifyTips}, this, changeQuickRedirect, false, 55282);
        if (proxy.isSupported) {
            return (RespOfGetDubShareInfo) proxy.result;
        }
        if (verifyTips != null) {
            this.verifyTips_ = verifyTips;
            this.bitField0_ |= 256;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasVerifyTips() {
        return (this.bitField0_ & 256) != 0;
    }

    public RespOfGetDubShareInfo clearVerifyTips() {
        this.verifyTips_ = "";
        this.bitField0_ &= -257;
        return this;
    }

    /**
     * Running clear() here means every string starts as "" rather than null and cachedSize starts
     * at -1.
     */
    public RespOfGetDubShareInfo() {
        clear();
    }

    /**
     * Resets all values, all presence bits and both message fields at once; cachedSize -1 marks
     * the cached size as unknown so it is computed again.
     */
    public RespOfGetDubShareInfo clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.shareInfo = null;
        this.overPercent_ = 0;
        this.score = null;
        this.authorAvatar_ = "";
        this.authorNickname_ = "";
        this.workTitle_ = "";
        this.praiseText_ = "";
        this.workVerifyStatus_ = 0;
        this.verifyTips_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // When the proxy handles the call, nothing at all is written to the buffer.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 55272).isSupported) {
            // Fields go out in field-number order and only when their bit is set, so a field set
            // to 0 or "" is written while one never set is not.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            // Read into a local once so the null check and the write see the same reference.
            Share share = this.shareInfo;
            if (share != null) {
                codedOutputByteBufferNano.writeMessage(3, share);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeInt32(4, this.overPercent_);
            }
            DubScore dubScore = this.score;
            if (dubScore != null) {
                codedOutputByteBufferNano.writeMessage(5, dubScore);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.writeString(6, this.authorAvatar_);
            }
            if ((this.bitField0_ & 16) != 0) {
                codedOutputByteBufferNano.writeString(7, this.authorNickname_);
            }
            if ((this.bitField0_ & 32) != 0) {
                codedOutputByteBufferNano.writeString(8, this.workTitle_);
            }
            if ((this.bitField0_ & 64) != 0) {
                codedOutputByteBufferNano.writeString(9, this.praiseText_);
            }
            if ((this.bitField0_ & 128) != 0) {
                codedOutputByteBufferNano.writeInt32(10, this.workVerifyStatus_);
            }
            if ((this.bitField0_ & 256) != 0) {
                codedOutputByteBufferNano.writeString(11, this.verifyTips_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55273);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the base size, then adds each field under exactly the condition writeTo
        // uses; if the two drift apart, the length recorded for this message no longer matches the
        // bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        Share share = this.shareInfo;
        if (share != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, share);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, this.overPercent_);
        }
        DubScore dubScore = this.score;
        if (dubScore != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(5, dubScore);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.authorAvatar_);
        }
        if ((this.bitField0_ & 16) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, this.authorNickname_);
        }
        if ((this.bitField0_ & 32) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(8, this.workTitle_);
        }
        if ((this.bitField0_ & 64) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(9, this.praiseText_);
        }
        if ((this.bitField0_ & 128) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(10, this.workVerifyStatus_);
        }
        // The last field is folded into the return: with bit 256 set its string size is added,
        // otherwise the running total is returned as is.
        return (this.bitField0_ & 256) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(11, this.verifyTips_) : computeSerializedSize;
    }

    @Override
    public RespOfGetDubShareInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55279);
        if (proxy.isSupported) {
            return (RespOfGetDubShareInfo) proxy.result;
        }
        // Each pass reads one tag and handles one field until the input ends or an unknown field
        // stops parsing.
        while (true) {
            // A tag is the field number shifted left by 3 ORed with the wire type: 8 is 1<<3|0, a
            // varint for errNo, and 18 is 2<<3|2, a length-delimited string for errTips.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    // readTag yields 0 once the input is exhausted, which ends the merge with
                    // whatever has been read.
                    return this;
                case 8:
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    // 26 is 3<<3|2; an existing shareInfo is kept and read into, so repeated
                    // occurrences of field 3 merge into one object instead of replacing it.
                    if (this.shareInfo == null) {
                        this.shareInfo = new Share();
                    }
                    input.readMessage(this.shareInfo);
                    break;
                case 32:
                    this.overPercent_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 42:
                    // 42 is 5<<3|2; as with shareInfo, an existing score is merged into rather
                    // than replaced.
                    if (this.score == null) {
                        this.score = new DubScore();
                    }
                    input.readMessage(this.score);
                    break;
                case 50:
                    this.authorAvatar_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 58:
                    this.authorNickname_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                case 66:
                    this.workTitle_ = input.readString();
                    this.bitField0_ |= 32;
                    break;
                case 74:
                    this.praiseText_ = input.readString();
                    this.bitField0_ |= 64;
                    break;
                case 80:
                    // only the known status values 0..3 are accepted
                    int status = input.readInt32();
                    // A value such as 5 is consumed and discarded: workVerifyStatus_ and bit 128
                    // keep their earlier state while the stream stays aligned on the next tag.
                    if (status != 0 && status != 1 && status != 2 && status != 3) {
                        break;
                    } else {
                        this.workVerifyStatus_ = status;
                        this.bitField0_ |= 128;
                        break;
                    }
                case 90:
                    this.verifyTips_ = input.readString();
                    this.bitField0_ |= 256;
                    break;
                default:
                    // Unrecognised tags are skipped by parseUnknownField; when it returns false,
                    // parsing stops and this is returned with the fields read so far.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    public static RespOfGetDubShareInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Passes null as the target because the method is static; the result is a fresh instance,
        // so it holds only what data encodes.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 55283);
        if (proxy.isSupported) {
            return (RespOfGetDubShareInfo) proxy.result;
        }
        // MessageNano.mergeFrom reports malformed bytes as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfGetDubShareInfo(), data);
    }

    public static RespOfGetDubShareInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 55276);
        if (proxy.isSupported) {
            return (RespOfGetDubShareInfo) proxy.result;
        }
        // Reads from the stream's current position until tag 0 or an unknown field that stops
        // parsing.
        return new RespOfGetDubShareInfo().mergeFrom(input);
    }

    @Override
    public boolean equals(Object other) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 55277);
        // Starts true; only the final field chain can turn it false, and each earlier mismatch
        // returns at once.
        boolean equal = true;
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (other == this) {
            return true;
        }
        if (!(other instanceof RespOfGetDubShareInfo)) {
            return false;
        }
        RespOfGetDubShareInfo respOfGetDubShareInfo = (RespOfGetDubShareInfo) other;
        // Strings are compared with .equals and no null check, since the setters, clear() and
        // readString never leave them null.
        if (((this.bitField0_ & 1) != 0) != ((respOfGetDubShareInfo.bitField0_ & 1) != 0) || this.errNo_ != respOfGetDubShareInfo.errNo_ || ((this.bitField0_ & 2) != 0) != ((respOfGetDubShareInfo.bitField0_ & 2) != 0) || !this.errTips_.equals(respOfGetDubShareInfo.errTips_)) {
            return false;
        }
        Share share = this.shareInfo;
        // Message fields match when both are null or when this side's equals accepts the other's.
        if (share == null) {
            if (respOfGetDubShareInfo.shareInfo != null) {
                return false;
            }
        } else if (!share.equals(respOfGetDubShareInfo.shareInfo)) {
            return false;
        }
        if (((this.bitField0_ & 4) != 0) != ((respOfGetDubShareInfo.bitField0_ & 4) != 0) || this.overPercent_ != respOfGetDubShareInfo.overPercent_) {
            return false;
        }
        DubScore dubScore = this.score;
        if (dubScore == null) {
            if (respOfGetDubShareInfo.score != null) {
                return false;
            }
        } else if (!dubScore.equals(respOfGetDubShareInfo.score)) {
            return false;
        }
        // Covers fields 6 to 11, again requiring the same presence bit and the same value for
        // each.
        if (((this.bitField0_ & 8) != 0) != ((respOfGetDubShareInfo.bitField0_ & 8) != 0) || !this.authorAvatar_.equals(respOfGetDubShareInfo.authorAvatar_) || ((this.bitField0_ & 16) != 0) != ((respOfGetDubShareInfo.bitField0_ & 16) != 0) || !this.authorNickname_.equals(respOfGetDubShareInfo.authorNickname_) || ((this.bitField0_ & 32) != 0) != ((respOfGetDubShareInfo.bitField0_ & 32) != 0) || !this.workTitle_.equals(respOfGetDubShareInfo.workTitle_) || ((this.bitField0_ & 64) != 0) != ((respOfGetDubShareInfo.bitField0_ & 64) != 0) || !this.praiseText_.equals(respOfGetDubShareInfo.praiseText_) || ((this.bitField0_ & 128) != 0) != ((respOfGetDubShareInfo.bitField0_ & 128) != 0) || this.workVerifyStatus_ != respOfGetDubShareInfo.workVerifyStatus_ || ((this.bitField0_ & 256) != 0) != ((respOfGetDubShareInfo.bitField0_ & 256) != 0) || !this.verifyTips_.equals(respOfGetDubShareInfo.verifyTips_)) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55271);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Seeds with the class name's hash, so an instance of another message class holding the
        // same values usually hashes differently.
        int hashCode = (((((527 + getClass().getName().hashCode()) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31;
        Share share = this.shareInfo;
        int i = 0;
        // A null shareInfo adds 0, as a null score does below through i.
        int hashCode2 = ((hashCode + (share == null ? 0 : share.hashCode())) * 31) + this.overPercent_;
        DubScore dubScore = this.score;
        if (dubScore != null) {
            i = dubScore.hashCode();
        }
        return (((((((((((((hashCode2 * 31) + i) * 31) + this.authorAvatar_.hashCode()) * 31) + this.authorNickname_.hashCode()) * 31) + this.workTitle_.hashCode()) * 31) + this.praiseText_.hashCode()) * 31) + this.workVerifyStatus_) * 31) + this.verifyTips_.hashCode();
    }
}
