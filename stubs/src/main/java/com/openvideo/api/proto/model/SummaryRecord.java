/*
 * Stand-in for the maker's generated API model com.openvideo.api.proto.model.SummaryRecord, a protobuf-nano message of the
 * word tutor backend, with the fields the word tutor code reads and writes.
 */
package com.openvideo.api.proto.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SummaryRecord extends MessageNano {
    private static volatile SummaryRecord[] _emptyArray;

    public static SummaryRecord[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SummaryRecord[0];
                }
            }
        }
        return _emptyArray;
    }

    public static final class SummaryLesson extends MessageNano {
        private static volatile SummaryLesson[] _emptyArray;

        public static SummaryLesson[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SummaryLesson[0];
                    }
                }
            }
            return _emptyArray;
        }

        private int bitField0_;
        private long id_;
        private String name_;

        public long getId() {
            return id_;
        }

        public SummaryLesson setId(long value) {
            id_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        public boolean hasId() {
            return (bitField0_ & 0x1) != 0;
        }

        public SummaryLesson clearId() {
            id_ = 0L;
            bitField0_ &= ~0x1;
            return this;
        }

        public String getName() {
            return name_;
        }

        public SummaryLesson setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            name_ = value;
            bitField0_ |= 0x2;
            return this;
        }

        public boolean hasName() {
            return (bitField0_ & 0x2) != 0;
        }

        public SummaryLesson clearName() {
            name_ = "";
            bitField0_ &= ~0x2;
            return this;
        }

        private int wordCount_ = 0;

    public int getWordCount() {
        return wordCount_;
    }

    public SummaryLesson setWordCount(int value) {
        wordCount_ = value;
        return this;
    }

    public SummaryLesson() {
            clear();
        }

        public SummaryLesson clear() {
        wordCount_ = 0;
            bitField0_ = 0;
            id_ = 0L;
            name_ = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof SummaryLesson)) {
                return false;
            }
            SummaryLesson other = (SummaryLesson) o;
            if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
                return false;
            }
            if (id_ != other.id_) {
                return false;
            }
            if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
                return false;
            }
            if (!name_.equals(other.name_)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + getClass().getName().hashCode();
            result = 31 * result + (int) (id_ ^ (id_ >>> 32));
            result = 31 * result + name_.hashCode();
            return result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 0x1) != 0) {
                output.writeInt64(1, id_);
            }
            if ((bitField0_ & 0x2) != 0) {
                output.writeString(2, name_);
            }
        if (wordCount_ != 0) {
            output.writeInt32(3, wordCount_);
        }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, id_);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name_);
            }
        if (wordCount_ != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, wordCount_);
        }
            return size;
        }

        @Override
        public SummaryLesson mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                case 24: {
                    wordCount_ = input.readInt32();
                    break;
                }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 8: {
                        id_ = input.readInt64();
                        bitField0_ |= 0x1;
                        break;
                    }
                    case 18: {
                        name_ = input.readString();
                        bitField0_ |= 0x2;
                        break;
                    }
                }
            }
        }

        public static SummaryLesson parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SummaryLesson(), data);
        }

        public static SummaryLesson parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SummaryLesson().mergeFrom(input);
        }
    }

    private int bitField0_;
    public SummaryLesson lesson;
    private int dailyGoal_;

    public int getDailyGoal() {
        return dailyGoal_;
    }

    public SummaryRecord setDailyGoal(int value) {
        dailyGoal_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasDailyGoal() {
        return (bitField0_ & 0x1) != 0;
    }

    public SummaryRecord clearDailyGoal() {
        dailyGoal_ = 0;
        bitField0_ &= ~0x1;
        return this;
    }

    private int masteredCount_ = 0;

    public int getMasteredCount() {
        return masteredCount_;
    }

    public SummaryRecord setMasteredCount(int value) {
        masteredCount_ = value;
        return this;
    }

    public SummaryRecord() {
        clear();
    }

    public SummaryRecord clear() {
        masteredCount_ = 0;
        bitField0_ = 0;
        lesson = null;
        dailyGoal_ = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SummaryRecord)) {
            return false;
        }
        SummaryRecord other = (SummaryRecord) o;
        if (lesson == null ? other.lesson != null : !lesson.equals(other.lesson)) {
            return false;
        }
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (dailyGoal_ != other.dailyGoal_) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + (lesson == null ? 0 : lesson.hashCode());
        result = 31 * result + dailyGoal_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (lesson != null) {
            output.writeMessage(1, lesson);
        }
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(2, dailyGoal_);
        }
        if (masteredCount_ != 0) {
            output.writeInt32(4, masteredCount_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (lesson != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, lesson);
        }
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, dailyGoal_);
        }
        if (masteredCount_ != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, masteredCount_);
        }
        return size;
    }

    @Override
    public SummaryRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 32: {
                    masteredCount_ = input.readInt32();
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10: {
                    if (lesson == null) {
                        lesson = new SummaryLesson();
                    }
                    input.readMessage(lesson);
                    break;
                }
                case 16: {
                    dailyGoal_ = input.readInt32();
                    bitField0_ |= 0x1;
                    break;
                }
            }
        }
    }

    public static SummaryRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SummaryRecord(), data);
    }

    public static SummaryRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SummaryRecord().mergeFrom(input);
    }
}
