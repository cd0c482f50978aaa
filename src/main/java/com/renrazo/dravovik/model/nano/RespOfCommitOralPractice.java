/*
 * Holds a reply with an error number and text, a float percentage, a 64-bit practice id and a
 * count, and turns it into and out of protobuf nano wire bytes. Each of the five fields has its
 * own presence bit in bitField0_, which decides whether writeTo and computeSerializedSize include
 * it and which equals compares alongside the value. mergeFrom and the two parseFrom helpers set a
 * field's bit whenever they read it. Several methods first ask PatchProxy whether a redirect
 * supplies the answer and run their own body only when it does not.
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

public final class RespOfCommitOralPractice extends MessageNano {
    /**
     * Redirect handed to each PatchProxy.proxy call here; a supported result replaces the method's
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array built lazily by emptyArray; volatile so the unlocked read sees it
     * fully built.
     */
    private static volatile RespOfCommitOralPractice[] _emptyArray;
    /**
     * Presence bits: 1 errNo_, 2 errTips_, 4 overPercent_, 8 practiceId_, 16 weakCount_; each
     * setter ORs in its bit and each clear method masks it out.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private float overPercent_;
    private long practiceId_;
    private int weakCount_;

    public static RespOfCommitOralPractice[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // The second null test, inside the lock, stops two racing threads from each
                // storing a new array.
                if (_emptyArray == null) {
                    _emptyArray = new RespOfCommitOralPractice[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfCommitOralPractice setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfCommitOralPractice clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1; e.g. bits 31 (all five set) become 30.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfCommitOralPractice setErrTips(String errTips) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 54658);
        if (result.isSupported) {
            return (RespOfCommitOralPractice) result.result;
        }
        // Null is refused with NullPointerException, keeping errTips_ non-null for equals and
        // hashCode, which call methods on it unchecked.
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

    public RespOfCommitOralPractice clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2; the empty string, not null, keeps the non-null rule.
        this.bitField0_ &= -3;
        return this;
    }

    public float getOverPercent() {
        return this.overPercent_;
    }

    public RespOfCommitOralPractice setOverPercent(float overPercent) {
        this.overPercent_ = overPercent;
        // The bit is set for any value, NaN included, so writeTo emits it.
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasOverPercent() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfCommitOralPractice clearOverPercent() {
        this.overPercent_ = 0.0f;
        // -5 is ~4, so only overPercent_'s bit drops: 31 becomes 27.
        this.bitField0_ &= -5;
        return this;
    }

    public long getPracticeId() {
        return this.practiceId_;
    }

    public RespOfCommitOralPractice setPracticeId(long practiceId) {
        this.practiceId_ = practiceId;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasPracticeId() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfCommitOralPractice clearPracticeId() {
        this.practiceId_ = 0;
        // -9 is ~8: 31 becomes 23.
        this.bitField0_ &= -9;
        return this;
    }

    public int getWeakCount() {
        return this.weakCount_;
    }

    public RespOfCommitOralPractice setWeakCount(int weakCount) {
        this.weakCount_ = weakCount;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasWeakCount() {
        return (this.bitField0_ & 16) != 0;
    }

    public RespOfCommitOralPractice clearWeakCount() {
        this.weakCount_ = 0;
        // -17 is ~16: 31 becomes 15.
        this.bitField0_ &= -17;
        return this;
    }

    public RespOfCommitOralPractice() {
        clear();
    }

    public RespOfCommitOralPractice clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.overPercent_ = 0.0f;
        this.practiceId_ = 0;
        this.weakCount_ = 0;
        // -1 marks the cached size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 54661);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof RespOfCommitOralPractice)) {
                return false;
            }
            RespOfCommitOralPractice respOfCommitOralPractice = (RespOfCommitOralPractice) obj;
            // Floats compare by floatToIntBits, so NaNs with the same bits count as equal while
            // 0.0f and -0.0f differ; every presence bit must match too, so a field set to its
            // default differs from one never set.
            if ((this.bitField0_ & 1) != (respOfCommitOralPractice.bitField0_ & 1) || this.errNo_ != respOfCommitOralPractice.errNo_ || (this.bitField0_ & 2) != (2 & respOfCommitOralPractice.bitField0_) || !this.errTips_.equals(respOfCommitOralPractice.errTips_) || (this.bitField0_ & 4) != (4 & respOfCommitOralPractice.bitField0_) || Float.floatToIntBits(this.overPercent_) != Float.floatToIntBits(respOfCommitOralPractice.overPercent_) || (this.bitField0_ & 8) != (8 & respOfCommitOralPractice.bitField0_) || this.practiceId_ != respOfCommitOralPractice.practiceId_ || (this.bitField0_ & 16) != (respOfCommitOralPractice.bitField0_ & 16) || this.weakCount_ != respOfCommitOralPractice.weakCount_) {
                return false;
            }
            return true;
        }
    }

    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54659);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Seeded with 527 (17 * 31) plus the class name hash, each field is folded in with a
        // factor of 31; presence bits are left out, so equal messages still hash alike.
        int hashCode = ((((((527 + getClass().getName().hashCode()) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31) + Float.floatToIntBits(this.overPercent_);
        long practiceId = this.practiceId_;
        // practiceId_ is cut to 32 bits by XOR-ing its high half into its low half; e.g.
        // 0x100000005L gives 1 ^ 5 = 4.
        return (((hashCode * 31) + ((int) (practiceId ^ (practiceId >>> 32)))) * 31) + this.weakCount_;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 54660).isSupported) {
            // Fields go out in ascending field-number order, each only when its bit is set.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            if ((this.bitField0_ & 4) != 0) {
                // Written as a fixed four-byte float, matching tag 29 in mergeFrom.
                codedOutputByteBufferNano.writeFloat(3, this.overPercent_);
            }
            if ((this.bitField0_ & 8) != 0) {
                // Varint encoding: a negative practiceId_ takes ten bytes.
                codedOutputByteBufferNano.writeInt64(4, this.practiceId_);
            }
            if ((this.bitField0_ & 16) != 0) {
                codedOutputByteBufferNano.writeInt32(5, this.weakCount_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54662);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Each term mirrors a write in writeTo under the same test; changing one side alone makes
        // the size disagree with the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeFloatSize(3, this.overPercent_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(4, this.practiceId_);
        }
        return (this.bitField0_ & 16) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(5, this.weakCount_) : computeSerializedSize;
    }

    public RespOfCommitOralPractice mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 54657);
        if (result.isSupported) {
            return (RespOfCommitOralPractice) result.result;
        }
        while (true) {
            // Tags are the field number shifted left by three plus the wire type: 8 field 1
            // varint, 18 field 2 length-delimited, 29 field 3 fixed 32-bit, 32 field 4 varint, 40
            // field 5 varint; 0 means the input is used up.
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 29) {
                            if (tag != 32) {
                                if (tag != 40) {
                                    // Any other tag goes to WireFormatNano.parseUnknownField, and a false return
                                    // stops parsing.
                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                        break;
                                    }
                                } else {
                                    this.weakCount_ = input.readInt32();
                                    this.bitField0_ |= 16;
                                }
                            } else {
                                this.practiceId_ = input.readInt64();
                                this.bitField0_ |= 8;
                            }
                        } else {
                            // A later copy of a field replaces the earlier value, here and in each
                            // other branch.
                            this.overPercent_ = input.readFloat();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.errTips_ = input.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 1;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static RespOfCommitOralPractice parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 54663);
        if (result.isSupported) {
            return (RespOfCommitOralPractice) result.result;
        }
        // Parses the whole array into a fresh instance through the library's static mergeFrom.
        return MessageNano.mergeFrom(new RespOfCommitOralPractice(), bytes);
    }

    public static RespOfCommitOralPractice parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 54656);
        if (result.isSupported) {
            return (RespOfCommitOralPractice) result.result;
        }
        // Reads from the stream's current position into a fresh instance.
        return new RespOfCommitOralPractice().mergeFrom(input);
    }
}
