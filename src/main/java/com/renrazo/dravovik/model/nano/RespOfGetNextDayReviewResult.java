/*
 * Holds one response message in the protobuf nano wire format: an error number (field 1), an error
 * text (field 2) and a nested GetNextDayReviewResultResponse in data (field 3). Presence of the
 * two scalar fields is kept in bitField0_, while data counts as present whenever it is non-null.
 * writeTo, computeSerializedSize and equals all read those bits, so every setter and clearer
 * updates the bit together with the value. Most methods first ask the PatchProxy hook and, when it
 * reports support, return its result and skip their own body.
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

public final class RespOfGetNextDayReviewResult extends MessageNano {
    /**
     * Shared zero-length array, built lazily once; volatile so a thread reading it outside the
     * lock sees the finished array.
     */
    private static volatile RespOfGetNextDayReviewResult[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    public GetNextDayReviewResultResponse data;
    private int errNo_;
    private String errTips_;
    /**
     * Presence flags: bit value 1 means errNo_ was set, bit value 2 means errTips_ was set.
     */
    private int bitField0_;
    public static RespOfGetNextDayReviewResult[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Second null check inside the lock stops two threads that both saw null from each
                // creating an array.
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetNextDayReviewResult[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    
    public RespOfGetNextDayReviewResult setErrNo(int value) {
        this.errNo_ = value;
        
        // Marks field 1 present, so it is serialized even when the value is 0.
        this.bitField0_ |= 1;
        return this;
    }

    
    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    
    public RespOfGetNextDayReviewResult clearErrNo() {
        this.errNo_ = 0;
        // -2 is all ones except the lowest bit, so only the errNo_ flag is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    
    public String getErrTips() {
        return this.errTips_;
    }

    
    public RespOfGetNextDayReviewResult setErrTips(String value) {
        // When the hook reports support, its result is returned and the null check and assignment
        // below are skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55466);
        if (proxy.isSupported) {
            return (RespOfGetNextDayReviewResult) proxy.result;
        }
        // Rejects null so errTips_ stays non-null; equals and hashCode call methods on it without
        // checking.
        if (value == null) {
            throw new NullPointerException();
        }
        this.errTips_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    
    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    
    public RespOfGetNextDayReviewResult clearErrTips() {
        this.errTips_ = "";
        // -3 is all ones except bit value 2, so only the errTips_ flag is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    
    public RespOfGetNextDayReviewResult() {
        clear();
    }

    
    public RespOfGetNextDayReviewResult clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.data = null;
        // -1 marks the cached serialized size as not yet computed, so it is worked out again after
        // the fields change.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 55469);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfGetNextDayReviewResult)) {
            return false;
        }
        RespOfGetNextDayReviewResult other = (RespOfGetNextDayReviewResult) o;
        // Messages differ when one has a field set and the other not, even if the stored values
        // match; e.g. errNo_ 0 set versus errNo_ 0 unset is unequal.
        if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || this.errNo_ != other.errNo_ || (this.bitField0_ & 2) != (other.bitField0_ & 2) || !this.errTips_.equals(other.errTips_)) {
            return false;
        }
        if (this.data == null) {
            if (other.data != null) {
                return false;
            }
        } else if (!this.data.equals(other.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55467);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Presence bits are left out of the hash, which still agrees with equals because equal
        // messages also hold equal values; a null data adds 0.
        return ((((getClass().getName().hashCode() + 527) * 31 + this.errNo_) * 31 + this.errTips_.hashCode()) * 31) + (this.data == null ? i : this.data.hashCode());
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 55468).isSupported) {
            // Scalar fields are written only when their bit is set; data has no bit and is written
            // whenever non-null.
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.errTips_);
            }
            if (this.data != null) {
                output.writeMessage(3, this.data);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55470);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if (this.data != null) {
            // Adds the size of field 3's tag, its length prefix and the nested message body.
            return size + CodedOutputByteBufferNano.computeMessageSize(3, this.data);
        }
        return size;
    }

    @Override
    public RespOfGetNextDayReviewResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55473);
        if (proxy.isSupported) {
            return (RespOfGetNextDayReviewResult) proxy.result;
        }
        while (true) {
            // A tag is the field number times 8 plus the wire type: 8 is field 1 as varint
            // (1*8+0), 18 is field 2 length-delimited (2*8+2), 26 is field 3 length-delimited
            // (3*8+2); 0 means the input is used up.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                // An existing data object is reused, so a repeated field 3 merges into it, while a
                // repeated scalar field simply overwrites the earlier value.
                if (this.data == null) {
                    this.data = new GetNextDayReviewResultResponse();
                }
                input.readMessage(this.data);
            } else if (WireFormatNano.parseUnknownField(input, tag)) {
            } else {
                // Reached when parseUnknownField returns false, such as on an end-group tag; other
                // unknown fields are skipped and discarded while the loop goes on.
                return this;
            }
        }
    }

    public static RespOfGetNextDayReviewResult parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 55472);
        if (proxy.isSupported) {
            return (RespOfGetNextDayReviewResult) proxy.result;
        }
        // Parses a whole byte array into a fresh instance; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfGetNextDayReviewResult(), input);
    }

    public static RespOfGetNextDayReviewResult parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 55471);
        if (proxy.isSupported) {
            return (RespOfGetNextDayReviewResult) proxy.result;
        }
        // Reads from the stream's current position until a zero or end-group tag stops mergeFrom.
        return new RespOfGetNextDayReviewResult().mergeFrom(input);
    }
}
