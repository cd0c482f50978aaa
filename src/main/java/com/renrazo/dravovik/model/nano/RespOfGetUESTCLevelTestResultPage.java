/*
 * Holds one response message for a level test result page and converts it to and from the protocol
 * buffer wire format through the nano runtime. Scalar and string fields are private, and their
 * presence is tracked by has-bits in bitField0_, so a field set to its default value still counts
 * as present and is written. The repeated arrays and nested messages are public and count as
 * present when non-empty or non-null. writeTo and computeSerializedSize walk the same fields in
 * the same field-number order and must stay in step; mergeFrom dispatches on whole tag values, and
 * the parseFrom helpers run it on a freshly cleared instance.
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
 * Top-level response message. Its repeated fields use plain arrays that mergeFrom grows by
 * copying, so code holding an old array reference keeps seeing the old contents after a merge.
 */
public final class RespOfGetUESTCLevelTestResultPage extends MessageNano {
    /**
     * Static hook handed to PatchProxy.proxy by the methods below that consult PatchProxy first.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array, created lazily by emptyArray(). It is volatile so the
     * double-checked locking there publishes a fully built array to other threads.
     */
    private static volatile RespOfGetUESTCLevelTestResultPage[] _emptyArray;
    public String[] abilityDescs;
    public AbilityResultDetails[] abilityResultDetails;
    /**
     * Has-bits for the six private optional fields: 1 errNo, 2 errTips, 4 vocabularyLevel, 8
     * finalGrade, 16 predictedLevel, 32 surpassUserPercent. The public arrays and message fields
     * have no bit.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Optional nested message for field 10. Null means absent; it is neither written nor sized.
     */
    public ReportFeedbackSets feedbackSets;
    private int finalGrade_;
    /**
     * Optional nested message for field 5. Null means absent, and clear() resets it to null.
     */
    public JDGiftCard jdGiftCard;
    public UESTCLevelAbilityDesc[] levelAbilityDescMap;
    private long predictedLevel_;
    private long surpassUserPercent_;
    private String vocabularyLevel_;

