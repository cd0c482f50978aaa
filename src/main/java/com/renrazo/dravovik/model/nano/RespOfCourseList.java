/*
 * Protobuf-nano message carrying an error code (field 1), an error text (field 2) and an embedded
 * CourseListResp payload (field 3). Setters record presence in bitField0_, and writeTo and
 * computeSerializedSize read those bits so that only set scalars and a non-null payload reach the
 * wire. mergeFrom reads the fields back by tag and sets the same bits. setErrTips and the
 * equality, hashing, serialization and parsing methods first ask the Robust PatchProxy for a
 * redirect, and when it reports support they return its result instead of running their body. The
 * constructor calls clear, so every instance starts with no fields set and an unknown cached size.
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

public final class RespOfCourseList extends MessageNano {
    /**
     * Shared zero-length array, built on the first call to emptyArray.
     */
    private static volatile RespOfCourseList[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: bit 0 (value 1) marks errNo_ as set and bit 1 (value 2) marks errTips_. data
     * has no bit and counts as present when it is non-null.
     */
    private int bitField0_;
    public CourseListResp data;
    private int errNo_;
    private String errTips_;

    public static RespOfCourseList[] emptyArray() {
        // Double-checked lazy init. The second null check inside the lock stops two threads that
        // both saw null from each allocating, and the volatile field publishes the finished array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfCourseList[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfCourseList setErrNo(int i) {
        this.errNo_ = i;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfCourseList clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so this clears only bit 0 and leaves the errTips_ bit as it was.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfCourseList setErrTips(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 54775);
        if (proxy.isSupported) {
            return (RespOfCourseList) proxy.result;
        }
        // Rejecting null keeps errTips_ non-null, which equals and hashCode rely on when they call
        // methods on it.
        Objects.requireNonNull(str);
        this.errTips_ = str;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfCourseList clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfCourseList() {
        clear();
    }

    public RespOfCourseList clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.data = null;
        // -1 marks the cached serialized size as unknown, so MessageNano recomputes it on the next
        // request.
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 54772);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RespOfCourseList)) {
            return false;
        }
        RespOfCourseList respOfCourseList = (RespOfCourseList) obj;
        int i = this.bitField0_;
        int i2 = respOfCourseList.bitField0_;
        // Presence bits are compared along with values, so an unset errNo_ of 0 is not equal to an
        // explicitly set 0.
        if ((i & 1) != (i2 & 1) || this.errNo_ != respOfCourseList.errNo_ || (i & 2) != (i2 & 2) || !this.errTips_.equals(respOfCourseList.errTips_)) {
            return false;
        }
        CourseListResp courseListResp = this.data;
        if (courseListResp == null) {
            if (respOfCourseList.data != null) {
                return false;
            }
        } else if (!courseListResp.equals(respOfCourseList.data)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54770);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // 527 is 17 * 31. The class-name hash seeds the chain, and each field is folded in by
        // multiplying by 31 and adding. Presence bits are left out, so objects that differ only in
        // presence get the same hash.
        int hashCode = (((((getClass().getName().hashCode() + 527) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31;
        CourseListResp courseListResp = this.data;
        return hashCode + (courseListResp != null ? courseListResp.hashCode() : 0);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // When the patch proxy reports support, nothing is written at all.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 54771).isSupported) {
            // Fields go out in tag order 1, 2, 3, with key bytes 8, 18 and 26 matching the cases
            // in mergeFrom.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            CourseListResp courseListResp = this.data;
            if (courseListResp != null) {
                codedOutputByteBufferNano.writeMessage(3, courseListResp);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54773);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        CourseListResp courseListResp = this.data;
        // Each size helper counts the tag key as well as the value, so this total matches the
        // bytes writeTo emits for the same presence bits.
        return courseListResp != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(3, courseListResp) : computeSerializedSize;
    }

    public RespOfCourseList mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 54776);
        if (proxy.isSupported) {
            return (RespOfCourseList) proxy.result;
        }
        while (true) {
            // readTag returns 0 at end of input, which ends the loop and keeps everything read so
            // far.
            int a = codedInputByteBufferNano.readTag();
            if (a == 0) {
                return this;
            }
            // 8 is field 1 as a varint (1 << 3 | 0), 18 is field 2 length-delimited (2 << 3 | 2),
            // and 26 is field 3 length-delimited (3 << 3 | 2).
            if (a == 8) {
                this.errNo_ = codedInputByteBufferNano.readInt32();
                this.bitField0_ |= 1;
            } else if (a == 18) {
                this.errTips_ = codedInputByteBufferNano.readString();
                this.bitField0_ |= 2;
            } else if (a == 26) {
                // A second occurrence of field 3 merges into the existing payload rather than
                // replacing it, as protobuf merge rules require for embedded messages.
                if (this.data == null) {
                    this.data = new CourseListResp();
                }
                codedInputByteBufferNano.readMessage(this.data);
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, a)) {
                return this;
            }
        }
    }

    public static RespOfCourseList parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 54774);
        // Parses the whole array into a fresh instance. Malformed bytes surface as
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (RespOfCourseList) proxy.result : (RespOfCourseList) MessageNano.mergeFrom(new RespOfCourseList(), bArr);
    }

    public static RespOfCourseList parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 54777);
        // Starts from a cleared instance and reads the stream until its end or an end-group tag.
        return proxy.isSupported ? (RespOfCourseList) proxy.result : new RespOfCourseList().mergeFrom(codedInputByteBufferNano);
    }
}
