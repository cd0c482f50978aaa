/*
 * Holds a request message with four optional fields: a flag, a 64-bit id, a 32-bit scene code and
 * a string. Each field is paired with a has-bit in bitField0_, and that bit decides whether the
 * field is written and counted in the protobuf nano wire format. Setters store the value and raise
 * the bit, clear methods restore the default and drop the bit, and mergeFrom raises the same bits
 * as it reads tags. writeTo and computeSerializedSize test the same bits, so the computed size
 * matches the bytes written. Most methods first ask PatchProxy.proxy and return its result instead
 * of running their body when it reports isSupported.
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

public final class ReqOfExitLevelTestingEarly extends MessageNano {
    private static volatile ReqOfExitLevelTestingEarly[] _emptyArray;

    public static ChangeQuickRedirect changeQuickRedirect;

    // Bits 1, 2, 4 and 8 mark confirmExit_, testId_, exitScene_ and gdExtJson_ as set.
    private int bitField0_;

    private boolean confirmExit_;

    private long testId_;

    private int exitScene_;

    private String gdExtJson_;

    /**
     * Double-checked lazy init: the volatile field lets later callers skip the lock, and the
     * second null check under InternalNano.LAZY_INIT_LOCK stops two threads from each creating an
     * array.
     */
    public static ReqOfExitLevelTestingEarly[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfExitLevelTestingEarly[0];
                }
            }
        }
        return _emptyArray;
    }

    public boolean getConfirmExit() {
        return this.confirmExit_;
    }

    public ReqOfExitLevelTestingEarly setConfirmExit(boolean confirmExit) {
        this.confirmExit_ = confirmExit;
        this.bitField0_ |= 1;
        return this;
    }

    /**
     * A getter alone cannot tell an unset flag from one set to false, since both read false; this
     * bit is what separates them.
     */
    public boolean hasConfirmExit() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfExitLevelTestingEarly clearConfirmExit() {
        this.confirmExit_ = false;
        // -2 is ~1 in two's complement, so only the confirmExit_ bit is dropped; the other clear
        // methods use -3, -5 and -9 the same way for bits 2, 4 and 8.
        this.bitField0_ &= -2;
        return this;
    }

    public long getTestId() {
        return this.testId_;
    }

    public ReqOfExitLevelTestingEarly setTestId(long testId) {
        this.testId_ = testId;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasTestId() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfExitLevelTestingEarly clearTestId() {
        this.testId_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public int getExitScene() {
        return this.exitScene_;
    }

    public ReqOfExitLevelTestingEarly setExitScene(int exitScene) {
        this.exitScene_ = exitScene;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasExitScene() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfExitLevelTestingEarly clearExitScene() {
        this.exitScene_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public String getGdExtJson() {
        return this.gdExtJson_;
    }

    public ReqOfExitLevelTestingEarly setGdExtJson(String gdExtJson) {
        // Null is rejected with NullPointerException before any state changes, so gdExtJson_ stays
        // non-null, which equals and hashCode depend on.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{gdExtJson}, this, changeQuickRedirect, false, 51571);
        if (result.isSupported) {
            return (ReqOfExitLevelTestingEarly) result.result;
        } else if (gdExtJson == null) {
            throw new NullPointerException();
        } else {
            this.gdExtJson_ = gdExtJson;
            this.bitField0_ |= 8;
            return this;
        }
    }

    public boolean hasGdExtJson() {
        return (this.bitField0_ & 8) != 0;
    }

    public ReqOfExitLevelTestingEarly clearGdExtJson() {
        // Reset to the empty string rather than null so equals and hashCode can call methods on
        // gdExtJson_ without a null check.
        this.gdExtJson_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public ReqOfExitLevelTestingEarly() {
        clear();
    }

    public ReqOfExitLevelTestingEarly clear() {
        this.bitField0_ = 0;
        this.confirmExit_ = false;
        this.testId_ = 0;
        this.exitScene_ = 0;
        this.gdExtJson_ = "";
        // -1 marks the serialized size as not computed, so MessageNano recomputes it when next
        // needed instead of reusing a size from before the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 51569);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof ReqOfExitLevelTestingEarly)) {
                return false;
            }
            ReqOfExitLevelTestingEarly reqOfExitLevelTestingEarly = (ReqOfExitLevelTestingEarly) obj;
            // Equal only if every has-bit and every value match; values are compared even for
            // unset fields, which hold their defaults after clear() or a clear method.
            return (this.bitField0_ & 1) == (reqOfExitLevelTestingEarly.bitField0_ & 1) && this.confirmExit_ == reqOfExitLevelTestingEarly.confirmExit_ && (this.bitField0_ & 2) == (reqOfExitLevelTestingEarly.bitField0_ & 2) && this.testId_ == reqOfExitLevelTestingEarly.testId_ && (this.bitField0_ & 4) == (reqOfExitLevelTestingEarly.bitField0_ & 4) && this.exitScene_ == reqOfExitLevelTestingEarly.exitScene_ && (this.bitField0_ & 8) == (reqOfExitLevelTestingEarly.bitField0_ & 8) && this.gdExtJson_.equals(reqOfExitLevelTestingEarly.gdExtJson_);
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51567);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Mixes the class name and each value with multiplier 31, using 1231/1237 for true/false
        // and (int)(v ^ (v >>> 32)) for the long, as Boolean.hashCode and Long.hashCode do;
        // has-bits are left out, which still agrees with equals.
        return ((((((((getClass().getName().hashCode() + 527) * 31) + (this.confirmExit_ ? 1231 : 1237)) * 31) + ((int) (this.testId_ ^ (this.testId_ >>> 32)))) * 31) + this.exitScene_) * 31) + this.gdExtJson_.hashCode();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 51568).isSupported) {
            return;
        }
        // Only fields whose bit is set are written, so an explicitly set false or 0 is still sent
        // while an unset field is omitted.
        if ((this.bitField0_ & 1) != 0) {
            output.writeBool(1, this.confirmExit_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt64(2, this.testId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.exitScene_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.gdExtJson_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51570);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // For example, a set testId of 5 adds 2 bytes: one for tag 16 and one for the varint 5.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(1, this.confirmExit_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, this.testId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.exitScene_);
        }
        return (this.bitField0_ & 8) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(4, this.gdExtJson_) : computeSerializedSize;
    }

    @Override
    public ReqOfExitLevelTestingEarly mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51573);
        if (result.isSupported) {
            return (ReqOfExitLevelTestingEarly) result.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Each tag is (field number << 3) | wire type: 8, 16 and 24 are fields 1 to 3 as
            // varints, and 34 is field 4 as a length-delimited string ((4 << 3) | 2).
            if (tag != 8) {
                if (tag != 16) {
                    if (tag != 24) {
                        if (tag != 34) {
                            // When WireFormatNano.parseUnknownField returns false for an unknown tag, parsing
                            // stops with the fields read so far.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            // A repeated occurrence overwrites the earlier value, so the last one
                            // on the wire wins; the bit is raised even for an empty string.
                            this.gdExtJson_ = input.readString();
                            this.bitField0_ |= 8;
                        }
                    } else {
                        this.exitScene_ = input.readInt32();
                        this.bitField0_ |= 4;
                    }
                } else {
                    this.testId_ = input.readInt64();
                    this.bitField0_ |= 2;
                }
            } else {
                this.confirmExit_ = input.readBool();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfExitLevelTestingEarly parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Passes null as the receiver and true because this static method has no instance;
        // malformed bytes surface as InvalidProtocolBufferNanoException.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 51572);
        if (result.isSupported) {
            return (ReqOfExitLevelTestingEarly) result.result;
        }
        return MessageNano.mergeFrom(new ReqOfExitLevelTestingEarly(), data);
    }

    public static ReqOfExitLevelTestingEarly parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 51574);
        if (result.isSupported) {
            return (ReqOfExitLevelTestingEarly) result.result;
        }
        return new ReqOfExitLevelTestingEarly().mergeFrom(input);
    }
}
