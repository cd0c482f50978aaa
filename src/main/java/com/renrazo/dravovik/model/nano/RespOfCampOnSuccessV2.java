/*
 * Defines a protobuf-nano message with nine optional scalar fields, a nested
 * FreePronunciationLessonConfig message and two repeated int lists. Each scalar's presence is
 * tracked by one bit in bitField0_. Setters and mergeFrom turn that bit on, clear methods turn it
 * off, and writeTo, computeSerializedSize and equals read it. mergeFrom turns wire tags into
 * fields, keeps only listed values for the enum-like ints, and appends repeated values to what is
 * already held; writeTo emits fields in field-number order. The string setters, equals, hashCode,
 * the serialization methods and both parseFrom overloads first call PatchProxy.proxy, and when it
 * reports isSupported they return its result instead of running their own body.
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

public final class RespOfCampOnSuccessV2 extends MessageNano {
    /**
     * Shared zero-length array, created on first use by emptyArray; volatile so other threads see
     * the fully built array after the lock is released.
     */
    private static volatile RespOfCampOnSuccessV2[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 errNo, 2 errTips, 4 mentorWechat, 8 wechatCode, 16 campTotalDays, 32
     * switchWechatAccountGuide, 64 campType, 128 miniAppSchema, 256 pageStyle. The nested message
     * and the two lists have no bit.
     */
    private int bitField0_;
    private int campTotalDays_;
    private String campType_;
    private int errNo_;
    private String errTips_;
    /**
     * Has no presence bit: non-null means present, and then it is written as field 9.
     */
    public FreePronunciationLessonConfig freePronunciationLessonConfig;
    /**
     * Written as repeated field 12; mergeFrom keeps only the values 0, 1 and 2.
     */
    public int[] joinGroupWayList;
    private String mentorWechat_;
    private String miniAppSchema_;
    /**
     * Written as repeated field 11; mergeFrom keeps only the values 0 through 5.
     */
    public int[] pageStyleConfigList;
    /**
     * Field 10. setPageStyle stores any int, while mergeFrom accepts only 0, 1 or 2.
     */
    private int pageStyle_;
    private boolean switchWechatAccountGuide_;
    private String wechatCode_;

    public interface PageStyle {
    }

    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the array exists,
     * and the second test inside the lock stops two threads from each creating one.
     */
    public static RespOfCampOnSuccessV2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfCampOnSuccessV2[0];
                }
            }
        }
        return _emptyArray;
    }

    public RespOfCampOnSuccessV2() {
        // Sets every string to "" rather than leaving it null, because equals and hashCode call
        // methods on the strings without null checks.
        clear();
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfCampOnSuccessV2 setErrNo(int value) {
        this.errNo_ = value;
        // Setting bit 1 makes writeTo emit errNo even when the value is 0, the same as the unset
        // default.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfCampOnSuccessV2 clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only bit 1 is cleared and the other presence bits are kept.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfCampOnSuccessV2 setErrTips(String value) {
        // When the proxy reports isSupported, its result is returned and nothing below runs;
        // otherwise the normal setter body follows.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 54421);
        if (proxy.isSupported) {
            return (RespOfCampOnSuccessV2) proxy.result;
        }
        // A null value throws NullPointerException before any state changes, so both the stored
        // string and its presence bit stay as they were.
        if (value != null) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfCampOnSuccessV2 clearErrTips() {
        // Resets to "" rather than null, so getters, equals and hashCode keep getting a non-null
        // string.
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getMentorWechat() {
        return this.mentorWechat_;
    }

    public RespOfCampOnSuccessV2 setMentorWechat(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 54422);
        if (proxy.isSupported) {
            return (RespOfCampOnSuccessV2) proxy.result;
        }
        if (value != null) {
            this.mentorWechat_ = value;
            // Bit 4 marks mentorWechat present; clearMentorWechat removes it with the mask -5,
            // which is ~4.
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasMentorWechat() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfCampOnSuccessV2 clearMentorWechat() {
        this.mentorWechat_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getWechatCode() {
        return this.wechatCode_;
    }

    public RespOfCampOnSuccessV2 setWechatCode(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 54426);
        if (proxy.isSupported) {
            return (RespOfCampOnSuccessV2) proxy.result;
        }
        if (value != null) {
            this.wechatCode_ = value;
            // Bit 8 marks wechatCode present, and writeTo then emits it as field 4.
            this.bitField0_ |= 8;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasWechatCode() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfCampOnSuccessV2 clearWechatCode() {
        this.wechatCode_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public int getCampTotalDays() {
        return this.campTotalDays_;
    }

    public RespOfCampOnSuccessV2 setCampTotalDays(int value) {
        this.campTotalDays_ = value;
        // Bit 16 marks campTotalDays present; clearCampTotalDays removes it with -17, which is
        // ~16.
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasCampTotalDays() {
        return (this.bitField0_ & 16) != 0;
    }

    public RespOfCampOnSuccessV2 clearCampTotalDays() {
        this.campTotalDays_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public boolean getSwitchWechatAccountGuide() {
        return this.switchWechatAccountGuide_;
    }

    public RespOfCampOnSuccessV2 setSwitchWechatAccountGuide(boolean value) {
        this.switchWechatAccountGuide_ = value;
        // Bit 32 lets an explicit false be written as field 6, which an unset flag would not be.
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasSwitchWechatAccountGuide() {
        return (this.bitField0_ & 32) != 0;
    }

    public RespOfCampOnSuccessV2 clearSwitchWechatAccountGuide() {
        this.switchWechatAccountGuide_ = false;
        this.bitField0_ &= -33;
        return this;
    }

    public String getCampType() {
        return this.campType_;
    }

    public RespOfCampOnSuccessV2 setCampType(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 54424);
        if (proxy.isSupported) {
            return (RespOfCampOnSuccessV2) proxy.result;
        }
        if (value != null) {
            this.campType_ = value;
            // Bit 64 marks campType present, written as field 7.
            this.bitField0_ |= 64;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasCampType() {
        return (this.bitField0_ & 64) != 0;
    }

    public RespOfCampOnSuccessV2 clearCampType() {
        this.campType_ = "";
        this.bitField0_ &= -65;
        return this;
    }

    public String getMiniAppSchema() {
        return this.miniAppSchema_;
    }

    public RespOfCampOnSuccessV2 setMiniAppSchema(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 54425);
        if (proxy.isSupported) {
            return (RespOfCampOnSuccessV2) proxy.result;
        }
        if (value != null) {
            this.miniAppSchema_ = value;
            // Bit 128 marks miniAppSchema present, written as field 8.
            this.bitField0_ |= 128;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasMiniAppSchema() {
        return (this.bitField0_ & 128) != 0;
    }

    public RespOfCampOnSuccessV2 clearMiniAppSchema() {
        this.miniAppSchema_ = "";
        this.bitField0_ &= -129;
        return this;
    }

    public int getPageStyle() {
        return this.pageStyle_;
    }

    public RespOfCampOnSuccessV2 setPageStyle(int value) {
        this.pageStyle_ = value;
        // No range check here, unlike mergeFrom, so any int is stored and later written as field
        // 10.
        this.bitField0_ |= 256;
        return this;
    }

    public boolean hasPageStyle() {
        return (this.bitField0_ & 256) != 0;
    }

    public RespOfCampOnSuccessV2 clearPageStyle() {
        this.pageStyle_ = 0;
        this.bitField0_ &= -257;
        return this;
    }

    public RespOfCampOnSuccessV2 clear() {
        // Resets all presence bits at once, so every hasX method returns false afterwards.
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.mentorWechat_ = "";
        this.wechatCode_ = "";
        this.campTotalDays_ = 0;
        this.switchWechatAccountGuide_ = false;
        this.campType_ = "";
        this.miniAppSchema_ = "";
        this.freePronunciationLessonConfig = null;
        this.pageStyle_ = 0;
        // Both lists point at the library's shared empty array rather than null, so their length
        // checks and copies work without allocating.
        this.pageStyleConfigList = WireFormatNano.EMPTY_INT_ARRAY;
        this.joinGroupWayList = WireFormatNano.EMPTY_INT_ARRAY;
        // -1 marks the cached serialized size as not computed, so the next size request recomputes
        // it from the cleared fields.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 54417);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Identity short-circuit; any non-RespOfCampOnSuccessV2, including null, is unequal.
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfCampOnSuccessV2)) {
            return false;
        }
        RespOfCampOnSuccessV2 that = (RespOfCampOnSuccessV2) o;
        // Each scalar compares its presence bit and then its value, so a field explicitly set to 0
        // or "" is not equal to the same field left unset.
        if ((this.bitField0_ & 1) == (that.bitField0_ & 1) && this.errNo_ == that.errNo_ && (this.bitField0_ & 2) == (that.bitField0_ & 2) && this.errTips_.equals(that.errTips_) && (this.bitField0_ & 4) == (that.bitField0_ & 4) && this.mentorWechat_.equals(that.mentorWechat_) && (this.bitField0_ & 8) == (that.bitField0_ & 8) && this.wechatCode_.equals(that.wechatCode_) && (this.bitField0_ & 16) == (that.bitField0_ & 16) && this.campTotalDays_ == that.campTotalDays_ && (this.bitField0_ & 32) == (that.bitField0_ & 32) && this.switchWechatAccountGuide_ == that.switchWechatAccountGuide_ && (this.bitField0_ & 64) == (that.bitField0_ & 64) && this.campType_.equals(that.campType_) && (this.bitField0_ & 128) == (that.bitField0_ & 128) && this.miniAppSchema_.equals(that.miniAppSchema_)) {
            // Null-safe comparison of the nested message: both null is equal, one null is not.
            FreePronunciationLessonConfig lessonConfig = this.freePronunciationLessonConfig;
            if (lessonConfig == null) {
                if (that.freePronunciationLessonConfig != null) {
                    return false;
                }
            } else if (!lessonConfig.equals(that.freePronunciationLessonConfig)) {
                return false;
            }
            // Bit 256 and pageStyle must match, and InternalNano.equals compares the two int lists
            // element by element.
            if ((this.bitField0_ & 256) != (that.bitField0_ & 256) || this.pageStyle_ != that.pageStyle_ || !InternalNano.equals(this.pageStyleConfigList, that.pageStyleConfigList) || !InternalNano.equals(this.joinGroupWayList, that.joinGroupWayList)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The proxy result, when supported, replaces the computed hash.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54415);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int hashCode = 0;
        // 527 is 17 * 31, the usual seed. Each field folds in as result * 31 + hash. bitField0_ is
        // left out, so messages that differ only in presence bits share a hash; that is allowed
        // because they are merely unequal.
        int result = (((((((((((527 + getClass().getName().hashCode()) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31) + this.mentorWechat_.hashCode()) * 31) + this.wechatCode_.hashCode()) * 31) + this.campTotalDays_) * 31;
        if (this.switchWechatAccountGuide_) {
            // 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
            hashCode = 1231;
        } else {
            hashCode = 1237;
        }
        int result2 = ((result + hashCode) * 31) + this.campType_.hashCode();
        FreePronunciationLessonConfig lessonConfig = this.freePronunciationLessonConfig;
        // A null nested message contributes 0, matching the null case in equals.
        int result3 = (((result2 * 31) + this.miniAppSchema_.hashCode()) * 31) + (lessonConfig == null ? 0 : lessonConfig.hashCode());
        return (((((result3 * 31) + this.pageStyle_) * 31) + InternalNano.hashCode(this.pageStyleConfigList)) * 31) + InternalNano.hashCode(this.joinGroupWayList);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 54416).isSupported) {
            return;
        }
        // Scalars are written only when their presence bit is set, so unset fields take no bytes
        // on the wire.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.mentorWechat_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.wechatCode_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeInt32(5, this.campTotalDays_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeBool(6, this.switchWechatAccountGuide_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeString(7, this.campType_);
        }
        if ((this.bitField0_ & 128) != 0) {
            output.writeString(8, this.miniAppSchema_);
        }
        FreePronunciationLessonConfig lessonConfig = this.freePronunciationLessonConfig;
        // The nested message is written whenever it is non-null, since it has no presence bit.
        if (lessonConfig != null) {
            output.writeMessage(9, lessonConfig);
        }
        if ((this.bitField0_ & 256) != 0) {
            output.writeInt32(10, this.pageStyle_);
        }
        int[] styleConfigs = this.pageStyleConfigList;
        int i = 0;
        // Repeated fields are written unpacked, one tag-11 varint per element. mergeFrom accepts
        // this form through tag 88 and the packed form through tag 90.
        if (styleConfigs != null && styleConfigs.length > 0) {
            int i2 = 0;
            while (true) {
                int[] currentStyleConfigs = this.pageStyleConfigList;
                if (i2 >= currentStyleConfigs.length) {
                    break;
                }
                output.writeInt32(11, currentStyleConfigs[i2]);
                i2++;
            }
        }
        int[] groupWays = this.joinGroupWayList;
        // Field 12 is also written unpacked, one tag per element; the counter i is still 0 here
        // because the first loop used its own counter.
        if (groupWays != null && groupWays.length > 0) {
            while (true) {
                int[] currentGroupWays = this.joinGroupWayList;
                if (i >= currentGroupWays.length) {
                    break;
                }
                output.writeInt32(12, currentGroupWays[i]);
                i++;
            }
        }
        // Adds whatever the base class writes after this message's own fields.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // The total here must equal the bytes writeTo produces, since callers use it for buffer
        // sizes and length prefixes.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54418);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        // Each scalar adds its tag and value size only under the same presence test writeTo uses.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.mentorWechat_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.wechatCode_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.campTotalDays_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.switchWechatAccountGuide_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.campType_);
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.miniAppSchema_);
        }
        FreePronunciationLessonConfig lessonConfig = this.freePronunciationLessonConfig;
        if (lessonConfig != null) {
            // computeMessageSize counts the nested message's tag, its length prefix and its body.
            size += CodedOutputByteBufferNano.computeMessageSize(9, lessonConfig);
        }
        if ((this.bitField0_ & 256) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, this.pageStyle_);
        }
        int[] styleConfigs = this.pageStyleConfigList;
        if (styleConfigs != null && styleConfigs.length > 0) {
            int dataSize = 0;
            int i = 0;
            int[] currentStyleConfigs;
            while (true) {
                currentStyleConfigs = this.pageStyleConfigList;
                if (i >= currentStyleConfigs.length) {
                    break;
                }
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(currentStyleConfigs[i]);
                i++;
            }
            // Tags for field 11 fit in one byte, so each element adds exactly one tag byte. For
            // example, {1, 5} gives 2 data bytes plus 2 tag bytes, 4 in all.
            size = size + dataSize + (currentStyleConfigs.length * 1);
        }
        int[] groupWays = this.joinGroupWayList;
        // An empty or null joinGroupWayList adds nothing, so size is returned as it stands.
        if (groupWays == null || groupWays.length <= 0) {
            return size;
        }
        int dataSize2 = 0;
        int i2 = 0;
        while (true) {
            int[] currentGroupWays = this.joinGroupWayList;
            if (i2 >= currentGroupWays.length) {
                // Field 12's tag is also one byte, so the element count is added once for the tags
                // before returning.
                return size + dataSize2 + (currentGroupWays.length * 1);
            }
            dataSize2 += CodedOutputByteBufferNano.computeInt32SizeNoTag(currentGroupWays[i2]);
            i2++;
        }
    }

    @Override
    public RespOfCampOnSuccessV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 54420);
        if (proxy.isSupported) {
            return (RespOfCampOnSuccessV2) proxy.result;
        }
        while (true) {
            // readTag returns 0 at the end of input, which ends parsing normally.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A tag is (field number << 3) | wire type, so 8 is field 1 as a varint and 18 below
            // is field 2 as a length-delimited string.
            if (tag == 8) {
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                this.mentorWechat_ = input.readString();
                this.bitField0_ |= 4;
            } else if (tag == 34) {
                this.wechatCode_ = input.readString();
                this.bitField0_ |= 8;
            } else if (tag == 40) {
                this.campTotalDays_ = input.readInt32();
                this.bitField0_ |= 16;
            } else if (tag == 48) {
                this.switchWechatAccountGuide_ = input.readBool();
                this.bitField0_ |= 32;
            } else if (tag == 58) {
                this.campType_ = input.readString();
                this.bitField0_ |= 64;
            } else if (tag == 66) {
                this.miniAppSchema_ = input.readString();
                this.bitField0_ |= 128;
            } else if (tag == 74) {
                // An existing nested instance is reused, so a repeated field 9 merges into it
                // instead of replacing it.
                if (this.freePronunciationLessonConfig == null) {
                    this.freePronunciationLessonConfig = new FreePronunciationLessonConfig();
                }
                input.readMessage(this.freePronunciationLessonConfig);
            } else if (tag == 80) {
                int value = input.readInt32();
                // Values other than 0, 1 or 2 are dropped: the bit is not set and any earlier
                // pageStyle stays.
                if (value == 0 || value == 1 || value == 2) {
                    this.pageStyle_ = value;
                    this.bitField0_ |= 256;
                }
            } else if (tag == 88) {
                // Tag 88 is field 11 unpacked. getRepeatedFieldArrayLength counts the run of
                // consecutive tag-88 entries from here; the first tag is already consumed, so the
                // loop reads the tag itself before each later value.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 88);
                int[] parsed = new int[arrayLength];
                int i = 0;
                for (int i2 = 0; i2 < arrayLength; i2++) {
                    if (i2 != 0) {
                        input.readTag();
                    }
                    int value2 = input.readInt32();
                    // Only 0 through 5 are kept, and i counts the accepted values, so parsed may
                    // end up partly unused.
                    if (value2 == 0 || value2 == 1 || value2 == 2 || value2 == 3 || value2 == 4 || value2 == 5) {
                        parsed[i] = value2;
                        i++;
                    }
                }
                if (i != 0) {
                    int[] existing = this.pageStyleConfigList;
                    int j = existing == null ? 0 : existing.length;
                    // The parsed array is used directly only when nothing is held yet and no value
                    // was rejected. For example, three values all accepted reuse parsed; if one
                    // were rejected, i = 2 and a new two-element array is built.
                    if (j == 0 && i == parsed.length) {
                        this.pageStyleConfigList = parsed;
                    } else {
                        // Otherwise the accepted values are appended after the existing ones in a
                        // new array of size j + i.
                        int[] newArray = new int[(j + i)];
                        if (j != 0) {
                            System.arraycopy(this.pageStyleConfigList, 0, newArray, 0, j);
                        }
                        System.arraycopy(parsed, 0, newArray, j, i);
                        this.pageStyleConfigList = newArray;
                    }
                }
            } else if (tag == 90) {
                // packed encoding: count the accepted values first, then rewind and copy them
                int length = input.pushLimit(input.readRawVarint32());
                // Remembers the start of the packed bytes so the second pass can reread them after
                // counting.
                int startPos = input.getPosition();
                int arrayLength2 = 0;
                while (input.getBytesUntilLimit() > 0) {
                    int value3 = input.readInt32();
                    if (value3 == 0 || value3 == 1 || value3 == 2 || value3 == 3 || value3 == 4 || value3 == 5) {
                        arrayLength2++;
                    }
                }
                // When nothing was accepted, the rewind is skipped: the input already sits at the
                // limit, and popLimit continues after the packed run.
                if (arrayLength2 != 0) {
                    input.rewindToPosition(startPos);
                    int[] existing2 = this.pageStyleConfigList;
                    int j2 = existing2 == null ? 0 : existing2.length;
                    int[] merged = new int[(arrayLength2 + j2)];
                    if (j2 != 0) {
                        System.arraycopy(this.pageStyleConfigList, 0, merged, 0, j2);
                    }
                    int i3 = j2;
                    while (input.getBytesUntilLimit() > 0) {
                        int value4 = input.readInt32();
                        if (value4 == 0 || value4 == 1 || value4 == 2 || value4 == 3 || value4 == 4 || value4 == 5) {
                            merged[i3] = value4;
                            i3++;
                        }
                    }
                    this.pageStyleConfigList = merged;
                }
                // Restores the outer limit that pushLimit returned, so reading resumes in the
                // enclosing message.
                input.popLimit(length);
            } else if (tag == 96) {
                // Tag 96 is field 12 unpacked, handled like tag 88 but keeping only 0, 1 and 2.
                int arrayLength3 = WireFormatNano.getRepeatedFieldArrayLength(input, 96);
                int[] parsed2 = new int[arrayLength3];
                int i4 = 0;
                for (int i5 = 0; i5 < arrayLength3; i5++) {
                    if (i5 != 0) {
                        input.readTag();
                    }
                    int value5 = input.readInt32();
                    if (value5 == 0 || value5 == 1 || value5 == 2) {
                        parsed2[i4] = value5;
                        i4++;
                    }
                }
                if (i4 != 0) {
                    int[] existing3 = this.joinGroupWayList;
                    int j3 = existing3 == null ? 0 : existing3.length;
                    // Same reuse rule as field 11: the parsed array is kept only when the list was
                    // empty and every value was accepted.
                    if (j3 == 0 && i4 == parsed2.length) {
                        this.joinGroupWayList = parsed2;
                    } else {
                        int[] newArray2 = new int[(j3 + i4)];
                        if (j3 != 0) {
                            System.arraycopy(this.joinGroupWayList, 0, newArray2, 0, j3);
                        }
                        System.arraycopy(parsed2, 0, newArray2, j3, i4);
                        this.joinGroupWayList = newArray2;
                    }
                }
            } else if (tag == 98) {
                // packed encoding: count the accepted values first, then rewind and copy them
                int length2 = input.pushLimit(input.readRawVarint32());
                // Tag 98 is field 12 packed; the count-then-rewind passes match tag 90 with the
                // narrower 0 to 2 filter.
                int startPos2 = input.getPosition();
                int arrayLength4 = 0;
                while (input.getBytesUntilLimit() > 0) {
                    int value6 = input.readInt32();
                    if (value6 == 0 || value6 == 1 || value6 == 2) {
                        arrayLength4++;
                    }
                }
                if (arrayLength4 != 0) {
                    input.rewindToPosition(startPos2);
                    int[] existing4 = this.joinGroupWayList;
                    int j4 = existing4 == null ? 0 : existing4.length;
                    // The new array holds the existing elements first, then the accepted packed
                    // values starting at index j4.
                    int[] merged2 = new int[(arrayLength4 + j4)];
                    if (j4 != 0) {
                        System.arraycopy(this.joinGroupWayList, 0, merged2, 0, j4);
                    }
                    int i6 = j4;
                    while (input.getBytesUntilLimit() > 0) {
                        int value7 = input.readInt32();
                        if (value7 == 0 || value7 == 1 || value7 == 2) {
                            merged2[i6] = value7;
                            i6++;
                        }
                    }
                    this.joinGroupWayList = merged2;
                }
                input.popLimit(length2);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static RespOfCampOnSuccessV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // A static call, so the proxy gets a null target and true for the static flag.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 54419);
        if (proxy.isSupported) {
            return (RespOfCampOnSuccessV2) proxy.result;
        }
        // MessageNano.mergeFrom parses the whole byte array into a fresh instance and reports
        // malformed data as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfCampOnSuccessV2(), data);
    }

    public static RespOfCampOnSuccessV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 54423);
        if (proxy.isSupported) {
            return (RespOfCampOnSuccessV2) proxy.result;
        }
        // Reads from input until tag 0 or an end-group tag, starting from a freshly cleared
        // instance.
        return new RespOfCampOnSuccessV2().mergeFrom(input);
    }
}
