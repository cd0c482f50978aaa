/*
 * Holds a protobuf-nano message with an optional int32 error number (field 1), an optional string
 * error text (field 2) and a repeated list of Gambling messages (field 3). Setters raise bits in
 * bitField0_, and writeTo, computeSerializedSize and equals check those bits, so a value
 * explicitly set to its default still serializes. mergeFrom appends incoming Gambling entries to
 * any already held instead of replacing them. Many methods defer to PatchProxy.proxy and return
 * its result when it reports isSupported.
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

public final class RespOfListUserJoinedGambling extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array created on first use by emptyArray(); volatile so the lazy
     * initialization is seen fully built across threads.
     */
    private static volatile RespOfListUserJoinedGambling[] _emptyArray;
    /**
     * Bit 1 marks errNo_ as set and bit 2 marks errTips_; gamblingList has no bit of its own.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Public; a null array or null entries are skipped on write and in the size count.
     */
    public Gambling[] gamblingList;

    public static RespOfListUserJoinedGambling[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Re-checking under the lock keeps two threads that both saw null from each
                // allocating an array.
                if (_emptyArray == null) {
                    _emptyArray = new RespOfListUserJoinedGambling[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfListUserJoinedGambling setErrNo(int value) {
        this.errNo_ = value;
        // Setting 0 still raises the bit, so the zero is written out.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfListUserJoinedGambling clearErrNo() {
        this.errNo_ = 0;
        // -2 equals ~1, so only bit 1 is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfListUserJoinedGambling setErrTips(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 56425);
        if (proxy.isSupported) {
            return (RespOfListUserJoinedGambling) proxy.result;
        }
        if (value != null) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        // Null is refused to keep errTips_ non-null for equals, hashCode and writeTo.
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfListUserJoinedGambling clearErrTips() {
        this.errTips_ = "";
        // -3 equals ~2, so only bit 2 is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfListUserJoinedGambling() {
        clear();
    }

    public RespOfListUserJoinedGambling clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56423);
        if (proxy.isSupported) {
            return (RespOfListUserJoinedGambling) proxy.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.gamblingList = Gambling.emptyArray();
        // -1 forces the next size query to recompute rather than reuse an old size.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 56421);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfListUserJoinedGambling)) {
            return false;
        }
        RespOfListUserJoinedGambling other = (RespOfListUserJoinedGambling) o;
        int bits = this.bitField0_;
        int otherBits = other.bitField0_;
        // A set field holding the default value is unequal to the same field left unset, because
        // the bits are compared too.
        return (bits & 1) == (otherBits & 1) && this.errNo_ == other.errNo_ && (bits & 2) == (otherBits & 2)
                && this.errTips_.equals(other.errTips_) && InternalNano.equals(this.gamblingList, other.gamblingList);
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56419);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // 527 is 17 * 31. Bits are not hashed, which stays consistent with equals, since equal
        // objects still hash the same.
        return (((527 + getClass().getName().hashCode()) * 31 + this.errNo_) * 31 + this.errTips_.hashCode()) * 31
                + InternalNano.hashCode(this.gamblingList);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 56420).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        // Each non-null Gambling is written as a separate length-delimited field-3 entry.
        if (this.gamblingList != null && this.gamblingList.length > 0) {
            int i = 0;
            while (true) {
                Gambling[] gamblingArr = this.gamblingList;
                if (i >= gamblingArr.length) {
                    break;
                }
                Gambling gambling = gamblingArr[i];
                if (gambling != null) {
                    output.writeMessage(3, gambling);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56422);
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
        // Mirrors writeTo's conditions exactly, so the size matches the bytes written.
        if (this.gamblingList != null && this.gamblingList.length > 0) {
            int i = 0;
            while (true) {
                Gambling[] gamblingArr = this.gamblingList;
                if (i >= gamblingArr.length) {
                    break;
                }
                Gambling gambling = gamblingArr[i];
                if (gambling != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, gambling);
                }
                i++;
            }
        }
        return computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public RespOfListUserJoinedGambling mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 56424);
        if (proxy.isSupported) {
            return (RespOfListUserJoinedGambling) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 8 is field 1 as a varint, 18 is field 2 length-delimited, and 26 is field 3
            // length-delimited.
            if (tag == 8) {
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                // Number of consecutive field-3 entries starting here, counted before any of them
                // is consumed.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                int i = 0;
                if (this.gamblingList != null) {
                    i = this.gamblingList.length;
                }
                // Example: nothing held and 1 entry incoming gives length 1. The loop test 0 < 0
                // fails at once, so slot 0 is filled only by the code after the loop.
                Gambling[] newArray = new Gambling[arrayLength + i];
                if (i != 0) {
                    System.arraycopy(this.gamblingList, 0, newArray, 0, i);
                }
                while (i < newArray.length - 1) {
                    newArray[i] = new Gambling();
                    input.readMessage(newArray[i]);
                    // Skips the next entry's tag, already known to be 26 from the count above.
                    input.readTag();
                    i++;
                }
                // The final element is read outside the loop without the extra input.readTag() call,
                // leaving that call to the top of the outer loop.
                newArray[i] = new Gambling();
                input.readMessage(newArray[i]);
                this.gamblingList = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Builds a fresh instance from a whole buffer; bad input raises
     * InvalidProtocolBufferNanoException.
     */
    public static RespOfListUserJoinedGambling parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 56418);
        if (proxy.isSupported) {
            return (RespOfListUserJoinedGambling) proxy.result;
        }
        return MessageNano.mergeFrom(new RespOfListUserJoinedGambling(), data);
    }

    /**
     * Parses from the stream's current position into a new instance.
     */
    public static RespOfListUserJoinedGambling parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 56426);
        if (proxy.isSupported) {
            return (RespOfListUserJoinedGambling) proxy.result;
        }
        return new RespOfListUserJoinedGambling().mergeFrom(input);
    }
}
