/*
 * Stand-in for the maker's generated API model com.openvideo.api.edclient.model.Exercise2, a protobuf-nano message of the
 * word tutor backend, with the fields the word tutor code reads and writes.
 */
package com.openvideo.api.edclient.model;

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
    private long exerciseId_;
    private String title_;
    private long type_;
    private int status_;

    public long getExerciseId() {
        return exerciseId_;
    }

    public Exercise2 setExerciseId(long value) {
        exerciseId_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasExerciseId() {
        return (bitField0_ & 0x1) != 0;
    }

    public Exercise2 clearExerciseId() {
        exerciseId_ = 0L;
        bitField0_ &= ~0x1;
        return this;
    }

    public String getTitle() {
        return title_;
    }

    public Exercise2 setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        title_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasTitle() {
        return (bitField0_ & 0x2) != 0;
    }

    public Exercise2 clearTitle() {
        title_ = "";
        bitField0_ &= ~0x2;
        return this;
    }

    public long getType() {
        return type_;
    }

    public Exercise2 setType(long value) {
        type_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasType() {
        return (bitField0_ & 0x4) != 0;
    }

    public Exercise2 clearType() {
        type_ = 0L;
        bitField0_ &= ~0x4;
        return this;
    }

    public int getStatus() {
        return status_;
    }

    public Exercise2 setStatus(int value) {
        status_ = value;
        bitField0_ |= 0x8;
        return this;
    }

    public boolean hasStatus() {
        return (bitField0_ & 0x8) != 0;
    }

    public Exercise2 clearStatus() {
        status_ = 0;
        bitField0_ &= ~0x8;
        return this;
    }

    public Exercise2() {
        clear();
    }

    public Exercise2 clear() {
        bitField0_ = 0;
        exerciseId_ = 0L;
        title_ = "";
        type_ = 0L;
        status_ = 0;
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
        if (exerciseId_ != other.exerciseId_) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (!title_.equals(other.title_)) {
            return false;
        }
        if ((bitField0_ & 0x4) != (other.bitField0_ & 0x4)) {
            return false;
        }
        if (type_ != other.type_) {
            return false;
        }
        if ((bitField0_ & 0x8) != (other.bitField0_ & 0x8)) {
            return false;
        }
        if (status_ != other.status_) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + (int) (exerciseId_ ^ (exerciseId_ >>> 32));
        result = 31 * result + title_.hashCode();
        result = 31 * result + (int) (type_ ^ (type_ >>> 32));
        result = 31 * result + status_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt64(1, exerciseId_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeString(2, title_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeInt64(3, type_);
        }
        if ((bitField0_ & 0x8) != 0) {
            output.writeInt32(4, status_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, exerciseId_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, title_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, type_);
        }
        if ((bitField0_ & 0x8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, status_);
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
                case 8: {
                    exerciseId_ = input.readInt64();
                    bitField0_ |= 0x1;
                    break;
                }
                case 18: {
                    title_ = input.readString();
                    bitField0_ |= 0x2;
                    break;
                }
                case 24: {
                    type_ = input.readInt64();
                    bitField0_ |= 0x4;
                    break;
                }
                case 32: {
                    status_ = input.readInt32();
                    bitField0_ |= 0x8;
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
