/*
 * Pairs a PhaseTestExerciseAnswer with an Exercise as one protobuf nano message and converts it to
 * and from the binary wire format. Both fields are public and count as present only when non-null.
 * writeTo and computeSerializedSize skip null fields. mergeFrom fills the fields from tagged
 * input, merging into any instance already held. The static parseFrom methods build a fresh
 * instance and run mergeFrom, so callers either parse bytes or fill the fields and serialize.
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
 * Fields: exerciseAnswer (1), exercise (2).
 */
public final class ExerciseWithUserAnswer extends MessageNano {
    /**
     * Shared zero-length array, created lazily once. It is volatile so that the double-checked
     * lock in emptyArray publishes it safely to other threads.
     */
    private static volatile ExerciseWithUserAnswer[] _emptyArray;
    public PhaseTestExerciseAnswer exerciseAnswer;
    public Exercise exercise;

    /**
     * Returns the same shared empty array on every call, as a default for arrays of this type.
     */
    public static ExerciseWithUserAnswer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseWithUserAnswer[0];
                }
            }
        }
        return _emptyArray;
    }

    public ExerciseWithUserAnswer() {
        clear();
    }

    /**
     * Resets both fields to absent and returns this for chaining. Setting cachedSize to -1 marks
     * the stored serialized size as unknown, so it is computed again after changes.
     */
    public ExerciseWithUserAnswer clear() {
        this.exerciseAnswer = null;
        this.exercise = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExerciseWithUserAnswer)) {
            return false;
        }
        ExerciseWithUserAnswer that = (ExerciseWithUserAnswer) o;
        // A null field equals only a null field; otherwise the nested messages' own equals
        // decides.
        if (this.exerciseAnswer == null ? that.exerciseAnswer != null : !this.exerciseAnswer.equals(that.exerciseAnswer)) {
            return false;
        }
        if (this.exercise == null ? that.exercise != null : !this.exercise.equals(that.exercise)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 527 is 17 * 31. Mixing in the class name makes the hash depend on the message type as
        // well as the field values.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + (this.exerciseAnswer == null ? 0 : this.exerciseAnswer.hashCode());
        result = 31 * result + (this.exercise == null ? 0 : this.exercise.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in field-number order, each as a length-delimited nested message; a null
        // field writes nothing.
        if (this.exerciseAnswer != null) {
            output.writeMessage(1, this.exerciseAnswer);
        }
        if (this.exercise != null) {
            output.writeMessage(2, this.exercise);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must skip exactly the same null fields as writeTo, or the reported size would not match
        // the bytes written.
        int size = super.computeSerializedSize();
        if (this.exerciseAnswer != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.exerciseAnswer);
        }
        if (this.exercise != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.exercise);
        }
        return size;
    }

    @Override
    public ExerciseWithUserAnswer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at end of input, which ends the loop. Each tag is field << 3 |
            // wire type, so 10 is field 1 and 18 is field 2, both length-delimited.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // If exerciseAnswer is already set, the incoming message merges into it
                    // instead of replacing it, so repeated occurrences combine.
                    if (this.exerciseAnswer == null) {
                        this.exerciseAnswer = new PhaseTestExerciseAnswer();
                    }
                    input.readMessage(this.exerciseAnswer);
                    break;
                case 18:
                    if (this.exercise == null) {
                        this.exercise = new Exercise();
                    }
                    input.readMessage(this.exercise);
                    break;
                default:
                    // Unrecognised tags are skipped. A false result stops parsing and returns what
                    // was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Invalid bytes surface as InvalidProtocolBufferNanoException rather than a partly filled
     * message.
     */
    public static ExerciseWithUserAnswer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ExerciseWithUserAnswer(), data);
    }

    /**
     * Reads from the stream's current position until readTag reports end of input or an
     * unknown-field skip stops it.
     */
    public static ExerciseWithUserAnswer parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ExerciseWithUserAnswer().mergeFrom(input);
    }
}
