/*
 * Pairs an optional string name, which has its own presence bit, with an optional nested
 * BannerCell message. The cell's presence is simply whether the reference is non-null. Name is
 * field 1 and the cell is field 2. writeTo, computeSerializedSize, equals and hashCode treat a
 * null cell as absent. Setters, serialization, parsing, equals and hashCode first call
 * PatchProxy.proxy, and when the result reports isSupported they return its result instead of
 * their own.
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

public final class ActivityBannerModule extends MessageNano {
    /**
     * Shared zero-length array, created on first use under the library lock.
     */
    private static volatile ActivityBannerModule[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and nullable: null means field 2 is absent. The field has no presence bit, so callers
     * set or null it directly.
     */
    public BannerCell bannerCell;
    /**
     * Only bit 1 is used, and it marks name as present.
     */
    private int bitField0_;
    private String name_;

    /**
     * The check repeats inside the lock so that two racing threads create just one array.
     */
    public static ActivityBannerModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityBannerModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getName() {
        return this.name_;
    }

    /**
     * Null is rejected so name stays non-null for equals and hashCode.
     */
    public ActivityBannerModule setName(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44080);
        if (proxy.isSupported) {
            return (ActivityBannerModule) proxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.name_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasName() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 removes only bit 0. The nested cell is untouched.
     */
    public ActivityBannerModule clearName() {
        this.name_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public ActivityBannerModule() {
        clear();
    }

    /**
     * Drops the name bit, resets name to "", and detaches the cell by nulling it. It also marks
     * cachedSize as not computed (-1). The constructor depends on this.
     */
    public ActivityBannerModule clear() {
        this.bitField0_ = 0;
        this.name_ = "";
        this.bannerCell = null;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 44076).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.name_);
            }
            BannerCell cell = this.bannerCell;
            if (cell != null) {
                output.writeMessage(2, cell);
            }
            super.writeTo(output);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44078);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name_);
        }
        BannerCell cell = this.bannerCell;
        if (cell != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(2, cell);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ActivityBannerModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 44081);
        if (proxy.isSupported) {
            return (ActivityBannerModule) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 (1<<3|2) and tag 18 is field 2 (2<<3|2). Other tags go to
            // WireFormatNano.parseUnknownField, and a false result ends the loop.
            if (tag != 10) {
                if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Creates the cell only on first use. Reusing an existing cell is what makes a
                    // later field 2 merge instead of overwrite.
                    if (this.bannerCell == null) {
                        this.bannerCell = new BannerCell();
                    }
                    input.readMessage(this.bannerCell);
                }
            } else {
                this.name_ = input.readString();
                this.bitField0_ |= 1;
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh, cleared instance.
     */
    public static ActivityBannerModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 44079);
        if (proxy.isSupported) {
            return (ActivityBannerModule) proxy.result;
        }
        return MessageNano.mergeFrom(new ActivityBannerModule(), data);
    }

    /**
     * Reads a new instance from the stream until its end tag.
     */
    public static ActivityBannerModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 44082);
        if (proxy.isSupported) {
            return (ActivityBannerModule) proxy.result;
        }
        return new ActivityBannerModule().mergeFrom(input);
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 44077);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ActivityBannerModule)) {
            return false;
        }
        ActivityBannerModule that = (ActivityBannerModule) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !this.name_.equals(that.name_)) {
            return false;
        }
        BannerCell cell = this.bannerCell;
        if (cell == null) {
            if (that.bannerCell != null) {
                return false;
            }
        } else if (!cell.equals(that.bannerCell)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44075);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int prefixHash = (527 + getClass().getName().hashCode()) * 31;
        int nameHash = this.name_.hashCode();
        int i = prefixHash;
        int result = (i + nameHash) * 31;
        BannerCell cell = this.bannerCell;
        return result + (cell == null ? 0 : cell.hashCode());
    }
}
