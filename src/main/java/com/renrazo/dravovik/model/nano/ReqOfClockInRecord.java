/*
 * Holds a protobuf nano request with two string fields, startDate_ and endDate_, and reads and
 * writes it in wire format. bitField0_ records which fields are present, with bit 1 for startDate_
 * and bit 2 for endDate_. Setters and mergeFrom raise the bits, the clear methods lower them, and
 * serialization writes only flagged fields, so a parse and rewrite keeps presence. Setters,
 * equals, hashCode and the wire methods consult the Robust PatchProxy first and return its result
 * when it reports isSupported.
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

public final class ReqOfClockInRecord extends MessageNano {
    private static volatile ReqOfClockInRecord[] _emptyArray;
    /**
     * Flag 1 marks startDate_ as present and flag 2 marks endDate_; both start at 0 after clear.
     */
    private int bitField0_;
    public static ChangeQuickRedirect changeQuickRedirect;
    private String endDate_;
    private String startDate_;

    public static ReqOfClockInRecord[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfClockInRecord[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getStartDate() {
        return this.startDate_;
    }

    /**
     * Null throws NullPointerException, so the shown code keeps startDate_ non-null. Any string,
     * empty included, sets flag 1 and will be serialized.
     */
    public ReqOfClockInRecord setStartDate(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 51178);
        if (result.isSupported) {
            return (ReqOfClockInRecord) result.result;
        } else if (value != null) {
            this.startDate_ = value;
            this.bitField0_ |= 1;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasStartDate() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfClockInRecord clearStartDate() {
        this.startDate_ = "";
        // -2 keeps every bit but bit 1; from 3 it yields 2, so endDate_ stays present.
        this.bitField0_ &= -2;
        return this;
    }

    public String getEndDate() {
        return this.endDate_;
    }

    /**
     * Same rule as setStartDate: null is refused, and anything else sets flag 2.
     */
    public ReqOfClockInRecord setEndDate(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 51179);
        if (result.isSupported) {
            return (ReqOfClockInRecord) result.result;
        } else if (value != null) {
            this.endDate_ = value;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasEndDate() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfClockInRecord clearEndDate() {
        this.endDate_ = "";
        // -3 keeps every bit but bit 2; from 3 it yields 1.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfClockInRecord() {
        clear();
    }

    /**
     * Leaves both strings as "" with no flags, which is the state the constructor produces.
     */
    public ReqOfClockInRecord clear() {
        this.bitField0_ = 0;
        this.startDate_ = "";
        this.endDate_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 51176);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (other == this) {
            return true;
        } else {
            // Equal only when the presence flags agree and both strings match, so an explicitly
            // set "" startDate_ differs from an unset one.
            if (!(other instanceof ReqOfClockInRecord) || ((this.bitField0_ & 1) != (((ReqOfClockInRecord) other).bitField0_ & 1) || (!this.startDate_.equals(((ReqOfClockInRecord) other).startDate_)) || (this.bitField0_ & 2) != (((ReqOfClockInRecord) other).bitField0_ & 2))) {
                return false;
            }
            return this.endDate_.equals(((ReqOfClockInRecord) other).endDate_);
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51173);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Flags are not hashed; equal messages still share a hash because equals also requires
        // both strings to match. Order of mixing: (nameHash + 527) * 31 + startDate_ hash, then *
        // 31 + endDate_ hash, wrapping on overflow.
        return (((getClass().getName().hashCode() + 527) * 31) + this.startDate_.hashCode()) * 31 + this.endDate_.hashCode();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 51174).isSupported) {
            return;
        }
        // Field 1 is written before field 2, each only if flagged, and super.writeTo comes last.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.startDate_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.endDate_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51177);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Applies writeTo's flag checks so the computed size equals the bytes written. The early
        // return simply adds the endDate_ size.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.startDate_);
        }
        if ((this.bitField0_ & 2) != 0) {
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.endDate_);
        }
        return size;
    }

    @Override
    public ReqOfClockInRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51175);
        if (result.isSupported) {
            return (ReqOfClockInRecord) result.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 and tag 18 is field 2, both wire type 2 (length-delimited);
            // repeated occurrences overwrite earlier values, and other tags are skipped.
            if (tag != 10) {
                if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        // Parsing stops when parseUnknownField returns false, keeping the fields
                        // already read.
                        break;
                    }
                } else {
                    this.endDate_ = input.readString();
                    this.bitField0_ |= 2;
                }
            } else {
                this.startDate_ = input.readString();
                this.bitField0_ |= 1;
            }
        }
        return this;
    }

    public static ReqOfClockInRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 51180);
        if (result.isSupported) {
            return (ReqOfClockInRecord) result.result;
        }
        // Malformed bytes raise InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfClockInRecord(), data);
    }

    public static ReqOfClockInRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 51181);
        if (result.isSupported) {
            return (ReqOfClockInRecord) result.result;
        }
        return new ReqOfClockInRecord().mergeFrom(input);
    }
}
