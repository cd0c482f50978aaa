/*
 * Wraps a repeated list of EntranceV2 messages as field 1 and converts it to and from the protobuf
 * nano wire format. There are no scalar fields or presence bits: the array alone is the state,
 * written element by element and grown by appending during mergeFrom.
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
 * Fields: entrances (1).
 */
public final class EntranceGroup extends MessageNano {
    /**
     * Lazily created shared zero-length array returned by emptyArray(), guarded by double-checked
     * locking.
     */
    private static volatile EntranceGroup[] _emptyArray;
    /**
     * Reset to the shared empty EntranceV2 array by clear(); null elements are tolerated and
     * skipped when writing and sizing.
     */
    public EntranceV2[] entrances;

    public static EntranceGroup[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new EntranceGroup[0];
                }
            }
        }
        return _emptyArray;
    }

    public EntranceGroup() {
        clear();
    }

    public EntranceGroup clear() {
        // cachedSize is also set to -1 so a size computed before the reset is not reused.
        this.entrances = EntranceV2.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EntranceGroup)) {
            return false;
        }
        EntranceGroup that = (EntranceGroup) o;
        // Compares the arrays by length and element through InternalNano.
        if (!InternalNano.equals(this.entrances, that.entrances)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(this.entrances);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each non-null element becomes its own length-delimited field-1 record; an empty array
        // writes nothing.
        if (this.entrances != null && this.entrances.length > 0) {
            for (int i = 0; i < this.entrances.length; i++) {
                EntranceV2 element = this.entrances[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.entrances != null && this.entrances.length > 0) {
            for (int i = 0; i < this.entrances.length; i++) {
                EntranceV2 element = this.entrances[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public EntranceGroup mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Tag 10 is field 1 with the length-delimited wire type. The count covers the
                    // whole run of consecutive field-1 records starting with the current one.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.entrances == null ? 0 : this.entrances.length;
                    EntranceV2[] newArray = new EntranceV2[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.entrances, 0, newArray, 0, i);
                    }
                    // Between elements the next tag is read to step past the repeated tag; after
                    // the last element it is left for the outer loop. Example: one existing entry
                    // and two incoming give length 3, index 1 filled here and index 2 below.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new EntranceV2();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new EntranceV2();
                    input.readMessage(newArray[i]);
                    this.entrances = newArray;
                    break;
                }
                default:
                    // An unrecognised field is skipped; false means an end-group tag ended the
                    // message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Each parseFrom starts from a new instance, so nothing carries over from earlier parses.
     */
    public static EntranceGroup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new EntranceGroup(), data);
    }

    public static EntranceGroup parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new EntranceGroup().mergeFrom(input);
    }
}
