/*
 * CourseCategory holds an id, a name and a list of Course messages in public fields and converts
 * them to and from the protobuf wire format. It keeps no presence bits: a string is written only
 * when non-empty, and each non-null course becomes its own length-delimited field 3 entry. Parsing
 * appends each run of consecutive course entries to courseList, so merging into a populated
 * instance extends the list instead of replacing it.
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
 * A course category of the catalogue (RespOfAllCategory). Fields: categoryId (1), name (2),
 * courseList (3, repeated Course).
 */
public final class CourseCategory extends MessageNano {
    private static volatile CourseCategory[] _emptyArray;
    /**
     * Public and mutable; writeTo and computeSerializedSize call equals on both strings, so they
     * must not be set to null.
     */
    public String categoryId;
    public String name;
    public Course[] courseList;

    public static CourseCategory[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CourseCategory[0];
                }
            }
        }
        return _emptyArray;
    }

    public CourseCategory() {
        clear();
    }

    public CourseCategory clear() {
        this.categoryId = "";
        this.name = "";
        // The shared empty array keeps clear() allocation-free and makes writeTo's loop write
        // nothing.
        this.courseList = Course.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // With no presence tracking, an empty string cannot be told apart from an unset one and is
        // omitted.
        if (!this.categoryId.equals("")) {
            output.writeString(1, this.categoryId);
        }
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        // A null list and null elements are skipped, so they do not survive a round trip.
        if (this.courseList != null) {
            for (Course element : this.courseList) {
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.categoryId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.categoryId);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        if (this.courseList != null) {
            for (Course element : this.courseList) {
                if (element != null) {
                    // Message size includes the tag, the length prefix and the course's own
                    // serialized size.
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public CourseCategory mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.categoryId = input.readString();
                    break;
                case 18:
                    this.name = input.readString();
                    break;
                case 26: {
                    // getRepeatedFieldArrayLength counts how many tag-26 entries follow in a row
                    // and then rewinds, so the array grows once per run rather than once per
                    // element.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    // A null courseList counts as empty, so parsing still works after a caller
                    // nulls the public field.
                    int i = this.courseList == null ? 0 : this.courseList.length;
                    Course[] newArray = new Course[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.courseList, 0, newArray, 0, i);
                    }
                    // Each element but the last is followed by readTag, which consumes the next
                    // entry's tag. The last is read without it so the outer loop's readTag sees
                    // the following field. With 2 existing courses and a run of 3, newArray has 5
                    // slots: slots 2 and 3 are filled in the loop and slot 4 after it.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Course();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Course();
                    input.readMessage(newArray[i]);
                    this.courseList = newArray;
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

    public static CourseCategory parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CourseCategory(), data);
    }

    public static CourseCategory parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CourseCategory().mergeFrom(input);
    }
}
