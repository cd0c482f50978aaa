/*
 * Holds a protobuf nano message of five optional fields (a user name, a long study total, two int
 * counts and a schema string) and converts it to and from the protobuf wire format. Each field has
 * its own bit in bitField0_ (1, 2, 4, 8, 16 in field order); setters and parsing turn a bit on,
 * and the clear methods turn it off. equals, writeTo and computeSerializedSize all read these
 * bits, so a field counts as present only while its bit is set. mergeFrom fills an instance tag by
 * tag, and the static parseFrom methods run it on a fresh object. When PatchProxy.proxy reports
 * isSupported, a method returns that result instead of running its own body.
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

public final class PopupScholarshipChallengeSuccess extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray. It is volatile so that the unlocked
     * first check in emptyArray sees a fully published array.
     */
    private static volatile PopupScholarshipChallengeSuccess[] _emptyArray;
    /**
     * Every PatchProxy.proxy call in this class passes this field, together with a fixed numeric
     * id for its own method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 is userName_, 2 is totalStudyTime_, 4 is totalClockInRecords_, 8 is
     * totalFinishWeeks_ and 16 is schema_. A value field alone cannot tell "unset" from "set to
     * its default", so the bit decides.
     */
    private int bitField0_;
    private String schema_;
    private int totalClockInRecords_;
    private int totalFinishWeeks_;
    private long totalStudyTime_;
    private String userName_;

    /**
     * Returns one cached empty array. Double-checked locking on InternalNano.LAZY_INIT_LOCK
     * ensures concurrent first calls create it only once.
     */
    public static PopupScholarshipChallengeSuccess[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PopupScholarshipChallengeSuccess[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getUserName() {
        return this.userName_;
    }

    /**
     * Rejects null with NullPointerException, so userName_ is never null. On success it sets
     * presence bit 1 and returns this for chaining.
     */
    public PopupScholarshipChallengeSuccess setUserName(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 50319);
        if (proxy.isSupported) {
            return (PopupScholarshipChallengeSuccess) proxy.result;
        }
        if (value != null) {
            this.userName_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasUserName() {
        return (this.bitField0_ & 1) != 0;
    }

    public PopupScholarshipChallengeSuccess clearUserName() {
        this.userName_ = "";
        // -2 is ~1 in two's complement, so this clears only bit 1 and leaves the other presence
        // bits as they were.
        this.bitField0_ &= -2;
        return this;
    }

    public long getTotalStudyTime() {
        return this.totalStudyTime_;
    }

    /**
     * Unlike the string setters, the numeric setters accept any value with no checks and no
     * PatchProxy call. Zero still marks the field present: setTotalStudyTime(0) makes
     * hasTotalStudyTime true and makes writeTo emit field 2.
     */
    public PopupScholarshipChallengeSuccess setTotalStudyTime(long value) {
        this.totalStudyTime_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasTotalStudyTime() {
        return (this.bitField0_ & 2) != 0;
    }

    public PopupScholarshipChallengeSuccess clearTotalStudyTime() {
        this.totalStudyTime_ = 0L;
        // -3 is ~2, so only the study-time bit is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public int getTotalClockInRecords() {
        return this.totalClockInRecords_;
    }

    public PopupScholarshipChallengeSuccess setTotalClockInRecords(int value) {
        this.totalClockInRecords_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasTotalClockInRecords() {
        return (this.bitField0_ & 4) != 0;
    }

    public PopupScholarshipChallengeSuccess clearTotalClockInRecords() {
        this.totalClockInRecords_ = 0;
        // -5 is ~4, so only the clock-in bit is cleared.
        this.bitField0_ &= -5;
        return this;
    }

    public int getTotalFinishWeeks() {
        return this.totalFinishWeeks_;
    }

    public PopupScholarshipChallengeSuccess setTotalFinishWeeks(int value) {
        this.totalFinishWeeks_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasTotalFinishWeeks() {
        return (this.bitField0_ & 8) != 0;
    }

    public PopupScholarshipChallengeSuccess clearTotalFinishWeeks() {
        this.totalFinishWeeks_ = 0;
        // -9 is ~8, so only the finish-weeks bit is cleared.
        this.bitField0_ &= -9;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    /**
     * Same contract as setUserName: null throws, and any other value sets bit 16.
     */
    public PopupScholarshipChallengeSuccess setSchema(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 50312);
        if (proxy.isSupported) {
            return (PopupScholarshipChallengeSuccess) proxy.result;
        }
        if (value != null) {
            this.schema_ = value;
            this.bitField0_ |= 16;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 16) != 0;
    }

    public PopupScholarshipChallengeSuccess clearSchema() {
        this.schema_ = "";
        // -17 is ~16, so only the schema bit is cleared.
        this.bitField0_ &= -17;
        return this;
    }

    /**
     * Starting from clear() leaves the string fields as "" rather than null. equals and hashCode
     * depend on this, because they call methods on those strings.
     */
    public PopupScholarshipChallengeSuccess() {
        clear();
    }

    /**
     * Resets every field to its default and drops all presence bits. Setting cachedSize to -1
     * marks the size cached by MessageNano as not yet computed, so the next size query recomputes
     * it.
     */
    public PopupScholarshipChallengeSuccess clear() {
        this.bitField0_ = 0;
        this.userName_ = "";
        this.totalStudyTime_ = 0L;
        this.totalClockInRecords_ = 0;
        this.totalFinishWeeks_ = 0;
        this.schema_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 50315);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PopupScholarshipChallengeSuccess)) {
            return false;
        }
        PopupScholarshipChallengeSuccess popupScholarshipChallengeSuccess = (PopupScholarshipChallengeSuccess) obj;
        // Compares presence bits as well as values. An object after setUserName("") is therefore
        // not equal to a fresh one, even though both hold an empty string.
        return (this.bitField0_ & 1) == (popupScholarshipChallengeSuccess.bitField0_ & 1) && this.userName_.equals(popupScholarshipChallengeSuccess.userName_) && (this.bitField0_ & 2) == (popupScholarshipChallengeSuccess.bitField0_ & 2) && this.totalStudyTime_ == popupScholarshipChallengeSuccess.totalStudyTime_ && (this.bitField0_ & 4) == (popupScholarshipChallengeSuccess.bitField0_ & 4) && this.totalClockInRecords_ == popupScholarshipChallengeSuccess.totalClockInRecords_ && (this.bitField0_ & 8) == (popupScholarshipChallengeSuccess.bitField0_ & 8) && this.totalFinishWeeks_ == popupScholarshipChallengeSuccess.totalFinishWeeks_ && (this.bitField0_ & 16) == (popupScholarshipChallengeSuccess.bitField0_ & 16) && this.schema_.equals(popupScholarshipChallengeSuccess.schema_);
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50313);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A 31-multiplier fold seeded with 527 and the class name. The long is reduced to an int
        // by XOR of its high and low halves. Presence bits are not mixed in, which stays
        // consistent with equals because equal objects still hash alike.
        int hashCode = (((((527 + getClass().getName().hashCode()) * 31) + this.userName_.hashCode()) * 31) + ((int) (this.totalStudyTime_ ^ (this.totalStudyTime_ >>> 32)))) * 31;
        return ((((hashCode + this.totalClockInRecords_) * 31) + this.totalFinishWeeks_) * 31) + this.schema_.hashCode();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 50314).isSupported) {
            return;
        }
        // Only fields whose bit is set are written, in field-number order 1 to 5. A cleared or
        // never-set field takes no bytes.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.userName_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt64(2, this.totalStudyTime_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.totalClockInRecords_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(4, this.totalFinishWeeks_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(5, this.schema_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50316);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must test the same bits as writeTo so the computed size matches the bytes actually
        // written. Each compute*Size counts the tag as well as the value.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.userName_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, this.totalStudyTime_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.totalClockInRecords_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, this.totalFinishWeeks_);
        }
        return (this.bitField0_ & 16) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(5, this.schema_) : computeSerializedSize;
    }

    @Override
    public PopupScholarshipChallengeSuccess mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 50317);
        if (proxy.isSupported) {
            return (PopupScholarshipChallengeSuccess) proxy.result;
        }
        // Reads tags until readTag returns 0, which marks the end of input. Presence bits are only
        // ever set here, so merging into an existing object keeps fields the input does not carry.
        // A field seen twice keeps its last value.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Each tag is the field number times 8 plus the wire type. 10 is 1*8+2 (a
            // length-delimited string); 16, 24 and 32 are fields 2 to 4 as varints (type 0); 42 is
            // 5*8+2 for the schema.
            if (tag == 10) {
                this.userName_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag == 16) {
                this.totalStudyTime_ = input.readInt64();
                this.bitField0_ |= 2;
            } else if (tag == 24) {
                this.totalClockInRecords_ = input.readInt32();
                this.bitField0_ |= 4;
            } else if (tag == 32) {
                this.totalFinishWeeks_ = input.readInt32();
                this.bitField0_ |= 8;
            } else if (tag != 42) {
                // Any other tag goes to WireFormatNano.parseUnknownField. A false result ends parsing and returns
                // what has been read so far.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.schema_ = input.readString();
                this.bitField0_ |= 16;
            }
        }
    }

    public static PopupScholarshipChallengeSuccess parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 50320);
        // Parses into a new instance, so no presence bits carry over. Malformed bytes surface as
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (PopupScholarshipChallengeSuccess) proxy.result : MessageNano.mergeFrom(new PopupScholarshipChallengeSuccess(), data);
    }

    public static PopupScholarshipChallengeSuccess parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 50318);
        // Reads from the stream until it ends or parseUnknownField rejects a tag, and returns the
        // new instance.
        return proxy.isSupported ? (PopupScholarshipChallengeSuccess) proxy.result : new PopupScholarshipChallengeSuccess().mergeFrom(input);
    }
}
