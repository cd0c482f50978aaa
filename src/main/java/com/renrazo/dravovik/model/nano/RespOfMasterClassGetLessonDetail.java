/*
 * Models a protobuf nano response with an error code and tip (fields 1 and 2), a repeated list of
 * exercise messages (field 3) and two optional sub-messages (fields 4 and 5). The scalars use
 * presence bits in bitField0_, while the message fields are public and count as present when
 * non-null; the repeated field is present when its array has elements, and null elements are
 * skipped. mergeFrom grows the exercises array by the size of each run of consecutive field-3
 * entries and merges repeated sub-message entries into the existing objects. writeTo and
 * computeSerializedSize walk the fields in the same order with the same conditions.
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
 * Fields: errNo (1), errTips (2), exercises (3), mentorTeacher (4), data (5).
 */
public final class RespOfMasterClassGetLessonDetail extends MessageNano {
    private static volatile RespOfMasterClassGetLessonDetail[] _emptyArray;
    /**
     * Public and unset when null; a second occurrence on the wire merges into this object rather
     * than replacing it.
     */
    public MasterClassMentorTeacher mentorTeacher;
    public MasterClassLessonDetail data;
    /**
     * Never null after clear, which installs the shared empty array; elements that are null are
     * neither sized nor written.
     */
    public MasterClassDrillLessonExercise[] exercises;
    /**
     * Presence flags only for the scalar fields: bit value 1 for errNo, bit value 2 for errTips.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    /**
     * Lazily creates a shared zero-length array with double-checked locking on the library's
     * shared lock.
     */
    public static RespOfMasterClassGetLessonDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfMasterClassGetLessonDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfMasterClassGetLessonDetail setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfMasterClassGetLessonDetail clearErrNo() {
        this.errNo_ = 0;
        // -2 drops only the errNo flag.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfMasterClassGetLessonDetail setErrTips(String value) {
        // Keeps errTips_ non-null, which equals and hashCode assume.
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

    public RespOfMasterClassGetLessonDetail clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfMasterClassGetLessonDetail() {
        clear();
    }

    public RespOfMasterClassGetLessonDetail clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // Uses the shared empty array of the element type, so a cleared message holds no exercises
        // without allocating.
        this.exercises = MasterClassDrillLessonExercise.emptyArray();
        this.mentorTeacher = null;
        this.data = null;
        // -1 flags the cached serialized size as out of date.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfMasterClassGetLessonDetail)) {
            return false;
        }
        RespOfMasterClassGetLessonDetail that = (RespOfMasterClassGetLessonDetail) o;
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
        // Only errNo and errTips feed the hash, combined with the class name as 527, then 31 *
        // result plus each value.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.errNo_;
        result = 31 * result + this.errTips_.hashCode();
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
        // Each non-null element goes out as its own length-delimited entry with tag 3, in array
        // order.
        if (this.exercises != null && this.exercises.length > 0) {
            for (MasterClassDrillLessonExercise element : this.exercises) {
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        // Sub-messages are emitted only when non-null.
        if (this.mentorTeacher != null) {
            output.writeMessage(4, this.mentorTeacher);
        }
        if (this.data != null) {
            output.writeMessage(5, this.data);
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
        // Skips exactly the elements writeTo skips, so the size stays equal to the bytes produced.
        if (this.exercises != null && this.exercises.length > 0) {
            for (MasterClassDrillLessonExercise element : this.exercises) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if (this.mentorTeacher != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.mentorTeacher);
        }
        if (this.data != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.data);
        }
        return size;
    }

    @Override
    public RespOfMasterClassGetLessonDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 26 is field 3 with wire type 2. getRepeatedFieldArrayLength counts this
                // entry plus the consecutive tag-26 entries right after it, leaving the input at
                // the current entry. Example: 2 stored exercises and 3 incoming entries give a new
                // array of length 5, with slots 0 and 1 copied over.
                case 26: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.exercises == null ? 0 : this.exercises.length;
                    MasterClassDrillLessonExercise[] newArray = new MasterClassDrillLessonExercise[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.exercises, 0, newArray, 0, i);
                    }
                    // Each element but the last is followed by readTag, which consumes the next
                    // tag-26 header; in the example this loop fills slots 2 and 3.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new MasterClassDrillLessonExercise();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last entry is read without consuming a tag, so the outer loop's readTag
                    // sees whatever follows the run; in the example this fills slot 4.
                    newArray[i] = new MasterClassDrillLessonExercise();
                    input.readMessage(newArray[i]);
                    // Replaces the array only after every entry has been read.
                    this.exercises = newArray;
                    break;
                }
                case 34:
                    // Created on first use only, so several field-4 entries are merged together
                    // into one object.
                    if (this.mentorTeacher == null) {
                        this.mentorTeacher = new MasterClassMentorTeacher();
                    }
                    input.readMessage(this.mentorTeacher);
                    break;
                case 42:
                    // Tag 42 is field 5 with wire type 2; like field 4 it merges into an existing
                    // object when one is already there.
                    if (this.data == null) {
                        this.data = new MasterClassLessonDetail();
                    }
                    input.readMessage(this.data);
                    break;
                default:
                    // Anything unrecognised is skipped; a false result ends the merge with the
                    // fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parse errors surface as InvalidProtocolBufferNanoException.
     */
    public static RespOfMasterClassGetLessonDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespOfMasterClassGetLessonDetail(), data);
    }

    public static RespOfMasterClassGetLessonDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfMasterClassGetLessonDetail().mergeFrom(input);
    }
}
