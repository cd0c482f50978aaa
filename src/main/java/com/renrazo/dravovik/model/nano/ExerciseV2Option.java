/*
 * Holds one answer option of an exercise as a protobuf nano message: an optional nested
 * AudioStruct plus the strings text and imgUrl. The strings are private and tracked by bits 1 and
 * 2 of bitField0_, which the setters and mergeFrom set and the clear methods reset. writeTo and
 * computeSerializedSize emit a string only when its bit is set, so an explicitly set empty string
 * is still written. The setters reject null, which lets equals and hashCode call methods on the
 * strings without null checks.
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
 * Fields: media (1), text (2), imgUrl (3).
 */
public final class ExerciseV2Option extends MessageNano {
    private static volatile ExerciseV2Option[] _emptyArray;
    private int bitField0_;
    public AudioStruct media;
    /**
     * Kept non-null: clear() stores "", setText rejects null and mergeFrom stores the result of
     * readString.
     */
    private String text_;
    private String imgUrl_;

    public static ExerciseV2Option[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseV2Option[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getText() {
        return this.text_;
    }

    public ExerciseV2Option setText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.text_ = value;
        // Marks text as present so writeTo emits it even when value is "".
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasText() {
        return (this.bitField0_ & 1) != 0;
    }

    public ExerciseV2Option clearText() {
        this.text_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getImgUrl() {
        return this.imgUrl_;
    }

    public ExerciseV2Option setImgUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.imgUrl_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasImgUrl() {
        return (this.bitField0_ & 2) != 0;
    }

    public ExerciseV2Option clearImgUrl() {
        this.imgUrl_ = "";
        // -3 is ~2, so only the imgUrl bit is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public ExerciseV2Option() {
        clear();
    }

    public ExerciseV2Option clear() {
        this.bitField0_ = 0;
        this.media = null;
        this.text_ = "";
        this.imgUrl_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExerciseV2Option)) {
            return false;
        }
        ExerciseV2Option that = (ExerciseV2Option) o;
        if (this.media == null ? that.media != null : !this.media.equals(that.media)) {
            return false;
        }
        // An unset text and one set to "" both hold "" but differ here because their bits differ.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.text_.equals(that.text_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.imgUrl_.equals(that.imgUrl_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + (this.media == null ? 0 : this.media.hashCode());
        // Hashes only the string values; equal messages have equal values, so this stays
        // consistent with equals.
        result = 31 * result + this.text_.hashCode();
        result = 31 * result + this.imgUrl_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.media != null) {
            output.writeMessage(1, this.media);
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(2, this.text_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(3, this.imgUrl_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.media != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.media);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.text_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.imgUrl_);
        }
        return size;
    }

    @Override
    public ExerciseV2Option mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 10, 18 and 26 are fields 1, 2 and 3 in length-delimited form; a second
                // media entry merges into the first rather than replacing it.
                case 10:
                    if (this.media == null) {
                        this.media = new AudioStruct();
                    }
                    input.readMessage(this.media);
                    break;
                // The last text seen wins, and its bit is set even if the string is empty.
                case 18:
                    this.text_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 26:
                    this.imgUrl_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Unknown fields are skipped; a false result, as for an end-group tag, ends
                    // parsing here.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ExerciseV2Option parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ExerciseV2Option(), data);
    }

    public static ExerciseV2Option parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ExerciseV2Option().mergeFrom(input);
    }
}