    /**
     * Returns one shared empty array so callers and clear() methods of other messages avoid
     * allocating a new zero-length array each time.
     */
    public static RespOfGetUESTCLevelTestResultPage[] emptyArray() {
        // The first unsynchronized check skips the lock once the array exists. The second check
        // inside the lock stops two racing threads from each creating one.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetUESTCLevelTestResultPage[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetUESTCLevelTestResultPage setErrNo(int value) {
        this.errNo_ = value;
        // The bit is set even when value is 0, so setErrNo(0) makes hasErrNo() true and writeTo
        // emits field 1 with value 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        // Tests only the errNo bit. A stored 0 is ambiguous without it, because clearErrNo and an
        // unset field both leave errNo_ at 0.
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetUESTCLevelTestResultPage clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1 in two's complement, so the AND clears only bit 0 and leaves the other five
        // has-bits untouched.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetUESTCLevelTestResultPage setErrTips(String value) {
        // When PatchProxy.proxy reports isSupported, its result is cast and returned in place of
        // the body below; the local logic runs only otherwise.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55711);
        if (proxy.isSupported) {
            return (RespOfGetUESTCLevelTestResultPage) proxy.result;
        }
        // Null is rejected rather than stored, which keeps errTips_ non-null. equals and hashCode
        // call errTips_.equals and errTips_.hashCode directly and rely on that.
        if (value != null) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        // A null argument leaves both the field and its has-bit unchanged before throwing.
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetUESTCLevelTestResultPage clearErrTips() {
        // Resets to an empty string, not null, so the non-null rule for errTips_ still holds after
        // clearing. -3 is ~2 and drops only the errTips bit.
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getVocabularyLevel() {
        return this.vocabularyLevel_;
    }

    public RespOfGetUESTCLevelTestResultPage setVocabularyLevel(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55715);
        if (proxy.isSupported) {
            return (RespOfGetUESTCLevelTestResultPage) proxy.result;
        }
        if (value != null) {
            this.vocabularyLevel_ = value;
            // Bit 4 marks vocabularyLevel_ present. writeTo then emits it as field 3 even if the
            // string is empty.
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasVocabularyLevel() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetUESTCLevelTestResultPage clearVocabularyLevel() {
        this.vocabularyLevel_ = "";
        // -5 is ~4, so only the vocabularyLevel bit is cleared.
        this.bitField0_ &= -5;
        return this;
    }

    public int getFinalGrade() {
        return this.finalGrade_;
    }

    public RespOfGetUESTCLevelTestResultPage setFinalGrade(int value) {
        this.finalGrade_ = value;
        // Bit 8 governs whether field 6 is written and sized. As with errNo, a value of 0 still
        // counts as present.
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasFinalGrade() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfGetUESTCLevelTestResultPage clearFinalGrade() {
        this.finalGrade_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public long getPredictedLevel() {
        return this.predictedLevel_;
    }

    /**
     * predictedLevel_ is a long and goes out as int64 field 7. Its has-bit is 16, which
     * clearPredictedLevel removes with the mask -17 (~16).
     */
    public RespOfGetUESTCLevelTestResultPage setPredictedLevel(long value) {
        this.predictedLevel_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasPredictedLevel() {
        return (this.bitField0_ & 16) != 0;
    }

    public RespOfGetUESTCLevelTestResultPage clearPredictedLevel() {
        this.predictedLevel_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public long getSurpassUserPercent() {
        return this.surpassUserPercent_;
    }

    /**
     * Stored as a long and written as int64 field 8 under has-bit 32. No range is enforced here,
     * so any long is accepted.
     */
    public RespOfGetUESTCLevelTestResultPage setSurpassUserPercent(long value) {
        this.surpassUserPercent_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasSurpassUserPercent() {
        return (this.bitField0_ & 32) != 0;
    }

    public RespOfGetUESTCLevelTestResultPage clearSurpassUserPercent() {
        this.surpassUserPercent_ = 0;
        this.bitField0_ &= -33;
        return this;
    }

    /**
     * Runs clear() so every field starts at its default and all has-bits start at zero. A static
     * replacement answered through PatchProxy inside clear() would take over this step too.
     */
    public RespOfGetUESTCLevelTestResultPage() {
        clear();
    }

    /**
     * Resets every field to its default and drops all has-bits. The repeated fields become shared
     * empty arrays rather than null, and cachedSize = -1 marks the cached serialized size as
     * unknown. It returns this so a cleared instance can be reused for another merge.
     */
    public RespOfGetUESTCLevelTestResultPage clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55712);
        if (proxy.isSupported) {
            return (RespOfGetUESTCLevelTestResultPage) proxy.result;
        }
        // Zeroing bitField0_ first makes all six optional scalars absent at once; the value resets
        // after it only restore the defaults that the getters report.
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.vocabularyLevel_ = "";
        // The repeated fields are reset to empty arrays, not null. writeTo, computeSerializedSize
        // and mergeFrom also accept null, but clear() keeps them non-null.
        this.abilityDescs = WireFormatNano.EMPTY_STRING_ARRAY;
        this.jdGiftCard = null;
        this.finalGrade_ = 0;
        this.predictedLevel_ = 0;
        this.surpassUserPercent_ = 0;
        this.abilityResultDetails = AbilityResultDetails.emptyArray();
        this.feedbackSets = null;
        this.levelAbilityDescMap = UESTCLevelAbilityDesc.emptyArray();
        // -1 tells the nano runtime that any previously cached serialized size is stale after the
        // reset.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Two messages are equal only if each optional scalar matches in both its has-bit and its
     * value. A field explicitly set to 0 therefore differs from one never set, even though both
     * read back 0.
     */
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 55709);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfGetUESTCLevelTestResultPage)) {
            return false;
        }
        RespOfGetUESTCLevelTestResultPage other = (RespOfGetUESTCLevelTestResultPage) o;
        // Fields are compared in field-number order, and the first mismatch returns false. The
        // has-bit test comes before the value test for each field.
        if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || this.errNo_ != other.errNo_ || (this.bitField0_ & 2) != (other.bitField0_ & 2) || !this.errTips_.equals(other.errTips_) || (this.bitField0_ & 4) != (other.bitField0_ & 4) || !this.vocabularyLevel_.equals(other.vocabularyLevel_) || !InternalNano.equals(this.abilityDescs, other.abilityDescs)) {
            return false;
        }
        // A null nested message equals only another null. Otherwise comparison is delegated to the
        // nested message's own equals.
        JDGiftCard giftCard = this.jdGiftCard;
        if (giftCard == null) {
            if (other.jdGiftCard != null) {
                return false;
            }
        } else if (!giftCard.equals(other.jdGiftCard)) {
            return false;
        }
        // Continues the chain with fields 6 to 9, again pairing each has-bit with its value.
        if ((this.bitField0_ & 8) != (other.bitField0_ & 8) || this.finalGrade_ != other.finalGrade_ || (this.bitField0_ & 16) != (other.bitField0_ & 16) || this.predictedLevel_ != other.predictedLevel_ || (this.bitField0_ & 32) != (other.bitField0_ & 32) || this.surpassUserPercent_ != other.surpassUserPercent_ || !InternalNano.equals(this.abilityResultDetails, other.abilityResultDetails)) {
            return false;
        }
        ReportFeedbackSets reportFeedbackSets = this.feedbackSets;
        if (reportFeedbackSets == null) {
            if (other.feedbackSets != null) {
                return false;
            }
        } else if (!reportFeedbackSets.equals(other.feedbackSets)) {
            return false;
        }
        // The last repeated field decides the result once every earlier field has matched.
        return InternalNano.equals(this.levelAbilityDescMap, other.levelAbilityDescMap);
    }

    /**
     * Combines field values with the usual multiply-by-31 scheme, starting from the class name.
     * Has-bits are left out, so equal objects still share a hash: equals only adds stricter
     * checks.
     */
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55707);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Seeding with the class name's hash makes messages of different types with the same field
        // values hash differently.
        int result = getClass().getName().hashCode() + 527;
        int result2 = this.vocabularyLevel_.hashCode();
        int hashCode = InternalNano.hashCode(this.abilityDescs);
        JDGiftCard giftCard = this.jdGiftCard;
        // Each long is folded to an int by XORing its high 32 bits into its low 32 bits, the same
        // fold Long.hashCode uses. Null nested messages contribute 0.
        int result3 = (((((((((result * 31 + this.errNo_) * 31 + this.errTips_.hashCode()) * 31 + result2) * 31 + hashCode) * 31 + (giftCard == null ? 0 : giftCard.hashCode())) * 31 + this.finalGrade_) * 31 + (int) (this.predictedLevel_ ^ (this.predictedLevel_ >>> 32))) * 31 + (int) (this.surpassUserPercent_ ^ (this.surpassUserPercent_ >>> 32))) * 31 + InternalNano.hashCode(this.abilityResultDetails)) * 31;
        ReportFeedbackSets reportFeedbackSets = this.feedbackSets;
        // The trailing multiply by 31 in the previous line leaves room to add feedbackSets. The
        // levelAbilityDescMap hash comes last with no multiply after it.
        return ((result3 + (reportFeedbackSets == null ? 0 : reportFeedbackSets.hashCode())) * 31) + InternalNano.hashCode(this.levelAbilityDescMap);
    }

