/*
 * Holds six optional string fields and encodes them to and from the protobuf wire format as fields
 * 1 to 6. Each setter stores a value and raises one bit in bitField0_, and each clear method
 * resets the value to the empty string and drops that bit. writeTo, computeSerializedSize and
 * equals all consult those bits, so only fields that were set or parsed are written or compared.
 * mergeFrom reads tags until the input ends and sets the same bits, and the static parseFrom
 * methods merge into a fresh, cleared instance. Most methods first offer the call to the static
 * changeQuickRedirect hook and return its result when it reports the call as supported.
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

/**
 * Instances are mutable, and each setter and clear method returns this so calls can be chained.
 */
public final class ReqOfiOSVisitorOrderPaid extends MessageNano {
    /**
     * Shared zero-length array created on the first call to emptyArray; volatile so the unlocked
     * null check in emptyArray sees a fully published value.
     */
    private static volatile ReqOfiOSVisitorOrderPaid[] _emptyArray;
    /**
     * Hook consulted at the top of most methods; when it reports a call as unsupported, the method
     * runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String applepayTransactionId_;
    /**
     * Presence bits are 1 orderId_, 2 receipt_, 4 applepayTransactionId_, 8 originalOrderId_, 16
     * originalApplepayTransactionId_ and 32 productId_. The value alone cannot tell set from
     * unset, because clearing stores the same empty string a caller may set.
     */
    private int bitField0_;
    private String orderId_;
    private String originalApplepayTransactionId_;
    private String originalOrderId_;
    private String productId_;
    private String receipt_;

