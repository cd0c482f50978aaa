/*
 * Stand-in for the maker's generated API model com.openvideo.service.api.model.Exercise2, a protobuf-nano message of the
 * word tutor backend, with the fields the word tutor code reads and writes.
 */
package com.openvideo.service.api.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Exercise2 extends MessageNano {
    private static volatile Exercise2[] _emptyArray;

    public static Exercise2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Exercise2[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private long type_;
    private int status_;
    private String exerciseInfo_;
    public ChooseExercise chooseExercise;
    public ChooseExercise subExercise;
    public FillExercise fillExercise8;
    public FillExercise fillExercise16;
    public FillExercise fillExercise32;
    public FillExercise fillExercise64;
    public VocabularyExercise vocabularyExercise;

    public long getType() {
        return type_;
    }

    public Exercise2 setType(long value) {
        type_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasType() {
        return (bitField0_ & 0x1) != 0;
    }

    public Exercise2 clearType() {
        type_ = 0L;
        bitField0_ &= ~0x1;
        return this;
    }

    public int getStatus() {
        return status_;
    }

    public Exercise2 setStatus(int value) {
        status_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasStatus() {
        return (bitField0_ & 0x2) != 0;
    }

    public Exercise2 clearStatus() {
        status_ = 0;
        bitField0_ &= ~0x2;
        return this;
    }

    public String getExerciseInfo() {
        return exerciseInfo_;
    }

    public Exercise2 setExerciseInfo(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        exerciseInfo_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasExerciseInfo() {
        return (bitField0_ & 0x4) != 0;
    }

    public Exercise2 clearExerciseInfo() {
        exerciseInfo_ = "";
        bitField0_ &= ~0x4;
        return this;
    }

    private long id_;

    public long getId() {
        return id_;
    }

    public Exercise2 setId(long value) {
        id_ = value;
        return this;
    }

    public Exercise2() {
        clear();
    }

    public Exercise2 clear() {
        bitField0_ = 0;
        type_ = 0L;
        status_ = 0;
        exerciseInfo_ = "";
        chooseExercise = null;
        subExercise = null;
        fillExercise8 = null;
        fillExercise16 = null;
        fillExercise32 = null;
        fillExercise64 = null;
        vocabularyExercise = null;
        id_ = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Exercise2)) {
            return false;
        }
        Exercise2 other = (Exercise2) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (type_ != other.type_) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (status_ != other.status_) {
            return false;
        }
        if ((bitField0_ & 0x4) != (other.bitField0_ & 0x4)) {
            return false;
        }
        if (!exerciseInfo_.equals(other.exerciseInfo_)) {
            return false;
        }
        if (chooseExercise == null ? other.chooseExercise != null : !chooseExercise.equals(other.chooseExercise)) {
            return false;
        }
        if (subExercise == null ? other.subExercise != null : !subExercise.equals(other.subExercise)) {
            return false;
        }
        if (fillExercise8 == null ? other.fillExercise8 != null : !fillExercise8.equals(other.fillExercise8)) {
            return false;
        }
        if (fillExercise16 == null ? other.fillExercise16 != null : !fillExercise16.equals(other.fillExercise16)) {
            return false;
        }
        if (fillExercise32 == null ? other.fillExercise32 != null : !fillExercise32.equals(other.fillExercise32)) {
            return false;
        }
        if (fillExercise64 == null ? other.fillExercise64 != null : !fillExercise64.equals(other.fillExercise64)) {
            return false;
        }
        if (vocabularyExercise == null ? other.vocabularyExercise != null : !vocabularyExercise.equals(other.vocabularyExercise)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + (int) (type_ ^ (type_ >>> 32));
        result = 31 * result + status_;
        result = 31 * result + exerciseInfo_.hashCode();
        result = 31 * result + (chooseExercise == null ? 0 : chooseExercise.hashCode());
        result = 31 * result + (subExercise == null ? 0 : subExercise.hashCode());
        result = 31 * result + (fillExercise8 == null ? 0 : fillExercise8.hashCode());
        result = 31 * result + (fillExercise16 == null ? 0 : fillExercise16.hashCode());
        result = 31 * result + (fillExercise32 == null ? 0 : fillExercise32.hashCode());
        result = 31 * result + (fillExercise64 == null ? 0 : fillExercise64.hashCode());
        result = 31 * result + (vocabularyExercise == null ? 0 : vocabularyExercise.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt64(1, type_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeInt32(2, status_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeString(3, exerciseInfo_);
        }
        if (chooseExercise != null) {
            output.writeMessage(4, chooseExercise);
        }
        if (subExercise != null) {
            output.writeMessage(5, subExercise);
        }
        if (fillExercise8 != null) {
            output.writeMessage(6, fillExercise8);
        }
        if (fillExercise16 != null) {
            output.writeMessage(7, fillExercise16);
        }
        if (fillExercise32 != null) {
            output.writeMessage(8, fillExercise32);
        }
        if (fillExercise64 != null) {
            output.writeMessage(9, fillExercise64);
        }
        if (vocabularyExercise != null) {
            output.writeMessage(10, vocabularyExercise);
        }
        if (id_ != 0L) {
            output.writeInt64(11, id_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, type_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, status_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, exerciseInfo_);
        }
        if (chooseExercise != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, chooseExercise);
        }
        if (subExercise != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, subExercise);
        }
        if (fillExercise8 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, fillExercise8);
        }
        if (fillExercise16 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, fillExercise16);
        }
        if (fillExercise32 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, fillExercise32);
        }
        if (fillExercise64 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, fillExercise64);
        }
        if (vocabularyExercise != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, vocabularyExercise);
        }
        if (id_ != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(11, id_);
        }
        return size;
    }

    @Override
    public Exercise2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 88: {
                    id_ = input.readInt64();
                    break;
                }
                case 8: {
                    type_ = input.readInt64();
                    bitField0_ |= 0x1;
                    break;
                }
                case 16: {
                    status_ = input.readInt32();
                    bitField0_ |= 0x2;
                    break;
                }
                case 26: {
                    exerciseInfo_ = input.readString();
                    bitField0_ |= 0x4;
                    break;
                }
                case 34: {
                    if (chooseExercise == null) {
                        chooseExercise = new ChooseExercise();
                    }
                    input.readMessage(chooseExercise);
                    break;
                }
                case 42: {
                    if (subExercise == null) {
                        subExercise = new ChooseExercise();
                    }
                    input.readMessage(subExercise);
                    break;
                }
                case 50: {
                    if (fillExercise8 == null) {
                        fillExercise8 = new FillExercise();
                    }
                    input.readMessage(fillExercise8);
                    break;
                }
                case 58: {
                    if (fillExercise16 == null) {
                        fillExercise16 = new FillExercise();
                    }
                    input.readMessage(fillExercise16);
                    break;
                }
                case 66: {
                    if (fillExercise32 == null) {
                        fillExercise32 = new FillExercise();
                    }
                    input.readMessage(fillExercise32);
                    break;
                }
                case 74: {
                    if (fillExercise64 == null) {
                        fillExercise64 = new FillExercise();
                    }
                    input.readMessage(fillExercise64);
                    break;
                }
                case 82: {
                    if (vocabularyExercise == null) {
                        vocabularyExercise = new VocabularyExercise();
                    }
                    input.readMessage(vocabularyExercise);
                    break;
                }
            }
        }
    }

    public static Exercise2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Exercise2(), data);
    }

    public static Exercise2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Exercise2().mergeFrom(input);
    }
}
