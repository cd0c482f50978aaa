/*
 * Holds a request with two optional 64-bit IDs, a teammate ID as field 1 and a team ID as field 2,
 * and converts it to and from the protobuf nano wire format. Each field has its own presence bit
 * in bitField0_. The setters and clearers update that bit, equals compares it, and writeTo and
 * computeSerializedSize check it so that only set fields are emitted. mergeFrom reads tagged
 * values until the input ends and sets the same bits, and both static parseFrom methods send a
 * fresh instance through that path. hashCode and the serialization and parsing methods first ask
 * PatchProxy whether to return its result instead of running their own body.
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

public final class ReqOfRemindTeammatePublishWechatId extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray; it is volatile, so a thread that
     * sees it non-null also sees the finished array.
     */
    private static volatile ReqOfRemindTeammatePublishWechatId[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for teammateId_ and 2 for teamId_. A field counts as set only when its bit
     * is on, even if its value is 0.
     */
    private int bitField0_;
    private long teamId_;
    private long teammateId_;

    /**
     * Double-checked locking on the library-wide lazy-init lock: the second null check inside the
     * lock stops two racing threads from each creating an array, so every caller gets the same
     * instance.
     */
    public static ReqOfRemindTeammatePublishWechatId[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfRemindTeammatePublishWechatId[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getTeammateId() {
        return this.teammateId_;
    }

    public ReqOfRemindTeammatePublishWechatId setTeammateId(long teammateId) {
        this.teammateId_ = teammateId;
        // Marks field 1 present so writeTo emits it, even when teammateId is 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTeammateId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfRemindTeammatePublishWechatId clearTeammateId() {
        this.teammateId_ = 0;
        // -2 is ~1 in two's complement, so this clears only the teammateId bit and keeps the
        // teamId bit; e.g. 3 becomes 2.
        this.bitField0_ &= -2;
        return this;
    }

    public long getTeamId() {
        return this.teamId_;
    }

    public ReqOfRemindTeammatePublishWechatId setTeamId(long teamId) {
        this.teamId_ = teamId;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasTeamId() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfRemindTeammatePublishWechatId clearTeamId() {
        this.teamId_ = 0;
        // -3 is ~2, so this clears only the teamId bit; e.g. 3 becomes 1.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfRemindTeammatePublishWechatId() {
        // Starts every instance in the cleared state, with no fields present and no cached size.
        clear();
    }

    public ReqOfRemindTeammatePublishWechatId clear() {
        this.bitField0_ = 0;
        this.teammateId_ = 0;
        this.teamId_ = 0;
        // -1 marks the cached serialized size as not yet computed, so it is recomputed after the
        // reset.
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReqOfRemindTeammatePublishWechatId)) {
            return false;
        }
        ReqOfRemindTeammatePublishWechatId reqOfRemindTeammatePublishWechatId = (ReqOfRemindTeammatePublishWechatId) obj;
        // Two messages are equal only when both the presence bit and the value match for each
        // field, so an unset field differs from a field set explicitly to 0.
        return (this.bitField0_ & 1) == (reqOfRemindTeammatePublishWechatId.bitField0_ & 1) && this.teammateId_ == reqOfRemindTeammatePublishWechatId.teammateId_
                && (this.bitField0_ & 2) == (reqOfRemindTeammatePublishWechatId.bitField0_ & 2) && this.teamId_ == reqOfRemindTeammatePublishWechatId.teamId_;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53245);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Folds in the class name and each ID, each ID reduced to an int by XOR of its high and
        // low 32 bits; e.g. teammateId 5 contributes 5. Presence bits are left out, so messages
        // that differ only in presence hash alike but are still unequal.
        return ((((527 + getClass().getName().hashCode()) * 31) + ((int) (this.teammateId_ ^ (this.teammateId_ >>> 32)))) * 31) + ((int) (this.teamId_ ^ (this.teamId_ >>> 32)));
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Runs the body only when PatchProxy does not take over the call.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 53246).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt64(1, this.teammateId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeInt64(2, this.teamId_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53247);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Each entry costs a one-byte tag plus the varint of the value; e.g. teammateId 5 adds
            // 2 bytes, and a negative ID takes a 10-byte varint.
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, this.teammateId_);
        }
        return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(2, this.teamId_) : computeSerializedSize;
    }

    public ReqOfRemindTeammatePublishWechatId mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 53248);
        if (proxy.isSupported) {
            return (ReqOfRemindTeammatePublishWechatId) proxy.result;
        }
        while (true) {
            // A tag is the field number shifted left 3 plus the wire type: 8 is field 1 as a
            // varint, 16 is field 2 as a varint, and 0 means the input is exhausted.
            int a = codedInputByteBufferNano.readTag();
            if (a != 0) {
                if (a == 8) {
                    // If field 1 appears more than once, the last value wins.
                    this.teammateId_ = codedInputByteBufferNano.readInt64();
                    this.bitField0_ |= 1;
                } else if (a == 16) {
                    this.teamId_ = codedInputByteBufferNano.readInt64();
                    this.bitField0_ |= 2;
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, a)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static ReqOfRemindTeammatePublishWechatId parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, (Object) null, changeQuickRedirect, true, 53250);
        // Parses a complete byte array into a new instance through the library's mergeFrom, which
        // throws InvalidProtocolBufferNanoException on malformed data.
        return proxy.isSupported ? (ReqOfRemindTeammatePublishWechatId) proxy.result : MessageNano.mergeFrom(new ReqOfRemindTeammatePublishWechatId(), bArr);
    }

    public static ReqOfRemindTeammatePublishWechatId parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, (Object) null, changeQuickRedirect, true, 53249);
        // Reads from the stream's current position until the end of input or an end-group tag.
        return proxy.isSupported ? (ReqOfRemindTeammatePublishWechatId) proxy.result : new ReqOfRemindTeammatePublishWechatId().mergeFrom(codedInputByteBufferNano);
    }
}
