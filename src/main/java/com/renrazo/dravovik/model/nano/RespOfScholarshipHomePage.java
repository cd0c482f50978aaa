/*
 * Holds a protobuf nano response made of an int error number (field 1), an error-tip string (field
 * 2) and a nested ScholarshipPlanMission (field 3), and converts it to and from the wire format.
 * The two scalars record presence in bitField0_, and writeTo, computeSerializedSize and equals all
 * consult those bits, while the nested message counts as present whenever it is non-null. Parsing
 * goes through parseFrom, which builds a cleared instance and lets mergeFrom walk the tags. Most
 * methods first hand their arguments to PatchProxy.proxy with changeQuickRedirect and, when the
 * result reports isSupported, return that result instead of running their own body.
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

public final class RespOfScholarshipHomePage extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray; volatile so the unlocked first check
     * there sees a fully published array.
     */
    private static volatile RespOfScholarshipHomePage[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 marks errNo as set and 2 marks errTips as set; writeTo and
     * computeSerializedSize skip a scalar whose bit is off.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Has no presence bit: null means absent, and mergeFrom creates the instance on the first
     * field 3 it reads.
     */
    public ScholarshipPlanMission scholarshipInfo;

    public static RespOfScholarshipHomePage[] emptyArray() {
        // Double-checked locking on the lock shared by nano messages, so concurrent first calls
        // still create only one array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfScholarshipHomePage[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfScholarshipHomePage setErrNo(int value) {
        this.errNo_ = value;
        // Marking the field present means even 0 is encoded: after setErrNo(0) the output carries
        // tag 8 followed by a single zero byte.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfScholarshipHomePage clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, which clears only the errNo bit and leaves the errTips bit alone.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfScholarshipHomePage setErrTips(String value) {
        // When an installed patch reports isSupported, its result replaces the whole method,
        // including the null check below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 57475);
        if (proxy.isSupported) {
            return (RespOfScholarshipHomePage) proxy.result;
        }
        if (value != null) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        // A null value is rejected before any state changes, which keeps errTips_ non-null for
        // equals and hashCode that call methods on it without checks.
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfScholarshipHomePage clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2, which clears only the errTips bit.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfScholarshipHomePage() {
        // Starting from clear gives errTips an empty string instead of null and sets cachedSize to
        // -1.
        clear();
    }

    public RespOfScholarshipHomePage clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.scholarshipInfo = null;
        // -1 marks the cached size as unknown, so the next size query recomputes it after a reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 57473);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfScholarshipHomePage)) {
            return false;
        }
        RespOfScholarshipHomePage other = (RespOfScholarshipHomePage) o;
        // Presence takes part in equality: an instance after setErrNo(0) differs from a fresh one
        // although both hold 0.
        if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || this.errNo_ != other.errNo_) {
            return false;
        }
        if ((this.bitField0_ & 2) != (other.bitField0_ & 2) || !this.errTips_.equals(other.errTips_)) {
            return false;
        }
        // Two null nested messages compare equal; otherwise the nested message's own equals
        // decides.
        ScholarshipPlanMission scholarshipPlanMission = this.scholarshipInfo;
        if (scholarshipPlanMission == null) {
            if (other.scholarshipInfo != null) {
                return false;
            }
        } else if (!scholarshipPlanMission.equals(other.scholarshipInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57471);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Presence bits are left out, so instances that equals tells apart may share a hash, which
        // the contract allows; with errNo 5 the value is ((nameHash + 527) * 31 + 5) * 31 +
        // errTips hash.
        int result = ((((getClass().getName().hashCode() + 527) * 31) + this.errNo_) * 31) + this.errTips_.hashCode();
        int i = result * 31;
        ScholarshipPlanMission scholarshipPlanMission = this.scholarshipInfo;
        // An absent nested message adds 0 to the running value multiplied by 31.
        int hashCode = scholarshipPlanMission != null ? scholarshipPlanMission.hashCode() : 0;
        return i + hashCode;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 57472).isSupported) {
            // Fields go out in ascending number order 1, 2, 3; an unset scalar produces no bytes
            // at all.
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.errTips_);
            }
            ScholarshipPlanMission scholarshipPlanMission = this.scholarshipInfo;
            if (scholarshipPlanMission != null) {
                // Writes the field 3 tag, the nested message's length prefix, then its bytes.
                output.writeMessage(3, scholarshipPlanMission);
            }
            super.writeTo(output);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57474);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from whatever the base class counts, then adds each present field.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Tag byte plus varint: errNo 5 costs 2 bytes, while a negative value such as -1 is
            // sign-extended to a 10-byte varint and costs 11.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        ScholarshipPlanMission scholarshipPlanMission = this.scholarshipInfo;
        if (scholarshipPlanMission != null) {
            // Adds the tag, the length prefix and the nested message's own size.
            return size + CodedOutputByteBufferNano.computeMessageSize(3, scholarshipPlanMission);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public RespOfScholarshipHomePage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 57476);
        if (proxy.isSupported) {
            return (RespOfScholarshipHomePage) proxy.result;
        }
        while (true) {
            // readTag returns 0 at the end of input, which ends the loop.
            int tag = input.readTag();
            if (tag != 0) {
                // A tag is field number * 8 + wire type: 8 is field 1 as varint, 18 is field 2
                // length-delimited, 26 is field 3 length-delimited.
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            // Any other tag is skipped; parseUnknownField returns false on an
                            // end-group tag, which stops parsing.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }
                        } else {
                            // Reusing an existing nested instance makes repeated field 3 entries
                            // merge into one message instead of replacing it.
                            if (this.scholarshipInfo == null) {
                                this.scholarshipInfo = new ScholarshipPlanMission();
                            }
                            input.readMessage(this.scholarshipInfo);
                        }
                    } else {
                        // For a repeated scalar field the last value read wins.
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
        // Nothing is cleared first, so merging into a populated instance overlays the input on its
        // current values.
        return this;
    }

    public static RespOfScholarshipHomePage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 57477);
        if (proxy.isSupported) {
            return (RespOfScholarshipHomePage) proxy.result;
        }
        // MessageNano.mergeFrom consumes the whole array and throws
        // InvalidProtocolBufferNanoException on malformed bytes.
        return MessageNano.mergeFrom(new RespOfScholarshipHomePage(), data);
    }

    public static RespOfScholarshipHomePage parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 57478);
        if (proxy.isSupported) {
            return (RespOfScholarshipHomePage) proxy.result;
        }
        // Reads until the input ends or an end-group tag appears.
        return new RespOfScholarshipHomePage().mergeFrom(input);
    }
}
