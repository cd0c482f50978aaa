/*
 * Holds one protobuf message with seven optional scalar fields, four repeated message lists and
 * two nested messages, and converts it to and from the protobuf wire format through the nano
 * runtime. Scalar presence is kept in bitField0_, one bit per field: setters raise a bit, clear
 * methods lower it, and writeTo, computeSerializedSize and equals read it. Lists count as present
 * when non-empty and nested messages when non-null. Parsing runs through mergeFrom, which both
 * parseFrom methods call on a fresh instance, so any field missing from the input keeps the
 * default that clear() set in the constructor. The string setters, clear, equals, hashCode and the
 * serialization and parse methods first ask PatchProxy whether to divert the call, and when it
 * reports support they return its result without running their own body.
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

public final class RespOfGetReferralOrderActReferrerPage extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray(); volatile so that the unlocked first
     * null check in emptyArray sees a fully published array.
     */
    private static volatile RespOfGetReferralOrderActReferrerPage[] _emptyArray;
    /**
     * Passed unchanged to every PatchProxy.proxy call in this class; it is public and static, and
     * this class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Repeated field 6; clear() sets it to a shared empty array, and writeTo skips null entries,
     * so its length and the number of entries written can differ.
     */
    public ReferPrizeInfo[] prizeList;
    /**
     * Presence bits for the scalar fields: 1 errNo, 2 errTips, 4 missionId, 8 missionTermId, 16
     * referrerInfo, 32 referralUrl, 64 referralUrlDes. A scalar is written only when its bit is
     * set, so a field set to its default value is still sent, while a cleared one is left out.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Field 3; mergeFrom fills it only from the accepted set of ids, while setMissionId stores any
     * int.
     */
    private int missionId_;
    /**
     * Field 4, a 64-bit varint; equals compares it directly and hashCode folds its two halves
     * together.
     */
    private long missionTermId_;
    private String referralUrlDes_;
    private String referralUrl_;
    private String referrerInfo_;

    /**
     * Repeated field 7, extended by mergeFrom each time a run of field-7 entries arrives.
     */
    public ReferDoneOrderInfo[] doneOrderList;
    /**
     * Repeated field 9 even though it is declared before actStrategyText (field 8); serialization
     * follows field numbers, so it is written after field 8.
     */
    public RuleNode[] actExplainText;
    public RuleNode[] actStrategyText;
    /**
     * Singular message field 11; null means absent, and it has no bit in bitField0_.
     */
    public RuleNode virtualPrizeText;
    /**
     * Singular message field 13, with presence handled the same way as virtualPrizeText.
     */
    public ReferForOrderPosterInfo posterInfo;

    /**
     * Double-checked lazy init: the outer check skips locking once the array exists, and the inner
     * check under InternalNano.LAZY_INIT_LOCK stops two threads from each creating one. Every
     * caller gets the same instance, which can be shared because a zero-length array has no
     * elements to change.
     */
    public static RespOfGetReferralOrderActReferrerPage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetReferralOrderActReferrerPage[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Sets bit 1 even when value is 0, so hasErrNo becomes true and writeTo emits field 1 with a
     * zero value.
     */
    public RespOfGetReferralOrderActReferrerPage setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 is ~1 in two's complement, so the AND drops only bit 1 and keeps the other presence bits;
     * the clear methods below use -3, -5, -9, -17, -33 and -65 in the same way.
     */
    public RespOfGetReferralOrderActReferrerPage clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    /**
     * Never null: clear, setErrTips and mergeFrom all store non-null strings, which lets equals
     * and hashCode call methods on it directly.
     */
    public String getErrTips() {
        return this.errTips_;
    }

    /**
     * Null is rejected with NullPointerException before any state changes, so neither the value
     * nor bit 2 is touched.
     */
    public RespOfGetReferralOrderActReferrerPage setErrTips(String str) {
        // The last argument is a fixed per-method id; when the returned result is supported, its
        // value is returned in place of this method's own work.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 55597);
        if (proxy.isSupported) {
            return (RespOfGetReferralOrderActReferrerPage) proxy.result;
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

    public RespOfGetReferralOrderActReferrerPage clearErrTips() {
        // Restores the empty-string default rather than null, keeping the non-null rule that the
        // setter enforces.
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getMissionId() {
        return this.missionId_;
    }

    /**
     * Unlike mergeFrom, which keeps only 0 and 27 through 31, this stores any int and marks it
     * present.
     */
    public RespOfGetReferralOrderActReferrerPage setMissionId(int value) {
        this.missionId_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasMissionId() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetReferralOrderActReferrerPage clearMissionId() {
        this.missionId_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public long getMissionTermId() {
        return this.missionTermId_;
    }

    public RespOfGetReferralOrderActReferrerPage setMissionTermId(long value) {
        this.missionTermId_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasMissionTermId() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfGetReferralOrderActReferrerPage clearMissionTermId() {
        this.missionTermId_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public String getReferrerInfo() {
        return this.referrerInfo_;
    }

    /**
     * Same null rule as setErrTips; bit 16 marks field 5.
     */
    public RespOfGetReferralOrderActReferrerPage setReferrerInfo(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 55607);
        if (proxy.isSupported) {
            return (RespOfGetReferralOrderActReferrerPage) proxy.result;
        }
        if (str != null) {
            this.referrerInfo_ = str;
            this.bitField0_ |= 16;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasReferrerInfo() {
        return (this.bitField0_ & 16) != 0;
    }

    public RespOfGetReferralOrderActReferrerPage clearReferrerInfo() {
        this.referrerInfo_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public String getReferralUrl() {
        return this.referralUrl_;
    }

    /**
     * Bit 32 marks field 10, which is written after the four lists because output follows field
     * numbers.
     */
    public RespOfGetReferralOrderActReferrerPage setReferralUrl(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 55608);
        if (proxy.isSupported) {
            return (RespOfGetReferralOrderActReferrerPage) proxy.result;
        }
        if (str != null) {
            this.referralUrl_ = str;
            this.bitField0_ |= 32;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasReferralUrl() {
        return (this.bitField0_ & 32) != 0;
    }

    public RespOfGetReferralOrderActReferrerPage clearReferralUrl() {
        this.referralUrl_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public String getReferralUrlDes() {
        return this.referralUrlDes_;
    }

    /**
     * Bit 64 marks field 12, written between the two nested messages.
     */
    public RespOfGetReferralOrderActReferrerPage setReferralUrlDes(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 55603);
        if (proxy.isSupported) {
            return (RespOfGetReferralOrderActReferrerPage) proxy.result;
        }
        if (str != null) {
            this.referralUrlDes_ = str;
            this.bitField0_ |= 64;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasReferralUrlDes() {
        return (this.bitField0_ & 64) != 0;
    }

    public RespOfGetReferralOrderActReferrerPage clearReferralUrlDes() {
        this.referralUrlDes_ = "";
        this.bitField0_ &= -65;
        return this;
    }

    /**
     * Calls clear() so a new instance starts with empty strings, shared empty arrays, null nested
     * messages and no presence bits.
     */
    public RespOfGetReferralOrderActReferrerPage() {
        clear();
    }

    /**
     * Resets every field to its default and the presence bits to zero, so afterwards each hasX
     * method returns false.
     */
    public RespOfGetReferralOrderActReferrerPage clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55605);
        if (proxy.isSupported) {
            return (RespOfGetReferralOrderActReferrerPage) proxy.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.missionId_ = 0;
        this.missionTermId_ = 0;
        this.referrerInfo_ = "";
        // Array defaults come from each element type's shared empty array, so a cleared instance
        // allocates nothing for its lists.
        this.prizeList = ReferPrizeInfo.emptyArray();
        this.doneOrderList = ReferDoneOrderInfo.emptyArray();
        this.actStrategyText = RuleNode.emptyArray();
        this.actExplainText = RuleNode.emptyArray();
        this.referralUrl_ = "";
        // Nested messages go back to null, which writeTo and computeSerializedSize treat as
        // absent.
        this.virtualPrizeText = null;
        this.referralUrlDes_ = "";
        this.posterInfo = null;
        // -1 marks the size cached by the nano runtime as unknown, so getCachedSize recomputes
        // instead of reusing a stale byte count.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Two instances are equal only when, for each scalar, the presence bits match and the stored
     * values match too. A value is compared even when its bit is clear, so two unset fields that
     * hold different values still make the messages differ. Lists go through InternalNano.equals
     * and nested messages through a null-aware equals.
     */
    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 55600);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            // instanceof is false for null, so equals(null) returns false.
            if (!(obj instanceof RespOfGetReferralOrderActReferrerPage)) {
                return false;
            }
            RespOfGetReferralOrderActReferrerPage respOfGetReferralOrderActReferrerPage = (RespOfGetReferralOrderActReferrerPage) obj;
            // The checks are chained with &&, so the first mismatch skips the rest and falls
            // through to the final return false.
            if ((this.bitField0_ & 1) == (respOfGetReferralOrderActReferrerPage.bitField0_ & 1) && this.errNo_ == respOfGetReferralOrderActReferrerPage.errNo_ && (this.bitField0_ & 2) == (respOfGetReferralOrderActReferrerPage.bitField0_ & 2) && this.errTips_.equals(respOfGetReferralOrderActReferrerPage.errTips_) && (this.bitField0_ & 4) == (respOfGetReferralOrderActReferrerPage.bitField0_ & 4) && this.missionId_ == respOfGetReferralOrderActReferrerPage.missionId_ && (this.bitField0_ & 8) == (respOfGetReferralOrderActReferrerPage.bitField0_ & 8) && this.missionTermId_ == respOfGetReferralOrderActReferrerPage.missionTermId_ && (this.bitField0_ & 16) == (16 & respOfGetReferralOrderActReferrerPage.bitField0_) && this.referrerInfo_.equals(respOfGetReferralOrderActReferrerPage.referrerInfo_) && InternalNano.equals(this.prizeList, respOfGetReferralOrderActReferrerPage.prizeList) && InternalNano.equals(this.doneOrderList, respOfGetReferralOrderActReferrerPage.doneOrderList) && InternalNano.equals(this.actStrategyText, respOfGetReferralOrderActReferrerPage.actStrategyText) && InternalNano.equals(this.actExplainText, respOfGetReferralOrderActReferrerPage.actExplainText) && (this.bitField0_ & 32) == (respOfGetReferralOrderActReferrerPage.bitField0_ & 32) && this.referralUrl_.equals(respOfGetReferralOrderActReferrerPage.referralUrl_)) {
                RuleNode ruleNode = this.virtualPrizeText;
                if (ruleNode == null) {
                    if (respOfGetReferralOrderActReferrerPage.virtualPrizeText != null) {
                        return false;
                    }
                } else if (!ruleNode.equals(respOfGetReferralOrderActReferrerPage.virtualPrizeText)) {
                    return false;
                }
                // Reached only after virtualPrizeText matched; referralUrlDes_ and posterInfo are
                // checked last.
                if ((this.bitField0_ & 64) == (respOfGetReferralOrderActReferrerPage.bitField0_ & 64) && this.referralUrlDes_.equals(respOfGetReferralOrderActReferrerPage.referralUrlDes_)) {
                    ReferForOrderPosterInfo referForOrderPosterInfo = this.posterInfo;
                    if (referForOrderPosterInfo == null) {
                        if (respOfGetReferralOrderActReferrerPage.posterInfo != null) {
                            return false;
                        }
                    } else if (!referForOrderPosterInfo.equals(respOfGetReferralOrderActReferrerPage.posterInfo)) {
                        return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55598);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // 527 is 17 * 31, the seed, and each field is added after a multiply by 31. The long is
        // folded by XOR of its halves: for missionTermId_ = (1L << 32) | 5 the fold is 1 ^ 5 = 4.
        // Presence bits are not hashed, and equal objects still hash alike because equals also
        // compares the values.
        int hashCode = (((((((((((((((((((((getClass().getName().hashCode() + 527) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31) + this.missionId_) * 31) + ((int) (this.missionTermId_ ^ (this.missionTermId_ >>> 32)))) * 31) + this.referrerInfo_.hashCode()) * 31) + InternalNano.hashCode(this.prizeList)) * 31) + InternalNano.hashCode(this.doneOrderList)) * 31) + InternalNano.hashCode(this.actStrategyText)) * 31) + InternalNano.hashCode(this.actExplainText)) * 31) + this.referralUrl_.hashCode()) * 31;
        RuleNode ruleNode = this.virtualPrizeText;
        int i = 0;
        // A null nested message adds 0, consistent with equals, which treats two nulls as equal.
        int hashCode2 = (((hashCode + (ruleNode == null ? 0 : ruleNode.hashCode())) * 31) + this.referralUrlDes_.hashCode()) * 31;
        ReferForOrderPosterInfo referForOrderPosterInfo = this.posterInfo;
        if (referForOrderPosterInfo != null) {
            i = referForOrderPosterInfo.hashCode();
        }
        return hashCode2 + i;
    }

    /**
     * Emits fields in ascending field-number order: scalars only when their presence bit is set,
     * list entries one tag each with null entries skipped, and nested messages only when non-null.
     * These conditions must stay identical to computeSerializedSize, because
     * MessageNano.toByteArray sizes its buffer from that count before calling this.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        Object[] objArr = {codedOutputByteBufferNano};
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 55599).isSupported) {
            return;
        }
        // writeInt32 writes tag 8 (field 1 shifted left three bits, wire type 0) and then the
        // varint; mergeFrom matches the same tag.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeInt32(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.writeString(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.writeInt32(3, this.missionId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            codedOutputByteBufferNano.writeInt64(4, this.missionTermId_);
        }
        if ((this.bitField0_ & 16) != 0) {
            codedOutputByteBufferNano.writeString(5, this.referrerInfo_);
        }
        // i is declared here but used only by the actExplainText loop further down; the other
        // lists use their own counters.
        ReferPrizeInfo[] referPrizeInfoArr = this.prizeList;
        int i = 0;
        // Each element becomes its own field-6 record, so a list of three non-null prizes produces
        // three tagged entries.
        if (referPrizeInfoArr != null && referPrizeInfoArr.length > 0) {
            int i2 = 0;
            while (true) {
                ReferPrizeInfo[] referPrizeInfoArr2 = this.prizeList;
                if (i2 >= referPrizeInfoArr2.length) {
                    break;
                }
                ReferPrizeInfo referPrizeInfo = referPrizeInfoArr2[i2];
                if (referPrizeInfo != null) {
                    codedOutputByteBufferNano.writeMessage(6, referPrizeInfo);
                }
                i2++;
            }
        }
        ReferDoneOrderInfo[] referDoneOrderInfoArr = this.doneOrderList;
        if (referDoneOrderInfoArr != null && referDoneOrderInfoArr.length > 0) {
            int i3 = 0;
            while (true) {
                ReferDoneOrderInfo[] referDoneOrderInfoArr2 = this.doneOrderList;
                if (i3 >= referDoneOrderInfoArr2.length) {
                    break;
                }
                ReferDoneOrderInfo referDoneOrderInfo = referDoneOrderInfoArr2[i3];
                if (referDoneOrderInfo != null) {
                    codedOutputByteBufferNano.writeMessage(7, referDoneOrderInfo);
                }
                i3++;
            }
        }
        RuleNode[] ruleNodeArr = this.actStrategyText;
        if (ruleNodeArr != null && ruleNodeArr.length > 0) {
            int i4 = 0;
            while (true) {
                RuleNode[] ruleNodeArr2 = this.actStrategyText;
                if (i4 >= ruleNodeArr2.length) {
                    break;
                }
                RuleNode ruleNode = ruleNodeArr2[i4];
                if (ruleNode != null) {
                    codedOutputByteBufferNano.writeMessage(8, ruleNode);
                }
                i4++;
            }
        }
        RuleNode[] ruleNodeArr3 = this.actExplainText;
        if (ruleNodeArr3 != null && ruleNodeArr3.length > 0) {
            while (true) {
                RuleNode[] ruleNodeArr4 = this.actExplainText;
                if (i >= ruleNodeArr4.length) {
                    break;
                }
                RuleNode ruleNode2 = ruleNodeArr4[i];
                if (ruleNode2 != null) {
                    codedOutputByteBufferNano.writeMessage(9, ruleNode2);
                }
                i++;
            }
        }
        if ((this.bitField0_ & 32) != 0) {
            codedOutputByteBufferNano.writeString(10, this.referralUrl_);
        }
        // virtualPrizeText comes between fields 10 and 12 because output follows field numbers,
        // not declaration order.
        RuleNode ruleNode3 = this.virtualPrizeText;
        if (ruleNode3 != null) {
            codedOutputByteBufferNano.writeMessage(11, ruleNode3);
        }
        if ((this.bitField0_ & 64) != 0) {
            codedOutputByteBufferNano.writeString(12, this.referralUrlDes_);
        }
        ReferForOrderPosterInfo referForOrderPosterInfo = this.posterInfo;
        if (referForOrderPosterInfo != null) {
            codedOutputByteBufferNano.writeMessage(13, referForOrderPosterInfo);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    /**
     * Sums, starting from the base class's size, the bytes writeTo would produce, using the same
     * presence tests field by field; each compute*Size call counts the tag as well as the value.
     */
    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55601);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.missionId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            // For example, a term id of 5 costs two bytes here: one for tag 32 and one for the
            // varint value.
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(4, this.missionTermId_);
        }
        if ((this.bitField0_ & 16) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.referrerInfo_);
        }
        ReferPrizeInfo[] referPrizeInfoArr = this.prizeList;
        int i = 0;
        if (referPrizeInfoArr != null && referPrizeInfoArr.length > 0) {
            int i2 = 0;
            while (true) {
                ReferPrizeInfo[] referPrizeInfoArr2 = this.prizeList;
                if (i2 >= referPrizeInfoArr2.length) {
                    break;
                }
                ReferPrizeInfo referPrizeInfo = referPrizeInfoArr2[i2];
                // computeMessageSize counts the tag, the length prefix and the entry's own
                // serialized size, and null entries add nothing, matching writeTo.
                if (referPrizeInfo != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(6, referPrizeInfo);
                }
                i2++;
            }
        }
        ReferDoneOrderInfo[] referDoneOrderInfoArr = this.doneOrderList;
        if (referDoneOrderInfoArr != null && referDoneOrderInfoArr.length > 0) {
            int i3 = 0;
            while (true) {
                ReferDoneOrderInfo[] referDoneOrderInfoArr2 = this.doneOrderList;
                if (i3 >= referDoneOrderInfoArr2.length) {
                    break;
                }
                ReferDoneOrderInfo referDoneOrderInfo = referDoneOrderInfoArr2[i3];
                if (referDoneOrderInfo != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(7, referDoneOrderInfo);
                }
                i3++;
            }
        }
        RuleNode[] ruleNodeArr = this.actStrategyText;
        if (ruleNodeArr != null && ruleNodeArr.length > 0) {
            int i4 = 0;
            while (true) {
                RuleNode[] ruleNodeArr2 = this.actStrategyText;
                if (i4 >= ruleNodeArr2.length) {
                    break;
                }
                RuleNode ruleNode = ruleNodeArr2[i4];
                if (ruleNode != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(8, ruleNode);
                }
                i4++;
            }
        }
        RuleNode[] ruleNodeArr3 = this.actExplainText;
        if (ruleNodeArr3 != null && ruleNodeArr3.length > 0) {
            while (true) {
                RuleNode[] ruleNodeArr4 = this.actExplainText;
                if (i >= ruleNodeArr4.length) {
                    break;
                }
                RuleNode ruleNode2 = ruleNodeArr4[i];
                if (ruleNode2 != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(9, ruleNode2);
                }
                i++;
            }
        }
        if ((this.bitField0_ & 32) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(10, this.referralUrl_);
        }
        RuleNode ruleNode3 = this.virtualPrizeText;
        if (ruleNode3 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(11, ruleNode3);
        }
        if ((this.bitField0_ & 64) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(12, this.referralUrlDes_);
        }
        ReferForOrderPosterInfo referForOrderPosterInfo = this.posterInfo;
        // posterInfo adds bytes only when non-null, matching writeTo's field 13 check.
        return referForOrderPosterInfo != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(13, referForOrderPosterInfo) : computeSerializedSize;
    }

    /**
     * Reads tags until the input ends (readTag returns 0) or parseUnknownField stops on an
     * end-group tag. Each tag is the field number shifted left three bits plus the wire type, so 8
     * is field 1 as a varint, 18 is field 2 length-delimited and 106 is field 13 length-delimited.
     * Strings and scalars replace earlier values, lists are appended to, and nested messages are
     * merged into what is already there, so calling it twice on different bytes accumulates.
     */
    @Override
    public RespOfGetReferralOrderActReferrerPage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int i;
        int i2;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55602);
        if (proxy.isSupported) {
            return (RespOfGetReferralOrderActReferrerPage) proxy.result;
        }
        while (true) {
            int a = input.readTag();
            if (a == 0) {
                return this;
            }
            if (a == 8) {
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (a == 18) {
                this.errTips_ = input.readString();
                this.bitField0_ |= 2;
            } else if (a == 24) {
                // The value is read before the check, so a rejected id is still consumed from the
                // input and neither missionId_ nor its bit changes.
                int g = input.readInt32();
                // only known mission ids are accepted, others are skipped
                if (g == 0 || g == 27 || g == 28 || g == 29 || g == 30 || g == 31) {
                    this.missionId_ = g;
                    this.bitField0_ |= 4;
                }
            } else if (a == 32) {
                this.missionTermId_ = input.readInt64();
                this.bitField0_ |= 8;
            } else if (a == 42) {
                this.referrerInfo_ = input.readString();
                this.bitField0_ |= 16;
            } else if (a == 50) {
                // getRepeatedFieldArrayLength counts how many field-6 entries follow back to back,
                // starting with the current one, then rewinds, so the array is sized once per run.
                // Example: two existing prizes and a run of three give a five-slot array, with
                // slots 0 and 1 copied and slots 2 to 4 read from input.
                int b = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                ReferPrizeInfo[] referPrizeInfoArr = this.prizeList;
                if (referPrizeInfoArr == null) {
                    i2 = 0;
                } else {
                    i2 = referPrizeInfoArr.length;
                }
                ReferPrizeInfo[] referPrizeInfoArr2 = new ReferPrizeInfo[(b + i2)];
                if (i2 != 0) {
                    System.arraycopy(this.prizeList, 0, referPrizeInfoArr2, 0, i2);
                }
                // Every new slot except the last is followed by an extra input.readTag() call inside
                // this loop. The last slot is not, so the outer loop's own input.readTag() comes next.
                while (i2 < referPrizeInfoArr2.length - 1) {
                    referPrizeInfoArr2[i2] = new ReferPrizeInfo();
                    input.readMessage(referPrizeInfoArr2[i2]);
                    input.readTag();
                    i2++;
                }
                referPrizeInfoArr2[i2] = new ReferPrizeInfo();
                input.readMessage(referPrizeInfoArr2[i2]);
                this.prizeList = referPrizeInfoArr2;
            } else if (a == 58) {
                // Same append-by-run scheme as prizeList for field 7; i is shared by the list
                // branches, and each branch resets it before use.
                int b2 = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                ReferDoneOrderInfo[] referDoneOrderInfoArr = this.doneOrderList;
                if (referDoneOrderInfoArr == null) {
                    i = 0;
                } else {
                    i = referDoneOrderInfoArr.length;
                }
                ReferDoneOrderInfo[] referDoneOrderInfoArr2 = new ReferDoneOrderInfo[(b2 + i)];
                if (i != 0) {
                    System.arraycopy(this.doneOrderList, 0, referDoneOrderInfoArr2, 0, i);
                }
                while (i < referDoneOrderInfoArr2.length - 1) {
                    referDoneOrderInfoArr2[i] = new ReferDoneOrderInfo();
                    input.readMessage(referDoneOrderInfoArr2[i]);
                    input.readTag();
                    i++;
                }
                referDoneOrderInfoArr2[i] = new ReferDoneOrderInfo();
                input.readMessage(referDoneOrderInfoArr2[i]);
                this.doneOrderList = referDoneOrderInfoArr2;
            } else if (a == 66) {
                // Field 8 (tag 66) fills actStrategyText in the same way.
                int b3 = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                RuleNode[] ruleNodeArr = this.actStrategyText;
                if (ruleNodeArr == null) {
                    i = 0;
                } else {
                    i = ruleNodeArr.length;
                }
                RuleNode[] ruleNodeArr2 = new RuleNode[(b3 + i)];
                if (i != 0) {
                    System.arraycopy(this.actStrategyText, 0, ruleNodeArr2, 0, i);
                }
                while (i < ruleNodeArr2.length - 1) {
                    ruleNodeArr2[i] = new RuleNode();
                    input.readMessage(ruleNodeArr2[i]);
                    input.readTag();
                    i++;
                }
                ruleNodeArr2[i] = new RuleNode();
                input.readMessage(ruleNodeArr2[i]);
                this.actStrategyText = ruleNodeArr2;
            } else if (a == 74) {
                // Field 9 (tag 74) fills actExplainText in the same way.
                int b4 = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                RuleNode[] ruleNodeArr3 = this.actExplainText;
                if (ruleNodeArr3 == null) {
                    i = 0;
                } else {
                    i = ruleNodeArr3.length;
                }
                RuleNode[] ruleNodeArr4 = new RuleNode[(b4 + i)];
                if (i != 0) {
                    System.arraycopy(this.actExplainText, 0, ruleNodeArr4, 0, i);
                }
                while (i < ruleNodeArr4.length - 1) {
                    ruleNodeArr4[i] = new RuleNode();
                    input.readMessage(ruleNodeArr4[i]);
                    input.readTag();
                    i++;
                }
                ruleNodeArr4[i] = new RuleNode();
                input.readMessage(ruleNodeArr4[i]);
                this.actExplainText = ruleNodeArr4;
            } else if (a == 82) {
                this.referralUrl_ = input.readString();
                this.bitField0_ |= 32;
            } else if (a == 90) {
                // A second field-11 entry merges into the existing RuleNode instead of replacing
                // it, which is how protobuf treats singular message fields.
                if (this.virtualPrizeText == null) {
                    this.virtualPrizeText = new RuleNode();
                }
                input.readMessage(this.virtualPrizeText);
            } else if (a == 98) {
                this.referralUrlDes_ = input.readString();
                this.bitField0_ |= 64;
            } else if (a == 106) {
                // posterInfo in field 13 uses the same merge behavior.
                if (this.posterInfo == null) {
                    this.posterInfo = new ReferForOrderPosterInfo();
                }
                input.readMessage(this.posterInfo);
            } else if (!WireFormatNano.parseUnknownField(input, a)) {
                return this;
            }
        }
    }

    /**
     * Parses a complete byte array into a new instance through MessageNano.mergeFrom, which throws
     * InvalidProtocolBufferNanoException when the bytes are malformed. The static proxy call
     * passes null as the receiver and true for the static flag.
     */
    public static RespOfGetReferralOrderActReferrerPage parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 55606);
        return proxy.isSupported ? (RespOfGetReferralOrderActReferrerPage) proxy.result : MessageNano.mergeFrom(new RespOfGetReferralOrderActReferrerPage(), bArr);
    }

    /**
     * Parses from an already positioned stream into a new instance until tag 0 or an end-group
     * tag. Unlike the byte-array form, it does not check that parsing stopped on tag 0.
     */
    public static RespOfGetReferralOrderActReferrerPage parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 55604);
        return proxy.isSupported ? (RespOfGetReferralOrderActReferrerPage) proxy.result : new RespOfGetReferralOrderActReferrerPage().mergeFrom(input);
    }
}
