/*
 * Holds one card's data as a protocol buffer message for the nano runtime: seven optional string
 * fields, a repeated string list and a string-to-string map, numbered 1 to 9 on the wire. Setters,
 * mergeFrom and clear keep a presence bit in bitField0_ for each optional string, and writeTo,
 * computeSerializedSize and equals read that bit to decide whether the field exists. Most
 * non-trivial methods first pass their arguments to PatchProxy.proxy with changeQuickRedirect and,
 * when the result reports isSupported, return that result instead of running their own body.
 * computeSerializedSize and writeTo must cover the same fields under the same conditions, while
 * mergeFrom adds to whatever the instance already holds rather than replacing it.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.util.Map;

public final class FreeLessonCard extends MessageNano {
    /**
     * Shared zero-length array built at most once by emptyArray; volatile so the double-checked
     * lazy init publishes it safely to other threads.
     */
    private static volatile FreeLessonCard[] _emptyArray;
    private String bgImg_;
    /**
     * Consulted by every PatchProxy.proxy call in this class; the static parseFrom methods pass
     * null as the instance and true as the static flag.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Repeated field 4; public and assignable by callers, so null entries or a null array can
     * occur, and both serializers skip null elements.
     */
    public String[] descList;
    /**
     * Map field 7 with string keys and values; stays null until a map entry is parsed or a caller
     * assigns one, and a null map is left out of the output.
     */
    public Map<String, String> gdMap;
    /**
     * Presence bits for the optional strings: 1 bgImg, 2 specialIcon, 4 title, 8 schema, 16
     * peopleLearning, 32 milestoneId, 64 lessonTypeIcon.
     */
    private int bitField0_;
    private String lessonTypeIcon_;
    private String milestoneId_;
    private String peopleLearning_;
    private String schema_;
    private String specialIcon_;
    private String title_;

    public static FreeLessonCard[] emptyArray() {
        // The outer check avoids taking the lock once the array exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FreeLessonCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getBgImg() {
        return this.bgImg_;
    }

    public FreeLessonCard setBgImg(String value) {
        // If the patch hook handles the call, its result is returned and neither the field nor its
        // presence bit changes.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 46640);
        if (proxyResult.isSupported) {
            return (FreeLessonCard) proxyResult.result;
        } else if (value != null) {
            this.bgImg_ = value;
            // Marks the field present, so writeTo emits it even when value is the empty string.
            this.bitField0_ |= 1;
            return this;
        } else {
            // Null is rejected because equals and hashCode call methods on these string fields
            // without a null check.
            throw new NullPointerException();
        }
    }

    /**
     * Reports the presence bit, not whether the value is non-empty: after setBgImg("") this
     * returns true.
     */
    public boolean hasBgImg() {
        return (this.bitField0_ & 1) != 0;
    }

    public FreeLessonCard clearBgImg() {
        this.bgImg_ = "";
        // -2 is every bit except 1, so only bgImg's presence bit is cleared; the other clear
        // methods use -3, -5, -9, -17, -33 and -65 the same way for bits 2 to 64.
        this.bitField0_ &= -2;
        return this;
    }

    public String getSpecialIcon() {
        return this.specialIcon_;
    }

    public FreeLessonCard setSpecialIcon(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 46639);
        if (proxyResult.isSupported) {
            return (FreeLessonCard) proxyResult.result;
        } else if (value != null) {
            this.specialIcon_ = value;
            // Same pattern as setBgImg, with presence bit 2; the remaining setters use 4, 8, 16,
            // 32 and 64.
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasSpecialIcon() {
        return (this.bitField0_ & 2) != 0;
    }

    public FreeLessonCard clearSpecialIcon() {
        this.specialIcon_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public FreeLessonCard setTitle(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 46644);
        if (proxyResult.isSupported) {
            return (FreeLessonCard) proxyResult.result;
        } else if (value != null) {
            this.title_ = value;
            this.bitField0_ |= 4;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 4) != 0;
    }

    public FreeLessonCard clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public FreeLessonCard setSchema(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 46648);
        if (proxyResult.isSupported) {
            return (FreeLessonCard) proxyResult.result;
        } else if (value != null) {
            this.schema_ = value;
            this.bitField0_ |= 8;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 8) != 0;
    }

    public FreeLessonCard clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getPeopleLearning() {
        return this.peopleLearning_;
    }

    public FreeLessonCard setPeopleLearning(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 46638);
        if (proxyResult.isSupported) {
            return (FreeLessonCard) proxyResult.result;
        } else if (value != null) {
            this.peopleLearning_ = value;
            this.bitField0_ |= 16;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasPeopleLearning() {
        return (this.bitField0_ & 16) != 0;
    }

    public FreeLessonCard clearPeopleLearning() {
        this.peopleLearning_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public String getMilestoneId() {
        return this.milestoneId_;
    }

    public FreeLessonCard setMilestoneId(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 46646);
        if (proxyResult.isSupported) {
            return (FreeLessonCard) proxyResult.result;
        } else if (value != null) {
            this.milestoneId_ = value;
            this.bitField0_ |= 32;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasMilestoneId() {
        return (this.bitField0_ & 32) != 0;
    }

    public FreeLessonCard clearMilestoneId() {
        this.milestoneId_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public String getLessonTypeIcon() {
        return this.lessonTypeIcon_;
    }

    public FreeLessonCard setLessonTypeIcon(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 46647);
        if (proxyResult.isSupported) {
            return (FreeLessonCard) proxyResult.result;
        } else if (value != null) {
            this.lessonTypeIcon_ = value;
            this.bitField0_ |= 64;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasLessonTypeIcon() {
        return (this.bitField0_ & 64) != 0;
    }

    public FreeLessonCard clearLessonTypeIcon() {
        this.lessonTypeIcon_ = "";
        this.bitField0_ &= -65;
        return this;
    }

    public FreeLessonCard() {
        // Going through clear means every string starts as "" rather than null and all presence
        // bits start at zero.
        clear();
    }

    /**
     * Restores the default state and returns this for chaining; calling it before mergeFrom gives
     * a fresh parse, since mergeFrom alone keeps old values and appends to descList.
     */
    public FreeLessonCard clear() {
        this.bitField0_ = 0;
        this.bgImg_ = "";
        this.specialIcon_ = "";
        this.title_ = "";
        this.descList = WireFormatNano.EMPTY_STRING_ARRAY;
        this.schema_ = "";
        this.peopleLearning_ = "";
        this.gdMap = null;
        this.milestoneId_ = "";
        this.lessonTypeIcon_ = "";
        // -1 marks the cached serialized size as stale so it is recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 46643);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (o == this) {
            return true;
        } else {
            if (!(o instanceof FreeLessonCard)) {
                return false;
            }
            FreeLessonCard other = (FreeLessonCard) o;
            // Each optional string matches only when both its presence bit and its value match, so
            // a field set to "" differs from the same field left unset even though both hold "".
            if ((this.bitField0_ & 1) == (other.bitField0_ & 1)) {
                String str = this.bgImg_;
                String str2 = other.bgImg_;
                if (str.equals(str2) && (this.bitField0_ & 2) == (other.bitField0_ & 2)) {
                    String str3 = this.specialIcon_;
                    String str4 = other.specialIcon_;
                    if (str3.equals(str4) && (this.bitField0_ & 4) == (other.bitField0_ & 4)) {
                        String str5 = this.title_;
                        String str6 = other.title_;
                        // The list and the map are compared element by element through
                        // InternalNano helpers rather than by reference.
                        if (str5.equals(str6) && InternalNano.equals(this.descList, other.descList) && (this.bitField0_ & 8) == (other.bitField0_ & 8)) {
                            String str7 = this.schema_;
                            String str8 = other.schema_;
                            return str7.equals(str8) && (this.bitField0_ & 16) == (other.bitField0_ & 16) && this.peopleLearning_.equals(other.peopleLearning_) && InternalNano.equals(this.gdMap, other.gdMap) && (this.bitField0_ & 32) == (other.bitField0_ & 32) && this.milestoneId_.equals(other.milestoneId_) && (this.bitField0_ & 64) == (other.bitField0_ & 64) && this.lessonTypeIcon_.equals(other.lessonTypeIcon_);
                        }
                    }
                }
            }
            // Reached when any presence bit or value among the first fields in the chain differs.
            return false;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46635);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Starts from 527 (17 * 31) plus the class name hash and folds in each field with
        // multiplier 31 in field order; presence bits are left out, which still keeps equal
        // objects at equal hashes because equals also compares values.
        return ((((((((((((((((((527 + getClass().getName().hashCode()) * 31) + this.bgImg_.hashCode()) * 31) + this.specialIcon_.hashCode()) * 31) + this.title_.hashCode()) * 31) + InternalNano.hashCode(this.descList)) * 31) + this.schema_.hashCode()) * 31) + this.peopleLearning_.hashCode()) * 31) + InternalNano.hashCode(this.gdMap)) * 31) + this.milestoneId_.hashCode()) * 31) + this.lessonTypeIcon_.hashCode();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 46636);
        // When the hook handles the call, nothing is written here.
        if (!proxyResult.isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.bgImg_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.specialIcon_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.title_);
            }
            // Each non-null element goes out as its own field-4 entry with its own tag, matching
            // the count computeSerializedSize makes.
            String[] strArr = this.descList;
            if (strArr != null && strArr.length > 0) {
                int i = 0;
                while (true) {
                    String[] strArr2 = this.descList;
                    if (i >= strArr2.length) {
                        break;
                    }
                    String element = strArr2[i];
                    if (element != null) {
                        output.writeString(4, element);
                    }
                    i++;
                }
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeString(5, this.schema_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeString(6, this.peopleLearning_);
            }
            Map<String, String> map = this.gdMap;
            if (map != null) {
                // Writes one field-7 entry per map entry; the two 9s are the key and value type
                // codes, which in protobuf's field type numbering mean string.
                InternalNano.serializeMapField(output, map, 7, 9, 9);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeString(8, this.milestoneId_);
            }
            if ((this.bitField0_ & 64) != 0) {
                output.writeString(9, this.lessonTypeIcon_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46637);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Adds each present field's tag plus length-prefixed payload under the same conditions
        // writeTo uses, so the computed size equals the bytes written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.bgImg_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.specialIcon_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.title_);
        }
        String[] strArr = this.descList;
        if (strArr != null && strArr.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            int i = 0;
            while (true) {
                String[] strArr2 = this.descList;
                if (i >= strArr2.length) {
                    break;
                }
                String element = strArr2[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
                i++;
            }
            // Each element's tag costs one byte because tag 34 fits in a single varint byte; for
            // example {"ab", null, "c"} gives dataCount 2 and dataSize 3 + 2 = 5, adding 7.
            size = size + dataSize + (dataCount * 1);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.schema_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.peopleLearning_);
        }
        Map<String, String> map = this.gdMap;
        if (map != null) {
            // Covers each entry's tag, length prefix and key and value payloads.
            size += InternalNano.computeMapFieldSize(map, 7, 9, 9);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.milestoneId_);
        }
        if ((this.bitField0_ & 64) != 0) {
            return size + CodedOutputByteBufferNano.computeStringSize(9, this.lessonTypeIcon_);
        }
        return size;
    }

    @Override
    public FreeLessonCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 46645);
        if (proxyResult.isSupported) {
            return (FreeLessonCard) proxyResult.result;
        }
        // Passed to mergeMapEntry for when it needs to create the map for gdMap.
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        while (true) {
            // Each tag is the field number shifted left three bits ORed with wire type 2 for
            // length-delimited data, so field 1 reads as 10 and field 9 as 74; a tag of 0 means
            // the input is exhausted.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.bgImg_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.specialIcon_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                this.title_ = input.readString();
                this.bitField0_ |= 4;
            } else if (tag == 34) {
                // Counts how many consecutive field-4 entries start here; a run of three read into
                // a list of one allocates a new array of four and copies the old element first.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                String[] strArr = this.descList;
                // A null descList counts as empty, so the new array holds only the parsed run.
                int i = strArr == null ? 0 : strArr.length;
                String[] newArray = new String[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.descList, 0, newArray, 0, i);
                }
                // For every element but the last, reads the string and then consumes the next tag,
                // which the count guarantees is another 34; the final element is read without
                // consuming a tag, leaving the outer loop to read whatever follows.
                while (i < newArray.length - 1) {
                    newArray[i] = input.readString();
                    input.readTag();
                    i++;
                }
                newArray[i] = input.readString();
                this.descList = newArray;
            } else if (tag == 42) {
                this.schema_ = input.readString();
                this.bitField0_ |= 8;
            } else if (tag == 50) {
                this.peopleLearning_ = input.readString();
                this.bitField0_ |= 16;
            } else if (tag == 58) {
                // Reads one map entry whose key and value are strings tagged 10 and 18 inside the
                // entry, with null as the value default, and stores the returned map, which
                // replaces a null gdMap.
                this.gdMap = InternalNano.mergeMapEntry(input, this.gdMap, mapFactory, 9, 9, null, 10, 18);
            } else if (tag == 66) {
                this.milestoneId_ = input.readString();
                this.bitField0_ |= 32;
            } else if (tag == 74) {
                this.lessonTypeIcon_ = input.readString();
                this.bitField0_ |= 64;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static FreeLessonCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 46641);
        // Parses a complete byte array into a new instance; malformed data surfaces as
        // InvalidProtocolBufferNanoException.
        return proxyResult.isSupported ? (FreeLessonCard) proxyResult.result : MessageNano.mergeFrom(new FreeLessonCard(), data);
    }

    public static FreeLessonCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 46642);
        // Reads until the stream yields a zero tag or an end-group tag, so any further fields left
        // in the same stream are merged into this one instance.
        return proxyResult.isSupported ? (FreeLessonCard) proxyResult.result : new FreeLessonCard().mergeFrom(input);
    }
}
