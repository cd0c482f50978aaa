/*
 * Holds a 64-bit id as field 1 and a string as field 2 in a protobuf nano message; AudioLessonCard
 * embeds it as its lessonCard. Presence is tracked in bitField0_, with bit 1 for the id and bit 2
 * for the string. buttonText_ is kept non-null at all times, because the setter rejects null and
 * clear resets it to an empty string. equals and hashCode rely on that and dereference it
 * directly.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: lessonId (1), buttonText (2).
 */
public final class AudioPlanLessonCard extends MessageNano {
    private static volatile AudioPlanLessonCard[] _emptyArray;
    /**
     * Bit 1 marks lessonId as set and bit 2 marks buttonText. writeTo and computeSerializedSize
     * emit only the fields whose bit is on.
     */
    private int bitField0_;
    private long lessonId_;
    private String buttonText_;

    public static AudioPlanLessonCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AudioPlanLessonCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getLessonId() {
        return this.lessonId_;
    }

    public AudioPlanLessonCard setLessonId(long value) {
        this.lessonId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 1) != 0;
    }

    public AudioPlanLessonCard clearLessonId() {
        this.lessonId_ = 0L;
        // -2 is ~1, so only the lessonId bit is cleared and the buttonText bit is kept.
        this.bitField0_ &= -2;
        return this;
    }

    public String getButtonText() {
        return this.buttonText_;
    }

    public AudioPlanLessonCard setButtonText(String value) {
        // Null is refused so that buttonText_ never holds null. equals and hashCode call methods
        // on it without any null check.
        if (value == null) {
            throw new NullPointerException();
        }
        this.buttonText_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasButtonText() {
        return (this.bitField0_ & 2) != 0;
    }

    public AudioPlanLessonCard clearButtonText() {
        // Reset to an empty string rather than null, for the same reason the setter refuses null.
        this.buttonText_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public AudioPlanLessonCard() {
        clear();
    }

    public AudioPlanLessonCard clear() {
        this.bitField0_ = 0;
        this.lessonId_ = 0L;
        this.buttonText_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AudioPlanLessonCard)) {
            return false;
        }
        AudioPlanLessonCard that = (AudioPlanLessonCard) o;
        // Both the presence bit and the value must match, so an unset id of 0 differs from an
        // explicitly set 0.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.lessonId_ == that.lessonId_)) {
            return false;
        }
        // The string is compared by content, not by reference.
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.buttonText_.equals(that.buttonText_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Folds the 64-bit id into 32 bits by xoring its halves, as Long.hashCode does. For
        // example, id 0x100000002 gives 1 ^ 2 = 3.
        result = 31 * result + (int) (this.lessonId_ ^ (this.lessonId_ >>> 32));
        result = 31 * result + this.buttonText_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // Written as int64 varint, so a negative id takes the full ten bytes.
            output.writeInt64(1, this.lessonId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.buttonText_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.lessonId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // This must mirror the writeTo conditions, because the total becomes the length prefix
            // when this card is nested inside AudioLessonCard.
            size += CodedOutputByteBufferNano.computeStringSize(2, this.buttonText_);
        }
        return size;
    }

    @Override
    public AudioPlanLessonCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is (1 << 3) | 0, the varint field 1, read back as int64.
                case 8:
                    this.lessonId_ = input.readInt64();
                    this.bitField0_ |= 1;
                    break;
                // Tag 18 is (2 << 3) | 2, the length-delimited field 2. readString decodes it as
                // UTF-8 and never yields null, which keeps the non-null rule.
                case 18:
                    this.buttonText_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Unknown tags are skipped. An end-group tag makes parseUnknownField return
                    // false and ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static AudioPlanLessonCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AudioPlanLessonCard(), data);
    }

    public static AudioPlanLessonCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AudioPlanLessonCard().mergeFrom(input);
    }
}
