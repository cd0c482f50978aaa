/*
 * Carries a title, two int counters, a string, a repeated list of TeachingMaterialUnitData (field
 * 5) and an optional TeachingMaterialAdvancedExam (field 6), and converts them to and from the
 * protobuf nano wire format. Nested messages are written with a length prefix, so
 * computeSerializedSize must cover exactly what writeTo emits, in the same order. mergeFrom
 * appends each run of field-5 entries to unitData and merges repeated field-6 data into a single
 * exam instance. Equality is by identity, as equals is not overridden.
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
 * Fields: title (1), finishLessonCount (2), totalLessonCount (3), allLevelSchema (4), unitData (5), advancedExam (6).
 */
public final class TeachingMaterialLevelData extends MessageNano {
    private static volatile TeachingMaterialLevelData[] _emptyArray;
    public String title;
    public int finishLessonCount;
    public int totalLessonCount;
    public String allLevelSchema;
    /**
     * Never null after clear(), which installs the shared empty array; null elements are skipped
     * on write.
     */
    public TeachingMaterialUnitData[] unitData;
    /**
     * Null means absent: the exam is then neither written nor counted.
     */
    public TeachingMaterialAdvancedExam advancedExam;

    public static TeachingMaterialLevelData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TeachingMaterialLevelData[0];
                }
            }
        }
        return _emptyArray;
    }

    public TeachingMaterialLevelData() {
        clear();
    }

    public TeachingMaterialLevelData clear() {
        this.title = "";
        this.finishLessonCount = 0;
        this.totalLessonCount = 0;
        this.allLevelSchema = "";
        this.unitData = TeachingMaterialUnitData.emptyArray();
        // Reset to null rather than cleared in place, so an exam object handed out earlier is left
        // unchanged.
        this.advancedExam = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.title.equals("")) {
            output.writeString(1, this.title);
        }
        if (this.finishLessonCount != 0) {
            output.writeInt32(2, this.finishLessonCount);
        }
        if (this.totalLessonCount != 0) {
            output.writeInt32(3, this.totalLessonCount);
        }
        if (!this.allLevelSchema.equals("")) {
            output.writeString(4, this.allLevelSchema);
        }
        // Each non-null unit becomes its own field-5 entry, so three units produce three tagged,
        // length-prefixed messages.
        if (this.unitData != null) {
            for (TeachingMaterialUnitData e : this.unitData) {
                if (e != null) {
                    output.writeMessage(5, e);
                }
            }
        }
        if (this.advancedExam != null) {
            output.writeMessage(6, this.advancedExam);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
        }
        if (this.finishLessonCount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.finishLessonCount);
        }
        if (this.totalLessonCount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.totalLessonCount);
        }
        if (!this.allLevelSchema.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.allLevelSchema);
        }
        if (this.unitData != null) {
            for (TeachingMaterialUnitData e : this.unitData) {
                if (e != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, e);
                }
            }
        }
        if (this.advancedExam != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.advancedExam);
        }
        return size;
    }

    @Override
    public TeachingMaterialLevelData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.title = input.readString();
                    break;
                // 16 is field 2 with the varint wire type (2 << 3 | 0).
                case 16:
                    this.finishLessonCount = input.readInt32();
                    break;
                case 24:
                    this.totalLessonCount = input.readInt32();
                    break;
                case 34:
                    this.allLevelSchema = input.readString();
                    break;
                case 42: {
                    // Counts the tag-42 entries that follow in a row, including this one, without
                    // consuming them. Example: with 1 unit held and 2 new ones in a row, the array
                    // has 3 slots; slot 1 is read inside the loop and slot 2 after it.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.unitData == null ? 0 : this.unitData.length;
                    TeachingMaterialUnitData[] newArray = new TeachingMaterialUnitData[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.unitData, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new TeachingMaterialUnitData();
                        input.readMessage(newArray[i]);
                        // Swallows the next tag-42, which the count guarantees is there; the final
                        // element skips this step so the outer readTag sees the tag that follows
                        // the run.
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new TeachingMaterialUnitData();
                    input.readMessage(newArray[i]);
                    this.unitData = newArray;
                    break;
                }
                case 50:
                    // Reusing an existing exam makes a second field-6 entry merge into it, with
                    // later values replacing earlier ones, instead of replacing the whole object.
                    if (this.advancedExam == null) {
                        this.advancedExam = new TeachingMaterialAdvancedExam();
                    }
                    input.readMessage(this.advancedExam);
                    break;
                default:
                    // Skips the unknown field; false ends parsing and keeps what was read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Each call yields a new instance, so repeated fields start empty rather than appending to
     * existing ones.
     */
    public static TeachingMaterialLevelData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TeachingMaterialLevelData(), data);
    }
}
