/*
 * Holds a protobuf nano response with an int error number (field 1), an error-tip string (field 2)
 * and a nested ScholarshipLandingPage (field 3), and encodes, sizes, compares and parses it. The
 * scalars record whether they were set in bitField0_, and only set scalars are written, counted or
 * treated as present by equals, whereas landingPage is present exactly when non-null. Static
 * parseFrom methods start from a cleared instance and delegate to mergeFrom, which dispatches on
 * each wire tag. Before doing their own work, most methods call PatchProxy.proxy with
 * changeQuickRedirect and return its result whenever it reports isSupported.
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

public final class RespOfScholarshipLandingPage extends MessageNano {
    /**
     * Single shared empty array for emptyArray; volatile lets the unsynchronized null check
     * observe a completed assignment.
     */
    private static volatile RespOfScholarshipLandingPage[] _emptyArray;
    /**
     * Handed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 records that errNo was set and bit 2 that errTips was set; encoding and sizing consult
     * these, not the values.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Absent when null; mergeFrom allocates it the first time field 3 arrives.
     */
    public ScholarshipLandingPage landingPage;

    public static RespOfScholarshipLandingPage[] emptyArray() {
        // Checked again under the shared nano lock so only one array is ever stored.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfScholarshipLandingPage[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfScholarshipLandingPage setErrNo(int value) {
        this.errNo_ = value;
        // Sets the presence bit, so an explicit 0 still gets encoded as tag 8 and a one-byte zero
        // varint.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfScholarshipLandingPage clearErrNo() {
        this.errNo_ = 0;
        // -2 is the complement of 1, clearing only the errNo presence bit.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfScholarshipLandingPage setErrTips(String value) {
        // If a patch handles the call, its result is returned and none of the checks below run.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 57485);
        if (proxy.isSupported) {
            return (RespOfScholarshipLandingPage) proxy.result;
        }
        if (value != null) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        // Null is refused without touching the field or the bit, keeping errTips_ usable by equals
        // and hashCode.
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfScholarshipLandingPage clearErrTips() {
        this.errTips_ = "";
        // -3 is the complement of 2, clearing only the errTips presence bit.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfScholarshipLandingPage() {
        // clear puts every field at its default, including a non-null errTips and a cachedSize of
        // -1.
        clear();
    }

    public RespOfScholarshipLandingPage clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.landingPage = null;
        // -1 tells the base class the serialized size must be recomputed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 57483);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfScholarshipLandingPage)) {
            return false;
        }
        RespOfScholarshipLandingPage other = (RespOfScholarshipLandingPage) o;
        // A set field and an unset one differ even when both hold 0, because the bits are compared
        // too.
        if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || this.errNo_ != other.errNo_) {
            return false;
        }
        if ((this.bitField0_ & 2) != (other.bitField0_ & 2) || !this.errTips_.equals(other.errTips_)) {
            return false;
        }
        // Null on both sides counts as equal; otherwise the landing page's own equals decides.
        ScholarshipLandingPage scholarshipLandingPage = this.landingPage;
        if (scholarshipLandingPage == null) {
            if (other.landingPage != null) {
                return false;
            }
        } else if (!scholarshipLandingPage.equals(other.landingPage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57481);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Presence bits are not mixed in, so objects that equals separates can collide, which is
        // allowed; with errNo 3 the value is ((nameHash + 527) * 31 + 3) * 31 + errTips hash.
        int result = ((((getClass().getName().hashCode() + 527) * 31) + this.errNo_) * 31) + this.errTips_.hashCode();
        int i = result * 31;
        ScholarshipLandingPage scholarshipLandingPage = this.landingPage;
        // A missing landing page contributes 0 after the final multiplication by 31.
        int hashCode = scholarshipLandingPage != null ? scholarshipLandingPage.hashCode() : 0;
        return i + hashCode;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 57482).isSupported) {
            // Fields are emitted in order 1, 2, 3, and unset scalars contribute nothing.
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.errTips_);
            }
            ScholarshipLandingPage scholarshipLandingPage = this.landingPage;
            if (scholarshipLandingPage != null) {
                // Emits the field 3 tag, a length prefix, then the nested message bytes.
                output.writeMessage(3, scholarshipLandingPage);
            }
            super.writeTo(output);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57484);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Begins with the base class's count and adds only present fields.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // One tag byte plus a varint: errNo 3 takes 2 bytes, but a negative value is
            // sign-extended to 10 varint bytes, 11 in total.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        ScholarshipLandingPage scholarshipLandingPage = this.landingPage;
        if (scholarshipLandingPage != null) {
            // Adds tag, length prefix and the nested message's size.
            return size + CodedOutputByteBufferNano.computeMessageSize(3, scholarshipLandingPage);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public RespOfScholarshipLandingPage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 57480);
        if (proxy.isSupported) {
            return (RespOfScholarshipLandingPage) proxy.result;
        }
        while (true) {
            // A tag of 0 signals end of input and ends the loop.
            int tag = input.readTag();
            if (tag != 0) {
                // Tag = field number * 8 + wire type, so 8 is field 1 varint, 18 is field 2
                // length-delimited and 26 is field 3 length-delimited.
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            // Unrecognised tags are skipped; a false return means an end-group tag
                            // and ends parsing.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }
                        } else {
                            // Keeping an existing landing page merges later field 3 entries into
                            // it rather than discarding earlier content.
                            if (this.landingPage == null) {
                                this.landingPage = new ScholarshipLandingPage();
                            }
                            input.readMessage(this.landingPage);
                        }
                    } else {
                        // If the string field repeats, the last occurrence wins.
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
        // Existing values are not reset, so merging into a filled instance overlays the input on
        // them.
        return this;
    }

    public static RespOfScholarshipLandingPage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 57479);
        if (proxy.isSupported) {
            return (RespOfScholarshipLandingPage) proxy.result;
        }
        // Parses the entire array, throwing InvalidProtocolBufferNanoException if the bytes are
        // malformed.
        return MessageNano.mergeFrom(new RespOfScholarshipLandingPage(), data);
    }

    public static RespOfScholarshipLandingPage parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 57486);
        if (proxy.isSupported) {
            return (RespOfScholarshipLandingPage) proxy.result;
        }
        // Consumes the stream until it ends or an end-group tag is met.
        return new RespOfScholarshipLandingPage().mergeFrom(input);
    }
}
