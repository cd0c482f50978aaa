/*
 * Holds a response with an error code, an error text and an optional nested UserMeta message, and
 * converts it to and from protocol buffer nano wire format. errNo_ and errTips_ record presence in
 * bits 1 and 2 of bitField0_, while the nested data counts as present whenever it is non-null. The
 * constructor calls clear, so parseFrom merges into a zeroed instance with no data, and mergeFrom
 * then fills fields as their tags arrive. The parse, equality, hash, serialization and errTips
 * setter methods first pass their arguments to PatchProxy and return its result when isSupported
 * is true.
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

public final class RespOfUserMeta extends MessageNano {
    /**
     * Read by every PatchProxy.proxy call in this class; static calls pass null as the instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lazily built zero-length array shared by emptyArray callers; volatile, so the double-checked
     * lock publishes it to threads that never lock.
     */
    private static volatile RespOfUserMeta[] _emptyArray;
    /**
     * Presence bits: 1 for errNo_, 2 for errTips_; data has no bit.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Public and outside bitField0_: null means field 3 is absent, so writeTo,
     * computeSerializedSize, equals and hashCode each test it for null.
     */
    public UserMeta data;

    public RespOfUserMeta() {
        clear();
    }

    public static RespOfUserMeta[] emptyArray() {
        // The second check under InternalNano.LAZY_INIT_LOCK keeps two threads that both saw null
        // from each storing an array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfUserMeta[0];
                }
            }
        }
        return _emptyArray;
    }

    public static RespOfUserMeta parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 57900);
        if (proxyResult.isSupported) {
            return (RespOfUserMeta) proxyResult.result;
        } else {
            // MessageNano.mergeFrom runs this class's mergeFrom over the byte array, reporting
            // malformed input as InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new RespOfUserMeta(), data);
        }
    }

    public static RespOfUserMeta parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 57905);
        if (proxyResult.isSupported) {
            return (RespOfUserMeta) proxyResult.result;
        } else {
            return (new RespOfUserMeta()).mergeFrom(input);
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

    public RespOfUserMeta setErrNo(int errNo_) {
        this.errNo_ = errNo_;
        // Bit 1 is set even for 0, so the field is still written.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfUserMeta clearErrNo() {
        this.errNo_ = 0;
        // Mask -2 clears only bit 1, leaving bit 2 as it was.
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

    public RespOfUserMeta setErrTips(String errTips_) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{errTips_}, this, changeQuickRedirect, false, 57899);
        if (proxyResult.isSupported) {
            return (RespOfUserMeta) proxyResult.result;
        } else {
            // Refusing null keeps errTips_ usable by equals, hashCode and writeString without
            // checks.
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

    public RespOfUserMeta clearErrTips() {
        this.errTips_ = "";
        // Mask -3 clears only bit 2, and the empty string is the default clear also uses.
        this.bitField0_ = this.bitField0_ & -3;
        return this;
    }

    public RespOfUserMeta clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // data goes back to null rather than an empty UserMeta, so a cleared message writes no
        // field 3, and cachedSize of -1 forces the size to be recomputed.
        this.data = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 57903);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof RespOfUserMeta)) {
            return false;
        } else {
            RespOfUserMeta other = (RespOfUserMeta) o;
            // Both presence bits and values must match before data is compared, so a field
            // explicitly set to its default differs from one never set.
            if ((this.bitField0_ & 1) == (other.bitField0_ & 1)
                    && this.errNo_ == other.errNo_
                    && (this.bitField0_ & 2) == (other.bitField0_ & 2)
                    && this.errTips_.equals(other.errTips_)) {
                // Two null data fields match, a single null does not, and otherwise
                // UserMeta.equals decides.
                if (this.data == null) {
                    if (other.data != null) {
                        return false;
                    }
                } else if (!this.data.equals(other.data)) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57901);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // 527 is 17 * 31; fields are folded in with multiplier 31, and an absent data
            // contributes 0.
            int hash = (527 + this.getClass().getName().hashCode()) * 31 + this.errNo_;
            hash = hash * 31 + this.errTips_.hashCode();
            return hash * 31 + (this.data == null ? 0 : this.data.hashCode());
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] args = new Object[]{output};
        if (!PatchProxy.proxy(args, this, changeQuickRedirect, false, 57902).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.errTips_);
            }

            // Written as a length-delimited field 3 whose length prefix comes from the nested
            // message's own serialized size.
            if (this.data != null) {
                output.writeMessage(3, this.data);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57904);
        int size;
        if (proxyResult.isSupported) {
            size = ((Integer) proxyResult.result).intValue();
        } else {
            size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
            }

            // Adds the same records writeTo emits under the same checks, so the computed size
            // matches the written bytes.
            if (this.data != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.data);
            }
        }

        return size;
    }

    @Override
    public RespOfUserMeta mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 57906);
        if (proxyResult.isSupported) {
            return (RespOfUserMeta) proxyResult.result;
        } else {
            while (true) {
                // Tag 8 is field 1 as a varint, 18 is field 2 as a length-delimited string, 26 is
                // field 3 as a nested message, and 0 means the input is exhausted.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.errNo_ = input.readInt32();
                        this.bitField0_ |= 1;
                        break;
                    case 18:
                        this.errTips_ = input.readString();
                        this.bitField0_ |= 2;
                        break;
                    case 26:
                        // Only the first field-3 record allocates a UserMeta; later ones merge
                        // into the same instance instead of replacing it, as singular message
                        // fields do in protocol buffers.
                        if (this.data == null) {
                            this.data = new UserMeta();
                        }

                        // readMessage reads the length prefix and merges only the bytes inside
                        // that length into data.
                        input.readMessage(this.data);
                        break;
                    default:
                        // Unknown fields are skipped and parsing continues; a false return, given
                        // for an end-group tag, ends the message.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }

                        return this;
                }
            }
        }
    }
}
