/*
 * Carries three protobuf fields, an int32 errNo as field 1, a string errTips as field 2 and a
 * nested CommitMiniOralAnswerResp as field 3, and converts them to and from the nano wire format.
 * Presence of the two scalars is kept in bitField0_, which the setters, clearers, writeTo and
 * computeSerializedSize all consult, while the nested message counts as present whenever data is
 * non-null. The constructor runs clear, so parseFrom starts from an empty instance and fills it
 * through mergeFrom. Several methods first pass the call to PatchProxy with changeQuickRedirect
 * and return the patched result when it reports support.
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

public final class RespOfCommitMiniOralAnswer extends MessageNano {

    /**
     * Shared zero-length array handed out by emptyArray; it is created on first request and then
     * reused, so callers get the same instance every time.
     */
    private static volatile RespOfCommitMiniOralAnswer[] _emptyArray;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bit 1 marks errNo as set and bit 2 marks errTips, so a field explicitly set to 0 or an empty
     * string is still written, while an unset one is left out.
     */
    private int bitField0_;

    private int errNo_;

    private String errTips_;

    public CommitMiniOralAnswerResp data;

    public static RespOfCommitMiniOralAnswer[] emptyArray() {
        if (_emptyArray == null) {
            // Double-checked locking on the library's shared lazy-init lock: the volatile field
            // publishes the array to other threads, and the inner null test stops a second
            // allocation when two threads pass the outer test together.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfCommitMiniOralAnswer[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfCommitMiniOralAnswer setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfCommitMiniOralAnswer clearErrNo() {
        this.errNo_ = 0;
        // -2 has every bit set except the lowest, so only the errNo presence bit is dropped and
        // the errTips bit survives.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfCommitMiniOralAnswer setErrTips(String errTips) {
        if (PatchProxy.isSupport(new Object[]{errTips}, this, changeQuickRedirect, false, 19944, new Class[]{String.class}, RespOfCommitMiniOralAnswer.class)) {
            return (RespOfCommitMiniOralAnswer) PatchProxy.accessDispatch(new Object[]{errTips}, this, changeQuickRedirect, false, 19944, new Class[]{String.class}, RespOfCommitMiniOralAnswer.class);
        } else if (errTips != null) {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        } else {
            // A null tip is refused rather than stored, so errTips_ is never null; clearErrTips
            // and clear reset it to an empty string instead.
            throw new NullPointerException();
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfCommitMiniOralAnswer clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfCommitMiniOralAnswer() {
        clear();
    }

    public RespOfCommitMiniOralAnswer clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.data = null;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.isSupport(new Object[]{output}, this, changeQuickRedirect, false, 19945, new Class[]{CodedOutputByteBufferNano.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{output}, this, changeQuickRedirect, false, 19945, new Class[]{CodedOutputByteBufferNano.class}, Void.TYPE);
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        CommitMiniOralAnswerResp commitMiniOralAnswerResp = this.data;
        if (commitMiniOralAnswerResp != null) {
            output.writeMessage(3, commitMiniOralAnswerResp);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19946, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19946, new Class[0], Integer.TYPE)).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // For example errNo 5 adds 2 bytes (one tag byte, one varint byte), while a negative
            // errNo such as -1 is sign-extended to a 10-byte varint and adds 11.
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        CommitMiniOralAnswerResp commitMiniOralAnswerResp = this.data;
        if (commitMiniOralAnswerResp != null) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(3, commitMiniOralAnswerResp);
        }
        return computeSerializedSize;
    }

    public RespOfCommitMiniOralAnswer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        if (PatchProxy.isSupport(new Object[]{input}, this, changeQuickRedirect, false, 19947, new Class[]{CodedInputByteBufferNano.class}, RespOfCommitMiniOralAnswer.class)) {
            return (RespOfCommitMiniOralAnswer) PatchProxy.accessDispatch(new Object[]{input}, this, changeQuickRedirect, false, 19947, new Class[]{CodedInputByteBufferNano.class}, RespOfCommitMiniOralAnswer.class);
        }
        // Each tag is the field number shifted left by three and ORed with the wire type, so 8 is
        // field 1 as a varint, and 18 and 26 are fields 2 and 3 as length-delimited values.
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag != 8) {
                if (readTag == 18) {
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 2;
                } else if (readTag == 26) {
                    // A repeated field 3 merges into the existing nested message instead of
                    // replacing it, and mergeFrom never clears earlier state, so parsing into a
                    // used instance layers new values over old ones.
                    if (this.data == null) {
                        this.data = new CommitMiniOralAnswerResp();
                    }
                    input.readMessage(this.data);
                } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    return this;
                }
            } else {
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            }
        }
    }

    public static RespOfCommitMiniOralAnswer parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        if (PatchProxy.isSupport(new Object[]{bytes}, null, changeQuickRedirect, true, 19948, new Class[]{byte[].class}, RespOfCommitMiniOralAnswer.class)) {
            return (RespOfCommitMiniOralAnswer) PatchProxy.accessDispatch(new Object[]{bytes}, null, changeQuickRedirect, true, 19948, new Class[]{byte[].class}, RespOfCommitMiniOralAnswer.class);
        }
        return MessageNano.mergeFrom(new RespOfCommitMiniOralAnswer(), bytes);
    }

    public static RespOfCommitMiniOralAnswer parseFrom(CodedInputByteBufferNano input) throws IOException {
        if (PatchProxy.isSupport(new Object[]{input}, null, changeQuickRedirect, true, 19949, new Class[]{CodedInputByteBufferNano.class}, RespOfCommitMiniOralAnswer.class)) {
            return (RespOfCommitMiniOralAnswer) PatchProxy.accessDispatch(new Object[]{input}, null, changeQuickRedirect, true, 19949, new Class[]{CodedInputByteBufferNano.class}, RespOfCommitMiniOralAnswer.class);
        }
        return new RespOfCommitMiniOralAnswer().mergeFrom(input);
    }
}
