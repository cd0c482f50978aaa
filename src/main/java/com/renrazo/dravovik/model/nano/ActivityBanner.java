/*
 * Holds two optional strings, imgUrl as field 1 and imgSchema as field 2, as a protobuf nano
 * message. Presence is tracked in bitField0_ as bit 1 and bit 2. Setters and mergeFrom set a bit,
 * and clear methods remove it; only marked fields are written or counted in the size. Setters,
 * serialization, parsing, equals and hashCode first call PatchProxy.proxy, and when the result
 * reports isSupported they return that result instead of running their body.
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

public final class ActivityBanner extends MessageNano {
    /**
     * Shared zero-length array created on first request; volatile publishes it to other threads.
     */
    private static volatile ActivityBanner[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 marks imgUrl present, and bit 2 marks imgSchema.
     */
    private int bitField0_;
    private String imgSchema_;
    private String imgUrl_;

    /**
     * The second null check inside the lock keeps two racing threads from both creating the array.
     */
    public static ActivityBanner[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityBanner[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getImgUrl() {
        return this.imgUrl_;
    }

    /**
     * Null throws NullPointerException, which keeps the fields non-null for equals and hashCode.
     */
    public ActivityBanner setImgUrl(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44073);
        if (proxy.isSupported) {
            return (ActivityBanner) proxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.imgUrl_ = value;
        // Without this bit, writeTo would skip imgUrl even though it is stored.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasImgUrl() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 masks off bit 0 only: 0b11 & -2 = 0b10, so imgSchema stays marked.
     */
    public ActivityBanner clearImgUrl() {
        this.imgUrl_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getImgSchema() {
        return this.imgSchema_;
    }

    public ActivityBanner setImgSchema(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44070);
        if (proxy.isSupported) {
            return (ActivityBanner) proxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.imgSchema_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasImgSchema() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 masks off bit 1 only, leaving the imgUrl bit as it was.
     */
    public ActivityBanner clearImgSchema() {
        this.imgSchema_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public ActivityBanner() {
        clear();
    }

    /**
     * Used by the constructor. It sets both strings to "", drops both bits, and sets cachedSize to
     * -1 so the size counts as not computed.
     */
    public ActivityBanner clear() {
        this.bitField0_ = 0;
        this.imgUrl_ = "";
        this.imgSchema_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 44067).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.imgUrl_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.imgSchema_);
            }
            super.writeTo(output);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44069);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.imgUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.imgSchema_);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ActivityBanner mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 44074);
        if (proxy.isSupported) {
            return (ActivityBanner) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (tag != 18) {
                    // Tags not listed go to WireFormatNano.parseUnknownField, and a false result stops the loop.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.imgSchema_ = input.readString();
                    this.bitField0_ |= 2;
                }
            } else {
                this.imgUrl_ = input.readString();
                this.bitField0_ |= 1;
            }
        }
    }

    /**
     * Parses the whole array into a fresh, cleared instance. Malformed data surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static ActivityBanner parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 44072);
        if (proxy.isSupported) {
            return (ActivityBanner) proxy.result;
        }
        return MessageNano.mergeFrom(new ActivityBanner(), data);
    }

    /**
     * Reads a new instance from the stream up to its end tag.
     */
    public static ActivityBanner parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 44071);
        if (proxy.isSupported) {
            return (ActivityBanner) proxy.result;
        }
        return new ActivityBanner().mergeFrom(input);
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 44068);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ActivityBanner)) {
            return false;
        }
        ActivityBanner that = (ActivityBanner) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !this.imgUrl_.equals(that.imgUrl_) || (this.bitField0_ & 2) != (that.bitField0_ & 2) || !this.imgSchema_.equals(that.imgSchema_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44066);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return (((527 + getClass().getName().hashCode()) * 31) + this.imgUrl_.hashCode()) * 31 + this.imgSchema_.hashCode();
    }
}
