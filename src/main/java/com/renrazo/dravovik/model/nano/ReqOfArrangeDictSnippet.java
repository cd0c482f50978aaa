/*
 * Protocol buffer nano message holding a repeated field 1 of Snippet messages. writeTo and
 * computeSerializedSize walk the array the same way, skipping null elements, while mergeFrom
 * appends each run of consecutive field-1 entries to the existing array. equals compares the
 * arrays element by element through InternalNano, and hashCode uses only the class name.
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
 * Message with no fields. Unknown fields in the input are skipped.
 */
public final class ReqOfArrangeDictSnippet extends MessageNano {
    private static volatile ReqOfArrangeDictSnippet[] _emptyArray;
    /**
     * Set to the shared empty Snippet array by clear; writeTo and computeSerializedSize also
     * accept null.
     */
    public Snippet[] snippets;

    public static ReqOfArrangeDictSnippet[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfArrangeDictSnippet[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfArrangeDictSnippet() {
        clear();
    }

    public ReqOfArrangeDictSnippet clear() {
        this.snippets = Snippet.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfArrangeDictSnippet)) {
            return false;
        }
        ReqOfArrangeDictSnippet other = (ReqOfArrangeDictSnippet) o;
        return InternalNano.equals(this.snippets, other.snippets);
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each non-null element is written as a length-delimited field 1 entry, in array order;
        // nulls produce no bytes.
        if (this.snippets != null && this.snippets.length > 0) {
            for (int i = 0; i < this.snippets.length; i++) {
                Snippet element = this.snippets[i];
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
        if (this.snippets != null && this.snippets.length > 0) {
            for (int i = 0; i < this.snippets.length; i++) {
                Snippet element = this.snippets[i];
                if (element != null) {
                    // Must count exactly the elements writeTo writes, so the null check here
                    // matches the one there.
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public ReqOfArrangeDictSnippet mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Tag 10 is field 1 with wire type 2. getRepeatedFieldArrayLength looks ahead
                    // to count how many consecutive tag-10 entries follow, including this one,
                    // then rewinds, so the array grows once per run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.snippets == null ? 0 : this.snippets.length;
                    // New entries are appended after existing ones: with 2 snippets already held
                    // and a run of 3, the new array has 5 slots and indexes 2 to 4 are filled.
                    Snippet[] newArray = new Snippet[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.snippets, 0, newArray, 0, i);
                    }
                    // Every entry but the last is followed by reading the next tag, which the
                    // look-ahead showed is another 10; the last is read without it so the outer
                    // loop reads the following tag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Snippet();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Snippet();
                    input.readMessage(newArray[i]);
                    this.snippets = newArray;
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ReqOfArrangeDictSnippet parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReqOfArrangeDictSnippet(), data);
    }

    public static ReqOfArrangeDictSnippet parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReqOfArrangeDictSnippet().mergeFrom(input);
    }
}
