/*
 * Holds a response made of an error number, error text and a string-to-string map, and converts it
 * to and from the protocol buffer wire format through the nano runtime. Presence of the two scalar
 * fields is kept as bits in bitField0_, which the setters set, the clear methods reset, and
 * writeTo, computeSerializedSize and equals read. The map counts as present whenever it is
 * non-null. The static parseFrom methods build a fresh cleared instance and fill it through
 * mergeFrom, which reads tags until the input ends. Several methods first ask PatchProxy for a
 * result and return it instead of running their own body when isSupported is true.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.util.Map;

public final class RespOfGetABInfo extends MessageNano {
    /**
     * Handed to each PatchProxy.proxy call below, together with the method's arguments and a
     * numeric id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array, created lazily; volatile makes the reference written under the
     * lock visible to threads that read it without the lock.
     */
    private static volatile RespOfGetABInfo[] _emptyArray;
    /**
     * Presence bits: 1 marks errNo_ as set and 2 marks errTips_. A field is written only when its
     * bit is on, even if its value is non-default.
     */
    private int bitField0_;

    private String errTips_;

    private int errNo_;
    /**
     * Entries of wire field 3. Null means the field is skipped by writeTo and
     * computeSerializedSize; mergeFrom creates the map on the first entry it reads.
     */
    public Map<String, String> data;

    public static RespOfGetABInfo[] emptyArray() {
        // The first check avoids taking the lock once the array exists; the second, inside the
        // lock, keeps two racing threads from each creating an array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetABInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetABInfo setErrNo(int errNo) {
        this.errNo_ = errNo;
        // The value and its bit change together, so setting 0 still marks the field present and
        // writeTo sends it.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetABInfo clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1 in two's complement, so only bit 1 drops and the errTips_ bit is kept.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    /**
     * Null is rejected with NullPointerException before any state changes. This keeps errTips_
     * non-null, which equals and hashCode rely on when they call methods on it.
     */
    public RespOfGetABInfo setErrTips(String errTips) {
        // When PatchProxy reports isSupported, its result is returned in place of running the body
        // below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 55160);
        if (proxy.isSupported) {
            return (RespOfGetABInfo) proxy.result;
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

    public RespOfGetABInfo clearErrTips() {
        // Resets to the empty string, not null, so errTips_ stays non-null; -3 is ~2 and drops
        // only bit 2.
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfGetABInfo() {
        clear();
    }

    public RespOfGetABInfo clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.data = null;
        // -1 marks the cached serialized size as unknown, so MessageNano computes it again on next
        // use.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 55158);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof RespOfGetABInfo)) {
                return false;
            }
            RespOfGetABInfo respOfGetABInfo = (RespOfGetABInfo) obj;
            // A scalar matches only if both its presence bit and its value agree. An unset errNo_
            // of 0 therefore differs from an explicitly set 0. The maps are compared through
            // InternalNano.equals.
            if ((this.bitField0_ & 1) == (respOfGetABInfo.bitField0_ & 1) && this.errNo_ == respOfGetABInfo.errNo_ && (this.bitField0_ & 2) == (respOfGetABInfo.bitField0_ & 2) && this.errTips_.equals(respOfGetABInfo.errTips_) && InternalNano.equals(this.data, respOfGetABInfo.data)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55156);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from 527 plus the class name's hash, then for each field multiplies by 31 and
        // adds that field's hash. Presence bits are left out, so messages that differ only in
        // presence hash alike, which the equals contract permits.
        return ((((((getClass().getName().hashCode() + 527) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31) + InternalNano.hashCode(this.data);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 55157).isSupported) {
            // Fields are written in field-number order, each only when its presence bit is set.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            Map<String, String> map = this.data;
            if (map != null) {
                // Writes each entry as a field-3 record; 9 is passed for both the key type and the
                // value type, matching the string map.
                InternalNano.serializeMapField(codedOutputByteBufferNano, map, 3, 9, 9);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55159);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must mirror writeTo field by field: a field added to one and not the other makes the
        // reported size disagree with the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        Map<String, String> map = this.data;
        return map != null ? computeSerializedSize + InternalNano.computeMapFieldSize(map, 3, 9, 9) : computeSerializedSize;
    }

    @Override
    public RespOfGetABInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55162);
        if (proxy.isSupported) {
            return (RespOfGetABInfo) proxy.result;
        }
        // Used by mergeMapEntry to create the map while data is still null.
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        while (true) {
            // readTag returns 0 at the end of the input, which ends the parse normally.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags combine the field number shifted left by 3 with the wire type. 8 is 1<<3|0,
            // field 1 as a varint; 18 is 2<<3|2, field 2 length-delimited; 26 is 3<<3|2, field 3
            // length-delimited.
            if (tag == 8) {
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                // Each map entry arrives as its own field-3 record. mergeMapEntry reads one entry,
                // with its key under tag 10 (1<<3|2) and its value under tag 18 (2<<3|2), adds it
                // to data and returns the map, which is stored back.
                this.data = InternalNano.mergeMapEntry(input, this.data, mapFactory, 9, 9, null, 10, 18);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are not a valid encoding.
     */
    public static RespOfGetABInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 55161);
        if (proxy.isSupported) {
            return (RespOfGetABInfo) proxy.result;
        }
        return MessageNano.mergeFrom(new RespOfGetABInfo(), bytes);
    }

    public static RespOfGetABInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 55155);
        if (proxy.isSupported) {
            return (RespOfGetABInfo) proxy.result;
        }
        // Reads until the stream ends or an unknown-field parse stops it.
        return new RespOfGetABInfo().mergeFrom(input);
    }
}
