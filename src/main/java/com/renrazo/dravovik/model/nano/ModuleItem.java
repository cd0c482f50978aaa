/*
 * Holds one protobuf-nano message with an int32 type and a repeated list of Manuscript
 * sub-messages, and converts it to and from the wire format. Because the constructor runs clear(),
 * manuscripts is never null on a fresh instance. writeTo and computeSerializedSize apply identical
 * skip rules and have to stay in step. mergeFrom overwrites the type and appends any parsed
 * manuscripts to the existing array.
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
 * An item of a refine module: its manuscript type (1 vocabulary line, 2 dialogue line, 3 aside, 4 title) and its manuscripts.
 * Fields: manuscriptType (1), manuscripts (2).
 */
public final class ModuleItem extends MessageNano {
    private static volatile ModuleItem[] _emptyArray;
    public int manuscriptType;
    public Manuscript[] manuscripts;

    /**
     * Returns one shared zero-length array: the outer check avoids the lock once the array exists,
     * and the inner check prevents a second allocation under contention.
     */
    public static ModuleItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ModuleItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public ModuleItem() {
        clear();
    }

    public ModuleItem clear() {
        this.manuscriptType = 0;
        this.manuscripts = Manuscript.emptyArray();
        // Marks the cached size as not yet computed, so a stale size is not reused after the
        // reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A type of 0 is not written, and reading the output back yields 0 anyway, so zero and
        // unset cannot be told apart.
        if (this.manuscriptType != 0) {
            output.writeInt32(1, this.manuscriptType);
        }
        if (this.manuscripts != null) {
            // Every non-null manuscript becomes a separate tag-18 entry; null slots are dropped.
            for (Manuscript element : this.manuscripts) {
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
        if (this.manuscriptType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.manuscriptType);
        }
        if (this.manuscripts != null) {
            for (Manuscript element : this.manuscripts) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public ModuleItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.manuscriptType = input.readInt32();
                    break;
                case 18: {
                    // Tag 18 is field 2, length-delimited. The count covers this entry and the run
                    // of identical tags after it. With 1 existing element and 2 entries in a row,
                    // the array becomes 3 long and slots 1 and 2 are filled.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.manuscripts == null ? 0 : this.manuscripts.length;
                    Manuscript[] newArray = new Manuscript[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.manuscripts, 0, newArray, 0, i);
                    }
                    // The tag read after each non-final element is the next element's repeated
                    // tag. The last element is read without one, so the outer loop sees the
                    // following field.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Manuscript();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Manuscript();
                    input.readMessage(newArray[i]);
                    this.manuscripts = newArray;
                    break;
                }
                default:
                    // Unmatched tags are skipped and not stored; false is returned only for an
                    // end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ModuleItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ModuleItem(), data);
    }

    public static ModuleItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ModuleItem().mergeFrom(input);
    }
}
