/*
 * Holds one lesson record as a protobuf-nano message with nine scalar fields and a nested
 * AudioStruct, and tracks which scalars are present through bits in bitField0_. Setters store a
 * value and set its bit, clearers restore the default and drop the bit, and mergeFrom fills fields
 * from a tag stream. writeTo and computeSerializedSize emit and measure only the present scalars
 * plus a non-null exampleAudio. Many methods first offer the call to PatchProxy with a fixed
 * number; when the result is marked supported, they return that result instead of running their
 * own body. The constructor runs clear, so every instance starts empty.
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

/**
 * Field 10, exampleAudio, has no presence bit and counts as present when it is non-null. clear,
 * equals, hashCode, writeTo, computeSerializedSize and mergeFrom each list the fields by hand. A
 * new field has to be added to all six with the same field number and bit.
 */
public final class MorningReadingLessonV2 extends MessageNano {

    /**
     * Shared zero-length array built on the first emptyArray call. It is volatile so that a thread
     * skipping the lock still sees the fully built array.
     */
    private static volatile MorningReadingLessonV2[] _emptyArray;

    /**
     * Passed to every PatchProxy.proxy call in this class; the shown code reads it but never
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Presence bits are 1 lessonId_, 2 cnSentence_, 4 enSentence_, 8 cnReference_, 16
     * enReference_, 32 topicType_, 64 cover_, 128 expansionContent_ and 256 showTime_. A set bit
     * makes writeTo emit the field and makes equals treat it as present, even when the value
     * equals its default.
     */
    private int bitField0_;
    private String cnReference_;
    private String cnSentence_;
    private String cover_;
    private String enReference_;
    private String enSentence_;
    /**
     * Public, so callers can assign it directly. With no presence bit, non-null means present, and
     * clear resets it to null.
     */
    public AudioStruct exampleAudio;
    private String expansionContent_;
    private long lessonId_;
    private long showTime_;
    private String topicType_;

