/*
 * Stand-in for the maker's generated API model com.openvideo.api.edclient.model.ReviewResult, a protobuf-nano message of the
 * word tutor backend, with the fields the word tutor code reads and writes.
 */
package com.openvideo.api.edclient.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds a review's counts and texts, a repeated WrongVocabulary list (field 9), an optional
 * ReviewMeta (10), a state int (1) and an optional ReviewStatus (2). Only state tracks presence,
 * through bit 0x1 of bitField0_, so it is written whenever it is set, even as zero. The other ints
 * and strings are written only when non-zero or non-empty. writeTo emits fields 3 to 10 before
 * fields 1 and 2. mergeFrom accepts tags in any order, appends to wrongVocs and merges into a meta
 * or status object it already holds.
 */
public final class ReviewResult extends MessageNano {
    private static volatile ReviewResult[] _emptyArray;

    public static ReviewResult[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReviewResult[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private int state_;
    public ReviewStatus status;

    public int getState() {
        return state_;
    }

    public ReviewResult setState(int value) {
        state_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasState() {
        return (bitField0_ & 0x1) != 0;
    }

    public ReviewResult clearState() {
        state_ = 0;
        bitField0_ &= ~0x1;
        return this;
    }

    public int errorCount;
    public int totalCount;
    public String title;
    public String errorTips;
    public String completeDes;
    public String topText;
    public WrongVocabulary[] wrongVocs;
    public ReviewMeta meta;

    public ReviewResult() {
        clear();
    }

    public ReviewResult clear() {
        errorCount = 0;
        totalCount = 0;
        title = "";
        errorTips = "";
        completeDes = "";
        topText = "";
        wrongVocs = WrongVocabulary.emptyArray();
        meta = null;
        bitField0_ = 0;
        state_ = 0;
        status = null;
        cachedSize = -1;
        return this;
    }

    /**
     * Compares only the presence and value of state and the status message. The counts, texts,
     * wrongVocs and meta play no part here, and none of them affects hashCode either.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReviewResult)) {
            return false;
        }
        ReviewResult other = (ReviewResult) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (state_ != other.state_) {
            return false;
        }
        if (status == null ? other.status != null : !status.equals(other.status)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + state_;
        result = 31 * result + (status == null ? 0 : status.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (errorCount != 0) {
            output.writeInt32(3, errorCount);
        }
        if (totalCount != 0) {
            output.writeInt32(4, totalCount);
        }
        if (!title.equals("")) {
            output.writeString(5, title);
        }
        if (!errorTips.equals("")) {
            output.writeString(6, errorTips);
        }
        if (!completeDes.equals("")) {
            output.writeString(7, completeDes);
        }
        if (!topText.equals("")) {
            output.writeString(8, topText);
        }
        if (wrongVocs != null) {
            for (WrongVocabulary element : wrongVocs) {
                if (element != null) {
                    output.writeMessage(9, element);
                }
            }
        }
        if (meta != null) {
            output.writeMessage(10, meta);
        }
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, state_);
        }
        if (status != null) {
            output.writeMessage(2, status);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (errorCount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, errorCount);
        }
        if (totalCount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, totalCount);
        }
        if (!title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, title);
        }
        if (!errorTips.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, errorTips);
        }
        if (!completeDes.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, completeDes);
        }
        if (!topText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, topText);
        }
        if (wrongVocs != null) {
            for (WrongVocabulary element : wrongVocs) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(9, element);
                }
            }
        }
        if (meta != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, meta);
        }
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, state_);
        }
        if (status != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, status);
        }
        return size;
    }

    @Override
    public ReviewResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 24:
                    errorCount = input.readInt32();
                    break;
                case 32:
                    totalCount = input.readInt32();
                    break;
                case 42:
                    title = input.readString();
                    break;
                case 50:
                    errorTips = input.readString();
                    break;
                case 58:
                    completeDes = input.readString();
                    break;
                case 66:
                    topText = input.readString();
                    break;
                case 74: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                    int i = wrongVocs == null ? 0 : wrongVocs.length;
                    WrongVocabulary[] newArray = new WrongVocabulary[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(wrongVocs, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WrongVocabulary();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WrongVocabulary();
                    input.readMessage(newArray[i]);
                    wrongVocs = newArray;
                    break;
                }
                case 82:
                    if (meta == null) {
                        meta = new ReviewMeta();
                    }
                    input.readMessage(meta);
                    break;
                case 8: {
                    state_ = input.readInt32();
                    bitField0_ |= 0x1;
                    break;
                }
                case 18: {
                    if (status == null) {
                        status = new ReviewStatus();
                    }
                    input.readMessage(status);
                    break;
                }
            }
        }
    }

    public static ReviewResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReviewResult(), data);
    }

    public static ReviewResult parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReviewResult().mergeFrom(input);
    }
}
