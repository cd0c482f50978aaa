/*
 * Wraps one optional SuspendedWindow message and converts it to and from protobuf nano wire
 * format. A null field means absent: it is neither written nor counted in the size, and equals and
 * hashCode treat null as a value of its own.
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
 * Fields: suspendedWindow (1).
 */
public final class PromptedWindowResponse extends MessageNano {
    /**
     * Shared zero-length array, made once on demand under the library lock.
     */
    private static volatile PromptedWindowResponse[] _emptyArray;
    /**
     * Null when absent; there is no presence bit, so callers test for null.
     */
    public SuspendedWindow suspendedWindow;

    public static PromptedWindowResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PromptedWindowResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public PromptedWindowResponse() {
        clear();
    }

    public PromptedWindowResponse clear() {
        // Drops the reference rather than clearing the nested message, so a caller still holding
        // the old SuspendedWindow keeps its contents.
        this.suspendedWindow = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PromptedWindowResponse)) {
            return false;
        }
        PromptedWindowResponse that = (PromptedWindowResponse) o;
        // Null on both sides is equal; null on one side only is not.
        if (this.suspendedWindow == null ? that.suspendedWindow != null : !this.suspendedWindow.equals(that.suspendedWindow)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // An absent window adds 0 to the hash.
        result = 31 * result + (this.suspendedWindow == null ? 0 : this.suspendedWindow.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.suspendedWindow != null) {
            output.writeMessage(1, this.suspendedWindow);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.suspendedWindow != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.suspendedWindow);
        }
        return size;
    }

    @Override
    public PromptedWindowResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 10 is field 1, length-delimited, (1 << 3) | 2.
                case 10:
                    // An existing window is reused, so a second occurrence of field 1 merges into
                    // the first instead of replacing it.
                    if (this.suspendedWindow == null) {
                        this.suspendedWindow = new SuspendedWindow();
                    }
                    input.readMessage(this.suspendedWindow);
                    break;
                default:
                    // Unknown fields are skipped; a false result ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException for malformed bytes.
     */
    public static PromptedWindowResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PromptedWindowResponse(), data);
    }

    public static PromptedWindowResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PromptedWindowResponse().mergeFrom(input);
    }
}
