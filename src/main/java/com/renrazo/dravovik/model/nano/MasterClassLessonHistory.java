/*
 * Represents one entry of a study history: a nested lesson-metadata message plus an optional
 * 64-bit last-study time whose presence is bit 1 of bitField0_. The nested message counts as
 * present when its reference is non-null. writeTo and computeSerializedSize emit field 1 only for
 * a non-null lessonMeta and field 2 only when the bit is set. mergeFrom reads field 1 into the
 * held lessonMeta, creating one if needed, and sets the time and its bit from field 2. These
 * instances fill the lessons array of MasterClassGetStudyHistoryResponse.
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

public final class MasterClassLessonHistory extends MessageNano {
    private static volatile MasterClassLessonHistory[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    /**
     * Zero while unset; hasLastStudyTime tells an explicit 0 apart from no value.
     */
    private long lastStudyTime_;
    /**
     * Public and may be null. Null means absent, both for equality and for serialization.
     */
    public MasterClassLessonMeta lessonMeta;

    public static MasterClassLessonHistory[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MasterClassLessonHistory[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getLastStudyTime() {
        return this.lastStudyTime_;
    }

    /**
     * Has no PatchProxy check and accepts any long; even 0 marks the field present.
     */
    public MasterClassLessonHistory setLastStudyTime(long lastStudyTime) {
        this.lastStudyTime_ = lastStudyTime;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLastStudyTime() {
        return (this.bitField0_ & 1) != 0;
    }

    public MasterClassLessonHistory clearLastStudyTime() {
        this.lastStudyTime_ = 0;
        // -2 clears only the presence bit for the time.
        this.bitField0_ &= -2;
        return this;
    }

    public MasterClassLessonHistory() {
        clear();
    }

    public MasterClassLessonHistory clear() {
        this.bitField0_ = 0;
        this.lessonMeta = null;
        this.lastStudyTime_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 49111);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else if (o == this) {
            return true;
        } else {
            if (!(o instanceof MasterClassLessonHistory)) {
                return false;
            }
            MasterClassLessonHistory other = (MasterClassLessonHistory) o;
            // Two null lessonMeta references match. Otherwise comparison is delegated to the
            // nested message's equals.
            if (this.lessonMeta == null) {
                if (other.lessonMeta != null) {
                    return false;
                }
            } else if (!this.lessonMeta.equals(other.lessonMeta)) {
                return false;
            }
            if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.lastStudyTime_ == other.lastStudyTime_) {
                return true;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49108);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int result = (527 + getClass().getName().hashCode()) * 31;
        // Folds the long into an int by XORing its high 32 bits onto its low 32, the same fold
        // Long.hashCode uses. A null lessonMeta contributes 0.
        return ((result + ((this.lessonMeta == null ? 0 : this.lessonMeta.hashCode()))) * 31) + ((int) (this.lastStudyTime_ ^ (this.lastStudyTime_ >>> 32)));
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 49109).isSupported) {
            if (this.lessonMeta != null) {
                output.writeMessage(1, this.lessonMeta);
            }
            if ((this.bitField0_ & 1) != 0) {
                // writeInt64 uses varint encoding, so a negative time takes the full ten bytes.
                output.writeInt64(2, this.lastStudyTime_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49112);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int size = super.computeSerializedSize();
        if (this.lessonMeta != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.lessonMeta);
        }
        if ((this.bitField0_ & 1) != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(2, this.lastStudyTime_);
        }
        return size;
    }

    @Override
    public MasterClassLessonHistory mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 49107);
        if (proxyResult.isSupported) {
            return (MasterClassLessonHistory) proxyResult.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 10) {
                    // Reusing an existing lessonMeta makes a second field-1 record merge into the
                    // earlier message rather than replace it.
                    if (this.lessonMeta == null) {
                        this.lessonMeta = new MasterClassLessonMeta();
                    }
                    input.readMessage(this.lessonMeta);
                } else if (tag != 16) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    this.lastStudyTime_ = input.readInt64();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public static MasterClassLessonHistory parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 49113);
        if (proxyResult.isSupported) {
            return (MasterClassLessonHistory) proxyResult.result;
        }
        // Parses into a fresh instance, so lessonMeta starts null and the time bit starts cleared.
        return MessageNano.mergeFrom(new MasterClassLessonHistory(), data);
    }

    public static MasterClassLessonHistory parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 49110);
        if (proxyResult.isSupported) {
            return (MasterClassLessonHistory) proxyResult.result;
        }
        return new MasterClassLessonHistory().mergeFrom(input);
    }
}
