/*
 * Wraps a single optional nested audio message, field 1, for reading and writing in the protocol
 * buffer nano format. clear leaves it null; mergeFrom creates it on the first field-1 tag and
 * merges into it on any later one. writeTo and computeSerializedSize include it only when it is
 * set.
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
 * Fields: audioInfer (1), the audio the learner repeats. Unknown fields in the input are skipped.
 */
public final class OralRepeatExercise extends MessageNano {
    /**
     * Shared zero-length array, built lazily once under the nano lock and handed out by
     * emptyArray.
     */
    private static volatile OralRepeatExercise[] _emptyArray;
    public AudioStruct audioInfer;

    public static OralRepeatExercise[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OralRepeatExercise[0];
                }
            }
        }
        return _emptyArray;
    }

    public OralRepeatExercise() {
        clear();
    }

    public OralRepeatExercise clear() {
        this.audioInfer = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OralRepeatExercise)) {
            return false;
        }
        OralRepeatExercise that = (OralRepeatExercise) o;
        // Two messages are equal when both audio fields are null or the nested messages are equal,
        // so a null field and a set but empty one are not equal.
        return this.audioInfer == null ? that.audioInfer == null : this.audioInfer.equals(that.audioInfer);
    }

    @Override
    public int hashCode() {
        // The seed 527 plus the class name hash feeds the class into the result; equal messages
        // get equal hashes because the same field drives both equals and hashCode.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + (this.audioInfer == null ? 0 : this.audioInfer.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.audioInfer != null) {
            output.writeMessage(1, this.audioInfer);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.audioInfer != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.audioInfer);
        }
        return size;
    }

    @Override
    public OralRepeatExercise mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2, length-delimited.
                case 10:
                    if (this.audioInfer == null) {
                        this.audioInfer = new AudioStruct();
                    }
                    input.readMessage(this.audioInfer);
                    break;
                default:
                    // Unknown fields are skipped and dropped; an end-group tag ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static OralRepeatExercise parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OralRepeatExercise(), data);
    }

    public static OralRepeatExercise parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new OralRepeatExercise().mergeFrom(input);
    }
}
