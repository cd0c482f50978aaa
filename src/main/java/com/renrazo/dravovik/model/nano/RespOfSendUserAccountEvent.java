/*
 * Holds a reply carrying only an error code and error text, and converts it to and from the
 * protobuf nano wire format. Presence of each field is one bit of bitField0_ (1 for errNo_, 2 for
 * errTips_); the setters and mergeFrom set it and the clear methods reset it. writeTo and
 * computeSerializedSize test the same bits, so the reported size matches the bytes written. Both
 * parseFrom overloads build a fresh instance and fill it through mergeFrom. Several methods first
 * let PatchProxy.proxy supply the result and run their body only when it reports unsupported.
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

public final class RespOfSendUserAccountEvent extends MessageNano {
    /**
     * Zero-length array shared by every emptyArray caller and created on first use; it is volatile
     * so the double-checked null test sees a fully built array.
     */
    private static volatile RespOfSendUserAccountEvent[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for errNo_, 2 for errTips_. A set bit makes the field serialize even when
     * it holds 0 or an empty string.
     */
    private int bitField0_;
    private int errNo_;
    /**
     * Kept non-null by clear, clearErrTips and setErrTips, since equals and hashCode call methods
     * on it directly.
     */
    private String errTips_;

    public static RespOfSendUserAccountEvent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfSendUserAccountEvent[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfSendUserAccountEvent setErrNo(int errNo) {
        this.errNo_ = errNo;
        // Marks field 1 present, so writeTo emits it even for 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfSendUserAccountEvent clearErrNo() {
        this.errNo_ = 0;
        // -2 has every bit set except 1, so only the errNo_ presence bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfSendUserAccountEvent setErrTips(String errTips) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 57559);
        if (result.isSupported) {
            return (RespOfSendUserAccountEvent)result.result;
        } else if (errTips == null) {
            // Null is rejected rather than stored, keeping errTips_ non-null.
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

    public RespOfSendUserAccountEvent clearErrTips() {
        this.errTips_ = "";
        // -3 clears only bit 2.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfSendUserAccountEvent() {
        // Applies the defaults through clear, leaving no field present and errTips_ empty.
        this.clear();
    }

    public RespOfSendUserAccountEvent clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // -1 marks the cached serialized size as stale so it is recomputed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 57556);
        if (result.isSupported) {
            return (boolean)result.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof RespOfSendUserAccountEvent)) {
            return false;
        } else {
            RespOfSendUserAccountEvent other = (RespOfSendUserAccountEvent)o;
            // Both presence bits and values must match, so an errNo_ of 0 that was set is unequal
            // to one left unset.
            return (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.errNo_ == other.errNo_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.errTips_.equals(other.errTips_);
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57554);
        // Seeds with the class name hash, then folds errNo_ and errTips_ in by 31. Presence bits
        // are left out, which still keeps equal messages hashing equally.
        return result.isSupported ? (int)result.result : ((527 + this.getClass().getName().hashCode()) * 31 + this.errNo_) * 31 + this.errTips_.hashCode();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 57555).isSupported) {
            // Fields are written in field-number order under the same conditions
            // computeSerializedSize uses.
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.errTips_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57557);
        if (result.isSupported) {
            return (int)result.result;
        } else {
            // Starts from the base-class size and adds tag plus payload bytes for each present
            // field. For example, errNo_ = 5 adds 2 bytes: one for tag 8 and one for the varint.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
            }
            return size;
        }
    }

    @Override
    public RespOfSendUserAccountEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 57553);
        if (result.isSupported) {
            return (RespOfSendUserAccountEvent)result.result;
        } else {
            while(true) {
                // The tag is the field number times 8 plus the wire type, so 8 is field 1 varint
                // and 18 is field 2 length-delimited; 0 ends parsing.
                int tag = input.readTag();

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
                    // A repeated field 2 overwrites the earlier string; the last occurrence wins.
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                }
            }
        }
    }

    public static RespOfSendUserAccountEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 57558);
        // Throws InvalidProtocolBufferNanoException when the bytes do not form a valid message.
        return (RespOfSendUserAccountEvent)(result.isSupported ? (RespOfSendUserAccountEvent)result.result : (RespOfSendUserAccountEvent) MessageNano.mergeFrom(new RespOfSendUserAccountEvent(), data));
    }

    public static RespOfSendUserAccountEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 57560);
        // Parses into a new instance, so no earlier state is merged in.
        return (RespOfSendUserAccountEvent)(result.isSupported ? (RespOfSendUserAccountEvent)result.result : (new RespOfSendUserAccountEvent()).mergeFrom(input));
    }

}
