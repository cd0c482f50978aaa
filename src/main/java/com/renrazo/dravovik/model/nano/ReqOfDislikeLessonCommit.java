/*
 * Carries a string lessonId (field 1), two repeated string lists dislikeReasons (2) and
 * showLessonIds (5), and two optional int32 values needNewLesson (3) and onlySwitch (4), and
 * converts them to and from protobuf nano wire bytes. The three singular fields are private, with
 * presence bits 1, 2 and 4 in bitField0_ that are set by their setters and by mergeFrom and
 * cleared by their clear methods. The two lists are public arrays with no presence bit, where an
 * empty array means no elements. writeTo emits fields in number order, and computeSerializedSize
 * mirrors its conditions.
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
 * Fields: lessonId (1), dislikeReasons (2), needNewLesson (3), onlySwitch (4), showLessonIds (5).
 */
public final class ReqOfDislikeLessonCommit extends MessageNano {
    private static volatile ReqOfDislikeLessonCommit[] _emptyArray;
    /**
     * Bit 1 marks lessonId, bit 2 needNewLesson and bit 4 onlySwitch as set.
     */
    private int bitField0_;
    private String lessonId_;
    /**
     * Public and replaceable by callers; writeTo and computeSerializedSize tolerate a null array
     * and skip null elements.
     */
    public String[] dislikeReasons;
    private int needNewLesson_;
    private int onlySwitch_;
    public String[] showLessonIds;

    public static ReqOfDislikeLessonCommit[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfDislikeLessonCommit[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getLessonId() {
        return this.lessonId_;
    }

    public ReqOfDislikeLessonCommit setLessonId(String value) {
        // Rejecting null keeps lessonId_ non-null, which equals, hashCode and writeTo call into
        // without checking.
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

    public ReqOfDislikeLessonCommit clearLessonId() {
        // Reset to the empty string rather than null, keeping the non-null invariant; the cleared
        // bit keeps the field off the wire.
        this.lessonId_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public int getNeedNewLesson() {
        return this.needNewLesson_;
    }

    public ReqOfDislikeLessonCommit setNeedNewLesson(int value) {
        this.needNewLesson_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasNeedNewLesson() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfDislikeLessonCommit clearNeedNewLesson() {
        this.needNewLesson_ = 0;
        // -3 clears only bit 2, leaving the other presence flags untouched.
        this.bitField0_ &= -3;
        return this;
    }

    public int getOnlySwitch() {
        return this.onlySwitch_;
    }

    public ReqOfDislikeLessonCommit setOnlySwitch(int value) {
        this.onlySwitch_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasOnlySwitch() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfDislikeLessonCommit clearOnlySwitch() {
        this.onlySwitch_ = 0;
        // -5 clears only bit 4.
        this.bitField0_ &= -5;
        return this;
    }

    public ReqOfDislikeLessonCommit() {
        clear();
    }

    public ReqOfDislikeLessonCommit clear() {
        this.bitField0_ = 0;
        this.lessonId_ = "";
        // The shared empty arrays from WireFormatNano represent lists with no elements; mergeFrom
        // builds new arrays rather than writing into these.
        this.dislikeReasons = WireFormatNano.EMPTY_STRING_ARRAY;
        this.needNewLesson_ = 0;
        this.onlySwitch_ = 0;
        this.showLessonIds = WireFormatNano.EMPTY_STRING_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfDislikeLessonCommit)) {
            return false;
        }
        ReqOfDislikeLessonCommit that = (ReqOfDislikeLessonCommit) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.lessonId_.equals(that.lessonId_))) {
            return false;
        }
        // Repeated fields are compared element by element through InternalNano.equals, not by
        // reference.
        if (!InternalNano.equals(this.dislikeReasons, that.dislikeReasons)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.needNewLesson_ == that.needNewLesson_)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.onlySwitch_ == that.onlySwitch_)) {
            return false;
        }
        if (!InternalNano.equals(this.showLessonIds, that.showLessonIds)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // The presence bits are not mixed in; equal messages still hash alike, because equals
        // compares both the bits and the values.
        result = 31 * result + this.lessonId_.hashCode();
        result = 31 * result + InternalNano.hashCode(this.dislikeReasons);
        result = 31 * result + this.needNewLesson_;
        result = 31 * result + this.onlySwitch_;
        result = 31 * result + InternalNano.hashCode(this.showLessonIds);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.lessonId_);
        }
        // Each non-null element becomes its own tag-2 record, written one after another; null
        // entries are left out.
        if (this.dislikeReasons != null && this.dislikeReasons.length > 0) {
            for (int i = 0; i < this.dislikeReasons.length; i++) {
                String element = this.dislikeReasons[i];
                if (element != null) {
                    output.writeString(2, element);
                }
            }
        }
        if ((this.bitField0_ & 2) != 0) {
            // writeInt32 encodes a negative value as a sign-extended ten-byte varint, so negative
            // values take more space than small positive ones.
            output.writeInt32(3, this.needNewLesson_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(4, this.onlySwitch_);
        }
        if (this.showLessonIds != null && this.showLessonIds.length > 0) {
            for (int i = 0; i < this.showLessonIds.length; i++) {
                String element = this.showLessonIds[i];
                if (element != null) {
                    output.writeString(5, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each condition here must match the one in writeTo; a mismatch would make the cached size
        // disagree with the bytes actually written.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.lessonId_);
        }
        if (this.dislikeReasons != null && this.dislikeReasons.length > 0) {
            for (int i = 0; i < this.dislikeReasons.length; i++) {
                String element = this.dislikeReasons[i];
                // Skipping nulls here mirrors writeTo.
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, element);
                }
            }
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.needNewLesson_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.onlySwitch_);
        }
        if (this.showLessonIds != null && this.showLessonIds.length > 0) {
            for (int i = 0; i < this.showLessonIds.length; i++) {
                String element = this.showLessonIds[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(5, element);
                }
            }
        }
        return size;
    }

