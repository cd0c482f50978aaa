/*
 * Holds a protobuf-nano message of one nested ExerciseV2 and three repeated message lists, and
 * converts it to and from the wire format. clear sets each list to its type's shared empty array,
 * so the lists start non-null. writeTo and computeSerializedSize emit one tagged entry per
 * non-null element and skip null elements. mergeFrom appends each run of same-tag entries to the
 * existing array instead of replacing it, so a list keeps its order even when other fields are
 * interleaved between its entries. equals and hashCode compare the lists through InternalNano's
 * array helpers.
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
 * Fields: exercise (1), vocabularyAnno (2), grammarAnno (3), kpAnno (4).
 */
public final class MasterClassDrillLessonExercise extends MessageNano {
    private static volatile MasterClassDrillLessonExercise[] _emptyArray;
    /**
     * Null means absent; mergeFrom creates it when field 1 first appears and merges later
     * occurrences into it.
     */
    public ExerciseV2 exercise;
    /**
     * Repeated field 2, one message per element; each parse run assigns a new, longer array rather
     * than writing into the old one.
     */
    public Vocabulary[] vocabularyAnno;
    public Grammar[] grammarAnno;
    public KpAnno[] kpAnno;

    public static MasterClassDrillLessonExercise[] emptyArray() {
        // Shared zero-length array, lazily created under the library's lock with double-checked
        // locking.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MasterClassDrillLessonExercise[0];
                }
            }
        }
        return _emptyArray;
    }

    public MasterClassDrillLessonExercise() {
        clear();
    }

    public MasterClassDrillLessonExercise clear() {
        this.exercise = null;
        // Each type's shared empty array is used, so a cleared message allocates nothing for its
        // lists.
        this.vocabularyAnno = Vocabulary.emptyArray();
        this.grammarAnno = Grammar.emptyArray();
        this.kpAnno = KpAnno.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MasterClassDrillLessonExercise)) {
            return false;
        }
        MasterClassDrillLessonExercise that = (MasterClassDrillLessonExercise) o;
        // A null exercise equals only another null exercise; otherwise the nested messages decide.
        if (this.exercise == null ? that.exercise != null : !this.exercise.equals(that.exercise)) {
            return false;
        }
        // Each list is compared through the library's array helper; a difference in any list makes
        // the messages unequal.
        if (!InternalNano.equals(this.vocabularyAnno, that.vocabularyAnno)) {
            return false;
        }
        if (!InternalNano.equals(this.grammarAnno, that.grammarAnno)) {
            return false;
        }
        if (!InternalNano.equals(this.kpAnno, that.kpAnno)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + (this.exercise == null ? 0 : this.exercise.hashCode());
        result = 31 * result + InternalNano.hashCode(this.vocabularyAnno);
        result = 31 * result + InternalNano.hashCode(this.grammarAnno);
        result = 31 * result + InternalNano.hashCode(this.kpAnno);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.exercise != null) {
            output.writeMessage(1, this.exercise);
        }
        // The null test covers a caller assigning null to the public array. Null elements are
        // skipped, so a list of 3 holding one null writes 2 entries.
        if (this.vocabularyAnno != null && this.vocabularyAnno.length > 0) {
            for (int i = 0; i < this.vocabularyAnno.length; i++) {
                Vocabulary element = this.vocabularyAnno[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (this.grammarAnno != null && this.grammarAnno.length > 0) {
            for (int i = 0; i < this.grammarAnno.length; i++) {
                Grammar element = this.grammarAnno[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if (this.kpAnno != null && this.kpAnno.length > 0) {
            for (int i = 0; i < this.kpAnno.length; i++) {
                KpAnno element = this.kpAnno[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.exercise != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.exercise);
        }
        // Same null and element tests as writeTo, so the size matches the bytes written.
        if (this.vocabularyAnno != null && this.vocabularyAnno.length > 0) {
            for (int i = 0; i < this.vocabularyAnno.length; i++) {
                Vocabulary element = this.vocabularyAnno[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (this.grammarAnno != null && this.grammarAnno.length > 0) {
            for (int i = 0; i < this.grammarAnno.length; i++) {
                Grammar element = this.grammarAnno[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if (this.kpAnno != null && this.kpAnno.length > 0) {
            for (int i = 0; i < this.kpAnno.length; i++) {
                KpAnno element = this.kpAnno[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        return size;
    }

    @Override
    public MasterClassDrillLessonExercise mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (this.exercise == null) {
                        this.exercise = new ExerciseV2();
                    }
                    input.readMessage(this.exercise);
                    break;
                case 18: {
                    // Counts how many consecutive entries with tag 18 follow, starting with the
                    // one just read, then rewinds so none are consumed. For example, 2 existing
                    // elements and 3 consecutive tag-18 entries give a new array of length 5.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // i starts at the old length, so new elements land after the copied ones.
                    int i = this.vocabularyAnno == null ? 0 : this.vocabularyAnno.length;
                    Vocabulary[] newArray = new Vocabulary[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.vocabularyAnno, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by reading the next tag, already
                    // known to be 18, so it is consumed here. The last element's following tag is
                    // left for the readTag at the top of the loop. With i running 2 to 4 in a
                    // length-5 array, indexes 2 and 3 read a message then a tag, and index 4 reads
                    // only its message.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Vocabulary();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Vocabulary();
                    input.readMessage(newArray[i]);
                    // The old array is swapped for the longer one only after all new elements are
                    // read.
                    this.vocabularyAnno = newArray;
                    break;
                }
                case 26: {
                    // Same append logic as field 2, for tag 26 (field 3, length-delimited).
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.grammarAnno == null ? 0 : this.grammarAnno.length;
                    Grammar[] newArray = new Grammar[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.grammarAnno, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Grammar();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Grammar();
                    input.readMessage(newArray[i]);
                    this.grammarAnno = newArray;
                    break;
                }
                case 34: {
                    // Same append logic again, for tag 34 (field 4).
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.kpAnno == null ? 0 : this.kpAnno.length;
                    KpAnno[] newArray = new KpAnno[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.kpAnno, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new KpAnno();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new KpAnno();
                    input.readMessage(newArray[i]);
                    this.kpAnno = newArray;
                    break;
                }
                default:
                    // Unknown tags are skipped; a false result ends parsing and returns what has
                    // been read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static MasterClassDrillLessonExercise parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses a whole byte array into a fresh instance, surfacing malformed input as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new MasterClassDrillLessonExercise(), data);
    }

    public static MasterClassDrillLessonExercise parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MasterClassDrillLessonExercise().mergeFrom(input);
    }
}
