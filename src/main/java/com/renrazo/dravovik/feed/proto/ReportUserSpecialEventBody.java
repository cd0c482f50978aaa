/*
 * Implements a protobuf nano message whose body holds no data. Output is delegated to MessageNano
 * and is empty, and input is read tag by tag with every field skipped until tag 0 or an end-group
 * tag. Since instances carry no state, equality reduces to a type check and the hash code is a
 * per-class constant.
 */
package com.renrazo.dravovik.feed.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The request body of EzClientApi.ReportUserSpecialEvent; no caller sets a field of it yet.
 */
public final class ReportUserSpecialEventBody extends MessageNano {
    /**
     * Shared empty array, filled in on the first call to emptyArray.
     */
    private static volatile ReportUserSpecialEventBody[] _emptyArray;

    /**
     * Double-checked locking: the outer test skips the lock once set, the inner one avoids a
     * second allocation.
     */
    public static ReportUserSpecialEventBody[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReportUserSpecialEventBody[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReportUserSpecialEventBody() {
        clear();
    }

    /**
     * Resets cachedSize to -1 so the next size request recomputes it; there is no field to reset.
     */
    public ReportUserSpecialEventBody clear() {
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReportUserSpecialEventBody)) {
            return false;
        }
        // Every instance of this class is equal to every other, since none holds data.
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Fixed at 527 plus the class name's hash, so equal instances always agree.
        result = 31 * result + getClass().getName().hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Always 0, as no field adds to the base class's size.
        return size;
    }

    @Override
    public ReportUserSpecialEventBody mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A zero tag means the input is used up, so the loop ends and returns this object.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // Skips the field's payload and keeps nothing, so the object stays unchanged
                    // after parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ReportUserSpecialEventBody parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReportUserSpecialEventBody(), data);
    }

    public static ReportUserSpecialEventBody parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReportUserSpecialEventBody().mergeFrom(input);
    }
}
