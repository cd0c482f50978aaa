/*
 * Protobuf nano message with one repeated string field, vocabularyId, as field number 1. clear
 * sets the array to the library's shared empty string array. writeTo sends one length-delimited
 * record for each non-null element, and computeSerializedSize adds up those same records.
 * mergeFrom appends each run of field-1 records to whatever the array already holds rather than
 * replacing it.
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
 * Fields: vocabularyId (1).
 */
public final class ReqOfMyWordDelete extends MessageNano {
    private static volatile ReqOfMyWordDelete[] _emptyArray;
    /**
     * Public and reassignable by callers. writeTo and computeSerializedSize skip a null array and
     * any null elements.
     */
    public String[] vocabularyId;

    /**
     * Returns one lazily created, shared zero-length array, guarded by double-checked locking on
     * the library lock.
     */
    public static ReqOfMyWordDelete[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfMyWordDelete[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfMyWordDelete() {
        clear();
    }

    public ReqOfMyWordDelete clear() {
        // Uses the shared empty string array rather than null, so the length checks in writeTo and
        // computeSerializedSize see zero elements.
        this.vocabularyId = WireFormatNano.EMPTY_STRING_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfMyWordDelete)) {
            return false;
        }
        ReqOfMyWordDelete that = (ReqOfMyWordDelete) o;
        if (!InternalNano.equals(this.vocabularyId, that.vocabularyId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(this.vocabularyId);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each element is written under its own tag 1, not as one packed block, and null entries
        // are left out entirely.
        if (this.vocabularyId != null && this.vocabularyId.length > 0) {
            for (int i = 0; i < this.vocabularyId.length; i++) {
                String element = this.vocabularyId[i];
                if (element != null) {
                    output.writeString(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must count exactly the records that writeTo writes, skipping nulls the same way, or the
        // cached size will not match the bytes written.
        if (this.vocabularyId != null && this.vocabularyId.length > 0) {
            for (int i = 0; i < this.vocabularyId.length; i++) {
                String element = this.vocabularyId[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public ReqOfMyWordDelete mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Tag 10 is (1 << 3) | 2, field 1 with the length-delimited wire type.
                    // getRepeatedFieldArrayLength counts the consecutive tag-10 records starting
                    // at this one, then rewinds the input. For example, with 2 strings already
                    // held and 3 records arriving, newArray gets 5 slots and the old 2 are copied.
                    // Slots 2 and 3 are each read with a trailing readTag that consumes the next
                    // tag 10. Slot 4 is read without one, so the while loop reads the tag that
                    // follows.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.vocabularyId == null ? 0 : this.vocabularyId.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.vocabularyId, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.vocabularyId = newArray;
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ReqOfMyWordDelete parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReqOfMyWordDelete(), data);
    }

    public static ReqOfMyWordDelete parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReqOfMyWordDelete().mergeFrom(input);
    }
}
