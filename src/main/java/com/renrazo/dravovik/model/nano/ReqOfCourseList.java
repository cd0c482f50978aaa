/*
 * Holds a single optional string, categoryId, as a nano protocol buffer message. One presence bit
 * in bitField0_ decides whether field 1 is counted by computeSerializedSize, written by writeTo
 * and compared by equals. mergeFrom fills the field from tag 10 and skips every other field, and
 * both parseFrom overloads run it on a fresh instance. Methods that call PatchProxy.proxy return
 * the proxy's result instead of running their body when it reports support.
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

public final class ReqOfCourseList extends MessageNano {
    /**
     * Shared zero-length array, built at most once under the library lock and published through
     * the volatile field.
     */
    private static volatile ReqOfCourseList[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only bit 1 is used, marking categoryId present. A set empty string still counts as present
     * and is written.
     */
    private int bitField0_;
    private String categoryId_;

    public static ReqOfCourseList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfCourseList[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getCategoryId() {
        return this.categoryId_;
    }

    /**
     * When the proxy reports support, its result is returned unchanged. Otherwise null is refused
     * with NullPointerException before the field or the bit changes.
     */
    public ReqOfCourseList setCategoryId(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 51368);
        if (proxy.isSupported) {
            return (ReqOfCourseList) proxy.result;
        }
        if (value != null) {
            this.categoryId_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasCategoryId() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 is ~1, so only the presence bit is dropped, and the value returns to the empty string
     * rather than null.
     */
    public ReqOfCourseList clearCategoryId() {
        this.categoryId_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfCourseList() {
        clear();
    }

    /**
     * Also resets cachedSize to -1, so the base class recomputes the size after the instance is
     * reused.
     */
    public ReqOfCourseList clear() {
        this.bitField0_ = 0;
        this.categoryId_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51372);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        return (this.bitField0_ & 1) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(1, this.categoryId_) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 51370).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeString(1, this.categoryId_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public ReqOfCourseList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51373);
        if (proxy.isSupported) {
            return (ReqOfCourseList) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.categoryId_ = input.readString();
                this.bitField0_ |= 1;
            }
        }
    }

    /**
     * Parses the whole array into a fresh instance; malformed bytes surface as
     * InvalidProtocolBufferNanoException.
     */
    public static ReqOfCourseList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 51374);
        return proxy.isSupported ? (ReqOfCourseList) proxy.result : (ReqOfCourseList) MessageNano.mergeFrom(new ReqOfCourseList(), data);
    }

    /**
     * Reads until tag 0 or an end-group tag, so the stream must be limited to this one message.
     */
    public static ReqOfCourseList parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 51375);
        return proxy.isSupported ? (ReqOfCourseList) proxy.result : new ReqOfCourseList().mergeFrom(input);
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 51371);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfCourseList)) {
            return false;
        }
        ReqOfCourseList reqOfCourseList = (ReqOfCourseList) o;
        if ((this.bitField0_ & 1) == (reqOfCourseList.bitField0_ & 1) && this.categoryId_.equals(reqOfCourseList.categoryId_)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51369);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ((getClass().getName().hashCode() + 527) * 31) + this.categoryId_.hashCode();
    }
}