    /**
     * Emits fields in ascending field-number order. Optional scalars depend on their has-bit,
     * nested messages on being non-null, and repeated fields emit one tagged entry per non-null
     * element.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A supported PatchProxy result means the replacement has already done the writing, so the
        // method returns without emitting anything.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 55708).isSupported) {
            return;
        }
        // Has-bit 1 gates field 1. A cleared or never-set errNo writes nothing, so a reader sees
        // it as absent.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.vocabularyLevel_);
        }
        // A null or empty array writes nothing. Each element becomes its own field-4 entry, so the
        // repeated strings are not packed.
        String[] strArr = this.abilityDescs;
        if (strArr != null && strArr.length > 0) {
            int i = 0;
            while (true) {
                String[] strArr2 = this.abilityDescs;
                if (i >= strArr2.length) {
                    break;
                }
                String element = strArr2[i];
                // Null slots in the public array are skipped, not written as empty strings. A
                // reader therefore gets a shorter array than the one written.
                if (element != null) {
                    output.writeString(4, element);
                }
                i++;
            }
        }
        // The nested message is length-delimited under field 5. Null means nothing is written.
        JDGiftCard giftCard = this.jdGiftCard;
        if (giftCard != null) {
            output.writeMessage(5, giftCard);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(6, this.finalGrade_);
        }
        if ((this.bitField0_ & 16) != 0) {
            // int64 values go out as varints. A negative long takes the full ten-byte varint.
            output.writeInt64(7, this.predictedLevel_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeInt64(8, this.surpassUserPercent_);
        }
        AbilityResultDetails[] abilityResultDetailsArr = this.abilityResultDetails;
        if (abilityResultDetailsArr != null && abilityResultDetailsArr.length > 0) {
            int i2 = 0;
            while (true) {
                AbilityResultDetails[] abilityResultDetailsArr2 = this.abilityResultDetails;
                if (i2 >= abilityResultDetailsArr2.length) {
                    break;
                }
                AbilityResultDetails element2 = abilityResultDetailsArr2[i2];
                if (element2 != null) {
                    output.writeMessage(9, element2);
                }
                i2++;
            }
        }
        // Field 10 is written only when feedbackSets is non-null, matching the null check in
        // computeSerializedSize.
        ReportFeedbackSets reportFeedbackSets = this.feedbackSets;
        if (reportFeedbackSets != null) {
            output.writeMessage(10, reportFeedbackSets);
        }
        // Like the other repeated message field, each non-null element becomes a separate
        // length-delimited field-11 entry.
        UESTCLevelAbilityDesc[] levelDescs = this.levelAbilityDescMap;
        if (levelDescs != null && levelDescs.length > 0) {
            int i3 = 0;
            while (true) {
                UESTCLevelAbilityDesc[] currentLevelDescs = this.levelAbilityDescMap;
                if (i3 >= currentLevelDescs.length) {
                    break;
                }
                UESTCLevelAbilityDesc element3 = currentLevelDescs[i3];
                if (element3 != null) {
                    output.writeMessage(11, element3);
                }
                i3++;
            }
        }
        // The base class call comes last, after all known fields, so anything it writes follows
        // field 11.
        super.writeTo(output);
    }

    /**
     * Returns the exact byte count that writeTo produces, field by field under the same
     * conditions. A change to the field rules in one method must be mirrored in the other.
     */
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55710);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the base class contribution, then adds each known field that writeTo would
        // emit.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.vocabularyLevel_);
        }
        // Sums the payload sizes of the non-null strings, and counts them, so tags can be added in
        // one step afterwards.
        String[] strArr = this.abilityDescs;
        if (strArr != null && strArr.length > 0) {
            int count = 0;
            int dataCount = 0;
            int i = 0;
            while (true) {
                String[] strArr2 = this.abilityDescs;
                if (i >= strArr2.length) {
                    break;
                }
                String element = strArr2[i];
                if (element != null) {
                    count++;
                    dataCount += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
                i++;
            }
            // Each field-4 tag is the single byte 34 ((4 << 3) | 2), hence count * 1. For example,
            // two strings of 3 and 5 bytes give dataCount (1+3)+(1+5) = 10, plus 2 tag bytes, so
            // 12.
            size = size + dataCount + (count * 1);
        }
        JDGiftCard giftCard = this.jdGiftCard;
        if (giftCard != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, giftCard);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.finalGrade_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, this.predictedLevel_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, this.surpassUserPercent_);
        }
        AbilityResultDetails[] abilityResultDetailsArr = this.abilityResultDetails;
        if (abilityResultDetailsArr != null && abilityResultDetailsArr.length > 0) {
            int i2 = 0;
            while (true) {
                AbilityResultDetails[] abilityResultDetailsArr2 = this.abilityResultDetails;
                if (i2 >= abilityResultDetailsArr2.length) {
                    break;
                }
                AbilityResultDetails element2 = abilityResultDetailsArr2[i2];
                if (element2 != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(9, element2);
                }
                i2++;
            }
        }
        ReportFeedbackSets reportFeedbackSets = this.feedbackSets;
        if (reportFeedbackSets != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, reportFeedbackSets);
        }
        UESTCLevelAbilityDesc[] levelDescs = this.levelAbilityDescMap;
        // Returns early when the last repeated field has nothing to add. Otherwise the loop below
        // returns once it has passed every element.
        if (levelDescs == null || levelDescs.length <= 0) {
            return size;
        }
        int i3 = 0;
        while (true) {
            UESTCLevelAbilityDesc[] currentLevelDescs = this.levelAbilityDescMap;
            if (i3 >= currentLevelDescs.length) {
                return size;
            }
            UESTCLevelAbilityDesc element3 = currentLevelDescs[i3];
            if (element3 != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, element3);
            }
            i3++;
        }
    }

    /**
     * Reads tags until the end of the input, or until parseUnknownField reports it cannot
     * continue. It merges into the current state: scalars are overwritten, nested messages merge
     * into any existing instance, and repeated arrays are extended.
     */
    public RespOfGetUESTCLevelTestResultPage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55713);
        if (proxy.isSupported) {
            return (RespOfGetUESTCLevelTestResultPage) proxy.result;
        }
        while (true) {
            // readTag returns 0 at the end of the input. Each tag is the field number shifted left
            // by 3, ORed with the wire type.
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means there is no more input, so the accumulated message is returned.
                case 0:
                    return this;
                // 8 is field 1 with wire type 0 (varint): (1 << 3) | 0. A later occurrence of the
                // same tag overwrites the earlier value, so the last one wins.
                case 8:
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.vocabularyLevel_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    // 34 is field 4 with wire type 2. The nano helper counts how many consecutive
                    // entries carry this same tag, starting from the one just read, and the count
                    // is always at least 1.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    String[] strArr = this.abilityDescs;
                    int i2 = strArr == null ? 0 : strArr.length;
                    // The new array holds the old entries plus the incoming ones. For example, 2
                    // existing strings and 3 consecutive field-4 entries give a length of 5, with
                    // the new strings in slots 2 to 4.
                    String[] newArray = new String[(arrayLength + i2)];
                    // Old entries are kept in front, so repeated fields spread across several
                    // merges concatenate in arrival order.
                    if (i2 != 0) {
                        System.arraycopy(this.abilityDescs, 0, newArray, 0, i2);
                    }
                    // Every element but the last is followed by an input.readTag() call. The last is
                    // read without one, because the outer loop makes that call itself at the top
                    // of its next pass.
                    while (i2 < newArray.length - 1) {
                        newArray[i2] = input.readString();
                        input.readTag();
                        i2++;
                    }
                    // The final slot is filled without consuming a following tag, because the
                    // outer loop reads the next tag itself.
                    newArray[i2] = input.readString();
                    this.abilityDescs = newArray;
                    break;
                case 42:
                    // A second field-5 entry merges into the existing gift card instead of
                    // replacing it, field by field through JDGiftCard.mergeFrom.
                    if (this.jdGiftCard == null) {
                        this.jdGiftCard = new JDGiftCard();
                    }
                    input.readMessage(this.jdGiftCard);
                    break;
                case 48:
                    this.finalGrade_ = input.readInt32();
                    this.bitField0_ |= 8;
                    break;
                case 56:
                    this.predictedLevel_ = input.readInt64();
                    this.bitField0_ |= 16;
                    break;
                case 64:
                    this.surpassUserPercent_ = input.readInt64();
                    this.bitField0_ |= 32;
                    break;
                // 74 is field 9 with wire type 2. Each element is a fresh instance that
                // readMessage fills from its length-delimited bytes.
                case 74:
                    int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                    AbilityResultDetails[] abilityResultDetailsArr = this.abilityResultDetails;
                    int i4 = abilityResultDetailsArr == null ? 0 : abilityResultDetailsArr.length;
                    AbilityResultDetails[] newArray2 = new AbilityResultDetails[(arrayLength2 + i4)];
                    if (i4 != 0) {
                        System.arraycopy(this.abilityResultDetails, 0, newArray2, 0, i4);
                    }
                    // Same tag-skipping pattern as the strings: a readTag call after each element
                    // except the last steps over the repeated tag between consecutive entries.
                    while (i4 < newArray2.length - 1) {
                        newArray2[i4] = new AbilityResultDetails();
                        input.readMessage(newArray2[i4]);
                        input.readTag();
                        i4++;
                    }
                    newArray2[i4] = new AbilityResultDetails();
                    input.readMessage(newArray2[i4]);
                    this.abilityResultDetails = newArray2;
                    break;
                // 82 is field 10 with wire type 2. It reuses an existing feedbackSets so that
                // split occurrences merge.
                case 82:
                    if (this.feedbackSets == null) {
                        this.feedbackSets = new ReportFeedbackSets();
                    }
                    input.readMessage(this.feedbackSets);
                    break;
                // 90 is field 11 with wire type 2. Old elements are copied forward and new ones
                // appended, as for field 9.
                case 90:
                    int arrayLength3 = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                    UESTCLevelAbilityDesc[] levelDescs = this.levelAbilityDescMap;
                    int i = levelDescs == null ? 0 : levelDescs.length;
                    UESTCLevelAbilityDesc[] newArray3 = new UESTCLevelAbilityDesc[(arrayLength3 + i)];
                    if (i != 0) {
                        System.arraycopy(this.levelAbilityDescMap, 0, newArray3, 0, i);
                    }
                    while (i < newArray3.length - 1) {
                        newArray3[i] = new UESTCLevelAbilityDesc();
                        input.readMessage(newArray3[i]);
                        input.readTag();
                        i++;
                    }
                    newArray3[i] = new UESTCLevelAbilityDesc();
                    input.readMessage(newArray3[i]);
                    this.levelAbilityDescMap = newArray3;
                    break;
                // Unknown tags are handed to parseUnknownField. When it returns false, parsing
                // stops and returns this, which a message nested inside another relies on to
                // finish at its end tag.
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    /**
     * Builds a fresh, cleared instance and lets the nano runtime parse the whole byte array into
     * it. Malformed input surfaces as InvalidProtocolBufferNanoException.
     */
    public static RespOfGetUESTCLevelTestResultPage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Being static, it passes null for the instance and true for the static flag. A supported
        // PatchProxy result replaces the parse entirely.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 55716);
        if (proxy.isSupported) {
            return (RespOfGetUESTCLevelTestResultPage) proxy.result;
        }
        return MessageNano.mergeFrom(new RespOfGetUESTCLevelTestResultPage(), data);
    }

    /**
     * Parses from an existing stream position until readTag returns 0 or parseUnknownField returns
     * false.
     */
    public static RespOfGetUESTCLevelTestResultPage parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 55714);
        if (proxy.isSupported) {
            return (RespOfGetUESTCLevelTestResultPage) proxy.result;
        }
        // The new instance already has every default from the constructor's clear(), so only
        // fields present in the input differ from their defaults.
        return new RespOfGetUESTCLevelTestResultPage().mergeFrom(input);
    }

    /**
     * Nested message with four optional fields, tracked and serialized the same way as the outer
     * scalars. The outer message holds at most one of these in jdGiftCard, serialized as field 5.
     */
    public static final class JDGiftCard extends MessageNano {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static volatile JDGiftCard[] _emptyArray;
        /**
         * Has-bits: 1 id, 2 value, 4 redeemCode, 8 validDateInterval.
         */
        private int bitField0_;
        private String id_;
        private String redeemCode_;
        private String validDateInterval_;
        private int value_;

        /**
         * Same double-checked lazy creation as the outer emptyArray, using the same
         * LAZY_INIT_LOCK.
         */
        public static JDGiftCard[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JDGiftCard[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String getId() {
            return this.id_;
        }

        /**
         * Non-null strings only. A null argument throws after any PatchProxy check and leaves id_
         * and its bit unchanged.
         */
        public JDGiftCard setId(String value) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55705);
            if (proxy.isSupported) {
                return (JDGiftCard) proxy.result;
            }
            if (value != null) {
                this.id_ = value;
                this.bitField0_ |= 1;
                return this;
            }
            throw new NullPointerException();
        }

        public boolean hasId() {
            return (this.bitField0_ & 1) != 0;
        }

        public JDGiftCard clearId() {
            this.id_ = "";
            this.bitField0_ &= -2;
            return this;
        }

        public int getValue() {
            return this.value_;
        }

        /**
         * Sets has-bit 2 even for 0, so a zero value is still written as field 2.
         */
        public JDGiftCard setValue(int value) {
            this.value_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public boolean hasValue() {
            return (this.bitField0_ & 2) != 0;
        }

        /**
         * -3 is ~2, which clears only the value bit. The other three fields keep their presence.
         */
        public JDGiftCard clearValue() {
            this.value_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        public String getRedeemCode() {
            return this.redeemCode_;
        }

        /**
         * Same null rule as setId. Bit 4 marks redeemCode_ present for writeTo and equals.
         */
        public JDGiftCard setRedeemCode(String value) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55702);
            if (proxy.isSupported) {
                return (JDGiftCard) proxy.result;
            }
            if (value != null) {
                this.redeemCode_ = value;
                this.bitField0_ |= 4;
                return this;
            }
            throw new NullPointerException();
        }

        public boolean hasRedeemCode() {
            return (this.bitField0_ & 4) != 0;
        }

        public JDGiftCard clearRedeemCode() {
            this.redeemCode_ = "";
            this.bitField0_ &= -5;
            return this;
        }

        public String getValidDateInterval() {
            return this.validDateInterval_;
        }

        /**
         * Rejects null so that equals can call validDateInterval_.equals without a null check.
         */
        public JDGiftCard setValidDateInterval(String value) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55703);
            if (proxy.isSupported) {
                return (JDGiftCard) proxy.result;
            }
            if (value != null) {
                this.validDateInterval_ = value;
                this.bitField0_ |= 8;
                return this;
            }
            throw new NullPointerException();
        }

        public boolean hasValidDateInterval() {
            return (this.bitField0_ & 8) != 0;
        }

        public JDGiftCard clearValidDateInterval() {
            this.validDateInterval_ = "";
            this.bitField0_ &= -9;
            return this;
        }

        /**
         * Starts from defaults through clear(), the same as the outer constructor.
         */
        public JDGiftCard() {
            clear();
        }

        /**
         * Unlike the outer clear(), this one does not consult PatchProxy. It resets all four
         * fields, their has-bits and the cached size.
         */
        public JDGiftCard clear() {
            this.bitField0_ = 0;
            this.id_ = "";
            this.value_ = 0;
            this.redeemCode_ = "";
            this.validDateInterval_ = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Equal only when every field matches in both its has-bit and its value, so a field set to
         * "" differs from one never set.
         */
        public boolean equals(Object o) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 55700);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            if (o == this) {
                return true;
            }
            if (!(o instanceof JDGiftCard)) {
                return false;
            }
            JDGiftCard other = (JDGiftCard) o;
            // All eight checks must pass. Any difference in a has-bit or a value falls through to
            // false.
            if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.id_.equals(other.id_) && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.value_ == other.value_ && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.redeemCode_.equals(other.redeemCode_) && (this.bitField0_ & 8) == (other.bitField0_ & 8) && this.validDateInterval_.equals(other.validDateInterval_)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55698);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            return (((getClass().getName().hashCode() + 527) * 31 + this.id_.hashCode()) * 31 + this.value_) * 31 * 31 / 31 * 0 + ((((getClass().getName().hashCode() + 527) * 31 + this.id_.hashCode()) * 31 + this.value_) * 31 + this.redeemCode_.hashCode()) * 31 + this.validDateInterval_.hashCode();
        }

        /**
         * Emits up to four fields in field-number order, each gated by its has-bit, then lets the
         * base class write last.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 55699).isSupported) {
                return;
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.id_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(2, this.value_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.redeemCode_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeString(4, this.validDateInterval_);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo: the same four has-bit conditions and the same field numbers, added to
         * the base size.
         */
        public int computeSerializedSize() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55701);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.id_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.value_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.redeemCode_);
            }
            // The last field returns its total directly. If bit 8 is unset, the size built so far
            // is returned.
            if ((this.bitField0_ & 8) != 0) {
                return size + CodedOutputByteBufferNano.computeStringSize(4, this.validDateInterval_);
            }
            return size;
        }

        /**
         * Same loop as the outer mergeFrom, written as an if-chain: the last value read for each
         * field wins, and an unknown tag that parseUnknownField cannot skip ends the parse.
         */
        public JDGiftCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55704);
            if (proxy.isSupported) {
                return (JDGiftCard) proxy.result;
            }
            while (true) {
                int tag = input.readTag();
                // Tag 0 marks the end of the input, for example the end of the length limit set
                // around this nested message.
                if (tag == 0) {
                    return this;
                }
                // 10 = (1 << 3) | 2 (string id), 16 = (2 << 3) | 0 (varint value), 26 = (3 << 3) |
                // 2 (redeemCode), and 34 = (4 << 3) | 2 (validDateInterval).
                if (tag == 10) {
                    this.id_ = input.readString();
                    this.bitField0_ |= 1;
                } else if (tag == 16) {
                    this.value_ = input.readInt32();
                    this.bitField0_ |= 2;
                } else if (tag == 26) {
                    this.redeemCode_ = input.readString();
                    this.bitField0_ |= 4;
                } else if (tag != 34) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.validDateInterval_ = input.readString();
                    this.bitField0_ |= 8;
                }
            }
        }

        /**
         * Parses a standalone gift card from bytes into a new, cleared instance. Malformed data
         * throws InvalidProtocolBufferNanoException.
         */
        public static JDGiftCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 55706);
            if (proxy.isSupported) {
                return (JDGiftCard) proxy.result;
            }
            return MessageNano.mergeFrom(new JDGiftCard(), data);
        }

        /**
         * Reads a gift card from the current stream position into a new instance until the input
         * ends or parseUnknownField stops it.
         */
        public static JDGiftCard parseFrom(CodedInputByteBufferNano input) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 55697);
            if (proxy.isSupported) {
                return (JDGiftCard) proxy.result;
            }
            return new JDGiftCard().mergeFrom(input);
        }
    }
}
