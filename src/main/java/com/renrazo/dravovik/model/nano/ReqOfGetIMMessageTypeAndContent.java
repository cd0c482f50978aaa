/*
 * Carries an optional int32 business type, a string content and two int64 ids, and converts them
 * to and from the protobuf wire format with the nano runtime. bitField0_ holds one presence bit
 * per field, in field order: 1, 2, 4, 8. The setters and mergeFrom set those bits, the clear
 * methods reset them, and writeTo and computeSerializedSize include only fields whose bit is set.
 * equals compares both presence and value, while hashCode uses values only. Most methods first let
 * PatchProxy return a result in place of their own body.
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

public final class ReqOfGetIMMessageTypeAndContent extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfGetIMMessageTypeAndContent[] _emptyArray;
    /**
     * Presence bits: 1 bizType, 2 content, 4 receiverId, 8 productId.
     */
    private int bitField0_;
    private int bizType_;
    private String content_;
    private long productId_;
    private long receiverId_;

    public static ReqOfGetIMMessageTypeAndContent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetIMMessageTypeAndContent[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getBizType() {
        return this.bizType_;
    }

    public ReqOfGetIMMessageTypeAndContent setBizType(int value) {
        this.bizType_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasBizType() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetIMMessageTypeAndContent clearBizType() {
        this.bizType_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getContent() {
        return this.content_;
    }

    /**
     * Rejects null with a NullPointerException, so content_ stays non-null on this path and equals
     * and hashCode can call methods on it.
     */
    public ReqOfGetIMMessageTypeAndContent setContent(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 51799);
        if (proxy.isSupported) {
            return (ReqOfGetIMMessageTypeAndContent) proxy.result;
        } else if (value != null) {
            this.content_ = value;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasContent() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfGetIMMessageTypeAndContent clearContent() {
        // Clears to the empty string, not null, so the same calls in equals and hashCode keep
        // working after a clear.
        this.content_ = "";
        // -3 is ~2, which clears only the content bit.
        this.bitField0_ &= -3;
        return this;
    }

    public long getReceiverId() {
        return this.receiverId_;
    }

    public ReqOfGetIMMessageTypeAndContent setReceiverId(long value) {
        this.receiverId_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasReceiverId() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfGetIMMessageTypeAndContent clearReceiverId() {
        this.receiverId_ = 0;
        // -5 is ~4, which drops only the receiverId bit.
        this.bitField0_ &= -5;
        return this;
    }

    public long getProductId() {
        return this.productId_;
    }

    public ReqOfGetIMMessageTypeAndContent setProductId(long value) {
        this.productId_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasProductId() {
        return (this.bitField0_ & 8) != 0;
    }

    public ReqOfGetIMMessageTypeAndContent clearProductId() {
        this.productId_ = 0;
        // -9 is ~8, which drops only the productId bit.
        this.bitField0_ &= -9;
        return this;
    }

    public ReqOfGetIMMessageTypeAndContent() {
        clear();
    }

    /**
     * The constructor relies on this method to give content_ its non-null default; cachedSize -1
     * marks the serialized size as not yet computed.
     */
    public ReqOfGetIMMessageTypeAndContent clear() {
        this.bitField0_ = 0;
        this.bizType_ = 0;
        this.content_ = "";
        this.receiverId_ = 0;
        this.productId_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 51796);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfGetIMMessageTypeAndContent)) {
            return false;
        }
        ReqOfGetIMMessageTypeAndContent other = (ReqOfGetIMMessageTypeAndContent) o;
        // A field that is set differs from one that is unset even when both hold the default
        // value, for example bizType set to 0 versus never set.
        if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || this.bizType_ != other.bizType_ || (this.bitField0_ & 2) != (other.bitField0_ & 2) || !this.content_.equals(other.content_) || (this.bitField0_ & 4) != (other.bitField0_ & 4) || this.receiverId_ != other.receiverId_ || (this.bitField0_ & 8) != (other.bitField0_ & 8) || this.productId_ != other.productId_) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51793);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int result = (((17 * 31) + getClass().getName().hashCode()) * 31) + this.bizType_;
        int hashCode = this.content_.hashCode();
        // Each long is folded into an int by XOR-ing its high and low halves; for example
        // receiverId 1L << 32 contributes 1.
        return (((((result * 31) + hashCode) * 31) + ((int) (this.receiverId_ ^ (this.receiverId_ >>> 32)))) * 31) + ((int) (this.productId_ ^ (this.productId_ >>> 32)));
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano cc) throws IOException {
        if (!PatchProxy.proxy(new Object[]{cc}, this, changeQuickRedirect, false, 51794).isSupported) {
            // Fields are written in field-number order, each only when its presence bit is set;
            // the ids go out as int64 varints.
            if ((this.bitField0_ & 1) != 0) {
                cc.writeInt32(1, this.bizType_);
            }
            if ((this.bitField0_ & 2) != 0) {
                cc.writeString(2, this.content_);
            }
            if ((this.bitField0_ & 4) != 0) {
                cc.writeInt64(3, this.receiverId_);
            }
            if ((this.bitField0_ & 8) != 0) {
                cc.writeInt64(4, this.productId_);
            }
            super.writeTo(cc);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51797);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must mirror writeTo field for field, or a serialized size cached from here would not
        // match the bytes that are actually written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.bizType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // Content costs one tag byte, a length varint and its UTF-8 bytes, so "hi" adds 1 + 1
            // + 2 = 4.
            size += CodedOutputByteBufferNano.computeStringSize(2, this.content_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.receiverId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(4, this.productId_);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfGetIMMessageTypeAndContent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51798);
        if (proxy.isSupported) {
            return (ReqOfGetIMMessageTypeAndContent) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags encode (field << 3) | wire type: 8 is field 1 varint, 18 is field 2
            // length-delimited, 24 is field 3 varint, and 32 is field 4 varint.
            if (tag == 8) {
                this.bizType_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.content_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 24) {
                this.receiverId_ = input.readInt64();
                this.bitField0_ |= 4;
            } else if (tag != 32) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.productId_ = input.readInt64();
                this.bitField0_ |= 8;
            }
        }
    }

    public static ReqOfGetIMMessageTypeAndContent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 51795);
        if (proxy.isSupported) {
            return (ReqOfGetIMMessageTypeAndContent) proxy.result;
        }
        // Parses a complete byte array into a new instance; a field repeated in the input keeps
        // its last value because each read overwrites the one before.
        return MessageNano.mergeFrom(new ReqOfGetIMMessageTypeAndContent(), data);
    }

    public static ReqOfGetIMMessageTypeAndContent parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 51792);
        if (proxy.isSupported) {
            return (ReqOfGetIMMessageTypeAndContent) proxy.result;
        }
        return new ReqOfGetIMMessageTypeAndContent().mergeFrom(input);
    }
}
