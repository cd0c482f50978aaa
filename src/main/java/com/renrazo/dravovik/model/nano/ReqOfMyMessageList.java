/*
 * Holds a protobuf-nano request message with two int32 fields, offset (field 1) and count (field
 * 2). Each field has a presence bit in bitField0_: setters and mergeFrom turn the bit on, and the
 * clear methods turn it off. computeSerializedSize, writeTo and equals all check those bits, so
 * only fields that were set or parsed go on the wire or count in comparison. The size, write,
 * parse and hashCode methods first ask PatchProxy, and when it reports a supported result they
 * return that value instead of running their own body.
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

public final class ReqOfMyMessageList extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array created lazily by emptyArray; volatile so a thread that sees it
     * non-null also sees the finished array.
     */
    private static volatile ReqOfMyMessageList[] _emptyArray;
    /**
     * Bit value 1 marks offset_ as present and 2 marks count_; a field whose bit is off is not
     * serialized and is treated as absent by equals.
     */
    private int bitField0_;
    private int count_;
    private int offset_;

    /**
     * Returns the same instance on every call after the first; the second null check inside the
     * lock stops two racing threads from each creating an array.
     */
    public static ReqOfMyMessageList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfMyMessageList[0];
                }
            }
        }
        return _emptyArray;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // When the proxy reports a supported result, that value becomes the size and nothing below
        // runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52863);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Offset 5 costs 2 bytes (one tag byte, one varint byte), while a negative offset is
            // sign-extended to a 10-byte varint, so 11 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.offset_);
        }
        return (this.bitField0_ & 2) != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(2, this.count_) : size;
    }

    public int getOffset() {
        return this.offset_;
    }

    public ReqOfMyMessageList setOffset(int value) {
        this.offset_ = value;
        // The bit is set even for 0, so an explicit zero differs from an absent field: it is
        // written and hasOffset reports true.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasOffset() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfMyMessageList clearOffset() {
        this.offset_ = 0;
        // -2 has every bit except the lowest set, so this clears only the offset presence bit.
        this.bitField0_ &= -2;
        return this;
    }

    public int getCount() {
        return this.count_;
    }

    public ReqOfMyMessageList setCount(int value) {
        this.count_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasCount() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfMyMessageList clearCount() {
        this.count_ = 0;
        // -3 masks out bit value 2, leaving the offset bit untouched.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfMyMessageList() {
        clear();
    }

    public ReqOfMyMessageList clear() {
        this.bitField0_ = 0;
        this.offset_ = 0;
        this.count_ = 0;
        // -1 marks the cached serialized size as not yet computed, so the next size query
        // recomputes it rather than reusing a stale value.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order and only when their bit is set; the bytes
        // produced must match what computeSerializedSize reports for the same state.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 52862).isSupported) {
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
    public ReqOfMyMessageList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52864);
        if (proxy.isSupported) {
            return (ReqOfMyMessageList) proxy.result;
        }
        // tag 8 = field 1 (offset), tag 16 = field 2 (count), both varints
        while (true) {
            // A tag packs (fieldNumber << 3) | wireType, so 8 is 1<<3 with wire type 0 and 16 is
            // 2<<3 with wire type 0.
            int tag = input.readTag();
            // Tag 0 means the input is exhausted.
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // A repeated field overwrites the earlier value, so the last occurrence wins;
                // fields already set on this object stay unless the input carries them.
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

    public static ReqOfMyMessageList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 52860);
        // Parses into a fresh instance, so no earlier state carries over; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (ReqOfMyMessageList) proxy.result : (ReqOfMyMessageList) MessageNano.mergeFrom(new ReqOfMyMessageList(), data);
    }

    public static ReqOfMyMessageList parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 52865);
        return proxy.isSupported ? (ReqOfMyMessageList) proxy.result : new ReqOfMyMessageList().mergeFrom(input);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfMyMessageList)) {
            return false;
        }
        ReqOfMyMessageList other = (ReqOfMyMessageList) o;
        // Presence bits and values are both compared, so a cleared field and one explicitly set to
        // 0 are unequal.
        if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || this.offset_ != other.offset_ || (this.bitField0_ & 2) != (other.bitField0_ & 2) || this.count_ != other.count_) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52861);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Ignores presence bits, which still agrees with equals because equal objects have equal
        // values; offset 3 and count 4 give ((527 + nameHash) * 31 + 3) * 31 + 4, with int
        // overflow wrapping.
        return ((527 + getClass().getName().hashCode()) * 31 + this.offset_) * 31 + this.count_;
    }
}
