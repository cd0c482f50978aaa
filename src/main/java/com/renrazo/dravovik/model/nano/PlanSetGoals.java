/*
 * Holds three text values as a protobuf nano message and converts them to and from the wire
 * format. writeTo and computeSerializedSize skip the same empty strings, so the computed byte
 * count matches what is written. mergeFrom reads tags until the input ends and overwrites each
 * field with the last value it sees. clear sets the defaults that the other methods rely on, so
 * the public fields must stay non-null.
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
 * Fields: aimText (1), submitButtonText (2), modifyButtonText (3).
 */
public final class PlanSetGoals extends MessageNano {
    private static volatile PlanSetGoals[] _emptyArray;
    public String aimText;
    public String submitButtonText;
    public String modifyButtonText;

    /**
     * Creates the array lazily with a double check under the library's shared lock. The volatile
     * field makes the finished zero-length array visible to other threads, and every call after
     * the first returns that same instance.
     */
    public static PlanSetGoals[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PlanSetGoals[0];
                }
            }
        }
        return _emptyArray;
    }

    public PlanSetGoals() {
        clear();
    }

    public PlanSetGoals clear() {
        this.aimText = "";
        this.submitButtonText = "";
        this.modifyButtonText = "";
        // -1 marks the cached serialized size as not yet computed, so the next size query
        // recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Calling equals on the field means a null value here throws NullPointerException. An
        // empty string counts as unset and emits no bytes.
        if (!this.aimText.equals("")) {
            output.writeString(1, this.aimText);
        }
        if (!this.submitButtonText.equals("")) {
            output.writeString(2, this.submitButtonText);
        }
        if (!this.modifyButtonText.equals("")) {
            output.writeString(3, this.modifyButtonText);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.aimText.equals("")) {
            // For example, "Go" under field 1 costs 4 bytes: one tag byte, one length byte and two
            // bytes of text.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.aimText);
        }
        if (!this.submitButtonText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.submitButtonText);
        }
        if (!this.modifyButtonText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.modifyButtonText);
        }
        return size;
    }

    @Override
    public PlanSetGoals mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 once the input has no more bytes.
                case 0:
                    return this;
                // Each tag is the field number shifted left three bits plus wire type 2 for
                // length-delimited data, so 10, 18 and 26 are fields 1, 2 and 3.
                case 10:
                    this.aimText = input.readString();
                    break;
                case 18:
                    this.submitButtonText = input.readString();
                    break;
                case 26:
                    this.modifyButtonText = input.readString();
                    break;
                default:
                    // Unknown fields are skipped. The library returns false for an end-group tag,
                    // which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static PlanSetGoals parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PlanSetGoals(), data);
    }
}
