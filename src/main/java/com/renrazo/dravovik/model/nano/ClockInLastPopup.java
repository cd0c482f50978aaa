/*
 * Carries a protobuf nano message with four optional numeric fields (a day count, two durations
 * and a clock-in total) and a repeated list of ClockInPrizeInfo sub-messages. The numeric fields
 * keep presence bits in bitField0_. prizeInfoList has no bit: it is public, starts as
 * ClockInPrizeInfo's shared empty array, and is written entry by entry when it is non-empty.
 * mergeFrom appends parsed prize entries to the existing list instead of replacing it. writeTo and
 * computeSerializedSize walk the same fields and skip the same null entries, so the computed size
 * matches the bytes written.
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

public final class ClockInLastPopup extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ClockInLastPopup[] _emptyArray;
    /**
     * Public and unguarded, so callers may assign null or store null entries; writeTo and
     * computeSerializedSize skip a null list and null entries.
     */
    public ClockInPrizeInfo[] prizeInfoList;
    /**
     * Presence bits: 1 days_, 2 todayDuration_, 4 totalDuration_, 8 totalClockIn_. The repeated
     * list has no bit.
     */
    private int bitField0_;
    private int days_;
    private long todayDuration_;
    private long totalDuration_;
    private int totalClockIn_;

    public static ClockInLastPopup[] emptyArray() {
        // Double-checked lazy init under the lock shared across nano messages, so at most one
        // array is ever stored.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ClockInLastPopup[0];
                }
            }
        }

        return _emptyArray;
    }

    public int getDays() {
        return this.days_;
    }

    public ClockInLastPopup setDays(int value) {
        // Any int, 0 included, marks the field present, so a set zero is still written.
        this.days_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasDays() {
        return (this.bitField0_ & 1) != 0;
    }

    public ClockInLastPopup clearDays() {
        this.days_ = 0;
        // -2 is ~1, so only the days_ bit is cleared; e.g. 0b1001 becomes 0b1000.
        this.bitField0_ &= -2;
        return this;
    }

    public long getTodayDuration() {
        return this.todayDuration_;
    }

    public ClockInLastPopup setTodayDuration(long value) {
        this.todayDuration_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasTodayDuration() {
        return (this.bitField0_ & 2) != 0;
    }

    public ClockInLastPopup clearTodayDuration() {
        this.todayDuration_ = 0L;
        // -3 is ~2, so only the todayDuration_ bit is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public long getTotalDuration() {
        return this.totalDuration_;
    }

    public ClockInLastPopup setTotalDuration(long value) {
        this.totalDuration_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasTotalDuration() {
        return (this.bitField0_ & 4) != 0;
    }

    public ClockInLastPopup clearTotalDuration() {
        this.totalDuration_ = 0L;
        // -5 is ~4, so only the totalDuration_ bit is cleared.
        this.bitField0_ &= -5;
        return this;
    }

    public int getTotalClockIn() {
        return this.totalClockIn_;
    }

    public ClockInLastPopup setTotalClockIn(int value) {
        this.totalClockIn_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasTotalClockIn() {
        return (this.bitField0_ & 8) != 0;
    }

    public ClockInLastPopup clearTotalClockIn() {
        this.totalClockIn_ = 0;
        // -9 is ~8, so only the totalClockIn_ bit is cleared.
        this.bitField0_ &= -9;
        return this;
    }

    public ClockInLastPopup() {
        this.clear();
    }

    /**
     * Resets each field to its default and points prizeInfoList at the shared empty array instead
     * of null; -1 marks the cached size stale.
     */
    public ClockInLastPopup clear() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45044);
        if (proxyResult.isSupported) {
            return (ClockInLastPopup) proxyResult.result;
        } else {
            this.bitField0_ = 0;
            this.days_ = 0;
            this.todayDuration_ = 0L;
            this.totalDuration_ = 0L;
            this.totalClockIn_ = 0;
            this.prizeInfoList = ClockInPrizeInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }
    }

    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 45042);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof ClockInLastPopup)) {
            return false;
        } else {
            ClockInLastPopup other = (ClockInLastPopup) o;
            // Presence must match field by field before the values are compared; e.g. days_ set to
            // 0 and days_ never set make the messages unequal.
            if ((this.bitField0_ & 1) != (other.bitField0_ & 1)) {
                return false;
            } else if (this.days_ != other.days_) {
                return false;
            } else if ((this.bitField0_ & 2) != (other.bitField0_ & 2)) {
                return false;
            } else if (this.todayDuration_ != other.todayDuration_) {
                return false;
            } else if ((this.bitField0_ & 4) != (other.bitField0_ & 4)) {
                return false;
            } else if (this.totalDuration_ != other.totalDuration_) {
                return false;
            } else if ((this.bitField0_ & 8) != (other.bitField0_ & 8)) {
                return false;
            } else if (this.totalClockIn_ != other.totalClockIn_) {
                return false;
            } else {
                // InternalNano.equals compares the arrays entry by entry, treats a null array and
                // an empty one as equal, and skips null entries.
                return !InternalNano.equals(this.prizeInfoList, other.prizeInfoList) ? false : true;
            }
        }
    }

    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45040);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // 527 is 17*31. Presence bits are not mixed in, but equal messages share their values,
            // so they still hash alike.
            int result = 527 + this.getClass().getName().hashCode();
            result = result * 31 + this.days_;
            // Long fields are folded to 32 bits by XORing the high half onto the low half.
            result = result * 31 + (int) (this.todayDuration_ ^ this.todayDuration_ >>> 32);
            result = result * 31 + (int) (this.totalDuration_ ^ this.totalDuration_ >>> 32);
            result = result * 31 + this.totalClockIn_;
            result = result * 31 + InternalNano.hashCode(this.prizeInfoList);
            return result;
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] args = new Object[]{output};
        PatchProxyResult proxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 45041);
        if (!proxyResult.isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.days_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeInt64(2, this.todayDuration_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.writeInt64(3, this.totalDuration_);
            }

            if ((this.bitField0_ & 8) != 0) {
                output.writeInt32(4, this.totalClockIn_);
            }

            // Each non-null entry is written as its own field-5 length-delimited record, which
            // keeps list order; a null entry is left out of the output.
            if (this.prizeInfoList != null && this.prizeInfoList.length > 0) {
                for (int i = 0; i < this.prizeInfoList.length; ++i) {
                    ClockInPrizeInfo element = this.prizeInfoList[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }

            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45043);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Counts the same fields as writeTo in the same conditions, starting from the base
            // class size.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.days_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.todayDuration_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.totalDuration_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.totalClockIn_);
            }

            if (this.prizeInfoList != null && this.prizeInfoList.length > 0) {
                for (int i = 0; i < this.prizeInfoList.length; ++i) {
                    ClockInPrizeInfo element = this.prizeInfoList[i];
                    if (element != null) {
                        // computeMessageSize counts the tag, the length prefix and the nested
                        // message's own size.
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }

            return size;
        }
    }

    public ClockInLastPopup mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 45045);
        if (proxyResult.isSupported) {
            return (ClockInLastPopup) proxyResult.result;
        } else {
            while (true) {
                // Tags are (field << 3) | wire type: 8, 16, 24 and 32 are fields 1 to 4 as
                // varints, and 42 is field 5, length-delimited.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.days_ = input.readInt32();
                        this.bitField0_ |= 1;
                        break;
                    case 16:
                        this.todayDuration_ = input.readInt64();
                        this.bitField0_ |= 2;
                        break;
                    case 24:
                        this.totalDuration_ = input.readInt64();
                        this.bitField0_ |= 4;
                        break;
                    case 32:
                        this.totalClockIn_ = input.readInt32();
                        this.bitField0_ |= 8;
                        break;
                    case 42:
                        // Counts the field-5 records that follow back to back from here, including
                        // the one whose tag was just read, without consuming input.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        // New entries start after the existing ones, so prizes are appended; a
                        // null list counts as 0 entries.
                        int i = this.prizeInfoList == null ? 0 : this.prizeInfoList.length;
                        ClockInPrizeInfo[] newArray = new ClockInPrizeInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.prizeInfoList, 0, newArray, 0, i);
                        }

                        // Reads each message and then the tag that comes before the next record of
                        // the run. The last record is read after the loop with no further tag,
                        // because the outer loop reads the next tag. E.g. with 2 existing entries
                        // and a run of 3, newArray has 5 slots, the loop fills slots 2 and 3, and
                        // slot 4 is filled below.
                        while (i < newArray.length - 1) {
                            newArray[i] = new ClockInPrizeInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            ++i;
                        }

                        newArray[i] = new ClockInPrizeInfo();
                        input.readMessage(newArray[i]);
                        // The list is replaced only after the whole run has been read, so an
                        // IOException partway through leaves the old array in place.
                        this.prizeInfoList = newArray;
                        break;
                    default:
                        // Unknown fields are skipped and dropped; a false return means an
                        // end-group tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static ClockInLastPopup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 45038);
        // Parses a whole byte array into a fresh instance; malformed data raises
        // InvalidProtocolBufferNanoException.
        return proxyResult.isSupported ? (ClockInLastPopup) proxyResult.result : MessageNano.mergeFrom(new ClockInLastPopup(), data);
    }

    public static ClockInLastPopup parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 45039);
        // Reads from the stream's current position until tag 0 or an end-group tag, starting from
        // a cleared instance whose list is empty.
        return proxyResult.isSupported ? (ClockInLastPopup) proxyResult.result : (new ClockInLastPopup()).mergeFrom(input);
    }
}
