/*
 * Holds a titled list of HomePracticeInfo messages as a protobuf nano message with public fields
 * and no presence tracking. The title is written only when non-empty, and each non-null list
 * element is written as its own field-2 entry. mergeFrom appends parsed entries to whatever list
 * is already present, so merging twice grows the list rather than replacing it.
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
 * Fields: title (1), practiceList (2).
 */
public final class PracticeModule extends MessageNano {
    private static volatile PracticeModule[] _emptyArray;
    public String title;
    public HomePracticeInfo[] practiceList;

    public static PracticeModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PracticeModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public PracticeModule() {
        clear();
    }

    public PracticeModule clear() {
        this.title = "";
        // Starts from a shared zero-length array instead of null, so readers can iterate without a
        // null check. mergeFrom replaces this array with a new one rather than filling it in
        // place.
        this.practiceList = HomePracticeInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PracticeModule)) {
            return false;
        }
        PracticeModule that = (PracticeModule) o;
        if (!this.title.equals(that.title)) {
            return false;
        }
        // Compares the arrays element by element through the library helper rather than by
        // reference.
        if (!InternalNano.equals(this.practiceList, that.practiceList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.title.hashCode();
        result = 31 * result + InternalNano.hashCode(this.practiceList);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.title.equals("")) {
            output.writeString(1, this.title);
        }
        // Null slots are skipped on output, so a list with a hole serializes as if the hole were
        // absent. The size computation below skips the same slots to stay in step.
        if (this.practiceList != null && this.practiceList.length > 0) {
            for (int i = 0; i < this.practiceList.length; i++) {
                if (this.practiceList[i] != null) {
                    output.writeMessage(2, this.practiceList[i]);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
        }
        if (this.practiceList != null && this.practiceList.length > 0) {
            for (int i = 0; i < this.practiceList.length; i++) {
                if (this.practiceList[i] != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, this.practiceList[i]);
                }
            }
        }
        return size;
    }

    @Override
    public PracticeModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.title = input.readString();
                    break;
                case 18: {
                    // Counts how many consecutive field-2 entries follow, including the one just
                    // tagged, so the array grows once per run instead of once per entry.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // Existing entries are kept and the new ones appended. For example, a list of
                    // 2 followed by a run of 3 entries gives a new array of 5, with slots 2 to 4
                    // parsed here.
                    int i = this.practiceList == null ? 0 : this.practiceList.length;
                    HomePracticeInfo[] newArray = new HomePracticeInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.practiceList, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by reading the next tag, which the
                    // count above guarantees is another field-2 tag. The last element's following
                    // tag is left for the outer loop to read.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new HomePracticeInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new HomePracticeInfo();
                    input.readMessage(newArray[i]);
                    this.practiceList = newArray;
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

    public static PracticeModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PracticeModule(), data);
    }

    public static PracticeModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PracticeModule().mergeFrom(input);
    }
}
