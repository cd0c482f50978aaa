package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The media of a lesson: length (seconds), video id, direct URL, key and poster image.
 */
public final class LessonMedia extends MessageNano {
    private static volatile LessonMedia[] _emptyArray;

    public static LessonMedia[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonMedia[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private int duration_;
    private String vid_;
    private String audioUrl_;
    private String token_;
    private String poster_;

    public int getDuration() {
        return duration_;
    }

    public LessonMedia setDuration(int value) {
        duration_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasDuration() {
        return (bitField0_ & 0x1) != 0;
    }

    public LessonMedia clearDuration() {
        duration_ = 0;
        bitField0_ &= ~0x1;
        return this;
    }

    public String getVid() {
        return vid_;
    }

    public LessonMedia setVid(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        vid_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasVid() {
        return (bitField0_ & 0x2) != 0;
    }

    public LessonMedia clearVid() {
        vid_ = "";
        bitField0_ &= ~0x2;
        return this;
    }

    public String getAudioUrl() {
        return audioUrl_;
    }

    public LessonMedia setAudioUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        audioUrl_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasAudioUrl() {
        return (bitField0_ & 0x4) != 0;
    }

    public LessonMedia clearAudioUrl() {
        audioUrl_ = "";
        bitField0_ &= ~0x4;
        return this;
    }

    public String getToken() {
        return token_;
    }

    public LessonMedia setToken(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        token_ = value;
        bitField0_ |= 0x8;
        return this;
    }

    public boolean hasToken() {
        return (bitField0_ & 0x8) != 0;
    }

    public LessonMedia clearToken() {
        token_ = "";
        bitField0_ &= ~0x8;
        return this;
    }

    public String getPoster() {
        return poster_;
    }

    public LessonMedia setPoster(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        poster_ = value;
        bitField0_ |= 0x10;
        return this;
    }

    public boolean hasPoster() {
        return (bitField0_ & 0x10) != 0;
    }

    public LessonMedia clearPoster() {
        poster_ = "";
        bitField0_ &= ~0x10;
        return this;
    }

    public LessonMedia() {
        clear();
    }

    public LessonMedia clear() {
        bitField0_ = 0;
        duration_ = 0;
        vid_ = "";
        audioUrl_ = "";
        token_ = "";
        poster_ = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LessonMedia)) {
            return false;
        }
        LessonMedia other = (LessonMedia) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (duration_ != other.duration_) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (!vid_.equals(other.vid_)) {
            return false;
        }
        if ((bitField0_ & 0x4) != (other.bitField0_ & 0x4)) {
            return false;
        }
        if (!audioUrl_.equals(other.audioUrl_)) {
            return false;
        }
        if ((bitField0_ & 0x8) != (other.bitField0_ & 0x8)) {
            return false;
        }
        if (!token_.equals(other.token_)) {
            return false;
        }
        if ((bitField0_ & 0x10) != (other.bitField0_ & 0x10)) {
            return false;
        }
        if (!poster_.equals(other.poster_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + duration_;
        result = 31 * result + vid_.hashCode();
        result = 31 * result + audioUrl_.hashCode();
        result = 31 * result + token_.hashCode();
        result = 31 * result + poster_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, duration_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeString(2, vid_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeString(3, audioUrl_);
        }
        if ((bitField0_ & 0x8) != 0) {
            output.writeString(4, token_);
        }
        if ((bitField0_ & 0x10) != 0) {
            output.writeString(5, poster_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, duration_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, vid_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, audioUrl_);
        }
        if ((bitField0_ & 0x8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, token_);
        }
        if ((bitField0_ & 0x10) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, poster_);
        }
        return size;
    }

    @Override
    public LessonMedia mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    duration_ = input.readInt32();
                    bitField0_ |= 0x1;
                    break;
                }
                case 18: {
                    vid_ = input.readString();
                    bitField0_ |= 0x2;
                    break;
                }
                case 26: {
                    audioUrl_ = input.readString();
                    bitField0_ |= 0x4;
                    break;
                }
                case 34: {
                    token_ = input.readString();
                    bitField0_ |= 0x8;
                    break;
                }
                case 42: {
                    poster_ = input.readString();
                    bitField0_ |= 0x10;
                    break;
                }
            }
        }
    }

    public static LessonMedia parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonMedia(), data);
    }

    public static LessonMedia parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonMedia().mergeFrom(input);
    }
}
