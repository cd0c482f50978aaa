/*
 * Models a protobuf-nano reply made of an int error code and a string of tips, with one presence
 * bit per field in bitField0_. Setters raise a bit and clear methods lower it. Serialization, size
 * computation and equality consult those bits, while hashCode uses only the values. Parsing walks
 * wire tags and sets the same bits, so a parsed message re-serializes the fields it received.
 * Several methods first defer to PatchProxy through changeQuickRedirect, and its result replaces
 * the local body whenever it reports the call as supported.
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

public final class RespOfRemoveUserFromGroup extends MessageNano {
    /**
     * Lazily created once and reused; volatile plus the second null check inside the lock stop two
     * threads from racing to publish different arrays.
     */
    private static volatile RespOfRemoveUserFromGroup[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 tracks errNo_ presence and bit 2 tracks errTips_ presence; the value fields alone
     * cannot tell an unset field from a default.
     */
    private int bitField0_;
    private int errNo_;
    /**
     * Never left null by this class: defaults are "" and setErrTips throws on null.
     */
    private String errTips_;

    public static RespOfRemoveUserFromGroup[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfRemoveUserFromGroup[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfRemoveUserFromGroup setErrNo(int i) {
        this.errNo_ = i;
        // Raising bit 1 even when i is 0 makes writeTo emit the field, so the receiver sees an
        // explicit 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfRemoveUserFromGroup clearErrNo() {
        this.errNo_ = 0;
        // -2 equals ~1, so this lowers bit 1 and leaves bit 2 unchanged.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfRemoveUserFromGroup setErrTips(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 57300);
        if (proxy.isSupported) {
            return (RespOfRemoveUserFromGroup) proxy.result;
        }
        // A null argument falls through to the NullPointerException below, leaving the field and
        // bit untouched.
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

    public RespOfRemoveUserFromGroup clearErrTips() {
        this.errTips_ = "";
        // -3 equals ~2, lowering only the errTips bit.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfRemoveUserFromGroup() {
        // clear() sets the defaults and resets cachedSize, so a new message starts with no fields
        // present.
        clear();
    }

    public RespOfRemoveUserFromGroup clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // Resetting the cached size to -1 keeps a size computed for earlier contents from being
        // reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 57303);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof RespOfRemoveUserFromGroup)) {
                return false;
            }
            RespOfRemoveUserFromGroup respOfRemoveUserFromGroup = (RespOfRemoveUserFromGroup) obj;
            // setErrTips("") leaves the value equal to a fresh message's "", but bit 2 differs, so
            // equals returns false.
            if ((this.bitField0_ & 1) == (respOfRemoveUserFromGroup.bitField0_ & 1) && this.errNo_ == respOfRemoveUserFromGroup.errNo_ && (this.bitField0_ & 2) == (respOfRemoveUserFromGroup.bitField0_ & 2) && this.errTips_.equals(respOfRemoveUserFromGroup.errTips_)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57301);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Example: errNo_ 1 and errTips_ "" give ((527 + nameHash) * 31 + 1) * 31. Overflow wraps
        // silently in int arithmetic, which is harmless for a hash.
        return ((((527 + getClass().getName().hashCode()) * 31) + this.errNo_) * 31) + this.errTips_.hashCode();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 57302).isSupported) {
            // Only present fields are written; a field set to its default value is still written
            // because its bit is up.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57304);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        // The sum mirrors writeTo. With errNo_ 300 the varint needs 2 bytes, so field 1 costs 3;
        // with errTips_ "" field 2 still costs 2 bytes (tag plus a zero length), since presence
        // alone triggers it.
        return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.errTips_) : computeSerializedSize;
    }

    @Override
    public RespOfRemoveUserFromGroup mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 57307);
        if (proxy.isSupported) {
            return (RespOfRemoveUserFromGroup) proxy.result;
        }
        // Tag 8 is errNo (field 1), tag 18 is errTips (field 2); others are skipped.
        while (true) {
            int tag = codedInputByteBufferNano.readTag();
            // Zero is what readTag returns at the end of the input, so the parsed message is
            // returned as is.
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with wire type 0 and tag 18 is field 2 with wire type 2, since a
            // tag is (field << 3) | type.
            if (tag != 8) {
                if (tag != 18) {
                    // Unrecognised fields are skipped; a false result ends parsing early without
                    // an exception.
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                        return this;
                    }
                } else {
                    // Overwrites any earlier errTips_; mergeFrom never resets fields, so values
                    // already present stay unless the input repeats them.
                    this.errTips_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 2;
                }
            } else {
                this.errNo_ = codedInputByteBufferNano.readInt32();
                this.bitField0_ |= 1;
            }
        }
    }

    public static RespOfRemoveUserFromGroup parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 57306);
        // Wraps the bytes and merges them into a new instance; truncated or malformed data throws
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (RespOfRemoveUserFromGroup) proxy.result : MessageNano.mergeFrom(new RespOfRemoveUserFromGroup(), bArr);
    }

    public static RespOfRemoveUserFromGroup parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 57305);
        // Delegates to mergeFrom on a new message, which reads until end of input or an unknown
        // field stops it.
        return proxy.isSupported ? (RespOfRemoveUserFromGroup) proxy.result : new RespOfRemoveUserFromGroup().mergeFrom(codedInputByteBufferNano);
    }
}
