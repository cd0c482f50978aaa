/*
 * Holds two integers and a string and converts them to and from the protocol buffer wire format,
 * treating 0 and the empty string as absent. Defaults are not written, so a value of 0 and a
 * missing field read back the same. writeTo and computeSerializedSize share the same skip tests,
 * so the computed size matches the written bytes.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A course-map node's state as the map reads it: status (1; 0 locked, 1 open, 2 in progress,
 * 3 done), type (2; 1 a lesson, else a checkpoint), toast (3). Field numbers guessed.
 */
public final class LessonMapNodeBrief extends MessageNano {
    public int status;
    public int type;
    public String toast;

    public LessonMapNodeBrief() {
        clear();
    }

    public LessonMapNodeBrief clear() {
        this.status = 0;
        this.type = 0;
        this.toast = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LessonMapNodeBrief)) {
            return false;
        }
        LessonMapNodeBrief that = (LessonMapNodeBrief) o;
        // Compares all three values directly. toast is used without a null check, so it must hold
        // a string.
        return this.status == that.status && this.type == that.type && this.toast.equals(that.toast);
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Ints are added as they are; the multiplier 31 still separates status 2 with type 1 from
        // status 1 with type 2.
        result = 31 * result + this.status;
        result = 31 * result + this.type;
        result = 31 * result + this.toast.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero is skipped: status 0 writes nothing and parses back as the default 0.
        if (this.status != 0) {
            output.writeInt32(1, this.status);
        }
        if (this.type != 0) {
            output.writeInt32(2, this.type);
        }
        if (!this.toast.equals("")) {
            output.writeString(3, this.toast);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
        }
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
        }
        if (!this.toast.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.toast);
        }
        return size;
    }

    @Override
    public LessonMapNodeBrief mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint (1 << 3 | 0). Tag 16 is field 2 (2 << 3 | 0). Tag
                // 26 is field 3, length-delimited (3 << 3 | 2).
                case 8:
                    this.status = input.readInt32();
                    break;
                case 16:
                    this.type = input.readInt32();
                    break;
                case 26:
                    this.toast = input.readString();
                    break;
                default:
                    // Skips fields it does not know and stops early only on an end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * This is the only parse entry point, and it takes a byte array. Malformed input throws
     * InvalidProtocolBufferNanoException.
     */
    public static LessonMapNodeBrief parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonMapNodeBrief(), data);
    }
}
