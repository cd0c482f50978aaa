/*
 * Stand-in for the maker's generated API model com.openvideo.api.edclient.model.ReviewStatus, a protobuf-nano message of the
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
 * Holds a string bottomText (field 3) and two ints, type (1) and wrongCount (2), whose presence
 * bitField0_ records in bits 0x1 and 0x2. The setters set those bits and the clear methods reset
 * them. A field whose bit is set is written even when it is zero. bottomText is written only when
 * it is non-empty, and equals and hashCode leave it out.
 */
public final class ReviewStatus extends MessageNano {
    private static volatile ReviewStatus[] _emptyArray;

    public static ReviewStatus[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReviewStatus[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private int type_;
    private int wrongCount_;

    public int getType() {
        return type_;
    }

    public ReviewStatus setType(int value) {
        type_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasType() {
        return (bitField0_ & 0x1) != 0;
    }

    public ReviewStatus clearType() {
        type_ = 0;
        bitField0_ &= ~0x1;
        return this;
    }

    public int getWrongCount() {
        return wrongCount_;
    }

    public ReviewStatus setWrongCount(int value) {
        wrongCount_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasWrongCount() {
        return (bitField0_ & 0x2) != 0;
    }

    public ReviewStatus clearWrongCount() {
        wrongCount_ = 0;
        bitField0_ &= ~0x2;
        return this;
    }

    public String bottomText;

    public ReviewStatus() {
        clear();
    }

    public ReviewStatus clear() {
        bottomText = "";
        bitField0_ = 0;
        type_ = 0;
        wrongCount_ = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReviewStatus)) {
            return false;
        }
        ReviewStatus other = (ReviewStatus) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (type_ != other.type_) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (wrongCount_ != other.wrongCount_) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + type_;
        result = 31 * result + wrongCount_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!bottomText.equals("")) {
            output.writeString(3, bottomText);
        }
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, type_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeInt32(2, wrongCount_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!bottomText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, bottomText);
        }
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, type_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, wrongCount_);
        }
        return size;
    }

    @Override
    public ReviewStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 26:
                    bottomText = input.readString();
                    break;
                case 8: {
                    type_ = input.readInt32();
                    bitField0_ |= 0x1;
                    break;
                }
                case 16: {
                    wrongCount_ = input.readInt32();
                    bitField0_ |= 0x2;
                    break;
                }
            }
        }
    }

    public static ReviewStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReviewStatus(), data);
    }

    public static ReviewStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReviewStatus().mergeFrom(input);
    }
}
