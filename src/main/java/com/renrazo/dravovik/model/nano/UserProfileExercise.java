/*
 * Describes a profile-collection exercise as a protobuf nano message: an optional title and
 * collect type tracked by has-bits, an optional video message, and two repeated lists of
 * CollectProfileOption. Repeated lists start as the shared empty array and grow in mergeFrom by
 * copying into a larger array for each run of matching tags. writeTo and computeSerializedSize
 * walk fields 1 to 5 in the same order with the same presence and null-element tests. The setters
 * for title and collectType, clear, equals, hashCode, serialization and parsing first call
 * PatchProxy.proxy and return its result when it reports isSupported.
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
import com.renrazo.dravovik.feed.proto.IntroVideo;

import java.io.IOException;

public final class UserProfileExercise extends MessageNano {
    /**
     * Zero-length array shared by every caller. volatile lets emptyArray's unlocked check see it
     * fully built.
     */
    private static volatile UserProfileExercise[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 marks title_ as set and bit 2 marks collectType_.
     */
    private int bitField0_;
    private int collectType_;
    /**
     * Field 2 elements. Never null after clear, and null entries are skipped when writing and
     * sizing.
     */
    public CollectProfileOption[] options;
    /**
     * Field 5 elements, handled like options.
     */
    public CollectProfileOption[] subOptions;
    /**
     * Kept non-null: clear and clearTitle store "" and setTitle rejects null, because equals and
     * hashCode call methods on it directly.
     */
    private String title_;
    public IntroVideo video;

    public static UserProfileExercise[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserProfileExercise[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Null is refused with NullPointerException before any state changes, so title_ and its
     * has-bit stay consistent.
     */
    public UserProfileExercise setTitle(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 59890);
        if (proxy.isSupported) {
            return (UserProfileExercise) proxy.result;
        }
        if (str != null) {
            this.title_ = str;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public UserProfileExercise clearTitle() {
        // Resets to "" rather than null so equals and hashCode can still dereference title_.
        this.title_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public int getCollectType() {
        return this.collectType_;
    }

    public UserProfileExercise setCollectType(int collectType) {
        // Raises bit 2 even for 0, so an explicit 0 is still written as field 4.
        this.collectType_ = collectType;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasCollectType() {
        return (this.bitField0_ & 2) != 0;
    }

    public UserProfileExercise clearCollectType() {
        this.collectType_ = 0;
        // -3 is ~2, so only the collectType_ has-bit is lowered.
        this.bitField0_ &= -3;
        return this;
    }

    public UserProfileExercise() {
        clear();
    }

    public UserProfileExercise clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59889);
        if (proxy.isSupported) {
            return (UserProfileExercise) proxy.result;
        }
        this.bitField0_ = 0;
        this.title_ = "";
        // Both lists start as the shared empty array, so writers and mergeFrom see length 0
        // instead of null.
        this.options = CollectProfileOption.emptyArray();
        this.video = null;
        this.collectType_ = 0;
        this.subOptions = CollectProfileOption.emptyArray();
        // -1 marks the cached size as unknown so it is recomputed.
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 59884);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UserProfileExercise)) {
            return false;
        }
        UserProfileExercise userProfileExercise = (UserProfileExercise) obj;
        // Arrays are compared element by element through InternalNano.equals, together with the
        // title has-bit and value.
        if ((this.bitField0_ & 1) == (userProfileExercise.bitField0_ & 1) && this.title_.equals(userProfileExercise.title_) && InternalNano.equals(this.options, userProfileExercise.options)) {
            if (this.video == null) {
                if (userProfileExercise.video != null) {
                    return false;
                }
            } else if (!this.video.equals(userProfileExercise.video)) {
                return false;
            }
            // collectType_ must match in both its has-bit and its value.
            if ((this.bitField0_ & 2) == (userProfileExercise.bitField0_ & 2) && this.collectType_ == userProfileExercise.collectType_ && InternalNano.equals(this.subOptions, userProfileExercise.subOptions)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59882);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Seeds with 527 = 17 * 31 and folds each field with * 31, using 0 for a null video.
        // Has-bits are left out, which keeps equal objects hashing equally.
        int hash = ((((((((527 + getClass().getName().hashCode()) * 31) + this.title_.hashCode()) * 31) + InternalNano.hashCode(this.options)) * 31) + (this.video == null ? 0 : this.video.hashCode())) * 31) + this.collectType_;
        return (hash * 31) + InternalNano.hashCode(this.subOptions);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 59883).isSupported) {
            int i;
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.title_);
            }
            // Each non-null element is written as its own length-delimited field 2 entry. Null
            // slots are skipped without a gap marker.
            if (this.options != null && this.options.length > 0) {
                for (i = 0; i < this.options.length; i++) {
                    CollectProfileOption collectProfileOption = this.options[i];
                    if (collectProfileOption != null) {
                        output.writeMessage(2, collectProfileOption);
                    }
                }
            }
            if (this.video != null) {
                output.writeMessage(3, this.video);
            }
            if ((this.bitField0_ & 2) != 0) {
                // Field 4 is written as a varint only when its has-bit is set.
                output.writeInt32(4, this.collectType_);
            }
            if (this.subOptions != null && this.subOptions.length > 0) {
                for (i = 0; i < this.subOptions.length; i++) {
                    CollectProfileOption collectProfileOption2 = this.subOptions[i];
                    if (collectProfileOption2 != null) {
                        output.writeMessage(5, collectProfileOption2);
                    }
                }
            }
            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59885);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Mirrors writeTo field by field, skipping the same null elements, so the computed size
        // matches the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if (this.options != null && this.options.length > 0) {
            for (int i = 0; i < this.options.length; i++) {
                CollectProfileOption collectProfileOption = this.options[i];
                if (collectProfileOption != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, collectProfileOption);
                }
            }
        }
        if (this.video != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, this.video);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, this.collectType_);
        }
        // An empty or null subOptions adds nothing, so the size so far is returned.
        if (this.subOptions == null || this.subOptions.length <= 0) {
            return computeSerializedSize;
        }
        for (int i2 = 0; i2 < this.subOptions.length; i2++) {
            CollectProfileOption collectProfileOption2 = this.subOptions[i2];
            if (collectProfileOption2 != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(5, collectProfileOption2);
            }
        }
        return computeSerializedSize;
    }

    public UserProfileExercise mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 59886);
        if (proxy.isSupported) {
            return (UserProfileExercise) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            int index;
            int value;
            // Tag 0 marks end of input and returns normally.
            if (tag != 0) {
                // Tags are field << 3 | wire type: 10, 18, 26 and 42 are fields 1, 2, 3 and 5
                // length-delimited, and 32 is field 4 varint.
                if (tag == 10) {
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    // Counts the run of consecutive tag-18 entries starting at the current one,
                    // and this run sets how much the array grows.
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    if (this.options == null) {
                        index = 0;
                    } else {
                        index = this.options.length;
                    }
                    // New elements are appended after the existing ones. For example, 2 existing
                    // options and a run of 3 give an array of 5: indexes 2 and 3 are read in the
                    // loop, and index 4 is read after it.
                    CollectProfileOption[] collectProfileOptionArr = new CollectProfileOption[(count + index)];
                    if (index != 0) {
                        System.arraycopy(this.options, 0, collectProfileOptionArr, 0, index);
                    }
                    // input.readTag() between elements consumes the tag in front of the next element of
                    // the run. It is not called after the last element, so the tag that follows
                    // the run is left for the loop head.
                    while (index < collectProfileOptionArr.length - 1) {
                        collectProfileOptionArr[index] = new CollectProfileOption();
                        input.readMessage(collectProfileOptionArr[index]);
                        input.readTag();
                        index++;
                    }
                    collectProfileOptionArr[index] = new CollectProfileOption();
                    input.readMessage(collectProfileOptionArr[index]);
                    this.options = collectProfileOptionArr;
                } else if (tag == 26) {
                    // An existing video is reused, so repeated field 3 data merges into it.
                    if (this.video == null) {
                        this.video = new IntroVideo();
                    }
                    input.readMessage(this.video);
                } else if (tag == 32) {
                    value = input.readInt32();
                    // Only 0 to 4 are kept. Any other value is read and dropped, leaving
                    // collectType_ and its has-bit unchanged.
                    if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4) {
                        this.collectType_ = value;
                        this.bitField0_ |= 2;
                    }
                } else if (tag != 42) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    // value is reused here as the length of the tag-42 run for subOptions.
                    value = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    if (this.subOptions == null) {
                        index = 0;
                    } else {
                        index = this.subOptions.length;
                    }
                    CollectProfileOption[] collectProfileOptionArr2 = new CollectProfileOption[(value + index)];
                    if (index != 0) {
                        System.arraycopy(this.subOptions, 0, collectProfileOptionArr2, 0, index);
                    }
                    // Uses the same scheme as options: readTag between elements consumes the next
                    // tag-42, and the last element is read after the loop so the following tag
                    // stays for the loop head.
                    while (index < collectProfileOptionArr2.length - 1) {
                        collectProfileOptionArr2[index] = new CollectProfileOption();
                        input.readMessage(collectProfileOptionArr2[index]);
                        input.readTag();
                        index++;
                    }
                    collectProfileOptionArr2[index] = new CollectProfileOption();
                    input.readMessage(collectProfileOptionArr2[index]);
                    this.subOptions = collectProfileOptionArr2;
                }
            } else {
                return this;
            }
        }
        // Reached only after the break for an unknown field that stops parsing.
        return this;
    }

    public static UserProfileExercise parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 59888);
        if (proxy.isSupported) {
            return (UserProfileExercise) proxy.result;
        }
        // Fills a fresh instance from the whole array. Malformed input raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new UserProfileExercise(), bArr);
    }

    public static UserProfileExercise parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 59887);
        if (proxy.isSupported) {
            return (UserProfileExercise) proxy.result;
        }
        // Merges into a new, cleared instance until input ends or an unknown field stops parsing.
        return new UserProfileExercise().mergeFrom(input);
    }
}
