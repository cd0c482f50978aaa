package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Message with no fields. Unknown fields in the input are skipped.
 */
/**
 * Fields: videoId (1), title (2), coverUrl (3), schema (4).
 */
public final class DubVideo extends MessageNano {
    private static volatile DubVideo[] _emptyArray;
    public long videoId;
    public String title;
    public String coverUrl;
    public String schema;

    public static DubVideo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DubVideo[0];
                }
            }
        }
        return _emptyArray;
    }

    public DubVideo() {
        clear();
    }

    public DubVideo clear() {
        this.videoId = 0L;
        this.title = "";
        this.coverUrl = "";
        this.schema = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DubVideo)) {
            return false;
        }
        DubVideo that = (DubVideo) o;
        return this.videoId == that.videoId && this.title.equals(that.title)
                && this.coverUrl.equals(that.coverUrl) && this.schema.equals(that.schema);
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + (int) (this.videoId ^ (this.videoId >>> 32));
        result = 31 * result + this.title.hashCode();
        result = 31 * result + this.coverUrl.hashCode();
        result = 31 * result + this.schema.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.videoId != 0) {
            output.writeInt64(1, this.videoId);
        }
        if (!this.title.equals("")) {
            output.writeString(2, this.title);
        }
        if (!this.coverUrl.equals("")) {
            output.writeString(3, this.coverUrl);
        }
        if (!this.schema.equals("")) {
            output.writeString(4, this.schema);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.videoId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.videoId);
        }
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
        }
        if (!this.coverUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.coverUrl);
        }
        if (!this.schema.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.schema);
        }
        return size;
    }

    @Override
    public DubVideo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.videoId = input.readInt64();
                    break;
                case 18:
                    this.title = input.readString();
                    break;
                case 26:
                    this.coverUrl = input.readString();
                    break;
                case 34:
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

    public static DubVideo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DubVideo(), data);
    }

    public static DubVideo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new DubVideo().mergeFrom(input);
    }
}
