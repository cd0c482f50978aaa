/*
 * Holds the reply for an oral-practice share page as a protobuf-nano message: eleven scalar or
 * string fields, three nested messages and a repeated list of comments. Each scalar or string
 * field is paired with a bit in bitField0_, which setters and mergeFrom raise and clear methods
 * drop. The bit decides whether writeTo and computeSerializedSize emit the field, and it also
 * takes part in equals. The nested messages and the comment array carry no bit; they count as
 * present when non-null or non-empty. The string setters and the whole-message methods first call
 * PatchProxy.proxy and, when its result reports isSupported, return that result instead of running
 * their own body.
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

public final class RespOfGetOralPracticeSharePage extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray; volatile so the double-checked lazy init
     * below publishes a fully built array to other threads.
     */
    private static volatile RespOfGetOralPracticeSharePage[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call in this class; the methods that make that call run
     * their own body only when the proxy result is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits, one per scalar or string field: 1 errNo, 2 errTips, 4 overPercent, 8
     * diggCount, 16 wordsDetailInfo, 32 shareTitle, 64 shareText, 128 userWxAvatar, 256 weakCount,
     * 512 userWxNickname, 1024 isUnderReview.
     */
    private int bitField0_;
    /**
     * Public and settable directly; clear resets it to the shared empty array, and writeTo and
     * computeSerializedSize skip any null entries inside it.
     */
    public RecommendComment[] comments;
    private int diggCount_;
    private int errNo_;
    private String errTips_;
    public OralPracticeExercise exercise;
    private int isUnderReview_;
    private float overPercent_;
    public SpokenScoreStruct scoreInfo;
    private String shareText_;
    private String shareTitle_;
    public AudioStruct sharerAudio;
    private String userWxAvatar_;
    private String userWxNickname_;
    private int weakCount_;
    private String wordsDetailInfo_;

    /**
     * Returns the same zero-length array on every call, built once under the library's lazy-init
     * lock, so callers must not rely on getting a fresh instance.
     */
    public static RespOfGetOralPracticeSharePage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Second null check inside the lock stops two threads that both saw null from each
                // creating an array.
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetOralPracticeSharePage[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return errNo_;
    }

    public RespOfGetOralPracticeSharePage setErrNo(int value) {
        // Setting the value always raises the presence bit, so even an explicit 0 is written to
        // the wire and compares unequal to an untouched message.
        errNo_ = value;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (bitField0_ & 1) != 0;
    }

    public RespOfGetOralPracticeSharePage clearErrNo() {
        errNo_ = 0;
        // Masking with 0xFFFFFFFE drops only bit 1 and leaves the other presence bits as they
        // were.
        bitField0_ = (bitField0_ & 0xFFFFFFFE) & 0xFFFFFFFF;
        return this;
    }

    public String getErrTips() {
        return errTips_;
    }

    public RespOfGetOralPracticeSharePage setErrTips(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55492);
        if (proxy.isSupported) {
            return (RespOfGetOralPracticeSharePage) proxy.result;
        }
        // Null is refused with a NullPointerException, so the string field keeps a non-null value,
        // which equals and hashCode depend on when they call methods on it directly.
        if (value != null) {
            errTips_ = value;
            bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (bitField0_ & 2) != 0;
    }

    public RespOfGetOralPracticeSharePage clearErrTips() {
        // Cleared strings go back to the empty string rather than null, for the same reason the
        // setter refuses null.
        errTips_ = "";
        bitField0_ = (bitField0_ & 0xFFFFFFFD) & 0xFFFFFFFF;
        return this;
    }

    public float getOverPercent() {
        return overPercent_;
    }

    public RespOfGetOralPracticeSharePage setOverPercent(float value) {
        // The float is stored as given; equals later compares it by bit pattern, not with ==.
        overPercent_ = value;
        bitField0_ |= 4;
        return this;
    }

    public boolean hasOverPercent() {
        return (bitField0_ & 4) != 0;
    }

    public RespOfGetOralPracticeSharePage clearOverPercent() {
        overPercent_ = 0.0f;
        // 0xFFFFFFFB drops only bit 4, the overPercent presence bit.
        bitField0_ = (bitField0_ & 0xFFFFFFFB) & 0xFFFFFFFF;
        return this;
    }

    public int getDiggCount() {
        return diggCount_;
    }

    public RespOfGetOralPracticeSharePage setDiggCount(int value) {
        diggCount_ = value;
        bitField0_ |= 8;
        return this;
    }

    public boolean hasDiggCount() {
        return (bitField0_ & 8) != 0;
    }

    public RespOfGetOralPracticeSharePage clearDiggCount() {
        diggCount_ = 0;
        bitField0_ = (bitField0_ & 0xFFFFFFF7) & 0xFFFFFFFF;
        return this;
    }

    public String getWordsDetailInfo() {
        return wordsDetailInfo_;
    }

    public RespOfGetOralPracticeSharePage setWordsDetailInfo(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55495);
        if (proxy.isSupported) {
            return (RespOfGetOralPracticeSharePage) proxy.result;
        }
        if (value != null) {
            wordsDetailInfo_ = value;
            // Bit 16 is what makes writeTo emit field 7; without it the string stays in memory but
            // is never serialized.
            bitField0_ |= 16;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasWordsDetailInfo() {
        return (bitField0_ & 16) != 0;
    }

    public RespOfGetOralPracticeSharePage clearWordsDetailInfo() {
        wordsDetailInfo_ = "";
        bitField0_ = (bitField0_ & 0xFFFFFFEF) & 0xFFFFFFFF;
        return this;
    }

    public String getShareTitle() {
        return shareTitle_;
    }

    public RespOfGetOralPracticeSharePage setShareTitle(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55488);
        if (proxy.isSupported) {
            return (RespOfGetOralPracticeSharePage) proxy.result;
        }
        if (value != null) {
            shareTitle_ = value;
            // Bit 32 gates field 9 in writeTo and computeSerializedSize.
            bitField0_ |= 32;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasShareTitle() {
        return (bitField0_ & 32) != 0;
    }

    public RespOfGetOralPracticeSharePage clearShareTitle() {
        shareTitle_ = "";
        bitField0_ = (bitField0_ & 0xFFFFFFDF) & 0xFFFFFFFF;
        return this;
    }

    public String getShareText() {
        return shareText_;
    }

    public RespOfGetOralPracticeSharePage setShareText(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55490);
        if (proxy.isSupported) {
            return (RespOfGetOralPracticeSharePage) proxy.result;
        }
        if (value != null) {
            shareText_ = value;
            // Bit 64 gates field 10 on the wire.
            bitField0_ |= 64;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasShareText() {
        return (bitField0_ & 64) != 0;
    }

    public RespOfGetOralPracticeSharePage clearShareText() {
        shareText_ = "";
        bitField0_ = (bitField0_ & 0xFFFFFFBF) & 0xFFFFFFFF;
        return this;
    }

    public String getUserWxAvatar() {
        return userWxAvatar_;
    }

    public RespOfGetOralPracticeSharePage setUserWxAvatar(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55489);
        if (proxy.isSupported) {
            return (RespOfGetOralPracticeSharePage) proxy.result;
        }
        if (value != null) {
            userWxAvatar_ = value;
            // Bit 128 gates field 11 on the wire.
            bitField0_ |= 128;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasUserWxAvatar() {
        return (bitField0_ & 128) != 0;
    }

    public RespOfGetOralPracticeSharePage clearUserWxAvatar() {
        userWxAvatar_ = "";
        bitField0_ = (bitField0_ & 0xFFFFFF7F) & 0xFFFFFFFF;
        return this;
    }

    public int getWeakCount() {
        return weakCount_;
    }

    public RespOfGetOralPracticeSharePage setWeakCount(int value) {
        weakCount_ = value;
        // Bit 256 gates field 12, written as an int32 varint.
        bitField0_ |= 256;
        return this;
    }

    public boolean hasWeakCount() {
        return (bitField0_ & 256) != 0;
    }

    public RespOfGetOralPracticeSharePage clearWeakCount() {
        weakCount_ = 0;
        bitField0_ = (bitField0_ & 0xFFFFFEFF) & 0xFFFFFFFF;
        return this;
    }

    public String getUserWxNickname() {
        return userWxNickname_;
    }

    public RespOfGetOralPracticeSharePage setUserWxNickname(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55491);
        if (proxy.isSupported) {
            return (RespOfGetOralPracticeSharePage) proxy.result;
        }
        if (value != null) {
            userWxNickname_ = value;
            // Bit 512 gates field 14 on the wire.
            bitField0_ |= 512;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasUserWxNickname() {
        return (bitField0_ & 512) != 0;
    }

    public RespOfGetOralPracticeSharePage clearUserWxNickname() {
        userWxNickname_ = "";
        bitField0_ = (bitField0_ & 0xFFFFFDFF) & 0xFFFFFFFF;
        return this;
    }

    public int getIsUnderReview() {
        return isUnderReview_;
    }

    public RespOfGetOralPracticeSharePage setIsUnderReview(int value) {
        isUnderReview_ = value;
        // Bit 1024 is the highest presence bit in use and gates field 15.
        bitField0_ |= 1024;
        return this;
    }

    public boolean hasIsUnderReview() {
        return (bitField0_ & 1024) != 0;
    }

    public RespOfGetOralPracticeSharePage clearIsUnderReview() {
        isUnderReview_ = 0;
        bitField0_ = (bitField0_ & 0xFFFFFBFF) & 0xFFFFFFFF;
        return this;
    }

    /**
     * Running clear here gives every string the empty value and comments the shared empty array,
     * so no field that equals or hashCode dereferences starts out null.
     */
    public RespOfGetOralPracticeSharePage() {
        clear();
    }

    public RespOfGetOralPracticeSharePage clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55487);
        if (proxy.isSupported) {
            return (RespOfGetOralPracticeSharePage) proxy.result;
        }
        // Zeroing bitField0_ marks every scalar and string field as absent, so a cleared message
        // serializes to nothing but what the superclass writes.
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        exercise = null;
        overPercent_ = 0.0f;
        diggCount_ = 0;
        scoreInfo = null;
        wordsDetailInfo_ = "";
        // Uses the shared empty array instead of null, so code that reads comments.length needs no
        // null check after a clear.
        comments = RecommendComment.emptyArray();
        shareTitle_ = "";
        shareText_ = "";
        userWxAvatar_ = "";
        weakCount_ = 0;
        sharerAudio = null;
        userWxNickname_ = "";
        isUnderReview_ = 0;
        // Resetting cachedSize to -1 marks any cached serialized size as stale, since the field
        // contents have just changed.
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 55494);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Same instance short-circuits to true before any field is compared.
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfGetOralPracticeSharePage)) {
            return false;
        }
        RespOfGetOralPracticeSharePage other = (RespOfGetOralPracticeSharePage) o;
        // Both the presence bit and the value must match: a message with setErrNo(0) and a fresh
        // one both hold 0, but their bit-1 values are 1 and 0, so they compare unequal.
        if (((bitField0_ & 1) == (other.bitField0_ & 1) && errNo_ == other.errNo_) && (bitField0_ & 2) == (other.bitField0_ & 2) && errTips_.equals(other.errTips_)) {
            OralPracticeExercise oralPracticeExercise = this.exercise;
            // Nested messages have no presence bit, so null on one side and non-null on the other
            // is treated as a difference.
            if (oralPracticeExercise == null) {
                if (other.exercise != null) {
                    return false;
                }
            } else if (!oralPracticeExercise.equals(other.exercise)) {
                return false;
            }
            // Float.floatToIntBits makes NaN equal to NaN and makes 0.0f differ from -0.0f, unlike
            // the == operator.
            if ((bitField0_ & 4) == (other.bitField0_ & 4) && Float.floatToIntBits(overPercent_) == Float.floatToIntBits(other.overPercent_) && (bitField0_ & 8) == (other.bitField0_ & 8) && diggCount_ == other.diggCount_) {
                SpokenScoreStruct spokenScoreStruct = this.scoreInfo;
                if (spokenScoreStruct == null) {
                    if (other.scoreInfo != null) {
                        return false;
                    }
                } else if (!spokenScoreStruct.equals(other.scoreInfo)) {
                    return false;
                }
                // InternalNano.equals compares the comment arrays entry by entry, so two distinct
                // arrays holding equal comments still match.
                if ((bitField0_ & 16) == (other.bitField0_ & 16) && wordsDetailInfo_.equals(other.wordsDetailInfo_) && InternalNano.equals(comments, other.comments) && (bitField0_ & 32) == (other.bitField0_ & 32) && shareTitle_.equals(other.shareTitle_) && (bitField0_ & 64) == (other.bitField0_ & 64) && shareText_.equals(other.shareText_) && (bitField0_ & 128) == (other.bitField0_ & 128) && userWxAvatar_.equals(other.userWxAvatar_) && (bitField0_ & 256) == (other.bitField0_ & 256) && weakCount_ == other.weakCount_) {
                    AudioStruct audioStruct = this.sharerAudio;
                    if (audioStruct == null) {
                        if (other.sharerAudio != null) {
                            return false;
                        }
                    } else if (!audioStruct.equals(other.sharerAudio)) {
                        return false;
                    }
                    // The last two presence bits and values decide the result once every earlier
                    // field has matched.
                    return (bitField0_ & 512) == (other.bitField0_ & 512) && userWxNickname_.equals(other.userWxNickname_) && (bitField0_ & 1024) == (other.bitField0_ & 1024) && isUnderReview_ == other.isUnderReview_;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55483);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the class name's hash and folds in each field with a multiplier of 31 in
        // declaration order; presence bits are left out, which stays consistent with equals
        // because equal messages always hold equal values.
        int hashCode = ((((((((((527 + (getClass().getName().hashCode())) * 31) + errNo_) * 31) + (errTips_.hashCode())) * 31) + (exercise == null ? 0 : exercise.hashCode())) * 31) + Float.floatToIntBits(overPercent_)) * 31) + diggCount_;
        SpokenScoreStruct spokenScoreStruct = scoreInfo;
        // Null nested messages contribute 0, mirroring the null handling in equals.
        int a2 = ((((((((((((((((hashCode * 31) + (spokenScoreStruct == null ? 0 : spokenScoreStruct.hashCode())) * 31) + (wordsDetailInfo_.hashCode())) * 31) + (InternalNano.hashCode(comments))) * 31) + (shareTitle_.hashCode())) * 31) + (shareText_.hashCode())) * 31) + (userWxAvatar_.hashCode())) * 31) + weakCount_) * 31) + (sharerAudio == null ? 0 : sharerAudio.hashCode())) * 31;
        int hashCode2 = userWxNickname_.hashCode();
        i = isUnderReview_;
        // The final fold adds the nickname hash and then isUnderReview, giving the same result for
        // any two messages that equals accepts.
        return ((a2 + hashCode2) * 31) + i;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 55484);
        if (proxy.isSupported) {
            return;
        }
        // Fields are written in ascending field-number order, 1 through 15, each guarded by the
        // same condition computeSerializedSize uses.
        if ((bitField0_ & 1) != 0) {
            output.writeInt32(1, errNo_);
        }
        if ((bitField0_ & 2) != 0) {
            output.writeString(2, errTips_);
        }
        OralPracticeExercise oralPracticeExercise = exercise;
        // Nested messages are written whenever non-null, with no presence bit to consult.
        if (oralPracticeExercise != null) {
            output.writeMessage(3, oralPracticeExercise);
        }
        if ((bitField0_ & 4) != 0) {
            output.writeFloat(4, overPercent_);
        }
        if ((bitField0_ & 8) != 0) {
            output.writeInt32(5, diggCount_);
        }
        SpokenScoreStruct spokenScoreStruct = scoreInfo;
        if (spokenScoreStruct != null) {
            output.writeMessage(6, spokenScoreStruct);
        }
        if ((bitField0_ & 16) != 0) {
            output.writeString(7, wordsDetailInfo_);
        }
        RecommendComment[] recommendCommentArr = comments;
        // Each non-null comment is written as its own field-8 entry; null entries are skipped and
        // an empty array writes nothing.
        if (recommendCommentArr != null && recommendCommentArr.length > 0) {
            int i = 0;
            while (true) {
                RecommendComment[] recommendCommentArr2 = comments;
                if (i >= recommendCommentArr2.length) {
                    break;
                }
                RecommendComment recommendComment = recommendCommentArr2[i];
                if (recommendComment != null) {
                    output.writeMessage(8, recommendComment);
                }
                i++;
            }
        }
        if ((bitField0_ & 32) != 0) {
            output.writeString(9, shareTitle_);
        }
        if ((bitField0_ & 64) != 0) {
            output.writeString(10, shareText_);
        }
        if ((bitField0_ & 128) != 0) {
            output.writeString(11, userWxAvatar_);
        }
        if ((bitField0_ & 256) != 0) {
            output.writeInt32(12, weakCount_);
        }
        AudioStruct audioStruct = sharerAudio;
        if (audioStruct != null) {
            output.writeMessage(13, audioStruct);
        }
        if ((bitField0_ & 512) != 0) {
            output.writeString(14, userWxNickname_);
        }
        if ((bitField0_ & 1024) != 0) {
            output.writeInt32(15, isUnderReview_);
        }
        // The superclass call comes after all own fields, so anything it adds follows field 15 in
        // the output.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55485);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Begins from the superclass size so the total matches what writeTo emits, including its
        // trailing superclass call.
        int size = super.computeSerializedSize();
        // Every condition below must stay identical to writeTo, because the computed size is what
        // a caller allocates before writing; a mismatch leaves the buffer too small or too large.
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, errNo_);
        }
        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, errTips_);
        }
        OralPracticeExercise oralPracticeExercise = exercise;
        if (oralPracticeExercise != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, oralPracticeExercise);
        }
        if ((bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(4, overPercent_);
        }
        if ((bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, diggCount_);
        }
        SpokenScoreStruct spokenScoreStruct = scoreInfo;
        if (spokenScoreStruct != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, spokenScoreStruct);
        }
        if ((bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, wordsDetailInfo_);
        }
        RecommendComment[] recommendCommentArr = comments;
        // Comment sizes are summed one entry at a time with tag 8, skipping null entries exactly
        // as writeTo does.
        if (recommendCommentArr != null && recommendCommentArr.length > 0) {
            int i = 0;
            while (true) {
                RecommendComment[] recommendCommentArr2 = comments;
                if (i >= recommendCommentArr2.length) {
                    break;
                }
                RecommendComment recommendComment = recommendCommentArr2[i];
                if (recommendComment != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(8, recommendComment);
                }
                i++;
            }
        }
        if ((bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(9, shareTitle_);
        }
        if ((bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(10, shareText_);
        }
        if ((bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(11, userWxAvatar_);
        }
        if ((bitField0_ & 256) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(12, weakCount_);
        }
        AudioStruct audioStruct = sharerAudio;
        if (audioStruct != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, audioStruct);
        }
        if ((bitField0_ & 512) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(14, userWxNickname_);
        }
        if ((bitField0_ & 1024) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(15, isUnderReview_);
        }
        // For a cleared message this is just the superclass size, since no presence bit is set and
        // every nested field is null.
        return size;
    }

    @Override
    public RespOfGetOralPracticeSharePage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55493);
        if (proxy.isSupported) {
            return (RespOfGetOralPracticeSharePage) proxy.result;
        }
        // Reads tags until the end of input or an unparseable unknown field; each tag is the field
        // number shifted left by three with the wire type in the low bits.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input is exhausted, so the fields read so far are returned.
                case 0:
                    return this;
                // Tag 8 is field 1 with wire type 0 (varint), as in 1<<3 | 0.
                case 8:
                    errNo_ = input.readInt32();
                    bitField0_ |= 1;
                    break;
                case 18:
                    errTips_ = input.readString();
                    bitField0_ |= 2;
                    break;
                case 26:
                    // An existing exercise is reused and merged into, so a second field-3 entry
                    // updates it instead of replacing it.
                    if (exercise == null) {
                        exercise = new OralPracticeExercise();
                    }
                    input.readMessage(exercise);
                    break;
                // Tag 37 is field 4 with wire type 5, a fixed 32-bit value: 4<<3 | 5 = 37.
                case 37:
                    overPercent_ = input.readFloat();
                    bitField0_ |= 4;
                    break;
                case 40:
                    diggCount_ = input.readInt32();
                    bitField0_ |= 8;
                    break;
                case 50:
                    // Same merge-into-existing rule as exercise, applied to field 6.
                    if (scoreInfo == null) {
                        scoreInfo = new SpokenScoreStruct();
                    }
                    input.readMessage(scoreInfo);
                    break;
                case 58:
                    wordsDetailInfo_ = input.readString();
                    bitField0_ |= 16;
                    break;
                case 66:
                    // Repeated comments: append the run of consecutive entries to the existing array
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                    // Trace: with 2 comments already held and 3 consecutive field-8 entries
                    // waiting, newArray gets length 5 and the first 2 slots are copied over.
                    int length = comments == null ? 0 : comments.length;
                    RecommendComment[] newArray = new RecommendComment[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(comments, 0, newArray, 0, length);
                    }
                    // The loop fills slots 2 and 3, and after each one reads the next tag, which
                    // is known to be another 66; the last slot is filled outside the loop without
                    // reading a tag, so the following loop pass sees the next field's tag.
                    while (length < newArray.length - 1) {
                        newArray[length] = new RecommendComment();
                        input.readMessage(newArray[length]);
                        input.readTag();
                        length++;
                    }
                    newArray[length] = new RecommendComment();
                    input.readMessage(newArray[length]);
                    // The merged array replaces the field only after every entry has been read, so
                    // earlier comments are kept and the new ones are appended.
                    comments = newArray;
                    break;
                // Tag 74 is field 9, length-delimited: 9<<3 | 2.
                case 74:
                    shareTitle_ = input.readString();
                    bitField0_ |= 32;
                    break;
                case 82:
                    shareText_ = input.readString();
                    bitField0_ |= 64;
                    break;
                case 90:
                    userWxAvatar_ = input.readString();
                    bitField0_ |= 128;
                    break;
                // Tag 96 is field 12 as a varint: 12<<3 | 0.
                case 96:
                    weakCount_ = input.readInt32();
                    bitField0_ |= 256;
                    break;
                case 106:
                    // Field 13 follows the same merge-into-existing rule as the other nested
                    // messages.
                    if (sharerAudio == null) {
                        sharerAudio = new AudioStruct();
                    }
                    input.readMessage(sharerAudio);
                    break;
                case 114:
                    userWxNickname_ = input.readString();
                    bitField0_ |= 512;
                    break;
                // Tag 120 is field 15 as a varint, the last field this switch knows by number.
                case 120:
                    isUnderReview_ = input.readInt32();
                    bitField0_ |= 1024;
                    break;
                default:
                    // Every unlisted tag goes to WireFormatNano.parseUnknownField. A false result stops the merge
                    // early, keeping every field read so far.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    /**
     * Builds a fresh message and fills it through MessageNano.mergeFrom, which reports malformed
     * bytes as InvalidProtocolBufferNanoException.
     */
    public static RespOfGetOralPracticeSharePage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 55482);
        if (proxy.isSupported) {
            return (RespOfGetOralPracticeSharePage) proxy.result;
        }
        return MessageNano.mergeFrom(new RespOfGetOralPracticeSharePage(), data);
    }

    /**
     * Builds a fresh message and reads from the given stream until mergeFrom returns, leaving the
     * stream positioned after whatever it consumed.
     */
    public static RespOfGetOralPracticeSharePage parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 55486);
        if (proxy.isSupported) {
            return (RespOfGetOralPracticeSharePage) proxy.result;
        }
        return new RespOfGetOralPracticeSharePage().mergeFrom(input);
    }
}
