/*
 * Holds a request message with a lesson id and a repeated list of SpokenScoreStruct sub-messages,
 * and converts it to and from the protobuf nano wire format. Presence of the lesson id is tracked
 * in bit 1 of bitField0_, which writeTo and computeSerializedSize check, while the sub-message
 * list is emitted whenever it holds non-null elements. mergeFrom reads until the input ends,
 * appending parsed sub-messages to the existing list, and parseFrom runs it on a new instance.
 * Every method except getLessonId, hasLessonId, clearLessonId, the constructor and emptyArray
 * first offers the call to a PatchProxy redirect.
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

public final class ReqOfCommitMiniOralAnswer extends MessageNano {
    /**
     * Shared zero-length array, created once by emptyArray under the library's lazy-init lock.
     */
    private static volatile ReqOfCommitMiniOralAnswer[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Repeated field 2; it may hold null slots set by callers, which writeTo and
     * computeSerializedSize skip.
     */
    public SpokenScoreStruct[] detailScore;
    /**
     * Bit 1 marks lessonId as set; no other bit is used.
     */
    private int bitField0_;
    private String lessonId_;

    /**
     * Runs clear, so a patch redirect on clear also governs the initial state.
     */
    public ReqOfCommitMiniOralAnswer() {
        this.clear();
    }

    public static ReqOfCommitMiniOralAnswer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfCommitMiniOralAnswer[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getLessonId() {
        return this.lessonId_;
    }

    /**
     * Throws NullPointerException on null before any change, so the value and bit 1 stay as they
     * were.
     */
    public ReqOfCommitMiniOralAnswer setLessonId(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 18623, new Class[]{String.class}, ReqOfCommitMiniOralAnswer.class)) {
            return (ReqOfCommitMiniOralAnswer) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 18623, new Class[]{String.class}, ReqOfCommitMiniOralAnswer.class);
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.lessonId_ = value;
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfCommitMiniOralAnswer clearLessonId() {
        this.lessonId_ = "";
        // -2 is ~1, so only the lessonId bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    /**
     * Resets the id, the presence bit and the list; a cachedSize of -1 forces the next size query
     * to recompute.
     */
    public ReqOfCommitMiniOralAnswer clear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18624, new Class[0], ReqOfCommitMiniOralAnswer.class)) {
            return (ReqOfCommitMiniOralAnswer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 18624, new Class[0], ReqOfCommitMiniOralAnswer.class);
        } else {
            this.bitField0_ = 0;
            this.lessonId_ = "";
            // Uses SpokenScoreStruct's shared empty array; mergeFrom copies into a new array
            // before adding, so the shared one is never written.
            this.detailScore = SpokenScoreStruct.emptyArray();
            this.cachedSize = -1;
            return this;
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.isSupport(new Object[]{output}, this, changeQuickRedirect, false, 18625, new Class[]{CodedOutputByteBufferNano.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{output}, this, changeQuickRedirect, false, 18625, new Class[]{CodedOutputByteBufferNano.class}, Void.TYPE);
        } else {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.lessonId_);
            }

            // Each non-null element is written as its own length-delimited field-2 entry in array
            // order; null slots are dropped, so a parsed copy can be shorter than the original
            // array.
            if (this.detailScore != null && this.detailScore.length > 0) {
                for (int i = 0; i < this.detailScore.length; ++i) {
                    SpokenScoreStruct element = this.detailScore[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }

            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18626, new Class[0], Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 18626, new Class[0], Integer.TYPE);
        } else {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.lessonId_);
            }

            // Must skip the same null slots as writeTo, or the computed size would not match the
            // bytes written.
            if (this.detailScore != null && this.detailScore.length > 0) {
                for (int i = 0; i < this.detailScore.length; ++i) {
                    SpokenScoreStruct element = this.detailScore[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }

            return size;
        }
    }

    /**
     * Loops until readTag returns 0 at end of input; tag 10 is field 1 and tag 18 is field 2, both
     * length-delimited.
     */
    public ReqOfCommitMiniOralAnswer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        if (PatchProxy.isSupport(new Object[]{input}, this, changeQuickRedirect, false, 18627, new Class[]{CodedInputByteBufferNano.class}, ReqOfCommitMiniOralAnswer.class)) {
            return (ReqOfCommitMiniOralAnswer) PatchProxy.accessDispatch(new Object[]{input}, this, changeQuickRedirect, false, 18627, new Class[]{CodedInputByteBufferNano.class}, ReqOfCommitMiniOralAnswer.class);
        } else {
            while (true) {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    if (tag != 10) {
                        if (tag != 18) {
                            // Unknown fields are skipped; a false return ends parsing early with
                            // the fields read so far.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            // Counts consecutive tag-18 entries starting with this one, then
                            // rewinds, so the array is grown once per run rather than once per
                            // element.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            int i = this.detailScore == null ? 0 : this.detailScore.length;
                            SpokenScoreStruct[] newArray = new SpokenScoreStruct[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.detailScore, 0, newArray, 0, i);
                            }

                            // Every slot gets a new SpokenScoreStruct filled by readMessage, and
                            // the tag after each one is consumed; the final element is read
                            // without consuming a tag, so the outer loop sees the next one. For
                            // example, 1 existing element plus 2 incoming gives 3 slots: slot 0 is
                            // copied, 1 is read in the loop and 2 is read after it.
                            for (; i < newArray.length - 1; ++i) {
                                newArray[i] = new SpokenScoreStruct();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }

                            newArray[i] = new SpokenScoreStruct();
                            input.readMessage(newArray[i]);
                            this.detailScore = newArray;
                        }
                    } else {
                        // A repeated field 1 overwrites the earlier value, so the last one wins.
                        this.lessonId_ = input.readString();
                        this.bitField0_ |= 1;
                    }
                }

                return this;
            }
        }
    }

    /**
     * Creates an instance and merges the full byte array into it; malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static ReqOfCommitMiniOralAnswer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, 18628, new Class[]{byte[].class}, ReqOfCommitMiniOralAnswer.class)) {
            return (ReqOfCommitMiniOralAnswer) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, 18628, new Class[]{byte[].class}, ReqOfCommitMiniOralAnswer.class);
        }
        return MessageNano.mergeFrom(new ReqOfCommitMiniOralAnswer(), data);
    }

    /**
     * Reads from the stream's current position to its end or limit into a new instance.
     */
    public static ReqOfCommitMiniOralAnswer parseFrom(CodedInputByteBufferNano input) throws IOException {
        if (PatchProxy.isSupport(new Object[]{input}, null, changeQuickRedirect, true, 18629, new Class[]{CodedInputByteBufferNano.class}, ReqOfCommitMiniOralAnswer.class)) {
            return (ReqOfCommitMiniOralAnswer) PatchProxy.accessDispatch(new Object[]{input}, null, changeQuickRedirect, true, 18629, new Class[]{CodedInputByteBufferNano.class}, ReqOfCommitMiniOralAnswer.class);
        }
        return (new ReqOfCommitMiniOralAnswer()).mergeFrom(input);
    }
}
