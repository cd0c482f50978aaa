/*
 * Carries two strings, an int status and a repeated list of TeachingMaterialLessonData (field 4),
 * and converts them to and from the protobuf nano wire format. The write path skips empty strings,
 * a zero status and null list elements. computeSerializedSize repeats those checks so its total
 * matches the bytes written. mergeFrom appends each run of field-4 entries to lessonList.
 * Instances sit in TeachingMaterialLevelData.unitData as that message's field 5.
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
 * Fields: unitName (1), imageUrl (2), unitStatus (3), lessonList (4).
 */
public final class TeachingMaterialUnitData extends MessageNano {
    private static volatile TeachingMaterialUnitData[] _emptyArray;
    public String unitName;
    public String imageUrl;
    public int unitStatus;
    /**
     * Starts as TeachingMaterialLessonData's shared empty array; parsing replaces it with a new,
     * larger array rather than growing it in place.
     */
    public TeachingMaterialLessonData[] lessonList;

    public static TeachingMaterialUnitData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TeachingMaterialUnitData[0];
                }
            }
        }
        return _emptyArray;
    }

    public TeachingMaterialUnitData() {
        clear();
    }

    public TeachingMaterialUnitData clear() {
        // Strings are reset to empty, not null, because writeTo and computeSerializedSize call
        // equals on them.
        this.unitName = "";
        this.imageUrl = "";
        this.unitStatus = 0;
        this.lessonList = TeachingMaterialLessonData.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.unitName.equals("")) {
            output.writeString(1, this.unitName);
        }
        if (!this.imageUrl.equals("")) {
            output.writeString(2, this.imageUrl);
        }
        if (this.unitStatus != 0) {
            output.writeInt32(3, this.unitStatus);
        }
        // List order is wire order, and mergeFrom rebuilds the array in that same order.
        if (this.lessonList != null) {
            for (TeachingMaterialLessonData e : this.lessonList) {
                if (e != null) {
                    output.writeMessage(4, e);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.unitName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.unitName);
        }
        if (!this.imageUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.imageUrl);
        }
        if (this.unitStatus != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.unitStatus);
        }
        if (this.lessonList != null) {
            for (TeachingMaterialLessonData e : this.lessonList) {
                if (e != null) {
                    // computeMessageSize adds the tag and a varint length prefix to the lesson's
                    // own size, so a lesson of 20 bytes costs 22.
                    size += CodedOutputByteBufferNano.computeMessageSize(4, e);
                }
            }
        }
        return size;
    }

    @Override
    public TeachingMaterialUnitData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.unitName = input.readString();
                    break;
                case 18:
                    this.imageUrl = input.readString();
                    break;
                case 24:
                    this.unitStatus = input.readInt32();
                    break;
                case 34: {
                    // Counts consecutive tag-34 entries without consuming them. With no lessons
                    // held and 1 entry, the loop body never runs and the single lesson is read
                    // after it.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.lessonList == null ? 0 : this.lessonList.length;
                    TeachingMaterialLessonData[] newArray = new TeachingMaterialLessonData[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.lessonList, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new TeachingMaterialLessonData();
                        input.readMessage(newArray[i]);
                        // Consumes the repeated tag-34 before the next lesson; this is skipped for
                        // the last lesson so the outer loop reads the next real tag.
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new TeachingMaterialLessonData();
                    input.readMessage(newArray[i]);
                    this.lessonList = newArray;
                    break;
                }
                default:
                    // False ends parsing early and keeps the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Creates a fresh instance per call; malformed data throws InvalidProtocolBufferNanoException.
     */
    public static TeachingMaterialUnitData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TeachingMaterialUnitData(), data);
    }
}
