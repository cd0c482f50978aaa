/*
 * Holds one exercise as a protobuf nano message and converts it to and from the protobuf wire
 * format. The constructor runs clear(), which sets all twelve fields to empty defaults. writeTo
 * and computeSerializedSize walk the fields in field-number order under the same skip conditions,
 * so the counted size matches the bytes written. mergeFrom reads tags until the input ends,
 * appending to repeated arrays, merging into existing nested messages and overwriting scalars and
 * strings. Only exeType tracks presence through a bit in bitField0_; the other fields count as
 * absent when null, empty or zero-length.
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
 * Fields: optionAnswer (1), options (2), exeType (3), exeMeta (4), chunks (5), oralAnswer (6),
 * exeDialogue (7), disturbedChunks (8), questionAudio (9), stem (10), stemImg (11), optionsMatch (12).
 */
public final class ExerciseV2 extends MessageNano {
    /**
     * Zero-length array shared by every caller of emptyArray(); volatile so the double-checked
     * initialization there is seen by other threads.
     */
    private static volatile ExerciseV2[] _emptyArray;
    public ExerciseV2OptionsMatch optionsMatch;
    public String stemImg;
    public String stem;
    public AudioStruct questionAudio;
    /**
     * Bit value 1 records whether exeType was set or parsed, so an exeType of 0 can still be
     * written; no other field of this class uses a bit.
     */
    private int bitField0_;
    /**
     * Each value is written with its own tag, but mergeFrom also accepts the packed block form.
     */
    public int[] optionAnswer;
    public ExerciseV2Option[] options;
    private int exeType_;
    public ExeMeta exeMeta;
    public Chunk[] chunks;
    public ExerciseV2OralAnswer oralAnswer;
    public ExeDialogue exeDialogue;
    public Chunk[] disturbedChunks;

