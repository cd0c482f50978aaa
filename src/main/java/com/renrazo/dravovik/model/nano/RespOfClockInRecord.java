/*
 * Models a protocol buffer nano message and converts it to and from wire bytes. The message has a
 * repeated nested ClockInRecord field and two optional scalars, an int code and a string. Presence
 * of the scalars is kept in the bit mask bitField0_. The setters and mergeFrom raise a bit, and
 * the clear methods lower it. writeTo and computeSerializedSize emit a scalar only when its bit is
 * set, and write the repeated field once per non-null element. Every instance starts through
 * clear(), so errTips_ is never null and records starts as an empty array rather than null.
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
 * Fields: records (1), errNo (2), errTips (3).
 */
public final class RespOfClockInRecord extends MessageNano {
    /**
     * Shared zero-length array built on first use by emptyArray(); volatile so a thread that sees
     * it non-null also sees the finished array.
     */
    private static volatile RespOfClockInRecord[] _emptyArray;
    /**
     * Bit 1 marks errNo as set and bit 2 marks errTips; records has no bit because its length
     * alone shows whether it holds data.
     */
    private int bitField0_;
    public ClockInRecord[] records;
    private int errNo_;
    private String errTips_;

    /**
     * Double-checked lazy init: the unlocked read skips the lock once the array exists, and the
     * second check under the library's shared lock stops two threads from each building one, so
     * every call returns the same instance.
     */
    public static RespOfClockInRecord[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfClockInRecord[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfClockInRecord setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfClockInRecord clearErrNo() {
        this.errNo_ = 0;
        // -2 is every bit except bit 1, so only the errNo flag is cleared and the errTips flag
        // keeps its state.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfClockInRecord setErrTips(String value) {
        // Refusing null keeps errTips_ non-null, which equals and hashCode rely on when they call
        // methods on it without a check.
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

    public RespOfClockInRecord clearErrTips() {
        this.errTips_ = "";
        // -3 is every bit except bit 2.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfClockInRecord() {
        clear();
    }

    public RespOfClockInRecord clear() {
        this.bitField0_ = 0;
        // A shared empty array instead of null; mergeFrom never writes into it but builds a new
        // array and swaps the reference.
        this.records = ClockInRecord.emptyArray();
        this.errNo_ = 0;
        this.errTips_ = "";
        // -1 marks the cached serialized size as stale so it is recomputed before its next use.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfClockInRecord)) {
            return false;
        }
        RespOfClockInRecord that = (RespOfClockInRecord) o;
        if (!InternalNano.equals(this.records, that.records)) {
            return false;
        }
        // A scalar matches only when both sides agree on presence and on value; an errNo set to 0
        // differs from one never set, though both hold 0.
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
        // Presence bits are left out of the hash, which still fits equals because equal messages
        // always have equal values.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(this.records);
        result = 31 * result + this.errNo_;
        result = 31 * result + this.errTips_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.records != null && this.records.length > 0) {
            for (int i = 0; i < this.records.length; i++) {
                ClockInRecord element = this.records[i];
                // Null slots are skipped here and in computeSerializedSize alike, so the computed
                // size matches the bytes actually written.
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(2, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(3, this.errTips_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.records != null && this.records.length > 0) {
            for (int i = 0; i < this.records.length; i++) {
                ClockInRecord element = this.records[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.errTips_);
        }
        return size;
    }

    @Override
    public RespOfClockInRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited nested
                // message.
                case 10: {
                    // Counts the run of consecutive tag-10 entries, starting with the one just
                    // read, without consuming them, so the array grows once per run instead of
                    // once per element.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // New records are appended after the ones already present, so merging twice
                    // accumulates them. Example: 2 existing and a run of 3 gives 5 slots; the loop
                    // fills slots 2 and 3, consuming the next tag 10 after each, and slot 4 is
                    // filled below.
                    int i = this.records == null ? 0 : this.records.length;
                    ClockInRecord[] newArray = new ClockInRecord[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.records, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ClockInRecord();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last element is read without consuming a following tag, leaving that tag
                    // for readTag at the top of the loop.
                    newArray[i] = new ClockInRecord();
                    input.readMessage(newArray[i]);
                    this.records = newArray;
                    break;
                }
                // Tag 16 is field 2 as a varint (2 << 3 | 0); tag 26 is field 3 as a
                // length-delimited string.
                case 16:
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 26:
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Unknown fields are skipped and not stored, so re-serializing drops them; a
                    // false result means an end-group tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are not a well-formed message.
     */
    public static RespOfClockInRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespOfClockInRecord(), data);
    }

    public static RespOfClockInRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfClockInRecord().mergeFrom(input);
    }
}
