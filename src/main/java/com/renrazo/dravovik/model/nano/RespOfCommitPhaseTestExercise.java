/*
 * Holds a reply with only an error number and an error text, and turns it into and out of protobuf
 * nano wire bytes. Each field's presence bit in bitField0_ decides whether writeTo and
 * computeSerializedSize include it, and mergeFrom sets the bit for each field it reads. Several
 * methods first ask PatchProxy whether a redirect supplies the answer and run their own body only
 * when it does not.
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

public final class RespOfCommitPhaseTestExercise extends MessageNano {
    /**
     * Redirect handed to each PatchProxy.proxy call here; a supported result replaces the method's
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array built lazily by emptyArray; volatile so the unlocked read sees it
     * fully built.
     */
    private static volatile RespOfCommitPhaseTestExercise[] _emptyArray;
    /**
     * Presence bits: 1 marks errNo_ as set and 2 marks errTips_.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    public static RespOfCommitPhaseTestExercise[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // The second null test, inside the lock, stops two racing threads from each
                // storing a new array.
                if (_emptyArray == null) {
                    _emptyArray = new RespOfCommitPhaseTestExercise[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfCommitPhaseTestExercise setErrNo(int errNo) {
        this.errNo_ = errNo;
        // The bit is set even for 0, so an explicitly set 0 is still written, while a cleared
        // field is not.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfCommitPhaseTestExercise clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1; e.g. bits 3 (both set) become 2.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfCommitPhaseTestExercise setErrTips(String errTips) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 54670);
        if (result.isSupported) {
            return (RespOfCommitPhaseTestExercise) result.result;
        }
        // Null is refused with NullPointerException, keeping errTips_ non-null for equals and
        // hashCode, which call methods on it unchecked.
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

    public RespOfCommitPhaseTestExercise clearErrTips() {
        // Resetting to the empty string keeps that rule; -3 is ~2 and drops only bit 2.
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfCommitPhaseTestExercise() {
        clear();
    }

    public RespOfCommitPhaseTestExercise clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // -1 marks the cached size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 54668);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof RespOfCommitPhaseTestExercise)) {
                return false;
            }
            RespOfCommitPhaseTestExercise respOfCommitPhaseTestExercise = (RespOfCommitPhaseTestExercise) obj;
            // Presence bits must match as well as values, so errNo_ set to 0 differs from errNo_
            // never set although both read 0.
            if ((this.bitField0_ & 1) != (respOfCommitPhaseTestExercise.bitField0_ & 1) || this.errNo_ != respOfCommitPhaseTestExercise.errNo_ || (this.bitField0_ & 2) != (2 & respOfCommitPhaseTestExercise.bitField0_) || !this.errTips_.equals(respOfCommitPhaseTestExercise.errTips_)) {
                return false;
            }
            return true;
        }
    }

    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54665);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Seeded with 527 (17 * 31) plus the class name hash, each field is folded in with a
        // factor of 31; e.g. raising errNo_ by 1 shifts the result by 31. Presence bits are left
        // out, so equal messages still hash alike.
        return ((((527 + getClass().getName().hashCode()) * 31) + this.errNo_) * 31) + this.errTips_.hashCode();
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 54666).isSupported) {
            // Fields go out in field-number order, each only when present.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54669);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Each term mirrors a write in writeTo under the same test; changing one side alone makes
        // the size disagree with the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.errTips_) : computeSerializedSize;
    }

    public RespOfCommitPhaseTestExercise mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 54671);
        if (result.isSupported) {
            return (RespOfCommitPhaseTestExercise) result.result;
        }
        while (true) {
            // A tag is the field number shifted left by three plus the wire type: 8 is field 1 as
            // varint, 18 field 2 as length-delimited, and 0 means the input is used up.
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 18) {
                        // Any other tag goes to WireFormatNano.parseUnknownField, and a false return stops
                        // parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                    } else {
                        // A repeated field 2 overwrites the earlier text.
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

    public static RespOfCommitPhaseTestExercise parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 54667);
        if (result.isSupported) {
            return (RespOfCommitPhaseTestExercise) result.result;
        }
        // Parses the whole array into a fresh instance through the library's static mergeFrom.
        return MessageNano.mergeFrom(new RespOfCommitPhaseTestExercise(), bytes);
    }

    public static RespOfCommitPhaseTestExercise parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 54664);
        if (result.isSupported) {
            return (RespOfCommitPhaseTestExercise) result.result;
        }
        // Reads from the stream's current position into a fresh instance.
        return new RespOfCommitPhaseTestExercise().mergeFrom(input);
    }
}
