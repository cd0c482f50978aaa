/*
 * Holds a title and a repeated list of Manuscript messages and moves them to and from the nano
 * protobuf wire format. The constructor runs clear(), so a new instance has an empty title, the
 * shared empty Manuscript array and an unknown cached size. writeTo and computeSerializedSize skip
 * the same values, which keeps the computed size equal to the bytes written. mergeFrom reads tags
 * until the input ends and appends to the list, and both parseFrom methods start from a new
 * instance. No presence bits are kept, so an empty title and an unset one look the same.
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
 * A block of the essential module: its title and its sentences.
 * Fields: title (1), sentenceList (2).
 */
public final class EssentialModule extends MessageNano {
    /**
     * Shared zero-length array, created lazily under the library's lock; volatile so the
     * double-checked null test in emptyArray sees a fully built array.
     */
    private static volatile EssentialModule[] _emptyArray;
    public String title;
    public Manuscript[] sentenceList;

    public static EssentialModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new EssentialModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public EssentialModule() {
        clear();
    }

    public EssentialModule clear() {
        this.title = "";
        this.sentenceList = Manuscript.emptyArray();
        // -1 marks the serialized size as not yet computed, so the next size query recalculates it
        // after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A null or empty title writes nothing. A title of "abc" takes 5 bytes: one tag byte, one
        // length byte and three characters.
        if (this.title != null && !this.title.equals("")) {
            output.writeString(1, this.title);
        }
        if (this.sentenceList != null) {
            for (Manuscript element : this.sentenceList) {
                // Null slots are skipped here and in computeSerializedSize alike, so the size
                // still matches the output.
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
        if (this.title != null && !this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
        }
        if (this.sentenceList != null) {
            for (Manuscript element : this.sentenceList) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public EssentialModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.title = input.readString();
                    break;
                case 18: {
                    // Tag 18 is field 2, length-delimited. The library counts the run of
                    // consecutive tag-18 entries and returns the input to where it was, so the
                    // array grows once per run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.sentenceList == null ? 0 : this.sentenceList.length;
                    Manuscript[] newArray = new Manuscript[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.sentenceList, 0, newArray, 0, i);
                    }
                    // Each pass reads one Manuscript and then consumes the next tag, which the
                    // count showed is 18 again. The last entry is read after the loop, so the tag
                    // that follows it is left for the outer readTag. For example, 2 existing
                    // entries and a run of 3 give length 5: slots 2 and 3 are filled in the loop
                    // and slot 4 after it.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Manuscript();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Manuscript();
                    input.readMessage(newArray[i]);
                    this.sentenceList = newArray;
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static EssentialModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Malformed bytes surface as InvalidProtocolBufferNanoException instead of a partly filled
        // result.
        return MessageNano.mergeFrom(new EssentialModule(), data);
    }

    public static EssentialModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new EssentialModule().mergeFrom(input);
    }
}
