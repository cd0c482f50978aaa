/*
 * Holds the fields of a request for a level-test exercise and converts them to and from protobuf
 * nano wire format. Each setter stores a value and raises one bit in bitField0_. writeTo,
 * computeSerializedSize and equals all read those bits, so only fields that were set or parsed
 * take part in encoding. mergeFrom fills fields in place, tag by tag, without clearing first,
 * while both static parseFrom methods start from a fresh cleared instance. Several methods first
 * ask PatchProxy, and when it reports support they return its result instead of running their own
 * body.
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

public final class ReqOfGetUESTCLevelTestExercise extends MessageNano {
    /**
     * A zero-length array shared by all callers and created on the first call to emptyArray; it is
     * volatile so the double-checked lock there publishes it fully to other threads.
     */
    private static volatile ReqOfGetUESTCLevelTestExercise[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 is testId, 2 testRound, 4 vocabExerciseIdx, 8 exerciseGroupId and 16
     * requestLaoWarmUp; a field whose bit is clear is left out of writeTo and
     * computeSerializedSize.
     */
    private int bitField0_;
    private long exerciseGroupId_;
    private boolean requestLaoWarmUp_;
    private long testId_;
    private int testRound_;
    private int vocabExerciseIdx_;

    public static ReqOfGetUESTCLevelTestExercise[] emptyArray() {
        // The first null test skips the lock once the array exists; the second, made under the
        // library's shared lock, stops two threads from each creating one.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetUESTCLevelTestExercise[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getTestId() {
        return this.testId_;
    }

    public ReqOfGetUESTCLevelTestExercise setTestId(long value) {
        this.testId_ = value;
        // Marks testId present, so writeTo emits field 1 even when the value is 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTestId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetUESTCLevelTestExercise clearTestId() {
        this.testId_ = 0;
        // -2 is ~1, so only the testId bit is cleared and the other presence bits stay as they
        // were.
        this.bitField0_ &= -2;
        return this;
    }

    public int getTestRound() {
        return this.testRound_;
    }

    public ReqOfGetUESTCLevelTestExercise setTestRound(int value) {
        this.testRound_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasTestRound() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfGetUESTCLevelTestExercise clearTestRound() {
        this.testRound_ = 0;
        // -3 is ~2, which clears only the testRound bit.
        this.bitField0_ &= -3;
        return this;
    }

    public int getVocabExerciseIdx() {
        return this.vocabExerciseIdx_;
    }

    public ReqOfGetUESTCLevelTestExercise setVocabExerciseIdx(int value) {
        this.vocabExerciseIdx_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasVocabExerciseIdx() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfGetUESTCLevelTestExercise clearVocabExerciseIdx() {
        this.vocabExerciseIdx_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public long getExerciseGroupId() {
        return this.exerciseGroupId_;
    }

    public ReqOfGetUESTCLevelTestExercise setExerciseGroupId(long value) {
        this.exerciseGroupId_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasExerciseGroupId() {
        return (this.bitField0_ & 8) != 0;
    }

    public ReqOfGetUESTCLevelTestExercise clearExerciseGroupId() {
        this.exerciseGroupId_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public boolean getRequestLaoWarmUp() {
        return this.requestLaoWarmUp_;
    }

    public ReqOfGetUESTCLevelTestExercise setRequestLaoWarmUp(boolean value) {
        this.requestLaoWarmUp_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasRequestLaoWarmUp() {
        return (this.bitField0_ & 16) != 0;
    }

    public ReqOfGetUESTCLevelTestExercise clearRequestLaoWarmUp() {
        this.requestLaoWarmUp_ = false;
        this.bitField0_ &= -17;
        return this;
    }

    public ReqOfGetUESTCLevelTestExercise() {
        // Relies on clear to reset every value to its default and all presence bits to zero.
        clear();
    }

    public ReqOfGetUESTCLevelTestExercise clear() {
        this.bitField0_ = 0;
        this.testId_ = 0;
        this.testRound_ = 0;
        this.vocabExerciseIdx_ = 0;
        this.exerciseGroupId_ = 0;
        this.requestLaoWarmUp_ = false;
        // -1 marks the cached serialized size as unknown, so it is computed again after the fields
        // change.
        this.cachedSize = -1;
        return this;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfGetUESTCLevelTestExercise)) {
            return false;
        }
        ReqOfGetUESTCLevelTestExercise other = (ReqOfGetUESTCLevelTestExercise) o;
        int bits = this.bitField0_;
        int otherBits = other.bitField0_;
        // Equal only when every field has the same presence bit and the same value; a set 0 and an
        // unset 0 compare unequal because the bits differ.
        return (bits & 1) == (otherBits & 1) && this.testId_ == other.testId_
                && (bits & 2) == (otherBits & 2) && this.testRound_ == other.testRound_
                && (bits & 4) == (otherBits & 4) && this.vocabExerciseIdx_ == other.vocabExerciseIdx_
                && (bits & 8) == (otherBits & 8) && this.exerciseGroupId_ == other.exerciseGroupId_
                && (bits & 16) == (otherBits & 16) && this.requestLaoWarmUp_ == other.requestLaoWarmUp_;
    }

    @Override // java.lang.Object
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52018);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Mixes the class name and each value with multiplier 31; presence bits are not included,
        // so a set 0 and an unset 0 hash alike even though equals tells them apart.
        int hash = (527 + getClass().getName().hashCode()) * 31;
        long testId = this.testId_;
        // Each long is folded to an int as (int)(v ^ (v >>> 32)); for v = -1 the high and low
        // halves cancel and the term adds 0.
        hash = (((hash + (int) (testId ^ (testId >>> 32))) * 31 + this.testRound_) * 31 + this.vocabExerciseIdx_) * 31;
        long exerciseGroupId = this.exerciseGroupId_;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return (hash + (int) (exerciseGroupId ^ (exerciseGroupId >>> 32))) * 31 + (this.requestLaoWarmUp_ ? 1231 : 1237);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When a patch is supported it takes over the whole write, and none of the fields below
        // are emitted.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 52019).isSupported) {
            return;
        }
        // Fields go out in field-number order, 1 to 5, each only when its presence bit is set.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt64(1, this.testId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.testRound_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.vocabExerciseIdx_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt64(4, this.exerciseGroupId_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeBool(5, this.requestLaoWarmUp_);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52021);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Adds tag plus value bytes for each present field; for testId 300, computeInt64Size(1,
        // 300) is 1 tag byte and 2 varint bytes, 3 in all.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.testId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // A negative int32 is sign-extended to ten varint bytes, so a negative round or index
            // costs 11 bytes with its tag.
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.testRound_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.vocabExerciseIdx_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.exerciseGroupId_);
        }
        if ((this.bitField0_ & 16) != 0) {
            return size + CodedOutputByteBufferNano.computeBoolSize(5, this.requestLaoWarmUp_);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfGetUESTCLevelTestExercise mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52023);
        if (proxy.isSupported) {
            return (ReqOfGetUESTCLevelTestExercise) proxy.result;
        }
        // Loops until readTag returns 0 at end of input; fields absent from the input keep their
        // current values, and a repeated tag overwrites the earlier value.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A tag is the field number times 8 plus the wire type, so 8, 16, 24, 32 and 40 are
            // varint fields 1 to 5.
            if (tag == 8) {
                this.testId_ = input.readInt64();
                this.bitField0_ |= 1;
            } else if (tag == 16) {
                int value = input.readInt32();
                // Only 0, 1 and 2 are taken for testRound; any other value, such as 3, is read and
                // dropped, leaving testRound_ and its presence bit unchanged.
                if (value == 0 || value == 1 || value == 2) {
                    this.testRound_ = value;
                    this.bitField0_ |= 2;
                }
            } else if (tag == 24) {
                this.vocabExerciseIdx_ = input.readInt32();
                this.bitField0_ |= 4;
            } else if (tag == 32) {
                this.exerciseGroupId_ = input.readInt64();
                this.bitField0_ |= 8;
            } else if (tag != 40) {
                // Unknown tags are skipped; parseUnknownField returns false on an end-group tag,
                // which ends parsing here.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.requestLaoWarmUp_ = input.readBool();
                this.bitField0_ |= 16;
            }
        }
    }

    public static ReqOfGetUESTCLevelTestExercise parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 52020);
        if (proxy.isSupported) {
            return (ReqOfGetUESTCLevelTestExercise) proxy.result;
        }
        // Starts from a fresh instance so no earlier state carries over; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfGetUESTCLevelTestExercise(), data);
    }

    public static ReqOfGetUESTCLevelTestExercise parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 52022);
        if (proxy.isSupported) {
            return (ReqOfGetUESTCLevelTestExercise) proxy.result;
        }
        // Reads from the stream's current position until a zero tag or an end-group tag.
        return new ReqOfGetUESTCLevelTestExercise().mergeFrom(input);
    }
}
