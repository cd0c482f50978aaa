/*
 * Holds one protobuf-nano message of nine fields and converts it to and from the protobuf wire
 * format. errNo, errTips, isUpperBanner, isTallerHeader and headerBgImg each have a presence bit
 * in bitField0_ (1, 2, 4, 8 and 16). Their setters raise the bit, their clearers drop it, and
 * writeTo, computeSerializedSize and equals read it. The four nested messages count as present
 * when non-null. mergeFrom reads tags until the input ends and fills the same fields, and
 * parseFrom runs it on a fresh instance. The string setters, equals, hashCode, the serialization
 * methods and parseFrom first call PatchProxy.proxy; when it reports isSupported they return its
 * result instead of running their own body.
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

public final class RespOfHomeHeader extends MessageNano {
    /**
     * Zero-length array built on the first call to emptyArray. It is volatile so a thread that
     * sees it non-null outside the lock also sees the finished array.
     */
    private static volatile RespOfHomeHeader[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    public ClockInStatisticInfo clockInInfo;
    private int errNo_;
    private String errTips_;
    private String headerBgImg_;
    private int isTallerHeader_;
    private int isUpperBanner_;
    public LearnTime learnTime;
    public HomeTips tips;
    public HomeUserInfo topInfo;

    /**
     * Uses a double check. The second null test, made inside the shared InternalNano lock, stops
     * two threads that both saw null from each creating an array, so every caller gets the same
     * instance.
     */
    public static RespOfHomeHeader[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfHomeHeader[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfHomeHeader setErrNo(int i) {
        this.errNo_ = i;
        // The bit is set even for 0, so setErrNo(0) makes hasErrNo true and makes writeTo emit
        // field 1, unlike a cleared field that also reads 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfHomeHeader clearErrNo() {
        this.errNo_ = 0;
        // -2 has every bit set except the lowest, so only the errNo presence bit is dropped and
        // the other four survive.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfHomeHeader setErrTips(String str) {
        // When the proxy reports isSupported, its result is returned and the null check and
        // assignment below never run.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 55869);
        if (result.isSupported) {
            return (RespOfHomeHeader) result.result;
        }
        if (str != null) {
            this.errTips_ = str;
            this.bitField0_ |= 2;
            return this;
        }
        // A null argument leaves both errTips_ and its presence bit unchanged.
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfHomeHeader clearErrTips() {
        // Resets to the empty string rather than null, because equals and hashCode call methods on
        // errTips_ without a null test.
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getIsUpperBanner() {
        return this.isUpperBanner_;
    }

    public RespOfHomeHeader setIsUpperBanner(int i) {
        this.isUpperBanner_ = i;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasIsUpperBanner() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfHomeHeader clearIsUpperBanner() {
        this.isUpperBanner_ = 0;
        // -5 is every bit except 4, so only the isUpperBanner bit is dropped.
        this.bitField0_ &= -5;
        return this;
    }

    public int getIsTallerHeader() {
        return this.isTallerHeader_;
    }

    public RespOfHomeHeader setIsTallerHeader(int i) {
        this.isTallerHeader_ = i;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasIsTallerHeader() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfHomeHeader clearIsTallerHeader() {
        this.isTallerHeader_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public String getHeaderBgImg() {
        return this.headerBgImg_;
    }

    public RespOfHomeHeader setHeaderBgImg(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 55863);
        if (result.isSupported) {
            return (RespOfHomeHeader) result.result;
        }
        if (str != null) {
            this.headerBgImg_ = str;
            // Bit 16 is also tested by writeTo, computeSerializedSize and equals, and set by
            // mergeFrom, so a change to it must be made in all of them.
            this.bitField0_ |= 16;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasHeaderBgImg() {
        return (this.bitField0_ & 16) != 0;
    }

    public RespOfHomeHeader clearHeaderBgImg() {
        this.headerBgImg_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public RespOfHomeHeader() {
        // Starts from clear(), so the strings begin as "" rather than null and every presence bit
        // is off.
        clear();
    }

    public RespOfHomeHeader clear() {
        // Zeroing bitField0_ turns every has method false at once; the value resets below only
        // restore the defaults the getters return.
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.topInfo = null;
        this.learnTime = null;
        this.clockInInfo = null;
        this.tips = null;
        this.isUpperBanner_ = 0;
        this.isTallerHeader_ = 0;
        this.headerBgImg_ = "";
        // -1 marks the cached size as unknown, so MessageNano's getCachedSize recomputes it
        // instead of returning a size from before the clear.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 55866);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RespOfHomeHeader)) {
            return false;
        }
        RespOfHomeHeader respOfHomeHeader = (RespOfHomeHeader) obj;
        // Presence bits are compared along with values, so a message after setErrNo(0) is not
        // equal to a fresh one, even though both getErrNo() calls return 0.
        if ((this.bitField0_ & 1) != (respOfHomeHeader.bitField0_ & 1) || this.errNo_ != respOfHomeHeader.errNo_ || (this.bitField0_ & 2) != (respOfHomeHeader.bitField0_ & 2) || !this.errTips_.equals(respOfHomeHeader.errTips_)) {
            return false;
        }
        // Nested messages match when both are null, or when this side's equals accepts the
        // other's; a null on only one side fails.
        HomeUserInfo homeUserInfo = this.topInfo;
        if (homeUserInfo == null) {
            if (respOfHomeHeader.topInfo != null) {
                return false;
            }
        } else if (!homeUserInfo.equals(respOfHomeHeader.topInfo)) {
            return false;
        }
        LearnTime learnTime = this.learnTime;
        if (learnTime == null) {
            if (respOfHomeHeader.learnTime != null) {
                return false;
            }
        } else if (!learnTime.equals(respOfHomeHeader.learnTime)) {
            return false;
        }
        ClockInStatisticInfo clockInStatisticInfo = this.clockInInfo;
        if (clockInStatisticInfo == null) {
            if (respOfHomeHeader.clockInInfo != null) {
                return false;
            }
        } else if (!clockInStatisticInfo.equals(respOfHomeHeader.clockInInfo)) {
            return false;
        }
        HomeTips homeTips = this.tips;
        if (homeTips == null) {
            if (respOfHomeHeader.tips != null) {
                return false;
            }
        } else if (!homeTips.equals(respOfHomeHeader.tips)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (respOfHomeHeader.bitField0_ & 4) || this.isUpperBanner_ != respOfHomeHeader.isUpperBanner_ || (this.bitField0_ & 8) != (respOfHomeHeader.bitField0_ & 8) || this.isTallerHeader_ != respOfHomeHeader.isTallerHeader_ || (this.bitField0_ & 16) != (respOfHomeHeader.bitField0_ & 16) || !this.headerBgImg_.equals(respOfHomeHeader.headerBgImg_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55864);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Starts from 527 (17 * 31) plus the class-name hash, then folds in each field in
        // declaration order, multiplying by 31 between steps. Presence bits are not mixed in, and
        // because equals also compares the values, equal objects still get equal hashes.
        int hashCode = (((((527 + getClass().getName().hashCode()) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31;
        HomeUserInfo homeUserInfo = this.topInfo;
        // i2 stays 0 when tips is null, just as the other null nested messages add 0.
        int i2 = 0;
        int hashCode2 = (hashCode + (homeUserInfo == null ? 0 : homeUserInfo.hashCode())) * 31;
        LearnTime learnTime = this.learnTime;
        int hashCode3 = (hashCode2 + (learnTime == null ? 0 : learnTime.hashCode())) * 31;
        ClockInStatisticInfo clockInStatisticInfo = this.clockInInfo;
        int hashCode4 = (hashCode3 + (clockInStatisticInfo == null ? 0 : clockInStatisticInfo.hashCode())) * 31;
        HomeTips homeTips = this.tips;
        if (homeTips != null) {
            i2 = homeTips.hashCode();
        }
        return ((((((hashCode4 + i2) * 31) + this.isUpperBanner_) * 31) + this.isTallerHeader_) * 31) + this.headerBgImg_.hashCode();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 55865);
        // When patched, nothing is written here. Otherwise the fields go out in field-number order
        // from 1 to 9, followed by the base class's writeTo.
        if (!result.isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            HomeUserInfo homeUserInfo = this.topInfo;
            // A non-null nested message is written even when none of its own fields are set, and
            // mergeFrom here then rebuilds a non-null topInfo from it.
            if (homeUserInfo != null) {
                codedOutputByteBufferNano.writeMessage(3, homeUserInfo);
            }
            LearnTime learnTime = this.learnTime;
            if (learnTime != null) {
                codedOutputByteBufferNano.writeMessage(4, learnTime);
            }
            ClockInStatisticInfo clockInStatisticInfo = this.clockInInfo;
            if (clockInStatisticInfo != null) {
                codedOutputByteBufferNano.writeMessage(5, clockInStatisticInfo);
            }
            HomeTips homeTips = this.tips;
            if (homeTips != null) {
                codedOutputByteBufferNano.writeMessage(6, homeTips);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeInt32(7, this.isUpperBanner_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.writeInt32(8, this.isTallerHeader_);
            }
            if ((this.bitField0_ & 16) != 0) {
                codedOutputByteBufferNano.writeString(9, this.headerBgImg_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55867);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Must test exactly the same conditions as writeTo, field by field, or the computed size
        // will not match the bytes writeTo emits.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        HomeUserInfo homeUserInfo = this.topInfo;
        if (homeUserInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, homeUserInfo);
        }
        LearnTime learnTime = this.learnTime;
        if (learnTime != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, learnTime);
        }
        ClockInStatisticInfo clockInStatisticInfo = this.clockInInfo;
        if (clockInStatisticInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(5, clockInStatisticInfo);
        }
        HomeTips homeTips = this.tips;
        if (homeTips != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(6, homeTips);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(7, this.isUpperBanner_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(8, this.isTallerHeader_);
        }
        if ((this.bitField0_ & 16) != 0) {
            // The last field returns directly, giving the same total as adding and falling
            // through.
            return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(9, this.headerBgImg_);
        }
        return computeSerializedSize;
    }

    @Override
    public RespOfHomeHeader mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55868);
        if (result.isSupported) {
            return (RespOfHomeHeader) result.result;
        }
        while (true) {
            // Each tag is the field number times 8 plus the wire type. 8 is field 1 as a varint,
            // 18 is field 2 length-delimited (2*8+2), 56 is field 7 (7*8+0), and 74 is field 9
            // (9*8+2).
            int tag = input.readTag();
            // readTag gives 0 at the end of the input, which is the normal way out of the loop.
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 34) {
                            if (tag != 42) {
                                if (tag != 50) {
                                    if (tag != 56) {
                                        if (tag != 64) {
                                            if (tag != 74) {
                                                // Other tags go to WireFormatNano.parseUnknownField; parsing stops
                                                // early, keeping what was read, when it returns
                                                // false.
                                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                    return this;
                                                }
                                            } else {
                                                // Scalars and strings are overwritten, so when a
                                                // field appears more than once in the input, the
                                                // last value wins.
                                                this.headerBgImg_ = input.readString();
                                                this.bitField0_ |= 16;
                                            }
                                        } else {
                                            this.isTallerHeader_ = input.readInt32();
                                            this.bitField0_ |= 8;
                                        }
                                    } else {
                                        this.isUpperBanner_ = input.readInt32();
                                        this.bitField0_ |= 4;
                                    }
                                } else {
                                    // An existing nested message is kept and readMessage merges
                                    // into it. Repeated occurrences of field 6, or a mergeFrom on
                                    // a reused object, therefore combine with what is already
                                    // there instead of replacing it.
                                    if (this.tips == null) {
                                        this.tips = new HomeTips();
                                    }
                                    input.readMessage(this.tips);
                                }
                            } else {
                                if (this.clockInInfo == null) {
                                    this.clockInInfo = new ClockInStatisticInfo();
                                }
                                input.readMessage(this.clockInInfo);
                            }
                        } else {
                            if (this.learnTime == null) {
                                this.learnTime = new LearnTime();
                            }
                            input.readMessage(this.learnTime);
                        }
                    } else {
                        if (this.topInfo == null) {
                            this.topInfo = new HomeUserInfo();
                        }
                        input.readMessage(this.topInfo);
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
     * Fills a fresh instance through MessageNano.mergeFrom, which is declared to throw
     * InvalidProtocolBufferNanoException for bytes it cannot parse.
     */
    public static RespOfHomeHeader parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 55870);
        if (result.isSupported) {
            return (RespOfHomeHeader) result.result;
        }
        return MessageNano.mergeFrom(new RespOfHomeHeader(), bArr);
    }

    public static RespOfHomeHeader parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 55871);
        if (result.isSupported) {
            return (RespOfHomeHeader) result.result;
        }
        // Reads until readTag returns 0 or an unknown field stops the loop, so the buffer is
        // consumed up to that point.
        return new RespOfHomeHeader().mergeFrom(input);
    }
}
