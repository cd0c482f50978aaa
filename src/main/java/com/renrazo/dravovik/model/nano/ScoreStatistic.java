/*
 * Holds four int counters as a protobuf nano message and converts them to and from the wire
 * format. Each setter marks presence in a bit of bitField0_, and writeTo, computeSerializedSize
 * and equals consult those bits, so a counter set to 0 is still written while an unset one is not.
 * mergeFrom overwrites each counter as its tag arrives, and each parseFrom builds a fresh instance
 * and merges into it. Several methods first call PatchProxy.proxy and return its result instead of
 * running their own body when it reports isSupported.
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

public final class ScoreStatistic extends MessageNano {
    /**
     * Shared zero-length array, published through the volatile field and the double-checked lock
     * in emptyArray.
     */
    private static volatile ScoreStatistic[] _emptyArray;
    /**
     * Static hook passed to the PatchProxy.proxy calls below; whenever a call reports isSupported,
     * its result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 rightCnt_, 2 wrongCnt_, 4 secondRightCnt_, 8 maxComboCnt_.
     */
    private int bitField0_;
    private int maxComboCnt_;
    private int rightCnt_;
    private int secondRightCnt_;
    private int wrongCnt_;

    /**
     * Every caller gets the same zero-length array; the inner null check stops concurrent first
     * callers from each creating one.
     */
    public static ScoreStatistic[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ScoreStatistic[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getRightCnt() {
        return this.rightCnt_;
    }

    /**
     * There is no range check, so negative counts are stored and written as well.
     */
    public ScoreStatistic setRightCnt(int value) {
        this.rightCnt_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasRightCnt() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 clears only the lowest bit; for example, 0b1011 becomes 0b1010, and field 1 is then left
     * out of writeTo.
     */
    public ScoreStatistic clearRightCnt() {
        this.rightCnt_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public int getWrongCnt() {
        return this.wrongCnt_;
    }

    public ScoreStatistic setWrongCnt(int value) {
        this.wrongCnt_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasWrongCnt() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 is ~2, so only the wrongCnt_ presence bit is cleared.
     */
    public ScoreStatistic clearWrongCnt() {
        this.wrongCnt_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public int getSecondRightCnt() {
        return this.secondRightCnt_;
    }

    public ScoreStatistic setSecondRightCnt(int value) {
        this.secondRightCnt_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasSecondRightCnt() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * -5 is ~4, so only bit 4 is cleared.
     */
    public ScoreStatistic clearSecondRightCnt() {
        this.secondRightCnt_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public int getMaxComboCnt() {
        return this.maxComboCnt_;
    }

    public ScoreStatistic setMaxComboCnt(int value) {
        this.maxComboCnt_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasMaxComboCnt() {
        return (this.bitField0_ & 8) != 0;
    }

    /**
     * -9 is ~8, so only bit 8 is cleared.
     */
    public ScoreStatistic clearMaxComboCnt() {
        this.maxComboCnt_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public ScoreStatistic() {
        clear();
    }

    /**
     * Unlike most methods here, this does not go through PatchProxy. cachedSize of -1 forces the
     * size to be recomputed on the next query.
     */
    public ScoreStatistic clear() {
        this.bitField0_ = 0;
        this.rightCnt_ = 0;
        this.wrongCnt_ = 0;
        this.secondRightCnt_ = 0;
        this.maxComboCnt_ = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Counters must match both in presence bit and in value, so setRightCnt(0) is not equal to an
     * untouched instance.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ScoreStatistic)) {
            return false;
        }
        ScoreStatistic other = (ScoreStatistic) o;
        if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || this.rightCnt_ != other.rightCnt_ || (this.bitField0_ & 2) != (other.bitField0_ & 2) || this.wrongCnt_ != other.wrongCnt_ || (this.bitField0_ & 4) != (other.bitField0_ & 4) || this.secondRightCnt_ != other.secondRightCnt_ || (this.bitField0_ & 8) != (other.bitField0_ & 8) || this.maxComboCnt_ != other.maxComboCnt_) {
            return false;
        }
        return true;
    }

    /**
     * Uses seed 527 and multiplier 31 over the class name and the four counters. Presence bits are
     * left out, which stays consistent with equals.
     */
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58510);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return ((((((((527 + getClass().getName().hashCode()) * 31) + this.rightCnt_) * 31) + this.wrongCnt_) * 31) + this.secondRightCnt_) * 31) + this.maxComboCnt_;
    }

    /**
     * Writes set counters in field order, 1 to 4, as int32 varints; computeSerializedSize must
     * mirror this exactly.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 58511).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.rightCnt_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(2, this.wrongCnt_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeInt32(3, this.secondRightCnt_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeInt32(4, this.maxComboCnt_);
            }
            super.writeTo(output);
        }
    }

    /**
     * For example, rightCnt_ = 300 with bit 1 set adds a 1-byte tag plus a 2-byte varint, 3 bytes
     * in total; an unset counter adds nothing.
     */
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58513);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.rightCnt_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.wrongCnt_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.secondRightCnt_);
        }
        if ((this.bitField0_ & 8) != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(4, this.maxComboCnt_);
        }
        return size;
    }

    /**
     * Tags are field << 3 with wire type 0: 8, 16, 24 and 32 stand for fields 1 to 4. A repeated
     * tag overwrites the earlier value, so the last one wins.
     */
    public ScoreStatistic mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 58512);
        if (proxy.isSupported) {
            return (ScoreStatistic) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 16) {
                        if (tag != 24) {
                            if (tag != 32) {
                                // A false return marks an end-group tag and ends parsing; other
                                // unknown fields are skipped.
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                this.maxComboCnt_ = input.readInt32();
                                this.bitField0_ |= 8;
                            }
                        } else {
                            this.secondRightCnt_ = input.readInt32();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.wrongCnt_ = input.readInt32();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.rightCnt_ = input.readInt32();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Wraps the whole array as input and throws InvalidProtocolBufferNanoException when it is
     * malformed.
     */
    public static ScoreStatistic parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 58514);
        if (proxy.isSupported) {
            return (ScoreStatistic) proxy.result;
        }
        return MessageNano.mergeFrom(new ScoreStatistic(), data);
    }

    /**
     * Merges into a fresh instance, so no earlier counters survive into the result.
     */
    public static ScoreStatistic parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 58515);
        if (proxy.isSupported) {
            return (ScoreStatistic) proxy.result;
        }
        return new ScoreStatistic().mergeFrom(input);
    }
}
