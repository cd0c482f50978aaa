/*
 * Holds a popup response as a protobuf nano message. An error number and error text are tracked by
 * presence bits 1 and 2, while a nested PopupInfoResponse counts as present whenever data is
 * non-null. writeTo and computeSerializedSize cover the same three fields under the same
 * conditions. mergeFrom fills them from tags 8, 18 and 26 until end of input, and parseFrom runs
 * it on a fresh instance. Most methods return the PatchProxy.proxy result instead of running their
 * body when it reports isSupported.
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

public final class RespOfGetPopup extends MessageNano {
    private static volatile RespOfGetPopup[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 tracks errNo_ and bit 2 errTips_; data has no bit.
     */
    private int bitField0_;
    /**
     * Public; null means absent, so it is neither written nor sized, and equals treats two nulls
     * as equal.
     */
    public PopupInfoResponse data;
    private int errNo_;
    /**
     * Kept non-null by setErrTips, clear and clearErrTips; equals and hashCode call methods on it
     * directly.
     */
    private String errTips_;

    public static RespOfGetPopup[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetPopup[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Setting bit 1 lets an errNo_ of 0 still be written as field 1.
     */
    public RespOfGetPopup setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetPopup clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    /**
     * Null is refused with NullPointerException; otherwise the value is stored and bit 2 is set.
     */
    public RespOfGetPopup setErrTips(String errTips) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 55551);
        if (proxy.isSupported) {
            return (RespOfGetPopup) proxy.result;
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

    /**
     * -3 is ~2, so only the errTips_ bit is cleared and the string returns to empty.
     */
    public RespOfGetPopup clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfGetPopup() {
        clear();
    }

    /**
     * This method has no PatchProxy check, so it always resets every field. cachedSize -1 forces
     * the next size query to recompute.
     */
    public RespOfGetPopup clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.data = null;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Compares both presence bits and both scalar values first, then data by a null check or
     * PopupInfoResponse.equals.
     */
    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 55549);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RespOfGetPopup)) {
            return false;
        }
        RespOfGetPopup respOfGetPopup = (RespOfGetPopup) obj;
        int thisBits = this.bitField0_;
        int otherBits = respOfGetPopup.bitField0_;
        if ((thisBits & 1) != (otherBits & 1) || this.errNo_ != respOfGetPopup.errNo_ || (thisBits & 2) != (otherBits & 2) || !this.errTips_.equals(respOfGetPopup.errTips_)) {
            return false;
        }
        PopupInfoResponse popupInfoResponse = this.data;
        if (popupInfoResponse == null) {
            if (respOfGetPopup.data != null) {
                return false;
            }
        } else if (!popupInfoResponse.equals(respOfGetPopup.data)) {
            return false;
        }
        return true;
    }

    /**
     * i starts at 0 so a null data adds nothing. For example, a class-name hash n, errNo_ 5 and
     * the empty errTips_ give ((n+527)*31+5)*31*31 plus the empty string's hash times 31, before
     * data's hash is added.
     */
    @Override
    public int hashCode() {
        int i = 0;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55547);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int hashCode = (((((getClass().getName().hashCode() + 527) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31;
        PopupInfoResponse popupInfoResponse = this.data;
        if (popupInfoResponse != null) {
            i = popupInfoResponse.hashCode();
        }
        return hashCode + i;
    }

    /**
     * Writes fields in the order 1, 2, 3; computeSerializedSize must keep the same conditions so
     * the buffer size matches.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 55548).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.errTips_);
            }
            PopupInfoResponse popupInfoResponse = this.data;
            if (popupInfoResponse != null) {
                output.writeMessage(3, popupInfoResponse);
            }
            super.writeTo(output);
        }
    }

    /**
     * Adds the size of field 3 only for a non-null data, just as writeTo writes it only then.
     */
    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55550);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        PopupInfoResponse popupInfoResponse = this.data;
        return popupInfoResponse != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(3, popupInfoResponse) : computeSerializedSize;
    }

    /**
     * Tag 8 is field 1 varint, 18 is field 2 string and 26 is field 3 message. readTag returning 0
     * marks end of input.
     */
    @Override
    public RespOfGetPopup mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55552);
        if (proxy.isSupported) {
            return (RespOfGetPopup) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        // Every other tag goes to WireFormatNano.parseUnknownField. A false result stops parsing
                        // and returns the message as read.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // A repeated field-3 entry merges into the existing data object instead of
                        // replacing it; a new object is created only the first time.
                        if (this.data == null) {
                            this.data = new PopupInfoResponse();
                        }
                        input.readMessage(this.data);
                    }
                } else {
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 2;
                }
            } else {
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            }
        }
    }

    /**
     * Parses a whole byte array into a new instance through MessageNano.mergeFrom, which throws
     * InvalidProtocolBufferNanoException on malformed input.
     */
    public static RespOfGetPopup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 55553);
        if (proxy.isSupported) {
            return (RespOfGetPopup) proxy.result;
        }
        return MessageNano.mergeFrom(new RespOfGetPopup(), data);
    }

    /**
     * Stream variant; it stops wherever mergeFrom stops, at end of input or when parseUnknownField
     * returns false.
     */
    public static RespOfGetPopup parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 55546);
        if (proxy.isSupported) {
            return (RespOfGetPopup) proxy.result;
        }
        return new RespOfGetPopup().mergeFrom(input);
    }
}
