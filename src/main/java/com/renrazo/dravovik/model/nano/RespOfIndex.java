/*
 * Holds a protobuf-nano response with errNo (field 1), errTips (field 2) and a nested
 * IndexResponse in data (field 3), and converts it to and from the wire format. errNo and errTips
 * have presence bits 1 and 2 in bitField0_. Setters raise them, clearers drop them, and writeTo,
 * computeSerializedSize and equals consult them; data counts as present when non-null. mergeFrom
 * fills the fields from a tag stream, and both parseFrom overloads run it on a fresh instance.
 * setErrTips, equals, hashCode, the serialization methods and parseFrom return PatchProxy.proxy's
 * result instead of their own when it reports isSupported.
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

public final class RespOfIndex extends MessageNano {
    /**
     * Built once under the shared InternalNano lock with a double null check. It is volatile so a
     * reader outside the lock sees the finished array.
     */
    private static volatile RespOfIndex[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    public IndexResponse data;
    private int errNo_;
    private String errTips_;

    public static RespOfIndex[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfIndex[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfIndex setErrNo(int i) {
        this.errNo_ = i;
        // A value of 0 still marks the field present, so writeTo emits it and equals tells it
        // apart from an unset field.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfIndex clearErrNo() {
        this.errNo_ = 0;
        // -2 clears only the lowest bit and leaves the errTips bit alone.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfIndex setErrTips(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 55877);
        if (result.isSupported) {
            return (RespOfIndex) result.result;
        }
        if (str != null) {
            this.errTips_ = str;
            this.bitField0_ |= 2;
            return this;
        }
        // A null argument changes neither errTips_ nor its presence bit.
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfIndex clearErrTips() {
        // Empty string rather than null, because equals and hashCode call methods on errTips_
        // unguarded.
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfIndex() {
        clear();
    }

    public RespOfIndex clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.data = null;
        // -1 marks the cached size as unknown, so MessageNano's getCachedSize recomputes it after
        // a clear.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 55874);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RespOfIndex)) {
            return false;
        }
        RespOfIndex respOfIndex = (RespOfIndex) obj;
        // For example, a message after setErrNo(0) differs from a fresh one because only one has
        // bit 1 set, although both errNo_ values are 0.
        if ((this.bitField0_ & 1) != (respOfIndex.bitField0_ & 1) || this.errNo_ != respOfIndex.errNo_ || (this.bitField0_ & 2) != (respOfIndex.bitField0_ & 2) || !this.errTips_.equals(respOfIndex.errTips_)) {
            return false;
        }
        IndexResponse indexResponse = this.data;
        if (indexResponse == null) {
            if (respOfIndex.data != null) {
                return false;
            }
        } else if (!indexResponse.equals(respOfIndex.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Holds the data hash and stays 0 when data is null.
        int i = 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55872);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // 527 is 17 * 31. Fields are folded in declaration order with a multiply by 31 between
        // them, and presence bits are left out.
        int hashCode = (((((527 + getClass().getName().hashCode()) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31;
        IndexResponse indexResponse = this.data;
        if (indexResponse != null) {
            i = indexResponse.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 55873);
        // When patched, nothing is written; otherwise fields 1 to 3 are written in order, then the
        // base class's writeTo.
        if (!result.isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            IndexResponse indexResponse = this.data;
            if (indexResponse != null) {
                codedOutputByteBufferNano.writeMessage(3, indexResponse);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55875);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        // Must use the same conditions as writeTo, or the computed size will not match the bytes
        // emitted.
        IndexResponse indexResponse = this.data;
        if (indexResponse != null) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(3, indexResponse);
        }
        return computeSerializedSize;
    }

    @Override
    public RespOfIndex mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55876);
        if (result.isSupported) {
            return (RespOfIndex) result.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 8 is field 1 as a varint (1*8+0), 18 is field 2 length-delimited (2*8+2), and 26 is
            // field 3 length-delimited (3*8+2).
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        // Any other tag goes to WireFormatNano.parseUnknownField; a false result stops parsing
                        // with what was read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // An existing data object is reused and readMessage merges into it, so
                        // repeated occurrences of field 3 combine instead of replacing each other.
                        if (this.data == null) {
                            this.data = new IndexResponse();
                        }
                        input.readMessage(this.data);
                    }
                } else {
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 2;
                }
            } else {
                // Each repeat of field 1 overwrites the previous one, so the last value read wins.
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            }
        }
    }

    public static RespOfIndex parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 55878);
        if (result.isSupported) {
            return (RespOfIndex) result.result;
        }
        // Builds a fresh instance, so no state from an earlier parse carries over.
        return MessageNano.mergeFrom(new RespOfIndex(), bArr);
    }

    public static RespOfIndex parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 55879);
        if (result.isSupported) {
            return (RespOfIndex) result.result;
        }
        return new RespOfIndex().mergeFrom(input);
    }
}
