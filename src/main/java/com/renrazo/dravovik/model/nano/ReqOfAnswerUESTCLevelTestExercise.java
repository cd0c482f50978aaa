/*
 * Holds a protobuf-nano request message for one level-test exercise answer. It carries optional
 * scalars (index, test round, test id, exercise id, oral download URL), a repeated int answers
 * list and an optional nested AnswerLAOLevelTestExerciseReq with seven optional fields of its own.
 * Each optional scalar has a has-bit in bitField0_ that setters and mergeFrom set and clearX/clear
 * reset. writeTo and computeSerializedSize emit only fields whose bit is set, while answers and
 * the nested message are emitted when non-empty or non-null. Several methods, including the string
 * setters, equals, hashCode and the serialization and parsing methods, first call PatchProxy.proxy
 * and return its result when isSupported is true; otherwise they run their own body.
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

/**
 * Instances are mutable and none of their instance methods synchronize. mergeFrom adds to the
 * existing state instead of replacing it, so reusing an instance for a fresh parse requires
 * clear() first.
 */
public final class ReqOfAnswerUESTCLevelTestExercise extends MessageNano {
    /**
     * Declared volatile so that the double-checked initialisation in emptyArray publishes the
     * zero-length array to other threads only after it is fully constructed.
     */
    private static volatile ReqOfAnswerUESTCLevelTestExercise[] _emptyArray;
    /**
     * Static hook passed to each PatchProxy.proxy call in this class; whether a call runs its own
     * body depends on the isSupported flag the proxy returns.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional nested message with no has-bit: null means absent. It is written as field 7, and
     * mergeFrom merges into an existing instance rather than replacing it.
     */
    public ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq answerLaoLevelTestExerciseReq;
    /**
     * Public repeated field with no has-bit. clear() points it at the shared
     * WireFormatNano.EMPTY_INT_ARRAY, and mergeFrom always builds a new array instead of writing
     * into the old one, so that shared array is never modified. writeTo and computeSerializedSize
     * also accept null here.
     */
    public int[] answers;
    /**
     * Presence bits: 1 index, 2 testRound, 4 testId, 8 exerciseId, 16 oralDownloadUrl. A field can
     * hold its default value and still count as set, which changes both serialization and equals.
     */
    private int bitField0_;
    private String exerciseId_;
    private int index_;
    private String oralDownloadUrl_;
    private long testId_;
    private int testRound_;

