/*
 * Carries three repeated fields in protobuf nano form: grid and path as arrays of GridPoint
 * messages, and word as an array of strings. There are no presence bits; a field is absent when
 * its array is empty. mergeFrom appends each run of entries to whatever the arrays already hold,
 * so merging twice accumulates. writeTo and computeSerializedSize walk the arrays in the same
 * order and skip null elements alike, and equals and hashCode compare all three arrays through
 * InternalNano.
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
 * Fields: grid (1), path (2), word (3).
 */
public final class GridSpellInfo extends MessageNano {
    private static volatile GridSpellInfo[] _emptyArray;
    /**
     * Set to the shared empty GridPoint array by clear(); callers may assign arrays with null
     * elements, which are not serialized.
     */
    public GridPoint[] grid;
    public GridPoint[] path;
    public String[] word;

    public static GridSpellInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GridSpellInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public GridSpellInfo() {
        clear();
    }

    public GridSpellInfo clear() {
        this.grid = GridPoint.emptyArray();
        this.path = GridPoint.emptyArray();
        // WireFormatNano.EMPTY_STRING_ARRAY is a shared zero-length constant, so a cleared message
        // allocates no arrays.
        this.word = WireFormatNano.EMPTY_STRING_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GridSpellInfo)) {
            return false;
        }
        GridSpellInfo that = (GridSpellInfo) o;
        // Arrays are compared in field order; the first difference returns false.
        if (!InternalNano.equals(this.grid, that.grid)) {
            return false;
        }
        if (!InternalNano.equals(this.path, that.path)) {
            return false;
        }
        if (!InternalNano.equals(this.word, that.word)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Each array's hash is folded in with the usual 31 multiplier, in the same order as
        // equals, so equal messages hash equally.
        result = 31 * result + InternalNano.hashCode(this.grid);
        result = 31 * result + InternalNano.hashCode(this.path);
        result = 31 * result + InternalNano.hashCode(this.word);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each non-null element becomes its own field 1 record; null entries are dropped, so an
        // array of 3 with one null reads back as 2 points.
        if (this.grid != null && this.grid.length > 0) {
            for (int i = 0; i < this.grid.length; i++) {
                GridPoint element = this.grid[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.path != null && this.path.length > 0) {
            for (int i = 0; i < this.path.length; i++) {
                GridPoint element = this.path[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (this.word != null && this.word.length > 0) {
            for (int i = 0; i < this.word.length; i++) {
                String element = this.word[i];
                if (element != null) {
                    output.writeString(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Counts exactly the records writeTo emits, under the same null and length checks.
        int size = super.computeSerializedSize();
        if (this.grid != null && this.grid.length > 0) {
            for (int i = 0; i < this.grid.length; i++) {
                GridPoint element = this.grid[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.path != null && this.path.length > 0) {
            for (int i = 0; i < this.path.length; i++) {
                GridPoint element = this.path[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (this.word != null && this.word.length > 0) {
            for (int i = 0; i < this.word.length; i++) {
                String element = this.word[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public GridSpellInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited. With 4 points already held and a run of 2
                // incoming, the new array has 6 slots, the loop fills slot 4 and reads the next
                // tag, and slot 5 is filled after the loop.
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.grid == null ? 0 : this.grid.length;
                    GridPoint[] newArray = new GridPoint[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.grid, 0, newArray, 0, i);
                    }
                    // The loop bound newArray.length - 1 keeps the last entry for after the loop,
                    // so the tag following the run is not consumed here but by the outer readTag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new GridPoint();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new GridPoint();
                    input.readMessage(newArray[i]);
                    this.grid = newArray;
                    break;
                }
                // Tag 18 is field 2; path entries are appended the same way as grid.
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.path == null ? 0 : this.path.length;
                    GridPoint[] newArray = new GridPoint[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.path, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new GridPoint();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new GridPoint();
                    input.readMessage(newArray[i]);
                    this.path = newArray;
                    break;
                }
                // Tag 26 is field 3; strings are read directly, with no message object per entry.
                case 26: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.word == null ? 0 : this.word.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.word, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.word = newArray;
                    break;
                }
                // Skips any other tag's payload; an end-group tag returns false and ends the
                // merge.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a full byte array into a new instance and throws InvalidProtocolBufferNanoException
     * on malformed bytes.
     */
    public static GridSpellInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GridSpellInfo(), data);
    }

    public static GridSpellInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GridSpellInfo().mergeFrom(input);
    }
}
