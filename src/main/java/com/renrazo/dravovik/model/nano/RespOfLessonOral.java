/*
 * Holds a lesson-oral response as a protobuf nano message with ten fields and converts it to and
 * from the protobuf wire format. The seven scalar and string fields track presence in the
 * bitField0_ mask: setters and mergeFrom set the bits, and the clear methods drop them. The three
 * nested message fields are public and count as present when non-null. writeTo and
 * computeSerializedSize run the same presence checks in field-number order, so the reported size
 * matches the bytes written, while mergeFrom reads tags until end of input and fills the same
 * fields.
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
 * Fields: encourageRule (1), oralRegion (2), oralEngine (3), enableFeedbackPop (4), lessonLevel
 * (5), defaultMode (6), sceneLeadin (7), data (8), errNo (9), errTips (10).
 */
public final class RespOfLessonOral extends MessageNano {
    /**
     * Shared zero-length array, created on the first emptyArray call; volatile so the
     * double-checked lock below publishes it to other threads.
     */
    private static volatile RespOfLessonOral[] _emptyArray;
    /**
     * Presence bits for the seven non-message fields, not aligned with field numbers: 1
     * oralRegion, 2 oralEngine, 4 enableFeedbackPop, 8 lessonLevel, 16 defaultMode, 32 errNo, 64
     * errTips. encourageRule, sceneLeadin and data have no bit; null means absent.
     */
    private int bitField0_;
    /**
     * Written as field 1 only when non-null; mergeFrom merges into an existing instance instead of
     * replacing it.
     */
    public OralSentenceEncourageRule encourageRule;
    private int oralRegion_;
    private int oralEngine_;
    private int enableFeedbackPop_;
    private String lessonLevel_;
    private int defaultMode_;
    public OralSceneLeadin sceneLeadin;
    public LessonOralResponse data;
    private int errNo_;
    private String errTips_;

