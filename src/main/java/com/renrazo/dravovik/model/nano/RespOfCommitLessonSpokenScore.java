/*
 * Holds a reply with an error number, an error text and an optional nested
 * CommitLessonSpokenScoreResponse, and turns it into and out of protobuf nano wire bytes. errNo_
 * (field 1) and errTips_ (field 2) record presence in bitField0_, while data (field 3) counts as
 * present whenever it is non-null. writeTo and computeSerializedSize test the same conditions, and
 * mergeFrom and both parseFrom helpers read the same three fields back. Several methods first ask
 * PatchProxy whether a redirect supplies the answer and run their own body only when it does not.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RespOfCommitLessonSpokenScore extends MessageNano {
    /**
     * Redirect handed to each PatchProxy.proxy call here; when the call reports isSupported, the
     * method returns the supplied result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array built lazily by emptyArray; volatile so a thread that sees it
     * non-null also sees it fully built.
     */
    private static volatile RespOfCommitLessonSpokenScore[] _emptyArray;
    /**
     * Presence bits: 1 marks errNo_ as set and 2 marks errTips_; equals, writeTo and
     * computeSerializedSize all read them.
     */
    private int bitField0_;
    /**
     * Field 3 has no presence bit: null means absent and any non-null value is written.
     */
    public CommitLessonSpokenScoreResponse data;
    private int errNo_;
    private String errTips_;

    public static RespOfCommitLessonSpokenScore[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // The second null test, inside the lock, stops two threads that both saw null from
                // each storing a new array.
                if (_emptyArray == null) {
                    _emptyArray = new RespOfCommitLessonSpokenScore[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfCommitLessonSpokenScore setErrNo(int errNo) {
        this.errNo_ = errNo;
        // The bit is set even for 0, so an explicitly set 0 is still written, while a cleared
        // field is not.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfCommitLessonSpokenScore clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only bit 1 drops; e.g. bits 3 (both fields set) become 2.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfCommitLessonSpokenScore setErrTips(String errTips) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 54654);
        if (result.isSupported) {
            return (RespOfCommitLessonSpokenScore) result.result;
        }
        // Null is refused with NullPointerException, which keeps errTips_ non-null; equals and
        // hashCode call methods on it without checking.
        if (errTips != null) {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfCommitLessonSpokenScore clearErrTips() {
        // Resetting to the empty string, not null, keeps that rule; -3 is ~2 and drops only bit 2.
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfCommitLessonSpokenScore() {
        clear();
    }

    public RespOfCommitLessonSpokenScore clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.data = null;
        // -1 marks the cached size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 54651);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof RespOfCommitLessonSpokenScore)) {
                return false;
            }
            RespOfCommitLessonSpokenScore respOfCommitLessonSpokenScore = (RespOfCommitLessonSpokenScore) obj;
            // Presence bits must match as well as values, so errNo_ set to 0 differs from errNo_
            // never set although both read 0.
            if ((this.bitField0_ & 1) != (respOfCommitLessonSpokenScore.bitField0_ & 1) || this.errNo_ != respOfCommitLessonSpokenScore.errNo_ || (this.bitField0_ & 2) != (2 & respOfCommitLessonSpokenScore.bitField0_) || !this.errTips_.equals(respOfCommitLessonSpokenScore.errTips_)) {
                return false;
            }
            CommitLessonSpokenScoreResponse commitLessonSpokenScoreResponse = this.data;
            // data is compared by null-ness first and then through its own equals.
            if (commitLessonSpokenScoreResponse == null) {
                if (respOfCommitLessonSpokenScore.data != null) {
                    return false;
                }
            } else if (!commitLessonSpokenScoreResponse.equals(respOfCommitLessonSpokenScore.data)) {
                return false;
            }
            return true;
        }
    }

    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54648);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Seeded with 527 (17 * 31) plus the class name hash, each field is folded in with a
        // factor of 31; e.g. raising errNo_ by 1 shifts the result by 961 (31 * 31). Presence bits
        // are left out, so equal messages still hash alike.
        int hashCode = (((((527 + getClass().getName().hashCode()) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31;
        CommitLessonSpokenScoreResponse commitLessonSpokenScoreResponse = this.data;
        return hashCode + (commitLessonSpokenScoreResponse == null ? 0 : commitLessonSpokenScoreResponse.hashCode());
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 54649).isSupported) {
            // Fields go out in ascending field-number order, each only when present.
            if ((this.bitField0_ & 1) != 0) {
                // writeInt32 encodes as a varint, so a negative errNo_ takes ten bytes.
                codedOutputByteBufferNano.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            CommitLessonSpokenScoreResponse commitLessonSpokenScoreResponse = this.data;
            if (commitLessonSpokenScoreResponse != null) {
                codedOutputByteBufferNano.writeMessage(3, (MessageNano) commitLessonSpokenScoreResponse);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54652);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Each term mirrors a write in writeTo under the same test; changing one side alone makes
        // the size disagree with the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        CommitLessonSpokenScoreResponse commitLessonSpokenScoreResponse = this.data;
        return commitLessonSpokenScoreResponse != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(3, (MessageNano) commitLessonSpokenScoreResponse) : computeSerializedSize;
    }

    public RespOfCommitLessonSpokenScore mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 54655);
        if (result.isSupported) {
            return (RespOfCommitLessonSpokenScore) result.result;
        }
        while (true) {
            // A tag is the field number shifted left by three plus the wire type: 8 is field 1 as
            // varint, 18 field 2 and 26 field 3 as length-delimited, and 0 means the input is used
            // up.
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            // Any other tag is passed to WireFormatNano.parseUnknownField, and a false return
                            // stops parsing.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }
                        } else {
                            // An existing data is kept and merged into, so if field 3 appears
                            // twice both copies combine rather than the last replacing the first.
                            if (this.data == null) {
                                this.data = new CommitLessonSpokenScoreResponse();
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
                break;
            }
        }
        return this;
    }

    public static RespOfCommitLessonSpokenScore parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 54650);
        if (result.isSupported) {
            return (RespOfCommitLessonSpokenScore) result.result;
        }
        // Parses the whole array into a fresh instance through the library's static mergeFrom.
        return MessageNano.mergeFrom(new RespOfCommitLessonSpokenScore(), bytes);
    }

    public static RespOfCommitLessonSpokenScore parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 54653);
        if (result.isSupported) {
            return (RespOfCommitLessonSpokenScore) result.result;
        }
        return new RespOfCommitLessonSpokenScore().mergeFrom(input);
    }
}
