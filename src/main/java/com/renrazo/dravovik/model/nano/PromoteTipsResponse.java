/*
 * Carries a title, a subtitle, a list of PromoteTip entries and a 64-bit remaining time, and reads
 * and writes them in protobuf nano wire format. The two strings and the long track presence
 * through bits 1, 2 and 4 of bitField0_, while the tips array has no bit: only its contents decide
 * what is written. writeTo and computeSerializedSize walk the fields in the same order and skip
 * the same absent values, so the computed size matches the bytes written. mergeFrom appends
 * incoming tips after any already held instead of replacing them.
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
 * Fields: title (1), subtitle (2), tips (3), remainingTime (4).
 */
public final class PromoteTipsResponse extends MessageNano {
    /**
     * Lazily created shared zero-length array for callers that need an empty PromoteTipsResponse
     * list.
     */
    private static volatile PromoteTipsResponse[] _emptyArray;
    private int bitField0_;
    private String title_;
    private String subtitle_;
    /**
     * Public and unguarded, so it may be set to null or hold null slots; serialization skips both.
     */
    public PromoteTip[] tips;
    /**
     * Holds 0 while unset; hasRemainingTime, not the value, says whether it was sent.
     */
    private long remainingTime_;

    public static PromoteTipsResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PromoteTipsResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public PromoteTipsResponse setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public PromoteTipsResponse clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getSubtitle() {
        return this.subtitle_;
    }

    public PromoteTipsResponse setSubtitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.subtitle_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasSubtitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public PromoteTipsResponse clearSubtitle() {
        this.subtitle_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public long getRemainingTime() {
        return this.remainingTime_;
    }

    public PromoteTipsResponse setRemainingTime(long value) {
        // Any long is accepted, including 0 and negatives, and the bit is still set so the value
        // is written.
        this.remainingTime_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasRemainingTime() {
        return (this.bitField0_ & 4) != 0;
    }

    public PromoteTipsResponse clearRemainingTime() {
        this.remainingTime_ = 0L;
        // -5 is every bit but 4, so title and subtitle presence stay as they are.
        this.bitField0_ &= -5;
        return this;
    }

    public PromoteTipsResponse() {
        clear();
    }

    public PromoteTipsResponse clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.subtitle_ = "";
        // Starts from PromoteTip's shared empty array rather than null, so the list is never null
        // after clear.
        this.tips = PromoteTip.emptyArray();
        this.remainingTime_ = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PromoteTipsResponse)) {
            return false;
        }
        PromoteTipsResponse that = (PromoteTipsResponse) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.subtitle_.equals(that.subtitle_))) {
            return false;
        }
        // Tips are compared element by element, with no presence bit involved.
        if (!InternalNano.equals(this.tips, that.tips)) {
            return false;
        }
        // Presence and value must both match, so an unset time and one set to 0 compare unequal.
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.remainingTime_ == that.remainingTime_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.subtitle_.hashCode();
        result = 31 * result + InternalNano.hashCode(this.tips);
        // Folds the long into an int by XOR of its high and low halves; for 5 the high half is 0
        // and the result is 5.
        result = 31 * result + (int) (this.remainingTime_ ^ (this.remainingTime_ >>> 32));
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.subtitle_);
        }
        // Each non-null tip is written as its own field-3 record, so an empty or null array writes
        // nothing.
        if (this.tips != null && this.tips.length > 0) {
            for (int i = 0; i < this.tips.length; i++) {
                PromoteTip element = this.tips[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if ((this.bitField0_ & 4) != 0) {
            // Written as a varint, so a negative time takes the full ten bytes.
            output.writeInt64(4, this.remainingTime_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.subtitle_);
        }
        if (this.tips != null && this.tips.length > 0) {
            for (int i = 0; i < this.tips.length; i++) {
                PromoteTip element = this.tips[i];
                if (element != null) {
                    // Skips null elements exactly as writeTo does, keeping size and output in
                    // step.
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.remainingTime_);
        }
        return size;
    }

    @Override
    public PromoteTipsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags are (field << 3) | wire type: 10, 18 and 26 are fields 1 to 3,
                // length-delimited, and 32 below is field 4 as a varint.
                case 10:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.subtitle_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26: {
                    // Counts how many field-3 records follow back to back, starting with the
                    // current one, so the array grows once per run instead of once per record.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    // Existing tips are kept and the new ones go after them; with 2 held and a run
                    // of 3, newArray has 5 slots and slots 2 to 4 are filled.
                    int i = this.tips == null ? 0 : this.tips.length;
                    PromoteTip[] newArray = new PromoteTip[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.tips, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new PromoteTip();
                        input.readMessage(newArray[i]);
                        // Consumes the tag of the next record in the run. The last record is read
                        // after the loop without this call, so the main loop reads the tag that
                        // follows the run.
                        input.readTag();
                    }
                    newArray[i] = new PromoteTip();
                    input.readMessage(newArray[i]);
                    this.tips = newArray;
                    break;
                }
                case 32:
                    this.remainingTime_ = input.readInt64();
                    this.bitField0_ |= 4;
                    break;
                default:
                    // Unknown fields are skipped; a false result ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException for malformed bytes.
     */
    public static PromoteTipsResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PromoteTipsResponse(), data);
    }

    public static PromoteTipsResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PromoteTipsResponse().mergeFrom(input);
    }
}
