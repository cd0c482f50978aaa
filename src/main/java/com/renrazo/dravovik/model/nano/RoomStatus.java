/*
 * Implements a protocol buffer nano message wrapping one nested WeMeetNowDoing message as field 1.
 * Presence is shown by a null or non-null reference rather than a bit mask. writeTo and
 * computeSerializedSize both include the nested message only when it is non-null. mergeFrom
 * creates the nested message on first sight and reuses it afterwards, so repeated occurrences
 * merge into one object.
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
 * Fields: nowDoing (1).
 */
public final class RoomStatus extends MessageNano {
    private static volatile RoomStatus[] _emptyArray;
    /**
     * Null means absent. When it is non-null, equals and hashCode delegate to WeMeetNowDoing.
     */
    public WeMeetNowDoing nowDoing;

    public static RoomStatus[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RoomStatus[0];
                }
            }
        }
        return _emptyArray;
    }

    public RoomStatus() {
        clear();
    }

    public RoomStatus clear() {
        // Drops the nested message instead of clearing it in place, so an object handed out
        // earlier is not modified.
        this.nowDoing = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RoomStatus)) {
            return false;
        }
        RoomStatus that = (RoomStatus) o;
        // Null-safe comparison: both null is equal, and exactly one null is unequal.
        if (this.nowDoing == null ? that.nowDoing != null : !this.nowDoing.equals(that.nowDoing)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // A null nested message contributes 0, so equal instances with no nested message share a
        // hash.
        result = 31 * result + (this.nowDoing == null ? 0 : this.nowDoing.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.nowDoing != null) {
            // writeMessage writes the nested message's length before its bytes, so
            // computeMessageSize below must count that length prefix too.
            output.writeMessage(1, this.nowDoing);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.nowDoing != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.nowDoing);
        }
        return size;
    }

    @Override
    public RoomStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 shifted left by 3 with wire type 2 (length-delimited).
                case 10:
                    // Reusing an existing nested message makes a second field-1 occurrence merge
                    // into it, so values set earlier survive unless overwritten.
                    if (this.nowDoing == null) {
                        this.nowDoing = new WeMeetNowDoing();
                    }
                    input.readMessage(this.nowDoing);
                    break;
                default:
                    // Unknown tags are skipped. A false result (an end-group tag) ends the merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * A fresh instance is parsed into, so malformed bytes throw InvalidProtocolBufferNanoException
     * without a partial result escaping.
     */
    public static RoomStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RoomStatus(), data);
    }

    public static RoomStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RoomStatus().mergeFrom(input);
    }
}
