/*
 * Holds a protobuf nano response carrying an optional int32 error number (field 1) and an optional
 * string error tip (field 2). The setters, the clear methods and mergeFrom keep the presence of
 * each field in bitField0_. Serialization and equality read those bits, while hashCode reads only
 * the values. Several methods first delegate to PatchProxy.proxy and use its result when
 * isSupported is true. The parseFrom overloads build a cleared instance and fill it through
 * mergeFrom.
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

public final class RespOfMasterClassReportUserEvent extends MessageNano {
    /**
     * Lazily created shared empty array. Being volatile makes the first, unlocked null check in
     * emptyArray see a fully built array.
     */
    private static volatile RespOfMasterClassReportUserEvent[] _emptyArray;
    /**
     * The hook that this class passes into each PatchProxy.proxy call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Uses bit value 1 for errNo_ and bit value 2 for errTips_. These bits, not the field values,
     * decide what is written.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    /**
     * Creates the array at most once under InternalNano.LAZY_INIT_LOCK. The second null check
     * covers threads that were blocked on the lock.
     */
    public static RespOfMasterClassReportUserEvent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfMasterClassReportUserEvent[0];
                }
            }
        }
        return _emptyArray;
    }

    public RespOfMasterClassReportUserEvent() {
        // clear sets all fields to their defaults, with errTips_ set to "" rather than null.
        this.clear();
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfMasterClassReportUserEvent setErrNo(int value) {
        this.errNo_ = value;
        // An explicit 0 is still marked present and gets serialized.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfMasterClassReportUserEvent clearErrNo() {
        this.errNo_ = 0;
        // -2 equals ~1, so only bit 1 is removed.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfMasterClassReportUserEvent setErrTips(String value) {
        // When the proxy result is supported, it is returned directly and no null check or
        // assignment happens here.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value},
                this,
                changeQuickRedirect,
                false,
                56570);
        if (proxyResult.isSupported) {
            return (RespOfMasterClassReportUserEvent) proxyResult.result;
        } else if (value == null) {
            // Null is refused so that errTips_ stays non-null for equals and hashCode.
            throw new NullPointerException();
        } else {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfMasterClassReportUserEvent clearErrTips() {

        this.errTips_ = "";
        // -3 equals ~2, so only bit 2 is removed.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfMasterClassReportUserEvent clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // -1 tells the base class that the cached serialized size must be recomputed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o},
                this,
                changeQuickRedirect,
                false,
                56567);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof RespOfMasterClassReportUserEvent)) {
            return false;
        } else {
            RespOfMasterClassReportUserEvent other = (RespOfMasterClassReportUserEvent) o;
            // The presence bit is checked before errNo_ itself, so an unset 0 and a set 0 compare
            // as different.
            if ((this.bitField0_ & 1) != (other.bitField0_ & 1)) {
                return false;
            } else if (this.errNo_ != other.errNo_) {
                return false;
            } else if ((this.bitField0_ & 2) != (other.bitField0_ & 2)) {
                return false;
            } else {
                return this.errTips_.equals(other.errTips_);
            }
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],
                this,
                changeQuickRedirect,
                false,
                56565);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Starts at 17 * 31 plus the class-name hash, then folds in errNo_ and errTips_ with
            // multiplier 31. Presence bits are not part of the hash.
            int result = 17 * 31 + this.getClass().getName().hashCode();
            result = result * 31 + this.errNo_;
            result = result * 31 + this.errTips_.hashCode();
            return result;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output},
                this,
                changeQuickRedirect,
                false,
                56566).isSupported) {
            return;
        } else {
            // Writes field 1, then field 2, each only when its bit is set, and lets super.writeTo
            // append whatever the base class adds.
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.errTips_);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],
                this,
                changeQuickRedirect,
                false,
                56568);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Kept in step with writeTo, so the size equals the bytes written. For example, with
            // only errTips_ = "ok" set, this adds 1 tag byte, 1 length byte and 2 data bytes, for
            // 4 in total.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
            }

            return size;
        }
    }

    @Override
    public RespOfMasterClassReportUserEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input},
                this,
                changeQuickRedirect,
                false,
                56571);
        if (proxyResult.isSupported) {
            return (RespOfMasterClassReportUserEvent) proxyResult.result;
        } else {
            while (true) {
                // A zero tag signals the end of input and returns this through the else branch.
                int tag = input.readTag();
                if (tag != 0) {
                    switch (tag) {
                        // Tag 8 = (1 << 3) | 0, the varint encoding of field 1.
                        case 8:
                            this.errNo_ = input.readInt32();
                            this.bitField0_ |= 1;
                            continue;
                        // Tag 18 = (2 << 3) | 2, the length-delimited encoding of field 2.
                        case 18:
                            this.errTips_ = input.readString();
                            this.bitField0_ |= 2;
                            continue;
                    }

                    // Unknown tags go to WireFormatNano.parseUnknownField, and when it returns false the read
                    // stops with what has been parsed.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Static, so the proxy receives null in place of this. Otherwise the whole array is merged
     * into a new instance, and bad input surfaces as InvalidProtocolBufferNanoException.
     */
    public static RespOfMasterClassReportUserEvent parseFrom(byte[] data) throws
            InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data},
                null,
                changeQuickRedirect,
                true,
                56572);
        return proxyResult.isSupported ? (RespOfMasterClassReportUserEvent) proxyResult.result
                : MessageNano.mergeFrom(new RespOfMasterClassReportUserEvent(), data);
    }

    /**
     * Without a supported proxy result, a new instance reads the stream through mergeFrom.
     */
    public static RespOfMasterClassReportUserEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input},
                null,
                changeQuickRedirect,
                true,
                56569);
        return proxyResult.isSupported ? (RespOfMasterClassReportUserEvent) proxyResult.result
                : (new RespOfMasterClassReportUserEvent()).mergeFrom(input);
    }
}
