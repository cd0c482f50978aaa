/*
 * Holds a protobuf-nano request with int32 offset (field 1) and int32 count (field 2), each
 * guarded by a presence bit in bitField0_. Setters and parsing turn a bit on, and the clear
 * methods reset both the value and the bit. Serialization, size and equality look only at fields
 * whose bit is on. Size, write, parse and hashCode first consult PatchProxy and return its result
 * when it is marked supported.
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

public final class ReqOfMyMission extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfMyMission[] _emptyArray;
    /**
     * Presence bits: 1 for offset_, 2 for count_; equals compares these bits as well as the
     * values.
     */
    private int bitField0_;
    private int count_;
    private int offset_;

    /**
     * Double-checked lazy creation under the shared nano lock; after the first call the same empty
     * array is returned every time.
     */
    public static ReqOfMyMission[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfMyMission[0];
                }
            }
        }
        return _emptyArray;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // A supported proxy result replaces the computed size and skips the rest of the method.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52868);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.offset_);
        }
        // Count 300 needs a two-byte varint, so with its tag it adds 3 bytes; an unset count adds
        // nothing.
        return (this.bitField0_ & 2) != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(2, this.count_) : size;
    }

    public int getOffset() {
        return this.offset_;
    }

    public ReqOfMyMission setOffset(int value) {
        this.offset_ = value;
        // Marks offset as present even when value is 0, so it will still be written.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasOffset() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfMyMission clearOffset() {
        this.offset_ = 0;
        // -2 is ~1: only the offset bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public int getCount() {
        return this.count_;
    }

    public ReqOfMyMission setCount(int value) {
        this.count_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasCount() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfMyMission clearCount() {
        this.count_ = 0;
        // -3 is ~2: only the count bit is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfMyMission() {
        clear();
    }

    public ReqOfMyMission clear() {
        this.bitField0_ = 0;
        this.offset_ = 0;
        this.count_ = 0;
        // -1 marks the cached size as stale, forcing a recompute on the next size query.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Output order is field 1 then field 2, each only when present; this has to stay in step
        // with computeSerializedSize for the same state.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 52867).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.offset_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(2, this.count_);
            }
            super.writeTo(output);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfMyMission mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52870);
        if (proxy.isSupported) {
            return (ReqOfMyMission) proxy.result;
        }
        // tag 8 = field 1 (offset), tag 16 = field 2 (count), both varints
        while (true) {
            // Tag 8 is field 1 and tag 16 is field 2, both with wire type 0 (varint).
            int tag = input.readTag();
            // A zero tag signals end of input and finishes the merge.
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // Later occurrences of the same field overwrite earlier ones, and fields absent
                // from the input keep their current values.
                this.offset_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (tag == 16) {
                this.count_ = input.readInt32();
                this.bitField0_ |= 2;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ReqOfMyMission parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 52869);
        // Always parses into a new instance; invalid bytes surface as
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (ReqOfMyMission) proxy.result : (ReqOfMyMission) MessageNano.mergeFrom(new ReqOfMyMission(), data);
    }

    public static ReqOfMyMission parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 52871);
        return proxy.isSupported ? (ReqOfMyMission) proxy.result : new ReqOfMyMission().mergeFrom(input);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfMyMission)) {
            return false;
        }
        ReqOfMyMission other = (ReqOfMyMission) o;
        // An unset field and one set to 0 compare unequal because the presence bits differ.
        if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || this.offset_ != other.offset_ || (this.bitField0_ & 2) != (other.bitField0_ & 2) || this.count_ != other.count_) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52866);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Offset 0 and count 10 give ((527 + nameHash) * 31 + 0) * 31 + 10, computed in wrapping
        // int arithmetic; presence bits do not take part.
        return ((527 + getClass().getName().hashCode()) * 31 + this.offset_) * 31 + this.count_;
    }
}
