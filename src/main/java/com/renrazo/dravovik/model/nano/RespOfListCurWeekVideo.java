/*
 * Protocol-buffer nano message for a current-week video list response, holding an int32 errNo in
 * field 1, an errTips string in field 2 and a repeated DubVideo list in field 3. The scalars track
 * presence through bitField0_, while the list is never null after clear because it starts as the
 * shared empty DubVideo array. writeTo and computeSerializedSize emit the flagged scalars and then
 * one field-3 message for each non-null list element. mergeFrom appends newly read videos to any
 * list already present rather than replacing it.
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
 * Fields: errNo (1), errTips (2).
 */
public final class RespOfListCurWeekVideo extends MessageNano {
    /**
     * Shared zero-length array built on first use. It is volatile to support the double-checked
     * lock in emptyArray.
     */
    private static volatile RespOfListCurWeekVideo[] _emptyArray;
    /**
     * Bit 1 marks errNo as set and bit 2 marks errTips. The list has no presence bit.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Repeated field 3. clear sets it to a shared empty array, and mergeFrom always swaps in a
     * new, larger array instead of writing into the old one.
     */
    public DubVideo[] newVideoList;

    public static RespOfListCurWeekVideo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfListCurWeekVideo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfListCurWeekVideo setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfListCurWeekVideo clearErrNo() {
        this.errNo_ = 0;
        // -2 (~1) clears only errNo's presence bit.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfListCurWeekVideo setErrTips(String value) {
        // errTips_ must stay non-null because equals and hashCode call it directly.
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

    public RespOfListCurWeekVideo clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfListCurWeekVideo() {
        clear();
    }

    public RespOfListCurWeekVideo clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // Uses DubVideo's shared empty array so clearing does not allocate.
        this.newVideoList = DubVideo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfListCurWeekVideo)) {
            return false;
        }
        RespOfListCurWeekVideo that = (RespOfListCurWeekVideo) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.errNo_ == that.errNo_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.errTips_.equals(that.errTips_))) {
            return false;
        }
        // Compares the lists element by element through InternalNano, so two lists with the same
        // videos in the same order are equal.
        if (!InternalNano.equals(this.newVideoList, that.newVideoList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.errNo_;
        result = 31 * result + this.errTips_.hashCode();
        // The list's hash depends on its elements, so equal lists give the same contribution.
        result = 31 * result + InternalNano.hashCode(this.newVideoList);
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
        if (this.newVideoList != null) {
            for (DubVideo video : this.newVideoList) {
                // Null slots are skipped and produce no bytes, so they are lost on a round trip.
                if (video != null) {
                    output.writeMessage(3, video);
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
        if (this.newVideoList != null) {
            for (DubVideo video : this.newVideoList) {
                // Skips the same null elements as writeTo, so the computed size matches the
                // output.
                if (video != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, video);
                }
            }
        }
        return size;
    }

    @Override
    public RespOfListCurWeekVideo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26: {
                    // Counts how many field-3 tags follow in a row without consuming them. That
                    // count sizes the new array in one step.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    // i starts at the number of videos already held, so new ones are appended
                    // after them. For example, with 2 existing and 3 incoming, newArray has 5
                    // slots.
                    int i = this.newVideoList == null ? 0 : this.newVideoList.length;
                    DubVideo[] newArray = new DubVideo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.newVideoList, 0, newArray, 0, i);
                    }
                    // Every element except the last is followed by readTag, which consumes the
                    // next field-3 tag. In the 2+3 example, slots 2 and 3 are read this way.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new DubVideo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last element (slot 4 in the example) is read without a following
                    // readTag, because the loop's next readTag picks up whatever tag comes after
                    // it.
                    newArray[i] = new DubVideo();
                    input.readMessage(newArray[i]);
                    this.newVideoList = newArray;
                    break;
                }
                default:
                    // Unknown fields are skipped, and an end-group tag ends the parse early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static RespOfListCurWeekVideo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespOfListCurWeekVideo(), data);
    }

    /**
     * Decodes from the stream's current position into a freshly cleared message.
     */
    public static RespOfListCurWeekVideo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfListCurWeekVideo().mergeFrom(input);
    }
}
