/*
 * Stand-in for the maker's generated API model com.openvideo.service.api.model.ChooseExercise, a protobuf-nano message of the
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

public final class ChooseExercise extends MessageNano {
    private static volatile ChooseExercise[] _emptyArray;

    public static ChooseExercise[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChooseExercise[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private int code_;
    private int subCode_;
    public VocInfo vocInfo;

    public int getCode() {
        return code_;
    }

    public ChooseExercise setCode(int value) {
        code_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasCode() {
        return (bitField0_ & 0x1) != 0;
    }

    public ChooseExercise clearCode() {
        code_ = 0;
        bitField0_ &= ~0x1;
        return this;
    }

    public int getSubCode() {
        return subCode_;
    }

    public ChooseExercise setSubCode(int value) {
        subCode_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasSubCode() {
        return (bitField0_ & 0x2) != 0;
    }

    public ChooseExercise clearSubCode() {
        subCode_ = 0;
        bitField0_ &= ~0x2;
        return this;
    }

    public ChooseExercise() {
        clear();
    }

    public ChooseExercise clear() {
        bitField0_ = 0;
        code_ = 0;
        subCode_ = 0;
        vocInfo = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ChooseExercise)) {
            return false;
        }
        ChooseExercise other = (ChooseExercise) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (code_ != other.code_) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (subCode_ != other.subCode_) {
            return false;
        }
        if (vocInfo == null ? other.vocInfo != null : !vocInfo.equals(other.vocInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + code_;
        result = 31 * result + subCode_;
        result = 31 * result + (vocInfo == null ? 0 : vocInfo.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, code_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeInt32(2, subCode_);
        }
        if (vocInfo != null) {
            output.writeMessage(3, vocInfo);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, code_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, subCode_);
        }
        if (vocInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, vocInfo);
        }
        return size;
    }

    @Override
    public ChooseExercise mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    code_ = input.readInt32();
                    bitField0_ |= 0x1;
                    break;
                }
                case 16: {
                    subCode_ = input.readInt32();
                    bitField0_ |= 0x2;
                    break;
                }
                case 26: {
                    if (vocInfo == null) {
                        vocInfo = new VocInfo();
                    }
                    input.readMessage(vocInfo);
                    break;
                }
            }
        }
    }

    public static ChooseExercise parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChooseExercise(), data);
    }

    public static ChooseExercise parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChooseExercise().mergeFrom(input);
    }
}
