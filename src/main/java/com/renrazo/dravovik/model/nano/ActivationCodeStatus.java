/*
 * Holds four optional strings, code, status, expiredDate and userId, as a protobuf nano message
 * with field numbers 1 to 4. Each field has one bit in bitField0_ that marks it present: 1, 2, 4
 * and 8, in that order. Setters and mergeFrom turn the bit on, and the clear methods turn it off.
 * writeTo and computeSerializedSize look only at fields whose bit is on. The setters,
 * serialization, parsing, equals and hashCode methods first call PatchProxy.proxy; when the result
 * reports isSupported, its result is returned and the body below is skipped.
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

public final class ActivationCodeStatus extends MessageNano {
    /**
     * Zero-length array shared by every caller. It is created on first use, and volatile makes the
     * finished array visible to other threads.
     */
    private static volatile ActivationCodeStatus[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 is code, 2 is status, 4 is expiredDate and 8 is userId. A value stored
     * without its bit is not serialized.
     */
    private int bitField0_;
    private String code_;
    private String expiredDate_;
    private String status_;
    private String userId_;

    /**
     * Double-checked locking: once the array exists, the volatile read skips the lock. The second
     * null check inside the lock stops two threads that both saw null from each creating an array.
     */
    public static ActivationCodeStatus[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivationCodeStatus[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getCode() {
        return this.code_;
    }

    /**
     * Null is rejected before anything is stored. As long as the strings change only through
     * setters and clear, they stay non-null, and equals and hashCode call methods on them
     * directly.
     */
    public ActivationCodeStatus setCode(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44056);
        if (proxy.isSupported) {
            return (ActivationCodeStatus) proxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.code_ = value;
        // Setting the bit is what makes writeTo emit the field. Without it the stored value would
        // be dropped on serialization.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasCode() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 has every bit set except bit 0, so the AND drops only the code bit. For example, 0b1011 &
     * -2 = 0b1010, which leaves status and userId still marked.
     */
    public ActivationCodeStatus clearCode() {
        this.code_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getStatus() {
        return this.status_;
    }

    public ActivationCodeStatus setStatus(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44061);
        if (proxy.isSupported) {
            return (ActivationCodeStatus) proxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.status_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasStatus() {
        return (this.bitField0_ & 2) != 0;
    }

    public ActivationCodeStatus clearStatus() {
        this.status_ = "";
        // -3 has every bit set except bit 1, so only the status bit is removed.
        this.bitField0_ &= -3;
        return this;
    }

    public String getExpiredDate() {
        return this.expiredDate_;
    }

    public ActivationCodeStatus setExpiredDate(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44055);
        if (proxy.isSupported) {
            return (ActivationCodeStatus) proxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.expiredDate_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasExpiredDate() {
        return (this.bitField0_ & 4) != 0;
    }

    public ActivationCodeStatus clearExpiredDate() {
        this.expiredDate_ = "";
        // -5 clears only bit 2, the expiredDate bit.
        this.bitField0_ &= -5;
        return this;
    }

    public String getUserId() {
        return this.userId_;
    }

    public ActivationCodeStatus setUserId(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44065);
        if (proxy.isSupported) {
            return (ActivationCodeStatus) proxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.userId_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasUserId() {
        return (this.bitField0_ & 8) != 0;
    }

    public ActivationCodeStatus clearUserId() {
        this.userId_ = "";
        // -9 clears only bit 3, the userId bit.
        this.bitField0_ &= -9;
        return this;
    }

    public ActivationCodeStatus() {
        clear();
    }

    /**
     * Resets every string to "" and every presence bit to 0. Setting cachedSize to -1 marks the
     * serialized size as not yet computed. The constructor relies on this for its defaults.
     */
    public ActivationCodeStatus clear() {
        this.bitField0_ = 0;
        this.code_ = "";
        this.status_ = "";
        this.expiredDate_ = "";
        this.userId_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 44058).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.code_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.status_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.expiredDate_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeString(4, this.userId_);
            }
            super.writeTo(output);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44060);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.code_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.status_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.expiredDate_);
        }
        if ((this.bitField0_ & 8) != 0) {
            return size + CodedOutputByteBufferNano.computeStringSize(4, this.userId_);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ActivationCodeStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 44063);
        if (proxy.isSupported) {
            return (ActivationCodeStatus) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.code_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.status_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                this.expiredDate_ = input.readString();
                this.bitField0_ |= 4;
            } else if (tag != 34) {
                // Any other tag is handed to WireFormatNano.parseUnknownField. A false result stops parsing and
                // returns what was read.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.userId_ = input.readString();
                this.bitField0_ |= 8;
            }
        }
    }

    /**
     * Fills a fresh, cleared instance from the whole array through MessageNano.mergeFrom. Bad
     * input surfaces as the declared InvalidProtocolBufferNanoException.
     */
    public static ActivationCodeStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 44062);
        if (proxy.isSupported) {
            return (ActivationCodeStatus) proxy.result;
        }
        return MessageNano.mergeFrom(new ActivationCodeStatus(), data);
    }

    /**
     * Reads into a new instance until the stream's end tag.
     */
    public static ActivationCodeStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 44064);
        if (proxy.isSupported) {
            return (ActivationCodeStatus) proxy.result;
        }
        return new ActivationCodeStatus().mergeFrom(input);
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 44059);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ActivationCodeStatus)) {
            return false;
        }
        ActivationCodeStatus that = (ActivationCodeStatus) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !this.code_.equals(that.code_) || (this.bitField0_ & 2) != (that.bitField0_ & 2) || !this.status_.equals(that.status_) || (this.bitField0_ & 4) != (that.bitField0_ & 4) || !this.expiredDate_.equals(that.expiredDate_) || (this.bitField0_ & 8) != (that.bitField0_ & 8) || !this.userId_.equals(that.userId_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44057);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return (((((((527 + getClass().getName().hashCode()) * 31) + this.code_.hashCode()) * 31) + this.status_.hashCode()) * 31) + this.expiredDate_.hashCode()) * 31 + this.userId_.hashCode();
    }
}
