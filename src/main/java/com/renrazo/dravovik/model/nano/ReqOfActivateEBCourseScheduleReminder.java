/*
 * Models a protobuf nano message with one optional string field, number 1, held in authCode_, with
 * its presence kept in bit 0 of bitField0_. setAuthCode and clearAuthCode set and drop that bit
 * together with the value. writeTo and computeSerializedSize include the field only while the bit
 * is set, and mergeFrom sets the bit again whenever field 1 is read. setAuthCode, equals,
 * hashCode, writeTo, computeSerializedSize, mergeFrom and both parseFrom overloads first ask
 * PatchProxy whether a hot patch takes the call; if one does, they return the patch's result or
 * stop.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfActivateEBCourseScheduleReminder extends MessageNano {
    /**
     * Shared zero-length array, created once on first use; being volatile, together with the lock
     * in emptyArray, makes the double-checked creation visible across threads.
     */
    private static volatile ReqOfActivateEBCourseScheduleReminder[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private String authCode_;
    private int bitField0_;

    public static ReqOfActivateEBCourseScheduleReminder[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfActivateEBCourseScheduleReminder[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getAuthCode() {
        return this.authCode_;
    }

    public ReqOfActivateEBCourseScheduleReminder setAuthCode(String value) {
        // If a patch handles this method, its result replaces the whole body, including the null
        // check below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 50795);
        if (proxy.isSupported) {
            return (ReqOfActivateEBCourseScheduleReminder) proxy.result;
        } else if (value != null) {
            this.authCode_ = value;
            this.bitField0_ = 1 | this.bitField0_;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasAuthCode() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfActivateEBCourseScheduleReminder clearAuthCode() {
        this.authCode_ = "";
        // -2 has every bit set except bit 0, so only the presence flag for authCode_ is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfActivateEBCourseScheduleReminder() {
        // Running clear here means authCode_ starts as an empty string, never null, which equals
        // and hashCode rely on when they call its methods.
        clear();
    }

    public ReqOfActivateEBCourseScheduleReminder clear() {
        this.bitField0_ = 0;
        this.authCode_ = "";
        // -1 marks the cached serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano, java.lang.Object
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 50798);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof ReqOfActivateEBCourseScheduleReminder)) {
                return false;
            }
            ReqOfActivateEBCourseScheduleReminder reqOfActivateEBCourseScheduleReminder = (ReqOfActivateEBCourseScheduleReminder) obj;
            // Both the presence bit and the string must match, so an unset field and a field set
            // to an empty string are not equal.
            return (this.bitField0_ & 1) == (reqOfActivateEBCourseScheduleReminder.bitField0_ & 1) && this.authCode_.equals(reqOfActivateEBCourseScheduleReminder.authCode_);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano, java.lang.Object
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50796);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The presence bit is left out of the hash, so objects that equals treats as equal still
        // hash alike; 527 is 17 * 31.
        return ((getClass().getName().hashCode() + 527) * 31) + this.authCode_.hashCode();
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 50797).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                // Written only while set; computeSerializedSize uses the same condition, so the
                // size it reports matches the bytes written here.
                output.writeString(1, this.authCode_);
            }
            super.writeTo(output);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50799);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        // computeStringSize covers the tag, the length prefix and the UTF-8 bytes; for "abc" that
        // is 1 + 1 + 3 = 5 bytes added to the base size.
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(1, this.authCode_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfActivateEBCourseScheduleReminder mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 50802);
        if (proxy.isSupported) {
            return (ReqOfActivateEBCourseScheduleReminder) proxy.result;
        }
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            // 10 is field 1 with wire type 2 (length-delimited): 1 << 3 | 2.
            if (readTag != 10) {
                // Other fields are skipped; parseUnknownField returns false on an end-group tag,
                // which ends this message.
                if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    return this;
                }
            } else {
                // If field 1 appears more than once, the last value read wins.
                this.authCode_ = input.readString();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfActivateEBCourseScheduleReminder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 50800);
        if (proxy.isSupported) {
            return (ReqOfActivateEBCourseScheduleReminder) proxy.result;
        }
        return MessageNano.mergeFrom(new ReqOfActivateEBCourseScheduleReminder(), data);
    }

    public static ReqOfActivateEBCourseScheduleReminder parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 50801);
        if (proxy.isSupported) {
            return (ReqOfActivateEBCourseScheduleReminder) proxy.result;
        }
        return new ReqOfActivateEBCourseScheduleReminder().mergeFrom(input);
    }
}
