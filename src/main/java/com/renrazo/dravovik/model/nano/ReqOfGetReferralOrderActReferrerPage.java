/*
 * Holds a request with up to three optional fields (an int mission id, a long mission term id and
 * a string of extra parameters) and converts it to and from protocol buffer wire format. Each
 * setter stores its value and sets one bit in bitField0_, and writeTo, computeSerializedSize and
 * equals all test those bits. Because mergeFrom sets the same bits as it reads, a parsed message
 * writes back the fields it received. Most methods first ask PatchProxy for a replacement result
 * and, if one is supported, return it without running their own body.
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

public final class ReqOfGetReferralOrderActReferrerPage extends MessageNano {
    /**
     * Shared zero-length array made on first use by emptyArray; volatile so the double-checked
     * lock publishes the finished array to other threads.
     */
    private static volatile ReqOfGetReferralOrderActReferrerPage[] _emptyArray;
    /**
     * Passed to each PatchProxy.proxy call in this class, along with the call's arguments and a
     * numeric id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for missionId_, 2 for missionTermId_, 4 for extraParams_. Only the bit
     * marks a field as set, so a field holding 0 can still be written if its bit is on.
     */
    private int bitField0_;
    private String extraParams_;

    private int missionId_;

    private long missionTermId_;

    /**
     * Both checks are needed: the outer one skips the lock once the array exists, and the inner
     * one stops two threads that both saw null from each making an array.
     */
    public static ReqOfGetReferralOrderActReferrerPage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetReferralOrderActReferrerPage[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getMissionId() {
        return this.missionId_;
    }

    public ReqOfGetReferralOrderActReferrerPage setMissionId(int missionId) {
        this.missionId_ = missionId;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasMissionId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetReferralOrderActReferrerPage clearMissionId() {
        this.missionId_ = 0;
        // -2 is every bit but 1, so only the mission id bit drops; with bitField0_ at 7, this
        // leaves 6.
        this.bitField0_ &= -2;
        return this;
    }

    public long getMissionTermId() {
        return this.missionTermId_;
    }

    public ReqOfGetReferralOrderActReferrerPage setMissionTermId(long missionTermId) {
        this.missionTermId_ = missionTermId;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasMissionTermId() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfGetReferralOrderActReferrerPage clearMissionTermId() {
        this.missionTermId_ = 0;
        // -3 clears only bit 2; with bitField0_ at 7, the result is 5.
        this.bitField0_ &= -3;
        return this;
    }

    public String getExtraParams() {
        return this.extraParams_;
    }

    public ReqOfGetReferralOrderActReferrerPage setExtraParams(String extraParams) {
        // When a replacement is supported, its result is returned and neither the null check nor
        // the presence bit below runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{extraParams}, this, changeQuickRedirect, false, 51962);
        if (proxy.isSupported) {
            return (ReqOfGetReferralOrderActReferrerPage) proxy.result;
        }
        // Rejecting null keeps extraParams_ non-null, which equals and hashCode rely on when they
        // call methods on it directly.
        if (extraParams == null) {
            throw new NullPointerException();
        }
        this.extraParams_ = extraParams;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasExtraParams() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfGetReferralOrderActReferrerPage clearExtraParams() {
        this.extraParams_ = "";
        // -5 clears only bit 4, so hasExtraParams turns false while the other two bits stay.
        this.bitField0_ &= -5;
        return this;
    }

    public ReqOfGetReferralOrderActReferrerPage() {
        // Running clear here sets the defaults and the -1 size marker, so a new message has no
        // field marked present.
        clear();
    }

    public ReqOfGetReferralOrderActReferrerPage clear() {
        this.bitField0_ = 0;
        this.missionId_ = 0;
        this.missionTermId_ = 0;
        this.extraParams_ = "";
        // -1 tells MessageNano that no serialized size is cached yet, so the size is computed
        // again on the next request.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 51963);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReqOfGetReferralOrderActReferrerPage)) {
            return false;
        }
        ReqOfGetReferralOrderActReferrerPage reqOfGetReferralOrderActReferrerPage = (ReqOfGetReferralOrderActReferrerPage) obj;
        // Two messages are equal only if each field has the same presence bit and the same value.
        // A field set to 0 therefore differs from the same field left unset.
        return (this.bitField0_ & 1) == (reqOfGetReferralOrderActReferrerPage.bitField0_ & 1) && this.missionId_ == reqOfGetReferralOrderActReferrerPage.missionId_ && (this.bitField0_ & 2) == (reqOfGetReferralOrderActReferrerPage.bitField0_ & 2) && this.missionTermId_ == reqOfGetReferralOrderActReferrerPage.missionTermId_ && (this.bitField0_ & 4) == (reqOfGetReferralOrderActReferrerPage.bitField0_ & 4) && this.extraParams_.equals(reqOfGetReferralOrderActReferrerPage.extraParams_);
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51960);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Presence bits are not hashed, so a set zero and an unset field give the same hash. This
        // stays consistent with equals, because equal messages still hash alike.
        int hashCode = ((527 + getClass().getName().hashCode()) * 31 + this.missionId_) * 31;
        long j = this.missionTermId_;
        // XOR of the long's high and low halves folds missionTermId_ into an int. For example,
        // 1L<<32 folds to 1.
        return (hashCode + ((int) (j ^ (j >>> 32)))) * 31 + this.extraParams_.hashCode();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 51961).isSupported) {
            return;
        }
        // Fields go out in field-number order, each only if its bit is set. An empty message
        // therefore writes nothing here.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeInt32(1, this.missionId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.writeInt64(2, this.missionTermId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.writeString(3, this.extraParams_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51964);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // This must test the same bits as writeTo, or the precomputed size will not match the
        // bytes actually written. A field added to one method must be added to the other.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.missionId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, this.missionTermId_);
        }
        return (this.bitField0_ & 4) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.extraParams_) : computeSerializedSize;
    }

    @Override
    public ReqOfGetReferralOrderActReferrerPage mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 51965);
        if (proxy.isSupported) {
            return (ReqOfGetReferralOrderActReferrerPage) proxy.result;
        }
        while (true) {
            // A tag is the field number shifted left three bits, ORed with the wire type. So 8 is
            // field 1 as a varint, 16 is field 2 as a varint, and 26 is field 3 as a
            // length-delimited string.
            int a = codedInputByteBufferNano.readTag();
            // readTag gives 0 at the end of the input, which ends the merge normally.
            if (a == 0) {
                return this;
            }
            // For example, reading 29 stores it and sets bit 1. Reading 5 leaves both missionId_
            // and its bit as they were before.
            if (a == 8) {
                int g = codedInputByteBufferNano.readInt32();
                // Only 0 and 27..31 are accepted as mission ids; other values are skipped
                switch (g) {
                    case 0:
                    case 27:
                    case 28:
                    case 29:
                    case 30:
                    case 31:
                        this.missionId_ = g;
                        this.bitField0_ |= 1;
                        break;
                }
            } else if (a == 16) {
                // Fields are not cleared before merging, so a repeated tag or a merge into a used
                // message simply overwrites the earlier value.
                this.missionTermId_ = codedInputByteBufferNano.readInt64();
                this.bitField0_ |= 2;
            } else if (a == 26) {
                this.extraParams_ = codedInputByteBufferNano.readString();
                this.bitField0_ |= 4;
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, a)) {
                return this;
            }
        }
    }

    public static ReqOfGetReferralOrderActReferrerPage parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 51959);
        if (proxy.isSupported) {
            return (ReqOfGetReferralOrderActReferrerPage) proxy.result;
        }
        // Malformed bytes surface as InvalidProtocolBufferNanoException from
        // MessageNano.mergeFrom.
        return MessageNano.mergeFrom(new ReqOfGetReferralOrderActReferrerPage(), bArr);
    }

    public static ReqOfGetReferralOrderActReferrerPage parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 51958);
        if (proxy.isSupported) {
            return (ReqOfGetReferralOrderActReferrerPage) proxy.result;
        }
        // Starting from a fresh instance keeps state from any earlier message out of the result.
        return new ReqOfGetReferralOrderActReferrerPage().mergeFrom(codedInputByteBufferNano);
    }
}
