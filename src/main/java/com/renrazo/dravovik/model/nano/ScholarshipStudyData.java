/*
 * Holds three optional strings (title, user data and required data) as a protobuf nano message,
 * and writes them to and reads them from the wire format. Bits 1, 2 and 4 of bitField0_ mark which
 * of the three is set. Setters raise these bits, clearers drop them, and writeTo,
 * computeSerializedSize and equals read them. mergeFrom fills the fields from a stream, and a
 * later value overwrites an earlier one. Both parseFrom helpers run mergeFrom on a new instance.
 * The setters, equals, hashCode, serialization and parsing first defer to the patch proxy, while
 * clear and the plain accessors do not.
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

public final class ScholarshipStudyData extends MessageNano {
    /**
     * Hook passed to PatchProxy.proxy; when the proxy reports isSupported, its result is used
     * instead of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Zero-length array shared by every emptyArray caller; volatile so the unlocked check sees a
     * fully built array.
     */
    private static volatile ScholarshipStudyData[] _emptyArray;
    /**
     * Presence bits: 1 for title_, 2 for userData_ and 4 for requiredData_.
     */
    private int bitField0_;
    private String requiredData_;
    private String title_;
    private String userData_;

    /**
     * Double-checked creation under the shared nano lock, so at most one empty array is ever
     * stored.
     */
    public static ScholarshipStudyData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ScholarshipStudyData[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public ScholarshipStudyData setTitle(String str) {
        // The number is a per-method id for the proxy; a supported proxy result is returned in
        // place of the body.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 58456);
        if (proxy.isSupported) {
            return (ScholarshipStudyData) proxy.result;
        }
        // Null is rejected here, so title_ never becomes null through this setter and equals and
        // hashCode can call methods on it.
        if (str == null) {
            throw new NullPointerException();
        }
        this.title_ = str;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public ScholarshipStudyData clearTitle() {
        this.title_ = "";
        // -2 has every bit set except 1, so only the title's presence bit is dropped.
        this.bitField0_ &= -2;
        return this;
    }

    public String getUserData() {
        return this.userData_;
    }

    public ScholarshipStudyData setUserData(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 58454);
        if (proxy.isSupported) {
            return (ScholarshipStudyData) proxy.result;
        }
        if (str == null) {
            throw new NullPointerException();
        }
        this.userData_ = str;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasUserData() {
        return (this.bitField0_ & 2) != 0;
    }

    public ScholarshipStudyData clearUserData() {
        this.userData_ = "";
        // -3 has every bit set except 2, so only the user data bit is dropped.
        this.bitField0_ &= -3;
        return this;
    }

    public String getRequiredData() {
        return this.requiredData_;
    }

    public ScholarshipStudyData setRequiredData(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 58457);
        if (proxy.isSupported) {
            return (ScholarshipStudyData) proxy.result;
        }
        if (str == null) {
            throw new NullPointerException();
        }
        this.requiredData_ = str;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasRequiredData() {
        return (this.bitField0_ & 4) != 0;
    }

    public ScholarshipStudyData clearRequiredData() {
        this.requiredData_ = "";
        // -5 has every bit set except 4, so only the required data bit is dropped.
        this.bitField0_ &= -5;
        return this;
    }

    public ScholarshipStudyData() {
        // Leaves all three strings empty, no presence bits set and no cached size.
        clear();
    }

    public ScholarshipStudyData clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.userData_ = "";
        this.requiredData_ = "";
        // -1 marks the cached size as not yet computed, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 58451);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ScholarshipStudyData)) {
            return false;
        }
        ScholarshipStudyData scholarshipStudyData = (ScholarshipStudyData) obj;
        // Each field must match in both presence bit and value, so a field cleared to "" differs
        // from one set to "".
        if ((this.bitField0_ & 1) == (scholarshipStudyData.bitField0_ & 1) && this.title_.equals(scholarshipStudyData.title_) && (this.bitField0_ & 2) == (scholarshipStudyData.bitField0_ & 2) && this.userData_.equals(scholarshipStudyData.userData_) && (this.bitField0_ & 4) == (scholarshipStudyData.bitField0_ & 4) && this.requiredData_.equals(scholarshipStudyData.requiredData_)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58449);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Presence bits are left out of the hash, which stays consistent with equals because equal
        // messages also share all three values.
        return ((((((527 + getClass().getName().hashCode()) * 31) + this.title_.hashCode()) * 31) + this.userData_.hashCode()) * 31) + this.requiredData_.hashCode();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 58450);
        if (proxy.isSupported) {
            return;
        }
        // Fields are written in field-number order, and only those whose bit is set.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.writeString(2, this.userData_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.writeString(3, this.requiredData_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58452);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must add up exactly the entries writeTo emits, using the same bit checks, or any size
        // prefix would disagree with the written bytes.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.userData_);
        }
        // The last field is folded into the return value: with only title and requiredData set,
        // the result is the title entry plus the requiredData entry, and userData adds nothing.
        return (this.bitField0_ & 4) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.requiredData_) : computeSerializedSize;
    }

    @Override
    public ScholarshipStudyData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 58458);
        if (proxy.isSupported) {
            return (ScholarshipStudyData) proxy.result;
        }
        while (true) {
            // 0 means end of input; 10, 18 and 26 are fields 1, 2 and 3 with wire type 2, since
            // (n<<3 | 2) gives 10, 18 and 26.
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            // Unknown fields are skipped; false means an end-group tag was read,
                            // which ends this message.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.requiredData_ = input.readString();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.userData_ = input.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    public static ScholarshipStudyData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 58455);
        if (proxy.isSupported) {
            return (ScholarshipStudyData) proxy.result;
        }
        // Parses the whole byte array into a new instance and throws
        // InvalidProtocolBufferNanoException on malformed input.
        return MessageNano.mergeFrom(new ScholarshipStudyData(), data);
    }

    public static ScholarshipStudyData parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 58453);
        if (proxy.isSupported) {
            return (ScholarshipStudyData) proxy.result;
        }
        // Reads until the end of input or an end-group tag.
        return new ScholarshipStudyData().mergeFrom(input);
    }
}
