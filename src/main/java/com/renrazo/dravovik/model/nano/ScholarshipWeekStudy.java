/*
 * Holds one week's study record as a protobuf nano message and converts it to and from the wire
 * format. The record has two strings, two ints, a boolean and a repeated list of
 * ScholarshipDayInfo messages. Each scalar setter records presence in a bit of bitField0_, and
 * writeTo, computeSerializedSize and equals read those bits, so a field explicitly set to its
 * default is still written while an unset one is not. mergeFrom reads tags until the input ends,
 * and each parseFrom builds a fresh instance and merges into it. Several methods first call
 * PatchProxy.proxy and, when it reports isSupported, return its result instead of running their
 * own body.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ScholarshipWeekStudy extends MessageNano {
    /**
     * Shared zero-length array, created on the first emptyArray call; volatile so the
     * double-checked lock in emptyArray publishes it safely to other threads.
     */
    private static volatile ScholarshipWeekStudy[] _emptyArray;
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; whenever a call reports
     * isSupported, the method returns the proxy's result and skips its own logic.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int aimStudyDuration_;
    /**
     * Presence bits: 1 weekBeginDate_, 2 weekEndDate_, 4 aimStudyDuration_, 8
     * weekAssignmentPercent_, 16 showInspire_. weekDateList has no bit, so its length alone
     * decides whether it is written.
     */
    private int bitField0_;
    private boolean showInspire_;
    private int weekAssignmentPercent_;
    private String weekBeginDate_;
    /**
     * Public and unguarded; writeTo and computeSerializedSize both skip a null array and null
     * elements, so callers may leave either without breaking serialization.
     */
    public ScholarshipDayInfo[] weekDateList;
    private String weekEndDate_;

    /**
     * Every caller gets the same zero-length array; the second null check inside the lock stops
     * two threads that both saw null from each allocating one.
     */
    public static ScholarshipWeekStudy[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ScholarshipWeekStudy[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getWeekBeginDate() {
        return this.weekBeginDate_;
    }

    /**
     * A null argument throws NullPointerException, so weekBeginDate_ can never become null through
     * this setter; otherwise bit 1 is set and this is returned for chaining.
     */
    public ScholarshipWeekStudy setWeekBeginDate(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 58502);
        if (proxy.isSupported) {
            return (ScholarshipWeekStudy) proxy.result;
        }
        if (value != null) {
            this.weekBeginDate_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasWeekBeginDate() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 has every bit but the lowest set, so only bit 1 is cleared; for example, 0b10011 becomes
     * 0b10010 and writeTo then omits field 1.
     */
    public ScholarshipWeekStudy clearWeekBeginDate() {
        this.weekBeginDate_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getWeekEndDate() {
        return this.weekEndDate_;
    }

    /**
     * Same contract as setWeekBeginDate: null throws, and anything else sets bit 2.
     */
    public ScholarshipWeekStudy setWeekEndDate(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 58509);
        if (proxy.isSupported) {
            return (ScholarshipWeekStudy) proxy.result;
        }
        if (value != null) {
            this.weekEndDate_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasWeekEndDate() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 is ~2, so only the weekEndDate_ presence bit is cleared.
     */
    public ScholarshipWeekStudy clearWeekEndDate() {
        this.weekEndDate_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getAimStudyDuration() {
        return this.aimStudyDuration_;
    }

    /**
     * There is no range check, so zero and negative values are stored too, and bit 4 makes writeTo
     * emit them.
     */
    public ScholarshipWeekStudy setAimStudyDuration(int value) {
        this.aimStudyDuration_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasAimStudyDuration() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * -5 is ~4, so only bit 4 is cleared.
     */
    public ScholarshipWeekStudy clearAimStudyDuration() {
        this.aimStudyDuration_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public int getWeekAssignmentPercent() {
        return this.weekAssignmentPercent_;
    }

    public ScholarshipWeekStudy setWeekAssignmentPercent(int value) {
        this.weekAssignmentPercent_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasWeekAssignmentPercent() {
        return (this.bitField0_ & 8) != 0;
    }

    /**
     * -9 is ~8, so only bit 8 is cleared.
     */
    public ScholarshipWeekStudy clearWeekAssignmentPercent() {
        this.weekAssignmentPercent_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public boolean getShowInspire() {
        return this.showInspire_;
    }

    public ScholarshipWeekStudy setShowInspire(boolean value) {
        this.showInspire_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasShowInspire() {
        return (this.bitField0_ & 16) != 0;
    }

    /**
     * -17 is ~16, so only bit 16 is cleared.
     */
    public ScholarshipWeekStudy clearShowInspire() {
        this.showInspire_ = false;
        this.bitField0_ &= -17;
        return this;
    }

    /**
     * All defaults come from clear(), including cachedSize of -1.
     */
    public ScholarshipWeekStudy() {
        clear();
    }

    /**
     * weekDateList is reset to the shared empty array rather than null. Setting cachedSize to -1
     * marks the size as not computed, so the next size query recomputes it.
     */
    public ScholarshipWeekStudy clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58505);
        if (proxy.isSupported) {
            return (ScholarshipWeekStudy) proxy.result;
        }
        this.bitField0_ = 0;
        this.weekBeginDate_ = "";
        this.weekEndDate_ = "";
        this.aimStudyDuration_ = 0;
        this.weekDateList = ScholarshipDayInfo.emptyArray();
        this.weekAssignmentPercent_ = 0;
        this.showInspire_ = false;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Each has-bit and each value must match, so a field set explicitly to its default is not
     * equal to one left unset. weekDateList is compared element by element through
     * InternalNano.equals.
     */
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 58506);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ScholarshipWeekStudy)) {
            return false;
        }
        ScholarshipWeekStudy other = (ScholarshipWeekStudy) o;
        if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || !this.weekBeginDate_.equals(other.weekBeginDate_) || (this.bitField0_ & 2) != (other.bitField0_ & 2) || !this.weekEndDate_.equals(other.weekEndDate_) || (this.bitField0_ & 4) != (other.bitField0_ & 4) || this.aimStudyDuration_ != other.aimStudyDuration_ || !InternalNano.equals(this.weekDateList, other.weekDateList) || (this.bitField0_ & 8) != (other.bitField0_ & 8) || this.weekAssignmentPercent_ != other.weekAssignmentPercent_ || (this.bitField0_ & 16) != (other.bitField0_ & 16) || this.showInspire_ != other.showInspire_) {
            return false;
        }
        return true;
    }

    /**
     * Folds the class name and every value into the hash, multiplying by 31 each step from the
     * seed 527 (17 * 31). Has-bits are left out, which still agrees with equals because equal
     * messages hold equal values. The boolean contributes 1231 or 1237, as Boolean.hashCode does.
     */
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58503);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return ((((((((((((527 + getClass().getName().hashCode()) * 31) + this.weekBeginDate_.hashCode()) * 31) + this.weekEndDate_.hashCode()) * 31) + this.aimStudyDuration_) * 31) + InternalNano.hashCode(this.weekDateList)) * 31) + this.weekAssignmentPercent_) * 31) + (this.showInspire_ ? 1231 : 1237);
    }

    /**
     * Emits the set fields in field-number order, 1 to 6, and writes each non-null weekDateList
     * element as its own field-4 message. computeSerializedSize must count exactly these same
     * fields, or a buffer sized from it will not match the bytes written.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] objArr = {output};
        if (!PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 58504).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.weekBeginDate_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.weekEndDate_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeInt32(3, this.aimStudyDuration_);
            }
            ScholarshipDayInfo[] scholarshipDayInfoArr = this.weekDateList;
            if (scholarshipDayInfoArr != null && scholarshipDayInfoArr.length > 0) {
                int i = 0;
                while (true) {
                    ScholarshipDayInfo[] scholarshipDayInfoArr2 = this.weekDateList;
                    if (i >= scholarshipDayInfoArr2.length) {
                        break;
                    }
                    ScholarshipDayInfo element = scholarshipDayInfoArr2[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                    i++;
                }
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeInt32(5, this.weekAssignmentPercent_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeBool(6, this.showInspire_);
            }
            super.writeTo(output);
        }
    }

    /**
     * Starts from the base class's size and adds the tag size plus payload size of each field that
     * writeTo emits. For example, field 3 holding 5 costs 1 tag byte plus 1 varint byte, which is
     * 2. A negative int32 takes 10 varint bytes.
     */
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58507);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.weekBeginDate_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.weekEndDate_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.aimStudyDuration_);
        }
        ScholarshipDayInfo[] scholarshipDayInfoArr = this.weekDateList;
        // Null elements are skipped here exactly as in writeTo, so the computed size and the
        // written bytes stay in step.
        if (scholarshipDayInfoArr != null && scholarshipDayInfoArr.length > 0) {
            int i = 0;
            while (true) {
                ScholarshipDayInfo[] scholarshipDayInfoArr2 = this.weekDateList;
                if (i >= scholarshipDayInfoArr2.length) {
                    break;
                }
                ScholarshipDayInfo element = scholarshipDayInfoArr2[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
                i++;
            }
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.weekAssignmentPercent_);
        }
        if ((this.bitField0_ & 16) != 0) {
            return size + CodedOutputByteBufferNano.computeBoolSize(6, this.showInspire_);
        }
        return size;
    }

    /**
     * Reads until the tag is 0 or WireFormatNano.parseUnknownField returns false. Tags are (field number << 3) |
     * wire type. 10, 18 and 34 are fields 1, 2 and 4, length-delimited. 24, 40 and 48 are fields
     * 3, 5 and 6, varint. Scalars are overwritten, while the list is appended to.
     */
    public ScholarshipWeekStudy mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 58500);
        if (proxy.isSupported) {
            return (ScholarshipWeekStudy) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 24) {
                            if (tag == 34) {
                                // Grow the repeated field and read each consecutive element
                                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                                ScholarshipDayInfo[] scholarshipDayInfoArr = this.weekDateList;
                                // i starts at the existing length, so the new run is appended. For
                                // example, 2 existing elements and a run of 3 give a newArray of 5
                                // with slots 2 to 4 filled.
                                int i = scholarshipDayInfoArr == null ? 0 : scholarshipDayInfoArr.length;
                                ScholarshipDayInfo[] newArray = new ScholarshipDayInfo[(arrayLength + i)];
                                if (i != 0) {
                                    System.arraycopy(this.weekDateList, 0, newArray, 0, i);
                                }
                                // input.readTag() follows every element except the last. After the last
                                // element, that call is left to the top of the outer loop.
                                while (i < newArray.length - 1) {
                                    ScholarshipDayInfo scholarshipDayInfo = new ScholarshipDayInfo();
                                    newArray[i] = scholarshipDayInfo;
                                    input.readMessage(scholarshipDayInfo);
                                    input.readTag();
                                    i++;
                                }
                                ScholarshipDayInfo scholarshipDayInfo2 = new ScholarshipDayInfo();
                                newArray[i] = scholarshipDayInfo2;
                                input.readMessage(scholarshipDayInfo2);
                                // The array is swapped in only after the whole run has been read,
                                // so an exception partway through leaves weekDateList at its
                                // previous contents.
                                this.weekDateList = newArray;
                            } else if (tag != 40) {
                                if (tag != 48) {
                                    // The library skips unrecognized tags. A false return means an
                                    // end-group tag, which ends this message.
                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    this.showInspire_ = input.readBool();
                                    this.bitField0_ |= 16;
                                }
                            } else {
                                this.weekAssignmentPercent_ = input.readInt32();
                                this.bitField0_ |= 8;
                            }
                        } else {
                            this.aimStudyDuration_ = input.readInt32();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.weekEndDate_ = input.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.weekBeginDate_ = input.readString();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Parses a complete byte array into a new instance and throws
     * InvalidProtocolBufferNanoException on malformed input.
     */
    public static ScholarshipWeekStudy parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 58508);
        if (proxy.isSupported) {
            return (ScholarshipWeekStudy) proxy.result;
        }
        return MessageNano.mergeFrom(new ScholarshipWeekStudy(), data);
    }

    /**
     * Starts from a fresh instance, so only the values read from input end up in the result.
     */
    public static ScholarshipWeekStudy parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 58501);
        if (proxy.isSupported) {
            return (ScholarshipWeekStudy) proxy.result;
        }
        return new ScholarshipWeekStudy().mergeFrom(input);
    }
}
