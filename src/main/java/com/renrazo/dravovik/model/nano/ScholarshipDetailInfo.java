/*
 * Holds one scholarship detail record as a protocol buffer nano message and converts it to and
 * from the protobuf wire format. Scalar and string fields track presence through bits in
 * bitField0_. The setters and mergeFrom set these bits, the clear methods unset them, and writeTo,
 * computeSerializedSize and equals read them. The repeated strings and the four nested messages
 * count as present when non-empty or non-null instead. computeSerializedSize must add up exactly
 * the bytes writeTo emits, field for field, while mergeFrom reads tags until the input ends and
 * both parseFrom methods run it on a new instance. The string setters and the equality, hashing,
 * serialization and parsing methods first ask PatchProxy, and when it reports the call supported
 * they return its result without running their own body.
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

/**
 * Wire field numbers map in order: 1 status, 2 start date, 3 end date, 4 freeze date, 5 status
 * label, 6 status change reason, 7 dataExplain, 8 dateRule, 9 assignRule, 10 weekInfo, 11
 * bottomButton, 12 userIncId. Each wire tag is the field number shifted left three bits, ORed with
 * the wire type, which gives the case values in mergeFrom.
 */
public final class ScholarshipDetailInfo extends MessageNano {
    /**
     * Shared zero-length array, created lazily. It is volatile so the unlocked first check in
     * emptyArray sees a fully published array.
     */
    private static volatile ScholarshipDetailInfo[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Nested messages such as this one have no presence bit: null means absent, and writeTo emits
     * them only when non-null.
     */
    public ButtonInfo bottomButton;
    public ScholarshipAssignmentRule assignRule;
    public ScholarshipDateRule dateRule;
    /**
     * Presence bits: 1 status, 2 start date, 4 end date, 8 freeze date, 16 status label, 32 status
     * change reason, 64 userIncId.
     */
    private int bitField0_;
    private long userIncId_;
    public ScholarshipWeekStudy weekInfo;
    private String statusChangeReason_;
    /**
     * Repeated field 7, written as one tagged string per element. writeTo and
     * computeSerializedSize both skip null elements.
     */
    public String[] dataExplain;
    /**
     * mergeFrom stores only values 0 through 11 here, while setScholarshipStatus stores any int.
     */
    private int scholarshipStatus_;
    private String freezeDateStr_;
    private String startDateStr_;
    private String statusLabelStr_;
    private String endDateStr_;

    /**
     * Double-checked locking: only the first callers take the shared InternalNano lock, and every
     * later call returns the same zero-length array.
     */
    public static ScholarshipDetailInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Checked again under the lock so two racing threads cannot each create an array.
                if (_emptyArray == null) {
                    _emptyArray = new ScholarshipDetailInfo[0];
                }
            }
        }

        return _emptyArray;
    }

    public int getScholarshipStatus() {
        return this.scholarshipStatus_;
    }

    /**
     * Setting the value also sets bit 1, so writeTo emits field 1 even when the value is 0.
     */
    public ScholarshipDetailInfo setScholarshipStatus(int scholarshipStatus) {
        this.scholarshipStatus_ = scholarshipStatus;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasScholarshipStatus() {
        return (this.bitField0_ & 1) != 0;
    }

    public ScholarshipDetailInfo clearScholarshipStatus() {
        this.scholarshipStatus_ = 0;
        // -2 is ~1 in two's complement, so only the status bit is cleared and the other presence
        // bits stay as they were.
        this.bitField0_ &= -2;
        return this;
    }

    public String getStartDateStr() {
        return this.startDateStr_;
    }

    public ScholarshipDetailInfo setStartDateStr(String startDateStr) {
        // When PatchProxy reports the call supported, its result is returned and neither the field
        // nor the presence bit changes.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{startDateStr}, this, changeQuickRedirect, false, 58416);
        if (result.isSupported) {
            return (ScholarshipDetailInfo) result.result;
        } else {
            // Null is rejected before any state changes, so a set presence bit never pairs with a
            // null string. equals, hashCode and writeTo call methods on these strings without null
            // checks.
            if (startDateStr == null) {
                throw new NullPointerException();
            } else {
                this.startDateStr_ = startDateStr;
                this.bitField0_ |= 2;
                return this;
            }
        }
    }

    public boolean hasStartDateStr() {
        return (this.bitField0_ & 2) != 0;
    }

    public ScholarshipDetailInfo clearStartDateStr() {
        // Resets to the empty string rather than null and clears bit 2 (mask -3 is ~2), so writeTo
        // then omits field 2.
        this.startDateStr_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getEndDateStr() {
        return this.endDateStr_;
    }

    public ScholarshipDetailInfo setEndDateStr(String endDateStr) {
        // Same pattern as setStartDateStr, but for field 3 under bit 4.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{endDateStr}, this, changeQuickRedirect, false, 58415);
        if (result.isSupported) {
            return (ScholarshipDetailInfo) result.result;
        } else {
            if (endDateStr == null) {
                throw new NullPointerException();
            } else {
                this.endDateStr_ = endDateStr;
                this.bitField0_ |= 4;
                return this;
            }
        }
    }

    public boolean hasEndDateStr() {
        return (this.bitField0_ & 4) != 0;
    }

    public ScholarshipDetailInfo clearEndDateStr() {
        this.endDateStr_ = "";
        // -5 is ~4, which clears only the end date bit.
        this.bitField0_ &= -5;
        return this;
    }

    public String getFreezeDateStr() {
        return this.freezeDateStr_;
    }

    public ScholarshipDetailInfo setFreezeDateStr(String freezeDateStr) {
        // Same pattern as setStartDateStr, but for field 4 under bit 8.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{freezeDateStr}, this, changeQuickRedirect, false, 58411);
        if (result.isSupported) {
            return (ScholarshipDetailInfo) result.result;
        } else {
            if (freezeDateStr == null) {
                throw new NullPointerException();
            } else {
                this.freezeDateStr_ = freezeDateStr;
                this.bitField0_ |= 8;
                return this;
            }
        }
    }

    public boolean hasFreezeDateStr() {
        return (this.bitField0_ & 8) != 0;
    }

    public ScholarshipDetailInfo clearFreezeDateStr() {
        this.freezeDateStr_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getStatusLabelStr() {
        return this.statusLabelStr_;
    }

    public ScholarshipDetailInfo setStatusLabelStr(String statusLabelStr) {
        // Same pattern as setStartDateStr, but for field 5 under bit 16.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{statusLabelStr}, this, changeQuickRedirect, false, 58408);
        if (result.isSupported) {
            return (ScholarshipDetailInfo) result.result;
        } else {
            if (statusLabelStr == null) {
                throw new NullPointerException();
            } else {
                this.statusLabelStr_ = statusLabelStr;
                this.bitField0_ |= 16;
                return this;
            }
        }
    }

    public boolean hasStatusLabelStr() {
        return (this.bitField0_ & 16) != 0;
    }

    public ScholarshipDetailInfo clearStatusLabelStr() {
        this.statusLabelStr_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public String getStatusChangeReason() {
        return this.statusChangeReason_;
    }

    public ScholarshipDetailInfo setStatusChangeReason(String statusChangeReason) {
        // Same pattern as setStartDateStr, but for field 6 under bit 32.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{statusChangeReason}, this, changeQuickRedirect, false, 58418);
        if (result.isSupported) {
            return (ScholarshipDetailInfo) result.result;
        } else {
            if (statusChangeReason == null) {
                throw new NullPointerException();
            } else {
                this.statusChangeReason_ = statusChangeReason;
                this.bitField0_ |= 32;
                return this;
            }
        }
    }

    public boolean hasStatusChangeReason() {
        return (this.bitField0_ & 32) != 0;
    }

    public ScholarshipDetailInfo clearStatusChangeReason() {
        this.statusChangeReason_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public long getUserIncId() {
        return this.userIncId_;
    }

    /**
     * Stored as a 64-bit value and marked with bit 64, so writeTo emits field 12 with writeInt64.
     */
    public ScholarshipDetailInfo setUserIncId(long userIncId) {
        this.userIncId_ = userIncId;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasUserIncId() {
        return (this.bitField0_ & 64) != 0;
    }

    public ScholarshipDetailInfo clearUserIncId() {
        this.userIncId_ = 0L;
        // -65 is ~64, which clears only the userIncId bit.
        this.bitField0_ &= -65;
        return this;
    }

    public ScholarshipDetailInfo() {
        // Running clear here makes every string start as "" and dataExplain as an empty array,
        // never null.
        this.clear();
    }

    /**
     * Resets the whole message in place. It drops all presence bits, nested messages and repeated
     * strings, and returns this for chaining.
     */
    public ScholarshipDetailInfo clear() {
        this.bitField0_ = 0;
        this.scholarshipStatus_ = 0;
        this.startDateStr_ = "";
        this.endDateStr_ = "";
        this.freezeDateStr_ = "";
        this.statusLabelStr_ = "";
        this.statusChangeReason_ = "";
        // Uses the shared empty array instead of null, so the length checks and loops see zero
        // elements.
        this.dataExplain = WireFormatNano.EMPTY_STRING_ARRAY;
        this.dateRule = null;
        this.assignRule = null;
        this.weekInfo = null;
        this.bottomButton = null;
        this.userIncId_ = 0L;
        // -1 marks the cached serialized size as not yet computed, so it is worked out again after
        // the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object other) {
        // When PatchProxy reports the call supported, its Boolean result decides equality without
        // comparing any fields.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 58412);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (other == this) {
            return true;
        } else if (!(other instanceof ScholarshipDetailInfo)) {
            return false;
        } else {
            ScholarshipDetailInfo that = (ScholarshipDetailInfo) other;
            // For each flagged field, the presence bit is compared before the value. A field set
            // to 0 or "" is therefore not equal to the same field left unset.
            if ((this.bitField0_ & 1) != (that.bitField0_ & 1)) {
                return false;
            } else if (this.scholarshipStatus_ != that.scholarshipStatus_) {
                return false;
            } else if ((this.bitField0_ & 2) != (that.bitField0_ & 2)) {
                return false;
            } else if (!this.startDateStr_.equals(that.startDateStr_)) {
                return false;
            } else if ((this.bitField0_ & 4) != (that.bitField0_ & 4)) {
                return false;
            } else if (!this.endDateStr_.equals(that.endDateStr_)) {
                return false;
            } else if ((this.bitField0_ & 8) != (that.bitField0_ & 8)) {
                return false;
            } else if (!this.freezeDateStr_.equals(that.freezeDateStr_)) {
                return false;
            } else if ((this.bitField0_ & 16) != (that.bitField0_ & 16)) {
                return false;
            } else if (!this.statusLabelStr_.equals(that.statusLabelStr_)) {
                return false;
            } else if ((this.bitField0_ & 32) != (that.bitField0_ & 32)) {
                return false;
            } else if (!this.statusChangeReason_.equals(that.statusChangeReason_)) {
                return false;
            } else if (!InternalNano.equals(this.dataExplain, that.dataExplain)) {
                return false;
            } else {
                // Nested messages compare null-aware: both null matches, exactly one null does
                // not, otherwise the nested equals decides.
                if (this.dateRule == null) {
                    if (that.dateRule != null) {
                        return false;
                    }
                } else if (!this.dateRule.equals(that.dateRule)) {
                    return false;
                }

                if (this.assignRule == null) {
                    if (that.assignRule != null) {
                        return false;
                    }
                } else if (!this.assignRule.equals(that.assignRule)) {
                    return false;
                }

                if (this.weekInfo == null) {
                    if (that.weekInfo != null) {
                        return false;
                    }
                } else if (!this.weekInfo.equals(that.weekInfo)) {
                    return false;
                }

                if (this.bottomButton == null) {
                    if (that.bottomButton != null) {
                        return false;
                    }
                } else if (!this.bottomButton.equals(that.bottomButton)) {
                    return false;
                }

                // userIncId is compared last, presence bit first and then the 64-bit value.
                return (this.bitField0_ & 64) != (that.bitField0_ & 64) ? false : this.userIncId_ == that.userIncId_;
            }
        }
    }

    @Override
    public int hashCode() {
        // When PatchProxy reports the call supported, its Integer result is returned without
        // hashing any fields.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58409);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Starts from 527 plus the class name hash, times 31. Each field is then added and
            // multiplied by 31 in the order equals checks them. Presence bits are not mixed in, so
            // objects that equals treats as equal still hash alike.
            int hash = (int) ((527L + (long) this.getClass().getName().hashCode()) * 31L);
            hash = (hash + this.scholarshipStatus_) * 31;
            hash = (hash + this.startDateStr_.hashCode()) * 31;
            hash = (hash + this.endDateStr_.hashCode()) * 31;
            hash = (hash + this.freezeDateStr_.hashCode()) * 31;
            hash = (hash + this.statusLabelStr_.hashCode()) * 31;
            hash = (hash + this.statusChangeReason_.hashCode()) * 31;
            hash = (hash + InternalNano.hashCode(this.dataExplain)) * 31;
            ScholarshipDateRule dateRule = this.dateRule;
            int fieldHash;
            // A null nested message adds 0, which matches equals treating two nulls as equal.
            if (dateRule == null) {
                fieldHash = 0;
            } else {
                fieldHash = dateRule.hashCode();
            }

            hash = (hash + fieldHash) * 31;
            ScholarshipAssignmentRule assignRule = this.assignRule;
            if (assignRule == null) {
                fieldHash = 0;
            } else {
                fieldHash = assignRule.hashCode();
            }

            hash = (hash + fieldHash) * 31;
            ScholarshipWeekStudy weekInfo = this.weekInfo;
            if (weekInfo == null) {
                fieldHash = 0;
            } else {
                fieldHash = weekInfo.hashCode();
            }

            hash = (hash + fieldHash) * 31;
            ButtonInfo bottomButton = this.bottomButton;
            if (bottomButton == null) {
                fieldHash = 0;
            } else {
                fieldHash = bottomButton.hashCode();
            }

            hash = (hash + fieldHash) * 31;
            long userIncId = this.userIncId_;
            // Folds the 64-bit id into an int by XORing its high and low 32 bits, the same way
            // Long.hashCode does. For example, 1L<<32 contributes 1.
            return hash + (int) (userIncId ^ userIncId >>> 32);
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When PatchProxy reports the call supported, nothing is written here.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 58410).isSupported) {
            return;
        } else {
            // Fields go out in ascending field number order, and scalars and strings only when
            // their presence bit is set.
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.scholarshipStatus_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.startDateStr_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.endDateStr_);
            }

            if ((this.bitField0_ & 8) != 0) {
                output.writeString(4, this.freezeDateStr_);
            }

            if ((this.bitField0_ & 16) != 0) {
                output.writeString(5, this.statusLabelStr_);
            }

            if ((this.bitField0_ & 32) != 0) {
                output.writeString(6, this.statusChangeReason_);
            }

            // Each non-null element gets its own field 7 tag, and null elements are skipped
            // without leaving a gap.
            if (this.dataExplain != null && this.dataExplain.length > 0) {
                for (int i = 0; i < this.dataExplain.length; ++i) {
                    String value = this.dataExplain[i];
                    if (value != null) {
                        output.writeString(7, value);
                    }
                }
            }

            // Nested messages are written length-prefixed under their field number, and only when
            // non-null.
            if (this.dateRule != null) {
                output.writeMessage(8, this.dateRule);
            }

            if (this.assignRule != null) {
                output.writeMessage(9, this.assignRule);
            }

            if (this.weekInfo != null) {
                output.writeMessage(10, this.weekInfo);
            }

            if (this.bottomButton != null) {
                output.writeMessage(11, this.bottomButton);
            }

            if ((this.bitField0_ & 64) != 0) {
                output.writeInt64(12, this.userIncId_);
            }

            // The base class writes whatever it adds after this class's own fields.
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        // When PatchProxy reports the call supported, its Integer result stands in for the
        // computed size.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58413);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Every branch below must match a branch in writeTo. If they differ, any enclosing
            // message would write a length prefix that disagrees with the bytes actually emitted.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                // Example: status 3 costs 1 tag byte plus 1 varint byte, 2 bytes in all. A
                // negative int32 is sign-extended to a 10-byte varint.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.scholarshipStatus_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.startDateStr_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.endDateStr_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.freezeDateStr_);
            }

            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.statusLabelStr_);
            }

            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.statusChangeReason_);
            }

            int dataSize;
            // Example: ["ab", null, "xyz"] gives dataSize (1+2)+(1+3)=7 and dataCount 2, so size
            // grows by 9. A tag byte suffices because tag 58 is below 128.
            if (this.dataExplain != null && this.dataExplain.length > 0) {
                dataSize = 0;
                int dataCount = 0;

                for (int i = 0; i < this.dataExplain.length; ++i) {
                    String value = this.dataExplain[i];
                    if (value != null) {
                        ++dataCount;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(value);
                    }
                }

                // one tag byte per non-null element
                size += dataSize + 1 * dataCount;
            }

            // Each nested message adds its tag, its length varint and its own serialized size.
            if (this.dateRule != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, this.dateRule);
            }

            if (this.assignRule != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, this.assignRule);
            }

            if (this.weekInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, this.weekInfo);
            }

            if (this.bottomButton != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, this.bottomButton);
            }

            if ((this.bitField0_ & 64) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(12, this.userIncId_);
            }

            return size;
        }
    }

    @Override
    public ScholarshipDetailInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // When PatchProxy reports the call supported, its result is returned and the input is not
        // read here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 58414);
        if (result.isSupported) {
            return (ScholarshipDetailInfo) result.result;
        } else {
            // Merges into the current state rather than replacing it. Scalars and strings are
            // overwritten, dataExplain is appended to, and nested messages merge into any existing
            // instance.
            while (true) {
                int tag = input.readTag();
                int value;
                int count;
                String[] array;
                dispatch:
                switch (tag) {
                    // A tag of 0 means the input has no more bytes, so parsing ends with this
                    // message.
                    case 0:
                        return this;
                    // Tag 8 is field 1 with varint wire type 0 (1<<3 | 0).
                    case 8:
                        value = input.readInt32();
                        // only known status values are accepted
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                                // Values outside 0 through 11, such as 12 or -1, are read and
                                // discarded. The previous status and its presence bit stay as they
                                // were.
                                this.scholarshipStatus_ = value;
                                this.bitField0_ |= 1;
                            default:
                                break;
                        }
                        break;
                    // Tag 18 is field 2 with length-delimited wire type 2 (2<<3 | 2), and the same
                    // layout gives 26, 34, 42 and 50 for fields 3 to 6.
                    case 18:
                        this.startDateStr_ = input.readString();
                        this.bitField0_ |= 2;
                        break;
                    case 26:
                        this.endDateStr_ = input.readString();
                        this.bitField0_ |= 4;
                        break;
                    case 34:
                        this.freezeDateStr_ = input.readString();
                        this.bitField0_ |= 8;
                        break;
                    case 42:
                        this.statusLabelStr_ = input.readString();
                        this.bitField0_ |= 16;
                        break;
                    case 50:
                        this.statusChangeReason_ = input.readString();
                        this.bitField0_ |= 32;
                        break;
                    case 58:
                        // Counts how many field 7 tags follow in a row, starting with the one just
                        // read, and leaves the read position where it was.
                        count = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        if (this.dataExplain == null) {
                            value = 0;
                        } else {
                            value = this.dataExplain.length;
                        }

                        // Grows the array by the run length and keeps the earlier elements in
                        // front, so repeated merges append.
                        array = new String[count + value];
                        if (value != 0) {
                            System.arraycopy(this.dataExplain, 0, array, 0, value);
                        }

                        // Example: 2 existing elements and a run of 3 make length 5. Strings go
                        // into slots 2 and 3, each followed by consuming the next tag 58, then
                        // slot 4 is read without a trailing tag.
                        while (true) {
                            if (value >= array.length - 1) {
                                array[value] = input.readString();
                                this.dataExplain = array;
                                break dispatch;
                            }

                            array[value] = input.readString();
                            input.readTag();
                            ++value;
                        }
                    case 66:
                        // Reusing an existing nested instance makes a repeated field 8 merge into
                        // it rather than replace it. Tags 74, 82 and 90 do the same for fields 9,
                        // 10 and 11.
                        if (this.dateRule == null) {
                            this.dateRule = new ScholarshipDateRule();
                        }

                        input.readMessage(this.dateRule);
                        break;
                    case 74:
                        if (this.assignRule == null) {
                            this.assignRule = new ScholarshipAssignmentRule();
                        }

                        input.readMessage(this.assignRule);
                        break;
                    case 82:
                        if (this.weekInfo == null) {
                            this.weekInfo = new ScholarshipWeekStudy();
                        }

                        input.readMessage(this.weekInfo);
                        break;
                    case 90:
                        if (this.bottomButton == null) {
                            this.bottomButton = new ButtonInfo();
                        }

                        input.readMessage(this.bottomButton);
                        break;
                    // Tag 96 is field 12 with varint wire type (12<<3 | 0).
                    case 96:
                        this.userIncId_ = input.readInt64();
                        this.bitField0_ |= 64;
                        break;
                    default:
                        // Unknown fields are skipped and not stored. A false return ends the merge
                        // with the fields read so far.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }

                        return this;
                }
            }
        }
    }

    public static ScholarshipDetailInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object) null, changeQuickRedirect, true, 58417);
        // Parses a whole byte array into a new instance. On malformed input the library's merge
        // throws InvalidProtocolBufferNanoException.
        return result.isSupported ? (ScholarshipDetailInfo) result.result : (ScholarshipDetailInfo) MessageNano.mergeFrom(new ScholarshipDetailInfo(), data);
    }

    public static ScholarshipDetailInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object) null, changeQuickRedirect, true, 58407);
        // Reads from the stream's current position until mergeFrom stops, and returns the new
        // instance.
        return result.isSupported ? (ScholarshipDetailInfo) result.result : (new ScholarshipDetailInfo()).mergeFrom(input);
    }
}
