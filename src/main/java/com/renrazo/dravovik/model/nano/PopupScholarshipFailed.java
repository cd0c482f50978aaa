/*
 * Holds a protobuf nano message with an optional reason string as field 1 and a string-to-string
 * map as field 2, and converts it to and from the wire format. The string tracks presence with bit
 * 1 of bitField0_, while the map counts as present whenever gdMap is not null. writeTo and
 * computeSerializedSize follow those same two rules. mergeFrom adds map entries one at a time, and
 * the static parseFrom methods run it on a fresh object. When PatchProxy.proxy reports
 * isSupported, a method returns that result instead of running its own body.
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

public final class PopupScholarshipFailed extends MessageNano {
    /**
     * Shared zero-length array, created once by emptyArray. It is volatile so the unlocked first
     * check there sees a fully published array.
     */
    private static volatile PopupScholarshipFailed[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    private String failedReason_;
    /**
     * Public, with no presence bit. Null means no map, and writeTo and computeSerializedSize skip
     * the field in that case.
     */
    public Map<String, String> gdMap;

    public static PopupScholarshipFailed[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PopupScholarshipFailed[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getFailedReason() {
        return this.failedReason_;
    }

    /**
     * Null throws NullPointerException, so failedReason_ never becomes null. Any other value sets
     * bit 1, and the method returns this.
     */
    public PopupScholarshipFailed setFailedReason(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 50328);
        if (proxy.isSupported) {
            return (PopupScholarshipFailed) proxy.result;
        }
        if (value != null) {
            this.failedReason_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasFailedReason() {
        return (this.bitField0_ & 1) != 0;
    }

    public PopupScholarshipFailed clearFailedReason() {
        this.failedReason_ = "";
        // -2 is ~1, so this clears only the reason's presence bit.
        this.bitField0_ &= -2;
        return this;
    }

    public PopupScholarshipFailed() {
        clear();
    }

    /**
     * Drops the map reference rather than emptying the map, so a caller still holding the old map
     * keeps its contents. Setting cachedSize to -1 forces the next size query to recompute.
     */
    public PopupScholarshipFailed clear() {
        this.bitField0_ = 0;
        this.failedReason_ = "";
        this.gdMap = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 50324);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PopupScholarshipFailed)) {
            return false;
        }
        PopupScholarshipFailed popupScholarshipFailed = (PopupScholarshipFailed) obj;
        // The maps are compared through InternalNano.equals rather than by calling gdMap.equals,
        // since either side's gdMap may be null.
        return (this.bitField0_ & 1) == (popupScholarshipFailed.bitField0_ & 1) && this.failedReason_.equals(popupScholarshipFailed.failedReason_) && InternalNano.equals(this.gdMap, popupScholarshipFailed.gdMap);
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50321);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Folds the class name, the reason and the map hash with multiplier 31. The presence bit
        // is not included.
        return ((((527 + getClass().getName().hashCode()) * 31) + this.failedReason_.hashCode()) * 31) + InternalNano.hashCode(this.gdMap);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 50322).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.failedReason_);
        }
        if (this.gdMap != null) {
            // Writes each map entry as its own field-2 record. The two 9s give the key and value
            // type as string.
            InternalNano.serializeMapField(output, this.gdMap, 2, 9, 9);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50325);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.failedReason_);
        }
        // Uses the same null test and type codes as writeTo, so the size matches the bytes
        // written.
        return this.gdMap != null ? computeSerializedSize + InternalNano.computeMapFieldSize(this.gdMap, 2, 9, 9) : computeSerializedSize;
    }

    @Override
    public PopupScholarshipFailed mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 50326);
        if (proxy.isSupported) {
            return (PopupScholarshipFailed) proxy.result;
        }
        // The map factory is fetched once before the loop and passed to every mergeMapEntry call.
        MapFactories.MapFactory extensionRegistry = MapFactories.getMapFactory();
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 length-delimited (1*8+2). Tag 18 is field 2 (2*8+2), and each
            // occurrence carries one map entry.
            if (tag == 10) {
                this.failedReason_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag != 18) {
                // An unrecognized tag is skipped through parseUnknownField. A false result stops
                // parsing and keeps what was read so far.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Reads one entry, whose string key has inner tag 10 and string value has inner
                // tag 18. The returned map is stored back in gdMap, so a map first built during
                // parsing is kept.
                this.gdMap = InternalNano.mergeMapEntry(input, this.gdMap, extensionRegistry, 9, 9, null, 10, 18);
            }
        }
    }

    public static PopupScholarshipFailed parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 50323);
        // Starts from a new instance, so gdMap begins null and ends up holding only entries found
        // in data.
        return proxy.isSupported ? (PopupScholarshipFailed) proxy.result : MessageNano.mergeFrom(new PopupScholarshipFailed(), data);
    }

    public static PopupScholarshipFailed parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 50327);
        // Same as the byte-array form, but reads from an existing stream until its end.
        return proxy.isSupported ? (PopupScholarshipFailed) proxy.result : new PopupScholarshipFailed().mergeFrom(input);
    }
}
