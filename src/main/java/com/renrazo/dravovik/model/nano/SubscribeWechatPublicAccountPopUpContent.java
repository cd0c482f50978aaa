/*
 * Holds the three optional fields of a pop-up message and converts them to and from the protobuf
 * nano wire format: two strings and a small int. Each setter stores a value and raises one bit in
 * bitField0_: 1 for imageUrl_, 2 for jumpSchema_ and 4 for displaySite_. writeTo and
 * computeSerializedSize emit only the fields whose bit is set, and mergeFrom sets the bit for each
 * field it reads. Several methods first call PatchProxy.proxy, and when its result reports
 * isSupported they return that result instead of running their own body. parseFrom always starts
 * from a fresh instance, whose constructor runs clear().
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

public final class SubscribeWechatPublicAccountPopUpContent extends MessageNano {
    /**
     * Created on the first call to emptyArray and then shared. It is volatile so that a thread
     * which sees it non-null also sees the finished array.
     */
    private static volatile SubscribeWechatPublicAccountPopUpContent[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The presence bits are the only record of whether a field was set. Clearing stores the same
     * defaults that a setter may also store, so the values alone cannot tell a set default from an
     * unset field.
     */
    private int bitField0_;
    private int displaySite_;
    private String imageUrl_;
    private String jumpSchema_;

    public static SubscribeWechatPublicAccountPopUpContent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Checked again under InternalNano.LAZY_INIT_LOCK, so two threads racing through
                // the outer check still create only one array.
                if (_emptyArray == null) {
                    _emptyArray = new SubscribeWechatPublicAccountPopUpContent[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getImageUrl() {
        return this.imageUrl_;
    }

    public SubscribeWechatPublicAccountPopUpContent setImageUrl(String str) {
        // When PatchProxy reports isSupported, its result replaces this whole setter, and neither
        // imageUrl_ nor its bit changes here.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 59259);
        if (proxy.isSupported) {
            return (SubscribeWechatPublicAccountPopUpContent) proxy.result;
        }
        // Null is rejected with NullPointerException, which keeps imageUrl_ non-null; equals and
        // hashCode call methods on it without checking.
        if (str != null) {
            this.imageUrl_ = str;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasImageUrl() {
        return (this.bitField0_ & 1) != 0;
    }

    public SubscribeWechatPublicAccountPopUpContent clearImageUrl() {
        this.imageUrl_ = "";
        // -2 is ~1, so this drops only the imageUrl_ bit and leaves bits 2 and 4 as they were.
        this.bitField0_ &= -2;
        return this;
    }

    public String getJumpSchema() {
        return this.jumpSchema_;
    }

    public SubscribeWechatPublicAccountPopUpContent setJumpSchema(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 59253);
        if (proxy.isSupported) {
            return (SubscribeWechatPublicAccountPopUpContent) proxy.result;
        }
        // Null is rejected for the same reason as in setImageUrl: jumpSchema_ must stay non-null
        // for equals and hashCode.
        if (str != null) {
            this.jumpSchema_ = str;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasJumpSchema() {
        return (this.bitField0_ & 2) != 0;
    }

    public SubscribeWechatPublicAccountPopUpContent clearJumpSchema() {
        this.jumpSchema_ = "";
        // -3 is ~2, so this drops only the jumpSchema_ bit.
        this.bitField0_ &= -3;
        return this;
    }

    public int getDisplaySite() {
        return this.displaySite_;
    }

    public SubscribeWechatPublicAccountPopUpContent setDisplaySite(int i) {
        // Any int is accepted here with no range check; only mergeFrom limits incoming values to 0
        // through 4.
        this.displaySite_ = i;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasDisplaySite() {
        return (this.bitField0_ & 4) != 0;
    }

    public SubscribeWechatPublicAccountPopUpContent clearDisplaySite() {
        this.displaySite_ = 0;
        // -5 is ~4, so this drops only the displaySite_ bit.
        this.bitField0_ &= -5;
        return this;
    }

    public SubscribeWechatPublicAccountPopUpContent() {
        // Runs clear() so that both strings start as "" rather than null and every presence bit
        // starts off.
        clear();
    }

    public SubscribeWechatPublicAccountPopUpContent clear() {
        this.bitField0_ = 0;
        this.imageUrl_ = "";
        this.jumpSchema_ = "";
        this.displaySite_ = 0;
        // -1 marks the size cached by MessageNano as stale, so the next size query recomputes it
        // from the cleared fields.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 59256);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof SubscribeWechatPublicAccountPopUpContent)) {
                return false;
            }
            SubscribeWechatPublicAccountPopUpContent subscribeWechatPublicAccountPopUpContent = (SubscribeWechatPublicAccountPopUpContent) obj;
            // A field matches only when both its presence bit and its value match, so a
            // displaySite_ of 0 that was set is not equal to one left unset.
            if ((this.bitField0_ & 1) != (subscribeWechatPublicAccountPopUpContent.bitField0_ & 1) || !this.imageUrl_.equals(subscribeWechatPublicAccountPopUpContent.imageUrl_) || (this.bitField0_ & 2) != (subscribeWechatPublicAccountPopUpContent.bitField0_ & 2) || !this.jumpSchema_.equals(subscribeWechatPublicAccountPopUpContent.jumpSchema_) || (this.bitField0_ & 4) != (subscribeWechatPublicAccountPopUpContent.bitField0_ & 4) || this.displaySite_ != subscribeWechatPublicAccountPopUpContent.displaySite_) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59254);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // 527 is 17*31, the seed of the 31-multiplier chain. Presence bits are left out, which
        // still agrees with equals, because equal objects have equal values.
        return ((((((getClass().getName().hashCode() + 527) * 31) + this.imageUrl_.hashCode()) * 31) + this.jumpSchema_.hashCode()) * 31) + this.displaySite_;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 59255).isSupported) {
            // Only fields whose bit is set are written. Field numbers 1, 2 and 3 here must match
            // the tags that mergeFrom accepts.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeString(1, this.imageUrl_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.jumpSchema_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeInt32(3, this.displaySite_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59257);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // This must add up exactly what writeTo emits, field by field, because the output buffer
        // for a serialized message is sized from this value.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.imageUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.jumpSchema_);
        }
        if ((this.bitField0_ & 4) != 0) {
            // The last field returns directly, which gives the same total as adding and falling
            // through.
            return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(3, this.displaySite_);
        }
        return computeSerializedSize;
    }

    @Override
    public SubscribeWechatPublicAccountPopUpContent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 59258);
        if (proxy.isSupported) {
            return (SubscribeWechatPublicAccountPopUpContent) proxy.result;
        }
        while (true) {
            // readTag returns 0 at the end of input, and that ends the loop.
            int tag = input.readTag();
            if (tag != 0) {
                // A tag is the field number times 8 plus the wire type. So 10 is field 1
                // length-delimited, 18 is field 2 length-delimited, and 24 is field 3 varint.
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 24) {
                            // Any other tag is skipped. parseUnknownField returns false on an
                            // end-group tag, which also stops parsing.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }
                        } else {
                            int value = input.readInt32();
                            // values outside the known range are ignored
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    // An accepted value overwrites displaySite_ and sets bit 4. A
                                    // rejected value such as 7 leaves both the old value and bit 4
                                    // as they were.
                                    this.displaySite_ = value;
                                    this.bitField0_ |= 4;
                                    break;
                            }
                        }
                    } else {
                        // When field 2 appears twice, the later read overwrites the earlier one,
                        // so the last occurrence wins; fields 1 and 3 behave the same way.
                        this.jumpSchema_ = input.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.imageUrl_ = input.readString();
                    this.bitField0_ |= 1;
                }
            } else {
                break;
            }
        }
        // Returns this instance, so fields absent from the input keep whatever values they already
        // had before the merge.
        return this;
    }

    public static SubscribeWechatPublicAccountPopUpContent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 59260);
        if (proxy.isSupported) {
            return (SubscribeWechatPublicAccountPopUpContent) proxy.result;
        }
        // Parses a whole byte array into a fresh instance; malformed data surfaces as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new SubscribeWechatPublicAccountPopUpContent(), data);
    }

    public static SubscribeWechatPublicAccountPopUpContent parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 59252);
        if (proxy.isSupported) {
            return (SubscribeWechatPublicAccountPopUpContent) proxy.result;
        }
        // Reads until tag 0 or an end-group tag rather than to a set length, so the caller's input
        // must end where this message ends.
        return new SubscribeWechatPublicAccountPopUpContent().mergeFrom(input);
    }
}
