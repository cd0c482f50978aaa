/*
 * Models a message with two optional strings, category as field 1 and simple as field 2, whose
 * presence is tracked in bitField0_ separately from their values. Setters store a non-null value
 * and raise that field's bit, and the clear methods restore "" and drop it. writeTo and
 * computeSerializedSize include a field only when its bit is set, and equals compares both bits
 * and values, so a field explicitly set to "" differs from one never set. mergeFrom overwrites a
 * field each time its tag appears and marks it present. equals, hashCode, the serialization
 * methods, parseFrom and the setters first defer to PatchProxy when it reports the call as
 * supported.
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

public final class VocabularyExplanation extends MessageNano {
    private static volatile VocabularyExplanation[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit value 1 marks category as present and 2 marks simple; no other bits are used.
     */
    private int bitField0_;
    /**
     * Only non-null strings are ever assigned here and to simple_ (by clear, the clearers, the
     * setters and readString), so equals and hashCode call methods on them without null checks.
     */
    private String category_;
    private String simple_;

    public static VocabularyExplanation[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VocabularyExplanation[0];
                }
            }
        }
        return _emptyArray;
    }

    public VocabularyExplanation() {
        clear();
    }

    public String getCategory() {
        return this.category_;
    }

    public boolean hasCategory() {
        // Presence comes from the bit, not the value, so a category explicitly set to "" still
        // reports true.
        return (bitField0_ & 1) != 0;
    }

    public VocabularyExplanation clearCategory() {
        this.category_ = "";
        // -2 is all ones except the lowest bit, so only the category bit is cleared and the simple
        // bit stays as it was.
        bitField0_ = bitField0_ & -2;
        return this;
    }

    public String getSimple() {
        return this.simple_;
    }

    public boolean hasSimple() {
        return (bitField0_ & 2) != 0;
    }

    public VocabularyExplanation clearSimple() {
        this.simple_ = "";
        // -3 leaves every bit except value 2, so only the simple bit is cleared.
        bitField0_ = bitField0_ & -3;
        return this;
    }

    public VocabularyExplanation clear() {
        // With both bits reset, both fields count as absent, so a cleared message writes no field
        // records.
        this.bitField0_ = 0;
        this.category_ = "";
        this.simple_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 60294);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (o == this) {
            return true;
        } else {
            if (!(o instanceof VocabularyExplanation)) {
                return false;
            }
            VocabularyExplanation other = (VocabularyExplanation) o;
            // A field matches only when both its presence bit and its value match; an absent field
            // holding "" and a present one holding "" are unequal.
            boolean categoryEqual = (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.category_.equals(other.category_);
            if (!categoryEqual) {
                return false;
            }
            int simpleBit = this.bitField0_ & 2;
            int otherSimpleBit = other.bitField0_ & 2;
            if (simpleBit != otherSimpleBit || !this.simple_.equals(other.simple_)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60292);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The hash uses the values but not the presence bits; this stays consistent with equals,
        // because messages that equals accepts always have equal values.
        return ((((527 + getClass().getName().hashCode()) * 31) + this.category_.hashCode()) * 31) + this.simple_.hashCode();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 60293).isSupported) {
            // Field 1 is written only when its bit is set, so a cleared or never-set category
            // produces no bytes even though it holds "".
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.category_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.simple_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60295);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // computeStringSize counts the tag as well; category "abc" with only its bit set adds
            // 1 tag + 1 length + 3 characters = 5 bytes to the base size.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.category_);
        }
        if ((this.bitField0_ & 2) != 0) {
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.simple_);
        }
        return size;
    }

    @Override
    public VocabularyExplanation mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 60297);
        if (proxy.isSupported) {
            return (VocabularyExplanation) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 and 18 is field 2, both length-delimited; a repeated tag
            // overwrites the earlier value, so the last occurrence wins.
            if (tag == 10) {
                this.category_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.simple_ = input.readString();
                this.bitField0_ |= 2;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static VocabularyExplanation parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 60296);
        if (proxy.isSupported) {
            return (VocabularyExplanation) proxy.result;
        }
        return MessageNano.mergeFrom(new VocabularyExplanation(), data);
    }

    public static VocabularyExplanation parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 60291);
        if (proxy.isSupported) {
            return (VocabularyExplanation) proxy.result;
        }
        return new VocabularyExplanation().mergeFrom(input);
    }

    public VocabularyExplanation setCategory(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 60299);
        if (proxy.isSupported) {
            return (VocabularyExplanation) proxy.result;
        } else if (value != null) {
            // Null is refused with NullPointerException so both fields always hold strings; the
            // bit is raised even for "", which is then written as field 1.
            this.category_ = value;
            this.bitField0_ |= 1;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public VocabularyExplanation setSimple(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 60298);
        if (proxy.isSupported) {
            return (VocabularyExplanation) proxy.result;
        } else if (value != null) {
            // Same rule as setCategory, with bit 2 and field 2.
            this.simple_ = value;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }
}
