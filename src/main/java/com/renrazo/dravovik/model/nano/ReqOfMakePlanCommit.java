/*
 * Holds one request message and moves it to and from the protobuf wire format through the nano
 * runtime. writeTo emits the fields in number order, and computeSerializedSize must count exactly
 * the bytes writeTo writes. mergeFrom reads tags until the end of input, overwriting the int
 * fields and appending to the string arrays, so merging into a used instance adds to the list
 * entries already held.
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
 * Fields: lessonNum (1), categoryIds (2), labelIds (3), targetLevel (4): the plan's lessons per day,
 * its categories, its topic labels and the level it aims at, as the study-plan pages commit them.
 */
public final class ReqOfMakePlanCommit extends MessageNano {
    private static volatile ReqOfMakePlanCommit[] _emptyArray;
    /**
     * Bit 1 records whether lessonNum_ was set; it is the only presence bit, so targetLevel cannot
     * tell zero from unset.
     */
    private int bitField0_;
    private int lessonNum_;
    public String[] categoryIds;
    public String[] labelIds;
    public int targetLevel;

    /**
     * Double-checked locking on the library's shared lock: the volatile field lets later callers
     * skip the lock once the array exists, and every caller gets the same instance.
     */
    public static ReqOfMakePlanCommit[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfMakePlanCommit[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getLessonNum() {
        return this.lessonNum_;
    }

    public ReqOfMakePlanCommit setLessonNum(int value) {
        this.lessonNum_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLessonNum() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfMakePlanCommit clearLessonNum() {
        this.lessonNum_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfMakePlanCommit() {
        clear();
    }

    /**
     * Resets to a new instance's state; the arrays get the shared empty array so they are not null
     * after clear, and cachedSize -1 marks the byte size as not yet computed.
     */
    public ReqOfMakePlanCommit clear() {
        this.bitField0_ = 0;
        this.lessonNum_ = 0;
        this.categoryIds = WireFormatNano.EMPTY_STRING_ARRAY;
        this.labelIds = WireFormatNano.EMPTY_STRING_ARRAY;
        this.targetLevel = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfMakePlanCommit)) {
            return false;
        }
        ReqOfMakePlanCommit that = (ReqOfMakePlanCommit) o;
        // A set and an unset lessonNum differ even when both hold 0.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || this.lessonNum_ != that.lessonNum_) {
            return false;
        }
        return InternalNano.equals(this.categoryIds, that.categoryIds)
                && InternalNano.equals(this.labelIds, that.labelIds)
                && this.targetLevel == that.targetLevel;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.lessonNum_;
        result = 31 * result + InternalNano.hashCode(this.categoryIds);
        result = 31 * result + InternalNano.hashCode(this.labelIds);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.lessonNum_);
        }
        // Each non-null element becomes its own field-2 entry; null elements are skipped.
        writeStrings(output, 2, this.categoryIds);
        writeStrings(output, 3, this.labelIds);
        // Zero is the default and is not sent, so a reader sees it the same as absent.
        if (this.targetLevel != 0) {
            output.writeInt32(4, this.targetLevel);
        }
        super.writeTo(output);
    }

    private static void writeStrings(CodedOutputByteBufferNano output, int field, String[] values) throws IOException {
        if (values != null) {
            for (String element : values) {
                if (element != null) {
                    output.writeString(field, element);
                }
            }
        }
    }

    /**
     * Must skip the same null elements as writeStrings, or the computed size would not match the
     * bytes written.
     */
    private static int stringsSize(int field, String[] values) {
        int size = 0;
        if (values != null) {
            for (String element : values) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(field, element);
                }
            }
        }
        return size;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.lessonNum_);
        }
        size += stringsSize(2, this.categoryIds);
        size += stringsSize(3, this.labelIds);
        if (this.targetLevel != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.targetLevel);
        }
        return size;
    }

    /**
     * Appends a run of consecutive same-tag entries to old in one pass; the count is peeked from
     * the current position, which is already past the first tag. Example: old holds 2 ids and 3
     * entries follow, so newArray has length 5, slots 0 and 1 are copied and slots 2 to 4 are
     * read.
     */
    private static String[] readStrings(CodedInputByteBufferNano input, int tag, String[] old) throws IOException {
        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, tag);
        int i = old == null ? 0 : old.length;
        String[] newArray = new String[i + arrayLength];
        if (i != 0) {
            System.arraycopy(old, 0, newArray, 0, i);
        }
        for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readString();
            input.readTag();
        }
        // The last entry is read without consuming a tag, leaving the following tag for the loop
        // in mergeFrom to read.
        newArray[i] = input.readString();
        return newArray;
    }

    @Override
    public ReqOfMakePlanCommit mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number times 8 plus the wire type: 8 and 32 are varint fields
            // 1 and 4, 18 and 26 are length-delimited fields 2 and 3, and 0 means end of input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // A repeated field 1 overwrites the earlier value, so the last value read
                    // wins.
                    this.lessonNum_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.categoryIds = readStrings(input, 18, this.categoryIds);
                    break;
                case 26:
                    this.labelIds = readStrings(input, 26, this.labelIds);
                    break;
                case 32:
                    this.targetLevel = input.readInt32();
                    break;
                default:
                    // Other fields are skipped; a false result, as for an end-group tag, stops
                    // parsing and returns what was read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ReqOfMakePlanCommit parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReqOfMakePlanCommit(), data);
    }

    public static ReqOfMakePlanCommit parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReqOfMakePlanCommit().mergeFrom(input);
    }
}
