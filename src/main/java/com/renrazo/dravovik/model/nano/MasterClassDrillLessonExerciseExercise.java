/*
 * Holds two repeated lists of Chunk messages and converts them to and from protobuf wire format
 * through the nano runtime. Parsing appends each incoming Chunk to the matching array, and writing
 * emits every non-null element in array order, field 1 before field 2. computeSerializedSize walks
 * the arrays exactly as writeTo does, so the length prefix a parent writes for this message
 * matches the bytes that follow. The constructor runs clear, which points both arrays at the
 * shared empty Chunk array and drops the cached size.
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
 * Fields: chunks (1), disturbedChunks (2).
 */
public final class MasterClassDrillLessonExerciseExercise extends MessageNano {
    /**
     * Built lazily under the nano runtime's shared lock and marked volatile, so the double-checked
     * null test in emptyArray reads a fully published array; one zero-length instance serves every
     * caller.
     */
    private static volatile MasterClassDrillLessonExerciseExercise[] _emptyArray;
    /**
     * Public and mutable: callers may assign null or arrays with null slots, which writeTo and
     * computeSerializedSize skip rather than fail on.
     */
    public Chunk[] chunks;
    public Chunk[] disturbedChunks;

    public static MasterClassDrillLessonExerciseExercise[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MasterClassDrillLessonExerciseExercise[0];
                }
            }
        }
        return _emptyArray;
    }

    public MasterClassDrillLessonExerciseExercise() {
        clear();
    }

    public MasterClassDrillLessonExerciseExercise clear() {
        this.chunks = Chunk.emptyArray();
        this.disturbedChunks = Chunk.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MasterClassDrillLessonExerciseExercise)) {
            return false;
        }
        MasterClassDrillLessonExerciseExercise that = (MasterClassDrillLessonExerciseExercise) o;
        if (!InternalNano.equals(this.chunks, that.chunks)) {
            return false;
        }
        if (!InternalNano.equals(this.disturbedChunks, that.disturbedChunks)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 527 is the usual 17 * 31 seed, and the class name hash is mixed in so that empty
        // instances of different message types start from different seeds unless their name hashes
        // collide.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(this.chunks);
        result = 31 * result + InternalNano.hashCode(this.disturbedChunks);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each element goes out as its own field-1 record of tag, length and bytes; a null array
        // and an empty one both write nothing.
        if (this.chunks != null && this.chunks.length > 0) {
            for (int i = 0; i < this.chunks.length; i++) {
                Chunk element = this.chunks[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.disturbedChunks != null && this.disturbedChunks.length > 0) {
            for (int i = 0; i < this.disturbedChunks.length; i++) {
                Chunk element = this.disturbedChunks[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.chunks != null && this.chunks.length > 0) {
            for (int i = 0; i < this.chunks.length; i++) {
                Chunk element = this.chunks[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.disturbedChunks != null && this.disturbedChunks.length > 0) {
            for (int i = 0; i < this.disturbedChunks.length; i++) {
                Chunk element = this.disturbedChunks[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public MasterClassDrillLessonExerciseExercise mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left by 3 plus the wire type, so 10 is field 1
            // length-delimited, 18 is field 2 length-delimited, and 0 means the input or the
            // enclosing length limit is exhausted.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Counts how many field-1 records follow back to back, starting with the one
                    // whose tag was just read, then rewinds so the loop below can read them; the
                    // array is therefore grown once per run rather than once per element.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Appends rather than replaces, so merging into an instance that already holds
                    // chunks keeps them. Example: 2 existing chunks plus a run of 3 field-1
                    // records gives an array of 5, with the new chunks at indices 2, 3 and 4.
                    int i = this.chunks == null ? 0 : this.chunks.length;
                    Chunk[] newArray = new Chunk[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.chunks, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by readTag to consume the next
                    // record's tag, which the count already showed is 10; in the example indices 2
                    // and 3 do so and index 4 does not, leaving the following different tag for
                    // the outer loop.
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
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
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
                default:
                    // Unrecognized tags are skipped and dropped; a false result, as for a group
                    // end tag, ends this parse and returns what has been read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static MasterClassDrillLessonExerciseExercise parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MasterClassDrillLessonExerciseExercise(), data);
    }

    public static MasterClassDrillLessonExerciseExercise parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MasterClassDrillLessonExerciseExercise().mergeFrom(input);
    }
}
