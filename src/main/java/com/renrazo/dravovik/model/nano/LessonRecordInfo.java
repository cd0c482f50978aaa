package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A study record of a lesson: its image, title, study time and status (4: finished).
 */
public final class LessonRecordInfo extends MessageNano {
    private static volatile LessonRecordInfo[] _emptyArray;

    public static LessonRecordInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonRecordInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private String imageUrl_;
    private String title_;
    private long duration_;
    private int status_;

    public String getImageUrl() {
        return imageUrl_;
    }

    public LessonRecordInfo setImageUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        imageUrl_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasImageUrl() {
        return (bitField0_ & 0x1) != 0;
    }

    public LessonRecordInfo clearImageUrl() {
        imageUrl_ = "";
        bitField0_ &= ~0x1;
        return this;
    }

    public String getTitle() {
        return title_;
    }

    public LessonRecordInfo setTitle(String value) {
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

    public LessonRecordInfo clearTitle() {
        title_ = "";
        bitField0_ &= ~0x2;
        return this;
    }

    public long getDuration() {
        return duration_;
    }

    public LessonRecordInfo setDuration(long value) {
        duration_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasDuration() {
        return (bitField0_ & 0x4) != 0;
    }

    public LessonRecordInfo clearDuration() {
        duration_ = 0L;
        bitField0_ &= ~0x4;
        return this;
    }

    public int getStatus() {
        return status_;
    }

    public LessonRecordInfo setStatus(int value) {
        status_ = value;
        bitField0_ |= 0x8;
        return this;
    }

    public boolean hasStatus() {
        return (bitField0_ & 0x8) != 0;
    }

    public LessonRecordInfo clearStatus() {
        status_ = 0;
        bitField0_ &= ~0x8;
        return this;
    }

    public LessonRecordInfo() {
        clear();
    }

    public LessonRecordInfo clear() {
        bitField0_ = 0;
        imageUrl_ = "";
        title_ = "";
        duration_ = 0L;
        status_ = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LessonRecordInfo)) {
            return false;
        }
        LessonRecordInfo other = (LessonRecordInfo) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (!imageUrl_.equals(other.imageUrl_)) {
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
        if (duration_ != other.duration_) {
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
        result = 31 * result + imageUrl_.hashCode();
        result = 31 * result + title_.hashCode();
        result = 31 * result + (int) (duration_ ^ (duration_ >>> 32));
        result = 31 * result + status_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, imageUrl_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeString(2, title_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeInt64(3, duration_);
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
            size += CodedOutputByteBufferNano.computeStringSize(1, imageUrl_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, title_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, duration_);
        }
        if ((bitField0_ & 0x8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, status_);
        }
        return size;
    }

    @Override
    public LessonRecordInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 10: {
                    imageUrl_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
                case 18: {
                    title_ = input.readString();
                    bitField0_ |= 0x2;
                    break;
                }
                case 24: {
                    duration_ = input.readInt64();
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

    public static LessonRecordInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonRecordInfo(), data);
    }

    public static LessonRecordInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonRecordInfo().mergeFrom(input);
    }
}
