/*
 * Holds a paged history query of four int fields and two string fields and encodes them to and
 * from the protobuf wire format as fields 1 to 6. Setters store a value and raise one presence bit
 * in bitField0_, and clear methods zero or empty the value and drop the bit. writeTo,
 * computeSerializedSize and equals act only on fields whose bit is set. mergeFrom differs from a
 * plain reader in one place: for field 1 it keeps only values 0 to 4 and drops any other. The int
 * setters run with no hook and no range check, while the string setters, equality, hashing,
 * encoding and parsing first offer the call to changeQuickRedirect.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqScholarshipHistoryPageV2 extends MessageNano {
    private static volatile ReqScholarshipHistoryPageV2[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits are 1 scholarshipType_, 2 infoType_, 4 monthStartDate_, 8 monthEndDate_, 16
     * count_ and 32 offset_. Because unset ints hold 0, only this bit separates an explicit 0 from
     * no value.
     */
    private int bitField0_;
    private int count_;
    private int infoType_;
    private String monthEndDate_;
    private String monthStartDate_;
    private int offset_;
    private int scholarshipType_;

    public static ReqScholarshipHistoryPageV2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqScholarshipHistoryPageV2[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getScholarshipType() {
        return this.scholarshipType_;
    }

    /**
     * Unlike mergeFrom, this accepts any int, including values outside 0 to 4, and writeTo will
     * encode whatever is stored.
     */
    public ReqScholarshipHistoryPageV2 setScholarshipType(int scholarshipType) {
        this.scholarshipType_ = scholarshipType;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasScholarshipType() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqScholarshipHistoryPageV2 clearScholarshipType() {
        this.scholarshipType_ = 0;
        // -2 is ~1, clearing only the scholarshipType_ bit.
        this.bitField0_ &= -2;
        return this;
    }

    public int getInfoType() {
        return this.infoType_;
    }

    public ReqScholarshipHistoryPageV2 setInfoType(int infoType) {
        this.infoType_ = infoType;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasInfoType() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqScholarshipHistoryPageV2 clearInfoType() {
        this.infoType_ = 0;
        // -3 is ~2, clearing only the infoType_ bit.
        this.bitField0_ &= -3;
        return this;
    }

    public String getMonthStartDate() {
        return this.monthStartDate_;
    }

    public ReqScholarshipHistoryPageV2 setMonthStartDate(String monthStartDate) {
        // A supported hook result is returned before the null check runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{monthStartDate}, this, changeQuickRedirect, false,
                54006);
        if (result.isSupported) {
            return (ReqScholarshipHistoryPageV2) result.result;
        } else if (monthStartDate == null) {
            throw new NullPointerException();
        } else {
            this.monthStartDate_ = monthStartDate;
            this.bitField0_ |= 4;
            return this;
        }
    }

    public boolean hasMonthStartDate() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqScholarshipHistoryPageV2 clearMonthStartDate() {
        this.monthStartDate_ = "";
        // -5 is ~4, clearing only the monthStartDate_ bit.
        this.bitField0_ &= -5;
        return this;
    }

    public String getMonthEndDate() {
        return this.monthEndDate_;
    }

    public ReqScholarshipHistoryPageV2 setMonthEndDate(String monthEndDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{monthEndDate}, this, changeQuickRedirect, false,
                54007);
        if (result.isSupported) {
            return (ReqScholarshipHistoryPageV2) result.result;
        } else if (monthEndDate == null) {
            throw new NullPointerException();
        } else {
            this.monthEndDate_ = monthEndDate;
            this.bitField0_ |= 8;
            return this;
        }
    }

    public boolean hasMonthEndDate() {
        return (this.bitField0_ & 8) != 0;
    }

    public ReqScholarshipHistoryPageV2 clearMonthEndDate() {
        this.monthEndDate_ = "";
        // -9 is ~8, clearing only the monthEndDate_ bit.
        this.bitField0_ &= -9;
        return this;
    }

    public int getCount() {
        return this.count_;
    }

    /**
     * Any int is kept, including negatives; a negative count costs ten varint bytes when written.
     */
    public ReqScholarshipHistoryPageV2 setCount(int count) {
        this.count_ = count;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasCount() {
        return (this.bitField0_ & 16) != 0;
    }

    public ReqScholarshipHistoryPageV2 clearCount() {
        this.count_ = 0;
        // -17 is ~16, clearing only the count_ bit.
        this.bitField0_ &= -17;
        return this;
    }

    public int getOffset() {
        return this.offset_;
    }

    public ReqScholarshipHistoryPageV2 setOffset(int offset) {
        this.offset_ = offset;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasOffset() {
        return (this.bitField0_ & 32) != 0;
    }

    public ReqScholarshipHistoryPageV2 clearOffset() {
        this.offset_ = 0;
        // -33 is ~32, clearing only the offset_ bit.
        this.bitField0_ &= -33;
        return this;
    }

    /**
     * Starts through clear, so every field is zero or empty and no bit is set.
     */
    public ReqScholarshipHistoryPageV2() {
        this.clear();
    }

    public ReqScholarshipHistoryPageV2 clear() {
        this.bitField0_ = 0;
        this.scholarshipType_ = 0;
        this.infoType_ = 0;
        this.monthStartDate_ = "";
        this.monthEndDate_ = "";
        this.count_ = 0;
        this.offset_ = 0;
        // Resets the base class's cached size so a later size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 54001);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof ReqScholarshipHistoryPageV2)) {
            return false;
        } else {
            ReqScholarshipHistoryPageV2 other = (ReqScholarshipHistoryPageV2) o;
            // Presence is compared before value for each field, so an explicit 0 and an unset
            // field are unequal.
            if ((this.bitField0_ & 1) != (other.bitField0_ & 1)) {
                return false;
            } else if (this.scholarshipType_ != other.scholarshipType_) {
                return false;
            } else if ((this.bitField0_ & 2) != (other.bitField0_ & 2)) {
                return false;
            } else if (this.infoType_ != other.infoType_) {
                return false;
            } else if ((this.bitField0_ & 4) != (other.bitField0_ & 4)) {
                return false;
            } else if (!this.monthStartDate_.equals(other.monthStartDate_)) {
                return false;
            } else if ((this.bitField0_ & 8) != (other.bitField0_ & 8)) {
                return false;
            } else if (!this.monthEndDate_.equals(other.monthEndDate_)) {
                return false;
            } else if ((this.bitField0_ & 16) != (other.bitField0_ & 16)) {
                return false;
            } else if (this.count_ != other.count_) {
                return false;
            } else if ((this.bitField0_ & 32) != (other.bitField0_ & 32)) {
                return false;
            } else if (this.offset_ != other.offset_) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53999);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            int hash = 17;
            hash = hash * 31 + this.getClass().getName().hashCode();
            // Int fields are added directly and strings through String.hashCode, with presence
            // bits left out; overflow wraps as Java int arithmetic does.
            hash = hash * 31 + this.scholarshipType_;
            hash = hash * 31 + this.infoType_;
            hash = hash * 31 + this.monthStartDate_.hashCode();
            hash = hash * 31 + this.monthEndDate_.hashCode();
            hash = hash * 31 + this.count_;
            hash = hash * 31 + this.offset_;
            return hash;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 54000).isSupported) {
            return;
        } else {
            // Present fields are written in field-number order, ints as varints and strings
            // length-delimited.
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.scholarshipType_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(2, this.infoType_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.monthStartDate_);
            }

            if ((this.bitField0_ & 8) != 0) {
                output.writeString(4, this.monthEndDate_);
            }

            if ((this.bitField0_ & 16) != 0) {
                output.writeInt32(5, this.count_);
            }

            if ((this.bitField0_ & 32) != 0) {
                output.writeInt32(6, this.offset_);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54002);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Each present int adds one tag byte plus its varint: offset_ 20 adds 1 + 1 = 2 bytes,
            // while offset_ -1 adds 1 + 10 = 11, since negative int32 values are sign-extended to
            // ten bytes.
            int size = super.computeSerializedSize();
            // These checks must mirror writeTo so the size matches the bytes written.
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.scholarshipType_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.infoType_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.monthStartDate_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.monthEndDate_);
            }

            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.count_);
            }

            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.offset_);
            }

            return size;
        }
    }

    @Override
    public ReqScholarshipHistoryPageV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 54003);
        if (result.isSupported) {
            return (ReqScholarshipHistoryPageV2) result.result;
        } else {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with wire type 0 (varint), (1 << 3) | 0; tags 16, 40 and 48
                    // are fields 2, 5 and 6 the same way, while 26 and 34 are the length-delimited
                    // strings 3 and 4.
                    case 8:
                        int scholarshipType = input.readInt32();
                        // Unknown scholarship type values are ignored
                        switch (scholarshipType) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                // Only 0 to 4 reach this assignment; any other value leaves both
                                // the old scholarshipType_ and its presence bit unchanged. Falling
                                // through into default only breaks.
                                this.scholarshipType_ = scholarshipType;
                                this.bitField0_ |= 1;
                            default:
                                break;
                        }
                        break;
                    case 16:
                        // infoType_ is stored without the range filter applied to field 1.
                        this.infoType_ = input.readInt32();
                        this.bitField0_ |= 2;
                        break;
                    case 26:
                        this.monthStartDate_ = input.readString();
                        this.bitField0_ |= 4;
                        break;
                    case 34:
                        this.monthEndDate_ = input.readString();
                        this.bitField0_ |= 8;
                        break;
                    case 40:
                        this.count_ = input.readInt32();
                        this.bitField0_ |= 16;
                        break;
                    case 48:
                        this.offset_ = input.readInt32();
                        this.bitField0_ |= 32;
                        break;
                    default:
                        // Unknown tags are skipped; an end-group tag makes parseUnknownField
                        // return false and ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static ReqScholarshipHistoryPageV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 54005);
        if (result.isSupported) {
            return (ReqScholarshipHistoryPageV2) result.result;
        }
        // Parses the whole array into a fresh instance; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqScholarshipHistoryPageV2(), data);
    }

    public static ReqScholarshipHistoryPageV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 54004);
        if (result.isSupported) {
            return (ReqScholarshipHistoryPageV2) result.result;
        }
        // Reads from the stream's current position until tag 0 or an end-group tag.
        return (new ReqScholarshipHistoryPageV2()).mergeFrom(input);
    }
}