    /**
     * Returns the same array on every call; the second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static RespOfLessonOral[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfLessonOral[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getOralRegion() {
        return this.oralRegion_;
    }

    /**
     * Marks the field present even for 0, so an explicit 0 is serialized and compares unequal to a
     * field never set.
     */
    public RespOfLessonOral setOralRegion(int value) {
        this.oralRegion_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasOralRegion() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 is every bit except 1, so only oralRegion's presence bit is dropped and the value returns
     * to 0.
     */
    public RespOfLessonOral clearOralRegion() {
        this.oralRegion_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public int getOralEngine() {
        return this.oralEngine_;
    }

    public RespOfLessonOral setOralEngine(int value) {
        this.oralEngine_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasOralEngine() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfLessonOral clearOralEngine() {
        this.oralEngine_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public int getEnableFeedbackPop() {
        return this.enableFeedbackPop_;
    }

    public RespOfLessonOral setEnableFeedbackPop(int value) {
        this.enableFeedbackPop_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasEnableFeedbackPop() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfLessonOral clearEnableFeedbackPop() {
        this.enableFeedbackPop_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public String getLessonLevel() {
        return this.lessonLevel_;
    }

    /**
     * Null is refused because equals and hashCode call methods on lessonLevel_ without a null
     * check and would throw.
     */
    public RespOfLessonOral setLessonLevel(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.lessonLevel_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasLessonLevel() {
        return (this.bitField0_ & 8) != 0;
    }

    /**
     * Resets to the empty string rather than null for the same reason; -9 clears only bit 8.
     */
    public RespOfLessonOral clearLessonLevel() {
        this.lessonLevel_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public int getDefaultMode() {
        return this.defaultMode_;
    }

    public RespOfLessonOral setDefaultMode(int value) {
        this.defaultMode_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasDefaultMode() {
        return (this.bitField0_ & 16) != 0;
    }

    public RespOfLessonOral clearDefaultMode() {
        this.defaultMode_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * errNo is field 9 but uses bit 32, since bits go only to non-message fields, in declaration
     * order.
     */
    public RespOfLessonOral setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 32) != 0;
    }

    public RespOfLessonOral clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -33;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfLessonOral setErrTips(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.errTips_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 64) != 0;
    }

    public RespOfLessonOral clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -65;
        return this;
    }

    /**
     * Running clear here gives the strings "" and cachedSize -1 before first use.
     */
    public RespOfLessonOral() {
        clear();
    }

    /**
     * Resets every field and presence bit to its default and sets cachedSize to -1, so the next
     * size query recomputes instead of reusing a stale size; returns this for chaining.
     */
    public RespOfLessonOral clear() {
        this.bitField0_ = 0;
        this.encourageRule = null;
        this.oralRegion_ = 0;
        this.oralEngine_ = 0;
        this.enableFeedbackPop_ = 0;
        this.lessonLevel_ = "";
        this.defaultMode_ = 0;
        this.sceneLeadin = null;
        this.data = null;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfLessonOral)) {
            return false;
        }
        RespOfLessonOral that = (RespOfLessonOral) o;
        // Nested messages compare through their own equals, with two nulls counting as equal.
        if (this.encourageRule == null ? that.encourageRule != null : !this.encourageRule.equals(that.encourageRule)) {
            return false;
        }
        // A scalar matches only when both its presence bit and its value match: one object after
        // setOralRegion(0) and one never set both hold 0 but are unequal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.oralRegion_ == that.oralRegion_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.oralEngine_ == that.oralEngine_)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.enableFeedbackPop_ == that.enableFeedbackPop_)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.lessonLevel_.equals(that.lessonLevel_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.defaultMode_ == that.defaultMode_)) {
            return false;
        }
        if (this.sceneLeadin == null ? that.sceneLeadin != null : !this.sceneLeadin.equals(that.sceneLeadin)) {
            return false;
        }
        if (this.data == null ? that.data != null : !this.data.equals(that.data)) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.errNo_ == that.errNo_)) {
            return false;
        }
        if ((this.bitField0_ & 64) != (that.bitField0_ & 64) || !(this.errTips_.equals(that.errTips_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from 527 (17 * 31) plus the class name hash, then folds each field in as 31 *
        // result + value; presence bits are left out, so a cleared field and one set to its
        // default hash alike while equals still tells them apart.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + (this.encourageRule == null ? 0 : this.encourageRule.hashCode());
        result = 31 * result + this.oralRegion_;
        result = 31 * result + this.oralEngine_;
        result = 31 * result + this.enableFeedbackPop_;
        result = 31 * result + this.lessonLevel_.hashCode();
        result = 31 * result + this.defaultMode_;
        result = 31 * result + (this.sceneLeadin == null ? 0 : this.sceneLeadin.hashCode());
        result = 31 * result + (this.data == null ? 0 : this.data.hashCode());
        result = 31 * result + this.errNo_;
        result = 31 * result + this.errTips_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are emitted in ascending field-number order, scalars only when their bit is set
        // and messages only when non-null.
        if (this.encourageRule != null) {
            output.writeMessage(1, this.encourageRule);
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(2, this.oralRegion_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(3, this.oralEngine_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(4, this.enableFeedbackPop_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(5, this.lessonLevel_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeInt32(6, this.defaultMode_);
        }
        if (this.sceneLeadin != null) {
            output.writeMessage(7, this.sceneLeadin);
        }
        if (this.data != null) {
            output.writeMessage(8, this.data);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeInt32(9, this.errNo_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeString(10, this.errTips_);
        }
        // Appends whatever the base class writes after the declared fields.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the base class size, then adds exactly what writeTo emits under the same
        // conditions, so the two must change together. An int32 costs a one-byte tag plus its
        // varint, and a negative one takes ten bytes, so errNo = -1 adds 11. A string adds tag,
        // length and UTF-8 bytes, so errTips = "ok" adds 4.
        int size = super.computeSerializedSize();
        if (this.encourageRule != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.encourageRule);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.oralRegion_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.oralEngine_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.enableFeedbackPop_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.lessonLevel_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.defaultMode_);
        }
        if (this.sceneLeadin != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.sceneLeadin);
        }
        if (this.data != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.data);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.errNo_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.errTips_);
        }
        return size;
    }

    @Override
    public RespOfLessonOral mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at end of input, which ends the loop. Each tag is field number
            // times eight plus wire type, so 10 is field 1 length-delimited and 16 is field 2
            // varint.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A repeated field 1 merges into the existing nested message instead of
                    // replacing it.
                    if (this.encourageRule == null) {
                        this.encourageRule = new OralSentenceEncourageRule();
                    }
                    input.readMessage(this.encourageRule);
                    break;
                case 16:
                    // Scalars simply overwrite, so the last occurrence in the input wins.
                    this.oralRegion_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 24:
                    this.oralEngine_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                case 32:
                    this.enableFeedbackPop_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 42:
                    this.lessonLevel_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 48:
                    this.defaultMode_ = input.readInt32();
                    this.bitField0_ |= 16;
                    break;
                case 58:
                    if (this.sceneLeadin == null) {
                        this.sceneLeadin = new OralSceneLeadin();
                    }
                    input.readMessage(this.sceneLeadin);
                    break;
                case 66:
                    if (this.data == null) {
                        this.data = new LessonOralResponse();
                    }
                    input.readMessage(this.data);
                    break;
                case 72:
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 32;
                    break;
                case 82:
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 64;
                    break;
                default:
                    // Tags of unlisted fields are skipped and not kept; a false result, given for
                    // an end-group tag, ends parsing and returns what was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Delegates to MessageNano.mergeFrom, which throws InvalidProtocolBufferNanoException when the
     * bytes are not a well-formed message.
     */
    public static RespOfLessonOral parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespOfLessonOral(), data);
    }

    /**
     * Reads from the current position of input until a 0 tag or an end-group tag.
     */
    public static RespOfLessonOral parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfLessonOral().mergeFrom(input);
    }
}
