/*
 * Holds a two-field protobuf-nano response, an int error code and an error-tips string, and moves
 * it between objects and wire bytes. bitField0_ records which fields were set (bit value 1 for
 * errNo_, 2 for errTips_); serialization emits only flagged fields, and parsing raises the flags
 * as it reads each one. Several methods begin with PatchProxy.proxy and, when it reports
 * isSupported, hand back its outcome instead of executing their own logic.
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

public final class RespOfReportUserProfile extends MessageNano {
    /**
     * Single empty array shared by all callers of emptyArray; volatile so its double-checked
     * creation is visible to other threads once assigned.
     */
    private static volatile RespOfReportUserProfile[] _emptyArray;

    private int errNo_;

    private String errTips_;
    /**
     * Bit value 1 flags errNo_ as set, 2 flags errTips_; unflagged fields are skipped when
     * writing.
     */
    private int bitField0_;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The repeated null test inside the synchronized block ensures only one array is ever stored
     * even when threads race.
     */
    public static RespOfReportUserProfile[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfReportUserProfile[0];
                }
            }
        }

        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * The flag is raised for every value, so setting 0 makes errNo_ appear in the output while
     * clearErrNo removes it.
     */
    public RespOfReportUserProfile setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfReportUserProfile clearErrNo() {
        this.errNo_ = 0;
        // -2 is binary all ones but the lowest bit, so this drops the errNo_ flag alone.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfReportUserProfile setErrTips(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 57393);
        if (proxyResult.isSupported) {
            return (RespOfReportUserProfile) proxyResult.result;
        } else {
            // A null argument throws, keeping errTips_ non-null for equals and hashCode.
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.errTips_ = value;
                this.bitField0_ |= 2;
                return this;
            }
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfReportUserProfile clearErrTips() {
        this.errTips_ = "";
        // -3 masks out only the second bit, the errTips_ flag.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfReportUserProfile() {
        this.clear();
    }

    /**
     * Used by the constructor too, so a new message has no flags, errNo_ 0, errTips_ empty and
     * cachedSize -1, meaning no size has been computed yet.
     */
    public RespOfReportUserProfile clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 57391);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof RespOfReportUserProfile)) {
            return false;
        } else {
            RespOfReportUserProfile other = (RespOfReportUserProfile) o;
            // Flags are compared as well as values, so an unset field and one set to its default
            // are not equal.
            return (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.errNo_ == other.errNo_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.errTips_.equals(other.errTips_);
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57389);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Hash begins at 527 (17 * 31) and folds in class name, errNo_ and errTips_; flags are
            // left out, which still gives equal messages equal hashes.
            int result = 527;
            result = result * 31 + this.getClass().getName().hashCode();
            result = result * 31 + this.errNo_;
            result = result * 31 + this.errTips_.hashCode();
            return result;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 57390).isSupported) {
            // Emits field 1 as int32 and field 2 as string only when flagged; keep in step with
            // computeSerializedSize.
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
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57392);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Size is the base MessageNano size plus the tag and value size of each flagged field,
            // the same set writeTo emits.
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
    public RespOfReportUserProfile mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 57394);
        if (proxyResult.isSupported) {
            return (RespOfReportUserProfile) proxyResult.result;
        } else {
            // Loops over tags until readTag yields 0 at end of input; existing values are not
            // reset, so absent fields survive and a repeated field ends with its last value.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 = (1 << 3) | 0: field 1 as a varint.
                    case 8:
                        this.errNo_ = input.readInt32();
                        this.bitField0_ |= 1;
                        break;
                    // 18 = (2 << 3) | 2: field 2, length-delimited.
                    case 18:
                        this.errTips_ = input.readString();
                        this.bitField0_ |= 2;
                        break;
                    default:
                        // Unrecognised tags go to WireFormatNano.parseUnknownField, and a false result returns the
                        // fields read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static RespOfReportUserProfile parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses the full byte array into a new instance; bad bytes produce
        // InvalidProtocolBufferNanoException.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 57395);
        return result.isSupported ? (RespOfReportUserProfile) result.result : (RespOfReportUserProfile) MessageNano.mergeFrom(new RespOfReportUserProfile(), data);
    }

    public static RespOfReportUserProfile parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Creates a new instance and merges from the stream until its tag reads 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 57396);
        return result.isSupported ? (RespOfReportUserProfile) result.result : (new RespOfReportUserProfile()).mergeFrom(input);
    }
}
