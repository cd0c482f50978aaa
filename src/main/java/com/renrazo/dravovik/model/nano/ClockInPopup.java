/*
 * Groups five optional nested messages, among them ClockInAccumulateStudyPopup and
 * ClockInOnlyPopup, as a protobuf nano message. Presence is a non-null reference rather than a
 * bit. clear resets each field to null, writeTo and computeSerializedSize skip nulls, and equals
 * and hashCode treat two nulls as matching. mergeFrom creates a sub-message only when its tag
 * first appears and merges any later occurrence into that same instance.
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
 * Fields: picInfo (1), lastPopup (2), accStudyPopup (3), accDatePopup (4), onlyPopup (5).
 */
public final class ClockInPopup extends MessageNano {
    private static volatile ClockInPopup[] _emptyArray;
    /**
     * Public fields where null means absent. Assigning any instance marks the field present even
     * if it is empty, and it then writes as a zero-length field.
     */
    public GenerateSharePicV2Info picInfo;
    public ClockInLastPopup lastPopup;
    public ClockInAccumulateStudyPopup accStudyPopup;
    public ClockInAccumulateDatePopup accDatePopup;
    public ClockInOnlyPopup onlyPopup;

    public static ClockInPopup[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ClockInPopup[0];
                }
            }
        }
        return _emptyArray;
    }

    public ClockInPopup() {
        clear();
    }

    public ClockInPopup clear() {
        // Dropping references instead of clearing sub-messages in place leaves objects already
        // handed out with their contents intact.
        this.picInfo = null;
        this.lastPopup = null;
        this.accStudyPopup = null;
        this.accDatePopup = null;
        this.onlyPopup = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClockInPopup)) {
            return false;
        }
        ClockInPopup that = (ClockInPopup) o;
        // A null on only one side makes the messages unequal; otherwise the sub-message's equals
        // decides.
        if (this.picInfo == null ? that.picInfo != null : !this.picInfo.equals(that.picInfo)) {
            return false;
        }
        if (this.lastPopup == null ? that.lastPopup != null : !this.lastPopup.equals(that.lastPopup)) {
            return false;
        }
        if (this.accStudyPopup == null ? that.accStudyPopup != null : !this.accStudyPopup.equals(that.accStudyPopup)) {
            return false;
        }
        if (this.accDatePopup == null ? that.accDatePopup != null : !this.accDatePopup.equals(that.accDatePopup)) {
            return false;
        }
        if (this.onlyPopup == null ? that.onlyPopup != null : !this.onlyPopup.equals(that.onlyPopup)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // A null field contributes 0 to the hash at its position.
        result = 31 * result + (this.picInfo == null ? 0 : this.picInfo.hashCode());
        result = 31 * result + (this.lastPopup == null ? 0 : this.lastPopup.hashCode());
        result = 31 * result + (this.accStudyPopup == null ? 0 : this.accStudyPopup.hashCode());
        result = 31 * result + (this.accDatePopup == null ? 0 : this.accDatePopup.hashCode());
        result = 31 * result + (this.onlyPopup == null ? 0 : this.onlyPopup.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.picInfo != null) {
            // Fields are written in field-number order. An empty sub-message still costs 2 bytes:
            // a tag and a zero length.
            output.writeMessage(1, this.picInfo);
        }
        if (this.lastPopup != null) {
            output.writeMessage(2, this.lastPopup);
        }
        if (this.accStudyPopup != null) {
            output.writeMessage(3, this.accStudyPopup);
        }
        if (this.accDatePopup != null) {
            output.writeMessage(4, this.accDatePopup);
        }
        if (this.onlyPopup != null) {
            output.writeMessage(5, this.onlyPopup);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.picInfo != null) {
            // Must check the same nulls as writeTo. Each present field adds a tag byte, a length
            // varint and the sub-message's own size.
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.picInfo);
        }
        if (this.lastPopup != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.lastPopup);
        }
        if (this.accStudyPopup != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.accStudyPopup);
        }
        if (this.accDatePopup != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.accDatePopup);
        }
        if (this.onlyPopup != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.onlyPopup);
        }
        return size;
    }

    @Override
    public ClockInPopup mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 10, 18, 26, 34 and 42 are fields 1 to 5, all length-delimited.
                case 10:
                    // Reusing an existing instance gives protobuf merge behaviour: a second
                    // field-1 occurrence updates only what it carries and keeps the rest.
                    if (this.picInfo == null) {
                        this.picInfo = new GenerateSharePicV2Info();
                    }
                    // readMessage confines the sub-message's parse to its encoded length, then
                    // control returns to this loop.
                    input.readMessage(this.picInfo);
                    break;
                case 18:
                    if (this.lastPopup == null) {
                        this.lastPopup = new ClockInLastPopup();
                    }
                    input.readMessage(this.lastPopup);
                    break;
                case 26:
                    if (this.accStudyPopup == null) {
                        this.accStudyPopup = new ClockInAccumulateStudyPopup();
                    }
                    input.readMessage(this.accStudyPopup);
                    break;
                case 34:
                    if (this.accDatePopup == null) {
                        this.accDatePopup = new ClockInAccumulateDatePopup();
                    }
                    input.readMessage(this.accDatePopup);
                    break;
                case 42:
                    // A second field-5 occurrence merges into the same ClockInOnlyPopup, so its
                    // prize list grows rather than being replaced.
                    if (this.onlyPopup == null) {
                        this.onlyPopup = new ClockInOnlyPopup();
                    }
                    input.readMessage(this.onlyPopup);
                    break;
                default:
                    // Unknown fields are skipped, not stored; false ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ClockInPopup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Starts from a new instance, so all five fields begin null and only those present in data
        // get filled.
        return MessageNano.mergeFrom(new ClockInPopup(), data);
    }

    public static ClockInPopup parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ClockInPopup().mergeFrom(input);
    }
}
