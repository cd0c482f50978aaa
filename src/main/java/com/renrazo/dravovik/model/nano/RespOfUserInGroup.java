/*
 * Holds a response made of an error code, an error text, an in-group status, a user id, a
 * paid-group flag and a list of VipGroupInfo messages, and converts it to and from protocol buffer
 * nano wire format. Each scalar field records its presence in a bit of bitField0_ (1 errNo_, 2
 * errTips_, 4 inGroupStatus_, 8 userId_, 16 hasPaidGroup_). writeTo, computeSerializedSize and
 * equals consult those bits, while groupInfos has no bit and is written whenever it holds
 * elements. The constructor calls clear, so parseFrom always hands mergeFrom a fresh instance with
 * every field at its default. The parse, clear, equality, hash, serialization and errTips setter
 * methods first offer their arguments to PatchProxy and return its result instead of running their
 * own body when isSupported is true.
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

public final class RespOfUserInGroup extends MessageNano {
    /**
     * Read by every PatchProxy.proxy call in this class; the two static parseFrom methods pass
     * null as the instance and true as the static flag.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array built lazily by emptyArray; volatile, so a thread that skips the
     * lock still sees the finished array once another thread has stored it.
     */
    private static volatile RespOfUserInGroup[] _emptyArray;
    /**
     * Presence bits for the five scalar fields; a set bit means the field is written out and
     * compared in equals even when its value equals the default.
     */
    private int bitField0_;
    private int errNo_;
    private boolean hasPaidGroup_;
    private int inGroupStatus_;
    /**
     * Kept non-null on the shown paths: clear and clearErrTips store "", setErrTips rejects null,
     * and mergeFrom stores what readString returns, so equals and hashCode call methods on it
     * without a null check.
     */
    private String errTips_;
    /**
     * <pre>
     *用户所属 Group 列表
     * </pre>
     */
    public VipGroupInfo[] groupInfos;
    private long userId_;

    /**
     * Running clear leaves a new instance with empty strings, an empty groupInfos array and no
     * presence bits, which is the state parseFrom merges into.
     */
    public RespOfUserInGroup() {
        clear();
    }

    public static RespOfUserInGroup[] emptyArray() {
        // The unlocked read avoids taking InternalNano.LAZY_INIT_LOCK after the first call, and
        // the second check inside the lock stops two racing threads from each storing their own
        // array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfUserInGroup[0];
                }
            }
        }
        return _emptyArray;
    }

    public static RespOfUserInGroup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Static call, so the proxy receives null for the instance; when it reports isSupported,
        // its result is returned and the bytes are not parsed here.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 57882);
        if (proxyResult.isSupported) {
            return (RespOfUserInGroup) proxyResult.result;
        } else {
            // MessageNano.mergeFrom runs this class's mergeFrom over the whole byte array on the
            // new instance; malformed input surfaces as InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new RespOfUserInGroup(), data);
        }
    }

    public static RespOfUserInGroup parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 57887);
        if (proxyResult.isSupported) {
            return (RespOfUserInGroup) proxyResult.result;
        } else {
            // Parsing runs until mergeFrom sees tag 0, which readTag returns at the end of input,
            // or until an unknown-field skip reports false.
            return (new RespOfUserInGroup()).mergeFrom(input);
        }
    }

    /**
     * <pre>
     *错误码
     * </pre>
     */
    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfUserInGroup setErrNo(int errNo_) {
        this.errNo_ = errNo_;
        // Bit 1 is set even for a value of 0, so writeTo still emits field 1 afterwards.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfUserInGroup clearErrNo() {
        this.errNo_ = 0;
        // -2 has every bit set but the lowest, so only the errNo_ bit is cleared; for example
        // 0b10111 becomes 0b10110.
        this.bitField0_ = this.bitField0_ & -2;
        return this;
    }

    /**
     * <pre>
     *错误说明
     * </pre>
     */
    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfUserInGroup setErrTips(String errTips_) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{errTips_}, this, changeQuickRedirect, false, 57890);
        if (proxyResult.isSupported) {
            return (RespOfUserInGroup) proxyResult.result;
        } else {
            // Rejecting null here keeps errTips_ usable by equals, hashCode and writeString
            // without checks.
            if (errTips_ == null) {
                throw new NullPointerException();
            } else {
                this.errTips_ = errTips_;
                this.bitField0_ |= 2;
                return this;
            }
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfUserInGroup clearErrTips() {
        // Restores the empty-string default rather than null, and mask -3 drops only bit 2, so
        // writeTo skips field 2.
        this.errTips_ = "";
        this.bitField0_ = this.bitField0_ & -3;
        return this;
    }

    public int getInGroupStatus() {
        return this.inGroupStatus_;
    }

    public RespOfUserInGroup setInGroupStatus(int inGroupStatus_) {
        this.inGroupStatus_ = inGroupStatus_;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasInGroupStatus() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfUserInGroup clearInGroupStatus() {
        this.inGroupStatus_ = 0;
        // Mask -5 keeps every bit but 4: 0b10111 becomes 0b10011.
        this.bitField0_ = this.bitField0_ & -5;
        return this;
    }

    /**
     * <pre>
     *用户 ID
     * </pre>
     */
    public long getUserId() {
        return this.userId_;
    }

    public RespOfUserInGroup setUserId(long userId_) {
        this.userId_ = userId_;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasUserId() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfUserInGroup clearUserId() {
        this.userId_ = 0L;
        // Mask -9 clears only bit 8, leaving the other presence bits untouched.
        this.bitField0_ = this.bitField0_ & -9;
        return this;
    }

    public boolean getHasPaidGroup() {
        return this.hasPaidGroup_;
    }

    public RespOfUserInGroup setHasPaidGroup(boolean hasPaidGroup_) {
        this.hasPaidGroup_ = hasPaidGroup_;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasHasPaidGroup() {
        return (this.bitField0_ & 16) != 0;
    }

    public RespOfUserInGroup clearHasPaidGroup() {
        this.hasPaidGroup_ = false;
        // Mask -17 clears only bit 16, so hasHasPaidGroup turns false while other fields stay set.
        this.bitField0_ = this.bitField0_ & -17;
        return this;
    }

    public RespOfUserInGroup clear() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57889);
        if (proxyResult.isSupported) {
            return (RespOfUserInGroup) proxyResult.result;
        } else {
            // Zeroing bitField0_ makes every scalar count as unset at once, and groupInfos gets
            // the shared empty array rather than null.
            this.bitField0_ = 0;
            this.errNo_ = 0;
            this.errTips_ = "";
            this.inGroupStatus_ = 0;
            this.groupInfos = VipGroupInfo.emptyArray();
            this.userId_ = 0L;
            this.hasPaidGroup_ = false;
            // Resetting cachedSize to -1 forces the next size query to recompute instead of
            // reusing a length measured before the clear.
            this.cachedSize = -1;
            return this;
        }
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 57885);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof RespOfUserInGroup)) {
            return false;
        } else {
            RespOfUserInGroup other = (RespOfUserInGroup) o;
            // Presence bits and values are both compared, so a field explicitly set to 0 differs
            // from one never set; groupInfos has no bit and is compared through
            // InternalNano.equals.
            return (this.bitField0_ & 1) == (other.bitField0_ & 1)
                    && this.errNo_ == other.errNo_
                    && (this.bitField0_ & 2) == (other.bitField0_ & 2)
                    && this.errTips_.equals(other.errTips_)
                    && (this.bitField0_ & 4) == (other.bitField0_ & 4)
                    && this.inGroupStatus_ == other.inGroupStatus_
                    && InternalNano.equals(this.groupInfos, other.groupInfos)
                    && (this.bitField0_ & 8) == (other.bitField0_ & 8)
                    && this.userId_ == other.userId_
                    && (this.bitField0_ & 16) == (other.bitField0_ & 16)
                    && this.hasPaidGroup_ == other.hasPaidGroup_;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57883);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Starts from 17 * 31 = 527 plus the class name's hash, then folds in each field with
            // multiplier 31; presence bits are left out, which still gives equal messages equal
            // hashes because equals also demands equal values.
            int hash = (527 + this.getClass().getName().hashCode()) * 31 + this.errNo_;
            hash = hash * 31 + this.errTips_.hashCode();
            hash = hash * 31 + this.inGroupStatus_;
            hash = hash * 31 + InternalNano.hashCode(this.groupInfos);
            long userId = this.userId_;
            // Folds the 64-bit id into 32 bits by XORing its high half into its low half; for
            // example 0x0000000100000002 gives 0x100000003, which casts to 3.
            hash = hash * 31 + (int) (userId ^ userId >>> 32);
            // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
            return hash * 31 + (this.hasPaidGroup_ ? 1231 : 1237);
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] args = new Object[]{output};
        if (!PatchProxy.proxy(args, this, changeQuickRedirect, false, 57884).isSupported) {
            // Fields go out in field-number order 1 through 6, each scalar only when its presence
            // bit is set.
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.errTips_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.writeInt32(3, this.inGroupStatus_);
            }

            int i;
            // Each non-null element is written as its own length-delimited field 4 record and null
            // slots are skipped; computeSerializedSize skips the same slots, so the size and the
            // written bytes agree.
            if (this.groupInfos != null && this.groupInfos.length > 0) {
                for (i = 0; i < this.groupInfos.length; ++i) {
                    VipGroupInfo info = this.groupInfos[i];
                    if (info != null) {
                        output.writeMessage(4, info);
                    }
                }
            }

            if ((this.bitField0_ & 8) != 0) {
                output.writeInt64(5, this.userId_);
            }

            if ((this.bitField0_ & 16) != 0) {
                output.writeBool(6, this.hasPaidGroup_);
            }

            // Appends whatever the base class writes after the known fields.
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57886);
        int size;
        if (proxyResult.isSupported) {
            size = ((Integer) proxyResult.result).intValue();
        } else {
            // Starts from the base-class size and adds the size of each record writeTo would emit
            // under the same conditions, so the total matches writeTo byte for byte.
            size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.inGroupStatus_);
            }

            if (this.groupInfos != null && this.groupInfos.length > 0) {
                for (int i = 0; i < this.groupInfos.length; ++i) {
                    VipGroupInfo info = this.groupInfos[i];
                    if (info != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, info);
                    }
                }
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.userId_);
            }

            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, this.hasPaidGroup_);
            }
        }

        return size;
    }

    @Override
    public RespOfUserInGroup mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 57888);
        if (proxyResult.isSupported) {
            return (RespOfUserInGroup) proxyResult.result;
        } else {
            while (true) {
                // A tag is (field number << 3) | wire type: 8, 24, 40 and 48 are fields 1, 3, 5
                // and 6 as varints, 18 and 34 are fields 2 and 4 as length-delimited records, and
                // 0 means the input is exhausted.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // A repeated scalar tag overwrites the earlier value, so the last
                        // occurrence in the input wins.
                        this.errNo_ = input.readInt32();
                        this.bitField0_ |= 1;
                        break;
                    case 18:
                        this.errTips_ = input.readString();
                        this.bitField0_ |= 2;
                        break;
                    case 24:
                        this.inGroupStatus_ = input.readInt32();
                        this.bitField0_ |= 4;
                        break;
                    case 34:
                        // Grow the array and append every consecutive repeated element
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i;
                        if (this.groupInfos == null) {
                            i = 0;
                        } else {
                            i = this.groupInfos.length;
                        }

                        // Existing elements stay in front and new ones follow; for example 2 old
                        // groups and a run of 3 give a length-5 array with the new items at
                        // indexes 2, 3 and 4.
                        VipGroupInfo[] infos = new VipGroupInfo[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(this.groupInfos, 0, infos, 0, i);
                        }

                        // Every element but the last is followed by readTag, which consumes the
                        // next tag-34 header of the run; in the example i takes 2 and 3 here.
                        for (; i < infos.length - 1; ++i) {
                            infos[i] = new VipGroupInfo();
                            input.readMessage(infos[i]);
                            input.readTag();
                        }

                        // The last element is read without consuming a tag, leaving the following
                        // tag for the readTag at the top of the loop; in the example this fills
                        // index 4.
                        infos[i] = new VipGroupInfo();
                        input.readMessage(infos[i]);
                        this.groupInfos = infos;
                        break;
                    case 40:
                        this.userId_ = input.readInt64();
                        this.bitField0_ |= 8;
                        break;
                    case 48:
                        this.hasPaidGroup_ = input.readBool();
                        this.bitField0_ |= 16;
                        break;
                    default:
                        // Unrecognised fields are skipped and parsing continues; a false return,
                        // given for an end-group tag, ends this message.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }

                        return this;
                }
            }
        }
    }
}
