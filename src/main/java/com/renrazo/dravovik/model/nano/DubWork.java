/*
 * Holds one dubbing work as a protobuf nano message: identifiers, card strings, an int score, a
 * creation time, a published flag, two nested messages (AudioStruct media and a DubScore) and a
 * list of DubSentence lines. writeTo emits the fourteen fields in number order, omitting zero
 * numbers, empty strings, false, null messages and null list entries. computeSerializedSize
 * repeats those tests so the size it returns matches the bytes written. mergeFrom reads until the
 * input ends, overwriting single values, merging repeated nested messages into the instances
 * already held and appending sentences to the current array.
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
 * A user's dubbing work: the video (lesson) it dubs, its score, its lines and whether it is published.
 * Fields: workId (1), videoId (2), title (3), coverUrl (4), score (5), createTime (6), schema (7), subTitle (8), video (9), dubScore (10), published (11), topic (12), category (13), sentences (14).
 */
public final class DubWork extends MessageNano {
    /**
     * Shared zero-length array returned by emptyArray, built on first use.
     */
    private static volatile DubWork[] _emptyArray;
    public long workId;
    /**
     * Written as field 2, apart from workId in field 1; both are skipped when 0.
     */
    public long videoId;
    public String title;
    public String coverUrl;
    /**
     * The int score (field 5) and the DubScore message (field 10) are stored and encoded
     * independently; nothing in this class keeps them in step.
     */
    public int score;
    public long createTime;
    public String schema;
    public String subTitle;
    public AudioStruct video;
    /**
     * Null until set or parsed; mergeFrom creates it on the first field-10 record.
     */
    public DubScore dubScore;
    /**
     * False is the default and is never written, so only published works carry field 11.
     */
    public boolean published;
    public String topic;
    public String category;
    /**
     * Set to the shared DubSentence empty array by clear; parsing replaces it with a new, longer
     * array instead of changing the one held.
     */
    public DubSentence[] sentences;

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

    public String getSubTitle() {
        return this.subTitle;
    }

    public DubWork setSubTitle(String value) {
        this.subTitle = value;
        return this;
    }

    public AudioStruct getVideo() {
        return this.video;
    }

    public DubWork setVideo(AudioStruct value) {
        this.video = value;
        return this;
    }

    public DubScore getDubScore() {
        return this.dubScore;
    }

    public DubWork setDubScore(DubScore value) {
        this.dubScore = value;
        return this;
    }

    public boolean getPublished() {
        return this.published;
    }

    public DubWork setPublished(boolean value) {
        this.published = value;
        return this;
    }

    public String getTopic() {
        return this.topic;
    }

    public DubWork setTopic(String value) {
        this.topic = value;
        return this;
    }

    public String getCategory() {
        return this.category;
    }

    public DubWork setCategory(String value) {
        this.category = value;
        return this;
    }

    public DubSentence[] getSentences() {
        return this.sentences;
    }

    /**
     * Keeps a reference to the caller's array, not a copy.
     */
    public DubWork setSentences(DubSentence[] value) {
        this.sentences = value;
        return this;
    }

    /**
     * Double-checked lazy init on the library's shared lock; the volatile read lets calls after
     * the first skip locking.
     */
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

