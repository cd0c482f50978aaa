/*
 * Represents an example block, an optional title string (field 1) and a repeated list of sentences
 * (field 2), in protocol buffer nano form. The title's presence lives in the low bit of
 * bitField0_. setTitle and mergeFrom raise that bit, clearTitle and clear drop it, and
 * serialization and equals both read it. Sentences start as the shared empty array. mergeFrom
 * extends them one run of consecutive entries at a time, and writeTo writes them in array order,
 * leaving out nulls.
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
 * Fields: title (1), sentences (2).
 */
public final class LessonExampleResponse extends MessageNano {
    private static volatile LessonExampleResponse[] _emptyArray;
    /**
     * Only bit 1 is used, for title_.
     */
    private int bitField0_;
    private String title_;
    public Sentence[] sentences;

    public static LessonExampleResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonExampleResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public LessonExampleResponse setTitle(String value) {
        // A null title is refused, because the other methods call methods on title_ without a null
        // check.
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

    public LessonExampleResponse clearTitle() {
        this.title_ = "";
        // Drops bit 1 only; -2 has every bit set except the lowest.
        this.bitField0_ &= -2;
        return this;
    }

    public LessonExampleResponse() {
        clear();
    }

    public LessonExampleResponse clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        // Never null after clear; every instance shares this zero-length array until a sentence is
        // parsed or assigned.
        this.sentences = Sentence.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LessonExampleResponse)) {
            return false;
        }
        LessonExampleResponse that = (LessonExampleResponse) o;
        // Both bits must match, so after setTitle("") the message no longer equals a fresh one,
        // even though both titles are empty.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if (!InternalNano.equals(this.sentences, that.sentences)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + InternalNano.hashCode(this.sentences);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        // Null slots are skipped, so writing the message and parsing it again drops them and gives
        // a shorter array.
        if (this.sentences != null && this.sentences.length > 0) {
            for (int i = 0; i < this.sentences.length; i++) {
                Sentence element = this.sentences[i];
                if (element != null) {
                    output.writeMessage(2, element);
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
        // Mirrors writeTo exactly, so the size reserved by an enclosing writeMessage equals the
        // bytes written.
        if (this.sentences != null && this.sentences.length > 0) {
            for (int i = 0; i < this.sentences.length; i++) {
                Sentence element = this.sentences[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public LessonExampleResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited; a later title overwrites an earlier one.
                case 10:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18: {
                    // The number of tag-18 entries in the current consecutive run, at least 1
                    // because one tag was just read; the input position is not moved.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.sentences == null ? 0 : this.sentences.length;
                    // For example, a parse that already produced 1 sentence and now meets a run of
                    // 2 allocates 3 slots and copies index 0. It reads index 1 along with the tag
                    // that follows it, then reads index 2 alone.
                    Sentence[] newArray = new Sentence[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.sentences, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Sentence();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Sentence();
                    input.readMessage(newArray[i]);
                    this.sentences = newArray;
                    break;
                }
                default:
                    // parseUnknownField skips the field's value; false means an end-group tag,
                    // which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Creates a fresh instance on each call, so separate parses share no state.
     */
    public static LessonExampleResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonExampleResponse(), data);
    }

    public static LessonExampleResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonExampleResponse().mergeFrom(input);
    }
}
