package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: lessonData (1).
 */
public final class SyncOfflineLessonResponse extends MessageNano {
    private static volatile SyncOfflineLessonResponse[] _emptyArray;
    private int bitField0_;
    private String lessonData_;

    public static SyncOfflineLessonResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SyncOfflineLessonResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getLessonData() {
        return this.lessonData_;
    }

    public SyncOfflineLessonResponse setLessonData(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.lessonData_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLessonData() {
        return (this.bitField0_ & 1) != 0;
    }

    public SyncOfflineLessonResponse clearLessonData() {
        this.lessonData_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public SyncOfflineLessonResponse() {
        clear();
    }

    public SyncOfflineLessonResponse clear() {
        this.bitField0_ = 0;
        this.lessonData_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SyncOfflineLessonResponse)) {
            return false;
        }
        SyncOfflineLessonResponse that = (SyncOfflineLessonResponse) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.lessonData_.equals(that.lessonData_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.lessonData_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.lessonData_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.lessonData_);
        }
        return size;
    }

    @Override
    public SyncOfflineLessonResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.lessonData_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static SyncOfflineLessonResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SyncOfflineLessonResponse(), data);
    }

    public static SyncOfflineLessonResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SyncOfflineLessonResponse().mergeFrom(input);
    }
}
