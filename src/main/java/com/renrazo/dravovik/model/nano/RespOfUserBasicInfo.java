/*
 * Holds a protobuf nano response with an int error number as field 1, a string error tip as field
 * 2 and a nested UserBasicInfoV2 message as field 3. It reads and writes this response in the
 * protobuf wire format. The two scalar fields track presence through bits in bitField0_. The
 * nested message counts as present whenever userBasicInfo is non-null. writeTo,
 * computeSerializedSize and equals all follow these presence rules. parseFrom feeds a freshly
 * cleared instance to mergeFrom. Several methods first ask PatchProxy.proxy and return its result
 * instead of their own body when it reports isSupported.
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

public final class RespOfUserBasicInfo extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lazily created shared empty array, volatile so the double-checked lock in emptyArray
     * publishes it fully built.
     */
    private static volatile RespOfUserBasicInfo[] _emptyArray;
    /**
     * Only bits 1 (errNo_) and 2 (errTips_) are used; userBasicInfo has no bit because null
     * already means absent.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Public and assigned directly by callers; a non-null value is what makes writeTo emit field
     * 3.
     */
    public UserBasicInfoV2 userBasicInfo;

    /**
     * Concurrent first calls create only one array because the null check is repeated under
     * InternalNano.LAZY_INIT_LOCK.
     */
    public static RespOfUserBasicInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfUserBasicInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfUserBasicInfo setErrNo(int i) {
        this.errNo_ = i;
        // Setting marks the field present even for 0, so it is serialized; clearErrNo leaves the
        // same 0 but unmarked.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        if ((this.bitField0_ & 1) != 0) {
            return true;
        }
        return false;
    }

    public RespOfUserBasicInfo clearErrNo() {
        this.errNo_ = 0;
        // Masking with -2 turns off bit 1 alone, keeping the errTips_ bit.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfUserBasicInfo setErrTips(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 57821);
        if (proxy.isSupported) {
            return (RespOfUserBasicInfo) proxy.result;
        }
        // A null tip is refused so errTips_ never becomes null, since equals, hashCode and writeTo
        // use it without a null check.
        if (str != null) {
            this.errTips_ = str;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        if ((this.bitField0_ & 2) != 0) {
            return true;
        }
        return false;
    }

    public RespOfUserBasicInfo clearErrTips() {
        this.errTips_ = "";
        // Masking with -3 turns off bit 2 alone; the value returns to "" rather than null.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfUserBasicInfo() {
        clear();
    }

    public RespOfUserBasicInfo clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // The nested message is dropped, not cleared in place, so another holder of the old
        // UserBasicInfoV2 keeps its contents.
        this.userBasicInfo = null;
        // -1 tells the base class the serialized size must be computed again.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 57818);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof RespOfUserBasicInfo)) {
                return false;
            }
            RespOfUserBasicInfo respOfUserBasicInfo = (RespOfUserBasicInfo) obj;
            int i = this.bitField0_;
            // Scalars must agree in both presence bit and value before the nested message is
            // compared.
            if ((i & 1) == (respOfUserBasicInfo.bitField0_ & 1) && this.errNo_ == respOfUserBasicInfo.errNo_ && (i & 2) == (respOfUserBasicInfo.bitField0_ & 2) && this.errTips_.equals(respOfUserBasicInfo.errTips_)) {
                // Both nested messages null counts as equal; otherwise comparison is delegated to
                // UserBasicInfoV2.equals.
                UserBasicInfoV2 userBasicInfoV2 = this.userBasicInfo;
                if (userBasicInfoV2 == null) {
                    if (respOfUserBasicInfo.userBasicInfo != null) {
                        return false;
                    }
                } else if (!userBasicInfoV2.equals(respOfUserBasicInfo.userBasicInfo)) {
                    return false;
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57816);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Same 31-multiplier chain as equals' fields, starting at 527 (17 × 31); a null
        // userBasicInfo adds 0.
        int hashCode = (((((527 + getClass().getName().hashCode()) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31;
        UserBasicInfoV2 userBasicInfoV2 = this.userBasicInfo;
        return hashCode + (userBasicInfoV2 == null ? 0 : userBasicInfoV2.hashCode());
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Nothing is written when the proxy handles the call; the nested message is written last,
        // length-prefixed, as field 3.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 57817).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            UserBasicInfoV2 userBasicInfoV2 = this.userBasicInfo;
            if (userBasicInfoV2 != null) {
                codedOutputByteBufferNano.writeMessage(3, userBasicInfoV2);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57819);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Mirrors writeTo's conditions field by field so the size matches the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        UserBasicInfoV2 userBasicInfoV2 = this.userBasicInfo;
        if (userBasicInfoV2 != null) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(3, userBasicInfoV2);
        }
        return computeSerializedSize;
    }

    @Override
    public RespOfUserBasicInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 57822);
        if (proxy.isSupported) {
            return (RespOfUserBasicInfo) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 varint (1 << 3 | 0), 18 is field 2 length-delimited (2 << 3 | 2),
            // 26 is field 3 length-delimited (3 << 3 | 2); 0 means end of input.
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        // Unrecognised tags are skipped; a false return, seen on an end-group tag,
                        // stops parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // An existing userBasicInfo is reused, so a second field 3 in the input,
                        // or one set before mergeFrom, is merged into rather than replaced.
                        if (this.userBasicInfo == null) {
                            this.userBasicInfo = new UserBasicInfoV2();
                        }
                        input.readMessage(this.userBasicInfo);
                    }
                } else {
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 2;
                }
            } else {
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            }
        }
    }

    public static RespOfUserBasicInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 57823);
        if (proxy.isSupported) {
            return (RespOfUserBasicInfo) proxy.result;
        }
        // Parses into a fresh cleared instance; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfUserBasicInfo(), bArr);
    }

    public static RespOfUserBasicInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 57820);
        if (proxy.isSupported) {
            return (RespOfUserBasicInfo) proxy.result;
        }
        // Reads the stream until end of input or an end-group tag into a new instance.
        return new RespOfUserBasicInfo().mergeFrom(input);
    }
}
