/*
 * Carries six optional strings, a title, description, image, button text, schema and push text, as
 * a protobuf nano message and moves them to and from wire bytes. Each field owns one presence bit
 * in bitField0_, from 1 for the title up to 32 for the push text. The setters, mergeFrom and the
 * clear methods update a value and its bit together. writeTo and computeSerializedSize both walk
 * the fields in field-number order and skip unset ones, so the size they report matches the bytes
 * written. The setters, equals, hashCode and the serialization and parse methods first consult
 * PatchProxy and return its result when it is supported.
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

public final class CustomizedIMMsgGuide extends MessageNano {
    /**
     * Shared by every PatchProxy.proxy call below; static, so a single value covers all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile CustomizedIMMsgGuide[] _emptyArray;
    /**
     * Presence bits matching field numbers 1 to 6: title 1, desc 2, image 4, buttonText 8, schema
     * 16, pushText 32. Only the low six bits are ever set.
     */
    private int bitField0_;
    private String buttonText_;
    private String desc_;
    private String image_;
    private String pushText_;
    private String schema_;
    private String title_;

    /**
     * Lazily builds one zero-length array under the library's lock, using a null check before and
     * inside the lock. The volatile field publishes it to other threads.
     */
    public static CustomizedIMMsgGuide[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CustomizedIMMsgGuide[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Goes through clear, so a new message has empty strings, no presence bits and an uncomputed
     * cached size.
     */
    public CustomizedIMMsgGuide() {
        clear();
    }

    public String getTitle() {
        return this.title_;
    }

    public CustomizedIMMsgGuide setTitle(String value) {
        // When the proxy result is supported it is returned as is, and neither the null check nor
        // the bit update runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45480);
        if (proxy.isSupported) {
            return (CustomizedIMMsgGuide) proxy.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.title_ = value;
            // Sets the bit even when value is empty, so the title is then written as field 1 with
            // zero length.
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public CustomizedIMMsgGuide clearTitle() {
        this.title_ = "";
        // -2 is every bit but bit 0, so only the title's bit drops; for example 63 & -2 = 62.
        this.bitField0_ &= -2;
        return this;
    }

    public String getDesc() {
        return this.desc_;
    }

    public CustomizedIMMsgGuide setDesc(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45479);
        if (proxy.isSupported) {
            return (CustomizedIMMsgGuide) proxy.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.desc_ = value;
            // Bit 2 pairs with field number 2 in writeTo and tag 18 in mergeFrom.
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasDesc() {
        return (this.bitField0_ & 2) != 0;
    }

    public CustomizedIMMsgGuide clearDesc() {
        this.desc_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getImage() {
        return this.image_;
    }

    public CustomizedIMMsgGuide setImage(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45478);
        if (proxy.isSupported) {
            return (CustomizedIMMsgGuide) proxy.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.image_ = value;
            this.bitField0_ |= 4;
            return this;
        }
    }

    public boolean hasImage() {
        return (this.bitField0_ & 4) != 0;
    }

    public CustomizedIMMsgGuide clearImage() {
        this.image_ = "";
        // -5 is the complement of 4, so only the image bit is cleared.
        this.bitField0_ &= -5;
        return this;
    }

    public String getButtonText() {
        return this.buttonText_;
    }

    public CustomizedIMMsgGuide setButtonText(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45477);
        if (proxy.isSupported) {
            return (CustomizedIMMsgGuide) proxy.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.buttonText_ = value;
            // Bit 8 ties the button text to field number 4 in writeTo and tag 34 in mergeFrom;
            // these three have to change together.
            this.bitField0_ |= 8;
            return this;
        }
    }

    public boolean hasButtonText() {
        return (this.bitField0_ & 8) != 0;
    }

    public CustomizedIMMsgGuide clearButtonText() {
        this.buttonText_ = "";
        // -9 clears bit 3 alone; for example 15 & -9 = 7 leaves title, desc and image set.
        this.bitField0_ &= -9;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public CustomizedIMMsgGuide setSchema(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45481);
        if (proxy.isSupported) {
            return (CustomizedIMMsgGuide) proxy.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.schema_ = value;
            // Bit 16 pairs with field 5 and tag 42.
            this.bitField0_ |= 16;
            return this;
        }
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 16) != 0;
    }

    public CustomizedIMMsgGuide clearSchema() {
        this.schema_ = "";
        // -17 is the complement of 16 and clears only the schema bit.
        this.bitField0_ &= -17;
        return this;
    }

    public String getPushText() {
        return this.pushText_;
    }

    public CustomizedIMMsgGuide setPushText(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45482);
        if (proxy.isSupported) {
            return (CustomizedIMMsgGuide) proxy.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.pushText_ = value;
            // Bit 32 is the highest bit in use and pairs with field 6 and tag 50.
            this.bitField0_ |= 32;
            return this;
        }
    }

    public boolean hasPushText() {
        return (this.bitField0_ & 32) != 0;
    }

    public CustomizedIMMsgGuide clearPushText() {
        this.pushText_ = "";
        // -33 clears bit 5 only; for example 63 & -33 = 31.
        this.bitField0_ &= -33;
        return this;
    }

    public CustomizedIMMsgGuide clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.desc_ = "";
        this.image_ = "";
        this.buttonText_ = "";
        this.schema_ = "";
        this.pushText_ = "";
        // -1 marks the cached size as unknown, so it is recomputed on the next size query.
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object object) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 45483);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (object == this) {
            return true;
        } else {
            if (!(object instanceof CustomizedIMMsgGuide)) {
                return false;
            }
            CustomizedIMMsgGuide customizedIMMsgGuide = (CustomizedIMMsgGuide) object;
            // All six fields must agree in both presence bit and string, so a field set to an
            // empty string does not equal a cleared one.
            return (this.bitField0_ & 1) == (customizedIMMsgGuide.bitField0_ & 1) && this.title_.equals(customizedIMMsgGuide.title_) && (this.bitField0_ & 2) == (customizedIMMsgGuide.bitField0_ & 2) && this.desc_.equals(customizedIMMsgGuide.desc_) && (this.bitField0_ & 4) == (customizedIMMsgGuide.bitField0_ & 4) && this.image_.equals(customizedIMMsgGuide.image_) && (this.bitField0_ & 8) == (customizedIMMsgGuide.bitField0_ & 8) && this.buttonText_.equals(customizedIMMsgGuide.buttonText_) && (this.bitField0_ & 16) == (customizedIMMsgGuide.bitField0_ & 16) && this.schema_.equals(customizedIMMsgGuide.schema_) && (this.bitField0_ & 32) == (customizedIMMsgGuide.bitField0_ & 32) && this.pushText_.equals(customizedIMMsgGuide.pushText_);
        }
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45473);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Folds the class name and the six strings in field order with multiplier 31, starting
        // from 527 = 17 * 31. Bits are ignored, which stays consistent with equals because equal
        // messages have equal strings.
        return ((((((((((((527 + getClass().getName().hashCode()) * 31) + this.title_.hashCode()) * 31) + this.desc_.hashCode()) * 31) + this.image_.hashCode()) * 31) + this.buttonText_.hashCode()) * 31) + this.schema_.hashCode()) * 31) + this.pushText_.hashCode();
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 45474);
        if (!proxy.isSupported) {
            // Only fields whose bit is on are written, in ascending field number, mirroring the
            // order and the checks in computeSerializedSize.
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.title_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.desc_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.image_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeString(4, this.buttonText_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeString(5, this.schema_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeString(6, this.pushText_);
            }
            // Called after the fields, so anything the base class writes comes after field 6.
            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45475);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Example: with only the title set to Hi, field 1 adds 1 tag byte + 1 length byte + 2
        // bytes = 4, so the result is the base size plus 4.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.desc_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.image_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.buttonText_);
        }
        if ((this.bitField0_ & 16) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.schema_);
        }
        if ((this.bitField0_ & 32) != 0) {
            // Returning here gives the same value as adding and falling through to the final
            // return.
            return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(6, this.pushText_);
        }
        return computeSerializedSize;
    }

    public CustomizedIMMsgGuide mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 45485);
        if (proxy.isSupported) {
            return (CustomizedIMMsgGuide) proxy.result;
        }
        while (true) {
            // Tags are the field number << 3 ORed with wire type 2 for strings: 10, 18, 26, 34, 42
            // and 50 for fields 1 to 6. A 0 tag means the input is exhausted.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A field repeated in the input overwrites the value read earlier.
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.desc_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.image_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.buttonText_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 42:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                case 50:
                    this.pushText_ = input.readString();
                    this.bitField0_ |= 32;
                    break;
                default:
                    // Unrecognised fields are skipped without being stored, so writeTo will not
                    // reproduce them. A false result, for example on an end-group tag, ends the
                    // merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Static, so null is passed as the receiver. Bad input surfaces as
     * InvalidProtocolBufferNanoException from MessageNano.mergeFrom.
     */
    public static CustomizedIMMsgGuide parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 45484);
        if (proxy.isSupported) {
            return (CustomizedIMMsgGuide) proxy.result;
        }
        return MessageNano.mergeFrom(new CustomizedIMMsgGuide(), data);
    }

    public static CustomizedIMMsgGuide parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 45476);
        // Parsing runs until readTag yields 0, so when this message is nested, the caller must
        // first limit the stream to its length.
        return proxy.isSupported ? (CustomizedIMMsgGuide) proxy.result : new CustomizedIMMsgGuide().mergeFrom(input);
    }
}