    @Override
    public ReqOfDislikeLessonCommit mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2); a later
                // occurrence replaces the earlier string.
                case 10:
                    this.lessonId_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18: {
                    // Counts how many tag-18 records follow in a row, starting with the one just
                    // read, so the array is grown only once for the whole run; the input position
                    // is restored afterwards.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.dislikeReasons == null ? 0 : this.dislikeReasons.length;
                    String[] newArray = new String[i + arrayLength];
                    // New elements are appended after any already present, so merging twice
                    // accumulates the list rather than replacing it.
                    if (i != 0) {
                        System.arraycopy(this.dislikeReasons, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by reading the next tag, which the
                    // count guarantees is 18; the final read leaves the following tag for the
                    // outer loop. With 2 existing reasons and 3 new records, newArray has length
                    // 5, the loop fills indexes 2 and 3, and the statement after it fills index 4.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.dislikeReasons = newArray;
                    break;
                }
                // Tag 24 is field 3 as a varint; tag 32 below is field 4.
                case 24:
                    this.needNewLesson_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                case 32:
                    this.onlySwitch_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 42: {
                    // Same counting and appending as for dislikeReasons, with tag 42 being field
                    // 5, length-delimited (5 << 3 | 2).
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.showLessonIds == null ? 0 : this.showLessonIds.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.showLessonIds, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.showLessonIds = newArray;
                    break;
                }
                default:
                    // Unrecognised tags, including a known field number with a different wire
                    // type, are skipped; an end-group tag makes parseUnknownField return false and
                    // ends the parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a complete byte array into a fresh instance; malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static ReqOfDislikeLessonCommit parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReqOfDislikeLessonCommit(), data);
    }

    public static ReqOfDislikeLessonCommit parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReqOfDislikeLessonCommit().mergeFrom(input);
    }
}
