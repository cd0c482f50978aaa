package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * What to play for a lesson: the video id, the direct URL, its key and when the URL expires.
 */
public final class MediaPlayResponse extends MessageNano {
    private static volatile MediaPlayResponse[] _emptyArray;

    public static MediaPlayResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MediaPlayResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private String vid_;
    private String audioUrl_;
    private String token_;
    private long expireTime_;

    public String getVid() {
        return vid_;
    }

    public MediaPlayResponse setVid(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        vid_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasVid() {
        return (bitField0_ & 0x1) != 0;
    }

    public MediaPlayResponse clearVid() {
        vid_ = "";
        bitField0_ &= ~0x1;
        return this;
    }

    public String getAudioUrl() {
        return audioUrl_;
    }

    public MediaPlayResponse setAudioUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        audioUrl_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasAudioUrl() {
        return (bitField0_ & 0x2) != 0;
    }

    public MediaPlayResponse clearAudioUrl() {
        audioUrl_ = "";
        bitField0_ &= ~0x2;
        return this;
    }

    public String getToken() {
        return token_;
    }

    public MediaPlayResponse setToken(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        token_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasToken() {
        return (bitField0_ & 0x4) != 0;
    }

    public MediaPlayResponse clearToken() {
        token_ = "";
        bitField0_ &= ~0x4;
        return this;
    }

    public long getExpireTime() {
        return expireTime_;
    }

    public MediaPlayResponse setExpireTime(long value) {
        expireTime_ = value;
        bitField0_ |= 0x8;
        return this;
    }

    public boolean hasExpireTime() {
        return (bitField0_ & 0x8) != 0;
    }

    public MediaPlayResponse clearExpireTime() {
        expireTime_ = 0L;
        bitField0_ &= ~0x8;
        return this;
    }

    public MediaPlayResponse() {
        clear();
    }

    public MediaPlayResponse clear() {
        bitField0_ = 0;
        vid_ = "";
        audioUrl_ = "";
        token_ = "";
        expireTime_ = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MediaPlayResponse)) {
            return false;
        }
        MediaPlayResponse other = (MediaPlayResponse) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (!vid_.equals(other.vid_)) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (!audioUrl_.equals(other.audioUrl_)) {
            return false;
        }
        if ((bitField0_ & 0x4) != (other.bitField0_ & 0x4)) {
            return false;
        }
        if (!token_.equals(other.token_)) {
            return false;
        }
        if ((bitField0_ & 0x8) != (other.bitField0_ & 0x8)) {
            return false;
        }
        if (expireTime_ != other.expireTime_) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + vid_.hashCode();
        result = 31 * result + audioUrl_.hashCode();
        result = 31 * result + token_.hashCode();
        result = 31 * result + (int) (expireTime_ ^ (expireTime_ >>> 32));
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, vid_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeString(2, audioUrl_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeString(3, token_);
        }
        if ((bitField0_ & 0x8) != 0) {
            output.writeInt64(4, expireTime_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, vid_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, audioUrl_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, token_);
        }
        if ((bitField0_ & 0x8) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, expireTime_);
        }
        return size;
    }

    @Override
    public MediaPlayResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    vid_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
                case 18: {
                    audioUrl_ = input.readString();
                    bitField0_ |= 0x2;
                    break;
                }
                case 26: {
                    token_ = input.readString();
                    bitField0_ |= 0x4;
                    break;
                }
                case 32: {
                    expireTime_ = input.readInt64();
                    bitField0_ |= 0x8;
                    break;
                }
            }
        }
    }

    public static MediaPlayResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MediaPlayResponse(), data);
    }

    public static MediaPlayResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MediaPlayResponse().mergeFrom(input);
    }
}
