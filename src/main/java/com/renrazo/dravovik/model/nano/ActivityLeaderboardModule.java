/*
 * Holds a protobuf nano message with one string field, name, stored as field 1 with its presence
 * tracked by bit 0 of bitField0_. setName and mergeFrom set the bit. clearName and clear reset it
 * and put name_ back to an empty string. writeTo, computeSerializedSize and equals consult the
 * bit. setName, equals, hashCode, writeTo, computeSerializedSize, mergeFrom and both parseFrom
 * overloads first defer to PatchProxy.proxy and return its result when it reports the call as
 * supported.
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

public final class ActivityLeaderboardModule extends MessageNano {
    private static volatile ActivityLeaderboardModule[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    /**
     * Kept non-null in this class: clear and clearName store "", setName rejects null, and
     * readString supplies a String. This is why equals and hashCode call methods on it without a
     * null check.
     */
    private String name_;

    /**
     * Returns one shared empty array. The inner null check under the lock keeps two racing threads
     * from each creating one.
     */
    public static ActivityLeaderboardModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityLeaderboardModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getName() {
        return this.name_;
    }

    public ActivityLeaderboardModule setName(String name) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 44181);
        if (proxy.isSupported) {
            return (ActivityLeaderboardModule) proxy.result;
        }
        // Null is rejected with NullPointerException before any state changes, which keeps name_
        // non-null.
        if (name != null) {
            this.name_ = name;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasName() {
        return (this.bitField0_ & 1) != 0;
    }

    public ActivityLeaderboardModule clearName() {
        // Resets to "" rather than null; -2 is ~1, so only bit 0 is cleared.
        this.name_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public ActivityLeaderboardModule() {
        clear();
    }

    public ActivityLeaderboardModule clear() {
        this.bitField0_ = 0;
        this.name_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 44178);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ActivityLeaderboardModule)) {
            return false;
        }
        ActivityLeaderboardModule activityLeaderboardModule = (ActivityLeaderboardModule) o;
        // An unset name and a name explicitly set to "" hold the same string but differ in bit 0,
        // so they compare unequal.
        return (this.bitField0_ & 1) == (activityLeaderboardModule.bitField0_ & 1) && this.name_.equals(activityLeaderboardModule.name_);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44176);
        // The bit is left out of the hash. Equal instances share class and name_, so their hashes
        // still agree.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ((527 + getClass().getName().hashCode()) * 31) + this.name_.hashCode();
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 44177).isSupported) {
            return;
        }
        // An empty name set through setName is still written, because only the bit is tested.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeString(1, this.name_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44179);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        // computeStringSize counts tag, length prefix and UTF-8 bytes, under the same bit test
        // writeTo uses.
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(1, this.name_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ActivityLeaderboardModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 44182);
        if (proxy.isSupported) {
            return (ActivityLeaderboardModule) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2. A later
                // occurrence replaces an earlier name.
                if (tag != 10) {
                    // Any other tag goes to WireFormatNano.parseUnknownField. A false return stops parsing with
                    // name_ as read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.name_ = input.readString();
                    this.bitField0_ |= 1;
                }
            } else {
                // Tag 0 means readTag reached the end of input.
                return this;
            }
        }
    }

    public static ActivityLeaderboardModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 44180);
        // Parses a whole byte array into a fresh instance; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (ActivityLeaderboardModule) proxy.result : (ActivityLeaderboardModule) MessageNano.mergeFrom(new ActivityLeaderboardModule(), data);
    }

    public static ActivityLeaderboardModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 44183);
        // Reads from the stream into a new instance and returns it.
        return proxy.isSupported ? (ActivityLeaderboardModule) proxy.result : new ActivityLeaderboardModule().mergeFrom(input);
    }
}
