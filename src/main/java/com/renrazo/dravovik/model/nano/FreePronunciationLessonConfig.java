/*
 * Holds a protobuf-nano message with an optional bool (field 1, presence bit 1) and a repeated
 * int32 list pageStyleList (field 2). The list is read in both unpacked (tag 16) and packed (tag
 * 18) form but is always written unpacked. While parsing, only the values 0 through 5 are kept;
 * others are dropped without error, and kept values are appended after any already in the list.
 * clear(), the constructor and the bool accessors run directly, while equals, hashCode, writeTo,
 * computeSerializedSize, mergeFrom and parseFrom first check PatchProxy.proxy.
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

public final class FreePronunciationLessonConfig extends MessageNano {
    private static volatile FreePronunciationLessonConfig[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    private boolean inExperimentGroup_;
    /**
     * Public and replaceable. clear() sets it to the shared WireFormatNano.EMPTY_INT_ARRAY, and
     * mergeFrom only replaces it with longer copies, never shrinking it.
     */
    public int[] pageStyleList;

    public static FreePronunciationLessonConfig[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FreePronunciationLessonConfig[0];
                }
            }
        }
        return _emptyArray;
    }

    public boolean getInExperimentGroup() {
        return this.inExperimentGroup_;
    }

    /**
     * Sets bit 1 even for false, so hasInExperimentGroup() can tell an explicit false from an
     * unset field.
     */
    public FreePronunciationLessonConfig setInExperimentGroup(boolean value) {
        this.inExperimentGroup_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasInExperimentGroup() {
        if ((this.bitField0_ & 1) != 0) {
            return true;
        }
        return false;
    }

    public FreePronunciationLessonConfig clearInExperimentGroup() {
        this.inExperimentGroup_ = false;
        // -2 clears only bit 1; the value is reset to false as well.
        this.bitField0_ &= -2;
        return this;
    }

    public FreePronunciationLessonConfig() {
        clear();
    }

    public FreePronunciationLessonConfig clear() {
        this.bitField0_ = 0;
        this.inExperimentGroup_ = false;
        // cachedSize -1 marks the cached serialized size as stale.
        this.pageStyleList = WireFormatNano.EMPTY_INT_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public boolean equals(Object other) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 46662);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (other == this) {
            return true;
        }
        if (!(other instanceof FreePronunciationLessonConfig)) {
            return false;
        }
        FreePronunciationLessonConfig freePronunciationLessonConfig = (FreePronunciationLessonConfig) other;
        // An explicit false and an unset field hold the same value but differ in bit 1, so they
        // are unequal.
        return (this.bitField0_ & 1) == (freePronunciationLessonConfig.bitField0_ & 1) && this.inExperimentGroup_ == freePronunciationLessonConfig.inExperimentGroup_ && InternalNano.equals(this.pageStyleList, freePronunciationLessonConfig.pageStyleList);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46660);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false. The presence bit
        // is left out of the hash.
        return ((((527 + getClass().getName().hashCode()) * 31) + (this.inExperimentGroup_ ? 1231 : 1237)) * 31) + InternalNano.hashCode(this.pageStyleList);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 46661).isSupported) {
            return;
        }
        // The bool is written only when bit 1 is set, so an unset false costs no bytes.
        if ((this.bitField0_ & 1) != 0) {
            output.writeBool(1, this.inExperimentGroup_);
        }
        // Each element becomes its own field-2 entry. Packed input is therefore re-encoded
        // unpacked, and values assigned directly to the public array are written without the 0–5
        // check.
        if (this.pageStyleList != null && this.pageStyleList.length > 0) {
            for (int num : this.pageStyleList) {
                output.writeInt32(2, num);
            }
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        int total;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46663);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int size = super.computeSerializedSize();
        // Mirrors writeTo: 2 bytes for the bool when present, plus each element's varint size and
        // one tag byte. Example: {1, 300} costs 1 + 2 data bytes + 2 tag bytes = 5.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.inExperimentGroup_);
        }
        if (this.pageStyleList != null && this.pageStyleList.length > 0) {
            int i = 0;
            for (int num : this.pageStyleList) {
                i += CodedOutputByteBufferNano.computeInt32SizeNoTag(num);
            }
            total = size + i;
            int[] styles = this.pageStyleList;
            // one tag byte per element
            total += styles.length * 1;
        } else {
            total = size;
        }
        return total;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public FreePronunciationLessonConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 46666);
        if (proxy.isSupported) {
            return (FreePronunciationLessonConfig) proxy.result;
        }
        // 8 is field 1 as a varint, 16 is field 2 as a single unpacked varint, and 18 is field 2
        // as a packed length-delimited block. Tag 0 ends the input.
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 16) {
                        if (tag != 18) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            // Packed encoding: count the known enum values, rewind, then copy them
                            int oldLimit = input.pushLimit(input.readRawVarint32());
                            // The pushed limit confines both passes to the packed payload, whose
                            // byte length was just read. popLimit below restores the outer limit
                            // afterward.
                            int startPosition = input.getPosition();
                            int validCount = 0;
                            // The first pass only counts kept values, so the merged array can be
                            // sized exactly before any copy.
                            while (input.getBytesUntilLimit() > 0) {
                                int value = input.readInt32();
                                if (value != 0 && value != 1 && value != 2 && value != 3 && value != 4 && value != 5) {
                                    continue;
                                } else {
                                    validCount++;
                                }
                            }
                            // When no value is kept, the input already sits at the payload end, so
                            // the list is left unchanged. Example: payload 2, 9, 4 gives
                            // validCount 2; after rewinding, [2, 4] is appended to the old
                            // entries.
                            if (validCount != 0) {
                                input.rewindToPosition(startPosition);
                                int[] currentStyles = this.pageStyleList;
                                int length = currentStyles == null ? 0 : currentStyles.length;
                                int[] mergedStyles = new int[validCount + length];
                                if (length != 0) {
                                    System.arraycopy(this.pageStyleList, 0, mergedStyles, 0, length);
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    int value = input.readInt32();
                                    if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
                                        mergedStyles[length] = value;
                                        length++;
                                    }
                                }
                                this.pageStyleList = mergedStyles;
                            }
                            // The limit is restored on both paths, so parsing resumes with the
                            // bytes after the packed block.
                            input.popLimit(oldLimit);
                        }
                    } else {
                        // Unpacked encoding: keep only the known enum values
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        // values is sized for the whole run of consecutive tag-16 entries,
                        // including values that will be dropped.
                        int[] values = new int[arrayLength];
                        int validCount = 0;
                        for (int index = 0; index < arrayLength; index++) {
                            // The first entry's tag was already read by the outer loop, so only
                            // later entries need readTag.
                            if (index != 0) {
                                input.readTag();
                            }
                            int value = input.readInt32();
                            if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
                                values[validCount] = value;
                                validCount++;
                            }
                        }
                        if (validCount != 0) {
                            int[] currentStyles = this.pageStyleList;
                            int currentLength = currentStyles == null ? 0 : currentStyles.length;
                            // When the list is empty and every value was kept, values is used as
                            // is. Otherwise an exact-size copy is built. Example: old [1] with run
                            // 3, 7, 5 gives values [3, 5, _] and validCount 2, then merged [1, 3,
                            // 5].
                            if (currentLength != 0 || validCount != values.length) {
                                int[] mergedStyles = new int[currentLength + validCount];
                                if (currentLength != 0) {
                                    System.arraycopy(this.pageStyleList, 0, mergedStyles, 0, currentLength);
                                }
                                System.arraycopy(values, 0, mergedStyles, currentLength, validCount);
                                values = mergedStyles;
                            }
                            this.pageStyleList = values;
                        }
                    }
                } else {
                    // The last occurrence of field 1 wins and sets the presence bit.
                    this.inExperimentGroup_ = input.readBool();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    public static FreePronunciationLessonConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 46665);
        if (proxy.isSupported) {
            return (FreePronunciationLessonConfig) proxy.result;
        }
        // Malformed bytes surface as InvalidProtocolBufferNanoException from
        // MessageNano.mergeFrom.
        return MessageNano.mergeFrom(new FreePronunciationLessonConfig(), data);
    }

    public static FreePronunciationLessonConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 46664);
        if (proxy.isSupported) {
            return (FreePronunciationLessonConfig) proxy.result;
        }
        // The new instance starts cleared, so pageStyleList holds only the values kept from this
        // input.
        return new FreePronunciationLessonConfig().mergeFrom(input);
    }
}
