/*
 * Wraps one repeated field, a list of RichText messages under field number 1, for the nano
 * protobuf format. clear() points the list at the shared empty RichText array. writeTo and
 * computeSerializedSize walk the list in order and both skip null slots. mergeFrom appends each
 * run of tag-10 entries to what is already held. equals and hashCode compare the list element by
 * element through InternalNano, so order matters.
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
 * Fields: richExplanation (1).
 */
public final class ExeMeta extends MessageNano {
    private static volatile ExeMeta[] _emptyArray;
    /**
     * Public, so callers may replace it directly. A null array makes writeTo and
     * computeSerializedSize emit nothing for it, and mergeFrom treats it as empty.
     */
    public RichText[] richExplanation;

    public static ExeMeta[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExeMeta[0];
                }
            }
        }
        return _emptyArray;
    }

    public ExeMeta() {
        clear();
    }

    public ExeMeta clear() {
        this.richExplanation = RichText.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExeMeta)) {
            return false;
        }
        ExeMeta that = (ExeMeta) o;
        // Compares the two lists through the library helper, entry by entry.
        if (!InternalNano.equals(this.richExplanation, that.richExplanation)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(this.richExplanation);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.richExplanation != null && this.richExplanation.length > 0) {
            for (int i = 0; i < this.richExplanation.length; i++) {
                RichText element = this.richExplanation[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each non-null entry adds its own tag, length prefix and message size. An empty list adds
        // nothing beyond the base size.
        if (this.richExplanation != null && this.richExplanation.length > 0) {
            for (int i = 0; i < this.richExplanation.length; i++) {
                RichText element = this.richExplanation[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public ExeMeta mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Tag 10 is field 1, length-delimited. The run of consecutive tag-10 entries
                    // is counted up front, so an empty list followed by a run of 4 gives a new
                    // array of 4.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.richExplanation == null ? 0 : this.richExplanation.length;
                    RichText[] newArray = new RichText[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.richExplanation, 0, newArray, 0, i);
                    }
                    // The loop fills all but the last slot and reads the repeated tag after each
                    // entry. The final entry is read after the loop, so the tag that follows it is
                    // left for the outer readTag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RichText();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new RichText();
                    input.readMessage(newArray[i]);
                    this.richExplanation = newArray;
                    break;
                }
                default:
                    // Unknown fields are skipped. A false return, from an end-group tag, ends the
                    // parse of this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ExeMeta parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ExeMeta(), data);
    }

    public static ExeMeta parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ExeMeta().mergeFrom(input);
    }
}
