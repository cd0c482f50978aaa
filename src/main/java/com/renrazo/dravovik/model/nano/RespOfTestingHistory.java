/*
 * Holds a reply with an int errNo, a string errTips, two booleans (hasUnfinishTesting and
 * joinStudyPlan) and an int index, and converts it to and from the protobuf nano wire format. Each
 * field has its own bit in bitField0_, set by its setter or by mergeFrom and dropped by its clear
 * method or clear(). writeTo and computeSerializedSize emit only fields whose bit is set, in field
 * order 1 to 5. equals also requires the whole bit set to match. Methods that call
 * PatchProxy.proxy return the proxy's result instead of their own body whenever isSupported is
 * true.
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

public final class RespOfTestingHistory extends MessageNano {
    /**
     * Shared zero-length array from emptyArray. It is volatile for the double-checked lazy
     * initialisation.
     */
    private static volatile RespOfTestingHistory[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 errNo_, 2 errTips_, 4 hasUnfinishTesting_, 8 index_, 16 joinStudyPlan_.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private boolean hasUnfinishTesting_;
    private int index_;
    private boolean joinStudyPlan_;

    /**
     * The second null check inside InternalNano.LAZY_INIT_LOCK stops two first callers from each
     * creating an array.
     */
    public static RespOfTestingHistory[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfTestingHistory[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * The bit is set even for 0, so field 1 is then written with value 0.
     */
    public RespOfTestingHistory setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfTestingHistory clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, which clears only the errNo bit.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfTestingHistory setErrTips(String errTips) {
        // A supported proxy result replaces the whole setter, including the null check.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 57703);
        if (proxy.isSupported) {
            return (RespOfTestingHistory) proxy.result;
        }
        // Null is refused with a NullPointerException, because equals, hashCode and writeTo use
        // errTips_ without checking it.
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

    public RespOfTestingHistory clearErrTips() {
        // Clearing restores "" rather than null. -3 is ~2.
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public boolean getHasUnfinishTesting() {
        return this.hasUnfinishTesting_;
    }

    /**
     * Setting false still marks the field present, so field 3 is written as a bool false rather
     * than omitted.
     */
    public RespOfTestingHistory setHasUnfinishTesting(boolean hasUnfinishTesting) {
        this.hasUnfinishTesting_ = hasUnfinishTesting;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasHasUnfinishTesting() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfTestingHistory clearHasUnfinishTesting() {
        this.hasUnfinishTesting_ = false;
        // -5 is ~4, which clears only the hasUnfinishTesting bit.
        this.bitField0_ &= -5;
        return this;
    }

    public int getIndex() {
        return this.index_;
    }

    /**
     * Any int is accepted. A negative index is written as a 10-byte varint by writeInt32, while
     * 300 takes 2 bytes plus the tag.
     */
    public RespOfTestingHistory setIndex(int index) {
        this.index_ = index;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasIndex() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfTestingHistory clearIndex() {
        this.index_ = 0;
        // -9 is ~8, which clears only the index bit.
        this.bitField0_ &= -9;
        return this;
    }

    public boolean getJoinStudyPlan() {
        return this.joinStudyPlan_;
    }

    public RespOfTestingHistory setJoinStudyPlan(boolean joinStudyPlan) {
        this.joinStudyPlan_ = joinStudyPlan;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasJoinStudyPlan() {
        return (this.bitField0_ & 16) != 0;
    }

    public RespOfTestingHistory clearJoinStudyPlan() {
        this.joinStudyPlan_ = false;
        // -17 is ~16. For example, a bitField0_ of 31 becomes 15, and the other four fields stay
        // present.
        this.bitField0_ &= -17;
        return this;
    }

    /**
     * Starting from clear() gives "" for errTips_, zero or false for the rest, and no presence
     * bits.
     */
    public RespOfTestingHistory() {
        clear();
    }

    public RespOfTestingHistory clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.hasUnfinishTesting_ = false;
        this.index_ = 0;
        this.joinStudyPlan_ = false;
        // -1 marks the cached size as stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 57700);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj != this) {
            if (!(obj instanceof RespOfTestingHistory)) {
                return false;
            }
            RespOfTestingHistory respOfTestingHistory = (RespOfTestingHistory) obj;
            // bitField0_ is compared as a whole, so both messages must have exactly the same set
            // of present fields. A field set to its default is therefore not equal to one never
            // set.
            if (this.bitField0_ != respOfTestingHistory.bitField0_ || this.errNo_ != respOfTestingHistory.errNo_ || !this.errTips_.equals(respOfTestingHistory.errTips_) || this.hasUnfinishTesting_ != respOfTestingHistory.hasUnfinishTesting_ || this.index_ != respOfTestingHistory.index_ || this.joinStudyPlan_ != respOfTestingHistory.joinStudyPlan_) {
                return false;
            }
            return true;
        }
        return true;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57698);
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses. The last term lists them in the other order but maps them the same way. Presence
        // bits are not hashed.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ((((((((((527 + getClass().getName().hashCode()) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31) + (this.hasUnfinishTesting_ ? 1231 : 1237)) * 31) + this.index_) * 31) + (!this.joinStudyPlan_ ? 1237 : 1231);
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 57699).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            if ((this.bitField0_ & 4) != 0) {
                // writeBool writes the tag (3<<3)|0 = 24 followed by one byte, 1 or 0.
                codedOutputByteBufferNano.writeBool(3, this.hasUnfinishTesting_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.writeInt32(4, this.index_);
            }
            if ((this.bitField0_ & 16) != 0) {
                codedOutputByteBufferNano.writeBool(5, this.joinStudyPlan_);
            }
            // The base class output is appended after field 5.
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57701);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must mirror writeTo's bit tests and field numbers. For example, with errNo 3 and
        // hasUnfinishTesting true set, the size is (1 tag + 1 value) + (1 tag + 1 value) = 4.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(3, this.hasUnfinishTesting_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, this.index_);
        }
        if ((this.bitField0_ & 16) != 0) {
            // Returning early here gives the same total as falling through.
            return computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(5, this.joinStudyPlan_);
        }
        return computeSerializedSize;
    }

    /**
     * Merges into the current state. Input fields overwrite values and set bits, and fields
     * missing from the input keep their current values and bits.
     */
    public RespOfTestingHistory mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 57702);
        if (proxy.isSupported) {
            return (RespOfTestingHistory) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // A tag is (field << 3) | wire type. 8, 24, 32 and 40 are fields 1, 3, 4 and 5 as
                // varints, and 18 is field 2 length-delimited. Other tags go to WireFormatNano.parseUnknownField,
                // and a false result ends parsing with the fields read so far.
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 24) {
                            if (tag != 32) {
                                if (tag != 40) {
                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    // readBool treats any nonzero varint as true.
                                    this.joinStudyPlan_ = input.readBool();
                                    this.bitField0_ |= 16;
                                }
                            } else {
                                this.index_ = input.readInt32();
                                this.bitField0_ |= 8;
                            }
                        } else {
                            this.hasUnfinishTesting_ = input.readBool();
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
                // Tag 0 marks the end of input. An empty buffer leaves every field and bit
                // unchanged.
                return this;
            }
        }
    }

    public static RespOfTestingHistory parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 57705);
        if (proxy.isSupported) {
            return (RespOfTestingHistory) proxy.result;
        }
        // The fresh instance has no bits set, so the result reflects only the bytes. Malformed
        // input raises InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfTestingHistory(), bytes);
    }

    public static RespOfTestingHistory parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 57704);
        if (proxy.isSupported) {
            return (RespOfTestingHistory) proxy.result;
        }
        // Reads until readTag returns 0 or an unrecognised field stops parsing.
        return new RespOfTestingHistory().mergeFrom(input);
    }
}