    /**
     * Lazily creates one shared zero-length array, taking InternalNano.LAZY_INIT_LOCK only while
     * the array is still null; later calls return the cached instance without locking.
     */
    public static ReqOfAnswerUESTCLevelTestExercise[] emptyArray() {
        if (_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfAnswerUESTCLevelTestExercise[0];
                }
            }
        }

        return _emptyArray;
    }

    public int getIndex() {
        return this.index_;
    }

    /**
     * Sets bit 1 even for 0, so an explicit zero index is still written by writeTo and makes
     * equals treat the message as different from one where the index was never set.
     */
    public ReqOfAnswerUESTCLevelTestExercise setIndex(int index) {
        this.index_ = index;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasIndex() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 is ~1 in two's complement, so only bit 1 is cleared and the other presence bits stay as
     * they were.
     */
    public ReqOfAnswerUESTCLevelTestExercise clearIndex() {
        this.index_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public int getTestRound() {
        return this.testRound_;
    }

    /**
     * No range check here. mergeFrom, however, only stores 0, 1 or 2 for this field, so a value
     * outside that range is not restored when the written bytes are parsed again.
     */
    public ReqOfAnswerUESTCLevelTestExercise setTestRound(int testRound) {
        this.testRound_ = testRound;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasTestRound() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 is ~2, so this clears only the testRound bit.
     */
    public ReqOfAnswerUESTCLevelTestExercise clearTestRound() {
        this.testRound_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public long getTestId() {
        return this.testId_;
    }

    /**
     * 64-bit value; writeTo encodes it as an int64 varint under field 3.
     */
    public ReqOfAnswerUESTCLevelTestExercise setTestId(long testId) {
        this.testId_ = testId;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasTestId() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * -5 is ~4, so this clears only the testId bit.
     */
    public ReqOfAnswerUESTCLevelTestExercise clearTestId() {
        this.testId_ = 0L;
        this.bitField0_ &= -5;
        return this;
    }

    public String getExerciseId() {
        return this.exerciseId_;
    }

    /**
     * Unless the proxy handles the call, a null argument throws NullPointerException before any
     * state changes. Only a non-null string sets bit 8, and getExerciseId therefore never returns
     * null through this path.
     */
    public ReqOfAnswerUESTCLevelTestExercise setExerciseId(String exerciseId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{exerciseId}, this, changeQuickRedirect, false, 50923);
        if (result.isSupported) {
            return (ReqOfAnswerUESTCLevelTestExercise)result.result;
        } else if (exerciseId == null) {
            throw new NullPointerException();
        } else {
            this.exerciseId_ = exerciseId;
            this.bitField0_ |= 8;
            return this;
        }
    }

    public boolean hasExerciseId() {
        return (this.bitField0_ & 8) != 0;
    }

    /**
     * Resets the string to empty rather than null and clears bit 8 (-9 is ~8), keeping the
     * non-null string that equals and hashCode call methods on.
     */
    public ReqOfAnswerUESTCLevelTestExercise clearExerciseId() {
        this.exerciseId_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getOralDownloadUrl() {
        return this.oralDownloadUrl_;
    }

    /**
     * Follows the same null rule as setExerciseId: null throws and leaves the field and bit 16
     * untouched.
     */
    public ReqOfAnswerUESTCLevelTestExercise setOralDownloadUrl(String oralDownloadUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{oralDownloadUrl}, this, changeQuickRedirect, false, 50924);
        if (result.isSupported) {
            return (ReqOfAnswerUESTCLevelTestExercise)result.result;
        } else if (oralDownloadUrl == null) {
            throw new NullPointerException();
        } else {
            this.oralDownloadUrl_ = oralDownloadUrl;
            this.bitField0_ |= 16;
            return this;
        }
    }

    public boolean hasOralDownloadUrl() {
        return (this.bitField0_ & 16) != 0;
    }

    /**
     * -17 is ~16, so only the oralDownloadUrl bit is cleared.
     */
    public ReqOfAnswerUESTCLevelTestExercise clearOralDownloadUrl() {
        this.oralDownloadUrl_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    /**
     * Routes construction through clear() so that field defaults are defined in a single place.
     */
    public ReqOfAnswerUESTCLevelTestExercise() {
        this.clear();
    }

    /**
     * Restores every field to its default, drops all presence bits and the nested message, and
     * sets cachedSize to -1 so that the next size request recomputes instead of reusing a stale
     * value. It returns this for chaining.
     */
    public ReqOfAnswerUESTCLevelTestExercise clear() {
        this.bitField0_ = 0;
        this.index_ = 0;
        this.testRound_ = 0;
        this.testId_ = 0L;
        this.exerciseId_ = "";
        this.answers = WireFormatNano.EMPTY_INT_ARRAY;
        this.oralDownloadUrl_ = "";
        this.answerLaoLevelTestExerciseReq = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Two messages are equal only if each scalar matches in both presence bit and value. An
        // explicitly set zero therefore differs from an unset field. answers is compared by
        // content and the nested message by its own equals, with null equal only to null.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 50919);
        if (result.isSupported) {
            return (Boolean)result.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof ReqOfAnswerUESTCLevelTestExercise)) {
            return false;
        } else {
            ReqOfAnswerUESTCLevelTestExercise other = (ReqOfAnswerUESTCLevelTestExercise)o;
            // The && chain short-circuits, so the comparison stops at the first mismatch. String
            // fields are never null after clear() or the setters, so calling equals on them does
            // not throw on those paths.
            if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.index_ == other.index_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.testRound_ == other.testRound_ && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.testId_ == other.testId_ && (this.bitField0_ & 8) == (other.bitField0_ & 8) && this.exerciseId_.equals(other.exerciseId_) && InternalNano.equals(this.answers, other.answers) && (this.bitField0_ & 16) == (other.bitField0_ & 16) && this.oralDownloadUrl_.equals(other.oralDownloadUrl_)) {
                ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq req = this.answerLaoLevelTestExerciseReq;
                if (req == null) {
                    if (other.answerLaoLevelTestExerciseReq != null) {
                        return false;
                    }
                } else if (!req.equals(other.answerLaoLevelTestExerciseReq)) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        int reqHash = 0;
        // Combines field values with the usual multiply-by-31 scheme, starting from 527 plus the
        // class name's hash. Presence bits are left out, so messages that differ only in whether a
        // field is set can hash alike. This stays consistent with equals, because equal messages
        // always hold equal values.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50916);
        if (result.isSupported) {
            return (Integer)result.result;
        } else {
            int hash = (((527 + this.getClass().getName().hashCode()) * 31 + this.index_) * 31 + this.testRound_) * 31;
            // Folds the 64-bit id into an int by XOR-ing its high and low halves. For example,
            // testId 2^32+5 gives (2^32+5) ^ 1 = 2^32+4, which the int cast turns into 4.
            long testId = this.testId_;
            hash = ((hash + (int)(testId ^ testId >>> 32)) * 31 + this.exerciseId_.hashCode()) * 31 + InternalNano.hashCode(this.answers);
            hash = (hash * 31 + this.oralDownloadUrl_.hashCode()) * 31;
            // An absent nested message adds 0 to the hash.
            ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq req = this.answerLaoLevelTestExerciseReq;
            if (req != null) {
                reqHash = req.hashCode();
            }

            return hash + reqHash;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes fields in ascending field-number order, using each field's presence bit, or a
        // non-empty/non-null check for answers and the nested message. computeSerializedSize must
        // count exactly the same bytes.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 50917);
        if (!result.isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.index_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(2, this.testRound_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.writeInt64(3, this.testId_);
            }

            if ((this.bitField0_ & 8) != 0) {
                output.writeString(4, this.exerciseId_);
            }

            int i;
            // answers is written unpacked, as one field-5 varint entry per element. mergeFrom also
            // accepts the packed form, so both encodings round-trip into the same array.
            if (this.answers != null && this.answers.length > 0) {
                for(i = 0; i < this.answers.length; ++i) {
                    output.writeInt32(5, this.answers[i]);
                }
            }

            if ((this.bitField0_ & 16) != 0) {
                output.writeString(6, this.oralDownloadUrl_);
            }

            if (this.answerLaoLevelTestExerciseReq != null) {
                // writeMessage prefixes the nested message with its length, which it obtains from
                // the nested message's own size computation.
                output.writeMessage(7, this.answerLaoLevelTestExerciseReq);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        // Mirrors writeTo field by field. Any field added to one method must be added to the
        // other, or the length prefix a parent writes for this message will not match the bytes
        // actually emitted.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50920);
        if (result.isSupported) {
            return (Integer)result.result;
        } else {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.index_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.testRound_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.testId_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.exerciseId_);
            }

            int answersSize;
            if (this.answers != null && this.answers.length > 0) {
                answersSize = 0;

                // Sums the varint payload of each element. For example, answers [1, 300] take 1 +
                // 2 = 3 bytes plus 2 tag bytes, 5 in total. A negative int32 is sign-extended and
                // always takes 10 bytes.
                for(int i = 0; i < this.answers.length; ++i) {
                    answersSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.answers[i]);
                }

                // one tag byte per unpacked element
                size = size + answersSize + this.answers.length * 1;
            }

            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.oralDownloadUrl_);
            }

            // Counts the tag, the length prefix and the nested message's own computed size.
            if (this.answerLaoLevelTestExerciseReq != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.answerLaoLevelTestExerciseReq);
            }

            return size;
        }
    }

    @Override
    public ReqOfAnswerUESTCLevelTestExercise mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads tags until readTag returns 0 at the end of input. Each tag is (fieldNumber << 3) |
        // wireType. Repeated scalar tags overwrite the stored value and set the bit, answers are
        // appended, and the nested message is merged into.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 50918);
        if (result.isSupported) {
            return (ReqOfAnswerUESTCLevelTestExercise)result.result;
        } else {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                // Tag 8 is field 1 with varint wire type (index).
                if (tag != 8) {
                    int count;
                    int value;
                    if (tag != 16) {
                        if (tag != 24) {
                            if (tag != 34) {
                                int[] newAnswers;
                                if (tag != 40) {
                                    if (tag != 42) {
                                        if (tag != 50) {
                                            if (tag != 58) {
                                                // Unrecognised tags are skipped by
                                                // WireFormatNano.parseUnknownField; a false result
                                                // ends parsing of this message and returns what has
                                                // been read so far.
                                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                    return this;
                                                }
                                            } else {
                                                // Tag 58 is field 7, length-delimited. The nested
                                                // instance is created only if absent, so several
                                                // field-7 entries merge into one object.
                                                if (this.answerLaoLevelTestExerciseReq == null) {
                                                    this.answerLaoLevelTestExerciseReq = new ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq();
                                                }

                                                input.readMessage(this.answerLaoLevelTestExerciseReq);
                                            }
                                        } else {
                                            // Tag 50 is field 6, the oral download URL string.
                                            this.oralDownloadUrl_ = input.readString();
                                            this.bitField0_ |= 16;
                                        }
                                    } else {
                                        // packed answers: count the elements first, then rewind and read them
                                        tag = input.pushLimit(input.readRawVarint32());
                                        // tag now holds the previous limit returned by pushLimit,
                                        // which popLimit restores at the end. value first records
                                        // the start of the packed data for the rewind and is then
                                        // reused as the write index.
                                        value = input.getPosition();
                                        count = 0;

                                        // First pass: decodes and discards varints only to count
                                        // the elements that lie inside the length limit.
                                        while(input.getBytesUntilLimit() > 0) {
                                            input.readInt32();
                                            ++count;
                                        }

                                        // Rewinds so the second pass decodes the same bytes again.
                                        // For example, with existing answers [4] and three packed
                                        // values, value becomes 1 and the new array has length 4,
                                        // starting with 4.
                                        input.rewindToPosition(value);
                                        if (this.answers == null) {
                                            value = 0;
                                        } else {
                                            value = this.answers.length;
                                        }

                                        newAnswers = new int[value + count];
                                        if (value != 0) {
                                            System.arraycopy(this.answers, 0, newAnswers, 0, value);
                                        }

                                        while(value < newAnswers.length) {
                                            newAnswers[value] = input.readInt32();
                                            ++value;
                                        }

                                        this.answers = newAnswers;
                                        // Restores the outer limit so that the fields after the
                                        // packed block are parsed against the whole message again.
                                        input.popLimit(tag);
                                    }
                                } else {
                                    // Tag 40 is field 5 as a single varint.
                                    // getRepeatedFieldArrayLength counts this entry and any
                                    // field-5 varint entries that follow it directly, then returns
                                    // to the current position so the values can be read.
                                    count = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
                                    if (this.answers == null) {
                                        tag = 0;
                                    } else {
                                        tag = this.answers.length;
                                    }

                                    newAnswers = new int[tag + count];
                                    if (tag != 0) {
                                        System.arraycopy(this.answers, 0, newAnswers, 0, tag);
                                    }

                                    // Each pass reads a value and then consumes the tag of the
                                    // next entry in the run. The last element is read after the
                                    // loop without consuming a tag, so the while loop's next
                                    // readTag sees the following field. Example: a run of 3 on an
                                    // empty array runs this loop twice and the read after it once.
                                    for(value = tag; value < newAnswers.length - 1; ++value) {
                                        newAnswers[value] = input.readInt32();
                                        input.readTag();
                                    }

                                    newAnswers[value] = input.readInt32();
                                    this.answers = newAnswers;
                                }
                            } else {
                                // Tag 34 is field 4, length-delimited (exercise id).
                                this.exerciseId_ = input.readString();
                                this.bitField0_ |= 8;
                            }
                        } else {
                            // Tag 24 is field 3 as an int64 varint (test id).
                            this.testId_ = input.readInt64();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        // Tag 16 is field 2 (test round). Only 0, 1 or 2 are stored and mark the
                        // field present. Any other value is consumed and discarded, leaving the
                        // previous value and bit unchanged.
                        value = input.readInt32();
                        if (value == 0 || value == 1 || value == 2) {
                            this.testRound_ = value;
                            this.bitField0_ |= 2;
                        }
                    }
                } else {
                    // Tag 8 handler: a repeated occurrence overwrites the earlier index.
                    this.index_ = input.readInt32();
                    this.bitField0_ |= 1;
                }
            }
        }
    }

    public static ReqOfAnswerUESTCLevelTestExercise parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses a fresh instance from the whole array. MessageNano.mergeFrom reports malformed
        // data as InvalidProtocolBufferNanoException.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 50922);
        if (result.isSupported) {
            return (ReqOfAnswerUESTCLevelTestExercise)result.result;
        } else {
            return MessageNano.mergeFrom(new ReqOfAnswerUESTCLevelTestExercise(), data);
        }
    }

    public static ReqOfAnswerUESTCLevelTestExercise parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Builds a new instance and merges from the stream's current position until readTag
        // returns 0 or an unknown-field parse returns false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 50921);
        if (result.isSupported) {
            return (ReqOfAnswerUESTCLevelTestExercise)result.result;
        } else {
            return (new ReqOfAnswerUESTCLevelTestExercise()).mergeFrom(input);
        }
    }

    /**
     * Nested message stored as field 7 of the outer message. Its presence bits are 1
     * exerciseGroupId, 2 exerciseInGroupIdx, 4 isLast, 8 isCorrect, 16 mddEvaluation, 32
     * mddParagraphEvaluation and 64 laoAnswerType, and writeTo uses these same numbers as field
     * numbers 1 to 7.
     */
    public static final class AnswerLAOLevelTestExerciseReq extends MessageNano {
        private static volatile ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq[] _emptyArray;
        public static ChangeQuickRedirect changeQuickRedirect;
        private int bitField0_;
        private long exerciseGroupId_;
        private int exerciseInGroupIdx_;
        private boolean isCorrect_;
        private boolean isLast_;
        private int laoAnswerType_;
        private String mddEvaluation_;
        private String mddParagraphEvaluation_;

        /**
         * Uses the same double-checked lazy initialisation as the outer emptyArray, on the shared
         * InternalNano lock.
         */
        public static ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq[0];
                    }
                }
            }

            return _emptyArray;
        }

        public long getExerciseGroupId() {
            return this.exerciseGroupId_;
        }

        /**
         * Sets bit 1 even for 0, so an explicit zero group id is still serialized as field 1.
         */
        public ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq setExerciseGroupId(long exerciseGroupId) {
            this.exerciseGroupId_ = exerciseGroupId;
            this.bitField0_ |= 1;
            return this;
        }

        public boolean hasExerciseGroupId() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * -2 is ~1, so only the group id bit is cleared.
         */
        public ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq clearExerciseGroupId() {
            this.exerciseGroupId_ = 0L;
            this.bitField0_ &= -2;
            return this;
        }

        public int getExerciseInGroupIdx() {
            return this.exerciseInGroupIdx_;
        }

        public ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq setExerciseInGroupIdx(int exerciseInGroupIdx) {
            this.exerciseInGroupIdx_ = exerciseInGroupIdx;
            this.bitField0_ |= 2;
            return this;
        }

        public boolean hasExerciseInGroupIdx() {
            return (this.bitField0_ & 2) != 0;
        }

        /**
         * -3 is ~2, so only bit 2 is cleared.
         */
        public ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq clearExerciseInGroupIdx() {
            this.exerciseInGroupIdx_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        public boolean getIsLast() {
            return this.isLast_;
        }

        /**
         * Setting false still sets bit 4, so an explicit false is written and differs in equals
         * from an unset flag.
         */
        public ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq setIsLast(boolean isLast) {
            this.isLast_ = isLast;
            this.bitField0_ |= 4;
            return this;
        }

        public boolean hasIsLast() {
            return (this.bitField0_ & 4) != 0;
        }

        /**
         * -5 is ~4, so the flag returns to false and is no longer written.
         */
        public ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq clearIsLast() {
            this.isLast_ = false;
            this.bitField0_ &= -5;
            return this;
        }

        public boolean getIsCorrect() {
            return this.isCorrect_;
        }

        /**
         * Same presence rule as isLast, using bit 8.
         */
        public ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq setIsCorrect(boolean isCorrect) {
            this.isCorrect_ = isCorrect;
            this.bitField0_ |= 8;
            return this;
        }

        public boolean hasIsCorrect() {
            return (this.bitField0_ & 8) != 0;
        }

        /**
         * -9 is ~8, so only the isCorrect bit is cleared.
         */
        public ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq clearIsCorrect() {
            this.isCorrect_ = false;
            this.bitField0_ &= -9;
            return this;
        }

        public String getMddEvaluation() {
            return this.mddEvaluation_;
        }

        public ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq setMddEvaluation(String mddEvaluation) {
            // Unless the proxy handles the call, null throws NullPointerException and leaves the
            // field and bit 16 unchanged.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{mddEvaluation}, this, changeQuickRedirect, false, 50914);
            if (result.isSupported) {
                return (ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq)result.result;
            } else if (mddEvaluation == null) {
                throw new NullPointerException();
            } else {
                this.mddEvaluation_ = mddEvaluation;
                this.bitField0_ |= 16;
                return this;
            }
        }

        public boolean hasMddEvaluation() {
            return (this.bitField0_ & 16) != 0;
        }

        /**
         * Resets to empty, never null, so that equals and hashCode can call methods on the string.
         */
        public ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq clearMddEvaluation() {
            this.mddEvaluation_ = "";
            this.bitField0_ &= -17;
            return this;
        }

        public String getMddParagraphEvaluation() {
            return this.mddParagraphEvaluation_;
        }

        public ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq setMddParagraphEvaluation(String mddParagraphEvaluation) {
            // Same null rule as setMddEvaluation, using bit 32.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{mddParagraphEvaluation}, this, changeQuickRedirect, false, 50913);
            if (result.isSupported) {
                return (ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq)result.result;
            } else if (mddParagraphEvaluation == null) {
                throw new NullPointerException();
            } else {
                this.mddParagraphEvaluation_ = mddParagraphEvaluation;
                this.bitField0_ |= 32;
                return this;
            }
        }

        public boolean hasMddParagraphEvaluation() {
            return (this.bitField0_ & 32) != 0;
        }

        /**
         * -33 is ~32, so only bit 32 is cleared.
         */
        public ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq clearMddParagraphEvaluation() {
            this.mddParagraphEvaluation_ = "";
            this.bitField0_ &= -33;
            return this;
        }

        public int getLaoAnswerType() {
            return this.laoAnswerType_;
        }

        /**
         * No range check here, whereas mergeFrom keeps only 0 to 3 for this field.
         */
        public ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq setLaoAnswerType(int laoAnswerType) {
            this.laoAnswerType_ = laoAnswerType;
            this.bitField0_ |= 64;
            return this;
        }

        public boolean hasLaoAnswerType() {
            return (this.bitField0_ & 64) != 0;
        }

        /**
         * -65 is ~64, so only the laoAnswerType bit is cleared.
         */
        public ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq clearLaoAnswerType() {
            this.laoAnswerType_ = 0;
            this.bitField0_ &= -65;
            return this;
        }

        /**
         * Delegates to clear() so the defaults live in one place.
         */
        public AnswerLAOLevelTestExerciseReq() {
            this.clear();
        }

        /**
         * Resets all seven fields and their bits, and sets cachedSize to -1 so the outer message's
         * size computation asks for a fresh size.
         */
        public ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq clear() {
            this.bitField0_ = 0;
            this.exerciseGroupId_ = 0L;
            this.exerciseInGroupIdx_ = 0;
            this.isLast_ = false;
            this.isCorrect_ = false;
            this.mddEvaluation_ = "";
            this.mddParagraphEvaluation_ = "";
            this.laoAnswerType_ = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public boolean equals(Object o) {
            // Compares the presence bit and the value for each of the seven fields, so a set
            // default never equals an unset field. The string fields are non-null on every path
            // shown, so their equals calls do not throw there.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 50911);
            if (result.isSupported) {
                return (Boolean)result.result;
            } else if (o == this) {
                return true;
            } else if (!(o instanceof ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq)) {
                return false;
            } else {
                ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq other = (ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq)o;
                return (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.exerciseGroupId_ == other.exerciseGroupId_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.exerciseInGroupIdx_ == other.exerciseInGroupIdx_ && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.isLast_ == other.isLast_ && (this.bitField0_ & 8) == (other.bitField0_ & 8) && this.isCorrect_ == other.isCorrect_ && (this.bitField0_ & 16) == (other.bitField0_ & 16) && this.mddEvaluation_.equals(other.mddEvaluation_) && (this.bitField0_ & 32) == (other.bitField0_ & 32) && this.mddParagraphEvaluation_.equals(other.mddParagraphEvaluation_) && (this.bitField0_ & 64) == (other.bitField0_ & 64) && this.laoAnswerType_ == other.laoAnswerType_;
            }
        }

        @Override
        public int hashCode() {
            // Uses the same 31-multiplier scheme as the outer class, without presence bits. 1231
            // and 1237 are the values Boolean.hashCode gives for true and false; falseHash just
            // holds 1237 for the second flag.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50907);
            if (result.isSupported) {
                return (Integer)result.result;
            } else {
                int falseHash = 1237;
                int hash = (527 + this.getClass().getName().hashCode()) * 31;
                long groupId = this.exerciseGroupId_;
                hash = ((hash + (int)(groupId ^ groupId >>> 32)) * 31 + this.exerciseInGroupIdx_) * 31;
                int boolHash;
                if (this.isLast_) {
                    boolHash = 1231;
                } else {
                    boolHash = 1237;
                }

                hash = (hash + boolHash) * 31;
                if (this.isCorrect_) {
                    boolHash = 1231;
                } else {
                    boolHash = falseHash;
                }

                return (((hash + boolHash) * 31 + this.mddEvaluation_.hashCode()) * 31 + this.mddParagraphEvaluation_.hashCode()) * 31 + this.laoAnswerType_;
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes set fields in field-number order. Booleans are one-byte varints, and field 7
            // is written as int32 without the 0 to 3 check that mergeFrom applies.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 50908);
            if (!result.isSupported) {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeInt64(1, this.exerciseGroupId_);
                }

                if ((this.bitField0_ & 2) != 0) {
                    output.writeInt32(2, this.exerciseInGroupIdx_);
                }

                if ((this.bitField0_ & 4) != 0) {
                    output.writeBool(3, this.isLast_);
                }

                if ((this.bitField0_ & 8) != 0) {
                    output.writeBool(4, this.isCorrect_);
                }

                if ((this.bitField0_ & 16) != 0) {
                    output.writeString(5, this.mddEvaluation_);
                }

                if ((this.bitField0_ & 32) != 0) {
                    output.writeString(6, this.mddParagraphEvaluation_);
                }

                if ((this.bitField0_ & 64) != 0) {
                    output.writeInt32(7, this.laoAnswerType_);
                }

                super.writeTo(output);
            }
        }

        @Override
        public int computeSerializedSize() {
            // Mirrors writeTo one for one; the outer computeSerializedSize relies on this to size
            // its field-7 length prefix.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50912);
            if (result.isSupported) {
                return (Integer)result.result;
            } else {
                int size = super.computeSerializedSize();
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(1, this.exerciseGroupId_);
                }

                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, this.exerciseInGroupIdx_);
                }

                if ((this.bitField0_ & 4) != 0) {
                    size += CodedOutputByteBufferNano.computeBoolSize(3, this.isLast_);
                }

                if ((this.bitField0_ & 8) != 0) {
                    size += CodedOutputByteBufferNano.computeBoolSize(4, this.isCorrect_);
                }

                if ((this.bitField0_ & 16) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(5, this.mddEvaluation_);
                }

                if ((this.bitField0_ & 32) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(6, this.mddParagraphEvaluation_);
                }

                if ((this.bitField0_ & 64) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(7, this.laoAnswerType_);
                }

                return size;
            }
        }

        @Override
        public ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Tags: 8 group id (int64), 16 index in group, 24 isLast, 32 isCorrect (varints); 42
            // and 50 are fields 5 and 6 as strings; 56 is field 7 as a varint. Later occurrences
            // of a field overwrite earlier ones.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 50915);
            if (result.isSupported) {
                return (ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq)result.result;
            } else {
                while(true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }

                    if (tag != 8) {
                        if (tag != 16) {
                            if (tag != 24) {
                                if (tag != 32) {
                                    if (tag != 42) {
                                        if (tag != 50) {
                                            if (tag != 56) {
                                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                    return this;
                                                }
                                            } else {
                                                // tag is reused to hold the decoded value. Only 0 to
                                                // 3 are stored and mark the field present; other
                                                // values are dropped, leaving the previous state
                                                // unchanged.
                                                tag = input.readInt32();
                                                if (tag == 0 || tag == 1 || tag == 2 || tag == 3) {
                                                    this.laoAnswerType_ = tag;
                                                    this.bitField0_ |= 64;
                                                }
                                            }
                                        } else {
                                            this.mddParagraphEvaluation_ = input.readString();
                                            this.bitField0_ |= 32;
                                        }
                                    } else {
                                        this.mddEvaluation_ = input.readString();
                                        this.bitField0_ |= 16;
                                    }
                                } else {
                                    this.isCorrect_ = input.readBool();
                                    this.bitField0_ |= 8;
                                }
                            } else {
                                this.isLast_ = input.readBool();
                                this.bitField0_ |= 4;
                            }
                        } else {
                            this.exerciseInGroupIdx_ = input.readInt32();
                            this.bitField0_ |= 2;
                        }
                    } else {
                        this.exerciseGroupId_ = input.readInt64();
                        this.bitField0_ |= 1;
                    }
                }
            }
        }

        public static ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Parses a fresh nested message from a complete byte array, raising
            // InvalidProtocolBufferNanoException for malformed data.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 50909);
            if (result.isSupported) {
                return (ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq)result.result;
            } else {
                return MessageNano.mergeFrom(new ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq(), data);
            }
        }

        public static ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            // Creates a new instance and merges from the stream. When the outer mergeFrom reads
            // this message, it calls readMessage instead, which limits reading to the
            // length-delimited bytes.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 50910);
            if (result.isSupported) {
                return (ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq)result.result;
            } else {
                return (new ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq()).mergeFrom(input);
            }
        }
    }
}
