/*
 * Carries two strings, two int32 values and two repeated string lists as a protobuf nano message.
 * Scalars are written only when they differ from "" or 0, while each list entry gets its own tag.
 * computeSerializedSize mirrors writeTo step for step, so the two must change together. mergeFrom
 * overwrites scalars but appends list entries to whatever the arrays already hold, so parsing into
 * a reused instance without clear() makes the lists grow.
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
 * Fields: text (1), buttonText (2), minLevel (3), maxLevel (4), levelNames (5), levelDescriptions (6).
 */
public final class PlanStudyAim extends MessageNano {
    private static volatile PlanStudyAim[] _emptyArray;
    public String text;
    public String buttonText;
    public int minLevel;
    public int maxLevel;
    public String[] levelNames;
    public String[] levelDescriptions;

    public static PlanStudyAim[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PlanStudyAim[0];
                }
            }
        }
        return _emptyArray;
    }

    public PlanStudyAim() {
        clear();
    }

    public PlanStudyAim clear() {
        this.text = "";
        this.buttonText = "";
        this.minLevel = 0;
        this.maxLevel = 0;
        // Starting from the library's shared empty array keeps both lists non-null after clear.
        this.levelNames = WireFormatNano.EMPTY_STRING_ARRAY;
        this.levelDescriptions = WireFormatNano.EMPTY_STRING_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.text.equals("")) {
            output.writeString(1, this.text);
        }
        if (!this.buttonText.equals("")) {
            output.writeString(2, this.buttonText);
        }
        // Zero is the default and is not written, so a parsed message cannot tell an explicit 0
        // from an absent value. Negative values are written and, as int32 varints, take 10 bytes.
        if (this.minLevel != 0) {
            output.writeInt32(3, this.minLevel);
        }
        if (this.maxLevel != 0) {
            output.writeInt32(4, this.maxLevel);
        }
        // Each non-null entry becomes its own field-5 record. A null entry is skipped without
        // notice, so the parsed array can be shorter than the one written.
        if (this.levelNames != null) {
            for (String e : this.levelNames) {
                if (e != null) {
                    output.writeString(5, e);
                }
            }
        }
        if (this.levelDescriptions != null) {
            for (String e : this.levelDescriptions) {
                if (e != null) {
                    output.writeString(6, e);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.text.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
        }
        if (!this.buttonText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.buttonText);
        }
        // For example, minLevel 5 adds 2 bytes: one for tag 24 and one for the varint.
        if (this.minLevel != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.minLevel);
        }
        if (this.maxLevel != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.maxLevel);
        }
        if (this.levelNames != null) {
            for (String e : this.levelNames) {
                if (e != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(5, e);
                }
            }
        }
        if (this.levelDescriptions != null) {
            for (String e : this.levelDescriptions) {
                if (e != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(6, e);
                }
            }
        }
        return size;
    }

    @Override
    public PlanStudyAim mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.text = input.readString();
                    break;
                case 18:
                    this.buttonText = input.readString();
                    break;
                // Tags 24 and 32 are fields 3 and 4 with varint wire type 0.
                case 24:
                    this.minLevel = input.readInt32();
                    break;
                case 32:
                    this.maxLevel = input.readInt32();
                    break;
                case 42: {
                    // The library counts how many consecutive field-5 records start here without
                    // consuming them, so the array can be sized once. For example, with 2 existing
                    // names and 3 upcoming records, arrayLength is 3, newArray has 5 slots, and
                    // indices 2 to 4 are filled.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.levelNames == null ? 0 : this.levelNames.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.levelNames, 0, newArray, 0, i);
                    }
                    // Each element except the last is followed by reading the next tag, which is
                    // the already-counted repeat of tag 42. The last element leaves the following
                    // tag for the outer loop to read.
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readString();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readString();
                    this.levelNames = newArray;
                    break;
                }
                case 50: {
                    // Uses the same append scheme as levelNames, counting consecutive tag-50
                    // records.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    int i = this.levelDescriptions == null ? 0 : this.levelDescriptions.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.levelDescriptions, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readString();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readString();
                    this.levelDescriptions = newArray;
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

    /**
     * Parses a whole byte array into a fresh instance. Malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static PlanStudyAim parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PlanStudyAim(), data);
    }
}
