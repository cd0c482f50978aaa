/*
 * Request message carrying a nested ReviewRecord as field 1 and a termDate_ string as field 2,
 * converted to and from the protobuf nano wire format. termDate_ has presence bit 1, so it is
 * written only after setTermDate or parsing, while record is written whenever it is non-null.
 * setTermDate, equals, hashCode, writeTo, computeSerializedSize, mergeFrom and both parseFrom
 * overloads first ask PatchProxy and return its result when it reports isSupported.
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

public final class ReqOfCommitReviewAnswer extends MessageNano {
    /**
     * Shared zero-length array for emptyArray, published through the volatile field after
     * double-checked initialisation.
     */
    private static volatile ReqOfCommitReviewAnswer[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 records that termDate_ was set.
     */
    private int bitField0_;
    /**
     * Nested record; null means absent, as it has no presence bit.
     */
    public ReviewRecord record;
    private String termDate_;

    public static ReqOfCommitReviewAnswer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfCommitReviewAnswer[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfCommitReviewAnswer() {
        clear();
    }

    public String getTermDate() {
        return this.termDate_;
    }

    /**
     * Stores the value, sets bit 1 and returns this. A null value throws NullPointerException
     * without changing the message. When PatchProxy handles the call, its result, possibly null,
     * is returned.
     */
    public ReqOfCommitReviewAnswer setTermDate(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 51280);
        if (!proxy.isSupported) {
            if (value != null) {
                this.termDate_ = value;
                this.bitField0_ = 1 | this.bitField0_;
                return this;
            }
            throw new NullPointerException();
        } else if (proxy.result != null) {
            return (ReqOfCommitReviewAnswer) proxy.result;
        } else {
            return null;
        }
    }

    public boolean hasTermDate() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 is ~1, so only the term-date bit is cleared; the value becomes "" rather than null.
     */
    public ReqOfCommitReviewAnswer clearTermDate() {
        this.termDate_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    /**
     * Resets both fields and the bit; cachedSize -1 forces the serialized size to be recomputed.
     */
    public ReqOfCommitReviewAnswer clear() {
        this.bitField0_ = 0;
        this.record = null;
        this.termDate_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 51283);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfCommitReviewAnswer)) {
            return false;
        }
        ReqOfCommitReviewAnswer other = (ReqOfCommitReviewAnswer) o;
        // record is compared first, with null matching only null; then termDate_ must agree in
        // both presence and value.
        if (this.record == null) {
            if (other.record != null) {
                return false;
            }
        } else if (!this.record.equals(other.record)) {
            return false;
        }
        return (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.termDate_.equals(other.termDate_);
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51281);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int result = (527 + getClass().getName().hashCode()) * 31;
        // Combines the class name hash, record's hash (0 when null) and termDate_'s hash with
        // factor 31; presence is left out, so equal messages always hash alike.
        return (result + (this.record != null ? this.record.hashCode() : 0)) * 31 + this.termDate_.hashCode();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 51282).isSupported) {
            // Field 1 is written before field 2, keeping field-number order.
            if (this.record != null) {
                output.writeMessage(1, this.record);
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(2, this.termDate_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51284);
        if (!proxy.isSupported) {
            // Must mirror writeTo's conditions exactly, or a length prefix computed from this size
            // would not match the written bytes.
            int size = super.computeSerializedSize();
            if (this.record != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.record);
            }
            if ((this.bitField0_ & 1) != 0) {
                return size + CodedOutputByteBufferNano.computeStringSize(2, this.termDate_);
            }
            return size;
        } else {
            return ((Integer) proxy.result).intValue();
        }
    }

    @Override
    public ReqOfCommitReviewAnswer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51287);
        if (proxy.isSupported) {
            return (ReqOfCommitReviewAnswer) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is 1<<3 | 2 (field 1, length-delimited). A repeated record merges into the
            // existing object instead of replacing it.
            if (tag == 10) {
                if (this.record == null) {
                    this.record = new ReviewRecord();
                }
                input.readMessage(this.record);
            } else if (tag != 18) {
                // Unknown tags are skipped and not kept; a false return (end-group tag) ends
                // parsing early.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Tag 18 is field 2, length-delimited; when it appears twice, the last string
                // wins.
                this.termDate_ = input.readString();
                this.bitField0_ |= 1;
            }
        }
    }

    /**
     * Parses a complete byte array; malformed bytes raise InvalidProtocolBufferNanoException. A
     * null return only comes from a PatchProxy result.
     */
    public static ReqOfCommitReviewAnswer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, (Object) null, changeQuickRedirect, true, 51285);
        if (!proxy.isSupported) {
            return MessageNano.mergeFrom(new ReqOfCommitReviewAnswer(), data);
        }
        if (proxy.result != null) {
            return (ReqOfCommitReviewAnswer) proxy.result;
        }
        return null;
    }

    /**
     * Reads into a new, cleared message until tag 0 or an end-group tag.
     */
    public static ReqOfCommitReviewAnswer parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, (Object) null, changeQuickRedirect, true, 51286);
        if (proxy.isSupported) {
            return (ReqOfCommitReviewAnswer) proxy.result;
        }
        return new ReqOfCommitReviewAnswer().mergeFrom(input);
    }
}
