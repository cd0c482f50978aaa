/*
 * Holds one lesson-block step as a nano protobuf message with plain public fields and no presence
 * bits, so a zero or empty value cannot be told apart from an unset one. clear() sets every field
 * to its default. writeTo and computeSerializedSize each skip exactly those defaults and must stay
 * in step, so that the computed size matches the bytes written. mergeFrom reads tagged fields back
 * until the input ends, and the static parseFrom methods build a fresh instance and merge into it.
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
 * An item (step) of a lesson block, what entities.LessonBlockItem is made from. Fields: type (1),
 * title (2), schema (3), imageUrl (4), additionalImageUrl (5), foreshowImage (6),
 * privilegeStatus (7), passLine (8), desc (9).
 */
public final class LessonBlockItem extends MessageNano {
    /**
     * Shared zero-length array, created on the first call to emptyArray(); volatile so the
     * double-checked lazy init publishes a fully built array to other threads.
     */
    private static volatile LessonBlockItem[] _emptyArray;

    public int type;
    public String title;
    public String schema;
    public String imageUrl;
    public String additionalImageUrl;
    public String foreshowImage;
    public int privilegeStatus;
    public int passLine;
    public String desc;

    /**
     * The unsynchronized null check keeps later calls lock-free, and the second check inside the
     * lock stops two racing threads from each creating an array. Every caller gets the same
     * instance, which works because a zero-length array has no elements to change.
     */
    public static LessonBlockItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonBlockItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public LessonBlockItem() {
        // Running clear() here is what makes the string fields non-null; equals, hashCode and
        // writeTo call methods on them without null checks.
        clear();
    }

    public LessonBlockItem clear() {
        this.type = 0;
        this.title = "";
        this.schema = "";
        this.imageUrl = "";
        this.additionalImageUrl = "";
        this.foreshowImage = "";
        this.privilegeStatus = 0;
        this.passLine = 0;
        this.desc = "";
        // -1 marks the cached serialized size as stale, so the next size query recomputes it
        // instead of returning a value for old contents.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LessonBlockItem)) {
            return false;
        }
        LessonBlockItem that = (LessonBlockItem) o;
        // Fields are compared by value, one by one; none of the string fields can be null here,
        // because clear() and readString only ever store strings.
        return this.type == that.type
                && this.title.equals(that.title)
                && this.schema.equals(that.schema)
                && this.imageUrl.equals(that.imageUrl)
                && this.additionalImageUrl.equals(that.additionalImageUrl)
                && this.foreshowImage.equals(that.foreshowImage)
                && this.privilegeStatus == that.privilegeStatus
                && this.passLine == that.passLine
                && this.desc.equals(that.desc);
    }

    @Override
    public int hashCode() {
        // Seeded with the class name's hash, then each field is folded in with a multiply-by-31
        // step, in the same order equals checks them, so equal instances hash alike.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.type;
        result = 31 * result + this.title.hashCode();
        result = 31 * result + this.schema.hashCode();
        result = 31 * result + this.imageUrl.hashCode();
        result = 31 * result + this.additionalImageUrl.hashCode();
        result = 31 * result + this.foreshowImage.hashCode();
        result = 31 * result + this.privilegeStatus;
        result = 31 * result + this.passLine;
        result = 31 * result + this.desc.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A field at its default (0 or "") is left off the wire, and a reader starting from
        // clear() ends with that same default, so the round trip loses nothing. Each check must
        // mirror the matching one in computeSerializedSize.
        if (this.type != 0) {
            output.writeInt32(1, this.type);
        }
        if (!this.title.equals("")) {
            output.writeString(2, this.title);
        }
        if (!this.schema.equals("")) {
            output.writeString(3, this.schema);
        }
        if (!this.imageUrl.equals("")) {
            output.writeString(4, this.imageUrl);
        }
        if (!this.additionalImageUrl.equals("")) {
            output.writeString(5, this.additionalImageUrl);
        }
        if (!this.foreshowImage.equals("")) {
            output.writeString(6, this.foreshowImage);
        }
        if (this.privilegeStatus != 0) {
            output.writeInt32(7, this.privilegeStatus);
        }
        if (this.passLine != 0) {
            output.writeInt32(8, this.passLine);
        }
        if (!this.desc.equals("")) {
            output.writeString(9, this.desc);
        }
        // Appends whatever the base class writes after the known fields.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the base class's size and adds each non-default field's tag-plus-value
        // length, using the same conditions as writeTo.
        int size = super.computeSerializedSize();
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
        }
        if (!this.schema.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.schema);
        }
        if (!this.imageUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.imageUrl);
        }
        if (!this.additionalImageUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.additionalImageUrl);
        }
        if (!this.foreshowImage.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.foreshowImage);
        }
        if (this.privilegeStatus != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.privilegeStatus);
        }
        if (this.passLine != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.passLine);
        }
        if (!this.desc.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.desc);
        }
        return size;
    }

    @Override
    public LessonBlockItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is (field number << 3) | wire type: for example 18 = (2 << 3) | 2 is a
            // length-delimited title, and 56 = (7 << 3) | 0 is a varint privilegeStatus. readTag
            // returns 0 at end of input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.type = input.readInt32();
                    break;
                case 18:
                    this.title = input.readString();
                    break;
                case 26:
                    this.schema = input.readString();
                    break;
                case 34:
                    this.imageUrl = input.readString();
                    break;
                case 42:
                    this.additionalImageUrl = input.readString();
                    break;
                case 50:
                    this.foreshowImage = input.readString();
                    break;
                case 56:
                    this.privilegeStatus = input.readInt32();
                    break;
                case 64:
                    this.passLine = input.readInt32();
                    break;
                case 74:
                    this.desc = input.readString();
                    break;
                default:
                    // Unknown tags are skipped so unrecognised fields do not stop parsing; a false
                    // return means an end-group tag was met, so this message is finished.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are malformed.
     */
    public static LessonBlockItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonBlockItem(), data);
    }

    /**
     * Reads until end of input or an end-group tag, so the caller's stream decides where this
     * message stops.
     */
    public static LessonBlockItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonBlockItem().mergeFrom(input);
    }
}