    /**
     * Double-checked lazy creation under the library's shared lock; the array has no elements, so
     * a single instance can back every empty repeated field.
     */
    public static ExerciseV2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseV2[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getExeType() {
        return this.exeType_;
    }

    /**
     * Sets presence bit 1 along with the value, so writeTo emits field 3 even when the value is 0;
     * returns this for chaining.
     */
    public ExerciseV2 setExeType(int value) {
        this.exeType_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasExeType() {
        return (this.bitField0_ & 1) != 0;
    }

    public ExerciseV2 clearExeType() {
        this.exeType_ = 0;
        // -2 is ~1, so only the presence bit is cleared and the rest of bitField0_ is kept.
        this.bitField0_ &= -2;
        return this;
    }

    public ExerciseV2() {
        clear();
    }

    /**
     * Repeated fields get shared empty arrays and strings get "", so a fresh message holds no
     * nulls there; nested message fields start null, which writeTo treats as absent.
     */
    public ExerciseV2 clear() {
        this.bitField0_ = 0;
        this.optionAnswer = WireFormatNano.EMPTY_INT_ARRAY;
        this.options = ExerciseV2Option.emptyArray();
        this.exeType_ = 0;
        this.exeMeta = null;
        this.chunks = Chunk.emptyArray();
        this.oralAnswer = null;
        this.exeDialogue = null;
        this.disturbedChunks = Chunk.emptyArray();
        this.questionAudio = null;
        this.stem = "";
        this.stemImg = "";
        this.optionsMatch = null;
        // -1 marks the cached serialized size as not yet computed, so a size from before the reset
        // is not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExerciseV2)) {
            return false;
        }
        ExerciseV2 that = (ExerciseV2) o;
        if (!InternalNano.equals(this.optionAnswer, that.optionAnswer)) {
            return false;
        }
        if (!InternalNano.equals(this.options, that.options)) {
            return false;
        }
        // Both the presence bit and the value must match, so an unset exeType and one explicitly
        // set to 0 are not equal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.exeType_ == that.exeType_)) {
            return false;
        }
        if (this.exeMeta == null ? that.exeMeta != null : !this.exeMeta.equals(that.exeMeta)) {
            return false;
        }
        if (!InternalNano.equals(this.chunks, that.chunks)) {
            return false;
        }
        if (this.oralAnswer == null ? that.oralAnswer != null : !this.oralAnswer.equals(that.oralAnswer)) {
            return false;
        }
        if (this.exeDialogue == null ? that.exeDialogue != null : !this.exeDialogue.equals(that.exeDialogue)) {
            return false;
        }
        if (!InternalNano.equals(this.disturbedChunks, that.disturbedChunks)) {
            return false;
        }
        if (this.questionAudio == null ? that.questionAudio != null : !this.questionAudio.equals(that.questionAudio)) {
            return false;
        }
        // Null-checked because the public field can be assigned null directly, even though clear()
        // puts "" here.
        if (this.stem == null ? that.stem != null : !this.stem.equals(that.stem)) {
            return false;
        }
        if (this.stemImg == null ? that.stemImg != null : !this.stemImg.equals(that.stemImg)) {
            return false;
        }
        if (this.optionsMatch == null ? that.optionsMatch != null : !this.optionsMatch.equals(that.optionsMatch)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the class name and mixes in fields with the multiplier 31. Only the first
        // eight fields take part; equals checks all of them, so equal messages still get equal
        // hashes.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(this.optionAnswer);
        result = 31 * result + InternalNano.hashCode(this.options);
        result = 31 * result + this.exeType_;
        result = 31 * result + (this.exeMeta == null ? 0 : this.exeMeta.hashCode());
        result = 31 * result + InternalNano.hashCode(this.chunks);
        result = 31 * result + (this.oralAnswer == null ? 0 : this.oralAnswer.hashCode());
        result = 31 * result + (this.exeDialogue == null ? 0 : this.exeDialogue.hashCode());
        result = 31 * result + InternalNano.hashCode(this.disturbedChunks);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each value goes out under its own tag 8 (field 1, varint) rather than as one packed
        // block.
        if (this.optionAnswer != null && this.optionAnswer.length > 0) {
            for (int i = 0; i < this.optionAnswer.length; i++) {
                output.writeInt32(1, this.optionAnswer[i]);
            }
        }
        if (this.options != null && this.options.length > 0) {
            for (int i = 0; i < this.options.length; i++) {
                ExerciseV2Option element = this.options[i];
                // Null slots are skipped, so they disappear on a round trip and later elements
                // shift down.
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        // Written when the presence bit is set, not when the value is non-zero.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(3, this.exeType_);
        }
        if (this.exeMeta != null) {
            output.writeMessage(4, this.exeMeta);
        }
        if (this.chunks != null && this.chunks.length > 0) {
            for (int i = 0; i < this.chunks.length; i++) {
                Chunk element = this.chunks[i];
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        if (this.oralAnswer != null) {
            output.writeMessage(6, this.oralAnswer);
        }
        if (this.exeDialogue != null) {
            output.writeMessage(7, this.exeDialogue);
        }
        if (this.disturbedChunks != null && this.disturbedChunks.length > 0) {
            for (int i = 0; i < this.disturbedChunks.length; i++) {
                Chunk element = this.disturbedChunks[i];
                if (element != null) {
                    output.writeMessage(8, element);
                }
            }
        }
        if (this.questionAudio != null) {
            output.writeMessage(9, this.questionAudio);
        }
        // An empty stem is not written, so after parsing it reads back as the "" from clear(), the
        // same as a stem that was never set.
        if (this.stem != null && !this.stem.isEmpty()) {
            output.writeString(10, this.stem);
        }
        if (this.stemImg != null && !this.stemImg.isEmpty()) {
            output.writeString(11, this.stemImg);
        }
        if (this.optionsMatch != null) {
            output.writeMessage(12, this.optionsMatch);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must apply exactly the same conditions as writeTo, field by field, because this size
        // becomes the length prefix when the message is written nested inside another.
        int size = super.computeSerializedSize();
        if (this.optionAnswer != null && this.optionAnswer.length > 0) {
            for (int i = 0; i < this.optionAnswer.length; i++) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.optionAnswer[i]);
            }
        }
        if (this.options != null && this.options.length > 0) {
            for (int i = 0; i < this.options.length; i++) {
                ExerciseV2Option element = this.options[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.exeType_);
        }
        if (this.exeMeta != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.exeMeta);
        }
        if (this.chunks != null && this.chunks.length > 0) {
            for (int i = 0; i < this.chunks.length; i++) {
                Chunk element = this.chunks[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }
        if (this.oralAnswer != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.oralAnswer);
        }
        if (this.exeDialogue != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.exeDialogue);
        }
        if (this.disturbedChunks != null && this.disturbedChunks.length > 0) {
            for (int i = 0; i < this.disturbedChunks.length; i++) {
                Chunk element = this.disturbedChunks[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                }
            }
        }
        if (this.questionAudio != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, this.questionAudio);
        }
        if (this.stem != null && !this.stem.isEmpty()) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.stem);
        }
        if (this.stemImg != null && !this.stemImg.isEmpty()) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.stemImg);
        }
        if (this.optionsMatch != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(12, this.optionsMatch);
        }
        return size;
    }

    @Override
    public ExerciseV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number times 8 plus the wire type: 8 is field 1 as a varint, 10
            // is field 1 length-delimited, 18 is field 2, and so on up to 98 for field 12. A tag
            // of 0 means the input ended.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    // Counts how many consecutive tag-8 entries start here. The loop reads one
                    // value per entry and consumes the repeated tag between values, but not after
                    // the last, leaving the next tag for readTag. Example: optionAnswer [4] and
                    // three entries 2, 0, 1 give a 4-slot array; 4 is copied, 2 and 0 are each
                    // read followed by readTag, then 1 is read, giving [4, 2, 0, 1].
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    // New values are appended to those already held, so merging twice keeps both
                    // sets.
                    int i = this.optionAnswer == null ? 0 : this.optionAnswer.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.optionAnswer, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt32();
                        input.readTag();
                    }
                    newArray[i] = input.readInt32();
                    this.optionAnswer = newArray;
                    break;
                }
                case 10: {
                    // Packed form: a varint length bounds a block of varints. The block is read
                    // once only to count its entries, rewound, then read again into the grown
                    // array. Example: a 3-byte block holding 1, 2 and 3 counts 3 and appends all
                    // three.
                    int limit = input.pushLimit(input.readRawVarint32());
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = this.optionAnswer == null ? 0 : this.optionAnswer.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.optionAnswer, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt32();
                    }
                    this.optionAnswer = newArray;
                    // Restores the outer limit saved by pushLimit so reading continues after the
                    // packed block.
                    input.popLimit(limit);
                    break;
                }
                case 18: {
                    // Same append pattern as tag 8, with a fresh ExerciseV2Option parsed into each
                    // new slot.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.options == null ? 0 : this.options.length;
                    ExerciseV2Option[] newArray = new ExerciseV2Option[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.options, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ExerciseV2Option();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ExerciseV2Option();
                    input.readMessage(newArray[i]);
                    this.options = newArray;
                    break;
                }
                case 24:
                    // Scalars overwrite, so the last occurrence of field 3 wins; the presence bit
                    // is set even for 0.
                    this.exeType_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 34:
                    // A repeated occurrence of a singular message merges into the existing
                    // instance instead of replacing it, so its repeated fields append and its
                    // scalars overwrite.
                    if (this.exeMeta == null) {
                        this.exeMeta = new ExeMeta();
                    }
                    input.readMessage(this.exeMeta);
                    break;
                case 42: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.chunks == null ? 0 : this.chunks.length;
                    Chunk[] newArray = new Chunk[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.chunks, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Chunk();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Chunk();
                    input.readMessage(newArray[i]);
                    this.chunks = newArray;
                    break;
                }
                case 50:
                    if (this.oralAnswer == null) {
                        this.oralAnswer = new ExerciseV2OralAnswer();
                    }
                    input.readMessage(this.oralAnswer);
                    break;
                case 58:
                    if (this.exeDialogue == null) {
                        this.exeDialogue = new ExeDialogue();
                    }
                    input.readMessage(this.exeDialogue);
                    break;
                case 66: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                    int i = this.disturbedChunks == null ? 0 : this.disturbedChunks.length;
                    Chunk[] newArray = new Chunk[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.disturbedChunks, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Chunk();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Chunk();
                    input.readMessage(newArray[i]);
                    this.disturbedChunks = newArray;
                    break;
                }
                case 74:
                    if (this.questionAudio == null) {
                        this.questionAudio = new AudioStruct();
                    }
                    input.readMessage(this.questionAudio);
                    break;
                case 82:
                    // Strings replace any earlier value; unlike nested messages they are not
                    // merged.
                    this.stem = input.readString();
                    break;
                case 90:
                    this.stemImg = input.readString();
                    break;
                case 98:
                    if (this.optionsMatch == null) {
                        this.optionsMatch = new ExerciseV2OptionsMatch();
                    }
                    input.readMessage(this.optionsMatch);
                    break;
                default:
                    // Unknown fields are skipped; a false result, as for an end-group tag, ends
                    // parsing of this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh message; malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static ExerciseV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ExerciseV2(), data);
    }

    /**
     * Reads from the stream's current position until a zero tag or an end-group tag.
     */
    public static ExerciseV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ExerciseV2().mergeFrom(input);
    }
}
