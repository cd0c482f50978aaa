/*
 * Holds the reply to a medal-sharing request as a protobuf nano message with three optional
 * fields: an int32 error number (field 1), an error-tips string (field 2) and a share URL string
 * (field 3). Each setter and each parsed field turns on its own bit in bitField0_. writeTo and
 * computeSerializedSize emit only fields whose bit is on, so a field cleared back to its default
 * is left out rather than written. Several methods first call PatchProxy.proxy and, when it
 * reports isSupported, return its result instead of running their own body.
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

public final class RespOfShareMedals extends MessageNano {
    /**
     * Shared zero-length array, created lazily. The volatile field plus the second null check
     * inside the lock in emptyArray keep two threads from each publishing their own instance.
     */
    private static volatile RespOfShareMedals[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for errNo_, 2 for errTips_, 4 for shareUrl_. They decide what gets
     * serialized and take part in equals.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private String shareUrl_;

    public static RespOfShareMedals[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfShareMedals[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfShareMedals setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfShareMedals clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only the errNo_ bit is dropped; the value goes back to 0 so a later get
        // returns the default.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfShareMedals setErrTips(String value) {
        // When the proxy reports isSupported, its result replaces this whole method, including the
        // null check below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 57569);
        if (result.isSupported) {
            return (RespOfShareMedals) result.result;
        }
        // Refusing null keeps errTips_ non-null, which equals and hashCode rely on because they
        // call methods on it without checking.
        if (value == null) {
            throw new NullPointerException();
        }
        this.errTips_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfShareMedals clearErrTips() {
        // -3 is ~2. Resetting to the empty string rather than null keeps the non-null rule that
        // equals and hashCode depend on.
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getShareUrl() {
        return this.shareUrl_;
    }

    public RespOfShareMedals setShareUrl(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 57567);
        if (result.isSupported) {
            return (RespOfShareMedals) result.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.shareUrl_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasShareUrl() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfShareMedals clearShareUrl() {
        this.shareUrl_ = "";
        // -5 is ~4, so only the shareUrl_ bit is dropped.
        this.bitField0_ &= -5;
        return this;
    }

    public RespOfShareMedals() {
        // Every instance starts in the all-defaults state with no presence bits set.
        clear();
    }

    public RespOfShareMedals clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.shareUrl_ = "";
        // -1 marks MessageNano's cached size as not computed, so the next size query recomputes it
        // after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 57564);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfShareMedals)) {
            return false;
        }
        RespOfShareMedals other = (RespOfShareMedals) o;
        // Equality needs both the presence bit and the value to match for each field, so an errNo_
        // explicitly set to 0 is not equal to an unset one.
        return (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.errNo_ == other.errNo_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.errTips_.equals(other.errTips_) && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.shareUrl_.equals(other.shareUrl_);
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57562);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The class name seeds the hash so this type differs from others with the same values.
        // Presence bits are left out, so objects that are equal still hash alike.
        int _hash = (17 * 31) + getClass().getName().hashCode();
        return (((((_hash * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31) + this.shareUrl_.hashCode();
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 57563).isSupported) {
            return;
        }
        // Fields are written in field-number order, and only when their bit is set.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.shareUrl_);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57565);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // This must count exactly the fields writeTo writes, using the same bit tests, or a length
        // prefix computed from it would not match the bytes written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.shareUrl_);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public RespOfShareMedals mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 57561);
        if (result.isSupported) {
            return (RespOfShareMedals) result.result;
        }
        while (true) {
            // A tag is the field number shifted left three bits plus the wire type: 8 is field 1
            // as a varint, 18 is field 2 and 26 is field 3 as length-delimited values. A tag of 0
            // means the input has ended.
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            // Unrecognized fields are skipped. parseUnknownField returns false on
                            // an end-group tag, which also stops the loop.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }
                        } else {
                            // Parsed values set presence bits the same way the setters do, but
                            // they bypass the setters' null check and proxy.
                            this.shareUrl_ = input.readString();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.errTips_ = input.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    // A repeated tag overwrites the earlier value, so the last one read wins.
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 1;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static RespOfShareMedals parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 57566);
        if (result.isSupported) {
            return (RespOfShareMedals) result.result;
        }
        // Parses into a fresh instance so no earlier state carries over; malformed bytes surface
        // as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfShareMedals(), data);
    }

    public static RespOfShareMedals parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 57568);
        if (result.isSupported) {
            return (RespOfShareMedals) result.result;
        }
        // Reads from the stream's current position until it ends or an end-group tag appears.
        return new RespOfShareMedals().mergeFrom(input);
    }
}
