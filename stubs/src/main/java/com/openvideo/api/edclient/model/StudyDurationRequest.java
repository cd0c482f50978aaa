/*
 * Stand-in for the maker's generated API model com.openvideo.api.edclient.model.StudyDurationRequest, a protobuf-nano message of the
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

/**
 * Holds two int64 fields, duration (1) and timestamp (2), each with a presence bit in bitField0_
 * (0x1 and 0x2) that its setter sets and its clear method resets. writeTo writes a field only when
 * its bit is set, so a zero that was set explicitly is still sent. equals compares both presence
 * bits and both values, while hashCode folds the high and low 32-bit halves of each long together.
 */
public final class StudyDurationRequest extends MessageNano {
    private static volatile StudyDurationRequest[] _emptyArray;

    public static StudyDurationRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StudyDurationRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private long duration_;
    private long timestamp_;

    public long getDuration() {
        return duration_;
    }

    public StudyDurationRequest setDuration(long value) {
        duration_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasDuration() {
        return (bitField0_ & 0x1) != 0;
    }

    public StudyDurationRequest clearDuration() {
        duration_ = 0L;
        bitField0_ &= ~0x1;
        return this;
    }

    public long getTimestamp() {
        return timestamp_;
    }

    public StudyDurationRequest setTimestamp(long value) {
        timestamp_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasTimestamp() {
        return (bitField0_ & 0x2) != 0;
    }

    public StudyDurationRequest clearTimestamp() {
        timestamp_ = 0L;
        bitField0_ &= ~0x2;
        return this;
    }

    public StudyDurationRequest() {
        clear();
    }

    public StudyDurationRequest clear() {
        bitField0_ = 0;
        duration_ = 0L;
        timestamp_ = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StudyDurationRequest)) {
            return false;
        }
        StudyDurationRequest other = (StudyDurationRequest) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (duration_ != other.duration_) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (timestamp_ != other.timestamp_) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + (int) (duration_ ^ (duration_ >>> 32));
        result = 31 * result + (int) (timestamp_ ^ (timestamp_ >>> 32));
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt64(1, duration_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeInt64(2, timestamp_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, duration_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp_);
        }
        return size;
    }

    @Override
    public StudyDurationRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    duration_ = input.readInt64();
                    bitField0_ |= 0x1;
                    break;
                }
                case 16: {
                    timestamp_ = input.readInt64();
                    bitField0_ |= 0x2;
                    break;
                }
            }
        }
    }

    public static StudyDurationRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StudyDurationRequest(), data);
    }

    public static StudyDurationRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StudyDurationRequest().mergeFrom(input);
    }
}
