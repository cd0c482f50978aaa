/*
 * Request message with one repeated string field numbered 1, encoded and decoded with the nano
 * protobuf runtime. writeTo and computeSerializedSize walk the same array and skip the same null
 * elements, so the size matches the bytes written. mergeFrom appends each field-1 entry it reads,
 * so parsing into a used instance keeps the earlier entries.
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
 * Message with no fields. Unknown fields in the input are skipped.
 */
public final class ReqOfMyNoteMDelete extends MessageNano {
    private static volatile ReqOfMyNoteMDelete[] _emptyArray;

    /**
     * Lazily creates one shared zero-length array under the library's common lock; the volatile
     * read lets callers skip locking once it exists.
     */
    public static ReqOfMyNoteMDelete[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfMyNoteMDelete[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfMyNoteMDelete() {
        clear();
    }

    /** The ids of the notes to delete. */
    public String[] noteIds;

    public ReqOfMyNoteMDelete clear() {
        // The shared empty array keeps noteIds not null after clear; cachedSize -1 marks the size
        // as not computed.
        this.noteIds = WireFormatNano.EMPTY_STRING_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfMyNoteMDelete)) {
            return false;
        }
        ReqOfMyNoteMDelete other = (ReqOfMyNoteMDelete) o;
        // Equality rests on noteIds alone, compared through the library helper.
        return InternalNano.equals(this.noteIds, other.noteIds);
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.noteIds != null) {
            for (String element : this.noteIds) {
                // Each non-null id is written as its own field-1 entry; nulls are left out.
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
        if (this.noteIds != null) {
            for (String element : this.noteIds) {
                // Counts only the non-null ids, the same ones writeTo writes.
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public ReqOfMyNoteMDelete mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited. Each entry grows the array by one and
                // copies the old ids over; for example, 2 ids already held and one more read give
                // a length-3 array with the new id at index 2.
                case 10: {
                    int i = this.noteIds == null ? 0 : this.noteIds.length;
                    String[] newArray = new String[i + 1];
                    if (i != 0) {
                        System.arraycopy(this.noteIds, 0, newArray, 0, i);
                    }
                    newArray[i] = input.readString();
                    this.noteIds = newArray;
                    break;
                }
                default:
                    // A false result, as for an end-group tag, ends parsing with the ids read so
                    // far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ReqOfMyNoteMDelete parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReqOfMyNoteMDelete(), data);
    }

    public static ReqOfMyNoteMDelete parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReqOfMyNoteMDelete().mergeFrom(input);
    }
}
