/*
 * Holds a response carrying an error number, error tips, an expiration time, a nonce, a user id, a
 * notification URL and a country code, and converts it to and from the protocol buffer nano wire
 * format. Each field has a get/set/has/clear group, and one bit in bitField0_ records whether that
 * field was set. writeTo and computeSerializedSize emit only fields whose bit is set, and they
 * must agree byte for byte. mergeFrom fills fields and bits from input tags, and both static
 * parseFrom methods build on it. The string setters and the equality, hashing, serialization and
 * parsing methods first offer the call to PatchProxy, and they return its result instead when it
 * reports isSupported.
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

public final class RespOfPipoNonce extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray; it is volatile so that a thread
     * which sees it non-null also sees the finished array.
     */
    private static volatile RespOfPipoNonce[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call in this class; a method's own body runs only when the
     * returned result is not isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 errNo_, 2 errTips_, 4 expirationTime_, 8 nonce_, 16 userId_, 32
     * notificationUrl_, 64 countryCode_. A field whose bit is clear is left out of writeTo and
     * computeSerializedSize, and it holds the default value that clear stores.
     */
    private int bitField0_;
    private String countryCode_;
    private int errNo_;
    private String errTips_;
    private long expirationTime_;
    private String nonce_;
    private String notificationUrl_;
    private String userId_;

    /**
     * Double-checked locking: the unsynchronized first test keeps later calls lock-free, and the
     * second test inside InternalNano.LAZY_INIT_LOCK stops two threads from each creating an
     * array.
     */
    public static RespOfPipoNonce[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfPipoNonce[0];
                }
            }
        }
        return _emptyArray;
    }

    public final int getErrNo() {
        return this.errNo_;
    }

    /**
     * Stores the value and sets bit 1; any int, including 0, counts as set, so writeTo will then
     * write field 1 even for 0.
     */
    public final RespOfPipoNonce setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public final boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public final RespOfPipoNonce clearErrNo() {
        this.errNo_ = 0;
        // 0xFFFFFFFE is ~1, so only bit 1 is dropped and the other fields keep their presence.
        this.bitField0_ &= 0xFFFFFFFE;
        return this;
    }

    public final String getErrTips() {
        return this.errTips_;
    }

    public final RespOfPipoNonce setErrTips(String errTips) {
        // When a patch takes the call, its result is returned and this message's state is not
        // touched here.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 57050);
        if (patchProxyResult.isSupported) {
            return (RespOfPipoNonce) patchProxyResult.result;
        }
        // A null argument throws NullPointerException and leaves errTips_ and bit 2 unchanged;
        // call clearErrTips to unset the field instead.
        if (errTips != null) {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public final boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public final RespOfPipoNonce clearErrTips() {
        // Clearing stores the empty string rather than null, which equals and hashCode depend on
        // because they call methods on errTips_ directly.
        this.errTips_ = "";
        this.bitField0_ &= 0xFFFFFFFD;
        return this;
    }

    public final long getExpirationTime() {
        return this.expirationTime_;
    }

    /**
     * As with setErrNo, any value including 0 marks field 3 as present.
     */
    public final RespOfPipoNonce setExpirationTime(long expirationTime) {
        this.expirationTime_ = expirationTime;
        this.bitField0_ |= 4;
        return this;
    }

    public final boolean hasExpirationTime() {
        return (this.bitField0_ & 4) != 0;
    }

    public final RespOfPipoNonce clearExpirationTime() {
        this.expirationTime_ = 0L;
        this.bitField0_ &= 0xFFFFFFFB;
        return this;
    }

    public final String getNonce() {
        return this.nonce_;
    }

    public final RespOfPipoNonce setNonce(String nonce) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{nonce}, this, changeQuickRedirect, false, 57041);
        if (patchProxyResult.isSupported) {
            return (RespOfPipoNonce) patchProxyResult.result;
        }
        // Follows the same null rule as setErrTips: null throws and leaves nonce_ and bit 8 as
        // they were.
        if (nonce != null) {
            this.nonce_ = nonce;
            this.bitField0_ |= 8;
            return this;
        }
        throw new NullPointerException();
    }

    public final boolean hasNonce() {
        return (this.bitField0_ & 8) != 0;
    }

    public final RespOfPipoNonce clearNonce() {
        this.nonce_ = "";
        // 0xFFFFFFF7 is ~8; the masks in clearUserId, clearNotificationUrl and clearCountryCode
        // are ~16, ~32 and ~64 in the same way.
        this.bitField0_ &= 0xFFFFFFF7;
        return this;
    }

    public final String getUserId() {
        return this.userId_;
    }

    public final RespOfPipoNonce setUserId(String userId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{userId}, this, changeQuickRedirect, false, 57051);
        if (patchProxyResult.isSupported) {
            return (RespOfPipoNonce) patchProxyResult.result;
        }
        if (userId != null) {
            this.userId_ = userId;
            this.bitField0_ |= 16;
            return this;
        }
        throw new NullPointerException();
    }

    public final boolean hasUserId() {
        return (this.bitField0_ & 16) != 0;
    }

    public final RespOfPipoNonce clearUserId() {
        this.userId_ = "";
        this.bitField0_ &= 0xFFFFFFEF;
        return this;
    }

    public final String getNotificationUrl() {
        return this.notificationUrl_;
    }

    public final RespOfPipoNonce setNotificationUrl(String notificationUrl) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{notificationUrl}, this, changeQuickRedirect, false, 57052);
        if (patchProxyResult.isSupported) {
            return (RespOfPipoNonce) patchProxyResult.result;
        }
        if (notificationUrl != null) {
            this.notificationUrl_ = notificationUrl;
            this.bitField0_ |= 32;
            return this;
        }
        throw new NullPointerException();
    }

    public final boolean hasNotificationUrl() {
        return (this.bitField0_ & 32) != 0;
    }

    public final RespOfPipoNonce clearNotificationUrl() {
        this.notificationUrl_ = "";
        this.bitField0_ &= 0xFFFFFFDF;
        return this;
    }

    public final String getCountryCode() {
        return this.countryCode_;
    }

    public final RespOfPipoNonce setCountryCode(String countryCode) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{countryCode}, this, changeQuickRedirect, false, 57048);
        if (patchProxyResult.isSupported) {
            return (RespOfPipoNonce) patchProxyResult.result;
        }
        if (countryCode != null) {
            this.countryCode_ = countryCode;
            this.bitField0_ |= 64;
            return this;
        }
        throw new NullPointerException();
    }

    public final boolean hasCountryCode() {
        return (this.bitField0_ & 64) != 0;
    }

    public final RespOfPipoNonce clearCountryCode() {
        this.countryCode_ = "";
        this.bitField0_ &= 0xFFFFFFBF;
        return this;
    }

    /**
     * Starting from clear() leaves every string empty rather than null and marks no field as
     * present.
     */
    public RespOfPipoNonce() {
        this.clear();
    }

    public final RespOfPipoNonce clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.expirationTime_ = 0L;
        this.nonce_ = "";
        this.userId_ = "";
        this.notificationUrl_ = "";
        this.countryCode_ = "";
        // -1 tells the MessageNano base class that the serialized size has not been computed yet.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public final boolean equals(Object object) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 57044);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        if (object == this) {
            return true;
        }
        // A message of any other class is never equal, even when its fields match.
        if (!(object instanceof RespOfPipoNonce)) {
            return false;
        }
        object = (RespOfPipoNonce)object;
        // Each field is checked in two steps: the presence bits must match, and then the stored
        // values must match even when both bits are clear. For example, a message after
        // setErrNo(0) and an untouched one differ only in bit 1, so they compare unequal.
        if ((this.bitField0_ & 1) == (((RespOfPipoNonce)object).bitField0_ & 1)) {
            if (this.errNo_ != ((RespOfPipoNonce)object).errNo_) {
                return false;
            }
            if ((this.bitField0_ & 2) == (((RespOfPipoNonce)object).bitField0_ & 2)) {
                if (!this.errTips_.equals(((RespOfPipoNonce)object).errTips_)) {
                    return false;
                }
                if ((this.bitField0_ & 4) == (((RespOfPipoNonce)object).bitField0_ & 4)) {
                    if (this.expirationTime_ != ((RespOfPipoNonce)object).expirationTime_) {
                        return false;
                    }
                    if ((this.bitField0_ & 8) == (((RespOfPipoNonce)object).bitField0_ & 8)) {
                        if (!this.nonce_.equals(((RespOfPipoNonce)object).nonce_)) {
                            return false;
                        }
                        if ((this.bitField0_ & 16) == (((RespOfPipoNonce)object).bitField0_ & 16)) {
                            if (!this.userId_.equals(((RespOfPipoNonce)object).userId_)) {
                                return false;
                            }
                            if ((this.bitField0_ & 32) == (((RespOfPipoNonce)object).bitField0_ & 32)) {
                                if (!this.notificationUrl_.equals(((RespOfPipoNonce)object).notificationUrl_)) {
                                    return false;
                                }
                                if ((this.bitField0_ & 64) == (((RespOfPipoNonce)object).bitField0_ & 64)) {
                                    if (!this.countryCode_.equals(((RespOfPipoNonce)object).countryCode_)) {
                                        return false;
                                    }
                                    return true;
                                }
                                return false;
                            }
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object object = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57042);
        if (((PatchProxyResult)object).isSupported) {
            return (Integer)(((PatchProxyResult)object).result);
        }
        // Mixes the class name and every stored value, starting from 527 (17*31) and multiplying
        // by 31 per field. Presence bits are not included, so messages that differ only in a bit
        // can share a hash while equals still tells them apart.
        int classNameHash = this.getClass().getName().hashCode();
        int errNo = this.errNo_;
        int errTipsHash = this.errTips_.hashCode();
        long expirationTime = this.expirationTime_;
        int nonceHash = this.nonce_.hashCode();
        int userIdHash = this.userId_.hashCode();
        int notificationUrlHash = this.notificationUrl_.hashCode();
        int countryCodeHash = this.countryCode_.hashCode();
        // The long is folded to an int by xoring its two halves; for example, 1L<<32 gives
        // 0x100000001, and the cast keeps 1.
        return (((((((classNameHash + 527) * 31 + errNo) * 31 + errTipsHash) * 31 + (int)(expirationTime ^ expirationTime >>> 32)) * 31 + nonceHash) * 31 + userIdHash) * 31 + notificationUrlHash) * 31 + countryCodeHash;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 57043).isSupported) {
            return;
        }
        // Fields go out in field-number order and only when their bit is set; int32 and int64 are
        // written as varints and strings with a length prefix.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeInt32(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.writeString(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.writeInt64(3, this.expirationTime_);
        }
        if ((this.bitField0_ & 8) != 0) {
            codedOutputByteBufferNano.writeString(4, this.nonce_);
        }
        if ((this.bitField0_ & 16) != 0) {
            codedOutputByteBufferNano.writeString(5, this.userId_);
        }
        if ((this.bitField0_ & 32) != 0) {
            codedOutputByteBufferNano.writeString(6, this.notificationUrl_);
        }
        if ((this.bitField0_ & 64) != 0) {
            codedOutputByteBufferNano.writeString(7, this.countryCode_);
        }
        // The base class writes after this message's own fields.
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public final int computeSerializedSize() {
        Object object = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57045);
        if (((PatchProxyResult)object).isSupported) {
            return (Integer)(((PatchProxyResult)object).result);
        }
        // Must mirror writeTo field for field, since a size that disagrees with the bytes written
        // would corrupt the length prefix when this message is nested.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            int errNo = this.errNo_;
            size += CodedOutputByteBufferNano.computeInt32Size(1, errNo);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            long expirationTime = this.expirationTime_;
            size += CodedOutputByteBufferNano.computeInt64Size(3, expirationTime);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.nonce_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.userId_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.notificationUrl_);
        }
        // The last field is added in the return expression.
        return (this.bitField0_ & 64) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(7, this.countryCode_) : size;
    }

    @Override
    public final RespOfPipoNonce mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 57049);
        if (patchProxyResult.isSupported) {
            return (RespOfPipoNonce) patchProxyResult.result;
        }
        // Each tag is the field number shifted left three bits plus the wire type: 8 is field 1 as
        // a varint, 18 is field 2 length-delimited (2<<3|2), 24 is field 3 as a varint, and 34,
        // 42, 50 and 58 are fields 4 to 7 length-delimited.
        while (true) {
            int tag;
            // Tag 0 marks the end of the input
            if ((tag = input.readTag()) == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 24) {
                        if (tag != 34) {
                            if (tag != 42) {
                                if (tag != 50) {
                                    if (tag != 58) {
                                        // Any other tag goes to parseUnknownField; when that
                                        // returns false, parsing stops and the message is returned
                                        // with what was read so far.
                                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                                            return this;
                                        }
                                        continue;
                                    }
                                    // A field seen more than once keeps its last value, and
                                    // reading sets the presence bit so that writeTo will emit the
                                    // field again.
                                    this.countryCode_ = input.readString();
                                    this.bitField0_ |= 0x40;
                                    continue;
                                }
                                this.notificationUrl_ = input.readString();
                                this.bitField0_ |= 0x20;
                                continue;
                            }
                            this.userId_ = input.readString();
                            this.bitField0_ |= 0x10;
                            continue;
                        }
                        this.nonce_ = input.readString();
                        this.bitField0_ |= 8;
                        continue;
                    }
                    this.expirationTime_ = input.readInt64();
                    this.bitField0_ |= 4;
                    continue;
                }
                this.errTips_ = input.readString();
                this.bitField0_ |= 2;
                continue;
            }
            // Field 1 falls through to the bottom of the loop, which then reads the next tag.
            this.errNo_ = input.readInt32();
            this.bitField0_ |= 1;
        }
    }

    /**
     * Builds a fresh message and lets MessageNano.mergeFrom parse the whole array, which throws
     * InvalidProtocolBufferNanoException on malformed bytes.
     */
    public static RespOfPipoNonce parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // The method is static, so proxy receives null as the receiver and true as the static
        // flag.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 57046);
        if (patchProxyResult.isSupported) {
            return (RespOfPipoNonce) patchProxyResult.result;
        }
        return MessageNano.mergeFrom(new RespOfPipoNonce(), data);
    }

    /**
     * Reads from the stream's current position until tag 0 or a tag that parseUnknownField
     * refuses.
     */
    public static RespOfPipoNonce parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 57047);
        if (patchProxyResult.isSupported) {
            return (RespOfPipoNonce) patchProxyResult.result;
        }
        return new RespOfPipoNonce().mergeFrom(input);
    }
}
