/*
 * Holds a header message with three optional strings (title, subTitle and imageUrl, as fields 1 to
 * 3) and an optional 64-bit finishTime as field 4. Each field has one presence bit in bitField0_.
 * Setters and mergeFrom set the bits, the clear methods drop them, and writeTo and
 * computeSerializedSize include only fields whose bit is set. The string setters, equals, hashCode
 * and the encode, size and parse methods first call PatchProxy.proxy and return its result when it
 * reports isSupported; setFinishTime makes no such call.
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

public final class MyCampHeader extends MessageNano {
    private static volatile MyCampHeader[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 title, 2 subTitle, 4 imageUrl, 8 finishTime. A set bit with a value of ""
     * or 0 is still written.
     */
    private int bitField0_;
    /**
     * 0 is both a valid value and the cleared value, so only hasFinishTime tells a set 0 from an
     * unset field.
     */
    private long finishTime_;
    private String imageUrl_;
    private String subTitle_;
    private String title_;

    /**
     * Returns the same zero-length array on every call, created once under
     * InternalNano.LAZY_INIT_LOCK.
     */
    public static MyCampHeader[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MyCampHeader[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public MyCampHeader setTitle(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 49691);
        if (proxy.isSupported) {
            return (MyCampHeader) proxy.result;
        }
        // Null is rejected before the title or its bit changes.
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

    public MyCampHeader clearTitle() {
        this.title_ = "";
        this.bitField0_ = this.bitField0_ & -2;
        return this;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    public MyCampHeader setSubTitle(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 49695);
        if (proxy.isSupported) {
            return (MyCampHeader) proxy.result;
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

    public MyCampHeader clearSubTitle() {
        this.subTitle_ = "";
        // -3 is ~2: bitField0_ 0b1111 becomes 0b1101, leaving the other three fields marked.
        this.bitField0_ = this.bitField0_ & -3;
        return this;
    }

    public String getImageUrl() {
        return this.imageUrl_;
    }

    public MyCampHeader setImageUrl(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 49698);
        if (proxy.isSupported) {
            return (MyCampHeader) proxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.imageUrl_ = value;
        this.bitField0_ = 4 | this.bitField0_;
        return this;
    }

    public boolean hasImageUrl() {
        return (this.bitField0_ & 4) != 0;
    }

    public MyCampHeader clearImageUrl() {
        this.imageUrl_ = "";
        this.bitField0_ = this.bitField0_ & -5;
        return this;
    }

    public long getFinishTime() {
        return this.finishTime_;
    }

    /**
     * Accepts any long, negatives included, with no proxy call. The bit is set even for 0, so a 0
     * is then written.
     */
    public MyCampHeader setFinishTime(long value) {
        this.finishTime_ = value;
        this.bitField0_ = 8 | this.bitField0_;
        return this;
    }

    public boolean hasFinishTime() {
        return (this.bitField0_ & 8) != 0;
    }

    public MyCampHeader clearFinishTime() {
        // -9 is ~8, so only the finishTime bit is dropped.
        this.finishTime_ = 0;
        this.bitField0_ = this.bitField0_ & -9;
        return this;
    }

    public MyCampHeader() {
        clear();
    }

    /**
     * Resets every field and bit in place. cachedSize -1 keeps a previously computed size from
     * being reused.
     */
    public MyCampHeader clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.subTitle_ = "";
        this.imageUrl_ = "";
        this.finishTime_ = 0;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 49692);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof MyCampHeader)) {
            return false;
        }
        MyCampHeader myCampHeader = (MyCampHeader) o;
        // Each field must agree in both presence bit and value; finishTime is compared as a
        // primitive.
        if ((this.bitField0_ & 1) == (myCampHeader.bitField0_ & 1) && this.title_.equals(myCampHeader.title_) && (this.bitField0_ & 2) == (myCampHeader.bitField0_ & 2) && this.subTitle_.equals(myCampHeader.subTitle_) && (this.bitField0_ & 4) == (myCampHeader.bitField0_ & 4) && this.imageUrl_.equals(myCampHeader.imageUrl_) && (this.bitField0_ & 8) == (myCampHeader.bitField0_ & 8) && this.finishTime_ == myCampHeader.finishTime_) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49689);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // finishTime is folded to an int as v ^ (v >>> 32). For 0x100000001, the xor leaves only
        // the high bit set, so the cast keeps a low half of 0. Presence bits are not mixed in.
        return (((((((527 + getClass().getName().hashCode()) * 31) + this.title_.hashCode()) * 31) + this.subTitle_.hashCode()) * 31) + this.imageUrl_.hashCode()) * 31 + ((int) (this.finishTime_ ^ (this.finishTime_ >>> 32)));
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 49690).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.title_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.subTitle_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.imageUrl_);
            }
            if ((this.bitField0_ & 8) != 0) {
                // Written as a plain varint int64, so a negative finishTime takes ten bytes on the
                // wire.
                output.writeInt64(4, this.finishTime_);
            }
            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49693);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Each term mirrors a write in writeTo under the same bit test. computeInt64Size must
        // agree with writeInt64, including ten bytes for negative values.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.subTitle_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.imageUrl_);
        }
        if ((this.bitField0_ & 8) != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(4, this.finishTime_);
        }
        return size;
    }

    public MyCampHeader mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 49696);
        if (proxy.isSupported) {
            return (MyCampHeader) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Strings use wire type 2 (tags 10, 18 and 26). finishTime is field 4 with varint type
            // 0, so its tag is 4 << 3 | 0 = 32. A field seen twice keeps the later value.
            if (tag == 10) {
                this.title_ = input.readString();
                this.bitField0_ = 1 | this.bitField0_;
            } else if (tag == 18) {
                this.subTitle_ = input.readString();
                this.bitField0_ = 2 | this.bitField0_;
            } else if (tag == 26) {
                this.imageUrl_ = input.readString();
                this.bitField0_ = 4 | this.bitField0_;
            } else if (tag != 32) {
                // Unknown tags are skipped. A false result ends the parse and keeps the fields
                // read so far.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.finishTime_ = input.readInt64();
                this.bitField0_ = 8 | this.bitField0_;
            }
        }
    }

    /**
     * Decodes a whole byte array into a fresh header through MessageNano.mergeFrom, which reports
     * failures as InvalidProtocolBufferNanoException.
     */
    public static MyCampHeader parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 49694);
        if (proxy.isSupported) {
            return (MyCampHeader) proxy.result;
        }
        return MessageNano.mergeFrom(new MyCampHeader(), data);
    }

    /**
     * Reads from the stream's current position into a fresh header until tag 0 or a stop from
     * parseUnknownField.
     */
    public static MyCampHeader parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 49697);
        if (proxy.isSupported) {
            return (MyCampHeader) proxy.result;
        }
        return new MyCampHeader().mergeFrom(input);
    }
}
