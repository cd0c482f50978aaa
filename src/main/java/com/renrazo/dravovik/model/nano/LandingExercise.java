/*
 * Holds a protobuf nano message with two nested messages and three optional scalars, and converts
 * it to and from the wire format. The nested messages are a FeedItem as field 1 and an IntroVideo
 * as field 4; the scalars are a bool (field 2) and two int32 values (fields 3 and 5). The scalars
 * track presence in bitField0_ bits 0x1, 0x2 and 0x4, which setters and mergeFrom set and the
 * clear methods remove. The nested messages are present whenever their public fields are non-null.
 * writeTo and computeSerializedSize walk fields 1 to 5 under the same presence tests, so the
 * computed size matches the written bytes. Most methods first ask PatchProxy.proxy and return its
 * result when it reports isSupported.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.dravovik.feed.proto.FeedItem;
import com.renrazo.dravovik.feed.proto.IntroVideo;

import java.io.IOException;

public final class LandingExercise extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array, built once by emptyArray; volatile so its publication is seen by
     * other threads.
     */
    private static volatile LandingExercise[] _emptyArray;
    /**
     * Bit 0x1 marks needCountCorrect_, 0x2 testRoundId_ and 0x4 exerciseTestLevel_; unset fields
     * still hold their defaults.
     */
    private int bitField0_;
    private boolean needCountCorrect_ = false;
    private int testRoundId_ = 0;
    /**
     * Field 1; null means absent, and it is written only when non-null.
     */
    public FeedItem exerciseData = null;
    /**
     * Field 4; null means absent, and it is written only when non-null.
     */
    public IntroVideo beginIntroVideo = null;
    /**
     * Declared after the nested messages but tracked by bit 0x4 and written last, as field 5.
     */
    private int exerciseTestLevel_ = 0;

    /**
     * Double-checked locking: the inner test stops two threads that both saw null from each
     * building an array.
     */
    public static LandingExercise[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LandingExercise[0];
                }
            }
        }
        return _emptyArray;
    }

    public boolean getNeedCountCorrect() {
        return needCountCorrect_;
    }

    /**
     * Setting false still marks the field present, so writeTo emits it.
     */
    public LandingExercise setNeedCountCorrect(boolean value) {
        needCountCorrect_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasNeedCountCorrect() {
        return (bitField0_ & 0x1) != 0;
    }

    public LandingExercise clearNeedCountCorrect() {
        needCountCorrect_ = false;
        // -0x2 clears bit 0 only and leaves the other presence bits as they were.
        bitField0_ &= -0x2;
        return this;
    }

    public int getTestRoundId() {
        return testRoundId_;
    }

    public LandingExercise setTestRoundId(int value) {
        testRoundId_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasTestRoundId() {
        return (bitField0_ & 0x2) != 0;
    }

    public LandingExercise clearTestRoundId() {
        testRoundId_ = 0;
        // -0x3 clears bit 1 only, e.g. 0b111 & -0x3 = 0b101.
        bitField0_ &= -0x3;
        return this;
    }

    public int getExerciseTestLevel() {
        return exerciseTestLevel_;
    }

    public LandingExercise setExerciseTestLevel(int value) {
        exerciseTestLevel_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasExerciseTestLevel() {
        return (bitField0_ & 0x4) != 0;
    }

    public LandingExercise clearExerciseTestLevel() {
        exerciseTestLevel_ = 0;
        bitField0_ &= -0x5;
        // -0x5 clears bit 2 only, e.g. 0b111 & -0x5 = 0b011.
        return this;
    }

    public LandingExercise() {
        clear();
    }

    public LandingExercise clear() {
        bitField0_ = 0;
        exerciseData = null;
        needCountCorrect_ = false;
        testRoundId_ = 0;
        beginIntroVideo = null;
        exerciseTestLevel_ = 0;
        // -1 marks the cached serialized size as unknown so it is recomputed on the next request.
        cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 47894);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }

        if (o == this) {
            return true;
        } else {
            if (!(o instanceof LandingExercise)) {
                return false;
            }
            LandingExercise other = (LandingExercise) o;
            // Nested messages compare by null-ness first, then by their own equals.
            if (exerciseData == null) {
                if (other.exerciseData != null) {
                    return false;
                }
            } else if (!exerciseData.equals(other.exerciseData))
                return false;

            // Scalars must match in both presence bit and value. For example, needCountCorrect_
            // explicitly set to false and never set are unequal, though both read false.
            if ((bitField0_ & 1) == (other.bitField0_ & 1) && needCountCorrect_ == other.needCountCorrect_) {
                if ((bitField0_ & 2) == (other.bitField0_ & 2) && testRoundId_ == other.testRoundId_) {
                    if (beginIntroVideo == null) {
                        if (other.beginIntroVideo != null) {
                            return false;
                        }
                    } else if (!beginIntroVideo.equals(other.beginIntroVideo))
                        return false;


                    return (bitField0_ & 4) == (other.bitField0_ & 4) && exerciseTestLevel_ == other.exerciseTestLevel_;
                } else
                    return false;
            }

            // Reached when the needCountCorrect_ bit or value differs.
            return false;
        }

    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47892);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }

        // 527 is 17 * 31, the seed that each later field is added to before another * 31.
        int classHash = (getClass().getName().hashCode() + 527) * 31;
        int dataHash;
        if (exerciseData == null) {
            dataHash = 0;
        } else {
            dataHash = exerciseData.hashCode();
        }

        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Fields fold in
        // as hash * 31 + fieldHash in field order 1 to 5, and presence bits are left out.
        int partialHash = (((classHash + dataHash) * 31 + (needCountCorrect_ ? 1231 : 1237)) * 31 + testRoundId_) * 31;

        int videoHash = beginIntroVideo == null ? 0 : beginIntroVideo.hashCode();

        return ((partialHash + videoHash) * 31 + exerciseTestLevel_);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 47893).isSupported) {
            return;
        }

        if (exerciseData != null) {
            // The nested message is written length-prefixed under field 1.
            output.writeMessage(1, exerciseData);
        }

        if ((1 & bitField0_) != 0) {
            // A bool is written as a one-byte varint, 1 or 0.
            output.writeBool(2, needCountCorrect_);
        }

        if ((bitField0_ & 2) != 0) {
            output.writeInt32(3, testRoundId_);
        }

        if (beginIntroVideo != null) {
            output.writeMessage(4, beginIntroVideo);
        }

        if ((bitField0_ & 4) != 0) {
            output.writeInt32(5, exerciseTestLevel_);
        }

        // Whatever the base class writes follows the declared fields.
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47895);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }

        // Starts from the base class's size; each addition below mirrors a test in writeTo.
        int size = super.computeSerializedSize();

        if (exerciseData != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, exerciseData);
        }

        if ((bitField0_ & 1) != 0) {
            // This adds 2 bytes: one for tag 16, which fits in a single varint byte, and one for
            // the value.
            size += CodedOutputByteBufferNano.computeBoolSize(2, needCountCorrect_);
        }

        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, testRoundId_);
        }

        if (beginIntroVideo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, beginIntroVideo);
        }

        if ((bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, exerciseTestLevel_);
        }

        return size;
    }

    public LandingExercise mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 47896);
        if (proxy.isSupported) {
            return (LandingExercise) proxy.result;
        }

        while (true) {
            // readTag returns 0 at end of input, which ends the merge in case 0.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 << 3 | wire type 2 (length-delimited). An existing
                // exerciseData is merged into rather than replaced, so repeated occurrences
                // combine.
                case 10:
                    if (exerciseData == null) {
                        exerciseData = new FeedItem();
                    }

                    input.readMessage(exerciseData);
                    break;
                // Tag 16 is field 2 << 3 | wire type 0 (varint).
                case 16:
                    needCountCorrect_ = input.readBool();
                    bitField0_ |= 0x1;
                    break;
                // Tag 24 is field 3 << 3 | wire type 0 (varint); a later occurrence overwrites an
                // earlier one.
                case 24:
                    testRoundId_ = input.readInt32();
                    bitField0_ |= 0x2;
                    break;
                // Tag 34 is field 4 << 3 | wire type 2. As with field 1, an existing
                // beginIntroVideo receives the merge.
                case 34:
                    if (beginIntroVideo == null) {
                        beginIntroVideo = new IntroVideo();
                    }

                    input.readMessage(beginIntroVideo);
                    break;
                // Tag 40 is field 5 << 3 | wire type 0 (varint).
                case 40:
                    exerciseTestLevel_ = input.readInt32();
                    bitField0_ |= 0x4;
                    break;
                // Other tags go to WireFormatNano.parseUnknownField. A false result ends the merge, and true keeps
                // the loop reading.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    public static LandingExercise parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 47897);
        // MessageNano.mergeFrom fills a fresh instance from the whole array and reports malformed
        // bytes as InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (LandingExercise) proxy.result : MessageNano.mergeFrom(new LandingExercise(), data);
    }

    public static LandingExercise parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 47898);
        // Parses from the stream's current position into a fresh instance until readTag returns 0
        // or an unknown field stops the merge.
        return (LandingExercise) (proxy.isSupported ? proxy.result : (new LandingExercise()).mergeFrom(input));
    }
}
