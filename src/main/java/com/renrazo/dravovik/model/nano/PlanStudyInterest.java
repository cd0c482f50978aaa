/*
 * Holds a list of nested Label messages plus two strings as a protobuf nano message. Each Label is
 * written as a length-delimited field-1 record, and computeSerializedSize asks each one for its
 * message size so the totals match writeTo. mergeFrom creates a new Label for each record, lets it
 * parse its own bytes, and appends it to the existing array.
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
 * Fields: labels (1), buttonText (2), selectTooManyText (3).
 */
public final class PlanStudyInterest extends MessageNano {
    private static volatile PlanStudyInterest[] _emptyArray;
    public Label[] labels;
    public String buttonText;
    public String selectTooManyText;

    public static PlanStudyInterest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PlanStudyInterest[0];
                }
            }
        }
        return _emptyArray;
    }

    public PlanStudyInterest() {
        clear();
    }

    public PlanStudyInterest clear() {
        // Keeps labels non-null after clear, so mergeFrom can read its length.
        this.labels = Label.emptyArray();
        this.buttonText = "";
        this.selectTooManyText = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A null array or a null element is skipped rather than written, so neither throws here.
        if (this.labels != null) {
            for (Label e : this.labels) {
                if (e != null) {
                    output.writeMessage(1, e);
                }
            }
        }
        if (!this.buttonText.equals("")) {
            output.writeString(2, this.buttonText);
        }
        if (!this.selectTooManyText.equals("")) {
            output.writeString(3, this.selectTooManyText);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.labels != null) {
            for (Label e : this.labels) {
                if (e != null) {
                    // computeMessageSize counts the tag, a varint length prefix and the nested
                    // message's own serialized size.
                    size += CodedOutputByteBufferNano.computeMessageSize(1, e);
                }
            }
        }
        if (!this.buttonText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.buttonText);
        }
        if (!this.selectTooManyText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.selectTooManyText);
        }
        return size;
    }

    @Override
    public PlanStudyInterest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Counts the run of consecutive tag-10 records ahead without consuming them.
                    // With 1 existing label and 2 records, newArray gets 3 slots and indices 1 and
                    // 2 are filled.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.labels == null ? 0 : this.labels.length;
                    Label[] newArray = new Label[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.labels, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        // Each slot needs a fresh Label because readMessage fills the object
                        // passed in. The readTag that follows consumes the repeated tag 10 that
                        // was already counted.
                        newArray[i] = new Label();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    // The last record is read without consuming a tag, which leaves the next tag
                    // for the loop's readTag.
                    newArray[i] = new Label();
                    input.readMessage(newArray[i]);
                    this.labels = newArray;
                    break;
                }
                case 18:
                    this.buttonText = input.readString();
                    break;
                case 26:
                    this.selectTooManyText = input.readString();
                    break;
                default:
                    // Unknown tags are skipped. An end-group tag makes parseUnknownField return
                    // false and ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static PlanStudyInterest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PlanStudyInterest(), data);
    }
}
