/*
 * Holds a dialogue message made of two repeated sub-message lists, sentences (field 1) and roles
 * (field 2), and converts it to and from protobuf nano wire bytes. The constructor calls clear,
 * which points both lists at shared zero-length arrays, so a fresh message writes no fields.
 * computeSerializedSize and writeTo walk the lists in the same order and skip null elements.
 * mergeFrom appends parsed elements to whatever the lists already hold. Each method except
 * emptyArray first asks PatchProxy for a replacement result and returns it instead of running its
 * own body when one is supported.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ExerciseABDialogue extends MessageNano {
    /**
     * PatchProxy.proxy reads this in each method below, together with a per-method number; when
     * the returned PatchProxyResult has isSupported set, the method returns proxy.result cast to
     * its own return type and skips its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ExerciseABDialogue[] _emptyArray;
    public ExerciseABDialogueRole[] roles;
    public ExerciseABDialogueSentence[] sentences;

    /**
     * Double-checked lazy init: the unlocked null test avoids the lock once the array exists, and
     * the second test inside the lock stops two threads that both saw null from each creating an
     * array; volatile makes the write visible to readers outside the lock.
     */
    public static ExerciseABDialogue[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseABDialogue[0];
                }
            }
        }
        return _emptyArray;
    }

    public ExerciseABDialogue() {
        clear();
    }

    /**
     * Resets both lists to the shared empty arrays rather than null, so code reading sentences or
     * roles after construction can use .length without a null check.
     */
    public ExerciseABDialogue clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46133);
        if (proxy.isSupported) {
            return (ExerciseABDialogue) proxy.result;
        }
        this.sentences = ExerciseABDialogueSentence.emptyArray();
        this.roles = ExerciseABDialogueRole.emptyArray();
        // -1 marks the cached size as stale, so the next size query recomputes it instead of
        // reusing a value from before the reset.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Two dialogues are equal when their sentence arrays and their role arrays compare equal
     * element by element through InternalNano.equals; instanceof already limits obj to this final
     * class.
     */
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 46136);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof ExerciseABDialogue)) {
                return false;
            }
            ExerciseABDialogue exerciseABDialogue = (ExerciseABDialogue) obj;
            if (InternalNano.equals(this.sentences, exerciseABDialogue.sentences) && InternalNano.equals(this.roles, exerciseABDialogue.roles)) {
                return true;
            }
            return false;
        }
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46134);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // 527 is 17 * 31; the class-name hash, the sentences hash and the roles hash are each
        // folded in with a multiply by 31, over the same two arrays equals compares, so equal
        // messages hash alike.
        return ((((527 + getClass().getName().hashCode()) * 31) + InternalNano.hashCode(this.sentences)) * 31) + InternalNano.hashCode(this.roles);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int i = 0;
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 46135).isSupported) {
            ExerciseABDialogueSentence[] exerciseABDialogueSentenceArr = this.sentences;
            // Sentences go out first as field 1 and roles second as field 2, each element as its
            // own length-delimited entry; a null or empty array writes nothing, and null elements
            // are skipped, matching what computeSerializedSize counts.
            if (exerciseABDialogueSentenceArr != null && exerciseABDialogueSentenceArr.length > 0) {
                int i2 = 0;
                while (true) {
                    ExerciseABDialogueSentence[] exerciseABDialogueSentenceArr2 = this.sentences;
                    if (i2 >= exerciseABDialogueSentenceArr2.length) {
                        break;
                    }
                    ExerciseABDialogueSentence exerciseABDialogueSentence = exerciseABDialogueSentenceArr2[i2];
                    if (exerciseABDialogueSentence != null) {
                        codedOutputByteBufferNano.writeMessage(1, exerciseABDialogueSentence);
                    }
                    i2++;
                }
            }
            ExerciseABDialogueRole[] exerciseABDialogueRoleArr = this.roles;
            if (exerciseABDialogueRoleArr != null && exerciseABDialogueRoleArr.length > 0) {
                while (true) {
                    ExerciseABDialogueRole[] exerciseABDialogueRoleArr2 = this.roles;
                    if (i >= exerciseABDialogueRoleArr2.length) {
                        break;
                    }
                    ExerciseABDialogueRole exerciseABDialogueRole = exerciseABDialogueRoleArr2[i];
                    if (exerciseABDialogueRole != null) {
                        codedOutputByteBufferNano.writeMessage(2, exerciseABDialogueRole);
                    }
                    i++;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46137);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Running totals: computeSerializedSize grows inside the sentences loop and i is copied
        // from it just before each exit test, so on break i holds the base plus all sentence
        // sizes. Example: base 0, one sentence of 5 bytes and two roles of 3 bytes each, tag and
        // length included, give i = 5 here and a result of 11.
        int computeSerializedSize = super.computeSerializedSize();
        ExerciseABDialogueSentence[] exerciseABDialogueSentenceArr = this.sentences;
        int i = computeSerializedSize;
        if (exerciseABDialogueSentenceArr != null) {
            i = computeSerializedSize;
            if (exerciseABDialogueSentenceArr.length > 0) {
                int i2 = 0;
                while (true) {
                    ExerciseABDialogueSentence[] exerciseABDialogueSentenceArr2 = this.sentences;
                    i = computeSerializedSize;
                    if (i2 >= exerciseABDialogueSentenceArr2.length) {
                        break;
                    }
                    ExerciseABDialogueSentence exerciseABDialogueSentence = exerciseABDialogueSentenceArr2[i2];
                    if (exerciseABDialogueSentence != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, exerciseABDialogueSentence);
                    }
                    i2++;
                }
            }
        }
        ExerciseABDialogueRole[] exerciseABDialogueRoleArr = this.roles;
        // i3 plays the same role for the roles loop: i grows with each role and i3 is copied from
        // it before each exit test, so i3 holds the full total once the loop breaks.
        int i3 = i;
        if (exerciseABDialogueRoleArr != null) {
            i3 = i;
            if (exerciseABDialogueRoleArr.length > 0) {
                int i4 = 0;
                while (true) {
                    ExerciseABDialogueRole[] exerciseABDialogueRoleArr2 = this.roles;
                    i3 = i;
                    if (i4 >= exerciseABDialogueRoleArr2.length) {
                        break;
                    }
                    ExerciseABDialogueRole exerciseABDialogueRole = exerciseABDialogueRoleArr2[i4];
                    if (exerciseABDialogueRole != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(2, exerciseABDialogueRole);
                    }
                    i4++;
                }
            }
        }
        // When roles is null or empty, i3 keeps the value copied from i before the loop, so the
        // sentences-only total is returned.
        return i3;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ExerciseABDialogue mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 46140);
        if (proxy.isSupported) {
            return (ExerciseABDialogue) proxy.result;
        }
        // readTag returns 0 at the end of the input, which ends the merge and returns this with
        // everything read so far.
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // 10 and 18 are the tags of fields 1 and 2 with wire type 2, that is the field
                // number shifted left by 3 and ORed with 2, which is the form writeTo emits for
                // sentences and roles.
                if (tag != 10) {
                    if (tag != 18) {
                        // For any other tag, parsing stops and the fields read so far are kept
                        // once WireFormatNano.parseUnknownField returns false.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // The count covers this entry plus the directly following entries with the
                        // same tag. The new array is the old length plus count, so existing roles
                        // are kept and the new ones appended; for example, 2 roles held and a
                        // count of 3 give an array of 5 with indices 2 to 4 filled in order.
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        ExerciseABDialogueRole[] exerciseABDialogueRoleArr = this.roles;
                        int length = exerciseABDialogueRoleArr == null ? 0 : exerciseABDialogueRoleArr.length;
                        ExerciseABDialogueRole[] exerciseABDialogueRoleArr2 = new ExerciseABDialogueRole[(count + length)];
                        if (length != 0) {
                            System.arraycopy(this.roles, 0, exerciseABDialogueRoleArr2, 0, length);
                        }
                        // Every slot but the last is followed by an input.readTag() call. The last slot
                        // is filled after the loop without it, so count + length must be at least
                        // 1.
                        while (length < exerciseABDialogueRoleArr2.length - 1) {
                            exerciseABDialogueRoleArr2[length] = new ExerciseABDialogueRole();
                            input.readMessage(exerciseABDialogueRoleArr2[length]);
                            // Consumes the tag of the next role entry, so the following
                            // readMessage starts at that entry's length prefix.
                            input.readTag();
                            length++;
                        }
                        exerciseABDialogueRoleArr2[length] = new ExerciseABDialogueRole();
                        input.readMessage(exerciseABDialogueRoleArr2[length]);
                        this.roles = exerciseABDialogueRoleArr2;
                    }
                } else {
                    // Same append scheme as the roles branch, under tag 10: old sentences are
                    // copied to the front and count new ones follow.
                    int count2 = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    ExerciseABDialogueSentence[] exerciseABDialogueSentenceArr = this.sentences;
                    int length2 = exerciseABDialogueSentenceArr == null ? 0 : exerciseABDialogueSentenceArr.length;
                    ExerciseABDialogueSentence[] exerciseABDialogueSentenceArr2 = new ExerciseABDialogueSentence[(count2 + length2)];
                    if (length2 != 0) {
                        System.arraycopy(this.sentences, 0, exerciseABDialogueSentenceArr2, 0, length2);
                    }
                    while (length2 < exerciseABDialogueSentenceArr2.length - 1) {
                        exerciseABDialogueSentenceArr2[length2] = new ExerciseABDialogueSentence();
                        input.readMessage(exerciseABDialogueSentenceArr2[length2]);
                        input.readTag();
                        length2++;
                    }
                    // The last element is read without a following readTag, so the outer loop
                    // reads the next tag itself and dispatches it normally.
                    exerciseABDialogueSentenceArr2[length2] = new ExerciseABDialogueSentence();
                    input.readMessage(exerciseABDialogueSentenceArr2[length2]);
                    this.sentences = exerciseABDialogueSentenceArr2;
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Builds a fresh message and lets MessageNano.mergeFrom parse the whole byte array into it; a
     * read failure surfaces as InvalidProtocolBufferNanoException.
     */
    public static ExerciseABDialogue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 46139);
        if (proxy.isSupported) {
            return (ExerciseABDialogue) proxy.result;
        }
        return MessageNano.mergeFrom(new ExerciseABDialogue(), data);
    }

    /**
     * Uses a fresh message, so nothing decoded earlier is merged in; reading stops wherever the
     * instance mergeFrom returns.
     */
    public static ExerciseABDialogue parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 46138);
        if (proxy.isSupported) {
            return (ExerciseABDialogue) proxy.result;
        }
        return new ExerciseABDialogue().mergeFrom(input);
    }
}
