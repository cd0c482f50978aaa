/*
 * Carries three strings and an int status as fields 1 to 4 and converts them to and from the
 * protobuf nano wire format. writeTo and computeSerializedSize apply the same skip-if-default
 * checks in the same order. mergeFrom fills fields by tag, with the last occurrence winning, and
 * ignores any other tag. equals and hashCode are not overridden, so comparison is by identity.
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
 * Fields: lessonId (1), lessonName (2), lessonStatus (3), schema (4).
 */
public final class TeachingMaterialLessonData extends MessageNano {
    /**
     * Shared zero-length array, created once behind the library lock;
     * TeachingMaterialUnitData.clear() uses it for an empty lessonList.
     */
    private static volatile TeachingMaterialLessonData[] _emptyArray;
    public String lessonId;
    public String lessonName;
    public int lessonStatus;
    public String schema;

    public static TeachingMaterialLessonData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TeachingMaterialLessonData[0];
                }
            }
        }
        return _emptyArray;
    }

    public TeachingMaterialLessonData() {
        clear();
    }

    public TeachingMaterialLessonData clear() {
        // An empty string doubles as the absent value: writeTo omits it, and the strings must stay
        // non-null because equals is called on them.
        this.lessonId = "";
        this.lessonName = "";
        this.lessonStatus = 0;
        this.schema = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.lessonId.equals("")) {
            output.writeString(1, this.lessonId);
        }
        if (!this.lessonName.equals("")) {
            output.writeString(2, this.lessonName);
        }
        // Zero is omitted too, so a status of 0 cannot be told apart from a missing status on the
        // wire.
        if (this.lessonStatus != 0) {
            output.writeInt32(3, this.lessonStatus);
        }
        if (!this.schema.equals("")) {
            output.writeString(4, this.schema);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.lessonId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.lessonId);
        }
        if (!this.lessonName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.lessonName);
        }
        if (this.lessonStatus != 0) {
            // Varint cost: values 0 to 127 take 1 byte after the tag, and any negative value takes
            // 10.
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.lessonStatus);
        }
        if (!this.schema.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.schema);
        }
        return size;
    }

    @Override
    public TeachingMaterialLessonData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag = field << 3 | wire type; for example, lessonStatus is 3 << 3 | 0 = 24 and
            // schema is 4 << 3 | 2 = 34.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.lessonId = input.readString();
                    break;
                case 18:
                    this.lessonName = input.readString();
                    break;
                case 24:
                    this.lessonStatus = input.readInt32();
                    break;
                case 34:
                    this.schema = input.readString();
                    break;
                default:
                    // Skips the unknown field; false stops the loop and keeps the fields read so
                    // far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a complete byte array into a new instance; malformed input throws
     * InvalidProtocolBufferNanoException.
     */
    public static TeachingMaterialLessonData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TeachingMaterialLessonData(), data);
    }
}
