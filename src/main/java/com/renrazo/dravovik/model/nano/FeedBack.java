/*
 * Holds a two-field protobuf nano message, a title and a button text, each paired with a presence
 * bit in bitField0_. Setters raise the bit, the clear methods drop it, and serialization checks
 * it. The constructor runs clear(), so both strings start empty and absent until a setter or
 * mergeFrom fills them. writeTo and computeSerializedSize emit only fields whose bit is set. Many
 * methods first call PatchProxy, and when its result reports isSupported, that result is returned
 * in place of the method's own body.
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

public final class FeedBack extends MessageNano {
    /**
     * Zero-length array created lazily and shared by every caller of emptyArray; volatile so the
     * double-checked lock below publishes it correctly to other threads.
     */
    private static volatile FeedBack[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: value 1 marks title_ as set and value 2 marks buttonText_; a field whose bit
     * is clear is neither written nor counted in the size.
     */
    private int bitField0_;
    private String buttonText_;
    private String title_;

    public static FeedBack[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FeedBack[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public FeedBack setTitle(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 46463);
        if (result.isSupported) {
            return (FeedBack) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.title_ = value;
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public FeedBack clearTitle() {
        this.title_ = "";
        // -2 has every bit set except the lowest, so this clears only the title bit and leaves the
        // button text bit as it was.
        this.bitField0_ &= -2;
        return this;
    }

    public String getButtonText() {
        return this.buttonText_;
    }

    public FeedBack setButtonText(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 46458);
        if (result.isSupported) {
            return (FeedBack) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.buttonText_ = value;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasButtonText() {
        return (this.bitField0_ & 2) != 0;
    }

    public FeedBack clearButtonText() {
        this.buttonText_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public FeedBack() {
        clear();
    }

    public FeedBack clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.buttonText_ = "";
        // -1 marks the cached serialized size as not yet computed, so the next size query
        // recomputes it instead of reusing an old value.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 46459);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (o == this) {
            return true;
        } else {
            if (!(o instanceof FeedBack)) {
                return false;
            }
            FeedBack other = (FeedBack) o;
            // Both the presence bit and the string must match for each field, so an unset title
            // and a title explicitly set to "" are not equal, though both strings are empty.
            if (((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.title_.equals(other.title_)) && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.buttonText_.equals(other.buttonText_)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46456);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Presence bits are left out, which equals still allows, since equal messages always have
        // equal strings. The hash starts from the class name's hash plus 527, and each string is
        // then folded in with a factor of 31.
        return (((getClass().getName().hashCode() + 527) * 31 + this.title_.hashCode()) * 31) + this.buttonText_.hashCode();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 46457).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.title_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.buttonText_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46460);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Adds one tag plus length-prefixed string per present field; the total must match exactly
        // what writeTo emits.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.buttonText_);
        }
        return size;
    }

    @Override
    public FeedBack mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 46462);
        if (result.isSupported) {
            return (FeedBack) result.result;
        }
        while (true) {
            int tag = input.readTag();
            // A tag of 0 means the input is exhausted, which ends the merge normally.
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited string, and 18
            // is field 2 the same way. A repeated occurrence overwrites the earlier value.
            if (tag == 10) {
                this.title_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.buttonText_ = input.readString();
                this.bitField0_ |= 2;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static FeedBack parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 46455);
        if (result.isSupported) {
            return (FeedBack) result.result;
        }
        return MessageNano.mergeFrom(new FeedBack(), data);
    }

    public static FeedBack parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 46461);
        if (result.isSupported) {
            return (FeedBack) result.result;
        }
        // Reads from the stream's current position until mergeFrom meets a zero tag or an
        // end-group tag.
        return new FeedBack().mergeFrom(input);
    }
}