    /**
     * Returns every field to the value writeTo omits, so a cleared work encodes to zero bytes, and
     * both nested messages are dropped.
     */
    public DubWork clear() {
        this.workId = 0L;
        this.videoId = 0L;
        this.title = "";
        this.coverUrl = "";
        this.score = 0;
        this.createTime = 0L;
        this.schema = "";
        this.subTitle = "";
        this.video = null;
        this.dubScore = null;
        this.published = false;
        this.topic = "";
        this.category = "";
        this.sentences = DubSentence.emptyArray();
        // -1 marks the cached size stale, so it is recomputed on next use.
        this.cachedSize = -1;
        return this;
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
        // createTime goes out as a 64-bit varint, and only when nonzero.
        if (this.createTime != 0) {
            output.writeInt64(6, this.createTime);
        }
        if (!this.schema.equals("")) {
            output.writeString(7, this.schema);
        }
        if (!this.subTitle.equals("")) {
            output.writeString(8, this.subTitle);
        }
        // Nested messages are written only when non-null, with a length prefix from their own
        // size, so an AudioStruct that is set but empty still produces a field-9 record of length
        // 0.
        if (this.video != null) {
            output.writeMessage(9, this.video);
        }
        if (this.dubScore != null) {
            output.writeMessage(10, this.dubScore);
        }
        // writeBool emits one tag byte and a single value byte of 1.
        if (this.published) {
            output.writeBool(11, this.published);
        }
        if (!this.topic.equals("")) {
            output.writeString(12, this.topic);
        }
        if (!this.category.equals("")) {
            output.writeString(13, this.category);
        }
        // Each non-null sentence is its own field-14 record in array order; null entries are
        // skipped.
        if (this.sentences != null && this.sentences.length > 0) {
            for (int i = 0; i < this.sentences.length; i++) {
                if (this.sentences[i] != null) {
                    output.writeMessage(14, this.sentences[i]);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Every branch here must match its test in writeTo; the result is what an enclosing
        // message uses as this work's length prefix.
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
        if (!this.subTitle.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.subTitle);
        }
        if (this.video != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, this.video);
        }
        if (this.dubScore != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, this.dubScore);
        }
        if (this.published) {
            // A true published flag adds 2 bytes: one tag byte and one value byte.
            size += CodedOutputByteBufferNano.computeBoolSize(11, this.published);
        }
        if (!this.topic.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.topic);
        }
        if (!this.category.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(13, this.category);
        }
        // Each sentence adds its tag byte, its length varint and its own size; a 120-byte sentence
        // adds 1 + 1 + 120 = 122, since 120 still fits in a one-byte varint.
        if (this.sentences != null && this.sentences.length > 0) {
            for (int i = 0; i < this.sentences.length; i++) {
                if (this.sentences[i] != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(14, this.sentences[i]);
                }
            }
        }
        return size;
    }

    /**
     * Tags equal field number * 8 plus wire type, so 16 is field 2 as a varint and 114 is field 14
     * as a length-delimited message; each matched case overwrites or merges, so input order does
     * not matter.
     */
    @Override
    public DubWork mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // 0 from readTag means the input is exhausted.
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
                case 66:
                    this.subTitle = input.readString();
                    break;
                case 74:
                    // A repeated field 9 merges into the AudioStruct already present rather than
                    // replacing it.
                    if (this.video == null) {
                        this.video = new AudioStruct();
                    }
                    input.readMessage(this.video);
                    break;
                case 82:
                    // The same holds for field 10: a second DubScore record merges into the first.
                    if (this.dubScore == null) {
                        this.dubScore = new DubScore();
                    }
                    input.readMessage(this.dubScore);
                    break;
                // Tag 88 is field 11 as a varint (11 * 8 + 0).
                case 88:
                    this.published = input.readBool();
                    break;
                case 98:
                    this.topic = input.readString();
                    break;
                case 106:
                    this.category = input.readString();
                    break;
                case 114: {
                    // Counts this tag and the identical tags right after it, then rewinds, so the
                    // new array is sized once for the whole run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 114);
                    // Current sentences stay first; a message holding 1 sentence that reads a run
                    // of 2 ends with 3, the new ones at indexes 1 and 2.
                    int i = this.sentences == null ? 0 : this.sentences.length;
                    DubSentence[] newArray = new DubSentence[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.sentences, 0, newArray, 0, i);
                    }
                    // All but the last new sentence are followed by readTag, consuming the next
                    // tag 114 already counted; the last skips it, so the outer loop reads the tag
                    // after the run.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new DubSentence();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new DubSentence();
                    input.readMessage(newArray[i]);
                    this.sentences = newArray;
                    break;
                }
                default:
                    // Unknown fields are skipped and dropped; false comes back only for an
                    // end-group tag, which stops parsing here.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a full byte array into a new work, throwing InvalidProtocolBufferNanoException on
     * invalid bytes.
     */
    public static DubWork parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DubWork(), data);
    }

    /**
     * Reads into a new work from the stream's current position until the input ends or an
     * end-group tag.
     */
    public static DubWork parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new DubWork().mergeFrom(input);
    }
}
