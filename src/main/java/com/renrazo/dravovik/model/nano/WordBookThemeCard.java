/**
 * One word book offered on the word tutor's first-use page (RespOfWordPackageChoose.themeCardList):
 * id (1), title (2), description (3), coverUrl (4).
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class WordBookThemeCard extends MessageNano {
    /**
     * Shared zero-length array, created lazily under the nano library's lock with a double check.
     */
    private static volatile WordBookThemeCard[] _emptyArray;

    public static WordBookThemeCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WordBookThemeCard[0];
                }
            }
        }
        return _emptyArray;
    }

    private long id_;
    private String title_;
    private String description_;
    private String coverUrl_;

    public long getId() {
        return id_;
    }

    public WordBookThemeCard setId(long value) {
        id_ = value;
        return this;
    }

    public String getTitle() {
        return title_;
    }

    public WordBookThemeCard setTitle(String value) {
        title_ = value;
        return this;
    }

    public String getDescription() {
        return description_;
    }

    public WordBookThemeCard setDescription(String value) {
        description_ = value;
        return this;
    }

    public String getCoverUrl() {
        return coverUrl_;
    }

    public WordBookThemeCard setCoverUrl(String value) {
        coverUrl_ = value;
        return this;
    }

    public WordBookThemeCard() {
        clear();
    }

    public WordBookThemeCard clear() {
        // Resets every field to its default: 0 for the id and the empty string for the text
        // fields. writeTo and computeSerializedSize treat these defaults as absent.
        id_ = 0L;
        title_ = "";
        description_ = "";
        coverUrl_ = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields that hold their default are not written. computeSerializedSize applies the same
        // checks, so its count matches the bytes written here.
        if (id_ != 0L) {
            output.writeInt64(1, id_);
        }
        if (!title_.equals("")) {
            output.writeString(2, title_);
        }
        if (!description_.equals("")) {
            output.writeString(3, description_);
        }
        if (!coverUrl_.equals("")) {
            output.writeString(4, coverUrl_);
        }
        // The base class writes after the known fields.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (id_ != 0L) {
            // For example, an id of 5 takes 2 bytes: one tag byte (8) and one varint byte.
            size += CodedOutputByteBufferNano.computeInt64Size(1, id_);
        }
        if (!title_.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, title_);
        }
        if (!description_.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, description_);
        }
        if (!coverUrl_.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, coverUrl_);
        }
        return size;
    }

    @Override
    public WordBookThemeCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each tag is the field number shifted left by 3, ORed with the wire type. 8 is field
            // 1 as a varint, and 18, 26 and 34 are fields 2, 3 and 4, each length-delimited.
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    // If a field appears more than once, each read overwrites the last, so the
                    // final occurrence wins.
                    id_ = input.readInt64();
                    break;
                }
                case 18: {
                    title_ = input.readString();
                    break;
                }
                case 26: {
                    description_ = input.readString();
                    break;
                }
                case 34: {
                    coverUrl_ = input.readString();
                    break;
                }
                default:
                    // Unknown fields are skipped. If one cannot be skipped, parsing stops with the
                    // fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static WordBookThemeCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Reads the whole array into a fresh card, reporting bad input as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new WordBookThemeCard(), data);
    }

    public static WordBookThemeCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WordBookThemeCard().mergeFrom(input);
    }
}
