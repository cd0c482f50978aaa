/*
 * Holds a response message in the protobuf nano wire format: an optional int error code, an
 * optional error text and a repeated list of nested Vocabulary messages. Setters record presence
 * in a bit mask, which writeTo, computeSerializedSize, equals and mergeFrom all read, so a field
 * set to its default value still counts as present. The parseFrom helpers start from a cleared
 * instance and hand it to mergeFrom, which reads tags until the input ends.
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
 * Fields: errNo (1), errTips (2), vocabularyList (3: the user's saved words).
 */
public final class RespOfMyWordList extends MessageNano {
    /**
     * Shared zero-length array that emptyArray creates lazily; volatile so the double-checked lock
     * publishes it fully to other threads.
     */
    private static volatile RespOfMyWordList[] _emptyArray;
    /**
     * Presence mask: bit value 1 marks errNo as set and bit value 2 marks errTips; clear zeroes
     * both.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Public, and replaced by mergeFrom; clear sets it to Vocabulary's shared empty array rather
     * than null, yet writeTo and computeSerializedSize still skip a null array and null elements.
     */
    public Vocabulary[] vocabularyList;

    public static RespOfMyWordList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfMyWordList[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfMyWordList setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfMyWordList clearErrNo() {
        this.errNo_ = 0;
        // -2 has every bit set except the lowest, so only the errNo flag is cleared; a mask of 3
        // becomes 2.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfMyWordList setErrTips(String value) {
        // Rejecting null keeps errTips_ non-null, which equals, hashCode and writeTo rely on.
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

    public RespOfMyWordList clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfMyWordList() {
        clear();
    }

    public RespOfMyWordList clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.vocabularyList = Vocabulary.emptyArray();
        // -1 marks the cached serialized size as stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfMyWordList)) {
            return false;
        }
        RespOfMyWordList that = (RespOfMyWordList) o;
        // Presence and value must both match: an unset errNo of 0 is not equal to an errNo
        // explicitly set to 0.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.errNo_ == that.errNo_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.errTips_.equals(that.errTips_))) {
            return false;
        }
        if (!InternalNano.equals(this.vocabularyList, that.vocabularyList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash omits the presence bits and the list; equal messages still hash alike because
        // equals requires both scalar values to match.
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
        // Each non-null element is written as its own field-3 entry, so three words produce tag 26
        // three times.
        if (this.vocabularyList != null) {
            for (Vocabulary element : this.vocabularyList) {
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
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
        if (this.vocabularyList != null) {
            for (Vocabulary element : this.vocabularyList) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public RespOfMyWordList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 once the input is exhausted, which ends the loop through case 0.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint (1 << 3 | 0); 18 is field 2 length-delimited (2 <<
                // 3 | 2); 26 is field 3 length-delimited.
                case 8:
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26: {
                    // Counts the run of back-to-back tag-26 entries so the array grows once per
                    // run; new entries are appended after any existing ones.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.vocabularyList == null ? 0 : this.vocabularyList.length;
                    Vocabulary[] newArray = new Vocabulary[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.vocabularyList, 0, newArray, 0, i);
                    }
                    // With 2 existing and 3 incoming, newArray has 5 slots; this loop fills slots
                    // 2 and 3 and consumes the tag after each, and slot 4 is read below without
                    // consuming a tag, because the readTag at the top of the while loop does that.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Vocabulary();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Vocabulary();
                    input.readMessage(newArray[i]);
                    this.vocabularyList = newArray;
                    break;
                }
                default:
                    // Unknown fields are skipped; a false result stops parsing and returns what
                    // was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static RespOfMyWordList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespOfMyWordList(), data);
    }

    public static RespOfMyWordList parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfMyWordList().mergeFrom(input);
    }
}
