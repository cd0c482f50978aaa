/*
 * Holds a request message with a lesson id, an assignment id, right and wrong counts and a
 * repeated list of 64-bit mistaken exercise ids, and converts it to and from the protobuf nano
 * wire format. Setters record presence in a bit mask. writeTo and computeSerializedSize check that
 * mask, so only scalar fields that were set or parsed are emitted, while the id list is emitted
 * whenever it is non-empty. mergeFrom reads tags until the input ends and fills the same fields,
 * appending to the list, and parseFrom merges into a fresh instance. The string setters,
 * serialization, parsing and parseFrom first offer the call to a PatchProxy redirect through the
 * static changeQuickRedirect.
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

public final class ReqOfCommitMiniAssignmentAnswer extends MessageNano {
    /**
     * Shared zero-length array built lazily by emptyArray; volatile, so a thread that sees it
     * non-null also sees the finished array.
     */
    private static volatile ReqOfCommitMiniAssignmentAnswer[] _emptyArray;
    /**
     * Passed to PatchProxy.isSupport in several methods; when that returns true, the method
     * returns the result of PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Repeated field 5; it starts as the shared empty long array after clear, and mergeFrom grows
     * it by copying into a new array rather than writing into the old one.
     */
    public long[] mistakenExercises;
    private String assignmentId_;
    /**
     * Presence bits: 1 is lessonId, 2 is assignmentId, 4 is rightCount and 8 is wrongCount; only
     * fields whose bit is set are serialized.
     */
    private int bitField0_;
    private int rightCount_;
    private String lessonId_;
    private int wrongCount_;

    /**
     * Runs clear, so strings start empty, counts start at zero, the list starts empty and no
     * presence bit is set.
     */
    public ReqOfCommitMiniAssignmentAnswer() {
        this.clear();
    }

    /**
     * Double-checked lazy creation under the library-wide LAZY_INIT_LOCK; every caller receives
     * the same zero-length instance.
     */
    public static ReqOfCommitMiniAssignmentAnswer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfCommitMiniAssignmentAnswer[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getLessonId() {
        return this.lessonId_;
    }

    /**
     * Rejects null with NullPointerException before touching state, so a failed call leaves both
     * the value and bit 1 unchanged; returns this for chaining.
     */
    public ReqOfCommitMiniAssignmentAnswer setLessonId(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 18616, new Class[]{String.class}, ReqOfCommitMiniAssignmentAnswer.class)) {
            return (ReqOfCommitMiniAssignmentAnswer) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 18616, new Class[]{String.class}, ReqOfCommitMiniAssignmentAnswer.class);
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.lessonId_ = value;
            this.bitField0_ |= 1;
            return this;
        }
    }

    /**
     * True after setLessonId or after parsing field 1, even if the value is the empty string;
     * getLessonId alone cannot tell set-empty from unset.
     */
    public boolean hasLessonId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfCommitMiniAssignmentAnswer clearLessonId() {
        this.lessonId_ = "";
        // -2 is ~1, so only bit 1 is cleared and the other presence bits stay intact.
        this.bitField0_ &= -2;
        return this;
    }

    public String getAssignmentId() {
        return this.assignmentId_;
    }

    /**
     * Same null rule as setLessonId, with presence recorded in bit 2.
     */
    public ReqOfCommitMiniAssignmentAnswer setAssignmentId(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 18617, new Class[]{String.class}, ReqOfCommitMiniAssignmentAnswer.class)) {
            return (ReqOfCommitMiniAssignmentAnswer) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 18617, new Class[]{String.class}, ReqOfCommitMiniAssignmentAnswer.class);
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.assignmentId_ = value;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasAssignmentId() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfCommitMiniAssignmentAnswer clearAssignmentId() {
        this.assignmentId_ = "";
        // -3 is ~2, so only the assignmentId bit is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public int getRightCount() {
        return this.rightCount_;
    }

    /**
     * Accepts any int, including negatives; writeInt32 encodes a negative value as a ten-byte
     * varint.
     */
    public ReqOfCommitMiniAssignmentAnswer setRightCount(int value) {
        this.rightCount_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasRightCount() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfCommitMiniAssignmentAnswer clearRightCount() {
        this.rightCount_ = 0;
        // -5 is ~4, so only the rightCount bit is cleared.
        this.bitField0_ &= -5;
        return this;
    }

    public int getWrongCount() {
        return this.wrongCount_;
    }

    public ReqOfCommitMiniAssignmentAnswer setWrongCount(int value) {
        this.wrongCount_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasWrongCount() {
        return (this.bitField0_ & 8) != 0;
    }

    public ReqOfCommitMiniAssignmentAnswer clearWrongCount() {
        this.wrongCount_ = 0;
        // -9 is ~8, so only the wrongCount bit is cleared.
        this.bitField0_ &= -9;
        return this;
    }

    /**
     * Resets every field and presence bit; a cachedSize of -1 marks the serialized size as
     * unknown, so the next size query recomputes it.
     */
    public ReqOfCommitMiniAssignmentAnswer clear() {
        this.bitField0_ = 0;
        this.lessonId_ = "";
        this.assignmentId_ = "";
        this.rightCount_ = 0;
        this.wrongCount_ = 0;
        // This is the shared library constant rather than a new array, so it must not be written
        // into; mergeFrom always allocates a fresh array before storing.
        this.mistakenExercises = WireFormatNano.EMPTY_LONG_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields in number order from 1 to 5, each scalar only when its presence bit is set;
     * this must agree with computeSerializedSize, which sums the same pieces.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.isSupport(new Object[]{output}, this, changeQuickRedirect, false, 18618, new Class[]{CodedOutputByteBufferNano.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{output}, this, changeQuickRedirect, false, 18618, new Class[]{CodedOutputByteBufferNano.class}, Void.TYPE);
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.lessonId_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.assignmentId_);
        }

        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.rightCount_);
        }

        if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(4, this.wrongCount_);
        }

        // Each id is written unpacked with its own field-5 tag, so n ids cost n tag bytes plus
        // their varints; mergeFrom also accepts the packed form.
        if (this.mistakenExercises != null && this.mistakenExercises.length > 0) {
            for (int i = 0; i < this.mistakenExercises.length; ++i) {
                output.writeInt64(5, this.mistakenExercises[i]);
            }
        }

        // Lets the base class write whatever it contributes after the known fields.
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18619, new Class[0], Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 18619, new Class[0], Integer.TYPE);
        } else {
            // Starts from the base class's own contribution and then adds exactly the pieces
            // writeTo emits under the same conditions.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.lessonId_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.assignmentId_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.rightCount_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.wrongCount_);
            }

            if (this.mistakenExercises != null && this.mistakenExercises.length > 0) {
                int dataSize = 0;

                for (int i = 0; i < this.mistakenExercises.length; ++i) {
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(this.mistakenExercises[i]);
                }

                size += dataSize;
                // Tag 40 (field 5, varint) fits in one byte, so each element adds exactly one tag
                // byte; for example, ids 1 and 300 take 1+2 data bytes plus 2 tag bytes, 5 in all.
                size += this.mistakenExercises.length * 1;
            }

            return size;
        }
    }

    /**
     * Reads tags until readTag returns 0 at end of input; scalar fields keep the last value seen,
     * while repeated ids accumulate onto any already present.
     */
    public ReqOfCommitMiniAssignmentAnswer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        if (PatchProxy.isSupport(new Object[]{input}, this, changeQuickRedirect, false, 18620, new Class[]{CodedInputByteBufferNano.class}, ReqOfCommitMiniAssignmentAnswer.class)) {
            return (ReqOfCommitMiniAssignmentAnswer) PatchProxy.accessDispatch(new Object[]{input}, this, changeQuickRedirect, false, 18620, new Class[]{CodedInputByteBufferNano.class}, ReqOfCommitMiniAssignmentAnswer.class);
        } else {
            while (true) {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        // A tag is the field number shifted left by 3 plus the wire type: 10 is
                        // field 1 and 18 is field 2, both length-delimited, while 24 and 32 are
                        // fields 3 and 4 as varints.
                        case 10:
                            this.lessonId_ = input.readString();
                            this.bitField0_ |= 1;
                            break;
                        case 18:
                            this.assignmentId_ = input.readString();
                            this.bitField0_ |= 2;
                            break;
                        case 24:
                            this.rightCount_ = input.readInt32();
                            this.bitField0_ |= 4;
                            break;
                        case 32:
                            this.wrongCount_ = input.readInt32();
                            this.bitField0_ |= 8;
                            break;
                        case 40: {
                            // Unpacked run: counts how many consecutive tag-40 entries follow,
                            // including this one, then rewinds, so the array is sized once.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
                            int i = this.mistakenExercises == null ? 0 : this.mistakenExercises.length;
                            long[] newArray = new long[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.mistakenExercises, 0, newArray, 0, i);
                            }

                            // Each pass reads a value and then consumes the following tag, which
                            // the count guarantees is another 40; the last value is read without
                            // consuming a tag, so the outer loop reads the next one. For example,
                            // 2 existing ids and 3 incoming give a 5-slot array: slots 0–1 are
                            // copied, 2–3 are read in the loop and 4 is read after it.
                            for (; i < newArray.length - 1; ++i) {
                                newArray[i] = input.readInt64();
                                input.readTag();
                            }

                            newArray[i] = input.readInt64();
                            this.mistakenExercises = newArray;
                            break;
                        }
                        // Packed form (field 5, length-delimited): the byte length sets a limit,
                        // one pass counts the varints, then the position is rewound and a second
                        // pass stores them.
                        case 42: {
                            int limit = input.pushLimit(input.readRawVarint32());
                            int arrayLength = 0;
                            int pos = input.getPosition();

                            while (input.getBytesUntilLimit() > 0) {
                                input.readInt64();
                                ++arrayLength;
                            }

                            // Returns to the start of the packed data so the values can be read
                            // again into the array sized by the count.
                            input.rewindToPosition(pos);
                            int i = this.mistakenExercises == null ? 0 : this.mistakenExercises.length;
                            long[] newArray = new long[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.mistakenExercises, 0, newArray, 0, i);
                            }

                            for (; i < newArray.length; ++i) {
                                newArray[i] = input.readInt64();
                            }

                            this.mistakenExercises = newArray;
                            // Restores the outer limit so reading continues after the packed
                            // block.
                            input.popLimit(limit);
                            break;
                        }
                        default:
                            // Skips fields this message does not know; a false return, as for an
                            // end-group tag, ends parsing early with what was read so far.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                    }
                }

                return this;
            }
        }
    }

    /**
     * Builds a fresh instance and merges the whole byte array into it; malformed data surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static ReqOfCommitMiniAssignmentAnswer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, 18621, new Class[]{byte[].class}, ReqOfCommitMiniAssignmentAnswer.class)) {
            return (ReqOfCommitMiniAssignmentAnswer) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, 18621, new Class[]{byte[].class}, ReqOfCommitMiniAssignmentAnswer.class);
        }
        return MessageNano.mergeFrom(new ReqOfCommitMiniAssignmentAnswer(), data);
    }

    /**
     * Parses from the stream's current position to its end or limit into a new instance.
     */
    public static ReqOfCommitMiniAssignmentAnswer parseFrom(CodedInputByteBufferNano input) throws IOException {
        if (PatchProxy.isSupport(new Object[]{input}, null, changeQuickRedirect, true, 18622, new Class[]{CodedInputByteBufferNano.class}, ReqOfCommitMiniAssignmentAnswer.class)) {
            return (ReqOfCommitMiniAssignmentAnswer) PatchProxy.accessDispatch(new Object[]{input}, null, changeQuickRedirect, true, 18622, new Class[]{CodedInputByteBufferNano.class}, ReqOfCommitMiniAssignmentAnswer.class);
        }
        return (new ReqOfCommitMiniAssignmentAnswer()).mergeFrom(input);
    }
}
