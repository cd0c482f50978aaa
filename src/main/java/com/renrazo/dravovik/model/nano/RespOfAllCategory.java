/*
 * Carries an int32 error number, an error-tips string and a repeated list of CourseCategory
 * messages, and converts them to and from protobuf wire format through the nano runtime. Presence
 * of the two scalars is kept in bitField0_, which the setters, the clear methods, equals, writeTo
 * and computeSerializedSize all read. The list has no presence bit and counts as set whenever it
 * holds elements. mergeFrom appends incoming list entries to any already held, and the parseFrom
 * helpers run it on a freshly cleared instance.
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
 * Fields: errNo (1), errTips (2), categoryList (3, repeated CourseCategory).
 */
public final class RespOfAllCategory extends MessageNano {
    /**
     * Shared zero-length array, created on first use by emptyArray; volatile so a thread that sees
     * it non-null also sees the finished array.
     */
    private static volatile RespOfAllCategory[] _emptyArray;
    /**
     * Bit value 1 marks errNo as set and bit value 2 marks errTips; fields whose bit is clear are
     * left out of writeTo and the size count.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Not null after clear, which installs CourseCategory's shared empty array; null elements are
     * tolerated and skipped when writing and sizing.
     */
    public CourseCategory[] categoryList;

    public static RespOfAllCategory[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfAllCategory[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfAllCategory setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfAllCategory clearErrNo() {
        this.errNo_ = 0;
        // -2 is all ones except bit value 1, so only the errNo bit is dropped: a mask of 3 becomes
        // 2.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfAllCategory setErrTips(String value) {
        // Rejecting null keeps errTips_ non-null, which equals and hashCode call methods on.
        if (value == null) {
            throw new NullPointerException();
        }
        this.errTips_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfAllCategory clearErrTips() {
        this.errTips_ = "";
        // -3 drops only bit value 2, the errTips bit.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfAllCategory() {
        clear();
    }

    public RespOfAllCategory clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.categoryList = CourseCategory.emptyArray();
        // -1 marks the nano runtime's cached serialized size as not yet computed, so it is worked
        // out again after these changes.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfAllCategory)) {
            return false;
        }
        RespOfAllCategory that = (RespOfAllCategory) o;
        // Presence must match as well as value, so a cleared errNo and one set to 0 are unequal;
        // hashCode ignores the bits, so both still hash alike.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.errNo_ == that.errNo_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.errTips_.equals(that.errTips_))) {
            return false;
        }
        if (!InternalNano.equals(this.categoryList, that.categoryList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Putting the class name in the seed keeps other message types with equal field values
        // from sharing this hash.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.errNo_;
        result = 31 * result + this.errTips_.hashCode();
        result = 31 * result + InternalNano.hashCode(this.categoryList);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        // Each entry goes out in array order as its own field-3 record; computeSerializedSize
        // skips the same null entries so the size matches the bytes written.
        if (this.categoryList != null) {
            for (CourseCategory element : this.categoryList) {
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
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if (this.categoryList != null) {
            for (CourseCategory element : this.categoryList) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public RespOfAllCategory mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with varint wire type, tag 18 field 2 and tag 26 field 3, both
                // length-delimited.
                case 8:
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26: {
                    // Counts the consecutive field-3 records starting here so the array is grown
                    // once per run rather than once per element.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.categoryList == null ? 0 : this.categoryList.length;
                    CourseCategory[] newArray = new CourseCategory[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.categoryList, 0, newArray, 0, i);
                    }
                    // Every element but the last also reads the tag that follows it; with 2
                    // entries held and 3 arriving, the new array has length 5, indices 2 and 3 are
                    // read here and index 4 below.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new CourseCategory();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last element is read without calling readTag, leaving the next tag for
                    // the loop's own readTag.
                    newArray[i] = new CourseCategory();
                    input.readMessage(newArray[i]);
                    this.categoryList = newArray;
                    break;
                }
                default:
                    // Unknown fields are skipped; a false result ends parsing and returns the
                    // fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Decodes a complete byte array into a new instance; malformed input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static RespOfAllCategory parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespOfAllCategory(), data);
    }

    public static RespOfAllCategory parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfAllCategory().mergeFrom(input);
    }
}
