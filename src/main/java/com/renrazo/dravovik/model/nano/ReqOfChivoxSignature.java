/*
 * Holds a two-field protobuf nano request, both fields strings, and converts it to and from the
 * wire format. Each field has get, set, has and clear methods, and presence is tracked in
 * bitField0_: bit 1 for appId_ and bit 2 for version_. writeTo and computeSerializedSize emit only
 * fields whose bit is set, and mergeFrom sets the bit for each field it reads, so a parse followed
 * by a write keeps presence. Most methods first let the Robust PatchProxy answer the call when it
 * reports isSupported.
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

public final class ReqOfChivoxSignature extends MessageNano {
    private static volatile ReqOfChivoxSignature[] _emptyArray;
    private String appId_;
    /**
     * Presence flags. Value 1 means appId_ was set or parsed, and value 2 means version_ was; a
     * field whose bit is clear is left out of writeTo and computeSerializedSize.
     */
    private int bitField0_;
    public static ChangeQuickRedirect changeQuickRedirect;
    private String version_;

    public static ReqOfChivoxSignature[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfChivoxSignature[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getAppId() {
        return this.appId_;
    }

    /**
     * Null is refused with NullPointerException, so the shown code never stores null in appId_.
     * Setting marks the field present even for an empty string, so an explicitly set "" is still
     * written.
     */
    public ReqOfChivoxSignature setAppId(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 51163);
        if (result.isSupported) {
            return (ReqOfChivoxSignature) result.result;
        } else if (value != null) {
            this.appId_ = value;
            this.bitField0_ |= 1;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasAppId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfChivoxSignature clearAppId() {
        this.appId_ = "";
        // -2 has every bit but the lowest, so this clears only the appId_ flag; with bitField0_ =
        // 3 the result is 2 and version_ stays present.
        this.bitField0_ &= -2;
        return this;
    }

    public String getVersion() {
        return this.version_;
    }

    public ReqOfChivoxSignature setVersion(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 51161);
        if (result.isSupported) {
            return (ReqOfChivoxSignature) result.result;
        } else if (value != null) {
            // Same contract as setAppId: null throws, and any other string, empty included, sets
            // bit 2.
            this.version_ = value;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasVersion() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfChivoxSignature clearVersion() {
        this.version_ = "";
        // -3 clears only bit 2; from 3 it leaves 1, so appId_ stays present.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfChivoxSignature() {
        clear();
    }

    /**
     * Resets both strings to "" and drops all presence bits. The constructor relies on this, so a
     * new instance has non-null fields and writes nothing.
     */
    public ReqOfChivoxSignature clear() {
        this.bitField0_ = 0;
        this.appId_ = "";
        this.version_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 51159);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (other == this) {
            return true;
        } else {
            // Both presence bits must match as well as both strings, so a message whose appId_ was
            // set to "" is not equal to one where it was never set.
            if (!(other instanceof ReqOfChivoxSignature) || ((this.bitField0_ & 1) != (((ReqOfChivoxSignature) other).bitField0_ & 1) || (!this.appId_.equals(((ReqOfChivoxSignature) other).appId_)) || (this.bitField0_ & 2) != (((ReqOfChivoxSignature) other).bitField0_ & 2))) {
                return false;
            }
            return this.version_.equals(((ReqOfChivoxSignature) other).version_);
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51157);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Presence bits are left out of the hash; equal messages still hash alike because equals
        // also compares both strings. Worked order: class-name hash plus 527, times 31, plus the
        // appId_ hash, times 31, plus the version_ hash, with int overflow wrapping.
        return (((getClass().getName().hashCode() + 527) * 31) + this.appId_.hashCode()) * 31 + this.version_.hashCode();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 51158).isSupported) {
            return;
        }
        // Fields go out in field-number order, 1 then 2, each only if its presence bit is set;
        // unknown data handled by super.writeTo follows.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.appId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.version_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51160);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Uses the same presence checks as writeTo, so the size matches the bytes writeTo emits.
        // The early return in the second branch just adds the version_ size.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.appId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.version_);
        }
        return size;
    }

    @Override
    public ReqOfChivoxSignature mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51155);
        if (result.isSupported) {
            return (ReqOfChivoxSignature) result.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), and tag 18 is field 2 with wire
            // type 2; both are length-delimited strings. Any other tag is skipped, and a field
            // seen twice keeps its last value.
            if (tag != 10) {
                if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        // A false return from parseUnknownField ends parsing, and the fields read
                        // so far stay in place.
                        break;
                    }
                } else {
                    this.version_ = input.readString();
                    this.bitField0_ |= 2;
                }
            } else {
                this.appId_ = input.readString();
                this.bitField0_ |= 1;
            }
        }
        return this;
    }

    public static ReqOfChivoxSignature parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 51162);
        if (result.isSupported) {
            return (ReqOfChivoxSignature) result.result;
        }
        // Malformed bytes raise InvalidProtocolBufferNanoException instead of returning a partly
        // filled message.
        return MessageNano.mergeFrom(new ReqOfChivoxSignature(), data);
    }

    public static ReqOfChivoxSignature parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 51156);
        if (result.isSupported) {
            return (ReqOfChivoxSignature) result.result;
        }
        return new ReqOfChivoxSignature().mergeFrom(input);
    }
}
