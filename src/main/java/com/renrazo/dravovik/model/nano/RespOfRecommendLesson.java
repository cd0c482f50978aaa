/*
 * Represents a protobuf-nano reply that carries an optional nested RecommendLessonResponse as
 * data, plus an optional int32 error number and string error tip. Presence of data means it is
 * non-null, while errNo and errTips use bits 1 and 2 of a mask even though they are fields 2 and
 * 3. writeTo, computeSerializedSize, equals and mergeFrom apply both forms of presence
 * consistently. The constructor calls clear, which nulls data and resets the flags.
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
 * Fields: data (1), errNo (2), errTips (3).
 */
public final class RespOfRecommendLesson extends MessageNano {
    /**
     * Shared empty array built on first use; volatile supports the double-checked locking in
     * emptyArray.
     */
    private static volatile RespOfRecommendLesson[] _emptyArray;
    /**
     * Covers only errNo_ (bit value 1) and errTips_ (bit value 2); data has no bit because null
     * already means absent.
     */
    private int bitField0_;
    /**
     * Public and nullable; assigning it directly is how callers set field 1, and writeTo skips it
     * while it is null.
     */
    public RecommendLessonResponse data;
    private int errNo_;
    private String errTips_;

    public static RespOfRecommendLesson[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfRecommendLesson[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfRecommendLesson setErrNo(int value) {
        this.errNo_ = value;
        // Bit 1 belongs to errNo although errNo is field 2 on the wire; bit numbers and field
        // numbers do not line up.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfRecommendLesson clearErrNo() {
        this.errNo_ = 0;
        // -2 clears only errNo's bit, so errTips presence and data are unaffected.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfRecommendLesson setErrTips(String value) {
        // Ensures errTips_ is never null for the unguarded calls in equals and hashCode.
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

    public RespOfRecommendLesson clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfRecommendLesson() {
        clear();
    }

    public RespOfRecommendLesson clear() {
        this.bitField0_ = 0;
        // Dropping the reference makes data absent; mergeFrom will allocate a new object if field
        // 1 arrives later.
        this.data = null;
        this.errNo_ = 0;
        this.errTips_ = "";
        // Marks any size cached by the base class as stale so it is recomputed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfRecommendLesson)) {
            return false;
        }
        RespOfRecommendLesson that = (RespOfRecommendLesson) o;
        // Nested messages are compared by their own equals; two null data fields count as equal.
        if (this.data == null ? that.data != null : !this.data.equals(that.data)) {
            return false;
        }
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
        int result = 527 + getClass().getName().hashCode();
        // A null data contributes 0, so the hash stays defined when field 1 is absent.
        result = 31 * result + (this.data == null ? 0 : this.data.hashCode());
        result = 31 * result + this.errNo_;
        result = 31 * result + this.errTips_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.data != null) {
            output.writeMessage(1, this.data);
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
        if (this.data != null) {
            // Counts the tag, the length prefix and the nested message's size, matching what
            // writeMessage emits in writeTo.
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.data);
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
    public RespOfRecommendLesson mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 10 is field 1 length-delimited (1 << 3 | 2), 16 is field 2 varint (2 << 3 | 0)
            // and 26 is field 3 length-delimited (3 << 3 | 2).
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // An existing data object is reused and merged into, so repeated occurrences
                    // of field 1 combine rather than replace each other.
                    if (this.data == null) {
                        this.data = new RecommendLessonResponse();
                    }
                    input.readMessage(this.data);
                    break;
                case 16:
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 26:
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Unknown tags are skipped; reading ends early only when parseUnknownField
                    // meets an end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static RespOfRecommendLesson parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses into a new instance, so data stays null unless field 1 appears in the bytes.
        return MessageNano.mergeFrom(new RespOfRecommendLesson(), data);
    }

    public static RespOfRecommendLesson parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfRecommendLesson().mergeFrom(input);
    }
}
