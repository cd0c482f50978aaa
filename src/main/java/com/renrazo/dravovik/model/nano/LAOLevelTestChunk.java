/*
 * Holds one chunk of a level test as a protobuf nano message: a chunk type, an exercise group id
 * and index within the group, an optional scene video, a cover image URL, one exercise, Chinese
 * and English text, and a list of exercises. Scalar and string fields record presence in
 * bitField0_, one bit each from 0x1 to 0x20, and writeTo, computeSerializedSize and equals use
 * those bits; the two single sub-messages count as present when non-null. mergeFrom fills fields
 * from wire tags, writeTo and computeSerializedSize walk fields 1 to 9 in the same order, and
 * clear resets everything to defaults. The string setters, clear, equals, hashCode, serialization
 * and parse methods first call PatchProxy.proxy and return its result instead when it reports
 * isSupported.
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
import com.renrazo.dravovik.feed.proto.FeedItem;
import com.renrazo.dravovik.feed.proto.IntroVideo;

import java.io.IOException;

public final class LAOLevelTestChunk extends MessageNano {
    /**
     * Passed to each PatchProxy.proxy call below; the isSupported flag on the returned result
     * decides whether the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily and shared. It is volatile so a thread that sees it non-null outside the lock
     * also sees the finished array.
     */
    private static volatile LAOLevelTestChunk[] _emptyArray;
    /**
     * Presence bits: 0x1 chunkType, 0x2 exerciseGroupId, 0x4 exerciseInGroupIdx, 0x8 coverImgUrl,
     * 0x10 chineseText, 0x20 englishText. Getters return the stored value whether or not its bit
     * is set.
     */
    private int bitField0_;
    private int chunkType_;
    private long exerciseGroupId_;
    private int exerciseInGroupIdx_;
    /**
     * Has no presence bit; null means absent. mergeFrom merges repeated field-4 entries into the
     * existing instance.
     */
    public IntroVideo sceneVideo;
    private String coverImgUrl_;
    public FeedItem laoExercise;
    private String chineseText_;
    private String englishText_;
    /**
     * clear sets this to FeedItem's shared empty array. writeTo and computeSerializedSize skip a
     * null array and any null elements.
     */
    public FeedItem[] laoExercises;

    /**
     * Double-checked locking on InternalNano.LAZY_INIT_LOCK creates the array once; every later
     * call returns that same instance.
     */
    public static LAOLevelTestChunk[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LAOLevelTestChunk[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getChunkType() {
        return this.chunkType_;
    }

    public LAOLevelTestChunk setChunkType(int value) {
        this.chunkType_ = value;
        // The bit is set even when value is the default 0, so an explicit 0 is still written and
        // counts as present in equals.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasChunkType() {
        return (this.bitField0_ & 0x1) != 0;
    }

    public LAOLevelTestChunk clearChunkType() {
        this.chunkType_ = 0;
        // -2 is ~0x1, so only the chunkType bit is cleared and the other presence bits stay. The
        // clear methods below use the same pattern: -3 is ~0x2, -5 is ~0x4, -9 is ~0x8, -17 is
        // ~0x10 and -33 is ~0x20.
        this.bitField0_ &= -2;
        return this;
    }

    public long getExerciseGroupId() {
        return this.exerciseGroupId_;
    }

    public LAOLevelTestChunk setExerciseGroupId(long value) {
        this.exerciseGroupId_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasExerciseGroupId() {
        return (this.bitField0_ & 0x2) != 0;
    }

    public LAOLevelTestChunk clearExerciseGroupId() {
        this.exerciseGroupId_ = 0L;
        this.bitField0_ &= -3;
        return this;
    }

    public int getExerciseInGroupIdx() {
        return this.exerciseInGroupIdx_;
    }

    public LAOLevelTestChunk setExerciseInGroupIdx(int value) {
        this.exerciseInGroupIdx_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasExerciseInGroupIdx() {
        return (this.bitField0_ & 0x4) != 0;
    }

    public LAOLevelTestChunk clearExerciseInGroupIdx() {
        this.exerciseInGroupIdx_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public String getCoverImgUrl() {
        return this.coverImgUrl_;
    }

    public LAOLevelTestChunk setCoverImgUrl(String value) {
        // When a patch handles the call, its result is returned and the null check and field
        // update below do not run.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 47863);
        if (result.isSupported) {
            return (LAOLevelTestChunk) result.result;
        }
        // String fields may not hold null. clearCoverImgUrl is the way to reset this field to the
        // empty string.
        if (value == null) {
            throw new NullPointerException();
        }
        this.coverImgUrl_ = value;
        this.bitField0_ |= 0x8;
        return this;
    }

    public boolean hasCoverImgUrl() {
        return (this.bitField0_ & 0x8) != 0;
    }

    public LAOLevelTestChunk clearCoverImgUrl() {
        this.coverImgUrl_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getChineseText() {
        return this.chineseText_;
    }

    public LAOLevelTestChunk setChineseText(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 47857);
        if (result.isSupported) {
            return (LAOLevelTestChunk) result.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.chineseText_ = value;
        this.bitField0_ |= 0x10;
        return this;
    }

    public boolean hasChineseText() {
        return (this.bitField0_ & 0x10) != 0;
    }

    public LAOLevelTestChunk clearChineseText() {
        this.chineseText_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public String getEnglishText() {
        return this.englishText_;
    }

    public LAOLevelTestChunk setEnglishText(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 47862);
        if (result.isSupported) {
            return (LAOLevelTestChunk) result.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.englishText_ = value;
        this.bitField0_ |= 0x20;
        return this;
    }

    public boolean hasEnglishText() {
        return (this.bitField0_ & 0x20) != 0;
    }

    public LAOLevelTestChunk clearEnglishText() {
        this.englishText_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public LAOLevelTestChunk() {
        // clear is what gives the string fields their non-null starting value. equals and hashCode
        // call methods on those strings without null checks.
        this.clear();
    }

    public LAOLevelTestChunk clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47861);
        if (result.isSupported) {
            return (LAOLevelTestChunk) result.result;
        }
        this.bitField0_ = 0;
        this.chunkType_ = 0;
        this.exerciseGroupId_ = 0L;
        this.exerciseInGroupIdx_ = 0;
        this.sceneVideo = null;
        this.coverImgUrl_ = "";
        this.laoExercise = null;
        this.chineseText_ = "";
        this.englishText_ = "";
        this.laoExercises = FeedItem.emptyArray();
        // -1 marks the cached serialized size as unknown, so it is computed again after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 47858);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        if (o == this) {
            return true;
        } else if (!(o instanceof LAOLevelTestChunk)) {
            return false;
        } else {
            LAOLevelTestChunk other = (LAOLevelTestChunk) o;
            // Presence must match as well as value. A chunkType explicitly set to 0 differs from
            // an unset one, although both hold 0.
            if ((this.bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
                return false;
            }

            if (this.chunkType_ != other.chunkType_) {
                return false;
            }

            if ((this.bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
                return false;
            }

            if (this.exerciseGroupId_ != other.exerciseGroupId_) {
                return false;
            }

            if ((this.bitField0_ & 0x4) != (other.bitField0_ & 0x4)) {
                return false;
            }

            if (this.exerciseInGroupIdx_ != other.exerciseInGroupIdx_) {
                return false;
            }

            // Sub-messages have no presence bit, so null on one side must be matched by null on
            // the other.
            if (this.sceneVideo == null) {
                if (other.sceneVideo != null) {
                    return false;
                }
            } else if (!this.sceneVideo.equals(other.sceneVideo)) {
                return false;
            }

            if ((this.bitField0_ & 0x8) != (other.bitField0_ & 0x8)) {
                return false;
            }

            if (!this.coverImgUrl_.equals(other.coverImgUrl_)) {
                return false;
            }

            if (this.laoExercise == null) {
                if (other.laoExercise != null) {
                    return false;
                }
            } else if (!this.laoExercise.equals(other.laoExercise)) {
                return false;
            }

            if ((this.bitField0_ & 0x10) != (other.bitField0_ & 0x10)) {
                return false;
            }

            if (!this.chineseText_.equals(other.chineseText_)) {
                return false;
            }

            if ((this.bitField0_ & 0x20) != (other.bitField0_ & 0x20)) {
                return false;
            }

            if (!this.englishText_.equals(other.englishText_)) {
                return false;
            }

            // The repeated list is compared last through the InternalNano helper.
            return InternalNano.equals(this.laoExercises, other.laoExercises);
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47855);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        int hash = 17;
        // The class name is mixed in first, so other message types whose fields hold equal values
        // still hash differently.
        hash = 31 * hash + this.getClass().getName().hashCode();
        // Presence bits are not hashed. This keeps hashCode consistent with equals, because equals
        // also requires equal values.
        hash = 31 * hash + this.chunkType_;
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves. For 1L << 32 the XOR
        // is 0x1_0000_0001, which casts to 1.
        hash = 31 * hash + (int) (this.exerciseGroupId_ ^ this.exerciseGroupId_ >>> 32);
        hash = 31 * hash + this.exerciseInGroupIdx_;
        hash = 31 * hash + (this.sceneVideo == null ? 0 : this.sceneVideo.hashCode());
        hash = 31 * hash + this.coverImgUrl_.hashCode();
        hash = 31 * hash + (this.laoExercise == null ? 0 : this.laoExercise.hashCode());
        hash = 31 * hash + this.chineseText_.hashCode();
        hash = 31 * hash + this.englishText_.hashCode();
        hash = 31 * hash + InternalNano.hashCode(this.laoExercises);
        return hash;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 47856).isSupported) {
            return;
        }

        // Each field goes out under a tag built from field number and wire type.
        // computeSerializedSize checks the same conditions in the same order, so a change here
        // must be mirrored there.
        if ((this.bitField0_ & 0x1) != 0) {
            output.writeInt32(1, this.chunkType_);
        }

        if ((this.bitField0_ & 0x2) != 0) {
            output.writeInt64(2, this.exerciseGroupId_);
        }

        if ((this.bitField0_ & 0x4) != 0) {
            output.writeInt32(3, this.exerciseInGroupIdx_);
        }

        if (this.sceneVideo != null) {
            output.writeMessage(4, this.sceneVideo);
        }

        if ((this.bitField0_ & 0x8) != 0) {
            output.writeString(5, this.coverImgUrl_);
        }

        if (this.laoExercise != null) {
            output.writeMessage(6, this.laoExercise);
        }

        if ((this.bitField0_ & 0x10) != 0) {
            output.writeString(7, this.chineseText_);
        }

        if ((this.bitField0_ & 0x20) != 0) {
            output.writeString(8, this.englishText_);
        }

        // Each non-null element is written as its own field-9 entry, which is the form that the
        // tag-74 case in mergeFrom reads back.
        if (this.laoExercises != null && this.laoExercises.length > 0) {
            for (int i = 0; i < this.laoExercises.length; ++i) {
                FeedItem exercise = this.laoExercises[i];
                if (exercise != null) {
                    output.writeMessage(9, exercise);
                }
            }
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47859);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // Starts from the base class size, then adds each field under the same condition writeTo
        // uses to write it.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.chunkType_);
        }

        if ((this.bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.exerciseGroupId_);
        }

        if ((this.bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.exerciseInGroupIdx_);
        }

        if (this.sceneVideo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.sceneVideo);
        }

        if ((this.bitField0_ & 0x8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.coverImgUrl_);
        }

        if (this.laoExercise != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.laoExercise);
        }

        if ((this.bitField0_ & 0x10) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.chineseText_);
        }

        if ((this.bitField0_ & 0x20) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.englishText_);
        }

        if (this.laoExercises != null && this.laoExercises.length > 0) {
            for (int i = 0; i < this.laoExercises.length; ++i) {
                FeedItem exercise = this.laoExercises[i];
                if (exercise != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(9, exercise);
                }
            }
        }

        return size;
    }

    @Override
    public LAOLevelTestChunk mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 47864);
        if (result.isSupported) {
            return (LAOLevelTestChunk) result.result;
        }

        // Each tag is field number << 3 | wire type. For example, 8 is field 1 as a varint and 34
        // is field 4 length-delimited. Tag 0 means the input is exhausted.
        while (true) {
            int tag = input.readTag();
            int value;
            int i;

            switch (tag) {
                case 0:
                    return this;
                case 8:
                    value = input.readInt32();
                    // Only known chunk types 0..4 are accepted
                    if (value != 0 && value != 1 && value != 2 && value != 3 && value != 4) {
                        // The rejected value is dropped. chunkType_ and its bit keep whatever they
                        // held before, and the value is not kept anywhere else.
                        break;
                    }

                    this.chunkType_ = value;
                    this.bitField0_ |= 0x1;
                    break;
                case 16:
                    // A later occurrence of a scalar field overwrites the earlier one and sets its
                    // bit again.
                    this.exerciseGroupId_ = input.readInt64();
                    this.bitField0_ |= 0x2;
                    break;
                case 24:
                    this.exerciseInGroupIdx_ = input.readInt32();
                    this.bitField0_ |= 0x4;
                    break;
                case 34:
                    // A repeated field-4 entry merges into the IntroVideo already held instead of
                    // replacing it.
                    if (this.sceneVideo == null) {
                        this.sceneVideo = new IntroVideo();
                    }

                    input.readMessage(this.sceneVideo);
                    break;
                case 42:
                    this.coverImgUrl_ = input.readString();
                    this.bitField0_ |= 0x8;
                    break;
                case 50:
                    if (this.laoExercise == null) {
                        this.laoExercise = new FeedItem();
                    }

                    input.readMessage(this.laoExercise);
                    break;
                case 58:
                    this.chineseText_ = input.readString();
                    this.bitField0_ |= 0x10;
                    break;
                case 66:
                    this.englishText_ = input.readString();
                    this.bitField0_ |= 0x20;
                    break;
                case 74:
                    // Counts how many consecutive field-9 entries follow, starting with this one,
                    // so that all of them fit into one new array.
                    value = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                    // New entries are appended after those already held. With 2 existing and 3
                    // counted, the array has 5 slots and indices 2 to 4 are filled.
                    i = this.laoExercises == null ? 0 : this.laoExercises.length;
                    FeedItem[] exercises = new FeedItem[i + value];
                    if (i != 0) {
                        System.arraycopy(this.laoExercises, 0, exercises, 0, i);
                    }

                    // Each pass reads one message and then the next entry's tag, which the count
                    // above showed to be 74.
                    while (i < exercises.length - 1) {
                        exercises[i] = new FeedItem();
                        input.readMessage(exercises[i]);
                        input.readTag();
                        ++i;
                    }

                    // The last counted element is read outside the loop. The loop's extra
                    // input.readTag() call is made only between elements.
                    exercises[i] = new FeedItem();
                    input.readMessage(exercises[i]);
                    this.laoExercises = exercises;
                    break;
                default:
                    // Fields not listed above are skipped. The loop returns when the helper
                    // reports that parsing should stop.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh message. Malformed data surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static LAOLevelTestChunk parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 47865);
        return result.isSupported ? (LAOLevelTestChunk) result.result : MessageNano.mergeFrom(new LAOLevelTestChunk(), data);
    }

    public static LAOLevelTestChunk parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 47860);
        // Reads from an already positioned stream into a fresh message, stopping where mergeFrom
        // returns.
        return result.isSupported ? (LAOLevelTestChunk) result.result : (new LAOLevelTestChunk()).mergeFrom(input);
    }
}
