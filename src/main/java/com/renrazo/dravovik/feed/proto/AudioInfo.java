/*
 * A protobuf nano message with six fields: four strings, an int64 length and a nested ImageInfo
 * cover. writeTo and computeSerializedSize skip every field holding its default (empty string, 0,
 * null) and must stay in step, because the library sizes the output from the computed size.
 * mergeFrom reads tags until the input ends, overwriting scalars and merging into the cover image.
 */
package com.renrazo.dravovik.feed.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A video or audio clip: its play URL, the player's video id (vid), the video model JSON
 * (videoModelV2), the id the event logs name, its length and cover image.
 */
public final class AudioInfo extends MessageNano {
    /**
     * Shared zero-length array, created once under the library lock on the first call to
     * emptyArray.
     */
    private static volatile AudioInfo[] _emptyArray;

    public static AudioInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AudioInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public String videoUrl;
    public String vid;
    public String videoModelV2;
    public String videoId;
    public long duration;
    public ImageInfo coverImage;

    public AudioInfo() {
        clear();
    }

    /**
     * Strings reset to empty, not null: equals, hashCode, writeTo and computeSerializedSize call
     * methods on them directly and need them non-null.
     */
    public AudioInfo clear() {
        videoUrl = "";
        vid = "";
        videoModelV2 = "";
        videoId = "";
        duration = 0L;
        coverImage = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AudioInfo)) {
            return false;
        }
        AudioInfo other = (AudioInfo) o;
        if (!videoUrl.equals(other.videoUrl)) {
            return false;
        }
        if (!vid.equals(other.vid)) {
            return false;
        }
        if (!videoModelV2.equals(other.videoModelV2)) {
            return false;
        }
        if (!videoId.equals(other.videoId)) {
            return false;
        }
        if (duration != other.duration) {
            return false;
        }
        // The cover may be null; two null covers are equal, otherwise ImageInfo.equals decides.
        if (coverImage == null ? other.coverImage != null : !coverImage.equals(other.coverImage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + videoUrl.hashCode();
        result = 31 * result + vid.hashCode();
        result = 31 * result + videoModelV2.hashCode();
        result = 31 * result + videoId.hashCode();
        // Folds the 64-bit length into an int by XOR of its high and low halves, as Long.hashCode
        // does; for example 1L gives 1.
        result = 31 * result + (int) (duration ^ (duration >>> 32));
        result = 31 * result + (coverImage == null ? 0 : coverImage.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Field numbers 1 to 6 here must match the tags in mergeFrom; a default value is left out
        // and reads back as that default.
        if (!videoUrl.equals("")) {
            output.writeString(1, videoUrl);
        }
        if (!vid.equals("")) {
            output.writeString(2, vid);
        }
        if (!videoModelV2.equals("")) {
            output.writeString(3, videoModelV2);
        }
        if (!videoId.equals("")) {
            output.writeString(4, videoId);
        }
        if (duration != 0L) {
            output.writeInt64(5, duration);
        }
        // The cover is written as a length-prefixed nested message; an empty ImageInfo still
        // counts, since only null is skipped.
        if (coverImage != null) {
            output.writeMessage(6, coverImage);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Mirrors writeTo field by field; if a condition here differs from writeTo, the size
        // prefix no longer matches the bytes written.
        int size = super.computeSerializedSize();
        if (!videoUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, videoUrl);
        }
        if (!vid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, vid);
        }
        if (!videoModelV2.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, videoModelV2);
        }
        if (!videoId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, videoId);
        }
        if (duration != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, duration);
        }
        if (coverImage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, coverImage);
        }
        return size;
    }

    @Override
    public AudioInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each tag is the field number shifted left by 3 plus the wire type: 10 is (1 << 3) |
            // 2, a length-delimited field 1, and 40 is (5 << 3) | 0, the varint field 5.
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10: {
                    videoUrl = input.readString();
                    break;
                }
                case 18: {
                    vid = input.readString();
                    break;
                }
                case 26: {
                    videoModelV2 = input.readString();
                    break;
                }
                case 34: {
                    videoId = input.readString();
                    break;
                }
                case 40: {
                    duration = input.readInt64();
                    break;
                }
                // A repeated cover field merges into the existing ImageInfo instead of replacing
                // it, so later bytes update only the parts they carry.
                case 50: {
                    if (coverImage == null) {
                        coverImage = new ImageInfo();
                    }
                    input.readMessage(coverImage);
                    break;
                }
            }
        }
    }

    /**
     * Decodes a full byte array into a new instance; invalid bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static AudioInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AudioInfo(), data);
    }

    public static AudioInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AudioInfo().mergeFrom(input);
    }
}
