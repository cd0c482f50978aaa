/*
 * Holds the reply to a request that shares a team award as a protobuf nano message: an int32 error
 * number (field 1), an error-tips string (field 2) and a nested TeamLearningAward (field 3). The
 * two scalar fields track presence with bits in bitField0_, while the award counts as present
 * whenever its reference is non-null. Serialization, size computation, equality and hashing all
 * follow that split. Several methods first call PatchProxy.proxy and, when it reports isSupported,
 * return its result in place of their own body.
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

public final class RespOfShareTeamAwardToMoments extends MessageNano {
    /**
     * Lazily created shared zero-length array. Making it volatile and checking again inside the
     * lock stops racing threads from each publishing a different instance.
     */
    private static volatile RespOfShareTeamAwardToMoments[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The nested award has no presence bit: null means absent, and every method that touches it
     * tests for null instead.
     */
    public TeamLearningAward award;
    /**
     * Presence bits: 1 for errNo_, 2 for errTips_.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    public static RespOfShareTeamAwardToMoments[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfShareTeamAwardToMoments[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfShareTeamAwardToMoments setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfShareTeamAwardToMoments clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only the errNo_ bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfShareTeamAwardToMoments setErrTips(String value) {
        // A proxy result marked isSupported is returned in place of running the null check and
        // assignment below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 57577);
        if (result.isSupported) {
            return (RespOfShareTeamAwardToMoments) result.result;
        }
        // Null is rejected because equals and hashCode call errTips_ methods directly.
        if (value == null) {
            throw new NullPointerException();
        }
        this.errTips_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfShareTeamAwardToMoments clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2; the empty string keeps errTips_ non-null.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfShareTeamAwardToMoments() {
        clear();
    }

    public RespOfShareTeamAwardToMoments clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // Drops the reference rather than clearing the nested object, so an award handed out
        // earlier is not changed by this reset.
        this.award = null;
        // -1 tells MessageNano the cached size is stale.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 57572);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfShareTeamAwardToMoments)) {
            return false;
        }
        RespOfShareTeamAwardToMoments other = (RespOfShareTeamAwardToMoments) o;
        // The scalar fields must match in both presence bit and value before the award is compared
        // at all.
        if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.errNo_ == other.errNo_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.errTips_.equals(other.errTips_)) {
            TeamLearningAward teamLearningAward = this.award;
            // Two null awards count as equal. A non-null award is compared through its own equals,
            // which receives a possibly null other.award.
            if (teamLearningAward == null) {
                if (other.award != null) {
                    return false;
                }
                return true;
            } else if (!teamLearningAward.equals(other.award)) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57570);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int _hash = (17 * 31) + getClass().getName().hashCode();
        int _hash2 = (((_hash * 31) + this.errNo_) * 31) + this.errTips_.hashCode();
        TeamLearningAward teamLearningAward = this.award;
        // A missing award adds 0, so the result stays defined when award is null.
        return (_hash2 * 31) + (teamLearningAward == null ? 0 : teamLearningAward.hashCode());
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 57571).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        // Field 3 is written whenever award is non-null, even if that nested message has no fields
        // set.
        TeamLearningAward teamLearningAward = this.award;
        if (teamLearningAward != null) {
            // writeMessage writes the tag, then the nested message's length, then its bytes.
            output.writeMessage(3, teamLearningAward);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57573);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        TeamLearningAward teamLearningAward = this.award;
        if (teamLearningAward != null) {
            // Includes the tag, the length prefix and the nested message's own size, matching what
            // writeTo emits for field 3.
            return size + CodedOutputByteBufferNano.computeMessageSize(3, teamLearningAward);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public RespOfShareTeamAwardToMoments mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 57574);
        if (result.isSupported) {
            return (RespOfShareTeamAwardToMoments) result.result;
        }
        while (true) {
            // 8, 18 and 26 are fields 1, 2 and 3 with their wire types in the low three bits; 0
            // marks the end of input.
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            // Unknown fields are skipped; a false return, given for an end-group
                            // tag, ends parsing.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }
                        } else {
                            // A second field-3 entry, or an award already present before
                            // mergeFrom, is merged into the same object rather than replaced. No
                            // presence bit is set here because non-null already means present.
                            if (this.award == null) {
                                this.award = new TeamLearningAward();
                            }
                            input.readMessage(this.award);
                        }
                    } else {
                        this.errTips_ = input.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    // If the tag repeats, a later value overwrites an earlier one.
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 1;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static RespOfShareTeamAwardToMoments parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 57576);
        if (result.isSupported) {
            return (RespOfShareTeamAwardToMoments) result.result;
        }
        // A new instance guarantees the result carries nothing from earlier parses; bad input
        // raises InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfShareTeamAwardToMoments(), data);
    }

    public static RespOfShareTeamAwardToMoments parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 57575);
        if (result.isSupported) {
            return (RespOfShareTeamAwardToMoments) result.result;
        }
        // Consumes the stream until its end or an end-group tag and returns the new instance.
        return new RespOfShareTeamAwardToMoments().mergeFrom(input);
    }
}
