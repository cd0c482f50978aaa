/*
 * Protobuf-nano message with two optional sub-messages, each present exactly when its field is
 * non-null. The constructor clears both to null; writeTo emits only the non-null ones, and
 * computeSerializedSize counts the same. mergeFrom creates a sub-message the first time its field
 * appears and merges later occurrences into it. equals and hashCode compare by value, treating
 * null as its own state.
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
 * Fields: unitPopup (1), weekPopup (2).
 */
public final class MotivationPopup extends MessageNano {
    /**
     * Lazily created shared zero-length array, built at most once under the library's lock.
     */
    private static volatile MotivationPopup[] _emptyArray;
    public UnitPopup unitPopup;
    public WeekPopup weekPopup;

    public static MotivationPopup[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MotivationPopup[0];
                }
            }
        }
        return _emptyArray;
    }

    public MotivationPopup() {
        clear();
    }

    public MotivationPopup clear() {
        // Null means absent; no default instance is assigned.
        this.unitPopup = null;
        this.weekPopup = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MotivationPopup)) {
            return false;
        }
        MotivationPopup that = (MotivationPopup) o;
        // Null-aware comparison: both null is a match, one null is a mismatch, and otherwise the
        // sub-message's own equals decides.
        if (this.unitPopup == null ? that.unitPopup != null : !this.unitPopup.equals(that.unitPopup)) {
            return false;
        }
        if (this.weekPopup == null ? that.weekPopup != null : !this.weekPopup.equals(that.weekPopup)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // A null field contributes 0, so instances equal under equals get equal hashes; the fields
        // are combined with the usual 31 multiplier.
        result = 31 * result + (this.unitPopup == null ? 0 : this.unitPopup.hashCode());
        result = 31 * result + (this.weekPopup == null ? 0 : this.weekPopup.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A non-null but empty unitPopup is still written, as a zero-length field 1, so after
        // parsing it comes back non-null.
        if (this.unitPopup != null) {
            output.writeMessage(1, this.unitPopup);
        }
        if (this.weekPopup != null) {
            output.writeMessage(2, this.weekPopup);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Same null checks as writeTo, so the counted size matches the written bytes.
        if (this.unitPopup != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.unitPopup);
        }
        if (this.weekPopup != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.weekPopup);
        }
        return size;
    }

    @Override
    public MotivationPopup mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited. An existing unitPopup is reused, so a
                // second occurrence merges into it instead of replacing it.
                case 10:
                    if (this.unitPopup == null) {
                        this.unitPopup = new UnitPopup();
                    }
                    input.readMessage(this.unitPopup);
                    break;
                // Tag 18 is field 2, length-delimited, handled the same way as field 1.
                case 18:
                    if (this.weekPopup == null) {
                        this.weekPopup = new WeekPopup();
                    }
                    input.readMessage(this.weekPopup);
                    break;
                default:
                    // Other tags are skipped without being kept; false, returned only for an
                    // end-group tag, ends the message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static MotivationPopup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MotivationPopup(), data);
    }

    public static MotivationPopup parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MotivationPopup().mergeFrom(input);
    }
}
