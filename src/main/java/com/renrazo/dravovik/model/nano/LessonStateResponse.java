/*
 * Holds a protobuf-nano message made of an optional StudyState, a repeated list of
 * LessonEvaluation messages, an optional CommonState and a boolean flag, and reads and writes it
 * in the protobuf wire format. Presence comes from the values themselves: a nested message counts
 * when non-null, the list through its non-null elements, and the flag only when true. mergeFrom
 * appends to the list and merges into existing nested messages, so parsing into an instance that
 * was not cleared combines old and new data. writeTo and computeSerializedSize walk the same
 * fields in the same order and must stay in step.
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
 * Fields: studyState (1), evaluation (2), commonState (3), showExitCampImGuide (4).
 */
public final class LessonStateResponse extends MessageNano {
    private static volatile LessonStateResponse[] _emptyArray;
    public StudyState studyState;
    /**
     * clear() sets this to the shared empty array, yet writeTo, computeSerializedSize and
     * mergeFrom still accept a caller-assigned null.
     */
    public LessonEvaluation[] evaluation;
    public CommonState commonState;
    /**
     * false is never written, so after a round trip an explicit false and an absent field look the
     * same.
     */
    public boolean showExitCampImGuide;

    public static LessonStateResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonStateResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public LessonStateResponse() {
        clear();
    }

    public LessonStateResponse clear() {
        this.studyState = null;
        this.evaluation = LessonEvaluation.emptyArray();
        this.commonState = null;
        this.showExitCampImGuide = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LessonStateResponse)) {
            return false;
        }
        LessonStateResponse that = (LessonStateResponse) o;
        if (this.studyState == null ? that.studyState != null : !this.studyState.equals(that.studyState)) {
            return false;
        }
        // The library helper compares the two lists element by element.
        if (!InternalNano.equals(this.evaluation, that.evaluation)) {
            return false;
        }
        if (this.commonState == null ? that.commonState != null : !this.commonState.equals(that.commonState)) {
            return false;
        }
        if (this.showExitCampImGuide != that.showExitCampImGuide) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + (this.studyState == null ? 0 : this.studyState.hashCode());
        result = 31 * result + InternalNano.hashCode(this.evaluation);
        result = 31 * result + (this.commonState == null ? 0 : this.commonState.hashCode());
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = 31 * result + (this.showExitCampImGuide ? 1231 : 1237);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.studyState != null) {
            output.writeMessage(1, this.studyState);
        }
        if (this.evaluation != null && this.evaluation.length > 0) {
            for (int i = 0; i < this.evaluation.length; i++) {
                LessonEvaluation element = this.evaluation[i];
                if (element != null) {
                    // Each element becomes its own field-2 record with tag 18, the form that case
                    // 18 of mergeFrom reads back.
                    output.writeMessage(2, element);
                }
            }
        }
        if (this.commonState != null) {
            output.writeMessage(3, this.commonState);
        }
        if (this.showExitCampImGuide) {
            // Field 4 as a bool costs two bytes, one for the tag and one for the value.
            output.writeBool(4, this.showExitCampImGuide);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.studyState != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.studyState);
        }
        if (this.evaluation != null && this.evaluation.length > 0) {
            for (int i = 0; i < this.evaluation.length; i++) {
                LessonEvaluation element = this.evaluation[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (this.commonState != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.commonState);
        }
        if (this.showExitCampImGuide) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.showExitCampImGuide);
        }
        return size;
    }

    @Override
    public LessonStateResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags 10, 18 and 26 are fields 1 to 3, length-delimited; 32 is field 4 as a varint; 0
            // means the input is exhausted.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (this.studyState == null) {
                        this.studyState = new StudyState();
                    }
                    input.readMessage(this.studyState);
                    break;
                case 18: {
                    // Counts the run of consecutive tag-18 entries without consuming it; e.g. an
                    // empty list and a run of 2 give 2 slots, with index 0 read in the loop and
                    // index 1 after it.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.evaluation == null ? 0 : this.evaluation.length;
                    LessonEvaluation[] newArray = new LessonEvaluation[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.evaluation, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new LessonEvaluation();
                        input.readMessage(newArray[i]);
                        // Consumes the next tag-18 of the run; the last element skips this so the
                        // outer loop reads the next tag.
                        input.readTag();
                    }
                    newArray[i] = new LessonEvaluation();
                    input.readMessage(newArray[i]);
                    this.evaluation = newArray;
                    break;
                }
                case 26:
                    // A repeated field 3 merges into the existing CommonState rather than
                    // replacing it.
                    if (this.commonState == null) {
                        this.commonState = new CommonState();
                    }
                    input.readMessage(this.commonState);
                    break;
                case 32:
                    this.showExitCampImGuide = input.readBool();
                    break;
                default:
                    // Unknown fields are skipped; false signals an end-group tag, which ends this
                    // message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static LessonStateResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Throws InvalidProtocolBufferNanoException when the bytes are not a valid encoding.
        return MessageNano.mergeFrom(new LessonStateResponse(), data);
    }

    public static LessonStateResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonStateResponse().mergeFrom(input);
    }
}
