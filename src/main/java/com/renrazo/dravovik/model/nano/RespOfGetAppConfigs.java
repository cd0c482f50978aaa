/*
 * Holds a response made of an error number, error text and an embedded TagIconSet message, and
 * converts it to and from the protocol buffer wire format through the nano runtime. The two scalar
 * fields track presence in bitField0_ (1 for errNo_, 2 for errTips_). The nested message counts as
 * present whenever it is non-null. writeTo and computeSerializedSize walk the fields in the same
 * order and under the same conditions. mergeFrom fills the instance from input, and the static
 * parseFrom methods apply it to a fresh cleared object. Several methods return PatchProxy's result
 * instead of their own when it reports isSupported.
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

public final class RespOfGetAppConfigs extends MessageNano {
    /**
     * Handed to each PatchProxy.proxy call below, together with the method's arguments and a
     * numeric id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array, created lazily under InternalNano.LAZY_INIT_LOCK; volatile makes
     * the published reference visible to readers that skip the lock.
     */
    private static volatile RespOfGetAppConfigs[] _emptyArray;
    /**
     * Presence bits: 1 marks errNo_ and 2 marks errTips_. tagIconUrls has no bit; null stands for
     * absent.
     */
    private int bitField0_;

    private String errTips_;

    private int errNo_;
    /**
     * Wire field 3. Null skips it in writeTo, computeSerializedSize and hashCode, and mergeFrom
     * creates it on first read.
     */
    public TagIconSet tagIconUrls;

    public static RespOfGetAppConfigs[] emptyArray() {
        if (_emptyArray == null) {
            // The outer check skips the lock once the array exists; the inner one keeps two
            // threads that both saw null from each creating an array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetAppConfigs[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetAppConfigs setErrNo(int errNo) {
        this.errNo_ = errNo;
        // The bit is set even for 0, so an explicit 0 is still written.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetAppConfigs clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only errNo_'s bit drops.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    /**
     * Null is rejected with NullPointerException before any state changes, so errTips_ stays
     * non-null for equals and hashCode.
     */
    public RespOfGetAppConfigs setErrTips(String errTips) {
        // When PatchProxy reports isSupported, its result is returned in place of running the body
        // below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 55172);
        if (proxy.isSupported) {
            return (RespOfGetAppConfigs) proxy.result;
        }
        if (errTips != null) {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetAppConfigs clearErrTips() {
        this.errTips_ = "";
        // Empty string keeps errTips_ non-null; -3 is ~2 and drops only bit 2.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfGetAppConfigs() {
        clear();
    }

    public RespOfGetAppConfigs clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // Drops the reference to the nested message rather than clearing it, so another holder of
        // that object keeps its contents.
        this.tagIconUrls = null;
        // -1 marks the cached serialized size as unknown, so MessageNano recomputes it on next
        // use.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 55176);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof RespOfGetAppConfigs)) {
                return false;
            }
            RespOfGetAppConfigs respOfGetAppConfigs = (RespOfGetAppConfigs) obj;
            // Scalars must agree in both presence bit and value before the nested messages are
            // compared.
            if ((this.bitField0_ & 1) == (respOfGetAppConfigs.bitField0_ & 1) && this.errNo_ == respOfGetAppConfigs.errNo_ && (this.bitField0_ & 2) == (respOfGetAppConfigs.bitField0_ & 2) && this.errTips_.equals(respOfGetAppConfigs.errTips_)) {
                TagIconSet tagIconSet = this.tagIconUrls;
                // Two null messages match. Null against non-null does not. Otherwise the result is
                // TagIconSet's own equals.
                if (tagIconSet == null) {
                    if (respOfGetAppConfigs.tagIconUrls != null) {
                        return false;
                    }
                } else if (!tagIconSet.equals(respOfGetAppConfigs.tagIconUrls)) {
                    return false;
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55173);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // 527 plus the class name's hash, then multiply by 31 and add each field's hash in turn.
        // The final factor of 31 is applied here so the nested hash, or 0 for null, can be added
        // next.
        int hashCode = (((((getClass().getName().hashCode() + 527) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31;
        TagIconSet tagIconSet = this.tagIconUrls;
        return hashCode + (tagIconSet != null ? tagIconSet.hashCode() : 0);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 55174).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            TagIconSet tagIconSet = this.tagIconUrls;
            if (tagIconSet != null) {
                // writeMessage writes the nested message as a length-delimited field 3, with its
                // size prefix ahead of its bytes.
                codedOutputByteBufferNano.writeMessage(3, tagIconSet);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55177);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must mirror writeTo in order and conditions, or the reported size will not match the
        // bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        TagIconSet tagIconSet = this.tagIconUrls;
        // computeMessageSize counts the tag, the length prefix and the nested message's own
        // serialized size.
        return tagIconSet != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(3, tagIconSet) : computeSerializedSize;
    }

    @Override
    public RespOfGetAppConfigs mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55179);
        if (proxy.isSupported) {
            return (RespOfGetAppConfigs) proxy.result;
        }
        while (true) {
            // readTag returns 0 at the end of the input, which ends the parse normally.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags are the field number shifted left by 3 OR the wire type: 8 = 1<<3|0 (varint),
            // 18 = 2<<3|2 and 26 = 3<<3|2 (both length-delimited).
            if (tag == 8) {
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                // An existing instance is reused, so a repeated field 3, or a second mergeFrom,
                // merges into the current message instead of replacing it.
                if (this.tagIconUrls == null) {
                    this.tagIconUrls = new TagIconSet();
                }
                input.readMessage(this.tagIconUrls);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are not a valid encoding.
     */
    public static RespOfGetAppConfigs parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 55175);
        if (proxy.isSupported) {
            return (RespOfGetAppConfigs) proxy.result;
        }
        return MessageNano.mergeFrom(new RespOfGetAppConfigs(), bytes);
    }

    public static RespOfGetAppConfigs parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 55178);
        if (proxy.isSupported) {
            return (RespOfGetAppConfigs) proxy.result;
        }
        // Reads until the stream ends or an unknown-field parse stops it.
        return new RespOfGetAppConfigs().mergeFrom(input);
    }
}
