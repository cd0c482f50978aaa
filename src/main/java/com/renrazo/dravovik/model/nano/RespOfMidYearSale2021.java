/*
 * Holds a protobuf-nano response message with eight optional scalar fields and converts it to and
 * from the protobuf wire format. Each setter stores a value and raises that field's bit in
 * bitField0_. writeTo, computeSerializedSize and equals all test those bits, so a field reaches
 * the wire only after it has been set or parsed. mergeFrom reads tags until the input ends and
 * raises the same bits, and both parseFrom overloads run it on a fresh, cleared instance. Several
 * methods first call PatchProxy.proxy and return its result instead of running their own body when
 * it reports isSupported.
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

public final class RespOfMidYearSale2021 extends MessageNano {
    /**
     * Passed to each PatchProxy.proxy call below, together with the call's arguments and receiver;
     * a null receiver is used for the static parseFrom methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A single shared zero-length array, created lazily by emptyArray and then reused; volatile so
     * the unlocked first check in emptyArray sees a fully published array.
     */
    private static volatile RespOfMidYearSale2021[] _emptyArray;
    /**
     * Presence bits, one per field in wire order: 1 errNo, 2 errTips, 4 isActivityStart, 8
     * remainingSec, 16 userPayStatus, 32 userType, 64 lotteryPageSchema, 128 needPop. Field n uses
     * bit 1 << (n - 1), which differs from the declaration order of the value fields.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private int isActivityStart_;
    private String lotteryPageSchema_;
    private int needPop_;
    private long remainingSec_;
    private int userPayStatus_;
    private int userType_;

    /**
     * Double-checked locking on the library-wide InternalNano.LAZY_INIT_LOCK, so concurrent first
     * callers still receive the same array instance.
     */
    public static RespOfMidYearSale2021[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfMidYearSale2021[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfMidYearSale2021 setErrNo(int i) {
        this.errNo_ = i;
        // Same effect as |= 1: it raises only the errNo bit and leaves the other seven bits alone.
        this.bitField0_ = 1 | this.bitField0_;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfMidYearSale2021 clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only bit 1 is dropped; for example 0b111 & -2 gives 0b110, and errTips and
        // isActivityStart keep their presence.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    /**
     * Rejects null with NullPointerException, so errTips_ is never null after a local set; equals
     * and hashCode call methods on it without a null check.
     */
    public RespOfMidYearSale2021 setErrTips(String str) {
        // If the proxy reports isSupported, its result is returned and the field and bit are left
        // untouched.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 56595);
        if (proxy.isSupported) {
            return (RespOfMidYearSale2021) proxy.result;
        }
        if (str != null) {
            this.errTips_ = str;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfMidYearSale2021 clearErrTips() {
        // Resets to the empty string rather than null, which keeps equals and hashCode able to
        // dereference the field.
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getIsActivityStart() {
        return this.isActivityStart_;
    }

    public RespOfMidYearSale2021 setIsActivityStart(int i) {
        this.isActivityStart_ = i;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasIsActivityStart() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfMidYearSale2021 clearIsActivityStart() {
        this.isActivityStart_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public long getRemainingSec() {
        return this.remainingSec_;
    }

    /**
     * Stored as a long and sent as int64 (field 4); hashCode folds it to an int.
     */
    public RespOfMidYearSale2021 setRemainingSec(long j) {
        this.remainingSec_ = j;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasRemainingSec() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfMidYearSale2021 clearRemainingSec() {
        this.remainingSec_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public int getUserPayStatus() {
        return this.userPayStatus_;
    }

    public RespOfMidYearSale2021 setUserPayStatus(int i) {
        this.userPayStatus_ = i;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasUserPayStatus() {
        return (this.bitField0_ & 16) != 0;
    }

    public RespOfMidYearSale2021 clearUserPayStatus() {
        this.userPayStatus_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public int getUserType() {
        return this.userType_;
    }

    public RespOfMidYearSale2021 setUserType(int i) {
        this.userType_ = i;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasUserType() {
        return (this.bitField0_ & 32) != 0;
    }

    public RespOfMidYearSale2021 clearUserType() {
        this.userType_ = 0;
        this.bitField0_ &= -33;
        return this;
    }

    public String getLotteryPageSchema() {
        return this.lotteryPageSchema_;
    }

    /**
     * Same contract as setErrTips: a null argument throws, and a non-null value sets bit 64.
     */
    public RespOfMidYearSale2021 setLotteryPageSchema(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 56594);
        if (proxy.isSupported) {
            return (RespOfMidYearSale2021) proxy.result;
        }
        if (str != null) {
            this.lotteryPageSchema_ = str;
            this.bitField0_ |= 64;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasLotteryPageSchema() {
        return (this.bitField0_ & 64) != 0;
    }

    public RespOfMidYearSale2021 clearLotteryPageSchema() {
        this.lotteryPageSchema_ = "";
        this.bitField0_ &= -65;
        return this;
    }

    public int getNeedPop() {
        return this.needPop_;
    }

    public RespOfMidYearSale2021 setNeedPop(int i) {
        this.needPop_ = i;
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasNeedPop() {
        return (this.bitField0_ & 128) != 0;
    }

    public RespOfMidYearSale2021 clearNeedPop() {
        this.needPop_ = 0;
        this.bitField0_ &= -129;
        return this;
    }

    /**
     * Starts from the state clear() defines: no bits set, zero numbers, empty strings and an
     * unknown cached size.
     */
    public RespOfMidYearSale2021() {
        clear();
    }

    public RespOfMidYearSale2021 clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.isActivityStart_ = 0;
        this.remainingSec_ = 0;
        this.userPayStatus_ = 0;
        this.userType_ = 0;
        this.lotteryPageSchema_ = "";
        this.needPop_ = 0;
        // -1 marks the serialized size as not yet computed, so it is computed again after the
        // reset instead of reusing a stale value.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 56591);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RespOfMidYearSale2021)) {
            return false;
        }
        RespOfMidYearSale2021 respOfMidYearSale2021 = (RespOfMidYearSale2021) obj;
        // For each field, both the presence bit and the stored value must match. Values are
        // compared even when the bit is unset, which works because clear and each clearX put the
        // value back to its default.
        if ((this.bitField0_ & 1) == (respOfMidYearSale2021.bitField0_ & 1) && this.errNo_ == respOfMidYearSale2021.errNo_ && (this.bitField0_ & 2) == (respOfMidYearSale2021.bitField0_ & 2) && this.errTips_.equals(respOfMidYearSale2021.errTips_) && (this.bitField0_ & 4) == (respOfMidYearSale2021.bitField0_ & 4) && this.isActivityStart_ == respOfMidYearSale2021.isActivityStart_ && (this.bitField0_ & 8) == (respOfMidYearSale2021.bitField0_ & 8) && this.remainingSec_ == respOfMidYearSale2021.remainingSec_ && (this.bitField0_ & 16) == (respOfMidYearSale2021.bitField0_ & 16) && this.userPayStatus_ == respOfMidYearSale2021.userPayStatus_ && (this.bitField0_ & 32) == (respOfMidYearSale2021.bitField0_ & 32) && this.userType_ == respOfMidYearSale2021.userType_ && (this.bitField0_ & 64) == (respOfMidYearSale2021.bitField0_ & 64) && this.lotteryPageSchema_.equals(respOfMidYearSale2021.lotteryPageSchema_) && (this.bitField0_ & 128) == (respOfMidYearSale2021.bitField0_ & 128) && this.needPop_ == respOfMidYearSale2021.needPop_) {
            return true;
        }
        return false;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56589);
        // Starts from 527 plus the class-name hash and then applies value*31 for each field in
        // wire order, with int overflow wrapping. Presence bits are not included, so messages that
        // differ only in their bits can share a hash. The long is folded as high ^ low:
        // remainingSec_ = 0x100000005 gives 1 ^ 5 = 4.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ((((((((((((((((527 + getClass().getName().hashCode()) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31) + this.isActivityStart_) * 31) + ((int) (this.remainingSec_ ^ (this.remainingSec_ >>> 32)))) * 31) + this.userPayStatus_) * 31) + this.userType_) * 31) + this.lotteryPageSchema_.hashCode()) * 31) + this.needPop_;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // When the proxy handles the call, nothing is written at all.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 56590).isSupported) {
            // Fields are written in ascending field-number order, each only if its bit is set. The
            // set of fields written must match the set that computeSerializedSize counts.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeInt32(3, this.isActivityStart_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.writeInt64(4, this.remainingSec_);
            }
            if ((this.bitField0_ & 16) != 0) {
                codedOutputByteBufferNano.writeInt32(5, this.userPayStatus_);
            }
            if ((this.bitField0_ & 32) != 0) {
                codedOutputByteBufferNano.writeInt32(6, this.userType_);
            }
            if ((this.bitField0_ & 64) != 0) {
                codedOutputByteBufferNano.writeString(7, this.lotteryPageSchema_);
            }
            if ((this.bitField0_ & 128) != 0) {
                codedOutputByteBufferNano.writeInt32(8, this.needPop_);
            }
            // The base class output is written after the eight known fields.
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56592);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Begins with the base class size and then adds the tag-plus-value size of each field
        // whose bit is set.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.isActivityStart_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(4, this.remainingSec_);
        }
        if ((this.bitField0_ & 16) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, this.userPayStatus_);
        }
        if ((this.bitField0_ & 32) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(6, this.userType_);
        }
        if ((this.bitField0_ & 64) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, this.lotteryPageSchema_);
        }
        // Field 8 is folded into the return expression rather than added in its own if-block, but
        // it is counted in the same way.
        return (this.bitField0_ & 128) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(8, this.needPop_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public RespOfMidYearSale2021 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 56597);
        if (proxy.isSupported) {
            return (RespOfMidYearSale2021) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            // readTag returns 0 when the input is used up, which ends a normal parse.
            if (tag == 0) {
                return this;
            }
            // A tag is (field number << 3) | wire type. Here 8 = 1 << 3 | 0 is field 1 as a
            // varint, and the same rule gives 24, 32, 40, 48 and 64 for fields 3, 4, 5, 6 and 8.
            if (tag == 8) {
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 24) {
                this.isActivityStart_ = input.readInt32();
                this.bitField0_ |= 4;
            } else if (tag == 32) {
                this.remainingSec_ = input.readInt64();
                this.bitField0_ |= 8;
            } else if (tag == 40) {
                this.userPayStatus_ = input.readInt32();
                this.bitField0_ |= 16;
            } else if (tag == 48) {
                this.userType_ = input.readInt32();
                this.bitField0_ |= 32;
            } else if (tag == 58) {
                // 58 = 7 << 3 | 2 is field 7 as a length-delimited string.
                this.lotteryPageSchema_ = input.readString();
                this.bitField0_ |= 64;
            } else if (tag == 64) {
                this.needPop_ = input.readInt32();
                this.bitField0_ |= 128;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Merges the whole byte array into a new instance; malformed input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static RespOfMidYearSale2021 parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 56596);
        if (proxy.isSupported) {
            return (RespOfMidYearSale2021) proxy.result;
        }
        return MessageNano.mergeFrom(new RespOfMidYearSale2021(), bArr);
    }

    /**
     * Reads from the stream into a new instance until tag 0 or a stopping unknown tag is reached.
     */
    public static RespOfMidYearSale2021 parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 56593);
        if (proxy.isSupported) {
            return (RespOfMidYearSale2021) proxy.result;
        }
        return new RespOfMidYearSale2021().mergeFrom(input);
    }
}
