/*
 * Request message holding an int64 lesson id and a nested PhaseTestExerciseAnswer, with protobuf
 * nano serialization and parsing. lessonId_ has presence bit 1 in bitField0_, which decides
 * whether writeTo and computeSerializedSize emit it, while answers is emitted whenever it is
 * non-null. setLessonId, the getters and the clear methods run directly. equals, hashCode,
 * writeTo, computeSerializedSize, mergeFrom and both parseFrom overloads first consult PatchProxy
 * and return its result when it reports isSupported.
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

public final class ReqOfCommitPhaseTestExercise extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array returned by emptyArray, created lazily under
     * InternalNano.LAZY_INIT_LOCK.
     */
    private static volatile ReqOfCommitPhaseTestExercise[] _emptyArray;
    public PhaseTestExerciseAnswer answers;
    /**
     * Bit 1 records that lessonId_ was set. answers has no bit; null means absent.
     */
    private int bitField0_;
    private long lessonId_;

    public static ReqOfCommitPhaseTestExercise[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfCommitPhaseTestExercise[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfCommitPhaseTestExercise() {
        clear();
    }

    public long getLessonId() {
        return this.lessonId_;
    }

    /**
     * Accepts any long, including 0, and sets bit 1, so an explicit 0 is still written by writeTo,
     * whereas after clearLessonId it is not.
     */
    public ReqOfCommitPhaseTestExercise setLessonId(long value) {
        this.lessonId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 is ~1, so only the lesson-id bit is cleared and the value returns to 0.
     */
    public ReqOfCommitPhaseTestExercise clearLessonId() {
        this.lessonId_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    /**
     * Called by the constructor; cachedSize -1 marks any cached serialized size as stale.
     */
    public ReqOfCommitPhaseTestExercise clear() {
        this.bitField0_ = 0;
        this.lessonId_ = 0;
        this.answers = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 51275);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfCommitPhaseTestExercise)) {
            return false;
        }
        ReqOfCommitPhaseTestExercise other = (ReqOfCommitPhaseTestExercise) o;
        // Presence is compared along with the value, so a set 0 and an unset 0 are not equal.
        if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || this.lessonId_ != other.lessonId_) {
            return false;
        }
        if (this.answers == null) {
            return other.answers == null;
        }
        return this.answers.equals(other.answers);
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51273);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int result = (527 + getClass().getName().hashCode()) * 31;
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves; for example,
        // lessonId_ = (1L << 32) | 5 gives 1 ^ 5 = 4.
        result = (result + (int) (this.lessonId_ ^ (this.lessonId_ >>> 32))) * 31;
        return result + (this.answers != null ? this.answers.hashCode() : 0);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Field 1 is written as a varint int64 and field 2 as a length-delimited message, in
        // field-number order.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 51274).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt64(1, this.lessonId_);
            }
            if (this.answers != null) {
                output.writeMessage(2, this.answers);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51276);
        if (!proxy.isSupported) {
            // Must count the same fields under the same conditions as writeTo, because the size is
            // used as the length prefix when this message is nested.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.lessonId_);
            }
            if (this.answers != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(2, this.answers);
            }
            return size;
        } else {
            return ((Integer) proxy.result).intValue();
        }
    }

    @Override
    public ReqOfCommitPhaseTestExercise mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51279);
        if (proxy.isSupported) {
            return (ReqOfCommitPhaseTestExercise) proxy.result;
        }
        while (true) {
            // 0 means end of input. Tag 8 is 1<<3 | 0 (field 1, varint); tag 18 is 2<<3 | 2 (field
            // 2, length-delimited).
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.lessonId_ = input.readInt64();
                this.bitField0_ |= 1;
            } else if (tag != 18) {
                // Unknown tags are skipped and dropped; a false return (end-group tag) stops
                // parsing with what has been read so far.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else if (this.answers == null) {
                this.answers = new PhaseTestExerciseAnswer();
                input.readMessage(this.answers);
            } else {
                input.readMessage(this.answers);
            }
        }
    }

    /**
     * Parses a complete byte array; malformed input raises InvalidProtocolBufferNanoException. A
     * null return only comes from a PatchProxy result.
     */
    public static ReqOfCommitPhaseTestExercise parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, (Object) null, changeQuickRedirect, true, 51277);
        if (!proxy.isSupported) {
            return MessageNano.mergeFrom(new ReqOfCommitPhaseTestExercise(), data);
        }
        if (proxy.result != null) {
            return (ReqOfCommitPhaseTestExercise) proxy.result;
        }
        return null;
    }

    /**
     * Reads from the stream into a new, cleared message until tag 0 or an end-group tag.
     */
    public static ReqOfCommitPhaseTestExercise parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, (Object) null, changeQuickRedirect, true, 51278);
        if (proxy.isSupported) {
            return (ReqOfCommitPhaseTestExercise) proxy.result;
        }
        return new ReqOfCommitPhaseTestExercise().mergeFrom(input);
    }
}
