/*
 * Holds a title string and two int32 counts (finish amount and required amount) as a protobuf nano
 * message, and reads and writes the wire format. Bits 1, 2 and 4 of bitField0_ track which of
 * title_, finishAmount_ and requiredAmount_ is set, and writeTo, computeSerializedSize and equals
 * depend on them. mergeFrom reads string field 1 and varint fields 2 and 3, and a later value
 * overwrites an earlier one. The parseFrom helpers wrap mergeFrom around new instances. The title
 * setter, equals, hashCode, serialization and parsing defer first to the patch proxy, while the
 * int setters, clearers and clear do not.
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

public final class ScholarshipUserFinish extends MessageNano {
    /**
     * Hook passed to PatchProxy.proxy; a result the proxy marks as supported replaces the method
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array built lazily by emptyArray; volatile so the unlocked check sees a
     * finished array.
     */
    private static volatile ScholarshipUserFinish[] _emptyArray;
    /**
     * Presence bits: 1 for title_, 2 for finishAmount_ and 4 for requiredAmount_.
     */
    private int bitField0_;
    private int finishAmount_;
    private int requiredAmount_;
    private String title_;

    /**
     * The repeated null check inside the lock keeps two racing threads from storing two different
     * arrays.
     */
    public static ScholarshipUserFinish[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ScholarshipUserFinish[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public ScholarshipUserFinish setTitle(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 58465);
        if (proxy.isSupported) {
            return (ScholarshipUserFinish) proxy.result;
        }
        // Null is rejected here, so title_ never becomes null through this setter and equals and
        // hashCode can call methods on it.
        if (str == null) {
            throw new NullPointerException();
        }
        this.title_ = str;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public ScholarshipUserFinish clearTitle() {
        this.title_ = "";
        // -2 has every bit set except 1, so only the title's presence bit is dropped.
        this.bitField0_ &= -2;
        return this;
    }

    public int getFinishAmount() {
        return this.finishAmount_;
    }

    /**
     * Any int is accepted, including negatives, which take ten bytes as an int32 varint on the
     * wire.
     */
    public ScholarshipUserFinish setFinishAmount(int i) {
        this.finishAmount_ = i;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasFinishAmount() {
        return (this.bitField0_ & 2) != 0;
    }

    public ScholarshipUserFinish clearFinishAmount() {
        this.finishAmount_ = 0;
        // -3 has every bit set except 2, so only the finish amount bit is dropped.
        this.bitField0_ &= -3;
        return this;
    }

    public int getRequiredAmount() {
        return this.requiredAmount_;
    }

    public ScholarshipUserFinish setRequiredAmount(int i) {
        this.requiredAmount_ = i;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasRequiredAmount() {
        return (this.bitField0_ & 4) != 0;
    }

    public ScholarshipUserFinish clearRequiredAmount() {
        this.requiredAmount_ = 0;
        // -5 has every bit set except 4, so only the required amount bit is dropped.
        this.bitField0_ &= -5;
        return this;
    }

    public ScholarshipUserFinish() {
        // Starts with an empty title, both counts at 0, no presence bits and no cached size.
        clear();
    }

    public ScholarshipUserFinish clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.finishAmount_ = 0;
        this.requiredAmount_ = 0;
        // -1 marks the cached size as not yet computed, so it is recomputed on the next query.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 58461);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ScholarshipUserFinish)) {
            return false;
        }
        ScholarshipUserFinish scholarshipUserFinish = (ScholarshipUserFinish) obj;
        // Presence bits are compared as well as values, so an unset count and a count explicitly
        // set to 0 are not equal.
        if ((this.bitField0_ & 1) == (scholarshipUserFinish.bitField0_ & 1) && this.title_.equals(scholarshipUserFinish.title_) && (this.bitField0_ & 2) == (scholarshipUserFinish.bitField0_ & 2) && this.finishAmount_ == scholarshipUserFinish.finishAmount_ && (this.bitField0_ & 4) == (scholarshipUserFinish.bitField0_ & 4) && this.requiredAmount_ == scholarshipUserFinish.requiredAmount_) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58459);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The counts are added directly as their own hashes; presence bits are left out, which
        // stays consistent with equals because equal messages also share all three values.
        return ((((((527 + getClass().getName().hashCode()) * 31) + this.title_.hashCode()) * 31) + this.finishAmount_) * 31) + this.requiredAmount_;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 58460);
        if (proxy.isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // Only fields whose bit is set are written, so a count set to 0 is still emitted while
            // an unset one is not.
            codedOutputByteBufferNano.writeInt32(2, this.finishAmount_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.writeInt32(3, this.requiredAmount_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58462);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must add up exactly what writeTo emits; for example, requiredAmount set to -1 adds 1 tag
        // byte plus 10 varint bytes, giving 11.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.finishAmount_);
        }
        return (this.bitField0_ & 4) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(3, this.requiredAmount_) : computeSerializedSize;
    }

    @Override
    public ScholarshipUserFinish mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 58466);
        if (proxy.isSupported) {
            return (ScholarshipUserFinish) proxy.result;
        }
        while (true) {
            // 0 means end of input; 10 is field 1 with wire type 2 (1<<3 | 2), and 16 and 24 are
            // fields 2 and 3 with varint wire type 0 (2<<3 and 3<<3).
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 10) {
                    if (tag != 16) {
                        if (tag != 24) {
                            // Unknown fields are skipped; false means an end-group tag was read,
                            // which ends this message.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.requiredAmount_ = input.readInt32();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.finishAmount_ = input.readInt32();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    public static ScholarshipUserFinish parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 58464);
        if (proxy.isSupported) {
            return (ScholarshipUserFinish) proxy.result;
        }
        // Parses the whole byte array into a new instance and throws
        // InvalidProtocolBufferNanoException on malformed input.
        return MessageNano.mergeFrom(new ScholarshipUserFinish(), data);
    }

    public static ScholarshipUserFinish parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 58463);
        if (proxy.isSupported) {
            return (ScholarshipUserFinish) proxy.result;
        }
        // Reads until the end of input or an end-group tag.
        return new ScholarshipUserFinish().mergeFrom(input);
    }
}
