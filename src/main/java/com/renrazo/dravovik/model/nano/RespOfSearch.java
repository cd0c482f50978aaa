/*
 * Holds a search response made of an error number, error text and a nested SearchResponse in data,
 * and converts it to and from protobuf nano wire format. errNo and errTips record presence in
 * bitField0_, while data is present whenever it is non-null. parseFrom creates a cleared instance
 * and fills it through mergeFrom. writeTo emits the present fields in number order, and
 * computeSerializedSize adds up the same fields. Most entry points defer to the PatchProxy hook
 * when it reports support.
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

public final class RespOfSearch extends MessageNano {
    /**
     * Lazily created zero-length array shared by every caller of emptyArray; volatile so the
     * double-checked lock sees a fully built array.
     */
    private static volatile RespOfSearch[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 marks errNo as set and bit 2 marks errTips; data has no bit of its own.
     */
    private int bitField0_;
    /**
     * Null means absent; mergeFrom allocates it when a field-3 tag arrives.
     */
    public SearchResponse data;
    private int errNo_;
    private String errTips_;

    /**
     * The second null test inside the lock stops two threads that both saw null from each creating
     * an array.
     */
    public static RespOfSearch[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfSearch[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfSearch setErrNo(int i) {
        this.errNo_ = i;
        // The bit is set even when the value is 0, so hasErrNo turns true and writeTo emits the
        // field.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfSearch clearErrNo() {
        this.errNo_ = 0;
        // -2 equals ~1, clearing only bit 1; for example, bits 3 become 2.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfSearch setErrTips(String str) {
        // A supported hook result short-circuits the setter.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 57528);
        if (proxy.isSupported) {
            return (RespOfSearch) proxy.result;
        }
        // Null throws before any state changes; errTips_ must stay non-null because equals and
        // hashCode dereference it.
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

    public RespOfSearch clearErrTips() {
        this.errTips_ = "";
        // -3 equals ~2, clearing only the errTips bit; "" keeps the string non-null.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfSearch() {
        // clear() supplies the defaults, including the non-null "".
        clear();
    }

    public RespOfSearch clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.data = null;
        // -1 marks the cached serialized size as stale, so it gets recomputed after a reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 57523);
        // z starts true, so in the branch below it stays true when both data fields are null.
        boolean z = true;
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RespOfSearch)) {
            return false;
        }
        RespOfSearch respOfSearch = (RespOfSearch) obj;
        // Any difference in presence bits or values ends the check early; an errNo set to 0
        // differs from one never set.
        if ((this.bitField0_ & 1) != (respOfSearch.bitField0_ & 1) || this.errNo_ != respOfSearch.errNo_ || (this.bitField0_ & 2) != (respOfSearch.bitField0_ & 2) || !this.errTips_.equals(respOfSearch.errTips_)) {
            return false;
        }
        // With data null here, equality needs the other side's data to be null too.
        if (this.data == null) {
            if (respOfSearch.data != null) {
                z = false;
            }
            return z;
        } else if (!this.data.equals(respOfSearch.data)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57521);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Presence bits are not hashed, which is still consistent with equals; 527 is 17 * 31 as
        // the seed, and a null data adds 0.
        return (((((((getClass().getName().hashCode() + 527) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31) + (this.data == null ? 0 : this.data.hashCode()));
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Nothing is written when the hook handles the call; otherwise fields 1, 2 and 3 go out in
        // order, each only when present.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 57522).isSupported) {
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
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57524);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The total must match what writeTo emits, because an enclosing message writes this size
        // as the nested length prefix.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Int32 values use varints: 0 takes one value byte, while a negative value takes ten,
            // so -1 costs 11 bytes with its tag.
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if (this.data != null) {
            // The nested message's size includes its tag and its own length prefix.
            return computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(3, this.data);
        }
        return computeSerializedSize;
    }

    @Override
    public RespOfSearch mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 57526);
        if (proxy.isSupported) {
            return (RespOfSearch) proxy.result;
        }
        while (true) {
            // A tag of 0 marks the end of the input.
            int a = codedInputByteBufferNano.readTag();
            if (a == 0) {
                return this;
            }
            // 8 is field 1 as a varint, 18 is field 2 and 26 is field 3, both length-delimited.
            if (a == 8) {
                this.errNo_ = codedInputByteBufferNano.readInt32();
                this.bitField0_ |= 1;
            } else if (a == 18) {
                this.errTips_ = codedInputByteBufferNano.readString();
                this.bitField0_ |= 2;
            } else if (a == 26) {
                // A data object that already exists is merged into, not replaced, so repeated
                // field-3 entries combine.
                if (this.data == null) {
                    this.data = new SearchResponse();
                }
                codedInputByteBufferNano.readMessage(this.data);
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, a)) {
                return this;
            }
        }
    }

    public static RespOfSearch parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 57527);
        if (proxy.isSupported) {
            return (RespOfSearch) proxy.result;
        }
        // A fresh instance keeps untouched fields at their clear() defaults.
        return MessageNano.mergeFrom(new RespOfSearch(), bArr);
    }

    public static RespOfSearch parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 57525);
        if (proxy.isSupported) {
            return (RespOfSearch) proxy.result;
        }
        // Reads until the stream ends or a tag stops parsing, and returns the new instance.
        return new RespOfSearch().mergeFrom(codedInputByteBufferNano);
    }
}
