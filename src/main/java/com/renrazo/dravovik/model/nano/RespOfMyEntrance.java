/*
 * Carries an error code, tip text, three optional nested messages and two repeated nested-message
 * lists, and converts them to and from the protobuf nano wire format. Only errNo and errTips use
 * presence bits; a nested field counts as present when it is non-null, and null list elements are
 * skipped on output. mergeFrom grows each list by decoding a whole run of same-tagged elements at
 * once. writeTo and computeSerializedSize walk the fields in the same order, so the computed size
 * matches the bytes written.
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
 * Fields: errNo (1), errTips (2), studyPlanBtn (3), courseCardList (4), entranceGroupList (5),
 * mineTipInfo (6), fixedFeatureEntrance (7).
 */
public final class RespOfMyEntrance extends MessageNano {
    /**
     * Lazily created zero-length array handed out by emptyArray; it is built once under the
     * library lock and is visible to all threads because the field is volatile.
     */
    private static volatile RespOfMyEntrance[] _emptyArray;
    public StudyPlanBtn studyPlanBtn;
    /**
     * Set to a shared empty array by clear rather than to null; mergeFrom always builds a new
     * array instead of writing into the current one, so the shared empty instance is never filled.
     */
    public CourseCard[] courseCardList;
    public EntranceGroup[] entranceGroupList;
    public MineTipInfo mineTipInfo;
    public FixedFeatureEntrance fixedFeatureEntrance;
    /**
     * Bit 1 means errNo was set and bit 2 means errTips was set; the nested fields and lists are
     * not tracked in this mask.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    public static RespOfMyEntrance[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfMyEntrance[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfMyEntrance setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfMyEntrance clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfMyEntrance setErrTips(String value) {
        // A null tip is refused so errTips_ stays non-null for equals and hashCode.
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

    public RespOfMyEntrance clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfMyEntrance() {
        clear();
    }

    public RespOfMyEntrance clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.studyPlanBtn = null;
        // Shared empty arrays from the element types keep both lists non-null without allocating a
        // new array for every instance.
        this.courseCardList = CourseCard.emptyArray();
        this.entranceGroupList = EntranceGroup.emptyArray();
        this.mineTipInfo = null;
        this.fixedFeatureEntrance = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfMyEntrance)) {
            return false;
        }
        RespOfMyEntrance that = (RespOfMyEntrance) o;
        // Equality looks only at errNo and errTips and their presence bits; the nested messages
        // and lists are not compared.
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
        // Uses the same two fields as equals, which keeps equal instances hashing alike.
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
        if (this.studyPlanBtn != null) {
            output.writeMessage(3, this.studyPlanBtn);
        }
        // The null check tolerates callers assigning null to the public list. Null entries inside
        // it are skipped, so a list of 3 with one null writes 2 field-4 entries.
        if (this.courseCardList != null) {
            for (CourseCard element : this.courseCardList) {
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (this.entranceGroupList != null) {
            for (EntranceGroup element : this.entranceGroupList) {
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        if (this.mineTipInfo != null) {
            output.writeMessage(6, this.mineTipInfo);
        }
        if (this.fixedFeatureEntrance != null) {
            output.writeMessage(7, this.fixedFeatureEntrance);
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
        if (this.studyPlanBtn != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.studyPlanBtn);
        }
        if (this.courseCardList != null) {
            // Each non-null element adds its own tag, length prefix and body, mirroring the loop
            // in writeTo so the total matches the output.
            for (CourseCard element : this.courseCardList) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (this.entranceGroupList != null) {
            for (EntranceGroup element : this.entranceGroupList) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }
        if (this.mineTipInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.mineTipInfo);
        }
        if (this.fixedFeatureEntrance != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.fixedFeatureEntrance);
        }
        return size;
    }

    @Override
    public RespOfMyEntrance mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A 0 tag means the input is exhausted and the merge is complete.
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
                // Tag 26 is field 3, length-delimited (3 << 3 | 2); an existing studyPlanBtn is
                // merged into rather than replaced.
                case 26:
                    if (this.studyPlanBtn == null) {
                        this.studyPlanBtn = new StudyPlanBtn();
                    }
                    input.readMessage(this.studyPlanBtn);
                    break;
                case 34: {
                    // Counts how many field-4 tags follow back to back starting at the current
                    // one, then rewinds, so the array is sized once for the whole run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.courseCardList == null ? 0 : this.courseCardList.length;
                    // Example: with 2 cards already held and a run of 3, a 5-slot array is made;
                    // slots 0 and 1 are copied and slots 2 to 4 are decoded.
                    CourseCard[] newArray = new CourseCard[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.courseCardList, 0, newArray, 0, i);
                    }
                    // Every element except the last is followed by readTag, which consumes the
                    // next field-4 tag already counted in the run.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new CourseCard();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last element is read without consuming a following tag, so the outer
                    // loop's readTag sees whichever field comes next.
                    newArray[i] = new CourseCard();
                    input.readMessage(newArray[i]);
                    this.courseCardList = newArray;
                    break;
                }
                case 42: {
                    // Same run-length scheme as field 4, applied to tag 42 (field 5) and the
                    // entrance group list.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.entranceGroupList == null ? 0 : this.entranceGroupList.length;
                    EntranceGroup[] newArray = new EntranceGroup[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.entranceGroupList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new EntranceGroup();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new EntranceGroup();
                    input.readMessage(newArray[i]);
                    this.entranceGroupList = newArray;
                    break;
                }
                // Tags 50 and 58 are fields 6 and 7, both length-delimited; as with field 3, an
                // existing object receives the merged data.
                case 50:
                    if (this.mineTipInfo == null) {
                        this.mineTipInfo = new MineTipInfo();
                    }
                    input.readMessage(this.mineTipInfo);
                    break;
                case 58:
                    if (this.fixedFeatureEntrance == null) {
                        this.fixedFeatureEntrance = new FixedFeatureEntrance();
                    }
                    input.readMessage(this.fixedFeatureEntrance);
                    break;
                default:
                    // Skips unknown fields; a false result, such as an end-group tag, returns the
                    // message with what was decoded.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static RespOfMyEntrance parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses into a new cleared instance, wrapping any decoding failure as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfMyEntrance(), data);
    }

    public static RespOfMyEntrance parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfMyEntrance().mergeFrom(input);
    }
}
