/*
 * Holds three 64-bit counters, a date string and two optional nested messages, and converts them
 * to and from the protobuf wire format with the nano runtime. The counters and the date record
 * presence in bitField0_, so setters, clear methods, equals, writeTo and computeSerializedSize all
 * consult the same bits. The nested messages count as present whenever they are non-null.
 * mergeFrom reads tags in a loop and fills fields in place, so parsing into an existing instance
 * overlays new values on old ones. writeTo and computeSerializedSize test the same conditions in
 * the same order, which keeps the cached size in step with the bytes written.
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
 * Fields: totalDays (1), todayLength (2), totalLength (3), encourage (4), share (5), date (6).
 */
public final class GenerateSharePicV2Info extends MessageNano {
    private static volatile GenerateSharePicV2Info[] _emptyArray;
    /**
     * Presence bits: 1 totalDays, 2 todayLength, 4 totalLength, 8 date; they follow the order of
     * the tracked fields, not their field numbers (date is field 6 but uses bit 8).
     */
    private int bitField0_;
    private long totalDays_;
    private long todayLength_;
    private long totalLength_;
    /**
     * Nested messages have no presence bit; null means absent, and mergeFrom merges into an
     * existing instance rather than replacing it.
     */
    public Encourage encourage;
    public Share share;
    private String date_;

    public static GenerateSharePicV2Info[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GenerateSharePicV2Info[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getTotalDays() {
        return this.totalDays_;
    }

    public GenerateSharePicV2Info setTotalDays(long value) {
        this.totalDays_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTotalDays() {
        return (this.bitField0_ & 1) != 0;
    }

    public GenerateSharePicV2Info clearTotalDays() {
        this.totalDays_ = 0L;
        // -2 is ~1, so this clears only the totalDays bit and leaves the others set.
        this.bitField0_ &= -2;
        return this;
    }

    public long getTodayLength() {
        return this.todayLength_;
    }

    public GenerateSharePicV2Info setTodayLength(long value) {
        this.todayLength_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasTodayLength() {
        return (this.bitField0_ & 2) != 0;
    }

    public GenerateSharePicV2Info clearTodayLength() {
        this.todayLength_ = 0L;
        this.bitField0_ &= -3;
        return this;
    }

    public long getTotalLength() {
        return this.totalLength_;
    }

    public GenerateSharePicV2Info setTotalLength(long value) {
        this.totalLength_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasTotalLength() {
        return (this.bitField0_ & 4) != 0;
    }

    public GenerateSharePicV2Info clearTotalLength() {
        this.totalLength_ = 0L;
        this.bitField0_ &= -5;
        return this;
    }

    public String getDate() {
        return this.date_;
    }

    public GenerateSharePicV2Info setDate(String value) {
        if (value == null) {
            // Rejecting null keeps date_ non-null, which equals, hashCode and writeTo rely on when
            // they call methods on it without checks.
            throw new NullPointerException();
        }
        this.date_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasDate() {
        return (this.bitField0_ & 8) != 0;
    }

    public GenerateSharePicV2Info clearDate() {
        // Resets to the empty-string default rather than null for the same reason.
        this.date_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public GenerateSharePicV2Info() {
        clear();
    }

    public GenerateSharePicV2Info clear() {
        // Zeroing the bits makes every tracked field read as absent, so writeTo emits nothing for
        // them until a setter or mergeFrom sets a bit again.
        this.bitField0_ = 0;
        this.totalDays_ = 0L;
        this.todayLength_ = 0L;
        this.totalLength_ = 0L;
        this.encourage = null;
        this.share = null;
        this.date_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GenerateSharePicV2Info)) {
            return false;
        }
        GenerateSharePicV2Info that = (GenerateSharePicV2Info) o;
        // Fields compare equal only if both presence and value match: a totalDays set explicitly
        // to 0 differs from one never set, even though both read as 0.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.totalDays_ == that.totalDays_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.todayLength_ == that.todayLength_)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.totalLength_ == that.totalLength_)) {
            return false;
        }
        if (this.encourage == null ? that.encourage != null : !this.encourage.equals(that.encourage)) {
            return false;
        }
        if (this.share == null ? that.share != null : !this.share.equals(that.share)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.date_.equals(that.date_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Folds the 64-bit value into an int by XOR of its high and low halves; presence bits are
        // left out, which still gives equal messages equal hashes.
        result = 31 * result + (int) (this.totalDays_ ^ (this.totalDays_ >>> 32));
        result = 31 * result + (int) (this.todayLength_ ^ (this.todayLength_ >>> 32));
        result = 31 * result + (int) (this.totalLength_ ^ (this.totalLength_ >>> 32));
        result = 31 * result + (this.encourage == null ? 0 : this.encourage.hashCode());
        result = 31 * result + (this.share == null ? 0 : this.share.hashCode());
        result = 31 * result + this.date_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // Writes tag 8 (field 1 << 3, wire type 0) and then the varint; a negative value takes
            // ten bytes of varint.
            output.writeInt64(1, this.totalDays_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt64(2, this.todayLength_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt64(3, this.totalLength_);
        }
        if (this.encourage != null) {
            output.writeMessage(4, this.encourage);
        }
        if (this.share != null) {
            output.writeMessage(5, this.share);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(6, this.date_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Example: totalDays 5 costs one tag byte and one value byte, 2 in all; -1 costs 1 +
            // 10 = 11.
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.totalDays_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.todayLength_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.totalLength_);
        }
        if (this.encourage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.encourage);
        }
        if (this.share != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.share);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.date_);
        }
        return size;
    }

    @Override
    public GenerateSharePicV2Info mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at the end of the input, which ends the loop via case 0.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.totalDays_ = input.readInt64();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.todayLength_ = input.readInt64();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.totalLength_ = input.readInt64();
                    this.bitField0_ |= 4;
                    break;
                // 34 is field 4 with wire type 2 (4 << 3 | 2), a length-delimited nested message.
                case 34:
                    // Reuses an existing nested message so that repeated occurrences of field 4
                    // merge into one, as the wire format requires.
                    if (this.encourage == null) {
                        this.encourage = new Encourage();
                    }
                    input.readMessage(this.encourage);
                    break;
                case 42:
                    if (this.share == null) {
                        this.share = new Share();
                    }
                    input.readMessage(this.share);
                    break;
                case 50:
                    this.date_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                default:
                    // Unknown fields are skipped; a false result means an end-group tag, so
                    // parsing stops there.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static GenerateSharePicV2Info parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Wraps the bytes and merges them into a fresh instance; malformed input surfaces as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new GenerateSharePicV2Info(), data);
    }

    public static GenerateSharePicV2Info parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GenerateSharePicV2Info().mergeFrom(input);
    }
}
