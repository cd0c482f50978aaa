/*
 * Holds the single shareId string of a request for a user's medals and converts it to and from
 * protobuf nano wire format. setShareId accepts only non-null strings and raises bit 1 of
 * bitField0_, and writeTo and computeSerializedSize encode the string only while that bit is set.
 * clear and clearShareId put back the empty string instead of null, so equals and hashCode can
 * call methods on shareId_ directly. mergeFrom updates the instance in place, and the parseFrom
 * methods run it on a new cleared instance.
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

public final class ReqOfGetUserAllMedals extends MessageNano {
    private static volatile ReqOfGetUserAllMedals[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 records whether shareId was set or parsed.
     */
    private int bitField0_;
    /**
     * Stays non-null in the code shown here: clear and clearShareId store "", setShareId rejects
     * null, and readString returns a string.
     */
    private String shareId_;

    public static ReqOfGetUserAllMedals[] emptyArray() {
        // The outer null test skips the lock once the shared array exists; the inner test, made
        // under the library's shared lock, keeps a second thread from creating another.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetUserAllMedals[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getShareId() {
        return this.shareId_;
    }

    public ReqOfGetUserAllMedals setShareId(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 52035);
        if (proxy.isSupported) {
            return (ReqOfGetUserAllMedals) proxy.result;
        }
        // A null value throws NullPointerException before anything is stored, so both shareId_ and
        // its presence bit keep their old state.
        if (value != null) {
            this.shareId_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasShareId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetUserAllMedals clearShareId() {
        this.shareId_ = "";
        // -2 is ~1, which clears the shareId presence bit.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfGetUserAllMedals() {
        clear();
    }

    public ReqOfGetUserAllMedals clear() {
        this.bitField0_ = 0;
        this.shareId_ = "";
        // -1 marks the cached serialized size as unknown, so it is recomputed on next use.
        this.cachedSize = -1;
        return this;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        // Here equals also lets PatchProxy answer first, unboxing its result as a Boolean.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 52033);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfGetUserAllMedals)) {
            return false;
        }
        ReqOfGetUserAllMedals other = (ReqOfGetUserAllMedals) o;
        // An unset "" and a set "" are unequal because the presence bits differ; the string
        // contents are compared with String.equals.
        if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.shareId_.equals(other.shareId_)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52030);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Uses only the class name and the string's own hash, so set and unset empty strings hash
        // alike.
        return ((getClass().getName().hashCode() + 527) * 31) + this.shareId_.hashCode();
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 52031).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            // Written as a length-delimited UTF-8 string under field 1, only when present.
            output.writeString(1, this.shareId_);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52034);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        // For "abc" this adds 5 bytes: 1 tag byte, 1 length byte and 3 bytes of text.
        return (this.bitField0_ & 1) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(1, this.shareId_) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfGetUserAllMedals mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52036);
        if (proxy.isSupported) {
            return (ReqOfGetUserAllMedals) proxy.result;
        }
        // Loops until readTag returns 0 at end of input; a repeated field overwrites the earlier
        // string.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with length-delimited wire type; other tags are skipped, and a
            // false result from parseUnknownField (an end-group tag) ends parsing.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.shareId_ = input.readString();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfGetUserAllMedals parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 52037);
        if (proxy.isSupported) {
            return (ReqOfGetUserAllMedals) proxy.result;
        }
        // Starts from a fresh instance; malformed bytes raise InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfGetUserAllMedals(), data);
    }

    public static ReqOfGetUserAllMedals parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 52032);
        if (proxy.isSupported) {
            return (ReqOfGetUserAllMedals) proxy.result;
        }
        // Reads from the stream's current position until a zero or end-group tag.
        return new ReqOfGetUserAllMedals().mergeFrom(input);
    }
}
