/*
 * Holds one note reply as a protobuf nano message and converts it to and from the wire format. The
 * error number and tip are optional fields, each tracked by a presence bit in bitField0_. The five
 * note fields count as present whenever they differ from their defaults of "" or 0. clear() resets
 * every field; writeTo and computeSerializedSize test the fields in the same order and under the
 * same conditions. mergeFrom reads tags until the input ends, overwriting each field it meets.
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
 * Fields: errNo (1), errTips (2), noteId (3), content (4), modifyTime (5), lessonSchema (6),
 * lessonTitle (7): the note on the lesson asked for (empty when there is none).
 */
public final class RespOfMyNote extends MessageNano {
    /**
     * Zero-length array shared by every caller of emptyArray(); volatile so a thread that reads it
     * as non-null also sees the finished array.
     */
    private static volatile RespOfMyNote[] _emptyArray;
    /**
     * Bit 0 (value 1) marks errNo as set and bit 1 (value 2) marks errTips; the note fields have
     * no bit.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    public String noteId;
    public String content;
    public long modifyTime;
    public String lessonSchema;
    public String lessonTitle;

    /**
     * Double-checked locking builds the array once under the library lock, and later calls return
     * the same instance without locking.
     */
    public static RespOfMyNote[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfMyNote[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfMyNote setErrNo(int value) {
        this.errNo_ = value;
        // Once the bit is set the field counts as present even when the value is 0, so writeTo
        // still emits it.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfMyNote clearErrNo() {
        this.errNo_ = 0;
        // -2 is every bit except bit 0, so only the errNo presence bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfMyNote setErrTips(String value) {
        // Null is refused because equals, hashCode and writeTo all call methods on errTips_
        // without checking for null.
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

    public RespOfMyNote clearErrTips() {
        this.errTips_ = "";
        // -3 clears bit 1 and leaves bit 0, so errNo keeps its presence.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfMyNote() {
        // Runs clear() so every string starts as "" rather than null and the cached size starts
        // out unknown.
        clear();
    }

    public RespOfMyNote clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.noteId = "";
        this.content = "";
        this.modifyTime = 0L;
        this.lessonSchema = "";
        this.lessonTitle = "";
        // -1 marks the serialized size as not yet computed, so the next size query recomputes it
        // after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfMyNote)) {
            return false;
        }
        RespOfMyNote that = (RespOfMyNote) o;
        // Both messages must agree on whether errNo is set and on the stored value; an unset field
        // still compares its stored value, which clear() leaves at 0.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.errNo_ == that.errNo_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.errTips_.equals(that.errTips_))) {
            return false;
        }
        // The public string fields can be assigned null by callers, so these tests count two nulls
        // as equal.
        if (this.noteId == null ? that.noteId != null : !this.noteId.equals(that.noteId)) {
            return false;
        }
        if (this.content == null ? that.content != null : !this.content.equals(that.content)) {
            return false;
        }
        if (this.modifyTime != that.modifyTime) {
            return false;
        }
        if (this.lessonSchema == null ? that.lessonSchema != null : !this.lessonSchema.equals(that.lessonSchema)) {
            return false;
        }
        if (this.lessonTitle == null ? that.lessonTitle != null : !this.lessonTitle.equals(that.lessonTitle)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 527 is 17 × 31; adding the class name's hash makes other message types with the same
        // values usually hash differently.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.errNo_;
        result = 31 * result + this.errTips_.hashCode();
        result = 31 * result + (this.noteId == null ? 0 : this.noteId.hashCode());
        result = 31 * result + (this.content == null ? 0 : this.content.hashCode());
        // XORs the high 32 bits into the low 32 so both halves of the long count; for example,
        // 2^32 hashes as 1 instead of 0.
        result = 31 * result + ((int) (this.modifyTime ^ (this.modifyTime >>> 32)));
        result = 31 * result + (this.lessonSchema == null ? 0 : this.lessonSchema.hashCode());
        result = 31 * result + (this.lessonTitle == null ? 0 : this.lessonTitle.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Optional fields are written only when their presence bit is set, and note fields only
        // when they differ from their defaults, so an empty note adds no bytes for them.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        // The public string fields must be non-null here, because equals is called on each of
        // them.
        if (!this.noteId.equals("")) {
            output.writeString(3, this.noteId);
        }
        if (!this.content.equals("")) {
            output.writeString(4, this.content);
        }
        if (this.modifyTime != 0L) {
            output.writeInt64(5, this.modifyTime);
        }
        if (!this.lessonSchema.equals("")) {
            output.writeString(6, this.lessonSchema);
        }
        if (!this.lessonTitle.equals("")) {
            output.writeString(7, this.lessonTitle);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Each test must match the corresponding test in writeTo; otherwise the precomputed size
        // would differ from the bytes actually written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if (!this.noteId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.noteId);
        }
        if (!this.content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.content);
        }
        if (this.modifyTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.modifyTime);
        }
        if (!this.lessonSchema.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.lessonSchema);
        }
        if (!this.lessonTitle.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.lessonTitle);
        }
        return size;
    }

    @Override
    public RespOfMyNote mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left three bits, ORed with the wire type: 8 =
            // 1<<3|0 is field 1 as a varint, 40 is field 5 as a varint, and 18, 26, 34, 50 and 58
            // are fields 2, 3, 4, 6 and 7 as length-delimited strings.
            int tag = input.readTag();
            switch (tag) {
                // A zero tag means the input has no more fields, so the merge ends.
                case 0:
                    return this;
                case 8:
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.noteId = input.readString();
                    break;
                case 34:
                    this.content = input.readString();
                    break;
                case 40:
                    this.modifyTime = input.readInt64();
                    break;
                case 50:
                    this.lessonSchema = input.readString();
                    break;
                case 58:
                    this.lessonTitle = input.readString();
                    break;
                default:
                    // Fields this class does not know are skipped rather than rejected; a false
                    // return from the library ends the message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a complete byte array into a new message; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static RespOfMyNote parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespOfMyNote(), data);
    }

    /**
     * Reads fields from the stream into a new message until the stream yields a zero tag.
     */
    public static RespOfMyNote parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfMyNote().mergeFrom(input);
    }
}
