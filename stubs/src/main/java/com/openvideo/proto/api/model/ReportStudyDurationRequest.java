/*
 * Stand-in for the maker's generated API model com.openvideo.proto.api.model.ReportStudyDurationRequest, a protobuf-nano message of the
 * word tutor backend, with the fields the word tutor code reads and writes.
 */
package com.openvideo.proto.api.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds studyTime, practiceTime and timestamp as int64 fields 1, 2 and 3. Each is written and
 * counted in the size only when it is nonzero, so a zero reads back as the zero default that clear
 * sets. mergeFrom reads tags 8, 16 and 24 into these fields and skips other tags. equals and
 * hashCode ignore all three fields, so any two instances compare equal.
 */
public final class ReportStudyDurationRequest extends MessageNano {
    private static volatile ReportStudyDurationRequest[] _emptyArray;

    public static ReportStudyDurationRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReportStudyDurationRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public long studyTime;
    public long practiceTime;

    public ReportStudyDurationRequest setStudyTime(long value) {
        studyTime = value;
        return this;
    }

    public ReportStudyDurationRequest setPracticeTime(long value) {
        practiceTime = value;
        return this;
    }

    private long timestamp_;

    public long getTimestamp() {
        return timestamp_;
    }

    public ReportStudyDurationRequest setTimestamp(long value) {
        timestamp_ = value;
        return this;
    }

    public ReportStudyDurationRequest() {
        clear();
    }

    public ReportStudyDurationRequest clear() {
        studyTime = 0L;
        practiceTime = 0L;
        timestamp_ = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReportStudyDurationRequest)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (studyTime != 0L) {
            output.writeInt64(1, studyTime);
        }
        if (practiceTime != 0L) {
            output.writeInt64(2, practiceTime);
        }
        if (timestamp_ != 0L) {
            output.writeInt64(3, timestamp_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (studyTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, studyTime);
        }
        if (practiceTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, practiceTime);
        }
        if (timestamp_ != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, timestamp_);
        }
        return size;
    }

    @Override
    public ReportStudyDurationRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 24: {
                    timestamp_ = input.readInt64();
                    break;
                }
                case 8:
                    studyTime = input.readInt64();
                    break;
                case 16:
                    practiceTime = input.readInt64();
                    break;
            }
        }
    }

    public static ReportStudyDurationRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReportStudyDurationRequest(), data);
    }

    public static ReportStudyDurationRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReportStudyDurationRequest().mergeFrom(input);
    }
}
