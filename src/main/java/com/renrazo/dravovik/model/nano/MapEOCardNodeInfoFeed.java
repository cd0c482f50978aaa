/*
 * Models a message with three optional scalar fields: idx (field 1, int32), icon (field 2, string)
 * and separator (field 3, bool), with their protocol buffer nano encoding. Each field's presence
 * is one bit in bitField0_. Setters and mergeFrom set the bit, the clear methods unset it, and
 * writeTo, computeSerializedSize and equals read it, so a field set to its default value is still
 * written and compared. Several methods first ask PatchProxy whether a patch handles the call and,
 * if so, return that result instead.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class MapEOCardNodeInfoFeed extends MessageNano {
    private static volatile MapEOCardNodeInfoFeed[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for idx, 2 for icon, 4 for separator.
     */
    private int bitField0_;
    /**
     * clear and clearIcon store an empty string and setIcon refuses null, so equals and hashCode
     * call methods on it directly.
     */
    private String icon_;
    private int idx_;
    private boolean separator_;

    public static MapEOCardNodeInfoFeed[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MapEOCardNodeInfoFeed[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getIdx() {
        return this.idx_;
    }

    public MapEOCardNodeInfoFeed setIdx(int value) {
        this.idx_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasIdx() {
        return (this.bitField0_ & 1) != 0;
    }

    public MapEOCardNodeInfoFeed clearIdx() {
        this.idx_ = 0;
        // -2 is ~1, so this drops only the idx bit and keeps the others.
        this.bitField0_ &= -2;
        return this;
    }

    public String getIcon() {
        return this.icon_;
    }

    public MapEOCardNodeInfoFeed setIcon(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 48967);
        if (proxy.isSupported) {
            return (MapEOCardNodeInfoFeed) proxy.result;
        }
        // A null icon throws NullPointerException and leaves both the value and its bit untouched.
        if (value != null) {
            this.icon_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasIcon() {
        return (this.bitField0_ & 2) != 0;
    }

    public MapEOCardNodeInfoFeed clearIcon() {
        this.icon_ = "";
        // -3 is ~2, so this drops only the icon bit.
        this.bitField0_ &= -3;
        return this;
    }

    public boolean getSeparator() {
        return this.separator_;
    }

    public MapEOCardNodeInfoFeed setSeparator(boolean value) {
        this.separator_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasSeparator() {
        return (this.bitField0_ & 4) != 0;
    }

    public MapEOCardNodeInfoFeed clearSeparator() {
        this.separator_ = false;
        // -5 is ~4, so this drops only the separator bit.
        this.bitField0_ &= -5;
        return this;
    }

    public MapEOCardNodeInfoFeed() {
        clear();
    }

    public MapEOCardNodeInfoFeed clear() {
        // Resets all presence bits and values together, so every has method reports false;
        // cachedSize -1 discards any stale size.
        this.bitField0_ = 0;
        this.idx_ = 0;
        this.icon_ = "";
        this.separator_ = false;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 48962).isSupported) {
            return;
        }
        // Only fields whose bit is set are written, in field-number order, so an unset idx of 0
        // produces no bytes while an idx set to 0 does.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.idx_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.icon_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeBool(3, this.separator_);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48965);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must test the same bits as writeTo. For example, with only idx set to 5 this adds 2
        // bytes to the base size: one tag byte and one varint byte.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.idx_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.icon_);
        }
        if ((this.bitField0_ & 4) != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(3, this.separator_);
        }
        return computeSerializedSize;
    }

    @Override
    public MapEOCardNodeInfoFeed mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 48968);
        if (proxy.isSupported) {
            return (MapEOCardNodeInfoFeed) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 8, 18 and 24 are fields 1, 2 and 3 with wire types varint, length-delimited and
            // varint; a field seen twice on the wire keeps the later value.
            if (tag == 8) {
                this.idx_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.icon_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 24) {
                this.separator_ = input.readBool();
                this.bitField0_ |= 4;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Parses a complete byte array into a new instance and throws
     * InvalidProtocolBufferNanoException if the bytes are malformed.
     */
    public static MapEOCardNodeInfoFeed parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 48963);
        if (proxy.isSupported) {
            return (MapEOCardNodeInfoFeed) proxy.result;
        }
        return MessageNano.mergeFrom(new MapEOCardNodeInfoFeed(), data);
    }

    public static MapEOCardNodeInfoFeed parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 48966);
        if (proxy.isSupported) {
            return (MapEOCardNodeInfoFeed) proxy.result;
        }
        return new MapEOCardNodeInfoFeed().mergeFrom(input);
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 48964);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof MapEOCardNodeInfoFeed)) {
            return false;
        }
        MapEOCardNodeInfoFeed mapEOCardNodeInfoFeed = (MapEOCardNodeInfoFeed) o;
        // Equal only if every field has the same presence bit and the same value, so a cleared idx
        // and an idx set to 0 differ.
        return (this.bitField0_ & 1) == (mapEOCardNodeInfoFeed.bitField0_ & 1) && this.idx_ == mapEOCardNodeInfoFeed.idx_ && (this.bitField0_ & 2) == (mapEOCardNodeInfoFeed.bitField0_ & 2) && this.icon_.equals(mapEOCardNodeInfoFeed.icon_) && (this.bitField0_ & 4) == (mapEOCardNodeInfoFeed.bitField0_ & 4) && this.separator_ == mapEOCardNodeInfoFeed.separator_;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48961);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Presence bits are not hashed, so messages that differ only in them collide while equals
        // still tells them apart; 1231 and 1237 are what Boolean.hashCode gives for true and
        // false.
        return ((((((527 + getClass().getName().hashCode()) * 31) + this.idx_) * 31) + this.icon_.hashCode()) * 31) + (this.separator_ ? 1231 : 1237);
    }
}
