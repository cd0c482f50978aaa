/*
 * Carries a video's card fields, its media as a nested AudioStruct, a list of DubSentence lines
 * and a list of keyword strings as one protobuf nano message. writeTo emits the fields in number
 * order, skipping strings still "", a null video and null array entries, and computeSerializedSize
 * mirrors those tests so the two agree byte for byte. mergeFrom overwrites scalar and string
 * fields and merges a repeated video field into the AudioStruct already held. It appends incoming
 * sentences and keywords to the arrays already held, so parsing into a non-empty message grows the
 * lists rather than replacing them.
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
 * A dubbing video (lesson): the list card fields, and in the detail its media, lines, key words and track fields.
 * Fields: videoId (1), title (2), coverUrl (3), schema (4), video (5), sentences (6), topic (7), category (8), subTitle (9), keywords (10).
 */
public final class DubVideo extends MessageNano {
    /**
     * Lazily built zero-length array shared by every caller of emptyArray.
     */
    private static volatile DubVideo[] _emptyArray;
    public long videoId;
    public String title;
    public String coverUrl;
    public String schema;
    /**
     * Null means no media; clear resets it to null, and writeTo then omits field 5.
     */
    public AudioStruct video;
    /**
     * Non-null after clear, which sets the shared array from DubSentence.emptyArray; a null passed
     * to setSentences is tolerated by writeTo and computeSerializedSize, and mergeFrom treats it
     * as empty.
     */
    public DubSentence[] sentences;
    public String topic;
    public String category;
    public String subTitle;
    /**
     * Starts as the library's shared empty string array; mergeFrom copies into a new, longer
     * array, so an array passed to setKeywords is not modified by parsing.
     */
    public String[] keywords;

    public long getVideoId() {
        return this.videoId;
    }

    public DubVideo setVideoId(long value) {
        this.videoId = value;
        return this;
    }

    public String getTitle() {
        return this.title;
    }

