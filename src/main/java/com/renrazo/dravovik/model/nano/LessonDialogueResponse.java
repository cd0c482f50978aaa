/*
 * Carries an optional audio sub-message as field 1 and a repeated list of dialogue sentences as
 * field 2 in protocol buffer nano form. clear leaves the audio null and the list as the shared
 * empty array. writeTo and computeSerializedSize skip a null audio and any null entry in the list.
 * mergeFrom appends each run of incoming sentences to whatever the list already holds.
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
 * A lesson's dialogue: its audio (1) and sentences (2).
 */
public final class LessonDialogueResponse extends MessageNano {
    /**
     * Zero-length array created lazily and shared by all callers of emptyArray.
     */
    private static volatile LessonDialogueResponse[] _emptyArray;

    public static LessonDialogueResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonDialogueResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public AudioStruct dialogueAudio;
    public DialogueSentence[] dialogue;
    public LessonDialogueResponse() {
        clear();
    }

    public LessonDialogueResponse clear() {
        dialogueAudio = null;
        // Empty rather than null, so callers can iterate over it without a null check.
        dialogue = DialogueSentence.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (dialogueAudio != null) {
            output.writeMessage(1, dialogueAudio);
        }
        if (dialogue != null) {
            // Null entries are skipped, so a list with gaps serializes fewer sentences than its
            // length.
            for (DialogueSentence element : dialogue) {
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
        if (dialogueAudio != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, dialogueAudio);
        }
        if (dialogue != null) {
            for (DialogueSentence element : dialogue) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public LessonDialogueResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // The order of labels in a switch has no effect; tags 10 and 18 below still reach
                // their own cases.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10: {
                    if (dialogueAudio == null) {
                        dialogueAudio = new AudioStruct();
                    }
                    input.readMessage(dialogueAudio);
                    break;
                }
                case 18: {
                    // Counts how many tag-18 entries follow in a row, starting with the one just
                    // read, and leaves the input position where it was.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = dialogue == null ? 0 : dialogue.length;
                    DialogueSentence[] newArray = new DialogueSentence[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(dialogue, 0, newArray, 0, i);
                    }
                    // For example, with two sentences already held and three incoming, the new
                    // array has five slots. Indexes 2 and 3 are read here, each followed by
                    // readTag to consume the next tag 18. Index 4 is read after the loop without a
                    // tag, because the outer loop reads the next one.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new DialogueSentence();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new DialogueSentence();
                    input.readMessage(newArray[i]);
                    // The array is replaced only after every entry is read, so a failure partway
                    // through leaves the old array in place.
                    dialogue = newArray;
                    break;
                }
            }
        }
    }

    public static LessonDialogueResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonDialogueResponse(), data);
    }

    public static LessonDialogueResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonDialogueResponse().mergeFrom(input);
    }
}
