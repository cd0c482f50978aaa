/*
 * Holds a response message with a dialogue audio, a repeated list of sentences and a next block,
 * all of them nested messages, and converts it to and from the protobuf wire format through the
 * nano runtime. There are no presence bits; a single message field counts as present when it is
 * non-null. writeTo and computeSerializedSize walk fields 1 to 3 under the same null checks.
 * mergeFrom merges into existing single messages and appends new sentences to the list. Apart from
 * emptyArray and the constructor, each method first asks PatchProxy for a replacement and returns
 * its result instead of running the body.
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

import java.io.IOException;

public final class MiniLessonRefineResp extends MessageNano {
    /**
     * Built once under double-checked locking; volatile, so another thread cannot see a half-built
     * array.
     */
    private static volatile MiniLessonRefineResp[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    public AudioStruct dialogueAudio;
    public LessonBlockExtend nextBlock;
    /**
     * Slots may be null; writeTo and computeSerializedSize both skip them.
     */
    public Sentence[] sentenceList;

    public static MiniLessonRefineResp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MiniLessonRefineResp[0];
                }
            }
        }
        return _emptyArray;
    }

    public MiniLessonRefineResp() {
        clear();
    }

    public MiniLessonRefineResp clear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17933, new Class[0], MiniLessonRefineResp.class)) {
            return (MiniLessonRefineResp) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17933, new Class[0], MiniLessonRefineResp.class);
        }
        this.dialogueAudio = null;
        // Reset to Sentence.emptyArray() instead of null; mergeFrom appends new sentences after
        // whatever this array holds.
        this.sentenceList = Sentence.emptyArray();
        this.nextBlock = null;
        // -1 marks the cached size as stale so it is recomputed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.isSupport(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 17934, new Class[]{CodedOutputByteBufferNano.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 17934, new Class[]{CodedOutputByteBufferNano.class}, Void.TYPE);
            return;
        }
        // Fields are written in number order 1 to 3, each only when non-null.
        if (this.dialogueAudio != null) {
            codedOutputByteBufferNano.writeMessage(1, this.dialogueAudio);
        }
        if (this.sentenceList != null && this.sentenceList.length > 0) {
            // Each sentence is written as a separate field-2 entry; null slots are left out, as in
            // computeSerializedSize.
            for (Sentence sentence : this.sentenceList) {
                if (sentence != null) {
                    codedOutputByteBufferNano.writeMessage(2, sentence);
                }
            }
        }
        if (this.nextBlock != null) {
            codedOutputByteBufferNano.writeMessage(3, this.nextBlock);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17935, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17935, new Class[0], Integer.TYPE)).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if (this.dialogueAudio != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.dialogueAudio);
        }
        if (this.sentenceList != null && this.sentenceList.length > 0) {
            // Sums into a local copy and stores it back after the loop; each term includes the
            // tag, the length prefix and the nested body.
            int size = computeSerializedSize;
            for (Sentence sentence : this.sentenceList) {
                if (sentence != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, sentence);
                }
            }
            computeSerializedSize = size;
        }
        // A non-null nextBlock adds its own tagged size.
        return this.nextBlock != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(3, this.nextBlock) : computeSerializedSize;
    }

    @Override
    public MiniLessonRefineResp mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        if (PatchProxy.isSupport(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 17936, new Class[]{CodedInputByteBufferNano.class}, MiniLessonRefineResp.class)) {
            return (MiniLessonRefineResp) PatchProxy.accessDispatch(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 17936, new Class[]{CodedInputByteBufferNano.class}, MiniLessonRefineResp.class);
        }
        while (true) {
            // Tags 10, 18 and 26 are fields 1, 2 and 3 with the length-delimited wire type; 0
            // means the input is exhausted.
            int readTag = codedInputByteBufferNano.readTag();
            switch (readTag) {
                case 0:
                    return this;
                case 10:
                    // Reusing an existing AudioStruct makes a repeated field 1 merge into it.
                    if (this.dialogueAudio == null) {
                        this.dialogueAudio = new AudioStruct();
                    }
                    codedInputByteBufferNano.readMessage(this.dialogueAudio);
                    break;
                case 18:
                    // Counts the run of consecutive field-2 entries; the array grows by that many
                    // and keeps earlier sentences in front.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 18);
                    int length = this.sentenceList == null ? 0 : this.sentenceList.length;
                    Sentence[] sentenceArr = new Sentence[(repeatedFieldArrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.sentenceList, 0, sentenceArr, 0, length);
                    }
                    // Each sentence is a new object filled by readMessage, and the tag after it,
                    // known to be 18, is read and dropped; after the last one the tag is left for
                    // the outer loop. Example: an empty list and 2 incoming make an array of 2,
                    // with index 0 filled here and index 1 below.
                    while (length < sentenceArr.length - 1) {
                        sentenceArr[length] = new Sentence();
                        codedInputByteBufferNano.readMessage(sentenceArr[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    sentenceArr[length] = new Sentence();
                    codedInputByteBufferNano.readMessage(sentenceArr[length]);
                    this.sentenceList = sentenceArr;
                    break;
                case 26:
                    // Same merge-into-existing rule as dialogueAudio.
                    if (this.nextBlock == null) {
                        this.nextBlock = new LessonBlockExtend();
                    }
                    codedInputByteBufferNano.readMessage(this.nextBlock);
                    break;
                default:
                    // Unknown fields are skipped; a false result stops parsing and returns the
                    // message as read so far.
                    if (WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    public static MiniLessonRefineResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, 17937, new Class[]{byte[].class}, MiniLessonRefineResp.class)) {
            return (MiniLessonRefineResp) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, 17937, new Class[]{byte[].class}, MiniLessonRefineResp.class);
        }
        // Parses the whole byte array into a fresh message; malformed data raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new MiniLessonRefineResp(), data);
    }

    public static MiniLessonRefineResp parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        if (PatchProxy.isSupport(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 17938, new Class[]{CodedInputByteBufferNano.class}, MiniLessonRefineResp.class)) {
            return (MiniLessonRefineResp) PatchProxy.accessDispatch(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 17938, new Class[]{CodedInputByteBufferNano.class}, MiniLessonRefineResp.class);
        }
        // Reads from the caller's buffer into a fresh message until the input ends or a stop tag
        // is met.
        return new MiniLessonRefineResp().mergeFrom(codedInputByteBufferNano);
    }
}
