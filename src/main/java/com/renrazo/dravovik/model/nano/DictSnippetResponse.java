/*
 * Carries two repeated lists of Snippet messages, snippets as field 1 and defaultSnippets as field
 * 2, and converts them to and from the protobuf nano wire format. Both arrays start as the shared
 * empty Snippet array rather than null. writeTo and computeSerializedSize emit one
 * length-delimited entry per non-null element, while mergeFrom appends parsed elements to whatever
 * the arrays already hold.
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
 * Fields: snippets (1).
 */
public final class DictSnippetResponse extends MessageNano {
    private static volatile DictSnippetResponse[] _emptyArray;
    /**
     * Not null after clear; an empty array means no snippets, and mergeFrom replaces it with a
     * longer copy rather than growing it in place.
     */
    public Snippet[] snippets;
    public Snippet[] defaultSnippets;

    public static DictSnippetResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DictSnippetResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public DictSnippetResponse() {
        clear();
    }

    public DictSnippetResponse clear() {
        // Uses the shared zero-length array, so no allocation happens per instance; callers must
        // assign a new array rather than write into this one.
        this.snippets = Snippet.emptyArray();
        this.defaultSnippets = Snippet.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DictSnippetResponse)) {
            return false;
        }
        DictSnippetResponse that = (DictSnippetResponse) o;
        if (!InternalNano.equals(this.snippets, that.snippets)) {
            return false;
        }
        if (!InternalNano.equals(this.defaultSnippets, that.defaultSnippets)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(this.snippets);
        result = 31 * result + InternalNano.hashCode(this.defaultSnippets);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null elements are skipped, so a message written and parsed again can hold fewer entries;
        // e.g. [a, null, b] comes back as [a, b].
        if (this.snippets != null && this.snippets.length > 0) {
            for (int i = 0; i < this.snippets.length; i++) {
                Snippet element = this.snippets[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.defaultSnippets != null && this.defaultSnippets.length > 0) {
            for (int i = 0; i < this.defaultSnippets.length; i++) {
                Snippet element = this.defaultSnippets[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Skips null elements exactly as writeTo does, keeping the computed size equal to the
        // bytes written.
        if (this.snippets != null && this.snippets.length > 0) {
            for (int i = 0; i < this.snippets.length; i++) {
                Snippet element = this.snippets[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.defaultSnippets != null && this.defaultSnippets.length > 0) {
            for (int i = 0; i < this.defaultSnippets.length; i++) {
                Snippet element = this.defaultSnippets[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public DictSnippetResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Counts how many field-1 entries follow back to back, so the array grows only
                    // once. Example: with 2 snippets already held and 3 consecutive entries ahead,
                    // newArray has length 5. The old 2 are copied, the loop reads slots 2 and 3,
                    // and the final read fills slot 4.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.snippets == null ? 0 : this.snippets.length;
                    Snippet[] newArray = new Snippet[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.snippets, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Snippet();
                        input.readMessage(newArray[i]);
                        // Consumes the repeated tag before the next element. The last element is
                        // read after the loop without this call, so the tag that follows the run
                        // is left for the outer readTag.
                        input.readTag();
                    }
                    newArray[i] = new Snippet();
                    input.readMessage(newArray[i]);
                    // Runs of field 1 separated by other fields are appended in arrival order
                    // rather than replacing earlier ones.
                    this.snippets = newArray;
                    break;
                }
                case 18: {
                    // Same appending scheme as field 1, applied to defaultSnippets with tag 18
                    // (field 2, length-delimited).
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.defaultSnippets == null ? 0 : this.defaultSnippets.length;
                    Snippet[] newArray = new Snippet[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.defaultSnippets, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Snippet();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Snippet();
                    input.readMessage(newArray[i]);
                    this.defaultSnippets = newArray;
                    break;
                }
                default:
                    // Unknown fields are skipped; a false result from the library ends parsing
                    // with the entries read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are malformed.
     */
    public static DictSnippetResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DictSnippetResponse(), data);
    }

    public static DictSnippetResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new DictSnippetResponse().mergeFrom(input);
    }
}
