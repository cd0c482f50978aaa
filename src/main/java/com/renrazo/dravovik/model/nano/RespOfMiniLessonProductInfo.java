/*
 * Wraps a MiniLessonProductInfoResponse in field 3 together with an int32 errNo in field 1 and a
 * string errTips in field 2, converting the message to and from nano wire bytes. Callers set and
 * read the scalars through chained setters and has and clear methods backed by bitField0_, and
 * assign data directly. Serialization runs computeSerializedSize and writeTo over the same
 * presence checks, and parsing starts from a cleared instance that mergeFrom fills tag by tag.
 * Several methods defer to PatchProxy first.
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

import java.io.IOException;

public final class RespOfMiniLessonProductInfo extends MessageNano {

    private static volatile RespOfMiniLessonProductInfo[] _emptyArray;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bit 1 tracks errNo and bit 2 tracks errTips; data has no bit because null already means
     * absent.
     */
    private int bitField0_;

    private int errNo_;

    private String errTips_;

    /**
     * Public and mutable; assigning null drops field 3 from the output, and mergeFrom fills an
     * already set value in place.
     */
    public MiniLessonProductInfoResponse data;

    public static RespOfMiniLessonProductInfo[] emptyArray() {
        if (_emptyArray == null) {
            // The volatile read outside the lock keeps the common path lock-free; the second null
            // test inside stops two racing threads from each allocating an array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfMiniLessonProductInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfMiniLessonProductInfo setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfMiniLessonProductInfo clearErrNo() {
        this.errNo_ = 0;
        // Masks with -2, every bit except bit 1, so hasErrNo turns false and writeTo skips field
        // 1, while the errTips bit is kept.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfMiniLessonProductInfo setErrTips(String errTips) {
        if (PatchProxy.isSupport(new Object[]{errTips}, this, changeQuickRedirect, false, 20641, new Class[]{String.class}, RespOfMiniLessonProductInfo.class)) {
            return (RespOfMiniLessonProductInfo) PatchProxy.accessDispatch(new Object[]{errTips}, this, changeQuickRedirect, false, 20641, new Class[]{String.class}, RespOfMiniLessonProductInfo.class);
        } else if (errTips != null) {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        } else {
            // Null is rejected with a NullPointerException, so getErrTips returns either a set
            // value or the empty default, never null.
            throw new NullPointerException();
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfMiniLessonProductInfo clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfMiniLessonProductInfo() {
        clear();
    }

    public RespOfMiniLessonProductInfo clear() {
        // Resets every field and the presence bits; mergeFrom does not call this, so an instance
        // reused for a new parse must be cleared first.
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.data = null;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When PatchProxy reports support, the patched writer runs instead and none of the fields
        // below are written here.
        if (PatchProxy.isSupport(new Object[]{output}, this, changeQuickRedirect, false, 20642, new Class[]{CodedOutputByteBufferNano.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{output}, this, changeQuickRedirect, false, 20642, new Class[]{CodedOutputByteBufferNano.class}, Void.TYPE);
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        MiniLessonProductInfoResponse miniLessonProductInfoResponse = this.data;
        if (miniLessonProductInfoResponse != null) {
            output.writeMessage(3, miniLessonProductInfoResponse);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20643, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20643, new Class[0], Integer.TYPE)).intValue();
        }
        // Mirrors writeTo field by field, so a field added there must be counted here too or the
        // counted size will disagree with the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        MiniLessonProductInfoResponse miniLessonProductInfoResponse = this.data;
        if (miniLessonProductInfoResponse != null) {
            // Field 3 costs its tag byte, a varint length prefix and the nested message's own
            // size; a 10-byte payload therefore adds 12.
            return computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(3, miniLessonProductInfoResponse);
        }
        return computeSerializedSize;
    }

    public RespOfMiniLessonProductInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        if (PatchProxy.isSupport(new Object[]{input}, this, changeQuickRedirect, false, 20644, new Class[]{CodedInputByteBufferNano.class}, RespOfMiniLessonProductInfo.class)) {
            return (RespOfMiniLessonProductInfo) PatchProxy.accessDispatch(new Object[]{input}, this, changeQuickRedirect, false, 20644, new Class[]{CodedInputByteBufferNano.class}, RespOfMiniLessonProductInfo.class);
        }
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            // Every tag other than 8 lands here; a field 1 sent with another wire type, such as
            // tag 10 for length-delimited, is skipped as unknown.
            if (readTag != 8) {
                if (readTag == 18) {
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 2;
                } else if (readTag == 26) {
                    if (this.data == null) {
                        this.data = new MiniLessonProductInfoResponse();
                    }
                    input.readMessage(this.data);
                } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    return this;
                }
            } else {
                // readInt32 keeps the low 32 bits of the varint, and a later field 1 in the same
                // input overwrites this value.
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            }
        }
    }

    public static RespOfMiniLessonProductInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        if (PatchProxy.isSupport(new Object[]{bytes}, null, changeQuickRedirect, true, 20645, new Class[]{byte[].class}, RespOfMiniLessonProductInfo.class)) {
            return (RespOfMiniLessonProductInfo) PatchProxy.accessDispatch(new Object[]{bytes}, null, changeQuickRedirect, true, 20645, new Class[]{byte[].class}, RespOfMiniLessonProductInfo.class);
        }
        return MessageNano.mergeFrom(new RespOfMiniLessonProductInfo(), bytes);
    }

    public static RespOfMiniLessonProductInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        if (PatchProxy.isSupport(new Object[]{input}, null, changeQuickRedirect, true, 20646, new Class[]{CodedInputByteBufferNano.class}, RespOfMiniLessonProductInfo.class)) {
            return (RespOfMiniLessonProductInfo) PatchProxy.accessDispatch(new Object[]{input}, null, changeQuickRedirect, true, 20646, new Class[]{CodedInputByteBufferNano.class}, RespOfMiniLessonProductInfo.class);
        }
        return new RespOfMiniLessonProductInfo().mergeFrom(input);
    }
}
