/*
 * Holds a card message with four optional text fields: title, subTitle, schema and bgImg, as
 * protobuf fields 1 to 4. Each field is paired with one presence bit in bitField0_. Setters and
 * mergeFrom set a field's bit, while the clear methods and clear() drop it. writeTo and
 * computeSerializedSize then emit or size only fields whose bit is set, so a field set to "" is
 * still written while a cleared one is not. The setters, equals, hashCode and the encode, size and
 * parse methods first call PatchProxy.proxy and return its result when that result reports
 * isSupported. MultiLayoutModule holds arrays of these cards.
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

public final class MultiLayoutCard extends MessageNano {
    /**
     * Shared zero-length array, created lazily under InternalNano.LAZY_INIT_LOCK. It is volatile
     * so the unlocked first read in emptyArray sees a fully published array.
     */
    private static volatile MultiLayoutCard[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call in this class; the returned PatchProxyResult decides
     * whether the calling method's own body runs at all.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 title, 2 subTitle, 4 schema, 8 bgImg. A bit can be set while its string is
     * "", so hasX, not an empty string, decides whether a field goes on the wire.
     */
    private int bitField0_;
    private String bgImg_;
    private String schema_;
    private String subTitle_;
    private String title_;

    /**
     * Returns the same zero-length array on every call. The lock is taken only while no array
     * exists yet, and the second null check inside it stops two racing threads from each creating
     * one.
     */
    public static MultiLayoutCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MultiLayoutCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public MultiLayoutCard setTitle(String value) {
        // When the proxy reports isSupported, its result replaces the whole setter, including the
        // null check below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 49679);
        if (proxy.isSupported) {
            return (MultiLayoutCard) proxy.result;
        }
        // Null is rejected before the field or its bit changes, so a failed call leaves the card
        // exactly as it was.
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        this.bitField0_ = 1 | this.bitField0_;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public MultiLayoutCard clearTitle() {
        this.title_ = "";
        // -2 is ~1, so only the title bit is dropped: for example, bitField0_ 0b1011 becomes
        // 0b1010.
        this.bitField0_ = this.bitField0_ & -2;
        return this;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    public MultiLayoutCard setSubTitle(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 49669);
        if (proxy.isSupported) {
            return (MultiLayoutCard) proxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.subTitle_ = value;
        this.bitField0_ = 2 | this.bitField0_;
        return this;
    }

    public boolean hasSubTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public MultiLayoutCard clearSubTitle() {
        this.subTitle_ = "";
        // -3 is ~2: bitField0_ 0b1011 & -3 gives 0b1001, leaving title and bgImg marked.
        this.bitField0_ = this.bitField0_ & -3;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public MultiLayoutCard setSchema(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 49676);
        if (proxy.isSupported) {
            return (MultiLayoutCard) proxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.schema_ = value;
        this.bitField0_ = 4 | this.bitField0_;
        return this;
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 4) != 0;
    }

    public MultiLayoutCard clearSchema() {
        this.schema_ = "";
        // -5 is ~4, so only the schema bit is cleared.
        this.bitField0_ = this.bitField0_ & -5;
        return this;
    }

    public String getBgImg() {
        return this.bgImg_;
    }

    public MultiLayoutCard setBgImg(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 49675);
        if (proxy.isSupported) {
            return (MultiLayoutCard) proxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.bgImg_ = value;
        this.bitField0_ = 8 | this.bitField0_;
        return this;
    }

    public boolean hasBgImg() {
        return (this.bitField0_ & 8) != 0;
    }

    public MultiLayoutCard clearBgImg() {
        this.bgImg_ = "";
        // -9 is ~8, so only the bgImg bit is cleared.
        this.bitField0_ = this.bitField0_ & -9;
        return this;
    }

    /**
     * Building through clear() leaves every string as "" rather than null. equals and hashCode
     * call methods on these strings and depend on that.
     */
    public MultiLayoutCard() {
        clear();
    }

    /**
     * Resets all four fields and their bits in place and returns this for chaining. cachedSize -1
     * keeps a size computed before the reset from being reused.
     */
    public MultiLayoutCard clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.subTitle_ = "";
        this.schema_ = "";
        this.bgImg_ = "";
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 49673);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof MultiLayoutCard)) {
            return false;
        }
        MultiLayoutCard multiLayoutCard = (MultiLayoutCard) o;
        // Two cards are equal only when each field agrees in both its presence bit and its string.
        // A title set to "" therefore differs from a cleared title, although both strings are "".
        if ((this.bitField0_ & 1) == (multiLayoutCard.bitField0_ & 1) && this.title_.equals(multiLayoutCard.title_) && (this.bitField0_ & 2) == (multiLayoutCard.bitField0_ & 2) && this.subTitle_.equals(multiLayoutCard.subTitle_) && (this.bitField0_ & 4) == (multiLayoutCard.bitField0_ & 4) && this.schema_.equals(multiLayoutCard.schema_) && (this.bitField0_ & 8) == (multiLayoutCard.bitField0_ & 8) && this.bgImg_.equals(multiLayoutCard.bgImg_)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49670);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Folds the class name and the four strings with multiplier 31. Presence bits are left
        // out, so cards differing only in bits share a hash while equals still tells them apart.
        return (((((((527 + getClass().getName().hashCode()) * 31) + this.title_.hashCode()) * 31) + this.subTitle_.hashCode()) * 31) + this.schema_.hashCode()) * 31 + this.bgImg_.hashCode();
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 49671).isSupported) {
            // Fields go out in number order 1 to 4, each only when its bit is set.
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.title_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.subTitle_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.schema_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeString(4, this.bgImg_);
            }
            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49674);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Each term must match a write in writeTo under the same bit test, or the reported size
        // and the bytes written disagree. The early return on the last field gives the same sum.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.subTitle_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.schema_);
        }
        if ((this.bitField0_ & 8) != 0) {
            return size + CodedOutputByteBufferNano.computeStringSize(4, this.bgImg_);
        }
        return size;
    }

    public MultiLayoutCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 49677);
        if (proxy.isSupported) {
            return (MultiLayoutCard) proxy.result;
        }
        // Reads tags until readTag returns 0 at the end of input. A field seen twice overwrites
        // the earlier value, so the last occurrence wins.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // String tags are field << 3 | 2: 10 is field 1, 18 field 2, 26 field 3 and 34 field
            // 4, which is handled in the final else.
            if (tag == 10) {
                this.title_ = input.readString();
                this.bitField0_ = 1 | this.bitField0_;
            } else if (tag == 18) {
                this.subTitle_ = input.readString();
                this.bitField0_ = 2 | this.bitField0_;
            } else if (tag == 26) {
                this.schema_ = input.readString();
                this.bitField0_ = 4 | this.bitField0_;
            } else if (tag != 34) {
                // Unknown tags are skipped. A false result ends this message's parse and keeps the
                // fields read so far.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.bgImg_ = input.readString();
                this.bitField0_ = 8 | this.bitField0_;
            }
        }
    }

    /**
     * Decodes a whole byte array into a fresh card through MessageNano.mergeFrom. Decoding
     * failures surface as InvalidProtocolBufferNanoException.
     */
    public static MultiLayoutCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 49672);
        if (proxy.isSupported) {
            return (MultiLayoutCard) proxy.result;
        }
        return MessageNano.mergeFrom(new MultiLayoutCard(), data);
    }

    /**
     * Reads from the stream's current position into a fresh card until tag 0 or a stop from
     * parseUnknownField.
     */
    public static MultiLayoutCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 49678);
        if (proxy.isSupported) {
            return (MultiLayoutCard) proxy.result;
        }
        return new MultiLayoutCard().mergeFrom(input);
    }
}
