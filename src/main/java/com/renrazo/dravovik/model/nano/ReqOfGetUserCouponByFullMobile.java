/*
 * Holds a request message with three optional fields, a string fullMobile and two int32 values
 * source and status, and converts it to and from protobuf nano wire bytes. Each setter stores its
 * value and raises one bit in bitField0_ (1, 2 or 4). writeTo, computeSerializedSize and equals
 * all consult those bits, so a field counts as present only once it is set or read from input.
 * Parsing runs through mergeFrom, which both parseFrom overloads wrap for a fresh instance. Nearly
 * every method first asks PatchProxy for a replacement and returns that result when it is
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

public final class ReqOfGetUserCouponByFullMobile extends MessageNano {
    /**
     * Static patch hook passed to each PatchProxy.proxy call below; a result with isSupported set
     * short-circuits the calling method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array, created once under InternalNano.LAZY_INIT_LOCK; volatile so the
     * unlocked read in emptyArray sees a fully built array.
     */
    private static volatile ReqOfGetUserCouponByFullMobile[] _emptyArray;
    /**
     * Presence bits: 1 for fullMobile_, 2 for source_, 4 for status_. A field whose bit is clear
     * is neither written nor treated as set by equals.
     */
    private int bitField0_;
    private String fullMobile_;
    private int source_;
    private int status_;

    public static ReqOfGetUserCouponByFullMobile[] emptyArray() {
        // Double-checked lazy init: the unlocked test skips the lock after the first call, and the
        // second test inside the lock stops two threads from each creating an array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetUserCouponByFullMobile[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getFullMobile() {
        return this.fullMobile_;
    }

    public ReqOfGetUserCouponByFullMobile setFullMobile(String value) {
        // When a supported patch result comes back, it replaces the whole setter, including the
        // null check below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 52038);
        if (result.isSupported) {
            return (ReqOfGetUserCouponByFullMobile) result.result;
        }
        // Null is rejected because equals and hashCode call fullMobile_.equals and
        // fullMobile_.hashCode with no null test; clearFullMobile is the way to unset the field.
        if (value == null) {
            throw new NullPointerException();
        }
        this.fullMobile_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasFullMobile() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetUserCouponByFullMobile clearFullMobile() {
        // Resets to the empty string rather than null for the same reason; -2 is every bit but bit
        // 1, so only the fullMobile flag drops.
        this.fullMobile_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public int getSource() {
        return this.source_;
    }

    public ReqOfGetUserCouponByFullMobile setSource(int value) {
        // Any int, including 0 or a negative value, is accepted and marks the field present, so an
        // explicit 0 is still written, unlike a cleared field.
        this.source_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasSource() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfGetUserCouponByFullMobile clearSource() {
        this.source_ = 0;
        // -3 clears only bit 2, leaving the fullMobile and status flags intact.
        this.bitField0_ &= -3;
        return this;
    }

    public int getStatus() {
        return this.status_;
    }

    public ReqOfGetUserCouponByFullMobile setStatus(int value) {
        this.status_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasStatus() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfGetUserCouponByFullMobile clearStatus() {
        this.status_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public ReqOfGetUserCouponByFullMobile() {
        // Starts from the cleared state, so every field, presence bit and the size cache hold
        // their defaults.
        clear();
    }

    public ReqOfGetUserCouponByFullMobile clear() {
        this.bitField0_ = 0;
        this.fullMobile_ = "";
        this.source_ = 0;
        this.status_ = 0;
        // -1 marks the cached serialized size as not yet computed, so the next size query
        // recomputes it from the reset fields.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 52041);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (o == this) {
            return true;
        } else {
            if (!(o instanceof ReqOfGetUserCouponByFullMobile)) {
                return false;
            }
            ReqOfGetUserCouponByFullMobile other = (ReqOfGetUserCouponByFullMobile) o;
            // Messages match only when every presence bit and every value agree. For example, one
            // built with setSource(0) and one never given a source differ on bit 2 even though
            // both hold 0.
            if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || !this.fullMobile_.equals(other.fullMobile_) || (this.bitField0_ & 2) != (other.bitField0_ & 2) || this.source_ != other.source_ || (this.bitField0_ & 4) != (other.bitField0_ & 4) || this.status_ != other.status_) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52039);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Starts from 527 (17 * 31) plus the class-name hash, then folds in each value with a
        // factor of 31. Presence bits are left out, so messages that equals separates only by bits
        // share a hash, which the equals/hashCode contract allows.
        return ((((((527 + getClass().getName().hashCode()) * 31) + this.fullMobile_.hashCode()) * 31) + this.source_) * 31) + this.status_;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 52040).isSupported) {
            return;
        }
        // Only present fields are written, in field-number order 1, 2, 3.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.fullMobile_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.source_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.status_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52042);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Adds the tag-plus-payload size of each present field to the base size; this total must
        // match what writeTo emits, because MessageNano sizes its output buffer from it.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.fullMobile_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.source_);
        }
        if ((this.bitField0_ & 4) != 0) {
            // Returning early here gives the same total as adding the size and falling through.
            return size + CodedOutputByteBufferNano.computeInt32Size(3, this.status_);
        }
        return size;
    }

    @Override
    public ReqOfGetUserCouponByFullMobile mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52044);
        if (result.isSupported) {
            return (ReqOfGetUserCouponByFullMobile) result.result;
        }
        while (true) {
            // A tag is (field number << 3) | wire type: 10 is field 1 as a length-delimited
            // string, 16 is field 2 as a varint, and 24 is field 3 as a varint. Tag 0 means the
            // input is exhausted.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (tag != 16) {
                    if (tag != 24) {
                        // Any other tag is skipped; a false return from parseUnknownField ends
                        // parsing with the fields read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.status_ = input.readInt32();
                        this.bitField0_ |= 4;
                    }
                } else {
                    this.source_ = input.readInt32();
                    this.bitField0_ |= 2;
                }
            } else {
                // A repeated field number overwrites the earlier value, so the last one wins.
                // Nothing is cleared first, so fields absent from the input keep their current
                // values.
                this.fullMobile_ = input.readString();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfGetUserCouponByFullMobile parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 52043);
        if (result.isSupported) {
            return (ReqOfGetUserCouponByFullMobile) result.result;
        }
        // Decodes a whole byte array into a new instance; malformed bytes surface as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfGetUserCouponByFullMobile(), data);
    }

    public static ReqOfGetUserCouponByFullMobile parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 52045);
        if (result.isSupported) {
            return (ReqOfGetUserCouponByFullMobile) result.result;
        }
        // Reads from the stream's current position until tag 0 or until parseUnknownField declines
        // a field.
        return new ReqOfGetUserCouponByFullMobile().mergeFrom(input);
    }
}
