/*
 * Holds a protobuf nano response made of three scalars, an int error number (field 1), an
 * error-tip string (field 2) and a join-schema string (field 3), and converts it to and from the
 * wire format. Each field has its own presence bit in bitField0_ (1, 2 and 4), set by its setter
 * or by parsing and cleared by its clear method, and writeTo, computeSerializedSize and equals act
 * only on fields whose bit is on. parseFrom creates a cleared instance and mergeFrom fills it tag
 * by tag. Most methods first hand their arguments to PatchProxy.proxy with changeQuickRedirect and
 * return the patched result whenever it reports isSupported.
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

public final class RespOfScholarshipLandingPageV2 extends MessageNano {
    /**
     * Lazily created shared empty array; volatile so readers outside the lock see the finished
     * array.
     */
    private static volatile RespOfScholarshipLandingPageV2[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bits 1, 2 and 4 mark errNo, errTips and joinSchema as set; only flagged fields are written
     * or counted.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private String joinSchema_;

    public static RespOfScholarshipLandingPageV2[] emptyArray() {
        // Double-checked locking keeps concurrent first callers from storing different arrays.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfScholarshipLandingPageV2[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfScholarshipLandingPageV2 setErrNo(int value) {
        this.errNo_ = value;
        // Setting the bit makes even 0 appear in the output, as tag 8 plus a zero byte.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfScholarshipLandingPageV2 clearErrNo() {
        this.errNo_ = 0;
        // -2 equals ~1 and clears only bit 1.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfScholarshipLandingPageV2 setErrTips(String value) {
        // A patch reporting isSupported supplies the return value and skips the body.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 57492);
        if (proxy.isSupported) {
            return (RespOfScholarshipLandingPageV2) proxy.result;
        }
        if (value != null) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        // Null is rejected before the field or bit changes, so errTips_ stays non-null for equals
        // and hashCode.
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfScholarshipLandingPageV2 clearErrTips() {
        this.errTips_ = "";
        // -3 equals ~2 and clears only bit 2.
        this.bitField0_ &= -3;
        return this;
    }

    public String getJoinSchema() {
        return this.joinSchema_;
    }

    public RespOfScholarshipLandingPageV2 setJoinSchema(String value) {
        // As with errTips, an installed patch can take over this setter entirely.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 57494);
        if (proxy.isSupported) {
            return (RespOfScholarshipLandingPageV2) proxy.result;
        }
        if (value != null) {
            this.joinSchema_ = value;
            this.bitField0_ |= 4;
            return this;
        }
        // Refusing null keeps joinSchema_ non-null, which equals and hashCode depend on.
        throw new NullPointerException();
    }

    public boolean hasJoinSchema() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfScholarshipLandingPageV2 clearJoinSchema() {
        this.joinSchema_ = "";
        // -5 equals ~4 and clears only the joinSchema bit, leaving bits 1 and 2.
        this.bitField0_ &= -5;
        return this;
    }

    public RespOfScholarshipLandingPageV2() {
        // Runs clear so strings start as empty strings rather than null and cachedSize starts at
        // -1.
        clear();
    }

    public RespOfScholarshipLandingPageV2 clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.joinSchema_ = "";
        // -1 forces the size to be recomputed the next time it is needed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 57490);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfScholarshipLandingPageV2)) {
            return false;
        }
        RespOfScholarshipLandingPageV2 other = (RespOfScholarshipLandingPageV2) o;
        // Each field must agree on both its presence bit and its value; a joinSchema set to an
        // empty string differs from one never set.
        if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || this.errNo_ != other.errNo_) {
            return false;
        }
        if ((this.bitField0_ & 2) != (other.bitField0_ & 2) || !this.errTips_.equals(other.errTips_)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (other.bitField0_ & 4) || !this.joinSchema_.equals(other.joinSchema_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57488);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Bits are ignored here, so instances unequal by equals may hash alike; with errNo 2 the
        // chain is (((nameHash + 527) * 31 + 2) * 31 + errTips hash) * 31 + joinSchema hash.
        return ((((((getClass().getName().hashCode() + 527) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31) + this.joinSchema_.hashCode();
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 57489).isSupported) {
            // Written in field order 1, 2, 3; unset fields add no bytes.
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.errTips_);
            }
            if ((this.bitField0_ & 4) != 0) {
                // Field 3 is a length-delimited string here, so it is written as tag, UTF-8
                // length, then the bytes.
                output.writeString(3, this.joinSchema_);
            }
            super.writeTo(output);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57491);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the base class's count and adds each flagged field.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // A tag byte plus the varint: 2 takes 2 bytes in total, while any negative value is
            // sign-extended to 10 bytes, 11 with the tag.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            // Tag, length prefix and UTF-8 bytes: a 10-character ASCII schema costs 1 + 1 + 10 =
            // 12 bytes.
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.joinSchema_);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public RespOfScholarshipLandingPageV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 57495);
        if (proxy.isSupported) {
            return (RespOfScholarshipLandingPageV2) proxy.result;
        }
        while (true) {
            // readTag gives 0 once input is exhausted, leaving the loop.
            int tag = input.readTag();
            if (tag != 0) {
                // Tag is field number * 8 + wire type: 8 is field 1 varint, 18 and 26 are fields 2
                // and 3 as length-delimited strings.
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            // Other tags are skipped; a false result signals an end-group tag and
                            // stops parsing.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }
                        } else {
                            // A repeated string field keeps only its last occurrence.
                            this.joinSchema_ = input.readString();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.errTips_ = input.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 1;
                }
            } else {
                break;
            }
        }
        // No clearing happens first, so parsed values overlay whatever the instance already held.
        return this;
    }

    public static RespOfScholarshipLandingPageV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 57487);
        if (proxy.isSupported) {
            return (RespOfScholarshipLandingPageV2) proxy.result;
        }
        // Consumes the full array and throws InvalidProtocolBufferNanoException when the bytes are
        // malformed.
        return MessageNano.mergeFrom(new RespOfScholarshipLandingPageV2(), data);
    }

    public static RespOfScholarshipLandingPageV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 57493);
        if (proxy.isSupported) {
            return (RespOfScholarshipLandingPageV2) proxy.result;
        }
        // Reads until the input ends or an end-group tag is reached.
        return new RespOfScholarshipLandingPageV2().mergeFrom(input);
    }
}
