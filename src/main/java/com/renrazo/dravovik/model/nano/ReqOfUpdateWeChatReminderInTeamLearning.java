/*
 * Holds a two-field protobuf-nano request: an int32 at field 1 and a string at field 2, each with
 * a presence bit in bitField0_. Setters store a value and raise its bit, and the clear methods
 * reset the value and drop the bit. writeTo and computeSerializedSize emit only fields whose bit
 * is raised, so an unset field is left off the wire instead of being sent as zero or empty.
 * mergeFrom reads tags until the input ends and raises the same bits, so after parsing each has
 * method reports whether that field was present. Each method that calls PatchProxy.proxy returns
 * the proxy's result instead of running its own body whenever isSupported is true.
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

/**
 * 参与团队学习-微信公众号通知请求
 */

public final class ReqOfUpdateWeChatReminderInTeamLearning extends MessageNano {

    /**
     * Static hook handed to every PatchProxy.proxy call in this class; whether a call is
     * redirected depends only on what PatchProxy reports for it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array, created once on first use; volatile so the double-checked lock in
     * emptyArray publishes it safely.
     */
    private static volatile ReqOfUpdateWeChatReminderInTeamLearning[] _emptyArray;
    /**
     * Never null: clear and clearRemindTime set it to "" and setRemindTime rejects null, so equals
     * and hashCode call methods on it without a null check.
     */
    private String remindTime_;
    private int wechatServiceRemind_;
    /**
     * Bit 1 marks wechatServiceRemind_ as set and bit 2 marks remindTime_; every has, clear, write
     * and size method reads these bits.
     */
    private int bitField0_;

    public ReqOfUpdateWeChatReminderInTeamLearning() {
        // Running clear here gives a new message its defaults, no presence bits and a cachedSize
        // of -1.
        clear();
    }

    public static ReqOfUpdateWeChatReminderInTeamLearning[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfUpdateWeChatReminderInTeamLearning[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ReqOfUpdateWeChatReminderInTeamLearning parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // A malformed byte array makes this throw InvalidProtocolBufferNanoException instead of
        // returning a partly filled message.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object) null, changeQuickRedirect, true, 53620);
        return result.isSupported ? (ReqOfUpdateWeChatReminderInTeamLearning) result.result : MessageNano.mergeFrom(new ReqOfUpdateWeChatReminderInTeamLearning(), data);
    }

    public static ReqOfUpdateWeChatReminderInTeamLearning parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object) null, changeQuickRedirect, true, 53618);
        return result.isSupported ? (ReqOfUpdateWeChatReminderInTeamLearning) result.result : (new ReqOfUpdateWeChatReminderInTeamLearning()).mergeFrom(input);
    }

    public int getWechatServiceRemind() {
        return this.wechatServiceRemind_;
    }

    public ReqOfUpdateWeChatReminderInTeamLearning setWechatServiceRemind(int wechatServiceRemind) {
        this.wechatServiceRemind_ = wechatServiceRemind;
        // The bit is raised even for 0, so an explicit zero is still written, while a field that
        // was never set is not.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasWechatServiceRemind() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfUpdateWeChatReminderInTeamLearning clearWechatServiceRemind() {
        this.wechatServiceRemind_ = 0;
        // -2 is ~1, so only bit 1 is dropped and the remindTime_ bit survives.
        this.bitField0_ &= -2;
        return this;
    }

    public String getRemindTime() {
        return this.remindTime_;
    }

    public ReqOfUpdateWeChatReminderInTeamLearning setRemindTime(String remindTime) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{remindTime}, this, changeQuickRedirect, false, 53619);
        if (result.isSupported) {
            return (ReqOfUpdateWeChatReminderInTeamLearning) result.result;
        } else if (remindTime == null) {
            throw new NullPointerException();
        } else {
            this.remindTime_ = remindTime;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasRemindTime() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfUpdateWeChatReminderInTeamLearning clearRemindTime() {
        // -3 is ~2, so only the remindTime_ bit is dropped and the wechatServiceRemind_ bit
        // survives.
        this.remindTime_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfUpdateWeChatReminderInTeamLearning clear() {
        this.bitField0_ = 0;
        this.wechatServiceRemind_ = 0;
        this.remindTime_ = "";
        // A cachedSize of -1 marks any earlier size as stale, so the next size query recomputes it
        // from the cleared fields.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 53615);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof ReqOfUpdateWeChatReminderInTeamLearning)) {
            return false;
        } else {
            ReqOfUpdateWeChatReminderInTeamLearning other = (ReqOfUpdateWeChatReminderInTeamLearning) o;
            // Presence bits are compared as well as values, so a message with remindTime set to ""
            // differs from one where it is unset, although their values match.
            return (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.wechatServiceRemind_ == other.wechatServiceRemind_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.remindTime_.equals(other.remindTime_);
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53613);
        // The seed 527 is 17 * 31, and each field is folded in with a factor of 31. Presence bits
        // are left out, so messages that differ only by a bit still hash alike, which equals
        // permits.
        return result.isSupported ? ((Integer) result.result).intValue() : (((527 + this.getClass().getName().hashCode()) * 31 + this.wechatServiceRemind_) * 31 + this.remindTime_.hashCode());
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 53614);
        if (result.isSupported) {
            return;
        }
        // Fields are written in field-number order, and super.writeTo runs after them.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.wechatServiceRemind_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.remindTime_);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53616);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                // A tag byte plus the varint value: setting 5 adds 2 bytes. A negative int32 is
                // sign-extended to a 10-byte varint, so -1 adds 11.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.wechatServiceRemind_);
            }

            if ((this.bitField0_ & 2) != 0) {
                // Tag byte, length varint, then the UTF-8 bytes: "abc" adds 1 + 1 + 3 = 5.
                size += CodedOutputByteBufferNano.computeStringSize(2, this.remindTime_);
            }

            return size;
        }
    }

    @Override
    public ReqOfUpdateWeChatReminderInTeamLearning mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 53617);
        if (result.isSupported) {
            return (ReqOfUpdateWeChatReminderInTeamLearning) result.result;
        } else {
            while (true) {
                // readTag returns 0 at the end of input, which the case 0 branch treats as a
                // finished message.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 is field 1 shifted left by 3 with wire type 0 (varint). If the field
                    // appears more than once, the last value wins.
                    case 8:
                        this.wechatServiceRemind_ = input.readInt32();
                        this.bitField0_ |= 1;
                        break;
                    // 18 is field 2 shifted left by 3 with wire type 2 (length-delimited). A
                    // repeated occurrence overwrites the earlier string.
                    case 18:
                        this.remindTime_ = input.readString();
                        this.bitField0_ |= 2;
                        break;
                    default:
                        // Any other tag is skipped; a false return ends parsing and keeps whatever
                        // fields were read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }
}
