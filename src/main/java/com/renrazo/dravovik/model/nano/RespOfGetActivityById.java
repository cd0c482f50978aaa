/*
 * Holds a response made of an error number, error text, a start time and a title, and converts it
 * to and from the protocol buffer wire format through the nano runtime. Each of the four fields
 * has a presence bit in bitField0_ (1, 2, 4 and 8 in field order). The setters and mergeFrom set
 * these bits and the clear methods reset them. writeTo and computeSerializedSize emit or count a
 * field only when its bit is on, and equals compares the bits as well as the values. The static
 * parseFrom methods start from a cleared instance and fill it through mergeFrom. Several methods
 * defer to PatchProxy when it reports isSupported.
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

public final class RespOfGetActivityById extends MessageNano {
    /**
     * Handed to each PatchProxy.proxy call below, together with the method's arguments and a
     * numeric id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array, created lazily under InternalNano.LAZY_INIT_LOCK; volatile makes
     * the published reference visible to readers that skip the lock.
     */
    private static volatile RespOfGetActivityById[] _emptyArray;
    /**
     * Presence bits: 1 for errNo_, 2 for errTips_, 4 for startTime_, 8 for title_. For example,
     * after setErrNo and setTitle the value is 1|8 = 9.
     */
    private int bitField0_;

    private String errTips_;

    private int errNo_;
    /**
     * Sent as a varint field 3. It is only an int32 here, with no unit or time zone applied by
     * this class.
     */
    private int startTime_;
    private String title_;

    public static RespOfGetActivityById[] emptyArray() {
        // The first check avoids the lock once the array exists; the second, inside the lock,
        // keeps two racing threads from creating two arrays.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetActivityById[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetActivityById setErrNo(int errNo) {
        this.errNo_ = errNo;
        // The bit is set even for 0, so an explicit 0 is still written and still differs from
        // unset in equals.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetActivityById clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only bit 1 drops and the other three presence bits are kept.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    /**
     * Null is rejected with NullPointerException before any state changes, keeping errTips_
     * non-null for equals and hashCode.
     */
    public RespOfGetActivityById setErrTips(String errTips) {
        // When PatchProxy reports isSupported, its result is returned in place of running the body
        // below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 55170);
        if (proxy.isSupported) {
            return (RespOfGetActivityById) proxy.result;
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

    public RespOfGetActivityById clearErrTips() {
        // Empty string rather than null keeps errTips_ non-null; -3 is ~2 and clears only bit 2.
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getStartTime() {
        return this.startTime_;
    }

    public RespOfGetActivityById setStartTime(int startTime) {
        this.startTime_ = startTime;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasStartTime() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetActivityById clearStartTime() {
        this.startTime_ = 0;
        // -5 is ~4 in two's complement, so only the startTime_ bit is cleared.
        this.bitField0_ &= -5;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Like setErrTips, this throws on null before changing anything, so title_ stays non-null.
     */
    public RespOfGetActivityById setTitle(String title) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 55168);
        if (proxy.isSupported) {
            return (RespOfGetActivityById) proxy.result;
        }
        if (title != null) {
            this.title_ = title;
            this.bitField0_ |= 8;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfGetActivityById clearTitle() {
        this.title_ = "";
        // -9 is ~8, clearing only the title_ bit.
        this.bitField0_ &= -9;
        return this;
    }

    public RespOfGetActivityById() {
        // Brings the new object to the cleared state: all bits off, numbers 0, strings empty and
        // cachedSize -1.
        clear();
    }

    public RespOfGetActivityById clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.startTime_ = 0;
        this.title_ = "";
        // -1 marks the cached serialized size as unknown, so MessageNano recomputes it on next
        // use.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 55165);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof RespOfGetActivityById)) {
                return false;
            }
            RespOfGetActivityById respOfGetActivityById = (RespOfGetActivityById) obj;
            // Each field matches only if both its presence bit and its value agree. Both strings
            // are non-null by construction, so equals can be called on them directly.
            if ((this.bitField0_ & 1) == (respOfGetActivityById.bitField0_ & 1) && this.errNo_ == respOfGetActivityById.errNo_ && (this.bitField0_ & 2) == (respOfGetActivityById.bitField0_ & 2) && this.errTips_.equals(respOfGetActivityById.errTips_) && (this.bitField0_ & 4) == (respOfGetActivityById.bitField0_ & 4) && this.startTime_ == respOfGetActivityById.startTime_ && (this.bitField0_ & 8) == (respOfGetActivityById.bitField0_ & 8) && this.title_.equals(respOfGetActivityById.title_)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55163);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from 527 plus the class name's hash, then for each field in order multiplies by
        // 31 and adds that field's hash. Presence bits are not included, so objects that differ
        // only in presence hash alike, which the equals contract permits.
        return ((((((((getClass().getName().hashCode() + 527) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31) + this.startTime_) * 31) + this.title_.hashCode();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 55164).isSupported) {
            // Fields are written in field-number order, each only if its bit is set.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeInt32(3, this.startTime_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.writeString(4, this.title_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55166);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must mirror writeTo field by field, or the reported size will disagree with the bytes
        // actually written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.startTime_);
        }
        // Worked case: with only bit 8 set and title_ "ab", the total is the base size plus
        // computeStringSize(4, "ab").
        return (this.bitField0_ & 8) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(4, this.title_) : computeSerializedSize;
    }

    @Override
    public RespOfGetActivityById mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55169);
        if (proxy.isSupported) {
            return (RespOfGetActivityById) proxy.result;
        }
        while (true) {
            // readTag returns 0 at the end of the input, which ends the parse normally.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags are the field number shifted left by 3 OR the wire type: 8 = 1<<3|0, 18 =
            // 2<<3|2, 24 = 3<<3|0, 34 = 4<<3|2. A field that repeats in the input keeps its last
            // value.
            if (tag == 8) {
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 24) {
                this.startTime_ = input.readInt32();
                this.bitField0_ |= 4;
            } else if (tag == 34) {
                this.title_ = input.readString();
                this.bitField0_ |= 8;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are not a valid encoding.
     */
    public static RespOfGetActivityById parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 55167);
        if (proxy.isSupported) {
            return (RespOfGetActivityById) proxy.result;
        }
        return MessageNano.mergeFrom(new RespOfGetActivityById(), bytes);
    }

    public static RespOfGetActivityById parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 55171);
        if (proxy.isSupported) {
            return (RespOfGetActivityById) proxy.result;
        }
        // Reads until the stream ends or an unknown-field parse stops it.
        return new RespOfGetActivityById().mergeFrom(input);
    }
}