    public static MorningReadingLessonV2[] emptyArray() {
        // Double-checked locking on InternalNano.LAZY_INIT_LOCK: the lock is taken only while the
        // array is still null. The second check stops two threads that both saw null from each
        // creating an array.
        if (_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MorningReadingLessonV2[0];
                }
            }
        }

        return _emptyArray;
    }

    public long getLessonId() {
        return this.lessonId_;
    }

    /**
     * Sets bit 1 even for a value of 0, so hasLessonId turns true and writeTo emits the field.
     * Unlike the string setters, it has no PatchProxy hook.
     */
    public MorningReadingLessonV2 setLessonId(long value) {
        this.lessonId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 is ~1 in two's complement, so only bit 1 drops; for example, bitField0_ 3 (lessonId_ and
     * cnSentence_ present) becomes 2.
     */
    public MorningReadingLessonV2 clearLessonId() {
        this.lessonId_ = 0L;
        this.bitField0_ &= -2;
        return this;
    }

    public String getCnSentence() {
        return this.cnSentence_;
    }

    public MorningReadingLessonV2 setCnSentence(String value) {
        // When a patch takes the call, its result is returned and neither the null check nor the
        // store below runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 49614);
        if (proxyResult.isSupported) {
            return (MorningReadingLessonV2) proxyResult.result;
        }
        // Refusing null keeps cnSentence_ non-null, which equals and hashCode rely on because they
        // call methods on it without a null check.
        if (value == null) {
            throw new NullPointerException();
        }
        this.cnSentence_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasCnSentence() {
        return (this.bitField0_ & 2) != 0;
    }

    public MorningReadingLessonV2 clearCnSentence() {
        // Clearing to the empty string rather than null keeps the same non-null rule. The dropped
        // bit is what stops writeTo from emitting the field.
        this.cnSentence_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getEnSentence() {
        return this.enSentence_;
    }

    public MorningReadingLessonV2 setEnSentence(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 49610);
        if (proxyResult.isSupported) {
            return (MorningReadingLessonV2) proxyResult.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.enSentence_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasEnSentence() {
        return (this.bitField0_ & 4) != 0;
    }

    public MorningReadingLessonV2 clearEnSentence() {
        this.enSentence_ = "";
        // -5 is ~4, so only the enSentence_ bit is cleared; for example, 0x1FF becomes 0x1FB.
        this.bitField0_ &= -5;
        return this;
    }

    public String getCnReference() {
        return this.cnReference_;
    }

    public MorningReadingLessonV2 setCnReference(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 49615);
        if (proxyResult.isSupported) {
            return (MorningReadingLessonV2) proxyResult.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.cnReference_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasCnReference() {
        return (this.bitField0_ & 8) != 0;
    }

    public MorningReadingLessonV2 clearCnReference() {
        this.cnReference_ = "";
        // -9 is ~8, so only the cnReference_ bit is cleared and the other eight bits keep their
        // state.
        this.bitField0_ &= -9;
        return this;
    }

    public String getEnReference() {
        return this.enReference_;
    }

    public MorningReadingLessonV2 setEnReference(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 49616);
        if (proxyResult.isSupported) {
            return (MorningReadingLessonV2) proxyResult.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.enReference_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasEnReference() {
        return (this.bitField0_ & 16) != 0;
    }

    public MorningReadingLessonV2 clearEnReference() {
        this.enReference_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public String getTopicType() {
        return this.topicType_;
    }

    public MorningReadingLessonV2 setTopicType(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 49618);
        if (proxyResult.isSupported) {
            return (MorningReadingLessonV2) proxyResult.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.topicType_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasTopicType() {
        return (this.bitField0_ & 32) != 0;
    }

    public MorningReadingLessonV2 clearTopicType() {
        this.topicType_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public String getCover() {
        return this.cover_;
    }

    public MorningReadingLessonV2 setCover(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 49612);
        if (proxyResult.isSupported) {
            return (MorningReadingLessonV2) proxyResult.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.cover_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasCover() {
        return (this.bitField0_ & 64) != 0;
    }

    public MorningReadingLessonV2 clearCover() {
        this.cover_ = "";
        this.bitField0_ &= -65;
        return this;
    }

    public String getExpansionContent() {
        return this.expansionContent_;
    }

    public MorningReadingLessonV2 setExpansionContent(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 49611);
        if (proxyResult.isSupported) {
            return (MorningReadingLessonV2) proxyResult.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.expansionContent_ = value;
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasExpansionContent() {
        return (this.bitField0_ & 128) != 0;
    }

    public MorningReadingLessonV2 clearExpansionContent() {
        this.expansionContent_ = "";
        // -129 is ~128; for example, 0x180 (expansionContent_ and showTime_ present) becomes
        // 0x100.
        this.bitField0_ &= -129;
        return this;
    }

    public long getShowTime() {
        return this.showTime_;
    }

    /**
     * Mirrors setLessonId for field 9: it uses bit 256 and has no null check or PatchProxy hook.
     */
    public MorningReadingLessonV2 setShowTime(long value) {
        this.showTime_ = value;
        this.bitField0_ |= 256;
        return this;
    }

    public boolean hasShowTime() {
        return (this.bitField0_ & 256) != 0;
    }

    public MorningReadingLessonV2 clearShowTime() {
        this.showTime_ = 0L;
        // -257 is ~256, so bit 256 drops and the lower eight bits stay; for example, 0x1FF becomes
        // 0xFF.
        this.bitField0_ &= -257;
        return this;
    }

    /**
     * Running clear here gives every string field its non-null empty value before any setter or
     * mergeFrom call.
     */
    public MorningReadingLessonV2() {
        this.clear();
    }

    /**
     * Returns the message to the state of a new instance: no bits set, defaults in every field and
     * no exampleAudio. After this it writes none of its own fields and equals a freshly built
     * object.
     */
    public MorningReadingLessonV2 clear() {
        this.bitField0_ = 0;
        this.lessonId_ = 0L;
        this.cnSentence_ = "";
        this.enSentence_ = "";
        this.cnReference_ = "";
        this.enReference_ = "";
        this.topicType_ = "";
        this.cover_ = "";
        this.expansionContent_ = "";
        this.showTime_ = 0L;
        this.exampleAudio = null;
        // -1 marks the size cached in MessageNano as stale, so the next size query recomputes it
        // instead of reusing a value from before the reset.
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        // The patch result comes back as an Object, so it is unboxed through the Boolean cast.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 49613);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof MorningReadingLessonV2)) {
            return false;
        }
        MorningReadingLessonV2 other = (MorningReadingLessonV2) o;
        // Each scalar must match in both its presence bit and its value. A message with lessonId
        // set to 0 therefore differs from one that never set it, though both hold 0. The && chain
        // stops at the first mismatch.
        if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.lessonId_ == other.lessonId_
                && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.cnSentence_.equals(other.cnSentence_)
                && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.enSentence_.equals(other.enSentence_)
                && (this.bitField0_ & 8) == (other.bitField0_ & 8) && this.cnReference_.equals(other.cnReference_)
                && (this.bitField0_ & 16) == (other.bitField0_ & 16) && this.enReference_.equals(other.enReference_)
                && (this.bitField0_ & 32) == (other.bitField0_ & 32) && this.topicType_.equals(other.topicType_)
                && (this.bitField0_ & 64) == (other.bitField0_ & 64) && this.cover_.equals(other.cover_)
                && (this.bitField0_ & 128) == (other.bitField0_ & 128)
                && this.expansionContent_.equals(other.expansionContent_)
                && (this.bitField0_ & 256) == (other.bitField0_ & 256) && this.showTime_ == other.showTime_) {
            // With no presence bit for exampleAudio, null must meet null; otherwise
            // AudioStruct.equals decides.
            if (this.exampleAudio == null) {
                return other.exampleAudio == null;
            }
            return this.exampleAudio.equals(other.exampleAudio);
        }
        return false;
    }

    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49606);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // 527 is 17 * 31, and the class name is mixed into the seed. Presence bits are not hashed,
        // so messages that differ only in a bit share a hash, and equals still tells them apart.
        int result = (527 + getClass().getName().hashCode()) * 31;
        // x ^ x >>> 32 parses as x ^ (x >>> 32), which folds the high half into the low half
        // before the int cast. For example, lessonId_ 0x100000001L gives 0x100000000L, which casts
        // to 0.
        result = (result + (int) (this.lessonId_ ^ this.lessonId_ >>> 32)) * 31 + this.cnSentence_.hashCode();
        result = result * 31 + this.enSentence_.hashCode();
        result = result * 31 + this.cnReference_.hashCode();
        result = result * 31 + this.enReference_.hashCode();
        result = result * 31 + this.topicType_.hashCode();
        result = result * 31 + this.cover_.hashCode();
        result = result * 31 + this.expansionContent_.hashCode();
        // The trailing * 31 leaves room for the exampleAudio term added below, which is 0 when it
        // is null.
        result = (result * 31 + (int) (this.showTime_ ^ this.showTime_ >>> 32)) * 31;
        return result + (this.exampleAudio != null ? this.exampleAudio.hashCode() : 0);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When a patch takes the call, nothing is written here, not even the base-class part.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 49607).isSupported) {
            return;
        }
        // Fields go out in field-number order, each only when its bit is set. A cleared field
        // produces no bytes, while a set empty string still produces its tag and a zero length.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt64(1, this.lessonId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.cnSentence_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.enSentence_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.cnReference_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(5, this.enReference_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeString(6, this.topicType_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeString(7, this.cover_);
        }
        if ((this.bitField0_ & 128) != 0) {
            output.writeString(8, this.expansionContent_);
        }
        if ((this.bitField0_ & 256) != 0) {
            output.writeInt64(9, this.showTime_);
        }
        // A non-null exampleAudio is written as a length-prefixed nested message even when all of
        // its own fields are empty.
        if (this.exampleAudio != null) {
            output.writeMessage(10, this.exampleAudio);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49609);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Must count exactly what writeTo emits, with the same conditions and field numbers. A
        // mismatch would give callers a wrong length for the bytes writeTo produces.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.lessonId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.cnSentence_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.enSentence_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.cnReference_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.enReference_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.topicType_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.cover_);
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.expansionContent_);
        }
        if ((this.bitField0_ & 256) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(9, this.showTime_);
        }
        if (this.exampleAudio != null) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // size.
            size += CodedOutputByteBufferNano.computeMessageSize(10, this.exampleAudio);
        }
        return size;
    }

    /**
     * Merges rather than replaces: fields missing from the input keep their current values and
     * bits. A scalar that appears more than once ends with its last value.
     */
    public MorningReadingLessonV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 49619);
        if (proxyResult.isSupported) {
            return (MorningReadingLessonV2) proxyResult.result;
        }
        while (true) {
            // Read the next tag and dispatch on it
            int tag = input.readTag();
            switch (tag) {
                // readTag gives 0 at the end of the input, which ends the loop normally.
                case 0:
                    return this;
                // Each case label is a wire tag, (field number << 3) | wire type. For example, 8
                // is field 1 as a varint (1 << 3 | 0), 18 is field 2 length-delimited (2 << 3 |
                // 2), and so on up to 82 for field 10.
                case 8:
                    this.lessonId_ = input.readInt64();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.cnSentence_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.enSentence_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.cnReference_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 42:
                    this.enReference_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                case 50:
                    this.topicType_ = input.readString();
                    this.bitField0_ |= 32;
                    break;
                case 58:
                    this.cover_ = input.readString();
                    this.bitField0_ |= 64;
                    break;
                case 66:
                    this.expansionContent_ = input.readString();
                    this.bitField0_ |= 128;
                    break;
                case 72:
                    this.showTime_ = input.readInt64();
                    this.bitField0_ |= 256;
                    break;
                case 82:
                    // An existing exampleAudio is reused, so readMessage merges the incoming
                    // fields into it rather than replacing it.
                    if (this.exampleAudio == null) {
                        this.exampleAudio = new AudioStruct();
                    }
                    input.readMessage(this.exampleAudio);
                    break;
                // Any other tag is passed to WireFormatNano.parseUnknownField. A false result stops the parse
                // without error and returns what has been read.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static MorningReadingLessonV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Static methods pass null for the instance and true for the static flag to PatchProxy.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 49617);
        if (proxyResult.isSupported) {
            return (MorningReadingLessonV2) proxyResult.result;
        } else {
            // MessageNano.mergeFrom reads the whole array into the new instance and reports
            // malformed bytes as InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new MorningReadingLessonV2(), data);
        }
    }

    public static MorningReadingLessonV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 49608);
        if (proxyResult.isSupported) {
            return (MorningReadingLessonV2) proxyResult.result;
        } else {
            // Reads until readTag returns 0 or an unknown field stops the parse; IOExceptions from
            // the stream reach the caller.
            return (new MorningReadingLessonV2()).mergeFrom(input);
        }
    }
}
