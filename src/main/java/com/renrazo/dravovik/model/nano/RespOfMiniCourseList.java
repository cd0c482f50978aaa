/*
 * Reply message pairing an int32 errNo (field 1) and a string errTips (field 2) with a nested
 * MiniCourseListResp (field 3), encoded and decoded with the protobuf nano runtime. Scalar
 * presence lives in bitField0_ and is shared by the accessors, writeTo and computeSerializedSize,
 * while data is present exactly when it is non-null. The constructor leaves a new instance
 * cleared, and parseFrom fills one through mergeFrom, which adds to whatever state the instance
 * already holds.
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

public final class RespOfMiniCourseList extends MessageNano {

    private static volatile RespOfMiniCourseList[] _emptyArray;

    /**
     * Shared by all instances; every PatchProxy call in this class passes it, the static parseFrom
     * ones with a null target, to decide whether a patched version answers.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private int bitField0_;

    private int errNo_;

    private String errTips_;

    public MiniCourseListResp data;

    public static RespOfMiniCourseList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfMiniCourseList[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfMiniCourseList setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfMiniCourseList clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfMiniCourseList setErrTips(String errTips) {
        // When a patch reports support, the patched setter answers and the null check below does
        // not run.
        if (PatchProxy.isSupport(new Object[]{errTips}, this, changeQuickRedirect, false, 20623, new Class[]{String.class}, RespOfMiniCourseList.class)) {
            return (RespOfMiniCourseList) PatchProxy.accessDispatch(new Object[]{errTips}, this, changeQuickRedirect, false, 20623, new Class[]{String.class}, RespOfMiniCourseList.class);
        } else if (errTips != null) {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfMiniCourseList clearErrTips() {
        // Resets to an empty string rather than null, so getErrTips stays non-null; -3 is every
        // bit but bit 2, so only the tip stops being written.
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfMiniCourseList() {
        clear();
    }

    public RespOfMiniCourseList clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.data = null;
        // -1 marks the cached serialized size as unknown, so the next size request recomputes it
        // instead of reusing a value from before the reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.isSupport(new Object[]{output}, this, changeQuickRedirect, false, 20624, new Class[]{CodedOutputByteBufferNano.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{output}, this, changeQuickRedirect, false, 20624, new Class[]{CodedOutputByteBufferNano.class}, Void.TYPE);
            return;
        }
        // A field is written only when its presence bit is set: after setErrNo(0) a zero still
        // goes out as a 2-byte field, while a never-set errNo adds nothing.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        MiniCourseListResp miniCourseListResp = this.data;
        if (miniCourseListResp != null) {
            output.writeMessage(3, miniCourseListResp);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20625, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20625, new Class[0], Integer.TYPE)).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // For example the tip "ok" adds 4 bytes: the tag, a one-byte length and two UTF-8
            // bytes; the length counts encoded bytes, not characters.
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        MiniCourseListResp miniCourseListResp = this.data;
        if (miniCourseListResp != null) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(3, miniCourseListResp);
        }
        return computeSerializedSize;
    }

    public RespOfMiniCourseList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        if (PatchProxy.isSupport(new Object[]{input}, this, changeQuickRedirect, false, 20626, new Class[]{CodedInputByteBufferNano.class}, RespOfMiniCourseList.class)) {
            return (RespOfMiniCourseList) PatchProxy.accessDispatch(new Object[]{input}, this, changeQuickRedirect, false, 20626, new Class[]{CodedInputByteBufferNano.class}, RespOfMiniCourseList.class);
        }
        while (true) {
            int readTag = input.readTag();
            // readTag returns 0 once the input is exhausted, which ends a normal parse.
            if (readTag == 0) {
                return this;
            }
            if (readTag != 8) {
                if (readTag == 18) {
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 2;
                } else if (readTag == 26) {
                    if (this.data == null) {
                        // The nested message is created on the first field 3 seen, and later
                        // occurrences merge into it, as protobuf requires for embedded messages.
                        this.data = new MiniCourseListResp();
                    }
                    input.readMessage(this.data);
                } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    // parseUnknownField skips a field this class does not know and returns false
                    // only for an end-group tag, which ends this message.
                    return this;
                }
            } else {
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            }
        }
    }

    public static RespOfMiniCourseList parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        if (PatchProxy.isSupport(new Object[]{bytes}, null, changeQuickRedirect, true, 20627, new Class[]{byte[].class}, RespOfMiniCourseList.class)) {
            return (RespOfMiniCourseList) PatchProxy.accessDispatch(new Object[]{bytes}, null, changeQuickRedirect, true, 20627, new Class[]{byte[].class}, RespOfMiniCourseList.class);
        }
        // Merges the bytes into a fresh, cleared instance; malformed input surfaces as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfMiniCourseList(), bytes);
    }

    public static RespOfMiniCourseList parseFrom(CodedInputByteBufferNano input) throws IOException {
        if (PatchProxy.isSupport(new Object[]{input}, null, changeQuickRedirect, true, 20628, new Class[]{CodedInputByteBufferNano.class}, RespOfMiniCourseList.class)) {
            return (RespOfMiniCourseList) PatchProxy.accessDispatch(new Object[]{input}, null, changeQuickRedirect, true, 20628, new Class[]{CodedInputByteBufferNano.class}, RespOfMiniCourseList.class);
        }
        // Reads from an already open stream until a zero or end-group tag, and lets an IOException
        // from the stream pass out unchanged.
        return new RespOfMiniCourseList().mergeFrom(input);
    }
}
