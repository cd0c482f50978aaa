/*
 * Holds a small protobuf nano message with an int32 activity type in field 1 and an int64 activity
 * id in field 2. Each field is paired with a bit in bitField0_ that records whether it was set.
 * Setters, clear methods and mergeFrom keep each value and its bit in step, and writeTo,
 * computeSerializedSize, equals and hashCode read those bits. hashCode, writeTo,
 * computeSerializedSize, mergeFrom and both parseFrom overloads first ask PatchProxy.proxy. When
 * it reports the call as supported, they return its result instead of running their own body.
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

public final class ActivityInfo extends MessageNano {
    /**
     * Shared zero-length array, built on the first call to emptyArray. It is volatile so the
     * double-checked lock there hands the finished array to other threads.
     */
    private static volatile ActivityInfo[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call in this class; nothing shown here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long activityId_;
    private int activityType_;
    /**
     * Presence bits: bit 0 (value 1) marks activityType_ and bit 1 (value 2) marks activityId_.
     * writeTo tests only these bits, so a field set to 0 through its setter is still written.
     */
    private int bitField0_;

    /**
     * Returns the same empty array on every call. The second null check inside the lock stops two
     * threads that both saw null from each creating an array.
     */
    public static ActivityInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getActivityType() {
        return this.activityType_;
    }

    public ActivityInfo setActivityType(int activityType) {
        this.activityType_ = activityType;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasActivityType() {
        return (this.bitField0_ & 1) != 0;
    }

    public ActivityInfo clearActivityType() {
        this.activityType_ = 0;
        // -2 is ~1, so only bit 0 is cleared and the activityId_ bit is kept. The value goes back
        // to 0 so equals and hashCode treat it like a field that was never set.
        this.bitField0_ &= -2;
        return this;
    }

    public long getActivityId() {
        return this.activityId_;
    }

    public ActivityInfo setActivityId(long activityId) {
        this.activityId_ = activityId;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasActivityId() {
        return (this.bitField0_ & 2) != 0;
    }

    public ActivityInfo clearActivityId() {
        this.activityId_ = 0L;
        // -3 is ~2, so only bit 1 is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public ActivityInfo() {
        // Starts from clear() so every field, presence bit and cachedSize begin at their defaults.
        clear();
    }

    public ActivityInfo clear() {
        this.bitField0_ = 0;
        this.activityType_ = 0;
        this.activityId_ = 0L;
        // -1 marks the cached serialized size as not yet known, so it is worked out again after
        // this reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ActivityInfo)) {
            return false;
        }
        ActivityInfo activityInfo = (ActivityInfo) o;
        // Presence bits are compared along with values. A type explicitly set to 0 therefore
        // differs from one never set, although both hold 0.
        return (this.bitField0_ & 1) == (activityInfo.bitField0_ & 1) && this.activityType_ == activityInfo.activityType_ && (this.bitField0_ & 2) == (activityInfo.bitField0_ & 2) && this.activityId_ == activityInfo.activityId_;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44170);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // 527 is 17 * 31. The class name hash goes in first, then activityType_, with each step
        // multiplied by 31; presence bits are left out.
        int hashCode = (((527 + getClass().getName().hashCode()) * 31) + this.activityType_) * 31;
        long activityId = this.activityId_;
        // Folds the 64-bit id into 32 bits by XOR of its halves: id 0x1_00000002 gives 2 ^ 1 = 3.
        return hashCode + ((int) (activityId ^ (activityId >>> 32)));
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 44171).isSupported) {
            return;
        }
        // Fields go out in field-number order and only when their bit is set.
        // computeSerializedSize tests the same bits so its count matches these bytes.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeInt32(1, this.activityType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.writeInt64(2, this.activityId_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44172);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the base-class size, then adds each field writeTo would emit, tag included.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.activityType_);
        }
        return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(2, this.activityId_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ActivityInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 44173);
        if (proxy.isSupported) {
            return (ActivityInfo) proxy.result;
        }
        while (true) {
            // readTag returns 0 at end of input, which ends the loop. A tag is (field << 3) | wire
            // type: 8 is field 1 as a varint and 16 is field 2 as a varint.
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 16) {
                        // Any other tag goes to WireFormatNano.parseUnknownField. A false return stops parsing and
                        // keeps the fields read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Merging into an instance that already holds an id overwrites it, so a
                        // repeated field 2 keeps the last value read.
                        this.activityId_ = input.readInt64();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.activityType_ = input.readInt32();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    public static ActivityInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 44174);
        // Parses a whole byte array into a fresh instance; malformed data surfaces as
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (ActivityInfo) proxy.result : (ActivityInfo) MessageNano.mergeFrom(new ActivityInfo(), data);
    }

    public static ActivityInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 44175);
        // Reads into a new instance until tag 0 or until parseUnknownField returns false.
        return proxy.isSupported ? (ActivityInfo) proxy.result : new ActivityInfo().mergeFrom(input);
    }
}
