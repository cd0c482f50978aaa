/*
 * Encodes a paging-style request in protobuf nano form: an optional int offset (field 1), a
 * repeated list of category strings (field 2) and an optional int count (field 3). Offset and
 * count carry presence bits 1 and 2 in bitField0_ and are sent only when set. categoryList is sent
 * whenever it holds non-null elements. mergeFrom overwrites offset and count on each occurrence
 * but appends categories to the existing array. writeTo emits fields in the order 1, 2, 3, and
 * computeSerializedSize repeats the same tests so the two agree.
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
 * Fields: offset (1), categoryList (2), count (3).
 */
public final class ReqOfListDubVideo extends MessageNano {
    private static volatile ReqOfListDubVideo[] _emptyArray;
    /**
     * Bit value 1 is offset and 2 is count. The bits do not follow field numbers: count is field 3
     * but uses bit 2.
     */
    private int bitField0_;
    private int offset_;
    /**
     * Public and assignable. A null array or null elements are skipped when writing and when
     * sizing.
     */
    public String[] categoryList;
    private int count_;

    public static ReqOfListDubVideo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfListDubVideo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getOffset() {
        return this.offset_;
    }

    public ReqOfListDubVideo setOffset(int value) {
        // Any int is stored and flagged present. A negative offset costs ten bytes as an int32
        // varint.
        this.offset_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasOffset() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfListDubVideo clearOffset() {
        this.offset_ = 0;
        // -2 is ~1, which clears only the offset bit.
        this.bitField0_ &= -2;
        return this;
    }

    public int getCount() {
        return this.count_;
    }

    public ReqOfListDubVideo setCount(int value) {
        this.count_ = value;
        // Marks bit value 2, which belongs to count (field 3).
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasCount() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfListDubVideo clearCount() {
        this.count_ = 0;
        // -3 is ~2, which clears only the count bit.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfListDubVideo() {
        clear();
    }

    public ReqOfListDubVideo clear() {
        this.bitField0_ = 0;
        this.offset_ = 0;
        // The library's shared empty array is used instead of null, so the parse and write loops
        // start from length 0.
        this.categoryList = WireFormatNano.EMPTY_STRING_ARRAY;
        this.count_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfListDubVideo)) {
            return false;
        }
        ReqOfListDubVideo that = (ReqOfListDubVideo) o;
        // An offset set to 0 is not equal to an unset one, because the presence bits are compared.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.offset_ == that.offset_)) {
            return false;
        }
        // The category arrays are compared element by element by the library helper.
        if (!InternalNano.equals(this.categoryList, that.categoryList)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.count_ == that.count_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Offset and count enter the hash as raw ints. The presence bits are left out, which still
        // keeps equal objects at equal hashes.
        result = 31 * result + this.offset_;
        result = 31 * result + InternalNano.hashCode(this.categoryList);
        result = 31 * result + this.count_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.offset_);
        }
        // Each non-null category becomes a separate field-2 record, in array order.
        if (this.categoryList != null && this.categoryList.length > 0) {
            for (int i = 0; i < this.categoryList.length; i++) {
                String element = this.categoryList[i];
                if (element != null) {
                    output.writeString(2, element);
                }
            }
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(3, this.count_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.offset_);
        }
        // Skips exactly what writeTo skips, keeping the computed size equal to the written length.
        if (this.categoryList != null && this.categoryList.length > 0) {
            for (int i = 0; i < this.categoryList.length; i++) {
                String element = this.categoryList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, element);
                }
            }
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.count_);
        }
        return size;
    }

    @Override
    public ReqOfListDubVideo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 8 is (1 << 3) | 0: the offset as a varint.
                case 8:
                    this.offset_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18: {
                    // Counts the consecutive field-2 tags starting here, so the array is resized
                    // once per run. Example: with 1 category already held and a run of 2, the new
                    // array has 3 slots, and indices 1 and 2 are read.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.categoryList == null ? 0 : this.categoryList.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.categoryList, 0, newArray, 0, i);
                    }
                    // readTag after each element except the last consumes the next tag of the same
                    // run. The outer loop reads the tag that follows the final element.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.categoryList = newArray;
                    break;
                }
                // 24 is (3 << 3) | 0: the count as a varint.
                case 24:
                    this.count_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Unknown fields are skipped. A false return signals an end-group tag and ends
                    // this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ReqOfListDubVideo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReqOfListDubVideo(), data);
    }

    public static ReqOfListDubVideo parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Categories read from the stream are appended to the new instance's empty array.
        return new ReqOfListDubVideo().mergeFrom(input);
    }
}
