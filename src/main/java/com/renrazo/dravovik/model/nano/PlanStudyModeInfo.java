/*
 * Groups a list of PlanStudyMode entries with one button label as a protobuf nano message. Each
 * non-null entry is written as its own length-delimited field-1 record that holds that entry's
 * full encoding. mergeFrom rebuilds entries by handing each record to a fresh PlanStudyMode and
 * appends them after any entries already present.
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
 * Fields: studyMode (1), buttonText (2).
 */
public final class PlanStudyModeInfo extends MessageNano {
    private static volatile PlanStudyModeInfo[] _emptyArray;
    public PlanStudyMode[] studyMode;
    public String buttonText;

    public static PlanStudyModeInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PlanStudyModeInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public PlanStudyModeInfo() {
        clear();
    }

    public PlanStudyModeInfo clear() {
        // Uses PlanStudyMode's zero-length array so the list stays non-null after clear.
        this.studyMode = PlanStudyMode.emptyArray();
        this.buttonText = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.studyMode != null) {
            for (PlanStudyMode e : this.studyMode) {
                // Null elements are skipped, so the written record count can be smaller than
                // studyMode.length.
                if (e != null) {
                    output.writeMessage(1, e);
                }
            }
        }
        if (!this.buttonText.equals("")) {
            output.writeString(2, this.buttonText);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.studyMode != null) {
            for (PlanStudyMode e : this.studyMode) {
                if (e != null) {
                    // Adds each entry's tag, length prefix and encoded body. This must skip the
                    // same null elements as writeTo so the total matches.
                    size += CodedOutputByteBufferNano.computeMessageSize(1, e);
                }
            }
        }
        if (!this.buttonText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.buttonText);
        }
        return size;
    }

    @Override
    public PlanStudyModeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // With 0 existing entries and 3 consecutive tag-10 records, newArray has 3
                    // slots; slots 0 and 1 are read in the loop and slot 2 after it.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.studyMode == null ? 0 : this.studyMode.length;
                    PlanStudyMode[] newArray = new PlanStudyMode[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.studyMode, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new PlanStudyMode();
                        input.readMessage(newArray[i]);
                        // Consumes the repeated tag 10 that getRepeatedFieldArrayLength already
                        // counted, which places the input at the next entry.
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new PlanStudyMode();
                    // The final entry is read without consuming a tag, so the outer loop sees
                    // whatever follows the run.
                    input.readMessage(newArray[i]);
                    this.studyMode = newArray;
                    break;
                }
                case 18:
                    this.buttonText = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a whole byte array into a new instance and throws on malformed input.
     */
    public static PlanStudyModeInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PlanStudyModeInfo(), data);
    }
}
