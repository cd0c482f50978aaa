/*
 * Holds a phase-test report response as a protobuf nano message with nine fields: an error number
 * and text, two repeated lists of ExerciseWithUserAnswer, and five more int or string results.
 * Scalar and string fields record presence in bitField0_, one bit each; setters and mergeFrom set
 * the bit, and clear and the clearX methods reset it. writeTo and computeSerializedSize emit only
 * fields whose bit is set, plus every non-null list element, in the same order and under the same
 * conditions. mergeFrom reads tags until end of input, overwriting scalars and appending to lists,
 * and both parseFrom methods run it on a fresh instance. Most methods first call PatchProxy.proxy
 * and, when it reports isSupported, return its result instead of running their own body.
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

public final class RespOfGetPhaseTestReport extends MessageNano {
    /**
     * Shared zero-length array built lazily by emptyArray; volatile so the unlocked first check
     * sees a fully published array.
     */
    private static volatile RespOfGetPhaseTestReport[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call below; when a call reports isSupported, the proxy
     * result is returned and the rest of that method is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 errNo_, 2 errTips_, 4 objectiveExerciseRightCount_, 8
     * oralExercisesAvgScore_, 16 studyReportSchema_, 32 objectiveExerciseScore_, 64 oralRegion_.
     * The two exercise arrays have no bit; their non-null elements are always written.
     */
    private int bitField0_;
    private int errNo_;
    /**
     * Kept non-null: setErrTips refuses null, and clear and clearErrTips reset it to the empty
     * string. equals and hashCode call methods on it with no null check and rely on this.
     */
    private String errTips_;
    private int objectiveExerciseRightCount_;
    private int objectiveExerciseScore_;
    /**
     * Public and replaceable by callers. clear points it at the shared empty array, and mergeFrom
     * appends field-3 entries to it. Null elements are skipped when writing and when sizing.
     */
    public ExerciseWithUserAnswer[] objectiveExercises;
    /**
     * Handled the same way as objectiveExercises, under wire field 4.
     */
    public ExerciseWithUserAnswer[] oralExercises;
    private int oralExercisesAvgScore_;
    private int oralRegion_;
    /**
     * Like errTips_, kept non-null by its setter, clear and clearStudyReportSchema, and written as
     * field 7 only when bit 16 is set.
     */
    private String studyReportSchema_;

    /**
     * Returns one shared zero-length array, created on first use under
     * InternalNano.LAZY_INIT_LOCK. The second null check inside the lock stops two racing threads
     * from each building and publishing one.
     */
    public static RespOfGetPhaseTestReport[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetPhaseTestReport[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Setting bit 1 makes the value go out as field 1 even when it is 0. Without the bit, getErrNo
     * cannot tell a stored 0 from an unset field.
     */
    public RespOfGetPhaseTestReport setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 is ~1 in two's complement, so only bit 1 is cleared and every other presence bit stays.
     */
    public RespOfGetPhaseTestReport clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    /**
     * A null argument raises NullPointerException instead of being stored, which keeps errTips_
     * non-null. A non-null value sets bit 2.
     */
    public RespOfGetPhaseTestReport setErrTips(String errTips) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 55545);
        if (proxy.isSupported) {
            return (RespOfGetPhaseTestReport) proxy.result;
        }
        if (errTips != null) {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * Resets to the empty string rather than null. -3 is ~2, so only the errTips_ bit drops.
     */
    public RespOfGetPhaseTestReport clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getObjectiveExerciseRightCount() {
        return this.objectiveExerciseRightCount_;
    }

    /**
     * Uses bit 4 although the wire field is 5, because the repeated fields 3 and 4 take no
     * presence bit.
     */
    public RespOfGetPhaseTestReport setObjectiveExerciseRightCount(int objectiveExerciseRightCount) {
        this.objectiveExerciseRightCount_ = objectiveExerciseRightCount;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasObjectiveExerciseRightCount() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * -5 is ~4: clears only this field's bit.
     */
    public RespOfGetPhaseTestReport clearObjectiveExerciseRightCount() {
        this.objectiveExerciseRightCount_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public int getOralExercisesAvgScore() {
        return this.oralExercisesAvgScore_;
    }

    /**
     * Bit 8 goes with wire field 6.
     */
    public RespOfGetPhaseTestReport setOralExercisesAvgScore(int oralExercisesAvgScore) {
        this.oralExercisesAvgScore_ = oralExercisesAvgScore;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasOralExercisesAvgScore() {
        return (this.bitField0_ & 8) != 0;
    }

    /**
     * -9 is ~8, so the other presence bits are untouched.
     */
    public RespOfGetPhaseTestReport clearOralExercisesAvgScore() {
        this.oralExercisesAvgScore_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public String getStudyReportSchema() {
        return this.studyReportSchema_;
    }

    /**
     * Same null rule as setErrTips. A non-null value sets bit 16 and is written under field 7.
     */
    public RespOfGetPhaseTestReport setStudyReportSchema(String studyReportSchema) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{studyReportSchema}, this, changeQuickRedirect, false, 55543);
        if (proxy.isSupported) {
            return (RespOfGetPhaseTestReport) proxy.result;
        }
        if (studyReportSchema != null) {
            this.studyReportSchema_ = studyReportSchema;
            this.bitField0_ |= 16;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasStudyReportSchema() {
        return (this.bitField0_ & 16) != 0;
    }

    /**
     * -17 is ~16: only this field's bit is cleared, and the string returns to empty, not null.
     */
    public RespOfGetPhaseTestReport clearStudyReportSchema() {
        this.studyReportSchema_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public int getObjectiveExerciseScore() {
        return this.objectiveExerciseScore_;
    }

    /**
     * Bit 32 goes with wire field 8.
     */
    public RespOfGetPhaseTestReport setObjectiveExerciseScore(int objectiveExerciseScore) {
        this.objectiveExerciseScore_ = objectiveExerciseScore;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasObjectiveExerciseScore() {
        return (this.bitField0_ & 32) != 0;
    }

    /**
     * -33 is ~32.
     */
    public RespOfGetPhaseTestReport clearObjectiveExerciseScore() {
        this.objectiveExerciseScore_ = 0;
        this.bitField0_ &= -33;
        return this;
    }

    public int getOralRegion() {
        return this.oralRegion_;
    }

    /**
     * Bit 64 goes with wire field 9, the highest presence bit in use.
     */
    public RespOfGetPhaseTestReport setOralRegion(int oralRegion) {
        this.oralRegion_ = oralRegion;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasOralRegion() {
        return (this.bitField0_ & 64) != 0;
    }

    /**
     * -65 is ~64, so bits 1 through 32 are unaffected.
     */
    public RespOfGetPhaseTestReport clearOralRegion() {
        this.oralRegion_ = 0;
        this.bitField0_ &= -65;
        return this;
    }

    /**
     * The constructor delegates to clear, so a new instance starts with no bits set, empty strings
     * and the shared empty arrays.
     */
    public RespOfGetPhaseTestReport() {
        clear();
    }

    /**
     * Resets every field and bitField0_ to its default and returns this for chaining. Setting
     * cachedSize to -1 marks any earlier computed size as unknown, so the next size query
     * recomputes it.
     */
    public RespOfGetPhaseTestReport clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55541);
        if (proxy.isSupported) {
            return (RespOfGetPhaseTestReport) proxy.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.objectiveExercises = ExerciseWithUserAnswer.emptyArray();
        this.oralExercises = ExerciseWithUserAnswer.emptyArray();
        this.objectiveExerciseRightCount_ = 0;
        this.oralExercisesAvgScore_ = 0;
        this.studyReportSchema_ = "";
        this.objectiveExerciseScore_ = 0;
        this.oralRegion_ = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Two reports are equal only if every presence bit and every field value match. So an errNo_
     * set to 0 differs from one never set, even though both hold 0. The arrays compare element by
     * element through InternalNano.equals.
     */
    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 55538);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof RespOfGetPhaseTestReport)) {
                return false;
            }
            RespOfGetPhaseTestReport respOfGetPhaseTestReport = (RespOfGetPhaseTestReport) obj;
            int thisBits = this.bitField0_;
            int otherBits = respOfGetPhaseTestReport.bitField0_;
            if ((thisBits & 1) != (otherBits & 1) || this.errNo_ != respOfGetPhaseTestReport.errNo_ || (thisBits & 2) != (otherBits & 2) || !this.errTips_.equals(respOfGetPhaseTestReport.errTips_) || !InternalNano.equals(this.objectiveExercises, respOfGetPhaseTestReport.objectiveExercises) || !InternalNano.equals(this.oralExercises, respOfGetPhaseTestReport.oralExercises)) {
                return false;
            }
            // bitField0_ is read again here but has not changed since the first read, so these
            // checks see the same bits as above.
            int thisBitsAfter = this.bitField0_;
            int otherBitsAfter = respOfGetPhaseTestReport.bitField0_;
            return (thisBitsAfter & 4) == (otherBitsAfter & 4) && this.objectiveExerciseRightCount_ == respOfGetPhaseTestReport.objectiveExerciseRightCount_ && (thisBitsAfter & 8) == (otherBitsAfter & 8) && this.oralExercisesAvgScore_ == respOfGetPhaseTestReport.oralExercisesAvgScore_ && (thisBitsAfter & 16) == (otherBitsAfter & 16) && this.studyReportSchema_.equals(respOfGetPhaseTestReport.studyReportSchema_) && (thisBitsAfter & 32) == (otherBitsAfter & 32) && this.objectiveExerciseScore_ == respOfGetPhaseTestReport.objectiveExerciseScore_ && (thisBitsAfter & 64) == (otherBitsAfter & 64) && this.oralRegion_ == respOfGetPhaseTestReport.oralRegion_;
        }
    }

    /**
     * Starts from the class name's hash plus 527, then for each field in field-number order
     * multiplies by 31 and adds the field's value or hash. For example, a class-name hash n and
     * errNo_ 3 give (n+527)*31+3 after the second step. Presence bits are not hashed, so a field
     * set to 0 and an unset one hash alike; objects that equals accepts still hash equally.
     */
    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55536);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return ((((((((((((((((((getClass().getName().hashCode() + 527) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31) + InternalNano.hashCode(this.objectiveExercises)) * 31) + InternalNano.hashCode(this.oralExercises)) * 31) + this.objectiveExerciseRightCount_) * 31) + this.oralExercisesAvgScore_) * 31) + this.studyReportSchema_.hashCode()) * 31) + this.objectiveExerciseScore_) * 31) + this.oralRegion_;
    }

    /**
     * Writes set scalars and strings and every non-null list element in field order 1 to 9. The
     * conditions must stay identical to computeSerializedSize, since that size is what the output
     * buffer is built for.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 55537).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.errTips_);
            }
            // Each element is written as its own field-3 entry. A list of three with one null
            // element writes two entries.
            ExerciseWithUserAnswer[] objectives = this.objectiveExercises;
            // i is also the index of the oral loop below. It is still 0 when that loop starts
            // because only j advances here.
            int i = 0;
            if (objectives != null && objectives.length > 0) {
                int j = 0;
                while (true) {
                    ExerciseWithUserAnswer[] currentObjectives = this.objectiveExercises;
                    if (j >= currentObjectives.length) {
                        break;
                    }
                    ExerciseWithUserAnswer objectiveExercise = currentObjectives[j];
                    if (objectiveExercise != null) {
                        output.writeMessage(3, objectiveExercise);
                    }
                    j++;
                }
            }
            ExerciseWithUserAnswer[] orals = this.oralExercises;
            if (orals != null && orals.length > 0) {
                while (true) {
                    ExerciseWithUserAnswer[] currentOrals = this.oralExercises;
                    if (i >= currentOrals.length) {
                        break;
                    }
                    ExerciseWithUserAnswer oralExercise = currentOrals[i];
                    if (oralExercise != null) {
                        output.writeMessage(4, oralExercise);
                    }
                    i++;
                }
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeInt32(5, this.objectiveExerciseRightCount_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeInt32(6, this.oralExercisesAvgScore_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeString(7, this.studyReportSchema_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeInt32(8, this.objectiveExerciseScore_);
            }
            if ((this.bitField0_ & 64) != 0) {
                output.writeInt32(9, this.oralRegion_);
            }
            // Called only after all nine fields have been written.
            super.writeTo(output);
        }
    }

    /**
     * Mirrors writeTo condition for condition. Starting from the base size, it adds each field's
     * tag-plus-value size only where writeTo would write that field, so the two methods must
     * change together.
     */
    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55539);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        // Null elements add nothing, matching writeTo, which skips them.
        ExerciseWithUserAnswer[] objectives = this.objectiveExercises;
        int i = 0;
        if (objectives != null && objectives.length > 0) {
            int j = 0;
            while (true) {
                ExerciseWithUserAnswer[] currentObjectives = this.objectiveExercises;
                if (j >= currentObjectives.length) {
                    break;
                }
                ExerciseWithUserAnswer objectiveExercise = currentObjectives[j];
                if (objectiveExercise != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, objectiveExercise);
                }
                j++;
            }
        }
        ExerciseWithUserAnswer[] orals = this.oralExercises;
        if (orals != null && orals.length > 0) {
            while (true) {
                ExerciseWithUserAnswer[] currentOrals = this.oralExercises;
                if (i >= currentOrals.length) {
                    break;
                }
                ExerciseWithUserAnswer oralExercise = currentOrals[i];
                if (oralExercise != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, oralExercise);
                }
                i++;
            }
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, this.objectiveExerciseRightCount_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(6, this.oralExercisesAvgScore_);
        }
        if ((this.bitField0_ & 16) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, this.studyReportSchema_);
        }
        if ((this.bitField0_ & 32) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(8, this.objectiveExerciseScore_);
        }
        return (this.bitField0_ & 64) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(9, this.oralRegion_) : computeSerializedSize;
    }

    /**
     * Loops until readTag returns 0 at end of input. A tag is the field number times 8 plus the
     * wire type: 8 is field 1 varint, 18 field 2 string, 26 and 34 the two message lists, 58 the
     * string field 7, and 40, 48, 64 and 72 varints for fields 5, 6, 8 and 9. A scalar seen twice
     * keeps the later value; list entries append.
     */
    @Override
    public RespOfGetPhaseTestReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55540);
        if (proxy.isSupported) {
            return (RespOfGetPhaseTestReport) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 34) {
                            if (tag != 40) {
                                if (tag != 48) {
                                    if (tag != 58) {
                                        if (tag != 64) {
                                            if (tag != 72) {
                                                // Every other tag goes to WireFormatNano.parseUnknownField. A false
                                                // result stops parsing and returns what was read so
                                                // far.
                                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                    return this;
                                                }
                                            } else {
                                                this.oralRegion_ = input.readInt32();
                                                this.bitField0_ |= 64;
                                            }
                                        } else {
                                            this.objectiveExerciseScore_ = input.readInt32();
                                            this.bitField0_ |= 32;
                                        }
                                    } else {
                                        this.studyReportSchema_ = input.readString();
                                        this.bitField0_ |= 16;
                                    }
                                } else {
                                    this.oralExercisesAvgScore_ = input.readInt32();
                                    this.bitField0_ |= 8;
                                }
                            } else {
                                this.objectiveExerciseRightCount_ = input.readInt32();
                                this.bitField0_ |= 4;
                            }
                        } else {
                            // getRepeatedFieldArrayLength counts the run of consecutive field-4
                            // entries starting here, so one larger array holds old and new
                            // elements. For example, 2 existing elements plus a run of 3 give
                            // length 5: indices 0-1 are copied, 2-3 are read in the loop and 4
                            // after it.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                            ExerciseWithUserAnswer[] existingOrals = this.oralExercises;
                            // Callers can set the public array to null, so a null existing array
                            // counts as length 0.
                            int length = existingOrals == null ? 0 : existingOrals.length;
                            ExerciseWithUserAnswer[] mergedOrals = new ExerciseWithUserAnswer[(arrayLength + length)];
                            if (length != 0) {
                                System.arraycopy(this.oralExercises, 0, mergedOrals, 0, length);
                            }
                            // Every element but the last is followed by an extra input.readTag() call
                            // before the next one. The last element has no such call, which leaves
                            // the call at the top of the outer loop to take whatever follows.
                            while (length < mergedOrals.length - 1) {
                                mergedOrals[length] = new ExerciseWithUserAnswer();
                                input.readMessage(mergedOrals[length]);
                                input.readTag();
                                length++;
                            }
                            mergedOrals[length] = new ExerciseWithUserAnswer();
                            input.readMessage(mergedOrals[length]);
                            this.oralExercises = mergedOrals;
                        }
                    } else {
                        // Same scheme as the field-4 branch. With an empty existing list and a run
                        // of one, mergedObjectives has length 1, the loop body never runs, and
                        // only the read after the loop fills index 0.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        ExerciseWithUserAnswer[] existingObjectives = this.objectiveExercises;
                        int length = existingObjectives == null ? 0 : existingObjectives.length;
                        ExerciseWithUserAnswer[] mergedObjectives = new ExerciseWithUserAnswer[(arrayLength + length)];
                        if (length != 0) {
                            System.arraycopy(this.objectiveExercises, 0, mergedObjectives, 0, length);
                        }
                        while (length < mergedObjectives.length - 1) {
                            mergedObjectives[length] = new ExerciseWithUserAnswer();
                            input.readMessage(mergedObjectives[length]);
                            input.readTag();
                            length++;
                        }
                        mergedObjectives[length] = new ExerciseWithUserAnswer();
                        input.readMessage(mergedObjectives[length]);
                        this.objectiveExercises = mergedObjectives;
                    }
                } else {
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 2;
                }
            } else {
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            }
        }
    }

    /**
     * Parses a whole byte array into a new instance through MessageNano.mergeFrom, which throws
     * InvalidProtocolBufferNanoException on malformed input.
     */
    public static RespOfGetPhaseTestReport parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 55542);
        if (proxy.isSupported) {
            return (RespOfGetPhaseTestReport) proxy.result;
        }
        return MessageNano.mergeFrom(new RespOfGetPhaseTestReport(), data);
    }

    /**
     * Reads from the stream into a new instance until readTag returns 0 or parseUnknownField
     * returns false.
     */
    public static RespOfGetPhaseTestReport parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 55544);
        if (proxy.isSupported) {
            return (RespOfGetPhaseTestReport) proxy.result;
        }
        return new RespOfGetPhaseTestReport().mergeFrom(input);
    }
}