    /**
     * Double-checked locking on the library's shared lock, so concurrent first calls create one
     * array and later calls skip the lock.
     */
    public static ReqOfiOSVisitorOrderPaid[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfiOSVisitorOrderPaid[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getOrderId() {
        return this.orderId_;
    }

    public ReqOfiOSVisitorOrderPaid setOrderId(String orderId) {
        // When the hook handles this call, its result is returned and neither the null check nor
        // the bit update runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{orderId}, this, changeQuickRedirect, false, 53994);
        if (result.isSupported) {
            return (ReqOfiOSVisitorOrderPaid) result.result;
        } else if (orderId == null) {
            throw new NullPointerException();
        } else {
            this.orderId_ = orderId;
            // Marks field 1 present even when the value is the empty string, so writeTo still
            // emits it.
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasOrderId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfiOSVisitorOrderPaid clearOrderId() {
        this.orderId_ = "";
        // -2 is ~1 in two's complement, so only bit 1 is cleared and the other five presence bits
        // stay as they were.
        this.bitField0_ &= -2;
        return this;
    }

    public String getReceipt() {
        return this.receipt_;
    }

    public ReqOfiOSVisitorOrderPaid setReceipt(String receipt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{receipt}, this, changeQuickRedirect, false, 53995);
        if (result.isSupported) {
            return (ReqOfiOSVisitorOrderPaid) result.result;
        } else if (receipt == null) {
            throw new NullPointerException();
        } else {
            this.receipt_ = receipt;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasReceipt() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfiOSVisitorOrderPaid clearReceipt() {
        this.receipt_ = "";
        // -3 is ~2, clearing only the receipt_ bit.
        this.bitField0_ &= -3;
        return this;
    }

    public String getApplepayTransactionId() {
        return this.applepayTransactionId_;
    }

    public ReqOfiOSVisitorOrderPaid setApplepayTransactionId(String applepayTransactionId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{applepayTransactionId}, this, changeQuickRedirect, false, 53991);
        if (result.isSupported) {
            return (ReqOfiOSVisitorOrderPaid) result.result;
        } else if (applepayTransactionId == null) {
            throw new NullPointerException();
        } else {
            this.applepayTransactionId_ = applepayTransactionId;
            this.bitField0_ |= 4;
            return this;
        }
    }

    public boolean hasApplepayTransactionId() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfiOSVisitorOrderPaid clearApplepayTransactionId() {
        this.applepayTransactionId_ = "";
        // -5 is ~4, clearing only the applepayTransactionId_ bit.
        this.bitField0_ &= -5;
        return this;
    }

    public String getOriginalOrderId() {
        return this.originalOrderId_;
    }

    public ReqOfiOSVisitorOrderPaid setOriginalOrderId(String originalOrderId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{originalOrderId}, this, changeQuickRedirect, false, 53998);
        if (result.isSupported) {
            return (ReqOfiOSVisitorOrderPaid) result.result;
        } else if (originalOrderId == null) {
            throw new NullPointerException();
        } else {
            this.originalOrderId_ = originalOrderId;
            this.bitField0_ |= 8;
            return this;
        }
    }

    public boolean hasOriginalOrderId() {
        return (this.bitField0_ & 8) != 0;
    }

    public ReqOfiOSVisitorOrderPaid clearOriginalOrderId() {
        this.originalOrderId_ = "";
        // -9 is ~8, clearing only the originalOrderId_ bit.
        this.bitField0_ &= -9;
        return this;
    }

    public String getOriginalApplepayTransactionId() {
        return this.originalApplepayTransactionId_;
    }

    public ReqOfiOSVisitorOrderPaid setOriginalApplepayTransactionId(String originalApplepayTransactionId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{originalApplepayTransactionId}, this, changeQuickRedirect, false, 53990);
        if (result.isSupported) {
            return (ReqOfiOSVisitorOrderPaid) result.result;
        } else if (originalApplepayTransactionId == null) {
            throw new NullPointerException();
        } else {
            this.originalApplepayTransactionId_ = originalApplepayTransactionId;
            this.bitField0_ |= 16;
            return this;
        }
    }

    public boolean hasOriginalApplepayTransactionId() {
        return (this.bitField0_ & 16) != 0;
    }

    public ReqOfiOSVisitorOrderPaid clearOriginalApplepayTransactionId() {
        this.originalApplepayTransactionId_ = "";
        // -17 is ~16, clearing only the originalApplepayTransactionId_ bit.
        this.bitField0_ &= -17;
        return this;
    }

    public String getProductId() {
        return this.productId_;
    }

    public ReqOfiOSVisitorOrderPaid setProductId(String productId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{productId}, this, changeQuickRedirect, false, 53992);
        if (result.isSupported) {
            return (ReqOfiOSVisitorOrderPaid) result.result;
        } else if (productId == null) {
            throw new NullPointerException();
        } else {
            this.productId_ = productId;
            this.bitField0_ |= 32;
            return this;
        }
    }

    public boolean hasProductId() {
        return (this.bitField0_ & 32) != 0;
    }

    public ReqOfiOSVisitorOrderPaid clearProductId() {
        this.productId_ = "";
        // -33 is ~32, clearing only the productId_ bit.
        this.bitField0_ &= -33;
        return this;
    }

    /**
     * Runs clear, so a new instance starts with every string empty, no presence bits and no cached
     * size.
     */
    public ReqOfiOSVisitorOrderPaid() {
        this.clear();
    }

    public ReqOfiOSVisitorOrderPaid clear() {
        this.bitField0_ = 0;
        this.orderId_ = "";
        this.receipt_ = "";
        this.applepayTransactionId_ = "";
        this.originalOrderId_ = "";
        this.originalApplepayTransactionId_ = "";
        this.productId_ = "";
        // -1 marks the base class's cached size as not computed, so the next size query recomputes
        // it after a reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // A supported hook result replaces the whole comparison.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 53993);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof ReqOfiOSVisitorOrderPaid)) {
            return false;
        } else {
            ReqOfiOSVisitorOrderPaid other = (ReqOfiOSVisitorOrderPaid) o;
            // Each field compares presence before value, so a set empty string and an unset field
            // are unequal even though both hold the empty string.
            if ((this.bitField0_ & 1) != (other.bitField0_ & 1)) {
                return false;
            } else if (!this.orderId_.equals(other.orderId_)) {
                return false;
            } else if ((this.bitField0_ & 2) != (other.bitField0_ & 2)) {
                return false;
            } else if (!this.receipt_.equals(other.receipt_)) {
                return false;
            } else if ((this.bitField0_ & 4) != (other.bitField0_ & 4)) {
                return false;
            } else if (!this.applepayTransactionId_.equals(other.applepayTransactionId_)) {
                return false;
            } else if ((this.bitField0_ & 8) != (other.bitField0_ & 8)) {
                return false;
            } else if (!this.originalOrderId_.equals(other.originalOrderId_)) {
                return false;
            } else if ((this.bitField0_ & 16) != (other.bitField0_ & 16)) {
                return false;
            } else if (!this.originalApplepayTransactionId_.equals(other.originalApplepayTransactionId_)) {
                return false;
            } else if ((this.bitField0_ & 32) != (other.bitField0_ & 32)) {
                return false;
            } else if (!this.productId_.equals(other.productId_)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53986);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            int hash = 17;
            // Seeds the hash with the class name, then folds in each field with the multiply-by-31
            // step. Presence bits are left out, so instances that differ only in which fields are
            // marked present hash alike while equals still tells them apart.
            hash = hash * 31 + this.getClass().getName().hashCode();
            hash = hash * 31 + this.orderId_.hashCode();
            hash = hash * 31 + this.receipt_.hashCode();
            hash = hash * 31 + this.applepayTransactionId_.hashCode();
            hash = hash * 31 + this.originalOrderId_.hashCode();
            hash = hash * 31 + this.originalApplepayTransactionId_.hashCode();
            hash = hash * 31 + this.productId_.hashCode();
            return hash;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When the hook handles the call, nothing is written.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 53987).isSupported) {
            return;
        } else {
            // Fields go out in field-number order and only when their presence bit is set, so an
            // unset field adds no bytes.
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.orderId_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.receipt_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.applepayTransactionId_);
            }

            if ((this.bitField0_ & 8) != 0) {
                output.writeString(4, this.originalOrderId_);
            }

            if ((this.bitField0_ & 16) != 0) {
                output.writeString(5, this.originalApplepayTransactionId_);
            }

            if ((this.bitField0_ & 32) != 0) {
                output.writeString(6, this.productId_);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53988);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Starts from the base class size, then adds each present field as tag byte, length
            // prefix and UTF-8 bytes; for example orderId_ "A1" adds 1 + 1 + 2 = 4 bytes.
            int size = super.computeSerializedSize();
            // These bit checks must match writeTo's exactly, or the reported size would differ
            // from the bytes actually written.
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.orderId_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.receipt_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.applepayTransactionId_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.originalOrderId_);
            }

            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.originalApplepayTransactionId_);
            }

            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.productId_);
            }

            return size;
        }
    }

    @Override
    public ReqOfiOSVisitorOrderPaid mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 53989);
        if (result.isSupported) {
            return (ReqOfiOSVisitorOrderPaid) result.result;
        } else {
            while (true) {
                // readTag returns 0 once the input has no more data, which ends the loop at the
                // case below.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2 (length-delimited), (1 << 3) | 2; tags
                    // 18, 26, 34, 42 and 50 follow the same rule for fields 2 to 6.
                    case 10:
                        // If field 1 appears again in the input, the later value overwrites the
                        // earlier one, so the last occurrence wins.
                        this.orderId_ = input.readString();
                        this.bitField0_ |= 1;
                        break;
                    case 18:
                        this.receipt_ = input.readString();
                        this.bitField0_ |= 2;
                        break;
                    case 26:
                        this.applepayTransactionId_ = input.readString();
                        this.bitField0_ |= 4;
                        break;
                    case 34:
                        this.originalOrderId_ = input.readString();
                        this.bitField0_ |= 8;
                        break;
                    case 42:
                        this.originalApplepayTransactionId_ = input.readString();
                        this.bitField0_ |= 16;
                        break;
                    case 50:
                        this.productId_ = input.readString();
                        this.bitField0_ |= 32;
                        break;
                    default:
                        // Other tags are skipped; parseUnknownField returns false on an end-group
                        // tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static ReqOfiOSVisitorOrderPaid parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Static call, so the hook receives null instead of an instance.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 53996);
        if (result.isSupported) {
            return (ReqOfiOSVisitorOrderPaid) result.result;
        }
        // The static helper parses the whole array into the fresh instance and throws
        // InvalidProtocolBufferNanoException when the bytes are malformed.
        return MessageNano.mergeFrom(new ReqOfiOSVisitorOrderPaid(), data);
    }

    public static ReqOfiOSVisitorOrderPaid parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 53997);
        if (result.isSupported) {
            return (ReqOfiOSVisitorOrderPaid) result.result;
        }
        // Reads from the stream's current position until tag 0 or an end-group tag.
        return (new ReqOfiOSVisitorOrderPaid()).mergeFrom(input);
    }
}
