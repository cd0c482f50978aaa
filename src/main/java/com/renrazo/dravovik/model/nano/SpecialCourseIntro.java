/*
 * Holds a repeated message field, field 1, of SpecialCourseIntroItem entries in a public array.
 * clear sets the array to the shared empty array so it is not null by default. writeTo and
 * computeSerializedSize walk the array and skip null slots. mergeFrom appends each run of
 * consecutive field-1 entries to whatever the array already holds.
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
 * The course banners under a spoken-training report.
 * Fields: introItem (1).
 */
public final class SpecialCourseIntro extends MessageNano {
    private static volatile SpecialCourseIntro[] _emptyArray;
    /**
     * Public and settable without checks; the writers tolerate a null array and null elements by
     * skipping them.
     */
    public SpecialCourseIntroItem[] introItem;

    public SpecialCourseIntroItem[] getIntroItem() {
        return this.introItem;
    }

    public SpecialCourseIntro setIntroItem(SpecialCourseIntroItem[] value) {
        this.introItem = value;
        return this;
    }

    public static SpecialCourseIntro[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SpecialCourseIntro[0];
                }
            }
        }
        return _emptyArray;
    }

    public SpecialCourseIntro() {
        clear();
    }

    public SpecialCourseIntro clear() {
        // Uses the shared empty array from SpecialCourseIntroItem, so the default state has a
        // length of 0 rather than null.
        this.introItem = SpecialCourseIntroItem.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.introItem != null && this.introItem.length > 0) {
            for (int i = 0; i < this.introItem.length; i++) {
                // Null slots are left out of the output, so a re-parsed message has fewer items
                // than the array had slots.
                if (this.introItem[i] != null) {
                    output.writeMessage(1, this.introItem[i]);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.introItem != null && this.introItem.length > 0) {
            for (int i = 0; i < this.introItem.length; i++) {
                if (this.introItem[i] != null) {
                    // Each element costs its tag, a length prefix and its own serialized size, and
                    // null slots are skipped as in writeTo.
                    size += CodedOutputByteBufferNano.computeMessageSize(1, this.introItem[i]);
                }
            }
        }
        return size;
    }

    @Override
    public SpecialCourseIntro mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Counts how many consecutive field-1 entries begin here, without consuming
                    // them, so the array can be grown once for the whole run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Starting i at the current length appends the new items after any parsed
                    // earlier. For example, 2 existing plus a run of 3 gives a new array of 5,
                    // with new items at indexes 2, 3 and 4.
                    int i = this.introItem == null ? 0 : this.introItem.length;
                    SpecialCourseIntroItem[] newArray = new SpecialCourseIntroItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.introItem, 0, newArray, 0, i);
                    }
                    // Every item but the last is followed by a readTag that consumes the next
                    // entry's tag. In the example, indexes 2 and 3 go through this loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new SpecialCourseIntroItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last item of the run is read without consuming a further tag, so the
                    // outer loop's readTag sees whatever follows the run.
                    newArray[i] = new SpecialCourseIntroItem();
                    input.readMessage(newArray[i]);
                    this.introItem = newArray;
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

    public static SpecialCourseIntro parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SpecialCourseIntro(), data);
    }

    public static SpecialCourseIntro parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SpecialCourseIntro().mergeFrom(input);
    }
}
