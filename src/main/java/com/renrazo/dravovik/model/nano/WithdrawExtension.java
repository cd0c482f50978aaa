/*
 * Holds four optional string values and converts them to and from the protocol buffer wire format
 * through the nano runtime. Each setter stores a value and sets one bit in bitField0_, and
 * writeTo, computeSerializedSize and equals read that bit to decide whether the field counts as
 * present. clear and the clearX methods reset both the value and the bit. mergeFrom reads tags
 * until the input ends and fills fields the same way, and the static parseFrom methods run it on a
 * fresh instance. Many methods first ask PatchProxy for a replacement result and return that
 * instead of running their body.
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

public final class WithdrawExtension extends MessageNano {

    /**
     * Shared zero-length array created on first use. Being volatile, together with the second
     * check under InternalNano.LAZY_INIT_LOCK, makes concurrent callers all get one fully built
     * instance.
     */
    private static volatile WithdrawExtension[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for channelType_, 2 for tradeTime_, 4 for accountNo_, 8 for tradeNo_. A set
     * bit means the field is written and compared even when its value is empty.
     */
    private int bitField0_;
    private String channelType_;// 交易通道类型
    private String tradeTime_;// 交易时间
    private String accountNo_;
    private String tradeNo_;// 交易号

    /**
     * Double-checked lazy init: the outer check skips the lock once the array exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static WithdrawExtension[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WithdrawExtension[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Starting from clear() leaves every string non-null, which equals and hashCode depend on
     * because they call methods on the fields directly.
     */
    public WithdrawExtension() {
        clear();
    }

    public String getChannelType() {
        return this.channelType_;
    }

    public WithdrawExtension setChannelType(String value) {
        // If PatchProxy reports the call as supported, its result is returned and the null check
        // and assignment below are skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 60978);
        if (result.isSupported) {
            return (WithdrawExtension) result.result;
        }
        // Null is rejected before anything changes, so the field and its presence bit stay as they
        // were.
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.channelType_ = value;
            // Marks the field present, so writeTo emits it even when the value is empty.
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasChannelType() {
        return (this.bitField0_ & 1) != 0;
    }

    public WithdrawExtension clearChannelType() {
        this.channelType_ = "";
        // -2 equals ~1, so the AND clears only the channelType_ bit; for example 0b1011 becomes
        // 0b1010.
        this.bitField0_ &= -2;
        return this;
    }

    public String getTradeTime() {
        return this.tradeTime_;
    }

    public WithdrawExtension setTradeTime(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 60986);
        if (result.isSupported) {
            return (WithdrawExtension) result.result;
        }
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.tradeTime_ = value;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasTradeTime() {
        return (this.bitField0_ & 2) != 0;
    }

    public WithdrawExtension clearTradeTime() {
        this.tradeTime_ = "";
        // -3 equals ~2, clearing only the tradeTime_ bit: 0b0111 becomes 0b0101.
        this.bitField0_ &= -3;
        return this;
    }

    public String getAccountNo() {
        return this.accountNo_;
    }

    public WithdrawExtension setAccountNo(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 60984);
        if (result.isSupported) {
            return (WithdrawExtension) result.result;
        }
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.accountNo_ = value;
            this.bitField0_ |= 4;
            return this;
        }
    }

    public boolean hasAccountNo() {
        return (this.bitField0_ & 4) != 0;
    }

    public WithdrawExtension clearAccountNo() {
        this.accountNo_ = "";
        // -5 equals ~4, clearing only the accountNo_ bit.
        this.bitField0_ &= -5;
        return this;
    }

    public String getTradeNo() {
        return this.tradeNo_;
    }

    public WithdrawExtension setTradeNo(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 60987);
        if (result.isSupported) {
            return (WithdrawExtension) result.result;
        }
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.tradeNo_ = value;
            this.bitField0_ |= 8;
            return this;
        }
    }

    public boolean hasTradeNo() {
        return (this.bitField0_ & 8) != 0;
    }

    public WithdrawExtension clearTradeNo() {
        this.tradeNo_ = "";
        // -9 equals ~8, clearing only the tradeNo_ bit.
        this.bitField0_ &= -9;
        return this;
    }

    /**
     * Resets every value and every presence bit. Setting cachedSize to -1 makes the runtime
     * recompute the size later instead of reusing a stale one.
     */
    public WithdrawExtension clear() {
        this.bitField0_ = 0;
        this.channelType_ = "";
        this.tradeTime_ = "";
        this.accountNo_ = "";
        this.tradeNo_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 60982);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof WithdrawExtension)) {
            return false;
        }
        WithdrawExtension other = (WithdrawExtension) o;
        // Equal only if each field has the same presence bit and the same value, so a field set to
        // an empty string differs from an unset one.
        return (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.channelType_.equals(other.channelType_) && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.tradeTime_.equals(other.tradeTime_) && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.accountNo_.equals(other.accountNo_) && (this.bitField0_ & 8) == (other.bitField0_ & 8) && this.tradeNo_.equals(other.tradeNo_);
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60980);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // 527 is 17 * 31, and the class name seeds the hash. Presence bits are left out, which
            // stays consistent with equals because equal messages also have equal values.
            int result = 527 + this.getClass().getName().hashCode();
            result = result * 31 + this.channelType_.hashCode();
            result = result * 31 + this.tradeTime_.hashCode();
            result = result * 31 + this.accountNo_.hashCode();
            result = result * 31 + this.tradeNo_.hashCode();
            return result;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A supported PatchProxy result replaces the whole write.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 60981).isSupported) {
            return;
        }

        // Fields go out in field-number order, 1 to 4, and only when their bit is set; each is
        // written as a length-delimited string.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.channelType_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.tradeTime_);
        }

        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.accountNo_);
        }

        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.tradeNo_);
        }

        // Whatever the base class writes follows these four fields.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60983);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Must mirror writeTo check for check. A field counted here but not written, or
            // written but not counted, makes the precomputed size disagree with the bytes actually
            // produced.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.channelType_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.tradeTime_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.accountNo_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.tradeNo_);
            }

            return size;
        }
    }

    @Override
    public WithdrawExtension mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 60985);
        if (result.isSupported) {
            return (WithdrawExtension) result.result;
        } else {
            // Loops until readTag returns 0 at end of input. A tag is (field number << 3) | wire
            // type, so 10 is field 1 with wire type 2 (length-delimited), and 18, 26 and 34 are
            // fields 2 to 4. A field seen twice keeps its last value, and fields missing from the
            // input keep what this instance already held.
            label65:
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        break label65;
                    case 10:
                        this.channelType_ = input.readString();
                        this.bitField0_ |= 1;
                        break;
                    case 18:
                        this.tradeTime_ = input.readString();
                        this.bitField0_ |= 2;
                        break;
                    case 26:
                        this.accountNo_ = input.readString();
                        this.bitField0_ |= 4;
                        break;
                    case 34:
                        this.tradeNo_ = input.readString();
                        this.bitField0_ |= 8;
                        break;
                    default:
                        // Any other tag is skipped through WireFormatNano. A false result ends
                        // parsing early and returns what was read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break label65;
                        }
                }
            }

            return this;
        }
    }

    /**
     * Parses a whole byte array into a new instance; malformed data surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static WithdrawExtension parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 60977);
        return result.isSupported ? (WithdrawExtension) result.result : MessageNano.mergeFrom(new WithdrawExtension(), data);
    }

    /**
     * Reads from the stream's current position into a new instance, stopping at a zero tag or a
     * skip that returns false.
     */
    public static WithdrawExtension parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 60979);
        return result.isSupported ? (WithdrawExtension) result.result : (new WithdrawExtension()).mergeFrom(input);
    }
}
