/*
 * Holds a request message with two int fields, offset and count, and converts it to and from
 * protobuf wire bytes through the nano runtime. Bits 1 and 2 of bitField0_ track which fields were
 * set; writeTo, computeSerializedSize, equals and mergeFrom use those bits, while hashCode mixes
 * in only the values. hashCode, writeTo, computeSerializedSize, mergeFrom and both parseFrom
 * methods call PatchProxy.proxy first and return its result when it reports isSupported; equals
 * and the accessors do not.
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

public final class ReqOfMyNoteList extends MessageNano {

    /**
     * Shared zero-length array, built once by emptyArray under the nano lazy-init lock. It is
     * volatile so that the unlocked check sees it fully built.
     */
    private static volatile ReqOfMyNoteList[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit value 1 marks offset_ as set, and 2 marks count_ as set.
     */
    private int bitField0_;
    private int offset_;
    private int count_;

    /**
     * Calls clear, so both ints start at 0 and neither is marked present.
     */
    public ReqOfMyNoteList() {
        clear();
    }

    public static ReqOfMyNoteList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfMyNoteList[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getOffset() {
        return this.offset_;
    }

    public ReqOfMyNoteList setOffset(int offset) {
        // Stores any int, negatives included, with no range check. Setting 0 still marks the field
        // present, so the 0 is written.
        this.offset_ = offset;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasOffset() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfMyNoteList clearOffset() {
        this.offset_ = 0;
        // -2 is ~1, so only the offset bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public int getCount() {
        return this.count_;
    }

    public ReqOfMyNoteList setCount(int count) {
        this.count_ = count;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasCount() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfMyNoteList clearCount() {
        this.count_ = 0;
        // -3 is ~2, so only the count bit is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfMyNoteList clear() {
        this.bitField0_ = 0;
        this.offset_ = 0;
        this.count_ = 0;
        // -1 marks the cached serialized size as unknown, so a stale length is not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Runs without the PatchProxy check that hashCode and the serialization methods perform.
        if (o == this) {
            return true;
        } else if (!(o instanceof ReqOfMyNoteList)) {
            return false;
        } else {
            ReqOfMyNoteList other = (ReqOfMyNoteList)o;
            // Two messages are equal when offset presence, offset value, count presence and count
            // value all match. Unset fields hold 0 after clear, so they compare equal.
            return (this.bitField0_ & 1) != (other.bitField0_ & 1) ? false : (this.offset_ != other.offset_ ? false : (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.count_ == other.count_);
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52898);
        if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
        } else {
            // Example: offset 5 and count 10 give ((17*31 + nameHash)*31 + 5)*31 + 10, and int
            // overflow wraps silently.
            int result = 17;
            result = 31 * result + this.getClass().getName().hashCode();
            result = 31 * result + this.offset_;
            return 31 * result + this.count_;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 52899);
        if (!proxyResult.isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                // writeInt32 encodes a negative value as a ten-byte varint, so a negative offset
                // costs more space than a small positive one.
                output.writeInt32(1, this.offset_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(2, this.count_);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52900);
        if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
        } else {
            // Must count the same fields as writeTo, under the same bits, so that length prefixes
            // match the written bytes.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.offset_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.count_);
            }

            return size;
        }
    }

    @Override
    public ReqOfMyNoteList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52901);
        if (proxyResult.isSupported) {
            return (ReqOfMyNoteList)proxyResult.result;
        } else {
            while(true) {
                // Tag 8 is field 1 with wire type 0 (varint), 16 is field 2, also a varint, and 0
                // marks the end of input.
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 8:
                        // A later occurrence of field 1 overwrites the earlier value.
                        this.offset_ = input.readInt32();
                        this.bitField0_ |= 1;
                        break;
                    case 16:
                        this.count_ = input.readInt32();
                        this.bitField0_ |= 2;
                        break;
                    default:
                        // Any other tag goes to WireFormatNano.parseUnknownField, and a false result stops parsing
                        // with what was read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static ReqOfMyNoteList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 52903);
        // Parses the complete array into a fresh instance, and malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return proxyResult.isSupported ? (ReqOfMyNoteList)proxyResult.result : MessageNano.mergeFrom(new ReqOfMyNoteList(), data);
    }

    public static ReqOfMyNoteList parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 52902);
        // Parses a fresh instance until the end of input, or until parseUnknownField returns
        // false.
        return proxyResult.isSupported ? (ReqOfMyNoteList)proxyResult.result : (new ReqOfMyNoteList()).mergeFrom(input);
    }
}
