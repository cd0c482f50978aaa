/*
 * Holds three optional int32 mode values for one request and converts them to and from the
 * protobuf nano wire format. bitField0_ tracks which of them are present. Setters and mergeFrom
 * set its bits, the clear methods remove them, and serialization and equals depend on them, so a
 * mode set to 0 is still sent and is distinct from an unset one. writeTo and computeSerializedSize
 * check the same bits so the computed size matches the bytes written.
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
 * Fields: type (1), lessonRefineMode (2), lessonVocabularyMode (3).
 */
public final class ReqOfUserChangeMode extends MessageNano {
    /**
     * Shared empty array for emptyArray(). It is volatile so the double-checked lazy init under
     * InternalNano.LAZY_INIT_LOCK is visible to other threads.
     */
    private static volatile ReqOfUserChangeMode[] _emptyArray;
    /**
     * Presence bits: 1 type, 2 lessonRefineMode, 4 lessonVocabularyMode.
     */
    private int bitField0_;
    private int type_;
    private int lessonRefineMode_;
    private int lessonVocabularyMode_;

    public static ReqOfUserChangeMode[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfUserChangeMode[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getType() {
        return this.type_;
    }

    public ReqOfUserChangeMode setType(int value) {
        this.type_ = value;
        // Marks type present regardless of value, so setType(0) still produces output: tag 8 then
        // 0, two bytes.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasType() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfUserChangeMode clearType() {
        this.type_ = 0;
        // -2 is ~1, so only type's bit is cleared and the other two modes keep their presence.
        this.bitField0_ &= -2;
        return this;
    }

    public int getLessonRefineMode() {
        return this.lessonRefineMode_;
    }

    public ReqOfUserChangeMode setLessonRefineMode(int value) {
        this.lessonRefineMode_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasLessonRefineMode() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfUserChangeMode clearLessonRefineMode() {
        this.lessonRefineMode_ = 0;
        // -3 is ~2, clearing only lessonRefineMode's bit.
        this.bitField0_ &= -3;
        return this;
    }

    public int getLessonVocabularyMode() {
        return this.lessonVocabularyMode_;
    }

    public ReqOfUserChangeMode setLessonVocabularyMode(int value) {
        this.lessonVocabularyMode_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasLessonVocabularyMode() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfUserChangeMode clearLessonVocabularyMode() {
        this.lessonVocabularyMode_ = 0;
        // -5 is ~4, clearing only lessonVocabularyMode's bit.
        this.bitField0_ &= -5;
        return this;
    }

    public ReqOfUserChangeMode() {
        clear();
    }

    /**
     * Zeroes all values and presence bits and sets cachedSize to -1, so any earlier computed size
     * is not reused.
     */
    public ReqOfUserChangeMode clear() {
        this.bitField0_ = 0;
        this.type_ = 0;
        this.lessonRefineMode_ = 0;
        this.lessonVocabularyMode_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfUserChangeMode)) {
            return false;
        }
        ReqOfUserChangeMode that = (ReqOfUserChangeMode) o;
        // Both presence and value must agree per field. An unset type and a type set to 0 hold the
        // same number but differ at bit 1, so the objects are unequal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.type_ == that.type_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.lessonRefineMode_ == that.lessonRefineMode_)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.lessonVocabularyMode_ == that.lessonVocabularyMode_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 527 (17 * 31) plus the class name hash, then folds each value in with factor
        // 31. Presence bits are left out, so equal objects still hash the same, and collisions
        // between set and unset zeros are resolved by equals.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.type_;
        result = 31 * result + this.lessonRefineMode_;
        result = 31 * result + this.lessonVocabularyMode_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes present fields in order 1, 2, 3, followed by the base class part.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.type_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.lessonRefineMode_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.lessonVocabularyMode_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Each present int32 adds its tag byte plus varint length. For example, type 5 adds 2
        // bytes and lessonRefineMode 300 adds 3 bytes, while a negative value adds 11, because it
        // is sign-extended to 10 varint bytes.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.lessonRefineMode_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.lessonVocabularyMode_);
        }
        return size;
    }

    @Override
    public ReqOfUserChangeMode mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags are (field << 3) | wire type, with wire type 0 for varint: 8, 16 and 24 are
            // fields 1, 2 and 3. Tag 0 means end of input.
            switch (tag) {
                case 0:
                    return this;
                // A repeated field overwrites its earlier value, so the last one read wins. A wire
                // type other than varint for these fields does not match and is skipped.
                case 8:
                    this.type_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.lessonRefineMode_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.lessonVocabularyMode_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                default:
                    // parseUnknownField skips unrecognized fields and returns false on an
                    // end-group tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses into a freshly cleared instance, so modes absent from the data read as 0 with has
     * methods returning false.
     */
    public static ReqOfUserChangeMode parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReqOfUserChangeMode(), data);
    }

    public static ReqOfUserChangeMode parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReqOfUserChangeMode().mergeFrom(input);
    }
}
