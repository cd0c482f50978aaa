/*
 * Encodes a request made of a repeated list of lesson id strings (field 1) and an optional int
 * type (field 2) in protobuf nano form. The list has no presence bit: it is sent whenever it has
 * non-null elements. The type is sent only when bit 1 of bitField0_ is on. mergeFrom appends
 * incoming ids to whatever the array already holds, so merging twice adds to the list rather than
 * replacing it.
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
 * Fields: lessonIds (1), type (2).
 */
public final class ReqOfLessonFavorCommit extends MessageNano {
    private static volatile ReqOfLessonFavorCommit[] _emptyArray;
    private int bitField0_;
    /**
     * Public and assignable by callers. writeTo and computeSerializedSize skip a null array and
     * null elements.
     */
    public String[] lessonIds;
    /**
     * Presence of this field is tracked by bit 1 only.
     */
    private int type_;

    public static ReqOfLessonFavorCommit[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfLessonFavorCommit[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getType() {
        return this.type_;
    }

    /**
     * Any int is accepted. As a protobuf int32 varint, a negative value takes ten bytes on the
     * wire.
     */
    public ReqOfLessonFavorCommit setType(int value) {
        this.type_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasType() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfLessonFavorCommit clearType() {
        this.type_ = 0;
        // -2 is ~1, which clears the type bit so that field 2 is no longer sent.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfLessonFavorCommit() {
        clear();
    }

    public ReqOfLessonFavorCommit clear() {
        this.bitField0_ = 0;
        // Set to the library's shared empty constant rather than null, so loops over the array see
        // length 0.
        this.lessonIds = WireFormatNano.EMPTY_STRING_ARRAY;
        this.type_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfLessonFavorCommit)) {
            return false;
        }
        ReqOfLessonFavorCommit that = (ReqOfLessonFavorCommit) o;
        // Compares the two arrays element by element through the library helper.
        if (!InternalNano.equals(this.lessonIds, that.lessonIds)) {
            return false;
        }
        // A type explicitly set to 0 differs from an unset one, because the presence bit is
        // compared too.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.type_ == that.type_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(this.lessonIds);
        result = 31 * result + this.type_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each non-null element becomes its own field-1 record, in array order. An empty array
        // writes nothing.
        if (this.lessonIds != null && this.lessonIds.length > 0) {
            for (int i = 0; i < this.lessonIds.length; i++) {
                String element = this.lessonIds[i];
                if (element != null) {
                    output.writeString(1, element);
                }
            }
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(2, this.type_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must skip exactly the elements that writeTo skips, or the reported size would disagree
        // with the bytes written.
        if (this.lessonIds != null && this.lessonIds.length > 0) {
            for (int i = 0; i < this.lessonIds.length; i++) {
                String element = this.lessonIds[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, element);
                }
            }
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.type_);
        }
        return size;
    }

    @Override
    public ReqOfLessonFavorCommit mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Counts how many field-1 tags follow in a row, starting with the current one,
                    // so the array is grown once per run. Example: with 2 existing ids and a run
                    // of 3, the new array has 5 slots, and indices 2 to 4 are filled.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.lessonIds == null ? 0 : this.lessonIds.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.lessonIds, 0, newArray, 0, i);
                    }
                    // Each element except the last is followed by readTag, which consumes the next
                    // tag of the same run. The tag after the last element is left for the outer
                    // loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.lessonIds = newArray;
                    break;
                }
                // 16 is (2 << 3) | 0: field 2 as a varint.
                case 16:
                    this.type_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ReqOfLessonFavorCommit parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReqOfLessonFavorCommit(), data);
    }

    public static ReqOfLessonFavorCommit parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Ids from the stream are appended to the fresh instance's empty array.
        return new ReqOfLessonFavorCommit().mergeFrom(input);
    }
}
