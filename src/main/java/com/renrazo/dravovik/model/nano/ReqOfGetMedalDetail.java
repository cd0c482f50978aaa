/*
 * Holds a request message with two optional string fields, numbers 1 and 2, and converts it to and
 * from the protobuf nano wire format. Each field has its own presence bit in bitField0_: 0x1 for
 * medalRecordId_ and 0x2 for shareId_. Setters and mergeFrom set the bits, and writeTo and
 * computeSerializedSize test them to decide which fields to emit. The constructor runs clear(), so
 * both strings start as "" with no bits set. Most methods first offer the call to PatchProxy and
 * use its result when it reports the call as supported.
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

/**
* 获取勋章详情接口
*/
public final class ReqOfGetMedalDetail extends MessageNano {
    private static volatile ReqOfGetMedalDetail[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 0x1 tracks medalRecordId_ and bit 0x2 tracks shareId_; they are set and cleared
     * independently.
     */
    private int bitField0_;
    // 勋章记录ID
    private String medalRecordId_;
    /**
     * Never null: clear() sets "", setShareId refuses null, and readString returns a string.
     */
    private String shareId_;

    /**
     * Builds the shared zero-length array at most once, double-checking the volatile field under
     * the InternalNano lock.
     */
    public static ReqOfGetMedalDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetMedalDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * optional string medal_record_id = 1;
     *
     * @return 勋章记录ID
     */
    public String getMedalRecordId() {
        return medalRecordId_;
    }

    /**
     * optional string medal_record_id = 1;
     */
    public ReqOfGetMedalDetail setMedalRecordId(String value) {
        // When an installed patch reports this call as supported, its result replaces the body
        // below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
                51839);
        if (result.isSupported) {
            return (ReqOfGetMedalDetail) result.result;
        }
        // Refusing null lets equals, hashCode and writeTo use the string without null checks.
        if (value == null) {
            throw new NullPointerException();
        }
        medalRecordId_ = value;
        // The bit is set even for "", so an explicit empty id is still serialised.
        bitField0_ |= 0x1;
        return this;
    }

    /**
     * optional string medal_record_id = 1;
     */
    public boolean hasMedalRecordId() {
        return (bitField0_ & 0x1) != 0;
    }

    /**
     * optional string medal_record_id = 1;
     */
    public ReqOfGetMedalDetail clearMedalRecordId() {
        medalRecordId_ = "";
        // Clearing bit 0x1 leaves bit 0x2 and shareId_ untouched.
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }

    /**
     * optional string share_id = 2;
     */
    public String getShareId() {
        return shareId_;
    }

    /**
     * optional string share_id = 2;
     */
    public ReqOfGetMedalDetail setShareId(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 51840);
        if (result.isSupported) {
            return (ReqOfGetMedalDetail) result.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        shareId_ = value;
        // Uses bit 0x2, so it never disturbs the medal record id's bit.
        bitField0_ |= 0x2;
        return this;
    }

    /**
     * optional string share_id = 2;
     */
    public boolean hasShareId() {
        return (bitField0_ & 0x2) != 0;
    }

    /**
     * optional string share_id = 2;
     */
    public ReqOfGetMedalDetail clearShareId() {
        shareId_ = "";
        // Masking with ~0x2 removes only the share id's bit.
        bitField0_ = (bitField0_ & ~0x2);
        return this;
    }

    public ReqOfGetMedalDetail() {
        clear();
    }

    public ReqOfGetMedalDetail clear() {
        bitField0_ = 0;
        medalRecordId_ = "";
        shareId_ = "";
        // -1 forces the serialised size to be recomputed.
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 51835);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfGetMedalDetail)) {
            return false;
        }
        ReqOfGetMedalDetail other = (ReqOfGetMedalDetail) o;
        // Each field's presence bit and string must match, so an unset field and one set to ""
        // make the messages unequal.
        return (bitField0_ & 0x1) == (other.bitField0_ & 0x1)
            && medalRecordId_.equals(other.medalRecordId_)
            && (bitField0_ & 0x2) == (other.bitField0_ & 0x2)
            && shareId_.equals(other.shareId_);
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51833);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Only the strings feed the hash, not the presence bits, which stays consistent with
        // equals.
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + medalRecordId_.hashCode();
        result = 31 * result + shareId_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 51834).isSupported) {
            return;
        }
        // Fields are written in ascending number order, each only when its bit is set.
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, medalRecordId_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeString(2, shareId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51836);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Mirrors writeTo; e.g. id "ab" and share "x" give (1 + 1 + 2) + (1 + 1 + 1) = 7 bytes.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, medalRecordId_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, shareId_);
        }
        return size;
    }

    @Override
    public ReqOfGetMedalDetail mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51837);
        if (result.isSupported) {
            return (ReqOfGetMedalDetail) result.result;
        }
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped; false, for an end-group tag, ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited string.
                case 10: {
                    medalRecordId_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
                // Tag 18 is field 2 with wire type 2 (2 << 3 | 2); a repeated occurrence
                // overwrites the earlier value.
                case 18: {
                    shareId_ = input.readString();
                    bitField0_ |= 0x2;
                    break;
                }
            }
        }
    }

    public static ReqOfGetMedalDetail parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 51832);
        if (result.isSupported) {
            return (ReqOfGetMedalDetail) result.result;
        }
        // Fills a new cleared instance from the whole array; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfGetMedalDetail(), data);
    }

    public static ReqOfGetMedalDetail parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 51838);
        if (result.isSupported) {
            return (ReqOfGetMedalDetail) result.result;
        }
        // Reads from the stream's current position until a zero tag or an end-group tag.
        return new ReqOfGetMedalDetail().mergeFrom(input);
    }
}
