/*
 * Holds the single testId field of a request for a level-test result page and converts it to and
 * from protobuf nano wire format. setTestId stores the value and raises bit 1 of bitField0_, and
 * writeTo and computeSerializedSize encode the field only while that bit is set. mergeFrom updates
 * the instance in place from a stream, and the parseFrom methods run it on a new, cleared
 * instance. Several methods give PatchProxy the first chance to supply a result.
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

public final class ReqOfGetUESTCLevelTestResultPage extends MessageNano {
    private static volatile ReqOfGetUESTCLevelTestResultPage[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 records whether testId was set or parsed; it is the only presence bit this message
     * uses.
     */
    private int bitField0_;
    private long testId_;

    public static ReqOfGetUESTCLevelTestResultPage[] emptyArray() {
        // Double-checked locking: the outer test avoids the lock once the shared empty array
        // exists, and the inner one stops a second creation.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetUESTCLevelTestResultPage[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getTestId() {
        return this.testId_;
    }

    public ReqOfGetUESTCLevelTestResultPage setTestId(long value) {
        this.testId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTestId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetUESTCLevelTestResultPage clearTestId() {
        this.testId_ = 0;
        // -2 is ~1, so this clears the testId presence bit.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfGetUESTCLevelTestResultPage() {
        clear();
    }

    public ReqOfGetUESTCLevelTestResultPage clear() {
        this.bitField0_ = 0;
        this.testId_ = 0;
        // -1 marks the cached serialized size as unknown, so it is recomputed on next use.
        this.cachedSize = -1;
        return this;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfGetUESTCLevelTestResultPage)) {
            return false;
        }
        ReqOfGetUESTCLevelTestResultPage other = (ReqOfGetUESTCLevelTestResultPage) o;
        // A set testId of 0 is not equal to an unset one, because the presence bits are compared
        // as well as the values.
        return (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.testId_ == other.testId_;
    }

    @Override // java.lang.Object
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52024);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The hash depends on the value alone, so set and unset zero hash alike while equals still
        // tells them apart.
        int hash = (527 + getClass().getName().hashCode()) * 31;
        long testId = this.testId_;
        // Folds the long as (int)(v ^ (v >>> 32)); for testId 5 the high half is 0 and the term
        // adds 5.
        return hash + (int) (testId ^ (testId >>> 32));
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 52025).isSupported) {
            return;
        }
        // Field 1 is written only when present, so a cleared message serializes to no bytes of its
        // own.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt64(1, this.testId_);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52026);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        // For testId 300 this adds 3 bytes: 1 for the tag and 2 for the varint.
        return (this.bitField0_ & 1) != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(1, this.testId_) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfGetUESTCLevelTestResultPage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52027);
        if (proxy.isSupported) {
            return (ReqOfGetUESTCLevelTestResultPage) proxy.result;
        }
        // Loops until readTag returns 0 at end of input; a repeated tag 8 overwrites the earlier
        // value.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type; other tags are skipped, and a false result
            // from parseUnknownField (an end-group tag) stops parsing.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.testId_ = input.readInt64();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfGetUESTCLevelTestResultPage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 52029);
        if (proxy.isSupported) {
            return (ReqOfGetUESTCLevelTestResultPage) proxy.result;
        }
        // Uses a fresh instance so nothing stale carries over; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfGetUESTCLevelTestResultPage(), data);
    }

    public static ReqOfGetUESTCLevelTestResultPage parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 52028);
        if (proxy.isSupported) {
            return (ReqOfGetUESTCLevelTestResultPage) proxy.result;
        }
        // Reads from the stream's current position until a zero or end-group tag.
        return new ReqOfGetUESTCLevelTestResultPage().mergeFrom(input);
    }
}
