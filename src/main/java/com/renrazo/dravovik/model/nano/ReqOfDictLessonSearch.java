/*
 * Models a search request with a query string as field 1 and int offset and count as fields 3 and
 * 4, encoded and decoded through the nano protocol buffer runtime. Setters and mergeFrom record
 * presence in bitField0_, which writeTo, computeSerializedSize and equals read, so only set fields
 * are written and presence is part of equality. query_ stays non-null: it starts and clears to an
 * empty string, setQuery rejects null, and equals and hashCode call methods on it directly.
 * setQuery and the encoding, parsing, equality and hashing methods first ask PatchProxy and return
 * a patch's result when one applies.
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

public final class ReqOfDictLessonSearch extends MessageNano {
    private static volatile ReqOfDictLessonSearch[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 is query_, bit 2 offset_, bit 4 count_; the bits do not follow the field numbers 1, 3
     * and 4.
     */
    private int bitField0_;
    private int count_;
    private int offset_;
    /**
     * Never null: the constructor, clear and clearQuery set it to empty, setQuery refuses null,
     * and readString supplies the parsed value.
     */
    private String query_;

    public static ReqOfDictLessonSearch[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfDictLessonSearch[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getQuery() {
        return this.query_;
    }

    public ReqOfDictLessonSearch setQuery(String value) {
        // When a patch handles the call, its result is returned and neither the null check nor the
        // assignment below runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 51444);
        if (proxy.isSupported) {
            return (ReqOfDictLessonSearch) proxy.result;
        }
        if (value != null) {
            this.query_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        // Null is rejected rather than stored, since equals and hashCode dereference query_.
        throw new NullPointerException();
    }

    public boolean hasQuery() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfDictLessonSearch clearQuery() {
        this.query_ = "";
        // Only bit 1 drops (-2 is ~1); for example bits 7 become 6.
        this.bitField0_ &= -2;
        return this;
    }

    public int getOffset() {
        return this.offset_;
    }

    public ReqOfDictLessonSearch setOffset(int value) {
        this.offset_ = value;
        // Marks offset present even for 0, so it is still sent as field 3.
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasOffset() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfDictLessonSearch clearOffset() {
        this.offset_ = 0;
        // -3 clears only the offset bit: bits 7 become 5.
        this.bitField0_ &= -3;
        return this;
    }

    public int getCount() {
        return this.count_;
    }

    public ReqOfDictLessonSearch setCount(int value) {
        this.count_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasCount() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfDictLessonSearch clearCount() {
        this.count_ = 0;
        // -5 clears only the count bit: bits 7 become 3.
        this.bitField0_ &= -5;
        return this;
    }

    public ReqOfDictLessonSearch() {
        clear();
    }

    public ReqOfDictLessonSearch clear() {
        this.bitField0_ = 0;
        this.query_ = "";
        this.offset_ = 0;
        this.count_ = 0;
        // -1 forces the size to be recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 51446);
        if (!proxy.isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                // Field numbers 1, 3 and 4 must agree with tags 10, 24 and 32 in mergeFrom; the
                // query goes out length-delimited as UTF-8 bytes.
                output.writeString(1, this.query_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(3, this.offset_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeInt32(4, this.count_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51448);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Example: query "ab" alone adds one tag byte, one length byte and two data bytes, 4 in
        // total.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.query_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.offset_);
        }
        if ((this.bitField0_ & 4) != 0) {
            // Last field, so the sum is returned at once.
            return size + CodedOutputByteBufferNano.computeInt32Size(4, this.count_);
        }
        return size;
    }

    @Override
    public ReqOfDictLessonSearch mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51451);
        if (proxy.isSupported) {
            return (ReqOfDictLessonSearch) proxy.result;
        }
        // Tag 10 is field 1 length-delimited (1 * 8 + 2); 24 and 32 are fields 3 and 4 as varints
        // (3 * 8, 4 * 8). Later occurrences overwrite earlier ones.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.query_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag == 24) {
                this.offset_ = input.readInt32();
                this.bitField0_ |= 2;
            } else if (tag == 32) {
                this.count_ = input.readInt32();
                this.bitField0_ |= 4;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 51447);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfDictLessonSearch)) {
            return false;
        }
        ReqOfDictLessonSearch other = (ReqOfDictLessonSearch) o;
        // query_ is compared with String.equals, which relies on it never being null.
        if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.query_.equals(other.query_) && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.offset_ == other.offset_ && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.count_ == other.count_) {
            return true;
        }
        return false;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51445);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // With seed s = (527 + class-name hash) * 31, the result is ((s + query hash) * 31 +
        // offset) * 31 + count, wrapping on int overflow. Presence bits are left out, so equal
        // values give equal hashes whatever their bits.
        return (((((527 + getClass().getName().hashCode()) * 31) + this.query_.hashCode()) * 31) + this.offset_) * 31 + this.count_;
    }

    public static ReqOfDictLessonSearch parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 51449);
        if (proxy.isSupported) {
            return (ReqOfDictLessonSearch) proxy.result;
        }
        // Parses into a fresh, cleared instance, so no earlier state carries over.
        return MessageNano.mergeFrom(new ReqOfDictLessonSearch(), data);
    }

    public static ReqOfDictLessonSearch parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 51450);
        if (proxy.isSupported) {
            return (ReqOfDictLessonSearch) proxy.result;
        }
        // Reads from the stream's current position until end of input or an unskippable tag.
        return new ReqOfDictLessonSearch().mergeFrom(input);
    }
}
