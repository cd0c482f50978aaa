/*
 * Protobuf-nano message with an int error code (field 1), a string error text (field 2) and an
 * embedded CourseStateInfoResponse as data (field 3). Presence of the two scalars lives in
 * bitField0_. setErrNo/setErrTips and mergeFrom set those bits, the clear methods drop them, and
 * writeTo and computeSerializedSize emit only what is marked or non-null. Serialization, parsing,
 * equality, hashing and setErrTips first ask the Robust PatchProxy for a redirect and return its
 * result when it reports support. Instances start empty because the constructor runs clear.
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
import java.util.Objects;

public final class RespOfCourseStateInfo extends MessageNano {
    /**
     * Lazily created zero-length array handed out by emptyArray.
     */
    private static volatile RespOfCourseStateInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit value 1 tracks errNo_ and bit value 2 tracks errTips_. The embedded data field uses null
     * instead of a bit.
     */
    private int bitField0_;
    public CourseStateInfoResponse data;
    private int errNo_;
    private String errTips_;

    public static RespOfCourseStateInfo[] emptyArray() {
        if (_emptyArray == null) {
            // The lock and the repeated null test make concurrent first callers agree on a single
            // array, and volatile makes the assignment visible across threads.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfCourseStateInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfCourseStateInfo setErrNo(int i) {
        this.errNo_ = i;
        // Setting the bit is what makes a value of 0 get written; without it, writeTo skips field
        // 1.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfCourseStateInfo clearErrNo() {
        this.errNo_ = 0;
        // -2 is all ones except bit 0, so only the errNo_ presence flag is dropped.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfCourseStateInfo setErrTips(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 54784);
        if (proxy.isSupported) {
            return (RespOfCourseStateInfo) proxy.result;
        }
        // Null is refused so that errTips_ stays non-null for equals, hashCode and
        // computeStringSize.
        Objects.requireNonNull(str);
        this.errTips_ = str;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfCourseStateInfo clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2, clearing bit 1 only. The text reverts to the empty string that clear also
        // uses.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfCourseStateInfo() {
        clear();
    }

    public RespOfCourseStateInfo clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.data = null;
        // -1 tells MessageNano that the serialized size has not been computed for the current
        // contents.
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 54780);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RespOfCourseStateInfo)) {
            return false;
        }
        RespOfCourseStateInfo respOfCourseStateInfo = (RespOfCourseStateInfo) obj;
        int i = this.bitField0_;
        int i2 = respOfCourseStateInfo.bitField0_;
        // Two instances match only if each scalar has the same presence and the same stored value.
        // errTips_ is compared even when unset, which works because clear and clearErrTips both
        // leave it empty.
        if ((i & 1) != (i2 & 1) || this.errNo_ != respOfCourseStateInfo.errNo_ || (i & 2) != (i2 & 2) || !this.errTips_.equals(respOfCourseStateInfo.errTips_)) {
            return false;
        }
        // Null data equals only null data. Otherwise the payload's own equals decides.
        CourseStateInfoResponse courseStateInfoResponse = this.data;
        if (courseStateInfoResponse == null) {
            if (respOfCourseStateInfo.data != null) {
                return false;
            }
        } else if (!courseStateInfoResponse.equals(respOfCourseStateInfo.data)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54778);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // For example, with errNo_ 0 and empty text the chain gives ((classHash + 527) * 31 * 31 +
        // 0) * 31 before the data hash is added, with 0 used for null data.
        int hashCode = (((((getClass().getName().hashCode() + 527) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31;
        CourseStateInfoResponse courseStateInfoResponse = this.data;
        return hashCode + (courseStateInfoResponse != null ? courseStateInfoResponse.hashCode() : 0);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // If the patch proxy is supported, this method returns without writing anything.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 54779).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            CourseStateInfoResponse courseStateInfoResponse = this.data;
            if (courseStateInfoResponse != null) {
                codedOutputByteBufferNano.writeMessage(3, courseStateInfoResponse);
            }
            // Delegates to the MessageNano base after the declared fields.
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54781);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the base size, then adds each present field with its key, mirroring the
        // order and conditions in writeTo.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        CourseStateInfoResponse courseStateInfoResponse = this.data;
        // computeMessageSize includes the length prefix in front of the nested bytes.
        return courseStateInfoResponse != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(3, courseStateInfoResponse) : computeSerializedSize;
    }

    public RespOfCourseStateInfo mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 54782);
        if (proxy.isSupported) {
            return (RespOfCourseStateInfo) proxy.result;
        }
        while (true) {
            // Each tag combines field number and wire type. 0 means the input is exhausted.
            int a = codedInputByteBufferNano.readTag();
            if (a == 0) {
                return this;
            }
            // 8 = field 1 varint and 18 = field 2 length-delimited. A repeated scalar tag
            // overwrites the earlier value, so the last one wins.
            if (a == 8) {
                this.errNo_ = codedInputByteBufferNano.readInt32();
                this.bitField0_ |= 1;
            } else if (a == 18) {
                this.errTips_ = codedInputByteBufferNano.readString();
                this.bitField0_ |= 2;
            } else if (a == 26) {
                // The nested message is created only on the first tag 26, so later occurrences
                // merge into the same object.
                if (this.data == null) {
                    this.data = new CourseStateInfoResponse();
                }
                codedInputByteBufferNano.readMessage(this.data);
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, a)) {
                return this;
            }
        }
    }

    public static RespOfCourseStateInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 54783);
        // Wraps the bytes in a reader and merges them into a freshly cleared instance.
        return proxy.isSupported ? (RespOfCourseStateInfo) proxy.result : (RespOfCourseStateInfo) MessageNano.mergeFrom(new RespOfCourseStateInfo(), bArr);
    }

    public static RespOfCourseStateInfo parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 54785);
        // The stream variant reads until end of input or an end-group tag, leaving the reader
        // positioned after the consumed bytes.
        return proxy.isSupported ? (RespOfCourseStateInfo) proxy.result : new RespOfCourseStateInfo().mergeFrom(codedInputByteBufferNano);
    }
}
