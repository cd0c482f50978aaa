package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: workId (1), videoId (2), title (3), coverUrl (4), score (5), createTime (6), schema (7).
 */
public final class DubWork extends MessageNano {
    private static volatile DubWork[] _emptyArray;
    public long workId;
    public long videoId;
    public String title;
    public String coverUrl;
    public int score;
    public long createTime;
    public String schema;

    public long getWorkId() {
        return this.workId;
    }

    public DubWork setWorkId(long value) {
        this.workId = value;
        return this;
    }

    public long getVideoId() {
        return this.videoId;
    }

    public DubWork setVideoId(long value) {
        this.videoId = value;
        return this;
    }

    public String getTitle() {
        return this.title;
    }

    public DubWork setTitle(String value) {
        this.title = value;
        return this;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public DubWork setCoverUrl(String value) {
        this.coverUrl = value;
        return this;
    }

    public int getScore() {
        return this.score;
    }

    public DubWork setScore(int value) {
        this.score = value;
        return this;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public DubWork setCreateTime(long value) {
        this.createTime = value;
        return this;
    }

    public String getSchema() {
        return this.schema;
    }

    public DubWork setSchema(String value) {
        this.schema = value;
        return this;
    }

    public static DubWork[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DubWork[0];
                }
            }
        }
        return _emptyArray;
    }

    public DubWork() {
        clear();
    }

    public DubWork clear() {
        this.workId = 0L;
        this.videoId = 0L;
        this.title = "";
        this.coverUrl = "";
        this.score = 0;
        this.createTime = 0L;
        this.schema = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DubWork)) {
            return false;
        }
        DubWork that = (DubWork) o;
        if (this.workId != that.workId) {
            return false;
        }
        if (this.videoId != that.videoId) {
            return false;
        }
        if (!this.title.equals(that.title)) {
            return false;
        }
        if (!this.coverUrl.equals(that.coverUrl)) {
            return false;
        }
        if (this.score != that.score) {
            return false;
        }
        if (this.createTime != that.createTime) {
            return false;
        }
        if (!this.schema.equals(that.schema)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + (int) (this.workId ^ (this.workId >>> 32));
        result = 31 * result + (int) (this.videoId ^ (this.videoId >>> 32));
        result = 31 * result + this.title.hashCode();
        result = 31 * result + this.coverUrl.hashCode();
        result = 31 * result + this.score;
        result = 31 * result + (int) (this.createTime ^ (this.createTime >>> 32));
        result = 31 * result + this.schema.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.workId != 0) {
            output.writeInt64(1, this.workId);
        }
        if (this.videoId != 0) {
            output.writeInt64(2, this.videoId);
        }
        if (!this.title.equals("")) {
            output.writeString(3, this.title);
        }
        if (!this.coverUrl.equals("")) {
            output.writeString(4, this.coverUrl);
        }
        if (this.score != 0) {
            output.writeInt32(5, this.score);
        }
        if (this.createTime != 0) {
            output.writeInt64(6, this.createTime);
        }
        if (!this.schema.equals("")) {
            output.writeString(7, this.schema);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.workId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.workId);
        }
        if (this.videoId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.videoId);
        }
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
        }
        if (!this.coverUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.coverUrl);
        }
        if (this.score != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.score);
        }
        if (this.createTime != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.createTime);
        }
        if (!this.schema.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.schema);
        }
        return size;
    }

    @Override
    public DubWork mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.workId = input.readInt64();
                    break;
                case 16:
                    this.videoId = input.readInt64();
                    break;
                case 26:
                    this.title = input.readString();
                    break;
                case 34:
                    this.coverUrl = input.readString();
                    break;
                case 40:
                    this.score = input.readInt32();
                    break;
                case 48:
                    this.createTime = input.readInt64();
                    break;
                case 58:
                    this.schema = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static DubWork parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DubWork(), data);
    }

    public static DubWork parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new DubWork().mergeFrom(input);
    }
}
