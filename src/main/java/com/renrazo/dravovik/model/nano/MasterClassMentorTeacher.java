/*
 * Wraps a single avatar string for protobuf nano encoding, with the same flow as the other
 * messages: the constructor clears, writeTo and computeSerializedSize emit, and mergeFrom reads.
 * Writing and sizing tolerate a null avatar, because the public field can be assigned directly.
 * equals compares avatar null-safely. hashCode depends only on the class name, so every instance
 * yields the same value.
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
 * Fields: avatar (1). Unknown fields in the input are skipped.
 */
public final class MasterClassMentorTeacher extends MessageNano {
    /**
     * Lazily built shared empty array, published once through double-checked locking on the
     * runtime's lock.
     */
    private static volatile MasterClassMentorTeacher[] _emptyArray;
    public String avatar;

    public static MasterClassMentorTeacher[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MasterClassMentorTeacher[0];
                }
            }
        }
        return _emptyArray;
    }

    public MasterClassMentorTeacher() {
        clear();
    }

    public MasterClassMentorTeacher clear() {
        this.avatar = "";
        // Resets the cached size to the "not computed" marker, so a later size query reflects the
        // cleared field.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MasterClassMentorTeacher)) {
            return false;
        }
        MasterClassMentorTeacher other = (MasterClassMentorTeacher) o;
        // Null-safe comparison: two null avatars count as equal, and null against a non-null value
        // does not.
        if (this.avatar == null) {
            if (other.avatar != null) {
                return false;
            }
        } else if (!this.avatar.equals(other.avatar)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 527 is 17 * 31. Because the class is final, equal objects always share this value, which
        // keeps hashCode consistent with equals.
        int result = 527 + getClass().getName().hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Checks for null before isEmpty, so a null avatar writes nothing instead of throwing. An
        // empty avatar also writes nothing.
        if (this.avatar != null && !this.avatar.isEmpty()) {
            output.writeString(1, this.avatar);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.avatar != null && !this.avatar.isEmpty()) {
            // Example: avatar "ab" adds 4 bytes, made of 1 tag byte, 1 length byte and 2 UTF-8
            // bytes.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.avatar);
        }
        return size;
    }

    @Override
    public MasterClassMentorTeacher mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 10 = field 1, length-delimited. A later occurrence replaces the value.
                case 10:
                    this.avatar = input.readString();
                    break;
                default:
                    // Skips fields this message does not define. A false result means an end-group
                    // tag, which stops the parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static MasterClassMentorTeacher parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MasterClassMentorTeacher(), data);
    }

    public static MasterClassMentorTeacher parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MasterClassMentorTeacher().mergeFrom(input);
    }
}
