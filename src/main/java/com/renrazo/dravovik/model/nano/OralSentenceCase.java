/*
 * Holds one scored sentence as a nano protobuf message with public fields, which can also be
 * reached through chained getters and setters. Serialization follows the zero-default style.
 * writeTo and computeSerializedSize skip a null sentence, empty strings and a zero score, so those
 * values never reach the wire and read back as the defaults that clear() sets. mergeFrom reads
 * tags until the input ends, overwriting scalars and merging into an existing sentence. Both
 * parseFrom overloads start from a freshly cleared instance.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A line of a spoken-training report: the line, the user's recording (local path or URL, and its video id) and its score.
 * Fields: sentence (1), userAudioUrl (2), userAudioVid (3), score (4).
 */
public final class OralSentenceCase extends MessageNano {
    /**
     * Shared zero-length array created lazily by emptyArray(); volatile so the double-checked
     * initialisation publishes a fully built array to other threads.
     */
    private static volatile OralSentenceCase[] _emptyArray;
    /**
     * Null means absent: writeTo omits field 1, and mergeFrom creates the object on the first tag
     * 10.
     */
    public Sentence sentence;
    public String userAudioUrl;
    public String userAudioVid;
    /**
     * Written as a varint; a negative value costs ten bytes on the wire because int32 values are
     * sign-extended.
     */
    public int score;

    public Sentence getSentence() {
        return this.sentence;
    }

    public OralSentenceCase setSentence(Sentence value) {
        this.sentence = value;
        return this;
    }

    public String getUserAudioUrl() {
        return this.userAudioUrl;
    }

    public OralSentenceCase setUserAudioUrl(String value) {
        this.userAudioUrl = value;
        return this;
    }

    public String getUserAudioVid() {
        return this.userAudioVid;
    }

    public OralSentenceCase setUserAudioVid(String value) {
        this.userAudioVid = value;
        return this;
    }

    public int getScore() {
        return this.score;
    }

    public OralSentenceCase setScore(int value) {
        this.score = value;
        return this;
    }

    /**
     * The second null check inside the lock stops two racing threads from each installing an
     * array, so after the first call every caller gets the same instance.
     */
    public static OralSentenceCase[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OralSentenceCase[0];
                }
            }
        }
        return _emptyArray;
    }

    public OralSentenceCase() {
        clear();
    }

    /**
     * Resets each field to the value writeTo treats as absent; cachedSize -1 marks the cached
     * serialized size as not yet computed.
     */
    public OralSentenceCase clear() {
        this.sentence = null;
        this.userAudioUrl = "";
        this.userAudioVid = "";
        this.score = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.sentence != null) {
            output.writeMessage(1, this.sentence);
        }
        // An empty string counts as unset, so "" and absent look the same after a round trip; the
        // field must be non-null here because equals is called on it.
        if (!this.userAudioUrl.equals("")) {
            output.writeString(2, this.userAudioUrl);
        }
        if (!this.userAudioVid.equals("")) {
            output.writeString(3, this.userAudioVid);
        }
        if (this.score != 0) {
            output.writeInt32(4, this.score);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Tests exactly the same conditions as writeTo, so the size matches the bytes writeTo
        // emits.
        int size = super.computeSerializedSize();
        if (this.sentence != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.sentence);
        }
        if (!this.userAudioUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.userAudioUrl);
        }
        if (!this.userAudioVid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.userAudioVid);
        }
        if (this.score != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.score);
        }
        return size;
    }

    @Override
    public OralSentenceCase mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is (field << 3) | wire type, so 10 is field 1 length-delimited, 18 is field
            // 2, 26 is field 3, and 32 is field 4 as a varint; readTag returns 0 at end of input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Reuses an existing sentence, so repeated occurrences of field 1 merge into
                    // one message instead of replacing it.
                    if (this.sentence == null) {
                        this.sentence = new Sentence();
                    }
                    input.readMessage(this.sentence);
                    break;
                case 18:
                    this.userAudioUrl = input.readString();
                    break;
                case 26:
                    this.userAudioVid = input.readString();
                    break;
                case 32:
                    this.score = input.readInt32();
                    break;
                default:
                    // Unknown fields are skipped and not kept; parseUnknownField returns false on
                    // an end-group tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Malformed bytes raise InvalidProtocolBufferNanoException instead of returning a partial
     * object.
     */
    public static OralSentenceCase parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OralSentenceCase(), data);
    }

    public static OralSentenceCase parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new OralSentenceCase().mergeFrom(input);
    }
}
