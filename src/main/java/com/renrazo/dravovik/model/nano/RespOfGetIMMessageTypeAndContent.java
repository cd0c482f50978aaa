/*
 * Holds a response carrying an error number, an error text, a message-type integer and a content
 * string, and converts it to and from the protobuf nano wire format as fields 1 to 4. The presence
 * of each field is tracked in bitField0_: the setters and mergeFrom set the bits, and clear and
 * the clearX methods drop them. writeTo and computeSerializedSize test the same bits in the same
 * order, so only fields that are set are written and counted. Several methods ask PatchProxy first
 * and return its result when it reports the call as supported.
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

public final class RespOfGetIMMessageTypeAndContent extends MessageNano {
    private static volatile RespOfGetIMMessageTypeAndContent[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 is errNo_, 2 is errTips_, 4 is imMsgType_ and 8 is content_; the bit, not the value,
     * decides whether a field is written.
     */
    private int bitField0_;
    private String content_;
    private int errNo_;
    private String errTips_;
    private int imMsgType_;

    /**
     * Double-checked lazy creation under the library-wide lock; every later call returns the same
     * zero-length array.
     */
    public static RespOfGetIMMessageTypeAndContent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetIMMessageTypeAndContent[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Marks errNo_ present for any value, including 0.
     */
    public RespOfGetIMMessageTypeAndContent setErrNo(int i) {
        this.errNo_ = i;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetIMMessageTypeAndContent clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        // -2 clears only the lowest bit; for example 15 & -2 gives 14.
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetIMMessageTypeAndContent setErrTips(String str) {
        // A supported PatchProxy result replaces the whole setter, including the null check.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 55359);
        if (proxy.isSupported) {
            return (RespOfGetIMMessageTypeAndContent) proxy.result;
        }
        // Null is rejected because equals and hashCode dereference errTips_ without checking.
        if (str == null) {
            throw new NullPointerException();
        }
        this.errTips_ = str;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetIMMessageTypeAndContent clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        // -3 drops only the errTips_ bit and leaves bits 1, 4 and 8 untouched.
        return this;
    }

    public int getImMsgType() {
        return this.imMsgType_;
    }

    /**
     * Any int, including 0 and negative values, is accepted and marked present; as an int32
     * varint, a negative value takes ten bytes on the wire.
     */
    public RespOfGetIMMessageTypeAndContent setImMsgType(int i) {
        this.imMsgType_ = i;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasImMsgType() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetIMMessageTypeAndContent clearImMsgType() {
        this.imMsgType_ = 0;
        // -5 is all ones except bit value 4, so only the imMsgType_ bit is dropped.
        this.bitField0_ &= -5;
        return this;
    }

    public String getContent() {
        return this.content_;
    }

    public RespOfGetIMMessageTypeAndContent setContent(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 55358);
        if (proxy.isSupported) {
            return (RespOfGetIMMessageTypeAndContent) proxy.result;
        }
        // Null is rejected so that content_ stays non-null for equals and hashCode.
        if (str == null) {
            throw new NullPointerException();
        }
        this.content_ = str;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasContent() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfGetIMMessageTypeAndContent clearContent() {
        this.content_ = "";
        // -9 is all ones except bit value 8; for example 15 & -9 gives 7, dropping only the
        // content bit.
        this.bitField0_ &= -9;
        return this;
    }

    public RespOfGetIMMessageTypeAndContent() {
        clear();
    }

    /**
     * Resets all four values and all presence bits; cachedSize of -1 makes the library recompute
     * the serialized size.
     */
    public RespOfGetIMMessageTypeAndContent clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.imMsgType_ = 0;
        this.content_ = "";
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 55356);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RespOfGetIMMessageTypeAndContent)) {
            return false;
        }
        RespOfGetIMMessageTypeAndContent respOfGetIMMessageTypeAndContent = (RespOfGetIMMessageTypeAndContent) obj;
        // Each field must match in both its presence bit and its value, so imMsgType_ cleared and
        // imMsgType_ set to 0 compare unequal.
        if ((this.bitField0_ & 1) == (respOfGetIMMessageTypeAndContent.bitField0_ & 1) && this.errNo_ == respOfGetIMMessageTypeAndContent.errNo_ && (this.bitField0_ & 2) == (respOfGetIMMessageTypeAndContent.bitField0_ & 2) && this.errTips_.equals(respOfGetIMMessageTypeAndContent.errTips_) && (this.bitField0_ & 4) == (respOfGetIMMessageTypeAndContent.bitField0_ & 4) && this.imMsgType_ == respOfGetIMMessageTypeAndContent.imMsgType_ && (this.bitField0_ & 8) == (respOfGetIMMessageTypeAndContent.bitField0_ & 8) && this.content_.equals(respOfGetIMMessageTypeAndContent.content_)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55353);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Presence bits are not hashed, which keeps equal messages hashing alike; with every field
        // at its default, and with h as the class-name hash, the result is (h + 527) * 31^4, that
        // is (h + 527) * 923521.
        return ((((((((getClass().getName().hashCode() + 527) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31) + this.imMsgType_) * 31) + this.content_.hashCode();
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // When PatchProxy reports the call as supported, none of the writes below happen.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 55354).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            // imMsgType_ goes out as field 3 whenever bit 4 is set, even when its value is 0.
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeInt32(3, this.imMsgType_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.writeString(4, this.content_);
            }
            // The base class output follows all four fields.
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55357);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Each term matches one conditional write in writeTo, in the same order; changing one
        // without the other makes the size disagree with the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.imMsgType_);
        }
        return (this.bitField0_ & 8) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(4, this.content_) : computeSerializedSize;
    }

    public RespOfGetIMMessageTypeAndContent mergeFrom(CodedInputByteBufferNano appStoreGradeManager) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{appStoreGradeManager}, this, changeQuickRedirect, false, 55351);
        if (proxy.isSupported) {
            return (RespOfGetIMMessageTypeAndContent) proxy.result;
        }
        while (true) {
            // A tag is the field number times 8 plus the wire type: 8 is field 1 varint, 18 is
            // field 2 length-delimited, 24 is field 3 varint and 34 is field 4 length-delimited; 0
            // means the input has ended.
            int tag = appStoreGradeManager.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 24) {
                            if (tag != 34) {
                                // Unknown tags are skipped; a false result, which comes from an
                                // end-group tag, stops parsing and returns what has been read so
                                // far.
                                if (!WireFormatNano.parseUnknownField(appStoreGradeManager, tag)) {
                                    return this;
                                }
                            } else {
                                this.content_ = appStoreGradeManager.readString();
                                this.bitField0_ |= 8;
                            }
                        } else {
                            // A repeated field 3 overwrites the earlier value; the same holds for
                            // the other fields.
                            this.imMsgType_ = appStoreGradeManager.readInt32();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.errTips_ = appStoreGradeManager.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.errNo_ = appStoreGradeManager.readInt32();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    public static RespOfGetIMMessageTypeAndContent parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 55355);
        // Fills a fresh instance from the whole array; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (RespOfGetIMMessageTypeAndContent) proxy.result : (RespOfGetIMMessageTypeAndContent) MessageNano.mergeFrom(new RespOfGetIMMessageTypeAndContent(), bArr);
    }

    public static RespOfGetIMMessageTypeAndContent parseFrom(CodedInputByteBufferNano appStoreGradeManager) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{appStoreGradeManager}, null, changeQuickRedirect, true, 55352);
        // Parses from the stream's current position into a new instance until tag 0 or an
        // end-group tag.
        return proxy.isSupported ? (RespOfGetIMMessageTypeAndContent) proxy.result : new RespOfGetIMMessageTypeAndContent().mergeFrom(appStoreGradeManager);
    }
}
