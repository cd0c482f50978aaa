/*
 * Holds a list of DialogueSentence messages as repeated field 1 and converts it to and from the
 * protobuf wire format through the nano runtime. The constructor calls clear, which points the
 * list at the shared empty array. mergeFrom appends parsed sentences to whatever is already held.
 * writeTo and computeSerializedSize walk the same array and skip null entries in the same way, so
 * the computed size matches the bytes written.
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
 * Fields: dialogue (1).
 */
public final class LessonOralResponse extends MessageNano {
    /**
     * A single zero-length array, created on the first emptyArray call and shared by all callers.
     * It is volatile so that the double-checked lock in emptyArray publishes it safely to other
     * threads.
     */
    private static volatile LessonOralResponse[] _emptyArray;
    public DialogueSentence[] dialogue;

    public static LessonOralResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonOralResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public LessonOralResponse() {
        clear();
    }

    public LessonOralResponse clear() {
        this.dialogue = DialogueSentence.emptyArray();
        // -1 marks the cached serialized size as not yet computed, so it is worked out again after
        // this reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LessonOralResponse)) {
            return false;
        }
        LessonOralResponse that = (LessonOralResponse) o;
        if (!InternalNano.equals(this.dialogue, that.dialogue)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(this.dialogue);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each non-null element is written as its own length-delimited field 1 entry. Null slots
        // are skipped rather than written as empty messages.
        if (this.dialogue != null && this.dialogue.length > 0) {
            for (int i = 0; i < this.dialogue.length; i++) {
                DialogueSentence element = this.dialogue[i];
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
        if (this.dialogue != null && this.dialogue.length > 0) {
            for (int i = 0; i < this.dialogue.length; i++) {
                DialogueSentence element = this.dialogue[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public LessonOralResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Tag 10 is field 1 with the length-delimited wire type. The helper counts how
                    // many consecutive tag-10 entries follow, so the array grows only once. For
                    // example, 2 existing sentences and 3 incoming give a new length of 5, and the
                    // old 2 are copied first, so repeated merges append instead of replacing.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.dialogue == null ? 0 : this.dialogue.length;
                    DialogueSentence[] newArray = new DialogueSentence[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.dialogue, 0, newArray, 0, i);
                    }
                    // Each entry except the last is followed by reading the next tag, which the
                    // earlier count guarantees is another 10. The last entry leaves tag reading to
                    // the outer loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new DialogueSentence();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new DialogueSentence();
                    input.readMessage(newArray[i]);
                    this.dialogue = newArray;
                    break;
                }
                default:
                    // Unrecognised fields are skipped. A false result, as on an end-group tag,
                    // stops parsing and returns what has been read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static LessonOralResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonOralResponse(), data);
    }

    public static LessonOralResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonOralResponse().mergeFrom(input);
    }
}
