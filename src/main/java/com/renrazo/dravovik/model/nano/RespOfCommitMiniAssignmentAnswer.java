/*
 * Carries a reply in protobuf nano wire form: an error number in field 1 (varint), error text in
 * field 2 (string) and a nested CommitMiniAssignmentAnswer in field 3 (message). The two scalars
 * record presence in bits 0 and 1 of bitField0_, while the nested message has no bit and counts as
 * present whenever data is non-null. writeTo and computeSerializedSize walk the fields in the same
 * order and under the same conditions, so the counted size matches the bytes written. mergeFrom
 * dispatches on each tag until the input ends, and both parseFrom methods run it on a freshly
 * cleared instance. Methods that consult PatchProxy return its dispatched result instead of their
 * own when it reports support.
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

public final class RespOfCommitMiniAssignmentAnswer extends MessageNano {
    private static volatile RespOfCommitMiniAssignmentAnswer[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 0 (value 1) flags errNo_ and bit 1 (value 2) flags errTips_; data has no flag here.
     */
    private int bitField0_;
    /**
     * Public and flagless: null means absent, and assigning any instance, even an empty one, makes
     * writeTo emit field 3.
     */
    public CommitMiniAssignmentAnswer data;
    private int errNo_;
    private String errTips_;

    public static RespOfCommitMiniAssignmentAnswer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfCommitMiniAssignmentAnswer[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * This setter accepts any int, including 0, and sets the flag, so even 0 is written once it
     * has been set.
     */
    public RespOfCommitMiniAssignmentAnswer setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfCommitMiniAssignmentAnswer clearErrNo() {
        this.errNo_ = 0;
        // -2 clears only bit 0, leaving the errTips_ flag intact.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfCommitMiniAssignmentAnswer setErrTips(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 19938, new Class[]{String.class}, RespOfCommitMiniAssignmentAnswer.class)) {
            return (RespOfCommitMiniAssignmentAnswer) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 19938, new Class[]{String.class}, RespOfCommitMiniAssignmentAnswer.class);
        } else if (value != null) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfCommitMiniAssignmentAnswer clearErrTips() {
        this.errTips_ = "";
        // -3 is all ones except bit 1 (value 2), so only the errTips_ flag is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfCommitMiniAssignmentAnswer() {
        clear();
    }

    public RespOfCommitMiniAssignmentAnswer clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // Resetting data to null is what makes field 3 absent, since no bit tracks it.
        this.data = null;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.isSupport(new Object[]{output}, this, changeQuickRedirect, false, 19939, new Class[]{CodedOutputByteBufferNano.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{output}, this, changeQuickRedirect, false, 19939, new Class[]{CodedOutputByteBufferNano.class}, Void.TYPE);
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            // writeInt32 uses a varint, and a negative errNo_ is sign-extended to 10 bytes.
            output.writeInt32(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        CommitMiniAssignmentAnswer commitMiniAssignmentAnswer = this.data;
        if (commitMiniAssignmentAnswer != null) {
            output.writeMessage(3, commitMiniAssignmentAnswer);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19940, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19940, new Class[0], Integer.TYPE)).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Example: errNo_ 5 adds 2 bytes (tag plus one varint byte); errNo_ -1 adds 11,
            // matching the 10-byte negative varint that writeTo emits.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        CommitMiniAssignmentAnswer commitMiniAssignmentAnswer = this.data;
        // computeMessageSize counts the tag, the length prefix and the nested message's own
        // serialized size.
        return commitMiniAssignmentAnswer != null ? size + CodedOutputByteBufferNano.computeMessageSize(3, commitMiniAssignmentAnswer) : size;
    }

    public RespOfCommitMiniAssignmentAnswer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        if (PatchProxy.isSupport(new Object[]{input}, this, changeQuickRedirect, false, 19941, new Class[]{CodedInputByteBufferNano.class}, RespOfCommitMiniAssignmentAnswer.class)) {
            return (RespOfCommitMiniAssignmentAnswer) PatchProxy.accessDispatch(new Object[]{input}, this, changeQuickRedirect, false, 19941, new Class[]{CodedInputByteBufferNano.class}, RespOfCommitMiniAssignmentAnswer.class);
        }
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Each tag is (field << 3) | wireType: 8 is field 1 as a varint, 18 is field 2 and
                // 26 is field 3, both length-delimited.
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            // A false result means an end-group tag was met, which ends the parse
                            // of this message.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            // An existing data object is reused, so a repeated field 3 merges into
                            // it, while repeated fields 1 and 2 simply overwrite their values.
                            if (this.data == null) {
                                this.data = new CommitMiniAssignmentAnswer();
                            }
                            input.readMessage(this.data);
                        }
                    } else {
                        this.errTips_ = input.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 1;
                }
            } else {
                // readTag gives 0 at the end of input, the normal exit from the loop.
                return this;
            }
        }
    }

    public static RespOfCommitMiniAssignmentAnswer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, 19942, new Class[]{byte[].class}, RespOfCommitMiniAssignmentAnswer.class)) {
            return (RespOfCommitMiniAssignmentAnswer) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, 19942, new Class[]{byte[].class}, RespOfCommitMiniAssignmentAnswer.class);
        }
        // Parses the entire array into a cleared instance; bad bytes surface as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfCommitMiniAssignmentAnswer(), data);
    }

    public static RespOfCommitMiniAssignmentAnswer parseFrom(CodedInputByteBufferNano input) throws IOException {
        if (PatchProxy.isSupport(new Object[]{input}, null, changeQuickRedirect, true, 19943, new Class[]{CodedInputByteBufferNano.class}, RespOfCommitMiniAssignmentAnswer.class)) {
            return (RespOfCommitMiniAssignmentAnswer) PatchProxy.accessDispatch(new Object[]{input}, null, changeQuickRedirect, true, 19943, new Class[]{CodedInputByteBufferNano.class}, RespOfCommitMiniAssignmentAnswer.class);
        }
        // Reads until the stream ends or an end-group tag, so the caller bounds the input.
        return new RespOfCommitMiniAssignmentAnswer().mergeFrom(input);
    }
}
