/*
 * Holds a search response message made of an error code, error text, a nested SearchV2Response, a
 * data-type code and a nested SearchV2OpResponse, and converts it to and from the protobuf nano
 * wire format. The scalar and string fields track presence in bits of bitField0_, while each
 * nested message counts as present when it is non-null. writeTo and computeSerializedSize emit the
 * same fields under the same conditions, so the size reported matches the bytes written. mergeFrom
 * reads tags back into these fields, and both parseFrom overloads run it on a fresh instance.
 * Several methods first let PatchProxy.proxy supply the result and run their own body only when it
 * reports unsupported.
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

public final class RespOfSearchV2 extends MessageNano {
    /**
     * Zero-length array shared by every emptyArray caller and created on first use; it is volatile
     * so the double-checked null test sees a fully built array.
     */
    private static volatile RespOfSearchV2[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call in this class; when the returned result has
     * isSupported set, that result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for errNo_, 2 for errTips_, 4 for dataType_. A set bit makes writeTo and
     * computeSerializedSize include the field even when its value is 0 or empty.
     */
    private int bitField0_;
    /**
     * Field 3, present when non-null; mergeFrom reuses an existing instance, so a repeated
     * occurrence merges into it rather than replacing it.
     */
    public SearchV2Response data ;
    private int dataType_ ;
    private int errNo_ ;
    private String errTips_ ;
    public SearchV2OpResponse opData ;

    public static RespOfSearchV2[] emptyArray() {
        if (_emptyArray == null) {
            // The outer test skips the lock once the array exists, and the inner test stops two
            // threads that both saw null from each creating one.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfSearchV2[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfSearchV2 setErrNo(int errNo) {
        this.errNo_ = errNo;
        // Marks field 1 present, so writeTo emits it even when errNo is 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfSearchV2 clearErrNo() {
        this.errNo_ = 0;
        // -2 has every bit set except 1, so only the errNo_ presence bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfSearchV2 setErrTips(String errTips) {
        // When the proxy handles the call, its result is returned and neither the null check nor
        // the assignment runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 57544);
        if (result.isSupported) {
            return (RespOfSearchV2)result.result;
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

    public RespOfSearchV2 clearErrTips() {
        this.errTips_ = "";
        // -3 clears only bit 2.
        this.bitField0_ &= -3;
        return this;
    }

    public int getDataType() {
        return this.dataType_;
    }

    public RespOfSearchV2 setDataType(int dataType) {
        this.dataType_ = dataType;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasDataType() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfSearchV2 clearDataType() {
        this.dataType_ = 0;
        // -5 clears only bit 4.
        this.bitField0_ &= -5;
        return this;
    }

    public RespOfSearchV2() {
        // Sets the defaults through clear, so a new message has no fields present and errTips_ is
        // empty rather than null.
        this.clear();
    }

    public RespOfSearchV2 clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.data = null;
        this.dataType_ = 0;
        this.opData = null;
        // -1 marks the cached serialized size as stale, so it is recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {

        PatchProxyResult result = PatchProxy.proxy( new Object[]{o}, this, changeQuickRedirect, false, 57540);
        if (result.isSupported) {
            return (boolean)result.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof RespOfSearchV2)) {
            return false;
        } else {
            RespOfSearchV2 other = (RespOfSearchV2)o;
            // Each field must match in both presence bit and value, so an errNo_ of 0 that was set
            // differs from one left unset.
            if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.errNo_ == other.errNo_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.errTips_.equals(other.errTips_)) {
                // Nested messages have no presence bit, so null on one side and non-null on the
                // other makes the messages unequal.
                if (this.data == null) {
                    if (other.data != null) {
                        return false;
                    }
                } 
                else if (!this.data.equals(other.data)) {
                    return false;
                }

                if ((this.bitField0_ & 4) != (other.bitField0_ & 4) || this.dataType_ != other.dataType_) {
                    return false;
                }

                if (this.opData == null) {
                    if (other.opData != null) {
                        return false;
                    }
                } 
                else if (!this.opData.equals(other.opData)) {
                    return false;
                }

                return true;
            } 
            else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57538);
        if (result.isSupported) {
            return (int)result.result;
        } else {
            // Seeds from the class name hash, then folds errNo_ and errTips_ in with factor 31.
            // Presence bits are left out, so set and unset fields with equal values hash alike,
            // which still agrees with equals.
            int hash = (((527 + this.getClass().getName().hashCode()) * 31 + this.errNo_) * 31 + this.errTips_.hashCode()) * 31;
            int fieldHash = this.data == null ? 0 : this.data.hashCode();

            // A null data or opData contributes 0 at its step.
            int combined = (hash + fieldHash) * 31 + this.dataType_;
            if (this.opData != null) {
                fieldHash = this.opData.hashCode();
            } else {
                fieldHash = 0;
            }

            return combined * 31 + fieldHash;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 57539).isSupported){
            // Fields are written in ascending field-number order, and each condition must match
            // the one in computeSerializedSize.
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.errTips_);
            }

            if (this.data != null) {
                // Writes tag 26 (field 3, length-delimited) followed by the nested message's size
                // and bytes.
                output.writeMessage(3, this.data);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.writeInt32(4, this.dataType_);
            }

            if (this.opData != null) {
                output.writeMessage(5, this.opData);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57541);
        if (result.isSupported) {
            return (int)result.result;
        } else {
            // Starts from the base-class size and adds tag plus payload bytes for each field
            // writeTo would emit. For example, errNo_ = 5 adds 2 bytes: one for tag 8 and one for
            // the varint.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
            }

            if (this.data != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.data);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.dataType_);
            }

            if (this.opData != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.opData);
            }

            return size;
        }
    }

    @Override
    public RespOfSearchV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {

        PatchProxyResult result = PatchProxy.proxy( new Object[]{input}, this, changeQuickRedirect, false, 57537);
        if (result.isSupported) {
            return (RespOfSearchV2)result.result;
        } else {
            while(true) {
                // Each tag is the field number shifted left 3 bits plus the wire type. For
                // example, field 3 length-delimited gives 3*8+2 = 26, and 0 means the input is
                // exhausted.
                int tag = input.readTag();

                switch(tag) {
                case 0:
                    return this;
                default:
                    // Skips fields this class does not know; a false result ends parsing and
                    // returns what has been read so far.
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
                case 26:
                    // The nested message is created only when field 3 is first seen; later field-3
                    // occurrences merge into the same instance.
                    if (this.data == null) {
                        this.data = new SearchV2Response();
                    }

                    input.readMessage(this.data);
                    break;
                case 32:
                    this.dataType_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 42:
                    if (this.opData == null) {
                        this.opData = new SearchV2OpResponse();
                    }

                    input.readMessage(this.opData);
                    break;
                }
            }
        }
    }

    public static RespOfSearchV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 57543);
        if (result.isSupported) {
            return (RespOfSearchV2)result.result;
        } else {
            // Throws InvalidProtocolBufferNanoException when the bytes do not form a valid
            // message.
            return MessageNano.mergeFrom(new RespOfSearchV2(), data);
        }
    }

    public static RespOfSearchV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 57542);
        // Parses into a new instance, so no earlier state is merged in.
        return (RespOfSearchV2)(result.isSupported ? (RespOfSearchV2)result.result : (new RespOfSearchV2()).mergeFrom(input));
    }
}
