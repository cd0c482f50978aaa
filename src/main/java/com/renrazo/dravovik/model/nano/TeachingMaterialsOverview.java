/*
 * Holds a repeated list of Label messages (field 1), a tip string (field 2) and one optional
 * TeachingMaterialLevelData (field 3), which in turn nests units, lessons and an exam. writeTo and
 * computeSerializedSize walk the fields in the same order and apply the same skip rules. mergeFrom
 * appends runs of labels and merges repeated field-3 data into one level instance.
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
 * Fields: labels (1), tip (2), data (3).
 */
public final class TeachingMaterialsOverview extends MessageNano {
    private static volatile TeachingMaterialsOverview[] _emptyArray;
    /**
     * Never null after clear(); null elements are skipped on write.
     */
    public Label[] labels;
    public String tip;
    /**
     * When this is null, no level data is written.
     */
    public TeachingMaterialLevelData data;

    public static TeachingMaterialsOverview[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TeachingMaterialsOverview[0];
                }
            }
        }
        return _emptyArray;
    }

    public TeachingMaterialsOverview() {
        clear();
    }

    public TeachingMaterialsOverview clear() {
        this.labels = Label.emptyArray();
        this.tip = "";
        this.data = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.labels != null) {
            for (Label e : this.labels) {
                if (e != null) {
                    output.writeMessage(1, e);
                }
            }
        }
        // An empty tip is omitted, so readers see it as the default empty string set by clear().
        if (!this.tip.equals("")) {
            output.writeString(2, this.tip);
        }
        if (this.data != null) {
            output.writeMessage(3, this.data);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.labels != null) {
            for (Label e : this.labels) {
                if (e != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, e);
                }
            }
        }
        if (!this.tip.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.tip);
        }
        if (this.data != null) {
            // Sizing the level message also sizes its units, lessons and exam, so this one call
            // covers the whole nested tree.
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.data);
        }
        return size;
    }

    @Override
    public TeachingMaterialsOverview mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Tag 10 is field 1 as a length-delimited message. Example: with 0 labels held
                    // and 4 in a row, the array has 4 slots; slots 0 to 2 are read in the loop and
                    // slot 3 after it.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.labels == null ? 0 : this.labels.length;
                    Label[] newArray = new Label[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.labels, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new Label();
                        input.readMessage(newArray[i]);
                        // Consumes the next tag-10, which the count guarantees is there; this is
                        // skipped for the final label.
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new Label();
                    input.readMessage(newArray[i]);
                    this.labels = newArray;
                    break;
                }
                case 18:
                    this.tip = input.readString();
                    break;
                case 26:
                    // An existing level object is reused, so a second field-3 entry merges into
                    // it: its unit list grows and its scalars take the newer values.
                    if (this.data == null) {
                        this.data = new TeachingMaterialLevelData();
                    }
                    input.readMessage(this.data);
                    break;
                default:
                    // Unknown tags are skipped; false stops parsing and keeps the fields read so
                    // far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh instance; malformed data throws
     * InvalidProtocolBufferNanoException.
     */
    public static TeachingMaterialsOverview parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TeachingMaterialsOverview(), data);
    }
}
