/*
 * Holds a search-tip response made of an error number, error text and a nested SearchTipResponse
 * in data, and converts it to and from protobuf nano wire format. Presence of errNo and errTips
 * lives in bitField0_, and data is present whenever it is non-null; every serialization, equality
 * and has method reads that same state. To decode, parseFrom starts from a cleared instance and
 * lets mergeFrom read tags until the input ends. To encode, writeTo emits the present fields, and
 * computeSerializedSize must total the same bytes. Several methods first consult the PatchProxy
 * hook and use its result if it reports support.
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

public final class RespOfSearchTip extends MessageNano {
    /**
     * A single zero-length array shared by all callers, set once under the shared nano lock;
     * volatile so readers outside the lock see it fully built.
     */
    private static volatile RespOfSearchTip[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 records that errNo was set and bit 2 that errTips was; clearing a bit drops that field
     * from the output.
     */
    private int bitField0_;
    /**
     * Nested tip data; null means absent, and mergeFrom creates it when field 3 is read.
     */
    public SearchTipResponse data;
    private int errNo_;
    private String errTips_;

    /**
     * The first null check avoids locking on later calls, and the second, inside the lock, keeps
     * racing threads from replacing each other's array.
     */
    public static RespOfSearchTip[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfSearchTip[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfSearchTip setErrNo(int i) {
        this.errNo_ = i;
        // Presence does not depend on the value, so setErrNo(0) is serialized as the two bytes 8
        // and 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfSearchTip clearErrNo() {
        this.errNo_ = 0;
        // -2 has every bit set except bit 1, so AND-ing clears only errNo's flag.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfSearchTip setErrTips(String str) {
        // If the hook reports isSupported, its result is returned and the field is left alone.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 57535);
        if (proxy.isSupported) {
            return (RespOfSearchTip) proxy.result;
        }
        // A null argument throws NullPointerException with no change, because equals and hashCode
        // rely on errTips_ being non-null.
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

    public RespOfSearchTip clearErrTips() {
        this.errTips_ = "";
        // -3 has every bit set except bit 2; for example, bits 3 become 1.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfSearchTip() {
        // Delegates to clear() so every field starts at its default and no presence bit is set.
        clear();
    }

    public RespOfSearchTip clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.data = null;
        // -1 tells MessageNano that no serialized size is cached, forcing a recompute.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 57532);
        // z stays true unless exactly one side has a null data.
        boolean z = true;
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RespOfSearchTip)) {
            return false;
        }
        RespOfSearchTip respOfSearchTip = (RespOfSearchTip) obj;
        // A mismatch in a presence bit or a value returns false, so an explicit 0 errNo never
        // equals an unset one.
        if ((this.bitField0_ & 1) != (respOfSearchTip.bitField0_ & 1) || this.errNo_ != respOfSearchTip.errNo_ || (this.bitField0_ & 2) != (respOfSearchTip.bitField0_ & 2) || !this.errTips_.equals(respOfSearchTip.errTips_)) {
            return false;
        }
        // data has no presence bit, so null on both sides is equal, and null on one side only is
        // not.
        if (this.data == null) {
            if (respOfSearchTip.data != null) {
                z = false;
            }
            return z;
        } else if (!this.data.equals(respOfSearchTip.data)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57529);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the class-name hash and folds in each value with the factor 31; presence
        // bits are left out, which still agrees with equals.
        return (((((((getClass().getName().hashCode() + 527) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31) + (this.data == null ? 0 : this.data.hashCode()));
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Skips all writing if the hook handles the call; otherwise writes fields in number order,
        // each only if present.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 57530).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            if (this.data != null) {
                codedOutputByteBufferNano.writeMessage(3, this.data);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57533);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Every field counted here has to match what writeTo writes, or an enclosing message's
        // length prefix would be wrong.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // Counts the tag, a length varint and the UTF-8 bytes; "" set explicitly still costs 2
            // bytes.
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if (this.data != null) {
            // Includes the tag and the nested message's length prefix.
            return computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(3, this.data);
        }
        return computeSerializedSize;
    }

    @Override
    public RespOfSearchTip mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 57534);
        if (proxy.isSupported) {
            return (RespOfSearchTip) proxy.result;
        }
        while (true) {
            // readTag returns 0 once no bytes are left, which ends the loop.
            int a = codedInputByteBufferNano.readTag();
            if (a == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint; 18 and 26 are fields 2 and 3, both length-delimited.
            if (a == 8) {
                this.errNo_ = codedInputByteBufferNano.readInt32();
                this.bitField0_ |= 1;
            } else if (a == 18) {
                this.errTips_ = codedInputByteBufferNano.readString();
                this.bitField0_ |= 2;
            } else if (a == 26) {
                // Reuses any existing data, so a second field-3 entry merges into the first
                // instead of replacing it.
                if (this.data == null) {
                    this.data = new SearchTipResponse();
                }
                codedInputByteBufferNano.readMessage(this.data);
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, a)) {
                return this;
            }
        }
    }

    public static RespOfSearchTip parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 57531);
        if (proxy.isSupported) {
            return (RespOfSearchTip) proxy.result;
        }
        // A new cleared instance means fields missing from the bytes keep their defaults and stay
        // unmarked.
        return MessageNano.mergeFrom(new RespOfSearchTip(), bArr);
    }

    public static RespOfSearchTip parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 57536);
        if (proxy.isSupported) {
            return (RespOfSearchTip) proxy.result;
        }
        // Parses from the stream's current position into a new cleared instance and returns it.
        return new RespOfSearchTip().mergeFrom(codedInputByteBufferNano);
    }
}
