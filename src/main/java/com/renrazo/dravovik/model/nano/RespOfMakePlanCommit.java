/*
 * Holds a response made of an optional int error number, an optional error-tip string and an
 * optional nested LearnPlanSettingV2Response, and encodes or decodes it as protobuf with the nano
 * runtime. The scalars track whether they are set in bitField0_, while data counts as set simply
 * by being non-null. parseFrom creates a cleared instance and fills it through mergeFrom. writeTo
 * and computeSerializedSize must walk the same three fields under the same conditions. The patch
 * hook is checked first in several methods, and a supported result from it is returned in place of
 * the normal body.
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

public final class RespOfMakePlanCommit extends MessageNano {
    /**
     * Static hook passed to the PatchProxy.proxy calls here; its isSupported answer decides
     * whether the local logic runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lazily created zero-length array shared by all callers of emptyArray; volatile for the
     * unlocked first check.
     */
    private static volatile RespOfMakePlanCommit[] _emptyArray;
    /**
     * Bit 1 means errNo_ was set, bit 2 means errTips_ was set; data has no bit.
     */
    private int bitField0_;
    /**
     * Assigned by callers or allocated by mergeFrom on the first field-3 record; null means
     * absent.
     */
    public LearnPlanSettingV2Response data;
    private int errNo_;
    private String errTips_;

    public static RespOfMakePlanCommit[] emptyArray() {
        // The check is repeated inside the lock so two threads that both saw null cannot each
        // install an array.
        if (_emptyArray == null) {
            Object obj = InternalNano.LAZY_INIT_LOCK;
            synchronized (obj) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfMakePlanCommit[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return errNo_;
    }

    public RespOfMakePlanCommit setErrNo(int value) {
        errNo_ = value;
        // With the bit set, field 1 is written even for a value of 0.
        bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (bitField0_ & 1) != 0;
    }

    public RespOfMakePlanCommit clearErrNo() {
        // Clearing both value and bit makes the field vanish from output and from equality.
        errNo_ = 0;
        bitField0_ &= ~1;
        return this;
    }

    public String getErrTips() {
        return errTips_;
    }

    public RespOfMakePlanCommit setErrTips(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 56491);
        if (proxyResult.isSupported) {
            return (RespOfMakePlanCommit) proxyResult.result;
        }
        // Keeps errTips_ non-null, which equals and hashCode need because they call methods on it
        // directly.
        if (value == null) {
            throw new NullPointerException();
        } else {
            errTips_ = value;
            bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasErrTips() {
        return (bitField0_ & 2) != 0;
    }

    public RespOfMakePlanCommit clearErrTips() {
        // Empty string, not null, for the same reason.
        errTips_ = "";
        bitField0_ &= ~2;
        return this;
    }

    public RespOfMakePlanCommit() {
        // New instances, including those parseFrom fills, share the defaults that clear() sets.
        clear();
    }

    public RespOfMakePlanCommit clear() {
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        data = null;
        // Invalidates the cached size so it is recomputed before the next write.
        cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 56488);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof RespOfMakePlanCommit)) {
            return false;
        } else {
            RespOfMakePlanCommit that = (RespOfMakePlanCommit) o;
            // An explicitly set 0 or empty string differs from an unset field because the presence
            // bits are compared; data is equal if both are null or data.equals agrees.
            return (bitField0_ & 1) == (that.bitField0_ & 1) && errNo_ == that.errNo_ && (bitField0_ & 2) == (that.bitField0_ & 2) && errTips_.equals(that.errTips_) && (data == null ? that.data == null : data.equals(that.data));
        }
    }

    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56486);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Example: with data null the result is ((527 + nameHash) * 31 + errNo_) * 31 +
            // tipsHash, times 31, plus 0; int overflow just wraps. Presence bits are not hashed,
            // which is consistent with the stricter equals.
            int result = (((527 + getClass().getName().hashCode()) * 31) + errNo_) * 31;
            result = result + errTips_.hashCode();
            result = result * 31;
            return result + (this.data == null ? 0 : this.data.hashCode());
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 56487).isSupported) {
            return;
        } else {
            // Write order 1, 2, 3 follows field numbers; computeSerializedSize must test the same
            // conditions.
            if ((bitField0_ & 1) != 0) {
                output.writeInt32(1, errNo_);
            }

            if ((bitField0_ & 2) != 0) {
                output.writeString(2, errTips_);
            }

            if (data != null) {
                // Written as a length-delimited nested message under field 3.
                output.writeMessage(3, data);
            }

            super.writeTo(output);
        }
    }

    public RespOfMakePlanCommit mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 56485);
        if (proxyResult.isSupported) {
            return (RespOfMakePlanCommit) proxyResult.result;
        } else {
            // Loops tag by tag: 8 = field 1 varint, 18 = field 2 and 26 = field 3 length-delimited
            // (field number << 3 | wire type); 0 means end of input.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        errNo_ = input.readInt32();
                        bitField0_ |= 1;
                        break;
                    case 18:
                        errTips_ = input.readString();
                        bitField0_ |= 2;
                        break;
                    case 26:
                        // Only allocate when absent, so a second field-3 record merges into the
                        // existing object instead of replacing it.
                        if (this.data == null) {
                            this.data = new LearnPlanSettingV2Response();
                        }

                        input.readMessage(this.data);
                        break;
                    default:
                        // Unknown fields are skipped; a false result, from an end-group tag, stops
                        // the parse.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static RespOfMakePlanCommit parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object) null, changeQuickRedirect, true, 56490);
        // Errors in the bytes come back as InvalidProtocolBufferNanoException; the data parameter
        // here is the byte array, not the field.
        return proxyResult.isSupported ? (RespOfMakePlanCommit) proxyResult.result : (RespOfMakePlanCommit) MessageNano.mergeFrom(new RespOfMakePlanCommit(), data);
    }

    public static RespOfMakePlanCommit parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object) null, changeQuickRedirect, true, 56492);
        // Consumes input until readTag gives 0, treating all of it as one message.
        return proxyResult.isSupported ? (RespOfMakePlanCommit) proxyResult.result : (new RespOfMakePlanCommit()).mergeFrom(input);
    }

    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56489);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Example: errNo_ = 5 adds 2 bytes (tag + value), errTips_ = "abc" adds 5 (tag +
            // length + 3), and data adds its own size plus a tag and a length prefix. A negative
            // errNo_ needs a 10-byte varint.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, errNo_);
            }

            if ((bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, errTips_);
            }

            if (data != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, data);
            }

            return size;
        }
    }
}
