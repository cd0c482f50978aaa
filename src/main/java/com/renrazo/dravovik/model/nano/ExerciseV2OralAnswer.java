/*
 * Holds the spoken answer of an exercise as a protobuf nano message: a text string with its own
 * presence bit and a repeated list of ItemEntry messages. clear() resets the text to "" with the
 * bit off and points the list at the shared empty array. The setter and mergeFrom set the bit;
 * writeTo and computeSerializedSize write the text only while the bit is on, then each non-null
 * list element as field 2. mergeFrom overwrites the text and appends to the list, so merging two
 * encoded messages concatenates their entries.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.renrazo.dravovik.feed.proto.ItemEntry;

import java.io.IOException;

/**
 * Fields: text (1), oralOosWords (2).
 */
public final class ExerciseV2OralAnswer extends MessageNano {
    private static volatile ExerciseV2OralAnswer[] _emptyArray;
    private int bitField0_;
    /**
     * Kept non-null by clear(), setText and mergeFrom, which equals and hashCode rely on.
     */
    private String text_;
    public ItemEntry[] oralOosWords;

    public static ExerciseV2OralAnswer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseV2OralAnswer[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getText() {
        return this.text_;
    }

    public ExerciseV2OralAnswer setText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.text_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasText() {
        return (this.bitField0_ & 1) != 0;
    }

    public ExerciseV2OralAnswer clearText() {
        this.text_ = "";
        // -2 is ~1, so only the presence bit is dropped.
        this.bitField0_ &= -2;
        return this;
    }

    public ExerciseV2OralAnswer() {
        clear();
    }

    public ExerciseV2OralAnswer clear() {
        this.bitField0_ = 0;
        this.text_ = "";
        this.oralOosWords = ItemEntry.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExerciseV2OralAnswer)) {
            return false;
        }
        ExerciseV2OralAnswer that = (ExerciseV2OralAnswer) o;
        // The bit and the string must both match, so an unset text differs from a text explicitly
        // set to "".
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.text_.equals(that.text_))) {
            return false;
        }
        if (!InternalNano.equals(this.oralOosWords, that.oralOosWords)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Hashes the text value but not its bit; equal messages share both, so this stays
        // consistent with equals.
        result = 31 * result + this.text_.hashCode();
        result = 31 * result + InternalNano.hashCode(this.oralOosWords);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Depends on the bit, not on the string being non-empty, so a text set to "" is still
        // written.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.text_);
        }
        if (this.oralOosWords != null && this.oralOosWords.length > 0) {
            for (int i = 0; i < this.oralOosWords.length; i++) {
                ItemEntry element = this.oralOosWords[i];
                // Null list slots are skipped, so they vanish on a round trip.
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
            size += CodedOutputByteBufferNano.computeStringSize(1, this.text_);
        }
        if (this.oralOosWords != null && this.oralOosWords.length > 0) {
            for (int i = 0; i < this.oralOosWords.length; i++) {
                ItemEntry element = this.oralOosWords[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public ExerciseV2OralAnswer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 in length-delimited form; the last text seen wins.
                case 10:
                    this.text_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18: {
                    // Counts the consecutive tag-18 entries starting here. Example: with two words
                    // already held and three entries on the wire, a 5-slot array gets the two old
                    // entries copied and three new ItemEntry objects. Each is parsed with
                    // readMessage and, except the last, followed by readTag to consume the next
                    // repeated tag.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.oralOosWords == null ? 0 : this.oralOosWords.length;
                    ItemEntry[] newArray = new ItemEntry[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.oralOosWords, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ItemEntry();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ItemEntry();
                    input.readMessage(newArray[i]);
                    this.oralOosWords = newArray;
                    break;
                }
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

    /**
     * Parses a whole byte array into a fresh message; malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static ExerciseV2OralAnswer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ExerciseV2OralAnswer(), data);
    }

    public static ExerciseV2OralAnswer parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ExerciseV2OralAnswer().mergeFrom(input);
    }
}
