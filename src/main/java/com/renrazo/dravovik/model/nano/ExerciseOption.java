/*
 * Describes one exercise option: an int32 isTipWord and four optional strings (text, image,
 * audioUrl, vid), encoded in the nano protobuf format. Each field's presence is a bit in
 * bitField0_, with values 1 through 16 in field order. Setters and mergeFrom set the bit, and only
 * flagged fields are written or counted in the size, in field-number order. equals requires
 * matching flags and values for each field, while hashCode mixes values only. The string setters
 * reject null, so the string fields always hold a string.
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
 * Fields: isTipWord (1), text (2), image (3), audioUrl (4), vid (5): an audio option's clip.
 */
public final class ExerciseOption extends MessageNano {
    private static volatile ExerciseOption[] _emptyArray;
    /**
     * Presence flags: 1 is isTipWord, 2 is text, 4 is image, 8 is audioUrl and 16 is vid.
     */
    private int bitField0_;
    private int isTipWord_;
    private String text_;
    private String image_;
    private String audioUrl_;
    private String vid_;

    public static ExerciseOption[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseOption[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getIsTipWord() {
        return this.isTipWord_;
    }

    public ExerciseOption setIsTipWord(int value) {
        // Any int is accepted. Setting it to 0 still marks it present, so the 0 is written out
        // rather than dropped.
        this.isTipWord_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasIsTipWord() {
        return (this.bitField0_ & 1) != 0;
    }

    public ExerciseOption clearIsTipWord() {
        this.isTipWord_ = 0;
        // -2 is every bit except 1, so only the isTipWord flag drops. clearText and clearImage use
        // -3 and -5 for bits 2 and 4.
        this.bitField0_ &= -2;
        return this;
    }

    public String getText() {
        return this.text_;
    }

    public ExerciseOption setText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.text_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasText() {
        return (this.bitField0_ & 2) != 0;
    }

    public ExerciseOption clearText() {
        this.text_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getImage() {
        return this.image_;
    }

    public ExerciseOption setImage(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.image_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasImage() {
        return (this.bitField0_ & 4) != 0;
    }

    public ExerciseOption clearImage() {
        this.image_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getAudioUrl() {
        return this.audioUrl_;
    }

    /**
     * Marks bit 8. In this class only clear() removes that bit again, and bit 16 for vid works the
     * same way.
     */
    public ExerciseOption setAudioUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.audioUrl_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public String getVid() {
        return this.vid_;
    }

    public ExerciseOption setVid(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.vid_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public ExerciseOption() {
        clear();
    }

    public ExerciseOption clear() {
        this.bitField0_ = 0;
        this.isTipWord_ = 0;
        this.text_ = "";
        this.image_ = "";
        this.audioUrl_ = "";
        this.vid_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExerciseOption)) {
            return false;
        }
        ExerciseOption that = (ExerciseOption) o;
        // Presence and value must both match. setIsTipWord(0) compared with a new instance fails
        // here even though both hold 0.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.isTipWord_ == that.isTipWord_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.text_.equals(that.text_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.image_.equals(that.image_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.audioUrl_.equals(that.audioUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.vid_.equals(that.vid_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // The int goes into the hash as is, and the strings add their String hash codes, each step
        // multiplied by 31.
        result = 31 * result + this.isTipWord_;
        result = 31 * result + this.text_.hashCode();
        result = 31 * result + this.image_.hashCode();
        result = 31 * result + this.audioUrl_.hashCode();
        result = 31 * result + this.vid_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // Tag 8 is a varint. A value of 1 takes 2 bytes, one for the tag and one for the
            // value, while a negative value is sign-extended to a 10-byte varint.
            output.writeInt32(1, this.isTipWord_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.text_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.image_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.audioUrl_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(5, this.vid_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each check mirrors writeTo, so the size matches the bytes written. For text "hi" the
        // bit-2 branch adds 4: one tag byte, one length byte and two characters.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.isTipWord_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.text_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.image_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.audioUrl_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.vid_);
        }
        return size;
    }

    @Override
    public ExerciseOption mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with the varint wire type. Tags 18, 26, 34 and 42 are fields 2
                // to 5, each length-delimited. A later occurrence of the same tag overwrites the
                // earlier value.
                case 8:
                    this.isTipWord_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.text_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.image_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.audioUrl_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 42:
                    this.vid_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                default:
                    // Unknown tags are skipped. A false result, given for an end-group tag, stops
                    // parsing and returns what was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ExerciseOption parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ExerciseOption(), data);
    }

    public static ExerciseOption parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ExerciseOption().mergeFrom(input);
    }
}
