/*
 * Holds a protobuf nano message with two int32 fields: wsMessageType_ on field number 1 and
 * messageDisplaySite_ on field number 2. Each field has a presence bit in bitField0_. Setters
 * store a value and raise its bit, and the clear methods zero the value and drop the bit. writeTo
 * and computeSerializedSize emit only fields whose bit is set, so an unset field and a field
 * explicitly set to 0 serialize differently. mergeFrom reads tags until the input ends, and both
 * parseFrom helpers merge into a fresh instance. The serialization, parsing and hashing methods
 * first ask PatchProxy whether a replacement handles the call, and if so they return its result.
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

public final class ReqOfReportWSMessageShowed extends MessageNano {
    /**
     * Passed to each PatchProxy.proxy call in this class to decide whether a replacement handles
     * that call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so that the double-checked initialization in emptyArray publishes the array safely
     * to other threads.
     */
    private static volatile ReqOfReportWSMessageShowed[] _emptyArray;
    /**
     * Presence bits: 1 marks wsMessageType_ as set and 2 marks messageDisplaySite_ as set; equals
     * and the serialization methods read them.
     */
    private int bitField0_;
    private int messageDisplaySite_;
    private int wsMessageType_;

    /**
     * Builds the shared zero-length array once under the library-wide lazy-init lock. The second
     * null check stops two racing threads from each creating an array, so every caller gets the
     * same instance.
     */
    public static ReqOfReportWSMessageShowed[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfReportWSMessageShowed[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getWsMessageType() {
        return this.wsMessageType_;
    }

    public ReqOfReportWSMessageShowed setWsMessageType(int value) {
        this.wsMessageType_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasWsMessageType() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfReportWSMessageShowed clearWsMessageType() {
        this.wsMessageType_ = 0;
        // -2 is ~1 in two's complement, so only bit 1 is cleared and the messageDisplaySite_ bit
        // is kept.
        this.bitField0_ &= -2;
        return this;
    }

    public int getMessageDisplaySite() {
        return this.messageDisplaySite_;
    }

    public ReqOfReportWSMessageShowed setMessageDisplaySite(int value) {
        this.messageDisplaySite_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasMessageDisplaySite() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfReportWSMessageShowed clearMessageDisplaySite() {
        this.messageDisplaySite_ = 0;
        // -3 is ~2, so only the messageDisplaySite_ bit is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfReportWSMessageShowed() {
        // Runs clear so that a new instance starts in exactly the state a reset leaves.
        clear();
    }

    public ReqOfReportWSMessageShowed clear() {
        this.bitField0_ = 0;
        this.wsMessageType_ = 0;
        this.messageDisplaySite_ = 0;
        // -1 marks the cached size as not yet computed, so the next size request recomputes it
        // instead of reusing a stale figure.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When a replacement handles the call, nothing is written here.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 53346).isSupported) {
            return;
        }
        // Fields are written in ascending field-number order, and only when their presence bit is
        // set.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.wsMessageType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.messageDisplaySite_);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53347);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.wsMessageType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // Returning the sum here gives the same result as adding to size and falling through.
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.messageDisplaySite_);
        }
        return size;
    }

    public ReqOfReportWSMessageShowed mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 53348);
        if (proxy.isSupported) {
            return (ReqOfReportWSMessageShowed) proxy.result;
        }
        while (true) {
            // readTag returns 0 at end of input. A tag is (field number << 3) | wire type, so 8 is
            // field 1 as a varint and 16 is field 2 as a varint.
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 16) {
                        // Any other tag is skipped. parseUnknownField returns false on an
                        // end-group tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // If the field repeats in the input, the last value read wins.
                        this.messageDisplaySite_ = input.readInt32();
                        this.bitField0_ |= 2;
                    }
                } else {
                    // The varint is consumed before the check, so a rejected value still advances
                    // the stream. For example, 50 is read, is not in the list below, and leaves
                    // both wsMessageType_ and bit 1 unchanged.
                    int value = input.readInt32();
                    // Unknown enum values are skipped
                    if (value == 9999 || value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5 || value == 6 || value == 7 || value == 8 || value == 9 || value == 10 || value == 11 || value == 12 || value == 13 || value == 14 || value == 15 || value == 16 || value == 17 || value == 18 || value == 19 || value == 20 || value == 21 || value == 100 || value == 101 || value == 102) {
                        this.wsMessageType_ = value;
                        this.bitField0_ |= 1;
                    }
                }
            } else {
                return this;
            }
        }
    }

    public static ReqOfReportWSMessageShowed parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 53349);
        if (proxy.isSupported) {
            return (ReqOfReportWSMessageShowed) proxy.result;
        }
        // Malformed bytes surface as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfReportWSMessageShowed(), data);
    }

    public static ReqOfReportWSMessageShowed parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 53350);
        if (proxy.isSupported) {
            return (ReqOfReportWSMessageShowed) proxy.result;
        }
        return new ReqOfReportWSMessageShowed().mergeFrom(input);
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53345);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Mixes only the values, not the presence bits, starting from 527 and multiplying by 31
        // per field. Objects that equals treats as equal therefore always hash alike, while an
        // unset field and one set to 0 share a hash.
        return ((((getClass().getName().hashCode() + 527) * 31) + this.wsMessageType_) * 31) + this.messageDisplaySite_;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfReportWSMessageShowed)) {
            return false;
        }
        ReqOfReportWSMessageShowed other = (ReqOfReportWSMessageShowed) o;
        // Presence bits must match as well as values. A fresh instance and one with wsMessageType_
        // set to 0 both hold 0, but bit 1 differs, so the result is false.
        if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.wsMessageType_ == other.wsMessageType_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.messageDisplaySite_ == other.messageDisplaySite_) {
            return true;
        }
        return false;
    }
}
