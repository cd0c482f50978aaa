/*
 * Holds a title string, a content string and a repeated list of Sentence messages in protobuf nano
 * form. The two strings track presence in bitField0_, so a string set to "" is still written while
 * an unset one is not; the Sentence array has no presence bit and is written one element at a
 * time. writeTo and computeSerializedSize check the same conditions in the same order, so the
 * computed size matches the bytes written, and mergeFrom appends parsed sentences to any already
 * held.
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
 * Fields: title (1), content (2), sentences (3: its example sentences).
 */
public final class Grammar extends MessageNano {
    private static volatile Grammar[] _emptyArray;
    /**
     * Presence bits: 1 for title, 2 for content.
     */
    private int bitField0_;
    private String title_;
    private String content_;

    public static Grammar[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Grammar[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Marks title present even for "", so it is serialized; null is rejected so the non-null
     * strings used by equals and hashCode stay non-null.
     */
    public Grammar setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public Grammar clearTitle() {
        this.title_ = "";
        // -2 is the complement of 1, so only the title bit is cleared; for example bits 3 become
        // 2.
        this.bitField0_ &= -2;
        return this;
    }

    public String getContent() {
        return this.content_;
    }

    public Grammar setContent(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.content_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasContent() {
        return (this.bitField0_ & 2) != 0;
    }

    public Grammar clearContent() {
        this.content_ = "";
        // -3 is the complement of 2, clearing only the content bit: 3 becomes 1.
        this.bitField0_ &= -3;
        return this;
    }

    /**
     * Set to the shared empty array by clear(); callers may assign arrays containing nulls, which
     * writeTo and computeSerializedSize skip.
     */
    public Sentence[] sentences;
    public Grammar() {
        clear();
    }

    public Grammar clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.content_ = "";
        sentences = Sentence.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Grammar)) {
            return false;
        }
        Grammar that = (Grammar) o;
        // A string differs if its presence bit differs or its text differs, so a title set to ""
        // is not equal to an unset title.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.content_.equals(that.content_))) {
            return false;
        }
        // Sentences are compared element by element through InternalNano.
        if (!InternalNano.equals(this.sentences, that.sentences)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.content_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.content_);
        }
        if (sentences != null) {
            for (Sentence element : sentences) {
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.content_);
        }
        if (sentences != null) {
            for (Sentence element : sentences) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public Grammar mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (length-delimited); 18 below is field 2.
                case 10:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.content_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                // Tag 26 is field 3. getRepeatedFieldArrayLength counts the consecutive entries
                // carrying this tag, starting with the one just read, and leaves the input where
                // it was, so the whole run is appended in one pass; for example 2 held sentences
                // and a run of 3 give a 5-slot array with slots 2 to 4 filled.
                case 26: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = sentences == null ? 0 : sentences.length;
                    Sentence[] newArray = new Sentence[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(sentences, 0, newArray, 0, i);
                    }
                    // Stopping one short of the end means each entry but the last also consumes
                    // the next tag 26 of the run; the last entry is read after the loop so the tag
                    // following it is left for the outer readTag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Sentence();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Sentence();
                    input.readMessage(newArray[i]);
                    sentences = newArray;
                    break;
                }
            }
        }
    }

    /**
     * Parses a complete byte array into a fresh Grammar, throwing
     * InvalidProtocolBufferNanoException on malformed bytes.
     */
    public static Grammar parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Grammar(), data);
    }

    public static Grammar parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Grammar().mergeFrom(input);
    }
}
