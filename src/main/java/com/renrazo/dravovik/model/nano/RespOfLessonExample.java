/*
 * Holds a response message with a list of LessonExampleResponse entries, a LessonBlockExtend, an
 * error code and an error text, and converts it to and from the protobuf wire format through the
 * nano runtime. errNo and errTips record whether they are set in bitField0_, blockExtend is
 * present when non-null, and data is present when it has elements. writeTo and
 * computeSerializedSize walk the fields in the same order and under the same conditions, so sizes
 * match the bytes written, and mergeFrom appends list entries and merges the rest from a stream.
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
 * Fields: data (1), blockExtend (2), errNo (3), errTips (4).
 */
public final class RespOfLessonExample extends MessageNano {
    /**
     * Lazily created shared zero-length array, published through volatile and double-checked
     * locking in emptyArray.
     */
    private static volatile RespOfLessonExample[] _emptyArray;
    /**
     * Bit value 1 marks errNo as set and 2 marks errTips; the message fields have no bits and use
     * null or length instead.
     */
    private int bitField0_;
    /**
     * Repeated field; clear sets it to a shared empty array rather than null, and mergeFrom always
     * builds a new array instead of writing into the existing one.
     */
    public LessonExampleResponse[] data;
    public LessonBlockExtend blockExtend;
    private int errNo_;
    private String errTips_;

    public static RespOfLessonExample[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfLessonExample[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfLessonExample setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfLessonExample clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only the errNo bit is dropped.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfLessonExample setErrTips(String value) {
        // errTips_ must stay non-null because equals and hashCode call methods on it directly.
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

    public RespOfLessonExample clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2, so only the errTips bit is dropped.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfLessonExample() {
        clear();
    }

    public RespOfLessonExample clear() {
        this.bitField0_ = 0;
        // The shared empty array serves as default, so a fresh message allocates no list.
        this.data = LessonExampleResponse.emptyArray();
        this.blockExtend = null;
        this.errNo_ = 0;
        this.errTips_ = "";
        // A cachedSize of -1 makes the runtime recompute the size instead of reusing a stale one.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfLessonExample)) {
            return false;
        }
        RespOfLessonExample that = (RespOfLessonExample) o;
        // Compares the arrays element by element through the nano runtime helper.
        if (!InternalNano.equals(this.data, that.data)) {
            return false;
        }
        if (this.blockExtend == null ? that.blockExtend != null : !this.blockExtend.equals(that.blockExtend)) {
            return false;
        }
        // An errNo set explicitly to 0 differs from an unset one, since the bits must also match.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.errNo_ == that.errNo_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.errTips_.equals(that.errTips_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Values are hashed without presence bits; equal messages still hash alike because unset
        // scalars always hold 0 or "".
        result = 31 * result + InternalNano.hashCode(this.data);
        result = 31 * result + (this.blockExtend == null ? 0 : this.blockExtend.hashCode());
        result = 31 * result + this.errNo_;
        result = 31 * result + this.errTips_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.data != null && this.data.length > 0) {
            for (int i = 0; i < this.data.length; i++) {
                LessonExampleResponse element = this.data[i];
                // Null entries are skipped, so a list holding nulls is written with fewer entries
                // and parses back shorter.
                if (element != null) {
                    // Each entry is written as its own field-1 record; the fields are emitted in
                    // order 1, 2, 3, 4.
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.blockExtend != null) {
            output.writeMessage(2, this.blockExtend);
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(3, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(4, this.errTips_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Skips null entries exactly as writeTo does, so the computed size covers only what is
        // written.
        if (this.data != null && this.data.length > 0) {
            for (int i = 0; i < this.data.length; i++) {
                LessonExampleResponse element = this.data[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.blockExtend != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.blockExtend);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.errTips_);
        }
        return size;
    }

    @Override
    public RespOfLessonExample mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags are field number shifted left by 3 plus wire type: 10, 18 and 34 are fields 1,
            // 2 and 4 length-delimited, 24 is field 3 as a varint, and 0 ends the input.
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Counts how many tag-10 records follow back to back, without moving the read
                    // position, so the array is grown once per run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Entries are appended: existing elements are copied first and the new ones
                    // follow.
                    int i = this.data == null ? 0 : this.data.length;
                    LessonExampleResponse[] newArray = new LessonExampleResponse[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.data, 0, newArray, 0, i);
                    }
                    // Every entry but the last also reads the next tag, which is known to be 10;
                    // the last one leaves the following tag for the outer loop. For example, with
                    // 2 existing and 3 incoming entries the array has 5 slots, the loop fills
                    // slots 2 and 3, and slot 4 is filled below.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new LessonExampleResponse();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new LessonExampleResponse();
                    input.readMessage(newArray[i]);
                    this.data = newArray;
                    break;
                }
                case 18:
                    // An existing blockExtend is merged into rather than replaced, so earlier
                    // fields survive unless overwritten.
                    if (this.blockExtend == null) {
                        this.blockExtend = new LessonBlockExtend();
                    }
                    input.readMessage(this.blockExtend);
                    break;
                case 24:
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 34:
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Unrecognized fields are skipped; false, from an end-group tag, ends this
                    // message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a whole byte array into a new instance; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static RespOfLessonExample parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespOfLessonExample(), data);
    }

    /**
     * Reads until tag 0 or an end-group tag, so the stream should hold only this message.
     */
    public static RespOfLessonExample parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfLessonExample().mergeFrom(input);
    }
}
