/*
 * Holds the reply to a send request as an error code, error text and send status, and converts it
 * to and from the protobuf nano wire format. Each field has a presence bit in bitField0_ (1, 2 and
 * 4). Setters set the bit, the clear methods reset it, and writeTo and computeSerializedSize test
 * it the same way, so the reported size matches the bytes written. mergeFrom reads fields 1 to 3
 * back and keeps only status values 0, 1 and 2; both parseFrom overloads start from a fresh
 * instance. Several methods first let PatchProxy.proxy supply the result and run their body only
 * when it reports unsupported.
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

public final class RespOfSendAliPayGiftBagLetter extends MessageNano {
    /**
     * Zero-length array shared by every emptyArray caller and created on first use; it is volatile
     * so the double-checked null test sees a fully built array.
     */
    private static volatile RespOfSendAliPayGiftBagLetter[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for errNo_, 2 for errTips_, 4 for sendStatus_.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * mergeFrom stores only 0, 1 or 2 here, while setSendStatus accepts any int.
     */
    private int sendStatus_;

    public static RespOfSendAliPayGiftBagLetter[] emptyArray() {
        if (_emptyArray == null) {
            // The inner null test under the lock stops two threads that both saw null from each
            // creating an array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfSendAliPayGiftBagLetter[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfSendAliPayGiftBagLetter setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfSendAliPayGiftBagLetter clearErrNo() {
        this.errNo_ = 0;
        // -2 has every bit set except 1, so only the errNo_ presence bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfSendAliPayGiftBagLetter setErrTips(String errTips) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 57545);
        if (result.isSupported) {
            return (RespOfSendAliPayGiftBagLetter)result.result;
        } else if (errTips == null) {
            throw new NullPointerException();
        } else {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfSendAliPayGiftBagLetter clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getSendStatus() {
        return this.sendStatus_;
    }

    public RespOfSendAliPayGiftBagLetter setSendStatus(int sendStatus) {
        this.sendStatus_ = sendStatus;
        // Bit 4 marks field 3 present, so a status of 0 is still written.
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasSendStatus() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfSendAliPayGiftBagLetter clearSendStatus() {
        this.sendStatus_ = 0;
        // -5 clears only bit 4.
        this.bitField0_ &= -5;
        return this;
    }

    public RespOfSendAliPayGiftBagLetter() {
        // Applies the defaults through clear, leaving no field present and errTips_ empty.
        this.clear();
    }

    public RespOfSendAliPayGiftBagLetter clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.sendStatus_ = 0;
        // -1 marks the cached serialized size as stale so it is recomputed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 57548);
        if (result.isSupported) {
            return (boolean)result.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof RespOfSendAliPayGiftBagLetter)) {
            return false;
        } else {
            RespOfSendAliPayGiftBagLetter other = (RespOfSendAliPayGiftBagLetter)o;
            // Presence bits and values are compared pairwise, so two messages with sendStatus_ 0,
            // one set and one unset, are unequal.
            return (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.errNo_ == other.errNo_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.errTips_.equals(other.errTips_) && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.sendStatus_ == other.sendStatus_;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57546);
        // Seeds with the class name hash, then folds errNo_, errTips_ and sendStatus_ in by 31.
        // Presence bits are left out, which still keeps equal messages hashing equally.
        return result.isSupported ? (int)result.result : (((527 + this.getClass().getName().hashCode()) * 31 + this.errNo_) * 31 + this.errTips_.hashCode()) * 31 + this.sendStatus_;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 57547).isSupported) {
            // Fields are written in field-number order, and each condition must match the one in
            // computeSerializedSize.
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.errTips_);
            }

            if ((this.bitField0_ & 4) != 0) {
                // Status is written as field 3 with tag 24 (3*8 plus varint wire type 0).
                output.writeInt32(3, this.sendStatus_);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57549);
        if (result.isSupported) {
            return (int)result.result;
        } else {
            // Starts from the base-class size and adds tag plus varint or string bytes for each
            // field whose presence bit is set.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.sendStatus_);
            }

            return size;
        }
    }

    @Override
    public RespOfSendAliPayGiftBagLetter mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 57552);
        if (result.isSupported) {
            return (RespOfSendAliPayGiftBagLetter)result.result;
        } else {
            while(true) {
                // The tag encodes field number and wire type, for example 18 = 2*8+2 for the
                // length-delimited errTips_; 0 ends parsing.
                int tag = input.readTag();

                int status;
                switch(tag) {
                case 0:
                    return this;
                default:
                    // Unknown fields are skipped; a false result stops parsing and returns the
                    // fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 8:
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    // The varint is consumed before it is checked, so the input stays aligned. For
                    // example, a value of 5 leaves any earlier sendStatus_ and bit 4 as they were.
                    status = input.readInt32();
                    // values other than the known statuses are ignored
                    switch (status) {
                        case 0:
                        case 1:
                        case 2:
                            this.sendStatus_ = status;
                            this.bitField0_ |= 4;
                            break;
                    }
                    break;
                }
            }
        }
    }

    public static RespOfSendAliPayGiftBagLetter parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 57550);
        // Throws InvalidProtocolBufferNanoException when the bytes do not form a valid message.
        return result.isSupported ? (RespOfSendAliPayGiftBagLetter)result.result : (RespOfSendAliPayGiftBagLetter) MessageNano.mergeFrom(new RespOfSendAliPayGiftBagLetter(), data);
    }

    public static RespOfSendAliPayGiftBagLetter parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 57551);
        // Parses into a new instance, so no earlier state is merged in.
        return (RespOfSendAliPayGiftBagLetter)(result.isSupported ? (RespOfSendAliPayGiftBagLetter)result.result : (new RespOfSendAliPayGiftBagLetter()).mergeFrom(input));
    }
}
