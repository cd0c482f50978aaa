/*
 * Holds a response made of an error number, an error text, an order id and a payment reference,
 * all optional, and reads and writes it in protobuf nano wire format. The setters record presence
 * in bitField0_. writeTo and computeSerializedSize include only fields whose bit is set, and
 * mergeFrom raises the bit of every field it decodes. The three String setters, equals, hashCode
 * and the serialization and parsing methods first call PatchProxy.proxy and return its result when
 * isSupported is true; the getters, has and clear methods and the int setter run directly.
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

public final class RespOfRefreshPipoPayment extends MessageNano {

    /**
     * Presence mask: 0x01 errNo_, 0x02 errTips_, 0x04 orderId_, 0x08 paymentRef_. Each setter
     * raises its bit and each clear method lowers it; for example setOrderId("") still raises
     * 0x04, so field 3 is written as an empty string.
     */
    private int bitField0_;
    // optional
    private int errNo_ = 0;
    // optional
    private String errTips_ = "";
    // optional
    private String orderId_ = "";
    // optional
    private String paymentRef_ = "";


    public int getErrNo() {
        return errNo_;
    }

    /**
     * Sets the bit even for 0, which makes an explicit zero error number distinguishable from an
     * absent one.
     */
    public RespOfRefreshPipoPayment setErrNo(int value) {
        errNo_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasErrNo() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public RespOfRefreshPipoPayment clearErrNo() {
        errNo_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public String getErrTips() {
        return errTips_;
    }

    public RespOfRefreshPipoPayment setErrTips(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 57267);
        if (proxyResult.isSupported) {
            return (RespOfRefreshPipoPayment) proxyResult.result;
        }
        // Refusing null keeps errTips_ non-null, as equals, hashCode and writeString need.
        if (value == null) {
            throw new NullPointerException();
        }
        errTips_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasErrTips() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public RespOfRefreshPipoPayment clearErrTips() {
        errTips_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    public String getOrderId() {
        return orderId_;
    }

    public RespOfRefreshPipoPayment setOrderId(String value) {
        // A supported proxy result replaces the whole setter, including its null check.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 57261);
        if (proxyResult.isSupported) {
            return (RespOfRefreshPipoPayment) proxyResult.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        orderId_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasOrderId() {
        return (bitField0_ & 0x00000004) != 0;
    }

    /**
     * Resets both value and bit, so hasOrderId turns false and field 3 is left out of writeTo and
     * computeSerializedSize.
     */
    public RespOfRefreshPipoPayment clearOrderId() {
        orderId_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    public String getPaymentRef() {
        return paymentRef_;
    }

    public RespOfRefreshPipoPayment setPaymentRef(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 57258);
        if (proxyResult.isSupported) {
            return (RespOfRefreshPipoPayment) proxyResult.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        paymentRef_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }

    public boolean hasPaymentRef() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public RespOfRefreshPipoPayment clearPaymentRef() {
        paymentRef_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    /**
     * Calls clear() so that the mask, all values and cachedSize start in their reset state.
     */
    public RespOfRefreshPipoPayment() {
        clear();
    }

    public RespOfRefreshPipoPayment clear() {
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        orderId_ = "";
        paymentRef_ = "";
        // -1 marks the cached serialized size as stale, forcing a recompute after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 57262);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfRefreshPipoPayment)) {
            return false;
        }
        RespOfRefreshPipoPayment other = (RespOfRefreshPipoPayment) o;
        // A field matches only if both its presence bit and its value agree. The first mismatch
        // returns false, so an unset orderId_ never equals one set to "".
        if (((bitField0_ & 0x00000001) == (other.bitField0_ & 0x00000001)) && errNo_ == other.errNo_) ;
        else {
            return false;
        }
        if (((bitField0_ & 0x00000002) == (other.bitField0_ & 0x00000002)) && errTips_.equals(other.errTips_)) ;
        else {
            return false;
        }
        if (((bitField0_ & 0x00000004) == (other.bitField0_ & 0x00000004)) && orderId_.equals(other.orderId_)) ;
        else {
            return false;
        }

        if (((bitField0_ & 0x00000008) == (other.bitField0_ & 0x00000008)) && paymentRef_.equals(other.paymentRef_)) ;
        else {
            return false;
        }


        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57259);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Hashes the class name and every value but ignores bitField0_, so messages that differ
        // only in presence collide, while equal ones still hash alike.
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + errNo_;
        result = 31 * result + errTips_.hashCode();
        result = 31 * result + orderId_.hashCode();
        result = 31 * result + paymentRef_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 57260).isSupported) {
            return;
        }
        // Written in field-number order, each only if present. writeString emits tag, length and
        // UTF-8 bytes; for orderId_ "ab" that is tag 0x1A, length 2 and two bytes.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeInt32(1, errNo_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, errTips_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, orderId_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(4, paymentRef_);
        }
        // The base class is called after the four fields have been written.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57263);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Adds one term per present field to the base size. For example, paymentRef_ "xyz" adds 1
        // tag byte, 1 length byte and 3 data bytes, which is 5.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, errNo_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, errTips_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(3, orderId_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(4, paymentRef_);
        }
        return size;
    }

    @Override
    public RespOfRefreshPipoPayment mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 57264);
        if (proxyResult.isSupported) {
            return (RespOfRefreshPipoPayment) proxyResult.result;
        }
        // Loops over tags without clearing first, so fields absent from the input keep their
        // current values, and a repeated tag overwrites the earlier value.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag gives 0 once the input is exhausted.
                case 0:
                    return this;
                // Unknown tags go to WireFormatNano.parseUnknownField. A false result returns with the fields read
                // so far.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tags are (field number << 3) | wire type: 8 is field 1 as a varint, and 18, 26
                // and 34 are fields 2 to 4 as length-delimited strings.
                case 8: {
                    errNo_ = input.readInt32();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    errTips_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    orderId_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 34: {
                    paymentRef_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                }

            }
        }
    }

    public static RespOfRefreshPipoPayment parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 57265);
        if (proxyResult.isSupported) {
            return (RespOfRefreshPipoPayment) proxyResult.result;
        }
        // Uses the static MessageNano.mergeFrom, which turns malformed bytes into
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfRefreshPipoPayment(), data);
    }

    public static RespOfRefreshPipoPayment parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 57266);
        if (proxyResult.isSupported) {
            return (RespOfRefreshPipoPayment) proxyResult.result;
        }
        // Merges into a fresh instance, so only fields read from the stream before it ends are
        // present.
        return new RespOfRefreshPipoPayment()
                .mergeFrom(input);
    }

    private static volatile RespOfRefreshPipoPayment[] _emptyArray;

    /**
     * Lazily creates one shared zero-length array under InternalNano.LAZY_INIT_LOCK; the volatile
     * read outside the lock skips locking once the array exists.
     */
    public static RespOfRefreshPipoPayment[] emptyArray() {

        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfRefreshPipoPayment[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * This is the shared value handed to every PatchProxy.proxy call here; nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
