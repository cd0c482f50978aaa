/*
 * Holds a two-field protobuf nano request: a string at field 1 and an int32 at field 2. Each field
 * has a bit in bitField0_ that records whether it was set. Setters and mergeFrom turn the bit on,
 * and the clear methods turn it off. writeTo and computeSerializedSize emit only fields whose bit
 * is on, so a field explicitly set to its default still goes on the wire. Several methods first
 * ask PatchProxy and, when it reports isSupported, return its result instead of running their own
 * body.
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

public final class ReqOfSuggestVocabulary extends MessageNano {
    /**
     * Shared zero-length array that emptyArray builds lazily and keeps once set; it is volatile so
     * a thread that sees it non-null also sees the finished array.
     */
    private static volatile ReqOfSuggestVocabulary[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 0 marks query_ as present and bit 1 marks count_. Values are kept apart from presence,
     * so an unset field still holds its default and presence must be read from these bits.
     */
    private int bitField0_;
    private int count_;
    private String query_;

    /**
     * Double-checked lazy init under InternalNano.LAZY_INIT_LOCK: the outer null test skips the
     * lock once the array is built, and the inner one stops two racing threads from each creating
     * an array.
     */
    public static ReqOfSuggestVocabulary[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfSuggestVocabulary[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfSuggestVocabulary() {
        // clear() gives a fresh instance its defaults: no bits set, empty query, zero count and
        // cachedSize -1.
        clear();
    }

    public String getQuery() {
        return this.query_;
    }

    public ReqOfSuggestVocabulary setQuery(String query) {
        // When PatchProxy reports isSupported, its result is returned and the null check and field
        // update below never run.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 53524);
        if (proxy.isSupported) {
            return (ReqOfSuggestVocabulary) proxy.result;
        }
        // Null is refused so query_ stays non-null, which equals and hashCode rely on when they
        // call query_.equals and query_.hashCode.
        if (query == null) {
            throw new NullPointerException();
        }
        this.query_ = query;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasQuery() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfSuggestVocabulary clearQuery() {
        this.query_ = "";
        // -2 is ~1, so only bit 0 is cleared; for bitField0_ 3 the result is 2, which leaves
        // count_ marked present.
        this.bitField0_ &= -2;
        return this;
    }

    public int getCount() {
        return this.count_;
    }

    /**
     * Takes any int, zero included; setting 0 still turns on bit 1, so the field is written.
     */
    public ReqOfSuggestVocabulary setCount(int count) {
        this.count_ = count;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasCount() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfSuggestVocabulary clearCount() {
        this.count_ = 0;
        // -3 is ~2, so only bit 1 is cleared; bitField0_ 3 becomes 1.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfSuggestVocabulary clear() {
        this.bitField0_ = 0;
        this.query_ = "";
        this.count_ = 0;
        // cachedSize -1 marks the size as not yet computed, so a later size query recomputes it
        // from the current fields.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 53521).isSupported) {
            // This method and computeSerializedSize must test the same bits, or the size reported
            // before writing will not match the bytes written.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeString(1, this.query_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeInt32(2, this.count_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53523);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.query_);
        }
        // Example: query "hi" and count 5 both set gives 1 tag + 1 length + 2 string bytes, plus 1
        // tag + 1 varint byte, for 6 bytes. A negative count takes 10 varint bytes.
        return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, this.count_) : computeSerializedSize;
    }

    public ReqOfSuggestVocabulary mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 53525);
        if (proxy.isSupported) {
            return (ReqOfSuggestVocabulary) proxy.result;
        }
        // A tag is the field number shifted left 3 and ORed with the wire type: 10 is field 1
        // length-delimited, and 16 is field 2 varint. 0 ends input. Other tags go to
        // parseUnknownField, and its false return stops the loop. A repeated field overwrites the
        // earlier value, and fields absent from the input keep what they held.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (tag != 16) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.count_ = input.readInt32();
                    this.bitField0_ |= 2;
                }
            } else {
                this.query_ = input.readString();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfSuggestVocabulary parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 53526);
        // Parses the whole array into a fresh instance; malformed bytes surface as
        // InvalidProtocolBufferNanoException from MessageNano.mergeFrom.
        return proxy.isSupported ? (ReqOfSuggestVocabulary) proxy.result : MessageNano.mergeFrom(new ReqOfSuggestVocabulary(), bytes);
    }

    public static ReqOfSuggestVocabulary parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 53519);
        return proxy.isSupported ? (ReqOfSuggestVocabulary) proxy.result : new ReqOfSuggestVocabulary().mergeFrom(input);
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 53522);
        boolean equal = true;
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReqOfSuggestVocabulary)) {
            return false;
        }
        ReqOfSuggestVocabulary reqOfSuggestVocabulary = (ReqOfSuggestVocabulary) obj;
        // Presence bits and values must both match, so a message with count 0 set differs from one
        // where count is unset, even though both hold 0.
        if (!((this.bitField0_ & 1) == (reqOfSuggestVocabulary.bitField0_ & 1) && this.query_.equals(reqOfSuggestVocabulary.query_) && (this.bitField0_ & 2) == (reqOfSuggestVocabulary.bitField0_ & 2) && this.count_ == reqOfSuggestVocabulary.count_)) {
            equal = false;
        }
        return equal;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53520);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Mixes the class name, query_ and count_ with factor 31 but leaves out bitField0_. Two
        // messages that differ only in presence are unequal yet share a hash, which is allowed.
        return ((((527 + getClass().getName().hashCode()) * 31) + this.query_.hashCode()) * 31) + this.count_;
    }
}
