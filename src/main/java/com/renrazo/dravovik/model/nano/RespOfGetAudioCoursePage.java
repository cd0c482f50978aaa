/*
 * Holds a response made of an error number, an error-tips string and a repeated list of
 * LatestAudioCourseInfo messages, and serializes it with the nano protobuf runtime. The two
 * scalars use presence bits, while the list has none: its elements are written, sized and compared
 * by walking the array. When parsing, mergeFrom appends each run of field-3 entries to whatever
 * the array already holds, so merging twice accumulates elements instead of replacing them.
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
 * Fields: errNo (1), errTips (2), latestAudioCourse (3).
 */
public final class RespOfGetAudioCoursePage extends MessageNano {
    private static volatile RespOfGetAudioCoursePage[] _emptyArray;
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Starts as the shared zero-length array from clear(); writeTo and computeSerializedSize still
     * guard against a null array or null elements assigned from outside.
     */
    public LatestAudioCourseInfo[] latestAudioCourse;

    public static RespOfGetAudioCoursePage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetAudioCoursePage[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetAudioCoursePage setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetAudioCoursePage clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetAudioCoursePage setErrTips(String value) {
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

    public RespOfGetAudioCoursePage clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfGetAudioCoursePage() {
        clear();
    }

    public RespOfGetAudioCoursePage clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // The shared empty array is never written into, because mergeFrom allocates a new array
        // whenever elements arrive.
        this.latestAudioCourse = LatestAudioCourseInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfGetAudioCoursePage)) {
            return false;
        }
        RespOfGetAudioCoursePage that = (RespOfGetAudioCoursePage) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.errNo_ == that.errNo_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.errTips_.equals(that.errTips_))) {
            return false;
        }
        // List equality is delegated to the library helper, which compares the arrays element by
        // element.
        if (!InternalNano.equals(this.latestAudioCourse, that.latestAudioCourse)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.errNo_;
        result = 31 * result + this.errTips_.hashCode();
        // The cast selects the Object[] overload of InternalNano.hashCode.
        result = 31 * result + InternalNano.hashCode((Object[]) this.latestAudioCourse);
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
        // Each non-null element becomes its own tag-26 entry with a length prefix;
        // computeSerializedSize below repeats these same checks.
        if (this.latestAudioCourse != null) {
            for (LatestAudioCourseInfo element : this.latestAudioCourse) {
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
        if (this.latestAudioCourse != null) {
            for (LatestAudioCourseInfo element : this.latestAudioCourse) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public RespOfGetAudioCoursePage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // Field 1 arrives as tag 8, a varint; the presence bit is set alongside so
                    // writeTo emits it again.
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    // 26 is (3 << 3) | 2. getRepeatedFieldArrayLength counts this tag and any
                    // directly following tag-26 entries, then rewinds, so the array is grown once
                    // per run instead of per element.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    // Appends to existing elements: with 2 already held and a run of 3, newArray
                    // has 5 slots, the loop fills slots 2 and 3, and the final read fills slot 4.
                    int i = this.latestAudioCourse == null ? 0 : this.latestAudioCourse.length;
                    LatestAudioCourseInfo[] newArray = new LatestAudioCourseInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.latestAudioCourse, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new LatestAudioCourseInfo();
                        input.readMessage(newArray[i]);
                        // Consumes the next tag-26 between elements; the last element skips this
                        // so the outer loop reads the tag after the run.
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new LatestAudioCourseInfo();
                    input.readMessage(newArray[i]);
                    // The array is swapped in only after every element of the run has been read.
                    this.latestAudioCourse = newArray;
                    break;
                default:
                    // Unknown tags are skipped; a false return, from an end-group tag, stops the
                    // merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Begins from a cleared instance, so the list holds only elements from data.
     */
    public static RespOfGetAudioCoursePage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespOfGetAudioCoursePage(), data);
    }

    public static RespOfGetAudioCoursePage parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfGetAudioCoursePage().mergeFrom(input);
    }
}
