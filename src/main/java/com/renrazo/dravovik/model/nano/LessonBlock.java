/*
 * Holds a protobuf-nano message of an int, a string and a repeated LessonBlockItem, and converts
 * it to and from the wire format. The scalars are written only when they differ from their
 * defaults, so 0 and "" read back as unset. Items are written one record each, with nulls skipped.
 * mergeFrom appends each run of field-3 records to the items already present rather than replacing
 * them.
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
 * A block of a lesson page (what LessonBlockEntity is made from). Fields: type (1), title (2),
 * blockItems (3).
 */
public final class LessonBlock extends MessageNano {
    private static volatile LessonBlock[] _emptyArray;

    public int type;
    public String title;
    /**
     * Holds LessonBlockItem's shared empty array after clear. Parsing replaces it with a longer
     * copy.
     */
    public LessonBlockItem[] blockItems;

    public static LessonBlock[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonBlock[0];
                }
            }
        }
        return _emptyArray;
    }

    public LessonBlock() {
        clear();
    }

    public LessonBlock clear() {
        this.type = 0;
        this.title = "";
        this.blockItems = LessonBlockItem.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LessonBlock)) {
            return false;
        }
        LessonBlock that = (LessonBlock) o;
        // The item arrays are compared through InternalNano rather than by reference, so two
        // blocks built separately with equal items can compare equal.
        return this.type == that.type && this.title.equals(that.title)
                && InternalNano.equals(this.blockItems, that.blockItems);
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.type;
        result = 31 * result + this.title.hashCode();
        // Uses InternalNano's array hash to match the array comparison in equals.
        result = 31 * result + InternalNano.hashCode(this.blockItems);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.type != 0) {
            output.writeInt32(1, this.type);
        }
        // An empty title counts as unset and is omitted. The title must therefore be non-null when
        // writing.
        if (!this.title.equals("")) {
            output.writeString(2, this.title);
        }
        // Emits one field-3 record per non-null item, so an array of {a, null, b} yields two
        // records.
        if (this.blockItems != null) {
            for (LessonBlockItem item : this.blockItems) {
                if (item != null) {
                    output.writeMessage(3, item);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
        }
        if (this.blockItems != null) {
            for (LessonBlockItem item : this.blockItems) {
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, item);
                }
            }
        }
        return size;
    }

    @Override
    public LessonBlock mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.type = input.readInt32();
                    break;
                case 18:
                    this.title = input.readString();
                    break;
                case 26: {
                    // Counts the back-to-back field-3 records that start with the current tag. For
                    // example, three such records in a row give 3.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    // Keeps earlier items: 1 existing item plus a run of 3 gives 4 slots, with
                    // index 0 copied and indices 1 to 3 parsed.
                    int i = this.blockItems == null ? 0 : this.blockItems.length;
                    LessonBlockItem[] newArray = new LessonBlockItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.blockItems, 0, newArray, 0, i);
                    }
                    // Reads every new item but the last and consumes the repeated tag after each.
                    // The last item is read without taking a tag, so the outer loop sees the tag
                    // that ends the run.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new LessonBlockItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new LessonBlockItem();
                    input.readMessage(newArray[i]);
                    this.blockItems = newArray;
                    break;
                }
                default:
                    // Skips unknown fields. A false result at an end-group tag ends the parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static LessonBlock parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonBlock(), data);
    }

    public static LessonBlock parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonBlock().mergeFrom(input);
    }
}
