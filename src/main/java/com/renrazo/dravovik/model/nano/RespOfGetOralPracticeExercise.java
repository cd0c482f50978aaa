/*
 * Carries one response in the protobuf nano wire format: an error number as field 1, an error text
 * as field 2 and a nested OralPracticeExercise as field 3. The two scalars record whether they
 * were set in bitField0_ (bit value 1 for errNo_, 2 for errTips_); exercise is treated as present
 * exactly when it is non-null. Serialization, size calculation and equality all depend on those
 * flags, so values and flags must change together through the setters, clearers and clear. Most
 * methods let the PatchProxy hook answer first and run their own body only when the hook reports
 * no support.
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

public final class RespOfGetOralPracticeExercise extends MessageNano {
    /**
     * Lazily created shared empty array; volatile lets emptyArray read it without locking once it
     * is published.
     */
    private static volatile RespOfGetOralPracticeExercise[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    public OralPracticeExercise exercise;
    private int errNo_;
    private String errTips_;
    private int bitField0_;
    public static RespOfGetOralPracticeExercise[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Checked again under the lock so two racing threads end up sharing one array.
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetOralPracticeExercise[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    
    public RespOfGetOralPracticeExercise setErrNo(int value) {
        this.errNo_ = value;
        
        // Without this flag writeTo would skip field 1, so a set value of 0 would not reach the
        // output.
        this.bitField0_ |= 1;
        return this;
    }

    
    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    
    public RespOfGetOralPracticeExercise clearErrNo() {
        this.errNo_ = 0;
        // -2 keeps every bit except the lowest, clearing only the errNo_ flag.
        this.bitField0_ &= -2;
        return this;
    }

    
    public String getErrTips() {
        return this.errTips_;
    }

    
    public RespOfGetOralPracticeExercise setErrTips(String value) {
        // A supported hook replaces the whole setter, including the null check.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55481);
        if (proxy.isSupported) {
            return (RespOfGetOralPracticeExercise) proxy.result;
        }
        // Keeps errTips_ non-null, since equals, hashCode and the writers use it without checks.
        if (value == null) {
            throw new NullPointerException();
        }
        this.errTips_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    
    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    
    public RespOfGetOralPracticeExercise clearErrTips() {
        this.errTips_ = "";
        // -3 keeps every bit except bit value 2, clearing only the errTips_ flag.
        this.bitField0_ &= -3;
        return this;
    }

    
    public RespOfGetOralPracticeExercise() {
        // Starts from cleared state: no flags, errNo_ 0, empty errTips_, null exercise.
        clear();
    }

    
    public RespOfGetOralPracticeExercise clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.exercise = null;
        // -1 marks the cached size as stale so it is recomputed on next use.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 55477);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfGetOralPracticeExercise)) {
            return false;
        }
        RespOfGetOralPracticeExercise other = (RespOfGetOralPracticeExercise) o;
        // Compares presence as well as values, so an unset field and a set field holding the
        // default are not equal.
        if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || this.errNo_ != other.errNo_ || (this.bitField0_ & 2) != (other.bitField0_ & 2) || !this.errTips_.equals(other.errTips_)) {
            return false;
        }
        if (this.exercise == null) {
            if (other.exercise != null) {
                return false;
            }
        } else if (!this.exercise.equals(other.exercise)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55475);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Mixes the class name, errNo_, errTips_ and exercise with multiplier 31; presence flags
        // do not enter, and a null exercise contributes 0.
        return ((((getClass().getName().hashCode() + 527) * 31 + this.errNo_) * 31 + this.errTips_.hashCode()) * 31) + (this.exercise == null ? i : this.exercise.hashCode());
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 55476).isSupported) {
            // Only flagged scalars are written; fields go out in ascending number order 1, 2, 3.
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.errTips_);
            }
            if (this.exercise != null) {
                output.writeMessage(3, this.exercise);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55478);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must count exactly the fields writeTo emits, using the same flag and null tests.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if (this.exercise != null) {
            // Includes the tag, length prefix and body size of the nested exercise.
            return size + CodedOutputByteBufferNano.computeMessageSize(3, this.exercise);
        }
        return size;
    }

    @Override
    public RespOfGetOralPracticeExercise mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55480);
        if (proxy.isSupported) {
            return (RespOfGetOralPracticeExercise) proxy.result;
        }
        while (true) {
            // Tag = field number * 8 + wire type, so 8 is field 1 varint, 18 is field 2
            // length-delimited and 26 is field 3 length-delimited; 0 signals end of input.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                // Creates exercise only when absent; an existing one is merged into, so two
                // field-3 entries combine, while later scalar values overwrite earlier ones.
                if (this.exercise == null) {
                    this.exercise = new OralPracticeExercise();
                }
                input.readMessage(this.exercise);
            } else if (WireFormatNano.parseUnknownField(input, tag)) {
            } else {
                // Stops when parseUnknownField returns false, e.g. at an end-group tag; unknown
                // fields it can skip are dropped.
                return this;
            }
        }
    }

    public static RespOfGetOralPracticeExercise parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 55474);
        if (proxy.isSupported) {
            return (RespOfGetOralPracticeExercise) proxy.result;
        }
        // Builds a fresh message from the whole byte array; bad data raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfGetOralPracticeExercise(), input);
    }

    public static RespOfGetOralPracticeExercise parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 55479);
        if (proxy.isSupported) {
            return (RespOfGetOralPracticeExercise) proxy.result;
        }
        // Parses from the stream's current position into a new instance until mergeFrom stops.
        return new RespOfGetOralPracticeExercise().mergeFrom(input);
    }
}
