package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: optionAnswer (1), options (2), exeType (3), exeMeta (4), chunks (5), disturbedChunks
 * (6).
 */
public final class MasterClassDrillLessonExerciseExercise extends MessageNano {
    private static volatile MasterClassDrillLessonExerciseExercise[] _emptyArray;
    private int bitField0_;
    private String optionAnswer_;
    private String options_;
    private int exeType_;
    public ExeMeta exeMeta;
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

    public String getOptionAnswer() {
        return this.optionAnswer_;
    }

    public MasterClassDrillLessonExerciseExercise setOptionAnswer(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.optionAnswer_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasOptionAnswer() {
        return (this.bitField0_ & 1) != 0;
    }

    public MasterClassDrillLessonExerciseExercise clearOptionAnswer() {
        this.optionAnswer_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getOptions() {
        return this.options_;
    }

    public MasterClassDrillLessonExerciseExercise setOptions(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.options_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasOptions() {
        return (this.bitField0_ & 2) != 0;
    }

    public MasterClassDrillLessonExerciseExercise clearOptions() {
        this.options_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getExeType() {
        return this.exeType_;
    }

    public MasterClassDrillLessonExerciseExercise setExeType(int value) {
        this.exeType_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasExeType() {
        return (this.bitField0_ & 4) != 0;
    }

    public MasterClassDrillLessonExerciseExercise clearExeType() {
        this.exeType_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public MasterClassDrillLessonExerciseExercise() {
        clear();
    }

    public MasterClassDrillLessonExerciseExercise clear() {
        this.bitField0_ = 0;
        this.optionAnswer_ = "";
        this.options_ = "";
        this.exeType_ = 0;
        this.exeMeta = null;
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
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.optionAnswer_.equals(that.optionAnswer_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.options_.equals(that.options_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.exeType_ == that.exeType_)) {
            return false;
        }
        if (this.exeMeta == null ? that.exeMeta != null : !this.exeMeta.equals(that.exeMeta)) {
            return false;
        }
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
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.optionAnswer_.hashCode();
        result = 31 * result + this.options_.hashCode();
        result = 31 * result + this.exeType_;
        result = 31 * result + (this.exeMeta == null ? 0 : this.exeMeta.hashCode());
        result = 31 * result + InternalNano.hashCode(this.chunks);
        result = 31 * result + InternalNano.hashCode(this.disturbedChunks);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.optionAnswer_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.options_);
        }
        if ((this.bitField0_ & 4) != 0) {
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
        if (this.disturbedChunks != null && this.disturbedChunks.length > 0) {
            for (int i = 0; i < this.disturbedChunks.length; i++) {
                Chunk element = this.disturbedChunks[i];
                if (element != null) {
                    output.writeMessage(6, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.optionAnswer_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.options_);
        }
        if ((this.bitField0_ & 4) != 0) {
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
        if (this.disturbedChunks != null && this.disturbedChunks.length > 0) {
            for (int i = 0; i < this.disturbedChunks.length; i++) {
                Chunk element = this.disturbedChunks[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                }
            }
        }
        return size;
    }

    @Override
    public MasterClassDrillLessonExerciseExercise mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.optionAnswer_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.options_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.exeType_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 34:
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
                case 50: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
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
