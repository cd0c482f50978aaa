/*
 * Represents a request message with an int32 index (field 1), tracked by a has-bit, and a nested
 * ExternalLevelTestAnswer (field 2), whose presence is shown by being non-null instead of by a
 * bit. writeTo and computeSerializedSize apply the same presence tests, so the size matches the
 * bytes written. mergeFrom sets the bit or creates the nested message as it reads. The answer
 * field is public and can be assigned directly, and clear() sets it back to null. PatchProxy.proxy
 * is checked first in most methods, and its result is returned when it reports isSupported.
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

public final class ReqOfExternalLevelTestCommit extends MessageNano {
    private static volatile ReqOfExternalLevelTestCommit[] _emptyArray;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null means absent: writeTo and computeSerializedSize skip field 2, and equals treats two
     * null answers as equal.
     */
    public ExternalLevelTestAnswer answer;

    // Bit 1 marks index_ as set.
    private int bitField0_;

    private int index_;

    public static ReqOfExternalLevelTestCommit[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfExternalLevelTestCommit[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getIndex() {
        return this.index_;
    }

    public ReqOfExternalLevelTestCommit setIndex(int index) {
        this.index_ = index;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasIndex() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfExternalLevelTestCommit clearIndex() {
        this.index_ = 0;
        // -2 is ~1, so only the index bit is dropped.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfExternalLevelTestCommit() {
        clear();
    }

    public ReqOfExternalLevelTestCommit clear() {
        this.bitField0_ = 0;
        this.index_ = 0;
        this.answer = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 51580);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof ReqOfExternalLevelTestCommit)) {
                return false;
            }
            ReqOfExternalLevelTestCommit reqOfExternalLevelTestCommit = (ReqOfExternalLevelTestCommit) obj;
            // index_ is compared even when unset; clearIndex and clear() put it back to 0, so two
            // unset messages still compare equal.
            if ((this.bitField0_ & 1) == (reqOfExternalLevelTestCommit.bitField0_ & 1) && this.index_ == reqOfExternalLevelTestCommit.index_) {
                ExternalLevelTestAnswer externalLevelTestAnswer = this.answer;
                if (externalLevelTestAnswer == null) {
                    if (reqOfExternalLevelTestCommit.answer != null) {
                        return false;
                    }
                } else if (!externalLevelTestAnswer.equals(reqOfExternalLevelTestCommit.answer)) {
                    return false;
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        int i;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51578);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // 527 is 17 * 31; the hash mixes class name, index_ and the answer's hash (0 when null)
        // and leaves out the has-bit.
        int hashCode = (((getClass().getName().hashCode() + 527) * 31) + this.index_) * 31;
        ExternalLevelTestAnswer externalLevelTestAnswer = this.answer;
        if (externalLevelTestAnswer == null) {
            i = 0;
        } else {
            i = externalLevelTestAnswer.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 51579).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.index_);
        }
        ExternalLevelTestAnswer externalLevelTestAnswer = this.answer;
        // writeMessage writes tag 18, then the nested message's length, then its bytes.
        if (externalLevelTestAnswer != null) {
            output.writeMessage(2, externalLevelTestAnswer);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51581);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.index_);
        }
        ExternalLevelTestAnswer externalLevelTestAnswer = this.answer;
        // computeMessageSize counts the tag, the length prefix and the nested message's own size,
        // mirroring writeTo.
        return externalLevelTestAnswer != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(2, externalLevelTestAnswer) : computeSerializedSize;
    }

    @Override
    public ReqOfExternalLevelTestCommit mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51582);
        if (result.isSupported) {
            return (ReqOfExternalLevelTestCommit) result.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 8 is field 1 as a varint; tag 18 is field 2 as a length-delimited message
                // ((2 << 3) | 2).
                if (tag != 8) {
                    if (tag != 18) {
                        // When WireFormatNano.parseUnknownField returns false for an unknown tag, parsing stops
                        // with the fields read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // An existing answer is reused, so repeated occurrences of field 2 merge
                        // into one nested message rather than replacing it; only the first
                        // occurrence creates an instance.
                        if (this.answer == null) {
                            this.answer = new ExternalLevelTestAnswer();
                        }
                        input.readMessage(this.answer);
                    }
                } else {
                    // The bit is raised even when the value read is 0, so a parsed 0 counts as set
                    // and is written back out.
                    this.index_ = input.readInt32();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    public static ReqOfExternalLevelTestCommit parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 51583);
        if (result.isSupported) {
            return (ReqOfExternalLevelTestCommit) result.result;
        }
        // Starting from a fresh instance means no earlier answer is merged into the result.
        return MessageNano.mergeFrom(new ReqOfExternalLevelTestCommit(), data);
    }

    public static ReqOfExternalLevelTestCommit parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 51584);
        if (result.isSupported) {
            return (ReqOfExternalLevelTestCommit) result.result;
        }
        return new ReqOfExternalLevelTestCommit().mergeFrom(input);
    }
}