    public DubVideo setTitle(String value) {
        this.title = value;
        return this;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public DubVideo setCoverUrl(String value) {
        this.coverUrl = value;
        return this;
    }

    public String getSchema() {
        return this.schema;
    }

    public DubVideo setSchema(String value) {
        this.schema = value;
        return this;
    }

    public AudioStruct getVideo() {
        return this.video;
    }

    public DubVideo setVideo(AudioStruct value) {
        this.video = value;
        return this;
    }

    public DubSentence[] getSentences() {
        return this.sentences;
    }

    /**
     * Stores the caller's array itself, so later changes to that array show up in what writeTo
     * emits.
     */
    public DubVideo setSentences(DubSentence[] value) {
        this.sentences = value;
        return this;
    }

    public String getTopic() {
        return this.topic;
    }

    public DubVideo setTopic(String value) {
        this.topic = value;
        return this;
    }

    public String getCategory() {
        return this.category;
    }

    public DubVideo setCategory(String value) {
        this.category = value;
        return this;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public DubVideo setSubTitle(String value) {
        this.subTitle = value;
        return this;
    }

    public String[] getKeywords() {
        return this.keywords;
    }

    public DubVideo setKeywords(String[] value) {
        this.keywords = value;
        return this;
    }

    /**
     * Double-checked lazy init under the library-wide lock; the volatile field makes the finished
     * array visible to threads that skip the lock.
     */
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

    /**
     * Restores the defaults writeTo skips, drops the media and sets both lists to shared empty
     * arrays, so a cleared message encodes to nothing.
     */
    public DubVideo clear() {
        this.videoId = 0L;
        this.title = "";
        this.coverUrl = "";
        this.schema = "";
        this.video = null;
        this.sentences = DubSentence.emptyArray();
        this.topic = "";
        this.category = "";
        this.subTitle = "";
        this.keywords = WireFormatNano.EMPTY_STRING_ARRAY;
        // -1 forces the next size request to recompute after the reset.
        this.cachedSize = -1;
        return this;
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
        // The nested message is written with a length prefix taken from its own serialized size.
        if (this.video != null) {
            output.writeMessage(5, this.video);
        }
        // Each non-null sentence becomes its own field-6 record, so three sentences give three
        // records with the same tag; null entries are skipped without shifting the others.
        if (this.sentences != null && this.sentences.length > 0) {
            for (int i = 0; i < this.sentences.length; i++) {
                if (this.sentences[i] != null) {
                    output.writeMessage(6, this.sentences[i]);
                }
            }
        }
        if (!this.topic.equals("")) {
            output.writeString(7, this.topic);
        }
        if (!this.category.equals("")) {
            output.writeString(8, this.category);
        }
        if (!this.subTitle.equals("")) {
            output.writeString(9, this.subTitle);
        }
        // Keywords follow the same rule: one field-10 string per non-null entry, an empty string
        // included, since only null entries are skipped.
        if (this.keywords != null && this.keywords.length > 0) {
            for (int i = 0; i < this.keywords.length; i++) {
                if (this.keywords[i] != null) {
                    output.writeString(10, this.keywords[i]);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must keep the same conditions as writeTo; a mismatch would give the enclosing message a
        // wrong length prefix for this one.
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
        if (this.video != null) {
            // computeMessageSize counts the tag, the length varint and the AudioStruct's own size.
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.video);
        }
        // Each sentence pays its tag and length prefix separately: two sentences of 10 bytes each
        // add 2 × (1 + 1 + 10) = 24 bytes.
        if (this.sentences != null && this.sentences.length > 0) {
            for (int i = 0; i < this.sentences.length; i++) {
                if (this.sentences[i] != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(6, this.sentences[i]);
                }
            }
        }
        if (!this.topic.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.topic);
        }
        if (!this.category.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.category);
        }
        if (!this.subTitle.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.subTitle);
        }
        if (this.keywords != null && this.keywords.length > 0) {
            for (int i = 0; i < this.keywords.length; i++) {
                if (this.keywords[i] != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(10, this.keywords[i]);
                }
            }
        }
        return size;
    }

    /**
     * Fields may arrive in any order and may repeat; scalar and string fields keep the last value
     * read.
     */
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
                // A second field 5 in the input merges into the AudioStruct already held instead
                // of replacing it.
                case 42:
                    if (this.video == null) {
                        this.video = new AudioStruct();
                    }
                    input.readMessage(this.video);
                    break;
                // Tag 50 is field 6 as a length-delimited message (6 * 8 + 2).
                case 50: {
                    // Counts this tag plus every identical tag that directly follows, then
                    // rewinds, so a run of consecutive sentences is read into an array sized once.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    // Existing sentences stay ahead of the new ones: with 2 held and 3 arriving,
                    // newArray has 5 slots, and the new ones fill slots 2, 3 and 4.
                    int i = this.sentences == null ? 0 : this.sentences.length;
                    DubSentence[] newArray = new DubSentence[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.sentences, 0, newArray, 0, i);
                    }
                    // Each sentence but the last is followed by a readTag that consumes the next
                    // tag 50 already counted; the last is read without it, so the main loop's
                    // readTag sees the field after the run.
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
                case 58:
                    this.topic = input.readString();
                    break;
                case 66:
                    this.category = input.readString();
                    break;
                case 74:
                    this.subTitle = input.readString();
                    break;
                // Tag 82 is field 10 as a length-delimited string (10 * 8 + 2); the same count,
                // copy and append steps as for sentences apply.
                case 82: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                    int i = this.keywords == null ? 0 : this.keywords.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.keywords, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.keywords = newArray;
                    break;
                }
                default:
                    // Unknown fields are skipped and not kept; a false result means an end-group
                    // tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a complete byte array; InvalidProtocolBufferNanoException reports bytes that are not
     * a valid encoding.
     */
    public static DubVideo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DubVideo(), data);
    }

    public static DubVideo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new DubVideo().mergeFrom(input);
    }
}
