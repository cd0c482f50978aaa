/*
 * Maps a protobuf nano message of two strings and two nested messages, an AudioInfo in field 3 and
 * an ImageInfo in field 4, onto public fields. Fields at their default, empty string or null, are
 * left out when writing and counted as zero bytes in computeSerializedSize. A missing field keeps
 * its default after parsing. mergeFrom loops over tags until the input ends, replacing strings and
 * merging nested messages into any instance already held.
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
 * An oral exercise about a picture: the text, its description, the audio and the picture.
 */
public final class ExerciseContent3 extends MessageNano {
    private static volatile ExerciseContent3[] _emptyArray;

    public static ExerciseContent3[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseContent3[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * text and description must never be null; every method here calls equals or hashCode on them
     * without a check.
     */
    public String text;
    public String description;
    public AudioInfo audio;
    public ImageInfo image;

    public ExerciseContent3() {
        clear();
    }

    public ExerciseContent3 clear() {
        text = "";
        description = "";
        audio = null;
        image = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExerciseContent3)) {
            return false;
        }
        ExerciseContent3 other = (ExerciseContent3) o;
        if (!text.equals(other.text)) {
            return false;
        }
        if (!description.equals(other.description)) {
            return false;
        }
        if (audio == null ? other.audio != null : !audio.equals(other.audio)) {
            return false;
        }
        if (image == null ? other.image != null : !image.equals(other.image)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Mixing in the class name makes the hash depend on the message type as well as its
        // fields.
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + text.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + (audio == null ? 0 : audio.hashCode());
        result = 31 * result + (image == null ? 0 : image.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // An empty text writes nothing, so an explicit empty string and an unset one encode alike
        // and both parse back as empty.
        if (!text.equals("")) {
            output.writeString(1, text);
        }
        if (!description.equals("")) {
            output.writeString(2, description);
        }
        if (audio != null) {
            output.writeMessage(3, audio);
        }
        if (image != null) {
            output.writeMessage(4, image);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the base class's size, then adds tag, length prefix and payload for each
        // field writeTo would emit.
        int size = super.computeSerializedSize();
        if (!text.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, text);
        }
        if (!description.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, description);
        }
        if (audio != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, audio);
        }
        if (image != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, image);
        }
        return size;
    }

    @Override
    public ExerciseContent3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // Unknown tags are skipped and dropped; nothing of them is kept, so a
                    // re-serialized message loses them.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10: {
                    text = input.readString();
                    break;
                }
                case 18: {
                    description = input.readString();
                    break;
                }
                // Tag 26 is field 3 with wire type 2 (3 << 3 | 2), carrying the AudioInfo bytes;
                // 34 is field 4 for the image.
                case 26: {
                    if (audio == null) {
                        audio = new AudioInfo();
                    }
                    input.readMessage(audio);
                    break;
                }
                case 34: {
                    // A second image entry merges into the first instead of replacing it, the
                    // usual protobuf rule for a singular message field.
                    if (image == null) {
                        image = new ImageInfo();
                    }
                    input.readMessage(image);
                    break;
                }
            }
        }
    }

    public static ExerciseContent3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Builds a fresh instance and fills it from the array via MessageNano.mergeFrom, which
        // raises InvalidProtocolBufferNanoException on malformed bytes.
        return MessageNano.mergeFrom(new ExerciseContent3(), data);
    }

    public static ExerciseContent3 parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ExerciseContent3().mergeFrom(input);
    }
}
