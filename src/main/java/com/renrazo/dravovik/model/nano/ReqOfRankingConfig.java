/*
 * Protobuf nano request with three fields: an optional string lessonId (field 1), a repeated
 * string joinRankingList (field 2) and an optional int32 rankingType (field 3). The optional
 * fields record their presence in bitField0_ and are reached through get, set, has and clear
 * methods. The list is a public array that callers replace directly. writeTo and
 * computeSerializedSize walk the fields in the same order under the same conditions. mergeFrom
 * appends incoming list entries to any already held.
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
 * Fields: lessonId (1), joinRankingList (2), rankingType (3).
 */
public final class ReqOfRankingConfig extends MessageNano {
    private static volatile ReqOfRankingConfig[] _emptyArray;
    /**
     * Presence bits: 1 marks lessonId as set and 2 marks rankingType as set.
     */
    private int bitField0_;
    private String lessonId_;
    /**
     * clear sets this to the shared empty array. The write and size paths also accept null and
     * skip null elements.
     */
    public String[] joinRankingList;
    private int rankingType_;

    public static ReqOfRankingConfig[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfRankingConfig[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getLessonId() {
        return this.lessonId_;
    }

    public ReqOfRankingConfig setLessonId(String value) {
        // Null is rejected so the getter, equals, hashCode and the writers can use lessonId_
        // directly.
        if (value == null) {
            throw new NullPointerException();
        }
        this.lessonId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfRankingConfig clearLessonId() {
        this.lessonId_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public int getRankingType() {
        return this.rankingType_;
    }

    public ReqOfRankingConfig setRankingType(int value) {
        // Any value, including 0, counts as set once this is called, and is then written.
        this.rankingType_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasRankingType() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfRankingConfig clearRankingType() {
        this.rankingType_ = 0;
        // -3 is ~2, so only the rankingType bit is cleared and the lessonId bit stays.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfRankingConfig() {
        clear();
    }

    public ReqOfRankingConfig clear() {
        this.bitField0_ = 0;
        this.lessonId_ = "";
        // The shared empty array is never written into, because mergeFrom builds a new array
        // instead of filling this one.
        this.joinRankingList = WireFormatNano.EMPTY_STRING_ARRAY;
        this.rankingType_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfRankingConfig)) {
            return false;
        }
        ReqOfRankingConfig that = (ReqOfRankingConfig) o;
        // Presence bits must match as well as values, so an unset lessonId differs from one set to
        // "".
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.lessonId_.equals(that.lessonId_))) {
            return false;
        }
        // The lists are compared by content through InternalNano rather than by array identity.
        if (!InternalNano.equals(this.joinRankingList, that.joinRankingList)) {
            return false;
        }
        // The same presence-and-value rule applies to rankingType, so an unset 0 differs from an
        // explicitly set 0.
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.rankingType_ == that.rankingType_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.lessonId_.hashCode();
        result = 31 * result + InternalNano.hashCode(this.joinRankingList);
        result = 31 * result + this.rankingType_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.lessonId_);
        }
        // Each non-null element becomes its own field-2 entry. For example, ["a", null, "b"]
        // writes two entries.
        if (this.joinRankingList != null && this.joinRankingList.length > 0) {
            for (int i = 0; i < this.joinRankingList.length; i++) {
                String element = this.joinRankingList[i];
                if (element != null) {
                    output.writeString(2, element);
                }
            }
        }
        if ((this.bitField0_ & 2) != 0) {
            // int32 is written as a varint, and negative values take 10 bytes.
            output.writeInt32(3, this.rankingType_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.lessonId_);
        }
        // This must mirror writeTo exactly. For example, ["a", "bc"] adds (1 + 1 + 1) + (1 + 1 +
        // 2) = 7 bytes.
        if (this.joinRankingList != null && this.joinRankingList.length > 0) {
            for (int i = 0; i < this.joinRankingList.length; i++) {
                String element = this.joinRankingList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, element);
                }
            }
        }
        if ((this.bitField0_ & 2) != 0) {
            // For example, rankingType 5 adds 1 tag byte + 1 value byte = 2 bytes, while -1 adds 1
            // + 10 = 11 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.rankingType_);
        }
        return size;
    }

    @Override
    public ReqOfRankingConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.lessonId_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18: {
                    // This counts this tag plus the field-2 tags that directly follow it, then
                    // rewinds to the first value, so the array grows once per run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // Starting at the existing length makes new entries append. For example, with
                    // 2 entries held and a run of 3, the new array has 5 slots and the strings
                    // fill indexes 2, 3 and 4.
                    int i = this.joinRankingList == null ? 0 : this.joinRankingList.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.joinRankingList, 0, newArray, 0, i);
                    }
                    // Each entry but the last is followed by consuming its successor's tag, which
                    // the count guarantees is 18. The last entry is read without touching the next
                    // tag, so the outer loop sees that tag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.joinRankingList = newArray;
                    break;
                }
                case 24:
                    // Tag 24 is field 3 with wire type 0 (varint): (3 << 3) | 0 = 24.
                    this.rankingType_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Unknown fields are skipped. An end-group tag ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ReqOfRankingConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Malformed bytes raise InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfRankingConfig(), data);
    }

    public static ReqOfRankingConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReqOfRankingConfig().mergeFrom(input);
    }
}
