/*
 * Serializes and parses a protobuf nano message with four strings in fields 1 to 4: content,
 * title, schema and imageUrl. There are no presence bits. Here a field counts as present only when
 * its string is non-empty, so clear sets all four to "". writeTo and computeSerializedSize both
 * skip empty strings, and mergeFrom overwrites a field each time its tag appears.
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
 * A course banner under a spoken-training report.
 * Fields: content (1), title (2), schema (3), imageUrl (4).
 */
public final class SpecialCourseIntroItem extends MessageNano {
    private static volatile SpecialCourseIntroItem[] _emptyArray;
    /**
     * The fields are public and the setters assign directly without a null check; the writers call
     * equals on these values, so they expect non-null strings.
     */
    public String content;
    public String title;
    public String schema;
    public String imageUrl;

    public String getContent() {
        return this.content;
    }

    public SpecialCourseIntroItem setContent(String value) {
        this.content = value;
        return this;
    }

    public String getTitle() {
        return this.title;
    }

    public SpecialCourseIntroItem setTitle(String value) {
        this.title = value;
        return this;
    }

    public String getSchema() {
        return this.schema;
    }

    public SpecialCourseIntroItem setSchema(String value) {
        this.schema = value;
        return this;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public SpecialCourseIntroItem setImageUrl(String value) {
        this.imageUrl = value;
        return this;
    }

    public static SpecialCourseIntroItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SpecialCourseIntroItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public SpecialCourseIntroItem() {
        clear();
    }

    public SpecialCourseIntroItem clear() {
        // "" is both the default and the "absent" marker, so after clear nothing is written.
        this.content = "";
        this.title = "";
        this.schema = "";
        this.imageUrl = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // An empty string is not written, so setting a field to "" round-trips the same as leaving
        // it unset.
        if (!this.content.equals("")) {
            output.writeString(1, this.content);
        }
        if (!this.title.equals("")) {
            output.writeString(2, this.title);
        }
        if (!this.schema.equals("")) {
            output.writeString(3, this.schema);
        }
        if (!this.imageUrl.equals("")) {
            output.writeString(4, this.imageUrl);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Uses the same emptiness tests as writeTo, so the computed size matches the bytes
        // written.
        if (!this.content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
        }
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
        }
        if (!this.schema.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.schema);
        }
        if (!this.imageUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.imageUrl);
        }
        return size;
    }

    @Override
    public SpecialCourseIntroItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // The tags are fields 1 to 4, each length-delimited: 10, 18, 26 and 34 are n << 3
                // | 2 for n = 1 to 4.
                case 10:
                    this.content = input.readString();
                    break;
                case 18:
                    this.title = input.readString();
                    break;
                case 26:
                    this.schema = input.readString();
                    break;
                // If the same tag appears twice, the later value replaces the earlier one.
                case 34:
                    this.imageUrl = input.readString();
                    break;
                default:
                    // Other fields are skipped and not stored; a false result (end-group) ends the
                    // message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static SpecialCourseIntroItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SpecialCourseIntroItem(), data);
    }

    public static SpecialCourseIntroItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SpecialCourseIntroItem().mergeFrom(input);
    }
}
