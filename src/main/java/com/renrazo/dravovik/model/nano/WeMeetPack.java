/*
 * Protocol-buffer nano message wrapping a repeated list of WeMeetPackPart messages as field 1.
 * Writing emits each non-null part in array order as its own length-delimited field, and sizing
 * sums the same entries. Parsing appends each run of consecutive field-1 entries to the existing
 * array. equals compares the parts element by element, while the hash code depends only on the
 * class name.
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
 * Fields: parts (1). Unknown fields in the input are skipped.
 */
public final class WeMeetPack extends MessageNano {
    private static volatile WeMeetPack[] _emptyArray;
    /**
     * clear() resets this to the array from WeMeetPackPart.emptyArray. When it is null or empty,
     * nothing is written for field 1.
     */
    public WeMeetPackPart[] parts;

    public static WeMeetPack[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WeMeetPack[0];
                }
            }
        }
        return _emptyArray;
    }

    public WeMeetPack() {
        clear();
    }

    public WeMeetPack clear() {
        this.parts = WeMeetPackPart.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WeMeetPack)) {
            return false;
        }
        return InternalNano.equals(this.parts, ((WeMeetPack) o).parts);
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // parts is not mixed in, so every instance hashes alike. This stays consistent with
        // equals, but every instance lands in the same bucket of a hash-based collection.
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.parts != null && this.parts.length > 0) {
            for (WeMeetPackPart element : this.parts) {
                // Null elements are skipped, so an array {p, null, q} writes two entries.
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
        // Has to count exactly the elements writeTo writes, skipping nulls the same way.
        if (this.parts != null && this.parts.length > 0) {
            for (WeMeetPackPart element : this.parts) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public WeMeetPack mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // 10 = 1 << 3 | 2. Counts the run of consecutive tag-10 entries so the array
                    // grows once. For example, with 1 existing part and 2 entries in a row,
                    // newArray has 3 slots: slot 1 is read in the loop and slot 2 after it.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.parts == null ? 0 : this.parts.length;
                    WeMeetPackPart[] newArray = new WeMeetPackPart[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.parts, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WeMeetPackPart();
                        input.readMessage(newArray[i]);
                        // Consumes the next entry's tag within the run. The final entry skips this
                        // call so the main loop's readTag reads the tag after the run.
                        input.readTag();
                    }
                    newArray[i] = new WeMeetPackPart();
                    input.readMessage(newArray[i]);
                    this.parts = newArray;
                    break;
                }
                default:
                    // A false result from parseUnknownField ends parsing and keeps the parts read
                    // so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static WeMeetPack parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses into a fresh instance, whose parts array starts empty.
        return MessageNano.mergeFrom(new WeMeetPack(), data);
    }

    public static WeMeetPack parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WeMeetPack().mergeFrom(input);
    }
}
